/*
 * Rotates through a BannerAdapter's items with two child views: firstView shows the current item,
 * and secondView holds the next one, hidden. A posted Runnable flips them after each gap, sliding
 * both by the view's height. When the slide ends, the two references are swapped and the item
 * after next is bound into the view that left. setupViews resets all of this whenever an adapter
 * is set or reports a change. flipTask keeps rescheduling itself until stop.
 */
package com.lantalor.metalsrecycling.ui.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.BannerAdapter;

/**
 * Shows the adapter's items one at a time and, once started, scrolls the next one in from below
 * every gap milliseconds, taking animDuration milliseconds (styleable attributes, default 4000 and
 * 1000). It registers itself with its adapter, so setItems on the adapter rebuilds the shown rows.
 * With no item it shows nothing, with one it does not scroll.
 */
public class VerticalBannerView extends FrameLayout implements BannerAdapter.DataChangeListener {

    /**
     * These defaults stay when no attributes are given or an attribute is missing.
     */
    private int gap = 4000;
    private int animDuration = 1000;

    private BannerAdapter adapter;
    private View firstView;
    private View secondView;
    /**
     * Index of the item in firstView, the one on show.
     */
    private int position;
    /**
     * Keeps start from posting flipTask twice, and makes a run already queued return without
     * reposting after stop.
     */
    private boolean started;

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only this constructor reads attributes; the one-argument constructor passes null
            // here and keeps the defaults.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalBannerView);
            gap = array.getInteger(R.styleable.VerticalBannerView_gap, gap);
            animDuration = array.getInteger(R.styleable.VerticalBannerView_animDuration, animDuration);
            array.recycle();
        }
    }

    public void setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        // adapter must not be null, since setListener is called on it at once.
        adapter.setListener(this);
        setupViews();
    }

    @Override
    public void onDataChanged() {
        setupViews();
    }

    private void setupViews() {
        // Drops both rows and restarts at item 0, so a rebuild during a slide puts item 0 back on
        // show.
        removeAllViews();
        firstView = null;
        secondView = null;
        position = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        firstView = adapter.createView(this);
        adapter.bindView(firstView, adapter.getItem(0));
        addView(firstView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adapter.getCount() > 1) {
            secondView = adapter.createView(this);
            adapter.bindView(secondView, adapter.getItem(1));
            // The next item waits hidden and only becomes visible as it slides in.
            secondView.setVisibility(View.INVISIBLE);
            addView(secondView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Starts the scrolling. A second call while running does nothing.
     */
    public void start() {
        if (!started) {
            started = true;
            postDelayed(flipTask, gap);
        }
    }

    public void stop() {
        started = false;
        removeCallbacks(flipTask);
    }

    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            // With fewer than two items the task keeps running and checks again, so items added
            // later start flipping without another start call.
            if (secondView != null && adapter != null && adapter.getCount() > 1) {
                flip();
            }
            // The next run is posted as soon as a slide starts. With gap 4000 and animDuration
            // 1000, each item rests about 3 seconds after its slide ends.
            postDelayed(this, gap);
        }
    };

    private void flip() {
        final View outView = firstView;
        final View inView = secondView;
        int height = getHeight();
        // Places the incoming view one full height below, outside the visible area, before it is
        // shown.
        inView.setTranslationY(height);
        inView.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(outView, "translationY", 0, -height),
                ObjectAnimator.ofFloat(inView, "translationY", height, 0));
        set.setDuration(animDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Skipped when setupViews has rebuilt the rows meanwhile.
                if (firstView != outView || adapter == null || adapter.getCount() < 2) {
                    return;
                }
                // Example with 3 items: position 0 becomes 1, and the view that left is bound to
                // item 2. After the next flip position is 2, and the spare gets (2 + 1) % 3 = 0.
                position = (position + 1) % adapter.getCount();
                firstView = inView;
                secondView = outView;
                secondView.setVisibility(View.INVISIBLE);
                // Undoes the slide-out offset of the view that left, so it sits in place while
                // hidden.
                secondView.setTranslationY(0);
                adapter.bindView(secondView, adapter.getItem((position + 1) % adapter.getCount()));
            }
        });
        set.start();
    }
}
