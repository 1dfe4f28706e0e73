/*
 * Turns finger drags into two pull gestures. onTouchEvent measures each move in raw screen pixels.
 * It then grows either the header row's height or the footer content's bottom margin. On release
 * it decides whether to start a refresh or a load, and animates the stretch back. setHeaderState
 * moves the header's look through normal, ready and refreshing; the refreshing flag outlives the
 * touch and is cleared only by stopRefresh. The list registers itself as its own scroll listener
 * to keep totalItemCount current for the footer checks, and passes every scroll event on to the
 * caller's listener.
 */
package com.lantalor.metalsrecycling.ui.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;

/**
 * A ListView with pull-down refresh and pull-up load-more. Its refresh header is always list row
 * 0, so header views added by the caller come after it; the load-more footer is added with the
 * adapter, after the caller's footers. Pulling the header past its full height and letting go
 * calls RefreshListener.onRefresh and keeps the header open until stopRefresh. Pulling the footer
 * up far enough (or tapping it) calls onLoadMore while load-more is enabled.
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * NORMAL shows the arrow pointing down, READY (header pulled past its content height) shows
     * the flipped arrow, REFRESHING hides the arrow and shows the progress bar.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_REFRESHING = 2;

    /**
     * Duration in milliseconds of the animations that close the header and the footer.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * How far (px) the footer must be pulled up to load more.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * The finger moves this much farther than the header or footer stretches.
     */
    private static final float OFFSET_RATIO = 1.8f;

    /**
     * Raw Y of the previous touch event; -1 means no gesture is being tracked, so the next event
     * measures from its own position.
     */
    private float lastY = -1;
    private ValueAnimator headerAnimator;
    private ValueAnimator footerAnimator;
    private OnScrollListener scrollListener;
    private RefreshListener refreshListener;

    private LinearLayout headerView;
    private View headerContent;
    private ImageView headerArrow;
    private View headerProgressBar;
    private TextView headerHint;
    private TextView headerTime;
    /**
     * Full height of the header content. Pulling the header row taller than this arms a refresh,
     * and while refreshing the header is held open at exactly this height.
     */
    private int headerContentHeight;
    private int headerState = STATE_NORMAL;
    private Animation rotateUp;
    private Animation rotateDown;
    private boolean refreshEnable = true;
    /**
     * True from the release that starts a refresh until stopRefresh. Dragging cannot change the
     * header state meanwhile, and no second onRefresh is sent.
     */
    private boolean refreshing = false;

    private View footerView;
    private View footerContent;
    private TextView footerHint;
    private boolean loadMoreEnable;
    /**
     * Keeps the footer from being added again when setAdapter is called more than once.
     */
    private boolean footerAdded = false;

    /**
     * Last total reported by onScroll, which counts the header and footer rows too; the footer
     * checks compare the last visible position with totalItemCount - 1.
     */
    private int totalItemCount;

    public SmoothListView(Context context) {
        super(context);
        init(context);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmoothListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Calls the super method because setOnScrollListener is overridden to store the caller's
        // listener. The list itself must stay the real listener so onScroll keeps totalItemCount
        // up to date.
        super.setOnScrollListener(this);

        // The header's root is the list row whose height is pulled open. Its content keeps its
        // own fixed height and sits at the root's bottom.
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.smoothlistview_header, null);
        headerView.setGravity(Gravity.BOTTOM);
        // Height 0 starts the header closed; only this row height changes while pulling, and the
        // content keeps its own.
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        headerContent = headerView.findViewById(R.id.smoothlistview_header_content);
        headerArrow = (ImageView) headerView.findViewById(R.id.smoothlistview_header_arrow);
        headerProgressBar = headerView.findViewById(R.id.smoothlistview_header_progressbar);
        headerHint = (TextView) headerView.findViewById(R.id.smoothlistview_header_hint_textview);
        headerTime = (TextView) headerView.findViewById(R.id.smoothlistview_header_time);
        headerHint.setText(R.string.smoothlistview_header_hint_normal);
        headerProgressBar.setVisibility(View.INVISIBLE);
        // Added as a non-selectable header before any caller header can be added, which is why it
        // stays row 0.
        addHeaderView(headerView, null, false);

        rotateUp = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);

        // Uses a fixed layout height when one is given. A negative value (match_parent or
        // wrap_content) instead measures the content with no limit.
        headerContentHeight = headerContent.getLayoutParams().height;
        if (headerContentHeight <= 0) {
            headerContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerContentHeight = headerContent.getMeasuredHeight();
        }

        footerView = LayoutInflater.from(context).inflate(R.layout.smoothlistview_footer, null);
        footerContent = footerView.findViewById(R.id.smoothlistview_footer_content);
        footerHint = (TextView) footerView.findViewById(R.id.smoothlistview_footer_hint_textview);
        footerHint.setText(R.string.smoothlistview_footer_hint_normal);
        // Hidden until setLoadMoreEnable(true); the footer row itself is in the list from the
        // first setAdapter on.
        footerContent.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The load-more footer goes last, and only once.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
        // Only the content is hidden; the row remains, and onTouchEvent ignores header pulls while
        // refresh is disabled.
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable) {
            footerContent.setVisibility(View.VISIBLE);
            footerHint.setText(R.string.smoothlistview_footer_hint_normal);
            // Lets a tap on the footer load more without a pull; disabling removes this listener
            // again.
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        } else {
            footerContent.setVisibility(View.GONE);
            footerView.setOnClickListener(null);
        }
    }

    /**
     * Ends a refresh: the header closes.
     */
    public void stopRefresh() {
        // Has no effect when no refresh is running, so repeated calls change nothing.
        if (refreshing) {
            refreshing = false;
            setHeaderState(STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    /**
     * The time of the last refresh, shown under the hint after its label.
     */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void setSmoothListViewListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * The caller's listener gets every scroll event; a ScrollListener also gets onSmoothScroll
     * while the header or footer changes size.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Only a listener that implements ScrollListener gets onSmoothScroll; a plain OnScrollListener
     * hears nothing about header or footer resizing.
     */
    private void invokeOnScrolling() {
        if (scrollListener instanceof ScrollListener) {
            ((ScrollListener) scrollListener).onSmoothScroll(this);
        }
    }

    private int getHeaderVisibleHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        // An upward move can make the new height negative. Clamping at 0 matters because
        // LayoutParams read -1 and -2 as match_parent and wrap_content.
        if (height < 0) {
            height = 0;
        }
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
    }

    private void setHeaderState(int state) {
        // Setting the current state again is ignored, so the arrow animation is not restarted on
        // every move event.
        if (state == headerState) {
            return;
        }
        if (state == STATE_REFRESHING) {
            headerArrow.clearAnimation();
            headerArrow.setVisibility(View.INVISIBLE);
            headerProgressBar.setVisibility(View.VISIBLE);
            headerHint.setText(R.string.smoothlistview_header_hint_loading);
        } else {
            headerArrow.setVisibility(View.VISIBLE);
            headerProgressBar.setVisibility(View.INVISIBLE);
            if (state == STATE_READY) {
                headerArrow.clearAnimation();
                headerArrow.startAnimation(rotateUp);
                headerHint.setText(R.string.smoothlistview_header_hint_ready);
            } else {
                // The arrow rotates back only when leaving READY. Coming from REFRESHING,
                // clearAnimation drops the kept rotation and the arrow shows unrotated.
                if (headerState == STATE_READY) {
                    headerArrow.startAnimation(rotateDown);
                } else {
                    headerArrow.clearAnimation();
                }
                headerHint.setText(R.string.smoothlistview_header_hint_normal);
            }
        }
        headerState = state;
    }

    private void updateHeaderHeight(float delta) {
        // Example: header at 100px with content 80px. A finger move of 36px down arrives as 20, so
        // the height goes to 120; 120 > 80 switches to READY.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (refreshEnable && !refreshing) {
            setHeaderState(getHeaderVisibleHeight() > headerContentHeight ? STATE_READY : STATE_NORMAL);
        }
        // Pins row 0 at the top, so the growing header pushes the rows down instead of scrolling
        // out of view.
        setSelection(0);
    }

    /**
     * Closes the header, or opens it to its full height while refreshing.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // While refreshing, a header no taller than its content is left as it is, and a taller one
        // shrinks to the content height instead of closing.
        if (height == 0 || (refreshing && height <= headerContentHeight)) {
            return;
        }
        int finalHeight = refreshing ? headerContentHeight : 0;
        // Cancelling the previous animator stops two animators from writing the height at once.
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        headerAnimator = ValueAnimator.ofInt(height, finalHeight);
        headerAnimator.setDuration(SCROLL_DURATION);
        headerAnimator.setInterpolator(new DecelerateInterpolator());
        headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderVisibleHeight((Integer) animation.getAnimatedValue());
                invokeOnScrolling();
            }
        });
        headerAnimator.start();
    }

    private int getFooterBottomMargin() {
        return ((MarginLayoutParams) footerContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        if (margin < 0) {
            margin = 0;
        }
        MarginLayoutParams params = (MarginLayoutParams) footerContent.getLayoutParams();
        params.bottomMargin = margin;
        footerContent.setLayoutParams(params);
    }

    private void updateFooterHeight(float delta) {
        // Example: margin 40 and a finger moving 27px up give 15 more (27 / 1.8), so margin 55 >
        // 50 switches the hint to ready.
        int margin = getFooterBottomMargin() + (int) delta;
        if (loadMoreEnable) {
            footerHint.setText(margin > PULL_LOAD_MORE_DELTA
                    ? R.string.smoothlistview_footer_hint_ready : R.string.smoothlistview_footer_hint_normal);
        }
        setFooterBottomMargin(margin);
    }

    private void resetFooterHeight() {
        int margin = getFooterBottomMargin();
        // Nothing to animate when the footer is not stretched.
        if (margin > 0) {
            if (footerAnimator != null) {
                footerAnimator.cancel();
            }
            footerAnimator = ValueAnimator.ofInt(margin, 0);
            footerAnimator.setDuration(SCROLL_DURATION);
            footerAnimator.setInterpolator(new DecelerateInterpolator());
            footerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setFooterBottomMargin((Integer) animation.getAnimatedValue());
                    invokeOnScrolling();
                }
            });
            footerAnimator.start();
        }
    }

    private void startLoadMore() {
        // The ready hint goes back to normal at once; the footer shows no loading state of its
        // own.
        footerHint.setText(R.string.smoothlistview_footer_hint_normal);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A move arriving with no tracked position starts from its own Y, so its delta is 0
        // instead of a jump.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                // The finger takes over from a closing header or footer.
                if (headerAnimator != null) {
                    headerAnimator.cancel();
                }
                if (footerAnimator != null) {
                    footerAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved down.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header takes the move only when row 0 is the first visible row and the
                // header is already open or the finger goes down. An open header therefore shrinks
                // on upward moves before it closes.
                if (refreshEnable && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                    invokeOnScrolling();
                } else if (loadMoreEnable && getLastVisiblePosition() == totalItemCount - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                    invokeOnScrolling();
                }
                break;
            // UP, CANCEL and any other action end the gesture and reset lastY.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // Releasing with the header taller than its content starts a refresh;
                    // resetHeaderHeight then settles the header to the content height instead of
                    // closing it.
                    if (refreshEnable && !refreshing && getHeaderVisibleHeight() > headerContentHeight) {
                        refreshing = true;
                        setHeaderState(STATE_REFRESHING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                // A footer pulled past 50px loads more on release, and the margin springs back to
                // 0 either way.
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (loadMoreEnable && getFooterBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The event is still handed to ListView, so normal scrolling and item clicks keep working
        // alongside the pulls.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored before forwarding, so the footer checks use the latest count, including header
        // and footer rows.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * onRefresh comes on release past the header's full height; onLoadMore comes from a footer
     * pull past the threshold or a tap.
     */
    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * A scroll listener that is also told when the header or footer changes size.
     */
    public interface ScrollListener extends OnScrollListener {
        void onSmoothScroll(View view);
    }
}
