/*
 * Reads the city.txt asset, parses it with fastjson into CityModel objects, and flattens them into
 * one list of entries whose type is "0". Top-level entries of that type are kept as they are. For
 * any other entry, matching children in its sub list are kept and stamped with the parent's name
 * through setProvinceCity.
 */
package com.lantalor.metalsrecycling.api.model;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSONArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityData {

    public CityData() {
    }

    static String key;
    static String next = "";

    /**
     * 读取txt文件数据
     */
    public static List<CityModel> getSampleContactList(Context context) {

        StringBuilder stringBuilder = new StringBuilder();// 定义一个字符缓冲区
        AssetManager assetManager = context.getAssets();
        //构建文本字符流
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open("city.txt")))) {
            while ((next = br.readLine()) != null) {
                stringBuilder.append(next);
            }
            key = stringBuilder.toString().trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<CityModel> brandModelList = new ArrayList<>(JSONArray.parseArray(key, CityModel.class));
        List<CityModel> cityModel = new ArrayList<>();
        for (int i = 0; i < brandModelList.size(); i++) {
            CityModel strCM = brandModelList.get(i);
            // A null type falls through to the sub-list branch. For example, a parent P with type
            // "1" and children C1 (type "0") and C2 (type "1") adds only C1, with province P.
            if (strCM.getType() != null && strCM.getType().equals("0")) {
                cityModel.add(strCM);
            } else {
                if (strCM.getSub() != null && strCM.getSub().size() > 0) {
                    String proviceName = strCM.getName();
                    // Only one level of sub entries is searched, and the output keeps the input
                    // order.
                    for (int m = 0; m < strCM.getSub().size(); m++) {
                        CityModel cityModel1 = (CityModel) strCM.getSub().get(m);
                        if (cityModel1.getType() != null && cityModel1.getType().equals("0")) {
                            cityModel1.setProvinceCity(proviceName);
                            cityModel.add(cityModel1);
                        }
                    }
                }
            }
        }
        return cityModel;
    }

}
