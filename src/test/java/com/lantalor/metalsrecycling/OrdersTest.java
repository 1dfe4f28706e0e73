/*
 * Runs the buying flow end to end against the test server: the cart, checkout, addresses, payment,
 * the order tabs, all orders and the order detail. The static helpers build on one another.
 * goodsPage opens a product by id, addToCart and buyNow start from it, submit turns a checkout
 * into the payment screen, and myOrders with tab opens the order lists. Lists are read by laying
 * them out on a tall screen (rows), finding a row by the text it shows (row) and tapping it
 * (pick). Each test checks both what the screens show and what the server tables hold afterwards,
 * through newestOrder and server.find.
 */
package com.lantalor.metalsrecycling;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lantalor.metalsrecycling.ui.location.AddressEditActivity;
import com.lantalor.metalsrecycling.ui.location.AddressListActivity;
import com.lantalor.metalsrecycling.ui.location.SelectAddressActivity;
import com.lantalor.metalsrecycling.ui.order.AllOrderActivity;
import com.lantalor.metalsrecycling.ui.order.CheckActivity;
import com.lantalor.metalsrecycling.ui.order.OrderAvtivity;
import com.lantalor.metalsrecycling.ui.order.OrderDetailActivity;
import com.lantalor.metalsrecycling.ui.order.PlayMemoryActivity;
import com.lantalor.metalsrecycling.ui.order.ShopCarAvtivity;
import com.lantalor.metalsrecycling.ui.order.fragment.OverFragment;
import com.lantalor.metalsrecycling.ui.order.fragment.PayFragment;
import com.lantalor.metalsrecycling.ui.order.fragment.WaitGetFragment;
import com.lantalor.metalsrecycling.ui.order.fragment.WaitSendFragment;
import com.lantalor.metalsrecycling.wxapi.WXPayEntryActivity;
import com.alibaba.fastjson.JSONObject;

import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import com.lantalor.metalsrecycling.ui.supermarket.AccessGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, checkout, addresses, payment, my orders, all orders and order detail, against the server. */
public class OrdersTest extends AppTest {

    /** A goods page, opened as the goods lists open it (by id), once loaded. */
    static AccessGoodsDetailActivity goodsPage(String goodsId) {
        // The goods lists open a product by putting its id in the "id" extra, and this helper does
        // the same.
        AccessGoodsDetailActivity goods = start(new Intent(RuntimeEnvironment.getApplication(),
                AccessGoodsDetailActivity.class).putExtra("id", goodsId));
        // A non-empty name is taken as the sign that the goods have loaded.
        waitFor("the goods page", () -> text(goods, R.id.tv_name).length() > 0);
        return goods;
    }

    /**
     * Returns the goods page itself, so a caller can keep tapping on it, as the checkout test does
     * with its cart icon.
     */
    static AccessGoodsDetailActivity addToCart(String goodsId) {
        AccessGoodsDetailActivity goods = goodsPage(goodsId);
        click(goods, R.id.btn_constant);
        waitFor("added to the cart", () -> "加入购物车成功".equals(toast()));
        return goods;
    }

    static ExpandableListView cartList(ShopCarAvtivity cart, int stores) {
        // The cart uses the same pull-to-refresh wrapper; its inner list is expandable, with one
        // group per store.
        ExpandableListView list = ((PullToRefreshExpandableListView) cart.findViewById(R.id.lv_refresh)).getRefreshableView();
        // the cart loads on create and again on resume
        waitFor("the cart", () -> !loading()
                && list.getExpandableListAdapter().getGroupCount() == stores);
        return list;
    }

    /** The checkout for one of a goods page's goods ("buy now"), its addresses loaded. */
    static CheckActivity buyNow(String goodsId) {
        // Buy now skips the cart and starts the checkout for that one product.
        click(goodsPage(goodsId), R.id.btn_buy);
        CheckActivity checkout = next();
        waitFor("the addresses", () -> !loading());
        return checkout;
    }

    /** Submits the checkout: the payment screen it opens. */
    static PlayMemoryActivity submit(CheckActivity checkout) {
        // Creating the order closes the checkout; next() then returns the payment screen it
        // started.
        click(checkout, R.id.tv_order);
        waitFor("the order", checkout::isFinishing);
        return next();
    }

