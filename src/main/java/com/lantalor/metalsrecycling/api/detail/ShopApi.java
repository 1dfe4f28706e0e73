/*
 * Static helpers that talk to the recycling backend for the shop, battery, abandoned-car and order
 * screens, plus the payment flow. Most fetchers add the stored login token to form parameters,
 * call ApiClient.requestSync and parse the string reply with fastjson. They return null when the
 * reply is empty or the call throws one of the exceptions they catch. Payment starts in pay2,
 * which posts asynchronously through xUtils and then hands the returned payload to startAliPay or
 * startWeChatPay, depending on the type code. receiveOrder and cancelOrder post synchronously and
 * reduce the reply to its status integer, while genAppSign and md5Hex build an uppercase MD5
 * signature over name=value pairs.
 */
package com.lantalor.metalsrecycling.api.detail;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.pay.PayResult;
import com.lantalor.metalsrecycling.api.model.AllOrderModel;
import com.lantalor.metalsrecycling.api.model.BatteryHandModel;
import com.lantalor.metalsrecycling.api.model.PartsShopListModel;
import com.lantalor.metalsrecycling.api.model.WXPayModel;
import com.lantalor.metalsrecycling.api.nowmodel.BatteryReleaseModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseCarScrapDeatilModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseCarScrapModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseGoodsDetailsModel;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.WeChatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopApi {

  // 会员中心列表
  public static List<String> getMemberItems() {
    // Builds a new two-entry list of member-center labels on each call, with no request, so
    // callers may change it without affecting later calls.
    List<String> list = new ArrayList<String>();
    list.add( "会员积分" );
    list.add( "会员活动" );
    return list;
  }

  public static ParseGoodsDetailsModel getPartsShopDetails( String id ) {
    // Stays null unless the server returns a non-empty string. An HttpException is printed and
    // also yields null, while a fastjson parse error is not caught and reaches the caller.
    ParseGoodsDetailsModel goodsDetailsModel = null;
    try {
      RequestParams params = new RequestParams();
      params.addBodyParameter( "ID", id );
      params.addBodyParameter( "token", UserPreferences.getToken() );
      Logger.log( "test", " getPartsShopDetails id " + id );

      // The string result is used directly on the next line, so the method returns only after the
      // reply has been received.
      String result = ApiClient.requestSync( "FittingInfo/Apply_Detail", params );
      Logger.log( "test", "getPartsShopDetails " + result );
      if ( StringUtils.isNotEmpty( result ) ) {
        goodsDetailsModel = JSON.parseObject( result, ParseGoodsDetailsModel.class );
      }
    } catch ( HttpException e ) {
      e.printStackTrace();
    }
    return goodsDetailsModel;
  }


  /*
   * 申请出售
   * */
  public static PartsShopListModel getSellList( int pageNumber, int pageSize ) {
    PartsShopListModel shopListModel = null;
    try {
      RequestParams params = new RequestParams();
      params.addBodyParameter( "pageNumber", String.valueOf( pageNumber ) );
      params.addBodyParameter( "pageSize", String.valueOf( pageSize ) );
      // Title, brand, orderKey and str are always sent as empty strings; only the page number and
      // size vary between calls.
      params.addBodyParameter( "Title", "" );
      params.addBodyParameter( "brand", "" );
      params.addBodyParameter( "orderKey", "" );
      params.addBodyParameter( "str", "" );
      params.addBodyParameter( "token", UserPreferences.getToken() );

      String result = ApiClient.requestSync( "FittingInfo/Apply_List", params );
      Logger.log( "test", "getSell " + result );
      if ( StringUtils.isNotEmpty( result ) ) {
        shopListModel = JSON.parseObject( result, PartsShopListModel.class );
      }
    } catch ( HttpException e ) {
      e.printStackTrace();
    }

    return shopListModel;
  }


  /**
   * 蓄电池申请处理（回收）列表
   *
   */

  public static BatteryHandModel getHandleList(int pageNumber, int pageSize ){
    BatteryHandModel batteryhandmodel = null;
    try {
      RequestParams params = new RequestParams();
      params.addBodyParameter("pageNumber",String.valueOf(pageNumber));
      params.addBodyParameter("pageSize",String.valueOf(pageSize));
      params.addBodyParameter("token", UserPreferences.getToken() );
      String result = ApiClient.requestSync("battery/list",params);
      Logger.log("test","getHandle "+result);
      if (StringUtils.isNotEmpty(result)){
        // The raw reply goes to standard output as well as the test log before it is parsed.
        System.out.println(result);
      batteryhandmodel = JSON.parseObject(result,BatteryHandModel.class);
    }
    }catch (HttpException e){
    e.printStackTrace();
    }
    return batteryhandmodel;
  }

  /**
   * 蓄电池回收详情
   */

  public static BatteryReleaseModel getHandleDetail(String id){

    BatteryReleaseModel batteryreleasemodel = null;
    try {
      RequestParams params = new RequestParams();
      // This detail endpoint takes the record id under the key idValue, unlike the ID key used by
      // the parts and car detail calls.
      params.addBodyParameter("idValue",id);
      params.addBodyParameter("token",UserPreferences.getToken());
      String result = ApiClient.requestSync("battery/detailInfo",params);
      Logger.log("test","getHandleDetail "+result);
      if (StringUtils.isNotEmpty(result)){
        batteryreleasemodel = JSON.parseObject(result,BatteryReleaseModel.class);
      }
    }catch (HttpException e){
      e.printStackTrace();
    }
    return batteryreleasemodel;
  }

  /**
   * 遗弃车回收管理列表
   *
   */

  public static ParseCarScrapModel getCarList( int pageNumber, int pageSize ){
    ParseCarScrapModel carscrapmodel = null;
    // Catches every Exception, so parse errors as well as network errors come back as null instead
    // of reaching the caller.
    try {
      RequestParams param = new RequestParams();
      param.addBodyParameter( "pageNumber" , String.valueOf( pageNumber ) );
      param.addBodyParameter( "pageSize" , String.valueOf( pageSize ) );
      param.addBodyParameter( "token" , UserPreferences.getToken() );
      String result = ApiClient.requestSync( "AbandonedCar/My_Release_List",param );
      if (StringUtils.isNotEmpty(result)){
        Logger.log("test"," getCar "+result);
       carscrapmodel = JSON.parseObject(result,ParseCarScrapModel.class);

      }
    }catch (Exception e){
      e.printStackTrace();
    }
    return  carscrapmodel ;
  }

  /**
   * 遗弃车回收详情
   */
  public static ParseCarScrapDeatilModel getCarDetail(String id){

    ParseCarScrapDeatilModel parseCarScrapDetailModel = null;
    try{
      RequestParams params = new RequestParams();
      // Only the ID is sent; no token is added to this request.
      params.addBodyParameter("ID",id);
      String results = ApiClient.requestSync("AbandonedCar/My_Release_Detail",params);
      if (StringUtils.isNotEmpty(results)){
        Logger.log("test"," getCarDeatil "+results);
        parseCarScrapDetailModel = JSON.parseObject(results,ParseCarScrapDeatilModel.class);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
    return parseCarScrapDetailModel;
  }

  /**
   * 全部接口
   */
  public static AllOrderModel getAllOrders(String state, String pageNumber, String pageSize ) {
    new AllOrderModel();
    AllOrderModel allOrderModel = null;
    RequestParams params = new RequestParams();
    params.addBodyParameter( "token", UserPreferences.getToken() );
    params.addBodyParameter( "State", state );
    // Paging values are passed through as the caller's strings, so any formatting is the caller's
    // job.
    params.addBodyParameter( "pageNumber", pageNumber );
    params.addBodyParameter( "pageSize", pageSize );
    // The try catches any Exception: a reply that is not a JSON object makes the org.json
    // constructor throw, and that is caught and yields null.
    try {
      String result = ApiClient.requestSync( "order/myOrder", params );
      Logger.log( "test", " 李华订单数据 " + result );
      if ( StringUtils.isNotEmpty( result ) ) {
        JSONObject obj = new JSONObject( result );
        allOrderModel = JSON.parseObject( result, AllOrderModel.class );

      }
    } catch ( Exception e ) {
      e.printStackTrace();
    }
    return allOrderModel;
  }

  // 付款
  public static void pay2( final String orderNo, final String type, Activity activity ) {
    // The WeChat check runs before the dialog is shown, so this early return leaves nothing to
    // dismiss.
    if ( type.equals( "2" ) && !WeChatUtils.isWeChatInstalled( activity ) ) {
      ToastUtil.showShort( "尚未安装微信" );
      return;
    }
    // The dialog is dismissed in onCancelled, onError, onFinished and the finally block of
    // onSuccess. Each checks isShowing first, so only the first call actually dismisses it.
    final LoadingDialog loading = LoadingDialog.show( activity, activity.getResources().getString( R.string.common_loading ) );

    String payUrl = "http://backend.example:8087/jinshu_cust/pay/getPayMsg";
    // This request uses a full address and is posted asynchronously through xUtils, so the
    // callbacks run after pay2 has returned.
    RequestParams params = new RequestParams( payUrl );
    params.addBodyParameter( "token", UserPreferences.getToken() );
    params.addBodyParameter( "type", type );
    params.addBodyParameter( "billno", orderNo );

    x.http().post( params, new Callback.CommonCallback<String>() {
      @Override
      public void onCancelled( Callback.CancelledException arg0 ) {
        if ( loading != null && loading.isShowing() ) {
          loading.dismiss();
        }
      }

      @Override
      public void onError( Throwable exception, boolean isOnCallback ) {
        ToastUtil.showShort( "服务器异常" );
        if ( loading != null && loading.isShowing() ) {
          loading.dismiss();
        }
      }

      @Override
      public void onFinished() {
        if ( loading != null && loading.isShowing() ) {
          loading.dismiss();
        }
      }

      @Override
      public void onSuccess( String result ) {
        try {
          // The data, status and errorMsg fields are read first; a missing key throws
          // JSONException, which shows the server-error toast.
          JSONObject obj = new JSONObject( result );
          String data = obj.getString( "data" );
          int status = obj.getInt( "status" );
          String errorMsg = obj.getString( "errorMsg" );
          // Status 1 starts the payment that matches the type code ('1' Alipay, '2' WeChat), with
          // data as its payload. Status 0 shows the server's errorMsg, and any other status only
          // dismisses the dialog.
          switch ( status ) {
            case 1:
              if ( type.equals( "1" ) ) {
                startAliPay( orderNo, data, activity );
              } else if ( type.equals( "2" ) ) {
                startWeChatPay( orderNo, data, activity );
              }
              break;
            case 0:
              Log.d( "JCC", "onSuccess: tusisisisisiis" );
              ToastUtil.showShort( errorMsg );
              break;
          }
        } catch ( JSONException e ) {
          e.printStackTrace();
          ToastUtil.showShort( "服务器异常" );
        } finally {
          if ( loading != null && loading.isShowing() ) {
            loading.dismiss();
          }
        }
      }
    } );

  }

  // 调起微信支付
  private static void startWeChatPay( final String orderNo, String payResult, Activity activity ) {
    // Parses the payload into WXPayModel and copies its app id, merchant id, nonce, prepay id,
    // timestamp and signature into a PayReq. registerApp is called with that app id before
    // sendReq, and its boolean result is only logged.
    final WXPayModel bean = JSON.parseObject( payResult, WXPayModel.class );
    String APP_ID = bean.getAppid();
    String MCH_ID = bean.getMch_id();
    IWXAPI msgApi = WXAPIFactory.createWXAPI( activity, APP_ID, true );
    Log.d( "注册微信", msgApi.registerApp( APP_ID ) + "" );
    PayReq payReq = new PayReq();
    payReq.appId = APP_ID;//微信开放平台审核通过的应用APPID
    payReq.partnerId = MCH_ID;//微信支付分配的商户号
    // The package value is the fixed string the WeChat SDK uses for app payments; it is not taken
    // from the payload.
    payReq.packageValue = "Sign=WXPay";//商家根据财付通文档填写的数据和签名
    payReq.nonceStr = bean.getNonce_str();//随机字符串
    payReq.prepayId = bean.getPrepay_id();//生成支付订单
    payReq.timeStamp = bean.getTimeStamp();//时间戳
    payReq.sign = bean.getSign2();//签名
    msgApi.sendReq(payReq);

  }

  // ----------------------------------------- 调起支付宝 -----------------------------------------
  private static void startAliPay( final String orderNo, final String payInfo, final Activity activity ) {
    // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread, and each
    // outcome is posted back with runOnUiThread before showing a toast or finishing the activity.
    Thread payThread = new Thread() {
      public void run() {
        PayTask alipay = new PayTask( activity );
        // 调用支付接口，获取支付结果
        String result = alipay.pay( payInfo, true );
        final PayResult payResult = new PayResult( result );

        if ( activity != null ) {
          // Per the toasts, 9000 (success) and 4000 (failure) close the activity. 5000, 6001 and
          // 6002 only show a message and leave the screen open, and any other code is reported as
          // unknown.
          if ( payResult.getResultStatus().equals( "9000" ) ) {
            activity.runOnUiThread( new Runnable() {
              @Override
              public void run() {
                ToastUtil.showShort( "支付成功" );
                activity.finish();
              }
            } );
          } else if ( payResult.getResultStatus().equals( "4000" ) ) {
            activity.runOnUiThread( new Runnable() {
              @Override
              public void run() {
                ToastUtil.showShort( "支付失败" );
                activity.finish();
              }
            } );
          } else if ( payResult.getResultStatus().equals( "5000" ) ) {
            activity.runOnUiThread( new Runnable() {
              @Override
              public void run() {
                ToastUtil.showShort( "请勿重复支付" );
              }
            } );
          } else if ( payResult.getResultStatus().equals( "6001" ) ) {
            activity.runOnUiThread( new Runnable() {
              @Override
              public void run() {
                ToastUtil.showShort( "您取消了支付" );
              }
            } );
          } else if ( payResult.getResultStatus().equals( "6002" ) ) {
            activity.runOnUiThread( new Runnable() {
              @Override
              public void run() {
                ToastUtil.showShort( "网络异常，请稍后充实" );
              }
            } );
          } else {
            activity.runOnUiThread( new Runnable() {
              @Override
              public void run() {
                ToastUtil.showShort( "支付结果未知" );
              }
            } );
          }
        }
      }
    };
    payThread.start();
  }

  // 订单收货
  public static int receiveOrder( String orderNo ) {
    String url = "http://backend.example:8087/jinshu_cust/order/receive";
    RequestParams params = new RequestParams( url );
    params.addBodyParameter( "billno", orderNo );
    params.addBodyParameter( "token", UserPreferences.getToken() );
    // Returns the server status, 0 when the reply is null or empty, and -1 when the post or the
    // JSON parsing throws. A server status of 0 and an empty reply therefore look the same to
    // callers.
    int i;
    try {
      // postSync runs on the calling thread, so this method blocks until the reply arrives.
      String result = x.http().postSync( params, String.class );
      if ( result != null && result.length() > 0 ) {
        JSONObject obj = new JSONObject( result );
        i = obj.getInt( "status" );
      } else {
        i = 0;
      }
    } catch ( Throwable e ) {
      e.printStackTrace();
      i = -1;
    }
    return i;
  }

  // 订单取消
  public static int cancelOrder( String orderNo ) {
    String url = "http://backend.example:8087/jinshu_cust/order/cancel";
    RequestParams params = new RequestParams( url );
    params.addBodyParameter( "token", UserPreferences.getToken() );
    params.addBodyParameter( "ids", orderNo );

    // There is no empty-reply branch: anything that is not a JSON object with an integer status,
    // including an empty reply, lands in the catch and returns -1.
    int i;
    try {
      String result = x.http().postSync( params, String.class );
      JSONObject obj = new JSONObject( result );
      i = obj.getInt( "status" );
    } catch ( Throwable e ) {
      e.printStackTrace();
      i = -1;
    }
    return i;
  }

  /**
   * Rebuilt on every genAppSign call, so it holds only the most recent string that was signed.
   */
  private static StringBuffer signLog;

  /**
   * Joins the pairs as name=value& in list order, appends the key field, and returns the uppercase
   * MD5 hex of the default-charset bytes. For pairs (a,1),(b,2) the signed text is a=1&b=2&key=
   * followed by the key. No sorting happens here, so callers must order the pairs themselves.
   */
  private static String genAppSign( List<NameValuePair> params ) {
    StringBuilder sb = new StringBuilder();
    signLog = new StringBuffer();
    for ( int i = 0; i < params.size(); i++ ) {
      sb.append( params.get( i ).getName() );
      sb.append( '=' );
      sb.append( params.get( i ).getValue() );
      sb.append( '&' );
    }
    sb.append( "key=" );
    sb.append( "微信KEY" );
    signLog.append("sign str\n" + sb.toString() + "\n\n");

    String appSign = md5Hex ( sb.toString ( ).getBytes ( ) ).toUpperCase ( );
    Log.e( "orion", "genAppSign--" + appSign );
    return appSign;
  }

  public static final String md5Hex ( byte [ ] data ) {
    final char [ ] HEXADECIMAL = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    // Stays null if MD5 is unavailable, because the exception is swallowed.
    String digest = null;
    try {
      MessageDigest md = MessageDigest.getInstance( "MD5" );
      md.update( data );
      byte [ ] dataBytes = md.digest( );
      int len = dataBytes.length;
      // MD5 yields 16 bytes, so the result is 32 lowercase hex characters, with the high nibble of
      // each byte first.
      char [ ] result = new char [ len * 2 ];
      int k = 0;
      for ( int i = 0; i < len; i++ ) {
        byte b = dataBytes [ i ];
        // b is widened to int with sign extension before the shift, so the mask is needed. Byte
        // 0xAB becomes 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, and & 0x0f leaves 10, so 'a' is
        // written, then the low nibble 11 gives 'b'.
        result [ k++ ] = HEXADECIMAL [ b >>> 4 & 0x0f ];
        result [ k++ ] = HEXADECIMAL [ b & 0x0f ];
      }

      digest = new String( result );
    } catch ( Exception e ) {
      // ignore
    }
    return digest;
  }

}
