/*
 * Shows one merchant's details and lets a logged-in user toggle it as a favorite. onCreate binds
 * the views and reads type (default 0), showing the collect icon only for a non-zero type. It then
 * stores the rowkey extra and fetches the details in an AsyncTask, without a token for type 0 and
 * with the saved token otherwise. fillShopDetail writes the text fields and, for a non-zero type,
 * sets collected and the icon from companyCollection. toggleCollection posts the rowkey with
 * collect type "1" and flips collected and the icon on success.
 */
package com.lantalor.metalsrecycling.ui.business;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ParseShopModelDeatil;
import com.lantalor.metalsrecycling.api.model.ShopModelDeatil;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;

import org.apache.commons.lang3.StringUtils;

public class MerchanDeatilActivity extends BaseActivity {

    /**
     * Public so the ViewBinder can assign it directly; it stays null until setContentView binds
     * it, and again after unbind.
     */
    public  @Bind(R.id.edit_company_name)
            EditText edit_company_name = null;
    public  @Bind(R.id.edit_name)
            EditText edit_name = null;
    public  @Bind(R.id.edit_contact_way)
            EditText edit_contact_way = null;
    public  @Bind(R.id.edit_address)
            EditText edit_address = null;
    public  @Bind(R.id.et_company_synopsis)
            EditText et_company_synopsis = null;
    public @Bind(R.id.edit_statu)
            EditText edit_statu = null;
    public @Bind(R.id.image_business_collection)
    ImageView image_business_collection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchan_deatil);
        // Read before loadShopDetail runs, because requestDetail and fillShopDetail both branch on
        // it.
        type=getIntent().getIntExtra("type",0);
        if (type==0){
            image_business_collection.setVisibility(View.GONE);
        }else {
            image_business_collection.setVisibility(View.VISIBLE);
        }
        image_business_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only users with auto-login toggle collection. Others are sent to login with
                // request type 1 through openLoginAndReturn.
                if (UserPreferences.isAutoLogin()){
                    // shopRowkey is read at click time; initTitle sets it later in onCreate.
                    toggleCollection(shopRowkey, "1");
                }else {
                    openLoginAndReturn();
                }

            }
        });
        // Must precede loadShopDetail, since requestDetail sends shopRowkey.
        initTitle();
        loadShopDetail();
    }

    public void toggleCollection(final String rowkey, final String collectType){
        // When offline, it returns before any dialog or request.
        if (!isNetworkAvailable()){
            ToastUtil.showShort("暂无可用网络");
            return;
        }
        final LoadingDialog loadingDialog=LoadingDialog.show(this, getResources().getString(R.string.common_loading));

        // doInBackground runs the request off the main thread, and onPostExecute delivers the
        // result on it.
        new AsyncTask<Void, Void, BaseModel>() {
            @Override
            protected BaseModel doInBackground(Void... params) {
                return requestCollection(params);
            }
            @Override
            protected void onPostExecute(BaseModel baseModels) {
                showResult(baseModels);
            }

            protected BaseModel requestCollection(Void... params) {
                return ApiClient.saveCollectionItem(rowkey, collectType);
            }

            protected void showResult(BaseModel baseModel) {

                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }

                if (baseModel!=null){
                    baseModel.isAgain();
                }

                // After unbind this field is null, so a late response changes nothing and shows no
                // toast.
                if(image_business_collection!=null){
                    if (baseModel!=null){
                        if (baseModel.isSuccess()){
                           // Example: collected true and a success response sets icon_collect1 and
                           // collected false. This matches fillShopDetail, where icon_collect2
                           // marks collected, so the icon shows the new state.
                           if (collected){
                               image_business_collection.setImageResource(R.drawable.icon_collect1);
                           }else {
                               image_business_collection.setImageResource(R.drawable.icon_collect2);
                           }
                            collected=!collected;
                            // The success message is also read from getErrorMsg.
                            ToastUtil.showShort(baseModel.getErrorMsg());
                        }else{
                            ToastUtil.showShort(baseModel.getErrorMsg());
                        }
                    }else{
                        ToastUtil.showShort(R.string.factory_coll_error);
                    }
                }

            }
        }.execute();
    }

    private void initTitle() {
        setHeaderTitle("商家详情");
        shopRowkey = getIntent().getStringExtra("rowkey");
    }

    public void loadShopDetail() {
        final LoadingDialog loadingDialog=LoadingDialog.show(MerchanDeatilActivity.this, getResources().getString(R.string.common_loading));

        new AsyncTask<Void, Void, ParseShopModelDeatil>() {
            @Override
            protected ParseShopModelDeatil doInBackground(Void... params) {
                return requestDetail(params);
            }

            @Override
            protected void onPostExecute(ParseShopModelDeatil parseShopModelDeatil) {
                showDetail(parseShopModelDeatil);
            }

            protected ParseShopModelDeatil requestDetail(Void... params) {
                // Type 0 sends only the rowkey; any other type adds the saved token.
                return type==0 ? UserApi.loadShopDetail(shopRowkey)
                        : UserApi.loadShopDetailWithToken(shopRowkey, UserPreferences.getToken());
            }

            protected void showDetail(ParseShopModelDeatil parseShopModelDeatil) {

                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }

                // A null field means the views were unbound, so the result is dropped without a
                // toast.
                if(edit_company_name!=null){
                    if (parseShopModelDeatil!=null ){
                        parseShopModelDeatil.isAgain();
                    }
                    if (parseShopModelDeatil!=null){
                        if (parseShopModelDeatil.isSuccess()){
                            ShopModelDeatil details = parseShopModelDeatil.getData();
                            fillShopDetail(details);
                        }else{
                            ToastUtil.showShort(parseShopModelDeatil.errorMsg);
                        }
                    }else{
                        ToastUtil.showShort("暂无数据");
                    }
                }
            }
        }.execute();
    }

    public void fillShopDetail(ShopModelDeatil shopModel){
        // Only "0" shows 未认证; every other value shows 已认证.
        if (shopModel.getPassAuthentication().equals("0")){
            edit_statu.setText("未认证");
        }else{
            edit_statu.setText("已认证");
        }
        edit_company_name.setText(shopModel.getCompanyName());
        edit_name.setText(shopModel.getContactName());
        edit_contact_way.setText(shopModel.getContactWay());
        edit_address.setText(shopModel.getAddress());
        et_company_synopsis.setText(StringUtils.trimToEmpty(shopModel.getSynopsis()));//trimToEmpty，去掉前后的空格。
        if (type!=0){
            // Only "1" counts as collected; any other value sets it to false with icon_collect1.
            if (shopModel.getCompanyCollection().equals("1")){
                collected=true;
                image_business_collection.setImageResource(R.drawable.icon_collect2);
            }else{
                collected=false;
                image_business_collection.setImageResource(R.drawable.icon_collect1);
            }
        }
    }


    /**
     * Holds the current favorite state for the toggle; it stays false until fillShopDetail sets
     * it.
     */
    private boolean collected;
    private String shopRowkey;
    /**
     * Package-private and read from both AsyncTasks' callbacks.
     */
    int type = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
