/*
 * Shows a payment-method dialog pinned to the bottom of the screen, built from the pop_play
 * layout, and routes all of its clicks to one PayDialogClickListener. The two show methods build
 * the same window and differ only in who receives the choice: a PayTypeListener passed in, or the
 * calling context cast to AccessGoodsDetailActivity. The click listener keeps the chosen payType
 * between clicks and recolours the two option rows on each pick. On the settle button it hands
 * payType to its PayTypeListener and then dismisses, so that listener must be set before the user
 * can press settle.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantalor.metalsrecycling.R;

/**
 * 选择支付方式对话框工具类
 */

public class PayDialogHelper {

    /**
     * The given PayTypeListener is stored on the click listener and called only from the settle
     * button; the close icon and a touch outside dismiss the dialog without calling it.
     */
    public static void showPayDialog(Context context, PayTypeListener payTypeListener){
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() runs before the content is set, so pop_play is installed on the window after the
        // alert has built its own views and takes their place.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.pop_play);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        // y is the full display height, which pushes the window as low as the window manager
        // allows, while the width spans the screen and the height fits pop_play.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Pushes the edited attributes to the window that is already showing; without this call
        // the new position and size would not take effect.
        dialog.onWindowAttributesChanged(wl);
        ImageView img_close = (ImageView) window.findViewById(R.id.img_close);
        Button btn_settlent = (Button) window.findViewById(R.id.btn_settlent);
        RelativeLayout layout_zhifubao = (RelativeLayout) window.findViewById(R.id.layout_zhifubao);
        RelativeLayout layout_weixin = (RelativeLayout) window.findViewById(R.id.layout_weixin);

        // One listener serves all four views and tells them apart by ID; it gets the two option
        // rows so it can recolour them.
        PayDialogClickListener listener = new PayDialogClickListener(dialog,context,layout_zhifubao,layout_weixin);
        listener.setPayListener(payTypeListener);
        img_close.setOnClickListener(listener);
        btn_settlent.setOnClickListener(listener);
        layout_zhifubao.setOnClickListener(listener);
        layout_weixin.setOnClickListener(listener);

        // A touch outside dismisses the dialog without reporting any pay type.
        dialog.setCanceledOnTouchOutside(true);

    }

    /**
     * 以AccessGoodsDetailActivity作为回调的支付方式选择对话框
     */
    public static void showPayDialogForActivity(Context context){
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        //设置布局文件
        window.setContentView(R.layout.pop_play);
        //设置动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //得到与此窗口关联的窗口属性
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置坐标
        wl.x = 0;
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        ImageView img_close = (ImageView) window.findViewById(R.id.img_close);
        Button btn_settlent = (Button) window.findViewById(R.id.btn_settlent);
        RelativeLayout layout_zhifubao = (RelativeLayout) window.findViewById(R.id.layout_zhifubao);
        RelativeLayout layout_weixin = (RelativeLayout) window.findViewById(R.id.layout_weixin);
        PayDialogClickListener listener = new PayDialogClickListener(dialog,context,layout_zhifubao,layout_weixin);
        // The cast requires context to be an AccessGoodsDetailActivity, which setPayListener
        // accepts only because that activity implements PayTypeListener; any other context throws
        // ClassCastException here.
        listener.setPayListener((AccessGoodsDetailActivity)context);
        img_close.setOnClickListener(listener);
        btn_settlent.setOnClickListener(listener);
        layout_zhifubao.setOnClickListener(listener);
        layout_weixin.setOnClickListener(listener);
        dialog.setCanceledOnTouchOutside(true);

    }
    //对话框内部点击监听类，通过接口回调选择结果
    public static class PayDialogClickListener implements View.OnClickListener {
        /**
         * Kept so the settle and close branches can dismiss the dialog that owns these views.
         */
        private AlertDialog dialog = null;
        private Context context = null;
        /**
         * Stays null until an option row is clicked, so settling without a pick reports null.
         */
        private String payType = null;
        private RelativeLayout zhifubaoLayout = null;
        private RelativeLayout weixinLayout = null;
        /**
         * Both flags start true, so a click on either row takes the first branch and highlights
         * the clicked row.
         */
        private boolean zhifubaoSelected = true;
        private boolean weixinSelected = true;
        /**
         * Must be set through setPayListener before the settle button is pressed, because that
         * branch calls it.
         */
        PayTypeListener payListener;
        public PayDialogClickListener(AlertDialog dialog,Context context,RelativeLayout zhifubaoLayout,RelativeLayout layout_weixin){
            this.dialog = dialog;
            this.context = context;
            this.zhifubaoLayout = zhifubaoLayout;
            this.weixinLayout = layout_weixin;
        }
        public void setPayListener(PayTypeListener listener){
            this.payListener = listener;
        }

       
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's ID; only the four views wired in the show methods
            // have cases, and anything else falls through to default.
            switch (v.getId()){
                case R.id.btn_settlent:
                    // The result is reported before dismiss, so the callback runs while the dialog
                    // is still showing.
                    payListener.onPayTypeSelected(this.payType);
                    dialog.dismiss();
                    break;
                case R.id.img_close:
                    dialog.dismiss();
                    break;
                case R.id.layout_zhifubao:
                    // Each row click overwrites payType, so the last row clicked decides what
                    // settle reports.
                    payType = "";
                    // With the flag true, this row gets selectColor and the other row gets
                    // order_bg, which leaves exactly one row highlighted.
                    if(zhifubaoSelected){
                        zhifubaoLayout.setBackgroundColor(context.getResources().getColor(R.color.selectColor));
                        weixinLayout.setBackgroundColor(context.getResources().getColor(R.color.order_bg));
                    }else{
                        zhifubaoLayout.setBackgroundColor(context.getResources().getColor(R.color.order_bg));
                        weixinLayout.setBackgroundColor(context.getResources().getColor(R.color.selectColor));
                    }
                    break;
                case R.id.layout_weixin:
                    payType = "";
                    // Mirror of the other row: the clicked row gets selectColor and the other row
                    // is reset to order_bg.
                    if(weixinSelected){
                        weixinLayout.setBackgroundColor(context.getResources().getColor(R.color.selectColor));
                        zhifubaoLayout.setBackgroundColor(context.getResources().getColor(R.color.order_bg));
                    }else{
                        weixinLayout.setBackgroundColor(context.getResources().getColor(R.color.order_bg));
                        zhifubaoLayout.setBackgroundColor(context.getResources().getColor(R.color.selectColor));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
