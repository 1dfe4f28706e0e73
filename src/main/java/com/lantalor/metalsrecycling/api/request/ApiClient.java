/*
 * Static helpers that call the recycling back end over HTTP and turn each reply into a model
 * object. Most methods build an xUtils RequestParams form body, hand it to requestSync on the
 * ApiClient in the parent api package, and parse the returned text with fastjson into the expected
 * model class. The two publish methods instead serialize a wrapper model to JSON and post it
 * through UserApi.postString, and the order-detail method fetches with xUtils getSync and maps the
 * reply into a display model. The login token is read from UserPreferences on each call, and no
 * state is kept between calls. An empty reply or a caught exception usually gives null, while
 * loadOrderDetails gives an empty model instead.
 */
package com.lantalor.metalsrecycling.api.request;

import com.alibaba.fastjson.JSON;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.api.model.AddressModel;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.CarScrapInfoModel;
import com.lantalor.metalsrecycling.api.model.CarScrapModel;
import com.lantalor.metalsrecycling.api.model.ChopFactoryDetilModel;
import com.lantalor.metalsrecycling.api.model.ChopFactoryListModel;
import com.lantalor.metalsrecycling.api.model.ChopFactoryModel;
import com.lantalor.metalsrecycling.api.model.GoodsModel;
import com.lantalor.metalsrecycling.api.model.MyOrderDetailsModel;
import com.lantalor.metalsrecycling.api.model.OrderDetails_True;
import com.lantalor.metalsrecycling.api.model.ParseHomeBannerModel;
import com.lantalor.metalsrecycling.api.model.PartsShopListModel;
import com.lantalor.metalsrecycling.api.model.PicModel;
import com.lantalor.metalsrecycling.api.model.ReleaseGoodsModel;
import com.lantalor.metalsrecycling.api.model.SeacheCompanyModel;
import com.lantalor.metalsrecycling.api.model.ShopModel;
import com.lantalor.metalsrecycling.api.nowmodel.CollectionGoodsModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseBuyGoodsList;
import com.lantalor.metalsrecycling.api.nowmodel.ParseChopFactoryModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseCollectionGoodsModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseGoodsDeratilModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseShopCollectionModel;
import com.lantalor.metalsrecycling.api.nowmodel.ShopCollectionModel;
import com.lantalor.metalsrecycling.utils.TextChecks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

/**
 * No fields are declared, so each method depends only on its arguments, UserPreferences and the
 * reply; each blocks until the response text arrives or the call fails.
 */
public class ApiClient {


