/*
 * Shows the fragment_teacher layout, with no view setup and no data loading.
 */
package com.zalronix.zybuilder.fragment;

import com.zalronix.zybuilder.R;

/**
 * 主讲老师
 */
public class TeacherFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher;
    }

    @Override
    public void initViews() {

    }

}
