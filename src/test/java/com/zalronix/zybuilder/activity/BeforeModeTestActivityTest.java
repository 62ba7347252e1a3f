package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.fragment.ModeAlreadyJoinFragment;
import com.zalronix.zybuilder.fragment.ModeNoJoinFragment;
import com.zalronix.zybuilder.httpbean.PaperBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J10: past contests, split into those the user has not taken and those taken. */
public class BeforeModeTestActivityTest extends AppTest {

    private static RecyclerView list(BeforeModeTestActivity activity, Class<? extends Fragment> page, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(id);
                list.measure(0, 0);
                list.layout(0, 0, 480, 4000);
                return list;
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void contestsNotTakenStartAfterConfirmingAndTakenOnesOpenTheirReport() throws Exception {
        signIn("13800000001");
        BeforeModeTestActivity activity = start(BeforeModeTestActivity.class, new Intent().putExtra("subject_id", 3));
        RecyclerView notTaken = list(activity, ModeNoJoinFragment.class, R.id.rvModeTestNo);
        assertEquals(2, notTaken.getAdapter().getItemCount());
        assertEquals("第二期模考大赛《建设工程法规》", text(notTaken, 0, R.id.tvTitle));

        notTaken.getChildAt(0).performClick();
        idle(200);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.my_dialog_right).performClick();
        Intent detail = next(activity);
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("key_paper_type", 0));
        assertEquals(4, detail.getIntExtra("key_mode", 0));
        assertEquals(3, detail.getIntExtra("key_lanmuid", 0));
        assertEquals(612, ((PaperBean) detail.getSerializableExtra("key_paperbean")).getPaperId());

        ((ViewPager) activity.findViewById(R.id.vpMode)).setCurrentItem(1);
        idle(200);
        RecyclerView taken = list(activity, ModeAlreadyJoinFragment.class, R.id.rvModeTest);
        assertEquals(1, taken.getAdapter().getItemCount());
        assertEquals("得分：70/100", text(taken, 0, R.id.tvScore));
        taken.getChildAt(0).performClick();
        Intent report = next(activity);
        assertEquals(ZYSubjectReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(611, report.getIntExtra("key_paper_id", 0));
        assertEquals("5001", report.getStringExtra("key_rid"));
    }
}
