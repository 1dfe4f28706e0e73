/*
 * Replacement server (see StubServer): the parts supermarket (FittingInfo/Apply_List, FittingInfo/Apply_Detail over
 * table "fittings"), basket/save (table "baskets"), purchase/save (table "purchases", read by HomeRoutes) and the
 * collections (collection/save, del, list, delById over table "collections"; model 0 goods, 1 companies, 2 factories).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class GoodsRoutes {

    /**
     * Each path is bound to a lambda that carries this server into a static handler, so the
     * handlers keep no state of their own and every row they read or write lives in the server's
     * tables.
     */
    static void register(StubServer s) {
        s.route("FittingInfo/Apply_List", req -> applyList(s, req));
        s.route("FittingInfo/Apply_Detail", req -> applyDetail(s, req));
        s.route("basket/save", req -> basketSave(s, req));
        s.route("purchase/save", req -> purchaseSave(s, req));
        s.route("collection/save", req -> collectionSave(s, req));
        s.route("collection/del", req -> collectionDel(s, req));
        s.route("collection/list", req -> collectionList(s, req));
        s.route("collection/delById", req -> collectionDelById(s, req));
    }

    // ---- shared helpers (also used by UserRoutes and ScrapRoutes) ----

    /** A field of a JSON object, its key matched without regard to case, "" when absent. */
    static String field(JSONObject o, String key) {
        // A null object gives "" rather than null, so callers can call trim() or isEmpty() on the
        // result without a null check.
        if (o == null) {
            return "";
        }
        // The exact key is tried first, and the case-blind scan runs only when that lookup gives
        // null (key absent or mapped to null). The scan takes the first matching entry in the
        // object's iteration order, so "title" finds a stored "Title".
        Object value = o.get(key);
        if (value == null) {
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) {
                    value = e.getValue();
                    break;
                }
            }
        }
        // String.valueOf turns numbers and nested values into text: a JSON number 3 comes back as
        // "3".
        return value == null ? "" : String.valueOf(value);
    }

    /** A number sent as 3000.0 kept as 3000; any other text as it came. */
    static String plainNumber(String value) {
        // Trimmed text is parsed as a decimal and its trailing zeros are dropped: " 3000.0 " gives
        // "3000" and "1.50" gives "1.5". Text that is not a number, such as "abc", is returned as
        // it came, untrimmed. A null value is not accepted.
        try {
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** A JSON object part of the request ("main"): from a JSON body, or a parameter holding JSON text. */
    static JSONObject part(StubServer.Req req, String name) {
        // Three sources are tried in order: a nested object in a JSON body, then a parameter whose
        // trimmed text starts with "{", then all flat request parameters. The last case lets plain
        // form fields such as title=... still reach field().
        if (req.json != null && req.json.get(name) instanceof JSONObject) {
            return req.json.getJSONObject(name);
        }
        String text = req.get(name).trim();
        if (text.startsWith("{")) {
            return JSON.parseObject(text);
        }
        // Copying every parameter means field(main, "title") finds a top-level "title" parameter
        // when no "main" object was sent.
        JSONObject fromParams = new JSONObject(new LinkedHashMap<>());
        fromParams.putAll(req.params);
        return fromParams;
    }

    /** The user named by the main part's token, else by the request's token. */
    static JSONObject userOf(StubServer s, StubServer.Req req, JSONObject main) {
        // A token inside the main part wins; when it is absent, field() gives "" and the request's
        // own token parameter is used instead.
        String token = field(main, "token");
        return s.userOf(token.isEmpty() ? req.get("token") : token);
    }

    /** Stores the uploaded pictures ([{str, order, isDefault}]) in their order; returns their paths. */
    static List<String> savePictures(StubServer s, StubServer.Req req) {
        // pics comes from an array in a JSON body or from a "pics" parameter holding array text.
        // Otherwise it stays null, the loop below runs zero times and an empty list is returned.
        JSONArray pics = null;
        if (req.json != null && req.json.get("pics") instanceof JSONArray) {
            pics = req.json.getJSONArray("pics");
        } else if (req.get("pics").trim().startsWith("[")) {
            pics = JSON.parseArray(req.get("pics"));
        }
        List<JSONObject> ordered = new ArrayList<>();
        // Elements that are not objects are skipped without an error.
        for (int i = 0; pics != null && i < pics.size(); i++) {
            if (pics.get(i) instanceof JSONObject) {
                ordered.add(pics.getJSONObject(i));
            }
        }
        // Pictures are sorted by ascending order. A missing or non-integer order counts as
        // Integer.MAX_VALUE through number(), so those pictures go last, and List.sort is stable,
        // so ties keep their upload order. Example: orders "2", "", "1" are stored as 1, 2, then
        // the blank one.
        ordered.sort((a, b) -> Integer.compare(number(field(a, "order")), number(field(b, "order"))));
        List<String> paths = new ArrayList<>();
        for (JSONObject pic : ordered) {
            // A null path from saveImage is dropped, so the returned list can be shorter than the
            // uploaded one. purchaseSave treats an IllegalArgumentException thrown while saving as
            // an unreadable picture.
            String path = s.saveImage(field(pic, "str"));
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /**
     * Parses an integer order value; text that is empty or not an integer (including "1.0") gives
     * Integer.MAX_VALUE, which sorts it after every real order.
     */
    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * A null or empty rowkey returns null without a lookup; otherwise the company row whose
     * "rowkey" column equals it is returned, or null if there is none.
     */
    static JSONObject companyOf(StubServer s, String rowkey) {
        return rowkey == null || rowkey.isEmpty() ? null : s.find("companies", "rowkey", rowkey);
    }

    /** Whether the user has collected the item (model 0/2 by its key; model 1 by the company it resolves to). */
    static boolean collected(StubServer s, JSONObject user, String model, String key) {
        // With no user (missing or unknown token) or no key, nothing counts as collected, so
        // detail pages show "0".
        if (user == null || key == null || key.isEmpty()) {
            return false;
        }
        // A row matches only for the same user ID and the same model string, with the key equal to
        // either target or reference. collectionSave writes both the same, so either column
        // serves.
        for (JSONObject row : s.snapshot("collections")) {
            if (user.getString("ID").equals(row.getString("userId")) && model.equals(row.getString("model"))
                    && (key.equals(row.getString("target")) || key.equals(row.getString("reference")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first stored picture path, or "" when the list is missing or empty.
     */
    static String firstPicture(JSONObject row, String listKey) {
        JSONArray paths = row.getJSONArray(listKey);
        return paths == null || paths.isEmpty() ? "" : paths.getString(0);
    }

    // ---- goods for sale ----

    static String companyName(StubServer s, JSONObject fitting) {
        // A company row found through RowkeyCompay supplies the name; otherwise the fitting's own
        // CompanyName is used, passed through UserRoutes.text.
        JSONObject company = companyOf(s, fitting.getString("RowkeyCompay"));
        return company != null ? company.getString("companyName") : UserRoutes.text(fitting.getString("CompanyName"));
    }

    private static Object applyList(StubServer s, StubServer.Req req) {
        String token = req.get("token");
        JSONObject owner = s.userOf(token);
        // With no token, the public list is shown. A token that is given but unknown is rejected
        // with an empty array instead of falling back to the public list.
        if (!token.isEmpty() && owner == null) {
            return UserRoutes.badToken(new JSONArray());
        }
        String keyword = req.get("Title").trim();
        // The keyword is a case-sensitive substring test on Title. A known owner sees only their
        // own rows, whatever their retrieveState; an anonymous caller sees only rows whose
        // retrieveState is "0".
        List<JSONObject> rows = s.filter("fittings", row ->
                (keyword.isEmpty() || UserRoutes.text(row.getString("Title")).contains(keyword))
                        && (owner == null ? "0".equals(row.getString("retrieveState"))
                        : owner.getString("ID").equals(row.getString("ownerId"))));
        String order = req.get("orderKey");
        // orderKey is matched without regard to case. Any other or missing value sorts by ID, and
        // the boolean passed decides the direction inside StubServer.sortBy.
        if ("CreateDate".equalsIgnoreCase(order)) {
            StubServer.sortBy(rows, "CreateDate", true);
        } else if ("Price".equalsIgnoreCase(order)) {
            StubServer.sortBy(rows, "Price", false);
        } else {
            StubServer.sortBy(rows, "ID", true);
        }
        List<JSONObject> items = new ArrayList<>();
        // Paging is applied after filtering and sorting, so each page is a slice of the already
        // ordered list.
        for (JSONObject row : StubServer.page(rows, req)) {
            JSONObject item = new JSONObject(new LinkedHashMap<>());
            item.put("ID", row.getString("ID"));
            item.put("Title", row.getString("Title"));
            item.put("Price", row.getString("Price"));
            item.put("PicPath", firstPicture(row, "PicPaths"));
            // A missing or empty Type is reported as "0".
            item.put("Type", UserRoutes.text(row.getString("Type")).isEmpty() ? "0" : row.getString("Type"));
            item.put("CompanyName", companyName(s, row));
            item.put("DeliveryPlace", row.getString("DeliveryPlace"));
            item.put("quantity", row.getString("quantity"));
            item.put("CreateDate", row.getString("CreateDate"));
            item.put("UserName", UserRoutes.text(row.getString("UserName")));
            item.put("retrieveState", row.getString("retrieveState"));
            items.add(item);
        }
        return StubServer.ok(items);
    }

    private static Object applyDetail(StubServer s, StubServer.Req req) {
        // An unknown ID fails. The token here is optional: without a user, both collection flags
        // below come out "0".
        JSONObject row = s.find("fittings", "ID", req.get("ID"));
        if (row == null) {
            return StubServer.fail("该商品不存在");
        }
        JSONObject user = s.userOf(req.get("token"));
        JSONObject company = companyOf(s, row.getString("RowkeyCompay"));
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("ID", row.getString("ID"));
        data.put("RowKey", row.getString("RowKey"));
        data.put("Title", row.getString("Title"));
        data.put("Price", row.getString("Price"));
        data.put("quantity", row.getString("quantity"));
        data.put("DeliveryPlace", row.getString("DeliveryPlace"));
        data.put("DeliveryMode", UserRoutes.text(row.getString("DeliveryMode")));
        data.put("Remark", UserRoutes.text(row.getString("Remark")));
        JSONArray paths = row.getJSONArray("PicPaths");
        data.put("PicPaths", paths == null ? new JSONArray() : paths);
        data.put("ImageUrl", UserRoutes.imageUrl(firstPicture(row, "PicPaths")));
        // The goods flag uses model "0" with the fitting's RowKey, and the company flag uses model
        // "1" with the company's rowkey, the same keys collectionSave stores.
        data.put("FittingCollection", collected(s, user, "0", row.getString("RowKey")) ? "1" : "0");
        // The company-dependent fields (synopsis, address, email, authentication) come from the
        // company row only when RowkeyCompay resolves; otherwise they fall back to "" or "0", and
        // ContactName falls back to the fitting's UserName.
        data.put("CompanyTab", company == null ? "0" : "1");
        data.put("CompanyName", companyName(s, row));
        data.put("RowkeyCompay", company == null ? "" : company.getString("rowkey"));
        data.put("CompanyCollection", company != null && collected(s, user, "1", company.getString("rowkey")) ? "1" : "0");
        data.put("synopsis", company == null ? "" : UserRoutes.text(company.getString("synopsis")));
        data.put("ContactName", company == null ? UserRoutes.text(row.getString("UserName")) : UserRoutes.text(company.getString("contactName")));
        data.put("Address", company == null ? "" : UserRoutes.text(company.getString("address")));
        data.put("Email", company == null ? "" : UserRoutes.text(company.getString("email")));
        data.put("PassAuthentication", company == null ? "0" : UserRoutes.text(company.getString("passAuthentication")));
        String tel = UserRoutes.text(row.getString("MobileTel"));
        // The fitting's own MobileTel wins; the company's contactWay is used only when that is
        // empty and a company exists.
        data.put("MobileTel", tel.isEmpty() && company != null ? UserRoutes.text(company.getString("contactWay")) : tel);
        // A missing supperpay defaults to "1", and selectQty is always "1".
        data.put("supperpay", UserRoutes.text(row.getString("supperpay")).isEmpty() ? "1" : row.getString("supperpay"));
        data.put("selectQty", "1");
        data.put("retrieveState", row.getString("retrieveState"));
        return StubServer.ok(data);
    }

    private static Object basketSave(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        // The goods are looked up by RowKey, but the duplicate check below compares the fitting's
        // ID against each basket row's gid.
        JSONObject fitting = s.find("fittings", "RowKey", req.get("basket.RowkeyFitting"));
        if (fitting == null) {
            return StubServer.fail("该商品不存在");
        }
        // If the same user already has this fitting in the basket, the route answers code 2 and
        // leaves the existing row and its quantity unchanged.
        for (JSONObject row : s.snapshot("baskets")) {
            if (user.getString("ID").equals(row.getString("userId")) && fitting.getString("ID").equals(row.getString("gid"))) {
                return StubServer.answer(2, "该商品已在购物车中");
            }
        }
        // A missing quantity defaults to 1, and zero or a negative value is stored as 1: Qty=0
        // gives 1, Qty=3 gives 3.
        int qty = req.getInt("basket.Qty", 1);
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("ID", s.nextId());
        row.put("userId", user.getString("ID"));
        row.put("rowkeyFitting", fitting.getString("RowKey"));
        row.put("gid", fitting.getString("ID"));
        row.put("qty", qty > 0 ? qty : 1);
        row.put("createDate", UserRoutes.now());
        s.table("baskets").add(row);
        return StubServer.ok(null, "已加入购物车");
    }

    private static Object purchaseSave(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        JSONObject main = part(req, "main");
        // The title is checked before any picture is stored, so a request without a title saves no
        // images.
        if (field(main, "title").trim().isEmpty()) {
            return StubServer.fail("请输入标题");
        }
        List<String> pics;
        try {
            pics = savePictures(s, req);
        } catch (IllegalArgumentException notBase64) {
            return StubServer.fail("图片无法识别");
        }
        // The company comes from the user's RowKeyCompay column, spelled differently from the
        // fittings' RowkeyCompay.
        JSONObject company = companyOf(s, user.getString("RowKeyCompay"));
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("id", s.nextId());
        // Each field is copied as text through field(), so keys match without regard to case and
        // missing ones are stored as "".
        for (String key : Arrays.asList("title", "qty", "price", "brand", "style", "validDate", "closeDate",
                "deliveryMode", "deliveryPlace", "remark")) {
            row.put(key, field(main, key));
        }
        // Without a company, the user's username stands in for the company name. The phone falls
        // back to the user's mobiletel when there is no company or its contactWay is empty.
        row.put("companyName", company != null ? company.getString("companyName") : user.getString("username"));
        row.put("synopsis", company != null ? UserRoutes.text(company.getString("synopsis")) : "");
        row.put("tel", company != null && !UserRoutes.text(company.getString("contactWay")).isEmpty()
                ? company.getString("contactWay") : user.getString("mobiletel"));
        // picPath is the first saved path, the one with the lowest order value.
        row.put("picPath", pics.isEmpty() ? "" : pics.get(0));
        row.put("pics", new JSONArray(new ArrayList<>(pics)));
        row.put("retrieveState", "0");
        row.put("ownerId", user.getString("ID"));
        row.put("createDate", UserRoutes.now());
        s.table("purchases").add(row);
        return StubServer.ok(null, "发布成功");
    }

    // ---- collections ----

    private static Object collectionSave(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        String model = req.get("collection.Model");
        String reference = req.get("collection.RowkeyReference");
        // The model must be exactly "0", "1" or "2", and the reference must be non-empty.
        if (!Arrays.asList("0", "1", "2").contains(model) || reference.isEmpty()) {
            return StubServer.fail("收藏参数错误");
        }
        // target always equals reference here; both are stored so that collected() and
        // removeCollections match on either column.
        String target = reference;
        // Because && binds tighter than ||, this fails for model 0 with no fitting of that RowKey,
        // or for model 2 with no factory of that RowKey. Model 1 is checked separately against
        // companies.
        if ("0".equals(model) && s.find("fittings", "RowKey", reference) == null
                || "2".equals(model) && s.find("factories", "RowKey", reference) == null) {
            return StubServer.fail("收藏的内容不存在");
        }
        if ("1".equals(model) && companyOf(s, reference) == null) {
            return StubServer.fail("该商家不存在");
        }
        // Holding the list's lock makes find-and-toggle one step against other code that locks the
        // same list. The row is removed inside the loop and the method returns at once, so
        // iteration never continues over the changed list.
        synchronized (s.table("collections")) {
            // Saving acts as a toggle: an existing row for the same user, model and target is
            // removed instead of duplicated, so two saves in a row leave nothing collected.
            for (JSONObject row : s.table("collections")) {
                if (user.getString("ID").equals(row.getString("userId")) && model.equals(row.getString("model"))
                        && target.equals(row.getString("target"))) {
                    s.table("collections").remove(row);
                    return StubServer.ok(null, "取消收藏");
                }
            }
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("id", s.nextId());
            row.put("userId", user.getString("ID"));
            row.put("model", model);
            row.put("reference", reference);
            row.put("target", target);
            row.put("createDate", UserRoutes.now());
            s.table("collections").add(row);
        }
        return StubServer.ok(null, "收藏成功");
    }

    /** Removes the user's collection rows that name one of the keys; returns how many went. */
    private static int removeCollections(StubServer s, JSONObject user, Set<String> keys) {
        // The model is not checked, so a key found in the reference or target of any of the user's
        // rows removes that row whatever its model. The count is what s.remove reports.
        return s.remove("collections", row -> user.getString("ID").equals(row.getString("userId"))
                && (keys.contains(row.getString("reference")) || keys.contains(row.getString("target"))));
    }

    private static Object collectionDel(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        String reference = req.get("collection.RowkeyReference");
        // An empty reference and a reference matching nothing give the same failure.
        if (reference.isEmpty() || removeCollections(s, user, new HashSet<>(Arrays.asList(reference))) == 0) {
            return StubServer.fail("尚未收藏");
        }
        return StubServer.ok(null, "取消收藏");
    }

    private static Object collectionDelById(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        // idValues is parsed by OrderRoutes.idList. Its keys are the rowKey values collectionItem
        // hands to the list.
        Set<String> keys = OrderRoutes.idList(req.get("idValues"));
        if (keys.isEmpty() || removeCollections(s, user, keys) == 0) {
            return StubServer.fail("没有可删除的收藏");
        }
        return StubServer.ok(null, "删除成功");
    }

    private static Object collectionList(StubServer s, StubServer.Req req) {
        String model = req.get("model");
        // Only "1" and "2" pick their own list key; any other model, including an empty one, is
        // reported under "goods". The filter below compares the model exactly, so an unknown model
        // yields an empty list.
        String listKey = "1".equals(model) ? "companys" : "2".equals(model) ? "factory" : "goods";
        JSONObject user = s.userOf(req.get("token"));
        List<JSONObject> items = new ArrayList<>();
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        // A bad or missing token still answers with data holding an empty list under the chosen
        // key.
        if (user == null) {
            data.put(listKey, items);
            return UserRoutes.badToken(data);
        }
        List<JSONObject> rows = s.filter("collections", row ->
                user.getString("ID").equals(row.getString("userId")) && model.equals(row.getString("model")));
        StubServer.sortBy(rows, "id", true);
        // A row whose target no longer resolves gives a null item and is dropped. Paging runs
        // after the drop, so page sizes count only items that still exist.
        for (JSONObject row : rows) {
            JSONObject item = collectionItem(s, model, row.getString("target"));
            if (item != null) {
                items.add(item);
            }
        }
        data.put(listKey, StubServer.page(items, req));
        return StubServer.ok(data);
    }

    /** A collected thing in the shape its list reads; rowKey is the key that delById sends back. */
    private static JSONObject collectionItem(StubServer s, String model, String key) {
        JSONObject item = new JSONObject(new LinkedHashMap<>());
        // Goods items are looked up by the fitting's RowKey; the picture size and name fields are
        // always sent as "".
        if ("0".equals(model)) {
            JSONObject fitting = s.find("fittings", "RowKey", key);
            if (fitting == null) {
                return null;
            }
            item.put("ID", fitting.getString("ID"));
            item.put("rowKey", fitting.getString("RowKey"));
            item.put("title", fitting.getString("Title"));
            item.put("price", fitting.getString("Price"));
            item.put("deliveryPlace", fitting.getString("DeliveryPlace"));
            item.put("picPath", firstPicture(fitting, "PicPaths"));
            item.put("quantity", fitting.getString("quantity"));
            item.put("remark", UserRoutes.text(fitting.getString("Remark")));
            for (String empty : Arrays.asList("picHeight", "picWidth", "picRemark", "picSmallFileName", "picFileName")) {
                item.put(empty, "");
            }
            return item;
        }
        // Company items use the company row's lowercase id and rowkey, and an empty
        // passAuthentication is reported as "0".
        if ("1".equals(model)) {
            JSONObject company = companyOf(s, key);
            if (company == null) {
                return null;
            }
            item.put("ID", company.getString("id"));
            item.put("rowKey", company.getString("rowkey"));
            item.put("companyName", company.getString("companyName"));
            item.put("address", UserRoutes.text(company.getString("address")));
            item.put("contactName", UserRoutes.text(company.getString("contactName")));
            item.put("contactWay", UserRoutes.text(company.getString("contactWay")));
            String pass = UserRoutes.text(company.getString("passAuthentication"));
            item.put("passAuthentication", pass.isEmpty() ? "0" : pass);
            return item;
        }
        // Any model other than "0" or "1" reaches here and is treated as a factory. collectionList
        // only passes models stored by collectionSave, which are "0", "1" or "2".
        JSONObject factory = s.find("factories", "RowKey", key);
        return factory == null ? null : ScrapRoutes.factoryAnswer(factory, true);
    }
}
