/*
 * Contact screen with two animated rows: one opens online messages for a logged-in user, and the
 * other fetches a customer-service phone number over HTTP and dials it. Once the activity is
 * created, the header text is set and both entry animations play, which needs the bound fields
 * already set. Clicks come from the binder into OnClick, and the phone lookup runs asynchronously
 * through xUtils, reporting every failure with the same toast.
 */
package com.lantalor.metalsrecycling.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述：客服
 */
public class ServicesFragment extends BaseFragment {
    private static final int DEFAULT_TIMEOUT = 30;
    @Bind(R.id.layout_message)
    public RelativeLayout layout_message;
    @Bind(R.id.layout_service)
    public RelativeLayout layout_service;
    @Bind(R.id.tv_header)
    public TextView       tvHeader;
    /** 服务监听器 */
    private ServiceListener serviceListener;
    private Animation messageAnimation;
    private Animation serviceAnimation;

    public ServicesFragment() {
    }

    public void setServiceListener(ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }


    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_service, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // tvHeader and both rows are dereferenced here, so binding must already have happened by
        // the time the activity is created.
        tvHeader.setText("联系客户");
        startAnimations();
    }

    @OnClick({
            R.id.layout_message, R.id.layout_service
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_message:
                // Without auto-login, toLogin is called and the messages screen is not opened.
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openOnlineMessages(getActivity());
                } else {
                    toLogin();
                }
                break;
            case R.id.layout_service:
                callVoiceService();
                break;
        }
    }

    private void callVoiceService() {
        RequestParams params = new RequestParams("http://voice-service.example:8087/jinshu_cust/app/voiceService");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only status 1 dials, using the data string as the number, as in
                    // {"status":1,"data":"..."}. Any other status shows the toast, and a missing
                    // key or malformed JSON throws JSONException, which is caught below with the
                    // same toast.
                    if (jsonObject.getInt("status") != 1) {
                        ToastUtil.showShort("暂无客服电话");
                    } else {
                        ActivityNavigator.dialPhone(getActivity(), jsonObject.getString("data"));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    ToastUtil.showShort("暂无客服电话");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failed requests end here with the same message as a bad status, so the user
                // cannot tell the cases apart.
                ToastUtil.showShort("暂无客服电话");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void startAnimations() {
        // The animations are loaded once and reused on later calls; if either one is null, both
        // are reloaded.
        if (messageAnimation == null || serviceAnimation == null) {
            messageAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_left_anim);
            serviceAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_right_anim);
        }
        // Each call restarts both animations on the rows, so calling this again replays the entry
        // effect.
        layout_message.startAnimation(messageAnimation);
        layout_service.startAnimation(serviceAnimation);
    }

    final int initialValue = 0;
    final int limit = 100;
}
