/*
 * Shows a static FAQ screen from activity_help, with its toolbar from the included toolbar layout
 * and setting_faq as its title; the lifecycle hooks stay empty because the layout holds all the
 * content.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.HelpBinding;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;

public class HelpActivity extends BlockBaseActivity<HelpBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.setting_faq);
    }
}
