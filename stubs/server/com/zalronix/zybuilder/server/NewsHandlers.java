package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.zalronix.zybuilder.server.StandInServer.empty;
import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * News feed, articles and the message centre.
 * Tables: "news" (RelationId, WeiZhi position, BiaoTi, FenLei, TableType, CreateTime, ViewCount,
 * FengMianTu, NeiRong, XiangQingLianJie, ZhuanZaiLianJie), "messages" (RId, UserGroupId,
 * XiaoXiTypeId 1 notice / 2 article / 3 activity, RelationId of its article, IsChaKan "1" read,
 * CreateTime; counted by BankHandlers' MessAgeCount, deleted by ListHandlers' DeleteErrorRecord as
 * "XiaoXiRecords"), "ZiXunShouCang" (RId, UserGroupId, RelationId, CreateTime: collected
 * articles), "ZiXunRecords" (same columns: articles read, written by ZiXunDetails).
 */
final class NewsHandlers {
    private NewsHandlers() {
    }

    static void register(StandInServer server) {
        // 热门推荐（发现页）：按位置取文章，新的在前，按 PageIndex/PageSize 分页
        server.on("JianZaoApi.JZSProductV4.ReMenTuiJian", (call, store) -> {
            List<JsonObject> rows = articles(store, call.str("WeiZhi"));
            int size = call.integer("PageSize", 10);
            int page = call.integer("PageIndex", 1);
            int total = (rows.size() + size - 1) / size;
            JsonArray date = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                date.add(item(store, rows.get(i), call.str("UserGroupId")));
            }
            JsonObject data = new JsonObject();
            data.addProperty("CurrentPage", page);
            data.addProperty("HaveNextPage", page < total ? 1 : 0);
            data.addProperty("TotalPage", total);
            data.add("Date", date);
            return ok("Data", data);
        });

        // 资讯详情（TableId 为文章号）：阅读数加一，登录用户记入浏览历史
        server.on("JianZaoApi.JZSProductV4.ZiXunDetails", (call, store) -> {
            JsonObject row = store.find("news", "RelationId", call.str("TableId"));
            if (row == null) {
                return fail("1", "资讯不存在");
            }
            row.addProperty("ViewCount", row.get("ViewCount").getAsInt() + 1);
            String user = call.str("UserGroupId");
            if (store.find("users", "UserGroupId", user) != null) {
                JsonObject old = userRow(store, "ZiXunRecords", user, str(row, "RelationId"));
                if (old != null) {
                    store.table("ZiXunRecords").remove(old);
                }
                store.table("ZiXunRecords").add(record(store, "ZiXunRecords", user, str(row, "RelationId")));
            }
            return ok("Data", item(store, row, user));
        });

        // 收藏 / 取消收藏资讯（再点一次取消）
        server.onSession("JianZaoApi.JZSProductV4.AddShouCang", (call, store) -> {
            if (store.find("news", "RelationId", call.str("RelationId")) == null) {
                return fail("1", "资讯不存在");
            }
            String user = str(call.user, "UserGroupId");
            JsonObject old = userRow(store, "ZiXunShouCang", user, call.str("RelationId"));
            JsonObject o = ok();
            if (old != null) {
                store.table("ZiXunShouCang").remove(old);
                o.addProperty("Message", "取消收藏成功");
            } else {
                store.table("ZiXunShouCang").add(record(store, "ZiXunShouCang", user, call.str("RelationId")));
                o.addProperty("Message", "收藏成功");
            }
            return o;
        });

        // 资讯收藏列表、浏览历史：本人的，新的在前
        server.onSession("JianZaoApi.JZSUserInfoV4.ZiXunShouCang", (call, store) -> userArticles(call, store, "ZiXunShouCang"));
        server.onSession("JianZaoApi.JZSUserInfoV4.GetZiXunRecordList", (call, store) -> userArticles(call, store, "ZiXunRecords"));

