package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalronix.zybuilder.server.StandInServer.empty;
import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * My courses, recorded lessons, live classes and replays, study time, offline cache.
 * Tables: "lesson_classes" (the class types a user bought: UserGroupId, PackageId, ExamID, SubjectID,
 * SubjectName, ClassTypeId, ClassTypeName, Replay 0 recorded / 1 live replay, ExpireTime yyyy-MM-dd),
 * "lesson_lessons" (LessonId, ClassTypeId, LessonName, LessonType, TsTopUrl, HighPath, MidPath,
 * ShiChang), "lesson_papers" (LessonId + the PlaySubjectBean fields), "lesson_live_rooms"
 * (UserGroupId, ExamID + the APIKeChengAllListBean fields), written: "lesson_progress" (PlayOnline),
 * "lesson_study_time" (KeChengShiChengJiLuAdd), "lesson_live_watch" (InsertZhiBoGuanKan).
 * Lesson files: GET /video/{LessonId}/low.m3u8 (also mid/high) is a playlist of SEGMENTS segments
 * /video/{LessonId}/seg{n}.ts made up here, each served after SEGMENT_DELAY_MS (or the lesson's SegmentDelayMs).
 */
final class LessonHandlers {
    static final int SEGMENTS = 3;
    static final int SEGMENT_BYTES = 2048;
    static final long SEGMENT_DELAY_MS = 150;

    private LessonHandlers() {
    }

    static void register(StandInServer server) {
        // 我的课程-录播（v3 按考试，v4 再按商品 PackageId）
        StandInServer.Handler recorded = (call, store) -> classGroups(call, store, 0);
        server.onSession("JianZaoApi.JianZaoKeChengV3.MyKeChengLuBo", recorded);
        server.onSession("JianZaoApi.JZSCourseV4.MyKeChengLuBo", recorded);
        // 我的直播回放
        server.onSession("JianZaoApi.JZSCourseV4.MyKeChengZhiBoHuiFang", (call, store) -> classGroups(call, store, 1));

        // 录播课时列表 / 直播回放课时列表：用户买了的分类才有课时；过期的分类 IsGuoQi 为 "0"。
        // 已购直播里结束的直播课以 PackageId 为 SubjectID、ZhiBoTableId 为 ClassType 来要它的回放
        server.onSession("JianZaoApi.JZSCourseV4.LuBoKeChengXiangQin", (call, store) -> lessons(call, store, 0));
        server.onSession("JianZaoApi.JZSCourseV4.ZhiBoKeChengXiangQin", (call, store) -> lessons(call, store, 1));

        // 课时的相关试卷，每页 PageSize 条
        server.onSession("JianZaoApi.JZSTiKuV4.GetTExamPaperListByLessonClassId", (call, store) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.table("lesson_papers")) {
                if (call.str("LessonId").equals(str(e.getAsJsonObject(), "LessonId"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            int size = call.integer("PageSize", 10);
            int from = (call.integer("PageIndex", 1) - 1) * size;
            JsonArray data = new JsonArray();
            for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
                data.add(rows.get(i).deepCopy());
            }
            return data.size() == 0 ? empty("ResultData") : ok("ResultData", data);
        });

        // 我的直播课
        server.onSession("JianZaoApi.JZSCourseV4.MyKeChengZhiBo", (call, store) -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : store.table("lesson_live_rooms")) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "UserGroupId").equals(str(call.user, "UserGroupId")) && str(row, "ExamID").equals(call.str("ExamID"))) {
                    JsonObject room = row.deepCopy();
                    room.addProperty("UserName", str(call.user, "NickName"));
                    data.add(room);
                }
            }
            return ok("Data", data);
        });

        // 观看直播记录
        server.onSession("JianZaoApi.JZSCourseV4.InsertZhiBoGuanKan", (call, store) -> {
            JsonObject row = new JsonObject();
            row.addProperty("UserGroupId", str(call.user, "UserGroupId"));
            row.addProperty("LiveClassId", call.str("LiveClassId"));
            row.addProperty("TypeId", call.str("TypeId"));
            store.table("lesson_live_watch").add(row);
            return ok();
        });

        // 播放进度：每个用户每节课一行
        server.onSession("Android.Auth.PlayOnline", (call, store) -> {
            JsonObject row = null;
            for (JsonElement e : store.table("lesson_progress")) {
                JsonObject r = e.getAsJsonObject();
                if (str(r, "UserGroupId").equals(str(call.user, "UserGroupId")) && str(r, "LessonId").equals(call.str("LessonId"))) {
                    row = r;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("UserGroupId", str(call.user, "UserGroupId"));
                row.addProperty("LessonId", call.str("LessonId"));
                store.table("lesson_progress").add(row);
            }
            row.addProperty("CurrPosition", call.str("CurrPosition"));
            row.addProperty("CurrDuration", call.str("CurrDuration"));
            return ok();
        });

        // 学习时长：LearnTime 里每条 {ShiJian, ShiChang} 记一行
        server.onSession("JianZaoApi.JZSCourseV4.KeChengShiChengJiLuAdd", (call, store) -> {
            JsonElement learnTime = call.req.get("LearnTime");
            if (learnTime == null || !learnTime.isJsonArray() || learnTime.getAsJsonArray().size() == 0) {
                return fail("1", "没有学习时长");
            }
            for (JsonElement e : learnTime.getAsJsonArray()) {
                JsonObject row = new JsonObject();
                row.addProperty("UserGroupId", str(call.user, "UserGroupId"));
                row.addProperty("ShiJian", str(e.getAsJsonObject(), "ShiJian"));
                row.addProperty("ShiChang", str(e.getAsJsonObject(), "ShiChang"));
                store.table("lesson_study_time").add(row);
            }
            return ok();
        });

        // 已过期的课程分类（ClassTypeId，即课时的 ClassId）
        server.onSession("Common.Users.CheckXueYuanIsGuoQi", (call, store) -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : store.table("lesson_classes")) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "UserGroupId").equals(str(call.user, "UserGroupId")) && expired(row)) {
                    data.add(str(row, "ClassTypeId"));
                }
            }
            return ok("ResultData", data);
        });

        // 课时文件：播放列表与分片
        server.onFiles("/video/", path -> {
            String[] parts = path.split("/");
            JsonObject lesson = parts.length == 2 ? findLesson(server.store(), parts[0]) : null;
            if (lesson == null) {
                return null;
            }
            if (parts[1].endsWith(".m3u8")) {
                StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
                for (int i = 0; i < SEGMENTS; i++) {
                    m3u8.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
                }
                return m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
            }
            if (!parts[1].matches("seg[0-9]+\\.ts") || Integer.parseInt(parts[1].replaceAll("\\D", "")) >= SEGMENTS) {
                return null;
            }
            try {
                Thread.sleep(lesson.has("SegmentDelayMs") ? lesson.get("SegmentDelayMs").getAsLong() : SEGMENT_DELAY_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = new byte[SEGMENT_BYTES];
            byte[] mark = (parts[0] + "/" + parts[1]).getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = mark[i % mark.length];
            }
            return bytes;
        });
    }

    /** The user's bought class types of one kind, grouped by subject (ZYRecordingBean). */
    private static JsonObject classGroups(StandInServer.Call call, Store store, int replay) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : store.table("lesson_classes")) {
            JsonObject row = e.getAsJsonObject();
            if (!str(row, "UserGroupId").equals(str(call.user, "UserGroupId")) || row.get("Replay").getAsInt() != replay
                    || !str(row, "ExamID").equals(call.str("ExamID"))
                    || (!call.str("PackageId").isEmpty() && !call.str("PackageId").equals(str(row, "PackageId")))) {
                continue;
            }
            JsonObject group = groups.get(str(row, "SubjectID"));
            if (group == null) {
                group = new JsonObject();
                group.addProperty("SubjectID", row.get("SubjectID").getAsInt());
                group.addProperty("SubjectName", str(row, "SubjectName"));
                group.addProperty("ClassCount", 0);
                group.add("MyKeChengList1", new JsonArray());
                groups.put(str(row, "SubjectID"), group);
            }
            int count = lessonRows(store, str(row, "ClassTypeId")).size();
            JsonObject classType = new JsonObject();
            classType.addProperty("ClassTypeId", row.get("ClassTypeId").getAsInt());
            classType.addProperty("ClassTypeName", str(row, "ClassTypeName"));
            classType.addProperty("ClassCount", count);
            group.getAsJsonArray("MyKeChengList1").add(classType);
            group.addProperty("ClassCount", group.get("ClassCount").getAsInt() + count);
        }
        JsonArray data = new JsonArray();
        groups.values().forEach(data::add);
        return ok("Data", data);
    }

    /** The lessons of one bought class type (ZYPlayLuBoBean). */
    private static JsonObject lessons(StandInServer.Call call, Store store, int replay) {
        JsonObject bought = null;
        for (JsonElement e : store.table("lesson_classes")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "UserGroupId").equals(str(call.user, "UserGroupId")) && row.get("Replay").getAsInt() == replay
                    && str(row, "SubjectID").equals(call.str("SubjectID")) && str(row, "ClassTypeId").equals(call.str("ClassType"))) {
                bought = row;
            }
        }
        if (bought == null) {
            return empty("Data");
        }
        JsonArray data = new JsonArray();
        for (JsonObject lesson : lessonRows(store, str(bought, "ClassTypeId"))) {
            JsonObject o = lesson.deepCopy();
            o.addProperty("ClassId", bought.get("ClassTypeId").getAsInt());
            o.addProperty("IsGuoQi", expired(bought) ? "0" : "1");
            data.add(o);
        }
        return data.size() == 0 ? empty("Data") : ok("Data", data);
    }

    private static List<JsonObject> lessonRows(Store store, String classTypeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("lesson_lessons")) {
            if (classTypeId.equals(str(e.getAsJsonObject(), "ClassTypeId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject findLesson(Store store, String lessonId) {
        return store.find("lesson_lessons", "LessonId", lessonId);
    }

    private static boolean expired(JsonObject classRow) {
        return LocalDate.parse(str(classRow, "ExpireTime")).isBefore(LocalDate.now());
    }

    private static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
