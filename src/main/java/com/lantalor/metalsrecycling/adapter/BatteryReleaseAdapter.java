/*
 * Fills an item_battery_release row from a BatteryReleaseModel with the date title, a state label,
 * two check boxes, the payment mode and the quantity. A tap on the row layout passes the bound
 * model to the listener set through setListener, if one is set.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.nowmodel.BatteryReleaseModel;
import com.lantalor.metalsrecycling.ui.release.BatteryReleaseListener;

public class BatteryReleaseAdapter  extends CommonAdapter<BatteryReleaseModel> {

    BatteryReleaseListener listener;
    Context context3;


    public BatteryReleaseAdapter(Context context) {
        super(context, R.layout.item_battery_release);
        this.context3=context;
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder, final BatteryReleaseModel model) {
        if(model==null)
        {
            return;
        }
        // The click listener is replaced on every bind, so a reused row reports the model it shows
        // now.
        viewHolder.findView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onBatteryReleaseLoaded(model);
                }
            }
        });
        viewHolder.setText(R.id.tv_release_title,""+model.getRetrieveDate());


        // The state must be a decimal integer string; anything else makes Integer.valueOf throw
        // NumberFormatException. Values outside 0 to 3 leave the label untouched.
        int type=Integer.valueOf(model.getRetrieveState());
        com.common.log.Logger.log("test","BatteryScrapAdater state "+type);
        if(type==0 ){
            viewHolder.setText(R.id.tv_type,"");
        }else if(type==1){
            viewHolder.setText(R.id.tv_type,"");
        }else  if(type==2){
            viewHolder.setText(R.id.tv_type,"");
        }else  if(type==3){
            viewHolder.setText(R.id.tv_type,"");
        }


        CheckBox check_travel_card=(CheckBox)viewHolder.findView(R.id.check_travel_card);
        // The trailer value is parsed as an integer, and any value other than 0 ticks the box,
        // e.g. "2" checks it.
        if(Integer.valueOf(model.getTrailer())==0){
            check_travel_card.setChecked(false);
        }else{
            check_travel_card.setChecked(true);
        }


        CheckBox check_old_for_new=(CheckBox)viewHolder.findView(R.id.check_old_for_new);
        // Here the string is compared directly, so only exactly "0" clears the box; "00" would
        // tick it.
        if(model.getChange().equals("0")){
            check_old_for_new.setChecked(false);

        }else{
            check_old_for_new.setChecked(true);

        }

        viewHolder.setText(R.id.tv_way,""+model.getPaymentMode());
        viewHolder.setText(R.id.tv_number,""+model.getQuantity());


    }


    public void setListener(BatteryReleaseListener listener) {
        this.listener = listener;
    }
}
