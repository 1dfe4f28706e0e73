/*
 * Turns the text of a company-detail answer into one ShopModel, or null when there is nothing
 * usable to read. parseShop rejects blank text, parses it with fastjson, and requires "data" to be
 * a JSON object. It then copies each field into the model by its key. toStringList turns the two
 * picture arrays into lists without null entries. The class holds no state and cannot be
 * instantiated.
 */
package com.lantalor.metalsrecycling.ui.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantalor.metalsrecycling.api.model.ImageVoModel;
import com.lantalor.metalsrecycling.api.model.ShopModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the answer of UserManage/Company_Detail (the signed-in user's company) into a ShopModel:
 * {"status":1,"data":{"id","rowkey","companyName","contactName","contactWay","address","synopsis",
 * "alipayAccount","weixinPayAccount","passAuthentication","isManager","pics":[..],
 * "companypicBase64":[..]}}.
 */
public final class ShopParser {

    private ShopParser() {
    }

    /**
     * The company of the answer, or null when the text is null or no JSON, or the answer has no
     * company (no data): the user is not a merchant.
     */
    public static ShopModel parseShop(String json) {
        // Blank or whitespace-only text returns null before any parsing is tried.
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        JSONObject answer;
        // fastjson reports malformed text by throwing runtime exceptions; these become the same
        // null as an answer with no company.
        try {
            answer = JSON.parseObject(json);
        } catch (RuntimeException e) {
            return null;
        }
        if (answer == null) {
            return null;
        }
        Object dataValue = answer.get("data");
        // A missing "data" key, a JSON null, or a "data" that is an array or plain value all give
        // null.
        if (!(dataValue instanceof JSONObject)) {
            return null;
        }
        JSONObject data = (JSONObject) dataValue;

        ShopModel shop = new ShopModel();
        // status is copied only when the key exists, so otherwise the model keeps its own default.
        if (answer.containsKey("status")) {
            shop.setStatus(answer.getIntValue("status"));
        }
        shop.setId(data.getString("id"));
        shop.setRowkey(data.getString("rowkey"));
        shop.setCopName(data.getString("companyName"));
        shop.setConstantName(data.getString("contactName"));
        shop.setMobile(data.getString("contactWay"));
        shop.setAdddress(data.getString("address"));
        shop.setComRemark(data.getString("synopsis"));
        shop.setZhifuabo(data.getString("alipayAccount"));
        shop.setWeixin(data.getString("weixinPayAccount"));
        // fastjson's getIntValue and getBooleanValue give 0 and false for an absent key, so a
        // missing flag reads as not authenticated and not manager.
        shop.setPassAuthentication(data.getIntValue("passAuthentication"));
        shop.setManager(data.getBooleanValue("isManager"));

        List<ImageVoModel> imageList = new ArrayList<ImageVoModel>();
        // All "pics" go into a single ImageVoModel, so the image list always has exactly one
        // entry, holding an empty list when "pics" is absent.
        imageList.add(new ImageVoModel(toStringList(data.getJSONArray("pics"))));
        shop.setImageList(imageList);
        shop.setCompanypicBase64(toStringList(data.getJSONArray("companypicBase64")));
        return shop;
    }

    /**
     * A null array gives an empty list, and null items are dropped, so ["a", null, "b"] gives
     * ["a", "b"].
     */
    private static List<String> toStringList(JSONArray array) {
        List<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                String value = array.getString(i);
                if (value != null) {
                    list.add(value);
                }
            }
        }
        return list;
    }
}
