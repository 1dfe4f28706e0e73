/*
 * Drives the home screen: a pull-to-refresh list of buy requests whose header holds an
 * auto-sliding image banner with dot indicators, a vertical ticker of the same requests, category
 * shortcuts and a search bar that fades as the list scrolls. After the view exists, initViews
 * wires the header and listeners, then loadHomeData fetches the first 20 requests and the banner
 * URLs on a background task and fills the list, ticker and banner on the main thread. The city
 * label comes from saved preferences, or from a location request when none is stored. Scroll
 * callbacks record the header's offset in dp, which updateHeaderAlpha turns into the bar's
 * transparency, colors and icons. Auto-sliding runs through SlideHandler, which the pager, touch
 * and page-selection callbacks pause, resume and resynchronize by posting messages.
 */
package com.lantalor.metalsrecycling.ui.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.adapter.AskBuyBannerAdapter;
import com.lantalor.metalsrecycling.adapter.AddBuyGoodsAdapter2;
import com.lantalor.metalsrecycling.adapter.LoopPagerAdapter;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.api.model.AskBuy;
import com.lantalor.metalsrecycling.api.nowmodel.ParseBuyGoodsList;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.home.view.ColorUtil;
import com.lantalor.metalsrecycling.ui.home.view.SmoothListView;
import com.lantalor.metalsrecycling.ui.home.view.VerticalBannerView;
import com.lantalor.metalsrecycling.ui.location.service.LocationService;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.DensityUtils;
import com.lantalor.metalsrecycling.utils.DateFormatHelper;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomesFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, SmoothListView.RefreshListener {
    /**
     * Indicator dots, one per banner image at the same index; onPageSelected whitens the one for
     * the current page and grays the rest.
     */
    private List<View> dotViews;
    private LocationService locationHelper;
    private AskBuyBannerAdapter bannerAdapter;
    private LinearLayout pointGroup;
    /**
     * Ticker entries built from the fetched goods list; null until a load returns at least one
     * item.
     */
    private List<AskBuy> askBuys;
    View headerView;

    private View rootView;
    private SmoothListView listView;
    /**
     * Top of the header in dp relative to the list's top: zero at rest, negative once scrolled up,
     * positive when the header is pulled down below the top.
     */
    private int scrollOffset;
    private VerticalBannerView verticalBanner;
    private LoopPagerAdapter bannerPagerAdapter;
    private ArrayList<View> bannerViews;
    private final int colorThreshold = 30; //headerview 渐变透明的顶部滑动偏移量阀值
    private RelativeLayout wasteLayout = null; //废金属分类
    private RelativeLayout partsLayout = null; //汽修配件分类
    private RelativeLayout factoryLayout = null; //拆解工厂分类
    private RelativeLayout goodsLayout = null; //求购分类
    private ImageView locationIcon = null; //定位ICON
    private TextView cityText = null; //城市
    private ImageView msgIcon = null; //消息ICON
    private TextView moreAccessText = null; //快速查看更多求购
    private RelativeLayout searchLayout = null; //搜索框
    public AddBuyGoodsAdapter2 goodsAdapter = null;
    public LinearLayout searchBar = null;
    /**
     * False while the list is dragged or flung; onScroll recomputes the offset then, or while
     * scrollOffset is not negative.
     */
    private boolean scrollIdle = true;
    /**
     * Header height in dp; keeps this default until the first scroll measures the real header.
     */
    private int headerHeight = 200;
    private ViewPager bannerPager = null; //广告图pager
    private int screenWidth = 0;
    private TextView newMessageText = null; //新的消息
    private View topView = null; //阴影View
    /**
     * Subtracted from half the header height in updateHeaderAlpha, so the bar turns fully opaque
     * before half the header has scrolled away.
     */
    private int alphaOffset = 65;
    /**
     * Holds the fragment only weakly; every slide, pause and resume of the image banner is a
     * message to it.
     */
    private SlideHandler messageHandler = new SlideHandler(new WeakReference<>(this));

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        // Read here, before initViews runs, because initViews sizes the banner pager from this
        // width.
        screenWidth = getScreenWidth();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: the load result and the city lookup both write into the views
        // it finds.
        initViews();
        //加载数据
        loadHomeData();
        Logger.debug("test", "lm address " + UserPreferences.getCity());
        // A stored city is shown directly; only when none is stored (null or empty) is a location
        // fix requested.
        if(UserPreferences.getCity() != null && UserPreferences.getCity().length() > 0) {
            cityText.setText(UserPreferences.getCity());
        } else {
            requestLocation();
        }
        Logger.debug("test", "lm address " + UserPreferences.getCity());
    }

    /**
     * 获取位置
     */
    private void requestLocation() {
        //定位服务初始化
        locationHelper = new LocationService();
        // The callback stores province and city only when each is non-empty, but sets the label to
        // whatever city the fix reports, even an empty one.
        locationHelper.initialize(getActivity(), new LocationService.LocationCallback() {
            @Override
            public void onLocation(String addrStr, BDLocation location) {
                Logger.debug("test", "onBaiduAddrStr " + location.getCity());
                if (location.getProvince() != null && location.getProvince().length() > 0) {
                    UserPreferences.saveProvince(location.getProvince());
                }
                if (location.getCity() != null && location.getCity().length() > 0) {
                    UserPreferences.saveCity(location.getCity());
                }
                cityText.setText(location.getCity());
            }
        }, 0);
        // Until the first fix arrives the label shows the stored city, which is null or empty here
        // because this method runs only when none was saved.
        cityText.setText(UserPreferences.getCity());
        locationHelper.startLocation();
    }

    private void initViews() {
        bannerViews = new ArrayList<View>();
        dotViews = new ArrayList<View>();
        listView = (SmoothListView) rootView.findViewById(R.id.listView);
        searchBar = (LinearLayout) rootView.findViewById(R.id.layout_sercher);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.layout_seacher_view);
        locationIcon = (ImageView) rootView.findViewById(R.id.img_locaion);
        cityText = (TextView) rootView.findViewById(R.id.tv_city);
        msgIcon = (ImageView) rootView.findViewById(R.id.img_msg);
        topView = rootView.findViewById(R.id.homt_view);
        locationIcon.setOnClickListener(this);
        msgIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        // mutate gives this view its own copy of the background drawable, so setting its alpha to
        // 180 of 255 does not change other views using that resource.
        searchLayout.getBackground().mutate().setAlpha(180);
        //头部广告图
        headerView = View.inflate(getActivity(), R.layout.activity_main_banner, null);
        wasteLayout = (RelativeLayout) headerView.findViewById(R.id.layout_waste);
        partsLayout = (RelativeLayout) headerView.findViewById(R.id.layout_parts);
        factoryLayout = (RelativeLayout) headerView.findViewById(R.id.layout_factory);
        goodsLayout = (RelativeLayout) headerView.findViewById(R.id.layout_goods);
        moreAccessText = (TextView) headerView.findViewById(R.id.tv_more_access);
        newMessageText = (TextView) headerView.findViewById(R.id.tv_new_message);
        bannerPager = (ViewPager) headerView.findViewById(R.id.viewpager_banner);
        verticalBanner = (VerticalBannerView) headerView.findViewById(R.id.vertica_banner);
        pointGroup = (LinearLayout) headerView.findViewById(R.id.ll_point_group);
        ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
        // The banner keeps a 2:1 ratio at full screen width, for example 1080 by 540 pixels.
        params.height = screenWidth / 2;
        params.width = screenWidth;
        bannerPager.setLayoutParams(params);
        // Added as a non-selectable header, so taps on it do not reach onItemClick.
        listView.addHeaderView(headerView, null, false);
        wasteLayout.setOnClickListener(this);
        partsLayout.setOnClickListener(this);
        factoryLayout.setOnClickListener(this);
        goodsLayout.setOnClickListener(this);
        moreAccessText.setOnClickListener(this);
        newMessageText.setOnClickListener(this);
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openLocationCity(getActivity());
            }
        });
        locationIcon.setImageResource(R.drawable.home_location);
        msgIcon.setImageResource(R.drawable.home_msg);
        goodsAdapter = new AddBuyGoodsAdapter2(getActivity());
        listView.setAdapter(goodsAdapter);
        // Pull-to-refresh calls onRefresh; load-more is switched off here, and onLoadMore has no
        // body.
        listView.setRefreshEnable(true);
        listView.setLoadMoreEnable(false);
        listView.setSmoothListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new SmoothListView.ScrollListener() {
            @Override
            public void onSmoothScroll(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                scrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Offsets are recomputed while the list moves, and also while idle if the header
                // sits at or below the top, so a header left pulled down still updates the bar.
                if (!scrollIdle || scrollOffset >= 0) {
                    // 获取第一个view
                    if (headerView == null) {
                        // Fallback lookup of the header among the visible children; headerView is
                        // set in initViews, so this runs only if that field is null.
                        headerView = listView.getChildAt(1 - firstVisibleItem);
                    }
                    if (headerView != null) {
                        // Converted to dp so the thresholds in updateHeaderAlpha (30, 60 and
                        // alphaOffset) mean the same distance on every screen density.
                        scrollOffset = DensityUtils.pxToDp(getActivity(), headerView.getTop());
                        headerHeight = DensityUtils.pxToDp(getActivity(), headerView.getHeight());
                    }
                    updateHeaderAlpha();
                }
            }
        });
        bannerAdapter = new AskBuyBannerAdapter(new ArrayList<AskBuy>(), getActivity());
        verticalBanner.setAdapter(bannerAdapter);
        // Fills the ticker with askBuys, which is null until a load has succeeded; loaded data
        // arrives later through updateBannerAds.
        bannerAdapter.setItems(askBuys);
        verticalBanner.start();
    }

    /**
     * Reattaches the adapter and restarts the ticker so it cycles the new list; an adapter is
     * created here only if none exists yet.
     */
    private void updateBannerAds(List<AskBuy> askBuys) {
        if (bannerAdapter == null) {
            bannerAdapter = new AskBuyBannerAdapter(askBuys, getActivity());
        }
        verticalBanner.setAdapter(bannerAdapter);
        bannerAdapter.setItems(askBuys);
        verticalBanner.start();
    }

    /**
     * 改变透明度
     */
    private void updateHeaderAlpha() {
        // A positive offset means the header is pulled down: the bar fades linearly over 60 dp,
        // e.g. 30 dp gives alpha 0.5 and 60 dp or more hides it.
        if (scrollOffset > 0) {
            float alpha = 1 - (scrollOffset * 1f) / 60;
            if (alpha < 0) {
                alpha = 0;
            }
            searchBar.setAlpha(alpha);
            return;
        }
        searchBar.getBackground().mutate().setAlpha(50);
        // Upward scroll maps to 0..1 over (headerHeight / 2 - alphaOffset) dp, with integer
        // division on the height; for a 400 dp header the span is 200 - 65 = 135 dp, so scrolling
        // 67 dp gives about 0.5.
        float alpha = (Math.abs(scrollOffset) * 1f) / (headerHeight / 2 - alphaOffset);
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 1) {
            alpha = 1;
        }
        searchBar.setAlpha(1);
        // Fully scrolled: solid white bar, focused icons and the shadow view shown.
        if (alpha >= 1) {
            locationIcon.setImageResource(R.drawable.location_foues);
            msgIcon.setImageResource(R.drawable.message_focues);
            searchBar.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
            if (Math.abs(scrollOffset) > 0) {
                // Past colorThreshold (30 dp) the icons switch to their focused images and the
                // background blends from transparent toward white by alpha; nearer the top the
                // default icons stay on a faint background of alpha 80.
                if (Math.abs(scrollOffset) >= colorThreshold) {
                    locationIcon.setImageResource(R.drawable.location_foues);
                    msgIcon.setImageResource(R.drawable.message_focues);

                    searchBar.setBackgroundColor(ColorUtil.getGradientColor(getActivity(), alpha, R.color.transparent, R.color.white));
                } else {
                    locationIcon.setImageResource(R.drawable.home_location);
                    msgIcon.setImageResource(R.drawable.home_msg);
                    searchBar.getBackground().mutate().setAlpha(80);
                    searchBar.invalidate();
                }

            } else {
                searchBar.getBackground().mutate().setAlpha(80);
            }

        }

    }

    /**
     * Builds one full-width ImageView and one 8 dp dot per URL, then a fresh adapter and a start
     * message for auto-sliding. With a null or empty list nothing is added or cleared, so earlier
     * images stay in bannerViews while the dot row is emptied.
     */
    private void setupBanner(List<String> bannerUrls) {
        pointGroup.removeAllViews();
        Log.d("李明看看点数量", "" + dotViews.size());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(8), DensityUtils.dpToPx(8));
        params.leftMargin = DensityUtils.dpToPx(5);
        if (bannerUrls != null && bannerUrls.size() > 0) {
            if (bannerViews != null && bannerViews.size() > 0) {
                bannerViews.clear();
                dotViews.clear();
            }
            for (int i = 0; i < bannerUrls.size(); i++) {
                ImageView iv = new ImageView(getActivity());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoaderUtils.displayImage(iv, bannerUrls.get(i));
                // Touches on each image pause and resume auto-sliding through onTouch.
                iv.setOnTouchListener(this);
                bannerViews.add(iv);
                //点处理
                View dotView = new View(getActivity());
                // Dot 1 starts white; onPageSelected recolors the dots once a page is selected.
                if (i == 1) {
                    dotView.setBackgroundResource(R.drawable.white_dots);
                } else {
                    dotView.setBackgroundResource(R.drawable.gray_dots);
                }
                dotView.setLayoutParams(params);
                pointGroup.addView(dotView);
                dotViews.add(dotView);
            }
        }
        bannerPagerAdapter = new LoopPagerAdapter();
        bannerPagerAdapter.setViews(bannerViews);
        bannerPager.setOnPageChangeListener(this);
        bannerPager.setAdapter(bannerPagerAdapter);
        //无限轮播
        bannerPager.setCurrentItem(bannerViews.size() + 1000);
        // MSG_START with no delay only schedules the first MSG_NEXT, so the first automatic slide
        // comes after SLIDE_DELAY.
        messageHandler.sendEmptyMessageDelayed(SlideHandler.MSG_START, 0);
    }

    /**
     * 加载数据
     */
    private void loadHomeData() {
        // The dialog is shown before the task starts and is dismissed first in showResult on every
        // outcome.
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, ParseBuyGoodsList>() {
            // Written on the background thread in loadInBackground and read in showResult;
            // AsyncTask makes those writes visible to onPostExecute.
            List<String> bannerUrls;

            @Override
            protected ParseBuyGoodsList doInBackground(Void... params) {
                return loadInBackground(params);
            }

            @Override
            protected void onPostExecute(ParseBuyGoodsList result) {
                showResult(result);
            }

            protected ParseBuyGoodsList loadInBackground(Void... params) {
                // Both calls run off the main thread: page 1 of 20 buy requests with empty filter
                // strings, then the banner image URLs.
                ParseBuyGoodsList parseStoreList = ApiClient.loadBuyGoodsSorted(1, 20, "", "");
                bannerUrls = ApiClient.loadBannerUrls();
                return parseStoreList;
            }

            protected void showResult(ParseBuyGoodsList result) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // Skips all UI work if the header was never built or the user has left the screen.
                if (headerView != null && isAdded()) {
                    // The banner is rebuilt even when the goods request failed, since its URLs
                    // come from a separate call.
                    setupBanner(bannerUrls);
                    if (result != null) {
                        if (result.getData() != null) {
                            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                                List<AddBuyGoods> goods = result.getData().getList();
                                goodsAdapter.setItems(goods);
                                // Each goods item becomes one ticker entry with its title,
                                // quantity, valid date, picture and id, in list order.
                                askBuys = new ArrayList<>();
                                for (int i = 0; i < goods.size(); i++) {
                                    AddBuyGoods good = goods.get(i);
                                    askBuys.add(new AskBuy(good.getTitle(), good.getQty(), good.getValidDate(), good.getPicPath(), good.getId()));
                                }
                                updateBannerAds(askBuys);
                            } else {
                                // A null result, missing data and an empty list all clear the list
                                // adapter and leave the ticker as it was.
                                goodsAdapter.setItems(null);
                            }
                        } else {
                            goodsAdapter.setItems(null);
                        }
                    } else {
                        goodsAdapter.setItems(null);
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onRefresh() {
        // Starts two requests: reloadGoodsData reloads goods and banner behind a dialog, while
        // loadRefreshData reloads goods again and ends the pull indicator; both write
        // goodsAdapter, so whichever finishes last sets the list.
        reloadGoodsData();
        loadRefreshData();
    }

    /**
     * 重新加载数据的
     */
    private void reloadGoodsData() {
        // Same fetch as loadHomeData, shown behind a loading dialog while the pull indicator is
        // active.
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, ParseBuyGoodsList>() {
            List<String> bannerUrls;

            @Override
            protected ParseBuyGoodsList doInBackground(Void... params) {
                return loadInBackground(params);
            }

            @Override
            protected void onPostExecute(ParseBuyGoodsList result) {
                showResult(result);
            }

            protected ParseBuyGoodsList loadInBackground(Void... params) {
                ParseBuyGoodsList parseStoreList = ApiClient.loadBuyGoodsSorted(1, 20, "", "");
                bannerUrls = ApiClient.loadBannerUrls();
                return parseStoreList;
            }

            protected void showResult(ParseBuyGoodsList result) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                if (headerView != null && isAdded()) {
                    setupBanner(bannerUrls);
                    if (result != null) {
                        if (result.getData() != null) {
                            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                                List<AddBuyGoods> goods = result.getData().getList();
                                goodsAdapter.setItems(goods);
                                askBuys = new ArrayList<>();
                                for (int i = 0; i < goods.size(); i++) {
                                    AddBuyGoods good = goods.get(i);
                                    askBuys.add(new AskBuy(good.getTitle(), good.getQty(), good.getValidDate(), good.getPicPath(), good.getId()));
                                }
                                // Swaps the ticker's items in place; unlike updateBannerAds, the
                                // ticker is not reattached or restarted.
                                bannerAdapter.setItems(askBuys);
                            } else {
                                goodsAdapter.setItems(null);
                            }
                        } else {
                            goodsAdapter.setItems(null);
                        }
                    } else {
                        goodsAdapter.setItems(null);
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onLoadMore() {

    }


    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Returns the full display width in pixels; needs an attached activity, which onCreateView
        // has.
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Syncs the handler's position with the page just selected by a swipe or a slide, so the
        // next automatic slide continues from there.
        messageHandler.sendMessage(Message.obtain(messageHandler, SlideHandler.MSG_SET_INDEX, arg0, 0));
        // Java's % keeps the dividend's sign, so a negative position gives a negative remainder
        // that adding the size corrects, e.g. -1 % 3 = -1 becomes 2; position 1004 with three
        // images gives dot 2.
        int realPositon = arg0 % bannerViews.size();
        if (realPositon < 0) {
            realPositon = realPositon + bannerViews.size();
        }
        for (int i = 0; i < bannerViews.size(); i++) {
            dotViews.get(i).setBackgroundResource(R.drawable.gray_dots);
        }
        if (dotViews.size() > realPositon) {
            dotViews.get(realPositon).setBackgroundResource(R.drawable.white_dots);
        }
    }

    /**
     * viewpager滑动
     *
     * @param arg0
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
        // 0 and 1 are ViewPager's SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING: dragging pauses
        // sliding, settling is ignored, and idle schedules the next slide 5 s later.
        switch (arg0) {
            case 0:
                //设置继续轮播
                messageHandler.sendEmptyMessageDelayed(SlideHandler.MSG_NEXT, 5000);
                break;
            case 1:
                //暂停轮播
                messageHandler.sendEmptyMessage(SlideHandler.MSG_PAUSE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is resolved through the list's own adapter, which accounts for header rows, so
        // the position needs no offset here.
        AddBuyGoods good = (AddBuyGoods) parent.getItemAtPosition(position);
        ActivityNavigator.openGoodsDetail(getActivity(), good.getId());

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //停止Handler轮播
                messageHandler.sendEmptyMessage(SlideHandler.MSG_PAUSE);
                break;
            case MotionEvent.ACTION_UP:
                //设置开始轮播
                messageHandler.sendEmptyMessageDelayed(SlideHandler.MSG_NEXT, 5000);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so normal touch handling continues after
        // the pause or resume message is posted.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_locaion:
                ActivityNavigator.openLocationCity(getActivity());
                break;
            case R.id.layout_seacher_view:
                ActivityNavigator.openSearch(getActivity(), 0);
                break;
            case R.id.layout_parts: //汽修配件
                ActivityNavigator.openSuperMarket(getActivity());
                break;
            case R.id.layout_waste:
                // Scrap and local buy entries need a logged-in user and send others to goToLogin;
                // the remaining shortcuts open without a check.
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openCarScrap(getActivity());
                } else {
                    goToLogin();
                }
                break;
            case R.id.layout_factory://拆解工厂
                ActivityNavigator.openDemolitionFactoryList(getActivity());
                break;
            case R.id.layout_goods://本地求购
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openScrapList(getActivity());
                } else {
                    goToLogin();
                }
                break;
            case R.id.tv_more_access:
                ActivityNavigator.openAccessList(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with result code 100 refreshes the city label from preferences;
        // other results are ignored.
        if (requestCode == 1001 && resultCode == 100) {
            Logger.debug("test", "刷新数据");
            cityText.setText(UserPreferences.getCity());
        }
    }

    /**
     * 加载刷新数据
     */
    private void loadRefreshData() {
        // Without a network, no request is made and the pull indicator stops at once.
        if (!isNetworkAvailable()) {
            ToastUtil.show("无可用网络");
            listView.stopRefresh();
        } else {
            new AsyncTask<Void, Void, ParseBuyGoodsList>() {
                @Override
                protected ParseBuyGoodsList doInBackground(Void... params) {
                    return loadInBackground(params);
                }

                @Override
                protected void onPostExecute(ParseBuyGoodsList result) {
                    showResult(result);
                }

                protected ParseBuyGoodsList loadInBackground(Void... params) {
                    ParseBuyGoodsList parseStoreList = ApiClient.loadBuyGoodsSorted(1, 20, "", "");
                    return parseStoreList;
                }

                protected void showResult(ParseBuyGoodsList result) {
                    // Skipped if listView is null; an empty or failed result shows a toast and
                    // clears the list.
                    if (listView != null) {
                        if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                            goodsAdapter.setItems(result.getData().getList());
                        } else {
                            ToastUtil.show("暂无数据");
                            goodsAdapter.setItems(null);
                        }
                        // Shows the search bar if it was hidden, then ends the pull indicator and
                        // stamps the refresh time formatted with MINUTE_FORMAT.
                        if (searchBar.getVisibility() != View.VISIBLE) {
                            Logger.debug("展示界面出来");
                            searchBar.setVisibility(View.VISIBLE);
                        }
                        listView.stopRefresh();
                        listView.setRefreshTime(DateFormatHelper.formatDateWith(new Date(), DateFormatHelper.MINUTE_FORMAT).toString());
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker's own cycling; queued slide messages reach the fragment only through a
        // weak reference.
        if (verticalBanner != null) {
            verticalBanner.stop();
        }
    }

    /**
     * 广告图轮播控制
     */
    private static class SlideHandler extends Handler {
        /**
         * Static with only a weak reference to the fragment, so delayed messages do not keep a
         * destroyed fragment in memory; once it is collected, messages are ignored.
         */
        protected static final int MSG_NEXT = 1;
        protected static final int MSG_PAUSE = 2;
        protected static final int MSG_START = 3;
        protected static final int MSG_SET_INDEX = 4;
        protected static final long SLIDE_DELAY = 5000l;
        private WeakReference<HomesFragment> fragmentRef;
        /**
         * Pager position the next MSG_NEXT advances from; overwritten by MSG_SET_INDEX on each
         * page selection.
         */
        private int currentPosition = 0;

        protected SlideHandler(WeakReference<HomesFragment> fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomesFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.bannerPager == null) {
                return;
            }
            // Each handled message first clears pending MSG_NEXT, so afterwards at most the one it
            // schedules remains and slides do not stack up.
            if (fragment.messageHandler.hasMessages(MSG_NEXT)) {
                fragment.messageHandler.removeMessages(MSG_NEXT);
            }
            switch (msg.what) {
                case MSG_NEXT:
                    // Advances one page and reschedules itself, giving a slide every SLIDE_DELAY
                    // (5 s) until a pause or another message clears it.
                    currentPosition++;
                    fragment.bannerPager.setCurrentItem(currentPosition);
                    fragment.messageHandler.sendEmptyMessageDelayed(MSG_NEXT, SLIDE_DELAY);
                    break;
                case MSG_START:
                    fragment.messageHandler.sendEmptyMessageDelayed(MSG_NEXT, SLIDE_DELAY);
                    break;
                case MSG_SET_INDEX:
                    // arg1 carries the selected page from onPageSelected.
                    currentPosition = msg.arg1;
                    break;
            }
        }
    }
}
