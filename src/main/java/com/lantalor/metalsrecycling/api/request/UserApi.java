/*
 * Wraps the server's user and account endpoints (verification codes, registration, login,
 * third-party authorization, password and phone changes, profile read and edit, logout, shop
 * detail and address list) as static calls. Most methods build form parameters, send them through
 * ApiClient to a relative endpoint path, and parse the non-empty JSON reply with fastjson into a
 * model class. Any HttpException is printed and the method returns null. Session values such as
 * the token, access token, device number and profile fields are read from UserPreferences at call
 * time, so those values must be stored before the calls that send them. Profile editing instead
 * posts a JSON body directly over HttpURLConnection to an absolute URL.
 */
package com.lantalor.metalsrecycling.api.request;

import com.alibaba.fastjson.JSON;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.LoginInfo;
import com.lantalor.metalsrecycling.api.model.ParseShopModelDeatil;
import com.lantalor.metalsrecycling.api.model.RegisterInfo;
import com.lantalor.metalsrecycling.api.model.ShopCarModel_True;
import com.lantalor.metalsrecycling.api.model.SmsModel;
import com.lantalor.metalsrecycling.api.model.UpdateInfo;
import com.lantalor.metalsrecycling.api.model.UserImageModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseAddressListModel;
import com.lantalor.metalsrecycling.utils.PasswordHasher;
import com.common.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

/**
 * Stateless holder of static request methods; every method builds a fresh RequestParams, so calls
 * share no request state.
 */
public class UserApi {

    private static ShopCarModel_True cachedShopCar;

