/*
 * Shows a list of ZYDialogBottomBean items in a full-width dialog docked at the bottom of the
 * screen. The constructor only stores its arguments; onCreate inflates the list, gives the items,
 * callback and displayMode to BottomDialogAdapter, and then repositions the window.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.BottomDialogAdapter;
import com.zalronix.zybuilder.callback.ResultCallback;
import com.zalronix.zybuilder.httpbean.ZYDialogBottomBean;

import java.util.ArrayList;

public class BottomListDialog extends Dialog{
    private ListView listView;
    private Activity activity;
    private final ArrayList<ZYDialogBottomBean> items;
    private final int displayMode;
    private final ResultCallback callback;


    public BottomListDialog(Activity activity, ResultCallback callback, ArrayList<ZYDialogBottomBean> items, int displayMode) {
        super(activity, R.style.BottomDialogTheme);
        this.activity = activity;
        this.displayMode = displayMode;
        this.items = items;
        this.callback = callback;
    }

    /**
     * Sets y to the full screen height in pixels and width to MATCH_PARENT, then applies the
     * changed attributes. It needs the dialog's window, which is why onCreate calls it after
     * setContentView.
     */
    private void setBottomWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = height;// 显示在屏幕底部
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置dialog宽度为屏幕的
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        listView = (ListView) findViewById(R.id.dialog_list_lv);

        BottomDialogAdapter adapter = new BottomDialogAdapter(activity, items, callback, displayMode);
        listView.setAdapter(adapter);
        setBottomWindow();
        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }
}
