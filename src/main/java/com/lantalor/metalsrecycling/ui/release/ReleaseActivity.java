/*
 * Hosts four list fragments in a ViewPager under a row of four tab labels, with a sliding
 * indicator image beneath them. onCreate shows a loading dialog and creates the fragments off the
 * main thread. Back on the main thread it builds the pager, sizes the indicator and refreshes page
 * 0. Tab clicks and pager swipes both recolour the active label and ask the shown fragment to
 * reload through refreshPage, while scrolling moves the indicator by padding its container. A
 * result with code 100 from a started activity refreshes the page named by its type extra.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.content.Intent;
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

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.FragmentTabAdapter;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;

public class ReleaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_purchase)
    public TextView tv_purchase;
    @Bind(R.id.tv_sell)
    public TextView tv_sell;
    @Bind(R.id.tv_handle)
    public TextView tv_handle;
    @Bind(R.id.tv_scrap_car)
    public TextView tv_scrap_car;
    @Bind(R.id.daily_layout_image)
    public ImageView daily_layout_image;
    @Bind(R.id.vp_release)
    public ViewPager viewPager;
    @Bind(R.id.layout)
    public RelativeLayout layout;
    private int screenWidth;
    /**
     * Slot order must match refreshPage's casts and the tab tags: 0 spare parts, 1 automobile
     * scrap, 2 battery scrap, 3 parts shop.
     */
    private Fragment[] fragments = new Fragment[4];
    private FragmentTabAdapter pagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        setHeaderTitle(getString(R.string.mine_release));
        initPagesAsync();
    }


    private void initViewPager() {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 covers every one of the four pages, so the pager keeps all fragments rather
        // than destroying those off screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        viewPager.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#CCCCCC")));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) daily_layout_image.getLayoutParams();
        // The indicator spans one of four equal tab widths; for example, a 1080 px wide screen
        // gives 270 px.
        layoutParams.width = screenWidth / 4;
        daily_layout_image.setLayoutParams(layoutParams);
        viewPager.setOnPageChangeListener(this);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        tv_purchase.setTextColor(getResources().getColor(R.color.home_foot_textF));
        daily_layout_image.setVisibility(View.VISIBLE);
        // Each tag holds its label's page index, which onPageSelected compares against the
        // selected position.
        tv_purchase.setTag(0);
        tv_sell.setTag(1);
        tv_handle.setTag(2);
        tv_scrap_car.setTag(3);
        refreshPage(0);
    }

    private void initPagesAsync() {
        final LoadingDialog dialog = LoadingDialog.show(ReleaseActivity.this, R.string.common_loading);
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                return loadPages(params);
            }

            @Override
            protected void onPostExecute(Void result) {
                onPagesLoaded(result);
            }

            protected Void loadPages(Void... params) {
                createFragments();
                return null;
            }

            protected void onPagesLoaded(Void result) {
                super.onPostExecute(result);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // viewPager is null if the views are unbound, and in that case the pager is not
                // built.
                if(viewPager != null){
                    initViewPager();
                }
            }

        }.execute();
    }

    private void createFragments () {
        fragments[0] = new SparePartsFragment();
        fragments[1] = new AutomobileScrapFragment();
        fragments[2] = new BatteryScrapFragment();
        fragments[3] = new PartsShopFragment();
    }

    @OnClick({R.id.tv_purchase, R.id.tv_scrap_car, R.id.tv_handle, R.id.tv_sell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_purchase:
                resetTabColors();
                tv_purchase.setTextColor(getResources().getColor(R.color.home_foot_textF));
                refreshPage(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_scrap_car:
                resetTabColors();
                tv_scrap_car.setTextColor(getResources().getColor(R.color.home_foot_textF));
                refreshPage(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_handle:
                resetTabColors();
                tv_handle.setTextColor(getResources().getColor(R.color.home_foot_textF));
                refreshPage(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_sell:
                resetTabColors();
                tv_sell.setTextColor(getResources().getColor(R.color.home_foot_textF));
                refreshPage(3);
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Padding equals the indicator width times the page index plus the scroll fraction. For
        // example, with a 270 px indicator, page 1 scrolled halfway gives 270*1 + 270*0.5 = 405
        // px, which puts the indicator between the second and third tabs.
        layout.setPadding((int) (getIndicatorWidth() * i + getIndicatorWidth() * v), 0, 0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        // page 1 belongs to the scrap car tab and page 3 to the sell tab, so those two tags are crossed here
        if (position == (int) tv_purchase.getTag()) {
            resetTabColors();
            tv_purchase.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (position == (int) tv_sell.getTag()) {
            resetTabColors();
            tv_scrap_car.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (position == (int) tv_handle.getTag()) {
            resetTabColors();
            tv_handle.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (position == (int) tv_scrap_car.getTag()) {
            resetTabColors();
            tv_sell.setTextColor(getResources().getColor(R.color.home_foot_textF));
        }
        // Every selected page is reloaded, including pages reached by swiping.
        refreshPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public void refreshPage(int position) {
        // Each slot is cast to the type createFragments puts there, so reordering that method
        // throws ClassCastException here. Positions outside 0 to 3 do nothing.
        switch (position) {
            case 0:
                ((SparePartsFragment) fragments[position]).refreshList();
                break;
            case 1:
                ((AutomobileScrapFragment) fragments[position]).reloadData();
                break;
            case 2:
                ((BatteryScrapFragment) fragments[position]).reload();
                break;
            case 3:
                ((PartsShopFragment) fragments[position]).refreshList();
                break;
        }
    }

    private int getIndicatorWidth() {
        // This uses the measured width, which is 0 until the indicator has been laid out, so the
        // indicator only moves after layout.
        return daily_layout_image.getWidth();
    }

    private void resetTabColors() {
        // All four labels go back to the inactive colour before a caller highlights one.
        tv_purchase.setTextColor(getResources().getColor(R.color.btn_transparent));
        tv_sell.setTextColor(getResources().getColor(R.color.btn_transparent));
        tv_handle.setTextColor(getResources().getColor(R.color.btn_transparent));
        tv_scrap_car.setTextColor(getResources().getColor(R.color.btn_transparent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled. The type extra picks the page and defaults to 0; for
        // example, type 3 reloads the parts shop list.
        if (resultCode == 100) {
            int result = data.getIntExtra("type", 0);
            Logger.log("test", "onActivityResult result " + result);
            refreshPage(result);
        }
    }
}
