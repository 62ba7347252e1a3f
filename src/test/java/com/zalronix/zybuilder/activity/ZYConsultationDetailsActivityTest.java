/*
 * Exercises the article details screen: collecting and uncollecting through the top-right button,
 * finding the collected article in ZYConsultationCollectionActivity, the redirect to login when
 * nobody is signed in, and sharing through the share dialog. Each change to the collection is
 * checked in the test server's ZiXunShouCang table, which starts with one seeded row, as the
 * counts after uncollecting and after the redirect show.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An article collects and uncollects, shows in the collection, and shares. */
public class ZYConsultationDetailsActivityTest extends AppTest {

    /**
     * Builds the Intent with the extras the screen reads; a null shareLink puts a null FenXiang,
     * the case the sharing test expects to fail.
     */
    private static Intent article(String relationId, String shareLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYConsultationDetailsActivity.class);
        intent.putExtra("RelationId", relationId);
        intent.putExtra("Title", "资讯");
        intent.putExtra("Url", "http://www.exam-portal.example/zixun/" + relationId + ".html");
        intent.putExtra("FenXiang", shareLink);
        return intent;
    }

    @Test
    public void aCollectedArticleShowsInTheCollectionAndASecondTapTakesItOut() throws Exception {
        signIn("13800000001");
        ZYConsultationDetailsActivity details = start(ZYConsultationDetailsActivity.class, article("703", null));
        View collect = details.findViewById(R.id.top_title_right_collection);
        collect.performClick();
        idle(1000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The button's selected state follows whether the article is collected.
        assertTrue(collect.isSelected());

        ZYConsultationCollectionActivity collection = start(ZYConsultationCollectionActivity.class, new Intent());
        RecyclerView list = collection.findViewById(R.id.activity_consultation_rv);
        // Two rows: the seeded collection entry and the article just collected.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("建设工程经济高频考点梳理", ((TextView) first.findViewById(R.id.item_consultation_content)).getText().toString());
        first.findViewById(R.id.item_consultation_ll).performClick();
        // Tapping the row opens the details of that article again, identified by its RelationId.
        assertEquals("703", next(collection).getStringExtra("RelationId"));

        // A second tap on the same button takes the article out of the collection.
        collect.performClick();
        idle(1000);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(collect.isSelected());
        // Only the seeded row is left.
        assertEquals(1, server.store().table("ZiXunShouCang").size());
    }

    @Test
    public void collectingLoggedOutOpensTheLogin() throws Exception {
        // No signIn here, so the tap finds no session.
        ZYConsultationDetailsActivity details = start(ZYConsultationDetailsActivity.class, article("703", null));
        details.findViewById(R.id.top_title_right_collection).performClick();
        assertEquals(ZYLoginActivity.class.getName(), next(details).getComponent().getClassName());
        assertEquals(1, server.store().table("ZiXunShouCang").size());
    }

    @Test
    public void sharingGoesOutWithTheShareLinkAndSaysSoWithoutOne() throws Exception {
        ZYConsultationDetailsActivity details = start(ZYConsultationDetailsActivity.class, article("703", "http://share.example/zixun/703"));
        details.findViewById(R.id.top_title_right_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.share_platforms)).getChildAt(0).performClick();
        idle(300);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // A finished share dismisses the dialog.
        assertFalse(dialog.isShowing());

        details = start(ZYConsultationDetailsActivity.class, article("704", null));
        details.findViewById(R.id.top_title_right_share).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.share_platforms)).getChildAt(0).performClick();
        idle(300);
        // Without a share link the share ends in this error toast.
        assertEquals("分享时错误", ShadowToast.getTextOfLatestToast());
    }
}
