/*
 * Collects a parts-for-sale listing with three image slots, title, stock quantity, location,
 * price, a pair of type checkboxes and a remark, then validates and submits it. Tapping an image
 * slot stores the slot number in imageIndex and a fresh file name in imagePath before opening the
 * picker. onActivityResult later reads both to put an ImageVoModel into imageList and show a
 * preview, so the click must come before the result. The sell tap runs checkAndSubmit, which
 * builds a PartsSellModel and Base64 picture list for submitSell; that posts them on a background
 * task and closes the activity on status 1.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ImageModel;
import com.lantalor.metalsrecycling.api.model.ImageVoModel;
import com.lantalor.metalsrecycling.api.model.PartsSellModel;
import com.lantalor.metalsrecycling.api.model.PicModel;
import com.lantalor.metalsrecycling.api.request.SellApi;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.BitmapUtils;
import com.lantalor.metalsrecycling.utils.DialogUtils;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.NullSafeStrings;
import com.lantalor.metalsrecycling.utils.StorageUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PartsSellFragment extends BaseFragment{
    @Bind(R.id.iv_icon_one)
    public ImageView iv_icon_one;
    @Bind(R.id.iv_icon_two)
    public ImageView iv_icon_two;
    @Bind(R.id.iv_icon_three)
    public ImageView iv_icon_three;
    @Bind(R.id.et_sell_title)
    public EditText et_sell_title;
    @Bind(R.id.et_stock_number)
    public EditText et_stock_number;
    @Bind(R.id.et_good_address)
    public EditText et_good_address;
    @Bind(R.id.et_sell_price)
    public EditText et_sell_price;
    @Bind(R.id.et_remark)
    public EditText et_remark;
    /**
     * check_spare_parts and check_vehicle are kept opposite by onClick; only check_vehicle is read
     * when choosing the submitted type.
     */
    @Bind(R.id.check_spare_parts)
    public CheckBox check_spare_parts;//配件
    @Bind(R.id.check_vehicle)
    public CheckBox check_vehicle;//整车
    /**
     * File name chosen at the last image-slot tap; the camera branch of onActivityResult resolves
     * it to a file, so only the most recent tap's capture can be matched.
     */
    private String imagePath = null;
    /**
     * Holds exactly three slots once initImageList has run; a slot whose path is empty counts as
     * not uploaded in checkAndSubmit.
     */
    private List<ImageVoModel> imageList = null;
    /**
     * Slot (0, 1 or 2) the next picker result is written into; set by the icon taps and read in
     * onActivityResult.
     */
    private int imageIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parts_sell, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initImageList must precede any picker result or submission, since both index into
        // imageList with set and get.
        initImageList();
        initEvents();
    }

    private void initEvents() {

    }


    //初始化一个固定数量的集合
    private void initImageList(){
        // The list is pre-filled with empty models because ArrayList.set throws for an index at or
        // beyond size; the capacity argument alone adds no elements.
        int number = 3;
        imageList = new ArrayList<ImageVoModel>(number);
        for (int i = 0; i < number; i++){
            ImageVoModel imageVoModel = new ImageVoModel();
            imageList.add(imageVoModel);
        }
    }

    @OnClick({R.id.iv_icon_one, R.id.iv_icon_two, R.id.iv_icon_three, R.id.tv_sell, R.id.contact_server,
    R.id.check_spare_parts, R.id.check_vehicle})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_icon_one:
                //添加商品1的点击事件
                imageIndex = 0;
                // A new name is generated on every tap, overwriting the previous one even if that
                // capture never returned.
                imagePath = ImageLoaderUtils.generateJpgFileName();
                Log.i("test", "name " + imagePath);
                DialogUtils.showImagePickerDialog(getActivity(), imagePath);
                break;
            case R.id.iv_icon_two:
                //添加商品2的点击事件
                imageIndex = 1;
                imagePath = ImageLoaderUtils.generateJpgFileName();
                Log.i("test", "name " + imagePath);
                DialogUtils.showImagePickerDialog(getActivity(), imagePath);
                break;
            case R.id.iv_icon_three:
                //添加商品3的点击事件
                imageIndex = 2;
                imagePath = ImageLoaderUtils.generateJpgFileName();
                Log.i("test", "name " + imagePath);
                DialogUtils.showImagePickerDialog(getActivity(), imagePath);
                break;
            case R.id.tv_sell:
                //出售按钮的点击事件
                if (UserPreferences.isAutoLogin()){
                    checkAndSubmit();
                }else {
                    toLogin();
                }
                break;
            case R.id.contact_server:
                //联系客服的点击事件
                contactService();
                break;
            case R.id.check_spare_parts:
                //配件
                check_vehicle.setChecked(!check_spare_parts.isChecked());
                break;
            case R.id.check_vehicle:
                //整车
                check_spare_parts.setChecked(!check_vehicle.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * 联系客服
     */
    private void contactService() {
        // Fetches the service phone number and dials it; errors, cancellation and any status other
        // than 1 end silently.
        String url = "http://recycle-api.example:8087/jinshu_cust/app/voiceService";
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(url);

        org.xutils.x.http().get(request, new Callback.CommonCallback<String>(){
            @Override
            public void onError(Throwable throwable, boolean b) {
                // 请求异常后的回调方法
            }
            @Override
            public void onCancelled(Callback.CancelledException e) {
                // 主动调用取消请求的回调方法
            }
            @Override
            public void onSuccess(String s) {
                try {
                    // Response is expected as JSON with an int "status" and, on status 1, the
                    // number as a "data" string; malformed JSON is only printed.
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1){
                        String phoneNumber = jsonObject.getString("data");
                        ActivityNavigator.dialPhone(getActivity(), phoneNumber);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                // 网络请求完成之后调用
            }
        });
    }

    private void submitSell(final PartsSellModel sellModel, final ArrayList<PicModel> picModels){
        // The loading dialog is shown on the calling thread before the task starts and is
        // dismissed in handleResult.
        final LoadingDialog dialog = LoadingDialog.show(getActivity(), R.string.common_loading);
        new AsyncTask<Void, Void, BaseModel>(){
            @Override
            protected BaseModel doInBackground(Void... params) {
                // The sell request runs on the background thread, off the main thread.
                return requestSell(params);
            }

            @Override
            protected void onPostExecute(BaseModel baseModel) {
                // onPostExecute runs back on the main thread, so handleResult may touch views and
                // toasts.
                handleResult(baseModel);
            }

            protected BaseModel requestSell(Void... params){
                return SellApi.applySell(sellModel, picModels);
            }

            protected void handleResult(BaseModel result){
                // The dialog is cancelled first so it closes on every outcome, including when the
                // fragment has since detached.
                if (dialog != null){
                    dialog.cancel();
                }
                // If the fragment lost its activity while the request ran, no toast or finish is
                // attempted.
                if (getActivity() == null){
                    return;
                }
                if (result != null){
                    result.isAgain();
                }
                if (result != null){
                    // Only status 1 counts as success and closes the host activity; any other
                    // status or a null result shows the failure toast and keeps the form.
                    if (result.getStatus() == 1){
                        ToastUtil.showShort("申请出售成功");
                        getActivity().finish();
                    }else {
                        ToastUtil.showShort("申请出售失败");
                    }
                }else {
                    ToastUtil.showShort("申请出售失败");
                }
            }
        }.execute();
    }

    /**
     * 出售、验证数据
     */
    private void checkAndSubmit() {
        // Connectivity is checked before anything is read, so offline taps build no model.
        if (!isNetworkAvailable()){
            ToastUtil.showShort("网络异常，请稍后重试");
        } else {
            //验证数据
            final PartsSellModel sellModel = new PartsSellModel();
            // Fields are checked in screen order: title, quantity, place, price, images, remark.
            // The first failure shows a toast and returns without submitting.
            String sellTitle = et_sell_title.getText().toString();
            if (TextUtils.isEmpty(sellTitle)){
                ToastUtil.showShort("请输入标题");
                return;
            }
            sellModel.setTitle(sellTitle);
            String stockNumber = et_stock_number.getText().toString();
            // Quantity must parse as an int above zero; "0" is rejected, and "abc" or an
            // out-of-range value like "99999999999" throws and gets the same toast as an empty
            // field. The original text, not the parsed int, goes into the model.
            if (stockNumber != null && stockNumber.length() > 0){
                int number;
                try {
                    number = Integer.parseInt(stockNumber);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入库存数量");
                    return;
                }
                Logger.log("test", "number " + number);
                if (number <= 0){
                    ToastUtil.showShort("库存数量大于0");
                    return;
                }
                sellModel.setQuantity(stockNumber);
            }else {
                ToastUtil.showShort("请输入库存数量");
                return;
            }
            String goodSource = et_good_address.getText().toString();
            if (TextUtils.isEmpty(goodSource)){
                ToastUtil.showShort("请输入货源所在地");
                return;
            }
            sellModel.setDeliveryPlace(goodSource);
            String sellPrice = et_sell_price.getText().toString();
            // Price must parse as a double above zero, so "12.5" passes while "0" or "-3" are
            // rejected. The typed string is submitted unchanged.
            if (sellPrice != null && sellPrice.length() > 0){
                double price;
                try {
                    price = Double.parseDouble(sellPrice);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入预估价格");
                    return;
                }
                Logger.log("test", "price " + sellPrice);
                if (price <= 0){
                    ToastUtil.showShort("预估价格必须大于0");
                    return;
                }
                sellModel.setPrice(sellPrice);
            }else {
                ToastUtil.showShort("请输入预估价格");
                return;
            }

            // Type "1" when the vehicle box is checked, otherwise "0", even if neither box is
            // checked.
            if (check_vehicle.isChecked()){
                sellModel.setType("1");
            }else {
                sellModel.setType("0");
            }

            //商品图片处理
            final ArrayList<PicModel> picModels = new ArrayList<PicModel>();
            int uploadCount = 0;
            // Every slot yields a PicModel with order set to its index and default "0", even an
            // empty slot, whose str stays null. uploadCount counts only filled slots.
            for (int i = 0; i < imageList.size(); i++){
                PicModel picModel = new PicModel();
                String imagePath = imageList.get(i).getPath();
                String path = null;
                if (TextChecks.isNotEmpty(imagePath)){
                    path = BitmapUtils.encodeFileBase64(imagePath);
                    uploadCount++;
                }
                picModel.setStr(path);
                Logger.log("test", "path = " + path);
                picModel.setOrder(String.valueOf(i));
                picModel.setIsDefault("0");
                picModels.add(picModel);
            }
            // With, say, two photos chosen, uploadCount is 2 and submission stops here.
            if (uploadCount < 3){
                ToastUtil.showShort("请上传三张图片");
                return;
            }

            //将第一张图片设置为默认图片

            for (int i = 0; i < picModels.size(); i++){
                if (i == 0){
                    picModels.get(i).setIsDefault("1");
                }
            }

            // The remark is checked after the images are Base64-encoded, so a missing remark
            // discards that encoding work.
            String remark = et_remark.getText().toString();
            if (TextUtils.isEmpty(remark)){
                ToastUtil.showShort("请输入文字描述");
                return;
            }
            sellModel.setRemark(remark);
            //提交
            submitSell(sellModel, picModels);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("test", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 9){
                //相机选取图片
                File file = new File(StorageUtils.getImageFilePath(imagePath));
                // If no file exists at the resolved path, the slot and its preview keep their
                // previous image.
                if (file.exists()){
                    ImageVoModel avoModel = new ImageVoModel();
                    avoModel.setCreator(UserPreferences.getUserName());
                    avoModel.setEditor(UserPreferences.getUserName());
                    // Camera images also set enterprise to the user name; the gallery branch
                    // leaves it unset.
                    avoModel.setEnterprise(UserPreferences.getUserName());
                    avoModel.setType(ImageModel.Type.goods);
                    avoModel.setPath(NullSafeStrings.toSafeString(file));
                    avoModel.setSource(ImageVoModel.Source.camera);
                    // The slot at imageIndex is replaced, so picking again for the same icon
                    // overwrites the earlier image.
                    imageList.set(imageIndex, avoModel);

                    switch (imageIndex){
                        case 0:
                            // Camera previews use CENTER_CROP while gallery previews use FIT_XY.
                            iv_icon_one.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_one, "file://" + NullSafeStrings.toSafeString(file));
                            break;
                        case 1:
                            iv_icon_two.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_two, "file://" + NullSafeStrings.toSafeString(file));
                            break;
                        case 2:
                            iv_icon_three.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_three, "file://" + NullSafeStrings.toSafeString(file));
                            break;
                    }
                }

                Logger.log("test", "拍照图片：" + NullSafeStrings.toSafeString(file) + "  imageChickIndex " + imageIndex );

            }else if (requestCode == 10){
                //选择图库图片
                Uri uri = data.getData();
                // path is null when the URI cannot be resolved to a file path; the slot is then
                // left unchanged.
                String path = ImageLoaderUtils.getPathFromUri(getActivity(), uri);
                if (path != null){
                    ImageVoModel avoModel = new ImageVoModel();
                    avoModel.setCreator(UserPreferences.getUserName());
                    avoModel.setEditor(UserPreferences.getUserName());
                    avoModel.setType(ImageModel.Type.goods);
                    avoModel.setPath(path);
                    avoModel.setSource(ImageVoModel.Source.gallery);

                    Logger.log("test", "商品-图库图片：" + path + "  imageChickIndex " + imageIndex );
                    Logger.log("test", "商品-图库图片：" + "size " + imageList.size());
                    imageList.set(imageIndex, avoModel);

                    switch (imageIndex){
                        case 0:
                            iv_icon_one.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_one, "file://" + path);
                            break;
                        case 1:
                            iv_icon_two.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_two, "file://" + path);
                            break;
                        case 2:
                            iv_icon_three.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_three, "file://" + path);
                            break;
                    }
                    Logger.log("test", "商品-图库图片：" + path + "  imageChickIndex " + imageIndex );
                }

            }
        }
    }

}
