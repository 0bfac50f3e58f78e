/*
 * Shows a static help page from the activity_blcok_help layout, titled with help_tittle, with no
 * data or listeners of its own. Its onStop override only forwards to the superclass, so stopping
 * behaves exactly as in BlockBaseActivity.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.HelpBlockBinding;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;

public class HelpBlockActivity extends BlockBaseActivity<HelpBlockBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blcok_help;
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
        return getString(R.string.help_tittle);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
