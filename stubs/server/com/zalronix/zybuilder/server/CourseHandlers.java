package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * The course tab, course package details and free trial lessons. Tables:
 * "packages" (PackageId, ExamId = column 3 一级 / 4 二级, Price "0" for a free package, TeacherId),
 * "teachers", "live_classes" (ZhiBoTableId, ExamId, PackageId, times), "trial_lessons" (LessonId,
 * ExamId, SubjectId, PlayCount), and the reservations written here: "live_reservations".
 * A package is owned through the user's "orders" (see {@link OrderHandlers}): a paid or completed
 * order, or any open order of a free package (nothing to pay, so enrolling is enough).
 */
public final class CourseHandlers {

    private CourseHandlers() {
    }

    static void register(StandInServer server) {
        // 课程首页：某一列（3 一级 / 4 二级）的课程包与直播课
        server.onSession("Common.KeCheng.GetShouYeTuiJianShop", (call, store) -> {
            String examId = call.str("ExamId");
            JsonArray packages = new JsonArray();
            for (JsonElement e : store.table("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (examId.equals(str(p, "ExamId"))) {
                    packages.add(taoCan(store, call.user, p));
                }
            }
            JsonArray lives = new JsonArray();
            for (JsonElement e : store.table("live_classes")) {
                JsonObject live = e.getAsJsonObject();
                if (examId.equals(str(live, "ExamId"))) {
                    lives.add(liveItem(store, call.user, live));
                }
            }
            JsonObject data = new JsonObject();
            data.add("PackageList", page(packages, call.integer("PageIndex", 1), call.integer("PageSize", 100)));
            data.add("MyZhiBo", lives);
            if (packages.size() == 0 && lives.size() == 0) {
                JsonObject empty = fail("1004", "暂无数据");
                empty.add("ResultData", data);
                return empty;
            }
            return ok("ResultData", data);
        });

        // 课程包详情：谁都能看，登录后 ExistFlag 表示是否已拥有
        server.on("Common.KeCheng.GetShopDetails", (call, store) -> {
            JsonObject p = store.find("packages", "PackageId", call.str("PackageId"));
            if (p == null) {
                return fail("1", "课程不存在");
            }
            JsonObject user = store.sessionUser(call.str("UserAuthKey"));
            JsonObject data = new JsonObject();
            data.addProperty("PackageName", str(p, "PackageName"));
            data.addProperty("FangXiang", str(p, "FangXiang"));
            data.addProperty("Price", str(p, "Price"));
            data.addProperty("ExistFlag", user != null && owns(store, user, str(p, "PackageId")) ? "1" : "0");
            data.addProperty("BuyCount", p.get("BuyCount").getAsInt());
            data.addProperty("CourseHour", p.get("CourseHour").getAsInt());
            data.add("ImageDesList", p.getAsJsonArray("ImageDesList").deepCopy());
            return ok("ResultData", data);
        });

        // 直播预约（课程首页与已购直播）
        server.onSession("JianZaoApi.JZSCourseV4.InsertYuYue", (call, store) -> {
            JsonObject live = store.find("live_classes", "ZhiBoTableId", call.str("LiveClassId"));
            if (live == null) {
                return fail("1", "直播不存在");
            }
            if (reserved(store, call.user, live)) {
                return fail("1", "已预约");
            }
            JsonObject row = new JsonObject();
            row.addProperty("ZhiBoTableId", str(live, "ZhiBoTableId"));
            row.addProperty("UserGroupId", str(call.user, "UserGroupId"));
            row.addProperty("TypeId", call.str("TypeId"));
            store.table("live_reservations").add(row);
            return ok();
        });

        // 已购课程：用户拥有的课程包（两级都列；App 的 ExamID 总是 "3"），按 PackageIndex/PackageSite 分页
        server.onSession("JianZaoApi.JZSCourseV4.KeChengShouYeList", (call, store) -> {
            JsonArray owned = new JsonArray();
            for (JsonElement e : store.table("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (owns(store, call.user, str(p, "PackageId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("PackageId", p.get("PackageId").getAsInt());
                    item.addProperty("PackageTypeName", str(p, "FangXiang"));
                    item.addProperty("PackageName", str(p, "PackageName"));
                    item.addProperty("SubjectName", "");
                    item.addProperty("LiveState", "1");
                    item.addProperty("XueXiJiLu", "0");
                    JsonObject teacher = store.find("teachers", "TeacherId", str(p, "TeacherId"));
                    item.addProperty("PackageTeacherOne", str(teacher, "TeacherName"));
                    item.addProperty("TeacherImageOne", str(teacher, "TeacherImage"));
                    owned.add(item);
                }
            }
            int index = call.integer("PackageIndex", 1);
            int size = call.integer("PackageSite", 10);
            JsonObject data = new JsonObject();
            data.addProperty("haveNextPage", index * size < owned.size() ? 1 : 0);
            data.add("API_KeChengAllList", page(owned, index, size));
            data.add("API_ShiTingKeList", new JsonArray());
            return ok("Data", data);
        });

        // 免费试听课：按考试（列）和科目筛选，未给出的条件不筛
        server.onSession("JianZaoApi.JZSCourseV4.ShiTingKe", (call, store) -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement e : store.table("trial_lessons")) {
                JsonObject lesson = e.getAsJsonObject();
                if ((call.str("ExamID").isEmpty() || call.str("ExamID").equals(str(lesson, "ExamId")))
                        && (call.integer("SubjectID", 0) == 0 || call.str("SubjectID").equals(str(lesson, "SubjectId")))) {
                    JsonObject item = lesson.deepCopy();
                    item.remove("PlayCount");
                    lessons.add(item);
                }
            }
            return ok("Data", lessons);
        });

        // 试听次数 +1（不带登录信息）
        server.on("JianZaoApi.JZSCourseV4.ShiTingCiShuAdd", (call, store) -> {
            JsonObject lesson = store.find("trial_lessons", "LessonId", call.str("LessonID"));
            if (lesson == null) {
                return fail("1", "课程不存在");
            }
            lesson.addProperty("PlayCount", lesson.get("PlayCount").getAsInt() + 1);
            return ok();
        });
    }

    /** True when the user owns the package: a paid/complete order, or an open order of a free package. */
    static boolean owns(Store store, JsonObject user, String packageId) {
        JsonObject p = store.find("packages", "PackageId", packageId);
        boolean free = p != null && new BigDecimal(str(p, "Price")).signum() == 0;
        for (JsonElement e : store.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(user, "UserGroupId").equals(str(o, "UserGroupId")) && packageId.equals(str(o, "PackageId"))) {
                String state = str(o, "State");
                if (OrderHandlers.PAID.equals(state) || OrderHandlers.COMPLETE.equals(state)
                        || (free && OrderHandlers.UNPAID.equals(state))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A package in the field names of CourseBean.DataBean.TaoCanBean. */
    private static JsonObject taoCan(Store store, JsonObject user, JsonObject p) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"PackageName", "FangXiang", "Price", "Description", "PackageType", "ImageUrlList"}) {
            item.addProperty(key, str(p, key));
        }
        item.addProperty("PackageId", p.get("PackageId").getAsInt());
        item.addProperty("CourseHour", str(p, "CourseHour"));
        item.addProperty("BuyCount", p.get("BuyCount").getAsInt());
        item.addProperty("ExistFlag", owns(store, user, str(p, "PackageId")) ? "1" : "0");
        item.add("ImageDesList", p.getAsJsonArray("ImageDesList").deepCopy());
        JsonArray teachers = new JsonArray();
        JsonObject teacher = store.find("teachers", "TeacherId", str(p, "TeacherId"));
        if (teacher != null) {
            teachers.add(teacher.deepCopy());
        }
        item.add("Teacher", teachers);
        return item;
    }

    /** A live class in the field names of APIKeChengAllListBean, with the user's reservation. */
    private static JsonObject liveItem(Store store, JsonObject user, JsonObject live) {
        JsonObject item = live.deepCopy();
        int count = 0;
        for (JsonElement e : store.table("live_reservations")) {
            if (str(live, "ZhiBoTableId").equals(str(e.getAsJsonObject(), "ZhiBoTableId"))) {
                count++;
            }
        }
        item.addProperty("YuYuanCount", count);
        item.addProperty("IsYuYue", reserved(store, user, live) ? 1 : 0);
        item.addProperty("UserName", str(user, "NickName"));
        return item;
    }

    private static boolean reserved(Store store, JsonObject user, JsonObject live) {
        for (JsonElement e : store.table("live_reservations")) {
            JsonObject r = e.getAsJsonObject();
            if (str(live, "ZhiBoTableId").equals(str(r, "ZhiBoTableId")) && str(user, "UserGroupId").equals(str(r, "UserGroupId"))) {
                return true;
            }
        }
        return false;
    }

    /** Page {@code index} (from 1) of {@code size} rows. */
    private static JsonArray page(JsonArray rows, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
