package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * Main screen and the Me tab: app versions, the coupon gift, today's
 * sign-in and feedback. The coupon list and the pending refunds are {@link OrderHandlers}'
 * (tables "coupons", "refunds").
 * Tables: app_versions (AppId, VersionCode, Version, Url, Description, IsForceUpdate),
 * coupon_gifts (Jian, ManKeYong, Days: valid for so many days), feedback (UserGroupId,
 * ContentYiJian, SourceId, AddTime), sign_ins (UserGroupId, SignDate "yyyy-MM-dd": one row per
 * day signed in; read here for IsSignIn); the gift goes into "coupons" and marks the user's
 * IsGetYouHuiQuan.
 */
final class MainHandlers {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MainHandlers() {
    }

    static void register(StandInServer server) {
        // 版本更新：该 App 的版本，最新的在前
        server.on("Common.app.AppUpdate", (call, store) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table("app_versions")) {
                if (call.str("AppId").equals(str(e.getAsJsonObject(), "AppId"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("VersionCode").getAsInt()).reversed());
            JsonArray versions = new JsonArray();
            rows.forEach(versions::add);
            JsonObject data = new JsonObject();
            data.add("VersionUpdated", versions);
            return ok("ResultData", data);
        });

        // 领取新人优惠券：每个用户一次，发放 coupon_gifts 中的券
        server.onSession("Common.Users.InsertYouHuiJuan", (call, store) -> {
            if ("1".equals(str(call.user, "IsGetYouHuiQuan"))) {
                return fail("1", "您已领取过优惠券");
            }
            for (JsonElement e : store.table("coupon_gifts")) {
                JsonObject gift = e.getAsJsonObject();
                JsonObject coupon = new JsonObject();
                coupon.addProperty("YouHuiJuanId", String.valueOf(store.nextId("coupons", "YouHuiJuanId")));
                coupon.addProperty("UserGroupId", str(call.user, "UserGroupId"));
                coupon.addProperty("Jian", str(gift, "Jian"));
                coupon.addProperty("ManKeYong", str(gift, "ManKeYong"));
                coupon.addProperty("YouXiaoQi", LocalDate.now().plusDays(gift.get("Days").getAsInt()).toString());
                coupon.addProperty("State", "0");
                store.table("coupons").add(coupon);
            }
            call.user.addProperty("IsGetYouHuiQuan", "1");
            return ok();
        });

        // 今日是否已签到
        server.onSession("Common.PullNew.IsSignIn", (call, store) -> {
            for (JsonElement e : store.table("sign_ins")) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "UserGroupId").equals(str(call.user, "UserGroupId")) && LocalDate.now().toString().equals(str(row, "SignDate"))) {
                    return ok();
                }
            }
            return fail("1", "今日未签到");
        });

        // 意见反馈
        server.onSession("JianZaoApi.JZSUserInfoV4.AddYiJianFanKui", (call, store) -> {
            if (call.str("ContentYiJian").trim().isEmpty()) {
                return fail("1", "请输入反馈内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserGroupId", str(call.user, "UserGroupId"));
            row.addProperty("ContentYiJian", call.str("ContentYiJian"));
            row.addProperty("SourceId", call.str("SourceId"));
            row.addProperty("AddTime", LocalDateTime.now().format(TIME));
            store.table("feedback").add(row);
            return ok();
        });
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
