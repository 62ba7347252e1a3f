/*
 * Checks the smart-paper screen: tapping a subject row of column 3 starts the paper detail screen
 * for paper type 4, and starting that detail screen leaves the test server holding a type-4 paper
 * named after the subject. The test then reads the server store directly to compare that paper's
 * name with the one shown and to count the questions filed under its PaperId.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Smart paper: pick a subject of the column, the server builds a paper from its questions. */
public class ZYIntelligentActivityTest extends AppTest {

    @Test
    public void aSubjectOpensTheDetailOfAPaperTheServerBuildsFromItsQuestions() throws Exception {
        signIn("13800000001");
        // columnID 3 picks the column whose subjects fill the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYIntelligentActivity.class).putExtra("columnID", 3);
        ZYIntelligentActivity smart = start(ZYIntelligentActivity.class, intent);
        RecyclerView subjects = smart.findViewById(R.id.rvSubject);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so this
        // relies on the list being laid out once the screen has started.
        assertEquals("建设工程经济", ((TextView) subjects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPopTitle)).getText().toString());
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = next(smart);
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries paper type 4 and the subject id 18 under key_lanmuid, not the
        // column id 3 that was passed in.
        assertEquals(4, detail.getIntExtra("key_paper_type", 0));
        assertEquals(18, detail.getIntExtra("key_lanmuid", 0));

        ZYPaperDetailActivity paper = start(ZYPaperDetailActivity.class, detail);
        JsonObject built = null;
        // Keeps the last stored paper whose PaperType, compared as a string, is 4.
        for (com.google.gson.JsonElement row : server.store().table("papers")) {
            if ("4".equals(row.getAsJsonObject().get("PaperType").getAsString())) {
                built = row.getAsJsonObject();
            }
        }
        assertNotNull(built);
        assertEquals("建设工程经济 智能组卷", built.get("PaperName").getAsString());
        assertEquals("建设工程经济 智能组卷", ((TextView) paper.findViewById(R.id.paper_details_name_textview)).getText().toString());
        // 组卷用的是该科目三节考点试卷的全部 4 道题
        int questions = 0;
        for (com.google.gson.JsonElement row : server.store().table("questions")) {
            // Adds one for each stored question whose PaperId equals the built paper's, both
            // compared as strings.
            questions += built.get("PaperId").getAsString().equals(row.getAsJsonObject().get("PaperId").getAsString()) ? 1 : 0;
        }
        assertEquals(4, questions);
    }
}
