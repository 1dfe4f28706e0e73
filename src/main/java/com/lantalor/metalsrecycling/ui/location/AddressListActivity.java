/*
 * Loads the user's addresses in a background task and shows them through AddressAdapter, which
 * calls back into this screen through the AddressActionListener methods. Choosing a row finishes
 * the screen and returns that address. The default toggle and the delete each run their own
 * background request and then call loadAddresses again. A RESULT_OK from a screen opened for a
 * result also reloads. The adapter holds the shown rows, and each load that succeeds replaces them
 * all.
 */
package com.lantalor.metalsrecycling.ui.location;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.AddressAdapter;
import com.lantalor.metalsrecycling.api.model.AddressModel;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseAddressListModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.DialogUtils;
import com.lantalor.metalsrecycling.utils.dialog.BaseDialog;
import com.lantalor.metalsrecycling.utils.dialog.listener.ConfirmListener;

/**
 * 收货地址: the user's delivery addresses, opened for a result by the order confirmation. A tap on
 * an address returns it (result 100, extra "Address"). Each row can be made the default or
 * deleted, and the button below adds a new address. The list reloads after every change.
 */
public class AddressListActivity extends BaseActivity implements AddressActionListener {

    /**
     * onActivityResult does not compare request codes, so a RESULT_OK from any screen opened for a
     * result reloads the list, not only one from the add screen.
     */
    private static final int REQUEST_ADD_ADDRESS = 1;

    private ListView listView;
    /**
     * This is the single holder of the rows: setItems swaps in the rows of a new load, and the
     * count test after it reads from here.
     */
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        setHeaderTitle("收货地址");
        listView = (ListView) findViewById(R.id.list_address);
        // The adapter opens the edit screen for a result, so it gets this activity as context.
        adapter = new AddressAdapter(this);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        setOnClickById(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openAddressAdd(AddressListActivity.this, REQUEST_ADD_ADDRESS);
            }
        });
        // The first load starts as the screen opens; every later load comes from a change or from
        // a returning screen.
        loadAddresses();
    }

    private void loadAddresses() {
        // The dialog is dismissed in onPostExecute before any other check, so it closes even when
        // the request fails or the screen is finishing.
        final LoadingDialog dialog = LoadingDialog.show(this, R.string.common_loading);
        new AsyncTask<Void, Void, ParseAddressListModel>() {
            @Override
            protected ParseAddressListModel doInBackground(Void... params) {
                return UserApi.loadAddressList();
            }

            @Override
            protected void onPostExecute(ParseAddressListModel result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The request may end after the user has left the screen; returning here keeps the
                // toasts and the adapter update from running on a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // A null result means the request failed. When isAgain() is true, no toast is
                // shown and the rows from the last load stay in place.
                if (result == null) {
                    ToastUtil.showShort("加载数据失败");
                } else if (!result.isAgain()) {
                    adapter.setItems(result.getData());
                    // The count is read after setItems, so an empty answer empties the list and
                    // also shows the hint.
                    if (adapter.getCount() == 0) {
                        ToastUtil.showShort("暂无收货地址");
                    }
                }
            }
        }.execute();
    }

    /**
     * A tap on the row: the address is chosen.
     */
    @Override
    public void onSetDefaultClick(View view, AddressModel model) {
        Intent intent = new Intent();
        // Since putExtra takes the model as an extra, AddressModel must be Serializable or
        // Parcelable. The caller reads it back under the key "Address".
        intent.putExtra("Address", model);
        // The result code is 100, not RESULT_OK, so the caller has to test for 100 to get the
        // address.
        setResult(100, intent);
        finish();
    }

    /**
     * The row's default box: the address becomes the default, or stops being it.
     */
    @Override
    public void onEditClick(View view, final AddressModel model) {
        // An unchecked CheckBox gives "0" and a checked one gives "1"; a tap from any other view
        // also gives "1". The model is changed in place before the save, and the reload afterwards
        // replaces it with the server's copy.
        model.setIsdefault(view instanceof CheckBox && !((CheckBox) view).isChecked() ? "0" : "1");
        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return ApiClient.saveAddress(model);
            }

            @Override
            protected void onPostExecute(BaseModel result) {
                if (result != null && result.isSuccess()) {
                    ToastUtil.showShort("设置成功");
                } else if (result == null || !result.isAgain()) {
                    ToastUtil.showShort("设置失败");
                }
                // The reload runs after success and after failure alike, so a default flag that
                // was changed locally but not saved is replaced by what the server holds.
                loadAddresses();
            }
        }.execute();
    }

    @Override
    public void onDeleteClick(View view, final AddressModel model) {
        DialogUtils.showDeleteAddressDialog(this, new ConfirmListener() {
            @Override
            public void onConfirm(BaseDialog dialog, String editext) {
                // The confirm dialog is closed before the delete request starts. The request runs
                // only on confirm; cancelling leaves the address in place.
                dialog.hideDialog();
                deleteAddress(model);
            }
        });
    }

    private void deleteAddress(final AddressModel model) {
        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return ApiClient.deleteAddress(model);
            }

            @Override
            protected void onPostExecute(BaseModel result) {
                if (result != null && result.isSuccess()) {
                    ToastUtil.showShort("删除成功");
                    // The reload runs only after a delete succeeds; on failure the rows stay as
                    // they were.
                    loadAddresses();
                } else if (result == null || !result.isAgain()) {
                    ToastUtil.showShort("删除失败");
                }
            }
        }.execute();
    }

    /**
     * The add and edit screens answer RESULT_OK after saving.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            loadAddresses();
        }
    }
}
