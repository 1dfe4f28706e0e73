/*
 * Binds each AddressModel to an item_address_list row, filling in the receiver, phone and address
 * text and wiring four tap targets. Taps on the address block, the checkbox and the delete view go
 * to the AddressActionListener given through setListener. The edit view instead opens the edit
 * screen directly through ActivityNavigator with request code 2. Each click reads the listener
 * field when it fires, so setListener may be called after rows are bound; until then those three
 * taps do nothing.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.AddressModel;
import com.lantalor.metalsrecycling.ui.location.AddressActionListener;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

public class AddressAdapter extends CommonAdapter<AddressModel> {


    private AddressActionListener listener;
    /**
     * Same object as the inherited context passed to super; the edit click and the colour lookups
     * read it through this field.
     */
    private Context   context2;
    public AddressAdapter(Context context) {
        super(context, R.layout.item_address_list);
        context2 = context;
    }


    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Runs for every visible row, possibly on a recycled view, so every listener and the checked
     * state are set again each time rather than once per view.
     */
    @Override
    public void bindView(int position, ViewHolder holder, final AddressModel address) {

        holder.setText(R.id.tv_title,address.getReceiver());
        holder.setText(R.id.tv_mobile,address.getPhone());
        holder.setText(R.id.tv_detail,address.getAddr());

        final RelativeLayout layoutAddress = (RelativeLayout) holder.findView(R.id.layout_address);
        layoutAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSetDefaultClick(layoutAddress, address);
                }
            }
        });

        TextView  tv_editor  =  (TextView) holder.findView(R.id.layout_right);
        tv_editor.setOnClickListener(new OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                ActivityNavigator.openAddressEdit(context2,address,2);
            }
        });

        //设置为默认项
       final CheckBox box = (CheckBox) holder.findView(R.id.check_default);
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                         // The checkbox tap is forwarded as onEditClick with the box and its
                         // address, while the address block above uses onSetDefaultClick.
                         listener.onEditClick(box,address);

                }
            }
        });

        // The default flag is a string: only exactly "1" checks the box and colours it red. Any
        // other value, such as "0", unchecks it and uses dialog_title, so a reused row never keeps
        // the previous address's state.
        if(address.getIsdefault().equals("1")){
            box.setChecked(true);
            box.setTextColor(context2.getResources().getColor(R.color.red));
        }else{
            box.setChecked(false);
            box.setTextColor(context2.getResources().getColor(R.color.dialog_title));
        }


        final TextView rightText = (TextView) holder.findView(R.id.tv_del);
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {


                    listener.onDeleteClick(rightText,address);

                }
            }
        });
    }

}
