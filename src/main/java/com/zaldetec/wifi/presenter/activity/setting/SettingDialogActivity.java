/*
 * Offers a single button that adds a home screen shortcut to QuickAnimationActivity. On tap it
 * logs the event with the Android release and requests the shortcut through ShortcutUtil. It then
 * fades the button out and disables it, and shows the confirmation view once the fade ends. The
 * screen has no toolbar or title, so both hooks return null.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.SettingDialogBinding;
import com.zaldetec.wifi.manager.EventTracker;
import com.zaldetec.wifi.presenter.activity.QuickAnimationActivity;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.wifi.utils.ShortcutUtil;
import com.wifi.utils.StringResUtil;

public class SettingDialogActivity extends BlockBaseActivity<SettingDialogBinding> implements View.OnClickListener{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_dialog;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        binding.addShortcutButton.setOnClickListener(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onClick(final View v) {
        EventTracker.getInstance().logEvent("widget_spy_show_setting", Build.VERSION.RELEASE);

        // 智能设置添加图标到桌面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(getApplicationContext(), QuickAnimationActivity.class);
        // The shortcut launches this ACTION_MAIN intent.
        ShortcutUtil.addShortcut(getApplicationContext(), StringResUtil.getString(R.string.shortcuts_name),
                R.drawable.widget_logo, intent);
        // 渐隐动画
        ObjectAnimator rippleAnim = ObjectAnimator.ofFloat(binding.addShortcutButton, "alpha", 1, 0);
        rippleAnim.setDuration(1000);
        rippleAnim.start();
        // Blocks further taps during and after the fade; an alpha of 0 alone would leave the
        // button clickable.
        binding.addShortcutButton.setClickable(false);

        // The 1000 ms delay matches the fade duration, so the confirmation appears as the button
        // vanishes; change the two together.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.shortcutAddedView.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }
}
