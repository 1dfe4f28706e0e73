/*
 * Shows the user's avatar and name and sends taps on the screen's rows to the matching screens.
 * Each time the fragment resumes, stored credentials are wiped if auto-login is off, and then the
 * header is redrawn from UserPreferences, so that flag is the one switch between the signed-in and
 * signed-out views. Taps arrive through the bound listeners at onClick, which checks the same
 * flag, and for two rows network availability, before asking ActivityNavigator to open a screen.
 * onActivityResult redraws the header from the same preferences when another screen returns.
 */
package com.lantalor.metalsrecycling.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.ui.base.BaseFragment;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

public class MineFragment extends BaseFragment {
    /**
     * The binder fills these fields and unbind clears them; only img_persion and tv_comp are read
     * afterwards, by refreshUserInfo and onActivityResult, while the layout fields serve only as
     * click targets.
     */
    @Bind(R.id.img_persion)
    public ImageView img_persion = null;
    @Bind(R.id.tv_comp)
    public TextView  tv_comp     = null;
    @Bind(R.id.layout_merchant)
    public LinearLayout layout_merchant = null;
    @Bind(R.id.layout_member)
    public LinearLayout layout_member   = null;
    @Bind(R.id.layout_shop_car)
    public LinearLayout layout_shop_car = null;
    @Bind(R.id.layout_order)
    public LinearLayout layout_order    = null;

    @Bind(R.id.layout_releas)
    public RelativeLayout layout_releas     = null;
    @Bind(R.id.layout_collection)
    public RelativeLayout layout_collection = null;
    @Bind(R.id.layout_manager)
    public RelativeLayout layout_manager    = null;
    @Bind(R.id.layout_system)
    public RelativeLayout layout_system     = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset runs first so that refreshUserInfo reads the cleared values; with the calls
        // swapped, a stale name and avatar would show for one resume after auto-login is turned
        // off.
        resetUserInfo();
        refreshUserInfo();
    }

    private void resetUserInfo() {
        // With auto-login off, the token, user name, access token and picture path are all
        // replaced by empty strings; the mobile number is not touched here.
        if (!UserPreferences.isAutoLogin()) {
            UserPreferences.saveToken("");
            UserPreferences.saveUserName("");
            UserPreferences.saveAccessToken("");
            UserPreferences.setUserPicPath("");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void refreshUserInfo() {
        ImageLoaderUtils.loadCircleImage(getActivity(), img_persion, UserPreferences.getUserPicPath());
        // This unconditional set is overwritten by both branches below, except when logged in with
        // both the name and the mobile number empty, where the empty name stays.
        tv_comp.setText(UserPreferences.getUserName());
        if (UserPreferences.isAutoLogin()) {
            Logger.log("test", "AppConfig.getUserPicPath() " + UserPreferences.getUserPicPath());
            // Prefers the user name and falls back to the mobile number: for example, an empty
            // name and a stored mobile number show the mobile number.
            if (TextChecks.isNotEmpty(UserPreferences.getUserName())) {
                tv_comp.setText(UserPreferences.getUserName());
            } else if(TextChecks.isNotEmpty(UserPreferences.getMobileTel())){
                tv_comp.setText(UserPreferences.getMobileTel());
            }
        } else {
            // Signed out, the text becomes the register/login label whatever was stored.
            tv_comp.setText("注册/登录");
        }
    }



    @OnClick({
            R.id.layout_merchant, R.id.layout_member, R.id.layout_shop_car, R.id.layout_order,
            R.id.img_persion, R.id.layout_releas, R.id.layout_collection, R.id.layout_manager,
            R.id.layout_system, R.id.tv_comp
    })
    public void onClick(View view) {
        // All ten bound ids reach here. System settings and the member row act without a login
        // check, order and merchant also need a network, and every other row goes to promptLogin
        // when auto-login is off.
        switch (view.getId()) {
            case R.id.layout_system:
                ActivityNavigator.openSystemSettings(getActivity());
                break;
            case R.id.layout_manager:
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openUserManager(getActivity());

                } else {
                    promptLogin();
                }
                break;
            case R.id.layout_releas:
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openRelease(getActivity());
                } else {
                    promptLogin();
                }
                break;
            case R.id.layout_collection:
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openCollection(getActivity());

                } else {
                    promptLogin();
                }
                break;
            // The avatar and the name text open the same screen as layout_manager.
            case R.id.img_persion:
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openUserManager(getActivity());

                } else {
                    promptLogin();
                }
                break;
            case R.id.tv_comp:
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openUserManager(getActivity());

                } else {
                    promptLogin();
                }
                break;
            case R.id.layout_order:
                if (UserPreferences.isAutoLogin()) {
                    if (isNetworkAvailable()) {
                        ActivityNavigator.openOrders(getActivity());
                    } else {
                        ToastUtil.showShort("暂无可用网络");
                    }
                } else {
                    promptLogin();
                }
                break;
            case R.id.layout_member:
                ToastUtil.showShort("该功能暂未开放!!");
                break;
            case R.id.layout_merchant:
                if (UserPreferences.isAutoLogin()) {
                    if (isNetworkAvailable()) {
                        ActivityNavigator.openMerchant(getActivity());
                    } else {
                        ToastUtil.showShort("暂无可用网络");
                    }
                } else {
                    promptLogin();
                }
                break;
            case R.id.layout_shop_car:
                if (UserPreferences.isAutoLogin()) {
                    ActivityNavigator.openShopCart(getActivity());
                } else {
                    promptLogin();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 redraws the avatar from the stored path and restores the register/login label.
        // Code 2 redraws the avatar and sets the name only if one is stored, keeping the previous
        // text otherwise. Any other code changes nothing.
        if (resultCode == 100) {
            ImageLoaderUtils.loadCircleImage(getActivity(), img_persion, UserPreferences.getUserPicPath());
            tv_comp.setText("注册/登录");
        } else if (resultCode == 2) {
            if (TextChecks.isNotEmpty(UserPreferences.getUserPicPath())) {
                Logger.log("test", "imageUrl = " + UserPreferences.getUserPicPath());
            }
            ImageLoaderUtils.loadCircleImage(getActivity(), img_persion, UserPreferences.getUserPicPath());
            if (TextChecks.isNotEmpty(UserPreferences.getUserName())) {
                tv_comp.setText(UserPreferences.getUserName());
            }
        }
    }
}
