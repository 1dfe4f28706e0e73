/*
 * Shows one parts sale read-only and lets the user submit a status change for it. onCreate sets
 * the layout and calls initData, which reads the orderId extra and loads the details in the
 * background with ShopApi.getPartsShopDetails. On success, bindGoodsDetails fills and disables the
 * text fields and shows the returned pictures in the image views. The two footer buttons call
 * updateOrderStatus with fixed codes through ApiClient.operateMyRelease, and a successful update
 * hands result code 100 with a type extra back to the caller and finishes. orderId is shared by
 * both requests, so initData must read it before either one runs.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetailsModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseGoodsDetailsModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.common.MoneyEditText;
import com.lantalor.metalsrecycling.common.NumberEditText;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 配件出售详情
 */
public class PartsShopDetailsActivity extends BaseActivity {

    /**
     * Read from the intent's orderId extra in initData and used by both the detail load and the
     * status updates.
     */
    private String orderId;

    @Bind(R.id.et_sell_title)
    public EditText et_sell_title;  //商品标题

    @Bind(R.id.et_sell_statu)
    public EditText et_sell_statu;    //出售状态

    @Bind(R.id.et_stock_number)
    public NumberEditText et_stock_number; //库存数量

    @Bind(R.id.et_good_address)
    public EditText et_good_address;   //发货地

    @Bind(R.id.et_sell_price)
    public MoneyEditText et_sell_price;  //出售价格

    @Bind(R.id.iv_icon_one)
    public ImageView iv_icon_one;

    @Bind(R.id.iv_icon_two)
    public ImageView iv_icon_two;

    @Bind(R.id.iv_icon_three)
    public ImageView iv_icon_three;

    @Bind(R.id.et_remark)
    public EditText et_remark;  //备注

    @Bind(R.id.layout_footer)
    public View layout_footer;

