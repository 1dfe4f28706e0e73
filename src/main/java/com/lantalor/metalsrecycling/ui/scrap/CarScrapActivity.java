/*
 * Shows a tabbed screen whose pages come from a ViewPager and whose three text tabs highlight the
 * current page. Tab clicks and page changes both call resetTabColors and then color one tab; each
 * tab's integer tag serves as its page index. An indicator image one third of the screen wide
 * slides under the tabs as the pager scrolls. Activity results are passed on to the fragment shown
 * on the current page.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

public class CarScrapActivity extends BaseActivity implements android.support.v4.view.ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_car_scrap)
    public TextView tvCarScrap;
    @Bind(R.id.tv_battery_handling)
    public TextView tvBatteryHandling;
    @Bind(R.id.tv_parts_sell)
    public TextView tvpartsSell;
    /**
     * Pages handed to the pager adapter. It holds one entry, filled by createFragments, and
     * onActivityResult indexes it by the current page.
     */
    private Fragment[] fragments = new Fragment[1];
    private CarScrapFragment scrapFragment;
    private BatteryHandleFragment batteryFragment;
    private PartsSellFragment partsFragment;
    private FragmentTabAdapter pagerAdapter = null;
    @Bind(R.id.daily_layout_image)
    public ImageView daily_layout_image;
    private int screenWidth;
    @Bind(R.id.vp_scap)
    public ViewPager viewPager;
    @Bind(R.id.layout_tab_image)
    public RelativeLayout layout;
    @Bind(R.id.layout_tab)
    public View layout_tab;
    @Bind(R.id.tv_carScrap_progress)
    public TextView mTextView_progress;
    private BrandModel brandModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scap);
        setHeaderTitle(getString(R.string.home_Waste));
        mTextView_progress.setVisibility(View.VISIBLE);
        // Tags are set before setupViews registers the page listener, because onPageSelected
        // unboxes them and a missing tag would throw.
        tvCarScrap.setTag(0);
        tvBatteryHandling.setTag(1);
        tvpartsSell.setTag(2);
        // createFragments must run before setupViews, which hands this array to the adapter.
        createFragments();
        setupViews();
        mTextView_progress.setVisibility(View.VISIBLE);
    }

    private void setupViews() {
        layout.setVisibility(View.GONE);
        layout_tab.setVisibility(View.GONE);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Up to four pages on each side of the current one are kept alive, so switching pages does
        // not destroy their fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        viewPager.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#CCCCCC")));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        RelativeLayout.LayoutParams l_params = (RelativeLayout.LayoutParams) daily_layout_image.getLayoutParams();
        // The indicator gets one slot per tab: on a 1080-pixel-wide display it is 360 pixels wide.
        l_params.width = screenWidth / 3;
        daily_layout_image.setLayoutParams(l_params);
        viewPager.setOnPageChangeListener(this);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        tvCarScrap.setTextColor(getResources().getColor(R.color.home_foot_textF));
    }

    private void createFragments() {
        scrapFragment = new CarScrapFragment();
        fragments[0] = scrapFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The left padding is the indicator width times the fractional page position. With a
        // 360-pixel indicator, page 0 scrolled halfway (offset 0.5) gives 180, and page 1 settled
        // gives 360. getIndicatorWidth reads the measured width, which is 0 before the first
        // layout pass.
        layout.setPadding((int) (getIndicatorWidth() * position + getIndicatorWidth() * positionOffset), 0, 0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        // Comparing by tag highlights the matching tab whether the page changed by swipe or by tab
        // click.
        if (position == (Integer) tvCarScrap.getTag()) {
            resetTabColors();
            tvCarScrap.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (position == (Integer) tvBatteryHandling.getTag()) {
            resetTabColors();
            tvBatteryHandling.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (position == (Integer) tvpartsSell.getTag()) {
            resetTabColors();
            tvpartsSell.setTextColor(getResources().getColor(R.color.home_foot_textF));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.tv_car_scrap, R.id.tv_battery_handling, R.id.tv_parts_sell, R.id.tv_carScrap_progress})
    public void onClick(View view) {//所有点击事件经过此方法。
        switch (view.getId()) {
            case R.id.tv_car_scrap:
                resetTabColors();
                tvCarScrap.setTextColor(getResources().getColor(R.color.home_foot_textF));
                // The tab is colored before the pager moves. If the page actually changes,
                // onPageSelected then applies the same highlight again.
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_battery_handling:
                resetTabColors();
                tvBatteryHandling.setTextColor(getResources().getColor(R.color.home_foot_textF));
                viewPager.setCurrentItem(1);
                break;

            case R.id.tv_parts_sell:
                resetTabColors();
                tvpartsSell.setTextColor(getResources().getColor(R.color.home_foot_textF));
                viewPager.setCurrentItem(2);
                break;

            case R.id.tv_carScrap_progress:
                ActivityNavigator.openProgressPics(this);
                break;
        }
    }

    private int getIndicatorWidth() {
        return daily_layout_image.getWidth();
    }

    private void resetTabColors() {
        // All three tabs return to the unselected color before one is colored, so at most one tab
        // shows as active.
        tvCarScrap.setTextColor(getResources().getColor(R.color.btn_transparent));
        tvBatteryHandling.setTextColor(getResources().getColor(R.color.btn_transparent));
        tvpartsSell.setTextColor(getResources().getColor(R.color.btn_transparent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the fragment at the pager's current index, so fragments needs an
        // entry for every index the pager can report.
        fragments[viewPager.getCurrentItem()].onActivityResult(requestCode, resultCode, data);
    }
}
