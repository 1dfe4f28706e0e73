/*
 * Shows and edits the signed-in user's profile. On creation it fetches user info on a background
 * task, caches it in UserPreferences and fills the avatar, nickname and phone views from that
 * cache. The tv_alter button unlocks editing on its first press. On its next press it validates
 * the nickname and uploads it with an optional Base64 avatar, picked by camera (request 9) or
 * gallery (request 10) and stored in selectedImage. Logout passes this activity to UserApi as the
 * ResultCallback, and onResult parses the server's reply.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ImageModel;
import com.lantalor.metalsrecycling.api.model.ImageVoModel;
import com.lantalor.metalsrecycling.api.model.UserImageModel;
import com.lantalor.metalsrecycling.api.request.ResultCallback;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.BitmapUtils;
import com.lantalor.metalsrecycling.utils.DialogUtils;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.NullSafeStrings;
import com.lantalor.metalsrecycling.utils.StorageUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;
import com.lantalor.metalsrecycling.utils.transform.CircleTransformation;
import com.common.log.Logger;

import java.io.File;

/**
 * 个人信息
 */
public class UserManagerActivity extends BaseActivity implements ResultCallback {
    /**
     * These fields are filled by the view binder and set back to null when it unbinds.
     */
    @Bind(R.id.image)
    public ImageView image;
    //跳转修改密码
    @Bind(R.id.layout_alter_psd)
    public RelativeLayout layout_alter_psd = null;

    @Bind(R.id.img_userd)
    public ImageView img_user = null;//用户头像
    @Bind(R.id.et_user_name)
    public EditText et_user_name = null;//用户昵称
    @Bind(R.id.et_user_phone)
    public TextView et_user_phone = null;//绑定手机号

    @Bind(R.id.tv_alter)
    public TextView tv_alter = null;
    /**
     * True while the profile is read-only; the first tv_alter press flips it to false through
     * toggleEditing, so the next press saves instead.
     */
    private boolean editing = true;


