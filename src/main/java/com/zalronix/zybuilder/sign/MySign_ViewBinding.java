/*
 * Connects MySign to its layout. The constructor finds each bound view in the source, casts it to
 * its field's type and stores it on the activity. It gives each clickable view a debouncing
 * listener that calls MySign.onClick with the tapped view. Seven views get listeners, and each is
 * also kept in a field here so unbind can detach it later. unbind nulls all nine view fields on
 * the activity, removes the seven listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.zalronix.zybuilder.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class MySign_ViewBinding implements Unbinder {
    private MySign target;

    /**
     * Each of these fields holds a view that has a click listener, so unbind can remove it; views
     * bound only as fields need no entry here.
     */
    private View remindView;

    private View signTvView;

    private View jinbiInfoView;

    private View calendarLeftView;

    private View calendarRightView;

    private View signBtnView;

    private View rightBackView;

    @UiThread
    public MySign_ViewBinding(MySign target) {
        // Uses the whole window decor view as the search root when no source is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySign_ViewBinding(final MySign target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is not in the layout, and
        // castView then fails if the view is not the declared type. Splitting the lookup this way
        // lets one view serve both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onClick'");
        target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        remindView = view;
        // All listeners share MySign.onClick, which branches on the view id, so a new clickable
        // view needs both an id case there and a binding here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_tv, "field 'signTv' and method 'onClick'");
        target.signTv = Utils.castView(view, R.id.sign_tv, "field 'signTv'", TextView.class);
        signTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are looked up and cast in a single call.
        target.jinbiNum = Utils.findRequiredViewAsType(source, R.id.jinbi_num, "field 'jinbiNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jinbi_info, "field 'jinbiInfo' and method 'onClick'");
        target.jinbiInfo = Utils.castView(view, R.id.jinbi_info, "field 'jinbiInfo'", ImageView.class);
        jinbiInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_left, "field 'calendarLeft' and method 'onClick'");
        target.calendarLeft = Utils.castView(view, R.id.calendar_left, "field 'calendarLeft'", ImageView.class);
        calendarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_right, "field 'calendarRight' and method 'onClick'");
        target.calendarRight = Utils.castView(view, R.id.calendar_right, "field 'calendarRight'", ImageView.class);
        calendarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.calendarTv = Utils.findRequiredViewAsType(source, R.id.calendar_tv, "field 'calendarTv'", TextView.class);
        target.calendarContent = Utils.findRequiredViewAsType(source, R.id.calendar_content, "field 'calendarContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sign_btn, "field 'sign_btn' and method 'onClick'");
        target.sign_btn = Utils.castView(view, R.id.sign_btn, "field 'sign_btn'", TextView.class);
        signBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no field on the activity, so it is kept only here, for unbind.
        view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
        rightBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySign target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views so that a repeated unbind hits the check above.
        this.target = null;

        target.tvRemind = null;
        target.signTv = null;
        target.jinbiNum = null;
        target.jinbiInfo = null;
        target.calendarLeft = null;
        target.calendarRight = null;
        target.calendarTv = null;
        target.calendarContent = null;
        target.sign_btn = null;

        // Removing the listeners means the views no longer hold the anonymous classes that point
        // back to the activity.
        remindView.setOnClickListener(null);
        remindView = null;
        signTvView.setOnClickListener(null);
        signTvView = null;
        jinbiInfoView.setOnClickListener(null);
        jinbiInfoView = null;
        calendarLeftView.setOnClickListener(null);
        calendarLeftView = null;
        calendarRightView.setOnClickListener(null);
        calendarRightView = null;
        signBtnView.setOnClickListener(null);
        signBtnView = null;
        rightBackView.setOnClickListener(null);
        rightBackView = null;
    }
}
