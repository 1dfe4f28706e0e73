package com.lantalor.metalsrecycling;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lantalor.metalsrecycling.api.model.LogoModel;
import com.lantalor.metalsrecycling.api.model.RegisterModel;
import com.lantalor.metalsrecycling.api.model.RegisterUserModel;
import com.lantalor.metalsrecycling.api.model.UserImageModel;
import com.lantalor.metalsrecycling.utils.SharedPrefs;
import com.lantalor.metalsrecycling.utils.UuidUtil;

import java.util.List;

/**
 * What the app keeps about the user and the device between runs: the server token, the signed-in
 * flag and profile, the chosen location, the device number and the search history. Everything is
 * stored through SharedPrefs (preferences file "cookie"). A text that was never saved reads as "",
 * except through getString(key), which gives null for an absent key.
 */
public final class UserPreferences {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_PIC_PATH = "userPicPath";
    private static final String KEY_MOBILE_TEL = "mobileTel";
    private static final String KEY_LOGIN_NAME = "loginName";
    private static final String KEY_COMPANY_ID = "companyId";
    private static final String KEY_AUTO_LOGIN = "autoLogin";
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_CITY = "city";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_EQUIPMENT_NUMBER = "equipmentNumber";
    private static final String KEY_ZHIFUBAO = "zhifubao";
    private static final String KEY_AUTH_CODE = "authCode";
    private static final String KEY_SEARCH_LIST = "searchList";

    private static final UserPreferences INSTANCE = new UserPreferences();

    private UserPreferences() {
    }

    public static UserPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * The stored text under key, or null when nothing is stored under it.
     */
    public static String getString(String key) {
        return SharedPrefs.getString2(key, null);
    }

    /**
     * Removes everything stored (sign-out, phone number change).
     */
    public static void clearPreferences() {
        SharedPrefs.clear2();
    }

    // ---- session ----

    public static void saveToken(String token) {
        SharedPrefs.putString2(KEY_TOKEN, token);
    }

    public static String getToken() {
        return SharedPrefs.getString2(KEY_TOKEN, "");
    }

    public static void saveAccessToken(String accessToken) {
        SharedPrefs.putString2(KEY_ACCESS_TOKEN, accessToken);
    }

    public static String getAccessToken() {
        return SharedPrefs.getString2(KEY_ACCESS_TOKEN, "");
    }

    /**
     * The signed-in flag.
     */
    public static void saveAutoLogin(boolean autoLogin) {
        SharedPrefs.putBoolean2(KEY_AUTO_LOGIN, autoLogin);
    }

    public static boolean isAutoLogin() {
        return SharedPrefs.getBoolean2(KEY_AUTO_LOGIN, false);
    }

    public static void saveLoginType(String loginType) {
        SharedPrefs.putString2(KEY_LOGIN_TYPE, loginType);
    }

    public static void saveAuthCode(String authCode) {
        SharedPrefs.putString2(KEY_AUTH_CODE, authCode);
    }

    // ---- profile ----

    public static void saveUserName(String userName) {
        SharedPrefs.putString2(KEY_USER_NAME, userName);
    }

    public static String getUserName() {
        return SharedPrefs.getString2(KEY_USER_NAME, "");
    }

    public static void setUserPicPath(String userPicPath) {
        SharedPrefs.putString2(KEY_USER_PIC_PATH, userPicPath);
    }

    public static String getUserPicPath() {
        return SharedPrefs.getString2(KEY_USER_PIC_PATH, "");
    }

    public static String getMobileTel() {
        return SharedPrefs.getString2(KEY_MOBILE_TEL, "");
    }

    public static String getCompanyId() {
        return SharedPrefs.getString2(KEY_COMPANY_ID, "");
    }

    public static void saveZhifubao(String zhifubao) {
        SharedPrefs.putString2(KEY_ZHIFUBAO, zhifubao);
    }

    /**
     * Stores the user of a login or registration answer, and its picture when the answer has one.
     */
    public static void saveRegister(RegisterModel data) {
        if (data == null) {
            return;
        }
        saveUser(data);
        if (data.getUserPic() != null) {
            setUserPicPath(data.getUserPic().getPicPath());
        }
    }

    /**
     * Stores the user of a login or registration answer (name, phone, login name, company).
     */
    public static void saveUser(RegisterModel data) {
        if (data == null) {
            return;
        }
        saveUserFields(data.getUser());
    }

    /**
     * Stores the profile of an account answer (UserManage/accountCore). A failed answer without
     * data changes nothing.
     */
    public static void saveUserImage(UserImageModel model) {
        if (model == null || model.getData() == null) {
            return;
        }
        LogoModel data = model.getData();
        saveUserFields(data.getUser());
        if (data.getUserPic() != null) {
            setUserPicPath(data.getUserPic());
        }
    }

    private static void saveUserFields(RegisterUserModel user) {
        if (user == null) {
            return;
        }
        saveUserName(user.getUsername());
        SharedPrefs.putString2(KEY_MOBILE_TEL, user.getMobiletel());
        SharedPrefs.putString2(KEY_LOGIN_NAME, user.getLoginname());
        SharedPrefs.putString2(KEY_COMPANY_ID, user.getRowKeyCompay());
    }

    // ---- location ----

    public static void saveCity(String city) {
        SharedPrefs.putString2(KEY_CITY, city);
    }

    public static String getCity() {
        return SharedPrefs.getString2(KEY_CITY, "");
    }

    public static void saveProvince(String province) {
        SharedPrefs.putString2(KEY_PROVINCE, province);
    }

    public static String getProvince() {
        return SharedPrefs.getString2(KEY_PROVINCE, "");
    }

    public static void saveLocation(String province, String city) {
        saveProvince(province);
        saveCity(city);
    }

    // ---- device ----

    public static void saveEquipmentNumber(String equipmentNumber) {
        SharedPrefs.putString2(KEY_EQUIPMENT_NUMBER, equipmentNumber);
    }

    public static String getEquipmentNumber() {
        return SharedPrefs.getString2(KEY_EQUIPMENT_NUMBER, "");
    }

    /**
     * Stores the phone's device id as the equipment number (sent as "uid"). When the phone does not
     * give one (no permission, no telephony), a number already stored is kept, and otherwise a new
     * random one is stored, so that the device always has one.
     */
    public static void saveDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            deviceId = null;
        }
        if (!TextUtils.isEmpty(deviceId)) {
            saveEquipmentNumber(deviceId);
        } else if (TextUtils.isEmpty(getEquipmentNumber())) {
            saveEquipmentNumber(UuidUtil.genarateUuid());
        }
    }

    // ---- search history ----

    /**
     * The saved search keywords, or null when none are saved.
     */
    public static List<String> getSearchList() {
        String json = SharedPrefs.getString2(KEY_SEARCH_LIST, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, String.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Saves the given keywords as the search history, in place of the one saved before.
     */
    public static void saveSearchList(List<String> searchList) {
        SharedPrefs.putString2(KEY_SEARCH_LIST, JSON.toJSONString(searchList));
    }

    public static void removeSearchList() {
        SharedPrefs.remove2(KEY_SEARCH_LIST);
    }
}
