/*
 * Shows one goods item: onCreate reads the item id from the launching intent and, when the network
 * is up, loadDetail fetches the detail on a background task. showDetail then fills the text views,
 * the collection icons, the company block, the buy footer and a looping picture pager with one dot
 * per picture. The fetched model is kept in goodsDetail, which the handlers for collecting,
 * calling, adding to the cart and buying all read, so they rely on a successful load first.
 * Picture auto-scroll runs through AutoScrollHandler messages: touches and drags pause it, the
 * pager going idle schedules the next page, and page selection keeps the handler's index in step
 * with the pager.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.adapter.LoopPagerAdapter;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.GoodsModel;
import com.lantalor.metalsrecycling.api.model.ShopCarModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetailsModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseGoodsDetailsModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.api.request.OrderApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DensityUtils;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.PriceFormatter;
import com.lantalor.metalsrecycling.utils.TextChecks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class AccessGoodsDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener, ViewTreeObserver.OnPreDrawListener, PriceSortCallback, OnPositionChangedListener, PayTypeListener {

    /**
     * Every Bind field below is filled by the matching view binder and set back to null by its
     * unbind; the background callbacks test one of them for null before they touch any view.
     */
    @Bind(R.id.img_goods)
    public ImageView img_goods = null;      //图片
    @Bind(R.id.tv_name)
    public TextView tv_name = null;         //商品名称
    @Bind(R.id.tv_price)
    public TextView tv_price = null;        //商品价格
    @Bind(R.id.tv_qty)
    public TextView tv_qty = null;          //商品数量
    @Bind(R.id.img_back)
    public ImageView img_back = null;       //返回Logo
    @Bind(R.id.img_shopCar)
    public ImageView img_shopCar = null;    //购物车Logo

    @Bind(R.id.btn_buy)
    public TextView btn_buy;            //购买按钮
    @Bind(R.id.test_tv_bottom)
    public TextView test_tv_bottom;     //事不宜迟，拨打电话，带走物品。

    @Bind(R.id.test_company_name)
    public TextView test_company_name;
    @Bind(R.id.test_tv_right)
    public TextView tv_right;

    @Bind(R.id.test_image)
    public ImageView imageView;

    // 切换内容
    @Bind(R.id.detail_vapager)
    public ViewPager detailVp;
    // 点
    @Bind(R.id.ll_point_group)
    public LinearLayout llPointGroup;

    @Bind(R.id.scrollview)
    public ScrollView scrollview;
    @Bind(R.id.layout_reload)
    public RelativeLayout layout_reload;
    @Bind(R.id.tv_detail_conext)
    public TextView tv_detail_conext;
    @Bind(R.id.tv_detail_source_goods)
    public TextView tv_detail_source;
    @Bind(R.id.iamge_collection)
    public ImageView iamge_collection;

    @Bind(R.id.layout_shop_car)
    public LinearLayout layout_shop_car;            //不合法的商家，无购物车。

    @Bind(R.id.btn_constant)
    public TextView btn_constant;
    @Bind(R.id.image_business_collection)
    public ImageView image_business_collection;
    @Bind(R.id.layout_company_info)
    public RelativeLayout layout_company_info;

    @Bind(R.id.layout_footer)
    public LinearLayout layout_footer;

    private PriceSortCallback callback;
    /**
     * Set to true by the first onPreDraw call and never reset, so the measuring branch there runs
     * only once.
     */
    boolean layoutMeasured = false;
    /**
     * pageViews and dotViews are rebuilt together in showDetail, one image page and one dot per
     * picture path, so index i of one list matches index i of the other; onPageSelected depends on
     * this.
     */
    private ArrayList<View> pageViews;
    private LoopPagerAdapter pagerAdapter;
    private List<View> dotViews;
    /**
     * Assigned only when a load returns success with non-null data, and it stays null otherwise.
     */
    private GoodsDetailsModel goodsDetail;
    private String goodsId;

    /**
     * Created by showSettlementDialog; the settlement TextViews below point into its window and
     * are replaced each time the dialog is built.
     */
    private AlertDialog settlementDialog = null;
    private TextView settlementNum = null;          //结算单数量
    private TextView settlementQty = null;          //结算单库存
    private TextView settlementPrice = null;        //结算单价格
    private TextView settlementName = null;         //结算单名称
    private TextView settlementDelivery = null;     //结算单配货方式。
    private int pageIndex = 0;

    int screenWidth = 0;
    int scrollOffset = 0;
    float scrollSpeed = 0.0f;
    float lastX = 0.0f;
    Paint paint = new Paint();

    /**
     * showDetail overwrites both flags from the server's collection fields, and toggleCollection
     * flips them only after a successful response, using the old value to pick the new icon.
     */
    private boolean goodsCollected = true;
    private boolean companyCollected = true;


    /**
     * The handler is static and reaches the activity only through a weak reference, so scroll
     * messages still queued do not keep a finished activity alive, and once it is gone those
     * messages are ignored.
     */
    private AutoScrollHandler autoScrollHandler = new AutoScrollHandler(new WeakReference<>(this));

    private List<String> picPaths;

    public void setCallback(PriceSortCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acces_detail);

        // The id extra is kept in goodsId so that the reload panel can request the same item
        // again.
        goodsId = this.getIntent().getStringExtra("id");
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();        //获取屏幕于的宽度
        this.setCallback(this);
        // Without network no request is made and only the reload panel shows; tapping it later
        // retries through loadDetail.
        if (isNetworkAvailable()) {

            loadDetail(goodsId);
            scrollview.setVisibility(View.VISIBLE);
            layout_reload.setVisibility(View.GONE);
        } else {
            scrollview.setVisibility(View.GONE);
            layout_reload.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 加载当前商品的详情信息。
     *
     * @param rowkey
     */
    private void loadDetail(final String rowkey) {
        // The loading dialog is shown before the task starts and closed in bindResult whatever the
        // outcome, a null response included.
        final LoadingDialog loadingDialog = LoadingDialog.show(this, R.string.common_loading);
        new AsyncTask<Void, Void, ParseGoodsDetailsModel>() {
            @Override
            protected ParseGoodsDetailsModel doInBackground(Void... params) {
                // Runs off the main thread; a null return is handled in bindResult as a failed
                // load.
                return OrderApi.getOrderDetail(rowkey);
            }

            @Override
            protected void onPostExecute(ParseGoodsDetailsModel resp) {
                bindResult(resp);
            }

            protected void bindResult(ParseGoodsDetailsModel resp) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }

                // tv_detail_source is null once the view binder's unbind has run, so a response
                // arriving after that returns here without touching any view.
                if (tv_detail_source == null) {
                    return;
                }

                boolean again = false;

                if (null != resp) {
                    again = resp.isAgain();
                }
                // Only a success flag together with non-null data shows the content; a failure
                // flag, missing data or a null response all fall back to the reload panel.
                if (resp != null) {
                    if (resp.isSuccess() && resp.getData() != null) {
                        scrollview.setVisibility(View.VISIBLE);
                        layout_reload.setVisibility(View.GONE);
                        // goodsDetail is stored before showDetail runs, so the click handlers have
                        // the model as soon as the content becomes visible.
                        goodsDetail = resp.getData();

                        showDetail(resp.getData());

                    } else {
                        scrollview.setVisibility(View.GONE);
                        layout_reload.setVisibility(View.VISIBLE);
                        ToastUtil.showShort("");
                    }
                } else {
                    scrollview.setVisibility(View.GONE);
                    layout_reload.setVisibility(View.VISIBLE);
                    ToastUtil.showShort("");
                }

            }
        }.execute();
    }

    /**
     * 显示调用的数据信息。
     *
     * @param model
     */
    private void showDetail(GoodsDetailsModel model) {
        // New lists are made on every call, so a reload builds fresh pages and dots instead of
        // appending to the old lists.
        pageViews = new ArrayList<>();
        dotViews = new ArrayList<>();

        if (model != null) {
            tv_name.setText(model.getTitle());
            tv_price.setText(model.getPrice());
            tv_qty.setText(model.getQuantity());
            // 来源
            tv_detail_source.setText(model.getDeliveryPlace());
            //文本内容。
            tv_detail_conext.setText(model.getRemark());


            picPaths = model.getPicPaths();
            // The looping pager holds three pages at a time, so two pictures are shown twice, as
            // loadBannerUrls does for the home banner.
            if (picPaths != null && picPaths.size() == 2) {
                // Copying first keeps the model's own list unchanged; ArrayList.addAll turns its
                // argument into an array before appending, so adding the list to itself turns [a,
                // b] into [a, b, a, b].
                picPaths = new ArrayList<>(picPaths);
                picPaths.addAll(picPaths);
            }

            if (picPaths != null && picPaths.size() > 0) {
                // For each path one ImageView page and one dot are created; touches on a page come
                // back to onTouch, which pauses and resumes the auto-scroll.
                for (int i = 0; i < picPaths.size(); i++) {
                    ImageView pageView = new ImageView(this);
                    ImageLoaderUtils.displayImage(pageView, picPaths.get(i));
                    pageView.setOnTouchListener(this);
                    pageViews.add(pageView);

                    View dotView = new View(this);
                    // The first dot starts white because the starting pager item chosen below maps
                    // to the first picture; all other dots start gray.
                    if (i == 0) {
                        dotView.setBackgroundResource(R.drawable.white_dots);
                    } else {
                        dotView.setBackgroundResource(R.drawable.gray_dots);
                    }
                    // Dots are 8dp squares and every dot after the first gets a 5dp left margin,
                    // so three dots span 8+5+8+5+8 = 34dp.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(8), DensityUtils.dp2px(8));
                    if (i > 0) {
                        params.leftMargin = DensityUtils.dp2px(5);
                    }
                    dotView.setLayoutParams(params);
                    llPointGroup.addView(dotView);
                    dotViews.add(dotView);
                }
            }

        }

        // The adapter and page listener are set even when there are no pictures; only the start
        // item and the auto-scroll are skipped in that case.
        pagerAdapter = new LoopPagerAdapter();
        detailVp.setAdapter(pagerAdapter);
        detailVp.setOnPageChangeListener(this);
        if (pageViews != null && pageViews.size() > 0) {
            // The start item is rounded down to a multiple of the page count so that it maps to
            // the first picture: with 4 pages, 1073741823 % 4 = 3 gives item 1073741820, and
            // 1073741820 % 4 = 0.
            detailVp.setCurrentItem(1073741823 - 1073741823 % pageViews.size());
        }
        pagerAdapter.setListener(this);
        pagerAdapter.setViews(pageViews);

        // A single picture never auto-scrolls; with two or more, MSG_RESUME handled at once
        // schedules the first page turn AUTO_SCROLL_DELAY (5000 ms) later. Two pictures count as
        // four pages after the doubling above.
        if (pageViews != null && pageViews.size() > 1) {
            Logger.debug("test", pageViews.size() + "");
            //只在数量大于一时有自动滚动
            autoScrollHandler.sendEmptyMessageDelayed(AutoScrollHandler.MSG_RESUME, 0);
        }
        //判断商品的收藏
        if (model.getFittingCollection().equals("0")) {
            // A value of "0" means not collected and shows icon_collect1; any other value counts
            // as collected and shows icon_collect2.
            goodsCollected = false;
            iamge_collection.setImageResource(R.drawable.icon_collect1);
        } else {
            goodsCollected = true;
            iamge_collection.setImageResource(R.drawable.icon_collect2);
        }
        //判断公司的收藏。
        if (model.getCompanyTab().equals("0")) {
            // A companyTab of "0" hides the whole company block, and the company collection flag
            // then keeps its previous value.
            layout_company_info.setVisibility(View.GONE);
        } else {
            layout_company_info.setVisibility(View.VISIBLE);
            test_company_name.setText(model.getCompanyName());
            tv_right.setText(model.getSynopsis());
            if (model.getCompanyCollection().equals("0")) {
                companyCollected = false;
                image_business_collection.setImageResource(R.drawable.icon_collect1);
            } else {
                companyCollected = true;
                image_business_collection.setImageResource(R.drawable.icon_collect2);
            }
        }
        //判断是否可购买。
        if (model.getSupperpay().equals("0")) {
            // Only "0" and "1" change the footer; any other supperpay value leaves its visibility
            // as the layout or an earlier load set it.
            layout_footer.setVisibility(View.GONE);
        } else if (model.getSupperpay().equals("1")) {
            layout_footer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These are the same ids the view binder wires to onClick, and each click is dispatched by
     * view id in the switch below.
     */
    @OnClick({R.id.layout_collection, R.id.layout_contact_service, R.id.tv_business_collection,R.id.image_business_collection,R.id.btn_constant, R.id.btn_buy, R.id.img_back, R.id.img_shopCar,R.id.layout_reload})
    public void onClick(View v) {
        switch (v.getId()) {
            // The goods collection, the company text and the company icon share one pattern: no
            // network stops with a toast, a logged-in user toggles, anyone else goes to login.
            // Flag "0" toggles the goods and "1" the company.
            case R.id.layout_collection:      //商品收藏
                if (!isNetworkAvailable()) {
                    ToastUtil.showShort("暂无可用网络");
                    return;
                }
                if (UserPreferences.isAutoLogin()) {
                    toggleCollection(goodsDetail.getRowKey(),"0");
                } else {
                    openLoginAndReturn();
                }
                break;
            case R.id.layout_contact_service:   //联系商家
                // Calling the seller needs a login but no network check; an empty number only
                // shows a toast.
                if (UserPreferences.isAutoLogin()) {
                    if (TextChecks.isNotEmpty(goodsDetail.getMobileTel())) {
                        ActivityNavigator.dialPhone(this, goodsDetail.getMobileTel());
                    } else {
                        ToastUtil.showShort("暂无商家号码");
                    }
                } else {
                    openLoginAndReturn();
                }
                break;
            case R.id.tv_business_collection:   //公司收藏
                if (!isNetworkAvailable()) {
                    ToastUtil.showShort("暂无可用网络");
                    return;
                }
                if (UserPreferences.isAutoLogin()) {
                    toggleCollection(goodsDetail.getRowkeyCompay(),"1");
                } else {
                    openLoginAndReturn();
                }
                break;
            // The company icon behaves exactly like tv_business_collection, so both taps toggle
            // the same company flag.
            case R.id.image_business_collection:
                if (!isNetworkAvailable()) {
                    ToastUtil.showShort("暂无可用网络");
                    return;
                }
                if (UserPreferences.isAutoLogin()) {
                    toggleCollection(goodsDetail.getRowkeyCompay(),"1");
                } else {
                    openLoginAndReturn();
                }
                break;
            case R.id.btn_constant:         //加入购物车
                if (isNetworkAvailable()) {
                    if (UserPreferences.isAutoLogin()) {
                        // Adding to the cart needs the quantity text to parse as an integer above
                        // zero; with zero stock or no network nothing happens and no message is
                        // shown.
                        if (Integer.valueOf(goodsDetail.getQuantity()) > 0) {
                            addToCart();
                        }
                    } else {
                        openLoginAndReturn();
                    }
                }
                break;
            case R.id.btn_buy:                  //购买

                if (!isNetworkAvailable()) {
                    ToastUtil.showShort("暂无可用网络");
                    return;
                }
                if (UserPreferences.isAutoLogin()) {

                    // Buying goes straight to checkout with a one-item list, and the selected
                    // quantity "1" is set on the shared goodsDetail object itself.
                    List<GoodsDetailsModel> models = new ArrayList<>();
                    goodsDetail.setSelectQty("1");
                    models.add(goodsDetail);
                    ActivityNavigator.openCheckout(this, models);
                } else {
                    openLoginAndReturn();
                }
                break;
            case R.id.img_back:             //返回
                onBackClick(v);
                break;
            case R.id.img_shopCar:          //去购物车
                if (isNetworkAvailable()) {
                    if (UserPreferences.isAutoLogin()) {
                        ActivityNavigator.openShopCart(this);
                    } else {
                        openLoginAndReturn();
                    }
                }
                break;
            case R.id.layout_reload:
                // Reload shows the content area before the request is made; bindResult switches
                // back to the reload panel if the load fails.
                if (isNetworkAvailable()) {
                    scrollview.setVisibility(View.VISIBLE);
                    layout_reload.setVisibility(View.GONE);
                    loadDetail(goodsId);
                } else {
                    ToastUtil.showShort("暂无可用网络");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 收藏商品。
     */
    public void toggleCollection(final String rowKey, final String flag) {
        // The network is checked here as well, so a call that does not come through onClick still
        // gets the no-network toast.
        if (!isNetworkAvailable()) {
            ToastUtil.showShort("暂无可用网络");
            return;
        }
        final LoadingDialog loadingDialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));

        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                // flag selects what is collected: "0" for the goods and "1" for the company, as
                // passed in from onClick.
                return ApiClient.saveCollectionItem(rowKey, flag);
            }

            @Override
            protected void onPostExecute(BaseModel baseModel) {
                handleResult(baseModel);
            }

            protected void handleResult(BaseModel resp) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // image_business_collection is null once unbind has run, so a late response stops
                // here after closing the dialog.
                if (null == image_business_collection) {
                    return;
                }
                if (null != resp) {

                    // On success the icon is set from the old flag and then the flag is flipped,
                    // so collected true shows icon_collect1 and becomes false. Success and failure
                    // both show the server's message, and a null response shows a fixed error
                    // string.
                    if (resp.isSuccess()) {
                        if ("0".equals(flag)) {
                            if (goodsCollected) {
                                iamge_collection.setImageResource(R.drawable.icon_collect1);
                            } else {
                                iamge_collection.setImageResource(R.drawable.icon_collect2);
                            }
                            goodsCollected = !goodsCollected;
                        } else {
                            if (companyCollected) {
                                image_business_collection.setImageResource(R.drawable.icon_collect1);
                            } else {
                                image_business_collection.setImageResource(R.drawable.icon_collect2);
                            }
                            companyCollected = !companyCollected;
                        }
                        ToastUtil.showShort(resp.getErrorMsg());
                    } else {
                        ToastUtil.showShort(resp.getErrorMsg());
                    }

                } else {
                    ToastUtil.showShort(R.string.factory_coll_error);
                }
            }
        }.execute();
    }

    //加入购物车
    public void addToCart() {
        if (!isNetworkAvailable()) {
            ToastUtil.showShort("暂无可用网络");
            return;
        }
        final LoadingDialog dialog = LoadingDialog.show(this, getResources().getString(R.string.loadding_car));

        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                // Runs off the main thread and reads goodsDetail there, so it must already hold
                // the loaded item.
                return ApiClient.saveBasketItem(goodsDetail.getRowKey(), "");
            }

            @Override
            protected void onPostExecute(BaseModel baseModel) {
                handleResult(baseModel);
            }


            protected void handleResult(BaseModel resp) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // A null response shows add_shop_car_error; otherwise isSuccess is checked before
                // isHas, so a response with both flags set counts as success.
                if (null != resp) {
                    if (resp.isSuccess()) {
                        ToastUtil.showShort(R.string.add_shop_car_success);
                    } else if (resp.isHas()) {
                        ToastUtil.showShort("");
                    } else {
                        ToastUtil.showShort("");
                    }
                } else {
                    ToastUtil.showShort(R.string.add_shop_car_error);

                }
            }
        }.execute();

    }

    /**
     * 弹出结算对话框。
     */
    public void showSettlementDialog(Context context, GoodsModel model) {

        // The dialog is shown before its window gets the custom layout, so pop_settlent replaces
        // the content the dialog sets up when first shown.
        settlementDialog = new AlertDialog.Builder(context).create();
        settlementDialog.show();
        Window window = settlementDialog.getWindow();
        window.setContentView(R.layout.pop_settlent);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        wl.y = height;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        settlementDialog.onWindowAttributesChanged(wl);
        settlementDialog.setCanceledOnTouchOutside(true);
        TextView tv_reduc = (TextView) window.findViewById(R.id.tv_reduce);           //减
        ImageView img = (ImageView) window.findViewById(R.id.imageView);
        TextView tv_add = (TextView) window.findViewById(R.id.tv_add);               //加
        ImageView img_close = (ImageView) window.findViewById(R.id.img_close);        //关闭
        Button btn_settlent = (Button) window.findViewById(R.id.btn_settlent);

        // These fields are reassigned on each call, so DialogClickListener reads the views of the
        // most recently built dialog.
        settlementNum = (TextView) window.findViewById(R.id.tv_num);
        settlementQty = (TextView) window.findViewById(R.id.tv_qty);
        settlementPrice = (TextView) window.findViewById(R.id.tv_price);
        settlementName = (TextView) window.findViewById(R.id.tv_goods_name);
        settlementDelivery = (TextView) window.findViewById(R.id.tv_distribution_way);

        ImageLoaderUtils.displayImage(img, model.getImageSrc());
        // The amount starts at 1, the lower bound that DialogClickListener keeps.
        settlementNum.setText("1");
        settlementPrice.setText(PriceFormatter.format(model.getPrice()));
        settlementQty.setText(model.getQty() + "");
        settlementName.setText(model.getName());
        settlementDelivery.setText(model.getDistributionWay());

        // Each control gets its own listener instance; they share state only through the
        // activity's settlement fields and goodsDetail.
        tv_reduc.setOnClickListener(new DialogClickListener());
        tv_add.setOnClickListener(new DialogClickListener());
        img_close.setOnClickListener(new DialogClickListener());
        btn_settlent.setOnClickListener(new DialogClickListener());
    }

    /**
     * Handles the settlement dialog controls by id. The amount stays between 1 and goodsDetail's
     * quantity: with a quantity of 3, add goes 1, 2, 3 and then stops, and reduce stops at 1.
     */
    public class DialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_add:           //添加数量
                    Logger.debug("test", "tv_add ");
                    // The current amount is read back from the TextView text, so that text must
                    // stay a plain integer.
                    int num = Integer.valueOf(settlementNum.getText().toString());
                    Logger.debug("test", "tv_add num " + num);
                    if (num < Integer.valueOf(goodsDetail.getQuantity())) {
                        num++;
                        settlementNum.setText("" + num);
                    }
                    break;
                case R.id.tv_reduce:        //减少数量
                    int num1 = Integer.valueOf(settlementNum.getText().toString());
                    if (num1 > 1) {
                        num1--;
                        settlementNum.setText("" + num1);
                    }
                    break;
                case R.id.btn_settlent:     //确认结算
                    ShopCarModel model = new ShopCarModel();
                    // Confirming only dismisses the dialog here, the same as the close icon.
                    settlementDialog.dismiss();
                    break;
                case R.id.img_close:
                    settlementDialog.dismiss();
                    break;
            }

        }
    }

    @Override
    public void onSortChanged() {
        // Closes the settlement dialog if it is showing before the pay dialog opens, so only the
        // pay dialog is left on screen.
        if (settlementDialog.isShowing()) {
            settlementDialog.dismiss();
        }
        PayDialogHelper.showPayDialogForActivity(this);
    }

    @Override
    public void onPayTypeSelected(String trans_type) {
        // Only a non-empty pay type is logged; nothing else is done with it here.
        if (!TextUtils.isEmpty(trans_type)) {
            Logger.debug("test", trans_type);
        }
    }


    @Override
    public boolean onPreDraw() {
        // The measuring branch runs on the first pre-draw only, and the method returns true on
        // every call, so drawing is never cancelled.
        if (!layoutMeasured) {
            //获取Layout完毕后，拿到控件的实时高度和宽度
            layoutMeasured = true;
            int height = imageView.getMeasuredHeight() - test_company_name.getHeight();
            int width = imageView.getMeasuredWidth();
        }
        return layoutMeasured;
    }

    @Override
    public void onPositionChanged(int position) {
        // picPaths here is the list from showDetail, doubled when it held two paths, so position
        // indexes the same list the pager pages were built from.
        ActivityNavigator.openImagePreview(this, picPaths, position, false, 11);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 手指触摸图片时，暂停自动滚动，手指抬起时恢复自动滚动
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Lifting the finger schedules the next page after 5000 ms, the same value as
                // AUTO_SCROLL_DELAY.
                autoScrollHandler.sendEmptyMessageDelayed(AutoScrollHandler.MSG_NEXT_PAGE, 5000L);
                break;
            case MotionEvent.ACTION_DOWN:
                // A pause works because the handler drops any queued page turn before it reaches
                // its switch.
                autoScrollHandler.sendEmptyMessage(AutoScrollHandler.MSG_PAUSE);
                break;
        }
        // Returning false leaves the touch event unconsumed by this listener.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private int lastIndex = 0;

    @Override
    public void onPageSelected(int position) {
        // The raw pager position goes to the handler first, so the next automatic turn continues
        // from the page the user reached rather than from the handler's own count.
        autoScrollHandler.sendMessage(Message.obtain(autoScrollHandler, AutoScrollHandler.MSG_SET_INDEX, position, 0));
        //当滚动到此页时，设置按钮组中位置的按钮可用
        position = position % pageViews.size();
        // The modulo maps the large pager position to a picture index, for example 1073741821 with
        // 4 pages gives 1; the sign fix only matters for a negative position.
        if (position < 0) // 处理向右滚动时的负数问题
        {
            position += pageViews.size();
        }
        // All dots are reset to gray and then the one at the picture index is made white; the loop
        // bound uses pageViews because both lists have the same length.
        for (int i = 0; i < pageViews.size(); i++) {
            dotViews.get(i).setBackgroundResource(R.drawable.gray_dots);
        }

        if (dotViews.size() > position)
            dotViews.get(position).setBackgroundResource(R.drawable.white_dots);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Dragging queues a pause that clears any pending page turn; settling to idle, after a
            // drag or after an automatic turn, schedules the next turn 5000 ms later.
            case ViewPager.SCROLL_STATE_DRAGGING: // 用户拖拽、手动滚动
                autoScrollHandler.sendEmptyMessage(AutoScrollHandler.MSG_PAUSE);
                break;
            case ViewPager.SCROLL_STATE_IDLE: // 静止、滚动完毕
                autoScrollHandler.sendEmptyMessageDelayed(AutoScrollHandler.MSG_NEXT_PAGE, 5000L);
                break;
        }
    }


    /**
     * Drives the picture auto-scroll through the message queue of the thread that created it. Each
     * incoming message first removes any queued MSG_NEXT_PAGE, so MSG_PAUSE cancels a pending
     * turn, MSG_RESUME re-arms it, MSG_SET_INDEX syncs currentIndex with the pager, and
     * MSG_NEXT_PAGE advances one page and re-arms itself.
     */
    private static class AutoScrollHandler extends Handler {
        protected static final int MSG_NEXT_PAGE = 1, MSG_PAUSE = 2, MSG_RESUME = 3, MSG_SET_INDEX = 4;
        /**
         * 自动滚动时间间隔
         */
        protected static final long AUTO_SCROLL_DELAY = 5000;

        private WeakReference<AccessGoodsDetailActivity> activityRef;
        /**
         * Mirrors the pager item through MSG_SET_INDEX; MSG_NEXT_PAGE increments it and moves the
         * pager there, for example from 1073741820 to 1073741821.
         */
        private int currentIndex = 0;

        protected AutoScrollHandler(WeakReference<AccessGoodsDetailActivity> activityRef) {
            this.activityRef = activityRef;
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AccessGoodsDetailActivity activity = activityRef.get();
            // Messages are ignored once the activity has been collected or its pager field has
            // been cleared by unbind.
            if (activity == null || activity.detailVp == null)
                return;

            // The removal happens before the switch for every message type, which is what lets
            // MSG_PAUSE and MSG_SET_INDEX cancel a queued turn.
            if (activity.autoScrollHandler.hasMessages(MSG_NEXT_PAGE)) {
                activity.autoScrollHandler.removeMessages(MSG_NEXT_PAGE);
            }
            switch (msg.what) {
                case MSG_NEXT_PAGE:
                    currentIndex++;
                    activity.detailVp.setCurrentItem(currentIndex);
                    activity.autoScrollHandler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, AUTO_SCROLL_DELAY);
                    break;
                case MSG_PAUSE:
                    break;
                case MSG_RESUME:
                    activity.autoScrollHandler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, AUTO_SCROLL_DELAY);
                    break;
                case MSG_SET_INDEX:
                    currentIndex = msg.arg1;
                    break;
                default:
                    break;
            }
        }
    }
}
