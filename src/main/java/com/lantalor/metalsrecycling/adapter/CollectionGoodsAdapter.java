/*
 * Renders CollectionGoodsModel entries into item_coll_goods rows, each with a selection checkbox
 * that can be shown or hidden. The caller supplies data through setGoods or addGoods and switches
 * the checkbox column with setCheckBoxVisible. Each of these calls notifyDataSetChanged so the
 * list redraws with the new state. getView reuses row views through a holder kept in the view's
 * tag, and binds price, title, delivery place and picture from the model at that position.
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

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.nowmodel.CollectionGoodsModel;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.TextChecks;

import java.util.List;

public class CollectionGoodsAdapter extends BaseAdapter {

    public Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list by reference, as setGoods stores it without copying, so later
     * changes to that list show up on the next redraw. It is null until setGoods is called, and
     * getCount then reports zero rows.
     */
    private List<CollectionGoodsModel> goods;
    /**
     * When true, every row shows its checkbox ticked according to the model's select flag; when
     * false, the checkbox is gone.
     */
    private boolean checkBoxVisible = false;

    public CollectionGoodsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CollectionViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder stored in the tag
        // spares the findViewById lookups on reuse.
        if (view == null) {
            holder = new CollectionViewHolder();
            view = inflater.inflate(R.layout.item_coll_goods, null);
            holder.checkBox = (CheckBox) view.findViewById(R.id.item_box);
            holder.goodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            holder.country = (TextView) view.findViewById(R.id.tv_country);
            holder.city = (TextView) view.findViewById(R.id.tv_city);
            holder.image = (ImageView) view.findViewById(R.id.imageView);
            holder.price = (TextView) view.findViewById(R.id.tv_price);
            view.setTag(holder);
        } else {
            holder = (CollectionViewHolder) view.getTag();
        }
        // With no data, the row is returned as inflated or recycled, without binding.
        if (goods == null || goods.size() <= 0) {
            return view;
        }
        CollectionGoodsModel goodsModel = goods.get(position);
        // The tick comes from the model on each bind, so a recycled row does not show the previous
        // item's selection.
        if (checkBoxVisible) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(goodsModel.isSelect());
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // The price is shown as the plain String.valueOf text of the model value, with no currency
        // formatting.
        holder.price.setText(String.valueOf(goodsModel.getPrice()));
        holder.goodsName.setText(goodsModel.getTitle());
        holder.country.setText(goodsModel.getDeliveryPlace());
        // Without a picture path, the placeholder drawable replaces whatever image the recycled
        // row held.
        if (TextChecks.isNotEmpty(goodsModel.getPicPath())) {
            ImageLoaderUtils.displayImage(holder.image, goodsModel.getPicPath());
        } else {
            holder.image.setImageResource(R.drawable.img_loader);
        }
        return view;
    }

    public void setGoods(List<CollectionGoodsModel> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list object given to setGoods, so the caller's list grows too; a null
     * argument leaves the data as it is but still redraws.
     */
    public void addGoods(List<CollectionGoodsModel> goods) {
        if (goods != null)
            this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    public boolean isCheckBoxVisible() {
        return checkBoxVisible;
    }

    public void setCheckBoxVisible(boolean checkBoxVisible) {
        this.checkBoxVisible = checkBoxVisible;
        notifyDataSetChanged();
    }

    /**
     * Cached child views of one row, stored as the row view's tag so that getView can skip
     * lookups.
     */
    static class CollectionViewHolder {
        CheckBox checkBox;
        TextView goodsName = null;
        TextView country = null;
        TextView city = null;
        TextView price = null;
        TextView subtitle = null;
        ImageView image = null;
    }
}
