/*
 * Drives the parts supermarket, its goods detail screen, the purchase-request list and publish
 * form, and the member page through the app's own activities, and checks what they show against
 * rows in the test server's tables. Each test clicks the way a user would, takes the activity that
 * opened with next(), and waits on asynchronous answers before asserting. The private helpers read
 * list titles past the header rows, open the sort popup, and catch a click's toast by comparing
 * toast counts. Some tests edit server rows first, such as added copies of a fitting or a second
 * picture, so the screens load that data.
 */
package com.lantalor.metalsrecycling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantalor.metalsrecycling.api.model.AddBuyGoods;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.api.model.PartsShopListItem;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetailsModel;
import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.accessories.AccessListAcivity;
import com.lantalor.metalsrecycling.ui.accessories.AddAccessoriesActivity;
import com.lantalor.metalsrecycling.ui.goodsList.GoodsDetaiActivity;
import com.lantalor.metalsrecycling.ui.member.MemberActivity;
import com.lantalor.metalsrecycling.ui.order.CheckActivity;
import com.lantalor.metalsrecycling.ui.order.ShopCarAvtivity;
import com.lantalor.metalsrecycling.ui.scrap.SelectBrandActivity;
import com.lantalor.metalsrecycling.ui.setting.FirstActivity;
import com.lantalor.metalsrecycling.ui.setting.LoginActivity;
import com.lantalor.metalsrecycling.ui.supermarket.AccessGoodsDetailActivity;
import com.lantalor.metalsrecycling.ui.supermarket.AccessSuperMarketActivity;
import com.lantalor.metalsrecycling.ui.supermarket.SelectIconImageActivity;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Parts supermarket, goods detail, purchase requests (list and publish), the member page. */
public class SupermarketTest extends AppTest {