    /** The user's newest order on the server. */
    static JSONObject newestOrder() {
        // Takes the last row of the orders table as the newest, so orders are taken to be stored
        // in the order they were made. The table must not be empty.
        List<JSONObject> orders = server.snapshot("orders");
        return orders.get(orders.size() - 1);
    }

    /** The list of a tab of the orders screen (unpaid, to ship, to receive, done), once loaded. */
    static ExpandableListView tab(OrderAvtivity orders, Class<? extends Fragment> tab, int tabButton) {
        click(orders, tabButton);
        // The two-argument tab inherited from AppTest looks up the fragment, and its view holds
        // the tab's pull-to-refresh list.
        View page = tab(orders, tab).getView();
        return loaded(((PullToRefreshExpandableListView) page.findViewById(R.id.lv_refresh)).getRefreshableView());
    }

    static ExpandableListView loaded(ExpandableListView list) {
        // Returns the same list once the screen reports that loading has ended.
        waitFor("the orders", () -> !loading());
        return list;
    }

    static OrderAvtivity myOrders() {
        // My orders is opened from the "mine" tab, so the user must already be logged in.
        click(AccountTest.mineTab(), R.id.layout_order);
        OrderAvtivity orders = next();
        waitFor("the tabs", () -> !loading());
        return orders;
    }

    /** The order detail's list, once loaded and laid out. */
    static ListView detailOf(OrderDetailActivity detail) {
        // On the detail screen lv_refresh is a plain ListView, and a set adapter is taken as the
        // sign that the detail has loaded.
        ListView lines = (ListView) detail.findViewById(R.id.lv_refresh);
        waitFor("the detail", () -> lines.getAdapter() != null);
        rows(lines);
        return lines;
    }

