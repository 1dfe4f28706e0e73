/*
 * Shows one order. onCreate reads the orderId extra, and loadOrderDetail fetches the order on a
 * background thread. showOrderDetail then fills the inflated list header and footer and the goods
 * list. The order type string decides the footer: "0" offers payment, "2" offers receipt
 * confirmation, and any other type hides it. The loaded model and its service number are kept in
 * fields that OnClick reads, so both buttons depend on a finished load.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.GoodsOrderDetailAdapter;
import com.lantalor.metalsrecycling.api.model.MyOrderDetailsModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.PriceFormatter;

import java.math.BigDecimal;

/**
 * * 功能描述：单个订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Created anew in each showOrderDetail call and then attached to the list.
     */
    public GoodsOrderDetailAdapter goodsAdapter = null;
    @Bind(R.id.lv_refresh)
    public ListView lv_orderDetail;
    @Bind(R.id.btn_constant)
    public TextView btn_constant;
    @Bind(R.id.btn_buy)
    public TextView btn_buy;
    @Bind(R.id.layout_footer)
    public LinearLayout layout_footer;

    /**
     * Null if the launching intent carried no orderId extra; it is passed unchanged to the detail
     * request.
     */
    private String orderId;
    /**
     * Set only in showOrderDetail from the loaded order.
     */
    private String serviceNumber;
    /**
     * Null until a load succeeds; OnClick checks it before using the buy button.
     */
    private MyOrderDetailsModel orderModel;
    /**
     * These text views live inside the header and footer rows inflated in showOrderDetail, not in
     * the activity layout, so they are looked up there.
     */
    public TextView payMoneyDetailView;
    public TextView distributionWayView;
    public TextView payMoneyView;
    public TextView userNameView;
    public TextView userTelView;
    public TextView addressView;
    public TextView storeNameView;
    public TextView storeCountryView;
    public TextView storeCityView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setHeaderTitle(R.string.order_detail);
        orderId = getIntent().getStringExtra("orderId");
        loadOrderDetail(orderId);
    }

    @OnClick({R.id.btn_constant, R.id.btn_buy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_constant:
                // Only a number longer than one character is dialed; anything shorter shows a
                // no-contact toast instead.
                if (serviceNumber.length() > 1) {
                    try {
                        ActivityNavigator.dialPhone(this, serviceNumber);
                    } catch (Exception e) {
                        // A failed dial is logged and the user is told by a toast.
                        e.printStackTrace();
                        ToastUtil.showShort("无法拨打电话");
                    }

                } else {
                    ToastUtil.showShort("暂无商家联系方式");
                }
                break;
            case R.id.btn_buy:
                // Nothing happens before the order has loaded, and types other than "0" and "2"
                // ignore the click.
                if (orderModel != null) {
                    String type = orderModel.getOrderType();
                    if ("0".equals(type)) {
                        // Hands the amount and contract number to the payment screen and closes
                        // this one.
                        ActivityNavigator.openPlayMemory(this, orderModel.getPayMoney(), orderModel.getContractNO());
                        this.finish();
                    } else if ("2".equals(type)) {
                        confirmReceipt();
                    }
                }
                break;
        }
    }


    /**
     * 接口，确认收货
     */
    private void confirmReceipt() {
        final LoadingDialog dialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                // The order is identified by its contract number here, not by orderId.
                return ShopApi.receiveOrder(orderModel.getContractNO());
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only a result of 1 counts as success. Any other value just dismisses the dialog
                // and leaves the screen open with no message.
                if (result == 1) {
                    ToastUtil.showShort("确认收货成功");
                    OrderDetailActivity.this.finish();
                }
            }
        }.execute();
    }

    /**
     * 接口，加载订单详情
     */
    private void loadOrderDetail(final String orderId) {
        // Without a network, no request is made and nothing is filled in.
        if (!isNetworkAvailable()) {
            ToastUtil.showShort("无可用网络");
            return;
        }
        final LoadingDialog dialog = LoadingDialog.show(this,
                getResources().getString(R.string.common_loading));

        new AsyncTask<Void, Void, MyOrderDetailsModel>() {

            @Override
            protected MyOrderDetailsModel doInBackground(Void... params) {
                return ApiClient.loadOrderDetails(orderId);
            }

            @Override
            protected void onPostExecute(MyOrderDetailsModel result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // layout_footer is null after unbind, so a result arriving after the views were
                // released is dropped. A null result leaves the screen unfilled.
                if (layout_footer != null) {
                    if (result != null)
                        showOrderDetail(result);
                }
            }

        }.execute();
    }

    /**
     * 显示订单详情
     */
    private void showOrderDetail(MyOrderDetailsModel model) {
        // Stored first so that OnClick can act on this order.
        orderModel = model;
        String type = model.getOrderType();
        serviceNumber = model.getServiceNumber();
        // Shown here, then hidden again below for types other than "0" and "2".
        layout_footer.setVisibility(View.VISIBLE);
        goodsAdapter = new GoodsOrderDetailAdapter(this);
        View headView = getLayoutInflater().inflate(R.layout.item_order_deatil_head, null);
        View footView = getLayoutInflater().inflate(R.layout.item_order_deatil_foot, null);

        //初始化
        payMoneyDetailView = (TextView)footView.findViewById(R.id.tv_orderDetail_payMoney);
        distributionWayView = (TextView)footView.findViewById(R.id.tv_distribution_way);
        payMoneyView = (TextView)footView.findViewById(R.id.tv_pay_money);
        userNameView = (TextView)headView.findViewById(R.id.tv_user_name);
        userTelView = (TextView)headView.findViewById(R.id.tv_user_tel);
        addressView = (TextView)headView.findViewById(R.id.tv_address);
        storeNameView = (TextView)headView.findViewById(R.id.tv_store_name);
        storeCountryView = (TextView)headView.findViewById(R.id.tv_store_country);
        storeCityView = (TextView)headView.findViewById(R.id.tv_store_city);

        //赋值
        userNameView.setText(model.getUserName());
        userTelView.setText(model.getUserTel());
        addressView.setText(model.getAddress());
        storeNameView.setText(model.getCompanyName());
        storeCountryView.setText(model.getCompanyCountry());
        storeCityView.setText(model.getCompanyCity());
        distributionWayView.setText(model.getDistributionWas());
        // The money string goes through BigDecimal before formatting, so it must be a decimal
        // number; a value such as "12.5" is formatted by PriceFormatter and put after the
        // order_money text. A non-numeric string makes the BigDecimal constructor throw.
        payMoneyView.setText(getString(R.string.order_money)+ PriceFormatter.format(new BigDecimal(model.getPayMoney())));

        // Header and footer are added before setAdapter, which older Android versions require for
        // ListView.
        lv_orderDetail.addHeaderView(headView);
        lv_orderDetail.addFooterView(footView);
        lv_orderDetail.setAdapter(goodsAdapter);
        goodsAdapter.setItems(model.getGoodsModelList());
        goodsAdapter.notifyDataSetChanged();
        // Type "0" is unpaid, so the button offers payment. Type "2" offers receipt confirmation.
        // Every other type hides the button row and labels the total as paid.
        if ("0".equals(type)) {
            btn_buy.setText("立刻支付");
            payMoneyDetailView.setText("待付款");
        } else if ("2".equals(type)) {
            btn_buy.setText("确认收货");
            payMoneyDetailView.setText("实付款");
        } else {
            layout_footer.setVisibility(View.GONE);
            payMoneyDetailView.setText("实付款");
        }
    }
}
