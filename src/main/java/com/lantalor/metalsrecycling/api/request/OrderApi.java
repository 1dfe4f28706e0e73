/*
 * Order helpers. getOrderDetail queries the same FittingInfo/Apply_Detail endpoint as
 * ShopApi.getPartsShopDetails and parses the reply into ParseGoodsDetailsModel. createOrder
 * assembles a nested JSON order and posts it through UserApi.postJson, returning that call's
 * string reply.
 */
package com.lantalor.metalsrecycling.api.request;

import com.alibaba.fastjson.JSON;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.nowmodel.ParseGoodsDetailsModel;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

public class OrderApi {

  /**
   * 订单详情
   */
  public static ParseGoodsDetailsModel getOrderDetail(String id) {

    // Null when the reply is empty or an HttpException is caught; fastjson parse errors propagate
    // to the caller.
    ParseGoodsDetailsModel parseCarScrapDeatilModel = null;
    try {
      RequestParams params = new RequestParams();
      params.addBodyParameter( "ID", id );
      params.addBodyParameter( "token", UserPreferences.getToken() );
      Logger.log( "test", " getOrderDetailInfo id " + id );

      String result = ApiClient.requestSync( "FittingInfo/Apply_Detail", params );
      Logger.log( "test", "getOrderDetailInfo " + result );
      if ( StringUtils.isNotEmpty( result ) ) {
        parseCarScrapDeatilModel = JSON.parseObject( result, ParseGoodsDetailsModel.class );
      }
    } catch ( HttpException e ) {
      e.printStackTrace();
    }
    return parseCarScrapDeatilModel;
  }


  /**
   * 创建订单
   */
  public static String createOrder(String zongjia, String song, List<Map<String, String>> lists, String addre) {

    String token = UserPreferences.getToken();

    // The posted body has the shape {main:{TotalAmount,DeliveryMode}, goods:[{gid,qty},...], addr,
    // token}, with each value sent as the string the caller passed.
    JSONObject obj = new JSONObject();//最外层

    JSONArray array = new JSONArray();//goods

    JSONObject object = new JSONObject();//main

    try {

      object.put( "TotalAmount", zongjia );
      object.put( "DeliveryMode", song );

      // Each map adds one goods entry, so an empty list sends an empty goods array. A map missing
      // gid or qty omits that key, because org.json put with a null value removes the mapping.
      for ( int i = 0; i < lists.size(); i++ ) {

        Map<String, String> map = lists.get( i );

        JSONObject gidObj = new JSONObject();
        gidObj.put( "gid", map.get( "gid" ) );
        gidObj.put( "qty", map.get( "qty" ) );

        array.put( gidObj );

      }


      obj.put( "main", object );//加入最外层
      obj.put( "goods", array );
      obj.put( "addr", addre );
      obj.put( "token", token );

    } catch ( JSONException e ) {
      // The error is only printed, and the partly built object is still posted.
      e.printStackTrace();
    }

    return UserApi.postJson( "http://backend.example:8087/jinshu_cust/order/createOrder", obj );

  }


}
