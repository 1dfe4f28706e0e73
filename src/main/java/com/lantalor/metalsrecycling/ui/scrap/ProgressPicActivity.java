/*
 * Shows the scrap process chart. onCreate sets the layout and title, looks up the image view, then
 * requests the chart's address from the server. On status 1 the JSON "data" string is passed to
 * the image loader for picView. initView must run before loadProcessPic so that picView is set
 * when the callback fires. Errors, cancellation, malformed JSON and other statuses leave the view
 * empty.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import android.os.Bundle;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressPicActivity extends BaseActivity {
    private ImageView picView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_pic);
        setHeaderTitle("流程图");
        initView();
        loadProcessPic();
    }

    private void initView(){
        picView = (ImageView) findViewById(R.id.iv_progressPic_show);
    }


    /**
     * 流程图
     */
    public void loadProcessPic(){
        String url = "http://recycle-api.example:8087/jinshu_cust/app/ScrapProcessPic";
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(url);

        // The callback runs after the request completes; only onSuccess acts, and JSON parse
        // failures are printed but not shown to the user.
        org.xutils.x.http().get(request, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        String data = jsonObject.getString("data");
                        ImageLoaderUtils.displayImage(picView, data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



}