    /** The rows a list shows, laid out on a tall screen. */
    static List<View> rows(ListView list) {
        // A ListView creates row views only for the space it is laid out in. Measuring it exactly
        // at 1080 by 20000 pixels gives every row a child view, so getChildAt covers the whole
        // list and not just one screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The first row of the list whose view with that id shows the text. */
    static View row(ListView list, int id, String shown) {
        // Matches the exact text and returns the first such row. An ExpandableListView is a
        // ListView, so store group rows and goods child rows are both searched. When no row
        // matches, the AssertionError fails the test.
        for (View row : rows(list)) {
            View view = row.findViewById(id);
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(shown)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** Taps the row of a region list that shows the name. */
    static void pick(ListView list, String name) {
        View row = row(list, R.id.tv_name, name);
        // getPositionForView gives the row's adapter position, so the click reaches the list's
        // item listener as a real tap would; idle() then runs the work that the tap queued.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    @Test
    public void cartGroupsByStore_tickingTotalsAStore_deleteAfterConfirm() {
        AccountTest.logIn();
        // Goods 1, 2 and 3 come from two stores, which is why cartList below expects 2 groups.
        addToCart("1");
        addToCart("2");
        addToCart("3");
        click(AccountTest.mineTab(), R.id.layout_shop_car);
        ShopCarAvtivity cart = next();
        ExpandableListView list = cartList(cart, 2);

        // nothing ticked: no totals, no checkout, no delete
        View lastOfStore = row(list, R.id.tv_intro, "本田雅阁整车出售");
        assertEquals("0", text(lastOfStore, R.id.tv_goods_number));
        assertFalse(lastOfStore.findViewById(R.id.tv_buys).isEnabled());
        // With nothing ticked, delete must not even ask for confirmation.
        click(cart, R.id.img_delete);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Ticking the store's checkbox ticks both of its goods, so its count becomes 2 and its
        // amount 21800.00, while the other store stays at 0.
        click(row(list, R.id.tv_source_name, "津门拆车件商行").findViewById(R.id.determine_chekbox));
        lastOfStore = row(list, R.id.tv_intro, "本田雅阁整车出售");
        assertEquals("2", text(lastOfStore, R.id.tv_goods_number));
        assertEquals("￥ 21800.00", text(lastOfStore, R.id.tv_goods_menoy));
        assertTrue(lastOfStore.findViewById(R.id.tv_buys).isEnabled());
        assertEquals("0", text(row(list, R.id.tv_intro, "大众朗逸原厂前大灯"), R.id.tv_goods_number));

        click(cart, R.id.img_delete);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要将这些商品从购物车中移除吗？", shadowOf(confirm).getMessage().toString());
        // Once the deletion is confirmed, one store is left on screen and the server's baskets
        // table keeps one row.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the delete", () -> "删除成功".equals(toast()));
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, server.table("baskets").size());
    }

    @Test
    public void checkout_aStoreFromTheCart_defaultAddressAndPickUp_orderGoesToPayment() {
        AccountTest.logIn();
        addToCart("2");
        // Goods 2 and 3 come from the same store, so the cart opened from the last goods page
        // holds one group.
        click(addToCart("3"), R.id.img_shopCar);
        ShopCarAvtivity cart = next();
        ExpandableListView list = cartList(cart, 1);
        click(row(list, R.id.tv_source_name, "津门拆车件商行").findViewById(R.id.determine_chekbox));
        click(row(list, R.id.tv_intro, "本田雅阁整车出售").findViewById(R.id.tv_buys));
        CheckActivity checkout = next();
        waitFor("the addresses", () -> !loading());
        assertEquals("张伟", text(checkout, R.id.tv_user_name));
        assertEquals("北京市 朝阳区 建国路88号", text(checkout, R.id.tv_address));
        // The default address is filled in without being chosen. The amount shows here as 21800
        // and on the payment screen as 21800.00.
        assertEquals("总数量:2", text(checkout, R.id.tv_number));
        assertEquals("21800", checkout.tv_memory.getText().toString());
        // Choosing pick-up unticks delivery, and the new order is stored with deliveryMode 0 and
        // state 0.
        click(checkout.pickUpCheck);
        assertFalse(checkout.distributionCheck.isChecked());

        PlayMemoryActivity pay = submit(checkout);
        JSONObject order = newestOrder();
        assertEquals(0, order.getIntValue("state"));
        assertEquals(0, order.getIntValue("deliveryMode"));
        assertEquals(2, order.getJSONArray("goods").size());
        assertEquals("21800.00", text(pay, R.id.tv_payMoney_money));
        // The payment screen names the order by its contractNO, which is the same value later
        // passed as the orderId extra.
        assertEquals(order.getString("contractNO"), text(pay, R.id.tv_payMoney_order));
    }

    @Test
    public void addresses_addEditDefaultDelete_theChosenOneReturnsToCheckout_noneChosenIsRefused() {
        // This account starts with no addresses, so checkout has none selected and submitting is
        // refused with a toast.
        AccountTest.logIn("13900000002", "123456");
        CheckActivity checkout = buyNow("1");
        click(checkout, R.id.tv_order);
        assertEquals("请选择收货信息", toast());

        click(checkout, R.id.tv_select_address);
        AddressListActivity addresses = next();
        ListView list = (ListView) addresses.findViewById(R.id.list_address);
        // An empty address list is announced by a toast and not by a row.
        waitFor("the addresses", () -> "暂无收货地址".equals(toast()));
        click(addresses, R.id.tv_add);
        AddressEditActivity add = next();
        type(add, R.id.et_name, "王经理");
        type(add, R.id.et_phone, "13900000002");
        click(add, R.id.tv_address_detail);
        SelectAddressActivity region = next();
        ListView provinces = (ListView) region.findViewById(R.id.lv_province);
        // Choosing a province fills the city list, and choosing a city closes the region screen.
        // handBack then delivers its result to the edit screen, which shows the pair.
        pick(provinces, "北京市");
        pick((ListView) region.findViewById(R.id.lv_city), "海淀区");
        assertTrue(region.isFinishing());
        handBack(add, region);
        assertEquals("北京市 海淀区", text(add, R.id.tv_address_detail));
        type(add, R.id.edit_address_detail, "中关村大街1号");
        click(add, R.id.btn_commit);
        waitFor("the save", add::isFinishing);
        handBack(addresses, add);
        waitFor("the list", () -> list.getCount() == 1);
        View first = rows(list).get(0);
        assertEquals("北京市 海淀区 中关村大街1号", text(first, R.id.tv_detail));

        // The row's right side opens the editor filled with that address, which the phone
        // assertion checks.
        click(first.findViewById(R.id.layout_right));
        AddressEditActivity edit = next();
        assertEquals("13900000002", text(edit, R.id.et_phone));
        type(edit, R.id.et_phone, "13900000009");
        click(edit, R.id.btn_commit);
        waitFor("the save", edit::isFinishing);
        handBack(addresses, edit);
        waitFor("the list", () -> "13900000009".equals(text(rows(list).get(0), R.id.tv_mobile)));

        click(addresses, R.id.tv_add);
        add = next();
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13900000003");
        // The second address is typed whole into the detail field, without picking a region.
        type(add, R.id.edit_address_detail, "天津市 和平区 南京路2号");
        click(add, R.id.btn_commit);
        waitFor("the save", add::isFinishing);
        handBack(addresses, add);
        waitFor("the list", () -> list.getCount() == 2);
        // Setting the default must change both rows on the server, to "1" for the chosen address
        // and "0" for the other; the values are stored as strings.
        click(row(list, R.id.tv_title, "李四").findViewById(R.id.check_default));
        waitFor("the default", () -> "设置成功".equals(toast()));
        assertEquals("1", server.find("addresses", "receiver", "李四").getString("isdefault"));
        assertEquals("0", server.find("addresses", "receiver", "王经理").getString("isdefault"));

        click(row(list, R.id.tv_title, "李四").findViewById(R.id.tv_del));
        // Deleting asks through the app's own dialog, and its OK button confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button));
        waitFor("the delete", () -> "删除成功".equals(toast()) && list.getCount() == 1);

        // Tapping an address's body chooses it. The list closes and hands the address back to the
        // checkout, which shows the edited phone number.
        click(row(list, R.id.tv_title, "王经理").findViewById(R.id.layout_address));
        assertTrue(addresses.isFinishing());
        handBack(checkout, addresses);
        assertEquals("王经理", text(checkout, R.id.tv_user_name));
        assertEquals("13900000009", text(checkout, R.id.tv_mobile));
    }

    @Test
    public void payment_alipayAndWeChatAnswerUnpaid_orderStaysUnpaid_noChoiceIsRefused() {
        AccountTest.logIn();
        PlayMemoryActivity pay = submit(buyNow("1"));
        // With no payment method chosen, paying is refused with a toast.
        click(pay, R.id.bt_payMoney_pay);
        assertEquals("请选择支付方式", toast());

        click(pay, R.id.ll_payMoney_ali);
        click(pay, R.id.bt_payMoney_pay);
        waitFor("Alipay's answer", () -> "您取消了支付".equals(toast()));

        click(pay, R.id.ll_payMoney_wx);
        click(pay, R.id.bt_payMoney_pay);
        // WeChat counts as installed once the package manager knows the com.tencent.mm package.
        // ShadowToast.reset clears the old toast, so the later check can only see the new one.
        assertEquals("尚未安装微信", toast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ShadowToast.reset();
        click(pay, R.id.bt_payMoney_pay);
        waitFor("the payment order", () -> !loading());
        // WeChat answers by opening the app's pay screen
        WXPayEntryActivity answer = start(WXPayEntryActivity.class);
        // The pay answer screen closes itself at once and reports a cancelled payment, while the
        // payment screen stays open and the order stays in state 0.
        assertTrue(answer.isFinishing());
        assertEquals("您取消了支付", toast());
        assertFalse(pay.isFinishing());
        assertEquals(0, newestOrder().getIntValue("state"));
    }

    @Test
    public void myOrders_tabsByState_cancelUnpaid_confirmReceipt_allOrders() {
        AccountTest.logIn();
        // Closing the payment screen without paying leaves the new order unpaid.
        submit(buyNow("1")).finish();
        String unpaid = newestOrder().getString("contractNO");
        OrderAvtivity orders = myOrders();

        ExpandableListView unpaidTab = tab(orders, PayFragment.class, R.id.tv_order_obligations);
        assertEquals(1, unpaidTab.getExpandableListAdapter().getGroupCount());
        View goods = row(unpaidTab, R.id.tv_intro, "大众朗逸原厂前大灯");
        click(goods.findViewById(R.id.tv_go_to_pay));
        // opened() returns the intent that started the payment screen; its orderId must be the
        // unpaid order's contractNO.
        Intent payment = opened(PlayMemoryActivity.class);
        assertEquals(unpaid, payment.getStringExtra("orderId"));
        // The cancel button sits in the same row, and after cancelling, the unpaid tab reloads
        // empty.
        click(goods.findViewById(R.id.tv_confirm_cancel));
        waitFor("the cancel", () -> "取消订单成功".equals(toast()));
        waitFor("the reload", () -> unpaidTab.getExpandableListAdapter().getGroupCount() == 0);

        ExpandableListView list = tab(orders, WaitSendFragment.class, R.id.tv_order_delivery);
        // The to-ship tab shows an order that already existed on the server, found by its status
        // text.
        assertEquals("订单号:C202511121020003", text(row(list, R.id.tv_myorder_type, "待发货"), R.id.tv_orderItem_billNo));

        list = tab(orders, WaitGetFragment.class, R.id.tv_order_receipt);
        // Passing a row from the unpaid tab as convertView checks that the to-receive adapter
        // hides the cancel button even on a reused view.
        View recycled = list.getExpandableListAdapter().getChildView(0, 0, true, goods, list);
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_confirm_cancel).getVisibility());
        click(row(list, R.id.tv_intro, "丰田凯美瑞发动机总成").findViewById(R.id.tv_confirm_receipt));
        waitFor("the receipt", () -> "确认收货成功".equals(toast()));
        // Confirming receipt moves order 2 to state 3 on the server.
        assertEquals(3, server.find("orders", "id", "2").getIntValue("state"));

        list = tab(orders, OverFragment.class, R.id.tv_order_over);
        // The done tab holds 2 orders and the all-orders screen 3; the cancelled order is not
        // expected in either count.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        click(orders, R.id.tv_order_all);
        AllOrderActivity all = next();
        list = loaded(((PullToRefreshExpandableListView) all.findViewById(R.id.lv_refresh)).getRefreshableView());
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void orderDetail_showsOrder_dialsStore_confirmsReceipt_paysUnpaid() {
        AccountTest.logIn();
        submit(buyNow("1")).finish();
        OrderAvtivity orders = myOrders();
        ExpandableListView list = tab(orders, PayFragment.class, R.id.tv_order_obligations);
        click(row(list, R.id.tv_intro, "大众朗逸原厂前大灯").findViewById(R.id.layout_child));
        OrderDetailActivity unpaid = next();
        detailOf(unpaid);
        // On an unpaid order the button reads as pay now, and it opens the payment screen with the
        // newest order's contractNO.
        assertEquals("立刻支付", text(unpaid, R.id.btn_buy));
        click(unpaid, R.id.btn_buy);
        Intent payment = opened(PlayMemoryActivity.class);
        assertEquals(newestOrder().getString("contractNO"), payment.getStringExtra("orderId"));

        list = tab(orders, WaitGetFragment.class, R.id.tv_order_receipt);
        click(row(list, R.id.tv_intro, "丰田凯美瑞发动机总成").findViewById(R.id.layout_child));
        OrderDetailActivity detail = next();
        ListView lines = detailOf(detail);
        assertEquals("确认收货", text(detail, R.id.btn_buy));
        assertEquals("张伟", text(detail, R.id.tv_user_name));
        assertEquals("津门拆车件商行", text(detail, R.id.tv_store_name));
        assertEquals("商家配送", text(detail, R.id.tv_distribution_way));
        // Only the end of the amount is checked, so any text shown before the figure is left
        // unchecked.
        assertTrue(text(detail, R.id.tv_pay_money).endsWith("6800.00"));
        // Used as an assertion: row() throws if no line of the detail shows this goods name.
        row(lines, R.id.tv_goods_name, "丰田凯美瑞发动机总成");

        click(detail, R.id.btn_constant);
        // The contact button dials the store's number and starts no chat.
        assertEquals("13800000012", dialed());
        click(detail, R.id.btn_buy);
        // Confirming receipt from the detail closes the screen and sets order 2 to state 3, as it
        // does from the tab.
        waitFor("the receipt", () -> "确认收货成功".equals(toast()) && detail.isFinishing());
        assertEquals(3, server.find("orders", "id", "2").getIntValue("state"));
    }
}
