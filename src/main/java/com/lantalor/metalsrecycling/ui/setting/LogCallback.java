/*
 * Receives the string result of an xUtils request and writes it to the Android log under the
 * "test" tag when the request succeeds; the error, cancellation and completion callbacks do
 * nothing.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.xutils.common.Callback;

public class LogCallback implements Callback.CommonCallback<String> {
    private Context context = null;

    public LogCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String result) {
        Log.i("test", "result : " + result);
        if (!TextUtils.isEmpty(result)) {
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // 访问接口失败
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // 请求被取消
    }

    @Override
    public void onFinished() {
        // 请求结束
    }

}
