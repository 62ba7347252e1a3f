/*
 * Tests the message centre opened on message type 2, the article messages. Each test enters edit
 * mode from the title bar, picks rows by tapping their laid-out views and presses delete. Results
 * are checked on screen (toast, counter, bottom bar) and in the test server's messages table
 * through articleMessages. The three tests cover deleting two picked rows, pressing delete with
 * none picked, and cancelling edit mode to show that earlier picks are dropped.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Edit mode on a message list; the chosen messages are deleted, none chosen deletes nothing. */
public class ZYMessageCenterActivityTest extends AppTest {

    /**
     * Each call starts a fresh screen on msgType 2, which the first test uses to reload the list
     * after deleting.
     */
    private static ZYMessageCenterActivity articles() throws InterruptedException {
        return start(ZYMessageCenterActivity.class, new Intent().putExtra("msgType", 2));
    }

    /** RelationIds of the user's article messages left on the server. */
    private List<String> articleMessages() {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.store().table("messages")) {
            // XiaoXiTypeId is compared as a string, and the matching RelationIds are kept in table
            // order.
            if ("2".equals(e.getAsJsonObject().get("XiaoXiTypeId").getAsString())) {
                ids.add(e.getAsJsonObject().get("RelationId").getAsString());
            }
        }
        return ids;
    }

    @Test
    public void aBulkDeleteRemovesTheChosenMessages() throws Exception {
        signIn("13800000001");
        ZYMessageCenterActivity centre = articles();
        assertEquals("干货文章", ((TextView) centre.findViewById(R.id.top_title_right_content_tv)).getText().toString());
        RecyclerView list = centre.findViewById(R.id.activity_message_center_rv);
        // The user starts with three article messages.
        assertEquals(3, list.getAdapter().getItemCount());
        centre.findViewById(R.id.top_title_right_delete).performClick();
        idle(200);
        list.getLayoutManager().findViewByPosition(0).performClick();
        idle(200);
        list.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("(2)", ((TextView) centre.findViewById(R.id.tv_select_num)).getText().toString());
        centre.findViewById(R.id.btn_delete).performClick();
        // The delete waits on a server reply, so the looper is idled long enough for the reply and
        // the toast.
        idle(1500);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The bottom bar is hidden once the delete succeeds.
        assertEquals(View.GONE, centre.findViewById(R.id.ll_mycollection_bottom_dialog).getVisibility());
        // Of the three messages, only RelationId 701 remains, so rows 0 and 1 held the other two.
        assertEquals(java.util.Collections.singletonList("701"), articleMessages());
        // A new screen loads from the server and shows one row, so the deletion happened on the
        // server and not only in the local list.
        RecyclerView reopened = articles().findViewById(R.id.activity_message_center_rv);
        assertEquals(1, reopened.getAdapter().getItemCount());
    }

    @Test
    public void deletingWithNoneChosenSendsNothingAndStaysInEditMode() throws Exception {
        signIn("13800000001");
        ZYMessageCenterActivity centre = articles();
        centre.findViewById(R.id.top_title_right_delete).performClick();
        idle(200);
        centre.findViewById(R.id.btn_delete).performClick();
        idle(1000);
        // With nothing picked, the delete control is disabled, and the server still holds all
        // three messages.
        assertFalse(centre.findViewById(R.id.delete).isEnabled());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_mycollection_bottom_dialog).getVisibility());
        // The title button still reads 取消, so edit mode was not left.
        assertEquals("取消", ((TextView) centre.findViewById(R.id.top_title_right_delete)).getText().toString());
        assertEquals(3, articleMessages().size());
    }

    @Test
    public void cancellingEditModeClearsTheTicksSoOnlyTheNextChoiceIsDeleted() throws Exception {
        signIn("13800000001");
        ZYMessageCenterActivity centre = articles();
        RecyclerView list = centre.findViewById(R.id.activity_message_center_rv);
        TextView edit = centre.findViewById(R.id.top_title_right_delete);
        edit.performClick();
        idle(200);
        list.getLayoutManager().findViewByPosition(0).performClick();
        list.getLayoutManager().findViewByPosition(1).performClick();
        edit.performClick();                      // 取消
        idle(200);
        edit.performClick();                      // 编辑
        idle(200);
        // Entering edit mode again shows (0), so cancelling cleared the two earlier picks.
        assertEquals("(0)", ((TextView) centre.findViewById(R.id.tv_select_num)).getText().toString());
        list.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("(1)", ((TextView) centre.findViewById(R.id.tv_select_num)).getText().toString());
        centre.findViewById(R.id.btn_delete).performClick();
        idle(1500);
        // Only the single new pick was deleted, which leaves 701 and 702 in table order.
        assertEquals(java.util.Arrays.asList("701", "702"), articleMessages());
    }
}
