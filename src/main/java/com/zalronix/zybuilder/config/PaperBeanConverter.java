/*
 * Converts stored local records into the beans that carry papers and test history.
 * toPaperQuestionListBean turns PaperAnswerRecord rows into one paper with one question per row,
 * kept in row order; the question's list fields are held in each row as JSON strings and parsed
 * with Gson. toHistoricalTestBeans maps each TikuListRecord to one history entry, field by field.
 * Both return null, not an empty result, for null or empty input.
 */
package com.zalronix.zybuilder.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.service.PaperAnswerRecord;
import com.zalronix.zybuilder.service.TikuListRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试卷数据格式转换
 */
public class PaperBeanConverter {
    public static ZYPaperQuestionListBean toPaperQuestionListBean(List<PaperAnswerRecord> recordList) {
        ZYPaperQuestionListBean bean = new ZYPaperQuestionListBean();
        List<QuestionsBean> questionsBeans = new ArrayList<>();
        if (null != recordList && recordList.size() > 0) {
            // One Gson instance serves all rows; a null JSON string yields a null list, and
            // malformed JSON makes fromJson throw JsonSyntaxException.
            Gson gson = new Gson();
            for (int i = 0; i < recordList.size(); i++) {

                PaperAnswerRecord record = recordList.get(i);
                // Paper-level fields are copied only from the first row, so the same fields in
                // later rows are ignored; JiaoJuanTime and DeFen come from the generic data0 and
                // data1 columns.
                if (i == 0) {
                    bean.setBaoGaoFenXiangLianJie(record.paperShareUrl);
                    bean.setIsBaoCun(record.paperIsBaocun);
                    bean.setQuanZhanScore(record.paperQuanZhanScore);
                    bean.setPaperId(record.paperId);
                    bean.setShengYuShiJian(record.paperShengyuTime);
                    bean.setTimeLimit(record.paperTimeLimit);
                    bean.setUserGroupId(record.user);
                    bean.setJiaoJuanTime(record.data0);
                    bean.setDeFen(record.data1);
                    bean.setYiZuoTiMuShu(record.paperYizuoTimu);
                }

                QuestionsBean questionsBean = new QuestionsBean();
                questionsBean.setAnswer(record.questionAnswer);
                questionsBean.setCurrentTiMu(record.currentIndex);
                questionsBean.setDoCount(record.doCount);
                // The anonymous TypeToken subclass carries the generic element type, so Gson
                // builds lists of the nested bean class instead of untyped maps.
                List<QuestionsBean.ExplainListBean> explainList = gson.fromJson(record.questionExplain, new TypeToken<List<QuestionsBean.ExplainListBean>>() {
                }.getType());
                questionsBean.setExplainList(explainList);
                questionsBean.setFenXiangLianJie(record.shareUrl);
                List<QuestionsBean.KaoDianListBean> kaoDianListBeans = gson.fromJson(record.questionKeyPoints, new TypeToken<List<QuestionsBean.KaoDianListBean>>() {
                }.getType());
                questionsBean.setKaoDianList(kaoDianListBeans);
                // LastAnswer and UserAnswer both receive record.userAnswer; AnswerCardManager
                // compares LastAnswer with Answer when scoring.
                questionsBean.setLastAnswer(record.userAnswer);
                questionsBean.setRightCount(record.rightCount);
                List<QuestionsBean.SbjChoiceBean> choiceBeans = gson.fromJson(record.questionChoice, new TypeToken<List<QuestionsBean.SbjChoiceBean>>() {
                }.getType());
                questionsBean.setSbjChoice(choiceBeans);
                List<QuestionsBean.SbjContentListBean> contentList = gson.fromJson(record.questionContentList, new TypeToken<List<QuestionsBean.SbjContentListBean>>() {
                }.getType());
                questionsBean.setSbjContentList(contentList);
                // SbjId comes from serverId and TiHao from currentQuestion, while CurrentTiMu
                // above came from currentIndex.
                questionsBean.setSbjId(record.serverId);
                questionsBean.setSbjNanDu(record.difficulty);
                questionsBean.setSbjType(record.subjectType);
                questionsBean.setSbjTypeName(record.subjectTypeName);
                questionsBean.setScore(record.score);
                questionsBean.setShouCangId(record.favoriteId);
                questionsBean.setTiHao(record.currentQuestion);
                questionsBean.setUserAllCount(record.userAllCount);
                questionsBean.setUserAnswer(record.userAnswer);
                questionsBean.setUserRightCount(record.userRightCount);
                questionsBean.setYongShiTime(record.duration);
                questionsBean.setQuanZhanZuoDa(record.quanZhanZuoDa);
                questionsBean.setQuanZhanRightRate(record.quanZhanRightRate);
                questionsBean.setYiCuoXiang(record.yiCuoXiang);
                questionsBeans.add(questionsBean);
            }
            bean.setQuestions(questionsBeans);
            return bean;
        }
        // Null or empty input returns null rather than an empty paper, so callers must check
        // before use.
        return null;
    }

    /**
     * Builds one DataBean per record in input order; some fields change names on the way, such as
     * rightNum to ReallyNum, isSave to IsBaoCun and the data2 column to UserGroupId.
     */
    public static List<ZYHistoricalTest.DataBean> toHistoricalTestBeans(List<TikuListRecord> tikuListRecord) {
        List<ZYHistoricalTest.DataBean> dataBeans = new ArrayList<>();
        if (null!=tikuListRecord&& tikuListRecord.size()>0){

            for (int i = 0; i < tikuListRecord.size(); i++) {
                TikuListRecord record = tikuListRecord.get(i);
                ZYHistoricalTest.DataBean dataBean = new ZYHistoricalTest.DataBean();
                dataBean.setAllNum(record.allNum);
                dataBean.setExamTime(record.examTime);
                dataBean.setIsBaoCun(record.isSave);
                dataBean.setIsRec(record.isRec);
                dataBean.setKaoShiTime(record.kaoshiTime);
                dataBean.setLastId(record.lastId);
                dataBean.setNum(record.num);
                dataBean.setPaperId(record.paperId);
                dataBean.setPaperName(record.paperName);
                dataBean.setPaperTypeName(record.paperTypeName);
                dataBean.setReallyNum(record.rightNum);
                dataBean.setRId(record.rId);
                dataBean.setState(record.state);
                dataBean.setShengYuShiJian(record.shengyuTime);
                dataBean.setUserGroupId(record.data2);
                dataBean.setYiZuoTiMuShu(record.yizuoTimuNum);
                dataBean.setZuoTiMoShi(record.zuotiMoshi);
                dataBeans.add(dataBean);
            }
            return dataBeans;
        }

        // Null or empty input gives null rather than the empty list created above.
        return null;
    }
}
