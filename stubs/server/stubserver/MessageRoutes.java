/*
 * Replacement server (see StubServer): the online customer-service chat, onlineMessage/Massage_List and
 * onlineMessage/Send_Massage. Messages are kept in table "messages" ({id, userId ("" = shown to every user),
 * KeyFrom, KeyTo, Msg, MessageType ("0" from the service, "1" from the user), CreateDate}); the data file may
 * hold messages from the service. The service side's avatar and name come from the data file's settings
 * ("servicePic", "serviceName").
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

class MessageRoutes {

    static void register(StubServer s) {
        s.route("onlineMessage/Massage_List", req -> messageList(s, req));
        s.route("onlineMessage/Send_Massage", req -> sendMessage(s, req));
    }

    /** Page 1 holds the newest messages; every page is in display order, oldest first. */
    private static Object messageList(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("pic", UserRoutes.imageUrl(s.settings.getString("servicePic")));
        if (user == null) {
            data.put("mian", new ArrayList<>());
            return UserRoutes.badToken(data);
        }
        String userId = user.getString("ID");
        List<JSONObject> rows = s.filter("messages", row -> {
            String owner = row.getString("userId");
            return owner == null || owner.isEmpty() || owner.equals(userId);
        });
        StubServer.sortBy(rows, "id", false);
        int size = Math.max(req.getInt("pageSize", 5), 1);
        int pageNumber = Math.max(req.getInt("pageNumber", 1), 1);
        int to = rows.size() - (pageNumber - 1) * size;
        List<JSONObject> page = new ArrayList<>();
        for (int i = Math.max(0, to - size); i < to; i++) {
            JSONObject row = rows.get(i);
            JSONObject message = new JSONObject(new LinkedHashMap<>());
            message.put("id", row.getString("id"));
            message.put("KeyFrom", UserRoutes.text(row.getString("KeyFrom")));
            message.put("KeyTo", UserRoutes.text(row.getString("KeyTo")));
            message.put("Msg", UserRoutes.text(row.getString("Msg")));
            message.put("MessageType", "0".equals(row.getString("MessageType")) ? "0" : "1");
            message.put("CreateDate", UserRoutes.text(row.getString("CreateDate")));
            page.add(message);
        }
        data.put("mian", page);
        return StubServer.ok(data);
    }

    private static Object sendMessage(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        String text = req.get("msg");
        if (text.trim().isEmpty()) {
            return StubServer.fail("请输入消息内容");
        }
        String name = user.getString("username");
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("id", s.nextId());
        row.put("userId", user.getString("ID"));
        row.put("KeyFrom", name == null || name.isEmpty() ? UserRoutes.text(user.getString("mobiletel")) : name);
        row.put("KeyTo", UserRoutes.text(s.settings.getString("serviceName")));
        row.put("Msg", text);
        row.put("MessageType", "1");
        row.put("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        s.table("messages").add(row);
        return StubServer.ok(null);
    }
}
