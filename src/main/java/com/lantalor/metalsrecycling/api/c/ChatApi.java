/*
 * Wraps two chat requests as static methods. Each one builds form body parameters that include the
 * token from UserPreferences and passes them with a path to ApiClient.requestSync, which returns
 * the reply text. It logs that text and parses it with fastjson into ParseChatMsgEntiyModel or
 * BaseModel. Both methods return null when the reply is null or empty, or when an HttpException is
 * thrown.
 */
package com.lantalor.metalsrecycling.api.c;

import com.alibaba.fastjson.JSON;
import com.common.log.Logger;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.model.BaseModel;
import com.lantalor.metalsrecycling.api.model.ParseChatMsgEntiyModel;

import org.apache.commons.lang3.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

public class ChatApi {
    // 聊天记录
    public static ParseChatMsgEntiyModel getMessageList(int page, int row) {
        try {
            RequestParams params = new RequestParams();
            // Page and size are sent as decimal strings, so page 2 with 20 rows becomes pageNumber
            // "2" and pageSize "20".
            params.addBodyParameter("pageNumber", String.valueOf(page));
            params.addBodyParameter("pageSize", String.valueOf(row));
            // The token is read on every call, so a token changed in UserPreferences is used by
            // the next request.
            params.addBodyParameter("token", UserPreferences.getToken());
            String jsonString = ApiClient.requestSync("onlineMessage/Massage_List", params);
            Logger.log("test", "getLoaderMsg " + jsonString);

            // Only HttpException is caught, so a parse failure thrown by JSON.parseObject reaches
            // the caller instead of becoming null.
            if (StringUtils.isNotEmpty(jsonString)) {
                ParseChatMsgEntiyModel model = JSON.parseObject(jsonString, ParseChatMsgEntiyModel.class);
                return model;
            }

        } catch (HttpException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    // 发送消息
    public static BaseModel sendMessage(String msg) {
        try {
            RequestParams params = new RequestParams();
            params.addBodyParameter("msg", msg);
            params.addBodyParameter("token", UserPreferences.getToken());
            String jsonString = ApiClient.requestSync("onlineMessage/Send_Massage", params);
            Logger.log("test", "sendMsg " + jsonString);

            if (StringUtils.isNotEmpty(jsonString)) {
                BaseModel model = JSON.parseObject(jsonString, BaseModel.class);
                return model;
            }

        } catch (HttpException ex) {
            ex.printStackTrace();
        }

        return null;
    }

}
