/*
 * A help screen about the router's own admin page, with a button that opens that page through
 * ActivityNavigator. The layout, toolbar and title are handed to BlockBaseActivity through the
 * overridden hooks, and this class keeps no state of its own.
 */
package com.zaldetec.wifi.presenter.activity.router;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.ActivityRouterGuideBinding;
import com.zaldetec.wifi.common.util.ActivityNavigator;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;

/**
 * Explains the router manager (the router's own admin page); its button opens that page.
 */
public class RouterGuideActivity extends BlockBaseActivity<ActivityRouterGuideBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_router_guide;
    }

    /**
     * No view needs setup beyond what the binding already holds.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // The binding is read here, so this method must run only after the layout from getLayoutId
        // has been bound.
        binding.gotoRouterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openRouterManager(RouterGuideActivity.this);
            }
        });
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBar.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.router_guide_title);
    }
}
