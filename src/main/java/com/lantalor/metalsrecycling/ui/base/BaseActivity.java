/*
 * Base class for the app's activities. It registers each instance with ActivityTracker from
 * onCreate to onDestroy, and forwards resume, pause and touch events to MobclickAgent and Bugtags.
 * It also wires a shared header into whatever layout is set. setContentView or
 * setContentViewWithBack must run before the header helpers, because those two methods cache the
 * tv_header view and route img_back clicks to onBackClick. Only setContentView also runs
 * ButterKnife binding. Helpers that look up a view by id do nothing when the current layout lacks
 * that id.
 */
package com.lantalor.metalsrecycling.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.utils.ActivityTracker;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set by either content-view method. It stays null until then, or when the layout has no
     * tv_header, and then both setHeaderTitle overloads do nothing.
     */
    private TextView headerText = null;

    /**
     * 页面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.register(this);
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        ActivityTracker.unregister(this);
    }

    /**
     * 设置Activity布局,绑定返回键点击事件并绑定视图
     *
     * @param layoutResID 资源ID
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView because findViewById only searches the layout that has
        // just been inflated.
        headerText = (TextView) findViewById(R.id.tv_header);
        setOnClickById(R.id.img_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        // Binding comes last so that @Bind fields in subclasses resolve against the layout just
        // set; onDestroy undoes this with ButterKnife.unbind.
        ButterKnife.bind(this);
    }

    /**
     * 设置Activity布局并绑定返回键点击事件,不绑定视图
     *
     * @param layoutResID  资源ID
     * @param hasReturnBtn 是否显示返回键(当前未使用)
     */
    public void setContentViewWithBack(int layoutResID, boolean hasReturnBtn) {
        // Does the same as setContentView but skips ButterKnife binding, so a subclass using this
        // must look up its own views.
        super.setContentView(layoutResID);
        headerText = (TextView) findViewById(R.id.tv_header);
        setOnClickById(R.id.img_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    /**
     * 按返回键触发的操作
     *
     * @param v View控件
     */
    public void onBackClick(View v) {
        finish();
    }

    /**
     * 设置指定控件的click事件
     *
     * @param id       指定的控件的ID
     * @param listener OnClickListener对象
     */
    public void setOnClickById(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }

    }

    /**
     * 重置Header上面的能点击的文字点击事件
     *
     * @param listener 点击事件
     */
    public void setHeaderClickListener(View.OnClickListener listener) {
        setOnClickById(R.id.tv_header, listener);
    }

    /**
     * 设置指定控件的显示状态(可见和隐藏两种)
     *
     * @param id         指定控件ID
     * @param visibility 显示状态(View.Visible和Vie.GONE)
     */
    public void setViewVisibility(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 设置头部标题
     *
     * @param title 头部标题内容
     */
    public void setHeaderTitle(String title) {
        if (headerText != null) {
            headerText.setText(title);
        }
    }

    /**
     * Resource-id overload: TextView.setText(int) resolves a string resource, so the id must name
     * a string.
     */
    public void setHeaderTitle(int titleStringId) {
        if (headerText != null) {
            headerText.setText(titleStringId);
        }
    }

    /**
     * 是否设置可滑动返回手势
     *
     * @return boolean
     */
    public boolean isSwipeBackEnabled() {
        // Returns false in this class, so swipe-back is off unless a subclass overrides it.
        return false;
    }

    /**
     * 退出Activity
     */
    public void exit() {
        finish();
    }

    /**
     * 网络是否可用
     *
     * @return boolean
     */
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(this);
    }

    /**
     * 打开登录页面(类型0)
     */
    public void openLoginThenMineTab() {
        // The second argument to openLoginForResult picks the login request type: 0 here, 1 in
        // openLoginAndReturn. ActivityNavigator decides what each type does.
        ActivityNavigator.openLoginForResult(this, 0);
    }

    /**
     * 打开登录页面(类型1)
     */
    public void openLoginAndReturn() {
        ActivityNavigator.openLoginForResult(this, 1);
    }

    /** 统计在Activity中每个页面起始的函数*/
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Bugtags.onResume(this);
    }
    /** 统计在Activity中每个页面结束的函数*/
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Bugtags.onPause(this);
    }
    /**bugtag*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Bugtags sees every touch before normal dispatch, but the return value still comes only
        // from the superclass, so touch handling is unchanged.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
