/*
 * Shows the user's shopping cart as an expandable list, with one group per shop and one child per
 * good, and serves as the adapter's select and action listener. loadCart posts the token and reads
 * the status field. On success, fillCart turns the parsed response into ShopCarModel groups that
 * replace the contents of shopCars, the list shared with ShopCartAdapter. Adapter callbacks change
 * quantities, choice flags and rows in that same list and then notify the adapter. Deleting asks
 * for confirmation, sends the chosen good ids to the server, and removes them locally only after
 * the server reports success.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.adapter.ShopCartAdapter;
import com.lantalor.metalsrecycling.api.model.GoodsModel;
import com.lantalor.metalsrecycling.api.model.ImageVoModel;
import com.lantalor.metalsrecycling.api.model.ShopCarModel;
import com.lantalor.metalsrecycling.api.model.ShopCarModel_True;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetailsModel;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.ui.order.listener.CartActionListener;
import com.lantalor.metalsrecycling.ui.order.listener.CartSelectListener;
import com.lantalor.metalsrecycling.utils.ValueConverter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.common.log.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 购物车
 */

public class ShopCarAvtivity extends BaseActivity implements CartSelectListener, CartActionListener {

    /**
     * Group rows given to the adapter in setupList; loading, editing and deleting all mutate this
     * one instance instead of assigning a new list.
     */
    private List<ShopCarModel> shopCars;//购物车数据
    /**
     * Last response parsed for status 1; fillCart reads its shops and goods from here.
     */
    private ShopCarModel_True shopCarResponse;//购物车数据
    private List<GoodsDetailsModel> goodsDetails;//商品详情数据

