/*
 * Shows one goods line of an order check: company, delivery place, first picture, title, price and
 * stock quantity, plus buttons that raise or lower a chosen count. The count lives only in the
 * row's tv_num text; each change is reported to OnGoodsChangeListener with the new count as a
 * string and the row position, and without a listener the buttons change nothing. setReadOnly has
 * to be called before rows are bound, since bindView reads it to hide the stepper, show the
 * selected quantity and disable both buttons.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetailsModel;
import com.lantalor.metalsrecycling.ui.order.listener.OnGoodsChangeListener;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

public class GoodsDetailsAdapter extends CommonAdapter<GoodsDetailsModel> {


    private boolean readOnly=false;
    private Context context4;

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    private OnGoodsChangeListener listener;



    public GoodsDetailsAdapter(Context context) {
        super(context, R.layout.item_check_goods);
        context4=context;
    }

    public void setListener(OnGoodsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(final int position, final ViewHolder viewHolder, final GoodsDetailsModel goods) {

        viewHolder.setText(R.id.tv_company_name, goods.getCompanyName());
        viewHolder.setText(R.id.tv_company_address, "" + goods.getDeliveryPlace());

        ImageView imageView=(ImageView)viewHolder.findView(R.id.iv_image);

        // Only the first picture path is shown; a null or empty list shows the placeholder.
        if(goods.getPicPaths()!=null&&goods.getPicPaths().size()>0){

            ImageLoaderUtils.displayImage(imageView,(String) goods.getPicPaths().get(0));
        }else{
            imageView.setImageResource(R.drawable.img_loader);
        }
        com.common.log.Logger.log("test","goodsDetailsModel "+goods.getPicPaths());





        viewHolder.setText(R.id.tv_goods_name, goods.getTitle());
        viewHolder.setText(R.id.tv_price, "" + goods.getPrice());
        viewHolder.setText(R.id.tv_goods_num, "" + goods.getQuantity());
        viewHolder.setText(R.id.tv_memory, goods.getPrice());

        if (readOnly) {
            // INVISIBLE rather than GONE keeps the stepper's space in the layout while the plain
            // quantity is shown instead.
            LinearLayout linearLayout = (LinearLayout) viewHolder.getConvertView().findViewById(R.id.ll_change_num);
            linearLayout.setVisibility(View.INVISIBLE);
            String qty = goods.getSelectQty();

            TextView tv_qty_ = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_qty_);
            tv_qty_.setVisibility(View.VISIBLE);
            tv_qty_.setText("" + qty);

        }

        final TextView tv_add = (TextView) viewHolder.findView(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    TextView tv_num = (TextView) viewHolder.findView(R.id.tv_num);
                    // Quantity is the upper bound, and both it and the shown count must parse as
                    // integers. E.g. quantity "5": a shown 3 becomes 4 and reports "4", a shown 5
                    // stays and reports nothing. The position is the one captured when this row
                    // was bound.
                    int maxNum = Integer.valueOf(goods.getQuantity());
                    int currentNum = Integer.valueOf(tv_num.getText().toString());
                    if (currentNum < maxNum) {
                        currentNum += 1;
                        tv_num.setText(String.valueOf(currentNum));
                        listener.onQtyChanged(String.valueOf(currentNum), position);

                    }
                }
            }
        });

        final TextView tv_reduce = (TextView) viewHolder.findView(R.id.tv_reduce);
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    TextView tv_num = (TextView) viewHolder.findView(R.id.tv_num);

                    int maxNum = Integer.valueOf(goods.getQuantity());
                    int currentNum = Integer.valueOf(tv_num.getText().toString());

                    // The count never goes below 1, e.g. 2 becomes 1 and a shown 1 is left as it
                    // is.
                    if (currentNum > 1) {
                        currentNum -= 1;
                        tv_num.setText(String.valueOf(currentNum));

                        listener.onQtyChanged(String.valueOf(currentNum), position);
                    }

                }
            }
        });

        // Disabled buttons receive no clicks, so read-only rows can't change the count even though
        // listeners are attached.
        if (readOnly) {
            tv_reduce.setEnabled(false);
            tv_add.setEnabled(false);
        }
    }
}
