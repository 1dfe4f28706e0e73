/*
 * Sell-side requests: a local brand list, submitting a parts sale and saving a battery recycling
 * request. applySell serializes a wrapper of the sale model and its pictures to JSON and posts the
 * string through UserApi.postString. saveBattery sends form fields through ApiClient.requestSync.
 * Both parse the reply into BaseModel and return null on an empty reply or a caught exception.
 */
package com.lantalor.metalsrecycling.api.request;

import com.alibaba.fastjson.JSON;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.api.model.PartsSellModel;
import com.lantalor.metalsrecycling.api.model.PartsShopCommitModel;
import com.lantalor.metalsrecycling.api.model.PicModel;
import com.lantalor.metalsrecycling.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

public class SellApi {

  // 品牌
  public static List<BrandModel> getBrands() {
    List<BrandModel> list = new ArrayList<BrandModel>();
    // Builds 30 entries locally with no request; each name is the fixed prefix followed by the
    // index 0 to 29.
    for ( int i = 0; i < 30; i++ ) {
      BrandModel model = new BrandModel();
      model.setBrandName( "奥迪" + i );
      list.add( model );
    }
    return list;
  }

  //新增申请出售
  public static BaseModel applySell( PartsSellModel model, ArrayList<PicModel> pics ) {
    BaseModel baseModel = null;

    try {
      PartsShopCommitModel commitModel = new PartsShopCommitModel();

      // Changes the caller's model: the token is overwritten with the stored one and the id is set
      // to an empty string before wrapping.
      model.setToken( UserPreferences.getToken() );
      model.setId( "" );
      commitModel.setMain( model );
      commitModel.setPics( pics );


      // Serialized once before logging, so the logged text is exactly the string that is posted.
      String jsonStr = JSON.toJSONString( commitModel );


      Logger.log( "test", "applySell pics = " + commitModel.getPics().size() );
      Logger.log( "test", "releaseGoodsModel " + model.getType() );
      Logger.log( "test", "applySell jsonString = " + jsonStr );

      String result = UserApi.postString( "http://backend.example:8087/jinshu_cust/FittingInfo/Apply_Sell", jsonStr );
      Logger.log( "test", "applySell result " + result );
      if ( StringUtils.isNotEmpty( result ) ) {
        baseModel = JSON.parseObject( result, BaseModel.class );
      }
    } catch ( Exception e ) {
      // Catches any Exception, so serialization, network and parse failures all return null.
      e.printStackTrace();
    }

    return baseModel;
  }

  //蓄电池
  public static BaseModel saveBattery( String quantity, String paymentMode, String retrieveDate, boolean exchange, boolean truckHit ) {
    BaseModel baseModel = null;
    try {
      RequestParams params = new RequestParams();
      // Each field uses the battery. prefix, and the two flags are converted with
      // DensityUtils.booleanToString before sending.
      params.addBodyParameter( "battery.quantity", quantity );
      params.addBodyParameter( "battery.paymentMode", paymentMode );
      params.addBodyParameter( "battery.retrieveDate", retrieveDate );
      params.addBodyParameter( "battery.Change", DensityUtils.booleanToString( exchange ) );
      params.addBodyParameter( "battery.trailer", DensityUtils.booleanToString( truckHit ) );
      params.addBodyParameter( "token", UserPreferences.getToken() );
      Logger.log( "test", "batteryHandle retrieveDate " + retrieveDate );
      String result = ApiClient.requestSync( "battery/save", params );
      if ( StringUtils.isNotEmpty( result ) ) {
        System.out.println( result );
        baseModel = JSON.parseObject( result, BaseModel.class );
        Logger.log( "test", "batteryHandle " + result );
      }
    } catch ( HttpException e ) {
      // Only HttpException is caught; a fastjson parse error reaches the caller.
      e.printStackTrace();
    }
    return baseModel;
  }


}
