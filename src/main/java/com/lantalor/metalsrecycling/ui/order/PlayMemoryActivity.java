/*
 * Shows an order's id and amount taken from the launching intent, lets the user pick one of two
 * payment options, and submits the order id with the chosen type code to ShopApi.pay2. Tapping an
 * option shows its checkmark, hides the other one and recolors the pay button. The pay button only
 * submits while a checkmark is shown. The outcome arrives later as a String event on EventBus,
 * which the activity listens to from onCreate until onDestroy. On result "0" it shows a loading
 * dialog for about a second and then closes.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.PriceFormatter;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayMemoryActivity extends BaseActivity implements View.OnClickListener {

    private ImageView img_back;
    private TextView tv_header;
    private TextView tv_payMoney_order;
    private TextView tv_payMoney_money;
    private LinearLayout ll_payMoney_ali;
    private LinearLayout ll_payMoney_wx;
    private Button bt_payMoney_pay;
    private ImageView iv_payMoney_ali;
    private ImageView iv_payMoney_wx;

    private String totalMemory;
    private String orderId;
    /**
     * Stays empty until an option is tapped, then holds "1" or "2", which is passed to pay2
     * unchanged.
     */
    private String payType = "";
    /**
     * Nothing in this class assigns a value here, so the amount text is just the formatted number.
     */
    private String moneyPrefix = "";

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_playmemory);
        // The extras must be loaded and the views bound before showOrderAmount reads totalMemory
        // and writes to the views.
        loadIntentExtras();
        bindViews();
        showOrderAmount();
        registerListeners();
    }

    private void showOrderAmount() {
        // The BigDecimal constructor throws if the extra is missing (NullPointerException) or is
        // not a decimal string (NumberFormatException), so callers must pass a numeric string such
        // as "12.50".
        tv_payMoney_money.setText(moneyPrefix + PriceFormatter.format(new BigDecimal(totalMemory)));
        tv_payMoney_order.setText(orderId);
    }

    private void loadIntentExtras() {
        totalMemory = getIntent().getStringExtra("totalMemory");
        orderId = getIntent().getStringExtra("orderId");
    }

    private void registerListeners() {
        // This is paired with unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        ll_payMoney_wx.setOnClickListener(this);
        ll_payMoney_ali.setOnClickListener(this);
        bt_payMoney_pay.setOnClickListener(this);
    }

    private void bindViews() {
        tv_header = (TextView) findViewById(R.id.tv_header);
        tv_header.setText("");
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_payMoney_order = (TextView) findViewById(R.id.tv_payMoney_order);
        tv_payMoney_money = (TextView) findViewById(R.id.tv_payMoney_money);
        ll_payMoney_ali = (LinearLayout) findViewById(R.id.ll_payMoney_ali);
        ll_payMoney_wx = (LinearLayout) findViewById(R.id.ll_payMoney_wx);
        bt_payMoney_pay = (Button) findViewById(R.id.bt_payMoney_pay);
        iv_payMoney_ali = (ImageView) findViewById(R.id.iv_payMoney_ali);
        iv_payMoney_wx = (ImageView) findViewById(R.id.iv_payMoney_wx);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_payMoney_ali:
                // Only one checkmark is visible at a time. INVISIBLE keeps the space in the
                // layout, so the row does not shift.
                iv_payMoney_wx.setVisibility(View.INVISIBLE);
                iv_payMoney_ali.setVisibility(View.VISIBLE);
                payType = "1";
                updatePayButton();
                break;
            case R.id.ll_payMoney_wx:
                iv_payMoney_wx.setVisibility(View.VISIBLE);
                iv_payMoney_ali.setVisibility(View.INVISIBLE);
                payType = "2";
                updatePayButton();
                break;
            case R.id.bt_payMoney_pay:
                // updatePayButton refreshes the button background and also reports whether an
                // option is chosen. With no checkmark shown, the button stays grey and a toast is
                // shown instead of paying.
                if (updatePayButton())
                    ShopApi.pay2(orderId, payType, PlayMemoryActivity.this);
                else
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private boolean updatePayButton() {
        boolean enable;
        // isShown is true only when the view and all of its ancestors are visible and attached to
        // a window.
        if ((iv_payMoney_ali.isShown() || iv_payMoney_wx.isShown())) {
            enable = true;
            bt_payMoney_pay.setBackgroundResource(R.drawable.shape_bt_red);
        } else {
            enable = false;
            bt_payMoney_pay.setBackgroundResource(R.drawable.shape_bt_hui);
        }
        return enable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With the default thread mode, EventBus runs this on the thread that posted the event. The
     * dialog and toast calls below therefore rely on the post coming from the main thread.
     */
    @Subscribe
    public void onPayResult(String intent) {
        if (this != null) {
            if (intent.equals("0")) {
                final LoadingDialog loadingDialog = LoadingDialog.show(this,
                        getResources().getString(R.string.common_loading));
                // The background sleep keeps the loading dialog on screen for about 1000 ms.
                // onPostExecute then runs back on the main thread.
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }

                        return null;
                    }

                    protected void onPostExecute(Void ret) {
                        super.onPostExecute(ret);
                        // The dialog may already be gone, for example if the user dismissed it, so
                        // it is cancelled only while it is still showing.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        ToastUtil.showShort("");
                        // Closes the payment screen after result "0".
                        finish();
                    }
                }.execute();
            } else if (intent.equals("-2")) {
                // Any result other than "0", "-2" or "-1" falls through all branches and is
                // ignored.
                ToastUtil.showShort("您取消了支付");
            } else if (intent.equals("-1")) {
                ToastUtil.showShort("");
            }
        }
    }
}
