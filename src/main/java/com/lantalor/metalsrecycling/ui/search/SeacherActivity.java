/*
 * Lets the user type a keyword and search, saving each keyword to a history list stored through
 * UserPreferences. On creation the stored history loads into both the on-screen list and the
 * in-memory searchHistory, and the history panel is hidden when nothing is stored. Tapping the
 * search button or a history row opens the all-search screen with the keyword and the search type
 * from the launching intent. The clear button wipes both the stored and in-memory history and
 * hides the panel.
 */
package com.lantalor.metalsrecycling.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.adapter.SearchAdapter;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询页面
 */
public class SeacherActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.listView)
    public ListView lv_refresh = null;
    @Bind(R.id.et_search)
    public EditText et_search = null;
    @Bind(R.id.tv_search)
    public TextView tv_search = null;
    @Bind(R.id.layout_seach)
    public LinearLayout layout_seach = null;

    /**
     * Holds the history shown on screen; it is filled from savedSearches, not from searchHistory.
     */
    private SearchAdapter adapter = null;
    private List<String> savedSearches;
    /**
     * Starts from the saved searches each time the activity is created and gains keywords searched
     * on this screen.
     */
    private List<String> searchHistory = new ArrayList<>();
    /**
     * Read from the "seachType" intent extra, 0 when that extra is absent, and passed to every
     * search launch.
     */
    private int searchType;//搜索类型
    private String keyword = null;
    private String currentText = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher);
        setHeaderTitle("商品搜索");
        searchType = getIntent().getIntExtra("seachType", 0);
        initView();
    }

    private void initView() {
        adapter = new SearchAdapter(this);
        lv_refresh.setAdapter(adapter);
        savedSearches = UserPreferences.getSearchList();
        // A null stored list is skipped, so searchHistory starts empty.
        if (savedSearches != null) {
            searchHistory.addAll(savedSearches);
        }
        if (savedSearches != null && savedSearches.size() > 0) {
            layout_seach.setVisibility(View.VISIBLE);
            adapter.setItems(savedSearches);
        } else {
            layout_seach.setVisibility(View.GONE);
        }
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the text color between two resources depending on whether the field
                // holds any text.
                currentText = et_search.getText().toString();
                if (!TextUtils.isEmpty(currentText)) {
                    et_search.setTextColor(getResources().getColor(R.color.TextTitle));
                } else {
                    et_search.setTextColor(getResources().getColor(R.color.editColor));
                }
            }
        });
        lv_refresh.setOnItemClickListener(this);
    }

    @OnClick({R.id.btn_clear, R.id.tv_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:// 清空历史按钮
                UserPreferences.removeSearchList();
                searchHistory.clear();
                adapter.setItems(null);
                layout_seach.setVisibility(View.GONE);
                break;
            case R.id.tv_search://搜索按钮
                // Trimming means whitespace-only input counts as empty, so nothing is saved or
                // opened.
                keyword = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // Keywords are appended without a duplicate check, so searching the same
                    // keyword twice stores it twice.
                    searchHistory.add(keyword);
                    UserPreferences.saveSearchList(searchHistory);
                    ActivityNavigator.openAllSearch(this, keyword, searchType);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a result comes back for request code 10001, whatever its result code, this screen
        // closes with result 100.
        if (requestCode == 10001) {
            // 关闭当前页面
            setResult(100);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // History rows are strings, so the tapped row's text is used as the keyword.
        ActivityNavigator.openAllSearch(this, (String) adapterView.getItemAtPosition(i), searchType);
    }

}
