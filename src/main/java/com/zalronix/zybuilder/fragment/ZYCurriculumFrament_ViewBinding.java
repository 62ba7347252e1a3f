/*
 * Connects ZYCurriculumFrament's bound fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it and stores it in the fragment, and
 * attaches debounced click listeners to two views that forward to the fragment's onClick. unbind
 * reverses this by clearing the fields and detaching those listeners, and it can succeed only
 * once.
 */
package com.zalronix.zybuilder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.PtrClassicRefreshLayout;

public class ZYCurriculumFrament_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a second call.
     */
    private ZYCurriculumFrament target;

    /**
     * Kept so that unbind can detach the click listeners from the same view instances.
     */
    private View myKechengView;
    private View questionsServiceView;

    @UiThread
    public ZYCurriculumFrament_ViewBinding(final ZYCurriculumFrament target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the field description, when the id is absent from the
        // layout, so a missing view fails at bind time rather than later.
        target.topLayout = Utils.findRequiredView(source, R.id.top_bar_layout, "field 'topLayout'");
        target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
        target.consultationListview = Utils.findRequiredViewAsType(source, R.id.consultation_listview, "field 'consultationListview'", RecyclerView.class);
        // Looked up once as a plain View so that the same instance can be cast into the field and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.my_kecheng, "field 'myKecheng' and method 'onClick'");
        target.myKecheng = Utils.castView(view, R.id.my_kecheng, "field 'myKecheng'", TextView.class);
        myKechengView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself
        // on the main thread, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_questions_service, "field 'fragmentQuestionsService' and method 'onClick'");
        target.fragmentQuestionsService = Utils.castView(view, R.id.fragment_questions_service, "field 'fragmentQuestionsService'", ImageView.class);
        questionsServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.noClassLinear = Utils.findRequiredViewAsType(source, R.id.no_class_linear, "field 'noClassLinear'", LinearLayout.class);
        target.xiahuaTwo = Utils.findRequiredViewAsType(source, R.id.xiahua_two, "field 'xiahuaTwo'", ImageView.class);
        target.xiahuaOne = Utils.findRequiredViewAsType(source, R.id.xiahua_one, "field 'xiahuaOne'", ImageView.class);
        target.homeDirectoryLayout = Utils.findRequiredViewAsType(source, R.id.home_directory_layout, "field 'homeDirectoryLayout'", RadioGroup.class);
        target.homeTopTwo = Utils.findRequiredViewAsType(source, R.id.home_top_two, "field 'homeTopTwo'", RadioButton.class);
        target.homeTopOne = Utils.findRequiredViewAsType(source, R.id.home_top_one, "field 'homeTopOne'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYCurriculumFrament target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.fragmentConsultationPtr = null;
        target.consultationListview = null;
        target.myKecheng = null;
        target.fragmentQuestionsService = null;
        target.noClassLinear = null;
        target.xiahuaTwo = null;
        target.xiahuaOne = null;
        target.homeDirectoryLayout = null;
        target.homeTopTwo = null;
        target.homeTopOne = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        myKechengView.setOnClickListener(null);
        myKechengView = null;
        questionsServiceView.setOnClickListener(null);
        questionsServiceView = null;
    }
}
