/*
 * Shows a screen of four rows, each made of a title text, a company text, a time text and an
 * image. The ButterKnife binder fills the view fields and routes clicks on the four row containers
 * to OnClick. onCreate only sets the layout and the header title, and nothing in this class writes
 * data into the bound fields.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;

public class ServiceMsgActivity extends BaseActivity {


    /**
     * Every id bound below must exist in activity_server_msg, the layout that onCreate sets. The
     * binder requires each one and fails if it is missing.
     */
    @Bind(R.id.image_new_manage)
    public ImageView image_new_manage;
    @Bind(R.id.tv_new_manage)
    public TextView tv_new_manage;
    @Bind(R.id.tv_new_manage_company)
    public TextView tv_new_manage_company;
    @Bind(R.id.tv_new_manage_time)
    public TextView tv_new_manage_time;

    @Bind(R.id.tv_server_manage)
    public TextView tv_server_manage;
    @Bind(R.id.tv_server_manage_company)
    public TextView tv_server_manage_company;
    @Bind(R.id.tv_server_manage_time)
    public TextView tv_server_manage_time;
    @Bind(R.id.image_service_manage)
    public ImageView imageServiceManage;



    @Bind(R.id.tv_lately_manage)
    public TextView tv_lately_manage;
    @Bind(R.id.tv_lately_manage_company)
    public TextView tv_lately_manage_company;
    @Bind(R.id.tv_lately_manage_time)
    public TextView tv_lately_manage_time;
    @Bind(R.id.image_lately_manage)
    public ImageView image_lately_manage;



    @Bind(R.id.tv_logistics_manage)
    public TextView tv_logistics_manage;
    @Bind(R.id.tv_logistics_manage_company)
    public TextView tv_logistics_manage_comapny;
    @Bind(R.id.tv_logistics_manage_time)
    public TextView tv_logistics_manage_time;
    @Bind(R.id.image_logistics_manage)
    public ImageView image_logistics_manage;


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_server_msg);
        setHeaderTitle(getString(R.string.my_manage));
    }



    @OnClick({R.id.layout_new_manage,R.id.layout_service_manage,R.id.layout_lately_manage,R.id.layout_logistics_manage})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.layout_new_manage:

                break;
            case R.id.layout_service_manage:

                break;
            case R.id.layout_lately_manage:

                break;
            case R.id.layout_logistics_manage:

                break;
        }
    }

}
