/*
 * Sends HTTP requests to the app's backend and to the Weixin OAuth API using HttpURLConnection and
 * the xUtils x.http() client. Relative helpers append an endpoint constant to BASE_URL, while the
 * "Absolute" variants and postJson take a full URL. Synchronous helpers return the response body,
 * or null, "" or "错误" on failure. Asynchronous helpers return null at once and deliver the body
 * later through a callback. Weixin login is a chain: requestWeixinToken stores openid and
 * access_token in UserPreferences and then calls fetchWeixinUserInfo, which stores the nickname
 * and avatar before answering the caller.
 */
package com.lantalor.metalsrecycling.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.f.DatabaseCallback;
import com.lantalor.metalsrecycling.api.request.ResultCallback;

/**
 * Holds only static helpers and constants, so it has no instance state. Everything it persists
 * goes through UserPreferences.
 */
public class ApiClient {

    /**
     * Endpoint paths relative to BASE_URL. Some end in "/" or in a query prefix, so the caller
     * appends the value directly: LOGOUT plus a token "abc" gives "UserManage/logout?token=abc",
     * as requestWithToken builds with url+param.
     */
    public static final String CHECK_TOKEN = "app/CheckToken";
    public static final String ACCOUNT_CORE = "UserManage/accountCore/";
    public static final String MOBILE_TEL_MODIFY = "UserManage/MobileTel_modify/";
    public static final String ACCOUNT_CORE_MODIFY = "UserManage/accountCore_modify/";
    public static final String PASSWORD_MODIFY = "UserManage/password_modify/";
    public static final String OTHER_AUTHORIZATION = "UserManage/OtherAuthorization/";
    public static final String LOGOUT = "UserManage/logout?token=";
    public static final String FORGET_PASSWORD = "UserManage/ForgetPassword/";
    public static final String LOGIN_AUTH = "UserManage/loginAuth/";
    public static final String REGISTER = "UserManage/register/";
    public static final String VERIFICATION_CODE = "UserManage/VerificationCode/";

    public static final String EMPLOYEE_DELETE = "UserManage/Employee_delete";
    public static final String ROTATION_MAP = "app/rotationMap";
    public static final String RELEASE_OPERATION = "release/My_Release_Operation";
    public static final String MESSAGE_SEND = "onlineMessage/Send_Massage";
    public static final String MESSAGE_LIST = "onlineMessage/Massage_List";
    public static final String BATTERY_DETAIL = "battery/detailInfo";
    public static final String RELEASE_DETAIL = "AbandonedCar/My_Release_Detail";
    public static final String COMPANY_DETAIL = "UserManage/Company_Detail";
    public static final String RELEASE_LIST = "AbandonedCar/My_Release_List";
    /**
     * Every relative helper and checkToken put this prefix in front of the endpoint path.
     * SERVER_URL1 holds the same string.
     */
    public static final String BASE_URL = "http://server.example:8087/jinshu_cust/";
    public static final String GLOBAL_SEARCH = "appglobalSearch";
    public static final String COMPANY_LIST = "UserManage/Company_List";
    public static final String CERTIFICATION_CHECK = "UserManage/IsApplicationCertification";
    public static final String COMPANY_MODIFY = "UserManage/Company_modify";
    public static final String EMPLOYEE_ADD = "UserManage/Employee_add";
    public static final String EMPLOYEE_POWER = "UserManage/Employee_managePower";
    public static final String EMPLOYEE_LIST = "UserManage/Employee_list";
    public static final String BASKET_DELETE = "basket/delById";
    public static final String BASKET_LIST = "basket/list";
    public static final String SCRAP_PROCESS_PIC = "app/ScrapProcessPic";
    public static final String ORDER_CANCEL = "order/cancel";
    public static final String ORDER_RECEIVE = "order/receive";
    public static final String ORDER_DETAIL = "order/detail";
    public static final String PAY_MSG = "pay/getPayMsg";
    public static final String MY_ORDER_LIST = "order/myOrder";
    public static final String COLLECTION_DELETE = "collection/delById";
    public static final String DELIVERY_MSG_DELETE = "deliverymsg/delByID";
    public static final String COMPANY_DETAIL_COLLECTION = "UserManage/Company_Detail_Collection";
    public static final String PURCHASE_ITEM = "purchase/item";
    public static final String ORDER_CREATE = "order/createOrder";
    public static final String DELIVERY_MSG_SAVE = "deliverymsg/save";
    public static final String DELIVERY_MSG_LIST = "deliverymsg/list";
    public static final String BASKET_SAVE = "basket/save";
    public static final String COLLECTION_LIST = "collection/list";
    public static final String FITTING_APPLY_DETAIL = "FittingInfo/Apply_Detail";
    public static final String FITTING_APPLY_LIST = "FittingInfo/Apply_List";
    public static final String SERVER_URL1 = "http://server.example:8087/jinshu_cust/";
    public static final String BATTERY_SAVE = "battery/save";
    public static final String FITTING_APPLY_SELL = "FittingInfo/Apply_Sell";
    public static final String PURCHASE_LIST = "purchase/list";

