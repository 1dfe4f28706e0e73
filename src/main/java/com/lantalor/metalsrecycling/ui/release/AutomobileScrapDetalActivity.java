/*
 * Shows one scrap-vehicle order as a read-only form and lets the user send one status operation on
 * it. onCreate reads the order id from the intent, and loadDetail fetches the order on a
 * background thread. On the main thread, bindDetail then copies the fields into the views and
 * disables editing. A contact_server click calls submitEdit, which posts the operation and, on
 * success, returns a result to the caller and closes the screen. orderId is shared between the
 * load and the submit.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.api.nowmodel.CarScrapDeatil;
import com.lantalor.metalsrecycling.api.nowmodel.ParseCarScrapDeatilModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车报废
 */
public class AutomobileScrapDetalActivity extends BaseActivity {

    /**
     * Bound fields are public because the binder in this package assigns them directly.
     * ButterKnife does not allow private bound fields.
     */
    @Bind(R.id.check_unit_car)
    public CheckBox check_unit_car;
    @Bind(R.id.check_private_car)
    public CheckBox check_private_car;
    @Bind(R.id.check_travel_card)
    public CheckBox check_travel_card;
    @Bind(R.id.check_register_card)
    public CheckBox check_register_card;
    @Bind(R.id.check_business_license)
    public CheckBox check_business_license;

    @Bind(R.id.iv_icon_one)
    public ImageView iv_icon_one;
    @Bind(R.id.iv_icon_two)
    public ImageView iv_icon_two;
    @Bind(R.id.iv_icon_three)
    public ImageView iv_icon_three;

    @Bind(R.id.et_car_owner_tel)
    public EditText et_car_owner_tel;

    /**
     * The field is named tv_ but bound to the et_estimate_price id, and it is only used for
     * display.
     */
    @Bind(R.id.et_estimate_price)
    public TextView tv_estimate_price;

    @Bind(R.id.et_scap_car_brand)
    public EditText et_scap_car_brand;

    @Bind(R.id.et_scap_car_weight)
    public EditText et_scap_car_weight;

    @Bind(R.id.et_remark)
    public TextView et_remark;

    @Bind(R.id.contact_server)
    public TextView contact_server;

    @Bind(R.id.iv_customer_search_clear_one)
    public ImageView iv_customer_search_clear_one;

    @Bind(R.id.iv_customer_search_clear_two)
    public ImageView iv_customer_search_clear_two;

    @Bind(R.id.iv_customer_search_clear_three)
    public ImageView iv_customer_search_clear_three;
    @Bind(R.id.tv_scrap)
    public TextView tv_scrap;

    @Bind(R.id.tv_statu)
    public TextView tv_statu;

    @Bind(R.id.tv_edit_weight)
    public TextView tv_edit_weight;

    @Bind(R.id.layout_footer)
    public View layout_footer;

    @Bind(R.id.check_accident_card)
    public CheckBox check_accident_card;

    @Bind(R.id.ed_car_type)
    public TextView ed_car_type;

    @Bind(R.id.et_carnumber)
    public TextView et_carnumber;

    /**
     * Bound to the et_select_data id. bindDetail writes the check date into it.
     */
    @Bind(R.id.et_select_data)
    public TextView tv_select_data;

    @Bind(R.id.et_address)
    public TextView et_address;


    @Bind(R.id.et_car_barand_number)
    public TextView et_car_barand_number;

    /**
     * Set once in onCreate and read by both loadDetail and submitEdit. It is null if the intent
     * carried no orderId extra.
     */
    private String orderId;//报废订单id

    private BrandModel brandModel;
    private String selectedBrand = null;

