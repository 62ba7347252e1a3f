package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.zalronix.zybuilder.server.StandInServer.empty;
import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * Handlers of the lists around papers: past papers, the mock contest (sign-up, past contests,
 * ranking, share), the wrong-question book, favourites, practice history and the study report.
 *
 * Tables: "subjects" (SubjectID, Name, EDirectoryID), "papers" (PaperId, PaperName, EDirID,
 * SubjectID, PaperType 1 考点 2 历年 3 模考 4 智能, Years, ...), "ExamRecords" (one finished or saved
 * attempt: RId, UserGroupId, PaperId, PaperType, EDirID, SubjectID, ExamTime, IsBaoCun, AllNum,
 * ReallyNum, YiZuoTiMuShu, DeFen with two decimals, ZhengQueLv, YongShi seconds used, sent as
 * ShengYuShiJian), "MoKaoBaoMing" (UserGroupId,
 * PaperId), "ErrorSubjectRecords" (one wrong question: RId, UserGroupId, PaperId, PaperType, EDirID,
 * SubjectID, SbjId, UpdateDate), "ShiTiShouCang" (one favourite question, same columns).
 */
final class ListHandlers {
    private ListHandlers() {
    }

    /** Category of each paper type in CollectAndErrorBean; the app's ProblemType is 1 考点 2 智能 3 历年 4 模考. */
    private static final String[] CATEGORY = {"", "KaoDian", "LiNian", "MoKao", "ZhiNeng"};
    static final int[] PROBLEM_TYPE_TO_PAPER_TYPE = {0, 1, 4, 2, 3};

