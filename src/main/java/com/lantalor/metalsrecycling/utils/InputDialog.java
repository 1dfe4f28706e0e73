/*
 * Builds a customizable dialog whose layout and visible widgets are chosen by one of four type
 * codes: plain or limited text entry, a message-style add/delete prompt, or a list with its own
 * play input and OK button. The constructor removes the title bar, picks the layout and sizes the
 * window. It then looks up the widgets and configures them by type, and sets the title last.
 * Callers attach InputListener callbacks, which receive this dialog and the current text, and may
 * fill the list through an adapter. Pressing Enter in the input clicks the OK button.
 */
package com.lantalor.metalsrecycling.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;

public class InputDialog extends Dialog implements View.OnKeyListener {

    /**
     * Type codes passed to the constructor; any other value falls back to the plain layout with no
     * extra widget setup.
     */
    public static final int TYPE_PLAIN = 1002;
    public static final int TYPE_LIMITED_INPUT = 1003;
    public static final int TYPE_ADD_OR_DEL = 1004;
    public static final int TYPE_PLAY = 1005;

    private Context context;

    /**
     * These widget references are set by initViews; one stays null when the chosen layout has no
     * view with that id.
     */
    public TextView titleView = null;
    public EditText inputView = null;
    public Button okButton = null;
    public Button cancelButton = null;
    public ListView listView = null;
    private LinearLayout buttonLayout = null;
    public LinearLayout playLayout = null;
    public Button playOkButton = null;

    public EditText getPlayTypeInput() {
        return playTypeInput;
    }

    public void setPlayTypeInput(EditText playTypeInput) {
        this.playTypeInput = playTypeInput;
    }

    public EditText playTypeInput = null;
    public View playView = null;

    /**
     * Shared by setOkListener and setPlayOkListener, so whichever was called last decides what
     * both OK buttons invoke.
     */
    private InputListener okListener;
    private InputListener cancelListener;
    private BooleanListener booleanListener;
    /**
     * Alias of this, used inside the anonymous click handlers.
     */
    private InputDialog self;
    private TextView messageView;

    public InputDialog(Context context, String title, int type) {
        super(context);
        // Must run before setContentView in applyLayout, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        applyLayout(type);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // Dialog width is four fifths of the screen width, e.g. 1080 - 1080/5 = 864 pixels; the
        // height wraps the content.
        int w = d.getWidth() - d.getWidth() / 5;
        getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both are read by the default cancel handler that initViews installs.
        this.self = this;
        this.context = context;

        initViews(type);
        applyTitle(title);
    }

    private void applyLayout(int type) {
        // Only TYPE_ADD_OR_DEL gets its own layout; every other code, known or not, uses
        // dialog_layout.
        switch (type) {
            case TYPE_PLAIN:
                setContentView(R.layout.dialog_layout);
                break;

            case TYPE_LIMITED_INPUT:
                setContentView(R.layout.dialog_layout);
                break;

            case TYPE_ADD_OR_DEL:
                setContentView(R.layout.dialog_add_or_del_layout);
                break;

            case TYPE_PLAY:
                setContentView(R.layout.dialog_layout);
                break;

            default:
                setContentView(R.layout.dialog_layout);
                break;
        }
    }

