package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.zalronix.zybuilder.server.StandInServer.empty;
import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * Daily sign-in, gold and invites, and the usage records upload.
 * Tables: sign_ins (UserGroupId, SignDate "yyyy-MM-dd"; shared with {@link MainHandlers}, which
 * answers IsSignIn from it), gold_records (TableId, UserGroupId, DetailsName, Gold, CreateTime),
 * award_rules (TableId, TypeName, Gold: 1 invite, 2 daily sign-in, 3 bonus for every 7th day in a
 * row), invite_codes (UserGroupId, InviteCode), invites (TableId, OwnerId: the code's owner,
 * UserGroupId and NickName: who used it, Gold, TypeName, CreateTime), track_records (one row per
 * uploaded record, with the sender's UserGroupId and DeviceId).
 */
final class SignHandlers {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private SignHandlers() {
    }

    static void register(StandInServer server) {
        // 签到日历：某年某月每天是否签到、连续天数、今日是否签到、金币总数
        server.onSession("Common.PullNew.SignInTimeList", (call, store) -> {
            String user = str(call.user, "UserGroupId");
            YearMonth month = YearMonth.of(call.integer("Year", LocalDate.now().getYear()), call.integer("Month", LocalDate.now().getMonthValue()));
            JsonArray days = new JsonArray();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                JsonObject day = new JsonObject();
                day.addProperty("Day", d);
                day.addProperty("IsSignIn", signed(store, user, month.atDay(d)) ? 1 : 0);
                days.add(day);
            }
            int streak = streak(store, user);
            JsonObject data = new JsonObject();
            data.addProperty("SignInDay", streak);
            data.addProperty("HintName", "已连续签到" + streak + "天");
            data.addProperty("ToDayIsSignIn", signed(store, user, LocalDate.now()) ? 1 : 0);
            data.addProperty("GoldSum", String.valueOf(goldSum(store, user)));
            data.add("DayList", days);
            return ok("ResultData", data);
        });

        // 签到：每天一次，记下当天并加金币（每连续 7 天另加奖励）
        server.onSession("Common.PullNew.UserSignIn", (call, store) -> {
            String user = str(call.user, "UserGroupId");
            if (signed(store, user, LocalDate.now())) {
                return fail("1", "今日已签到");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserGroupId", user);
            row.addProperty("SignDate", LocalDate.now().toString());
            store.table("sign_ins").add(row);
            int gold = ruleGold(store, "2");
            if (streak(store, user) % 7 == 0) {
                gold += ruleGold(store, "3");
            }
            addGold(store, user, "签到", gold);
            JsonObject data = new JsonObject();
            data.addProperty("GetGoldCount", String.valueOf(gold));
            JsonObject o = ok("ResultData", data);
            o.addProperty("errMsg", "签到成功");
            return o;
        });

        // 金币记录，最新的在前
        server.onSession("Common.PullNew.SignInDetails", (call, store) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table("gold_records")) {
                if (str(e.getAsJsonObject(), "UserGroupId").equals(str(call.user, "UserGroupId"))) {
                    rows.add(0, e.getAsJsonObject());
                }
            }
            if (rows.isEmpty()) {
                return empty("ResultData");
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject item = new JsonObject();
                item.addProperty("TableId", row.get("TableId").getAsInt());
                item.addProperty("DetailsName", str(row, "DetailsName"));
                item.addProperty("Gold", row.get("Gold").getAsInt());
                item.addProperty("CreateTime", str(row, "CreateTime"));
                list.add(item);
            }
            return ok("ResultData", list);
        });

        // 金币总数
        server.onSession("Common.PullNew.GetGoldSum", (call, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("GoldSum", goldSum(store, str(call.user, "UserGroupId")));
            return ok("ResultData", data);
        });

        // 奖励说明
        server.onSession("Common.PullNew.GetAwardDetails", (call, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("award_rules")) {
                JsonObject rule = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("TableId", rule.get("TableId").getAsInt());
                item.addProperty("TypeName", str(rule, "TypeName"));
                item.addProperty("Gold", rule.get("Gold").getAsInt());
                list.add(item);
            }
            return ok("ResultData", list);
        });

        // 我的邀请码（没有就发一个）、是否已填过别人的码、邀请奖励、金币总数
        server.onSession("Common.PullNew.SelectInviteCode", (call, store) -> {
            String user = str(call.user, "UserGroupId");
            JsonObject code = store.find("invite_codes", "UserGroupId", user);
            if (code == null) {
                code = new JsonObject();
                code.addProperty("UserGroupId", user);
                code.addProperty("InviteCode", "ZY" + user);
                store.table("invite_codes").add(code);
            }
            JsonObject data = new JsonObject();
            data.addProperty("InviteCode", str(code, "InviteCode"));
            data.addProperty("IsUsed", store.find("invites", "UserGroupId", user) != null ? "1" : "0");
            data.addProperty("YaoQingGold", ruleGold(store, "1"));
            data.addProperty("UserGroupId", user);
            data.addProperty("GoldSum", goldSum(store, user));
            return ok("ResultData", data);
        });

        // 填写好友的邀请码：记给码的主人并给主人加金币；自己的码、不存在的码、已填过的都不行
        server.onSession("Common.PullNew.UsedInvite", (call, store) -> {
            String user = str(call.user, "UserGroupId");
            JsonObject code = store.find("invite_codes", "InviteCode", call.str("InviteCode"));
            if (code == null) {
                return fail("1", "邀请码不存在");
            }
            if (str(code, "UserGroupId").equals(user)) {
                return fail("1", "不能填写自己的邀请码");
            }
            if (store.find("invites", "UserGroupId", user) != null) {
                return fail("1", "您已填写过邀请码");
            }
            int gold = ruleGold(store, "1");
            JsonObject row = new JsonObject();
            row.addProperty("TableId", String.valueOf(store.nextId("invites", "TableId")));
            row.addProperty("OwnerId", str(code, "UserGroupId"));
            row.addProperty("UserGroupId", user);
            row.addProperty("NickName", str(call.user, "NickName").isEmpty() ? str(call.user, "Mobile") : str(call.user, "NickName"));
            row.addProperty("Gold", gold);
            row.addProperty("TypeName", "邀请好友");
            row.addProperty("CreateTime", LocalDateTime.now().format(TIME));
            store.table("invites").add(row);
            addGold(store, str(code, "UserGroupId"), "邀请好友", gold);
            JsonObject data = new JsonObject();
            data.addProperty("GoldSum", goldSum(store, user));
            data.addProperty("IsUsed", 1);
            data.addProperty("UserGroupId", Integer.parseInt(user));
            JsonObject o = ok("ResultData", data);
            o.addProperty("errMsg", "填写成功");
            return o;
        });

        // 邀请明细：用了我的邀请码的好友
        server.onSession("Common.PullNew.PullNewDetails", (call, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("invites")) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "OwnerId").equals(str(call.user, "UserGroupId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("TableId", row.get("TableId").getAsInt());
                    item.addProperty("NickName", str(row, "NickName"));
                    item.addProperty("TypeName", str(row, "TypeName"));
                    item.addProperty("Gold", row.get("Gold").getAsInt());
                    list.add(item);
                }
            }
            return list.size() == 0 ? empty("ResultData") : ok("ResultData", list);
        });

        // 埋点记录上传（multipart）：DataList 的每条记下来
        server.on("Common.MaiDianJiLu.MaiDianJiLuLog", (call, store) -> {
            JsonArray list = call.req.has("DataList") ? call.req.getAsJsonArray("DataList") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("UserGroupId", call.str("UserGroupId"));
                row.addProperty("DeviceId", call.str("DeviceId"));
                store.table("track_records").add(row);
            }
            return ok();
        });
    }

    private static boolean signed(Store store, String user, LocalDate day) {
        for (JsonElement e : store.table("sign_ins")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "UserGroupId").equals(user) && day.toString().equals(str(row, "SignDate"))) {
                return true;
            }
        }
        return false;
    }

    /** Days signed in a row, up to today (or up to yesterday while today is not signed yet). */
    private static int streak(Store store, String user) {
        LocalDate day = signed(store, user, LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (signed(store, user, day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static int goldSum(Store store, String user) {
        int sum = 0;
        for (JsonElement e : store.table("gold_records")) {
            if (str(e.getAsJsonObject(), "UserGroupId").equals(user)) {
                sum += e.getAsJsonObject().get("Gold").getAsInt();
            }
        }
        return sum;
    }

    private static int ruleGold(Store store, String tableId) {
        JsonObject rule = store.find("award_rules", "TableId", tableId);
        return rule == null ? 0 : rule.get("Gold").getAsInt();
    }

    private static void addGold(Store store, String user, String name, int gold) {
        JsonObject row = new JsonObject();
        row.addProperty("TableId", String.valueOf(store.nextId("gold_records", "TableId")));
        row.addProperty("UserGroupId", user);
        row.addProperty("DetailsName", name);
        row.addProperty("Gold", gold);
        row.addProperty("CreateTime", LocalDateTime.now().format(TIME));
        store.table("gold_records").add(row);
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