    public static final String PURCHASE_SAVE = "purchase/save";
    public static final String VOICE_SERVICE = "app/voiceService";//app语音服务
    public static final String BATTERY_LIST = "battery/list";//电池列表查询
    public static final String DISMANTLE_FACTORY_LIST = "DismantleFactory/list";//拆解厂列表
    public static final String DISMANTLE_FACTORY_ITEM = "DismantleFactory/item";//根据拆解厂id查询拆解厂信息
    public static final String COLLECTION_SAVE = "collection/save";//关注(收藏)表添加信息
    public static final String COLLECTION_DEL = "collection/del";//收藏删除
    public static final String FEEDBACK_SAVE = "feedbacks/save";//意见反馈
    public static final String SCRAP_APPLY = "AbandonedCar/Apply_Scrap";
    public static final String FITTING_SELL_APPLY = "FittingInfo/Apply_Sell";

    /**
     * 以 JSON 请求体发送 POST 请求，出错时返回"错误"
     */
    public static String postJson(String path, String json) {
        // Declared outside the try so the finally block can close whichever streams were opened
        // before a failure.
        OutputStream outputStream = null;
        BufferedReader reader = null;
        String result;
        try {
            URL url = new URL(path);
            Logger.debug("test", "EditUserInfo json= " + json);
            Logger.debug("test", "EditUserInfo json path= " + path);
            // The path is used as a complete URL with no BASE_URL prefix. Only a 5-second connect
            // timeout is set; reads have no timeout here.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("ser-Agent", "Fiddler");
            connection.setRequestProperty("Content-Type", "application/json");
            outputStream = connection.getOutputStream();
            // getBytes() encodes with the platform default charset.
            outputStream.write(json.getBytes());
            outputStream.flush();
            // The input stream is opened before the status is checked. For error statuses
            // getInputStream throws IOException, so those cases reach the catch and return "错误"
            // rather than "".
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            // Starts empty, so a status other than 200 that does not throw (for example 204)
            // returns "". Lines are joined without separators, so newlines in the body are
            // dropped.
            result = "";
            if (connection.getResponseCode() == 200) {
                String line;
                while ((line = reader.readLine()) != null) {
                    result = result + line;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = "错误";
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Blocks the calling thread. It overwrites the URI already set on param with BASE_URL + url.
     * Every Throwable is caught and returns null, so the declared HttpException never actually
     * reaches the caller.
     */
    public static String requestSync(String url, RequestParams param) throws HttpException {
        String result = null;
        try {
            param.setUri(BASE_URL + url);
            result = x.http().postSync(param, String.class);
            Logger.debug("test", "result" + result);
            Logger.debug("test", "ROOT_NET + url" + BASE_URL + url);
        } catch (Throwable e) {
            e.printStackTrace();

        }
        return result;


    }

    /**
     * 同步请求，并且无ROOT_NET
     */
    public static String requestSyncSilent(String url, RequestParams param) throws HttpException {
        // Same request as requestSync; only the logging differs, because the composed URL is not
        // logged.
        String result = null;
        try {
            param.setUri(BASE_URL + url);
            result = x.http().postSync(param, String.class);
            Logger.debug("test", "result" + result);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like requestSync, but url must be a complete address because nothing is prefixed. Failures
     * also return null.
     */
    public static String requestSyncAbsolute(String url, RequestParams param) throws HttpException {
        String result = null;
        try {
            param.setUri(url);
            result = x.http().postSync(param, String.class);
            Logger.debug("test", "result" + result);
        } catch (Throwable e) {
            e.printStackTrace();

        }
        return result;


    }

//    不带token的请求方式
    public static String requestAsync(String url, RequestParams param, ResultCallback callback) throws HttpException {
        // Sends a GET, not a POST, and always returns null at once. The body arrives later through
        // callback. On a network error the callback receives "", so callers must treat an empty
        // string as failure.
        try {
            param.setUri(BASE_URL + url);
            Logger.debug("test", "ROOT_NET+url " + BASE_URL + url);
            x.http().get(param, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Logger.debug("test", "ROOT_NET+url " + "成功" + result);
                    if (callback != null)
                        callback.onResult(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Logger.debug("test", "ROOT_NET+url " + "失败");
                    if (callback != null)
                        callback.onResult("");
                }

                // Cancellation is ignored, so a cancelled request never reaches callback.
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (Throwable e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * 获取token
     */
    public static String requestWeixinToken(String url, RequestParams param, ResultCallback callback) throws HttpException {
        // First step of Weixin login: url is the complete token-exchange address. On success
        // callback is not invoked here. It runs only at the end of fetchWeixinUserInfo, so the
        // caller hears back once, after both requests.
        try {
            param.setUri(url);


            x.http().get(param, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Logger.debug("test", "ROOT_NET+url " + "成功" + result);

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when a key is missing, for example when
                        // Weixin returns an error object. The catch below turns that into
                        // callback.onResult("").
                        String openid = jsonObject.getString("openid");
                        String access_token = jsonObject.getString("access_token");
                        // The openid goes into the token slot via saveToken. That stored value is
                        // the same one checkToken later sends as "token".
                        UserPreferences.saveToken(openid);
                        UserPreferences.saveAccessToken(access_token);
                        // Chains the second request. Its outcome, not this one, decides what
                        // callback receives.
                        fetchWeixinUserInfo(openid, access_token, callback);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null)
                            callback.onResult("");
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Logger.debug("test", "ROOT_NET+url " + "失败");
                    if (callback != null)
                        callback.onResult("");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (Throwable e) {
            e.printStackTrace();

        }
        return null;
    }
    /**
     * Same GET flow as requestAsync with a caller-supplied full URL. On failure only the log line
     * runs here.
     */
    public static String requestAsyncAbsolute(String url, RequestParams param, ResultCallback callback) throws HttpException {
        try {
            param.setUri(url);
            x.http().get(param, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Logger.debug("test", "ROOT_NET+url " + "成功" + result);
                    if (callback != null)
                        callback.onResult(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Logger.debug("test", "ROOT_NET+url " + "失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (Throwable e) {
            e.printStackTrace();

        }
        return null;
    }



    /**
     * 获取完整的微信信息，包括昵称和头像
     */
    private static void fetchWeixinUserInfo(String openid, String access_token, final ResultCallback callback) {
        // Values are concatenated into the query without URL encoding. access_token and openid
        // come straight from the token response.
        String url = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access_token + "&openid=" + openid;
        try {
            RequestParams param = new RequestParams();
            param.setUri(url);
            x.http().get(param, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Logger.debug("test", "ROOT_NET+url " + "成功" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Both fields are required. If either is missing, nothing is saved and the
                        // callback gets "".
                        String nickname = jsonObject.getString("nickname");
                        String headimgurl = jsonObject.getString("headimgurl");
                        Logger.info("test","WeiXinLogin,nickname:" + nickname + ",headimgurl:" + headimgurl);
                        // Saves the nickname and avatar URL before answering the caller, so the
                        // callback can read them from UserPreferences straight away.
                        UserPreferences.saveUserName(nickname);
                        UserPreferences.setUserPicPath(headimgurl);
                        if (callback != null)
                            callback.onResult(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null)
                            callback.onResult("");
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors at this stage are only logged, and callback is not called from this
                    // branch.
                    Logger.debug("test", "ROOT_NET+url " + "失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * url and param are joined with no separator, matching constants that end in "?token=" or "/".
     * The caller's own CommonCallback receives every outcome, and the return value is always null.
     */
    public static String requestWithToken(String url, String param, RequestParams params, Callback.CommonCallback<String> callback) throws HttpException {
        try {
            params.setUri(BASE_URL + url+param);
            Logger.debug("test", "ROOT_NET+url+Token " + BASE_URL + url+param);

            // A cache size of zero together with cookies keeps the response from being cached
            // while the session cookies are still sent.
            params.setCacheSize(0L);
            params.setUseCookie(true);
            x.http().get(params, callback);
            String result = null;
            Logger.debug("test", "result" + result);
        } catch (Throwable e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Starts a new thread for each call, and callback runs on that background thread. Code that
     * touches the UI must hand the result over to the main thread itself.
     */
    public static void fetchTextInThread(final String url, final DatabaseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL urlObject = new URL(url);
                    connection = (HttpURLConnection) urlObject.openConnection();
                    connection.setRequestMethod("GET");
                    // Both connect and read are limited to 8 seconds. A timeout raises an
                    // IOException, which goes to callback.onError.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);

                    InputStream is = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                    StringBuilder stringBuilder = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    // The reader is closed only on the success path. Cleanup on failure relies on
                    // connection.disconnect() in the finally block.
                    reader.close();

                    if (callback != null)
                        callback.onSuccess(stringBuilder.toString());
                } catch (MalformedURLException e) {
                    if (callback != null)
                        callback.onError(e);
                    e.printStackTrace();
                } catch (IOException e) {
                    if (callback != null)
                        callback.onError(e);
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure. connection stays null only if building the
                    // URL failed.
                    if (connection != null)
                        connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * A blocking POST that sends the stored token as a form body parameter. It returns the
     * server's raw reply, or "" when the request throws, because result keeps its initial value.
     */
    public static String checkToken() {
        String result  ="";
        // Built from BASE_URL + CHECK_TOKEN directly, not through requestSync, so failures here
        // give "" instead of null.
        RequestParams param = new RequestParams(BASE_URL+CHECK_TOKEN);
        param.addBodyParameter("token", UserPreferences.getToken());
        try {

            result = x.http().postSync(param, String.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;

    }

}