    /**
     * 定义控件
     */
    private void initViews(int type) {
        titleView = (TextView) this.findViewById(R.id.dialog_title);
        cancelButton = (Button) this.findViewById(R.id.dialog_cancel_button);
        okButton = (Button) this.findViewById(R.id.dialog_ok_button);
        inputView = (EditText) this.findViewById(R.id.dialog_editext);
        listView = (ListView) this.findViewById(R.id.list_view);
        buttonLayout = (LinearLayout) this.findViewById(R.id.dialog_button_layout);
        playLayout = (LinearLayout) this.findViewById(R.id.layout_play);
        playOkButton = (Button) this.findViewById(R.id.play_ok_button);
        playTypeInput = (EditText) this.findViewById(R.id.paly_type);
        playView = this.findViewById(R.id.view_play);

        // Default cancel hides the soft keyboard for the input's window, then dismisses;
        // setCancelListener replaces this handler.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(self.getInput().getWindowToken(), 0);
                InputDialog.this.dismiss();
            }
        });

        // Routes the input's key events to onKey so Enter can confirm.
        inputView.setOnKeyListener(this);

        switch (type) {
            case TYPE_PLAIN:
                inputView.setGravity(Gravity.CENTER);
                break;

            // Differs from TYPE_PLAIN only by the hint text; no length filter is applied in this
            // method.
            case TYPE_LIMITED_INPUT:
                inputView.setGravity(Gravity.CENTER);
                inputView.setHint("最多输入8个汉字");
                break;

            case TYPE_ADD_OR_DEL:
                inputView.setVisibility(View.GONE);
                // messageView is looked up only in this case, so setMessage works only for dialogs
                // of this type.
                messageView = (TextView) this.findViewById(R.id.dialog_tv);
                messageView.setGravity(Gravity.CENTER);
                messageView.setVisibility(View.GONE);
                break;

            case TYPE_PLAY:
                // Swaps the text entry and bottom buttons for the list and the play row, which has
                // its own input and OK button.
                listView.setVisibility(View.VISIBLE);
                inputView.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                playLayout.setVisibility(View.VISIBLE);
                playView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    public void setInputText(String s) {
        inputView.setText(s);
    }

    public void setOkListener(InputListener l) {
        this.okListener = l;
        // Text is read at click time, not when the listener is set; the dialog is not dismissed
        // here, so the listener must do that if needed.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onConfirm(self, getInputText());
                }
            }
        });
    }

    public void setPlayOkListener(InputListener l) {
        this.okListener = l;
        playOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    // Passes the play input's text rather than the main input's.
                    okListener.onConfirm(self, getPlayTypeText());
                }
            }
        });
    }

    public void setCancelListener(InputListener l) {
        this.cancelListener = l;
        // Replacing the click handler drops the default keyboard hiding and dismiss; the listener
        // gets the input text and must dismiss the dialog itself.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onConfirm(self, getInputText());
                }
            }
        });
    }

    public interface InputListener {
        void onConfirm(InputDialog dialog, String text);
    }

    public interface BooleanListener {
        void onResult(boolean op);
    }


    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public ListView getListView() {
        return this.listView;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setCancelText(String text) {
        this.cancelButton.setText(text);
    }

    public void setOkText(String text) {
        this.okButton.setText(text);
    }

    public void setCancelTextRes(int textId) {
        this.cancelButton.setText(textId);
    }

    public void setOkTextRes(int textId) {
        this.okButton.setText(textId);
    }

    public void setInputType(int type) {
        this.inputView.setInputType(type);
    }

    public EditText getInput() {
        return this.inputView;
    }

    public void setFilters(InputFilter[] filters) {
        this.inputView.setFilters(filters);
    }

    private void applyTitle(CharSequence title) {
        // A null or empty title shows the default text instead.
        if (TextUtils.isEmpty(title)) {
            this.titleView.setText("对话框");
        } else {
            this.titleView.setText(title);
        }
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }

    public String getInputText() {
        return this.inputView.getText().toString();
    }

    public void setInputValue(String value) {
        this.inputView.setText(value);
    }

    public EditText getInputView() {
        return this.inputView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on key-up so one press clicks once; returning false still lets the EditText
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            this.okButton.performClick();
            return false;
        }
        return false;
    }

    public void setCancelEnabled(boolean enabled) {
        this.cancelButton.setEnabled(enabled);
    }

    public void setCancelVisible(boolean visible) {
        this.cancelButton.setVisibility((visible ? View.VISIBLE : View.GONE));
    }

    public String getPlayTypeText() {
        return this.playTypeInput.getText().toString();
    }
}
