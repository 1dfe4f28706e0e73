/*
 * Runs a three-step address picker: provinces, then that province's cities, then that city's
 * districts, each in its own list with the chosen names shown above. Provinces come from
 * LocationDataLoader. Cities and districts are parsed with fastjson from the CityJson.json and
 * DistrictJson.json assets and filtered by the chosen province or city id. Four municipalities
 * skip a step: their second list holds districts, and a tap there finishes. Each completed pick
 * finishes with result code 10, carrying a space-joined address and the chosen ids. Selection
 * state lives in fields that the click listeners set before calling the load methods that read
 * them.
 */
package com.lantalor.metalsrecycling.ui.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.nowmodel.City;
import com.lantalor.metalsrecycling.api.nowmodel.District;
import com.lantalor.metalsrecycling.api.nowmodel.Province;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.location.view.CityAdapter;
import com.lantalor.metalsrecycling.ui.location.view.DistrictAdapter;
import com.lantalor.metalsrecycling.ui.location.view.LocationDataLoader;
import com.lantalor.metalsrecycling.ui.location.view.ProvinceAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class SelectAddressActivity extends BaseActivity {

    @Bind(R.id.tv_province)
    public TextView tv_province;
    @Bind(R.id.tv_city)
    public TextView tv_city;
    @Bind(R.id.tv_area)
    public TextView tv_area;
    @Bind(R.id.ll_address)
    public LinearLayout ll_address;
    @Bind(R.id.iv_address)
    public View iv_address;
    @Bind(R.id.lv_province)
    public ListView lv_province;
    @Bind(R.id.lv_city)
    public ListView lv_city;
    @Bind(R.id.lv_area)
    public ListView lv_area;
    @Bind(R.id.tv_edit)
    public TextView tv_edit;

    private List<Province> provinces = null;
    private ProvinceAdapter provinceAdapter = null;

    private List<City> cities = null;
    private CityAdapter cityAdapter = null;

    private List<District> districts = null;
    private DistrictAdapter districtAdapter = null;

    /**
     * One row layout shared by the province, city and district adapters.
     */
    private int itemLayoutId = R.layout.select_address_list_item;

    private int provinceIndex = -1;
    private int cityIndex = -1;
    private String areaName = "";
    /**
     * Stays -1 until a district is tapped in the third list.
     */
    private int countyId = -1;
    private int cityId = -1;
    /**
     * Set on each province tap for six special names. loadCities clears it for the two special
     * administrative regions once their matching city is found.
     */
    private boolean isMunicipality = false;
    private int provinceId = -1;
    private String provinceName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address);
        setHeaderTitle("选择省市区");
        tv_edit.setVisibility(View.GONE);

        // The lists must exist before loadProvinces appends to them. showLevel(1) leaves only the
        // province list visible.
        initLists();
        showLevel(1);
        loadProvinces();

        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Province id and name are stored before loadCities, which filters by them.
                provinceId = provinces.get(position).getProID();
                provinceName = provinces.get(position).getProName();
                // Names are compared exactly, so any spelling difference in the data sends a
                // province down the ordinary three-step path.
                if (provinceName.equals("北京市") || provinceName.equals("上海市") || provinceName.equals("天津市")
                        || provinceName.equals("重庆市")
                        || provinceName.equals("澳门特别行政区")
                        || provinceName.equals("香港特别行政区")) {
                    isMunicipality = true;
                } else {
                    isMunicipality = false;
                }
                tv_province.setText(provinceName);
                // hideListViews hides all three lists, then showLevel reveals the address bar and
                // the city list.
                hideListViews();
                showTextViews(1);
                showLevel(2);
                loadCities();
            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Still true here only for the four municipalities and for a region whose city was
                // not found, since loadCities clears the flag otherwise.
                if (isMunicipality) {
                    if (provinceName.equals("澳门特别行政区") || provinceName.equals("香港特别行政区")) {
                        cityId = cities.get(position).getCityID();
                        tv_city.setText(cities.get(position).getCityName());
                    } else {
                        // In this path the second list holds districts, so a district's id is sent
                        // as cityId and its name is shown as the city.
                        cityId = districts.get(position).getId();
                        tv_city.setText(districts.get(position).getDisName());
                    }
                    hideListViews();
                    showTextViews(2);
                    String address = tv_province.getText().toString() + " "
                            + tv_city.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("cityId", cityId);
                    // isNoCounty marks a two-part result, and no countyId extra is added.
                    intent.putExtra("isNoCounty", true);
                    setResult(10, intent);
                    finish();
                } else {
                    // Ordinary path: the chosen city id is what loadDistricts filters by.
                    cityId = cities.get(position).getCityID();
                    tv_city.setText(cities.get(position).getCityName());
                    hideListViews();
                    showTextViews(2);
                    showLevel(3);
                    loadDistricts();
                }
            }
        });
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                countyId = districts.get(position).getId();
                hideListViews();
                showTextViews(3);
                tv_area.setText(districts.get(position).getDisName());
                // Parts are joined by single spaces, so names "A", "B" and "C" give "A B C".
                String address = tv_province.getText().toString() + " "
                        + tv_city.getText().toString() + " "
                        + tv_area.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("cityId", cityId);
                intent.putExtra("countyId", countyId);
                setResult(10, intent);
                finish();
            }
        });
    }

    /**
     * Replaces the three lists, shows only the province list and loads provinces again.
     */
    void reset(){
        initLists();
        showLevel(1);
        loadProvinces();
    }

    /**
     * Level 1 hides the address bar and shows provinces. Levels 2 and 3 show the bar with the city
     * or district list. Other values change nothing.
     */
    private void showLevel(int level){
        switch (level) {
            case 1:
                ll_address.setVisibility(View.GONE);
                iv_address.setVisibility(View.GONE);
                lv_province.setVisibility(View.VISIBLE);
                lv_city.setVisibility(View.GONE);
                lv_area.setVisibility(View.GONE);
                break;
            case 2:
                ll_address.setVisibility(View.VISIBLE);
                iv_address.setVisibility(View.VISIBLE);
                lv_province.setVisibility(View.GONE);
                lv_city.setVisibility(View.VISIBLE);
                lv_area.setVisibility(View.GONE);
                break;
            case 3:
                ll_address.setVisibility(View.VISIBLE);
                iv_address.setVisibility(View.VISIBLE);
                lv_province.setVisibility(View.GONE);
                lv_city.setVisibility(View.GONE);
                lv_area.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 隐藏ListView
     */
    private void hideListViews() {
        lv_province.setVisibility(View.GONE);
        lv_city.setVisibility(View.GONE);
        lv_area.setVisibility(View.GONE);
    }

    /**
     * 显示地址
     */
    private void showTextViews(int level) {
        // Level 4 shows province and area but not city. Other values change nothing.
        switch (level) {
            case 1:
                tv_province.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.GONE);
                tv_area.setVisibility(View.GONE);
                break;
            case 2:
                tv_province.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.VISIBLE);
                tv_area.setVisibility(View.GONE);
                break;
            case 3:
                tv_province.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.VISIBLE);
                tv_area.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_province.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.GONE);
                tv_area.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The load methods only append, so these fresh lists are where each pick starts empty.
     */
    private void initLists(){
        provinces = new ArrayList<Province>();
        cities = new ArrayList<City>();
        districts = new ArrayList<District>();
    }

    /**
     * 加载省的数据
     */
    private void loadProvinces() {
        // Appends to provinces. The adapter is built once on this list and only notified on later
        // calls.
        provinces.addAll(LocationDataLoader.loadProvinces(this));

        if(provinceAdapter == null){
            provinceAdapter = new ProvinceAdapter(this,
                    itemLayoutId, provinces);
            lv_province.setAdapter(provinceAdapter);
        }else{
            provinceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载市的数据
     */
    private void loadCities() {
        if (isMunicipality) {
            List<City> list = JSON.parseObject(
                    readAssetFile("CityJson.json", this),
                    new TypeReference<List<City>>() {
                    });
            // For the two regions, only the city whose name equals the province name is shown, and
            // the loop stops at the first such match.
            for (City city : list) {
                if (provinceName.equals("澳门特别行政区") || provinceName.equals("香港特别行政区")) {
                    if (city.getCityName().equals(provinceName)) {
                        cities.add(city);
                        cityAdapter = new CityAdapter(this, itemLayoutId, cities);
                        lv_city.setAdapter(cityAdapter);
                        // Cleared so that tapping this city takes the ordinary path into
                        // districts.
                        isMunicipality = false;
                        break;
                    }
                } else {
                    // For the four municipalities, every city of the province contributes its
                    // districts to the second list.
                    if (city.getProID() == provinceId) {
                        // The district asset is read and parsed again for each matching city.
                        List<District> list2 = JSON.parseObject(
                                readAssetFile("DistrictJson.json", this),
                                new TypeReference<List<District>>() {
                                });
                        for (District district : list2) {
                            if (district.getCityID().equals(city.getCityID())) {
                                districts.add(district);
                                // A new DistrictAdapter over the shared districts list is set for
                                // each match. The last one built is what lv_city shows, and it
                                // covers every district added so far.
                                districtAdapter = new DistrictAdapter(this,
                                        itemLayoutId, districts);
                                lv_city.setAdapter(districtAdapter);
                            }
                        }
                    }
                }
            }
        } else {
            List<City> list = JSON.parseObject(
                    readAssetFile("CityJson.json", this),
                    new TypeReference<List<City>>() {
                    });
            for (City city : list) {
                // Keeps only cities whose province id equals the tapped province's id.
                if (city.getProID() == provinceId) {
                    cities.add(city);
                }
            }
            if(cityAdapter == null){
                cityAdapter = new CityAdapter(this, itemLayoutId, cities);
                lv_city.setAdapter(cityAdapter);
            }else{
                cityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载县的数据
     */
    private void loadDistricts() {
        List<District> list = JSON.parseObject(
                readAssetFile("DistrictJson.json", this),
                new TypeReference<List<District>>() {
                });
        for (District district : list) {
            // Keeps districts whose city id equals the city chosen in the second list.
            if (district.getCityID() == cityId) {
                districts.add(district);
            }
        }
        // The adapter is built on first use and afterwards only notified of appended rows.
        if(districtAdapter == null){
            districtAdapter = new DistrictAdapter(this, itemLayoutId,
                    districts);
            lv_area.setAdapter(districtAdapter);
        }else{
            districtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 读取assets中文件的内容，失败时返回空字符串
     */
    public static String readAssetFile(String fileName, Context activity) {
        // Stays the empty string if opening or reading fails, since the catch only prints the
        // stack trace.
        String data = "";
        try {
            InputStream is = activity.getResources().getAssets()
                    .open(fileName);
            // The buffer is sized from available(), one read fills it, and the bytes are then
            // decoded as UTF-8.
            int len = is.available();
            byte[] buffer = new byte[len];
            is.read(buffer);
            is.close();
            data = EncodingUtils.getString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