    //图片拍照保存路径
    private String photoPath = null;
    /**
     * Reset to an empty model by showUserInfo and replaced by onActivityResult when a picture is
     * chosen; saveUserInfo reads its path, so showUserInfo must have run before a save.
     */
    private ImageVoModel selectedImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manager);
        setHeaderTitle("个人信息");
        loadUserInfo();

    }

    /**
     * 第一次进来 异步加载用户信息
     */
    private void loadUserInfo() {
        // 先显示加载框
        final LoadingDialog loadingDialog = LoadingDialog.show(this, "正在加载数据请稍后");

        // doInBackground makes the network call off the main thread, and onPostExecute applies the
        // result on the main thread where views may be touched.
        new AsyncTask<Void, Void, UserImageModel>() {

            @Override
            protected UserImageModel doInBackground(Void... params) {//AsnycTask方法1
                return requestUserInfo();
            }

            @Override
            protected void onPostExecute(UserImageModel result) {
                handleUserInfo(result);//AsnycTask方法4
            }

            protected  UserImageModel requestUserInfo() {
                return UserApi.loadUserInfo();
            }

            protected  void handleUserInfo(UserImageModel result) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }

                // A null img_user means the views were unbound because the screen was left, so the
                // fetched result is dropped without being saved.
                if (img_user == null) {
                    // 用户已退出，不处理相关数据处理
                } else {
                    // A null result skips the save, but the views are still filled from whatever
                    // UserPreferences already holds.
                    if (result != null) {
                        UserPreferences.saveUserImage(result);
                    }

                    showUserInfo();
                }
            }
        }.execute();

    }

    private void showUserInfo() {
        // The avatar stays disabled until toggleEditing enables it, so the image picker cannot
        // open in read-only mode.
        img_user.setEnabled(false);
        // A fresh empty selection means a save sends no image unless a new one is picked
        // afterwards.
        selectedImage = new ImageVoModel();
        String userPicPath = UserPreferences.getUserPicPath();//获取用户头像图片地址
        Logger.log("test", "userPicPath = " + userPicPath);
        ImageLoaderUtils.loadCircleImage(this, img_user, userPicPath);
        //加载设置用户昵称和手机号
        if (!TextUtils.isEmpty(UserPreferences.getUserName())) {
            et_user_name.setText(UserPreferences.getUserName());
        }
        if (!TextUtils.isEmpty(UserPreferences.getMobileTel())) {
            et_user_phone.setText(UserPreferences.getMobileTel());
        }

    }

    // 集中注册控件点击事件
    @OnClick({R.id.layout_alter_psd,
            R.id.img_userd,
            R.id.tv_alter,
            R.id.et_user_phone,
            R.id.exit_login, R.id.image_user_phone
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_alter: { //完成
                // First press (editing true) only unlocks the fields; the press after that, with
                // editing now false, validates and uploads.
                if (editing) {
                    toggleEditing();
                } else {
                    saveUserInfo();

                }
            }
            break;

            case R.id.img_userd:
                //选择个人头像

                //拍照选择常量文件名称
                photoPath = ImageLoaderUtils.generateJpgFileName();
                Logger.log("test", "name " + photoPath);
                // photoPath is generated before the dialog opens, so that onActivityResult can
                // find the camera's file through StorageUtils.getPhotoFilePath(photoPath) when
                // request 9 returns.
                DialogUtils.showImagePickerDialog(UserManagerActivity.this, photoPath);
                break;

            case R.id.et_user_phone:
                // The phone text and its icon both open the registration screen with request code
                // 10 and the current number.
                ActivityNavigator.openRegisterWithTel(this, 10,et_user_phone.getText().toString());
                break;
            case R.id.image_user_phone:
                ActivityNavigator.openRegisterWithTel(this, 10,et_user_phone.getText().toString());
                break;
            //跳转修改密码页
            case R.id.layout_alter_psd: {
                ActivityNavigator.openEditPassword(this);
            } break;

            case R.id.exit_login:
                // The activity itself is the ResultCallback, so the server's logout reply arrives
                // in onResult.
                logout(this);
                break;
        }
    }

    private void saveUserInfo() {
        String name = et_user_name.getText().toString();
        // The nickname must be non-empty and at most 8 characters; for example, a 9-character name
        // is rejected with a toast and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("昵称不可为空");
        } else if (name.length() > 8) {
            ToastUtil.showShort("昵称长度过长");
        } else {
            Logger.log("test", "select_list.getPath() " + selectedImage.getPath());

            String encodeFileBase64 = null;
            // An image is encoded only when a path was picked; a nickname-only edit sends a null
            // image.
            if (TextChecks.isNotEmpty(selectedImage.getPath())) {
                encodeFileBase64 = BitmapUtils.encodeFileBase64(selectedImage.getPath());
            }

            updateUserInfo(name, encodeFileBase64);
        }

    }

    //退出登录
    private void logout(final ResultCallback mCallback) {
        // 先显示加载框
        final LoadingDialog loadingDialog = LoadingDialog.show(this, "正在退出请稍后");

        new AsyncTask<Void, Void, BaseModel>() {

            @Override
            protected BaseModel doInBackground(Void... params) {//AsnycTask方法1
                return requestLogout();
            }

            @Override
            protected void onPostExecute(BaseModel result) {
                handleLogout(result);//AsnycTask方法4
            }

            protected BaseModel requestLogout() {
                // The callback is handed to UserApi, and success or failure is handled in
                // onResult; this task only closes the dialog.
                return UserApi.logout(mCallback);
            }

            protected void handleLogout(BaseModel result) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
            }
        }.execute();
    }

    /**
     * Sets the label to 完成 and enables the name field and avatar; it is called only while editing
     * is true, so the flip leaves editing false.
     */
    public void toggleEditing() {
        tv_alter.setText("完成");
        et_user_name.setEnabled(true);
        img_user.setEnabled(true);
        editing = !editing;
    }

    public void updateUserInfo(final String name, final String imageFile) {
        final LoadingDialog loadingDialog = LoadingDialog.show(this,
                getResources().getString(R.string.common_loading));
        new AsyncTask<Void, Void, UserImageModel>() {

            @Override
            protected UserImageModel doInBackground(Void... voids) {//AsnycTask方法1
                return editUser();
            }

            @Override
            protected void onPostExecute(UserImageModel result) {
                handleUpdate(result);//AsnycTask方法4
            }

            protected UserImageModel editUser() {
                // Runs on the background thread with the validated nickname and the encoded image,
                // or null when none was picked.
                return UserApi.editUserInfo(name, imageFile);
            }

            protected  void handleUpdate(UserImageModel updateModel) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (updateModel != null) {
                    updateModel.isAgain();
                }

                // On success it caches the returned info, sets result code 2 and closes the
                // screen. A server failure shows its errorMsg, and a null reply shows a generic
                // failure toast.
                if (updateModel != null) {
                    if (updateModel.isSuccess()) {
                        //保存之后更新用户信息
                        UserPreferences.saveUserImage(updateModel);
                        ToastUtil.showShort("修改成功");
                        UserManagerActivity.this.setResult(2);
                        UserManagerActivity.this.finish();
                    } else {
                        ToastUtil.showShort(updateModel.errorMsg);
                    }
                } else {
                    ToastUtil.showShort("修改用户信息失败");
                }

            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or gallery pick leaves selectedImage as
        // it was.
        if (resultCode == RESULT_OK) {

            // 拍照
            if (requestCode == 9) {
                // The camera writes to the file derived from photoPath; if that file is absent,
                // selectedImage is left unchanged, but Glide is still asked to load the path.
                File imageFile = new File(StorageUtils.getPhotoFilePath(photoPath));
                if (imageFile.exists()) {
                    //如果是拍照的话，增加到已选择图片队列中去
                    ImageVoModel image = new ImageVoModel();
                    image.setCreator(UserPreferences.getUserName());
                    image.setEditor(UserPreferences.getUserName());
                    image.setEnterprise(UserPreferences.getUserName());
                    image.setType(ImageModel.Type.goods);
                    image.setPath(NullSafeStrings.toSafeString(imageFile));
                    image.setSource(ImageVoModel.Source.camera);

                    img_user.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    selectedImage = image;
                }
                Logger.log("test", "拍照图片：" + NullSafeStrings.toSafeString(imageFile));

                //显示图片
                Glide.with(this)
                        .load(NullSafeStrings.toSafeString(imageFile))
                        .transform(new CircleTransformation(this))
                        .into(img_user);
            // 图库
            } else if (requestCode == 10) {
                // The gallery returns a content URI in data, which is converted to a file path; a
                // null path discards the pick.
                Uri uri = data.getData();
                String filePath = ImageLoaderUtils.getPathFromUri(this, uri);
                if (filePath != null) {
                    ImageVoModel image = new ImageVoModel();
                    image.setCreator(UserPreferences.getUserName());
                    image.setEditor(UserPreferences.getUserName());
                    image.setType(ImageModel.Type.goods);
                    image.setPath(filePath);
                    image.setSource(ImageVoModel.Source.gallery);

                    img_user.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    Logger.log("test", "商品-图库图片：" + filePath);

                    selectedImage = image;
                    //加载图片
                    ImageLoaderUtils.loadCircleImage(this,
                            img_user, "file://" + filePath);
                }
            }

        }
    }

    @Override
    public void onResult(String result) {
        BaseModel baseModel = null;
        try {
            // A parse failure leaves baseModel null, which falls through to the 退出失败 toast below.
            baseModel = JSON.parseObject(result,BaseModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(baseModel!=null){
            // Status 1 means logout succeeded. It turns off auto-login, clears the stored
            // preferences, sets result code 100 and closes the screen. Any other status shows the
            // server's error message and stays on this screen.
            if (baseModel.getStatus() == 1){
                UserPreferences.saveAutoLogin(false);
                UserPreferences.clearPreferences();
                ToastUtil.showShort("退出成功");
                setResult(100);
                Logger.log("login ------"+UserPreferences.isAutoLogin());
                finish();
            }else{
                ToastUtil.showShort(baseModel.getErrorMsg());
            }
        }else{
            Logger.log("login ------"+UserPreferences.isAutoLogin());
            ToastUtil.showShort("退出失败");
        }

    }
}