    /**
     * Picture paths from the last detail response; each is added to a server base path before it
     * is shown.
     */
    private List<String> picPaths = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_sell_details);
        setHeaderTitle("配件出售详情");


        // Called after setContentView, since bindGoodsDetails writes into views of that layout.
        initData();
    }

    private void initData() {
        Serializable s_orderId = getIntent().getSerializableExtra("orderId");
        // The cast assumes the extra was stored as a String; if the extra is missing, the value is
        // null and is passed on to the API unchanged.
        orderId = (String) s_orderId;

        loadGoodsDetails();

    }

    @OnClick({R.id.tv_apply_recovery, R.id.contact_server})
    public void OnClick(View view) {

        // Both buttons send the same second code, "4", and differ only in the release state: "4"
        // for apply and "3" for contact.
        switch (view.getId()) {
            case R.id.tv_apply_recovery:
                updateOrderStatus(orderId, "4", "4");
                break;
            case R.id.contact_server:
                updateOrderStatus(orderId, "4", "3");
                break;
        }
    }

    /**
     * Submit an operation on this release in the background
     */
    public void updateOrderStatus(final String orderId, final String partsType, final String releaseState) {
        final LoadingDialog loadingDialog = LoadingDialog.show(this,
                getResources().getString(R.string.common_loading),
                false, null);
        new AsyncTask<Void, Void, BaseModel>() {

            protected BaseModel doInBackground(Void... vs) {
                return fetchUpdate(vs);
            }

            protected void onPostExecute(BaseModel result) {
                showUpdateResult(result);
            }

            protected BaseModel fetchUpdate(Void... vs) {
                // Runs off the main thread; the three codes reach the API exactly as given.
                return ApiClient.operateMyRelease(orderId, partsType, releaseState);
            }

            protected void showUpdateResult(BaseModel result) {
                Log.i("test", "test - " + (result == null));
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                if (result != null) {
                    result.isAgain();
                }

                // A null result is reported as a failed change; a non-null result that is not a
                // success shows the server's errorMsg instead.
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtil.showShort("修改成功");
                        Intent intent = new Intent();
                        // The caller gets result code 100 with type 3 in the extras, and then this
                        // screen closes.
                        intent.putExtra("type", 3);
                        PartsShopDetailsActivity.this.setResult(100, intent);
                        finish();
                    } else {
                        ToastUtil.showShort(result.errorMsg);
                    }
                } else {
                    ToastUtil.showShort("修改失败");
                }
            }
        }.execute();

    }

    public void loadGoodsDetails() {

        final LoadingDialog loadingDialog = LoadingDialog.show(this, R.string.common_loading);
        new AsyncTask<Void, Void, ParseGoodsDetailsModel>() {

            protected ParseGoodsDetailsModel doInBackground(Void... vs) {
                return fetchGoodsDetails(vs);
            }

            protected void onPostExecute(ParseGoodsDetailsModel result) {
                handleGoodsDetails(result);
            }

            protected ParseGoodsDetailsModel fetchGoodsDetails(Void... vs) {

                return ShopApi.getPartsShopDetails(orderId);
            }

            protected void handleGoodsDetails(ParseGoodsDetailsModel result) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A null et_sell_title means the views are no longer bound, so the result is
                // ignored.
                if (et_sell_title == null)
                    return;

                if (result != null) {
                    result.isAgain();
                }

                if (result != null) {

                    // A response that is not a success is dropped with no message and leaves the
                    // fields empty; only a null response shows the no-data toast.
                    if (result.isSuccess()) {
                        bindGoodsDetails(result.getData());
                    }

                } else {
                    ToastUtil.showShort("暂无数据");
                }


            }
        }.execute();
    }

    /**
     * 绑定配件详情
     */
    private void bindGoodsDetails(GoodsDetailsModel detailsModel) {

        // Each field is disabled so the details can only be viewed, and it is filled only when the
        // server value is non-empty; otherwise the layout's own text stays.
        et_sell_title.setEnabled(false);  //商品标题
        String title = detailsModel.getTitle();
        if (title != null && title.length() > 0) {
            et_sell_title.setText(title);
        }

        et_sell_statu.setEnabled(false);   //出售状态
        // The state arrives as text and is parsed to an int. Only 0 and 3 get a label, and 3 also
        // hides layout_footer; any other value leaves the status field as the layout set it.
        int state = Integer.valueOf(detailsModel.getRetrieveState());
        if (state == 0) {
            et_sell_statu.setText("发布中");
        } else if (state == 3) {
            layout_footer.setVisibility(View.GONE);
            et_sell_statu.setText("已失效");
        }

        et_good_address.setEnabled(false);   //发货地
        String deliveryPlace = detailsModel.getDeliveryPlace();
        if (deliveryPlace != null && deliveryPlace.length() > 0) {
            et_good_address.setText(deliveryPlace);
        }

        et_stock_number.setEnabled(false);  //库存数量
        String stock_number = detailsModel.getQuantity();
        if (stock_number != null && stock_number.length() > 0) {
            et_stock_number.setText(stock_number);
        }

        et_sell_price.setEnabled(false);  //出售单价
        String unitPrice = detailsModel.getPrice();
        if (unitPrice != null && unitPrice.length() > 0) {
            et_sell_price.setText(unitPrice);
        }

        et_remark.setEnabled(false);   //备注
        String remark = detailsModel.getRemark();
        if (remark != null && remark.length() > 0) {
            et_remark.setText(remark);
        }

        picPaths = detailsModel.getPicPaths();  //图片

        // Pictures are matched to views by position, e.g. two paths fill iv_icon_one and
        // iv_icon_two and leave iv_icon_three untouched.
        List<ImageView> image_list = new ArrayList<ImageView>();
        image_list.add(iv_icon_one);
        image_list.add(iv_icon_two);
        image_list.add(iv_icon_three);

        if (picPaths != null && picPaths.size() > 0) {
            for (int i = 0; i < picPaths.size(); i++) {
                // Each relative path is added to a fixed server base address to form the full
                // image location.
                ImageLoaderUtils.displayImageByPath(image_list.get(i), "http://metals.example:8087/jinshu_cust/" + picPaths.get(i));
            }
        }

    }
}
