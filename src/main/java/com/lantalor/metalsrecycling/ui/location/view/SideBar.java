/*
 * Draws the 27 index labels in equal horizontal bands and turns each touch into a label index from
 * its y position. choose records the highlighted index. onDraw colours that label, and
 * dispatchTouchEvent updates it, calls the listener and shows the label in the text view. A touch
 * that ends or is cancelled clears the highlight and hides the text view.
 */
package com.lantalor.metalsrecycling.ui.location.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;

/**
 * The letter index beside a sorted list: A to Z and "#", one above the other. Touching or dragging
 * over a letter reports it to the listener and shows it in the TextView given by setTextView.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * The index of the highlighted label, or -1 when no touch is active.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The view that shows the touched letter. It is shown while a letter is touched and hidden
     * when the touch ends.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // The band height uses integer division, so the leftover pixels stay blank at the bottom.
        // For example, 545 px / 27 gives bands of 20 px and leaves 5 px unused.
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.reset();
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
            // x centres each label across the width by subtracting half of its measured width.
            float x = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline of label i is the bottom of its band: with 20 px bands, "A" sits at y
            // 20 and "#" at y 540.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight();
        // The touch is mapped by its share of the full height. For example, y 105 in a 540 px view
        // gives 105 / 540 * 27 = 5.25, so index 5, "F". A drag below the view gives an index of 27
        // or more, which the range test below rejects.
        int index = height <= 0 ? -1 : (int) (event.getY() / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // When the touch ends or is cancelled, the background and highlight are cleared
                // and the text view is hidden, so the next touch starts fresh.
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                invalidate();
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundResource(R.drawable.sidebar_background);
                // The listener is called only when the index changes, so a drag within one band
                // reports its label once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    choose = index;
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps this view the target of the gesture, so it goes on
        // getting the move events while the finger drags.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
