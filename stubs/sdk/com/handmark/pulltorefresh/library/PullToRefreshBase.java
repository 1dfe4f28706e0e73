/*
 * Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase of the Android-PullToRefresh
 * library, which is not on the build path. Only the members the app calls. A real view (a vertical
 * LinearLayout holding the refreshable view); there is no pull gesture or loading indicator: a test
 * simulates the pull with pullDownToRefresh() / pullUpToRefresh(), which call the refresh listener
 * as the library does when the user lets go of a pull.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which ends of the view can be pulled.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Called for a pull from either end.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Called with the end that was pulled.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates the wrapped view; called once, from the constructor.
     */
    protected abstract T createRefreshableView(Context context);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
    }

    /**
     * The end pulled last: PULL_FROM_START or PULL_FROM_END.
     */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * True from a pull down until onRefreshComplete().
     */
    public final boolean isHeaderShown() {
        return refreshing && currentMode == Mode.PULL_FROM_START;
    }

    /**
     * True from a pull up until onRefreshComplete().
     */
    public final boolean isFooterShown() {
        return refreshing && currentMode == Mode.PULL_FROM_END;
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    /**
     * Test hook, not in the real library: the user pulls the view down from its start and lets go.
     * Nothing happens (false) while a refresh is running or when the mode allows no pull from the
     * start. Otherwise getCurrentMode() becomes PULL_FROM_START, isRefreshing() and isHeaderShown()
     * stay true until onRefreshComplete(), and OnRefreshListener.onRefresh or
     * OnRefreshListener2.onPullDownToRefresh is called on this thread before this returns true.
     */
    public final boolean pullDownToRefresh() {
        if (refreshing || !mode.permitsPullFromStart()) {
            return false;
        }
        startRefresh(Mode.PULL_FROM_START);
        return true;
    }

    /**
     * Test hook, not in the real library: the same as pullDownToRefresh() for a pull up from the
     * end (PULL_FROM_END, isFooterShown(), OnRefreshListener2.onPullUpToRefresh).
     */
    public final boolean pullUpToRefresh() {
        if (refreshing || !mode.permitsPullFromEnd()) {
            return false;
        }
        startRefresh(Mode.PULL_FROM_END);
        return true;
    }

    private void startRefresh(Mode pulledEnd) {
        currentMode = pulledEnd;
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (pulledEnd == Mode.PULL_FROM_START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