    /**
     * Asks the server to send a verification code to the given phone number; the returned SmsModel
     * is what a later register or reset call pairs with the code the user types in.
     */
    public static SmsModel sendVerificationCode(String mobileTel){

        try {
            RequestParams params = new RequestParams();;
            params.addBodyParameter("MobileTel",mobileTel);
            // Blocks until the reply arrives, so this must not run on a thread that cannot wait on
            // network I/O.
            String result = ApiClient.requestSync("UserManage/VerificationCode/", params);
            // A null or empty reply falls through to the null return, the same as a failed
            // request, so callers cannot tell the two apart.
            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, SmsModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Registers a new account by phone, SMS code and password, also attaching the stored device
     * number and any third-party openid/access_token so that login can be tied to the new account.
     */
    public static RegisterInfo register(String mobileTel, String authCode, String password, int loginType){

        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("MobileTel",mobileTel);
            params.addBodyParameter("authCode",authCode);
            // The password is never sent raw; the fixed suffix is appended before hashing, and
            // login, reset and change all use the same suffix, so the server sees the same digest
            // for the same password in every call.
            params.addBodyParameter("LoginPwd",PasswordHasher.hash(password+"!@#"));
            params.addBodyParameter("uid", UserPreferences.getEquipmentNumber());
            // The login type is sent as its decimal string, for example 2 becomes "2".
            params.addBodyParameter("type", loginType+"");
            params.addBodyParameter("openid", UserPreferences.getToken());
            params.addBodyParameter("access_token", UserPreferences.getAccessToken());
            String result = ApiClient.requestSync("UserManage/register/", params);
            // Only whether the tokens are present is logged, not their values.
            Logger.debug("test", "sendRegister loginType " + loginType);
            Logger.debug("test", "sendRegister openid present " + StringUtils.isNotEmpty(UserPreferences.getToken()));
            Logger.debug("test", "sendRegister access_token present " + StringUtils.isNotEmpty(UserPreferences.getAccessToken()));
            Logger.debug("test", "sendRegister result " + result);

            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, RegisterInfo.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Same request as register, plus the user name and a picture string, which are sent with the
     * rest of the form to the same register endpoint.
     */
    public static RegisterInfo registerWithUserName(String mobileTel, String authCode, String password, int loginType, String userName,String userPicStr){

        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("MobileTel",mobileTel);
            params.addBodyParameter("authCode",authCode);
            params.addBodyParameter("LoginPwd",PasswordHasher.hash(password+"!@#"));
            params.addBodyParameter("uid", UserPreferences.getEquipmentNumber());
            params.addBodyParameter("type", loginType+"");
            params.addBodyParameter("openid", UserPreferences.getToken());
            params.addBodyParameter("access_token", UserPreferences.getAccessToken());
            Logger.debug("test", " UserName "+userName+ ""+userPicStr);
            params.addBodyParameter("UserName",userName);
            // The picture string goes under an empty parameter name, exactly as in
            // loginWithUserName and otherAuthorization.
            params.addBodyParameter("",userPicStr);
            String result = ApiClient.requestSync("UserManage/register/", params);
            Logger.debug("test", "sendRegister loginType " + loginType);
            Logger.debug("test", "sendRegister openid present " + StringUtils.isNotEmpty(UserPreferences.getToken()));
            Logger.debug("test", "sendRegister access_token present " + StringUtils.isNotEmpty(UserPreferences.getAccessToken()));
            Logger.debug("test", "sendRegister result " + result);
            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, RegisterInfo.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Logs in with a login name and hashed password, sending the device number and any stored
     * third-party tokens, and parses the reply as a RegisterInfo, the same model register returns.
     */
    public static RegisterInfo login( String loginname,String password,int loginType){

        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("LoginName",loginname);
            params.addBodyParameter("LoginPwd",PasswordHasher.hash(password+"!@#"));
            params.addBodyParameter("type", loginType+"");
            params.addBodyParameter("uid",UserPreferences.getEquipmentNumber());
            params.addBodyParameter("openid", UserPreferences.getToken());
            params.addBodyParameter("access_token", UserPreferences.getAccessToken());
            // The debug lines below run after the blocking request, so they log the reply together
            // with the values that were sent.
            String result = ApiClient.requestSync("UserManage/loginAuth/", params);
            Logger.debug("test", "uid " + UserPreferences.getEquipmentNumber());
            Logger.debug("test", "openid present " + StringUtils.isNotEmpty(UserPreferences.getToken()));
            Logger.debug("test", "access_token present " + StringUtils.isNotEmpty(UserPreferences.getAccessToken()));
            Logger.debug("test", ""+result);
            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, RegisterInfo.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Login variant that also sends the user name and picture string in the form, using the same
     * loginAuth endpoint as login.
     */
    public static RegisterInfo loginWithUserName( String loginname,String password,int loginType,String userName,String userPicStr){

        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("LoginName",loginname);
            params.addBodyParameter("LoginPwd",PasswordHasher.hash(password+"!@#"));
            params.addBodyParameter("type", loginType+"");
            params.addBodyParameter("uid",UserPreferences.getEquipmentNumber());
            params.addBodyParameter("openid", UserPreferences.getToken());
            params.addBodyParameter("access_token", UserPreferences.getAccessToken());
            params.addBodyParameter("UserName",userName);
            params.addBodyParameter("",userPicStr);
            Logger.debug("test", ""+userPicStr+"UserName"+userName);
            String result = ApiClient.requestSync("UserManage/loginAuth/", params);
            Logger.debug("test", "uid " + UserPreferences.getEquipmentNumber());
            Logger.debug("test", "openid present " + StringUtils.isNotEmpty(UserPreferences.getToken()));
            Logger.debug("test", "access_token present " + StringUtils.isNotEmpty(UserPreferences.getAccessToken()));
            Logger.debug("test", ""+result);
            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, RegisterInfo.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Sends the stored third-party openid, access token, device number, user name and picture path
     * for authorization with the given type.
     */
    public static LoginInfo otherAuthorization(int type,ResultCallback callback){


        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("openid", UserPreferences.getToken());
            params.addBodyParameter("access_token", UserPreferences.getAccessToken());
            params.addBodyParameter("type", type+"");
            params.addBodyParameter("uid", UserPreferences.getEquipmentNumber());
            params.addBodyParameter("UserName", UserPreferences.getUserName());
            params.addBodyParameter("", UserPreferences.getUserPicPath());
            // The request is asynchronous and its reply reaches only the supplied callback, so the
            // method returns null on both success and failure and the caller must read the result
            // in the callback.
            ApiClient.requestAsync("UserManage/OtherAuthorization/", params,callback);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Resets a forgotten password using the phone number and SMS code; the new password and its
     * confirmation are hashed separately, so any comparison of the two happens on their digests.
     */
    public static BaseModel resetPassword(String passw, String nextPassw, String mobileTel, String strValidate){
    try {
        RequestParams params = new RequestParams();
        params.addBodyParameter("LoginPwd_new",PasswordHasher.hash(passw+"!@#"));
        params.addBodyParameter("LoginPwd_new2",PasswordHasher.hash(nextPassw+"!@#"));
        params.addBodyParameter("MobileTel", mobileTel);
        params.addBodyParameter("authCode",strValidate);
        // This debug line uses a different tag from the rest of the class, so filtering logs by
        // "test" will not show it.
        Logger.debug("tset", " mobileTel"+mobileTel);
        String result = ApiClient.requestSync("UserManage/ForgetPassword/", params);
        Logger.debug("test", "ForgetPasswrod " + result);
        if(StringUtils.isNotEmpty(result)){
            System.out.println(result);
            return JSON.parseObject(result, BaseModel.class);
        }
    } catch (HttpException e) {
        e.printStackTrace();
    }
    return null;
}

    /**
     * Fetches the current account's profile using the stored token; with no stored token the
     * request still goes out with that value as stored.
     */
    public static UserImageModel loadUserInfo(){

        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = ApiClient.requestSync("UserManage/accountCore/", params);
            Logger.debug("test", "LoaderuserInfo "+result);
            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, UserImageModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Updates the user name and picture by posting a JSON body straight to an absolute URL rather
     * than through ApiClient, so base-URL settings in ApiClient do not apply here.
     */
    public static UserImageModel editUserInfo(String userName, String userPicStr){

        UserImageModel editModel = null;
        try {
            // postJson returns the body text or an empty string, never null, so the equals check
            // below cannot throw on a null result.
            String result = postJson("http://api.server.example:8087/jinshu_cust/UserManage/accountCore_modify/", buildUserInfoJson(UserPreferences.getToken(), userName, userPicStr));
            Logger.debug("test", "EditUserInfo "+ result);
            if (!result.equals("")) {
                if (StringUtils.isNotEmpty(result)) {
                    // Any exception thrown while parsing is caught below, leaving editModel null,
                    // so a null return covers both a failed request and an unparsable reply.
                    editModel = JSON.parseObject(result, UserImageModel.class);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return editModel;
    }
    /**
     * 构建人员信息JSON字符串
     */
    private static JSONObject buildUserInfoJson(String token, String userName, String userPicStr) {
        // Keys are set to the token, picture string and user name; a JSONException is only
        // printed, so the object is returned with whatever keys were set before it.
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("userPicStr", userPicStr);
            json.put("UserName", userName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Posts the JSON object's text with a JSON content type and returns the reply body, or an
     * empty string on any I/O failure or a non-200 status.
     */
    public static String postJson(String path, JSONObject json) {

        String str2 = "";
        URL url = null;
        OutputStream os = null;
        BufferedReader in = null;
        try {
            url = new URL(path);
            // The JSON text is built once and used for both the log line and the request body.
            String yyyyyy = String.valueOf(json);
            Logger.debug("test", "EditUserInfo json= "+yyyyyy);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set, to 5 seconds; reading the reply uses the
            // connection's default read timeout.
            conn.setConnectTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("ser-Agent", "Fiddler");
            conn.setRequestProperty("Content-Type", "application/json");
            // Opening the output stream with setDoOutput(true) makes the request carry a body; the
            // method was already set to POST just above.
            os = conn.getOutputStream();
            os.write(yyyyyy.getBytes());
            os.flush();
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            // getInputStream above already throws an IOException for error statuses, so this check
            // mainly filters other non-200 success codes, which return an empty string.
            if (conn.getResponseCode() == 200) {
                String inputLine = null;
                // Lines are joined with no separator, so line breaks in the reply are dropped; for
                // JSON replies this does not change the parsed result.
                while ((inputLine = in.readLine()) != null) {
                    str2 += inputLine;
                }
            }
            return str2;
        } catch (SocketTimeoutException e) {

            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        }  catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whatever the outcome; a failure closing the first one
            // skips closing the second.
            try {
                if (os != null)
                    os.close();
                if(in !=null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a caught exception, since the success path returns from inside the
        // try block.
        return "";
    }
    /**
     * Same request and reply handling as postJson, but the caller supplies the body as an already
     * serialized string, which is also logged along with the target path.
     */
    public static String postString(String path, String json) {
        String str2 = "";
        URL url = null;
        OutputStream os = null;
        BufferedReader in = null;
        try {
            url = new URL(path);
            Logger.debug("test", "EditUserInfo json= "+json);
            Logger.debug("test", "EditUserInfo json path= "+path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("ser-Agent", "Fiddler");
            conn.setRequestProperty("Content-Type", "application/json");
            os = conn.getOutputStream();
            os.write(json.getBytes());
            os.flush();
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            if (conn.getResponseCode() == 200) {
                String inputLine = null;
                while ((inputLine = in.readLine()) != null) {
                    str2 += inputLine;
                }
            }
            return str2;
        } catch (SocketTimeoutException e) {

            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        }  catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null)
                    os.close();
                if(in !=null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    /**
     * Changes the password for the logged-in session; both the old and new passwords are hashed
     * with the shared suffix, so the old value must match the digest the server stored at
     * registration or reset.
     */
    public static BaseModel changePassword(String passworld, String newPassworld){
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("password_old",PasswordHasher.hash(passworld+"!@#"));
            params.addBodyParameter("password_new", PasswordHasher.hash(newPassworld + "!@#"));
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = ApiClient.requestSync("UserManage/password_modify/", params);
            Logger.debug("test", "EditPasswrod "+result);
            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Changes the account's phone number for the session identified by the stored token; no SMS
     * code is sent with this request.
     */
    public static BaseModel changeMobile(String mobileTel){

        try {
            RequestParams params = new RequestParams();;
            params.addBodyParameter("MobileTel",mobileTel);
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = ApiClient.requestSync("UserManage/MobileTel_modify/", params);
            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Logs out by sending the stored token both in the URL query string and as a form field.
     */
    public static BaseModel logout(ResultCallback callback){
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("token",UserPreferences.getToken());
            // requestWithToken is given a callback as well as returning a string; the synchronous
            // string is parsed below, while the callback receives the raw reply independently.
            String result = ApiClient.requestWithToken("UserManage/logout?token=", UserPreferences.getToken(),params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    Logger.debug("test", "sendExitSync " + result);
                    // On success the raw reply string, not a parsed model, is forwarded to the
                    // caller's callback.
                    callback.onResult(result);

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // On error only a log line is written and the caller's callback is never
                    // called, so callers waiting on it get no signal.
                    Logger.debug("test", "sendExitSync err");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
            // The parsed BaseModel comes from the direct return value, which may be empty when the
            // reply is delivered through the callback instead.
            Logger.debug("test", "ForgetPasswrod " + result);
            if(StringUtils.isNotEmpty(result)){
                System.out.println(result);
                return JSON.parseObject(result, BaseModel.class);
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns update information built locally with a fixed version code and download URL, with no
     * server request.
     */
    public static UpdateInfo getUpdateInfo(){
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode("2");
        info.setApkUrl("http://gdown.baidu.com/data/wisegame/d4d70cd966c753e5/QQ_468.apk");

        return info;
    }

    /**
     * Loads a shop's detail by its row key using the stored session token.
     */
    public static ParseShopModelDeatil loadShopDetail(String merId){
        ParseShopModelDeatil detailModel = null;
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("rowkey", merId);
            params.addBodyParameter("token", UserPreferences.getToken());
            String result = ApiClient.requestSync("UserManage/Company_Detail_Collection", params);
            Logger.debug("test", "loaderMerchanDetail "+result);
            if(StringUtils.isNotEmpty(result)){
                detailModel = JSON.parseObject(result, ParseShopModelDeatil.class);
            }
        } catch (Exception e) {
        }
        // Every exception, including parse errors, is swallowed silently with no log, so null is
        // the only failure signal.
        return  detailModel;
    }
    /**
     * Same request as loadShopDetail but with an explicit token, for callers whose token is not
     * the one held in UserPreferences.
     */
    public static ParseShopModelDeatil loadShopDetailWithToken(String merId,String token){
        ParseShopModelDeatil detailModel = null;
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("rowkey", merId);
            params.addBodyParameter("token", token);
            String result = ApiClient.requestSync("UserManage/Company_Detail_Collection", params);
            Logger.debug("test", "loaderMerchanDetail "+result);
            if(StringUtils.isNotEmpty(result)){
                detailModel = JSON.parseObject(result, ParseShopModelDeatil.class);
            }
        } catch (Exception e) {
        }
        return  detailModel;
    }
    /**
     * Loads the account's delivery address list using the stored token and returns null on an
     * empty reply or an HttpException.
     */
    public static ParseAddressListModel loadAddressList(){
        try {
            RequestParams params = new RequestParams();;
            params.addBodyParameter("token",UserPreferences.getToken());
            String result = ApiClient.requestSync("deliverymsg/list", params);
            Logger.debug("test", "loaderAddress "+result);
            if(StringUtils.isNotEmpty(result)){
                // Parse errors are not HttpException, so a malformed reply propagates out of this
                // method instead of producing null.
                ParseAddressListModel addressListModel = JSON.parseObject(result, ParseAddressListModel.class);
                Logger.debug("test", "loaderAddress22 "+result);
                return addressListModel;
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return null;
    }
}
