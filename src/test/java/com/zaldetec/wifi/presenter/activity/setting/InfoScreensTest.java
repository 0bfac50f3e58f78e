/*
 * Robolectric tests of the static info screens: about, the three help screens, the policy and
 * messages web pages, and what's new. The web tests inspect the last URL the WebView shadow
 * recorded. They call the WebViewClient callbacks by hand to show or hide the loading dialog.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About, help, policy, messages and what's new screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * The fixed messages page the screen must load at start and on reload.
     */
    private static final String MESSAGES_URL = "https://m.facebook.com/story.php"
            + "?story_fbid=1000000000000001&substory_index=0&id=1000000000000000";

    @Test
    public void aboutRowOpensFaq() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        activity.findViewById(R.id.tv_about_app).performClick();
        // The about row starts HelpActivity, the FAQ screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void helpScreensShowTitlesInPortraitAndBackArrowFinishes() {
        // HelpBlockActivity and HelpPasswordActivity share the same title string.
        assertHelpScreen(HelpActivity.class, R.string.setting_faq);
        assertHelpScreen(HelpBlockActivity.class, R.string.help_tittle);
        assertHelpScreen(HelpPasswordActivity.class, R.string.help_tittle);
    }

    /**
     * Checks the action bar title and portrait lock, then taps home, which must finish the screen.
     * The class name in the message tells which screen failed.
     */
    private static void assertHelpScreen(Class<? extends AppCompatActivity> type, int title) {
        AppCompatActivity activity = Robolectric.setupActivity(type);
        assertEquals(activity.getString(title), activity.getSupportActionBar().getTitle());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(type.getSimpleName(), activity.isFinishing());
    }

    @Test
    public void policyLoadsItsAddressAndHidesLoadingWhenLoaded() {
        PolicyActivity activity = Robolectric.setupActivity(PolicyActivity.class);
        WebView web = activity.findViewById(R.id.webview_policy);
        // The policy page loads as soon as the screen is created, with a loading dialog already
        // showing.
        assertEquals("https://policy.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The shadow WebView loads nothing, so the test calls onPageFinished itself to stand for
        // the load completing.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(loading.isShowing());
    }

    @Test
    public void messagesPageLoadsReloadsAndLoadingHidesOnBack() {
        FBWebActivity activity = Robolectric.setupActivity(FBWebActivity.class);
        WebView web = activity.findViewById(R.id.webview_facebook);
        assertEquals(MESSAGES_URL, shadowOf(web).getLastLoadedUrl());
        // Pointing the view elsewhere first shows that reload loads the fixed messages address,
        // not the current page.
        web.loadUrl("about:blank");
        activity.findViewById(R.id.btn_facebook_web_reload).performClick();
        assertEquals(MESSAGES_URL, shadowOf(web).getLastLoadedUrl());

        // Starting a page load shows the loading dialog.
        shadowOf(web).getWebViewClient().onPageStarted(web, MESSAGES_URL, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // A full back press, down and then up, cancels the loading dialog.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(loading.isShowing());
    }

    @Test
    public void whatsNewListsTheLinesAndShareRowCloses() {
        VersionContentActivity activity = Robolectric.setupActivity(VersionContentActivity.class);
        String[] lines = activity.getResources().getStringArray(R.array.common_string);
        LinearLayout content = activity.findViewById(R.id.ll_version_update_content);
        // One row is added per line of the common_string array, and the last row holds the last
        // line.
        assertEquals(lines.length, content.getChildCount());
        assertEquals(lines[lines.length - 1],
                ((TextView) content.getChildAt(lines.length - 1)).getText().toString());
        assertFalse(activity.isFinishing());
        // The share row only finishes the screen.
        activity.findViewById(R.id.ll_version_share).performClick();
        assertTrue(activity.isFinishing());
    }
}
