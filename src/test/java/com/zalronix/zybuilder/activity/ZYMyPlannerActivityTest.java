/*
 * Checks two planner screens built from intent extras alone: the first shows a name, phone and
 * email with their labels, the second shows a name and WeChat id, and its next_tv button copies
 * that id to the clipboard. Neither test signs in or reads server data.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;

/** The planner pages: the head teacher's contact page and the planner's WeChat page. */
public class ZYMyPlannerActivityTest extends AppTest {

    /**
     * Reads a TextView's text by id; it throws if the id is missing or is not a TextView on that
     * screen.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showThePlannerPassedInAndCopyTheWeChatId() throws Exception {
        Intent teacher = new Intent();
        teacher.putExtra("name", "王老师");
        teacher.putExtra("phone", "010-12345678");
        teacher.putExtra("email", "wang@example.com");
        teacher.putExtra("weixinCode", "wang_jz");
        ZYMyPlannerFirstActivity first = start(ZYMyPlannerFirstActivity.class, teacher);
        assertEquals("王老师", text(first, R.id.tv_name));
        // Phone and email get the prefixes 电话： and 邮箱： with a full-width colon.
        assertEquals("电话：010-12345678", text(first, R.id.tv_phone));
        assertEquals("邮箱：wang@example.com", text(first, R.id.tv_email));

        Intent planner = new Intent();
        planner.putExtra("name", "李规划");
        planner.putExtra("weixinCode", "li_gh");
        // The second screen receives only name and weixinCode, and its label adds the 微信号： prefix.
        ZYMyPlannerSecondActivity second = start(ZYMyPlannerSecondActivity.class, planner);
        assertEquals("李规划", text(second, R.id.tv_name));
        assertEquals("微信号：li_gh", text(second, R.id.tv_remind));
        second.findViewById(R.id.next_tv).performClick();
        // The first clip item holds the bare id, without the label prefix.
        ClipboardManager clipboard = (ClipboardManager) second.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("li_gh", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
