/*
 * Replacement server (see StubServer): the paths that the start and the home, service and mine tabs call,
 * and the purchase requests (purchase/list, purchase/item).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class HomeRoutes {

    static void register(StubServer s) {
        s.route("app/rotationMap", req -> StubServer.ok(new JSONArray(new java.util.ArrayList<>(s.snapshot("banners")))));
        s.route("app/voiceService", req -> s.settings.getString("voiceService") == null
                ? StubServer.fail("暂无客服电话") : StubServer.ok(s.settings.getString("voiceService")));
        s.route("purchase/list", req -> purchaseList(s, req));
        s.route("purchase/item", req -> purchaseItem(s, req));
    }

    private static Object purchaseList(StubServer s, StubServer.Req req) {
        String keyword = req.get("searchVal");
        String token = req.get("token");
        JSONObject owner = s.userOf(token);
        List<JSONObject> rows = s.filter("purchases", row ->
                (keyword.isEmpty() || row.getString("title").contains(keyword))
                        && (token.isEmpty() || owner != null && owner.getString("ID").equals(row.getString("ownerId"))));
        String order = req.get("orderKey");
        if ("ValidDate".equalsIgnoreCase(order)) {
            StubServer.sortBy(rows, "validDate", true);
        } else if ("Price".equalsIgnoreCase(order)) {
            StubServer.sortBy(rows, "price", false);
        } else {
            StubServer.sortBy(rows, "id", true);
        }
        int size = req.getInt("pageSize", 20);
        JSONObject data = new JSONObject();
        data.put("pagerTotal", String.valueOf((rows.size() + size - 1) / Math.max(size, 1)));
        data.put("pagerSize", String.valueOf(size));
        data.put("list", StubServer.page(rows, req.getInt("pageNumber", 1), size));
        return StubServer.ok(data);
    }

    private static Object purchaseItem(StubServer s, StubServer.Req req) {
        JSONObject row = s.find("purchases", "id", req.get("id"));
        if (row == null) {
            return StubServer.fail("该求购不存在");
        }
        JSONObject main = new JSONObject();
        main.put("id", row.getString("id"));
        main.put("title", row.getString("title"));
        main.put("brand", row.getString("brand"));
        main.put("qty", row.getString("qty"));
        main.put("price", row.getString("price"));
        main.put("deliverymode", row.getString("deliveryMode"));
        main.put("validdate", row.getString("validDate"));
        main.put("deliveryplace", row.getString("deliveryPlace"));
        main.put("tel", row.getString("tel"));
        main.put("remark", row.getString("remark"));
        main.put("retrieveState", row.getString("retrieveState"));
        main.put("createByName", row.getString("companyName"));
        JSONArray pics = new JSONArray();
        JSONArray paths = row.getJSONArray("pics");
        for (int i = 0; paths != null && i < paths.size(); i++) {
            JSONObject pic = new JSONObject();
            pic.put("path", paths.getString(i));
            pic.put("sortno", String.valueOf(i));
            pic.put("defaultvalue", i == 0 ? "1" : "0");
            pic.put("thimbpath", "");
            pics.add(pic);
        }
        JSONObject company = new JSONObject();
        company.put("companyname", row.getString("companyName"));
        company.put("synopsis", row.getString("synopsis"));
        company.put("tel", row.getString("tel"));
        JSONObject data = new JSONObject();
        data.put("main", main);
        data.put("pics", pics);
        data.put("company", company);
        return StubServer.ok(data);
    }
}
