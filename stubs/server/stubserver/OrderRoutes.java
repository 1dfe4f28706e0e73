/*
 * Replacement server (see StubServer): the cart (basket/list and basket/delById over GoodsRoutes' table "baskets"),
 * delivery addresses (deliverymsg/list, save, delByID over table "addresses": {id, userId, receiver, phone, addr,
 * isdefault}, one default address per user), orders (order/createOrder, myOrder, cancel, receive, detail over table
 * "orders") and pay/getPayMsg. Goods are GoodsRoutes' "fittings"; prices and totals come from their stored Price.
 * An order: {id, contractNO, userId, companyRowkey, companyName, state (0 unpaid, 1 to ship, 2 to receive,
 * 3 received, -1 cancelled), deliveryMode (1 delivered, 0 pick-up), totalAmount, totalQty, addrId, receiver, phone,
 * addr, createDate, goods: [{gid, name, price, qty, picpath}]}. Payment is a stand-in: the server hands out the
 * payment order, nothing ever pays it; orders in later states come from the data file.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class OrderRoutes {

    static void register(StubServer s) {
        s.route("basket/list", req -> basketList(s, req));
        s.route("basket/delById", req -> basketDelete(s, req));
        s.route("deliverymsg/list", req -> addressList(s, req));
        s.route("deliverymsg/save", req -> addressSave(s, req));
        s.route("deliverymsg/delByID", req -> addressDelete(s, req));
        s.route("order/createOrder", req -> createOrder(s, req));
        s.route("order/myOrder", req -> myOrders(s, req));
        s.route("order/cancel", req -> cancelOrder(s, req));
        s.route("order/receive", req -> receiveOrder(s, req));
        s.route("order/detail", req -> orderDetail(s, req));
        s.route("pay/getPayMsg", req -> payMessage(s, req));
    }

    /** The ids of a comma-separated list. */
    static Set<String> idList(String text) {
        Set<String> ids = new HashSet<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static int intOf(String text, int fallback) {
        try {
            return new BigDecimal(text.trim()).intValue();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static BigDecimal priceOf(JSONObject fitting) {
        try {
            return new BigDecimal(UserRoutes.text(fitting.getString("Price")).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String companyNameOf(StubServer s, JSONObject fitting) {
        return UserRoutes.text(GoodsRoutes.companyName(s, fitting));
    }

    // ---- cart ----

    private static Object basketList(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken(new JSONArray());
        }
        List<JSONObject> rows = s.filter("baskets", row -> user.getString("ID").equals(row.getString("userId")));
        StubServer.sortBy(rows, "ID", false);
        Map<String, JSONObject> stores = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            JSONObject fitting = s.find("fittings", "ID", row.getString("gid"));
            if (fitting == null) {
                continue;
            }
            String companyName = companyNameOf(s, fitting);
            String storeKey = UserRoutes.text(fitting.getString("RowkeyCompay")) + "|" + companyName;
            JSONObject store = stores.get(storeKey);
            if (store == null) {
                store = new JSONObject(new LinkedHashMap<>());
                store.put("companyName", companyName);
                store.put("list", new JSONArray());
                stores.put(storeKey, store);
            }
            JSONObject item = new JSONObject(new LinkedHashMap<>());
            item.put("ID", intOf(row.getString("ID"), 0));
            item.put("gid", fitting.getString("ID"));
            item.put("title", fitting.getString("Title"));
            item.put("quantity", intOf(UserRoutes.text(fitting.getString("quantity")), 0));
            item.put("qty", intOf(UserRoutes.text(row.getString("qty")), 1));
            item.put("price", priceOf(fitting).toPlainString());
            item.put("deliveryPlace", UserRoutes.text(fitting.getString("DeliveryPlace")));
            item.put("companyName", companyName);
            item.put("picPath", GoodsRoutes.firstPicture(fitting, "PicPaths"));
            item.put("picSmallFileName", "");
            store.getJSONArray("list").add(item);
        }
        if (stores.isEmpty()) {
            return StubServer.answer(2, "购物车空空如也", new JSONArray());
        }
        return StubServer.ok(new JSONArray(new ArrayList<>(stores.values())));
    }

    /** Sent without a token: removes the cart rows named by their ids. */
    private static Object basketDelete(StubServer s, StubServer.Req req) {
        Set<String> ids = idList(req.get("idValues"));
        JSONObject user = s.userOf(req.get("token"));
        int removed = s.remove("baskets", row -> ids.contains(row.getString("ID"))
                && (user == null || user.getString("ID").equals(row.getString("userId"))));
        if (removed == 0) {
            return StubServer.fail("删除失败");
        }
        return StubServer.ok(null, "删除成功");
    }

    // ---- addresses ----

    private static JSONObject addressAnswer(JSONObject row) {
        JSONObject address = new JSONObject(new LinkedHashMap<>());
        address.put("id", row.getString("id"));
        address.put("receiver", UserRoutes.text(row.getString("receiver")));
        address.put("phone", UserRoutes.text(row.getString("phone")));
        address.put("addr", UserRoutes.text(row.getString("addr")));
        address.put("isdefault", "1".equals(row.getString("isdefault")) ? "1" : "0");
        return address;
    }

    private static List<JSONObject> addressesOf(StubServer s, JSONObject user) {
        List<JSONObject> rows = s.filter("addresses", row -> user.getString("ID").equals(row.getString("userId")));
        StubServer.sortBy(rows, "id", false);
        return rows;
    }

    /** Keeps exactly one default address for a user who has any: the chosen one, else the first. */
    private static void keepOneDefault(StubServer s, JSONObject user, JSONObject chosen) {
        List<JSONObject> rows = addressesOf(s, user);
        if (chosen == null) {
            for (JSONObject row : rows) {
                if ("1".equals(row.getString("isdefault"))) {
                    chosen = row;
                    break;
                }
            }
        }
        if (chosen == null && !rows.isEmpty()) {
            chosen = rows.get(0);
        }
        for (JSONObject row : rows) {
            row.put("isdefault", row == chosen ? "1" : "0");
        }
    }

    private static Object addressList(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken(new JSONArray());
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : addressesOf(s, user)) {
            list.add(addressAnswer(row));
        }
        return StubServer.ok(list);
    }

    private static Object addressSave(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        String receiver = req.get("deliverymsg.Receiver").trim();
        String phone = req.get("deliverymsg.Phone").trim();
        String addr = req.get("deliverymsg.addr").trim();
        if (receiver.isEmpty()) {
            return StubServer.fail("请输入收货人");
        }
        if (phone.isEmpty()) {
            return StubServer.fail("请输入联系电话");
        }
        if (addr.isEmpty()) {
            return StubServer.fail("请输入收货地址");
        }
        String id = req.get("deliverymsg.id").trim();
        JSONObject row;
        if (id.isEmpty()) {
            row = new JSONObject(new LinkedHashMap<>());
            row.put("id", s.nextId());
            row.put("userId", user.getString("ID"));
            row.put("isdefault", "0");
            s.table("addresses").add(row);
        } else {
            row = s.find("addresses", "id", id);
            if (row == null || !user.getString("ID").equals(row.getString("userId"))) {
                return StubServer.fail("该收货地址不存在");
            }
        }
        row.put("receiver", receiver);
        row.put("phone", phone);
        row.put("addr", addr);
        keepOneDefault(s, user, "1".equals(req.get("deliverymsg.isDefault").trim()) ? row : null);
        return StubServer.ok(null, "保存成功");
    }

    private static Object addressDelete(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        Set<String> ids = idList(req.get("idValues"));
        ids.addAll(idList(req.get("deliverymsg.id")));
        int removed = s.remove("addresses", row -> ids.contains(row.getString("id"))
                && user.getString("ID").equals(row.getString("userId")));
        if (removed == 0) {
            return StubServer.fail("删除失败");
        }
        keepOneDefault(s, user, null);
        return StubServer.ok(null, "删除成功");
    }

    // ---- orders ----

    private static String contractNumber(String id) {
        return "C" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }

    private static Object createOrder(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        JSONObject address = s.find("addresses", "id", req.get("addr"));
        if (address == null || !user.getString("ID").equals(address.getString("userId"))) {
            return StubServer.fail("请选择收货信息");
        }
        JSONArray goods = null;
        if (req.json != null && req.json.get("goods") instanceof JSONArray) {
            goods = req.json.getJSONArray("goods");
        } else if (req.get("goods").trim().startsWith("[")) {
            goods = JSONArray.parseArray(req.get("goods"));
        }
        if (goods == null || goods.isEmpty()) {
            return StubServer.fail("请选择商品");
        }
        List<JSONObject> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int totalQty = 0;
        String companyRowkey = null;
        String companyName = null;
        Set<String> gids = new HashSet<>();
        for (int i = 0; i < goods.size(); i++) {
            JSONObject line = goods.getJSONObject(i);
            JSONObject fitting = s.find("fittings", "ID", GoodsRoutes.field(line, "gid"));
            if (fitting == null) {
                return StubServer.fail("商品不存在");
            }
            int qty = intOf(GoodsRoutes.field(line, "qty"), 0);
            if (qty <= 0) {
                return StubServer.fail("商品数量不正确");
            }
            if (qty > intOf(UserRoutes.text(fitting.getString("quantity")), 0)) {
                return StubServer.fail("库存不足：" + fitting.getString("Title"));
            }
            String rowkey = UserRoutes.text(fitting.getString("RowkeyCompay"));
            if (companyRowkey == null) {
                companyRowkey = rowkey;
                companyName = companyNameOf(s, fitting);
            } else if (!companyRowkey.equals(rowkey)) {
                return StubServer.fail("一个订单只能包含同一商家的商品");
            }
            BigDecimal price = priceOf(fitting);
            total = total.add(price.multiply(BigDecimal.valueOf(qty)));
            totalQty += qty;
            gids.add(fitting.getString("ID"));
            JSONObject detail = new JSONObject(new LinkedHashMap<>());
            detail.put("gid", fitting.getString("ID"));
            detail.put("name", fitting.getString("Title"));
            detail.put("price", price.toPlainString());
            detail.put("qty", qty);
            detail.put("picpath", GoodsRoutes.firstPicture(fitting, "PicPaths"));
            lines.add(detail);
        }
        JSONObject main = GoodsRoutes.part(req, "main");
        String id = s.nextId();
        JSONObject order = new JSONObject(new LinkedHashMap<>());
        order.put("id", id);
        order.put("contractNO", contractNumber(id));
        order.put("userId", user.getString("ID"));
        order.put("companyRowkey", companyRowkey);
        order.put("companyName", companyName);
        order.put("state", 0);
        order.put("deliveryMode", "0".equals(GoodsRoutes.field(main, "DeliveryMode").trim()) ? 0 : 1);
        order.put("totalAmount", total.toPlainString());
        order.put("totalQty", totalQty);
        order.put("addrId", address.getString("id"));
        order.put("receiver", address.getString("receiver"));
        order.put("phone", address.getString("phone"));
        order.put("addr", address.getString("addr"));
        order.put("createDate", UserRoutes.now());
        order.put("goods", new JSONArray(new ArrayList<>(lines)));
        s.table("orders").add(order);
        // what was ordered leaves the cart
        s.remove("baskets", row -> user.getString("ID").equals(row.getString("userId")) && gids.contains(row.getString("gid")));
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("amount", order.getString("totalAmount"));
        data.put("billno", order.getString("contractNO"));
        data.put("id", id);
        return StubServer.ok(data, "下单成功");
    }

    private static Object myOrders(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken(new JSONArray());
        }
        String state = req.get("State").trim();
        List<JSONObject> rows = s.filter("orders", row -> user.getString("ID").equals(row.getString("userId"))
                && row.getIntValue("state") >= 0 && (state.isEmpty() || state.equals(row.getString("state"))));
        StubServer.sortBy(rows, "id", true);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : StubServer.page(rows, req)) {
            JSONObject order = new JSONObject(new LinkedHashMap<>());
            order.put("id", intOf(row.getString("id"), 0));
            order.put("contractNO", UserRoutes.text(row.getString("contractNO")));
            order.put("companyName", UserRoutes.text(row.getString("companyName")));
            order.put("state", row.getIntValue("state"));
            order.put("totalQty", row.getIntValue("totalQty"));
            order.put("totalAmount", row.getString("totalAmount"));
            JSONArray details = new JSONArray();
            JSONArray goods = row.getJSONArray("goods");
            for (int i = 0; goods != null && i < goods.size(); i++) {
                JSONObject line = goods.getJSONObject(i);
                JSONObject detail = new JSONObject(new LinkedHashMap<>());
                detail.put("name", UserRoutes.text(line.getString("name")));
                detail.put("price", line.getString("price"));
                detail.put("qty", line.getIntValue("qty"));
                detail.put("picpath", UserRoutes.text(line.getString("picpath")));
                details.add(detail);
            }
            order.put("tetails", details);
            list.add(order);
        }
        return StubServer.ok(list);
    }

    /** The caller's order named by a field, or null. */
    private static JSONObject orderOf(StubServer s, JSONObject user, String field, String value) {
        JSONObject order = value.isEmpty() ? null : s.find("orders", field, value);
        return order != null && user.getString("ID").equals(order.getString("userId")) ? order : null;
    }

    private static Object cancelOrder(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        Set<String> ids = idList(req.get("ids"));
        List<JSONObject> orders = new ArrayList<>();
        for (String id : ids) {
            JSONObject order = orderOf(s, user, "id", id);
            if (order == null || order.getIntValue("state") != 0) {
                return StubServer.fail("取消订单失败");
            }
            orders.add(order);
        }
        if (orders.isEmpty()) {
            return StubServer.fail("取消订单失败");
        }
        for (JSONObject order : orders) {
            order.put("state", -1);
        }
        return StubServer.ok(null, "取消订单成功");
    }

    private static Object receiveOrder(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        JSONObject order = orderOf(s, user, "contractNO", req.get("billno").trim());
        if (order == null) {
            return StubServer.fail("订单不存在");
        }
        if (order.getIntValue("state") != 2) {
            return StubServer.fail("该订单不能确认收货");
        }
        order.put("state", 3);
        return StubServer.ok(null, "确认收货成功");
    }

    /** Sent without a token (a GET with the order id). */
    private static Object orderDetail(StubServer s, StubServer.Req req) {
        JSONObject row = s.find("orders", "id", req.get("id").trim());
        if (row == null || row.getIntValue("state") < 0) {
            return StubServer.fail("订单不存在");
        }
        JSONObject order = new JSONObject(new LinkedHashMap<>());
        order.put("contractNO", UserRoutes.text(row.getString("contractNO")));
        order.put("totalAmount", row.getString("totalAmount"));
        order.put("deliveryMode", row.getIntValue("deliveryMode"));
        order.put("state", row.getIntValue("state"));
        JSONObject delivery = new JSONObject(new LinkedHashMap<>());
        delivery.put("receiver", UserRoutes.text(row.getString("receiver")));
        delivery.put("phone", UserRoutes.text(row.getString("phone")));
        delivery.put("addr", UserRoutes.text(row.getString("addr")));
        JSONObject stored = GoodsRoutes.companyOf(s, row.getString("companyRowkey"));
        JSONObject company = new JSONObject(new LinkedHashMap<>());
        company.put("companyname", stored != null ? UserRoutes.text(stored.getString("companyName")) : UserRoutes.text(row.getString("companyName")));
        company.put("tel", stored != null ? UserRoutes.text(stored.getString("contactWay")) : "");
        JSONArray details = new JSONArray();
        JSONArray goods = row.getJSONArray("goods");
        for (int i = 0; goods != null && i < goods.size(); i++) {
            JSONObject line = goods.getJSONObject(i);
            JSONObject detail = new JSONObject(new LinkedHashMap<>());
            detail.put("title", UserRoutes.text(line.getString("name")));
            detail.put("picpath", UserRoutes.text(line.getString("picpath")));
            detail.put("price", line.getString("price"));
            detail.put("qty", line.getIntValue("qty"));
            details.add(detail);
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("order", order);
        data.put("delivery", delivery);
        data.put("company", company);
        data.put("detail", details);
        JSONObject answer = StubServer.ok(data);
        answer.put("status", "1");
        return answer;
    }

    // ---- payment ----

    private static JSONObject payFail(String message) {
        return StubServer.answer(0, message, "");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payment order for an unpaid order: an Alipay order string (type 1) or WeChat's prepay fields (type 2). */
    private static Object payMessage(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken("");
        }
        JSONObject order = orderOf(s, user, "contractNO", req.get("billno").trim());
        if (order == null || order.getIntValue("state") < 0) {
            return payFail("订单不存在");
        }
        if (order.getIntValue("state") != 0) {
            return payFail("该订单已支付");
        }
        String type = req.get("type").trim();
        String subject = "金属回收订单" + order.getString("contractNO");
        if ("1".equals(type)) {
            // Alipay's mobile SDK takes order strings in this quoted key="value" form that also
            // carry partner, seller_id, service and notify_url and end with sign and sign_type;
            // this string has none of those fields and is never signed.
            String payInfo = "out_trade_no=\"" + order.getString("contractNO") + "\"&subject=\"" + subject
                    + "\"&body=\"" + UserRoutes.text(order.getString("companyName")) + "\"&total_fee=\""
                    + order.getString("totalAmount") + "\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
            return StubServer.ok(payInfo);
        }
        if ("2".equals(type)) {
            JSONObject data = new JSONObject(new LinkedHashMap<>());
            data.put("appid", UserRoutes.text(s.settings.getString("wxAppId")));
            data.put("mch_id", UserRoutes.text(s.settings.getString("wxMchId")));
            data.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            // WeChat Pay issues a real prepay_id through its unified-order call; here the id is
            // only "wx" followed by the contract number, and no request is made to WeChat.
            data.put("prepay_id", "wx" + order.getString("contractNO"));
            data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay's app signature is the upper-case hex MD5 of these fields in this sorted
            // order followed by "&key=" and the merchant's API key; this digest adds no key, so it
            // matches that rule only in field order and letter case.
            data.put("sign2", md5("appid=" + data.getString("appid") + "&noncestr=" + data.getString("nonce_str")
                    + "&package=Sign=WXPay&partnerid=" + data.getString("mch_id") + "&prepayid="
                    + data.getString("prepay_id") + "&timestamp=" + data.getString("timeStamp")));
            return StubServer.ok(data);
        }
        return payFail("请选择支付方式");
    }
}
