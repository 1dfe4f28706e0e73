/*
 * Shows and edits the current user's merchant profile, which holds contact details, payment
 * accounts and up to three pictures. onCreate locks the form and starts loadShopInfo. That method
 * fetches the company detail on a background thread, reports outcomes through messageHandler and,
 * when a profile comes back, fills the form through setViewData. A user with no company gets a
 * dialog that either unlocks the form for a new application or closes the screen. Picture slots
 * are handled by onClick and onActivityResult, which share selectedImageIndex, cameraImagePath and
 * imageList. submitShopInfo validates the fields, builds the picture list from new picks or the
 * loaded profile, and posts everything as JSON.
 */
package com.lantalor.metalsrecycling.ui.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.model.ImageModel;
import com.lantalor.metalsrecycling.api.model.ImageVoModel;
import com.lantalor.metalsrecycling.api.model.PicModel;
import com.lantalor.metalsrecycling.api.model.ShopModel;
import com.lantalor.metalsrecycling.api.nowmodel.CompanyBase;
import com.lantalor.metalsrecycling.api.nowmodel.CompanyMain;
import com.lantalor.metalsrecycling.api.request.ResultCallback;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.ui.home.parser.ShopParser;
import com.lantalor.metalsrecycling.utils.BitmapUtils;
import com.lantalor.metalsrecycling.utils.DialogUtils;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.NullSafeStrings;
import com.lantalor.metalsrecycling.utils.StorageUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

/**
 * 商家界面
 */
public class MerchanActivity extends BaseActivity {

    @Bind(R.id.edit_company_name)
    public EditText edit_company_name = null;
    @Bind(R.id.edit_name)
    public EditText edit_name = null;
    @Bind(R.id.edit_contact_way)
    public EditText edit_contact_way = null;
    @Bind(R.id.edit_address)
    public EditText edit_address = null;
    @Bind(R.id.et_company_synopsis)
    public EditText et_company_synopsis = null;
    @Bind(R.id.edit_zhifubao)
    public EditText edit_zhifubao = null;
    @Bind(R.id.edit_weixin)
    public EditText edit_weixin = null;
    @Bind(R.id.iv_icon_one)
    public ImageView iv_icon_one = null;
    @Bind(R.id.iv_icon_two)
    public ImageView iv_icon_two = null;
    @Bind(R.id.iv_icon_three)
    public ImageView iv_icon_three = null;
    /**
     * File name generated for the current camera pick; onActivityResult with request code 9
     * resolves it through StorageUtils to find the captured picture.
     */
    private String cameraImagePath = null;
    /**
     * Slot, 0 to 2, that the next picked picture goes into; onClick sets it before opening the
     * picker and onActivityResult reads it when the result arrives.
     */
    private int selectedImageIndex = 0;
    /**
     * One ImageVoModel per slot, and each assignment creates exactly three entries, so
     * set(selectedImageIndex, ...) stays in range; submitShopInfo treats an entry with an empty
     * path as no new picture for that slot.
     */
    private List<ImageVoModel> imageList = null;
    /**
     * Server picture URLs from the loaded profile, indexed by slot; onClick blanks an entry to
     * mark that slot cleared. It is null until setViewData runs.
     */
    private List<String> imagePaths;

    @Bind(R.id.iv_customer_search_clear_one)
    public ImageView iv_customer_search_clear_one;
    @Bind(R.id.iv_customer_search_clear_two)
    public ImageView iv_customer_search_clear_two;
    @Bind(R.id.iv_customer_search_clear_three)
    public ImageView iv_customer_search_clear_three;
    @Bind(R.id.merchan_menu)
    public ImageView mMenu = null;//右上角设置按钮

    /**
     * Profile from the last load; submitShopInfo reuses its companypicBase64 entries for slots
     * that have no newly picked file.
     */
    ShopModel shopModel;
    /**
     * Mirrors the last value passed to setEditable; it starts false, so setupViews locks the form.
     */
    private boolean editable=false;

