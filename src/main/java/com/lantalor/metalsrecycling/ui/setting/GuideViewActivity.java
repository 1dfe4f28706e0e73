/*
 * Shows a two-page swipeable introduction when the installed version has not yet been recorded,
 * and otherwise goes straight to the splash screen. onCreate compares the installed versionName
 * with the one stored in the FIRST_BOOT preferences. On a mismatch it builds the pager and
 * indicators, starts a location lookup that saves province and city to UserPreferences, and
 * records the current version so later launches skip the guide. Page changes update the indicator
 * images, and the start button on the last page opens SplachActivity and finishes.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.adapter.ViewPagerAdapter;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.location.service.LocationService;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class GuideViewActivity extends BaseActivity implements  ViewPager.OnPageChangeListener {

    public static final String PREFS_NAME = "FIRST_BOOT";
    public static final String VERSION_KEY = "VERSION";
    private SharedPreferences prefs;
    private List<View> guideViews = null;
    private ViewPager viewPager = null;
    private Button startButton = null;
    private ImageView[] indicators;
    /**
     * Indicator ids map to pages by position, and initIndicators indexes this array by page index,
     * so it needs at least as many entries as guideViews.
     */
    private int[] indicatorIds = {R.id.iv1, R.id.iv2};
    private LocationService locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_guride);
        prefs = getSharedPreferences(PREFS_NAME, 0);
        // If the package lookup fails, version keeps this default and is then compared and stored
        // like any other value.
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String recentVersion = prefs.getString(VERSION_KEY, "");
        // A matching stored version means the guide was already shown for it, so the code opens
        // splash and finishes to drop this activity from the back stack.
        if (version.equals(recentVersion)) {
            ActivityNavigator.openSplash(this);
            finish();
        } else {
            initGuideViews();
            initLocation();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(VERSION_KEY, version);
            // commit writes synchronously, so the version is stored while the guide is still
            // showing; a later launch of the same version skips the guide even if this one never
            // reached the start button.
            editor.commit();


        }
    }

    private void initLocation() {
        locationHelper = new LocationService();
        // The caller's "from" extra, defaulting to 0, is passed through as the location type.
        int locationType=getIntent().getIntExtra("from",0);
        locationHelper.initialize(this, new LocationService.LocationCallback() {
                    @Override
                    public void onLocation(final String baiduAddrStr, BDLocation bdLocation) {

                        Logger.log("test", "onBaiduAddrStr " + bdLocation.getCity());
                        // Province and city from the reported location are stored in
                        // UserPreferences.
                        UserPreferences.saveLocation( bdLocation.getProvince(), bdLocation.getCity());


                    }
                }
                ,locationType);
        locationHelper.startLocation();
    }

    private void initGuideViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        guideViews = new ArrayList<>();
        ViewGroup parentGroup = (ViewGroup) findViewById(R.id.layout_guide_tip);
        // Passing the parent with attachToRoot false supplies layout params without adding the
        // page to it; the adapter places the pages.
        guideViews.add(inflater.inflate(R.layout.activity_layout_guride1, parentGroup, false));
        guideViews.add(inflater.inflate(R.layout.activity_layout_guride2, parentGroup, false));

        viewPager = (ViewPager) findViewById(R.id.gurid_viewpage);
        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(guideViews, this);
        viewPager.setAdapter(vpAdapter);
        // The start button is on the second and last page, so it is looked up in that inflated
        // page rather than in the activity layout.
        startButton = (Button) guideViews.get(1).findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideViewActivity.this, SplachActivity.class);
                intent.putExtra("source","startup");
                startActivity(intent);
                finish();
            }
        });
        initIndicators();
        // The listener is only attached here, so the indicators change only when a page is
        // selected by swiping.
        viewPager.setOnPageChangeListener(this);

    }

    private void initIndicators() {
        indicators = new ImageView[guideViews.size()];
        for (int i = 0; i < guideViews.size(); i++) {
            indicators[i] = (ImageView) findViewById(indicatorIds[i]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Highlights the indicator at the selected position and resets the rest. For example,
        // selecting page 1 gives iv2 the hover icon and iv1 the normal icon.
        for (int i = 0; i < indicatorIds.length; i++) {
            if (arg0 == i) {
                indicators[i].setImageResource(R.drawable.guide_hover_icon);
            } else {
                indicators[i].setImageResource(R.drawable.guide_icon);
            }
        }
    }
}
