package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * 做题：收藏题 / 错题组卷、交卷评分、单题提交、纠错、试题收藏、删除试卷。
 * Tables: "papers" and "questions" (PaperId, TiHao, SbjType, Answer, Score, ...; see BankHandlers),
 * "ExamRecords", "ErrorSubjectRecords", "ShiTiShouCang" (see ListHandlers; each record here also
 * keeps its "Answers"), "subjectErrors" and "singleAnswers" (written here).
 */
final class PaperHandlers {
    private PaperHandlers() {
    }

    static void register(StandInServer server) {
        // 按栏目和类别（ZuoTiMoShi，同 ProblemType：1 考点 2 智能 3 历年 4 模考）取本人的收藏题（ShouCangTypeId 1）
        // 或错题（CuoTiTypeId 1），组成 PaperId -1 的试卷
        server.onSession("JianZaoApi.JZSTiKuV4.GetExamPaperQuestionLists", (call, store) -> {
            String user = userId(call);
            String paperType = String.valueOf(ListHandlers.PROBLEM_TYPE_TO_PAPER_TYPE[call.integer("ZuoTiMoShi", 0)]);
            List<JsonObject> questions = new ArrayList<>();
            String table = "1".equals(call.str("ShouCangTypeId")) ? "ShiTiShouCang" : "1".equals(call.str("CuoTiTypeId")) ? "ErrorSubjectRecords" : null;
            for (JsonElement e : table == null ? new JsonArray() : store.table(table)) {
                JsonObject row = e.getAsJsonObject();
                JsonObject q = store.find("questions", "SbjId", str(row, "SbjId"));
                if (q != null && user.equals(str(row, "UserGroupId")) && matches(row, "EDirID", call.str("EDirID"))
                        && matches(row, "SubjectID", call.str("SubjectID")) && matches(row, "PaperType", paperType)) {
                    questions.add(q);
                }
            }
            if (questions.isEmpty()) {
                return fail("1004", "暂无数据");
            }
            JsonObject bean = ok();
            bean.addProperty("UserGroupId", user);
            bean.addProperty("PaperId", -1);
            bean.addProperty("TimeLimit", 0f);
            bean.addProperty("IsBaoCun", "0");
            bean.addProperty("YiZuoTiMuShu", "0");
            bean.addProperty("ShengYuShiJian", "0");
            JsonArray list = new JsonArray();
            for (JsonObject q : questions) {
                JsonObject item = q.deepCopy();
                item.addProperty("LastAnswer", lastAnswer(store, user, q));
                item.addProperty("ShouCangId", String.valueOf(favoriteId(store, user, str(q, "SbjId"))));
                list.add(item);
            }
            bean.add("Questions", list);
            return bean;
        });

        // 交卷（IsBaoCun 0）或保存退出（IsBaoCun 1），multipart：记一条做题记录，按标准答案计分；交卷时答错的题记入错题
        server.onSession("JianZaoApi.JZSTiKuV4.UpLoadExamAnswer", (call, store) -> {
            JsonObject paper = store.find("papers", "PaperId", call.str("PaperId"));
            if (paper == null) {
                return fail("1", "试卷不存在");
            }
            JsonElement list = call.req.get("AnswerList");
            JsonArray answers = list == null || list.isJsonNull() ? new JsonArray()
                    : list.isJsonArray() ? list.getAsJsonArray() : JsonParser.parseString(list.getAsString()).getAsJsonArray();
            String now = now();
            float score = 0;
            float total = 0;
            int[] right = new int[5];
            List<JsonObject> questions = questionsOf(store, call.str("PaperId"));
            List<JsonObject> wrong = new ArrayList<>();
            for (JsonObject q : questions) {
                float value = Float.parseFloat(str(q, "Score").isEmpty() ? "0" : str(q, "Score"));
                total += value;
                int type = q.get("SbjType").getAsInt();
                String answer = answerOf(answers, q);
                if (type < 5 && !answer.isEmpty() && answer.equals(str(q, "Answer"))) {
                    score += value;
                    right[type]++;
                } else if (type < 5 && !answer.isEmpty()) {
                    wrong.add(q);
                }
            }
            int rightCount = right[1] + right[2] + right[3] + right[4];
            JsonObject record = new JsonObject();
            record.addProperty("RId", String.valueOf(store.nextId("ExamRecords", "RId")));
            record.addProperty("UserGroupId", userId(call));
            record.addProperty("PaperId", call.str("PaperId"));
            record.addProperty("PaperType", str(paper, "PaperType"));
            record.addProperty("EDirID", str(paper, "EDirID"));
            record.addProperty("SubjectID", str(paper, "SubjectID"));
            record.addProperty("ExamTime", now);
            record.addProperty("IsBaoCun", call.str("IsBaoCun"));
            record.addProperty("AllNum", String.valueOf(questions.size()));
            record.addProperty("ReallyNum", String.valueOf(rightCount));
            record.addProperty("YiZuoTiMuShu", call.str("YiZuoTiMuShu"));
            record.addProperty("DeFen", String.format(Locale.US, "%.2f", score));
            record.addProperty("ZhengQueLv", questions.isEmpty() ? 0 : 100 * rightCount / questions.size());
            record.addProperty("YongShi", call.integer("KaoShiTime", 0));
            record.addProperty("ZuoTiMoShi", call.str("ZuoTiMoShi"));
            record.addProperty("StartTime", call.str("StartTime"));
            record.add("Answers", answers);
            store.table("ExamRecords").add(record);
            for (JsonObject q : "0".equals(call.str("IsBaoCun")) ? wrong : new ArrayList<JsonObject>()) {
                if (userRow(store, "ErrorSubjectRecords", userId(call), str(q, "SbjId")) == null) {
                    store.table("ErrorSubjectRecords").add(questionRow(store, "ErrorSubjectRecords", userId(call), paper, q, now));
                }
            }

            JsonObject bean = ok();
            bean.addProperty("DanXuan", String.valueOf(right[1]));
            bean.addProperty("DuoXuan", String.valueOf(right[2] + right[4]));
            bean.addProperty("PanDuan", String.valueOf(right[3]));
            bean.addProperty("TotalNum", num(total));
            bean.addProperty("Score", num(score));
            bean.addProperty("QuanZhanScore", quanZhanScore(store, call.str("PaperId")));
            bean.addProperty("Rid", str(record, "RId"));
            bean.addProperty("JiaoJuanTime", now);
            bean.addProperty("BaoGaoFenXiangLianJie", str(paper, "BaoGaoFenXiangLianJie"));
            return bean;
        });

        // 单题提交：记下作答，返回标准答案与解析
        server.onSession("JianZaoApi.JZSTiKuV4.SbjTiJiaoAnswer", (call, store) -> {
            JsonObject q = store.find("questions", "SbjId", call.str("SbjId"));
            if (q == null) {
                return fail("1", "试题不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserGroupId", userId(call));
            row.addProperty("SbjId", call.str("SbjId"));
            row.addProperty("Rid", call.str("Rid"));
            row.addProperty("UserAnswer", call.str("UserAnswer"));
            row.addProperty("IsRight", call.str("UserAnswer").equals(str(q, "Answer")) ? "1" : "0");
            store.table("singleAnswers").add(row);
            JsonObject data = new JsonObject();
            data.addProperty("RightAnswer", str(q, "Answer"));
            data.addProperty("JieXi", q.has("ExplainList") && q.getAsJsonArray("ExplainList").size() > 0 ? q.getAsJsonArray("ExplainList").get(0).getAsJsonObject().get("QContent").getAsString() : "");
            for (String key : new String[]{"QuanZhanRightRate", "QuanZhanZuoDa", "SbjNanDu", "YiCuoXiang"}) {
                data.addProperty(key, str(q, key));
            }
            data.addProperty("ShiPinUrl", "");
            data.add("KaoDianList", new JsonArray());
            JsonArray list = new JsonArray();
            list.add(data);
            return ok("Data", list);
        });

        // 试题纠错
        server.onSession("JianZaoApi.JZSTiKuV4.UpLoadTExamSubjectError", (call, store) -> {
            if (store.find("questions", "SbjId", call.str("SbjId")) == null) {
                return fail("1", "试题不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserGroupId", userId(call));
            row.addProperty("PaperId", call.str("PaperId"));
            row.addProperty("SbjId", call.str("SbjId"));
            row.addProperty("UpdateDate", now());
            store.table("subjectErrors").add(row);
            return ok();
        });

        // 收藏试题（RelationId 为题号）：同一题只收藏一次，返回收藏 id（记录的 RId）
        server.onSession("JianZaoApi.JZSTiKuV4.ShiTiShouCang", (call, store) -> {
            JsonObject q = store.find("questions", "SbjId", call.str("RelationId"));
            JsonObject paper = store.find("papers", "PaperId", call.str("PaperId"));
            if (q == null || paper == null) {
                return fail("1", "试题不存在");
            }
            JsonObject row = userRow(store, "ShiTiShouCang", userId(call), call.str("RelationId"));
            if (row == null) {
                row = questionRow(store, "ShiTiShouCang", userId(call), paper, q, now());
                store.table("ShiTiShouCang").add(row);
            }
            JsonObject bean = ok();
            bean.addProperty("ShouCangId", Integer.parseInt(str(row, "RId")));
            return bean;
        });

        // 取消收藏
        server.onSession("JianZaoApi.JZSTiKuV4.ShiTiShouCangDelete", (call, store) -> {
            JsonArray rows = store.table("ShiTiShouCang");
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (call.str("ShouCangId").equals(str(row, "RId")) && userId(call).equals(str(row, "UserGroupId"))) {
                    rows.remove(i);
                    return ok();
                }
            }
            return fail("1", "收藏不存在");
        });

        // 删除试卷：去掉本人在该卷保存未交的记录；本人组的卷（智能组卷）连同试题和记录一起删除
        server.onSession("JianZaoApi.JZSTiKuV4.DeleteAppPaper", (call, store) -> {
            String paperId = call.str("PaperId");
            JsonObject paper = store.find("papers", "PaperId", paperId);
            if (paper == null) {
                return fail("1", "试卷不存在");
            }
            boolean own = userId(call).equals(str(paper, "UserGroupId"));
            JsonArray records = store.table("ExamRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject row = records.get(i).getAsJsonObject();
                if (paperId.equals(str(row, "PaperId")) && userId(call).equals(str(row, "UserGroupId"))
                        && (own || "1".equals(str(row, "IsBaoCun")))) {
                    records.remove(i);
                }
            }
            if (own) {
                JsonArray questions = store.table("questions");
                for (int i = questions.size() - 1; i >= 0; i--) {
                    if (paperId.equals(str(questions.get(i).getAsJsonObject(), "PaperId"))) {
                        questions.remove(i);
                    }
                }
                store.table("papers").remove(paper);
            }
            return ok();
        });
    }

    /** A row of ShiTiShouCang or ErrorSubjectRecords for one question of the user (columns as ListHandlers reads them). */
    private static JsonObject questionRow(Store store, String table, String user, JsonObject paper, JsonObject q, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("RId", String.valueOf(store.nextId(table, "RId")));
        row.addProperty("UserGroupId", user);
        row.addProperty("PaperId", str(paper, "PaperId"));
        row.addProperty("PaperType", str(paper, "PaperType"));
        row.addProperty("EDirID", str(paper, "EDirID"));
        row.addProperty("SubjectID", str(paper, "SubjectID"));
        row.addProperty("SbjId", str(q, "SbjId"));
        row.addProperty("UpdateDate", time.substring(0, 10));
        return row;
    }

    private static JsonObject userRow(Store store, String table, String user, String sbjId) {
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (user.equals(str(row, "UserGroupId")) && sbjId.equals(str(row, "SbjId"))) {
                return row;
            }
        }
        return null;
    }

