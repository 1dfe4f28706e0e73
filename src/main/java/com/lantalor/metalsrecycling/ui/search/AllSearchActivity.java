/*
 * Hosts a three-page search screen, with one result fragment per page in a ViewPager, a tab row
 * and a sliding indicator under it. onCreate reads the search text and starting tab from the
 * intent and calls loadData, whose AsyncTask shows a dialog and, on completion, runs initViews.
 * initViews builds the fragments, pager and tab state, then starts each fragment's first-page load
 * with the keyword. Tab clicks and page swipes keep the highlighted tab and the pager position in
 * step, and onPageScrolled slides the indicator. The search button reruns the first-page load in
 * all three fragments with the typed text.
 */
package com.lantalor.metalsrecycling.ui.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.FragmentTabAdapter;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;

public class AllSearchActivity extends BaseActivity  implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_goods_info)
    public TextView tv_goods_info;
    @Bind(R.id.tv_access)
    public TextView tv_access;
    @Bind(R.id.tv_buines)
    public TextView tv_buines;
    @Bind(R.id.layout)
    public RelativeLayout layout;
    @Bind(R.id.daily_layout_image)
    public ImageView daily_layout_image;
    @Bind(R.id.vp_business)
    public ViewPager vpBusiness;
    @Bind(R.id.et_search)
    public EditText et_search = null;
    @Bind(R.id.tv_search)
    public TextView tv_search = null;
    private int screenWidth;
    private FragmentTabAdapter pagerAdapter = null;
    /**
     * Pager pages in order: GoodsFragment at 0, AccessFragment at 1, BuinessFragment at 2;
     * initViews and onClick cast by these indices, so the order must match.
     */
    private Fragment[] fragments = new Fragment[3];

    private String keyword = "";
    /**
     * Starting tab index from the intent, 0 when absent; selectTab highlights nothing for values
     * outside 0 to 2.
     */
    private int searchType=0;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        // May be null when the extra is missing; initViews tests it with TextUtils.isEmpty, which
        // accepts null.
        keyword=getIntent().getStringExtra("search");
        searchType =getIntent().getIntExtra("searchType", 0);

        setHeaderTitle(getString(R.string.mine_merchant));
        loadData();
    }

    private void loadData() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this, R.string.common_loading);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return loadInBackground(voids);
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                onLoaded(aVoid);
            }
            // The background step returns null, so the task only shows the dialog and defers
            // initViews to onPostExecute on the UI thread.
            protected Void loadInBackground(Void... voids) {
                return null;
            }
            protected void onLoaded(Void data) {
                super.onPostExecute(data);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Skips setup if the bound views have been cleared, as unbind does, before the
                // task finished.
                if (tv_goods_info != null) {
                    initViews();
                }

            }
        }.execute();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        if (!TextUtils.isEmpty(keyword)){
            et_search.setText(keyword);
            et_search.setSelection(keyword.length());//将光标移至文字末尾
        }

        // Tags hold each tab's pager position, which onPageSelected compares against the selected
        // page.
        tv_goods_info.setTag(0);
        tv_access.setTag(1);
        tv_buines.setTag(2);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        RelativeLayout.LayoutParams para;
        para = (RelativeLayout.LayoutParams) daily_layout_image.getLayoutParams();
        // The indicator is one third of the screen width, e.g. 360 px on a 1080 px wide display.
        para.width = screenWidth / 3;
        daily_layout_image.setLayoutParams(para);
        daily_layout_image.setVisibility(View.VISIBLE);

        vpBusiness.setOnPageChangeListener(this);
        vpBusiness.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));

        initFragments();
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        vpBusiness.setAdapter(pagerAdapter);
        // A limit of 4 exceeds the three pages, so every fragment stays alive while swiping and
        // keeps its loaded list.
        vpBusiness.setOffscreenPageLimit(4);
        vpBusiness.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        vpBusiness.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#CCCCCC")));
        // Called after setAdapter so the pager has pages to move to.
        selectTab(searchType);
        //货源
        GoodsFragment fragment1 = (GoodsFragment) fragments[0];
        // Each fragment starts loading at once; AccessFragment and BuinessFragment skip list
        // updates while their list view is not bound.
        fragment1.loadFirstPage(keyword);
        AccessFragment fragment2 = (AccessFragment) fragments[1];
        fragment2.loadFirstPage(keyword);

        //商家
        BuinessFragment fragment3 = (BuinessFragment) fragments[2];
        fragment3.loadFirstPage(keyword);
    }

    private void initFragments() {
        fragments[0] = new GoodsFragment();
        fragments[1] = new AccessFragment();
        fragments[2] = new BuinessFragment();
    }

    @OnClick({R.id.layout_goods_info, R.id.layout_access_manage, R.id.layout_buines,R.id.tv_search})
    public void onClick(View v) {
        // A tab click resets all colours, highlights the chosen tab and moves the pager, which
        // also fires onPageSelected.
        switch (v.getId()) {
            case R.id.layout_goods_info:
                resetTabColors();
                tv_goods_info.setTextColor(getResources().getColor(R.color.home_foot_textF));
                vpBusiness.setCurrentItem(0);
                break;
            case R.id.layout_access_manage:
                resetTabColors();
                tv_access.setTextColor(getResources().getColor(R.color.home_foot_textF));
                vpBusiness.setCurrentItem(1);
                break;
            case R.id.layout_buines:
                resetTabColors();
                tv_buines.setTextColor(getResources().getColor(R.color.home_foot_textF));
                vpBusiness.setCurrentItem(2);
                break;
            case R.id.tv_search://搜索
                // This local shadows the keyword field, so the field keeps the intent's value;
                // AccessFragment and BuinessFragment store the new text themselves once their
                // results arrive. An empty box still searches, with an empty string.
                String keyword=et_search.getText().toString().trim();
                GoodsFragment fragment1 = (GoodsFragment) fragments[0];
                fragment1.loadFirstPage(keyword);
                AccessFragment fragment2 = (AccessFragment) fragments[1];
                fragment2.loadFirstPage(keyword);

                //商家
                BuinessFragment fragment3 = (BuinessFragment) fragments[2];
                fragment3.loadFirstPage(keyword);
                break;

        }
    }

    /**
     * Indicator width in pixels; 0 until the view has been laid out.
     */
    private final int getLayoutWidth() {
        return daily_layout_image.getWidth();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Left padding follows the scroll as width times (position + offset), e.g. width 360,
        // position 1, offset 0.5 gives 540 px, so the indicator slides with the page.
        layout.setPadding((int) (getLayoutWidth() * position + getLayoutWidth() * positionOffset), 0, 0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        if (position == (int) tv_goods_info.getTag()) {
            resetTabColors();
            tv_goods_info.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (position == (int) tv_access.getTag()) {
            resetTabColors();
            tv_access.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (position == (int) tv_buines.getTag()) {
            resetTabColors();
            tv_buines.setTextColor(getResources().getColor(R.color.home_foot_textF));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only called during setup, so it highlights the chosen tab without resetting the others
     * first.
     */
    private void selectTab(int index) {
        vpBusiness.setCurrentItem(index);
        if (index == 0) {
            tv_goods_info.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (index == 1) {
            tv_access.setTextColor(getResources().getColor(R.color.home_foot_textF));
        } else if (index == 2) {
            tv_buines.setTextColor(getResources().getColor(R.color.home_foot_textF));
        }
    }

    /**
     * 重置page tab的高亮色
     */
    private void resetTabColors() {
        tv_goods_info.setTextColor(getResources().getColor(R.color.btn_transparent));
        tv_access.setTextColor(getResources().getColor(R.color.btn_transparent));
        tv_buines.setTextColor(getResources().getColor(R.color.btn_transparent));
    }
}
