/*
 * Checks the rules AnswerCardManager applies to the paper it holds. Five questions cover each
 * case: a right single choice, a wrong multiple choice, an unanswered true-false question, a
 * case-analysis question with no key, and a wrong single choice with no type name. The test reads
 * scores, counts, rate and wrong lists from the card, groups them by type and builds the upload
 * array. The second test clears the paper through PaperSessionHelper and checks that the card then
 * returns empty values instead of throwing.
 */
package com.zalronix.zybuilder.answercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.httpbean.DatikaBean;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The answer card's rules: what counts as right, wrong, unanswered, and what is uploaded. */
public class AnswerCardManagerTest extends AppTest {

    /**
     * Builds a question whose time used equals its id, so each uploaded row can be matched back to
     * its question: the third one uploads 3.
     */
    private static QuestionsBean question(int id, int type, String typeName, String key, String score, String answer) {
        QuestionsBean q = new QuestionsBean();
        q.setSbjId(id);
        q.setSbjType(type);
        q.setSbjTypeName(typeName);
        q.setAnswer(key);
        q.setScore(score);
        q.setLastAnswer(answer);
        q.setYongShiTime(id);
        return q;
    }

    @Test
    public void onlyRightObjectiveAnswersScoreWhileTheTotalCountsEveryQuestionAndWrongOnesGroupByType() throws Exception {
        List<QuestionsBean> questions = new ArrayList<>();
        // Answer "A" matches key "A", so only this question scores, for 1 point.
        questions.add(question(1, 1, "单选题", "A", "1", "A"));
        questions.add(question(2, 2, "多选题", "AC", "2", "AB"));
        questions.add(question(3, 3, "判断题", "B", "1", null));
        // Type 5 with an empty key is a case-analysis question; its answer is free text and is not
        // marked right or wrong.
        questions.add(question(4, 5, "案例分析题", "", "20", "约166万元"));
        // Wrong answer "C" for key "D", with an empty type name, which the grouping names "未知题型".
        questions.add(question(5, 1, "", "D", "1", "C"));
        ZYPaperQuestionListBean paper = new ZYPaperQuestionListBean();
        paper.setQuestions(questions);
        AnswerCardManager card = AnswerCardManager.getInstance();
        card.setPaper(paper);

        // Only question 1 scores, so the score is 1, while the total adds every question: 1 + 2 +
        // 1 + 20 + 1 = 25.
        assertEquals(1f, card.getCorrectScore(), 0);
        assertEquals(25f, card.getTotalScore(), 0);
        assertEquals(1, card.getCorrectCount());
        // 1 right out of 4 objective questions is 0.25; the unanswered question counts in the 4,
        // and the case question does not.
        assertEquals(0.25f, card.getCorrectRate(), 0.001);   // the unanswered one counts, the case one does not
        assertEquals(1, card.getUnansweredCount());
        // The wrong-only list holds questions 2 and 5; the unanswered question 3 is counted apart
        // and not returned as wrong.
        assertEquals(2, card.getWrongQuestions(true).size());
        // With false, the card returns the paper's own list object, not a copy.
        assertSame(questions, card.getWrongQuestions(false));

        List<DatikaBean> all = card.groupQuestionsByType(false);
        // Four types give four groups; the single-choice group holds questions 1 and 5, and takes
        // its name from question 1.
        assertEquals(4, all.size());
        assertEquals("单选题", all.get(0).getName());
        assertEquals(2, all.get(0).getQuestionList().size());
        List<DatikaBean> wrong = card.groupQuestionsByType(true);
        assertEquals(2, wrong.size());
        // The wrong groups follow the order of the questions: multiple choice from question 2
        // comes first, then question 5's group, with its empty name shown as "未知题型".
        assertEquals("未知题型", wrong.get(1).getName());

        JSONArray upload = card.toAnswerJsonArray();
        assertEquals(5, upload.length());
        assertEquals("AB", upload.getJSONObject(1).getString("Answer"));
        // The unanswered question uploads an empty string, not null, and still carries its time
        // used.
        assertEquals("", upload.getJSONObject(2).getString("Answer"));
        assertEquals(3, upload.getJSONObject(2).getInt("YongShiTime"));

        card.setPaperSpendTime(95);
        // The spend time is written through to the paper object itself.
        assertEquals(95, paper.getSpendTime());
    }

    @Test
    public void withNoPaperHeldTheCardIsEmpty() {
        AnswerCardManager card = AnswerCardManager.getInstance();
        card.setPaper(new ZYPaperQuestionListBean());
        // Clearing through PaperSessionHelper also empties the card, so both share the paper they
        // hold.
        PaperSessionHelper.clearPaper();
        assertNull(card.getPaper());
        // With no paper, the grouping and wrong-list methods return null, while the counts and the
        // rate return zero.
        assertNull(card.groupQuestionsByType(false));
        assertNull(card.getWrongQuestions(true));
        assertEquals(0, card.getQuestionCount());
        assertEquals(0, card.getUnansweredCount());
        assertEquals(0f, card.getCorrectRate(), 0);
        assertEquals(0, card.toAnswerJsonArray().length());
        card.setPaperSpendTime(10);
        // Setting the spend time with no paper does not create one.
        assertNull(card.getPaper());
    }
}