    /**
     * Taken from the loaded profile's id; the account-control menu item will not open
     * AccountActivity while it is still null.
     */
    private String companyId;//用于查询该公司的所有员工,借端口时会用到
    private boolean isManager;
    /**
     * Row key of the loaded company; it is sent with the certification request and passed to
     * AccountActivity.
     */
    private String rowkey;
    private PopupWindow popupWindow;
    @Bind(R.id.tv_merchan_apply)
    public TextView mTv_apply;
    @Bind(R.id.edit_company_passauthent)
    public TextView mTV_passAuthent;
    /**
     * True only when the loaded profile reports passAuthentication 1; in that case the popup hides
     * its edit and certify items.
     */
    private boolean passAuthenticated=false;
    /**
     * Created with the activity, so it runs on the main thread and turns the codes posted from
     * loadShopInfo's background thread into UI: 1 means no company, -1 an expired login, 0 a
     * failed lookup and 2 a network failure.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // No company yet: make sure the three empty slots exist so a new application can pick
            // pictures, then ask whether to create one.
            if(message.what == 1){
                if(imageList==null){
                    imageList = new ArrayList<ImageVoModel>();
                    for(int i=0;i<3;i++){
                        imageList.add(new ImageVoModel());
                    }
                }

                Logger.log("test", "select_list " + imageList.size());
                AlertDialog.Builder builder = new AlertDialog.Builder(MerchanActivity.this);
                builder.setTitle("您不是商家");
                builder.setMessage("是否创建商家信息");
                builder.setIcon(R.mipmap.icon);
                // Not cancelable, so the user must choose: confirm unlocks the form, shows the
                // apply button and hides the menu; cancel closes the screen.
                builder.setCancelable(false);
                builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setEditable(true);
                        mTv_apply.setVisibility(View.VISIBLE);
                        mMenu.setVisibility(View.GONE);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(MerchanActivity.this,"取消",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                builder.create();
                builder.show();
            }else if (message.what==-1){
                ToastUtil.showShort("您的登录信息已失效，请您重新登录!!!");
            }else if (message.what==0){
                ToastUtil.showShort("商家信息查看失败");
            }else if (message.what==2){
                // A network failure leaves no profile to show, so the screen closes after the
                // toast.
                ToastUtil.showShort("网络异常");
                if (MerchanActivity.this!=null){
                    finish();
                }
            }
            return true;
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews works on the layout's widgets, so it must follow setContentView; loading
        // starts last and finishes asynchronously.
        setContentView(R.layout.activity_merchan);
        setupViews();
        loadShopInfo();
    }

    /**
     * Locks every field, because editable is still false here, and seeds three empty picture slots
     * unless they already exist.
     */
    private void setupViews() {
        setHeaderTitle(getString(R.string.mine_merchant));
        Logger.log("test", "flag 1 " + editable);
        setEditable(editable);

        if(imageList==null){
            imageList = new ArrayList<ImageVoModel>();
            for(int i=0;i<3;i++){
                imageList.add(new ImageVoModel());
            }
        }
    }

