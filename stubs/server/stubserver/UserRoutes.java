/*
 * Replacement server (see StubServer): the account paths under UserManage/ (SMS code, register, login, logout,
 * passwords, phone number, profile and avatar, third-party login), feedbacks/save and app/CheckToken (which notes
 * the time of a user's last check as lastCheck).
 * Users are kept in table "users"; the SMS gateway is a stand-in: codes are printed on the console.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.UUID;

class UserRoutes {

    /** How long an SMS code stays valid. */
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("UserManage/VerificationCode", req -> verificationCode(s, req));
        s.route("UserManage/register", req -> registerUser(s, req));
        s.route("UserManage/loginAuth", req -> login(s, req));
        s.route("UserManage/logout", req -> logout(s, req));
        s.route("UserManage/ForgetPassword", req -> forgetPassword(s, req));
        s.route("UserManage/password_modify", req -> changePassword(s, req));
        s.route("UserManage/MobileTel_modify", req -> changeMobile(s, req));
        s.route("UserManage/accountCore", req -> accountCore(s, req));
        s.route("UserManage/accountCore_modify", req -> accountCoreModify(s, req));
        s.route("UserManage/OtherAuthorization", req -> otherAuthorization(s, req));
        s.route("feedbacks/save", req -> feedback(s, req));
        s.route("app/CheckToken", req -> checkToken(s, req));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static final String BAD_TOKEN = "登录信息已失效，请重新登录";

    /** The answer for a token that names no signed-in user. */
    static JSONObject badToken() {
        return StubServer.answer(-1, BAD_TOKEN);
    }

    /** badToken() with the data a list screen reads even then. */
    static JSONObject badToken(Object data) {
        return StubServer.answer(-1, BAD_TOKEN, data);
    }

    private static Object verificationCode(StubServer s, StubServer.Req req) {
        String phone = req.get("MobileTel").trim();
        JSONObject data = new JSONObject();
        if (phone.isEmpty()) {
            data.put("authCode", "");
            return StubServer.answer(0, "请输入手机号码", data);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (s.table("smsCodes")) {
            s.table("smsCodes").removeIf(row -> phone.equals(row.getString("phone")));
            JSONObject row = new JSONObject();
            row.put("phone", phone);
            row.put("code", code);
            row.put("time", System.currentTimeMillis());
            s.table("smsCodes").add(row);
        }
        System.out.println("SMS to " + phone + ": " + code);
        data.put("authCode", code);
        return StubServer.ok(data, "验证码已发送");
    }

    /** Whether the code is the one last sent to the phone and still fresh; a matching code is used up. */
    private static boolean takeCode(StubServer s, String phone, String code) {
        JSONObject row = s.find("smsCodes", "phone", phone);
        if (row == null || code.isEmpty() || !code.equals(row.getString("code"))
                || System.currentTimeMillis() - row.getLongValue("time") > CODE_LIFETIME_MS) {
            return false;
        }
        s.table("smsCodes").remove(row);
        return true;
    }

    static JSONObject userByPhone(StubServer s, String phone) {
        for (JSONObject user : s.snapshot("users")) {
            if (phone.equals(user.getString("mobiletel")) || phone.equals(user.getString("loginname"))) {
                return user;
            }
        }
        return null;
    }

    /** The avatar of a quick register or bind: sent as the raw body (a name-less parameter), or as userPicStr. */
    private static String avatarOf(StubServer.Req req) {
        String named = req.get("userPicStr");
        if (!named.isEmpty()) {
            return named;
        }
        String body = req.body == null ? "" : req.body.trim();
        return req.json == null && body.matches("[A-Za-z0-9+/\\s]+=*") ? body : "";
    }

    /** Binds a QQ (2) or WeChat (3) account and takes over the nickname and avatar it came with. */
    private static void bindThirdParty(StubServer s, StubServer.Req req, JSONObject user) {
        String type = req.get("type");
        if ("2".equals(type) || "3".equals(type)) {
            if (!req.get("openid").isEmpty()) {
                user.put("openid_" + type, req.get("openid"));
            }
            if (!req.get("UserName").isEmpty()) {
                user.put("username", req.get("UserName"));
            }
            String avatar = avatarOf(req);
            if (!avatar.isEmpty()) {
                try {
                    user.put("userPic", s.saveImage(avatar));
                } catch (IllegalArgumentException notBase64) {
                    System.out.println("replacement server: avatar is not Base64, left out");
                }
            }
        }
    }

    private static Object registerUser(StubServer s, StubServer.Req req) {
        String phone = req.get("MobileTel").trim();
        String password = req.get("LoginPwd");
        if (phone.isEmpty()) {
            return StubServer.fail("请输入手机号码");
        }
        if (password.isEmpty()) {
            return StubServer.fail("请输入密码");
        }
        if (userByPhone(s, phone) != null) {
            return StubServer.fail("该手机号码已注册");
        }
        if (!takeCode(s, phone, req.get("authCode"))) {
            return StubServer.fail("验证码错误");
        }
        JSONObject user = newUser(s, phone);
        user.put("LoginPwd", password);
        user.put("uid", req.get("uid"));
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        bindThirdParty(s, req, user);
        s.table("users").add(user);
        return signedIn(s, user);
    }

    /** A new user record, not yet stored, named and signed in by the phone number; no password, company or token. */
    static JSONObject newUser(StubServer s, String phone) {
        JSONObject user = new JSONObject(new LinkedHashMap<>());
        String id = s.nextId();
        user.put("ID", id);
        user.put("rowkey", "u" + id);
        user.put("loginname", phone);
        user.put("mobiletel", phone);
        user.put("username", phone);
        user.put("LoginPwd", "");
        user.put("uid", "");
        user.put("RowKeyCompay", "");
        user.put("issuperuser", false);
        user.put("IsManager", false);
        user.put("active", true);
        user.put("wxno", "");
        user.put("qq", "");
        user.put("relocatableadd", "");
        user.put("userPic", "");
        user.put("createDate", now());
        user.put("token", "");
        return user;
    }

    private static Object login(StubServer s, StubServer.Req req) {
        String name = req.get("LoginName").trim();
        if (name.isEmpty()) {
            return StubServer.fail("请输入用户名");
        }
        JSONObject user = userByPhone(s, name);
        if (user == null || !req.get("LoginPwd").equals(user.getString("LoginPwd"))) {
            return StubServer.fail("用户名或密码错误");
        }
        if (user.getString("token") == null || user.getString("token").isEmpty()) {
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
        }
        bindThirdParty(s, req, user);
        return signedIn(s, user);
    }

    /** The register/loginAuth answer: token, user and picture. */
    private static JSONObject signedIn(StubServer s, JSONObject user) {
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("user", userAnswer(s, user));
        data.put("userPic", picAnswer(user));
        JSONObject answer = StubServer.ok(data);
        answer.put("token", user.getString("token"));
        return answer;
    }

    /** A user as the app's RegisterUserModel / LoginInfo.UserBean read it (no password). */
    static JSONObject userAnswer(StubServer s, JSONObject user) {
        JSONObject u = new JSONObject(new LinkedHashMap<>());
        u.put("ID", Long.parseLong(user.getString("ID")));
        u.put("rowkey", user.getString("rowkey"));
        u.put("loginname", user.getString("loginname"));
        u.put("username", user.getString("username"));
        u.put("mobiletel", user.getString("mobiletel"));
        u.put("RowKeyCompay", text(user.getString("RowKeyCompay")));
        u.put("uid", text(user.getString("uid")));
        u.put("issuperuser", user.getBooleanValue("issuperuser"));
        u.put("IsManager", user.getBooleanValue("IsManager"));
        u.put("active", user.get("active") == null || user.getBooleanValue("active"));
        u.put("wxno", text(user.getString("wxno")));
        u.put("qq", text(user.getString("qq")));
        u.put("relocatableadd", text(user.getString("relocatableadd")));
        return u;
    }

    private static JSONObject picAnswer(JSONObject user) {
        JSONObject pic = new JSONObject(new LinkedHashMap<>());
        pic.put("PicPath", imageUrl(user.getString("userPic")));
        return pic;
    }

    /** A stored picture path as an absolute address ("" when there is none). */
    static String imageUrl(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.startsWith("http") ? path : StubServer.IMAGE_BASE + path;
    }

    static String text(String value) {
        return value == null ? "" : value;
    }

    private static Object logout(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user != null) {
            user.put("token", "");
        }
        return StubServer.ok(null, "退出成功");
    }

    private static Object forgetPassword(StubServer s, StubServer.Req req) {
        String phone = req.get("MobileTel").trim();
        String password = req.get("LoginPwd_new");
        if (password.isEmpty()) {
            return StubServer.fail("请输入新密码");
        }
        if (!password.equals(req.get("LoginPwd_new2"))) {
            return StubServer.fail("两次密码输入不一致");
        }
        JSONObject user = userByPhone(s, phone);
        if (user == null) {
            return StubServer.fail("该手机号码未注册");
        }
        if (!takeCode(s, phone, req.get("authCode"))) {
            return StubServer.fail("验证码错误");
        }
        user.put("LoginPwd", password);
        return StubServer.ok(null, "修改成功");
    }

    private static Object changePassword(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return badToken();
        }
        if (!req.get("password_old").equals(user.getString("LoginPwd"))) {
            return StubServer.fail("原密码错误");
        }
        if (req.get("password_new").isEmpty()) {
            return StubServer.fail("请输入新密码");
        }
        user.put("LoginPwd", req.get("password_new"));
        return StubServer.ok(null, "修改成功");
    }

    private static Object changeMobile(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return badToken();
        }
        String phone = req.get("MobileTel").trim();
        if (phone.isEmpty()) {
            return StubServer.fail("请输入手机号码");
        }
        JSONObject other = userByPhone(s, phone);
        if (other != null && other != user) {
            return StubServer.fail("该手机号码已被使用");
        }
        String old = user.getString("mobiletel");
        if (old != null && old.equals(user.getString("loginname"))) {
            user.put("loginname", phone);
        }
        user.put("mobiletel", phone);
        return StubServer.ok(null, "修改成功");
    }

    /** The accountCore answer: user, picture address, company and company pictures. */
    private static JSONObject account(StubServer s, JSONObject user) {
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("user", userAnswer(s, user));
        data.put("userPic", imageUrl(user.getString("userPic")));
        JSONObject company = GoodsRoutes.companyOf(s, user.getString("RowKeyCompay"));
        java.util.List<String> pics = new java.util.ArrayList<>();
        if (company != null) {
            data.put("company", company);
            com.alibaba.fastjson.JSONArray paths = company.getJSONArray("pics");
            for (int i = 0; paths != null && i < paths.size(); i++) {
                pics.add(imageUrl(paths.getString(i)));
            }
        }
        data.put("companypic", pics);
        return StubServer.ok(data);
    }

    private static Object accountCore(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        return user == null ? badToken() : account(s, user);
    }

    private static Object accountCoreModify(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return badToken();
        }
        String name = req.get("UserName").trim();
        if (!name.isEmpty()) {
            user.put("username", name);
        }
        String picture = req.get("userPicStr");
        if (!picture.trim().isEmpty()) {
            try {
                user.put("userPic", s.saveImage(picture));
            } catch (IllegalArgumentException notBase64) {
                return StubServer.fail("头像图片无法识别");
            }
        }
        JSONObject answer = account(s, user);
        answer.put("errorMsg", "修改成功");
        return answer;
    }

    private static Object otherAuthorization(StubServer s, StubServer.Req req) {
        String openid = req.get("openid");
        String type = req.get("type");
        if (openid.isEmpty() || !("2".equals(type) || "3".equals(type))) {
            return StubServer.fail("授权信息不完整");
        }
        JSONObject user = s.find("users", "openid_" + type, openid);
        if (user == null) {
            JSONObject data = new JSONObject();
            data.put("user", null);
            return StubServer.ok(data);
        }
        if (user.getString("token") == null || user.getString("token").isEmpty()) {
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
        }
        return signedIn(s, user);
    }

    private static Object feedback(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return badToken();
        }
        if (req.get("Msg").trim().isEmpty()) {
            return StubServer.fail("请输入意见反馈");
        }
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("id", s.nextId());
        row.put("userId", user.getString("ID"));
        row.put("Msg", req.get("Msg"));
        row.put("createDate", now());
        s.table("feedbacks").add(row);
        return StubServer.ok(null, "提交成功");
    }

    private static Object checkToken(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return badToken();
        }
        user.put("lastCheck", now());
        return StubServer.ok(null);
    }
}
