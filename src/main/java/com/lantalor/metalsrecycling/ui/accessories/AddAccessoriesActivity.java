/*
 * Collects a purchase request for accessories and publishes it to the server. The form has a
 * title, brand, quantity, price, delivery address, delivery mode, validity period, description and
 * exactly three photos. Photos come from the camera or gallery: OnClick records which slot was
 * tapped, and onActivityResult later fills that slot in imageList. The brand comes back from a
 * selector screen with request code 13. On submit, submitForm validates the inputs and builds the
 * request plus Base64-encoded pictures. submitGoods then sends them on a background AsyncTask and
 * closes the screen on success.
 */
package com.lantalor.metalsrecycling.ui.accessories;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.api.model.ImageModel;
import com.lantalor.metalsrecycling.api.model.ImageVoModel;
import com.lantalor.metalsrecycling.api.model.PicModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.BitmapUtils;
import com.lantalor.metalsrecycling.utils.CalendarRangeUtils;
import com.lantalor.metalsrecycling.utils.DateFormatHelper;
import com.lantalor.metalsrecycling.utils.DialogUtils;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.NullSafeStrings;
import com.lantalor.metalsrecycling.utils.StorageUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加配件页面
 */
public class AddAccessoriesActivity extends BaseActivity {
    /**
     * These fields are assigned directly by the generated ViewBinder, so they must stay
     * non-private.
     */
    @Bind(R.id.et_accessories_title)
    public EditText etAccessoriesTitle;//标题
    @Bind(R.id.et_accessories_number)
    public EditText etAccessoriesNumber;//数量
    @Bind(R.id.check_distribution)
    public CheckBox check_distribution;//配送方式
    @Bind(R.id.check_pick_up)
    public CheckBox check_pick_up;//自提
    @Bind(R.id.check_one_month)
    public CheckBox check_one_month;//一个月
    @Bind(R.id.check_one_week)
    public CheckBox check_one_week;//一周
    @Bind(R.id.et_accessories_price)
    public EditText etAccessoriesPrice;//商品价格
    @Bind(R.id.et_effective_data)
    public EditText etEffectiveData;//日期
    @Bind(R.id.et_accessories_delivery_address)
    public EditText deliveryAddress;//配送地址
    @Bind(R.id.txt_brand)
    public TextView txt_brand;//品牌
    @Bind(R.id.et_remark)
    public EditText etRemark;//描述
    @Bind(R.id.iv_icon_one)
    public ImageView iv_icon_one;//图片1
    @Bind(R.id.iv_icon_two)
    public ImageView iv_icon_two;//图片2
    @Bind(R.id.iv_icon_three)
    public ImageView iv_icon_three;//图片3
    @Bind(R.id.iv_customer_search_clear_one)
    public ImageView iv_customer_search_clear_one;//图片1删除
    @Bind(R.id.iv_customer_search_clear_two)
    public ImageView iv_customer_search_clear_two;//图片2删除
    @Bind(R.id.iv_customer_search_clear_three)
    public ImageView iv_customer_search_clear_three;//图片3删除
    /**
     * 拍照文件名
     */
    private String photoPath = null;
    /**
     * 点击的图片索引
     */
    private int imageIndex = 0;
    /**
     * 图片数据容器
     */
    private List<ImageVoModel> imageList = null;
    /**
     * 一个月的时间
     */
    private String monthDateStr;
    /**
     * 一周的时间
     */
    private String weekDateStr;