    @Bind(R.id.lv_refresh)
    PullToRefreshExpandableListView lv_refresh;//列表控件
    @Bind(R.id.tv_total_price)//总金额
    TextView tvTotalPrice;
    @Bind(R.id.all_chekbox)//全选CheckBox
    CheckBox allChekbox;
    @Bind(R.id.tv_delete)//删除
    TextView tvDelete;
    @Bind(R.id.tv_go_to_pay)//结算
    TextView tvGoToPay;
    @Bind(R.id.img_delete)//删除图标
    public ImageView img_delete = null;
    @Bind(R.id.view_show)//显示无数据
    public View view_show = null;
    @Bind(R.id.ll_shar)//底部分享等layout
    LinearLayout llShar;
    @Bind(R.id.ll_info)//底部价钱等
    LinearLayout llInfo;
    @Bind(R.id.ll_cart)//底部加购物车等
    LinearLayout llCart;
    @Bind(R.id.layout_cart_empty)
    LinearLayout cart_empty;
    private ShopCartAdapter shopCarAdapter;//购物车适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        setHeaderTitle("购物车");
        // setupList must run first, because it creates shopCars and the adapter that the load
        // callbacks fill and notify.
        setupList();
        // onResume, which follows onCreate on every start, also calls loadCart, so each start
        // sends two list requests.
        loadCart();
    }

    /**
     * Builds the empty list and its adapter, registers this activity for the adapter's selection
     * and action callbacks, and sets up pull-to-refresh.
     */
    private void setupList() {
        shopCars = new ArrayList<>();
        shopCarAdapter = new ShopCartAdapter(this, shopCars);
        lv_refresh.getRefreshableView().setAdapter(shopCarAdapter);
        shopCarAdapter.setSelectListener(this);
        shopCarAdapter.setActionListener(this);
        lv_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                loadCart();
                // The refresh indicator stops as soon as the request is sent, not when its
                // response arrives.
                lv_refresh.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Pulling up loads nothing more; the whole cart arrives in one request, so only
                // the indicator is stopped.
                lv_refresh.onRefreshComplete();
            }
        });

    }

    /**
     * 获取购物车数据
     */
    private void loadCart() {
        // Stays shown until a response or error arrives; on success it is dismissed here and again
        // in fillCart.
        final LoadingDialog loadingDialog = LoadingDialog.show(this, R.string.common_loading);
        RequestParams params = new RequestParams("http://api.example:8087/jinshu_cust/basket/list");
        params.addParameter("token", (Object) UserPreferences.getToken());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("王小明购物车",result+"");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // lv_refresh is null once the binder's unbind has run, so a response that arrives
                // after that is ignored.
                if (lv_refresh != null) {
                    Logger.debug("test", "购物车 " + result);

                    JSONObject jsonObject = null;
                    try {
                        //判断登录有效性
                        jsonObject = new JSONObject(result);
                        // Status -1 means the login expired, 1 carries cart data and 2 means an
                        // empty cart; any other value leaves the screen unchanged. A missing or
                        // non-integer status throws JSONException, which shows a load failure.
                        if (jsonObject.getInt("status") == -1) {
                            ToastUtil.showShort("您的登录信息已失效，请您重新登录。");
                        } else if (jsonObject.getInt("status") == 1) {
                            shopCarResponse = JSON.parseObject(result,ShopCarModel_True.class);
                            fillCart(loadingDialog);
                        } else if (jsonObject.getInt("status") == 2) {
                            // An empty cart clears the rows in place; the null check covers the
                            // adapter that onDestroy sets to null.
                            shopCars.clear();
                            if (shopCarAdapter != null) {
                                shopCarAdapter.notifyDataSetChanged();
                            }
                            ToastUtil.showLong("购物车空空如也");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showShort("加载失败");
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showShort("网络异常，加载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 填充数据
     */
    private void fillCart(final LoadingDialog loadingDialog) {

        // Turns the response into display models. Shop index num becomes the group id and each
        // good's shopId, so these ids are positions in this response, not server ids. For example,
        // a response with shop A (2 goods) and shop B (0 goods) yields one group with id "0".
        List<ShopCarModel> temp = new ArrayList<>();
        for (int num=0;num<shopCarResponse.getData().size();num++){
            ShopCarModel shopCarModel = new ShopCarModel();
            shopCarModel.setId(num+"");
            shopCarModel.setFactoryName(shopCarResponse.getData().get(num).getCompanyName());//店名
            List<GoodsModel> goodsModelList = new ArrayList<>();
            // Shops with no goods are not added, so group positions can differ from positions in
            // the response.
            if (shopCarResponse.getData().get(num).getList().size()!=0){
                for (int next=0;next<shopCarResponse.getData().get(num).getList().size();next++){
                    GoodsModel goodsModel = new GoodsModel();
                    goodsModel.setId(shopCarResponse.getData().get(num).getList().get(next).getID()+"");
                    goodsModel.setName(shopCarResponse.getData().get(num).getList().get(next).getTitle());
                    // Quantity is stored twice, as qty and quty; increaseCount uses qty as the
                    // upper bound.
                    goodsModel.setQty(shopCarResponse.getData().get(num).getList().get(next).getQuantity());
                    goodsModel.setCity(shopCarResponse.getData().get(num).getList().get(next).getDeliveryPlace()+"");
                    goodsModel.setGid(shopCarResponse.getData().get(num).getList().get(next).getGid());
                    goodsModel.setName(shopCarResponse.getData().get(num).getList().get(next).getTitle());
                    goodsModel.setFactoryName(shopCarResponse.getData().get(num).getList().get(next).getCompanyName()+"");
                    goodsModel.setPrice(new BigDecimal(shopCarResponse.getData().get(num).getList().get(next).getPrice()));
                    // selectQty, the count shown and edited in the row, starts from the server's
                    // qty field.
                    goodsModel.setSelectQty(shopCarResponse.getData().get(num).getList().get(next).getQty());
                    // Every loaded good starts out selected.
                    goodsModel.setSelect(true);
                    // The image address is the path and the small file name joined directly, with
                    // no separator added.
                    goodsModel.setImageSrc(shopCarResponse.getData().get(num).getList().get(next).getPicPath()+shopCarResponse.getData().get(num).getList().get(next).getPicSmallFileName());
                    goodsModel.setShopId(num+"");
                    goodsModel.setQuty(shopCarResponse.getData().get(num).getList().get(next).getQuantity());
                    List<ImageVoModel> list = new ArrayList<>();
                    ImageVoModel imageVoModel = new ImageVoModel();
                    imageVoModel.setSrcImageFileName("http://i1.ymfile.com/uploads/llc/phb/01/21/x1_1.1390293122_594_418_98304.jpg");
                    list.add(imageVoModel);
                    ImageVoModel imageVoModel2 = new ImageVoModel();
                    imageVoModel2.setSrcImageFileName("http://img002.hc360.cn/m5/M04/90/FE/wKhQ61SjqpCEOBLVAAAAAF2l0xw159.jpg");
                    list.add(imageVoModel2);
                    ImageVoModel imageVoModel3 = new ImageVoModel();
                    imageVoModel3.setSrcImageFileName("http://img001.hc360.cn/g2/M06/01/24/wKhQuFKWtQKECOzaAAAAAJGMCCg728.jpg");
                    list.add(imageVoModel3);
                    goodsModel.setImageVoModelList(list);
                    goodsModelList.add(goodsModel);
                }
                shopCarModel.setGoodsModel(goodsModelList);
                temp.add(shopCarModel);
            }
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Only a non-empty result replaces the rows; if every shop had no goods, the previous rows
        // are kept. The list is cleared and refilled in place, which keeps the instance the
        // adapter was built with.
        if (temp != null && temp.size() > 0) {//能找到数据，就进行界面数据填充
            if (shopCars.size() > 0) {
                shopCars.clear();
            }
            shopCars.addAll(temp);
            if (shopCarAdapter != null) {
                shopCarAdapter.notifyDataSetChanged();
                //Set expands all
                for (int i = 0; i < shopCarAdapter.getGroupCount(); i++) {
                    lv_refresh.getRefreshableView().expandGroup(i);
                }
            }
        }
    }

    /**
     * 删除选中
     */
    protected void removeSelected() {
        //Remove chosen shops
        List<ShopCarModel> toBeDeleteShopCars = new ArrayList<>();
        // Removes locally whatever is chosen: whole shops flagged as chosen, plus the chosen goods
        // inside every shop. Goods are collected first and then removed with removeAll, because
        // removing while indexing forward would skip the item after each removal.
        for (int i = 0; i < shopCars.size(); i++) {
            ShopCarModel shopCarModel = shopCars.get(i);
            if (shopCarModel.isChoosed()) {
                toBeDeleteShopCars.add(shopCarModel);
            }
            //Remove chosen goods
            List<GoodsModel> toBeDeleteGoodss = new ArrayList<>();
            List<GoodsModel> goodsModels = shopCarModel.getGoodsModel();
            for (int j = 0; j < goodsModels.size(); j++) {
                if (goodsModels.get(j).isChoosed()) {
                    toBeDeleteGoodss.add(goodsModels.get(j));
                }
            }
            goodsModels.removeAll(toBeDeleteGoodss);
        }
        shopCars.removeAll(toBeDeleteShopCars);
        // The success toast appears only while the adapter exists, that is, before onDestroy.
        if (shopCarAdapter != null) {
            shopCarAdapter.notifyDataSetChanged();
            ToastUtil.showShort("删除成功");
        }
    }

    /**
     * 是否有选中的数据
     */
    private boolean hasChosenItems() {
        // Returns true if any shop or any good is chosen; the loop never stops early, so it visits
        // every row.
        boolean isChoosed = false;
        for (int i = 0; i < shopCars.size(); i++) {
            ShopCarModel shopCarModel = shopCars.get(i);
            if (shopCarModel.isChoosed()) {
                isChoosed = true;
            }
            List<GoodsModel> goodsModels = shopCarModel.getGoodsModel();
            for (int j = 0; j < goodsModels.size(); j++) {
                if (goodsModels.get(j).isChoosed()) {
                    isChoosed = true;
                }
            }
        }
        return isChoosed;
    }

    @Override
    public void increaseCount(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        GoodsModel goodsModel = (GoodsModel) shopCarAdapter.getChild(groupPosition, childPosition);
        // The count stops at qty. With selectQty 5 and qty 5 it only logs; with selectQty 4 it
        // becomes 5, and the passed count view is updated directly before the notify.
        int currentCount = goodsModel.getSelectQty();
        if (currentCount >= goodsModel.getQty()) {//已达到可选数量上限
            Logger.debug("testcurrentCount" + currentCount + "ReserveQty" + goodsModel.getQty());
        } else {
            currentCount++;
            goodsModel.setSelectQty(currentCount);
            ((TextView)showCountView).setText(ValueConverter.toStringOrNull(currentCount));
            shopCarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void decreaseCount(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        GoodsModel goodsModel = (GoodsModel) shopCarAdapter.getChild(groupPosition, childPosition);
        int currentCount = goodsModel.getSelectQty();
        // The count never goes below 1: at 1 nothing changes, and at 3 it becomes 2.
        if (currentCount == 1){//等于1了
        }else{
            currentCount--;
            goodsModel.setSelectQty(currentCount);
            ((TextView)showCountView).setText(currentCount+"");
            shopCarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteChild(int groupPosition, int childPosition) {
        List<GoodsModel> goodsModels = shopCars.get(groupPosition).getGoodsModel();
        // Removes the object found at childPosition; the positions after it shift down by one.
        goodsModels.remove(goodsModels.get(childPosition));
        //If Empty Group,Then Remove Group
        if (goodsModels.size() == 0) {
            shopCars.remove(groupPosition);
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets only the goods' flags; the shop's own chosen flag is not changed here.
        List<GoodsModel> goodsModels = shopCars.get(groupPosition).getGoodsModel();
        for (int i = 0; i < goodsModels.size(); i++) {
            goodsModels.get(i).setChoosed(isChecked);
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        ShopCarModel shopCarModel = shopCars.get(groupPosition);
        List<GoodsModel> goodsModels = shopCars.get(groupPosition).getGoodsModel();

        // The shop is marked with isChecked only if every good's chosen flag already equals
        // isChecked; otherwise the shop is unchosen. For example, with isChecked true and goods
        // [true, true, false], the loop breaks at the third good and the shop becomes unchosen.
        boolean childAllChecked = true;
        for (int i = 0; i < goodsModels.size(); i++) {
            if (goodsModels.get(i).isChoosed() != isChecked) {
                childAllChecked = false;
                break;
            }
        }

        if (childAllChecked) {
            shopCarModel.setChoosed(isChecked);
        } else {
            shopCarModel.setChoosed(false);
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateGroupTotal(ShopCarModel shopCarModel, double groupChoosedGoodsTotalPrice, int groupChoosedGoodsTotalCount) {
        if (shopCarModel.getGoodsModel() != null && shopCarModel.getGoodsModel().size() > 0) {
            Logger.debug("商品数据" + shopCarModel.getGoodsModel().size());
        } else {//无数据

        }

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.img_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // The confirm dialog appears only when something is chosen; cancelling does
                // nothing, and confirming starts the server delete.
                if (hasChosenItems()) {
                    //弹窗提示
                    new AlertDialog.Builder(this)
                            .setTitle("操作提示")
                            .setMessage("您确定要将这些商品从购物车中移除吗？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    //Delete network data
                                    deleteSelectedOnServer();
                                }
                            }).show();
                }
                break;
        }
    }

    /**
     * 删除服务器数据
     */
    private void deleteSelectedOnServer() {
        //Find who is choosed
        List<String> ids = new ArrayList<>();
        // Only goods contribute ids; a chosen shop adds a good only if that good is chosen itself.
        for (int i = 0; i < shopCars.size(); i++) {
            for (int j = 0; j < shopCars.get(i).getGoodsModel().size(); j++) {
                if (shopCars.get(i).getGoodsModel().get(j).isChoosed()) {
                    ids.add(shopCars.get(i).getGoodsModel().get(j).getId());
                }
            }
        }
        //Send to server
        RequestParams params = new RequestParams("http://api.example:8087/jinshu_cust/basket/delById");
        String shopId = "";
        // Joins the ids with commas and no trailing comma: ["12", "34"] gives "12,34", and no ids
        // give an empty string.
        for (int s = 0; s < ids.size(); s++) {
            String mId = ids.get(s);
            if (s == 0) {
                shopId = shopId + mId;
            } else {
                shopId = shopId + "," + mId;
            }
        }
        params.addBodyParameter("idValues", shopId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String success = jsonObject.getString("status");
                    // Local rows are removed only after the server answers with status "1"; any
                    // other status, or a body that cannot be parsed, shows a failure toast and
                    // leaves the rows as they are.
                    if (success.equals("1")) {
                        removeSelected();
                    } else {
                        ToastUtil.showShort("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("删除失败");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("网络异常，删除失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the adapter null, the null checks in late callbacks skip the notify; the list is
        // cleared but stays non-null.
        shopCarAdapter = null;
        shopCars.clear();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 from request 1002 or 10003 clears the rows and reloads the cart.
        if (requestCode == 1002 && resultCode == 100) {
            shopCars.clear();
            loadCart();
        } else if(requestCode == 10003 && resultCode == 100){
            shopCars.clear();
            loadCart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the foreground, including right after onCreate.
        loadCart();
    }

}
