/*
 * Holds one shared question paper in a lazily created singleton and derives answer-card data from
 * it: question groups for the card, wrong-question lists, counts, scores, the correct rate and a
 * JSON array of the user's answers for submission. A caller must pass the paper in with setPaper
 * before the queries mean anything. Until then, and after clear, each query returns null, zero or
 * an empty array. Every statistic walks the paper's question list in order and compares each
 * question's LastAnswer with its Answer, and several count only questions whose SbjType is below
 * 5.
 */
package com.zalronix.zybuilder.answercard;

import android.text.TextUtils;

import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.httpbean.DatikaBean;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AnswerCardManager {
    /**
     * The single paper every method reads; setPaper replaces it and clear resets it to null, and
     * all callers share it because there is one manager.
     */
    private ZYPaperQuestionListBean paper;
    private static AnswerCardManager instance;


    private AnswerCardManager() {
    }

    /**
     * The second null check inside the class lock stops a thread that waited on the lock from
     * building another instance after a first thread already did.
     */
    public static AnswerCardManager getInstance() {
        if (instance == null) {
            synchronized (AnswerCardManager.class) {
                if (instance == null)
                    instance = new AnswerCardManager();
            }
        }
        return instance;
    }

    /**
     * Returns the YongShiTime of the question at index, or 0 when the question list is null or
     * index is past its end; toAnswerJsonArray passes its own loop index.
     */
    private int getQuestionUseTime(int index) {
        List<QuestionsBean> questionsBeans = paper.getQuestions();
        if (questionsBeans != null && questionsBeans.size() > index) {
            QuestionsBean question = questionsBeans.get(index);
            return question.getYongShiTime();
        }
        return 0;
    }

    /**
     * Linear search for the first group whose type equals type; returns -1 for a null or empty
     * list or when nothing matches, and callers treat -1 as the cue to create a new group.
     */
    private int findCardIndex(ArrayList<DatikaBean> bean, int type) {
        if (bean == null) return -1;
        if (bean.size() == 0) return -1;
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds one object per question in paper order; UserScore is always sent as 0, and a null or
     * empty LastAnswer is sent as an empty string. With no paper or no questions the array is
     * empty.
     */
    public JSONArray toAnswerJsonArray() {
        JSONArray json = new JSONArray();
        if (paper != null) {
            List<QuestionsBean> questions = paper.getQuestions();
            if (questions != null && questions.size() > 0) {
                int size = questions.size();
                for (int i = 0; i < size; i++) {
                    QuestionsBean question = questions.get(i);
                    int type = question.getSbjType();
                    String userAnswer = question.getLastAnswer();
                    JsonParams params = new JsonParams();
                    params.putInt("SbjId", question.getSbjId());
                    params.putInt("SbjType", type);
                    params.putInt("UserScore", 0);
                    params.putString("Answer", TextUtils.isEmpty(userAnswer) ? "" : userAnswer);
                    params.putInt("YongShiTime", getQuestionUseTime(i));
                    json.put(params.toJsonObject());
                }
            }
        }
        return json;
    }

    /**
     * Splits questions into DatikaBean groups by SbjType, ordered by the first question of each
     * type: types [1, 2, 1] give a type-1 group with questions 0 and 2, then a type-2 group with
     * question 1. Returns null when there is no paper or the list is null or empty.
     */
    public List<DatikaBean> groupQuestionsByType(boolean selfCheck) {
        if (paper == null) return null;
        List<QuestionsBean> questions = paper.getQuestions();
        if (questions == null || questions.size() <= 0) return null;

        ArrayList<DatikaBean> result = new ArrayList<>();
        // With selfCheck only wrong answers are grouped: SbjType below 5, a non-empty LastAnswer
        // and LastAnswer not equal to Answer, so unanswered questions are left out; if none are
        // wrong the result is empty, not null.
        if (selfCheck) {
            List<QuestionsBean> incorrectQuestions = new ArrayList<>();
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean question = questions.get(i);
                int questionType = question.getSbjType();
                if (questionType < 5) {
                    String answer = question.getAnswer();
                    String userAnswer = question.getLastAnswer();
                    if (!TextUtils.isEmpty(userAnswer) && !userAnswer.equals(answer)) {
                        incorrectQuestions.add(question);
                    }
                }
            }
            for (int i = 0; i < incorrectQuestions.size(); i++) {
                QuestionsBean question = incorrectQuestions.get(i);
                int type = question.getSbjType();
                // A new group takes its name from the first question of its type, or the fixed
                // fallback name when SbjTypeName is empty; the lookup is then repeated so the
                // question joins the group just added or already present.
                if (findCardIndex(result, type) < 0) {
                    ArrayList<QuestionsBean> questionArray = new ArrayList<>();
                    String name = question.getSbjTypeName();
                    name = TextUtils.isEmpty(name) ? "未知题型" : name;
                    DatikaBean item = new DatikaBean(name, type, questionArray);
                    result.add(item);
                }
                result.get(findCardIndex(result, type)).getQuestionList().add(question);
            }
        } else {
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean question = questions.get(i);
                int questionType = question.getSbjType();
                int index = findCardIndex(result, questionType);
                if (index < 0) {
                    ArrayList<QuestionsBean> questionArray = new ArrayList<>();
                    String name = question.getSbjTypeName();
                    name = TextUtils.isEmpty(name) ? "未知题型" : name;
                    DatikaBean item = new DatikaBean(name, questionType, questionArray);
                    result.add(item);

                    questionArray.add(question);
                } else {
                    result.get(index).getQuestionList().add(question);
                }
            }
        }
        return result;
    }

    /**
     * Without selfCheck returns what getQuestions returns; with selfCheck returns a new list of
     * wrong answers by the same test as groupQuestionsByType. Returns null with no paper, or with
     * selfCheck when the question list is null.
     */
    public List<QuestionsBean> getWrongQuestions(boolean selfCheck) {
        if (paper != null) {
            if (selfCheck) {
                List<QuestionsBean> questions = paper.getQuestions();
                if (questions != null) {
                    List<QuestionsBean> incorrectQuestions = new ArrayList<>();
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean question = questions.get(i);
                        int questionType = question.getSbjType();
                        String answer = question.getAnswer();
                        String userAnswer = question.getLastAnswer();
                        if (questionType < 5 && !TextUtils.isEmpty(userAnswer) && !userAnswer.equals(answer)) {
                            incorrectQuestions.add(question);
                        }
                    }
                    return incorrectQuestions;
                }
            } else {
                return paper.getQuestions();
            }
        }
        return null;
    }

    // 获取当前试卷已作答对的分值
    public float getCorrectScore() {
        // Adds the Score of each SbjType-below-5 question whose non-empty Answer equals
        // LastAnswer; two such questions with scores "2" and "3" give 5.0. A null Score adds
        // nothing, and a non-numeric one makes Float.valueOf throw NumberFormatException.
        float score = 0;
        if (paper != null) {
            List<QuestionsBean> questions = paper.getQuestions();
            if (questions != null && questions.size() > 0) {
                int size = questions.size();
                for (int i = 0; i < size; i++) {
                    QuestionsBean question = questions.get(i);
                    int type = question.getSbjType();
                    if (type < 5) {
                        String answer = question.getAnswer();
                        String userAnswer = question.getLastAnswer();
                        if (!TextUtils.isEmpty(answer) && answer.equals(userAnswer)
                                && question.getScore() != null) {
                            score += Float.valueOf(question.getScore());
                        }
                    }
                }
            }
        }
        return score;
    }

    public ZYPaperQuestionListBean getPaper() {
        return paper;
    }

    /**
     * Fraction of SbjType-below-5 questions answered correctly: four such questions with three
     * matching answers give 0.75. Unanswered ones count in the denominator, and with no such
     * question it returns 0 rather than the NaN that 0f / 0f would give.
     */
    public float getCorrectRate() {
        float count = 0f;
        float correct = 0f;
        if (paper != null) {
            List<QuestionsBean> questions = paper.getQuestions();
            if (questions != null && questions.size() > 0) {
                int size = questions.size();
                for (int i = 0; i < size; i++) {
                    QuestionsBean question = questions.get(i);
                    int type = question.getSbjType();
                    if (type < 5) {
                        String answer = question.getAnswer();
                        String userAnswer = question.getLastAnswer();
                        if (!TextUtils.isEmpty(userAnswer) && userAnswer.equals(answer)) {
                            correct++;
                        }
                        count++;
                    }
                }
                if (count != 0) {
                    return correct / count;
                }
            }
        }
        return 0f;
    }

    /**
     * Counts SbjType-below-5 questions whose non-empty LastAnswer equals Answer, the same
     * numerator getCorrectRate uses.
     */
    public int getCorrectCount() {
        int count = 0;
        if (paper != null) {
            List<QuestionsBean> questions = paper.getQuestions();
            if (questions != null && questions.size() > 0) {
                int size = questions.size();
                for (int i = 0; i < size; i++) {
                    QuestionsBean question = questions.get(i);
                    int type = question.getSbjType();
                    if (type < 5) {
                        String answer = question.getAnswer();
                        String userAnswer = question.getLastAnswer();
                        if (!TextUtils.isEmpty(userAnswer) && userAnswer.equals(answer)) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    public int getQuestionCount() {
        if (paper != null) {
            return paper.getQuestions().size();
        }
        return 0;
    }

    /**
     * Sums the Score of every question whatever its SbjType or answer, skipping null scores;
     * non-numeric strings throw as in getCorrectScore.
     */
    public float getTotalScore() {
        float score = 0;
        if (paper != null) {
            List<QuestionsBean> questions = paper.getQuestions();
            if (questions != null && questions.size() > 0) {
                int size = questions.size();
                for (int i = 0; i < size; i++) {
                    QuestionsBean question = questions.get(i);
                    if (question.getScore() != null) {
                        score += Float.valueOf(question.getScore());
                    }
                }
            }
        }
        return score;
    }

    /**
     * With selfCheck returns a new list of wrong answers by the same test as getWrongQuestions;
     * otherwise returns what getQuestions returned. Returns null with no paper or no questions.
     */
    public List<QuestionsBean> getQuestionsGrouped(boolean selfCheck) {
        if (paper == null) return null;
        List<QuestionsBean> questions = paper.getQuestions();
        if (questions == null || questions.size() <= 0) return null;

        ArrayList<DatikaBean> result = new ArrayList<>();
        if (selfCheck) {
            List<QuestionsBean> incorrectQuestions = new ArrayList<>();
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean question = questions.get(i);
                int questionType = question.getSbjType();
                if (questionType < 5) {
                    String answer = question.getAnswer();
                    String userAnswer = question.getLastAnswer();
                    if (!TextUtils.isEmpty(userAnswer) && !userAnswer.equals(answer)) {
                        incorrectQuestions.add(question);
                    }
                }
            }
            return incorrectQuestions;
        } else {
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean question = questions.get(i);
                int questionType = question.getSbjType();
                ArrayList<QuestionsBean> questionArray = new ArrayList<>();
                String name = question.getSbjTypeName();
                name = TextUtils.isEmpty(name) ? "未知题型" : name;
                DatikaBean item = new DatikaBean(name, questionType, questionArray);
                result.add(item);

                questionArray.add(question);
            }
        }
        return questions;
    }

    /**
     * Counts questions of any SbjType whose LastAnswer is null or empty; 0 without a paper.
     */
    public int getUnansweredCount() {
        int count = 0;
        if (paper != null) {
            List<QuestionsBean> questions = paper.getQuestions();
            for (int i = 0; i < questions.size(); i++) {
                if (TextUtils.isEmpty(questions.get(i).getLastAnswer())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * After this every query behaves as if no paper had been set.
     */
    public void clear() {
        this.paper = null;
    }

    public void setPaper(ZYPaperQuestionListBean paper) {
        this.paper = paper;
    }

    /**
     * Does nothing when no paper is set.
     */
    public void setPaperSpendTime(int spendTime) {
        if (paper != null) {
            paper.setSpendTime(spendTime);
        }
    }
}
