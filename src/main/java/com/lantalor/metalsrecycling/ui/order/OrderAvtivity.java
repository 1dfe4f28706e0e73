/*
 * Shows the user's orders as four tabs over a ViewPager (pay-pending, wait-send, wait-get and
 * completed fragments), plus a link to all orders. onCreate starts loadData, which builds the
 * fragments on a background thread. Back on the UI thread it calls setupViews, which attaches the
 * adapter, sizes the sliding indicator image to a quarter of the screen and tags each tab with its
 * page index. Tab clicks and swipes end in the same state: the matching tab highlighted, the pager
 * on that page and that fragment's loadData called. onPageScrolled slides the indicator by padding
 * its parent layout.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.FragmentTabAdapter;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.order.fragment.OverFragment;
import com.lantalor.metalsrecycling.ui.order.fragment.PayFragment;
import com.lantalor.metalsrecycling.ui.order.fragment.WaitGetFragment;
import com.lantalor.metalsrecycling.ui.order.fragment.WaitSendFragment;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

/**
 * * 功能描述：我的订单
 */
public class OrderAvtivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_order_over)
    public TextView orderOver;// 完成
    @Bind(R.id.tv_order_obligations)
    public TextView orderObligations;// 待付款
    @Bind(R.id.tv_order_delivery)
    public TextView orderDelivery;// 待发货
    @Bind(R.id.tv_order_receipt)
    public TextView orderReceipt;// 待收货
    @Bind(R.id.vp_my_order)
    public ViewPager orderViewPager;// ViewPager
    /**
     * Parent of the indicator image; onPageScrolled sets its left padding to slide the indicator
     * under the tabs.
     */
    @Bind(R.id.layout)
    public RelativeLayout layout;
    /**
     * Indicator image under the tabs, made visible in setupViews. Its width is also set there to
     * one tab slot, and onPageScrolled reads that width.
     */
    @Bind(R.id.daily_layout_image)
    public ImageView daily_layout_image;
    @Bind(R.id.tv_order_all)
    public TextView tv_order_all;
    /**
     * Indexed by page: 0 pay, 1 wait-send, 2 wait-get, 3 over. The same indexes are the tags on
     * the tab views, and onClick and onPageSelected cast each slot to that type.
     */
    private Fragment[] fragments = new Fragment[4];// Fragment集合
    private int screenWidth;// 屏幕宽度
    private FragmentTabAdapter pagerAdapter = null;// 适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setHeaderTitle(R.string.my_order);
        loadData();
    }

    private void loadData() {
        // The dialog is dismissed in onPostExecute, once the fragments exist.
        final LoadingDialog dialog = LoadingDialog.show(this, R.string.common_loading);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Only constructs the fragment objects and touches no views, so it can run off the
                // UI thread.
                OrderAvtivity.this.initFragments();

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // daily_layout_image is null after unbind, so this skips setup if the views were
                // released before the task finished.
                if (daily_layout_image != null) {
                    setupViews();
                }
            }
        }.execute();
    }

    private void initFragments() {
        fragments[0] = new PayFragment();
        fragments[1] = new WaitSendFragment();
        fragments[2] = new WaitGetFragment();
        fragments[3] = new OverFragment();
    }

    private void setupViews() {
        // 滚动图片
        daily_layout_image.setVisibility(View.VISIBLE);
        pagerAdapter = new FragmentTabAdapter(this.getSupportFragmentManager(), fragments);
        orderViewPager.setAdapter(pagerAdapter);
        // With only four pages, this limit keeps every page attached, so switching tabs does not
        // tear down fragment views.
        orderViewPager.setOffscreenPageLimit(4);
        orderViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        orderViewPager.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#CCCCCC")));
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) daily_layout_image.getLayoutParams();
        // One slot per tab: on a screen 1080 px wide, the indicator is 1080 / 4 = 270 px.
        params.width = screenWidth / 4;
        daily_layout_image.setLayoutParams(params);
        // Registered only after the adapter and tags are set, so onPageSelected can always read
        // the tags.
        orderViewPager.setOnPageChangeListener(this);
        orderViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        // Each tab's tag is its page index, which onPageSelected reads back to find the tab to
        // highlight. orderOver is page 3 even though it is bound first.
        orderOver.setTag(Integer.valueOf(3));
        orderObligations.setTag(Integer.valueOf(0));
        orderDelivery.setTag(Integer.valueOf(1));
        orderReceipt.setTag(Integer.valueOf(2));
        // setAdapter does not fire onPageSelected for the first page, so page 0's tab is
        // highlighted and its data is loaded here instead.
        orderObligations.setTextColor(getResources().getColor(R.color.home_foot_textF));//第一项选中
        ((PayFragment)fragments[0]).loadData();
    }

    @OnClick({R.id.tv_order_obligations, R.id.tv_order_delivery, R.id.tv_order_receipt, R.id.tv_order_over, R.id.tv_order_all})
    public void onClick(View v) {
        // Each tab case follows the same order: clear every highlight, highlight the clicked tab,
        // move the pager, then load that page. When the page actually changes, setCurrentItem also
        // fires onPageSelected, which calls loadData on the same fragment.
        switch (v.getId()) {
            case R.id.tv_order_all:
                // The all-orders view opens another screen and leaves the pager and tab colors as
                // they are.
                ActivityNavigator.openAllOrders(this, "保留字段：type");
                break;
            case R.id.tv_order_obligations:// 待付款
                // 更改选项卡颜色
                resetTabColors();
                orderObligations.setTextColor(getResources().getColor(R.color.home_foot_textF));
                orderViewPager.setCurrentItem(0);
                ((PayFragment) fragments[0]).loadData();
                break;
            case R.id.tv_order_delivery:// 待发货
                resetTabColors();
                orderDelivery.setTextColor(getResources().getColor(R.color.home_foot_textF));
                orderViewPager.setCurrentItem(1);
                ((WaitSendFragment) fragments[1]).loadData();
                break;
            case R.id.tv_order_receipt:// 待收货
                resetTabColors();
                orderReceipt.setTextColor(getResources().getColor(R.color.home_foot_textF));
                orderViewPager.setCurrentItem(2);
                ((WaitGetFragment) fragments[2]).loadData();
                break;
            case R.id.tv_order_over:// 完成
                resetTabColors();
                orderOver.setTextColor(getResources().getColor(R.color.home_foot_textF));
                orderViewPager.setCurrentItem(3);
                ((OverFragment) fragments[3]).loadData();
                break;
        }
    }

    /**
     * 重置颜色
     */
    private void resetTabColors() {
        // Gives the four status tabs the btn_transparent color so that exactly one can then be
        // highlighted; tv_order_all is left untouched.
        orderOver.setTextColor(getResources().getColor(R.color.btn_transparent));
        orderObligations.setTextColor(getResources().getColor(R.color.btn_transparent));
        orderDelivery.setTextColor(getResources().getColor(R.color.btn_transparent));
        orderReceipt.setTextColor(getResources().getColor(R.color.btn_transparent));
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // Left padding = image width × (page index + scroll fraction). With a 270 px indicator,
        // page 1 scrolled halfway toward page 2 gives 270 × 1 + 270 × 0.5 = 405 px.
        layout.setPadding((int) (getImageWidth() * arg0 + getImageWidth() * arg1), 0, 0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        // Loads the newly selected page's fragment; a position outside 0 to 3 loads nothing.
        switch (position) {
            case 0:
                ((PayFragment) fragments[position]).loadData();
                break;
            case 1:
                ((WaitSendFragment) fragments[position]).loadData();
                break;
            case 2:
                ((WaitGetFragment) fragments[position]).loadData();
                break;
            case 3:
                ((OverFragment) fragments[position]).loadData();
                break;
        }
        // Finds the tab by comparing the position with the index tags from setupViews rather than
        // by a fixed order of the if-chain.
        if (position == ((Integer) orderOver.getTag()).intValue()) {

            resetTabColors();
            orderOver.setTextColor(getResources().getColor(R.color.home_foot_textF));

        } else if (position == ((Integer) orderObligations.getTag()).intValue()) {

            resetTabColors();
            orderObligations.setTextColor(getResources().getColor(R.color.home_foot_textF));

        } else if (position == ((Integer) orderDelivery.getTag()).intValue()) {

            resetTabColors();
            orderDelivery.setTextColor(getResources().getColor(R.color.home_foot_textF));

        } else if (position == ((Integer) orderReceipt.getTag()).intValue()) {

            resetTabColors();
            orderReceipt.setTextColor(getResources().getColor(R.color.home_foot_textF));


        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    private int getImageWidth() {
        // This is 0 until the image has been laid out, and onPageScrolled then gives zero padding.
        return daily_layout_image.getWidth();
    }
}
