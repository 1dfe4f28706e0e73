/*
 * Shows one goods listing read-only. onCreate reads the "id" extra, binds the views, disables the
 * text inputs and starts loadDetail. loadDetail shows a loading dialog and fetches the detail from
 * ApiClient on a background thread. Back on the main thread it closes the dialog and either fills
 * the views through showDetail or shows a toast. showDetail also stores the seller phone in tel,
 * which the contact click handler dials; until a load succeeds tel is null and the handler shows a
 * toast instead.
 */
package com.lantalor.metalsrecycling.ui.goodsList;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.PicDeatilModel;
import com.lantalor.metalsrecycling.api.nowmodel.CompanyInfoRetaliateModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDeatilModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetail;
import com.lantalor.metalsrecycling.api.nowmodel.ParseGoodsDeratilModel;
import com.lantalor.metalsrecycling.api.request.ApiClient;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class GoodsDetaiActivity extends BaseActivity {

    @Bind(R.id.txt_title_name) public EditText title;
    @Bind(R.id.txt_brand) public EditText txtBrand;
    @Bind(R.id.txt_number) public EditText txtNumber;
    @Bind(R.id.txt_address) public TextView txtAddress;
    @Bind(R.id.iv_icon_two) public ImageView ivIconTwo;
    @Bind(R.id.iv_icon_one) public ImageView ivIconOne;
    @Bind(R.id.iv_icon_three) public ImageView ivIconThree;
    @Bind(R.id.et_remark) public EditText etRemark;
    @Bind(R.id.tv_distribution_way) public TextView tvDistributionWay;
    @Bind(R.id.tv_closing_date) public TextView tvClosingDate;
    @Bind(R.id.test_company_name) public TextView test_company_name;
    @Bind(R.id.test_tv_right) public TextView test_tv_right;
    @Bind(R.id.layout_footer) public LinearLayout layout_footer;
    /**
     * Taken from the "id" intent extra, so it is null when the extra is absent; it is passed to
     * the API as is.
     */
    private String goodsId;
    /**
     * Null until showDetail runs for a successful response; OnClick reads it.
     */
    private String tel;

    @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.header_order_details);
      goodsId = getIntent().getStringExtra("id");//获取传过来的id
      setHeaderTitle(R.string.accessories_details);
      // Binding must follow setContentView, because the views are looked up in the inflated
      // layout, and must precede setEditable, which dereferences the bound fields.
      ButterKnife.bind(this);
      setEditable(false);//禁用编辑
      loadDetail(goodsId);
    }
    /**
     * The dialog is final so the task can close it when the response arrives. doInBackground runs
     * the blocking ApiClient call off the main thread, and onPostExecute hands the result to
     * onDetailLoaded on the main thread.
     */
    public void loadDetail(final String id){
      final LoadingDialog dialog =
          LoadingDialog.show(this,getResources().getString(R.string.common_loading), false, null);
      new AsyncTask<Void, Void, ParseGoodsDeratilModel>() {

        @Override protected ParseGoodsDeratilModel doInBackground(Void... voids) {
          return requestDetail();
        }

        @Override protected void onPostExecute(ParseGoodsDeratilModel o) {
          onDetailLoaded(o);
        }

        protected ParseGoodsDeratilModel requestDetail() {
          return ApiClient.loadGoodsDetail(id);
        }

        protected void onDetailLoaded(ParseGoodsDeratilModel response) {
          Log.i("test","test - "+(response==null));
          if (dialog != null) {
            dialog.cancel();
          }

          // Results are applied only while title is non-null. A null response shows no_data, an
          // unsuccessful one shows its errorMsg, and a successful one with null data leaves the
          // views unchanged.
          if (title != null) {
            if (response != null) {
              response.isAgain();
            }
            if (response != null) {
              if (response.isSuccess()) {
                if(response.getData()!=null) {
                  showDetail(response.getData());
                }
              } else {
                ToastUtil.showShort(response.errorMsg);
              }
            } else {
                  ToastUtil.showShort(R.string.no_data);
            }
          }
        }
      }.execute();

    }



  @OnClick({R.id.tv_quoted_price, R.id.tv_contact_server})public void OnClick(View view){

     // The contact view dials tel only when it is longer than one character: "5" shows the
     // no-contact toast, while "12345" opens the dialer.
     switch (view.getId()){
      case R.id.tv_contact_server:
      if (tel !=null && tel.length()>1){
        Logger.log("test","tel "+"" +
            ""+tel);
        ActivityNavigator.dialPhone(this, tel);
      }else{
        ToastUtil.showShort("暂无商家联系方式");
      }
        break;
    }
  }


     private void showDetail (GoodsDeatilModel data){
       // Expects data.getMain() to be non-null, since its fields go straight into the views.
       GoodsDetail goodsDetail = data.getMain();
       title.setText(goodsDetail.getTitle());//标题
       txtBrand.setText(goodsDetail.getBrand());//品牌
       txtNumber.setText(goodsDetail.getQty());//数量
       // Only "1" means merchant delivery; any other value, including null, shows self pickup.
       if("1".equals(goodsDetail.getDeliverymode())){//配送方式
        tvDistributionWay.setText("商家配送");
       }else {
        tvDistributionWay.setText("自取");
       }
       tvClosingDate.setText(data.getMain().getValiddate());//报价截止日期
       txtAddress.setText(goodsDetail.getDeliveryplace());//送货地址
       // At most the first three pictures are shown, in order, in ivIconOne, ivIconTwo and
       // ivIconThree. Each URL is a fixed prefix plus the picture's path, with home_goods as the
       // placeholder. With two pictures, ivIconThree keeps its layout image, and every list
       // element must be a PicDeatilModel.
       if (data.getPics()!= null && data.getPics().size()>0){
         for (int i = 0; i <data.getPics().size() ; i++) {
           if (i == 0){
           ImageLoaderUtils.displayImageWithOptions(this.ivIconOne,"http://server.example:8087/jinshu_cust/"+((PicDeatilModel) data.getPics().get(i)).getPath(),R.drawable.home_goods,new SimpleImageLoadingListener());
           }else if (i == 1){
             ImageLoaderUtils.displayImageWithOptions(this.ivIconTwo,"http://server.example:8087/jinshu_cust/"+((PicDeatilModel) data.getPics().get(i)).getPath(),R.drawable.home_goods,new SimpleImageLoadingListener());
           }else if (i == 2){
             ImageLoaderUtils.displayImageWithOptions(this.ivIconThree,"http://server.example:8087/jinshu_cust/"+((PicDeatilModel) data.getPics().get(i)).getPath(),R.drawable.home_goods,new SimpleImageLoadingListener());
           }
        }
       }
       // tel is assigned only after the views are filled, which makes the contact action usable.
       tel = goodsDetail.getTel();
       etRemark.setText(goodsDetail.getRemark());
       CompanyInfoRetaliateModel companyInfo = data.getCompany();
       // The company block is optional; without it the two company views keep their layout text.
       if(companyInfo!=null){
         test_company_name.setText(companyInfo.getCompanyname());
         test_tv_right.setText(companyInfo.getSynopsis());

       }
    }


    /**
     * Toggles only the four text inputs, leaving the other views unchanged; onCreate passes false
     * so the screen is view-only.
     */
    public void setEditable(boolean editable) {
      title.setEnabled(editable);
      txtBrand.setEnabled(editable);
      txtNumber.setEnabled(editable);
      etRemark.setEnabled(editable);
    }




}
