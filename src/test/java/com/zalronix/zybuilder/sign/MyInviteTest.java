/*
 * Drives the MyInvite screen against the test server to check the invite-code flow. It covers one
 * user's own code and gold line, a second user entering that code, and the refusals for own,
 * unknown, blank and repeated codes. The helpers text, row and useCode read views and walk the
 * enter-code dialog the way a user would, and the tests then check both the screen and the
 * server's invites table. addFriend puts user 10002 into the server's users table before signIn is
 * called with that number.
 */
package com.zalronix.zybuilder.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My invite code, using a friend's code, and the invite details. */
public class MyInviteTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of the list, bound the way the list binds it. */
    private static View row(RecyclerView list, int i) {
        // Creating and binding a holder directly reads a row without a layout pass. The item's own
        // view type is asked for, so a row of another type still gets a matching holder.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Taps 填写邀请码, types the code and confirms. */
    private static Dialog useCode(MyInvite invite, String code) throws InterruptedException {
        invite.findViewById(R.id.invite_use_tv).performClick();
        // The dialog is fetched only after the pending work has run, so the latest dialog is the
        // one this tap opened.
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.my_invite_num)).setText(code);
        dialog.findViewById(R.id.right_tv).performClick();
        // The longer wait covers the request to the server and the toast that follows it.
        idle(1000);
        return dialog;
    }

    @Test
    public void aFriendUsingMyCodeShowsInMyInviteDetails() throws Exception {
        signIn("13800000001");
        MyInvite mine = start(MyInvite.class, new Intent());
        assertEquals("ZY8K3M", text(mine.getWindow().getDecorView(), R.id.invite_code_tv));
        // The line gives 50 gold per friend and this user's current total of 60.
        assertEquals("每邀请一位好友得50金币，当前共60金币", text(mine.getWindow().getDecorView(), R.id.invite_gold_tv));
        RecyclerView awards = mine.findViewById(R.id.award_list);
        assertEquals(3, awards.getAdapter().getItemCount());
        assertEquals("• 邀请一位好友填写邀请码", text(row(awards, 0), R.id.tv_left1));
        assertEquals("+50金币", text(row(awards, 0), R.id.tv_right1));
        // One invite row already exists for this user before the friend enters the code.
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.invite_list)).getAdapter().getItemCount());

        addFriend();
        signIn("13800000002");
        MyInvite theirs = start(MyInvite.class, new Intent());
        // User 10001 has a stored code, while this user's code is ZY followed by its id 10002.
        assertEquals("ZY10002", text(theirs.getWindow().getDecorView(), R.id.invite_code_tv));
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.invite_use_tv).getVisibility());
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.invite_empty_tv).getVisibility());
        // Spaces around the code are accepted, so the input is trimmed before it is checked.
        Dialog dialog = useCode(theirs, " ZY8K3M ");
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());
        // Once a code has been used, the button for entering one is hidden.
        assertEquals(View.GONE, theirs.findViewById(R.id.invite_use_tv).getVisibility());

        signIn("13800000001");
        mine = start(MyInvite.class, new Intent());
        // Worked total: 60 + 50 for the friend's use = 110.
        assertEquals("每邀请一位好友得50金币，当前共110金币", text(mine.getWindow().getDecorView(), R.id.invite_gold_tv));
        RecyclerView invites = mine.findViewById(R.id.invite_list);
        // The new invite comes after the existing one, at index 1.
        assertEquals(2, invites.getAdapter().getItemCount());
        assertEquals("考生二", text(row(invites, 1), R.id.name));
        assertEquals("+50金币", text(row(invites, 1), R.id.gold_num));
    }

    @Test
    public void ownUnknownAndBlankCodesAreRefusedAndNothingIsRecorded() throws Exception {
        signIn("13800000001");
        MyInvite invite = start(MyInvite.class, new Intent());
        Dialog dialog = useCode(invite, "ZY8K3M");
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());
        // A refused code keeps the dialog open, so its cancel button closes it before the next
        // try.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.left_tv).performClick();
        useCode(invite, "ZZ0000");
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        // Input of spaces only counts as empty and gives the prompt to enter a code, not the
        // not-found message.
        useCode(invite, "   ");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        // The one seeded invite row is still the only one, so none of the three refusals wrote
        // anything.
        assertEquals(1, server.store().table("invites").size());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invite_use_tv).getVisibility());
    }

    @Test
    public void onlyTheFirstCodeAUserEntersCounts() throws Exception {
        addFriend();
        signIn("13800000002");
        MyInvite first = start(MyInvite.class, new Intent());
        // Both screens open before any code is used, so the second still offers the button and the
        // repeat has to be refused by the server.
        MyInvite second = start(MyInvite.class, new Intent());
        useCode(first, "ZY5Q7P");
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
        // ZY5Q7P belongs to user 10003, and the new row records that user as OwnerId for 10002.
        assertEquals("10003", server.store().find("invites", "UserGroupId", "10002").get("OwnerId").getAsString());
        useCode(second, "ZY8K3M");
        assertEquals("您已填写过邀请码", ShadowToast.getTextOfLatestToast());
        // One seeded row plus the first use gives 2.
        assertEquals(2, server.store().table("invites").size());
        MyInvite again = start(MyInvite.class, new Intent());
        assertEquals(View.GONE, again.findViewById(R.id.invite_use_tv).getVisibility());
    }

    private void addFriend() {
        JsonObject friend = new JsonObject();
        friend.addProperty("UserGroupId", "10002");
        friend.addProperty("Mobile", "13800000002");
        friend.addProperty("NickName", "考生二");
        friend.addProperty("LoginCount", 1);
        server.store().table("users").add(friend);
    }
}
