/*
 * Shows a static password help page from activity_password_help, titled with help_tittle like
 * HelpBlockActivity. Unlike the other help screens, it takes its toolbar from the binding's
 * titleBar include rather than toolbarLayout, so the layout must keep that include id.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.ActivityPasswordHelpBinding;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;

public class HelpPasswordActivity extends BlockBaseActivity<ActivityPasswordHelpBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_help;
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
        return binding.titleBar.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.help_tittle);
    }
}
