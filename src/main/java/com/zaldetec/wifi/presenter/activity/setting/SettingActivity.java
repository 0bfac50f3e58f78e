/*
 * Runs the settings list: eight rows share one click handler that dispatches on view id, and two
 * switches save their state to PreferenceStore. The notification switch shows or cancels the
 * notification through NotificationController, and the lock screen switch starts or stops
 * LockScreenService. initData restores both switches from the same preference keys, defaulting to
 * on. It also points the Facebook like view at the fixed page that the like-us row uses.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.SettingBinding;
import com.zaldetec.wifi.common.util.ActivityNavigator;
import com.zaldetec.wifi.common.util.LikeUsHelper;
import com.zaldetec.wifi.manager.EventTracker;
import com.zaldetec.wifi.manager.NotificationController;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.zaldetec.wifi.task.LockScreenService;
import com.facebook.share.widget.LikeView;
import com.wifi.utils.PreferenceStore;

public class SettingActivity extends BlockBaseActivity<SettingBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // Each row gets this activity as its listener, and onClick tells them apart by id, so a
        // row whose id is not among the switch cases does nothing.
        binding.shareFacebookRow.setOnClickListener(this);
        binding.rateUsRow.setOnClickListener(this);
        binding.policyRow.setOnClickListener(this);
        binding.faqRow.setOnClickListener(this);
        binding.likeUsRow.setOnClickListener(this);
        binding.widgetRow.setOnClickListener(this);
        binding.aboutRow.setOnClickListener(this);
        binding.feedbackRow.setOnClickListener(this);
        binding.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventTracker.getInstance().logEvent("click_setting_notify");
                // The key must match the one read in initData, or the switch will not restore its
                // state.
                PreferenceStore.getInstance().putBoolean("switch_notification", isChecked);
                if (isChecked) {
                    NotificationController.getInstance().showNotification(getApplicationContext());
                } else {
                    NotificationController.getInstance().cancelNotification(getApplicationContext());
                }
            }
        });
        binding.lockScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventTracker.getInstance().logEvent("setting_lock_screen");
                // The key must match the one read in initData; its spelling is part of the stored
                // key, so changing it loses saved choices.
                PreferenceStore.getInstance().putBoolean("SWITCH_OPEN_LOCK_SCREEEN", isChecked);
                if (isChecked) {
                    startService(new Intent(SettingActivity.this, LockScreenService.class));
                } else {
                    stopService(new Intent(SettingActivity.this, LockScreenService.class));
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both switches default to true, so a fresh install shows them on. setChecked calls any
        // listener already attached whenever the state changes, which would log the event and show
        // the notification or start the service.
        binding.notificationSwitch.
                setChecked(PreferenceStore.getInstance().getBoolean("switch_notification", true));

        binding.lockScreenSwitch.setChecked(PreferenceStore.getInstance().getBoolean("SWITCH_OPEN_LOCK_SCREEEN", true));
        // The like-us row passes this view to LikeUsHelper, so it must be set up before that row
        // is tapped.
        binding.likeView.setObjectIdAndType("https://www.facebook.com/sample.page/", LikeView.ObjectType.PAGE);
    }


    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_setting);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cases use layout ids, not binding names, so renaming a row's id in the layout
            // needs a matching case here.
            case R.id.rl_setting_widget:
                EventTracker.getInstance().logEvent("click_setting_widget");
                ActivityNavigator.openWidgetSetting(this);
                break;
            case R.id.rl_setting_like_us:
                EventTracker.getInstance().logEvent("click_setting_like_us");
                // 点赞事件
                LikeUsHelper.likeUs(this, binding.likeView);
                break;
            case R.id.rl_setting_share_facebook:
                EventTracker.getInstance().logEvent("share_to_facebook_from_setting");
                LikeUsHelper.shareToFacebook(this);
                break;
            case R.id.rl_setting_rate_us:
                EventTracker.getInstance().logEvent("rate_us_from_setting");
                LikeUsHelper.rateUs(this);
                break;
            case R.id.rl_setting_faq:
                EventTracker.getInstance().logEvent("click_setting_faq");
                ActivityNavigator.openFaq(this);
                break;
            case R.id.rl_setting_feedback:
                EventTracker.getInstance().logEvent("click_feedback_setting");
                LikeUsHelper.openFeedback(this, "");
                break;
            case R.id.rl_setting_about:
                // Unlike the other rows, opening About logs no event.
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_setting_policy:
                EventTracker.getInstance().logEvent("click_privacy_policy");
                ActivityNavigator.openPrivacyPolicy(this);
        }
    }
}