    @OnClick({R.id.iv_icon_one,R.id.iv_icon_two,R.id.iv_icon_three,R.id.merchan_menu,R.id.tv_merchan_apply})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_icon_one:
                String pathFirst = null;
                if(imagePaths!=null && imagePaths.size()>0){
                    pathFirst = imagePaths.get(0);
                }
                // Clearing only blanks imagePaths and leaves imageList as it is; the restored
                // placeholder drawable is what submitShopInfo checks when it skips the slot.
                if(pathFirst!=null && pathFirst.length()>0){
                    imagePaths.set(0,"");
                    iv_customer_search_clear_one.setVisibility(View.GONE);
                    iv_icon_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_one.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    return;
                }
                // A slot showing a locally picked picture has no imagePaths entry, so tapping it
                // opens the picker again and the new pick replaces the old one.
                selectedImageIndex = 0;
                // A fresh name for each pick; onActivityResult looks up the camera result for this
                // slot under this name.
                cameraImagePath = ImageLoaderUtils.generateJpgFileName();
                DialogUtils.showImagePickerDialog(MerchanActivity.this, cameraImagePath);
                break;
            case R.id.iv_icon_two:
                String pathTwo = null;
                if(imagePaths!=null && imagePaths.size()>1){
                    pathTwo = imagePaths.get(1);
                }
                if(pathTwo!=null && pathTwo.length()>0){
                    imagePaths.set(1,"");
                    iv_customer_search_clear_two.setVisibility(View.GONE);
                    iv_icon_two.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_two.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    return;
                }
                selectedImageIndex = 1;
                cameraImagePath = ImageLoaderUtils.generateJpgFileName();
                DialogUtils.showImagePickerDialog(MerchanActivity.this, cameraImagePath);
                break;
            case R.id.iv_icon_three:
                String pathThree = null;
                if(imagePaths!=null && imagePaths.size()>2){
                    pathThree = imagePaths.get(2);
                }
                if(pathThree!=null && pathThree.length()>0){
                    imagePaths.set(2,"");
                    iv_customer_search_clear_three.setVisibility(View.GONE);
                    iv_icon_three.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_three.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    return;
                }
                selectedImageIndex = 2;
                cameraImagePath = ImageLoaderUtils.generateJpgFileName();
                DialogUtils.showImagePickerDialog(MerchanActivity.this, cameraImagePath);
                break;
            case R.id.merchan_menu://弹出其他按钮
                showPopupMenu();
                break;
            case R.id.tv_merchan_apply://申请商家
                submitShopInfo();
                break;
        }
    }

    /**
     * Builds a full-screen, focusable popup with edit, account-control and certify items. Tapping
     * the popu_view area dismisses it. Each call creates a new PopupWindow and stores it in
     * popupWindow, which the item listeners then dismiss.
     */
    private void showPopupMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.merchan_populayout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        TextView menu_edit = (TextView) contentView.findViewById(R.id.popw_edit);
        TextView menu_control = (TextView) contentView.findViewById(R.id.popuw_control);
        TextView menu_passAuthen = (TextView) contentView.findViewById(R.id.popuw_passAuthen);
        final View view = contentView.findViewById(R.id.popu_view);
        if (passAuthenticated){
            menu_passAuthen.setVisibility(View.GONE);
            menu_edit.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View tView = LayoutInflater.from(this).inflate(R.layout.activity_merchan, null);
        popupWindow.showAtLocation(tView, Gravity.BOTTOM, 0, 0);
//        编辑按钮
        menu_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlocks the form and shows a clear icon for each of the first imagePaths.size()
                // slots, up to three.
                setEditable(true);
                mTv_apply.setVisibility(View.VISIBLE);
                if(imagePaths!=null && imagePaths.size()>0){
                    for(int i=0;i<imagePaths.size();i++){
                        if(i==0){
                            iv_customer_search_clear_one.setVisibility(View.VISIBLE);
                        }else if(i==1){
                            iv_customer_search_clear_two.setVisibility(View.VISIBLE);
                        }else if(i==2){
                            iv_customer_search_clear_three.setVisibility(View.VISIBLE);
                        }
                    }
                }
                popupWindow.dismiss();
            }
        });

//   跳向控制界面
        menu_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyId!=null){
                    Intent intent = new Intent(MerchanActivity.this,AccountActivity.class);
                    intent.putExtra("companyId",companyId);
                    intent.putExtra("rowkey",rowkey);
                    startActivity(intent);
                }else {
                    Toast.makeText(MerchanActivity.this,"没有获取到商家信息",Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
            }
        });
