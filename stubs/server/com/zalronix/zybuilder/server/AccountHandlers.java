package com.zalronix.zybuilder.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * Handlers of the account jobs: the avatar on the second base, password check and
 * change, phone change, account cancellation by SMS code. EditUserInfo and
 * JZSUserInfoV4.SaveUserHeadImage are in {@link LoginHandlers}.
 */
final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(StandInServer server) {
        // 上传头像（api.appserver 上的旧接口）：与 JZSUserInfoV4.SaveUserHeadImage 相同
        server.on("JianZaoApi.UserInfoApi.SaveUserHeadImage", (call, store) -> {
            Map<String, String> parts = new HashMap<>(call.parts);
            parts.put("method", "JianZaoApi.JZSUserInfoV4.SaveUserHeadImage");
            return server.dispatch(new StandInServer.Call(parts));
        });

        // 校验登录密码（更换手机号前）
        server.onSession("JianZaoApi.JZSUserInfoV4.ConfirmThePassword", (call, store) -> {
            if (!call.str("Password").equals(str(call.user, "PassWord"))) {
                return fail("1", "密码错误");
            }
            return ok();
        });

        // 修改密码：原密码正确、两次新密码一致
        server.onSession("JianZaoApi.JZSUserInfoV4.UpdateUserPwd", (call, store) -> {
            if (!call.str("OrginPwd").equals(str(call.user, "PassWord"))) {
                return fail("1", "原密码错误");
            }
            if (call.str("NewPwd").isEmpty() || !call.str("NewPwd").equals(call.str("ConfirmPwd"))) {
                return fail("1", "两次输入密码不一致");
            }
            call.user.addProperty("PassWord", call.str("NewPwd"));
            return ok();
        });

        // 发送短信验证码（Type 3 更换手机号，7 注销账号）
        server.on("Android.Users.SendSMS", (call, store) -> {
            if (call.str("Mobile").length() != 11) {
                return fail("1", "手机号错误");
            }
            JsonObject o = ok();
            o.addProperty("JiaoYanMa", store.sendSmsCode(call.str("Mobile")));
            return o;
        });

        // 更换手机号：新手机号的验证码正确且未被注册
        server.onSession("JianZaoApi.JZSUserInfoV4.UpdateUserMobile", (call, store) -> {
            String mobile = call.str("Mobile");
            if (store.find("users", "Mobile", mobile) != null) {
                return fail("1", "该手机号已注册");
            }
            if (!store.useSmsCode(mobile, call.str("Code"))) {
                return fail("1", "验证码错误");
            }
            call.user.addProperty("Mobile", mobile);
            return ok();
        });

        // 能否注销
        server.onSession("Common.APP.CheckUserId", (call, store) -> ok());

        // 注销账号：本人手机号的验证码正确；删除用户并结束其会话，成功为 errCode 200
        server.onSession("Common.APP.DeleteUserId", (call, store) -> {
            if (!call.str("Mobile").equals(str(call.user, "Mobile")) || !store.useSmsCode(call.str("Mobile"), call.str("Code"))) {
                return fail("1", "验证码错误");
            }
            store.table("users").remove(call.user);
            store.closeSessions(call.user);
            JsonObject o = ok();
            o.addProperty("errCode", "200");
            o.addProperty("errMsg", "账号已注销");
            return o;
        });

        // 忘记密码：用户名（手机号）+ 验证码设置新密码；成功时无消息
        server.on("Android.Auth.ChangePassword", (call, store) -> {
            JsonObject user = store.find("users", "Mobile", call.str("UserName"));
            if (user == null) {
                return fail("1", "该手机号未注册");
            }
            if (!store.useSmsCode(call.str("UserName"), call.str("XiaoYanMa"))) {
                return fail("1", "验证码错误");
            }
            user.addProperty("PassWord", call.str("Password"));
            return ok();
        });

        // 短信验证码（SmsPresenter）：发到 UserName
        server.on("Android.Auth.GetAuthKey", (call, store) -> {
            if (call.str("UserName").isEmpty()) {
                return fail("1", "手机号错误");
            }
            JsonObject o = ok();
            o.addProperty("JiaoYanMa", store.sendSmsCode(call.str("UserName")));
            return o;
        });
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