    /**
     * initData must run before any click or activity result, because both index imageList without
     * checking for null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories);
        setHeaderTitle("发布求购信息");
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Pre-fills three empty slots so that get(0..2) in OnClick and set(imageIndex, ...) in
        // onActivityResult never go out of range. The list size stays 3 for the whole lifetime of
        // the screen.
        imageList = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            imageList.add(new ImageVoModel());
        }

        // Both expiry strings are computed once, when the screen opens, from offsets of 7 and 30
        // days. A later submission sends these stored values rather than recomputing them.
        Date dateNow = new Date();
        Date weekDate = CalendarRangeUtils.getDayStartOffset(dateNow, 7);//一周
        Date monthDate = CalendarRangeUtils.getDayStartOffset(dateNow, 30);//一个月

        weekDateStr = DateFormatHelper.formatDate(weekDate);
        monthDateStr = DateFormatHelper.formatDate(monthDate);

        Logger.log("test", "weekStr " + weekDateStr + " monthStr " + monthDateStr);
    }

    @OnClick({R.id.btn_accessories_commit, R.id.image_scap_car_brand, R.id.check_distribution, R.id.check_pick_up, R.id.check_one_month,
            R.id.check_one_week, R.id.iv_icon_one, R.id.iv_icon_two, R.id.iv_icon_three})
    public void OnClick(View view) {
        // One handler serves all nine ids listed in the annotation. Ids not handled here fall to
        // default and do nothing.
        switch (view.getId()) {
            // The delivery pair is kept as opposites. For example, tapping distribution so it
            // becomes unchecked sets pick-up to checked. After any tap in the pair, exactly one
            // box is checked.
            case R.id.check_distribution:// 配送按钮
                boolean distribution = check_distribution.isChecked();
                check_pick_up.setChecked(!distribution);

                break;
            case R.id.check_pick_up://自提
                boolean pickUp = check_pick_up.isChecked();
                check_distribution.setChecked(!pickUp);
                break;
            // Same opposite rule for the validity pair. submitForm only reads check_one_month, so
            // any state other than month checked sends the one-week option.
            case R.id.check_one_month://一个月
                boolean oneMonth = check_one_month.isChecked();
                check_one_week.setChecked(!oneMonth);
                break;
            case R.id.check_one_week://一周
                boolean oneWeek = check_one_week.isChecked();
                check_one_month.setChecked(!oneWeek);
                break;
            // Tapping a filled slot clears it: the path is reset, the upload placeholder is
            // restored and the clear icon is hidden. It then returns without opening the picker.
            // Only an empty slot opens the picker.
            case R.id.iv_icon_one://图片1
                boolean fTag = true;
                String pathOne = imageList.get(0).getPath();
                if (pathOne != null && pathOne.length() > 0) {
                    fTag = false;
                    imageList.get(0).setPath(null);
                    iv_customer_search_clear_one.setVisibility(View.GONE);
                    iv_icon_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_one.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                if (!fTag) {
                    return;
                }

                // imageIndex and photoPath are kept in fields because onActivityResult needs them
                // to know which slot to fill and which camera file to read.
                imageIndex = 0;
                photoPath = ImageLoaderUtils.generateJpgFileName();
                Log.i("test", "name " + photoPath);
                DialogUtils.showImagePickerDialog(this, photoPath);
                break;
            case R.id.iv_icon_two://图片2
                boolean sTag = true;
                String path = imageList.get(1).getPath();
                if (path != null && path.length() > 0) {
                    sTag = false;
                    imageList.get(1).setPath(null);
                    iv_customer_search_clear_two.setVisibility(View.GONE);
                    iv_icon_two.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_two.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                if (!sTag) {
                    return;
                }

                imageIndex = 1;
                photoPath = ImageLoaderUtils.generateJpgFileName();
                Log.i("test", "name " + photoPath);
                DialogUtils.showImagePickerDialog(this, photoPath);
                break;
            case R.id.iv_icon_three://图片3
                boolean tTag = true;
                String pathTree = imageList.get(2).getPath();
                if (pathTree != null && pathTree.length() > 0) {
                    tTag = false;
                    imageList.get(2).setPath(null);
                    iv_customer_search_clear_three.setVisibility(View.GONE);
                    iv_icon_three.setImageDrawable(getResources().getDrawable(R.drawable.icon_upload_imag));
                    iv_icon_three.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                if (!tTag) {
                    return;
                }

                imageIndex = 2;
                photoPath = ImageLoaderUtils.generateJpgFileName();
                Log.i("test", "name " + photoPath);
                DialogUtils.showImagePickerDialog(this, photoPath);
                break;
            case R.id.image_scap_car_brand:// 跳转品牌选择
                // The selector is opened with request code 13. onActivityResult accepts the brand
                // only when both the request code and the result code are 13.
                ActivityNavigator.openBrandSelector(this, 13);
                break;
            case R.id.btn_accessories_commit:// 提交按钮
                // A user who is not auto-logged-in is sent to login instead, and nothing is
                // validated or sent.
                if (UserPreferences.isAutoLogin()) {
                    submitForm();//提交表单
                } else {
                    openLoginAndReturn();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // Checks run in the order title, brand, quantity, price, address, description, photos. The
        // first failure shows its toast and stops the submission, so only one message appears per
        // tap.
        String accessoriesTitle = etAccessoriesTitle.getText().toString();//配件名称
        if (TextUtils.isEmpty(accessoriesTitle)) {
            ToastUtil.showShort("请输入标题");
            return;
        }

        String brand = txt_brand.getText().toString();//品牌
        // The brand is checked through the label's text, not brandModel. Whatever text txt_brand
        // shows is what gets sent.
        if (TextChecks.isEmpty(brand)) {
            ToastUtil.showShort("请选择品牌");
            return;
        }
        String accessoriesNumber = etAccessoriesNumber.getText().toString();
        if (TextUtils.isEmpty(accessoriesNumber)) {
            ToastUtil.showShort("请输入数量");
            return;
        }

        String accessoriesPrice = etAccessoriesPrice.getText().toString();
        if (TextUtils.isEmpty(accessoriesPrice)) {
            ToastUtil.showShort("请输入预估价格");
            return;
        }

        // The delivery address is read from deliveryAddress and stored under the local name
        // effectiveData. It is later passed to setDeliveryPlace.
        String effectiveData = deliveryAddress.getText().toString();
        if (TextUtils.isEmpty(effectiveData)) {
            ToastUtil.showShort("请输入交货地址");
            return;
        }

        AddBuyGoods goods = new AddBuyGoods();
        goods.setTitle(accessoriesTitle);//标题
        goods.setQty(accessoriesNumber);//数量
        //配送方式 0快递自提  1卖家送货上门
        if (check_distribution.isChecked()) {
            goods.setDeliveryMode("1");
        } else {
            goods.setDeliveryMode("0");
        }

        goods.setPrice(accessoriesPrice);//价格

        //求购有效期 0一个月 1一周
        if (check_one_month.isChecked()) {
            goods.setCloseDate("0");
            goods.setValidDate(monthDateStr);
        } else {
            goods.setCloseDate("1");
            goods.setValidDate(weekDateStr);
        }
        goods.setDeliveryPlace(effectiveData);//交货地址
        goods.setBrand(brand);//品牌
        // Style and id are always sent as empty strings from this screen.
        goods.setStyle("");//型号
        goods.setId("");//求购id

        // The description is checked after the goods object has been filled. A missing description
        // still aborts before anything is sent.
        if (TextChecks.isNotEmpty(etRemark.getText().toString())) {
            String remark = etRemark.getText().toString();
            goods.setRemark(remark);
        } else {
            ToastUtil.showShort("请填写文字描述");
            return;
        }

        // Builds one PicModel per slot in slot order. For three filled slots this gives orders
        // "0", "1", "2", with isDefault "1" only for slot 0.
        ArrayList<PicModel> list = new ArrayList<PicModel>();

        for (int i = 0; i < imageList.size(); i++) {
            PicModel model = new PicModel();
            String path = imageList.get(i).getPath();
            // Any empty slot aborts the whole submission, so all three photos are required.
            if (!TextChecks.isNotEmpty(path)) {
                ToastUtil.showShort("请上传三张图片");
                return;
            }
            // The whole image file is read and Base64-encoded on the UI thread before the network
            // task starts.
            String pathStr = BitmapUtils.encodeFileBase64(path);
            model.setStr(pathStr);
            Logger.log("test", "path = " + pathStr);
            model.setOrder(String.valueOf(i));
            if (i == 0) {
                model.setIsDefault("1");
            } else {
                model.setIsDefault("0");
            }
            list.add(model);
        }

        submitGoods(goods, list);

    }

    /**
     * Last brand returned by the selector. It is set through onActivityResult and setBrand.
     */
    private BrandModel brandModel;

