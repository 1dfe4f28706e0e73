/*
 * Builds BrandModel lists from text assets. parseBrandList reads json.txt as one JSON object keyed
 * by the letters in TAG and keeps each letter's array in jsonArrayArrayList. getName then makes a
 * BrandModel per entry, cutting sub-item names out of its list string with getStrResult.
 * getSampleContactList instead reads jsonData.txt and maps it straight to BrandModel objects with
 * fastjson. Both readers write the shared static key and next fields.
 */
package com.lantalor.metalsrecycling.api.model;

import android.content.Context;
import android.content.res.AssetManager;

import com.common.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandData {

    public static final String TXT = "txt";
    public static final String IMG = "img";
    public static final String LIST = "list";
    /**
     * The 22 keys read, in this order, which also sets the order of the result; letters not
     * listed, such as E or I, are never read.
     */
    public static final String[] TAG = {"A", "B", "C", "D", "F", "G", "H", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "W", "X","Y","Z"};
    /**
     * Rebuilt by each parseBrandList call and read by getName, which must therefore run after it.
     */
    private static List<JSONArray> jsonArrayArrayList;

    static String key;
    static String next = "";
    public static List<BrandModel> parseBrandList(Context context) {
        List<BrandModel> brandModelList = new ArrayList<>();
        jsonArrayArrayList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();// 定义一个字符缓冲区
        AssetManager assetManager = context.getAssets();
        //构建文本字符流
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open("json.txt")))) {
            // readLine drops line breaks, so lines are joined with no separator before the text is
            // trimmed.
            while ((next = br.readLine()) != null) {
                stringBuilder.append(next);
            }
            key = stringBuilder.toString().trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            JSONObject result = new JSONObject(key);
            // getJSONArray throws at the first letter missing from the object; the catch ends the
            // loop there, keeping the arrays already added and skipping later letters.
            for (int i = 0; i < TAG.length; i++) {
                jsonArrayArrayList.add(result.getJSONArray(TAG[i]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getName(brandModelList);
        return brandModelList;

    }

    private static void getName(List<BrandModel> brandModelList) {
        for (int i = 0; i < jsonArrayArrayList.size(); i++) {
            JSONArray jsonArray = jsonArrayArrayList.get(i);
            for (int j = 0; j < jsonArray.length(); j++) {
                // A bad entry is caught per item, so it is skipped and the rest of the array is
                // still read.
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    BrandModel brandModel = new BrandModel();
                    brandModel.setBrandName(jsonObject.getString(TXT));
                    brandModel.setImageUri(jsonObject.getString(IMG));
                    String list = jsonObject.getString(LIST);
                    List<String> stringList = new ArrayList<>();
                    // Takes the first quoted text, so a value like [["X"],["Y"],["Z"]] first
                    // yields X; each "]," then sends getStrResult on to the next group.
                    int postion = list.indexOf("\"");
                    String result = list.substring(postion + 1, list.indexOf("\"", postion + 1));
                    stringList.add(result);
                    if (list.indexOf("],") != -1)
                        getStrResult(stringList, list, list.indexOf("],"));
                    brandModel.setBrandItemList(stringList);
                    brandModelList.add(brandModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void getStrResult(List<String> strings, String str, int postion) {
        // Takes the first quoted text after postion, then recurses from the next "]," after it.
        // For [["X"],["Y"],["Z"]] starting at 5, quotes at 8 and 10 give Y. The "]," at 11 then
        // leads to quotes at 14 and 16, giving Z. No "]," remains, so it stops. Only the first
        // name in each bracket group is collected.
        int one = str.indexOf("\"", postion);
        int two = str.indexOf("\"", one + 1);
        String result = str.substring(one + 1, two);
        Logger.log("test", "result two " + result);
        strings.add(result);
        if (str.indexOf("],", two) != -1) {
            Logger.log("test", "result two = " + str.indexOf("],", two));
            getStrResult(strings, str, str.indexOf("],", two));
        }
    }

    /**
     * 读取txt文件数据
     */
    public static List<BrandModel> getSampleContactList(Context context) {

        StringBuilder stringBuilder = new StringBuilder();// 定义一个字符缓冲区
        AssetManager assetManager = context.getAssets();
        //构建文本字符流
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open("jsonData.txt")))) {
            while ((next = br.readLine()) != null) {
                stringBuilder.append(next);
            }
            key = stringBuilder.toString().trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // fastjson maps the whole text to BrandModel objects, and the result is copied into a new
        // ArrayList.
        List<BrandModel> brandModelList = new ArrayList<>(com.alibaba.fastjson.JSONArray.parseArray(key, BrandModel.class));
        return brandModelList;

    }

}