    /** The titles the list shows, in order (the list's first row is the pull header). */
    private static List<String> titles(Activity activity) {
        List<String> out = new ArrayList<>();
        ListView list = refresh(activity).getRefreshableView();
        // With header rows, the adapter's count includes them, so starting at the header count
        // reads only data rows; for one header and 3 goods the count is 4 and i runs 1 to 3.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // A row that is not a PartsShopListItem is cast to AddBuyGoods, so this suits only the
            // supermarket list and the purchase list.
            out.add(item instanceof PartsShopListItem ? ((PartsShopListItem) item).getTitle() : ((AddBuyGoods) item).getTitle());
        }
        return out;
    }

    private static void waitForRows(Activity activity, int count) {
        // The condition rebuilds the title list on each check, so it holds only when the row count
        // is exactly count; waitForRows(list, 0) waits for an empty list.
        waitFor(count + " rows", () -> titles(activity).size() == count);
    }

    /** Picks an entry of the sort popup that the sort button opened. */
    private static void sortBy(Activity activity, int entry) {
        click(activity, R.id.tv_sort_white);
        // The sort entries live in the popup's own content view, not in the activity layout, so
        // they are looked up in the popup shown last, the one the click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(entry));
    }

    /** Clicks and waits for the toast that the answer brings; returns its text. */
    private static String clickForToast(Activity activity, int id) {
        // The count is taken before the click so that a toast shown earlier cannot satisfy the
        // wait.
        int before = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor("a toast", () -> ShadowToast.shownToastCount() > before);
        return toast();
    }

    private static AccessSuperMarketActivity openSupermarket() {
        UIActivity home = StartTest.startToHome();
        click(home, R.id.layout_parts);
        return next();
    }

    private static AccessGoodsDetailActivity openGoods(String title) {
        AccessSuperMarketActivity market = openSupermarket();
        waitFor("goods", () -> titles(market).contains(title));
        openRow(market, titles(market).indexOf(title));
        AccessGoodsDetailActivity detail = next();
        // Waiting for the name to match makes the later asserts read loaded goods, not the
        // layout's initial text.
        waitFor("detail", () -> text(detail, R.id.tv_name).equals(title));
        return detail;
    }

    @Test
    public void supermarketPagesTenAtATime_pullUpAppends_pullDownReloads() {
        for (int i = 0; i < 9; i++) {
            // Serializing and parsing again gives a separate copy of fitting 1, so the edits below
            // leave the original row as it was.
            JSONObject goods = JSONObject.parseObject(JSONObject.toJSONString(server.find("fittings", "ID", "1")));
            goods.put("ID", String.valueOf(10 + i));
            goods.put("RowKey", "fit" + (10 + i));
            goods.put("Title", "二手轮毂" + i);
            // Nine copies (IDs 10 to 18, titles 二手轮毂0 to 二手轮毂8) plus the three seeded fittings
            // make 12 rows: a first page of 10 and 2 more on pull-up.
            server.table("fittings").add(goods);
        }
        AccessSuperMarketActivity market = openSupermarket();
        waitForRows(market, 10);
        // The copy added last, 二手轮毂8, heads the first page.
        assertEquals("二手轮毂8", titles(market).get(0));
        assertEquals(View.GONE, market.findViewById(R.id.layout_reload).getVisibility());

        refresh(market).pullUpToRefresh();
        waitForRows(market, 12);
        // The 12th row, index 11, is a seeded fitting, which shows the pull-up appended to the
        // first page rather than replacing it.
        assertEquals("大众朗逸原厂前大灯", titles(market).get(11));

        refresh(market).pullDownToRefresh();
        // A pull down replaces the 12 rows with the first page of 10 again.
        waitForRows(market, 10);
    }

    @Test
    public void supermarketSearchesByKeywordAndSortsByDateOrPrice_aSearchMayFindNothing() {
        AccessSuperMarketActivity market = openSupermarket();
        waitForRows(market, 3);
        // Price sort puts 大众朗逸原厂前大灯 first and time sort puts 本田雅阁整车出售 first, so each sort visibly
        // reorders the same three rows.
        sortBy(market, R.id.tv_goods_price);
        waitFor("cheapest first", () -> titles(market).get(0).equals("大众朗逸原厂前大灯"));
        sortBy(market, R.id.tv_goods_time);
        waitFor("newest first", () -> titles(market).get(0).equals("本田雅阁整车出售"));

        type(market, R.id.filter_edit, "发动机");
        click(market, R.id.tv_screen_white);
        waitForRows(market, 1);
        assertEquals("丰田凯美瑞发动机总成", titles(market).get(0));

        type(market, R.id.filter_edit, "变速箱");
        click(market, R.id.tv_screen_white);
        // A keyword that matches no goods leaves the list empty.
        waitForRows(market, 0);
    }

    @Test
    public void goodsDetailShowsTheGoodsAndPreviewsItsPicture() {
        AccessGoodsDetailActivity detail = openGoods("丰田凯美瑞发动机总成");
        assertEquals("6800", text(detail, R.id.tv_price));
        assertEquals("2", text(detail, R.id.tv_qty));
        assertEquals("天津市东丽区", text(detail, R.id.tv_detail_source_goods));
        assertEquals("津门拆车件商行", text(detail, R.id.test_company_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_footer).getVisibility());

        ViewPager pager = (ViewPager) detail.findViewById(R.id.detail_vapager);
        waitFor("the picture", () -> pager.getChildCount() == 1);
        click(pager.getChildAt(0));
        SelectIconImageActivity preview = next();
        // The preview labels its page as position over total, 1/1 for the single picture.
        assertEquals("1/1", text(preview, R.id.tv_pager));

        // With two pictures, once the second is shown, the pages on both sides of it hold a picture too.
        server.find("fittings", "ID", "3").put("PicPaths", JSONArray.parseArray("['upload/fitting3.jpg','upload/fitting1.jpg']"));
        // The detail is started directly with the id extra after the row was edited, so it loads
        // both pictures.
        AccessGoodsDetailActivity twoPictures = start(new Intent(RuntimeEnvironment.getApplication(), AccessGoodsDetailActivity.class).putExtra("id", "3"));
        ViewPager pages = (ViewPager) twoPictures.findViewById(R.id.detail_vapager);
        waitFor("the pictures", () -> pages.getChildCount() == 2);
        pages.setCurrentItem(1);
        idle();
        // Three children after moving to the second of two pictures.
        assertEquals(3, pages.getChildCount());
    }

    @Test
    public void goodsDetailCollectsGoodsAndCompany_andDialsTheSeller() {
        AccountTest.logIn();
        AccessGoodsDetailActivity detail = openGoods("大众朗逸原厂前大灯");

        assertEquals("收藏成功", clickForToast(detail, R.id.layout_collection));
        assertEquals("收藏成功", clickForToast(detail, R.id.tv_business_collection));
        assertEquals("com1", server.find("collections", "model", "1").getString("reference"));
        // One goods and one company collection were added; this click removes the company one,
        // leaving only the goods row with reference fit1.
        assertEquals("取消收藏", clickForToast(detail, R.id.image_business_collection));
        assertEquals(1, server.snapshot("collections").size());
        assertEquals("fit1", server.snapshot("collections").get(0).getString("reference"));

        click(detail, R.id.layout_contact_service);
        assertEquals("13800000011", dialed());
    }

    @Test
    public void goodsDetailAddsToCart_buysNow_opensTheCart() {
        AccountTest.logIn();
        AccessGoodsDetailActivity detail = openGoods("大众朗逸原厂前大灯");

        assertEquals(detail.getString(R.string.add_shop_car_success), clickForToast(detail, R.id.btn_constant));
        // The basket row's gid is the fitting's ID, 1 for 大众朗逸原厂前大灯.
        assertEquals("1", server.snapshot("baskets").get(0).getString("gid"));

        click(detail, R.id.btn_buy);
        Intent checkout = opened(CheckActivity.class);
        // Buy now sends the checkout a list of GoodsDetailsModel under the extra
        // "GoodsDetailsModel"; the goods bought has its row key and a quantity of 1.
        GoodsDetailsModel bought = ((List<GoodsDetailsModel>) checkout.getSerializableExtra("GoodsDetailsModel")).get(0);
        assertEquals("fit1", bought.getRowKey());
        assertEquals("1", bought.getSelectQty());

        click(detail, R.id.img_shopCar);
        opened(ShopCarAvtivity.class);
    }

    @Test
    public void purchaseListSearchesAndSorts_aRowOpensItsDetail() {
        UIActivity home = StartTest.startToHome();
        click(home, R.id.tv_more_access);
        AccessListAcivity list = next();
        waitForRows(list, 3);
        sortBy(list, R.id.tv_goods_price);
        waitFor("cheapest first", () -> titles(list).get(0).equals("收购废钢"));
        sortBy(list, R.id.tv_goods_time);
        // On the purchase list the time sort orders by valid date, so 收购废铝 comes first.
        waitFor("latest valid date first", () -> titles(list).get(0).equals("收购废铝"));

        type(list, R.id.filter_edit, "铜");
        click(list, R.id.tv_screen_white);
        waitForRows(list, 1);
        openRow(list, 0);
        GoodsDetaiActivity detail = next();
        waitFor("purchase detail", () -> text(detail, R.id.txt_title_name).equals("收购废铜"));

        type(list, R.id.filter_edit, "废铁");
        click(list, R.id.tv_screen_white);
        // A search that finds nothing shows the 暂无数据 toast and empties the list.
        waitFor("nothing found", () -> "暂无数据".equals(toast()));
        assertEquals(0, titles(list).size());
    }

    private static void pickBrand(AddAccessoriesActivity add, String name) {
        click(add, R.id.image_scap_car_brand);
        // The brand screen is only checked to open; the pick is handed back directly with request
        // and result code 13 and the brand under "brandModel".
        opened(SelectBrandActivity.class);
        BrandModel brand = new BrandModel();
        brand.setBrandName(name);
        shadowOf(add).callOnActivityResult(13, 13, new Intent().putExtra("brandModel", brand));
    }

    @Test
    public void publishRefusesUntilLoggedInAndEveryFieldIsGiven() {
        AccessSuperMarketActivity market = openSupermarket();
        click(market, R.id.tv_add);
        AddAccessoriesActivity add = next();
        click(add, R.id.btn_accessories_commit);
        opened(LoginActivity.class);

        AccountTest.logIn();
        String[] refusals = {"请输入标题", "请选择品牌", "请输入数量", "请输入预估价格", "请输入交货地址", "请填写文字描述", "请上传三张图片"};
        int[] fields = {R.id.et_accessories_title, 0, R.id.et_accessories_number, R.id.et_accessories_price,
                R.id.et_accessories_delivery_address, R.id.et_remark};
        // Each commit refuses with the next message in order, then the loop fills that field: i is
        // 1 for the brand, i from 0 to 5 types into fields[i], and at i equal to 6 the pictures
        // refusal has nothing to fill.
        for (int i = 0; i < refusals.length; i++) {
            click(add, R.id.btn_accessories_commit);
            assertEquals(refusals[i], toast());
            if (i == 1) {
                pickBrand(add, "宝马");
            } else if (i < fields.length) {
                type(add, fields[i], "1");
            }
        }
        cameraPhoto(add, R.id.iv_icon_one);
        cameraPhoto(add, R.id.iv_icon_two);
        click(add, R.id.btn_accessories_commit);
        // Two pictures are still refused; all three are needed.
        assertEquals("请上传三张图片", toast());
        cameraPhoto(add, R.id.iv_icon_three);
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) add.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // With both wifi and mobile info set to null the form reports no usable network and stores
        // nothing.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        click(add, R.id.btn_accessories_commit);
        assertEquals("无可用网络", toast());
        assertNull(server.find("purchases", "brand", "宝马"));
    }

    @Test
    public void publishedPurchaseShowsOnThePurchaseListAndTheHomeFeed() {
        AccountTest.logIn();
        UIActivity home = StartTest.startToHome();
        click(home, R.id.tv_more_access);
        AccessListAcivity list = next();
        waitForRows(list, 3);
        click(list, R.id.tv_add);
        AddAccessoriesActivity add = next();
        type(add, R.id.et_accessories_title, "收购旧电瓶");
        pickBrand(add, "骆驼");
        type(add, R.id.et_accessories_number, "20");
        type(add, R.id.et_accessories_price, "300");
        type(add, R.id.et_accessories_delivery_address, "北京市海淀区");
        type(add, R.id.et_remark, "长期收购");
        cameraPhoto(add, R.id.iv_icon_one);
        cameraPhoto(add, R.id.iv_icon_two);
        cameraPhoto(add, R.id.iv_icon_three);
        click(add, R.id.btn_accessories_commit);
        // The form finishes only after a successful publish, so waiting for isFinishing marks the
        // server's answer.
        waitFor("published", add::isFinishing);
        assertEquals("发布成功", toast());
        JSONObject stored = server.find("purchases", "title", "收购旧电瓶");
        assertEquals("骆驼", stored.getString("brand"));
        assertEquals(3, stored.getJSONArray("pics").size());

        handBack(list, add);
        // Once the form's result is handed back, the list reloads with 4 rows and the new request
        // on top.
        waitForRows(list, 4);
        assertEquals("收购旧电瓶", titles(list).get(0));

        start(FirstActivity.class);
        next();
        // 1600 ms pass after FirstActivity opens, and then the next activity is the home screen,
        // whose feed is read below.
        later(1600);
        UIActivity again = next();
        ListView feed = (ListView) again.findViewById(R.id.listView);
        // The first data row of the home feed must be the purchase just published.
        waitFor("home feed", () -> feed.getItemAtPosition(feed.getHeaderViewsCount()) instanceof AddBuyGoods
                && "收购旧电瓶".equals(((AddBuyGoods) feed.getItemAtPosition(feed.getHeaderViewsCount())).getTitle()));
    }

    @Test
    public void memberPageOpensThroughItsLauncher() {
        UIActivity home = StartTest.startToHome();
        ActivityNavigator.openMember(home);
        MemberActivity member = next();
        GridView grid = (GridView) member.findViewById(R.id.lv_usercontrol);
        waitFor("member items", () -> grid.getCount() == 2);
        assertEquals(member.getString(R.string.member_manage), text(member, R.id.tv_header));
        // getView with a null convertView builds a new row view, whose label is read to check the
        // first member item.
        TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_show);
        assertEquals("会员积分", first.getText().toString());
    }
}
