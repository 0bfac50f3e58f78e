/*
 * Shows the privacy policy page in a WebView, loading the address from the policy_url string
 * resource. initData shows the loading indicator before the load starts and configures JavaScript,
 * zoom and fit-to-width display. It then installs PolicyWebViewClient, whose onPageFinished hides
 * the indicator again. Links followed inside the page stay in the same view.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.ActivityPolicyBinding;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.wifi.utils.StringResUtil;

public class PolicyActivity extends BlockBaseActivity<ActivityPolicyBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoading();
        binding.policyWebView.getSettings().setJavaScriptEnabled(true);
        binding.policyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.policyWebView.getSettings().setSupportZoom(true); // 支持缩放
        binding.policyWebView.getSettings().setBuiltInZoomControls(true);
        binding.policyWebView.getSettings().setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        // Together with the wide viewport, this zooms out so the page first appears at its full
        // width.
        binding.policyWebView.getSettings().setLoadWithOverviewMode(true);
        binding.policyWebView.setWebViewClient(new PolicyWebViewClient());
        binding.policyWebView.loadUrl(StringResUtil.getString(R.string.policy_url));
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
        return getString(R.string.menu_privacy);
    }

    /**
     * An inner class, so that it can call the activity's hideLoading.
     */
    private class PolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean result = false;
            // On Lollipop and later it loads the address itself and returns true, so the WebView
            // does not handle it as well; otherwise it returns false and the WebView loads the
            // address as usual.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
                result = true;
            }
            return result;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }
    }
}
