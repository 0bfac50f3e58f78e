/*
 * Shows a static about screen, with the toolbar and title taken from the binding and string
 * resources. Its only action is in goAboutSpy, which logs a click event and then opens the FAQ
 * screen through ActivityNavigator.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.AboutUsBinding;
import com.zaldetec.wifi.common.util.ActivityNavigator;
import com.zaldetec.wifi.manager.EventTracker;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;

public class AboutUsActivity extends BlockBaseActivity<AboutUsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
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


    public void goWiFiUs(View view) {
    }

    /**
     * Takes a View so it can act as a click handler, but never reads it; it opens the same FAQ
     * screen as the settings list's FAQ row.
     */
    public void goAboutSpy(View view) {
        EventTracker.getInstance().logEvent("click_about_block_wifi_freeloader");
        ActivityNavigator.openFaq(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.about_me);
    }
}
