/*
 * Drives the scrap-car application form. It collects owner type, document flags, vehicle details,
 * weight, price, a remark and exactly three photos, validates them, and sends them to the server.
 * onClick is the single entry point for taps and dispatches by view id to brand selection, the
 * photo slots, the owner-type toggle, the car-type and date dialogs, the customer-service lookup
 * and submission. Photo and brand choices come back through onActivityResult, which relies on
 * imageIndex and imagePath having been set by onClick before the picker opened. submitCarScrap
 * validates in a fixed order and passes a CarScrapModel plus a picture list to submitToServer,
 * which saves on a background thread and finishes the activity on success.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.api.model.CarScrapModel;
import com.lantalor.metalsrecycling.api.model.ImageModel;
import com.lantalor.metalsrecycling.api.model.ImageVoModel;
import com.lantalor.metalsrecycling.api.model.PicModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.config.AppConfig;
import com.lantalor.metalsrecycling.common.DateListener;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.BitmapUtils;
import com.lantalor.metalsrecycling.utils.DateFormatHelper;
import com.lantalor.metalsrecycling.utils.DialogUtils;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.NullSafeStrings;
import com.lantalor.metalsrecycling.utils.StorageUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CarScrapFragment extends BaseFragment {

    @Bind(R.id.et_scap_car_brand)
    public EditText etScapCarBrand;
    @Bind(R.id.et_scap_car_weight)
    public EditText etWeight;
    /**
     * Holds the last brand returned by the selector. Only its name is shown, in etScapCarBrand,
     * and submission reads that text.
     */
    private BrandModel brandModel;

    private String pendingMessage;
    @Bind(R.id.check_unit_car)
    public CheckBox check_unit_car;
    @Bind(R.id.check_private_car)
    public CheckBox check_private_car;
    @Bind(R.id.check_travel_card)
    public CheckBox check_travel_card;
    @Bind(R.id.check_register_card)
    public CheckBox check_register_card;
    @Bind(R.id.check_business_license)
    public CheckBox check_business_license;
    @Bind(R.id.iv_icon_one)
    public ImageView iv_icon_one;
    @Bind(R.id.iv_icon_two)
    public ImageView iv_icon_two;
    @Bind(R.id.iv_icon_three)
    public ImageView iv_icon_three;
    @Bind(R.id.et_car_owner_tel)
    public EditText et_car_owner_tel;
    @Bind(R.id.iv_customer_search_clear_one)
    public ImageView iv_customer_search_clear_one;
    @Bind(R.id.iv_customer_search_clear_two)
    public ImageView iv_customer_search_clear_two;
    @Bind(R.id.iv_customer_search_clear_three)
    public ImageView iv_customer_search_clear_three;
    @Bind(R.id.et_estimate_price)
    public EditText et_estimate_price;
    @Bind(R.id.ed_car_type)
    public TextView ed_car_type;

    @Bind(R.id.et_carnumber)
    public EditText et_carnumber;
    @Bind(R.id.et_select_data)
    public TextView et_select_data;
    @Bind(R.id.et_address)
    public EditText et_address;
    @Bind(R.id.check_accident_card)
    public CheckBox check_accident_card;
    @Bind(R.id.et_car_barand_number)
    public EditText et_car_barand_number;
    @Bind(R.id.et_remark)
    public EditText et_remark;

    /**
     * imagePath and imageIndex carry a pending photo request across the trip to the picker.
     * onClick sets them, and onActivityResult reads them to find the camera file and to pick the
     * slot to fill.
     */
    private String imagePath = null;
    private int imageIndex = 0;

    /**
     * After initImageList it holds exactly three entries, one per photo slot. Slots are replaced
     * with set and are never added or removed.
     */
    private List<ImageVoModel> imageList = null;
    private Date pickerDate;

    /**
     * Records the picked date. Submission reads the formatted text in et_select_data instead of
     * this field.
     */
    private Date selectedDate = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_scap_car_scrap, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initImageList reads the etScapCarBrand field, so it can run only once the views are
        // bound.
        initImageList();
        initEmptyViews();
    }

    private void initEmptyViews(){
    }

    /**
     * Fills all three slots with fresh ImageVoModel placeholders, so the photo handlers can get
     * and set indexes 0 to 2 without a bounds check.
     */
    private void initImageList() {
        imageList = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            imageList.add(new ImageVoModel());
        }
        // The brand field is not typed into. Its text is set from the brand selector result
        // through setBrandModel.
        etScapCarBrand.setEnabled(false);
    }

    @OnClick({R.id.image_scap_car_brand,R.id.iv_icon_one, R.id.iv_icon_two,
            R.id.iv_icon_three, R.id.contact_server,
            R.id.check_unit_car, R.id.check_private_car, R.id.et_scap_car_brand, R.id.ed_car_type,
            R.id.et_select_data, R.id.tv_scrap})
    public void onClick(View view) {
        // Each case matches one id in the @OnClick set. An id outside that set matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.image_scap_car_brand:
                Logger.log("test", "选择品牌");
                // Request code 13 is the one onActivityResult checks, together with result code
                // 13, to read the chosen brand.
                ActivityNavigator.openBrandSelector(getActivity(), 13);
                break;
            case R.id.iv_icon_one: {
                // A slot with no path is empty, so the tap starts a pick. A slot with a path is
                // cleared instead, which makes the same image toggle between add and remove.
                String path = imageList.get(0).getPath();
                if (path == null || path.length() <= 0) {
                    // imageIndex and the new file name must be stored before the dialog opens. The
                    // result arrives later in onActivityResult and is matched back to this slot
                    // through these two fields.
                    imageIndex = 0;
                    imagePath = ImageLoaderUtils.generateJpgFileName();
                    Log.i("test", "name " + imagePath);
                    DialogUtils.showImagePickerDialog(getActivity(), imagePath);
                } else {
                    //移除图片
                    imageList.get(0).setPath(null);
                    // Clearing puts back the upload placeholder and hides the clear icon, undoing
                    // what onActivityResult set when the photo was added.
                    iv_customer_search_clear_one.setVisibility(View.GONE);
                    iv_icon_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_one.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

            }
            break;
            // Slots two and three repeat the first case with indexes 1 and 2 and their own views.
            case R.id.iv_icon_two: {
                String path = imageList.get(1).getPath();
                if (path == null || path.length() <= 0) {
                    imageIndex = 1;
                    imagePath = ImageLoaderUtils.generateJpgFileName();
                    Log.i("test", "name " + imagePath);
                    DialogUtils.showImagePickerDialog(getActivity(), imagePath);
                } else {
                    //移除图片
                    imageList.get(1).setPath(null);
                    iv_customer_search_clear_two.setVisibility(View.GONE);
                    iv_icon_two.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_two.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

            }
            break;
            case R.id.iv_icon_three: {
                String path = imageList.get(2).getPath();
                if (path == null || path.length() <= 0) {
                    imageIndex = 2;
                    imagePath = ImageLoaderUtils.generateJpgFileName();
                    Log.i("test", "name " + imagePath);
                    DialogUtils.showImagePickerDialog(getActivity(), imagePath);
                } else {
                    //移除图片
                    imageList.get(2).setPath(null);
                    iv_customer_search_clear_three.setVisibility(View.GONE);
                    iv_icon_three.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_three.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
            break;
            case R.id.contact_server:
                callCustomerService();
                break;
            case R.id.check_unit_car: {
                // The CheckBox has already toggled itself when this runs, so select is its new
                // state and the other box is set to the opposite. After a tap on either box,
                // exactly one of the two is checked.
                boolean select = check_unit_car.isChecked();
                check_private_car.setChecked(select == true ? false : true);
            }
            break;
            case R.id.check_private_car: {
                boolean select = check_private_car.isChecked();
                check_unit_car.setChecked(select == false ? true : false);
            }
            break;
            case R.id.et_scap_car_brand: {
                ActivityNavigator.openBrandSelector(getActivity(), 13);
            }
            break;
            case R.id.ed_car_type: {
                new AlertDialog.Builder(getActivity()).setTitle("选择车辆类型")
                        .setItems(AppConfig.carTypes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // which is the index of the tapped item, so the name is read back
                                // from the same AppConfig.carTypes array that filled the list.
                                String name = AppConfig.carTypes[which];
                                ed_car_type.setText(name);
                            }
                        }).show();
            }
            break;
            case R.id.et_select_data: {
                // The picker opens on the current time on every tap. An earlier selection is not
                // used as the starting date.
                pickerDate = new Date();
                DialogUtils.showDatePickerDialog(getActivity(), pickerDate.getTime(), new DateListener() {
                    @Override
                    public void onDateSet(Date date) {
                        selectedDate = date;
                        String value = DateFormatHelper.formatDate(date);
                        et_select_data.setText(value);
                    }
                });
            }
            break;
            case R.id.tv_scrap:
                // Submission is allowed only when automatic login is on. Otherwise goToLogin is
                // called and nothing is validated or sent.
                if(UserPreferences.isAutoLogin()){
                    submitCarScrap();
                } else{
                    goToLogin();
                }
                break;
        }
    }

    private void callCustomerService(){
        RequestParams params = new RequestParams("http://recycling-api.example:8087/jinshu_cust/app/voiceService");
        // The request runs through the xUtils http client, which calls back with the response body
        // as a string.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // A failed request shows the same no-number message as a status other than 1, so the
            // user sees one outcome for both.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //暂无客服电话
                ToastUtil.showShort("暂无客服电话");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A status of 1 means the data field holds the number to dial, and any other
                    // status shows the no-number message. A body that is not JSON, or that lacks
                    // these keys, throws JSONException, which is only printed, and the user then
                    // sees nothing.
                    int status = jsonObject.getInt("status");
                    String phone = null;
                    if(status != 1){
                        ToastUtil.showShort("暂无客服电话");
                    } else{
                        phone = jsonObject.getString("data");
                        ActivityNavigator.dialPhone(getActivity(),phone);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Validation runs in a fixed order and stops at the first missing or bad required field with a
     * toast and a return, so nothing is sent. Phone, car type, address, weight, price, three
     * photos and the remark are required. Brand, model, check date and plate number fall back to
     * an empty string.
     */
    private void submitCarScrap() {
        CarScrapModel model = new CarScrapModel();
        //车主类型 个体：0，单位1：
        if (check_unit_car.isChecked()) {
            model.setOwnership("1");
        } else {
            model.setOwnership("0");
        }

        //是否有车行驶证 0：无，1：有
        if (check_travel_card.isChecked()) {
            model.setDrivingCard("1");
        } else {
            model.setDrivingCard("0");
        }

        //是否有车注册登记证  0：无，1：有
        if (check_register_card.isChecked()) {
            model.setRegistrationCard("1");
        } else {
            model.setRegistrationCard("0");
        }

        //是否有经营许可证  0：无，1：有
        if (check_business_license.isChecked()) {
            model.setBusinessLic("1");
        } else {
            model.setBusinessLic("0");
        }

        //是否事故车 0否，1是
        if (check_accident_card.isChecked()) {
            model.setIsAccidentCar("1");
        } else {
            model.setIsAccidentCar("0");
        }

        //电话号码
        String tel = et_car_owner_tel.getText().toString();
        if (tel == null || tel.length() <= 0) {
            ToastUtil.showShort("请输入电话号码");
            return;
        }
        model.setTel(tel);


        //汽车品牌
        String brand = etScapCarBrand.getText().toString();
        if (brand == null || brand.length() <= 0) {
            model.setBrand("");
        }else{
            model.setBrand(brand);
        }

        //车辆类型
        String car_type = ed_car_type.getText().toString();
        if (TextChecks.isEmpty(car_type)) {
            ToastUtil.showShort("请选择车辆类型");
            return;
        }
        model.setCarType(car_type);

        //车型
        String carnumber = et_carnumber.getText().toString();
        if (TextChecks.isEmpty(carnumber)) {
            model.setModel("");
        }else{
            model.setModel(carnumber);
        }


        //检验日期
        String carnumber_date = et_select_data.getText().toString();
        if (carnumber_date == null || carnumber_date.length() <= 0) {
            model.setCheckDate("");
        }else{
            model.setCheckDate(carnumber_date);
        }

        //报废车所在地
        String car_address = et_address.getText().toString();
        if (TextChecks.isEmpty(car_address)) {
            ToastUtil.showShort("请输入报废车所在地");
            return;
        }

        model.setAdress(car_address);

        //车牌号码
        String car_brand_number = et_car_barand_number.getText().toString();
        if (TextChecks.isEmpty(car_brand_number)) {
            model.setCarNumber("");
        }else{
            model.setCarNumber(car_brand_number);
        }


        //整车重量
        String car_weight = etWeight.getText().toString();
        // TextUtils.isEmpty catches an empty field. Text such as 12.5 parses to 12.5, while 12kg
        // or a lone dot throws NumberFormatException and gets the same prompt.
        if (TextUtils.isEmpty(car_weight)) {
            ToastUtil.showShort("请输入重量");
            return;
        }
        try {
            model.setWeight(Double.valueOf(car_weight));
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入重量");
            return;
        }

        //预估价格
        String price = et_estimate_price.getText().toString();
        // Price follows the same rule as weight: empty or unparsable text stops submission.
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showShort("请输入预估价格");
            return;
        }
        try {
            model.setPrice(Double.valueOf(price));
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入预估价格");
            return;
        }

        //图片
        ArrayList<PicModel> list = new ArrayList<PicModel>();
        // index counts the slots that hold a path, not the list position.
        int index = 0;

        // Every slot produces a PicModel, with a null string for an empty slot, so the order
        // values stay 0, 1, 2 and match the slot positions. Filled slots are read and encoded to
        // Base64 here, before the count check below.
        for (int i = 0; i < imageList.size(); i++) {
            PicModel model1 = new PicModel();
            String path = imageList.get(i).getPath();
            if(TextChecks.isNotEmpty(path)) {
                index++;
                path = BitmapUtils.encodeFileBase64(path);
            } else{
                path = null;
            }
            model1.setStr(path);
            Logger.log("test", "path = "+path);

            model1.setOrder(String.valueOf(i));
            model1.setIsDefault("0");
            list.add(model1);
        }

        // All three slots must be filled. With photos only in slots 0 and 2, index is 2 and
        // submission stops here.
        if (index < 3) {
            ToastUtil.showShort("请上传三张图片");
            return;
        }

        //第一张设为默认
        list.get(0).setIsDefault("1");

        String remark = et_remark.getText().toString();
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showShort("请输入文字描述");
            return;
        }
        model.setRemark(remark);

        // Every required field has passed at this point, so the model and the picture list are
        // complete.
        submitToServer(model,list);

    }


    public boolean isFutureDate(Date date) {
        boolean tag = false;
        try {
            Date currentDate = new Date();
            if ((date.getTime() - currentDate.getTime()) >= 0) {
                tag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * Checks the network before anything is shown. It then shows a loading dialog, which
     * handleResult dismisses first when the request returns.
     */
    private void submitToServer(final CarScrapModel model,final ArrayList<PicModel> picList){
        if (!isNetworkAvailable()) {
            ToastUtil.showShort("无可用网络");
            return;
        }

        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity(),
                getResources().getString(R.string.common_loading));

        // The save call runs in doInBackground, off the main thread. onPostExecute runs back on
        // the main thread, where the dialog and the activity can be touched.
        new AsyncTask<Void,Void,BaseModel>(){

            @Override
            protected BaseModel doInBackground(Void... params) {
                return requestSave(params);
            }

            @Override
            protected void onPostExecute(BaseModel result) {
                handleResult(result);
            }

            protected BaseModel requestSave(Void... params) {
                return ApiClient.saveCarScrap(model,picList);
            }

            protected void handleResult(BaseModel result) {

                // The dialog is dismissed before the activity check, so it does not stay on screen
                // when the fragment was detached while the request ran.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (result != null) {
                    result.isAgain();
                }

                // The result is handled only while the fragment is still attached. A detached
                // fragment returns here.
                if (getActivity() == null) {
                    return;
                }

                if (result != null) {
                    // On success the hosting activity gets result code 100 and is finished, so
                    // whatever started it for a result receives 100.
                    if(result.isSuccess()) {
                        getActivity().setResult(100);
                        ToastUtil.showShort("申请成功");
                        getActivity().finish();
                    }
                } else {
                    ToastUtil.showShort("保存失败");
                }

            }
        }.execute();
    }

    /**
     * A null model leaves the brand text unchanged. Otherwise the brand name replaces whatever the
     * field held.
     */
    public void setBrandModel(BrandModel model){
        brandModel = model;
        if(brandModel != null){
            etScapCarBrand.setText(brandModel.getBrandName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("test", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        // The brand branch needs both the request code and the result code to be 13. The extra is
        // read as a BrandModel and passed on so the field text updates.
        if(requestCode == 13 && resultCode == 13){
            brandModel = (BrandModel) data.getSerializableExtra("brandModel");
            data.getStringExtra("brandStr");
            setBrandModel(brandModel);
        }

        // Photo results count only when the picker returned RESULT_OK. A cancelled pick leaves the
        // slot and its placeholder as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9) {
                // The camera branch looks for the file named in imagePath under the cache path.
                // When that file is absent, the slot stays as it was.
                File imageFile = new File(StorageUtils.getCachePath(imagePath));
                if (imageFile.exists()) {
                    ImageVoModel mImageVoModel = new ImageVoModel();
                    mImageVoModel.setCreator(UserPreferences.getUserName());
                    mImageVoModel.setEditor(UserPreferences.getUserName());
                    mImageVoModel.setEnterprise(UserPreferences.getUserName());
                    mImageVoModel.setType(ImageModel.Type.goods);
                    mImageVoModel.setPath(NullSafeStrings.toSafeString(imageFile));
                    mImageVoModel.setSource(ImageVoModel.Source.camera);

                    // The new model replaces the placeholder at the slot recorded by onClick.
                    // submitCarScrap later reads this slot to count and encode the photos.
                    imageList.set(imageIndex, mImageVoModel);
                    // Camera photos are shown with CENTER_CROP and gallery photos with FIT_XY.
                    // Both branches show the slot's clear icon, so the next tap on that image
                    // removes the photo.
                    switch (imageIndex) {
                        case 0: {
                            iv_customer_search_clear_one.setVisibility(View.VISIBLE);
                            iv_icon_one.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_one,
                                    "file://" + NullSafeStrings.toSafeString(imageFile));
                        }
                        break;
                        case 1: {
                            iv_customer_search_clear_two.setVisibility(View.VISIBLE);
                            iv_icon_two.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_two,
                                    "file://" + NullSafeStrings.toSafeString(imageFile));
                        }
                        break;
                        case 2: {
                            iv_customer_search_clear_three.setVisibility(View.VISIBLE);
                            iv_icon_three.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoaderUtils.displayImageByPath(iv_icon_three,
                                    "file://" + NullSafeStrings.toSafeString(imageFile));
                        }
                        break;
                    }
                }
                Logger.log("test", "拍照图片：" + NullSafeStrings.toSafeString(imageFile)
                        + "  imageChickIndex " + imageIndex);

            } else if (requestCode == 10) {
                // A gallery pick returns a content Uri, which is turned into a file path. A null
                // path leaves the slot unchanged. Unlike the camera branch, no enterprise value is
                // set.
                Uri uri = data.getData();
                String path = ImageLoaderUtils.getPathFromUri(getActivity(), uri);
                if (path != null) {
                    ImageVoModel mImageVoModel = new ImageVoModel();
                    mImageVoModel.setCreator(UserPreferences.getUserName());
                    mImageVoModel.setEditor(UserPreferences.getUserName());
                    mImageVoModel.setType(ImageModel.Type.goods);
                    mImageVoModel.setPath(path);
                    mImageVoModel.setSource(ImageVoModel.Source.gallery);
                    Logger.log("test", "商品-图库图片：" + path
                            + "  imageChickIndex " + imageIndex);
                    Logger.log("test", "商品-图库图片：size "+imageList.size());
                    // Replaces the slot the same way as the camera branch, with the source marked
                    // as gallery.
                    imageList.set(imageIndex, mImageVoModel);

                    switch (imageIndex) {
                        case 0: {
                            iv_customer_search_clear_one.setVisibility(View.VISIBLE);
                            iv_icon_one.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_one,
                                    "file://" + path);
                        }
                        break;
                        case 1: {
                            iv_customer_search_clear_two.setVisibility(View.VISIBLE);
                            iv_icon_two.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_two,
                                    "file://" + path);
                        }
                        break;
                        case 2: {
                            iv_customer_search_clear_three.setVisibility(View.VISIBLE);
                            iv_icon_three.setScaleType(ImageView.ScaleType.FIT_XY);
                            ImageLoaderUtils.displayImageByPath(iv_icon_three,
                                    "file://" + path);
                        }
                        break;
                    }

                    Logger.log("test", "商品-图库图片：" + path
                            + "  imageChickIndex " + imageIndex);

                }
            }
        }
    }
}
