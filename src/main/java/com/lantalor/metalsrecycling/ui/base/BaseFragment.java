package com.lantalor.metalsrecycling.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.NetworkUtils;

/**
 * Fragment基类: binds the @Bind views once the view exists and releases them with it, and gives the
 * network check and the login screen.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Binds the views; subclasses calling super first can use their @Bind fields at once.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Releases the bound views: the @Bind fields are null afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 网络是否可用
     */
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(getActivity());
    }

    /**
     * The same as {@link #isNetworkAvailable()}.
     */
    public boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /**
     * 打开登录页面. The login screen returns to the screen that opened it (back 1) instead of opening
     * the Mine tab anew.
     */
    public void goToLogin() {
        ActivityNavigator.openLoginForResult(getActivity(), 1);
    }

    /**
     * The same as {@link #goToLogin()}.
     */
    public void toLogin() {
        goToLogin();
    }

    /**
     * The same as {@link #goToLogin()}.
     */
    public void promptLogin() {
        goToLogin();
    }

    /**
     * The same as {@link #goToLogin()}.
     */
    public void handleNotLoggedIn() {
        goToLogin();
    }
}