    static void register(StandInServer server) {
        // 历年真题：栏目的科目、年份和试卷（登录时带上本人的做题次数和未交卷）
        server.on("JianZaoApi.JZSTiKuV4.GetLiNianZhenTIExamList", (call, store) -> {
            JsonObject user = sessionUser(call, store);
            String column = call.str("EDirID");
            JsonArray lanMu = new JsonArray();
            for (JsonObject subject : rows(store, "subjects", "EDirectoryID", column)) {
                JsonObject o = new JsonObject();
                o.addProperty("SubjectID", str(subject, "SubjectID"));
                o.addProperty("Name", str(subject, "Name"));
                lanMu.add(o);
            }
            TreeSet<Integer> years = new TreeSet<>();
            JsonArray papers = new JsonArray();
            for (JsonObject paper : rows(store, "papers", "EDirID", column)) {
                if (!str(paper, "PaperType").equals(call.str("PaperType"))
                        || call.integer("SubjectID", 0) != 0 && !str(paper, "SubjectID").equals(call.str("SubjectID"))
                        || call.integer("Yeare", 0) != 0 && !str(paper, "Years").equals(call.str("Yeare"))) {
                    continue;
                }
                years.add(Integer.parseInt(str(paper, "Years")));
                JsonObject o = paper.deepCopy();
                o.addProperty("SubjectId", str(paper, "SubjectID"));
                o.addProperty("PaperStar", str(paper, "PaperStar").isEmpty() ? "0" : str(paper, "PaperStar"));
                o.addProperty("IsGuoQi", str(paper, "IsGuoQi").isEmpty() ? "1" : str(paper, "IsGuoQi"));
                List<JsonObject> records = rows(store, "ExamRecords", "PaperId", str(paper, "PaperId"));
                List<JsonObject> mine = user == null ? new ArrayList<>() : filter(records, "UserGroupId", str(user, "UserGroupId"));
                JsonObject saved = first(filter(mine, "IsBaoCun", "1"));
                o.addProperty("PaperCiShu", records.size() + "人做过");
                o.addProperty("PaperYiZuo", String.valueOf(mine.size()));
                o.addProperty("IsBaoCun", saved == null ? "0" : "1");
                o.addProperty("IsTrue", "0");
                o.addProperty("YiZuoTiMuShu", saved == null ? "0" : str(saved, "YiZuoTiMuShu"));
                o.addProperty("ShengYuShiJian", saved == null ? "0" : str(saved, "YongShi"));
                papers.add(o);
            }
            JsonArray yearList = new JsonArray();
            for (Integer year : years.descendingSet()) {
                yearList.add(year);
            }
            JsonObject data = new JsonObject();
            data.add("LanMu", lanMu);
            data.add("Paper", papers);
            data.add("Years", yearList);
            return ok("Data", data);
        });

        // 模考大赛：栏目的模考试卷，带本人是否已报名和报名人数
        server.onSession("JianZaoApi.JZSTiKuV4.GetMoKaoDaSaiExamList", (call, store) -> {
            JsonArray data = new JsonArray();
            for (JsonObject paper : mockPapers(store, call.str("EDirID"))) {
                data.add(mockRow(store, paper, call.user));
            }
            return data.size() == 0 ? empty("Data") : ok("Data", data);
        });

        // 模考报名：每人每卷一次
        server.onSession("JianZaoApi.JZSTiKuV4.MoKaoBaoMing", (call, store) -> {
            JsonObject paper = store.find("papers", "PaperId", call.str("PaperId"));
            if (paper == null || !"3".equals(str(paper, "PaperType"))) {
                return fail("1", "没有这场模考");
            }
            if ("0".equals(str(paper, "IsGuoQi"))) {
                return fail("1", "模考已结束");
            }
            if (signedUp(store, call.user, call.str("PaperId"))) {
                return fail("1", "您已报名");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserGroupId", str(call.user, "UserGroupId"));
            row.addProperty("PaperId", call.str("PaperId"));
            store.table("MoKaoBaoMing").add(row);
            JsonObject o = ok();
            o.addProperty("errMsg", "报名成功");
            return o;
        });

        // 往期模考：本人参加过的（有做题记录）和未参加的
        server.onSession("JianZaoApi.JZSTiKuV4.WangQiMoKaoList", (call, store) -> {
            JsonArray joined = new JsonArray();
            JsonArray notJoined = new JsonArray();
            for (JsonObject paper : mockPapers(store, call.str("SubjectID"))) {
                JsonObject o = mockRow(store, paper, call.user);
                JsonObject record = first(filter(rows(store, "ExamRecords", "PaperId", str(paper, "PaperId")),
                        "UserGroupId", str(call.user, "UserGroupId")));
                if (record == null) {
                    notJoined.add(o);
                } else {
                    o.addProperty("RId", str(record, "RId"));
                    o.addProperty("DeFen", str(record, "DeFen"));
                    o.addProperty("ZhengQueLv", record.get("ZhengQueLv").getAsInt());
                    o.addProperty("IsBaoCun", str(record, "IsBaoCun"));
                    joined.add(o);
                }
            }
            JsonObject entry = new JsonObject();
            entry.add("WeiCanYu", notJoined);
            entry.add("YiCanYu", joined);
            JsonArray data = new JsonArray();
            data.add(entry);
            return ok("Data", data);
        });

        // 我的模考排名：每场模考的名次和汇总
        server.onSession("JianZaoApi.JZSTiKuV4.MoKaoOrder", (call, store) -> {
            String me = str(call.user, "UserGroupId");
            JsonArray order = new JsonArray();
            int count = 0;
            int best = 0;
            int seconds = 0;
            for (JsonObject paper : mockPapers(store, call.str("EDirID"))) {
                List<JsonObject> records = rows(store, "ExamRecords", "PaperId", str(paper, "PaperId"));
                JsonObject mine = first(filter(records, "UserGroupId", me));
                if (mine == null) {
                    continue;
                }
                int rank = 1;
                for (JsonObject r : records) {
                    if (Double.parseDouble(str(r, "DeFen")) > Double.parseDouble(str(mine, "DeFen"))) {
                        rank++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("MinCi", rank);
                o.addProperty("PaperName", str(paper, "PaperName"));
                order.add(o);
                count++;
                best = Math.max(best, (int) Double.parseDouble(str(mine, "DeFen")));
                seconds += mine.get("YongShi").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("Count", count);
            data.addProperty("GoodOne", best);
            data.addProperty("JiBai", standing(store, call.str("EDirID"), me)[1]);
            data.addProperty("SumThour", seconds / 3600);
            data.add("Order", order);
            return ok("Data", data);
        });

        // 全站排名：按模考平均正确率排序
        server.onSession("JianZaoApi.JZSTiKuV4.MoKaoOrderALL", (call, store) -> {
            Map<String, Integer> accuracy = accuracies(store, call.str("EDirID"));
            JsonArray order = new JsonArray();
            for (Map.Entry<String, Integer> e : accuracy.entrySet()) {
                JsonObject user = store.find("users", "UserGroupId", e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("Accuracy", String.valueOf(e.getValue()));
                o.addProperty("UserName", user == null ? "学员" + e.getKey() : str(user, "NickName"));
                o.addProperty("ImgUrl", user == null ? "" : str(user, "HeadImageUrl"));
                order.add(o);
            }
            JsonObject data = myStanding(store, call.str("EDirID"), str(call.user, "UserGroupId"));
            data.add("Order", order);
            return ok("Data", data);
        });

        // 分享排名：本人的名次、击败比例和正确率
        server.onSession("JianZaoApi.JZSTiKuV4.Share", (call, store) ->
                ok("Data", myStanding(store, call.str("EDirID"), str(call.user, "UserGroupId"))));

        // 错题本（按试卷）：Directory 栏目、SubjectId 科目、PaperType 试卷类型，0 为不限。
        // 试卷的 RId 是本人该卷的做题记录（App 由它取卷），每道错题的 ExamRecordId 是错题记录本身（删除用）
        server.onSession("JianZaoApi.JZSUserInfoV4.ErrorSbj", (call, store) -> {
            Map<String, JsonObject> byPaper = new LinkedHashMap<>();
            for (JsonObject row : rows(store, "ErrorSubjectRecords", "UserGroupId", str(call.user, "UserGroupId"))) {
                if (!matches(row, "EDirID", call.str("Directory")) || !matches(row, "SubjectID", call.str("SubjectId"))
                        || !matches(row, "PaperType", call.str("PaperType"))) {
                    continue;
                }
                JsonObject paper = byPaper.get(str(row, "PaperId"));
                if (paper == null) {
                    JsonObject catalog = store.find("papers", "PaperId", str(row, "PaperId"));
                    paper = new JsonObject();
                    paper.addProperty("PaperId", str(row, "PaperId"));
                    paper.addProperty("PaperName", catalog == null ? str(row, "PaperName") : str(catalog, "PaperName"));
                    paper.addProperty("RId", examRecordId(store, row));
                    paper.addProperty("UpdateDate", str(row, "UpdateDate"));
                    paper.add("SbjList", new JsonArray());
                    byPaper.put(str(row, "PaperId"), paper);
                }
                JsonObject sbj = new JsonObject();
                sbj.addProperty("SbjId", str(row, "SbjId"));
                sbj.addProperty("ExamRecordId", str(row, "RId"));
                paper.getAsJsonArray("SbjList").add(sbj);
                paper.addProperty("ErrorNum", String.valueOf(paper.getAsJsonArray("SbjList").size()));
            }
            JsonArray data = new JsonArray();
            byPaper.values().forEach(data::add);
            return data.size() == 0 ? empty("Data") : ok("Data", data);
        });

        // 错题 / 收藏按类别和科目计数：ExamId 栏目，ProblemType 类别（0 为全部类别）
        server.onSession("JianZaoApi.JZSTiKuV4.ErrorSbjNew", (call, store) -> countByCategory(call, store, "ErrorSubjectRecords"));
        server.onSession("JianZaoApi.JZSTiKuV4.PaperShouCangNew", (call, store) -> countByCategory(call, store, "ShiTiShouCang"));

        // 收藏（按试卷）：Directory 栏目、SubjectId 科目、PaperType 试卷类型，0 为不限
        server.onSession("JianZaoApi.JZSUserInfoV4.PaperShouCang", (call, store) -> {
            Map<String, JsonObject> byPaper = new LinkedHashMap<>();
            for (JsonObject row : rows(store, "ShiTiShouCang", "UserGroupId", str(call.user, "UserGroupId"))) {
                if (!matches(row, "EDirID", call.str("Directory")) || !matches(row, "SubjectID", call.str("SubjectId"))
                        || !matches(row, "PaperType", call.str("PaperType"))) {
                    continue;
                }
                JsonObject paper = byPaper.get(str(row, "PaperId"));
                if (paper == null) {
                    JsonObject catalog = store.find("papers", "PaperId", str(row, "PaperId"));
                    paper = new JsonObject();
                    paper.addProperty("PaperId", str(row, "PaperId"));
                    paper.addProperty("PaperName", catalog == null ? "" : str(catalog, "PaperName"));
                    paper.addProperty("PaperType", str(row, "PaperType"));
                    paper.addProperty("EdirId", str(row, "EDirID"));
                    paper.addProperty("ShouCangTime", str(row, "UpdateDate"));
                    paper.addProperty("UpdateDate", str(row, "UpdateDate"));
                    paper.add("SbjIdList", new JsonArray());
                    byPaper.put(str(row, "PaperId"), paper);
                }
                JsonObject sbj = new JsonObject();
                sbj.addProperty("SbjId", str(row, "SbjId"));
                paper.getAsJsonArray("SbjIdList").add(sbj);
                paper.addProperty("ShouCangCount", String.valueOf(paper.getAsJsonArray("SbjIdList").size()));
            }
            JsonArray data = new JsonArray();
            byPaper.values().forEach(data::add);
            return data.size() == 0 ? empty("Data") : ok("Data", data);
        });

        // 删除本人的记录：RId 为逗号分隔的记录号，TableName 为记录所在的表
        server.onSession("JianZaoApi.JZSUserInfoV4.DeleteErrorRecord", (call, store) -> {
            List<String> ids = Arrays.asList(call.str("RId").split(","));
            int deleted = 0;
            // 消息（XiaoXiRecords，added by NewsHandlers）：App 送消息的文章号 RelationId，行在 "messages" 表
            boolean xiaoXi = "XiaoXiRecords".equals(call.str("TableName"));
            for (Iterator<JsonElement> it = store.table(xiaoXi ? "messages" : call.str("TableName")).iterator(); it.hasNext(); ) {
                JsonObject row = it.next().getAsJsonObject();
                if (ids.contains(str(row, xiaoXi ? "RelationId" : "RId")) && str(row, "UserGroupId").equals(str(call.user, "UserGroupId"))) {
                    it.remove();
                    deleted++;
                }
            }
            if (deleted == 0) {
                return fail("1", "没有可删除的记录");
            }
            JsonObject o = ok();
            o.addProperty("errMsg", "删除成功");
            return o;
        });

        // 做题记录：Directory 栏目、SubjectId 科目（0 为全部）、PaperType 试卷类型，新的在前
        server.onSession("JianZaoApi.JZSUserInfoV4.GetExamRecordList", (call, store) -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject row : rows(store, "ExamRecords", "UserGroupId", str(call.user, "UserGroupId"))) {
                if (matches(row, "EDirID", call.str("Directory")) && matches(row, "SubjectID", call.str("SubjectId"))
                        && matches(row, "PaperType", call.str("PaperType"))) {
                    records.add(row);
                }
            }
            records.sort((a, b) -> str(b, "ExamTime").compareTo(str(a, "ExamTime")));
            JsonArray data = new JsonArray();
            for (JsonObject row : records) {
                JsonObject paper = store.find("papers", "PaperId", str(row, "PaperId"));
                JsonObject o = row.deepCopy();
                o.addProperty("PaperName", paper == null ? "" : str(paper, "PaperName"));
                o.addProperty("KaoShiTime", paper == null ? "" : str(paper, "KaoShiTime"));
                o.addProperty("IsRec", paper == null ? "" : str(paper, "Isrem"));
                o.addProperty("ShengYuShiJian", str(row, "YongShi"));
                data.add(o);
            }
            return data.size() == 0 ? empty("Data") : ok("Data", data);
        });

        // 学习时长：由本人的做题记录（ExamTime、YongShi 秒、YiZuoTiMuShu）算出，七天按分钟、今天在前
        server.onSession("JianZaoApi.JZSUserInfoV4.GetXueXiShiChang", (call, store) -> {
            LocalDate today = LocalDate.now(java.time.ZoneId.of("GMT+8"));
            int[] minutes = new int[7];
            int totalSeconds = 0;
            int todaySeconds = 0;
            int done = 0;
            int doneToday = 0;
            for (JsonObject row : rows(store, "ExamRecords", "UserGroupId", str(call.user, "UserGroupId"))) {
                int seconds = row.get("YongShi").getAsInt();
                int count = str(row, "YiZuoTiMuShu").isEmpty() ? 0 : Integer.parseInt(str(row, "YiZuoTiMuShu"));
                long age = today.toEpochDay() - LocalDate.parse(str(row, "ExamTime").substring(0, 10)).toEpochDay();
                totalSeconds += seconds;
                done += count;
                if (age == 0) {
                    todaySeconds += seconds;
                    doneToday += count;
                }
                if (age >= 0 && age < 7) {
                    minutes[(int) age] += seconds / 60;
                }
            }
            JsonArray week = new JsonArray();
            int weekMinutes = 0;
            for (int i = 0; i < 7; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("Date", today.minusDays(i).toString());
                day.addProperty("Time", String.valueOf(minutes[i]));
                week.add(day);
                weekMinutes += minutes[i];
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("ZongXueXiTime", String.valueOf(totalSeconds / 60));
            stats.addProperty("JinTianXueXi", String.valueOf(todaySeconds / 60));
            stats.addProperty("QiTianZongXueXi", String.valueOf(weekMinutes));
            stats.addProperty("JinTianZuoTiShu", String.valueOf(doneToday));
            stats.addProperty("ZuoTiShu", String.valueOf(done));
            stats.add("QiTianXueXiList", week);
            JsonArray data = new JsonArray();
            data.add(stats);
            return ok("Data", data);
        });

        // 学习报告页地址（本服务下，按考试和用户）
        server.onSession("JianZaoApi.JZSTiKuV4.GetXueXiBaoGaoUrl", (call, store) -> {
            String query = "?ExamID=" + call.str("ExamID") + "&UserGroupId=" + str(call.user, "UserGroupId");
            JsonObject o = ok();
            o.addProperty("BaoGaoUrl", server.baseUrl() + "/xieyi/report.html" + query);
            o.addProperty("BaoGaoFenXiangUrl", server.baseUrl() + "/xieyi/report.html" + query + "&share=1");
            return o;
        });
    }

    // ---- 模考 -------------------------------------------------------------------------------

    private static List<JsonObject> mockPapers(Store store, String column) {
        return filter(rows(store, "papers", "EDirID", column), "PaperType", "3");
    }

    private static boolean signedUp(Store store, JsonObject user, String paperId) {
        return first(filter(rows(store, "MoKaoBaoMing", "PaperId", paperId), "UserGroupId", str(user, "UserGroupId"))) != null;
    }

    /** A mock paper as the lists show it, with sign-up and attendance counts. */
    private static JsonObject mockRow(Store store, JsonObject paper, JsonObject user) {
        JsonObject subject = store.find("subjects", "SubjectID", str(paper, "SubjectID"));
        JsonObject o = paper.deepCopy();
        o.addProperty("DirectoryId", str(paper, "EDirID"));
        o.addProperty("DirectoryName", subject == null ? "" : str(subject, "Name"));
        o.addProperty("IsBaoMing", signedUp(store, user, str(paper, "PaperId")) ? 1 : 0);
        o.addProperty("EnlistNumber", rows(store, "MoKaoBaoMing", "PaperId", str(paper, "PaperId")).size());
        o.addProperty("YiZuoRenShu", String.valueOf(rows(store, "ExamRecords", "PaperId", str(paper, "PaperId")).size()));
        o.addProperty("IsTrue", "0");
        o.addProperty("IsBaoCun", "0");
        return o;
    }

    /** Average mock accuracy per user of the column, best first. */
    private static Map<String, Integer> accuracies(Store store, String column) {
        Map<String, int[]> sums = new LinkedHashMap<>();
        for (JsonObject paper : mockPapers(store, column)) {
            for (JsonObject r : rows(store, "ExamRecords", "PaperId", str(paper, "PaperId"))) {
                int[] sum = sums.computeIfAbsent(str(r, "UserGroupId"), k -> new int[2]);
                sum[0] += r.get("ZhengQueLv").getAsInt();
                sum[1]++;
            }
        }
        List<Map.Entry<String, int[]>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> Integer.compare(b.getValue()[0] / b.getValue()[1], a.getValue()[0] / a.getValue()[1]));
        Map<String, Integer> result = new LinkedHashMap<>();
        for (Map.Entry<String, int[]> e : entries) {
            result.put(e.getKey(), e.getValue()[0] / e.getValue()[1]);
        }
        return result;
    }

    /** {rank (0 when the user took no mock), percent of the others beaten, accuracy}. */
    private static int[] standing(Store store, String column, String userGroupId) {
        Map<String, Integer> accuracy = accuracies(store, column);
        if (!accuracy.containsKey(userGroupId)) {
            return new int[]{0, 0, 0};
        }
        int mine = accuracy.get(userGroupId);
        int better = 0;
        int worse = 0;
        for (int value : accuracy.values()) {
            better += value > mine ? 1 : 0;
            worse += value < mine ? 1 : 0;
        }
        int others = accuracy.size() - 1;
        return new int[]{better + 1, others == 0 ? 0 : worse * 100 / others, mine};
    }

    private static JsonObject myStanding(Store store, String column, String userGroupId) {
        int[] standing = standing(store, column, userGroupId);
        JsonObject data = new JsonObject();
        data.addProperty("MinCi", standing[0]);
        data.addProperty("JiBai", standing[1]);
        data.addProperty("Accuracys", standing[2] + "%");
        return data;
    }

    // ---- 错题 / 收藏 ---------------------------------------------------------------------------

    /** The user's latest exam record of the wrong question's paper, a handed-in one before a saved one. */
    private static String examRecordId(Store store, JsonObject row) {
        JsonObject latest = null;
        for (JsonObject r : filter(rows(store, "ExamRecords", "PaperId", str(row, "PaperId")), "UserGroupId", str(row, "UserGroupId"))) {
            if (latest == null || order(r).compareTo(order(latest)) > 0) {
                latest = r;
            }
        }
        return str(latest, "RId");
    }

    private static String order(JsonObject record) {
        return ("0".equals(str(record, "IsBaoCun")) ? "1" : "0") + str(record, "ExamTime");
    }

    private static JsonObject countByCategory(StandInServer.Call call, Store store, String table) {
        List<JsonObject> mine = filter(rows(store, table, "EDirID", call.str("ExamId")), "UserGroupId", str(call.user, "UserGroupId"));
        int problemType = call.integer("ProblemType", 0);
        JsonObject entry = new JsonObject();
        for (int paperType = 1; paperType <= 4; paperType++) {
            JsonArray category = new JsonArray();
            if (problemType == 0 || PROBLEM_TYPE_TO_PAPER_TYPE[problemType] == paperType) {
                List<JsonObject> ofType = filter(mine, "PaperType", String.valueOf(paperType));
                JsonArray list = new JsonArray();
                for (JsonObject subject : rows(store, "subjects", "EDirectoryID", call.str("ExamId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Count", filter(ofType, "SubjectID", str(subject, "SubjectID")).size());
                    o.addProperty("SubjectId", subject.get("SubjectID").getAsInt());
                    o.addProperty("SubjectName", str(subject, "Name"));
                    list.add(o);
                }
                JsonObject all = new JsonObject();
                all.add("List", list);
                all.addProperty("SumCount", ofType.size());
                category.add(all);
            }
            entry.add(CATEGORY[paperType], category);
        }
        JsonArray data = new JsonArray();
        data.add(entry);
        return ok("Data", data);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The signed-in user of a method anyone may call, or null. */
    private static JsonObject sessionUser(StandInServer.Call call, Store store) {
        return store.sessionUser(call.str("UserAuthKey").isEmpty() ? call.str("AuthKey") : call.str("UserAuthKey"));
    }

    /** A filter value of "" or "0" means any. */
    private static boolean matches(JsonObject row, String key, String value) {
        return value.isEmpty() || "0".equals(value) || str(row, key).equals(value);
    }

    private static List<JsonObject> rows(Store store, String table, String key, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement row : store.table(table)) {
            result.add(row.getAsJsonObject());
        }
        return filter(result, key, value);
    }

    private static List<JsonObject> filter(List<JsonObject> rows, String key, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows) {
            if (str(row, key).equals(value)) {
                result.add(row);
            }
        }
        return result;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
