/*
 * Robolectric tests of the settings screen and the add-shortcut screen. Row tests tap a view and
 * read the activity intent it started. Switch tests check the stored flag, the posted notification
 * and the started or stopped lock screen service. The shortcut test reads the pinned shortcuts
 * from ShortcutManager and waits one second for the added label.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;

import com.wifi.utils.PreferenceStore;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.presenter.activity.QuickAnimationActivity;
import com.zaldetec.wifi.task.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and the add-shortcut screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Each test sets this field before using tap or screen, which both read it.
     */
    private SettingActivity activity;

    @Test
    public void rowsOpenWhatTheyName() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(SettingDialogActivity.class.getName(), screen(R.id.rl_setting_widget));
        assertEquals(HelpActivity.class.getName(), screen(R.id.rl_setting_faq));
        assertEquals(PolicyActivity.class.getName(), screen(R.id.rl_setting_policy));
        assertEquals(AboutUsActivity.class.getName(), screen(R.id.rl_setting_about));
        // The feedback row passes the KEY_ROUTER_MANAGER_FAIL extra, and only its presence is
        // checked.
        Intent feedback = tap(R.id.rl_setting_feedback);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.hasExtra("KEY_ROUTER_MANAGER_FAIL"));
        // No store app here: the store's web page opens.
        assertEquals("https://play.google.com/store/apps/details?id=com.zaldetec.wifi", tap(R.id.rl_setting_rate_us).getDataString());
        // No Facebook app here: a plain share intent.
        Intent share = tap(R.id.rl_setting_share_facebook);
        // The share is a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // Tapping like-us is checked only to complete without throwing.
        activity.findViewById(R.id.rl_setting_like_us).performClick();
    }

    @Test
    public void switchesApplyAndStoreTheirState() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        View notify = activity.findViewById(R.id.switch_setting_notification);
        View lock = activity.findViewById(R.id.switch_setting_lock_screen);

        // The notification switch starts on, so the first tap turns it off and stores false, read
        // with default true so a missing value fails.
        notify.performClick();
        assertFalse(PreferenceStore.getInstance().getBoolean("switch_notification", true));
        // Turning it back on posts one notification, and turning it off again cancels it.
        notify.performClick();
        assertEquals(1, shadowOf(notifications).size());
        notify.performClick();
        assertEquals(0, shadowOf(notifications).size());

        // The first tap turns the lock screen off, storing false and stopping LockScreenService.
        // The second stores true and starts the service again. Each default is the opposite of the
        // expected value, so a missing value fails.
        lock.performClick();
        assertFalse(PreferenceStore.getInstance().getBoolean("SWITCH_OPEN_LOCK_SCREEEN", true));
        assertEquals(LockScreenService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        lock.performClick();
        assertTrue(PreferenceStore.getInstance().getBoolean("SWITCH_OPEN_LOCK_SCREEEN", false));
        assertEquals(LockScreenService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void addShortcutPinsTheQuickScanShortcutThenShowsAdded() {
        SettingDialogActivity dialog = Robolectric.setupActivity(SettingDialogActivity.class);
        // One tap pins exactly one shortcut, and it launches QuickAnimationActivity.
        dialog.findViewById(R.id.btn_add_shortcut).performClick();
        List<ShortcutInfo> pinned = dialog.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(QuickAnimationActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        // The added label appears only after a delay, so the looper is advanced one second first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_shortcut_added).getVisibility());
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the class name of the started component, so it only suits rows that start an explicit
     * activity.
     */
    private String screen(int id) {
        return tap(id).getComponent().getClassName();
    }
}
