package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * Handlers of the account jobs after login: the site configuration read on the login
 * screen, the exam interest, the first-login profile and the avatar.
 */
final class LoginHandlers {
    private LoginHandlers() {
    }

    static void register(StandInServer server) {
        // 站点配置与考试列表：ZYPackage 的字段在响应顶层；播放/下载站点都指向本服务
        server.on("JianZaoApi.JZSCourseV4.GetAllProductExam", (call, store) -> {
            JsonObject o = ok();
            String host = server.baseUrl().substring(server.baseUrl().indexOf("://") + 3);
            for (String site : new String[]{"SiteBoFang", "SiteDown"}) {
                o.addProperty(site + "Value", host);
                o.addProperty(site + "Protocol", "http");
                o.addProperty(site + "PCDN", server.baseUrl());
            }
            o.addProperty("SiteTypeValue", "1");
            o.addProperty("SiteDownTypeValue", "1");
            o.addProperty("CloseDown", "0");
            JsonArray exams = new JsonArray();
            for (JsonElement row : store.table("product_exams")) {
                exams.add(row.deepCopy());
            }
            o.add("ExamList", exams);
            return o;
        });

        // 考试方向：只带 UserGroupId（无 AuthKey）
        server.on("JianZaoApi.JZSProductV4.SetLikeClass", (call, store) -> {
            JsonObject user = store.find("users", "UserGroupId", call.str("UserGroupId"));
            if (user == null || call.str("LikeClass").isEmpty()) {
                return fail("1", "设置失败");
            }
            user.addProperty("LikeClass", call.str("LikeClass"));
            JsonObject data = new JsonObject();
            data.addProperty("Result", "true");
            return ok("Data", data);
        });

        // 修改个人信息：学历、工作年限按编号 1..5 传来，名称取自 seed 的编号表（0 为未选）
        server.onSession("JianZaoApi.JZSUserInfoV4.EditUserInfo", (call, store) -> {
            call.user.addProperty("NickName", call.str("NickName"));
            call.user.addProperty("Sex", call.str("Sex"));
            for (String key : new String[]{"XueLi", "WorkNianXian"}) {
                JsonObject named = store.find(key, "Id", call.str(key));
                call.user.addProperty(key + "Id", call.str(key));
                call.user.addProperty(key, named == null ? "" : named.get("Name").getAsString());
            }
            JsonObject o = ok();
            o.addProperty("errMsg", "修改成功");
            return o;
        });

        // 上传头像：UImg 为图片的 Base64，保存在用户行中，返回头像地址
        server.onSession("JianZaoApi.JZSUserInfoV4.SaveUserHeadImage", (call, store) -> {
            String image = call.parts.get("UImg");
            if (image == null || image.isEmpty()) {
                return fail("1", "请选择头像");
            }
            String url = server.baseUrl() + "/head/" + call.user.get("UserGroupId").getAsString() + ".jpg";
            call.user.addProperty("HeadImage", image);
            call.user.addProperty("HeadImageUrl", url);
            JsonObject data = new JsonObject();
            data.addProperty("HeadImageUrl", url);
            return ok("Data", data);
        });
    }
}
