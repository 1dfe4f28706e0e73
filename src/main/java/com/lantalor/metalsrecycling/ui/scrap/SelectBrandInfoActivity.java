/*
 * Lists the items of one brand and returns the tapped one to the screen that started it. The brand
 * arrives as the serializable "brandModel" extra, which must be present because its name becomes
 * the title and its item list fills the adapter.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.SelectBrandAdapter;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;

/*
选择品牌条目
 */
public class SelectBrandInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private SelectBrandAdapter brandItemAdapter;

    @Bind(R.id.list_item_brand)
    public ListView list_item_brand;

    private BrandModel brandModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item_brand);
        brandModel = (BrandModel) getIntent().getSerializableExtra("brandModel");
        setHeaderTitle(brandModel.getBrandName());
        initViews();
    }

    private void initViews() {
        brandItemAdapter = new SelectBrandAdapter(this);
        list_item_brand.setAdapter(brandItemAdapter);
        list_item_brand.setOnItemClickListener(this);
        brandItemAdapter.setItems(brandModel.getBrandItemList());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String brandItemoStr = (String) parent.getItemAtPosition(position);

        Intent intent = new Intent();
        intent.putExtra("brandModel", brandModel);
        intent.putExtra("brandStr", brandItemoStr);
        // Result code 14, with "brandModel" and the item under "brandStr", is exactly what
        // SelectBrandActivity's onActivityResult checks before relaying the choice.
        setResult(14, intent);
        finish();
    }
}
