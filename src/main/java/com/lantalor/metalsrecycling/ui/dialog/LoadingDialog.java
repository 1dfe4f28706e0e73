/*
 * Centered progress dialog with an animated icon and an optional message. The static show
 * overloads all build the dialog through create and display it; create applies the ProgressHUD
 * style, outside-touch cancelling, a cancel listener, a light dim and centered gravity. The icon's
 * frame animation is started from onWindowFocusChanged rather than at construction.
 */
package com.lantalor.metalsrecycling.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;

public class LoadingDialog extends Dialog {

    private ImageView loadingIcon = null;
    private TextView messageView = null;

    public LoadingDialog(Context context) {
        super(context);
        initView();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Both constructors call this, so the icon and message views exist before any setter or create
     * runs.
     */
    private void initView() {
        setContentView(R.layout.dialog_loading);
        loadingIcon = (ImageView) findViewById(R.id.iv_loading);
        messageView = (TextView) findViewById(R.id.txt_message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The iv_loading background must be an AnimationDrawable for this cast. start() is called
        // on focus loss as well as gain.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon
                .getBackground();
        animationDrawable.start();
    }

    public void setMessage(CharSequence message) {
        // A null or empty message leaves the text view's visibility as the layout set it.
        if (message != null && message.length() > 0) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            messageView.invalidate();
        }
    }

    public void setMessage(int resId) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(resId);
        messageView.invalidate();
    }

    public static LoadingDialog show(Context context, CharSequence message,
                                     boolean cancelable, OnCancelListener cancelListener) {
        LoadingDialog dialog = create(context, message, cancelable,
                cancelListener);
        dialog.show();

        return dialog;
    }

    /**
     * This overload and the String one both forward with cancelable false and no cancel listener.
     */
    public static LoadingDialog show(Context context, int messageId) {
        CharSequence message = context.getResources().getString(messageId);
        LoadingDialog dialog = LoadingDialog.show(context, message, false,
                null);
        dialog.show();
        return dialog;
    }

    public static LoadingDialog show(Context context, String message) {
        LoadingDialog dialog = LoadingDialog.show(context, message, false,
                null);
        dialog.show();
        return dialog;
    }

    public static LoadingDialog create(Context context, CharSequence message,
                                       boolean cancelable, OnCancelListener cancelListener) {
        final LoadingDialog dialog = new LoadingDialog(context,
                R.style.ProgressHUD);
        // Overwritten below: only the cancelable argument decides outside-touch cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(null);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(cancelable);
        // setCancelable is not called, so the back key still cancels the dialog and fires this
        // listener whatever cancelable says.
        dialog.setOnCancelListener(cancelListener);
        // The window attributes are edited on a copy taken from the window and written back, so
        // the dim and gravity take effect.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.1f;// 背景色的深浅程度
        params.gravity = Gravity.CENTER;// 设置居中 显示 dialog 整体 的位置
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d("JCC", "onBackPressed: 我是Dialog的返回键");
    }
}