    /**
     * 保存商品信息
     */
    public void submitGoods(final AddBuyGoods goods, final ArrayList<PicModel> picList) {
        // The network check comes before the loading dialog is shown, so an offline tap leaves no
        // dialog to dismiss.
        if (!isNetworkAvailable()) {
            ToastUtil.showShort("无可用网络");
            return;
        }
        final LoadingDialog loadingDialog = LoadingDialog.show(AddAccessoriesActivity.this, getResources().getString(R.string.common_loading));
        // The request runs in doInBackground via requestSaveGoods. The result is handled on the
        // main thread in onPostExecute via handleSaveResult.
        AsyncTask<Void, Void, BaseModel> saveOperation = new AsyncTask<Void, Void, BaseModel>() {

            @Override
            protected BaseModel doInBackground(Void... params) {
                return requestSaveGoods();
            }

            @Override
            protected void onPostExecute(BaseModel result) {
                handleSaveResult(result);
            }
            // Runs on the background thread. Its varargs parameter is not used; the request uses
            // the captured goods and picList.
            protected BaseModel requestSaveGoods(Void... params) {
                return ApiClient.publishBuyGoods(goods, picList);
            }

            // The dialog is dismissed whatever the outcome. A null result shows no message and
            // keeps the screen open.
            protected void handleSaveResult(BaseModel result) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (result != null) {
                    result.isAgain();
                    if (result.isSuccess()) {

                        // On success the server's own errorMsg text is shown. The caller then
                        // receives result code 100 as the screen finishes.
                        ToastUtil.showShort(result.errorMsg);
                        setResult(100);
                        finish();
                    } else {
                        ToastUtil.showShort("保存信息失败");
                    }
                }
            }


        };
        saveOperation.execute();
    }

    /**
     * A null brand leaves the label's current text unchanged.
     */
    public void setBrand(BrandModel brand) {
        this.brandModel = brand;
        if (this.brandModel != null) {
            txt_brand.setText(this.brandModel.getBrandName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The brand branch runs independently of the RESULT_OK branch below. It needs both codes
        // to be 13.
        if (requestCode == 13 && resultCode == 13) {
            brandModel = (BrandModel) data.getSerializableExtra("brandModel");
            data.getStringExtra("brandStr");
            setBrand(brandModel);
        }
        // Camera results arrive with request code 9 and gallery results with request code 10. Both
        // fill the slot recorded in imageIndex.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拍照
                case 9: {
                    // The camera file is found from the photoPath generated when the slot was
                    // tapped. If that file does not exist, the slot stays empty and only the log
                    // line runs.
                    File file = new File(StorageUtils.getPhotoFilePath(photoPath));
                    if (file.exists()) {
                        //-----------------------传入图片--------------------------------
                        ImageVoModel imageModel = new ImageVoModel();
                        // Camera images also set enterprise to the user name. The gallery branch
                        // does not set it.
                        imageModel.setCreator(UserPreferences.getUserName());
                        imageModel.setEditor(UserPreferences.getUserName());
                        imageModel.setEnterprise(UserPreferences.getUserName());
                        imageModel.setType(ImageModel.Type.goods);
                        imageModel.setPath(NullSafeStrings.toSafeString(file));
                        imageModel.setSource(ImageVoModel.Source.camera);
                        imageList.set(imageIndex, imageModel);
                        //-------------------------------------------------------------

                        switch (imageIndex) {
                            case 0:
                                iv_customer_search_clear_one.setVisibility(View.VISIBLE);
                                iv_icon_one.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ImageLoaderUtils.displayImageByPath(iv_icon_one, NullSafeStrings.toSafeString(file));
                                break;
                            case 1:
                                iv_customer_search_clear_two.setVisibility(View.VISIBLE);
                                iv_icon_two.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ImageLoaderUtils.displayImageByPath(iv_icon_two, NullSafeStrings.toSafeString(file));
                                break;
                            case 2:
                                iv_customer_search_clear_three.setVisibility(View.VISIBLE);
                                iv_icon_three.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ImageLoaderUtils.displayImageByPath(iv_icon_three, NullSafeStrings.toSafeString(file));
                                break;
                        }
                    }
                    Logger.log("test", "拍照图片：" + NullSafeStrings.toSafeString(file) + "  imageChickIndex " + imageIndex);
                    break;
                }
                //图库
                case 10: {
                    // The gallery image path is resolved from the returned content Uri. A null
                    // path leaves the slot unchanged.
                    String path = ImageLoaderUtils.getPathFromUri(AddAccessoriesActivity.this, data.getData());
                    if (path != null) {
                        //-----------------------传入图片--------------------------------
                        ImageVoModel imageModel = new ImageVoModel();
                        imageModel.setCreator(UserPreferences.getUserName());
                        imageModel.setEditor(UserPreferences.getUserName());
                        imageModel.setType(ImageModel.Type.goods);
                        imageModel.setPath(path);
                        imageModel.setSource(ImageVoModel.Source.gallery);
                        Logger.log("test", "商品-图库图片：" + path + "  imageChickIndex " + imageIndex);
                        Logger.log("test", "商品-图库图片：size " + imageList.size());
                        imageList.set(imageIndex, imageModel);

                        switch (imageIndex) {
                            case 0:
                                iv_customer_search_clear_one.setVisibility(View.VISIBLE);
                                iv_icon_one.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoaderUtils.displayImageByPath(iv_icon_one, "file://" + path);
                                break;
                            case 1:
                                iv_customer_search_clear_two.setVisibility(View.VISIBLE);
                                iv_icon_two.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoaderUtils.displayImageByPath(iv_icon_two, "file://" + path);
                                break;
                            case 2:
                                iv_customer_search_clear_three.setVisibility(View.VISIBLE);
                                iv_icon_three.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoaderUtils.displayImageByPath(iv_icon_three, "file://" + path);
                                break;
                        }
                        Logger.log("test", "商品-图库图片：" + path + "  imageChickIndex " + imageIndex);
                        //-------------------------------------------------------------
                    }
                    break;
                }
            }
        }
    }
}