        // 资讯数据：按位置取文章，作为一组（ZiXunList）返回
        server.on("JianZaoApi.JZSProductV4.GetZiXunData", (call, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : articles(store, call.str("WeiZhi"))) {
                JsonObject item = item(store, row, call.str("UserGroupId"));
                item.addProperty("IsYiDu", String.valueOf(item.get("IsDu").getAsInt()));
                list.add(item);
            }
            if (list.size() == 0) {
                return empty("Data");
            }
            JsonObject group = new JsonObject();
            group.addProperty("PageIndex", 1);
            group.addProperty("totalRecords", list.size());
            group.addProperty("totalPages", 1);
            group.add("ZiXunList", list);
            JsonArray data = new JsonArray();
            data.add(group);
            return ok("Data", data);
        });

        // 消息列表：按类型分页；All 为 "1" 时先把该类型全部标为已读
        server.onSession("JianZaoApi.JZSProductV4.GetAppNoticeList", (call, store) -> {
            List<JsonObject> rows = messages(store, call.user, call.str("XiaoXiTypeId"));
            if ("1".equals(call.str("All"))) {
                rows.forEach(row -> row.addProperty("IsChaKan", "1"));
            }
            int size = call.integer("PageSize", 10);
            int page = call.integer("PageIndex", 1);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                list.add(message(store, rows.get(i)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("PageIndex", page);
            data.addProperty("TotalPage", (rows.size() + size - 1) / size);
            data.addProperty("HaveNextPage", page * size < rows.size() ? 1 : 0);
            data.add("ZiXunList", list);
            JsonObject o = list.size() == 0 ? fail("1004", "暂无数据") : ok();
            o.add("ResultData", data);
            return o;
        });

        // 读一条消息（TableId 为消息的文章号）
        server.onSession("JianZaoApi.JZSProductV4.GetInsertMessAge", (call, store) -> {
            for (JsonObject row : messages(store, call.user, "")) {
                if (call.str("TableId").equals(str(row, "RelationId"))) {
                    row.addProperty("IsChaKan", "1");
                }
            }
            return ok();
        });

        // 本人的全部消息，作为一组（ZiXunList）返回
        server.onSession("JianZaoApi.JZSUserInfoV4.GetXiaoXiList", (call, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : messages(store, call.user, "")) {
                list.add(message(store, row));
            }
            if (list.size() == 0) {
                return empty("Data");
            }
            JsonObject group = new JsonObject();
            group.add("ZiXunList", list);
            JsonArray data = new JsonArray();
            data.add(group);
            return ok("Data", data);
        });

        // 查看一条消息（XiaoXiId 为消息号 RId）：标为已读并返回它
        server.onSession("JianZaoApi.JZSUserInfoV4.IsChaKan", (call, store) -> {
            for (JsonObject row : messages(store, call.user, "")) {
                if (call.str("XiaoXiId").equals(str(row, "RId"))) {
                    JsonObject news = store.find("news", "RelationId", str(row, "RelationId"));
                    row.addProperty("IsChaKan", "1");
                    JsonObject data = new JsonObject();
                    data.addProperty("TableId", str(row, "RId"));
                    data.addProperty("Title", news == null ? "" : str(news, "BiaoTi"));
                    data.addProperty("Content", news == null ? "" : str(news, "NeiRong"));
                    data.addProperty("CreateTime", str(row, "CreateTime"));
                    data.addProperty("IsChaKan", "1");
                    return ok("Data", data);
                }
            }
            return fail("1", "消息不存在");
        });
    }

    /** Articles at a position, newest first. */
    private static List<JsonObject> articles(Store store, String weiZhi) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("news")) {
            if (weiZhi.equals(str(e.getAsJsonObject(), "WeiZhi"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> str(b, "CreateTime").compareTo(str(a, "CreateTime")));
        return rows;
    }

    /** An article as the beans read it, with the user's collect and read flags. */
    private static JsonObject item(Store store, JsonObject row, String user) {
        JsonObject o = row.deepCopy();
        o.remove("WeiZhi");
        o.addProperty("IsShouCang", userRow(store, "ZiXunShouCang", user, str(row, "RelationId")) == null ? 0 : 1);
        o.addProperty("IsDu", userRow(store, "ZiXunRecords", user, str(row, "RelationId")) == null ? 0 : 1);
        o.addProperty("IsActive", 0);
        o.addProperty("IsMark", 0);
        return o;
    }

    /** The user's messages of a type ("" for all), newest first. */
    private static List<JsonObject> messages(Store store, JsonObject user, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("messages")) {
            JsonObject row = e.getAsJsonObject();
            if (str(user, "UserGroupId").equals(str(row, "UserGroupId")) && (type.isEmpty() || type.equals(str(row, "XiaoXiTypeId")))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "CreateTime").compareTo(str(a, "CreateTime")));
        return rows;
    }

    /** A message as ZiXunListBean reads it: its article's fields, IsYiDu "0" while unread. */
    private static JsonObject message(Store store, JsonObject row) {
        JsonObject news = store.find("news", "RelationId", str(row, "RelationId"));
        JsonObject o = news == null ? new JsonObject() : news.deepCopy();
        o.remove("WeiZhi");
        o.addProperty("RelationId", row.get("RelationId").getAsInt());
        o.addProperty("Subtitle", news == null ? "" : str(news, "NeiRong"));
        o.addProperty("CreateTime", str(row, "CreateTime"));
        o.addProperty("IsYiDu", "1".equals(str(row, "IsChaKan")) ? "1" : "0");
        return o;
    }

    /** The user's collected or read articles (table ZiXunShouCang or ZiXunRecords), newest first. */
    private static JsonObject userArticles(StandInServer.Call call, Store store, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (str(call.user, "UserGroupId").equals(str(e.getAsJsonObject(), "UserGroupId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> str(b, "CreateTime").compareTo(str(a, "CreateTime")));
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject news = store.find("news", "RelationId", str(row, "RelationId"));
            if (news != null) {
                JsonObject o = new JsonObject();
                o.addProperty("RecordTableId", str(row, "RId"));
                o.addProperty("RelationId", str(row, "RelationId"));
                for (String key : new String[]{"BiaoTi", "FengMianTu", "XiangQingLianJie"}) {
                    o.addProperty(key, str(news, key));
                }
                o.addProperty("CreateTime", str(row, "CreateTime"));
                data.add(o);
            }
        }
        return data.size() == 0 ? empty("Data") : ok("Data", data);
    }

    private static JsonObject userRow(Store store, String table, String user, String relationId) {
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (user.equals(str(row, "UserGroupId")) && relationId.equals(str(row, "RelationId"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject record(Store store, String table, String user, String relationId) {
        JsonObject row = new JsonObject();
        row.addProperty("RId", store.nextId(table, "RId"));
        row.addProperty("UserGroupId", user);
        row.addProperty("RelationId", Integer.parseInt(relationId));
        row.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return row;
    }

    private static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
