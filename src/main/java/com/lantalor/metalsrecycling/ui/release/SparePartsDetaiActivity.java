/*
 * Shows one spare-parts order with its fields locked, and offers two buttons that change its state
 * while it is still published. onCreate reads the order id from the launching intent, locks the
 * edit fields and starts loadDetail. loadDetail's AsyncTask fetches the goods detail and passes a
 * successful result to showDetail, which fills the views. In state 0 the footer's buttons call
 * updateOrderState with a new state; on success the screen returns a result to its caller and
 * closes.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.PicDeatilModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDeatilModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetail;
import com.lantalor.metalsrecycling.api.nowmodel.ParseGoodsDeratilModel;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SparePartsDetaiActivity extends BaseActivity {
    /**
     * These fields must not be private, because the binder in the same package assigns them
     * directly by the ids in header_spare_order_details.
     */
    @Bind(R.id.iv_icon_one)
    public ImageView ivIconOne;
    @Bind(R.id.iv_icon_two)
    public ImageView ivIconTwo;
    @Bind(R.id.txt_title_name)
    public EditText title;
    @Bind(R.id.txt_brand)
    public EditText txtBrand;
    @Bind(R.id.txt_number)
    public EditText txtNumber;
    @Bind(R.id.txt_address)
    public TextView txtAddress;
    @Bind(R.id.iv_icon_three)
    public ImageView ivIconThree;
    @Bind(R.id.et_remark)
    public EditText etRemark;
    @Bind(R.id.tv_distribution_way)
    public TextView tvDistributionWay;
    @Bind(R.id.tv_closing_date)
    public TextView tvClosingDate;
    @Bind(R.id.layout_footer)
    public LinearLayout layout_footer;
    @Bind(R.id.layout_company)
    public View layout_company;

    @Bind(R.id.tv_contact_server)
    public TextView tv_contact_server;
    @Bind(R.id.tv_quoted_price)
    public TextView tv_quoted_price;

    @Bind(R.id.layout_statu)
    public LinearLayout layout_statu;
    @Bind(R.id.tv_statu)
    public TextView tv_statu;

    /**
     * Id of the order on display, taken from the intent extra "orderId" and reused by both footer
     * buttons as the record to update.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header_spare_order_details);
        // The extra is cast to String, so the caller must put a String under "orderId"; any other
        // Serializable type throws ClassCastException here.
        orderId = (String) getIntent().getSerializableExtra("orderId");
        setHeaderTitle(R.string.accessories_details);
        layout_footer.setVisibility(View.GONE);
        layout_company.setVisibility(View.GONE);
        ButterKnife.bind(this);
        // All four editable fields are locked, so the detail is shown view-only.
        setFieldsEnabled(false);
        loadDetail(orderId);
    }

    private void showDetail(GoodsDeatilModel goodsDetail) {
        GoodsDetail detail = goodsDetail.getMain();
        title.setText(detail.getTitle());
        // retrieveState must be a numeric string, because Integer.valueOf throws
        // NumberFormatException on null or on other text.
        int retrieveState = Integer.valueOf(goodsDetail.getMain().getRetrieveState());
        layout_statu.setVisibility(View.VISIBLE);
        // Only state 0 shows the footer buttons; states 3 and 4 only set the status text. Any
        // other value leaves tv_statu as it was, while the status row is still shown. The labels
        // match what the buttons send: the cancel label sends 3 and the completed label sends 4 in
        // OnClick.
        if (retrieveState == 0) {
            //发布中
            layout_footer.setVisibility(View.VISIBLE);
            tv_statu.setText("发布中");
            tv_contact_server.setText("取消发布");
            tv_quoted_price.setText("交易完成");
        } else if (retrieveState == 3) {
            //已取消
            tv_statu.setText("取消发布");
        } else if (retrieveState == 4) {
            //已完成
            tv_statu.setText("交易完成");
        }
        txtBrand.setText(detail.getBrand());
        txtNumber.setText(detail.getQty());
        // Any value other than "1", including null, is shown as self-pickup.
        if ("1".equals(detail.getDeliverymode())) {
            tvDistributionWay.setText("商家配送");
        } else {
            tvDistributionWay.setText("自取");
        }
        tvClosingDate.setText(detail.getValiddate());
        txtAddress.setText(detail.getDeliveryplace());
        // Pictures go into the image views by position: index 0 to ivIconOne, 1 to ivIconTwo and 2
        // to ivIconThree. Further pictures are ignored, and slots without a picture are not
        // touched. Each path is appended to a fixed server base URL, with R.drawable.home_goods as
        // the placeholder.
        if (goodsDetail.getPics() != null && goodsDetail.getPics().size() > 0) {
            for (int i = 0; i < goodsDetail.getPics().size(); i++) {
                if (i == 0) {
                    // Elements of getPics() are cast to PicDeatilModel, so the list must hold only
                    // that type.
                    ImageLoaderUtils.displayImageWithOptions(ivIconOne, "http://server.example:8087/jinshu_cust/" + ((PicDeatilModel) goodsDetail.getPics().get(i)).getPath(), R.drawable.home_goods, new SimpleImageLoadingListener());
                } else if (i == 1) {
                    ImageLoaderUtils.displayImageWithOptions(ivIconTwo, "http://server.example:8087/jinshu_cust/" + ((PicDeatilModel) goodsDetail.getPics().get(i)).getPath(), R.drawable.home_goods, new SimpleImageLoadingListener());
                } else if (i == 2) {
                    ImageLoaderUtils.displayImageWithOptions(ivIconThree, "http://server.example:8087/jinshu_cust/" + ((PicDeatilModel) goodsDetail.getPics().get(i)).getPath(), R.drawable.home_goods, new SimpleImageLoadingListener());
                }
            }
        }
        etRemark.setText(detail.getRemark());
    }


    /**
     * Shows the loading dialog, fetches the detail for orderId on a background thread, then
     * applies it on the main thread in show.
     */
    public void loadDetail(final String orderId) {
        final LoadingDialog dialog = LoadingDialog.show(this, this.getResources().getString(R.string.common_loading), false, null);
        new AsyncTask<Void, Void, ParseGoodsDeratilModel>() {


            @Override
            protected ParseGoodsDeratilModel doInBackground(Void... params) {
                return load(params);
            }

            @Override
            protected void onPostExecute(ParseGoodsDeratilModel result) {
                show(result);
            }

            protected ParseGoodsDeratilModel load(Void... params) {
                // This uses the captured final parameter, not the field, although onCreate passes
                // the same value.
                return ApiClient.loadGoodsDetail(orderId);
            }

            protected void show(ParseGoodsDeratilModel data) {
                Log.i("test", "test - " + (data == null));
                // The dialog is closed before any early return, so it never outlives the request.
                if (dialog != null)
                    dialog.cancel();
                // title is null once the binder has unbound the views, so a result that arrives
                // after that is dropped.
                if (title == null)
                    return;
                if (data != null) {
                    data.isAgain();
                }
                if (data != null) {
                    // A successful response with null data changes nothing, a failure shows the
                    // server's errorMsg, and a null result shows the no-data message.
                    if (data.isSuccess()) {
                        if (data.getData() != null) {
                            showDetail(data.getData());
                        }
                    } else {
                        ToastUtil.showShort(data.errorMsg);
                    }
                } else {
                    ToastUtil.showShort(R.string.no_data);
                }
            }
        }.execute();
    }

    //修改订单状态
    public void updateOrderState(final String id, final String type, final String state) {
        // Sends the new state for id with the given type. On success it reports result code 100,
        // with extra type 0, to the caller and finishes. On failure the screen stays open and only
        // a toast is shown.
        final LoadingDialog dialog = LoadingDialog.show(this, this.getResources().getString(R.string.common_loading), false, null);
        new AsyncTask<Void, Void, BaseModel>() {

            @Override
            protected BaseModel doInBackground(Void... params) {
                return load(params);
            }

            @Override
            protected void onPostExecute(BaseModel result) {
                show(result);
            }

            protected BaseModel load(Void... params) {
                // Both buttons use this same call; only state differs, "3" or "4".
                return ApiClient.operateMyRelease(id, type, state);
            }

            protected void show(BaseModel data) {
                Log.i("test", "test - " + (data == null));
                if (dialog != null)
                    dialog.cancel();
                if (data != null) {
                    data.isAgain();
                }
                if (data != null) {
                    if (data.isSuccess()) {
                        ToastUtil.showShort("修改成功");
                        Intent i = new Intent();
                        i.putExtra("type", 0);
                        // The result is set before finish so that the calling activity receives
                        // it.
                        setResult(100, i);
                        finish();
                    } else {
                        ToastUtil.showShort(data.errorMsg);
                    }
                } else {
                    ToastUtil.showShort("修改失败");
                }
            }
        }.execute();
    }

    /**
     * tv_contact_server sends state 3 and tv_quoted_price sends state 4, both with type "0",
     * matching the 3 and 4 that showDetail renders. The footer holding them is made visible only
     * for state 0.
     */
    @OnClick({R.id.tv_contact_server, R.id.tv_quoted_price})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_server:
                updateOrderState(orderId, "0", "3");
                break;
            case R.id.tv_quoted_price:
                updateOrderState(orderId, "0", "4");
                break;
            default:
                break;
        }

    }

    /**
     * Toggles only the four EditText fields; the text views and images are left as they are.
     */
    public void setFieldsEnabled(boolean enabled) {
        title.setEnabled(enabled);
        txtBrand.setEnabled(enabled);
        txtNumber.setEnabled(enabled);
        etRemark.setEnabled(enabled);
    }
}
