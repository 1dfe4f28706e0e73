/*
 * Renders ChopFactoryModel entries into item_factory rows, with a selection checkbox per row that
 * can be shown or hidden. The adapter keeps its own list: setFactories replaces its contents and
 * addFactories appends, both copying elements in from the caller's list. Each change, as well as
 * setCheckBoxVisible, calls notifyDataSetChanged. getView reuses rows through a holder stored in
 * the view tag. It builds the picture address by putting a fixed server base in front of the
 * model's path.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.ChopFactoryModel;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class FactoryListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned by the adapter and not null after construction; the callers' lists are copied into it,
     * so changing a caller's list afterwards does not affect this one.
     */
    private List<ChopFactoryModel> factories = new ArrayList<>();
    private LayoutInflater inflater;
    private boolean checkBoxVisible = false;

    public FactoryListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return factories != null ? factories.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return factories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FactoryViewHolder holder;
        // A new row is inflated only when no recycled view is offered; later binds fetch the
        // cached views from the holder in the tag.
        if (view == null) {
            holder = new FactoryViewHolder();
            view = inflater.inflate(R.layout.item_factory, null);
            holder.image = (ImageView) view.findViewById(R.id.imageView);
            holder.goodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            holder.country = (TextView) view.findViewById(R.id.tv_country);
            holder.tel = (TextView) view.findViewById(R.id.tv_tel);
            holder.city = (TextView) view.findViewById(R.id.tv_city);
            holder.checkBox = (CheckBox) view.findViewById(R.id.item_box);
            view.setTag(holder);
        } else {
            holder = (FactoryViewHolder) view.getTag();
        }

        ChopFactoryModel fModel = factories.get(position);
        Logger.debug("test", "isShowChexkBox " + checkBoxVisible);
        // A null entry leaves the row as it was inflated or recycled, without rebinding it.
        if (fModel != null) {
            // The checkbox state is reapplied from the model's select flag on each bind, so
            // recycled rows do not carry over a previous tick.
            if (checkBoxVisible) {
                Logger.debug("test", "isShowChexkBox 1 " + checkBoxVisible);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(fModel.isSelect());
            } else {
                Logger.debug("test", "isShowChexkBox 2 " + checkBoxVisible);
                holder.checkBox.setVisibility(View.GONE);
            }
            // The model holds a relative path that is appended to a fixed server base address; no
            // placeholder branch is taken here when the path is empty.
            ImageLoaderUtils.displayImage(holder.image, "http://metals.example:8087/jinshu_cust/" + fModel.getPicPath());
            holder.goodsName.setText(fModel.getCompayName());
            holder.tel.setText(fModel.getTel());
            // The place is written to the city view in this list.
            holder.city.setText(fModel.getPlace());
        }

        return view;
    }

    public void setFactories(List<ChopFactoryModel> list) {
        // Clearing and then copying means a null list empties the adapter rather than failing.
        factories.clear();
        if (list != null) {
            factories.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addFactories(List<ChopFactoryModel> list) {
        // A null list is ignored, and the redraw still happens.
        if (list != null) {
            factories.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setCheckBoxVisible(boolean checkBoxVisible) {
        this.checkBoxVisible = checkBoxVisible;
        notifyDataSetChanged();
    }

    /**
     * Cached child views of one factory row, stored as the row view's tag.
     */
    class FactoryViewHolder {
        CheckBox checkBox;
        TextView goodsName;
        TextView country;
        TextView tel;
        TextView city;
        ImageView image;
    }
}
