/*
 * Collects an application to recycle old batteries: a stock count, a recovery date chosen from a
 * date picker, a settlement method picked from AppConfig.payTypes, and two yes/no checkbox pairs.
 * Every click is routed to onClick, which opens the pickers, keeps each pair of boxes opposite,
 * dials customer service, or starts submission. Submission checks the login state first; then
 * submitApplication validates the fields in a fixed order and hands them to submitRequest.
 * submitRequest calls SellApi.saveBattery on a background task and reports the result on the UI
 * thread, closing the hosting activity on success.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.request.SellApi;
import com.lantalor.metalsrecycling.config.AppConfig;
import com.lantalor.metalsrecycling.common.DateListener;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DateFormatHelper;
import com.lantalor.metalsrecycling.utils.DialogUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BatteryHandleFragment extends BaseFragment {

    @Bind(R.id.layout_old_for_new)
    public View layoutOldForNew;
    @Bind(R.id.check_old_for_new_yes)
    public CheckBox check_old_for_new_yes;
    @Bind(R.id.check_old_for_new_no)
    public CheckBox check_old_for_new_no;
    @Bind(R.id.check_apply_car_yes)
    public CheckBox check_apply_car_yes;
    @Bind(R.id.check_apply_car_no)
    public CheckBox check_apply_car_no;
    @Bind(R.id.et_stock_number)
    public EditText etStockNumber;
    @Bind(R.id.et_recovery_time)
    public EditText etRecoveryTime;
    @Bind(R.id.et_settlement_ways)
    public TextView et_settlement_ways;
    /**
     * Set to the current time on each click of the recovery date field and used only as the
     * picker's starting value.
     */
    private Date initialDate; // init时间

    /**
     * Holds the last date returned by the picker and stays null until one is picked. Submission
     * reads the field's text, not this value.
     */
    private Date selectedDate = null; // 提交选中时间

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView;
        mView = inflater.inflate(R.layout.fragment_battery_handle, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // etRecoveryTime is dereferenced here, so the view fields must already be bound when
        // onViewCreated runs.
        disableRecoveryTimeFocus();
        initData();
    }

    private void initData() {
    }

    private void disableRecoveryTimeFocus() {
        // Without focus the field takes no keyboard input, so its text comes from the date picker
        // that a click opens.
        etRecoveryTime.setFocusable(false);
    }

    @OnClick({R.id.et_settlement_ways, R.id.et_recovery_time, R.id.check_old_for_new_yes, R.id.check_old_for_new_no, R.id.check_apply_car_yes,
            R.id.check_apply_car_no, R.id.contact_server, R.id.tv_apply_recovery})
    public void onClick(View view) {//所有点击事件经过此方法。
        switch (view.getId()) {
            case R.id.et_settlement_ways:
                new AlertDialog.Builder(getActivity())
                        .setTitle("选择单位")//提示框标题
                        .setItems(AppConfig.payTypes,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // which is the index of the tapped row, so the lookup must
                                        // use the same AppConfig.payTypes array that filled the
                                        // list.
                                        String payType = AppConfig.payTypes[which];
                                        et_settlement_ways.setText(payType);
                                    }

                                }).show();//在按键响应事件中显示此对话框
                break;
            case R.id.et_recovery_time:
                // A fresh Date on every click means the picker opens at the current time rather
                // than at a date chosen earlier.
                initialDate = new Date();
                DialogUtils.showDatePickerDialog(getActivity(), initialDate.getTime(), new DateListener() {
                    @Override
                    public void onDateSet(Date date) {
                        selectedDate = date;
                        Logger.log("test", "batteryHandle retrieveDate " + selectedDate);
                        etRecoveryTime.setText(DateFormatHelper.formatDate(date));
                    }
                });
                break;
            case R.id.check_old_for_new_yes:
                // The box has already toggled by the time the click arrives, so the partner is set
                // to the opposite state. Ticking yes unticks no, and unticking yes ticks no. After
                // any click in a pair exactly one box is checked; before the first click, the
                // layout decides.
                boolean isYes = check_old_for_new_yes.isChecked();
                check_old_for_new_no.setChecked(!isYes);
                break;
            case R.id.check_old_for_new_no:
                boolean isNo = check_old_for_new_no.isChecked();
                check_old_for_new_yes.setChecked(!isNo);
                break;
            case R.id.check_apply_car_yes:
                boolean isApply = check_apply_car_yes.isChecked();
                check_apply_car_no.setChecked(!isApply);
                break;
            case R.id.check_apply_car_no:
                boolean isUnApply = check_apply_car_no.isChecked();
                check_apply_car_yes.setChecked(!isUnApply);
                break;
            case R.id.contact_server:
                callCustomerService();
                break;
            case R.id.tv_apply_recovery:
                // A logged-out user never reaches validation or the request; handleNotLoggedIn
                // runs instead.
                if (UserPreferences.isAutoLogin()) {
                    submitApplication();
                } else {
                    handleNotLoggedIn();
                }
                break;
        }
    }

    /**
     * 客服热线
     */
    private void callCustomerService() {
        RequestParams params = new RequestParams("http://metals.example:8087/jinshu_cust/app/voiceService");
        // The reply is parsed as JSON with an integer status and a string data, and only status 1
        // leads to dialing data as a phone number. Errors, cancellation and other statuses give
        // the user no feedback.
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String string) {
                try {
                    JSONObject jsono = new JSONObject(string);
                    int status = jsono.getInt("status");
                    if (1 == status) {
                        ActivityNavigator.dialPhone(getActivity(), jsono.getString("data"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key lands here and is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 申请旧电池回收
     */
    private void submitApplication() {
        String stockNumber = etStockNumber.getText().toString();
        String recoveryTime = etRecoveryTime.getText().toString();
        String payMethod = et_settlement_ways.getText().toString();
        //如果没有输入库存数量跳出，不请求网络
        if (TextUtils.isEmpty(stockNumber)) {
            ToastUtil.showShort("请输入库存数量");
            return;
        }
        int stockCount;
        // Integer.valueOf rejects text such as "2.5", " 5" or a number beyond the int range, and
        // these get the same prompt as an empty field. The parsed count is used only for checks;
        // the original string is what gets sent, so "007" is submitted as typed.
        try {
            stockCount = Integer.valueOf(stockNumber);
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入库存数量");
            return;
        }
        // Zero and negatives stop here: both "0" and "-3" show the must-be-greater-than-zero
        // prompt.
        if (0 >= stockCount) {
            ToastUtil.showShort("库存数量必须大于0");
            return;
        }
        //如果没有选择列表跳出，不请求网络
        if (TextUtils.isEmpty(payMethod)) {
            ToastUtil.showShort("请输入结算方式");
            return;
        }
        // The checks stop at the first failure, so only one prompt appears, in this order: count,
        // settlement method, recovery time.
        if (TextUtils.isEmpty(recoveryTime)) {
            ToastUtil.showShort("请选择回收时间");
            return;
        }
        // Only the yes boxes are read, so an unticked yes sends false whether or not its no box is
        // ticked.
        boolean renewal = check_old_for_new_yes.isChecked();
        boolean transport = check_apply_car_yes.isChecked();
        submitRequest(stockNumber, payMethod, recoveryTime, renewal, transport);
    }

    /**
     * 提交申请
     *
     * @param stockNumber
     * @param payMethod
     * @param recoveryTime
     * @param renewal
     * @param transport
     */
    private void submitRequest(final String stockNumber, final String payMethod, final String recoveryTime
            , final boolean renewal, final boolean transport) {
        // The dialog is shown before the task starts and dismissed in handleResult, so it stays up
        // for the whole request.
        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(), getResources().getString(R.string.common_loading));
        //创建异步任务，提交申请
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                // execute is given a Void array, so this cast holds. SellApi.saveBattery then runs
                // on the background thread.
                return requestBattery((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object user) {
                // onPostExecute runs on the UI thread, where the dialog and toasts can be touched.
                handleResult((BaseModel) user);
            }

            protected BaseModel requestBattery(Void... params) {
                return SellApi.saveBattery(stockNumber, payMethod, recoveryTime, renewal, transport);
            }

            protected void handleResult(BaseModel model) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // The fragment can be detached while the request is in flight. getActivity then
                // returns null, and the result is dropped after the dialog closes.
                if (getActivity() != null) {
                    boolean isAgain = model == null ? false : model.isAgain();
                    // A null model shows the generic failure toast. A non-null model either
                    // reports success and closes the activity, or shows its errorMsg.
                    if (null != model) {
                        if (model.isSuccess()) {
                            ToastUtil.showShort("申请回收成功");
                            getActivity().finish();
                        } else {
                            ToastUtil.showShort(model.errorMsg);
                        }
                    } else {
                        ToastUtil.showShort("提交失败");
                    }
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * 用来判断当前选择的时间是否为过去时间(默认为false)。true表示不为过去时间
     */
    public boolean isNotInPast(Date selectedDate) {
        boolean isDayValid = false;
        try {
            Date currentDate = new Date(); // 当前时间
            Date tempDate = selectedDate;
            // dif is the selected time minus now, in milliseconds. A date one minute ahead gives
            // 60000 and true; one minute behind gives -60000 and false; exactly now counts as not
            // past. A null date throws inside the try, is caught, and the method returns false.
            long dif = tempDate.getTime() - currentDate.getTime();
            if (dif < 0) { // dif 小于0 表示是过去时间 ，不可选
                isDayValid = false;//为过去时间
            } else {
                isDayValid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDayValid;
    }
}
