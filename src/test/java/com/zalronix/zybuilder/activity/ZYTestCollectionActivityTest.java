/*
 * Covers the favourites screen for column 3, which has one pager page per category, each listing
 * per-subject counts. The first page has no favourites, so its "view all" entry only shows a
 * toast. The second page counts one question, and its subject row opens the answer screen in
 * review mode with the subject, type and column. An expired AuthKey makes the screen ask for login
 * again and leaves the list empty. The helpers `page`, `laidOut` and `text` are shared from
 * ZYErrorSubjectActivityTest.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYErrorSubjectActivityTest.laidOut;
import static com.zalronix.zybuilder.activity.ZYErrorSubjectActivityTest.page;
import static com.zalronix.zybuilder.activity.ZYErrorSubjectActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The favourite questions, counted per category and subject, opening them for review. */
public class ZYTestCollectionActivityTest extends AppTest {

    @Test
    public void favouritesAreCountedPerSubjectAndOpenTheFavouriteQuestions() throws Exception {
        signIn("13800000001");
        ZYTestCollectionActivity activity = start(ZYTestCollectionActivity.class, new Intent().putExtra("columnID", 3));
        // Page 0 is chapter practice, and page 1 below is past papers.
        View chapterPractice = page(activity, R.id.vpMyCollection, 0);
        assertEquals("0题", text(chapterPractice, R.id.tvAllCount));
        assertEquals("查看所有收藏", text(chapterPractice, R.id.tvAllTitle));
        // With a count of 0, tapping "view all" opens nothing and only shows the empty toast.
        tapAsUser(chapterPractice.findViewById(R.id.tvAllTitle));
        assertEquals("你还没有收藏记录", ShadowToast.getTextOfLatestToast());

        View pastPapers = page(activity, R.id.vpMyCollection, 1);
        assertEquals("1题", text(pastPapers, R.id.tvAllCount));
        RecyclerView subjects = laidOut(pastPapers.findViewById(R.id.rvCollect));
        // The row at position 1 is the subject with the favourite: law and regulations, 1
        // question.
        assertEquals("建设工程法规及相关知识", text(subjects.getChildAt(1), R.id.tvSubjectName));
        assertEquals("1道", text(subjects.getChildAt(1), R.id.tvCount));
        subjects.getChildAt(1).performClick();
        Intent review = next(activity);
        assertEquals(ZYDatiActivity.class.getName(), review.getComponent().getClassName());
        // Subject 19, type 2 and column 3 are passed on, and `key_wrong_question` is a string "1",
        // not an int.
        assertEquals(19, review.getIntExtra("key_subject_id", 0));
        assertEquals(2, review.getIntExtra("key_subject_type", 0));
        assertEquals("1", review.getStringExtra("key_wrong_question"));
        assertEquals(3, review.getIntExtra("key_lanmuid", 0));
    }

    @Test
    public void aSignedOutSessionGetsTheLoginAgainInsteadOfAList() throws Exception {
        signIn("13800000001");
        // Overwriting the stored AuthKey keeps the local session while the server rejects the key.
        com.zalronix.zybuilder.utils.PrefsUtil.put(org.robolectric.RuntimeEnvironment.getApplication(), "AuthKey", "expired");
        ZYTestCollectionActivity activity = start(ZYTestCollectionActivity.class, new Intent().putExtra("columnID", 3));
        View chapterPractice = page(activity, R.id.vpMyCollection, 0);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The rejected request leaves the chapter-practice adapter with no rows.
        assertEquals(0, ((RecyclerView) chapterPractice.findViewById(R.id.rvCollect)).getAdapter().getItemCount());
    }
}
