/*
 * Follows paper 501 through the detail screen's three entry points: start, continue and redo.
 * Answering the first question and leaving with save writes an ExamRecords row on the test server.
 * With the server stopped, the reopened detail screen still offers continue, which resumes on the
 * second question with the saved answer. Redo then starts on the first question with an empty
 * answer. Helpers shared with the answering-screen test build the intents, open ZYDatiActivity and
 * pick options.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYDatiActivityTest.choose;
import static com.zalronix.zybuilder.activity.ZYDatiActivityTest.dati;
import static com.zalronix.zybuilder.activity.ZYDatiActivityTest.detailIntent;
import static com.zalronix.zybuilder.activity.ZYDatiActivityTest.pager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.answercard.AnswerCardManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The paper detail screen starts, continues or redoes a paper; a saved paper comes back from the database. */
public class ZYPaperDetailActivityTest extends AppTest {

    @After
    public void forget() {
        // A new instance of the answering-screen test is made only to run its cleanup after each
        // test here.
        new ZYDatiActivityTest().forget();
    }

    @Test
    public void aPaperSavedOnExitContinuesFromTheDatabaseWithTheServerDownAndRedoClearsIt() throws Exception {
        signIn("13800000001");
        ZYPaperDetailActivity detail = start(ZYPaperDetailActivity.class, detailIntent(501));
        // A paper with no saved attempt shows no continue button.
        assertEquals(View.GONE, detail.findViewById(R.id.paper_continue_button).getVisibility());
        detail.findViewById(R.id.paper_start_button).performClick();
        ZYDatiActivity dati = dati(next(detail));
        // Picks an option on the first question, which the resumed paper later reports as A.
        choose(dati, 0, 0);
        dati.findViewById(R.id.top_title_back).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_right).performClick();   // 保存退出
        idle(1500);
        assertTrue(dati.isFinishing());
        JsonArray records = server.store().table("ExamRecords");
        // The newest record is the last one in the table.
        JsonObject saved = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("1", saved.get("IsBaoCun").getAsString());
        // Both fields are stored as strings: IsBaoCun 1 and YiZuoTiMuShu 2.
        assertEquals("2", saved.get("YiZuoTiMuShu").getAsString());

        // With the server stopped, whatever the screens show next cannot come from the server.
        server.stop();
        detail = start(ZYPaperDetailActivity.class, detailIntent(501));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.paper_continue_button).getVisibility());
        detail.findViewById(R.id.paper_continue_button).performClick();
        Intent resume = next(detail);
        // Continue passes key_redo 0 and the column id 3 as key_lanmuid.
        assertEquals(0, resume.getIntExtra("key_redo", -1));
        assertEquals(3, resume.getIntExtra("key_lanmuid", 0));
        dati = dati(resume);
        // The answering screen resumes on page 1, the question after the one answered.
        assertEquals(1, pager(dati).getCurrentItem());
        assertEquals("A", AnswerCardManager.getInstance().getPaper().getQuestions().get(0).getLastAnswer());
        dati.finish();

        // Clears the in-memory answer card, so the redo check cannot see answers left over from
        // the resumed session.
        AnswerCardManager.getInstance().clear();
        detail = start(ZYPaperDetailActivity.class, detailIntent(501));
        Thread.sleep(1100);                       // the screen drops a tap within a second of the last one
        detail.findViewById(R.id.paper_redo_button).performClick();
        dati = dati(next(detail));
        assertEquals(0, pager(dati).getCurrentItem());
        // Redo starts on page 0, and the first question's answer is reset to the empty string.
        assertEquals("", AnswerCardManager.getInstance().getPaper().getQuestions().get(0).getLastAnswer());
    }
}
