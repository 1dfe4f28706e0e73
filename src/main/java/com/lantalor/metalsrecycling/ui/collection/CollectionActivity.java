/*
 * Shows three collection tabs, goods, business and factory, as pages of a ViewPager with a sliding
 * indicator under the tab labels. onCreate tags each label with its page index, then loadData
 * builds the fragments on a background thread. Back on the main thread, setupPager installs the
 * adapter and selects page 0. Tab clicks and swipes both end in selectTab, which reloads the
 * fragment for that index. The edit label toggles edit mode on all three pages through the
 * EditModeListener objects registered with the setters.
 */
package com.lantalor.metalsrecycling.ui.collection;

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

public class CollectionActivity  extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_business)
    public TextView tvBusiness;
    @Bind(R.id.tv_goods)
    public TextView tvGoods;
    @Bind(R.id.vp_collection)
    public ViewPager vpCollection;
    @Bind(R.id.daily_layout_image)
    public ImageView daily_layout_image;
    @Bind(R.id.layout)
    public RelativeLayout layout;

    @Bind(R.id.tv_edit)
    public TextView  tv_edit = null;


    @Bind(R.id.tv_factory)
    public TextView tv_factory = null;

    /**
     * Index order fixes the tabs: 0 goods, 1 business, 2 factory, matching the label tags and the
     * selectTab cases.
     */
    private Fragment[] fragments = new Fragment[3];

    private FragmentTabAdapter pagerAdapter = null;

    private int screenWidth;
    /**
     * True means the next edit click turns edit mode on; the flag flips after each click.
     */
    private boolean editing=true;


    /**
     * 为商品，厂商，企业提供接口，实现可编辑化
     */
    private EditModeListener goodsEditable;
    private EditModeListener businessEditable;
    private EditModeListener factoryEditable;

    public void setGoodsEditable(EditModeListener goodsEditable){
        this.goodsEditable=goodsEditable;
    }
    public void setBusinessEditable(EditModeListener businessEditable){
        this.businessEditable=businessEditable;
    }
    public void setFactoryEditable(EditModeListener factoryEditable) {
        this.factoryEditable = factoryEditable;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setHeaderTitle(getString(R.string.mine_collection));
       tv_edit.setText("编辑");
       // The tags hold page indices that onPageSelected compares with the selected position.
       tvGoods.setTag(0);
       tvBusiness.setTag(1);
       tv_factory.setTag(2);
        loadData();
    }

    /**
     * The loading dialog stays up until the fragments exist, and setupPager runs only while
     * vpCollection is still bound.
     */
    private void loadData() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this, R.string.common_loading);
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                createFragments();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (vpCollection != null) {
                    setupPager();
                }
            }

        }.execute();
    }

    private void setupPager() {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        vpCollection.setAdapter(pagerAdapter);
        // With three pages, a limit of 4 keeps every page in memory once it has been created.
        vpCollection.setOffscreenPageLimit(4);

        vpCollection.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        vpCollection.setPageMarginDrawable(new ColorDrawable(Color.parseColor("#CCCCCC")));


        tvGoods.setTextColor(getResources().getColor(R.color.home_foot_textF));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;

        RelativeLayout.LayoutParams lycattr = (RelativeLayout.LayoutParams) daily_layout_image.getLayoutParams();
        // The indicator spans one third of the screen, the width of one tab; e.g. a screen 1080 px
        // wide gives 360 px.
        lycattr.width = screenWidth / 3;//像素点
        daily_layout_image.setLayoutParams(lycattr);
        vpCollection.setOnPageChangeListener(this);
        vpCollection.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimensional_paddtop));
        daily_layout_image.setVisibility(View.VISIBLE);

        // Refreshes the goods page to match the goods label highlighted above.
        selectTab(0);

    }


    private void createFragments() {

        fragments[0] = new CollectionGoodsFragment();
        fragments[1] = new CollectionBusinessFragment();
        fragments[2] = new FactoryFragment();
    }


    /**
     * Needs the fragments array filled by createFragments; an index outside 0 to 2 does nothing.
     */
    public void selectTab( int index) {

        switch (index) {
            case 0:
                CollectionGoodsFragment  collectionGoodsFragment= (CollectionGoodsFragment) fragments[index];
                collectionGoodsFragment.refresh();

                break;

            case 1:
                CollectionBusinessFragment  businessFragment=    (CollectionBusinessFragment) fragments[index];
                businessFragment.refresh();

                break;
            case 2:
                FactoryFragment  factoryFragment=   (FactoryFragment) fragments[index];
                factoryFragment.reload();
                break;
        }
    }

    @OnClick({ R.id.tv_goods, R.id.tv_business,R.id.tv_factory,R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_goods:
                // Each tab click clears all label colors, highlights its own label, moves the
                // pager and refreshes that page.
                resetTabColors();
                tvGoods.setTextColor(getResources().getColor(R.color.home_foot_textF));
                vpCollection.setCurrentItem(0);//内容展示
                selectTab(0);
                break;
            case R.id.tv_business:
                resetTabColors();
                tvBusiness.setTextColor(getResources().getColor(R.color.home_foot_textF));
                vpCollection.setCurrentItem(1);
                selectTab(1);

                break;
            case R.id.tv_factory:
                resetTabColors();
                tv_factory.setTextColor(getResources().getColor(R.color.home_foot_textF));
                vpCollection.setCurrentItem(2);
                selectTab(2);
                break;

            case R.id.tv_edit:
                // All three EditModeListeners must be set before this click, because each is
                // called without a null check.
                if (editing) {
                    businessEditable.setEditMode(true);
                    factoryEditable.setEditMode(true);
                    goodsEditable.setEditMode(true);
                    tv_edit.setText("完成");
                } else {
                    tv_edit.setText("编辑");
                    businessEditable.setEditMode(false);
                    factoryEditable.setEditMode(false);
                    goodsEditable.setEditMode(false);

                }
                editing=!editing;
                break;

        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The left padding slides the indicator with the swipe: position times indicator width
        // plus the fraction scrolled; e.g. at position 1, offset 0.5 and width 360 px the padding
        // is 540 px.
        int tabDistinction = position;
        layout.setPadding((int) (tabDistinction * getIndicatorWidth() + getIndicatorWidth() * positionOffset),
                0, 0, 0);
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the selected page back to its label through the tags set in onCreate.
        if (position == ((Integer) tvGoods.getTag()).intValue()) {
            resetTabColors();
            tvGoods.setTextColor(getResources().getColor(R.color.home_foot_textF));
            selectTab( 0);
        } else if (position == ((Integer) tvBusiness.getTag()).intValue()) {
            resetTabColors();
            tvBusiness.setTextColor(getResources().getColor(R.color.home_foot_textF));
            selectTab(1);
        } else if (position == ((Integer) tv_factory.getTag()).intValue()) {
            resetTabColors();
            tv_factory.setTextColor(getResources().getColor(R.color.home_foot_textF));
            selectTab(2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void resetTabColors() {
        tvBusiness.setTextColor(getResources().getColor(R.color.btn_transparent));
        tvGoods.setTextColor(getResources().getColor(R.color.btn_transparent));
        tv_factory.setTextColor(getResources().getColor(R.color.btn_transparent));
    }


    /**
     * Reads the laid-out width, which is 0 until the image has been measured and laid out.
     */
    private int getIndicatorWidth() {
        return daily_layout_image.getWidth();
    }
}
