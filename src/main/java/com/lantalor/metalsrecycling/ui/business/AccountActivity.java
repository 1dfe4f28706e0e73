/*
 * Lists a company's employee accounts and lets the user add or delete them. onCreate reads
 * companyId and rowkey from the intent extras. The add button opens registration with that rowkey.
 * A long press asks for confirmation, then posts Employee_delete with the saved token and the
 * pressed employee's rowkey. loadAccounts posts Employee_list and rebuilds the adapter; it runs on
 * every onResume, after each delete response and whenever the adapter calls onChanged. The handler
 * field also serves as an alive flag: onDestroy sets it to null, so later delete responses skip
 * the dismiss and the reload.
 */
package com.lantalor.metalsrecycling.ui.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.nowmodel.Account;
import com.lantalor.metalsrecycling.api.nowmodel.ParseAccountModel;
import com.lantalor.metalsrecycling.api.request.ResultCallback;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.tencent.open.utils.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

/**
 * 账号管理页面
 */
public class AccountActivity extends BaseActivity implements AccountChangeListener {
    private ImageView addButton;
    private ListView listAccount;
    private List<Account> accounts;
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Precondition: getExtras() returns null when the intent carries no extras, so the
        // starting intent must supply companyId and rowkey.
        companyId = getIntent().getExtras().getString("companyId");
        // This field is only passed to the register screen; the delete code uses a local rowkey
        // taken from the pressed item.
        rowkey = getIntent().getExtras().getString("rowkey");
        initViews();
        bindListeners();
    }


    private void bindListeners() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openRegisterWithRowkey(AccountActivity.this, 5, rowkey);
            }
        });

        // ListView条目长按删除员工账号
        listAccount.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                AlertDialog.Builder builder=new AlertDialog.Builder(AccountActivity.this);
                builder.setMessage("是否删除此员工");
                // Not cancelable, so a back press or an outside tap cannot close it; only the 是
                // and 否 buttons do.
                builder.setCancelable(false);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // position was captured at long-press time, but accounts is read when 是 is
                        // tapped, so the lookup uses whatever list is current at that moment.
                        final String rowkey = AccountActivity.this.accounts.get(position).getRowkey();

                        // Kept in a field so that handler message 1, or onDestroy, can dismiss it.
                        loadingDialog = LoadingDialog.show(AccountActivity.this, "正在提交数据");
                        // The thread only builds the parameters and calls requestAsync; an
                        // HttpException from that call is logged and the dialog is left for
                        // onDestroy.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                final String token = UserPreferences.getToken();
                                try {
                                    RequestParams requestParams = new RequestParams();
                                    Log.d("AccountActivity", "onClick: 员工rowkey"+rowkey);
                                    requestParams.addBodyParameter("token", token);
                                    requestParams.addBodyParameter("rowkey", rowkey);
                                    ApiClient.requestAsync("UserManage/Employee_delete", requestParams, new ResultCallback() {
                                        @Override
                                        public void onResult(String result) {
                                            Log.d("AccountActivity", "getResult: 删除员工返回结果"+result);
                                            // Message 1 makes the handler dismiss loadingDialog on
                                            // the main thread's looper. The handler was created
                                            // there when the activity was constructed.
                                            if (handler!=null){
                                                handler.sendEmptyMessage(1);
                                            }
                                            try {
                                                JSONObject jsonResult=new JSONObject(result);
                                                int status = jsonResult.getInt("status");
                                                // Any status outside -1 to 3 shows no toast.
                                                switch (status){
                                                    case -1:
                                                        ToastUtil.showShort("您的登录信息已失效，请您重新登录!!!");
                                                        break;
                                                    case 0:
                                                        ToastUtil.showShort("删除失败");
                                                        break;
                                                    case 1:
                                                        ToastUtil.showShort("删除成功");
                                                        break;
                                                    case 2:
                                                        ToastUtil.showShort("您不能删除该账号");
                                                        break;
                                                    case 3:
                                                        ToastUtil.showShort("操作无效，您不能删除自身账号");
                                                        break;
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The list is reloaded whatever the status, even when
                                            // parsing failed, as long as the activity is alive.
                                            if (handler!=null){
                                                loadAccounts();
                                            }
                                        }
                                    });
                                } catch (HttpException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }).start();

                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.create();
                builder.show();

                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });

    }

    /**
     * Handles only what == 1 and reports every message as handled.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
            return true;
        }
    });

    LoadingDialog loadingDialog;
    private String rowkey;
    private void loadAccounts() {
        // Skipped until initViews has found lv_account.
        if (listAccount != null) {

            // Each call opens its own local dialog, which is dismissed in the callback or on
            // HttpException.
            final LoadingDialog dialog = LoadingDialog.show(AccountActivity.this, getResources().getString(R.string.common_loading));
            final String token = UserPreferences.getToken();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("token", token);
            requestParams.addBodyParameter("id", companyId);

            try {
                ApiClient.requestAsync("UserManage/Employee_list", requestParams, new ResultCallback() {
                    @Override
                    public void onResult(String result) {

                        Log.d("AccountActivity", "getResult: 看看" + result);
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // accounts is reset to a new empty list before parsing. For example, a
                        // response with null data gives the adapter zero rows rather than the
                        // previous list.
                        if (accounts != null) {
                            accounts = null;
                        }
                        accounts = new ArrayList<>();
                        ParseAccountModel parseAccountModel = AccountParser.parse(result);
                        parseAccountModel.isAgain();
                        // The parsed list, when there is one, replaces the empty ArrayList created
                        // just above.
                        if (parseAccountModel.getData() != null) {
                            accounts = parseAccountModel.getData();
                        }

                        // A new adapter is built on each load and given the token and this
                        // activity as listener, so changes it reports come back through onChanged
                        // and reload the list.
                        AccountAdapter adapter = new AccountAdapter(AccountActivity.this, accounts, token);
                        adapter.setChangeListener(AccountActivity.this);
                        listAccount.setAdapter(adapter);

                    }
                });
            } catch (HttpException e) {
                // On HttpException only the dialog is dismissed; the list keeps its previous
                // adapter.
                e.printStackTrace();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Must run after setContentView(R.layout.activity_account), since both lookups search that
     * layout.
     */
    private void initViews() {
        setHeaderTitle("账号管理");
        listAccount = (ListView) findViewById(R.id.lv_account);
        addButton = (ImageView) findViewById(R.id.img_account_add);
    }

    @Override
    public void onChanged() {
        Log.d("AccountActivity", "refresh: 看我调用了没有");
        loadAccounts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from the register
        // screen.
        loadAccounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler=null;
        // The field dialog from a pending delete is dismissed so it does not stay open after the
        // activity is gone.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }


    private ThreadManager threadManager=new ThreadManager();
}
