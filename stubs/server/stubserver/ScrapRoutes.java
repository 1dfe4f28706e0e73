/*
 * Replacement server (see StubServer): scrap applications and their release lists. Car scrap applications
 * (AbandonedCar/*, table "abandonedCars"), old-battery recovery (battery/*, table "batteries"), parts offered for sale
 * (FittingInfo/Apply_Sell, table "fittings", listed by GoodsRoutes), the scrap process picture (app/ScrapProcessPic,
 * settings "scrapProcessPic"), demolition factories (DismantleFactory/*, table "factories") and
 * release/My_Release_Operation, which sets the state of one of the user's releases.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

class ScrapRoutes {

    static void register(StubServer s) {
        s.route("AbandonedCar/Apply_Scrap", req -> applyScrap(s, req));
        s.route("battery/save", req -> batterySave(s, req));
        s.route("FittingInfo/Apply_Sell", req -> applySell(s, req));
        s.route("app/ScrapProcessPic", req -> processPicture(s));
        s.route("DismantleFactory/list", req -> factoryList(s, req));
        s.route("DismantleFactory/item", req -> factoryItem(s, req));
        s.route("AbandonedCar/My_Release_List", req -> carList(s, req));
        s.route("AbandonedCar/My_Release_Detail", req -> carDetail(s, req));
        s.route("battery/list", req -> batteryList(s, req));
        s.route("battery/detailInfo", req -> batteryDetail(s, req));
        s.route("release/My_Release_Operation", req -> releaseOperation(s, req));
    }

    private static Object applyScrap(StubServer s, StubServer.Req req) {
        JSONObject main = GoodsRoutes.part(req, "main");
        JSONObject user = GoodsRoutes.userOf(s, req, main);
        if (user == null) {
            return UserRoutes.badToken();
        }
        if (GoodsRoutes.field(main, "tel").trim().isEmpty()) {
            return StubServer.fail("请输入电话号码");
        }
        List<String> pics;
        try {
            pics = GoodsRoutes.savePictures(s, req);
        } catch (IllegalArgumentException notBase64) {
            return StubServer.fail("图片无法识别");
        }
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("id", s.nextId());
        row.put("ownerId", user.getString("ID"));
        for (String key : Arrays.asList("ownership", "drivingCard", "registrationCard", "businessLic", "isAccidentCar",
                "tel", "brand", "carType", "model", "checkDate", "adress", "carNumber", "remark")) {
            row.put(key, GoodsRoutes.field(main, key));
        }
        row.put("weight", GoodsRoutes.plainNumber(GoodsRoutes.field(main, "weight")));
        row.put("price", GoodsRoutes.plainNumber(GoodsRoutes.field(main, "price")));
        row.put("abandonedPics", new JSONArray(new ArrayList<>(pics)));
        row.put("retrieveState", "0");
        row.put("createDate", UserRoutes.now());
        s.table("abandonedCars").add(row);
        return StubServer.ok(null, "申请成功");
    }

    private static Object batterySave(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        String quantity = req.get("battery.quantity").trim();
        if (quantity.isEmpty()) {
            return StubServer.fail("请输入库存数量");
        }
        if (req.get("battery.retrieveDate").trim().isEmpty()) {
            return StubServer.fail("请选择回收时间");
        }
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("ID", s.nextId());
        row.put("ownerId", user.getString("ID"));
        row.put("quantity", quantity);
        row.put("paymentMode", req.get("battery.paymentMode"));
        row.put("retrieveDate", req.get("battery.retrieveDate"));
        row.put("change", "1".equals(req.get("battery.Change")) ? "1" : "0");
        row.put("trailer", "1".equals(req.get("battery.trailer")) ? "1" : "0");
        row.put("retrieveState", "0");
        row.put("createDate", UserRoutes.now());
        s.table("batteries").add(row);
        return StubServer.ok(null, "申请成功");
    }

    private static Object applySell(StubServer s, StubServer.Req req) {
        JSONObject main = GoodsRoutes.part(req, "main");
        JSONObject user = GoodsRoutes.userOf(s, req, main);
        if (user == null) {
            return UserRoutes.badToken();
        }
        if (GoodsRoutes.field(main, "title").trim().isEmpty()) {
            return StubServer.fail("请输入标题");
        }
        List<String> pics;
        try {
            pics = GoodsRoutes.savePictures(s, req);
        } catch (IllegalArgumentException notBase64) {
            return StubServer.fail("图片无法识别");
        }
        JSONObject company = GoodsRoutes.companyOf(s, user.getString("RowKeyCompay"));
        String id = s.nextId();
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("ID", id);
        row.put("RowKey", "f" + id);
        row.put("Title", GoodsRoutes.field(main, "title"));
        row.put("Price", GoodsRoutes.field(main, "price"));
        row.put("quantity", GoodsRoutes.field(main, "quantity"));
        row.put("DeliveryPlace", GoodsRoutes.field(main, "deliveryPlace"));
        row.put("Remark", GoodsRoutes.field(main, "remark"));
        row.put("Type", "1".equals(GoodsRoutes.field(main, "type")) ? "1" : "0");
        row.put("PicPaths", new JSONArray(new ArrayList<>(pics)));
        row.put("DeliveryMode", "0");
        row.put("supperpay", "1");
        row.put("ownerId", user.getString("ID"));
        row.put("UserName", user.getString("username"));
        row.put("RowkeyCompay", company == null ? "" : company.getString("rowkey"));
        row.put("CompanyName", company == null ? user.getString("username") : company.getString("companyName"));
        row.put("MobileTel", user.getString("mobiletel"));
        row.put("retrieveState", "0");
        row.put("CreateDate", UserRoutes.now());
        s.table("fittings").add(row);
        return StubServer.ok(null, "申请出售成功");
    }

    private static Object processPicture(StubServer s) {
        String path = s.settings.getString("scrapProcessPic");
        if (path == null || path.isEmpty() || !s.images.containsKey(path)) {
            return StubServer.fail("暂无流程图");
        }
        return StubServer.ok(UserRoutes.imageUrl(path));
    }

    // ---- demolition factories ----

    /** A factory as ChopFactoryModel reads it; CollecionTab is "1" when the asking user has collected it. */
    static JSONObject factoryAnswer(JSONObject row, boolean collected) {
        JSONObject f = new JSONObject(new LinkedHashMap<>());
        for (String key : Arrays.asList("ID", "RowKey", "CompayName", "Tel", "Place", "PicPath", "CompayAbstract",
                "Remark", "CompanyRemrk", "PicWidth", "PicHeight", "PicFileName", "PicSmallFileName", "PicRemark")) {
            f.put(key, UserRoutes.text(row.getString(key)));
        }
        String qualification = UserRoutes.text(row.getString("Qualification"));
        String authentication = UserRoutes.text(row.getString("Authentication"));
        f.put("Qualification", qualification.isEmpty() ? "0" : qualification);
        f.put("Authentication", authentication.isEmpty() ? "0" : authentication);
        f.put("CollecionTab", collected ? "1" : "0");
        return f;
    }

    /** Whether a factory lies in the place the app sends (city first, else province); with no place, every one does. */
    private static boolean isLocal(JSONObject row, String province, String city) {
        if (!city.isEmpty()) {
            return city.equals(row.getString("city"));
        }
        return province.isEmpty() || province.equals(row.getString("province"));
    }

    private static Object factoryList(StubServer s, StubServer.Req req) {
        String keyword = req.get("CompayName").trim();
        String qualification = req.get("Qualification").trim();
        String authentication = req.get("Authentication").trim();
        String local = req.get("local").trim();
        String province = req.get("provincesLocation").trim();
        String city = req.get("cityLocation").trim();
        JSONObject user = s.userOf(req.get("token"));
        List<JSONObject> rows = s.filter("factories", row ->
                (keyword.isEmpty() || UserRoutes.text(row.getString("CompayName")).contains(keyword))
                        && (qualification.isEmpty() || qualification.equals(row.getString("Qualification")))
                        && (authentication.isEmpty() || authentication.equals(row.getString("Authentication")))
                        && (province.isEmpty() && city.isEmpty() || "1".equals(local) ? isLocal(row, province, city)
                        : !"0".equals(local) || !isLocal(row, province, city)));
        StubServer.sortBy(rows, "ID", false);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : StubServer.page(rows, req)) {
            items.add(factoryAnswer(row, GoodsRoutes.collected(s, user, "2", row.getString("RowKey"))));
        }
        return StubServer.ok(items);
    }

    private static Object factoryItem(StubServer s, StubServer.Req req) {
        JSONObject row = s.find("factories", "ID", req.get("ID"));
        if (row == null) {
            return StubServer.fail("该拆解厂不存在");
        }
        JSONObject user = s.userOf(req.get("token"));
        return StubServer.ok(factoryAnswer(row, GoodsRoutes.collected(s, user, "2", row.getString("RowKey"))));
    }

    // ---- my releases ----

    private static List<JSONObject> mine(StubServer s, String kind, JSONObject user, String idField) {
        List<JSONObject> rows = s.filter(kind, row -> user.getString("ID").equals(row.getString("ownerId")));
        StubServer.sortBy(rows, idField, true);
        return rows;
    }

    private static Object carList(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken(new JSONArray());
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : StubServer.page(mine(s, "abandonedCars", user, "id"), req)) {
            JSONObject item = new JSONObject(new LinkedHashMap<>());
            item.put("id", row.getString("id"));
            item.put("retrieveState", row.getString("retrieveState"));
            item.put("brand", row.getString("brand"));
            item.put("price", row.getString("price"));
            item.put("createDate", row.getString("createDate"));
            item.put("picPath", GoodsRoutes.firstPicture(row, "abandonedPics"));
            items.add(item);
        }
        return StubServer.ok(items);
    }

    private static Object carDetail(StubServer s, StubServer.Req req) {
        JSONObject row = s.find("abandonedCars", "id", req.get("ID"));
        if (row == null) {
            return StubServer.fail("该报废申请不存在");
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        for (String key : Arrays.asList("id", "ownership", "drivingCard", "registrationCard", "businessLic",
                "isAccidentCar", "price", "retrieveState", "tel", "brand", "weight", "remark", "carType", "model",
                "checkDate", "adress", "carNumber")) {
            data.put(key, UserRoutes.text(row.getString(key)));
        }
        JSONArray pics = row.getJSONArray("abandonedPics");
        data.put("abandonedPics", pics == null ? new JSONArray() : pics);
        return StubServer.ok(data);
    }

    private static JSONObject batteryAnswer(JSONObject row, JSONObject into) {
        for (String key : Arrays.asList("ID", "quantity", "paymentMode", "retrieveDate", "change", "trailer", "retrieveState")) {
            into.put(key, UserRoutes.text(row.getString(key)));
        }
        return into;
    }

    private static Object batteryList(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken(new JSONArray());
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : StubServer.page(mine(s, "batteries", user, "ID"), req)) {
            items.add(batteryAnswer(row, new JSONObject(new LinkedHashMap<>())));
        }
        return StubServer.ok(items);
    }

    /** battery/detailInfo is read straight into the record's class: its fields stand at the top level. */
    private static Object batteryDetail(StubServer s, StubServer.Req req) {
        JSONObject row = s.find("batteries", "ID", req.get("idValue"));
        if (row == null) {
            return StubServer.fail("该电池回收申请不存在");
        }
        return batteryAnswer(row, StubServer.ok(null));
    }

    private static Object releaseOperation(StubServer s, StubServer.Req req) {
        String baseName = req.get("baseName");
        String kind;
        String idField;
        switch (baseName) {
            case "0":
                kind = "purchases";
                idField = "id";
                break;
            case "1":
                kind = "abandonedCars";
                idField = "id";
                break;
            case "2":
                kind = "batteries";
                idField = "ID";
                break;
            case "4":
                kind = "fittings";
                idField = "ID";
                break;
            default:
                return StubServer.fail("未知的发布类型");
        }
        String state = req.get("state").trim();
        if (state.isEmpty()) {
            return StubServer.fail("未指定状态");
        }
        JSONObject row = s.find(kind, idField, req.get("id"));
        if (row == null) {
            return StubServer.fail("该发布信息不存在");
        }
        row.put("retrieveState", state);
        return StubServer.ok(null, "修改成功");
    }
}
