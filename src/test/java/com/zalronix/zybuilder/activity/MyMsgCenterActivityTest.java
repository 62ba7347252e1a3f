/*
 * Checks the message centre's three unread badges against the test server and follows the notice
 * row into its message list. openNotices taps the notice row, checks that the started intent asks
 * for message type 1, and starts that list. comeBack steps the centre's ActivityController through
 * pause, stop, restart, start and resume, the lifecycle a return from the list produces, so the
 * badges are read after the centre's onRestart and onResume have run. Reading one unread notice
 * lowers the notice badge from 2 to 1, while marking all read hides that badge and leaves the
 * second badge at 2.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The three message rows show the server's unread counts; reading lowers them, all-read clears them. */
public class MyMsgCenterActivityTest extends AppTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The message list the notice row opens. */
    private static ZYMessageCenterActivity openNotices(MyMsgCenterActivity centre) throws InterruptedException {
        // The default of 0 in getIntExtra makes a missing msgType extra fail the check instead of
        // passing.
        centre.findViewById(R.id.rlMsgNotice).performClick();
        Intent intent = next(centre);
        assertEquals(1, intent.getIntExtra("msgType", 0));
        return start(ZYMessageCenterActivity.class, intent);
    }

    /** Comes back to the message centre the way Android does when the list above it closes. */
    private static void comeBack(ActivityController<MyMsgCenterActivity> controller) throws InterruptedException {
        // The list is started on its own, not on top of this controller, so the return to the
        // centre is simulated by stepping the lifecycle; the wait lets any reload it triggers
        // finish.
        controller.pause().stop().restart().start().resume();
        idle(1500);
    }

    @Test
    public void readingAMessageLowersItsUnreadCount() throws Exception {
        signIn("13800000001");
        // An ActivityController is kept, rather than using start(), so the same centre instance
        // can later be driven through comeBack.
        ActivityController<MyMsgCenterActivity> controller = Robolectric.buildActivity(MyMsgCenterActivity.class).setup();
        idle(1500);
        MyMsgCenterActivity centre = controller.get();
        assertEquals("2", text(centre.getWindow().getDecorView(), R.id.tvNotice));
        assertEquals("2", text(centre.getWindow().getDecorView(), R.id.tvNotice2));
        assertEquals("1", text(centre.getWindow().getDecorView(), R.id.tvNotice3));

        ZYMessageCenterActivity notices = openNotices(centre);
        assertEquals("消息通知", text(notices.getWindow().getDecorView(), R.id.top_title_right_content_tv));
        RecyclerView list = notices.findViewById(R.id.activity_message_center_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1 holds the unread notice whose title and state are checked before it is
        // tapped.
        View unread = list.getLayoutManager().findViewByPosition(1);
        assertEquals("系统通知：模考报名开始", text(unread, R.id.item_message_center_title));
        assertEquals("未读", text(unread, R.id.tvIsYiDu));
        unread.performClick();
        idle(1000);
        // The row is looked up again after the tap, so the check reads whatever view sits at
        // position 1 once the list has rebound.
        assertEquals("已读", text(list.getLayoutManager().findViewByPosition(1), R.id.tvIsYiDu));
        Intent article = next(notices);
        // Besides marking the notice read, the tap opens its article, whose id travels as the
        // string extra RelationId.
        assertEquals(ZYConsultationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("722", article.getStringExtra("RelationId"));

        comeBack(controller);
        assertEquals("1", text(centre.getWindow().getDecorView(), R.id.tvNotice));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tvNotice).getVisibility());
    }

    @Test
    public void allReadClearsTheCountOfThatTypeOnly() throws Exception {
        signIn("13800000001");
        ActivityController<MyMsgCenterActivity> controller = Robolectric.buildActivity(MyMsgCenterActivity.class).setup();
        idle(1500);
        MyMsgCenterActivity centre = controller.get();
        ZYMessageCenterActivity notices = openNotices(centre);
        notices.findViewById(R.id.tvAllRead).performClick();
        // The longer wait covers both the all-read request and the list refresh that follows it.
        idle(2500);
        RecyclerView list = notices.findViewById(R.id.activity_message_center_rv);
        // Every one of the three rows must read as read, not only the one that was unread before.
        for (int i = 0; i < 3; i++) {
            assertEquals("已读", text(list.getLayoutManager().findViewByPosition(i), R.id.tvIsYiDu));
        }

        comeBack(controller);
        assertEquals(View.GONE, centre.findViewById(R.id.tvNotice).getVisibility());
        // The second badge keeps its 2, showing that all-read only cleared the notice type.
        assertEquals("2", text(centre.getWindow().getDecorView(), R.id.tvNotice2));
    }
}