    private static List<JsonObject> questionsOf(Store store, String paperId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("questions")) {
            if (paperId.equals(str(e.getAsJsonObject(), "PaperId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> a.get("TiHao").getAsInt() - b.get("TiHao").getAsInt());
        return list;
    }

    private static String answerOf(JsonArray answers, JsonObject question) {
        for (JsonElement e : answers) {
            if (str(question, "SbjId").equals(str(e.getAsJsonObject(), "SbjId"))) {
                return str(e.getAsJsonObject(), "Answer");
            }
        }
        return "";
    }

    /** The user's answer to the question in the latest handed-in record of its paper, or "". */
    private static String lastAnswer(Store store, String user, JsonObject question) {
        String answer = "";
        String time = "";
        for (JsonElement e : store.table("ExamRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (user.equals(str(r, "UserGroupId")) && str(question, "PaperId").equals(str(r, "PaperId"))
                    && "0".equals(str(r, "IsBaoCun")) && r.has("Answers") && str(r, "ExamTime").compareTo(time) >= 0) {
                answer = answerOf(r.getAsJsonArray("Answers"), question);
                time = str(r, "ExamTime");
            }
        }
        return answer;
    }

    private static int favoriteId(Store store, String user, String sbjId) {
        JsonObject row = userRow(store, "ShiTiShouCang", user, sbjId);
        return row == null ? 0 : Integer.parseInt(str(row, "RId"));
    }

    /** 全站平均分：该卷所有已交卷记录的平均得分 */
    private static String quanZhanScore(Store store, String paperId) {
        float sum = 0;
        int count = 0;
        for (JsonElement e : store.table("ExamRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (paperId.equals(str(r, "PaperId")) && "0".equals(str(r, "IsBaoCun"))) {
                sum += Float.parseFloat(str(r, "DeFen"));
                count++;
            }
        }
        return count == 0 ? "0" : num(sum / count);
    }

    /** An empty or "0" filter matches every row. */
    private static boolean matches(JsonObject row, String key, String value) {
        return value.isEmpty() || "0".equals(value) || value.equals(str(row, key));
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }

    private static String num(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(Math.round(value * 10) / 10f);
    }

    private static String userId(StandInServer.Call call) {
        return str(call.user, "UserGroupId");
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
