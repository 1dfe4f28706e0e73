/*
 * Builds the sort and filter popups for the supermarket screens and reports the user's choice
 * through listener callbacks. The sort popup fills the screen below its anchor and calls
 * OnSortChangeListener for ordering by price or by creation date. Both filter popups fade the host
 * activity to half opacity through setWindowAlpha and restore it on dismiss. They also keep two
 * pairs of checkboxes mutually exclusive and deliver a ScreenFactory built either from the checked
 * boxes or from fixed reset values. Because setWindowAlpha casts its context, both filter methods
 * need an Activity as their context.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.ScreenFactory;

/**
 * 创建对话框工具类，例如：排序对话框、筛选对话框
 */

public class PopupHelper {

    //创建排序弹窗
    public static void showSortPopup(final Context context, final OnSortChangeListener onSortChangeListener, final View v){
        //加载布局文件
        final View popview = LayoutInflater.from(context).inflate(R.layout.pop_sort, null);

        // Each of these text views acts as a button: sort by time, sort by price, and close.
        TextView tv_goods_time = (TextView)popview.findViewById(R.id.tv_goods_time);
        TextView tv_goods_price = (TextView)popview.findViewById(R.id.tv_goods_price);
        TextView tv_close = (TextView)popview.findViewById(R.id.tv_colse);
        //创建匹配屏幕的PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(popview,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置popupWindow可触摸
        popupWindow.setTouchable(true);
        //触摸拦截器不拦截任何事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // The popup is shown anchored below v; the constructor's final true argument makes it
        // focusable while shown.
        popupWindow.showAsDropDown(v);
        popupWindow.showAtLocation(v, Gravity.LEFT, 0, popview.getHeight() + v.getHeight());
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Price and time sorting act only when the listener is non-null; with a null listener a
        // tap does nothing, and only the close view can dismiss the popup.
        tv_goods_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onSortChangeListener != null){
                    // The sort callback runs before dismiss, so the caller can re-sort while the
                    // popup is still up.
                    onSortChangeListener.onSortByPrice();
                    popupWindow.dismiss();
                }
            }
        });
        tv_goods_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onSortChangeListener != null){
                    // Same order as the price branch: report the creation-date sort first, then
                    // close the popup.
                    onSortChangeListener.onSortByCreateDate();
                    popupWindow.dismiss();
                }
            }
        });
        // Nothing needs undoing on dismiss, because the sort popup, unlike the filter popups,
        // never changes the window alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    //动态设置窗口透明度
    public static void setWindowAlpha(Context context,float alpha){
        // The context must be an Activity, or this cast throws ClassCastException. Alpha scales
        // the opacity of the whole activity window: the filter popups pass 0.5f to fade it while
        // they are open and 1.0f to restore it. setAttributes pushes the edited parameters back so
        // the change shows.
        WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)context).getWindow().setAttributes(params);
    }

    /**
     * 创建筛选窗口
     *
     */
    public static void showFilterPopup(final Context context, final OnScreenSelectListener filterListener, View v){
        //加载布局文件
        final View popview = LayoutInflater.from(context).inflate(R.layout.factory_sreen_dialog, null);

        // The boxes form two exclusive pairs, qualification yes/no and local/other; only yes and
        // local are read when the result is built.
        final CheckBox checkBox_yes = (CheckBox) popview.findViewById(R.id.check_factory_qualifications_sreen_yes);
        final CheckBox checkBox_no = (CheckBox) popview.findViewById(R.id.check_factory_qualifications_sreen_no);
        final CheckBox checkBox_local = (CheckBox) popview.findViewById(R.id.check_factory_qualifications_loact);
        final CheckBox checkBox_other = (CheckBox) popview.findViewById(R.id.check_factory_qualifications_other);
        Button dialog_cancle_button = (Button) popview.findViewById(R.id.dialog_cancel_button);
        Button dialog_ok_button = (Button) popview.findViewById(R.id.dialog_ok_button);

        //创建宽度匹配屏幕的PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置popupWindow可触摸
        popupWindow.setTouchable(true);
        //触摸拦截器不拦截任何事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // A background of colour value 0 is fully transparent, so the popup adds no backdrop of
        // its own over the faded activity.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The host is faded before the popup appears, and the dismiss listener below restores full
        // opacity on any dismissal, whether it comes from cancel, OK or a touch outside.
        setWindowAlpha(context,0.5f);
        popupWindow.showAsDropDown(v);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(context,1.0f);
            }
        });
        //对checkbox点击实现互斥事件
        checkBox_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked box has already toggled when onClick runs, so its partner is set to
                // the opposite state; for example, tapping an unchecked yes checks it and unchecks
                // no. setChecked does not fire OnClickListener, so the partner's handler is not
                // re-entered.
                boolean checked = checkBox_yes.isChecked();
                checkBox_no.setChecked(!checked);
            }
        });
        //对checkbox点击实现互斥事件
        checkBox_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = checkBox_no.isChecked();
                checkBox_yes.setChecked(!checked);
            }
        });
        //对checkbox点击实现互斥事件
        checkBox_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pairing for local and other: after any click on either box, exactly one of
                // the two is checked.
                boolean checked = checkBox_local.isChecked();
                checkBox_other.setChecked(!checked);
            }
        });
        //对checkbox点击实现互斥事件
        checkBox_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = checkBox_other.isChecked();
                checkBox_local.setChecked(!checked);
            }
        });

        dialog_cancle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel acts only when the listener is non-null; with a null listener the popup
                // stays open.
                if (filterListener != null) {
                    ScreenFactory screenFactory = new ScreenFactory();
                     //恢复初始值
                    screenFactory.setDismantlingQualification(false);
                    // Cancel does more than close: it reports a filter reset to qualification
                    // false and local true, so the caller receives the default screening.
                    screenFactory.setLocal(true);
                    filterListener.onScreenSelected(screenFactory);
                    popupWindow.dismiss();
                }
            }
        });

        dialog_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filterListener != null){
                    ScreenFactory screenFactory = new ScreenFactory();
                    // Only the yes and local boxes are read, so an unchecked yes gives false
                    // whether or not no is checked.
                    screenFactory.setDismantlingQualification(checkBox_yes.isChecked());
                    screenFactory.setLocal(checkBox_local.isChecked());
                    filterListener.onScreenSelected(screenFactory);
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     *  创建筛选窗口，隐藏第二项
     */
    public static void showFilterPopupWithoutItem2(final Context context, final OnScreenSelectListener filterListener, View v){
        //加载布局文件
        final View popview = LayoutInflater.from(context).inflate(R.layout.factory_sreen_dialog, null);

        final CheckBox checkBox_yes = (CheckBox) popview.findViewById(R.id.check_factory_qualifications_sreen_yes);
        final CheckBox checkBox_no = (CheckBox) popview.findViewById(R.id.check_factory_qualifications_sreen_no);
        final CheckBox checkBox_local = (CheckBox) popview.findViewById(R.id.check_factory_qualifications_loact);
        final CheckBox checkBox_other = (CheckBox) popview.findViewById(R.id.check_factory_qualifications_other);
        Button dialog_cancle_button = (Button) popview.findViewById(R.id.dialog_cancel_button);
        Button dialog_ok_button = (Button) popview.findViewById(R.id.dialog_ok_button);
        // Hides layout_item2 and overwrites the cancel button's text; apart from these two changes
        // the popup is built and wired the same way as in showFilterPopup.
        LinearLayout layout_item2 = (LinearLayout) popview.findViewById(R.id.layout_item2);
        layout_item2.setVisibility(View.GONE);
        dialog_cancle_button.setText("");

        //创建宽度匹配屏幕的PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置popupWindow可触摸
        popupWindow.setTouchable(true);
        //触摸拦截器不拦截任何事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Same fade-and-restore pairing as showFilterPopup: 0.5f now and 1.0f in onDismiss.
        setWindowAlpha(context,0.5f);
        popupWindow.showAsDropDown(v);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(context,1.0f);
            }
        });
        //对checkbox点击实现互斥事件
        checkBox_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same yes/no exclusion as in showFilterPopup: the partner always takes the
                // opposite of the clicked box.
                boolean checked = checkBox_yes.isChecked();
                checkBox_no.setChecked(!checked);
            }
        });
        //对checkbox点击实现互斥事件
        checkBox_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = checkBox_no.isChecked();
                checkBox_yes.setChecked(!checked);
            }
        });
        //对checkbox点击实现互斥事件
        checkBox_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same local/other exclusion, so exactly one of the pair stays checked after any
                // click.
                boolean checked = checkBox_local.isChecked();
                checkBox_other.setChecked(!checked);
            }
        });
        //对checkbox点击实现互斥事件
        checkBox_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = checkBox_other.isChecked();
                checkBox_local.setChecked(!checked);
            }
        });

        // Although its text was overwritten above, this button still reports the reset filter
        // (qualification false, local true) and dismisses when a listener is present.
        dialog_cancle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterListener != null) {
                    ScreenFactory screenFactory = new ScreenFactory();
                    screenFactory.setDismantlingQualification(false);
                    screenFactory.setLocal(true);
                    filterListener.onScreenSelected(screenFactory);
                    popupWindow.dismiss();
                }
            }
        });

        dialog_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filterListener != null){
                    ScreenFactory screenFactory = new ScreenFactory();
                    // The result is built exactly as in showFilterPopup, from the yes and local
                    // boxes only.
                    screenFactory.setDismantlingQualification(checkBox_yes.isChecked());
                    screenFactory.setLocal(checkBox_local.isChecked());
                    filterListener.onScreenSelected(screenFactory);
                    popupWindow.dismiss();
                }
            }
        });
    }
}
