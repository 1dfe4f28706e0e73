/*
 * Lets the user pick a city from a sorted, searchable list and returns it to the caller. Cities
 * load on a background task behind a loading dialog. When the task finishes, initViews gives each
 * city a sort letter from its pinyin initial, sorts the list, and binds it with a search header
 * and a letter side bar. Typing in the header refilters by an in-order character match. The
 * current-city label shows the saved city, or else starts a location lookup that saves and shows
 * it. Tapping a city saves city and province and finishes with result code 100.
 */
package com.lantalor.metalsrecycling.ui.location;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.common.log.Logger;
import com.baidu.location.BDLocation;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.adapter.CityAdapter;
import com.lantalor.metalsrecycling.api.model.CityData;
import com.lantalor.metalsrecycling.api.model.CityModel;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.location.service.LocationService;
import com.lantalor.metalsrecycling.ui.location.view.ClearEditText;
import com.lantalor.metalsrecycling.ui.location.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 选择城市
 *
 */
public class LocationCityActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @Bind(R.id.side_view)
    public SideBar side_view;
    @Bind(R.id.tv_dialog)
    public TextView tv_dialog;
    @Bind(R.id.list_city)
    public ListView list_city;
    @Bind(R.id.tv_current_city)
    public TextView tv_current_city;
    /**
     * Built in initViews in the same main-thread call that registers the side-bar and search
     * callbacks, so it is set before either can fire.
     */
    public CityAdapter cityAdapter;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    /**
     * The full sorted list. filterCities always searches this field and never reassigns it.
     */
    private List<CityModel> cityList;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private CityPinyinComparator pinyinComparator;
    public ClearEditText searchEditText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        setHeaderTitle(getString(R.string.city_title));

        loadCities();
    }

    private void loadCities() {
        // Shown before the task starts and cancelled in onCitiesLoaded, on the main thread, once
        // the list arrives.
        final LoadingDialog loadingDialog = LoadingDialog.show(LocationCityActivity.this, R.string.common_loading);
        new AsyncTask<Void, Object, List<CityModel>>(){

            @Override
            protected List<CityModel> doInBackground(Void... params) {
                return loadInBackground(params);
            }

            protected List<CityModel> loadInBackground(Void... params){
                // Runs on the background thread, keeping the city data load off the UI thread.
                List<CityModel> list = CityData.getSampleContactList(LocationCityActivity.this);
                return list;
            }

            @Override
            protected void onPostExecute(List<CityModel> result) {
                onCitiesLoaded(result);
            }

            protected void onCitiesLoaded(List<CityModel> list){
                if (loadingDialog != null){
                    loadingDialog.cancel();
                }
                // initViews dereferences the bound views, so it is skipped when side_view is null,
                // as it is after the binder's unbind.
                if(side_view != null){
                    initViews(list);
                }
            }
        }.execute();

    }

    private void initViews(List<CityModel> list){
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new CityPinyinComparator();
        side_view.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = cityAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adapter positions do not count the search header, so the header count is
                    // added. For example, a letter first at adapter position 5 with one header
                    // selects row 6.
                    list_city.setSelection(position + list_city.getHeaderViewsCount());
                }
            }
        });
        // Sort letters are set in place on the loaded models, and the same list object is
        // returned.
        cityList = generateSortLetters(list);
        // Sorted before the adapter is built, so cities sharing a letter sit together in the list.
        Collections.sort(cityList, pinyinComparator);
        cityAdapter = new CityAdapter(LocationCityActivity.this, cityList);
        View hearView = LayoutInflater.from(this).inflate(R.layout.search_city, null);
        searchEditText = (ClearEditText) hearView.findViewById(R.id.et_seacher);
        // Added before setAdapter, as older ListView versions require for header views. Passing
        // false keeps the search row from acting as a clickable item.
        list_city.addHeaderView(hearView, null, false);
        list_city.setAdapter(cityAdapter);
        list_city.setOnItemClickListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change refilters from the full city list.
                filterCities(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mLocationService = new LocationService();
        // The caller's "from" extra, 0 when absent, is passed through to the location service.
        int from = getIntent().getIntExtra("from", 0);
        // A location lookup is started only when no city has been saved yet.
        if(UserPreferences.getCity() != null && UserPreferences.getCity().length() > 0){
            tv_current_city.setText(UserPreferences.getCity());
        }else{
            mLocationService = new LocationService();
            mLocationService.initialize(this,  new LocationService.LocationCallback(){
                @Override
                public void onLocation(String text, BDLocation location){
                    Logger.log("test", "onBaiduAddrStr " + location.getCity());
                    // Province and city are each saved only when non-empty, and only a non-empty
                    // city updates the label.
                    if(location.getProvince() != null && location.getProvince().length() > 0) {
                        UserPreferences.saveProvince(location.getProvince());
                    }
                    if(location.getCity() != null && location.getCity().length() > 0) {
                        UserPreferences.saveCity(location.getCity());
                        tv_current_city.setText(location.getCity());
                    }
                }

            }, from);
            mLocationService.startLocation();
        }

        // The side bar shows the currently touched letter in this text view.
        side_view.setTextView(tv_dialog);
    }

    /**
     * 根据拼音首字母为城市设置排序字母
     */
    private List<CityModel> generateSortLetters(List<CityModel> provinces){
        for (int i = 0; i < provinces.size(); i++) {
            //汉字转换成拼音
            String pinyin = characterParser.convertToPinyin(provinces.get(i).getName());
            // Takes the uppercased first letter of the pinyin, so "beijing" gives "B". An empty
            // pinyin would make substring(0, 1) throw.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                provinces.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                // Anything outside A to Z, such as a digit, gets "#", which the comparator puts
                // last.
                provinces.get(i).setSortLetters("#");
            }
        }
        return provinces;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterCities(String filterStr) {
        List<CityModel> filterList = new ArrayList<CityModel>();

        String content = filterStr.toLowerCase();
        String regex = "(";
        // Each typed character becomes a quoted literal preceded by ".*". So "bj" matches any name
        // with a "b" later followed by a "j", and characters such as "." or "(" stay literal.
        for (int i=0; i < content.length(); i++){
            regex += ".*" + Pattern.quote(content.substring(i, i+1));
        }
        // Empty input gives "(.*)", which matches every city, so clearing the box shows the whole
        // list again.
        regex += ".*)";

        Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE);
        Matcher matcher;
        for (CityModel city : cityList) {
            // Name and filter are both lowercased, so letters match regardless of case.
            String name = city.getName().toLowerCase();
            matcher = pattern.matcher(name);
            if(matcher.find()){
                filterList.add(city);
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterList, pinyinComparator);
        cityAdapter.setCities(filterList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition on the list itself accounts for the header row, so position is used as
        // given.
        CityModel city = (CityModel) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("cityModel", city);
        Logger.log("test", "cityModel " + city.toString());
        // The chosen city name and its getProvinceCity value overwrite the saved city and province
        // that the current-city label reads.
        UserPreferences.saveCity(city.getName());
        UserPreferences.saveProvince(city.getProvinceCity());
        // The caller receives result code 100 with the chosen city under "cityModel".
        setResult(100, intent);
        finish();
    }

    /**
     * Created in initViews; location is started only when no city was saved.
     */
    private LocationService mLocationService;
}