    /**
     * 加载采购列表 排序的
     */
    public static ParseBuyGoodsList loadBuyGoodsSorted(int pagerNumber, int approxiteCount, String searchVal, String orderKey) {
        // Requests one page of purchase/list filtered by searchVal and sorted by orderKey; page
        // values go as decimal strings, so page 2 of 20 is sent as "2" and "20". Only
        // HttpException is caught, so a malformed body that fastjson cannot parse escapes to the
        // caller instead of giving null.
        try {
            RequestParams params = new RequestParams();

            params.addBodyParameter("pageNumber", String.valueOf(pagerNumber));
            params.addBodyParameter("pageSize", String.valueOf(approxiteCount));
            params.addBodyParameter("searchVal", searchVal);
            params.addBodyParameter("orderKey", orderKey);
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("purchase/list", params);
            Logger.debug("test","loaderGoods " + result);
            // StringUtils.isNotEmpty rejects both null and "", so either of those replies falls
            // through to the null return.
            if (StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, ParseBuyGoodsList.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads app/rotationMap with an empty body and copies each banner entry's path into a list,
     * keeping the server's order. An empty reply or HttpException gives null.
     */
    public static List<String> loadBannerUrls(){
        try {
            RequestParams params = new RequestParams();
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("app/rotationMap", params);
            Logger.debug("test","loaderBannerUrl " + result);
            if (StringUtils.isNotEmpty(result)){
                ParseHomeBannerModel module= JSON.parseObject(result, ParseHomeBannerModel.class);
                List<String> url=new ArrayList<>();
                for (int i=0;i<module.getData().size();i++){
                    url.add(module.getData().get(i).getPath());
                }
                // A reply with exactly two banners is doubled to four entries ordered A, B, A, B;
                // a list of any other size is returned as built.
                if (url.size()==2){
                    // ArrayList.addAll copies its argument to an array before appending, so adding
                    // the list to itself appends exactly the two original paths once.
                    url.addAll(url);
                }
                return url;
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same purchase/list endpoint and parsing as loadBuyGoodsSorted, but the filter is the given
     * token instead of a search term and sort key.
     */
    public static ParseBuyGoodsList loadBuyGoodsByToken(int pagerNumber, int approxiteCount, String token) {
        try {
            RequestParams params = new RequestParams();

            params.addBodyParameter("pageNumber", String.valueOf(pagerNumber));
            params.addBodyParameter("pageSize", String.valueOf(approxiteCount));
            params.addBodyParameter("token", token);
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("purchase/list", params);
            Logger.debug("test","loaderGoods " + result);
            if (StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, ParseBuyGoodsList.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the scrap record and its pictures in CarScrapInfoModel, serializes it with fastjson
     * and posts the JSON text through UserApi.postString. The catch takes every Exception, so
     * network, JSON or parse failures inside the try all give null.
     */
    public static BaseModel saveCarScrap( CarScrapModel carScrapModel, List<PicModel> imgs) {
        // This runs before the try, so imgs must be non-null; a null list throws here instead of
        // returning null.
        Logger.debug("test","EditUserInfo pics = " + imgs.size());
        //上传到后台的实体类,imgs
        BaseModel model = null;
        try {
            CarScrapInfoModel carScrapInfoModel = new CarScrapInfoModel();
            // The id is blanked and the stored token is copied into the record before serializing,
            // so the JSON always carries an empty id and the current token.
            carScrapModel.setId("");
            carScrapModel.setToken(UserPreferences.getToken());
            carScrapInfoModel.setMain(carScrapModel);
            carScrapInfoModel.setPics(imgs);

            // Serialization must come after the two setters above; moving it earlier would send
            // the record without the token.
            String jsonString = JSON.toJSONString(carScrapInfoModel);
            JSONObject jsonObject = new JSONObject(jsonString).getJSONObject("main");
            String checkDate = jsonObject.optString("checkDate");
            Logger.debug("test","saveCarScap pics = " + carScrapInfoModel.getPics().size());
            Logger.debug("test","saveCarScap getOwnership = " + carScrapInfoModel.getMain().getOwnership());
            Logger.debug("test","saveCarScap getDrivingCard = " + carScrapInfoModel.getMain().getDrivingCard());
            Logger.debug("test","saveCarScap getBusinessLic = " + carScrapInfoModel.getMain().getBusinessLic());
            Logger.debug("test","saveCarScap registrationCard = " + carScrapInfoModel.getMain().getRegistrationCard());
            Logger.debug("test"," HttpUtils.ROOT_NET + HttpUtils.ABANDONEDCAR_APPLY_SCRAP http://recycling-api.example:8087/jinshu_cust/AbandonedCar/Apply_Scrap");
            String result = UserApi.postString("http://recycling-api.example:8087/jinshu_cust/AbandonedCar/Apply_Scrap",
                    jsonString);

            Logger.debug("test","EditUserInfo " + result);
            // A non-empty reply is parsed into BaseModel and returned; an empty one falls through
            // to null.
            if (StringUtils.isNotEmpty(result)){
                model = JSON.parseObject(result, BaseModel.class);
                return model;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Builds ReleaseGoodsModel with the goods record, pictures and token and posts its JSON to
     * purchase/save. There is no try/catch, so any exception from postString or parsing reaches
     * the caller; null comes back only for an empty reply.
     */
    public static BaseModel publishBuyGoods(AddBuyGoods buyGoods, List<PicModel> imgs) {

        Logger.debug("test","EditUserInfo pics = " + imgs.size());
        // Logs each picture's isDefault flag in list order, which shows which image the request
        // marks as default.
        for (int i=0 ; i<imgs.size();i++){
            Logger.debug("test", "pics flag " + imgs.get(i).getIsDefault());
        }
        //上传到后台的实体类
        ReleaseGoodsModel releaseGoodsModel = new ReleaseGoodsModel();
        releaseGoodsModel.setMain(buyGoods);
        releaseGoodsModel.setPics(imgs);

        // Here the token goes on the outer wrapper, whereas saveCarScrap sets it on the inner
        // record.
        releaseGoodsModel.setToken(UserPreferences.getToken());
        BaseModel model = null;
        String jsonString = JSON.toJSONString(releaseGoodsModel);


        String result = UserApi.postString("http://recycling-api.example:8087/jinshu_cust/purchase/save",
                jsonString);
        Logger.debug("test","EditUserInfo " + result);
        if (StringUtils.isNotEmpty(result)){
            model = JSON.parseObject(result, BaseModel.class);
            return model;
        }
        return null;
    }

    /**
     * Fetches order/detail by id with xUtils getSync, checks the status field, then parses the
     * same text into OrderDetails_True and copies it into a MyOrderDetailsModel. Each early exit
     * returns the blank model created first, so the caller never gets null, only an unfilled model
     * when fetching, the status check or parsing fails.
     */
    public static MyOrderDetailsModel loadOrderDetails(String orderId) {
        MyOrderDetailsModel myOrderListModel = new MyOrderDetailsModel();
        RequestParams params = new RequestParams("http://recycling-api.example:8087/jinshu_cust/order/detail");
        params.addBodyParameter("id",orderId);
        String result="";

        try {
            // getSync blocks until the reply arrives; any Throwable here or in the status check
            // lands in the catch below.
            result = org.xutils.x.http().getSync(params, String.class);
            Logger.info("李四订单详情111",""+result);
            JSONObject object = new JSONObject(result);
            // Only a status of "1" continues to mapping; "0" or any other value returns the blank
            // model. A reply without a status key makes getString throw, which also ends in the
            // blank model.
            if (!object.getString("status").equals("1")) {
                return myOrderListModel;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return myOrderListModel;
        }

        OrderDetails_True orderDetails_true;
        try {
            // The raw text is parsed a second time into the typed tree; the org.json object was
            // used only for the status check.
            orderDetails_true = com.alibaba.fastjson.JSONObject.parseObject(result, OrderDetails_True.class);
        } catch (Exception e1) {
            e1.printStackTrace();
            return myOrderListModel;
        }
        List<GoodsModel> goodsModelList=new ArrayList<>();
        // One GoodsModel per detail line is built from its title, picture path, price and
        // quantity. The shop name starts as a placeholder and becomes the company name when a
        // company block exists, so every item of one order shows the same shop name.
        for (int i=0;i<orderDetails_true.getData().getDetail().size();i++){
            String shopName="无";
            GoodsModel goodsModel=new GoodsModel();
            goodsModel.setName(orderDetails_true.getData().getDetail().get(i).getTitle());
            if(orderDetails_true.getData().getCompany()!=null){
                shopName = orderDetails_true.getData().getCompany().getCompanyname();
            }
            goodsModel.setImageSrc(orderDetails_true.getData().getDetail().get(i).getPicpath());
            goodsModel.setShopName(shopName);
            // Exceptions in this loop and in the mapping below are not caught, unlike the fetch
            // and parse steps, so a bad price or a missing delivery or order block reaches the
            // caller.
            goodsModel.setPrice(new BigDecimal(orderDetails_true.getData().getDetail().get(i).getPrice()));
            goodsModel.setQty(orderDetails_true.getData().getDetail().get(i).getQty());
            goodsModelList.add(goodsModel);
        }
        myOrderListModel.setGoodsModelList(goodsModelList);
        myOrderListModel.setUserName(orderDetails_true.getData().getDelivery().getReceiver());
        myOrderListModel.setUserTel(orderDetails_true.getData().getDelivery().getPhone());
        // The total is converted with String.valueOf, so an amount of 120.5 shows as "120.5".
        myOrderListModel.setPayMoney(String.valueOf(orderDetails_true.getData().getOrder().getTotalAmount()));
        myOrderListModel.setContractNO(orderDetails_true.getData().getOrder().getContractNO());
        // Delivery mode 1 selects the merchant-delivery label; every other value, 0 included,
        // selects the pickup label.
        if(orderDetails_true.getData().getOrder().getDeliveryMode()==1){
            myOrderListModel.setDistributionWas("商家配送");
        }else {
            myOrderListModel.setDistributionWas("自取");
        }
        myOrderListModel.setAddress(orderDetails_true.getData().getDelivery().getAddr());
        // Company name, country and city are set only when a company block is present; country and
        // city are set to empty strings.
        if(orderDetails_true.getData().getCompany()!=null){
            myOrderListModel.setCompanyName(orderDetails_true.getData().getCompany().getCompanyname());
            myOrderListModel.setCompanyCountry("");
            myOrderListModel.setCompanyCity("");
        }
        // The numeric order state is stored as text, so state 3 becomes "3".
        myOrderListModel.setOrderType(String.valueOf(orderDetails_true.getData().getOrder().getState()));
        if(orderDetails_true.getData().getCompany()!=null){
            myOrderListModel.setServiceNumber(orderDetails_true.getData().getCompany().getTel());
        }
        return myOrderListModel;
    }

    /**
     * Loads one purchase item from purchase/item by id; because the catch takes every Exception, a
     * parse failure also gives null here.
     */
    public static ParseGoodsDeratilModel loadGoodsDetail(String id) {
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("id", id);
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("purchase/item", params);
            Logger.debug("test", "getOrderCompanyDetail " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, ParseGoodsDeratilModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sends id, baseName and state to release/My_Release_Operation and returns the parsed
     * BaseModel; any exception gives null.
     */
    public static BaseModel operateMyRelease(String id,String baseName, String state) {
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("id", id);
            params.addBodyParameter("baseName", baseName);
            params.addBodyParameter("state", state);
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("release/My_Release_Operation", params);
            Logger.debug("test", "getOrderCompanyDetail " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Makes no request. When successed is false it returns null; when true it builds two fixed
     * entries whose company name and phone end in the loop index, 1 then 2.
     */
    public static List<ChopFactoryModel> loadChopFactories(boolean successed){
        List<ChopFactoryModel> list = null;
        if(!successed){
        }else{
            list = new ArrayList<>();
            for(int i=1;i<=2;i++){
                ChopFactoryModel chopFactoryModel = new ChopFactoryModel();
                chopFactoryModel.setCompayName("广州金河道有限公司" + i);
                chopFactoryModel.setTel("1380013800" + i);
                chopFactoryModel.setPlace("北京");
                chopFactoryModel.setCollecionTab("1");
                chopFactoryModel.setAuthentication("1");
                chopFactoryModel.setQualification("1");
                chopFactoryModel.setCompayAbstract("测试一下是否可以就行,对于这个测试数据上的事,我一直都是很执着的,我不管做什么都很值周的");
                chopFactoryModel.setPlace("http://pic20.nipic.com/20120413/5908396_232027631363_2.jpg");
                list.add(chopFactoryModel);
            }
        }
        return list;
    }
    /**
     * Makes no request and returns five entries with ids "0" through "4"; every other field is the
     * same fixed text in each.
     */
    public static List<ShopModel> loadFakeShops(){
        List<ShopModel> list = new ArrayList<>();
        for(int i=0; i < 5; i++){
            ShopModel model = new ShopModel();
            model.setId(i+"");
            model.setCopName("广东财经有限公司");
            model.setAdddress("广东省广州市天河区体育西路");
            model.setConstantName("张三");
            model.setMobile("13800138000");
            model.setComRemark("本公司从事非常深入的汽车文化，如有需要，可以联系我们。");
            list.add(model);
        }
        return list;
    }

    /**
     * Reads a page of collection/list with model "2" and the current token. loadShopCollections
     * sends "1" and loadGoodsCollections sends "0" to the same endpoint, and each parses into its
     * own model type, so the model value must match the parse class used.
     */
    public static ParseChopFactoryModel loadChopFactoryPage(int pn,int ps){
        try {
            RequestParams params = new RequestParams();

            params.addBodyParameter("pageNumber", String.valueOf(pn));
            params.addBodyParameter("pageSize", String.valueOf(ps));
            params.addBodyParameter("model","2");
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("collection/list", params);
            Logger.debug("test", "loaderChopFactoryData " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, ParseChopFactoryModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }


    //添加配件到购物车
    public static BaseModel saveBasketItem(String rowKeyFitting
            ,String qty){

        // Form keys carry a basket. prefix, and qty goes as the caller's string without checks;
        // any exception other than HttpException from the call or parse is not caught.
        RequestParams params = new RequestParams();
        params.addBodyParameter("basket.RowkeyFitting",rowKeyFitting);
        params.addBodyParameter("basket.Qty",qty);
        params.addBodyParameter("token",UserPreferences.getToken());
        try {
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("basket/save", params);
            Logger.debug("test", "saverChopFactoryData " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Removes one saved item by its reference key from collection/del with the current token; an
     * empty reply or HttpException gives null.
     */
    public static BaseModel deleteCollectionItem(String rowKeyReference
            ,String model){
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("token",UserPreferences.getToken());
            params.addBodyParameter("collection.RowkeyReference",rowKeyReference);
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("collection/del", params);
            Logger.debug("test", "esc result" + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves an item to collection/save under its reference key. Unlike deleteCollectionItem, this
     * call also sends the model code.
     */
    public static BaseModel saveCollectionItem(String rowKeyReference
                                              ,String model){

        RequestParams params = new RequestParams();
        params.addBodyParameter("token",UserPreferences.getToken());
        params.addBodyParameter("collection.RowkeyReference",rowKeyReference);
        params.addBodyParameter("collection.Model",model);
        try {
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("collection/save", params);
            Logger.debug("test", "saverChopFactoryData " + result);
            if (StringUtils.isNotEmpty(result)){

                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * When successed is false no request is made and null is returned. Otherwise it posts the id
     * under the upper-case key ID with the token to DismantleFactory/item.
     */
    public static ChopFactoryDetilModel loadChopFactoryDetail(boolean successed,String Id){
        // This stays null, so every path that does not return a parsed reply, including the false
        // flag, gives null.
        ChopFactoryDetilModel ChopFactoryDetilModel = null;
        if(!successed){
        }else{
            RequestParams params = new RequestParams();
            params.addBodyParameter("ID",Id);
            params.addBodyParameter("token", UserPreferences.getToken());
            try {
                String result = com.lantalor.metalsrecycling.api.ApiClient
                        .requestSync("DismantleFactory/item", params);
                if (StringUtils.isNotEmpty(result)){
                    Logger.debug("test", "loaderChopFactoryDetailsData " + result);
                    return JSON.parseObject(result, ChopFactoryDetilModel.class);
                }
            } catch (HttpException e) {
                e.printStackTrace();
            }

        }
        return ChopFactoryDetilModel;
    }

    /**
     * Guarded by successed like loadChopFactoryDetail: false returns null without a request.
     * Otherwise it sends paging and the four filter strings as given to DismantleFactory/list.
     */
    public static ChopFactoryListModel loadChopFactoryList(boolean successed,int pn,int ps,
                                        String compayName,String qualification,String local,
                                        String authentication){
        ChopFactoryListModel chopFactoryListModel = null;
        if(!successed){
        }else{
            RequestParams params = new RequestParams();
            params.addBodyParameter("pageNumber", String.valueOf(pn));
            params.addBodyParameter("pageSize", String.valueOf(ps));
            params.addBodyParameter("CompayName",compayName);
            params.addBodyParameter("Qualification",qualification);
            params.addBodyParameter("local",local);
            params.addBodyParameter("Authentication",authentication);
            // The stored province and city are added only when TextChecks.isNotEmpty accepts them,
            // so with no location saved the body carries no location keys at all.
            if(TextChecks.isNotEmpty(UserPreferences.getProvince())){
                params.addBodyParameter("provincesLocation",UserPreferences.getProvince());
            }
            if(TextChecks.isNotEmpty(UserPreferences.getCity())){
                params.addBodyParameter("cityLocation",UserPreferences.getCity());
            }
            Logger.debug("test","pagerNumber " + pn + " pagerSize " + ps + " compayName " + compayName
                    + " qualification " + qualification + " local " + local
                    + " authentication " + authentication);
                    try {
                String result = com.lantalor.metalsrecycling.api.ApiClient
                        .requestSync("DismantleFactory/list", params);
                if (StringUtils.isNotEmpty(result)){
                    return JSON.parseObject(result, ChopFactoryListModel.class);
                }
            } catch (HttpException e) {
                e.printStackTrace();
            }

        }
        return chopFactoryListModel;
    }


    /**
     * Collects the row keys of entries whose isSelect is true and joins them with commas, then
     * posts them as idValues to collection/delById. A null list, an empty list or one with nothing
     * selected still sends the request, with idValues "". Every Exception is caught and gives
     * null.
     */
    public static BaseModel deleteShopCollections(List<ShopCollectionModel> list) {
        List<String> rowKeyList = new ArrayList<>();
        String rowKeyString = "";
        try {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ShopCollectionModel model= list.get(i);
                    if (model.isSelect()) {
                        rowKeyList.add(model.getRowKey());
                    }
                }
            }
            if (rowKeyList.size() > 0) {
                for (int j = 0; j < rowKeyList.size(); j++) {
                    // The last key gets no trailing comma, so selected keys x, y and z give
                    // "x,y,z", and a single key k gives just "k".
                    if (j == rowKeyList.size() - 1) {
                        rowKeyString += rowKeyList.get(j);
                    } else {
                        rowKeyString += rowKeyList.get(j) + ",";
                    }
                }
            }
            Logger.debug("test","delCollectionData " + rowKeyString);
            RequestParams params = new RequestParams();
            params.addBodyParameter("token", UserPreferences.getToken());
            params.addBodyParameter("idValues", rowKeyString);
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("collection/delById", params);
            Logger.debug("test", "delCollectionData " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same select, join and delete flow as deleteShopCollections, reading isSelect and getRowKey
     * from chop factory entries; "a,b" is sent for two selected rows.
     */
    public static BaseModel deleteChopFactoryCollections(List<ChopFactoryModel> list) {
        List<String> rowKeyList = new ArrayList<>();
        String rowKeyString = "";
        try {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ChopFactoryModel model= list.get(i);
                    if (model.isSelect()) {
                        rowKeyList.add(model.getRowKey());
                    }
                }
            }
            if (rowKeyList.size() > 0) {
                for (int j = 0; j < rowKeyList.size(); j++) {
                    if (j == rowKeyList.size() - 1) {
                        rowKeyString += rowKeyList.get(j);
                    } else {
                        rowKeyString += rowKeyList.get(j) + ",";
                    }
                }
            }
            Logger.debug("test","delCollectionData " + rowKeyString);
            RequestParams params = new RequestParams();
            params.addBodyParameter("token", UserPreferences.getToken());
            params.addBodyParameter("idValues", rowKeyString);
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("collection/delById", params);
            Logger.debug("test", "delCollectionData " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same select, join and delete flow again over collected goods entries, posting to
     * collection/delById with the current token.
     */
    public static BaseModel deleteGoodsCollections(List<CollectionGoodsModel> list) {
        List<String> rowKeyList = new ArrayList<>();
        String rowKeyString = "";
        try {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    CollectionGoodsModel model= list.get(i);
                    if (model.isSelect()) {
                        rowKeyList.add(model.getRowKey());
                    }
                }
            }
            if (rowKeyList.size() > 0) {
                for (int j = 0; j < rowKeyList.size(); j++) {
                    if (j == rowKeyList.size() - 1) {
                        rowKeyString += rowKeyList.get(j);
                    } else {
                        rowKeyString += rowKeyList.get(j) + ",";
                    }
                }
            }
            Logger.debug("test","delCollectionData " + rowKeyString);
            RequestParams params = new RequestParams();
            params.addBodyParameter("token", UserPreferences.getToken());
            params.addBodyParameter("idValues", rowKeyString);
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("collection/delById", params);
            Logger.debug("test", "delCollectionData " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //deliverymsg/save
    public static BaseModel saveAddress(AddressModel addressModel){
        // Posts the address fields under a deliverymsg. prefix to deliverymsg/save. The id key is
        // always present: the stored id when TextChecks.isNotEmpty accepts it, otherwise "".
        try {
            RequestParams params = new RequestParams();

            params.addBodyParameter("deliverymsg.Receiver", addressModel.getReceiver());
            params.addBodyParameter("deliverymsg.Phone", addressModel.getPhone());
            params.addBodyParameter("deliverymsg.addr", addressModel.getAddr());
            // The default flag is sent as getIsdefault returns it, with no conversion.
            params.addBodyParameter("deliverymsg.isDefault", addressModel.getIsdefault());
            if(TextChecks.isNotEmpty(addressModel.getId())){
                params.addBodyParameter("deliverymsg.id", addressModel.getId());
            }else{
                params.addBodyParameter("deliverymsg.id", "");
            }
            params.addBodyParameter("token", UserPreferences.getToken());
            Logger.debug("test", "addressModel.getId() " + addressModel.getId());
            String result = com.lantalor.metalsrecycling.api.ApiClient
                    .requestSync("deliverymsg/save", params);
            Logger.debug("test", "saveAddAdress " + result);
            if (StringUtils.isNotEmpty(result)) {
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }
    //删除地址
    // deliverymsg/delByID
    public static BaseModel deleteAddress(AddressModel addressModel){
        // Sends the address id both as idValues and as deliverymsg.id to deliverymsg/delByID, with
        // "" used for the latter when the id is empty.
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("idValues", addressModel.getId());
            params.addBodyParameter("token", UserPreferences.getToken());
            if(TextChecks.isNotEmpty(addressModel.getId())){
                params.addBodyParameter("deliverymsg.id", addressModel.getId());
            }else{
                params.addBodyParameter("deliverymsg.id", "");
            }
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = com.lantalor.metalsrecycling.api.ApiClient
                    .requestSync("deliverymsg/delByID", params);
            Logger.debug("test", "saveAddAdress " + result);
            if (StringUtils.isNotEmpty(result)) {
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Posts the feedback text under the key Msg together with the current token to feedbacks/save;
     * an empty reply or HttpException gives null.
     */
    public static BaseModel saveFeedback(String msg){
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("Msg", msg);
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = com.lantalor.metalsrecycling.api.ApiClient
                    .requestSync("feedbacks/save", params);
            Logger.debug("test", "saveFeedbacks " + result);
            if (StringUtils.isNotEmpty(result)) {
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests one page of FittingInfo/Apply_List filtered by title and brand and sorted by
     * orderKey. The token key is sent as an empty string instead of the stored token.
     */
    public static PartsShopListModel loadPartsShopList(int pn, int ps,
                                                       String title, String brand,
                                                       String orderKey, String str) {
        try {
            RequestParams params = new RequestParams();

            params.addBodyParameter("pageNumber", String.valueOf(pn));
            params.addBodyParameter("pageSize", String.valueOf(ps));
            params.addBodyParameter("Title", title);
            params.addBodyParameter("brand", brand);
            params.addBodyParameter("orderKey",orderKey);
            params.addBodyParameter("str",str);
            params.addBodyParameter("token", "");
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("FittingInfo/Apply_List", params);
            Logger.debug("test", "loaderGoodsData " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, PartsShopListModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same collection/list call as loadChopFactoryPage with model "1", parsed into
     * ParseShopCollectionModel.
     */
    public static ParseShopCollectionModel loadShopCollections(int pageNumber,
                                                  int pageSize) {
        try {
            RequestParams params = new RequestParams();

            params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
            params.addBodyParameter("pageSize", String.valueOf(pageSize));
            params.addBodyParameter("model","1");
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("collection/list", params);
            Logger.debug("test", "loaderBusinessData " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, ParseShopCollectionModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Searches UserManage/Company_List by searchParam with paging; orderKey and st are always sent
     * empty, so only the search text and page vary.
     */
    public static SeacheCompanyModel loadCompanySearch(int pn, int ps, String serchParam) {
        try {
            RequestParams params = new RequestParams();

            params.addBodyParameter("searchParam", serchParam);
            params.addBodyParameter("pageNumber", String.valueOf(pn));
            params.addBodyParameter("pageSize", String.valueOf(ps));
            params.addBodyParameter("orderKey", "");
            params.addBodyParameter("st", "");
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("UserManage/Company_List", params);
            Logger.debug("test", "loaderCompanyData " + result);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, SeacheCompanyModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same collection/list call with model "0", parsed into ParseCollectionGoodsModel; unlike its
     * two siblings, it writes no debug log of the reply.
     */
    public static ParseCollectionGoodsModel loadGoodsCollections(int pageNumber,
                                                        int pageSize) {
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
            params.addBodyParameter("pageSize", String.valueOf(pageSize));
            params.addBodyParameter("model","0");
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = com.lantalor.metalsrecycling.api.ApiClient.requestSync("collection/list", params);
            if (StringUtils.isNotEmpty(result)){
                return JSON.parseObject(result, ParseCollectionGoodsModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }






}
