package com.lantalor.metalsrecycling.ui.location.view;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lantalor.metalsrecycling.api.nowmodel.Province;
import com.lantalor.metalsrecycling.ui.location.SelectAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the address data of the app's assets for SelectAddressActivity. The provinces are in
 * "ProvinceJson.json", next to the "CityJson.json" and "DistrictJson.json" that the screen reads.
 */
public final class LocationDataLoader {

    private static final String PROVINCE_FILE = "ProvinceJson.json";

    private LocationDataLoader() {
    }

    /**
     * The provinces of the asset file, in its order; an empty list when the file is missing or
     * empty.
     */
    public static List<Province> loadProvinces(Context context) {
        String json = SelectAddressActivity.readAssetFile(PROVINCE_FILE, context);
        List<Province> provinces = null;
        if (json != null && json.trim().length() > 0) {
            provinces = JSON.parseObject(json, new TypeReference<List<Province>>() {
            });
        }
        return provinces != null ? provinces : new ArrayList<Province>();
    }
}
