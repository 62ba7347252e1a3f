/*
 * Wires the three buttons of the home layout (login, register, browse) to the activity's onClick
 * and removes those listeners in unbind. No view is stored in the activity; each is looked up only
 * to attach its listener, and a missing id makes the lookup throw with the quoted method
 * description. A binding may be unbound once; a second unbind throws.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;

public class ZYHomeActivity_ViewBinding implements Unbinder {
    private ZYHomeActivity target;
    /**
     * Kept so unbind can detach the listeners; the activity has no fields to clear.
     */
    private View lookView;
    private View loginView;
    private View registView;

    @UiThread
    public ZYHomeActivity_ViewBinding(ZYHomeActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYHomeActivity_ViewBinding(final ZYHomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.home_login, "method 'onClick'");
        loginView = view;
        // The debounced listener lets one click through per main-thread pass, so rapid double taps
        // call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_regist, "method 'onClick'");
        registView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_look, "method 'onClick'");
        lookView = view;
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
        ZYHomeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        loginView.setOnClickListener(null);
        loginView = null;
        registView.setOnClickListener(null);
        registView = null;
        lookView.setOnClickListener(null);
        lookView = null;
    }
}
