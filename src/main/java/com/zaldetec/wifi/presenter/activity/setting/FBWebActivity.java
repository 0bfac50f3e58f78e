/*
 * Shows one fixed mobile Facebook post inside a WebView and lets the user reload it. initData
 * starts the load, turns on JavaScript, and enables pinch zoom without on-screen zoom buttons. It
 * also installs a WebViewClient that keeps followed links in the same view and ties the base
 * class's loading indicator to page start and finish. The reload button in initListeners loads the
 * same address again.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.FBWebBinding;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;

public class FBWebActivity extends BlockBaseActivity<FBWebBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.messages_tittle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_facebook_web;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        binding.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same address as the first load in initData, so the two must be
                // changed together.
                binding.webView.loadUrl("https://m.facebook.com/story.php?story_fbid=1000000000000001&substory_index=0&id=1000000000000000");
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.webView.loadUrl("https://m.facebook.com/story.php?story_fbid=1000000000000001&substory_index=0&id=1000000000000000");

        binding.webView.getSettings().setJavaScriptEnabled(true); // 设置支持javascript
        binding.webView.getSettings().setSupportZoom(true); // 支持缩放
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式

        //  设置Web视图
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start, including redirects and reloads, shows the indicator again;
                // onPageFinished hides it.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });

        binding.webView.requestFocus();

    }
}
