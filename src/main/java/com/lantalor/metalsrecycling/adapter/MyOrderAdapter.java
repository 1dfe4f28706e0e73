/*
 * Two-level list of orders: each group is one AllOrderModel.DataBean showing company, a state
 * label and contract number, and its children are that order's TetailsBean product lines. Child
 * rows show product name, unit price, quantity and picture. The last child of each group also
 * shows a footer (stub) with the order's total count, total amount and the action buttons that fit
 * its state. Button taps go to the OrderActionCallback from setListener, carrying the group
 * position and the order's id or contract number. The order list comes from the constructor or
 * setOrders and is held by reference, not copied.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.AllOrderModel;
import com.lantalor.metalsrecycling.ui.order.listener.OrderActionCallback;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;
import com.lantalor.metalsrecycling.utils.PriceFormatter;

import java.math.BigDecimal;
import java.util.List;

public class MyOrderAdapter extends BaseExpandableListAdapter {
    /**
     * Stays null when the Context-only constructor is used; the count methods then return 0, so
     * the list shows empty until setOrders supplies data.
     */
    private List<AllOrderModel.DataBean> orders;

    private Context context;
    private OrderActionCallback listener;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getDetail(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getOrder(groupPosition);
    }

    public void setListener(OrderActionCallback listener) {
        this.listener = listener;
    }


    public MyOrderAdapter(List<AllOrderModel.DataBean> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    public MyOrderAdapter(Context context) {
        this.context = context;

    }

    public void setOrders(List<AllOrderModel.DataBean> orders) {
        // A null argument is ignored: the previous list stays and no refresh is sent.
        if (orders != null) {
            this.orders = orders;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        // Null and empty both give 0 groups.
        return orders != null && orders.size() > 0 ? orders.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (orders != null) {
            // Positions past the end and orders with a null detail list count as 0 children rather
            // than throwing.
            if (groupPosition < orders.size()) {
                List<AllOrderModel.DataBean.TetailsBean> tetails = orders.get(groupPosition).getTetails();
                count = tetails == null ? 0 : tetails.size();
            }
        }
        return count;
    }

    public AllOrderModel.DataBean getOrder(int groupPosition) {
        return orders.get(groupPosition);
    }

    public AllOrderModel.DataBean.TetailsBean getDetail(int groupPosition, int childPosition) {
        // No null or range checks here, unlike getChildrenCount; positions must be ones the counts
        // allowed.
        return orders.get(groupPosition).getTetails().get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids restart at 0 in every group, so they are not unique across the list, in line with
     * hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        GroupViewHolder holder;
        // A new row is inflated only when there is no view to reuse; its holder is stored in the
        // view's tag so reused rows skip the id lookups.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_my_order_group, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupViewHolder) view.getTag();
        }
        AllOrderModel.DataBean order = getOrder(groupPosition);
        holder.tvSourceName.setText(order.getCompanyName());
        int state = order.getState();
        // States outside 0 to 3 leave the label empty. For example, state 2 shows 待收货 (awaiting
        // receipt), while state 5 shows nothing.
        String orderType = "";
        if (state == 0) {
            orderType = "待支付";
        } else if (state == 1) {
            orderType = "待发货";
        } else if (state == 2) {
            orderType = "待收货";
        } else if (state == 3) {
            orderType = "已收货";
        }
        holder.tvOrderType.setText(orderType);
        // With a contract number such as "A1" the row reads "订单号:A1"; otherwise the text is
        // cleared so a reused row doesn't keep another order's number.
        if(order.getContractNO().length()>0){
            holder.tvOrderBillNo.setText("订单号:"+ order.getContractNO());
        } else {
            holder.tvOrderBillNo.setText("");
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        final ChildViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_my_order_product, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }
        AllOrderModel.DataBean.TetailsBean detail = getDetail(groupPosition, childPosition);

        // The footer stub appears only under the last product of a group, so an order with three
        // lines shows its totals and buttons once, below the third. The second getDetail call
        // returns the same object as detail.
        if (isLastChild && getDetail(groupPosition, childPosition) != null) {
            //初始化订单总价页面
            holder.stub.setVisibility(View.VISIBLE);
        } else {
            holder.stub.setVisibility(View.GONE);
        }

        if (detail != null) {
            holder.tvIntro.setText(detail.getName());//商品描述
            // The price is turned into a BigDecimal before PriceFormatter formats it, and the "￥"
            // sign is added here.
            holder.tvPrice.setText("￥" + PriceFormatter.format(new BigDecimal(detail.getPrice())));//单价
            holder.tvBuyNum.setText("x" + String.valueOf(detail.getQty()));
            // A missing picture path falls back to the img_loader drawable; otherwise the path is
            // appended to a fixed server base and loaded scaled to fit the centre.
            if (detail.getPicpath() != null) {
      ImageLoaderUtils.displayImageScaled(holder.ivAdapterListPic
         , "http://orders.example:8087/jinshu_cust/" + detail.getPicpath(), ImageView.ScaleType.FIT_CENTER);
                Log.d("王五订单图片",""+ detail.getPicpath());
            } else {
                holder.ivAdapterListPic.setImageResource(R.drawable.img_loader);
            }
            // Totals and buttons describe the whole order, so they read from the group's DataBean,
            // not the product line. Each listener below captures this mOrder and groupPosition.
            final AllOrderModel.DataBean mOrder = getOrder(groupPosition);
            holder.tvGoodsNumberTotal.setText("共" + mOrder.getTotalQty() + "件商品");//商品数量
            holder.orderTotalPrice.setText("合计:￥" + PriceFormatter.format(new BigDecimal(mOrder.getTotalAmount())));//合计
            //延长收货
            holder.tvExtendedReceipt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Extended receipt sends the numeric order id as a string, while confirm
                        // and pay send the contract number.
                        listener.onRequestStart(groupPosition, String.valueOf(mOrder.getId()));
                    }

                }
            });
            //确认收货
            holder.tvConfirmReceipt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirmReceive(groupPosition, String.valueOf(mOrder.getContractNO()));
                    }

                }
            });
            //去付款
            holder.tvGoToPay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Payment gets both the contract number and the total amount, each
                        // converted to a string.
                        listener.showAlert(groupPosition, String.valueOf(mOrder.getContractNO()), String.valueOf(mOrder.getTotalAmount()));
                    }
                }
            });
            //点击订单项
            holder.childItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.showMessage(groupPosition, String.valueOf(mOrder.getId()));
                    }
                }


            });
            //取消订单
            holder.mTextView_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // Cancel passes only the order id, without the group position.
                        listener.cancelOrder(String.valueOf(mOrder.getId()));
                    }
                }
            });
            int orderType = mOrder.getState();
            // These four are hidden first so a recycled row does not keep buttons from another
            // order's state.
            holder.mTextView_cancel.setVisibility(View.GONE);
            holder.tvConfirmReceipt.setVisibility(View.GONE);
            holder.tvGoToPay.setVisibility(View.GONE);
            holder.tvExtendedReceipt.setVisibility(View.GONE);
            // With the state codes used in the group row, state 0 shows cancel and pay, state 1
            // shows no buttons, and state 2 shows confirm receipt. Any other state shows none, and
            // extended receipt stays hidden for every state here.
            if (orderType == 0) {//待付款
                holder.mTextView_cancel.setVisibility(View.VISIBLE);
                holder.tvGoToPay.setVisibility(View.VISIBLE);
            } else if (orderType == 1) {//待发货
            } else if (orderType == 2) {//待收货
                holder.tvConfirmReceipt.setText("确认收货");
                holder.tvConfirmReceipt.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as not selectable, so taps are handled only by the listeners set on
        // the row's own views, such as childItem.
        return false;
    }

    static class GroupViewHolder {
        @Bind(R.id.tv_source_name)
        TextView tvSourceName;//商家名称
        @Bind(R.id.tv_myorder_type)
        TextView tvOrderType;
        @Bind(R.id.tv_orderItem_billNo)
        TextView tvOrderBillNo;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds every view of a product row, including several this adapter never sets, such as
     * colour/size, discount price, the quantity editor and delete. All are still required at bind
     * time, so the layout must keep those ids.
     */
    static class ChildViewHolder {

        @Bind(R.id.iv_adapter_list_pic)
        ImageView ivAdapterListPic;
        @Bind(R.id.tv_intro)
        TextView tvIntro;
        @Bind(R.id.tv_color_size)
        TextView tvColorSize;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @Bind(R.id.tv_buy_num)
        TextView tvBuyNum;
        @Bind(R.id.rl_no_edtor)
        RelativeLayout rlNoEdtor;
        @Bind(R.id.tv_reduce)
        TextView tvReduce;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_add)
        TextView tvAdd;
        @Bind(R.id.ll_change_num)
        LinearLayout llChangeNum;
        @Bind(R.id.tv_colorsize)
        TextView tvColorsize;
        @Bind(R.id.tv_goods_delete)
        TextView tvGoodsDelete;
        @Bind(R.id.ll_edtor)
        LinearLayout llEdtor;
        @Bind(R.id.stub)
        View stub;
        @Bind(R.id.tv_order_total_money)
        TextView orderTotalPrice;//订单总价
        @Bind(R.id.tv_goods_number_total)
        TextView tvGoodsNumberTotal;//商品数
        @Bind(R.id.tv_extended_receipt)
        TextView tvExtendedReceipt;
        @Bind(R.id.tv_confirm_receipt)
        TextView tvConfirmReceipt;
        @Bind(R.id.tv_go_to_pay)
        TextView tvGoToPay;
        @Bind(R.id.layout_child)
        LinearLayout childItem;
        @Bind(R.id.tv_confirm_cancel)
        TextView mTextView_cancel;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