//  去认证
        menu_passAuthen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs asynchronously. The popup closes straight away, while the
                // loading dialog stays until onResult or the HttpException branch dismisses it.
                final LoadingDialog loadingDialog = LoadingDialog.show(MerchanActivity.this, "正在提交认证");
                RequestParams params = new RequestParams();
                params.addBodyParameter("rowkey",rowkey);
                try {
                   ApiClient.requestAsync("UserManage/IsApplicationCertification", params, new ResultCallback() {
                        @Override
                        public void onResult(String result) {
                            if (loadingDialog!=null){
                                loadingDialog.dismiss();
                            }
                           /*提示认证结果*/
                            try {
                                // The server's errorMsg is shown whatever the outcome; a reply
                                // that is not JSON or lacks errorMsg shows nothing.
                                String errorMsg = new JSONObject(result).getString("errorMsg");
                                ToastUtil.showShort(errorMsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.d("JCC", "getResult: 提交认证"+result);
                        }
                    });
                } catch (HttpException e) {
                    e.printStackTrace();
                    if (loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showShort("提交认证失败");
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Stops at the first empty text field, in form order from company name to WeChat account, with
     * a toast naming that field. It then gathers pictures, encodes them as Base64 and sends the
     * profile in the background; only a reply with status 1 locks the form and closes the screen.
     */
    public void submitShopInfo(){
        String token = UserPreferences.getToken();
        String companyId=UserPreferences.getCompanyId();
        String companyName = edit_company_name.getText().toString();
        String contactName = edit_name.getText().toString();
        String contactWay = edit_contact_way.getText().toString();
        String contactAddr = edit_address.getText().toString();
        String comRemark = et_company_synopsis.getText().toString();
        String alipayAccount = edit_zhifubao.getText().toString();
        String weixinPayAccount = edit_weixin.getText().toString();

        if(companyName==null || companyName.equals("")){
            Toast.makeText(MerchanActivity.this,"公司名不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(contactName==null || contactName.equals("")){
            Toast.makeText(MerchanActivity.this,"联系人不能为空",Toast.LENGTH_SHORT).show();

            return;
        }
        if(contactWay==null || contactWay.equals("")){
            Toast.makeText(MerchanActivity.this,"联系方式不能为空",Toast.LENGTH_SHORT).show();

            return;
        }
        if(contactAddr==null || contactAddr.equals("")){
            Toast.makeText(MerchanActivity.this,"联系地址不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(comRemark==null || comRemark.equals("")){
            Toast.makeText(MerchanActivity.this,"商家简介不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(alipayAccount==null || alipayAccount.equals("")){
            Toast.makeText(MerchanActivity.this,"支付宝账号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(weixinPayAccount==null|| weixinPayAccount.equals("")){
            Toast.makeText(MerchanActivity.this,"微信账号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<PicModel> picModels = new ArrayList<PicModel>();
        for(int i=0;i< imageList.size();i++){
            // Matching ConstantState tells whether the slot still shows the icon_upload_imag
            // placeholder, which means it was never filled or was cleared in onClick; such slots
            // are skipped.
            if(i==0 && iv_icon_one.getDrawable().getCurrent().getConstantState()==getResources().getDrawable(R.drawable.icon_upload_imag).getConstantState()){
                Logger.log("test","第一张图片取消了");
                continue;
            }else if(i==1 && iv_icon_two.getDrawable().getCurrent().getConstantState()==getResources().getDrawable(R.drawable.icon_upload_imag).getConstantState()){
                Logger.log("test","第二张图片取消了");
                continue;
            }else if(i==2 && iv_icon_three.getDrawable().getCurrent().getConstantState()==getResources().getDrawable(R.drawable.icon_upload_imag).getConstantState()){
                Logger.log("test","第三张图片取消了");
                continue;
            }
            PicModel picModel = new PicModel();
            String path = imageList.get(i).getPath();
            Logger.log("test","srcPath "+path);
            picModel.setOrder(String.valueOf(i));

            // A newly picked file is sent as the Base64 of the file on disk.
            if(TextChecks.isNotEmpty(path)){
                String str = BitmapUtils.encodeFileBase64(path);
                picModel.setStr(str);

                Logger.log("test","path = "+str);
                picModels.add(picModel);
            }else{
                // With no new file, the server's Base64 at the same slot index is reused; if no
                // profile was loaded or it has fewer entries, the slot adds nothing. Example: two
                // server pictures plus a new pick in slot 2 gives server entries 0 and 1 and an
                // encoded file for slot 2.
                if(shopModel!=null){
                    Logger.log("test","getCompanypicBase64 "+shopModel.getCompanypicBase64().size());
                    if(i<shopModel.getCompanypicBase64().size()){
                        String str = (String) shopModel.getCompanypicBase64().get(i);
                        picModel.setStr(str);

                        Logger.log("test","path = "+str);
                        picModels.add(picModel);
                    }
                }

            }
        }
        // Empty when every slot was skipped or had no source, so at least one picture is required.
        if(picModels.size()==0){
            ToastUtil.showShort("请至少上传一张图片");
            return;
        }

        CompanyBase shopBaseMode = new CompanyBase();
        // This local shopModel is a CompanyMain request body, separate from the ShopModel field of
        // the same name; the id is sent empty.
        CompanyMain shopModel = new CompanyMain();
        shopModel.setToken(token);
        shopModel.setId("");
        Log.d("JCC", "saveMerchan: "+companyId);
        shopModel.setCompanyName(companyName);
        shopModel.setAddress(contactAddr);
        shopModel.setAlipayAccount(alipayAccount);
        shopModel.setContactWay(contactWay);
        shopModel.setSynopsis(comRemark);
        shopModel.setContactName(contactName);
        shopModel.setWeixinPayAccount(weixinPayAccount);
        shopBaseMode.setMain(shopModel);
        /*标记默认图片*/
        for(int k=0;k<picModels.size();k++){
            if(k==0){
                picModels.get(k).setIsDefault("1");
            }else{
                picModels.get(k).setIsDefault("0");
            }
            picModels.get(k).setOrder(String.valueOf(k));
            Log.d("张三pic", picModels.get(k).getStr()+"--");
        }
        shopBaseMode.setPics(picModels);

        // The JSON is built on the main thread; only the POST runs in doInBackground.
        final String json = JSON.toJSONString(shopBaseMode);
        final LoadingDialog loadingDialog = LoadingDialog.show(MerchanActivity.this, "正在提交数据");
        //           提交账户信息    修改
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String s = ApiClient.postJson("http://server.example:8087/jinshu_cust/UserManage/Company_modify", json);
                Log.d("JCC", "doInBackground:提交商家返回值 " + s);
                return s;
            }

            @Override
            protected void onPostExecute(String loginResult) {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                    Log.d("JCC", "onPostExecute: ****"+loginResult);
                }
                // mTv_apply is checked as a sign that the views are still bound before the UI is
                // touched. A reply that is not valid JSON or has no status only prints the
                // exception, and the user sees no message.
                if (mTv_apply != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(loginResult);
                        int status = jsonObject.getInt("status");
                        // Status 1 locks the form, hides apply and closes the screen; -1 means the
                        // login expired; any other value is reported as a failure.
                        if (status==1){
                            setEditable(false);
                            mTv_apply.setVisibility(View.GONE);
                            Toast.makeText(MerchanActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else if (status==-1){
                            ToastUtil.showShort("您的登录信息已失效，请您重新登录!!!");
                        }else {
                            Toast.makeText(MerchanActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }
    /**
     * Fetches the company detail with the stored token. The background step decides what the user
     * sees: status -1 and 0 go to the handler's toasts, and a reply that parses to no ShopModel
     * means there is no company. A null reply or an HttpException counts as a network failure,
     * which closes the screen. onPostExecute fills the form only when a model came back.
     */
    public void loadShopInfo() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, ShopModel>() {
            @Override
            protected ShopModel doInBackground(Void... params) {
                // The shopModel field is written on the background thread here and read later on
                // the main thread by submitShopInfo.
                shopModel=null;
                String token = UserPreferences.getToken();
                RequestParams entity = new RequestParams();
                entity.addBodyParameter("token", token);
                // 查看商家信息
                try {
                    String shopInfo = ApiClient.requestSync("UserManage/Company_Detail", entity);
                    Log.d("JCC", "doInBackground:********** "+shopInfo);
                    // -2 marks that no status was read; it matches no handler case, so such a
                    // reply falls through to the parse check.
                    int status1=-2;
                    if (shopInfo!=null){
                        try {
                            JSONObject resultstatus = new JSONObject(shopInfo);
                            status1 = resultstatus.getInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    shopModel = ShopParser.parseShop(shopInfo);
                    Log.d("JCC", "doInBackground: status"+status1);//查看当前是否拥有商家
                    // messageHandler becomes null in onDestroy, so a load that finishes after the
                    // screen closes posts nothing.
                    if (messageHandler!=null){

                        if (shopInfo!=null){
                            if (status1==-1){
                                messageHandler.sendEmptyMessage(-1);
                            }else if (status1==0){
                                messageHandler.sendEmptyMessage(0);
                            }else if (shopModel==null){ //解析失败证明当前用户没有商家
                                messageHandler.sendEmptyMessage(1);
                            }
                        }else {
                            messageHandler.sendEmptyMessage(2);
                        }
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                    if (messageHandler!=null){
                        messageHandler.sendEmptyMessage(2);
                    }
                }

                return shopModel;
            }

            @Override
            protected void onPostExecute(ShopModel shopModel) {
                if (loadingDialog!=null){ loadingDialog.dismiss();}
                // The rowkey, manager flag and companyId stored here are later used by the popup
                // menu items.
                if (mTv_apply != null && shopModel!=null) {
                     rowkey = shopModel.getRowkey();
                    isManager = shopModel.isManager();
                    if (shopModel.getStatus()==-1){ToastUtil.showShort("您的登录信息已失效，请您重新登录!!!");}
                    Log.d("JCC", "onPostExecute: mRowkey增加员工"+ rowkey);
                    setViewData(shopModel);
                    companyId = shopModel.getId();
                }
            }
        }.execute();
    }

    /**
     * Resets imageList to three empty slots, dropping earlier local picks, then fills the menu
     * visibility, certification label and text fields. Picture URLs come from the first
     * ImageVoModel's getImgurlitst and fill the slots in order; URLs beyond the third stay in
     * imagePaths but are not shown.
     */
    public void setViewData(ShopModel shopModel) {
        Log.d("JCC", "setViewData: 看我打印没有");
        imageList = new ArrayList<ImageVoModel>(3);
        for (int i=0;i<3;i++){
            imageList.add(new ImageVoModel());
        }

        if (!shopModel.isManager()) {
            mMenu.setVisibility(View.GONE);
        } else if (shopModel.isManager()){
            mMenu.setVisibility(View.VISIBLE);
        }
        UserPreferences.saveZhifubao(shopModel.getZhifuabo());
        //        设置认证状态
        if (shopModel.getPassAuthentication()==1){
            mTV_passAuthent.setText("已认证");
            passAuthenticated=true;
            mTV_passAuthent.setTextColor(Color.GREEN);
        }else if (shopModel.getPassAuthentication()==0){
            mTV_passAuthent.setText("未认证");
            mTV_passAuthent.setTextColor(Color.RED);
        }

        edit_company_name.setText(shopModel.getCopName());
        edit_name.setText(shopModel.getConstantName());
        edit_contact_way.setText(shopModel.getMobile());
        edit_address.setText(shopModel.getAdddress());
        // Only the synopsis is trimmed; trimToEmpty also turns null into an empty string.
        et_company_synopsis.setText(StringUtils.trimToEmpty(shopModel.getComRemark()));
        edit_zhifubao.setText(shopModel.getZhifuabo());
        edit_weixin.setText(shopModel.getWeixin());

        imagePaths = new ArrayList<String>();

        if(shopModel.getImageList()!=null && shopModel.getImageList().size()>0){
            imagePaths.addAll(((ImageVoModel) shopModel.getImageList().get(0)).getImgurlitst());
        }
//        加载图片或添加图片的布局
        if(imagePaths!=null && imagePaths.size()>0){
            Log.d("JCC", "setViewData: 大小 "+imagePaths.size());
            for(int i=0;i<imagePaths.size();i++){
                if(i==0){
                    ImageLoaderUtils.displayImage(iv_icon_one,imagePaths.get(0));
                }else if(i==1){
                    ImageLoaderUtils.displayImage(iv_icon_two,imagePaths.get(1));
                }else if(i==2){
                    ImageLoaderUtils.displayImage(iv_icon_three,imagePaths.get(2));
                }
            }
        }
    }

    /**
     * Enables or disables all seven text fields and the three image slots together; disabled image
     * views deliver no clicks, so pictures cannot change while the form is locked. Callers handle
     * the clear icons and the apply button.
     */
    public void setEditable(boolean flag){
        edit_company_name.setEnabled(flag);
        edit_name.setEnabled(flag);
        edit_contact_way.setEnabled(flag);
        edit_address.setEnabled(flag);
        et_company_synopsis.setEnabled(flag);
        edit_zhifubao.setEnabled(flag);
        iv_icon_one.setEnabled(flag);
        iv_icon_two.setEnabled(flag);
        iv_icon_three.setEnabled(flag);
        edit_weixin.setEnabled(flag);

        editable = flag;

        Logger.log("test", "flag 2 "+editable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i("test", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            ImageVoModel vo = new ImageVoModel();
            if (requestCode == 9) {
                File imageFile = new File(StorageUtils.getFilePath(cameraImagePath));
                // If no file was written, the slot keeps what it had before.
                if (imageFile.exists()) {
                    vo.setCreator(UserPreferences.getUserName());
                    vo.setEditor(UserPreferences.getUserName());
                    vo.setEnterprise(UserPreferences.getUserName());
                    vo.setType(ImageModel.Type.goods);
                    vo.setPath(NullSafeStrings.toSafeString(imageFile));
                    vo.setSource(ImageVoModel.Source.camera);
                    imageList.set(selectedImageIndex,vo);

                    switch (selectedImageIndex){
                        case 0:
                            iv_customer_search_clear_one.setVisibility(View.VISIBLE);
                            iv_icon_one.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_one, "file://" + NullSafeStrings.toSafeString(imageFile));
                            break;
                        case 1:
                            iv_customer_search_clear_two.setVisibility(View.VISIBLE);
                            iv_icon_two.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_two, "file://" + NullSafeStrings.toSafeString(imageFile));
                            break;
                        case 2:
                            iv_customer_search_clear_three.setVisibility(View.VISIBLE);
                            iv_icon_three.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_three, "file://" + NullSafeStrings.toSafeString(imageFile));
                            break;
                    }

                }
                Logger.log("test", "拍照图片：" + NullSafeStrings.toSafeString(imageFile) + "  imageChickIndex " + selectedImageIndex);
            } else if (requestCode == 10) {
                Uri image = intent.getData();
                String picturePath = ImageLoaderUtils.getPathFromUri(this, image);
                // A Uri that cannot be resolved to a path leaves the slot unchanged.
                if (picturePath != null) {
                    ImageVoModel vo1 = new ImageVoModel();
                    vo1.setCreator(UserPreferences.getUserName());
                    vo1.setEditor(UserPreferences.getUserName());
                    vo1.setType(ImageModel.Type.goods);
                    vo1.setPath(picturePath);
                    vo1.setSource(ImageVoModel.Source.gallery);
                    Logger.log("test", "商品-图库图片：" + picturePath + "  imageChickIndex " + selectedImageIndex);
                    Logger.log("test","商品-图库图片：size "+imageList.size());
                    imageList.set(selectedImageIndex,vo1);

                    switch (selectedImageIndex){
                        case 0:
                            iv_customer_search_clear_one.setVisibility(View.VISIBLE);
                            iv_icon_one.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_one, "file://" + picturePath);
                            break;
                        case 1:
                            iv_customer_search_clear_two.setVisibility(View.VISIBLE);
                            iv_icon_two.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_two, "file://" + picturePath);
                            break;
                        case 2:
                            iv_customer_search_clear_three.setVisibility(View.VISIBLE);
                            iv_icon_three.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_three, "file://" + picturePath);
                            break;
                    }
                    Logger.log("test", "商品-图库图片：" + picturePath + "  imageChickIndex " + selectedImageIndex);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d("JCC", "onBackPressed: hahha");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling messageHandler is what the checks in loadShopInfo's background step test, so
        // results arriving after destruction are dropped.
        messageHandler =null;
    }
}
