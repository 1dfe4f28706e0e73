/*
 * Shows a searchable brand list grouped by initial letter, with a side bar for jumping to a
 * letter. Brands are loaded, given sort letters from the pinyin of their names, sorted with
 * BrandComparator and handed to the adapter. A search header above the list refilters on each
 * keystroke. Tapping a brand opens the brand item screen for a result, and the chosen item is
 * passed back to this activity's caller.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.BrandAdapter;
import com.lantalor.metalsrecycling.api.model.BrandData;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.location.CharacterParser;
import com.lantalor.metalsrecycling.ui.location.view.ClearEditText;
import com.lantalor.metalsrecycling.ui.location.view.SideBar;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
选择品牌
 */
public class SelectBrandActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener {
    @Bind(R.id.side_view)
    public SideBar side_view;
    @Bind(R.id.tv_dialog)
    public TextView tv_dialog;
    @Bind(R.id.list_city)
    public ListView list_city;
    public ClearEditText searchEditText;
    public BrandAdapter brandAdapter = null;
    /**
     * The full sorted list; filtering always starts from it and only replaces what the adapter
     * shows.
     */
    private List<BrandModel> brandList;
    private CharacterParser characterParser;
    private BrandComparator brandComparator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand);
        setHeaderTitle(getString(R.string.select_brand));
        initViews();
    }

    private void initViews() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        brandComparator = new BrandComparator();

        side_view.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = brandAdapter.getPositionForSection(s.charAt(0));
                // -1 means no brand starts with that letter, so the list stays put; the header
                // count is added because the search header occupies list position 0.
                if (position != -1) {
                    list_city.setSelection(position + list_city.getHeaderViewsCount());
                }

            }
        });

        // Sort letters must be assigned before sorting, since the comparator reads nothing else.
        brandList = assignSortLetters(BrandData.getSampleContactList(this));
        Collections.sort(brandList, brandComparator);
        brandAdapter = new BrandAdapter(this, brandList);
        // The search box lives in a list header, so it scrolls with the list and shifts item
        // positions by one.
        View veiw_header = LayoutInflater.from(this).inflate(R.layout.search_city, null);
        searchEditText = (ClearEditText) veiw_header.findViewById(R.id.et_seacher);
        list_city.addHeaderView(veiw_header);
        list_city.setAdapter(brandAdapter);
        list_city.setOnItemClickListener(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为全部列表
                filterBrands(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        side_view.setTextView(tv_dialog);
    }

    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through the list's header-aware adapter, so the header offset
        // needs no manual correction.
        BrandModel brandModel = (BrandModel) parent.getItemAtPosition(position);
        // Request code 14 is the one onActivityResult checks for the item screen's reply.
        ActivityNavigator.openBrandInfo(this, brandModel, 14);
    }

    @Override
    public void onLastItemVisible() {

    }

    /**
     * Keeps brands whose lowercased name contains the typed characters in order, not necessarily
     * next to each other: "bw" becomes (.*b.*w.*) with each character quoted, which matches "bmw".
     * An empty filter yields (.*), which matches every brand and restores the full list.
     */
    private void filterBrands(String filterStr) {
        List<BrandModel> filterBrands = new ArrayList();


        String validate = "(";
        String lowerFilterStr = filterStr.toLowerCase();
        for (int i = 0; i < lowerFilterStr.length(); i++) {
            // Pattern.quote makes characters such as "." or "+" match literally instead of acting
            // as regex syntax.
            validate = validate + ".*" + Pattern.quote(lowerFilterStr.substring(i, i + 1));
        }
        validate = validate + ".*)";
        Pattern pattern = Pattern.compile(validate, Pattern.MULTILINE);

        for (BrandModel brandModel : brandList) {
            String lowerBrandStr = brandModel.getBrandName().toLowerCase();
            Matcher matcher = pattern.matcher(lowerBrandStr);
            if (matcher.find()) {
                filterBrands.add(brandModel);
            }
        }
        Collections.sort(filterBrands, brandComparator);
        brandAdapter.setBrands(filterBrands);
    }

    /**
     * Derives each brand's sort letter from the first letter of its name's pinyin, uppercased;
     * anything outside A–Z, such as a digit, gets "#" so it sorts last. The list is changed in
     * place and returned, and a null or empty list yields null.
     */
    public List<BrandModel> assignSortLetters(List<BrandModel> cityList) {

        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                String pinyin = characterParser.getSelling(cityList.get(i).getBrandName());
                String sortLetter = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortLetter.matches("[A-Z]")) {
                    cityList.get(i).setSortLetters(sortLetter.toUpperCase());
                } else {
                    cityList.get(i).setSortLetters("#");
                }
            }
        } else {
            cityList = null;
        }

        return cityList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 14 comes from SelectBrandInfoActivity. The choice is relayed to the caller with
        // result 13, with "brandStr" passed on under the same key.
        if (resultCode == 14 && requestCode == 14) {
            BrandModel brandModel = (BrandModel) data.getSerializableExtra("brandModel");
            String brandStr = data.getStringExtra("brandStr");
            Intent intent = new Intent();
            intent.putExtra("brandModel", brandModel);
            intent.putExtra("brandStr", brandStr);
            setResult(13, intent);
            finish();
        }
    }
}
