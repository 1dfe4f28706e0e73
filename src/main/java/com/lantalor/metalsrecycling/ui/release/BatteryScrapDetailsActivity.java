/*
 * Shows a read-only view of one battery disposal order and lets the user change its state.
 * onCreate reads orderId from the launching Intent and fetches the details with
 * ShopApi.getHandleDetail on an AsyncTask. fillDetails copies quantity, payment mode, retrieval
 * date, two yes/no flags and the state into disabled views. Both buttons call updateOrderState
 * with orderId, modify "2" and status "3" or "4". On success the activity returns result code 100
 * with extra type=2 and finishes.
 */
package com.lantalor.metalsrecycling.ui.release;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.nowmodel.BatteryReleaseModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;

public class BatteryScrapDetailsActivity extends BaseActivity {

    @Bind(R.id.et_statu)
    public EditText et_statu;

    @Bind(R.id.et_stock_number)
    public EditText et_stock_number;

    @Bind(R.id.et_settlement_ways)
    public EditText et_settlement_ways;

    @Bind(R.id.et_recovery_time)
    public EditText et_recovery_time;

    @Bind(R.id.check_old_for_new_yes)
    public CheckBox check_old_for_new_yes;

    @Bind(R.id.check_old_for_new_no)
    public CheckBox check_old_for_new_no;

    @Bind(R.id.check_apply_car_yes)
    public CheckBox check_apply_car_yes;

    @Bind(R.id.check_apply_car_no)
    public CheckBox check_apply_car_no;

    @Bind(R.id.layout_footer)
    public View layout_footer;

    /**
     * Set once in onCreate and used by the detail request and by both state updates.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_handle_details);
        setHeaderTitle("电池处理详情");
        // The "orderId" extra must be a String or absent, because of the cast. If it is absent,
        // orderId is null and is passed on to the requests as is.
        orderId = (String) getIntent().getSerializableExtra("orderId");
        loadBatteryDetails();
    }
    
    private void loadBatteryDetails() {
        final LoadingDialog dialog = LoadingDialog.show(this,
                R.string.common_loading);
        new AsyncTask<Void, Void, BatteryReleaseModel>() {
            @Override
            protected BatteryReleaseModel doInBackground(Void... params) {
                return requestDetail(params);
            }

            protected void onPostExecute(BatteryReleaseModel result) {
                handleDetail(result);
            }

            /** 发起请求，获取电池处理详情 */
            protected BatteryReleaseModel requestDetail(Void... params) {
                return ShopApi.getHandleDetail(orderId);
            }

            /** 详情数据填充至view */
            protected void handleDetail(BatteryReleaseModel result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // et_stock_number works as a check that the views are still bound. If it is null,
                // only the dialog is dismissed.
                if (null != BatteryScrapDetailsActivity.this.et_stock_number) {
                    if (null != result) {
                         fillDetails(result);
                    }else{
                        ToastUtil.showShort("暂无数据");
                    }
                }
            }
        }.execute();
    }

    @OnClick({R.id.contact_server, R.id.tv_apply_recovery})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.contact_server:
                // Both buttons send the same modify value, "2", and differ only in the target
                // status, "3" or "4".
                updateOrderState(orderId, "2", "3");
                break;
            case R.id.tv_apply_recovery:
                updateOrderState(orderId, "2", "4");
                break;
        }
    }
    
    /**
     * 修改我的申请状态
     * 
     * @param id 申请id
     * @param modify 修改参数
     * @param status 修改后的状态
     */
    public void updateOrderState(final String id, final String modify, final String status) {
        // Built from the string resource, unlike the detail load, which passes the resource id.
        final LoadingDialog dialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading), false, null);
         
        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return requestUpdate(params);
            }

            protected void onPostExecute(BaseModel result) {
                handleUpdate(result);
            }
            
            /** 请求修改申请状态 */
            protected BaseModel requestUpdate(Void... params) {
                return ApiClient.operateMyRelease(id, modify, status);
            }
            
            /** 处理修改结果 */
            protected void handleUpdate(BaseModel result) {
            	Log.i("test", "test - " + (result == null));
            	
            	if (dialog != null) {
                	dialog.cancel();
                }
            	
                if (null != result) {
                    result.isAgain();
                }
                if (null != result) {
                    // On success, result code 100 with type 2 tells the caller that the state
                    // changed, and finish closes the screen.
                    if (result.isSuccess()) {
                        ToastUtil.showShort("修改成功");
                        Intent it = new Intent();
                        it.putExtra("type", 2);
                        BatteryScrapDetailsActivity.this.setResult(100, it);
                        finish();
                    } else {
                        // A failed update shows the server's errorMsg. A null result shows a
                        // generic failure toast.
                        ToastUtil.showShort(result.errorMsg);
                    }
                } else {
                    ToastUtil.showShort("修改失败");
                }

            }
        }.execute();

    }
    
    
    /**
     * Every view is made non-editable. Text fields are set only for non-empty values, so a null or
     * empty value keeps whatever text the layout had.
     */
    private void fillDetails(BatteryReleaseModel detailsModel){
        et_stock_number.setEnabled(false);
        String qu = detailsModel.getQuantity();
        if(null != qu && qu.length() > 0){
            et_stock_number.setText(qu);
        }
        et_settlement_ways.setEnabled(false);
        String payment = detailsModel.getPaymentMode();
        if(null != payment && payment.length() > 0){
            et_settlement_ways.setText(payment);
        }
        et_recovery_time.setEnabled(false);
        String retrieveDate = detailsModel.getRetrieveDate();
        if(null != retrieveDate && retrieveDate.length() > 0){
            et_recovery_time.setText(retrieveDate);
        }
        String change = detailsModel.getChange();
        boolean check;
        // The string "0" means no, and any other value means yes. For example, "1" checks the yes
        // box and unchecks the no box.
        if(change.equals("0")){
            check = false;
        }else{
            check = true;
        }
        check_old_for_new_yes.setChecked(check);
        check_old_for_new_no.setChecked(!check);

        // Unclickable checkboxes keep the yes/no pair display-only.
        check_old_for_new_yes.setClickable(false);
        check_old_for_new_no.setClickable(false);

        // The trailer value drives the apply-car pair with the same "0" rule, and it reuses the
        // check variable.
        String carrier = detailsModel.getTrailer();
        if(carrier.equals("0")){
            check = false;
        }else{
            check = true;
        }
        check_apply_car_yes.setChecked(check);
        check_apply_car_no.setChecked(!check);
        check_apply_car_yes.setClickable(false);
        check_apply_car_no.setClickable(false);
        
        et_statu.setEnabled(false);
        String retrieveState = detailsModel.getRetrieveState();
        // retrieveState must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. States 0 to 3 each map to a label, and any other value leaves
        // et_statu's text unchanged.
        int rtState = Integer.valueOf(retrieveState);
        if(rtState == 0){
            et_statu.setText("待受理");
        }else if(rtState == 1){
            et_statu.setText("已受理");
        }else if(rtState == 2){
            et_statu.setText("不受理");
        }else if(rtState == 3){
            et_statu.setText("失效");
        }
    }
}
