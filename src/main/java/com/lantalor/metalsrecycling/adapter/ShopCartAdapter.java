/*
 * Expandable list adapter for the shopping cart: each group is a ShopCarModel for one factory, and
 * each child is one of its GoodsModel entries. Group and child checkboxes write the chosen flag
 * straight into the models and then notify the CartSelectListener, while the plus and minus
 * buttons forward to the CartActionListener. Both listeners are called without null checks, so
 * they need setting before rows are tapped. The last child of each group also shows a footer with
 * the count and total of the chosen goods, and a buy button that turns them into GoodsDetailsModel
 * entries and opens checkout.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.GoodsModel;
import com.lantalor.metalsrecycling.api.model.ShopCarModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetailsModel;
import com.lantalor.metalsrecycling.ui.order.ShopCarGoodsUtils;
import com.lantalor.metalsrecycling.ui.order.listener.CartActionListener;
import com.lantalor.metalsrecycling.ui.order.listener.CartSelectListener;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.PriceFormatter;
import com.lantalor.metalsrecycling.utils.ValueConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The constructor replaces this initial list with the caller's list by reference; setShopCars
     * later clears and refills that same object, so the caller's list changes with it.
     */
    private List<ShopCarModel> shopCars = new ArrayList<>();
    private CartSelectListener selectListener;
    private CartActionListener actionListener;

    public ShopCartAdapter(Context context, List<ShopCarModel> shopCars) {
        this.context = context;
        this.shopCars = shopCars;
    }

    @Override
    public int getGroupCount() {
        return shopCars != null && shopCars.size() > 0 ? shopCars.size() : 0 ;
    }

    @Override
    public int getChildrenCount(int i) {

        // An out-of-range group index or a missing goods list gives zero children instead of an
        // exception.
        if (shopCars == null || i >= shopCars.size()) {
            return 0;
        }
        List<GoodsModel> goodsModels = shopCars.get(i).getGoodsModel();
        return goodsModels == null ? 0 : goodsModels.size();
    }

    @Override
    public Object getGroup(int i) {
        return shopCars.get(i);
    }

    @Override
    public Object getChild(int i, int j) {
        List<GoodsModel> goodsModels = shopCars.get(i).getGoodsModel();
        return goodsModels != null && goodsModels.size() > 0 ? goodsModels.get(j) : 0;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isLastChild, View view, ViewGroup viewGroup) {

        // A recycled view whose tag is not a group holder, such as a child row, is dropped and a
        // fresh group row is inflated, so the cast below cannot fail.
        if (view != null && !(view.getTag() instanceof ShopCartGroupHolder)) {
            view = null;
        }

        final ShopCartGroupHolder holder;
        if (view == null) {
            holder = new ShopCartGroupHolder();
            view = View.inflate(context, R.layout.item_shopcart_group, null);
            holder.checkBox = (CheckBox) view.findViewById(R.id.determine_chekbox);
            holder.sourceName = (TextView) view.findViewById(R.id.tv_source_name);
            view.setTag(holder);
        } else {
            holder = (ShopCartGroupHolder) view.getTag();
        }

        ShopCarModel shopCar = (ShopCarModel) getGroup(i);
        holder.sourceName.setText(shopCar.getFactoryName());
        final int groupPosition = i;
        final ShopCarModel shopCar2 = shopCar;
        // A new listener is set on every bind, replacing the one from the row's earlier group; the
        // final copies tie it to this group. A click stores the new checked state in the model
        // first, then tells the select listener.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopCar2.setChoosed(((CheckBox) view).isChecked());
                selectListener.checkGroup(groupPosition, ((CheckBox) view).isChecked());
            }
        });

        // The tick is applied after the listener is set; setChecked does not fire an
        // OnClickListener, so this restores the model's state without a callback.
        holder.checkBox.setChecked(shopCar.isChoosed());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {

        // As for group rows, a recycled view carrying another holder type is discarded so the
        // child-holder cast is safe to make.
        if (view != null && !(view.getTag() instanceof ShopCartChildHolder)) {
            view = null;
        }
        final ShopCartChildHolder holder;
        if (view == null) {
            holder = new ShopCartChildHolder();
            view = View.inflate(context, R.layout.item_shopcart_product, null);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check_box);
            holder.image = (ImageView) view.findViewById(R.id.iv_adapter_list_pic);
            holder.intro = (TextView) view.findViewById(R.id.tv_intro);
            holder.price = (TextView) view.findViewById(R.id.tv_price);
            holder.buyNum = (TextView) view.findViewById(R.id.tv_buy_num);
            holder.noEditLayout = (RelativeLayout) view.findViewById(R.id.rl_no_edtor);
            holder.reduce = (TextView) view.findViewById(R.id.tv_reduce);
            holder.num = (TextView) view.findViewById(R.id.tv_num);
            holder.add = (TextView) view.findViewById(R.id.tv_add);
            holder.changeNumLayout = (LinearLayout) view.findViewById(R.id.ll_change_num);
            holder.footLayout = (LinearLayout) view.findViewById(R.id.layout_item_foot);
            holder.goodsNumber = (TextView) view.findViewById(R.id.tv_goods_number);
            holder.goodsMoney = (TextView) view.findViewById(R.id.tv_goods_menoy);
            holder.buy = (TextView) view.findViewById(R.id.tv_buys);
            holder.cartLayout = (LinearLayout) view.findViewById(R.id.laytou_car);
            view.setTag(holder);
        } else {
            holder = (ShopCartChildHolder) view.getTag();
        }

        final GoodsModel child = (GoodsModel) getChild(groupPosition, childPosition);
        if (child != null) {
            final ShopCartChildHolder holder2 = holder;
            // The footer texts are reset to zero before the last-child check; they matter only on
            // the last child, where they are then recomputed.
            holder.goodsNumber.setText(ValueConverter.toStringOrNull(0));
            holder.goodsMoney.setText("￥ " + PriceFormatter.formatMoney(0.0D));
            // Takes the whole group's goods list from ShopCarGoodsUtils; the footer totals are
            // built from it, not from this row alone.
            List<GoodsModel> goodsModels = ShopCarGoodsUtils.getGoodsModels(shopCars, groupPosition);
            // 每组最后一个商品下方显示该组已选商品的统计信息
            if (goodsModels.size() - 1 == childPosition) {
                holder.footLayout.setVisibility(View.VISIBLE);
                Logger.log("选中的商品" + childPosition);
                int num = 0;
                double total = 0;
                // Only chosen goods count. num adds each selectQty, so two chosen goods with
                // selectQty 2 and 1 give num 3. Each line total is the formatted price parsed back
                // to BigDecimal, multiplied by selectQty, and then added to total as a double.
                for (int i = 0; i < goodsModels.size(); i++) {
                    GoodsModel goodsModel = goodsModels.get(i);
                    if (goodsModel.isChoosed()) {
                        num += goodsModel.getSelectQty();
                        BigDecimal price = PriceFormatter.multiply(ValueConverter.parseBigDecimal(PriceFormatter.formatPrice(goodsModel.getPrice())),
                                PriceFormatter.toDecimal(goodsModel.getSelectQty()));
                        total += ValueConverter.toDouble(price);
                    }
                }

                // The buy button is enabled and coloured only when the total is nonzero; chosen
                // goods whose lines sum to zero still leave it disabled and show a zero count.
                if (total != 0) {
                    Logger.debug("test", "number" + num + "price" + PriceFormatter.formatAmount(ValueConverter.toBigDecimal(total)));
                    holder.goodsNumber.setText(ValueConverter.toStringOrNull(num));
                    holder.goodsMoney.setText(PriceFormatter.formatAmount(ValueConverter.toBigDecimal(total)));
                    holder.buy.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    holder.buy.setEnabled(true);
                } else {
                    holder.goodsNumber.setText(ValueConverter.toStringOrNull(0));
                    holder.goodsMoney.setText("￥ " + PriceFormatter.formatMoney(0.0D));
                    holder.buy.setBackgroundColor(context.getResources().getColor(R.color.resport_line));
                    holder.buy.setEnabled(false);
                }
            } else {
                holder.footLayout.setVisibility(View.GONE);
            }

            Logger.info("王小明购物车图片地址",  child.getImageSrc());
            ImageLoaderUtils.displayImage(holder.image, child.getImageSrc());
            holder.intro.setText(child.getName());
            // buyNum shows getQty through formatQuantity, while num shows the selectQty that the
            // plus and minus buttons work on.
            holder.price.setText("￥ " + PriceFormatter.formatPrice(child.getPrice()));
            holder.buyNum.setText("X " + PriceFormatter.formatQuantity(child.getQty()));
            holder.checkBox.setChecked(child.isChoosed());

            holder.num.setText(ValueConverter.toStringOrNull(child.getSelectQty()));
            // Both buttons are re-enabled on each bind. Their clicks pass the positions, the num
            // view and whether the row is currently ticked to the action listener.
            holder.add.setEnabled(true);
            holder.reduce.setEnabled(true);
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.increaseCount(groupPosition, childPosition, holder2.num, holder2.checkBox.isChecked());
                }
            });

            holder.reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.decreaseCount(groupPosition, childPosition, holder2.num, holder2.checkBox.isChecked());
                }
            });

            // The click writes the checkbox's new state into the child model before the select
            // listener is told of it.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    child.setChoosed(((CheckBox)view).isChecked());
                    ((CheckBox)view).setChecked(((CheckBox)view).isChecked());
                    selectListener.checkChild(groupPosition, childPosition, ((CheckBox) view).isChecked());
                }
            });
            // The buy button gathers every chosen item of this group, not just this row,
            // converting each to a GoodsDetailsModel before opening checkout with the list.
            holder.buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<GoodsDetailsModel> buyGoods = new ArrayList<GoodsDetailsModel>();
                    // 将已选择的商品加入订单
                    for (GoodsModel goods : shopCars.get(groupPosition).getGoodsModel()) {
                        if (goods.isChoosed()) {
                            GoodsDetailsModel goodsDetailsModel = new GoodsDetailsModel();
                            goodsDetailsModel.setID(String.valueOf(goods.getGid()));
                            // The picture list starts empty and gets the cart image only when its
                            // address is non-empty, so each entry carries a list either way.
                            goodsDetailsModel.setPicPaths(new ArrayList<String>());
                            if (goods.getImageSrc() != null && goods.getImageSrc().length() > 0){
                                goodsDetailsModel.getPicPaths().add(goods.getImageSrc());
                            }
                            goodsDetailsModel.setQuantity(String.valueOf(goods.getQuty()));
                            goodsDetailsModel.setSelectQty(String.valueOf(goods.getSelectQty()));
                            goodsDetailsModel.setPrice(String.valueOf(goods.getPrice()));

                            goodsDetailsModel.setTitle(goods.getName());
                            goodsDetailsModel.setDeliveryPlace(String.valueOf(goods.getCity()));
                            goodsDetailsModel.setCompanyName(goods.getFactoryName());

                            buyGoods.add(goodsDetailsModel);
                        }
                    }
                    ActivityNavigator.openCheckout(context, buyGoods);
                }
            });
        }

        // Tapping the row body opens the goods detail page for this row's child model.
        holder.cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openAccessGoodsDetailFromModel(context, child);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are not selectable, so taps are handled only by the click listeners set on the
        // row's own views.
        return false;
    }

    public void setShopCars(List<ShopCarModel> shopCars) {
        // The incoming list is copied before clearing, so passing in the adapter's own list, which
        // can be the one given to the constructor, does not empty it.
        List<ShopCarModel> newCars = shopCars == null ? null : new ArrayList<>(shopCars);
        this.shopCars.clear();
        if (newCars != null) {
            this.shopCars.addAll(newCars);
        }
        notifyDataSetChanged();
    }

    public void setSelectListener(CartSelectListener listener) {
        this.selectListener = listener;
    }

    public void setActionListener(CartActionListener listener) {
        this.actionListener = listener;
    }

    static class ShopCartGroupHolder {
        CheckBox checkBox;
        TextView sourceName;
    }

    /**
     * Cached views of one cart item row; the footer views show the group totals and the buy button
     * on the last child of each group.
     */
    static class ShopCartChildHolder {
        CheckBox checkBox;
        ImageView image;
        TextView intro, price, buyNum;
        RelativeLayout noEditLayout;
        LinearLayout changeNumLayout;
        TextView reduce, num, add;

        LinearLayout footLayout;
        public TextView goodsNumber;
        public TextView goodsMoney;
        public TextView buy;
        LinearLayout cartLayout;
    }
}
