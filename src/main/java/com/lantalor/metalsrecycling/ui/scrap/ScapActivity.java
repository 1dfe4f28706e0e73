/*
 * Hosts the scrap order screen: a two-page ViewPager of battery-handling and parts-selling
 * fragments under clickable tab labels and a sliding indicator. onCreate reads the starting page,
 * tags the tabs with their page index, builds the fragments and then configures the pager, which
 * needs the fragments to exist. Tab clicks move the pager, the pager's callbacks recolor the tabs
 * and slide the indicator, and activity results are forwarded to the visible fragment.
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

/*
废金属下单
 */
public class ScapActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Indexed by pager position: 0 is battery handling and 1 is parts selling, matching the tags
     * set on the tab labels.
     */
    private Fragment[] fragments = new Fragment[2];
    private FragmentTabAdapter pagerAdapter = null;
    private BrandModel brandModel = null;
    private int currentPage = 0;
    private int screenWidth;
    @Bind(R.id.daily_layout_image)
    public ImageView daily_layout_image;
    @Bind(R.id.tv_car_scrap)
    public TextView tvCarScrap;
    @Bind(R.id.tv_battery_handling)
    public TextView tvBatteryHandling;
    @Bind(R.id.tv_parts_sell)
    public TextView tvpartsSell;
    private CarScrapFragment carScrapFragment;
    private BatteryHandleFragment batteryHandleFragment;
    private PartsSellFragment partsSellFragment;
    @Bind(R.id.vp_scap)
    public ViewPager viewPager;
    @Bind(R.id.layout_tab_image)
    public RelativeLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scap);
        setHeaderTitle(getString(R.string.home_buygoods));
        // The caller picks the first page with the "pager" extra; without it the screen opens on
        // page 0.
        currentPage = getIntent().getIntExtra("pager", 0);

        // Tags hold each tab's page index so onPageSelected can map a position back to its label.
        tvBatteryHandling.setTag(0);
        tvpartsSell.setTag(1);

        createFragments();
        setupViewPager();
    }

    private void setupViewPager(){
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit above the page count keeps both fragments alive while swiping, so their state
        // survives.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        viewPager.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#CCCCCC")));

        // The page is selected before the listener is attached, so onPageSelected does not run for
        // it, and the initial tab color is set by hand below.
        viewPager.setCurrentItem(currentPage);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) daily_layout_image.getLayoutParams();
        // The indicator is half the screen wide, one slot per page; on a 1080-pixel screen it is
        // 540 pixels.
        lp.width = screenWidth / 2;
        daily_layout_image.setLayoutParams(lp);
        viewPager.setOnPageChangeListener(this);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        if(currentPage == 0){
            tvBatteryHandling.setTextColor(getResources().getColor(R.color.home_foot_textF));
        }else{
            tvpartsSell.setTextColor(getResources().getColor(R.color.home_foot_textF));
        }
    }

    private void createFragments() {
        batteryHandleFragment = new BatteryHandleFragment();
        partsSellFragment = new PartsSellFragment();
        fragments[0] = batteryHandleFragment;
        fragments[1] = partsSellFragment;
    }

    @OnClick({R.id.tv_car_scrap, R.id.tv_battery_handling, R.id.tv_parts_sell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_scrap:
                resetTabColors();
                tvCarScrap.setTextColor(getResources().getColor(R.color.home_foot_textF));
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_battery_handling:
                resetTabColors();
                tvBatteryHandling.setTextColor(getResources().getColor(R.color.home_foot_textF));
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_parts_sell:
                resetTabColors();
                tvpartsSell.setTextColor(getResources().getColor(R.color.home_foot_textF));
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Left padding slides the indicator with the finger as width × (position + fraction); 540
        // × (0 + 0.5) = 270 pixels puts it halfway to page 1.
        layout.setPadding((int) (getImageWidth() * position + getImageWidth() * positionOffset), 0, 0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        // The tag is boxed, so it is unboxed for an int comparison.
        if (position == ((Integer) tvBatteryHandling.getTag())) {
            resetTabColors();
            tvBatteryHandling.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (position == ((Integer) tvpartsSell.getTag())) {
            resetTabColors();
            tvpartsSell.setTextColor(getResources().getColor(R.color.home_foot_textF));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Clears the highlight from every tab label before one of them is recolored.
     */
    private void resetTabColors() {
        tvCarScrap.setTextColor(getResources().getColor(R.color.btn_transparent));
        tvBatteryHandling.setTextColor(getResources().getColor(R.color.btn_transparent));
        tvpartsSell.setTextColor(getResources().getColor(R.color.btn_transparent));
    }


    private int getImageWidth() {
        // Reads the laid-out width, which is 0 before the first layout pass, so the padding set at
        // that point is 0.
        return daily_layout_image.getWidth();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the current page receives the result, so a fragment that started a
        // request must still be showing when it returns.
        fragments[viewPager.getCurrentItem()].onActivityResult(requestCode, resultCode, data);
    }
}
