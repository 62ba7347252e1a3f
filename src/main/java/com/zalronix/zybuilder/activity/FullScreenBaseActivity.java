/*
 * Abstract BaseActivity variant whose initView override does nothing.
 */
package com.zalronix.zybuilder.activity;

public abstract class FullScreenBaseActivity extends BaseActivity {

    @Override
    protected void initView() {
    }
}