    private int selectedIndex = 0;
    /**
     * Filled by bindDetail from the response. It stays null until the detail arrives or when the
     * response has no pictures.
     */
    private List<String> abandonedPics = null;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.scap_car_scrap_detal);
        setHeaderTitle("\u6c7d\u8f66\u62a5\u5e9f\u8be6\u60c5");
        // getSerializableExtra returns null when the extra is absent, and casting null to String
        // does not throw.
        orderId = (String) getIntent().getSerializableExtra("orderId");
        // Must run after orderId is assigned, because the background request reads that field.
        loadDetail();
    }

    /**
     * Only two of the listed ids have cases. Clicks on the others fall through the switch with no
     * effect.
     */
    @OnClick({R.id.check_unit_car, R.id.check_private_car, R.id.iv_icon_one, R.id.iv_icon_two, R.id.iv_icon_three, R.id.contact_server, R.id.tv_scrap, R.id.image_scap_car_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_scap_car_brand:// 选择品牌
                Logger.log("test", "\u9009\u62e9\u54c1\u724c");
                // 13 is the request code passed to the brand selector. onActivityResult below only
                // delegates to super.
                ActivityNavigator.openBrandSelector(this, 13);
                break;
            case R.id.contact_server:
                // Passes the current order with state "1" and kind "3" to the release operation
                // request.
                submitEdit(orderId, "1", "3");
                break;

        }
    }

    /**
     * Shows a loading dialog, then runs the network request in doInBackground. The result is
     * applied in onPostExecute, which runs on the main thread, so touching views there is allowed.
     */
    private void loadDetail() {
        final LoadingDialog dialog = LoadingDialog.show(this, R.string.common_loading);
        new AsyncTask<Void, Void, ParseCarScrapDeatilModel>() {
            @Override
            protected ParseCarScrapDeatilModel doInBackground(Void... params) {
                return requestDetail();
            }

            @Override
            protected void onPostExecute(ParseCarScrapDeatilModel model) {
                applyDetail(model);
            }

            protected ParseCarScrapDeatilModel requestDetail() {
                return ShopApi.getCarDetail(orderId);
            }

            protected void applyDetail(ParseCarScrapDeatilModel model) {
                // The dialog is dismissed before the view check, so it closes even if the activity
                // was unbound while the request ran.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // the views are gone once the activity has been unbound
                if (check_business_license != null) {
                    // A null model means no data came back, so only a short toast is shown and the
                    // form keeps its layout defaults.
                    if (model != null) {

                        CarScrapDeatil carscrapDetail = model.getData();
                        bindDetail(carscrapDetail);
                    } else {
                        ToastUtil.showShort("\u6682\u65e0\u6570\u636e");
                    }
                }
            }
        }.execute();
    }

    /**
     * Maps the order's string flags onto the checkboxes. Licence and driving card count as present
     * for any value but "0". Ownership "1" selects unit car, and any other value, such as "2",
     * selects private car.
     */
    private void bindDetail(CarScrapDeatil carscrapDetail) {
        //营业执照
        String businessLic = carscrapDetail.getBusinessLic();
        if (businessLic.equals("0")) {
            check_business_license.setChecked(false);
        } else {
            check_business_license.setChecked(true);
        }

        //行车证
        String drivingCard = carscrapDetail.getDrivingCard();
        if (drivingCard.equals("0")) {
            check_travel_card.setChecked(false);
        } else {
            check_travel_card.setChecked(true);
        }

        //所有权
        String ownership = carscrapDetail.getOwnership();
        if (ownership.equals("1")) {
            check_unit_car.setChecked(true);
            check_private_car.setChecked(false);
        } else {
            check_unit_car.setChecked(false);
            check_private_car.setChecked(true);
        }

        //事故车
        String isCard = carscrapDetail.getIsAccidentCar();
        if (isCard.equals("1")) {
            check_accident_card.setChecked(true);
        } else {
            check_accident_card.setChecked(false);
        }

        //登记证
        String register_card = carscrapDetail.getRegistrationCard();
        if (register_card.equals("1")) {
            check_register_card.setChecked(true);
        } else {
            check_register_card.setChecked(false);
        }

        // The price string is shown as given, with no formatting.
        tv_estimate_price.setText(carscrapDetail.getPrice());

        // Integer.valueOf throws NumberFormatException on a non-numeric state. Only 0, 1 and 3 are
        // handled; for any other value, such as 2, the footer visibility and status text stay as
        // they were.
        int stat = Integer.valueOf(carscrapDetail.getRetrieveState());
        if (stat == 0) {
            layout_footer.setVisibility(View.VISIBLE);
            tv_statu.setText("\u5f85\u53d7\u7406");
        } else if (stat == 1) {
            layout_footer.setVisibility(View.GONE);
            tv_statu.setText("\u5df2\u53d7\u7406");
        } else if (stat == 3) {
            layout_footer.setVisibility(View.GONE);
            tv_statu.setText("\u5df2\u5931\u6548");
        }

        //不允许修改
        check_unit_car.setEnabled(false);
        check_private_car.setEnabled(false);
        check_travel_card.setEnabled(false);
        check_register_card.setEnabled(false);
        check_business_license.setEnabled(false);
        check_accident_card.setEnabled(false);

        //联系电话
        et_car_owner_tel.setEnabled(false);
        String tel = carscrapDetail.getTel();
        // Text is only replaced when it is non-empty, so the layout's default text survives a
        // blank value.
        if (tel != null && tel.length() > 0) {
            et_car_owner_tel.setText(tel);
        }

        //品牌
        et_scap_car_brand.setEnabled(false);
        String brand = carscrapDetail.getBrand();
        if (brand != null && brand.length() > 0) {
            et_scap_car_brand.setText(brand);
        }

        //重量
        et_scap_car_weight.setEnabled(false);
        String weight = carscrapDetail.getWeight();
        Logger.log("test", "et_scap_car_weight" + weight);
        // Set without a check. A null weight shows as empty text.
        et_scap_car_weight.setText(weight);

        //图片
        iv_icon_one.setEnabled(false);
        iv_icon_two.setEnabled(false);
        iv_icon_three.setEnabled(false);
        abandonedPics = carscrapDetail.getAbandonedPics();
        Logger.log("test", "select_list " + (abandonedPics == null ? 0 : abandonedPics.size()));

        // The list fixes the order of the slots, so picture i goes to slot i.
        List<ImageView> iv_list = new ArrayList<>();
        iv_list.add(iv_icon_one);
        iv_list.add(iv_icon_two);
        iv_list.add(iv_icon_three);
        if (abandonedPics != null && abandonedPics.size() > 0) {
            // The loop stops at the shorter of the two lists. Five paths fill all three slots and
            // ignore the last two, while one path fills only the first slot.
            for (int i = 0; i < abandonedPics.size() && i < iv_list.size(); i++) {
                // Each stored path is appended to a fixed server base before loading.
                ImageLoaderUtils.displayImageByPath(iv_list.get(i), "http://recycling-server.example:8087/jinshu_cust/" + abandonedPics.get(i));
            }
        }

        //备注
        String note = carscrapDetail.getRemark();
        if (note != null && note.length() > 0) {
            et_remark.setText(note);
        }

        // These five fields are set without null or empty checks, unlike tel, brand and remark
        // above.
        ed_car_type.setText(carscrapDetail.getCarType());
        et_carnumber.setText(carscrapDetail.getModel());
        tv_select_data.setText(carscrapDetail.getCheckDate());
        et_address.setText(carscrapDetail.getAdress());
        et_car_barand_number.setText(carscrapDetail.getCarNumber());
    }

    /**
     * The parameters are final so the anonymous task can read them. The dialog is shown before the
     * task starts and closed in its result handler.
     */
    public void submitEdit(final String id, final String state, final String kind) {
        final LoadingDialog dialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading), false, null);


        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return requestSubmit();
            }

            @Override
            protected void onPostExecute(BaseModel model) {
                applySubmitResult(model);
            }

            protected BaseModel requestSubmit() {
                return ApiClient.operateMyRelease(id, state, kind);
            }

            protected void applySubmitResult(BaseModel model) {
                // Logs whether the request returned a model at all.
                Log.i("test", "test - " + (model == null));
                if (dialog != null) {
                    // The dialog is cancelled before the result is handled, so it closes on every
                    // branch.
                    dialog.cancel();
                }

                if (model != null) {
                    if (model.isSuccess()) {
                        ToastUtil.showShort("\u4fee\u6539\u6210\u529f");
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        // Result code 100 with extra type=1 tells the calling screen the operation
                        // succeeded, and then this screen closes.
                        setResult(100, intent);
                        finish();

                    } else {

                        // A response that arrived but reports failure shows the server's errorMsg.
                        ToastUtil.showShort(model.errorMsg);
                    }
                } else {

                    // No model at all is reported with a generic failure toast.
                    ToastUtil.showShort("\u4fee\u6539\u5931\u8d25");
                }
            }
        }.execute();


    }

    /**
     * Only delegates to super. No request code, including 13 from the brand selector, is handled
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
    }


}
