/*
 * Opens a price-entry dialog anchored at the bottom of the screen showing a goods title; tapping
 * the button parses the entered price into a BigDecimal, hands it to the listener and closes the
 * dialog.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.common.MoneyEditText;
import com.lantalor.metalsrecycling.ui.goodsList.PriceListener;
import com.lantalor.metalsrecycling.utils.PriceFormatter;

import java.math.BigDecimal;

public class PriceEditDialog {
    public static void showPriceEditDialog(Context context, String goodsDetail, final PriceListener listener){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Giving the dialog an editable view keeps its window able to show the soft keyboard; the
        // real content comes from the layout set below.
        EditText view = new EditText(context);
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        // The window content is swapped only after show(), which creates it, so the custom layout
        // replaces the default alert layout.
        window.setContentView(R.layout.pop_edit_price);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // 弹窗放在屏幕底部
        params.y = window.getWindowManager().getDefaultDisplay().getHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_goodsdetail = (TextView) window.findViewById(R.id.tv_goods_title);
        TextView bt_negotiableprice = (TextView) window.findViewById(R.id.btn_settlent);
        final MoneyEditText et_price = (MoneyEditText) window.findViewById(R.id.et_price);
        tv_goodsdetail.setText(goodsDetail);
        bt_negotiableprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PriceFormatter converts the entered text; the listener gets the value first,
                // then the dialog closes.
                BigDecimal price= PriceFormatter.toBigDecimal(et_price.getTextContent().toString());
                listener.onPriceChanged(price);
                dialog.dismiss();
            }
        });
    }
}
