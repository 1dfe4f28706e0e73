/*
 * Collects receiver, phone, region and detail into the AddressModel held in address. It then sends
 * that model to ApiClient.saveAddress off the main thread while a loading dialog shows. onCreate
 * either takes the model from the intent for editing or starts a new one. The region label is
 * filled only through onActivityResult. saveAddress reads the form only when the commit button is
 * pressed. The model is changed in place before sending, so after a failed save it still holds the
 * form's values.
 */
package com.lantalor.metalsrecycling.ui.location;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.AddressModel;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

/**
 * 新增/编辑收货地址. Extras: "type" 1 (add) or 2 (edit), and for edit "addressModel". The address is
 * the chosen region ("省 市 区", from SelectAddressActivity) followed by the detail; an edited
 * address keeps its id. After saving it answers RESULT_OK and closes.
 */
public class AddressEditActivity extends BaseActivity {

    /**
     * Request code for the region selector; onActivityResult acts only on this code together with
     * result code 10.
     */
    private static final int REQUEST_REGION = 3;

    private EditText receiverEdit;
    private EditText phoneEdit;
    private TextView regionText;
    private EditText detailEdit;
    private CheckBox defaultCheck;
    private AddressModel address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        receiverEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        regionText = (TextView) findViewById(R.id.tv_address_detail);
        detailEdit = (EditText) findViewById(R.id.edit_address_detail);
        defaultCheck = (CheckBox) findViewById(R.id.check_default);

        // Read for both types; when type is 2 but no model came with the intent, the screen
        // behaves as adding.
        address = (AddressModel) getIntent().getSerializableExtra("addressModel");
        if (getIntent().getIntExtra("type", 1) == 2 && address != null) {
            setHeaderTitle("编辑收货地址");
            // The stored address is one text, so it all goes to the detail field; a newly chosen
            // region is put in front of it.
            receiverEdit.setText(address.getReceiver());
            phoneEdit.setText(address.getPhone());
            detailEdit.setText(address.getAddr());
            // The default flag is stored as text, so any value other than "1" leaves the box
            // unchecked.
            defaultCheck.setChecked("1".equals(address.getIsdefault()));
        } else {
            setHeaderTitle("新增收货地址");
            address = new AddressModel();
        }

        setOnClickById(R.id.tv_address_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openAddressSelector(AddressEditActivity.this, REQUEST_REGION);
            }
        });
        setOnClickById(R.id.btn_commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    private void saveAddress() {
        String receiver = receiverEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String region = regionText.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();
        // Receiver and phone are required; region and detail may each be empty, but not both. Only
        // emptiness is checked, not the phone's format.
        if (receiver.length() == 0 || phone.length() == 0 || (region.length() == 0 && detail.length() == 0)) {
            ToastUtil.showShort("请填写完整的收货信息");
            return;
        }
        address.setReceiver(receiver);
        address.setPhone(phone);
        // Example: region "A B C" and detail "D" give "A B C D"; with no region chosen the detail
        // is stored alone, so an edit keeps its old text unchanged.
        address.setAddr(region.length() == 0 ? detail : region + " " + detail);
        address.setIsdefault(defaultCheck.isChecked() ? "1" : "0");

        final LoadingDialog dialog = LoadingDialog.show(this, R.string.common_loading);
        // The request runs on a background thread. onPostExecute runs on the main thread, where
        // the dialog is closed and the screen may finish.
        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return ApiClient.saveAddress(address);
            }

            @Override
            protected void onPostExecute(BaseModel result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only a success closes the screen with RESULT_OK. A failed result whose isAgain
                // is true gets no failure toast here.
                if (result != null && result.isSuccess()) {
                    ToastUtil.showShort("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (result == null || !result.isAgain()) {
                    ToastUtil.showShort("保存失败");
                }
            }
        }.execute();
    }

    /**
     * SelectAddressActivity answers 10 with the region text in "address".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection or any other result code leaves the region text as it was.
        if (requestCode == REQUEST_REGION && resultCode == 10 && data != null) {
            regionText.setText(data.getStringExtra("address"));
        }
    }
}
