/*
 * Screen shown before quick register or quick bind. It displays the stored avatar and name, then
 * encodes the stored picture as Base64 in a background task. A click passes the login type, name
 * and encoded avatar on to the register or the bind screen. loadProfile runs from onCreate and
 * shows a loading dialog that the task dismisses when it finishes. OnClick reads avatarBase64 at
 * click time, so the value it passes depends on whether the task has completed.
 */
package com.lantalor.metalsrecycling.ui.setting;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.utils.BitmapUtils;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

public class ThirdBindActivity extends BaseActivity {

    private ImageView avatarView;
    @Bind(R.id.tv_company_name)
    public TextView companyNmae;
    /**
     * Taken from the caller's loginType extra, 0 when absent, and passed unchanged to both next
     * screens.
     */
    private int loginType;
    String avatarUrl;
    String companyName;
    /**
     * Base64 of the downloaded avatar; null until the background task assigns it, and it stays
     * null when no picture path is stored.
     */
    String avatarBase64;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_third_bind);
        setHeaderTitle(R.string.quick_bind);
        loginType = getIntent().getIntExtra("loginType", 0);
        avatarUrl=UserPreferences.getUserPicPath();
        loadProfile();
    }

    /**
     * 加载自己的信息
     */
    private void loadProfile() {
        avatarView = (ImageView) findViewById(R.id.img_persion);
        // With no stored picture path, the img_loader placeholder is shown instead of loading a
        // circle image.
        if (TextChecks.isNotEmpty(avatarUrl)) {
            ImageLoaderUtils.loadCircleImage(this, avatarView, avatarUrl);
        } else {
            avatarView.setImageResource(R.drawable.img_loader);
        }
        companyName = UserPreferences.getUserName();
        if (TextChecks.isNotEmpty(companyName)) {
            // companyNmae must already be bound when this runs; an empty stored name leaves the
            // layout's own text in place.
            companyNmae.setText(companyName);
        }
        final LoadingDialog loadingDialog = LoadingDialog.show(this, getResources().getString(R.string.common_loading));
        // The download runs off the UI thread. The dialog shown above stays up until onPostExecute
        // dismisses it, whether or not a picture was found.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // The path is read again here instead of using avatarUrl. When it is empty,
                // doInBackground skips the download and returns the field's current value.
                if (TextChecks.isNotEmpty(UserPreferences.getUserPicPath())) {
                    Bitmap bitmap = ImageLoaderUtils.downloadBitmap(UserPreferences.getUserPicPath());
                    // Assigns the field from the background thread, and onPostExecute assigns the
                    // same value again on the UI thread.
                    avatarBase64 = BitmapUtils.encodeBase64(bitmap);
                }
                return avatarBase64;
            }

            @Override
            protected void onPostExecute(String avatarBase64) {
                showAvatarResult(avatarBase64);
            }

            /**
             * 保存头像编码结果
             *
             */
            private void showAvatarResult(String avatarBase64) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Qualified with ThirdBindActivity.this because the parameter has the same name as
                // the field.
                ThirdBindActivity.this.avatarBase64 = avatarBase64;
            }
        }.execute();
    }

    @OnClick({R.id.tv_quick_register, R.id.tv_quick_bind})
    public void OnClick(View v) {
        // Both actions take the same three values; companyName and avatarBase64 can be null if
        // nothing is stored or the encoding has not finished.
        switch (v.getId()) {
            case R.id.tv_quick_register://快速注册
                ActivityNavigator.openRegisterWithUser(this, loginType, companyName, avatarBase64);
                break;
            case R.id.tv_quick_bind:
                ActivityNavigator.openFastBind(this, loginType, companyName, avatarBase64);
                break;
        }
    }
}
