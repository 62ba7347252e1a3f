package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalronix.zybuilder.server.StandInServer.empty;
import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * Question-bank tab, chapter practice and smart paper: banners, exam countdown, the
 * subjects of a column, the chapter tree, papers for a chapter or built from a subject's
 * questions, a paper's questions with the user's answers, unfinished papers, message counts and
 * the planner.
 * Tables: "banners" (WeiZhi, OrderId, ZYInformationCarousel fields), "exam_dates" (ExamId,
 * ExamDate), "subjects" (EDirectoryID, SubjectID, Name), "chapters" (SubjectID, ZhangJieId,
 * ParentId "0" for a chapter, Name), knowledge-point papers in
 * "papers" (PaperType 1, ZhangJieId of their section) with their "questions" (PaperId, TiHao),
 * "ExamRecords" (see ListHandlers), "messages" (UserGroupId, XiaoXiTypeId, IsChaKan), "planners".
 */
final class BankHandlers {
    /** Questions in a smart paper at most. */
    private static final int SMART_PAPER_SIZE = 20;

    private BankHandlers() {
    }

    static void register(StandInServer server) {
        // 轮播图：按位置（WeiZhi）取，按 OrderId 排序
        server.on("JianZaoApi.JZSUserInfoV4.GetZiXunLunBo", (call, store) -> {
            List<JsonObject> rows = rows(store, "banners", "WeiZhi", call.str("WeiZhi"));
            rows.sort(Comparator.comparingInt(row -> row.get("OrderId").getAsInt()));
            return rows.isEmpty() ? empty("Data") : ok("Data", array(rows));
        });

        // 考试倒计时：距该栏目考试日期的天数，考试已过为 0
        server.on("JianZaoApi.JZSTiKuV4.BackTime", (call, store) -> {
            JsonObject exam = store.find("exam_dates", "ExamId", call.str("ExamId"));
            if (exam == null) {
                return fail("1", "暂无考试时间");
            }
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(exam, "ExamDate")));
            JsonObject o = ok();
            o.addProperty("Data", Math.max(0, days));
            return o;
        });

        // 栏目下的科目（各列表页的科目标签）
        server.on("JianZaoApi.JZSTiKuV4.GetLieBiao", (call, store) -> {
            JsonArray data = new JsonArray();
            for (JsonObject subject : rows(store, "subjects", "EDirectoryID", call.str("EDirectoryID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("Name", str(subject, "Name"));
                row.addProperty("SubjectID", subject.get("SubjectID").getAsInt());
                data.add(row);
            }
            return data.size() == 0 ? empty("Data") : ok("Data", data);
        });

        // 科目的章节树：每节的题数和当前用户做过的题数（取本人该节试卷记录中最多的已做题数）
        server.on("JianZaoApi.JZSTiKuV4.KaoDianLianXiList", (call, store) -> {
            if (!inColumn(store, call.str("EDirID"), call.str("SubjectID"))) {
                return empty("Data");
            }
            JsonObject user = sessionUser(call, store);
            JsonArray data = new JsonArray();
            for (JsonObject big : rows(store, "chapters", "SubjectID", call.str("SubjectID"))) {
                if (!"0".equals(str(big, "ParentId"))) {
                    continue;
                }
                JsonArray smallList = new JsonArray();
                int bigAll = 0;
                int bigDone = 0;
                for (JsonObject small : rows(store, "chapters", "ParentId", str(big, "ZhangJieId"))) {
                    JsonObject paper = sectionPaper(store, str(small, "ZhangJieId"));
                    int all = paper == null ? 0 : questions(store, paper).size();
                    int done = 0;
                    for (JsonObject record : paper == null || user == null ? new ArrayList<JsonObject>()
                            : rows(store, "ExamRecords", "PaperId", str(paper, "PaperId"))) {
                        if (str(user, "UserGroupId").equals(str(record, "UserGroupId"))) {
                            done = Math.min(all, Math.max(done, record.get("YiZuoTiMuShu").getAsInt()));
                        }
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("SmallZhangJieId", str(small, "ZhangJieId"));
                    row.addProperty("SmallZhangJieName", str(small, "Name"));
                    row.addProperty("SmallZongCount", String.valueOf(all));
                    row.addProperty("SmallYiZuoCount", String.valueOf(done));
                    smallList.add(row);
                    bigAll += all;
                    bigDone += done;
                }
                JsonObject row = new JsonObject();
                row.addProperty("BigZhangJieId", str(big, "ZhangJieId"));
                row.addProperty("BigZhangJieName", str(big, "Name"));
                row.addProperty("BigZongCount", String.valueOf(bigAll));
                row.addProperty("BigYiZuoCount", String.valueOf(bigDone));
                row.add("SmallZhangJieList", smallList);
                data.add(row);
            }
            return data.size() == 0 ? empty("Data") : ok("Data", data);
        });

        // 考点组卷：一节（ZhangJieTwo）的考点试卷；整章（ZhangJieTwo 为 "0"）第一次时由各节的题组成
        server.onSession("JianZaoApi.JZSTiKuV4.KaoDianZuJuan", (call, store) -> {
            String chapterId = "0".equals(call.str("ZhangJieTwo")) ? call.str("ZhangJieOne") : call.str("ZhangJieTwo");
            JsonObject chapter = store.find("chapters", "ZhangJieId", chapterId);
            if (chapter == null || !call.str("SubjectID").equals(str(chapter, "SubjectID"))
                    || !inColumn(store, call.str("EDirID"), call.str("SubjectID"))) {
                return fail("1", "章节不存在");
            }
            JsonObject paper = sectionPaper(store, chapterId);
            if (paper == null) {
                List<JsonObject> questions = new ArrayList<>();
                for (JsonObject small : rows(store, "chapters", "ParentId", chapterId)) {
                    JsonObject smallPaper = sectionPaper(store, str(small, "ZhangJieId"));
                    questions.addAll(smallPaper == null ? new ArrayList<JsonObject>() : questions(store, smallPaper));
                }
                if (questions.isEmpty()) {
                    return fail("1", "该章节暂无试题");
                }
                paper = newPaper(store, call, 1, str(chapter, "Name"), questions);
                paper.addProperty("ZhangJieId", chapterId);
            }
            return ok("Data", paperInfo(store, paper));
        });

        // 智能组卷：从科目的考点试卷中随机抽题，组成本人的一张新试卷（栏目以科目为准）
        server.onSession("JianZaoApi.JZSTiKuV4.ZhiNengZuJuan", (call, store) -> {
            JsonObject subject = store.find("subjects", "SubjectID", call.str("SubjectID"));
            if (subject == null) {
                return fail("1", "科目不存在");
            }
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject paper : rows(store, "papers", "SubjectID", call.str("SubjectID"))) {
                if ("1".equals(str(paper, "PaperType")) && !str(paper, "ZhangJieId").isEmpty()
                        && store.find("chapters", "ParentId", str(paper, "ZhangJieId")) == null) {
                    questions.addAll(questions(store, paper));
                }
            }
            if (questions.isEmpty()) {
                return fail("1", "该科目暂无试题");
            }
            Collections.shuffle(questions);
            JsonObject paper = newPaper(store, call, 4, str(subject, "Name") + " 智能组卷",
                    questions.subList(0, Math.min(SMART_PAPER_SIZE, questions.size())));
            paper.addProperty("EDirID", str(subject, "EDirectoryID"));
            paper.addProperty("UserGroupId", str(call.user, "UserGroupId"));
            return ok("Data", paperInfo(store, paper));
        });

        // 试卷的题目，按题号，带本人的作答：Rid 取该次记录；IsReDo 1 重做不带作答；否则接着最近一次保存未交的记录。
        // OnlyError 只要该次答错的题
        server.onSession("JianZaoApi.JZSTiKuV4.GetExamPaperQuestionList", (call, store) -> {
            JsonObject paper = store.find("papers", "PaperId", call.str("PaperId"));
            if (paper == null) {
                return fail("1", "试卷不存在");
            }
            String user = str(call.user, "UserGroupId");
            JsonObject record = null;
            for (JsonObject row : rows(store, "ExamRecords", "PaperId", call.str("PaperId"))) {
                if (user.equals(str(row, "UserGroupId")) && (call.str("Rid").isEmpty()
                        ? record == null || str(row, "ExamTime").compareTo(str(record, "ExamTime")) > 0
                        : call.str("Rid").equals(str(row, "RId")))) {
                    record = row;
                }
            }
            if (!call.str("Rid").isEmpty() && record == null) {
                return fail("1", "做题记录不存在");
            }
            if (call.str("Rid").isEmpty() && (call.integer("IsReDo", 0) == 1 || !"1".equals(str(record, "IsBaoCun")))) {
                record = null;
            }
            JsonArray answers = record != null && record.has("Answers") ? record.getAsJsonArray("Answers") : new JsonArray();
            JsonArray questions = new JsonArray();
            for (JsonObject question : questions(store, paper)) {
                String answer = "";
                for (JsonElement e : answers) {
                    if (str(question, "SbjId").equals(str(e.getAsJsonObject(), "SbjId"))) {
                        answer = str(e.getAsJsonObject(), "Answer");
                    }
                }
                boolean wrong = !answer.isEmpty() && !answer.equals(str(question, "Answer"));
                if (call.integer("OnlyError", 0) > 0 && record != null && !wrong) {
                    continue;
                }
                JsonObject row = question.deepCopy();
                row.addProperty("LastAnswer", answer);
                row.addProperty("IsLastError", wrong ? "1" : "0");
                questions.add(row);
            }
            float sum = 0;
            int submitted = 0;
            for (JsonObject row : rows(store, "ExamRecords", "PaperId", call.str("PaperId"))) {
                if ("0".equals(str(row, "IsBaoCun"))) {
                    sum += Float.parseFloat(str(row, "DeFen"));
                    submitted++;
                }
            }
            JsonObject o = ok();
            o.addProperty("UserGroupId", user);
            o.addProperty("PaperId", paper.get("PaperId").getAsInt());
            o.addProperty("TimeLimit", paper.get("TimeLimit").getAsFloat());
            o.addProperty("IsBaoCun", record != null && "1".equals(str(record, "IsBaoCun")) ? "1" : "0");
            o.addProperty("YiZuoTiMuShu", record == null ? "0" : str(record, "YiZuoTiMuShu"));
            o.addProperty("ShengYuShiJian", record == null ? "0" : str(record, "YongShi"));
            o.addProperty("DeFen", record == null ? "0.00" : str(record, "DeFen"));
            o.addProperty("Score", record == null ? "" : str(record, "DeFen"));
            o.addProperty("SpendTime", record == null ? 0 : record.get("YongShi").getAsInt());
            o.addProperty("JiaoJuanTime", record != null && "0".equals(str(record, "IsBaoCun")) ? str(record, "ExamTime") : "");
            o.addProperty("QuanZhanScore", String.valueOf(submitted == 0 ? 0 : Math.round(sum / submitted)));
            o.addProperty("BaoGaoFenXiangLianJie", str(paper, "BaoGaoFenXiangLianJie").isEmpty()
                    ? "http://share.example/AppShare/index?PaperId=" : str(paper, "BaoGaoFenXiangLianJie"));
            o.add("Questions", questions);
            return o;
        });

        // 未做完的试卷（继续做题）：本人在该栏目保存未交卷的记录，最近的在前
        server.on("JianZaoApi.JZSTiKuV4.GetWeiWanCheng", (call, store) -> {
            JsonObject user = sessionUser(call, store);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : user == null ? new ArrayList<JsonObject>()
                    : rows(store, "ExamRecords", "UserGroupId", str(user, "UserGroupId"))) {
                if ("1".equals(str(record, "IsBaoCun")) && call.str("EDirId").equals(str(record, "EDirID"))) {
                    records.add(record);
                }
            }
            if (records.isEmpty()) {
                return empty("Data");
            }
            records.sort((a, b) -> str(b, "ExamTime").compareTo(str(a, "ExamTime")));
            JsonArray data = new JsonArray();
            for (JsonObject record : records) {
                JsonObject paper = store.find("papers", "PaperId", str(record, "PaperId"));
                JsonObject row = new JsonObject();
                row.addProperty("PaperId", record.get("PaperId").getAsInt());
                row.addProperty("ExamName", str(paper, "PaperName"));
                row.addProperty("RId", str(record, "RId"));
                row.addProperty("ZuoTiMoShi", str(record, "ZuoTiMoShi").isEmpty() ? 1 : record.get("ZuoTiMoShi").getAsInt());
                row.addProperty("YiZuoTiMuShu", record.get("YiZuoTiMuShu").getAsInt());
                row.addProperty("ShengYuShiJian", str(record, "YongShi"));
                row.addProperty("ManFen", str(paper, "ManFen"));
                row.addProperty("LanMuId", record.get("EDirID").getAsInt());
                row.addProperty("TExamType", record.get("PaperType").getAsInt());
                row.addProperty("TimeLimit", str(paper, "TimeLimit"));
                row.addProperty("UpdateDate", str(record, "ExamTime"));
                data.add(row);
            }
            JsonObject o = ok("Data", data);
            o.addProperty("LikeClass", call.str("EDirId"));
            return o;
        });

        // 未读消息数，按消息类型；未登录（先看看）时没有消息
        server.on("JianZaoApi.JZSProductV4.MessAgeCount", (call, store) -> {
            JsonObject user = sessionUser(call, store);
            if (user == null) {
                return empty("ResultData");
            }
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            // 三种类型（通知、文章、活动）都报，0 条也报：消息中心据此隐藏已读完的角标（NewsHandlers 也用）
            for (int type = 1; type <= 3; type++) {
                counts.put(type, 0);
            }
            for (JsonElement e : store.table("messages")) {
                JsonObject row = e.getAsJsonObject();
                String owner = str(row, "UserGroupId");
                if ((owner.isEmpty() || owner.equals(str(user, "UserGroupId"))) && !"1".equals(str(row, "IsChaKan"))) {
                    counts.merge(row.get("XiaoXiTypeId").getAsInt(), 1, Integer::sum);
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("MessageNum", entry.getValue());
                row.addProperty("XiaoXiTypeId", entry.getKey());
                data.add(row);
            }
            return ok("ResultData", data);
        });

        // 学习规划师（微信二维码），按来源
        server.onSession("JianZaoApi.JZSUserInfoV4.GetWeiXinImg", (call, store) -> {
            List<JsonObject> rows = rows(store, "planners", "LaiYuan", call.str("LaiYuan"));
            return rows.isEmpty() ? empty("ResultData") : ok("ResultData", array(rows));
        });
    }

    /** The knowledge-point paper of a section (or of a whole chapter once built). */
    private static JsonObject sectionPaper(Store store, String zhangJieId) {
        for (JsonObject paper : rows(store, "papers", "ZhangJieId", zhangJieId)) {
            if ("1".equals(str(paper, "PaperType"))) {
                return paper;
            }
        }
        return null;
    }

    /** The questions of a paper in TiHao order. */
    private static List<JsonObject> questions(Store store, JsonObject paper) {
        List<JsonObject> questions = rows(store, "questions", "PaperId", str(paper, "PaperId"));
        questions.sort(Comparator.comparingInt(q -> q.get("TiHao").getAsInt()));
        return questions;
    }

    /** A new paper of the given questions: copies of them under the new PaperId, numbered from 1. */
    private static JsonObject newPaper(Store store, StandInServer.Call call, int paperType, String name,
                                       List<JsonObject> questions) {
        int paperId = store.nextId("papers", "PaperId");
        int tiHao = 0;
        for (JsonObject question : questions) {
            JsonObject copy = question.deepCopy();
            copy.addProperty("PaperId", paperId);
            copy.addProperty("TiHao", ++tiHao);
            store.table("questions").add(copy);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("PaperId", paperId);
        paper.addProperty("PaperName", name);
        paper.addProperty("PaperType", paperType);
        paper.addProperty("EDirID", call.str("EDirID"));
        paper.addProperty("SubjectID", call.str("SubjectID"));
        paper.addProperty("TimeLimit", String.valueOf(questions.size() * 2));
        paper.addProperty("ManFen", String.valueOf(questions.size()));
        paper.addProperty("HeGeFen", String.valueOf(questions.size() * 6 / 10));
        paper.addProperty("PaperDec", name);
        store.table("papers").add(paper);
        return paper;
    }

    /** The ZYKaoDianPaperBean.DataBean of a paper. */
    private static JsonObject paperInfo(Store store, JsonObject paper) {
        JsonObject data = new JsonObject();
        data.addProperty("PaperId", str(paper, "PaperId"));
        data.addProperty("LanMuName", str(paper, "PaperName"));
        data.addProperty("PaperDec", str(paper, "PaperDec"));
        data.addProperty("ZongTiShu", String.valueOf(questions(store, paper).size()));
        data.addProperty("KaoShiTime", str(paper, "TimeLimit"));
        data.addProperty("HeGeFen", str(paper, "HeGeFen"));
        data.addProperty("ManFen", str(paper, "ManFen"));
        return data;
    }

    private static boolean inColumn(Store store, String column, String subjectId) {
        for (JsonObject subject : rows(store, "subjects", "SubjectID", subjectId)) {
            if (column.equals(str(subject, "EDirectoryID"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject sessionUser(StandInServer.Call call, Store store) {
        String key = call.str("UserAuthKey").isEmpty() ? call.str("AuthKey") : call.str("UserAuthKey");
        return store.sessionUser(key);
    }

    private static List<JsonObject> rows(Store store, String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
