/*
 * Writes a two-question paper into the offline store for user 10001 and version v1, records an
 * answer and a favourite, and reads the paper back through PaperBeanConverter. It checks that
 * reads are scoped by the user id held in AppPrefs and by version. Another version or another user
 * sees nothing.
 */
package com.zalronix.zybuilder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.config.PaperBeanConverter;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The local question database through its content provider: papers saved, answered and read back per user and version. */
public class OfflineStoreTest extends AppTest {

    /**
     * Builds a single-choice question with one choice, labelled A with text A.121, carrying the
     * given answer key.
     */
    private static QuestionsBean question(int id, String key) {
        QuestionsBean q = new QuestionsBean();
        q.setSbjId(id);
        q.setSbjType(1);
        q.setSbjTypeName("单选题");
        q.setAnswer(key);
        q.setScore("1");
        q.setShouCangId("0");
        List<QuestionsBean.SbjChoiceBean> choices = new ArrayList<>();
        QuestionsBean.SbjChoiceBean choice = new QuestionsBean.SbjChoiceBean();
        choice.setLabel("A");
        choice.setText("A.121");
        choices.add(choice);
        q.setSbjChoice(choices);
        return q;
    }

    @Test
    public void aSavedPaperReadsBackWithItsAnswersStateAndFavouriteOnlyForItsVersion() {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.setUserTableId("10001");
        // saved in the order the save tasks finish; read back by question number
        OfflineStore.saveQuestion(context, question(12, "B"), 2, 1, 501, 0, 2, "http://share", "0", "0", "0", 60f, "0", "v1", "2024-09-01 10:00:00", "1分");
        OfflineStore.saveQuestion(context, question(11, "A"), 1, 2, 501, 0, 2, "http://share", "0", "0", "0", 60f, "0", "v1", "2024-09-01 10:00:00", "1分");
        // Saving question 11 a second time still leaves two questions in the paper, so a repeated
        // save adds no row.
        OfflineStore.saveQuestion(context, question(11, "A"), 1, 2, 501, 0, 2, "http://share", "0", "0", "0", 60f, "0", "v1", "2024-09-01 10:00:00", "1分");
        assertTrue(OfflineStore.isQuestionSaved(context, 501, "v1"));
        assertFalse(OfflineStore.isQuestionSaved(context, 501, "v2"));

        OfflineStore.saveUserAnswer(context, 11, 501, "300", "1", "2", "A", 40, "0");
        OfflineStore.saveUserAnswer(context, 13, 501, "300", "1", "2", "C", 5, "0");   // never saved: nothing written
        OfflineStore.saveFavorite(context, 12, "77", 501);

        // Reads paper 501 back, and question 11 comes first even though question 12 was saved
        // first.
        ZYPaperQuestionListBean paper = PaperBeanConverter.toPaperQuestionListBean(OfflineStore.listPaperQuestions(context, 501, 0, 3));
        assertEquals(2, paper.getQuestions().size());
        QuestionsBean first = paper.getQuestions().get(0);
        assertEquals(11, first.getSbjId());
        assertEquals("A", first.getLastAnswer());
        assertEquals(40, first.getYongShiTime());
        assertEquals("A.121", first.getSbjChoice().get(0).getText());
        assertEquals("77", paper.getQuestions().get(1).getShouCangId());
        // The paper-level values come from the saved rows: saved flag "1", two questions done, the
        // 60 time limit, the submit time and the score.
        assertEquals("1", paper.getIsBaoCun());
        assertEquals("2", paper.getYiZuoTiMuShu());
        assertEquals(60f, paper.getTimeLimit(), 0);
        assertEquals("2024-09-01 10:00:00", paper.getJiaoJuanTime());
        assertEquals("1分", paper.getDeFen());

        // Switching the user id hides the paper: the saved check and the read-back both find
        // nothing, and the converter returns null.
        AppPrefs.setUserTableId("10002");
        assertFalse(OfflineStore.isQuestionSaved(context, 501, "v1"));
        assertNull(PaperBeanConverter.toPaperQuestionListBean(OfflineStore.listPaperQuestions(context, 501, 0, 3)));
    }
}
