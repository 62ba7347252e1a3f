package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.zalronix.zybuilder.server.StandInServer.empty;
import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * The handler registry: one small handler per {@code method=} string the app calls, each area's
 * handlers added here (and their rows in seed.json).
 */
final class Handlers {
    private Handlers() {
    }

    static void registerAll(StandInServer server) {
        // 域名：接口和协议页面都指向本服务
        server.on("Common.app.AppHost", (call, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("SiteHost", server.baseUrl() + "/api/");
            data.addProperty("XieYiHost", server.baseUrl() + "/xieyi/");
            return ok("Data", data);
        });

        // 登录：手机号 + 密码
        server.on("Android.WangXiaoV2.Login", (call, store) -> {
            JsonObject user = store.find("users", "Mobile", call.str("UserName"));
            if (user == null || !user.get("PassWord").getAsString().equals(call.str("Password"))) {
                return fail("1", "手机号或密码错误");
            }
            user.addProperty("LoginCount", user.get("LoginCount").getAsInt() + 1);
            JsonObject data = new JsonObject();
            data.addProperty("AuthKey", store.openSession(user));
            data.addProperty("UserGroupId", user.get("UserGroupId").getAsString());
            data.addProperty("UserTableId", user.get("UserGroupId").getAsString());
            data.addProperty("LoginCount", user.get("LoginCount").getAsInt());
            data.addProperty("IsGetYouHuiQuan", "1".equals(str(user, "IsGetYouHuiQuan")) ? "1" : "0");
            data.addProperty("IsAgree", "1");
            data.add("ClassNameList", new JsonArray());
            data.add("ClassExamList", new JsonArray());
            data.add("ExpireClass", new JsonArray());
            return ok("ResultData", data);
        });

        // 第三方登录：未绑定手机号的账号返回 Mobile "0"，由 App 转去注册
        server.on("JianZaoApi.JZSProductV4.DiSanFang", (call, store) -> {
            JsonObject user = null;
            for (int i = 0; i < store.table("users").size() && !call.str("OpenId").isEmpty(); i++) {
                JsonObject row = store.table("users").get(i).getAsJsonObject();
                if (call.str("OpenId").equals(str(row, "OpenId")) && call.str("OpenType").equals(str(row, "OpenType"))) {
                    user = row;
                }
            }
            JsonObject data = new JsonObject();
            if (user == null) {
                data.addProperty("Mobile", "0");
                return ok("Data", data);
            }
            user.addProperty("LoginCount", user.get("LoginCount").getAsInt() + 1);
            data.addProperty("Mobile", user.get("Mobile").getAsString());
            data.addProperty("PassWord", user.get("PassWord").getAsString());
            data.addProperty("AuthKey", store.openSession(user));
            data.addProperty("UserGroupId", user.get("UserGroupId").getAsInt());
            data.addProperty("LoginCount", user.get("LoginCount").getAsInt());
            data.addProperty("YuanXiaoId", 0);
            return ok("Data", data);
        });

        // 短信验证码
        server.on("JianZaoApi.JZSProductV4.GetJiaoYanMa", (call, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("JiaoYanMa", store.sendSmsCode(call.str("Mobile")));
            return ok("Data", data);
        });

        // 注册：验证码正确且手机号未注册
        server.on("JianZaoApi.JZSProductV4.Register", (call, store) -> {
            String mobile = call.str("Mobile");
            if (store.find("users", "Mobile", mobile) != null) {
                return fail("1", "该手机号已注册");
            }
            if (!store.useSmsCode(mobile, call.str("JiaoYanMa"))) {
                return fail("1", "验证码错误");
            }
            JsonObject user = new JsonObject();
            user.addProperty("UserGroupId", String.valueOf(store.nextId("users", "UserGroupId")));
            user.addProperty("Mobile", mobile);
            user.addProperty("PassWord", call.str("PassWord"));
            user.addProperty("NickName", "");
            user.addProperty("LoginCount", 0);
            user.addProperty("OpenId", call.str("OpenId"));
            user.addProperty("OpenType", call.str("OpenType"));
            user.addProperty("LikeClass", call.str("LikeClassId"));
            store.table("users").add(user);
            return ok();
        });

        // 找回密码：验证码正确的已注册手机号设置新密码
        server.on("JianZaoApi.JZSProductV4.FindPassWord", (call, store) -> {
            JsonObject user = store.find("users", "Mobile", call.str("Mobile"));
            if (user == null) {
                return fail("1", "该手机号未注册");
            }
            if (!store.useSmsCode(call.str("Mobile"), call.str("JiaoYanMa"))) {
                return fail("1", "验证码错误");
            }
            user.addProperty("PassWord", call.str("PassWord"));
            return ok();
        });

        // 个人信息：需要登录
        server.onSession("JianZaoApi.JZSUserInfoV4.GetUserInfor", (call, store) -> {
            JsonObject data = new JsonObject();
            for (String key : new String[]{"NickName", "HeadImageUrl", "Sex", "WorkNianXian", "WorkNianXianId", "XueLi", "XueLiId"}) {
                data.addProperty(key, str(call.user, key));
            }
            // 性别按 EditUserInfo 的编号存（0 男、1 女），返回名称
            data.addProperty("Sex", "0".equals(str(call.user, "Sex")) ? "男" : "1".equals(str(call.user, "Sex")) ? "女" : "");
            data.addProperty("UserName", str(call.user, "Mobile"));
            return ok("Data", data);
        });

        // 广告：没有广告
        server.on("Common.APP.GetKaiPinTu", (call, store) -> empty("Data"));
        server.on("Common.App.GetAlertGuangGao", (call, store) -> empty("Data"));
        server.on("Common.App.GetPackageAlertGuangGao", (call, store) -> empty("Data"));
        server.on("Common.APP.GetYaoXian", (call, store) -> {
            JsonObject data = new JsonObject();
            data.add("Hengfu", new JsonArray());
            data.add("Piaofu", new JsonArray());
            return ok("ResultData", data);
        });
        server.on("Common.APP.AdClick", (call, store) -> ok());
        server.on("Common.APP.AdOrderTrack", (call, store) -> ok());
        OrderHandlers.register(server);
        ListHandlers.register(server);
        MainHandlers.register(server);
        PaperHandlers.register(server);
        LoginHandlers.register(server);
        BankHandlers.register(server);
        LessonHandlers.register(server);
        CourseHandlers.register(server);
        NewsHandlers.register(server);
        AccountHandlers.register(server);
        SignHandlers.register(server);
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
