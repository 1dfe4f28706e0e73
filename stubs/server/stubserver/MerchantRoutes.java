/*
 * Replacement server (see StubServer): the merchant (company) paths under UserManage/: Company_Detail,
 * Company_modify, IsApplicationCertification, Employee_list, Employee_add, Employee_delete, Employee_managePower,
 * Company_List and Company_Detail_Collection. Companies are GoodsRoutes' table "companies" ({id, rowkey,
 * companyName, contactName, contactWay, address, synopsis, email, alipayAccount, weixinPayAccount, bankAccount,
 * passAuthentication, isApplicationCertification, pics}); a user belongs to the company named by his
 * "RowKeyCompay" and manages it when "IsManager" (UserRoutes' "users"). Employees are users who can sign in.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;

class MerchantRoutes {

    static void register(StubServer s) {
        s.route("UserManage/Company_Detail", req -> companyDetail(s, req));
        s.route("UserManage/Company_modify", req -> companyModify(s, req));
        s.route("UserManage/IsApplicationCertification", req -> applyCertification(s, req));
        s.route("UserManage/Employee_list", req -> employeeList(s, req));
        s.route("UserManage/Employee_add", req -> employeeAdd(s, req));
        s.route("UserManage/Employee_delete", req -> employeeDelete(s, req));
        s.route("UserManage/Employee_managePower", req -> employeePower(s, req));
        s.route("UserManage/Company_List", req -> companyList(s, req));
        s.route("UserManage/Company_Detail_Collection", req -> companyDetailCollection(s, req));
    }

    private static String text(JSONObject row, String key) {
        return UserRoutes.text(row.getString(key));
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JSONObject companyOfUser(StubServer s, JSONObject user) {
        return GoodsRoutes.companyOf(s, user.getString("RowKeyCompay"));
    }

    private static boolean sameCompany(JSONObject user, JSONObject company) {
        return company != null && company.getString("rowkey").equals(user.getString("RowKeyCompay"));
    }

    private static List<JSONObject> employeesOf(StubServer s, JSONObject company) {
        List<JSONObject> rows = s.filter("users", user -> sameCompany(user, company));
        StubServer.sortBy(rows, "ID", false);
        return rows;
    }

    // ---- the caller's own company ----

    private static Object companyDetail(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        JSONObject company = companyOfUser(s, user);
        if (company == null) {
            return StubServer.ok(null);
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("id", text(company, "id"));
        data.put("rowkey", text(company, "rowkey"));
        for (String key : new String[] {"companyName", "contactName", "contactWay", "address", "synopsis",
                "alipayAccount", "weixinPayAccount"}) {
            data.put(key, text(company, key));
        }
        data.put("passAuthentication", intOf(text(company, "passAuthentication")));
        data.put("isApplicationCertification", intOf(text(company, "isApplicationCertification")));
        data.put("isManager", user.getBooleanValue("IsManager"));
        JSONArray pics = new JSONArray();
        JSONArray base64 = new JSONArray();
        JSONArray paths = company.getJSONArray("pics");
        for (int i = 0; paths != null && i < paths.size(); i++) {
            byte[] picture = s.images.get(paths.getString(i));
            if (picture != null) {
                pics.add(paths.getString(i));
                base64.add(Base64.getEncoder().encodeToString(picture));
            }
        }
        data.put("pics", pics);
        data.put("companypicBase64", base64);
        return StubServer.ok(data);
    }

    /** Creates the caller's company (he becomes its manager) or, for a manager, updates it; pictures are replaced. */
    private static Object companyModify(StubServer s, StubServer.Req req) {
        JSONObject main = GoodsRoutes.part(req, "main");
        JSONObject user = GoodsRoutes.userOf(s, req, main);
        if (user == null) {
            return UserRoutes.badToken();
        }
        String name = GoodsRoutes.field(main, "companyName").trim();
        if (name.isEmpty()) {
            return StubServer.fail("公司名不能为空");
        }
        JSONObject company = companyOfUser(s, user);
        if (company != null && !user.getBooleanValue("IsManager")) {
            return StubServer.fail("只有管理员可以修改商家信息");
        }
        List<String> pics;
        try {
            pics = GoodsRoutes.savePictures(s, req);
        } catch (IllegalArgumentException notBase64) {
            return StubServer.fail("图片无法识别");
        }
        if (company == null) {
            String id = s.nextId();
            company = new JSONObject(new LinkedHashMap<>());
            company.put("id", id);
            company.put("rowkey", "com" + id);
            company.put("email", "");
            company.put("bankAccount", "");
            company.put("passAuthentication", "0");
            company.put("isApplicationCertification", "0");
            company.put("pics", new JSONArray());
            company.put("createDate", UserRoutes.now());
            company.put("createByName", UserRoutes.text(user.getString("username")));
            s.table("companies").add(company);
            user.put("RowKeyCompay", company.getString("rowkey"));
            user.put("IsManager", true);
        }
        company.put("companyName", name);
        for (String key : new String[] {"contactName", "contactWay", "address", "synopsis", "alipayAccount",
                "weixinPayAccount"}) {
            company.put(key, GoodsRoutes.field(main, key).trim());
        }
        if (!pics.isEmpty()) {
            company.put("pics", new JSONArray(new ArrayList<>(pics)));
        }
        company.put("modifyDate", UserRoutes.now());
        company.put("modifyByName", UserRoutes.text(user.getString("username")));
        return StubServer.ok(null, "提交成功");
    }

    private static Object applyCertification(StubServer s, StubServer.Req req) {
        JSONObject company = GoodsRoutes.companyOf(s, req.get("rowkey"));
        if (company == null) {
            return StubServer.fail("商家不存在");
        }
        if ("1".equals(text(company, "passAuthentication"))) {
            return StubServer.answer(1, "该商家已认证");
        }
        if ("1".equals(text(company, "isApplicationCertification"))) {
            return StubServer.answer(1, "认证申请已提交，请耐心等待审核");
        }
        company.put("isApplicationCertification", "1");
        return StubServer.answer(1, "认证申请已提交");
    }

    // ---- employees ----

    private static Object employeeList(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        JSONObject answer;
        List<JSONObject> list = new ArrayList<>();
        if (user == null) {
            answer = UserRoutes.badToken();
        } else {
            JSONObject company = companyOfUser(s, user);
            String id = req.get("id").trim();
            if (company == null || !id.isEmpty() && !id.equals(text(company, "id"))) {
                answer = StubServer.fail("没有获取到商家信息");
            } else {
                answer = StubServer.answer(1, "");
                for (JSONObject employee : employeesOf(s, company)) {
                    JSONObject row = new JSONObject(new LinkedHashMap<>());
                    row.put("rowkey", text(employee, "rowkey"));
                    row.put("userPic", UserRoutes.imageUrl(employee.getString("userPic")));
                    String name = text(employee, "username");
                    row.put("userName", name.isEmpty() ? text(employee, "mobiletel") : name);
                    row.put("mobileTel", text(employee, "mobiletel"));
                    row.put("IsManager", employee.getBooleanValue("IsManager"));
                    list.add(row);
                }
            }
        }
        answer.put("status", String.valueOf(answer.get("status")));
        answer.put("data", list);
        return answer;
    }

    private static String passwordHash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((password + "!@#").getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user account in the company, signed in later with the phone number and this (plain) password. */
    private static Object employeeAdd(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        JSONObject company = GoodsRoutes.companyOf(s, req.get("rowkeyCompany"));
        if (company == null) {
            company = companyOfUser(s, user);
        }
        if (!sameCompany(user, company) || !user.getBooleanValue("IsManager")) {
            return StubServer.answer(2, "只有管理员可以添加员工");
        }
        String phone = req.get("mobileTel").trim();
        String password = req.get("loginPwd");
        if (phone.isEmpty()) {
            return StubServer.fail("请输入手机号码");
        }
        if (password.isEmpty()) {
            return StubServer.fail("请输入密码");
        }
        if (UserRoutes.userByPhone(s, phone) != null) {
            return StubServer.fail("该手机号码已注册");
        }
        JSONObject employee = UserRoutes.newUser(s, phone);
        employee.put("LoginPwd", passwordHash(password));
        employee.put("RowKeyCompay", company.getString("rowkey"));
        s.table("users").add(employee);
        return StubServer.ok(null, "添加成功");
    }

    /** Takes the employee out of the company; his account stays. */
    private static Object employeeDelete(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        JSONObject company = companyOfUser(s, user);
        JSONObject employee = s.find("users", "rowkey", req.get("rowkey"));
        if (employee == null || !sameCompany(employee, company)) {
            return StubServer.fail("删除失败");
        }
        if (!user.getBooleanValue("IsManager")) {
            return StubServer.answer(2, "您不能删除该账号");
        }
        if (employee == user) {
            return StubServer.answer(3, "操作无效，您不能删除自身账号");
        }
        employee.put("RowKeyCompay", "");
        employee.put("IsManager", false);
        return StubServer.answer(1, "删除成功");
    }

    /** Turns a manager into a plain employee or the other way round; the company keeps at least one manager. */
    private static Object employeePower(StubServer s, StubServer.Req req) {
        JSONObject user = s.userOf(req.get("token"));
        if (user == null) {
            return UserRoutes.badToken();
        }
        JSONObject company = companyOfUser(s, user);
        JSONObject employee = s.find("users", "rowkey", req.get("rowkey"));
        if (company == null || employee == null || !sameCompany(employee, company) || !user.getBooleanValue("IsManager")) {
            return StubServer.answer(3, "此操作无效");
        }
        if (employee.getBooleanValue("IsManager")) {
            int managers = 0;
            for (JSONObject other : employeesOf(s, company)) {
                if (other.getBooleanValue("IsManager")) {
                    managers++;
                }
            }
            if (managers <= 1) {
                return StubServer.answer(2, "操作无效，请先指定新的管理员");
            }
            employee.put("IsManager", false);
        } else {
            employee.put("IsManager", true);
        }
        return StubServer.answer(1, "修改成功");
    }

    // ---- companies seen by others ----

    private static Object companyList(StubServer s, StubServer.Req req) {
        String keyword = req.get("searchParam").trim();
        List<JSONObject> rows = s.filter("companies", row -> keyword.isEmpty() || text(row, "companyName").contains(keyword));
        StubServer.sortBy(rows, "id", false);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject company : StubServer.page(rows, req)) {
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("ID", intOf(text(company, "id")));
            row.put("RowKey", text(company, "rowkey"));
            row.put("CompanyName", text(company, "companyName"));
            row.put("ContactName", text(company, "contactName"));
            row.put("ContactWay", text(company, "contactWay"));
            row.put("Address", text(company, "address"));
            row.put("synopsis", text(company, "synopsis"));
            row.put("Email", text(company, "email"));
            row.put("BankName", text(company, "bankName"));
            row.put("BankAccount", text(company, "bankAccount"));
            row.put("AlipayAccount", text(company, "alipayAccount"));
            row.put("WeixinPayAccount", text(company, "weixinPayAccount"));
            row.put("Remark", text(company, "remark"));
            row.put("CreateDate", text(company, "createDate"));
            row.put("ModifyDate", text(company, "modifyDate"));
            row.put("CreateByName", text(company, "createByName"));
            row.put("ModifyByName", text(company, "modifyByName"));
            row.put("PassAuthentication", intOf(text(company, "passAuthentication")));
            row.put("IsApplicationCertification", intOf(text(company, "isApplicationCertification")));
            list.add(row);
        }
        return StubServer.ok(list);
    }

    private static Object companyDetailCollection(StubServer s, StubServer.Req req) {
        String token = req.get("token");
        JSONObject user = s.userOf(token);
        if (!token.isEmpty() && user == null) {
            return UserRoutes.badToken();
        }
        JSONObject company = GoodsRoutes.companyOf(s, req.get("rowkey"));
        if (company == null) {
            return StubServer.fail("该商家不存在");
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("ID", text(company, "id"));
        data.put("rowkey", text(company, "rowkey"));
        for (String key : new String[] {"companyName", "contactName", "contactWay", "address", "synopsis",
                "alipayAccount", "bankAccount"}) {
            data.put(key, text(company, key));
        }
        data.put("passAuthentication", "1".equals(text(company, "passAuthentication")) ? "1" : "0");
        data.put("companyCollection", GoodsRoutes.collected(s, user, "1", company.getString("rowkey")) ? "1" : "0");
        return StubServer.ok(data);
    }
}
