/*
 * Robolectric tests of the feedback screen. They cover the two type radios, the toast shown when
 * the text is empty, and the mail intent built on send. They also check that the sent text is
 * appended to the message kept in PreferenceStore. The mail intent and the stored message appear
 * asynchronously, so the test polls for them with TestNetwork.idleUntil.
 */
package com.zaldetec.wifi.presenter.activity.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.wifi.utils.PreferenceStore;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.TestNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback screen: the type toggles, the hint on empty text, the mail and the kept message.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyTextShowsHintAndSecondTapClearsType() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        activity.findViewById(R.id.ll_feedback_suggestion).performClick();
        assertEquals(R.drawable.radio_selected, radioRes(activity, R.id.iv_feedback_suggestion));
        activity.findViewById(R.id.ll_feedback_suggestion).performClick();
        assertEquals(R.drawable.radio_normal, radioRes(activity, R.id.iv_feedback_suggestion));

        // With empty text, send shows the feedbackMessage hint and starts no activity. Idling lets
        // the toast post.
        activity.findViewById(R.id.tv_feedback_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.feedbackMessage), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sendMailsTextWithDeviceDetailsAndTypeAndKeepsMessage() {
        // A message kept from an earlier send, to check that the new one is appended to it.
        PreferenceStore.getInstance().putString("feedback", "Router is slow");
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // Question, then suggestion, then question again. The expected end state shows that
        // selecting one type clears the other.
        activity.findViewById(R.id.ll_feedback_question).performClick();
        activity.findViewById(R.id.ll_feedback_suggestion).performClick();
        activity.findViewById(R.id.ll_feedback_question).performClick();
        assertEquals(R.drawable.radio_selected, radioRes(activity, R.id.iv_feedback_question));
        assertEquals(R.drawable.radio_normal, radioRes(activity, R.id.iv_feedback_suggestion));
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("Printer is missing");
        activity.findViewById(R.id.tv_feedback_send).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The mail intent is started off the immediate click path, so the test waits up to 5000 ms
        // for it.
        TestNetwork.idleUntil(() -> shadow.peekNextStartedActivity() != null, 5000);
        Intent mail = shadow.getNextStartedActivity();
        // The address may sit in the action, the data URI or an extra, so all three are joined and
        // searched at once.
        String mailText = mail.getAction() + " " + mail.getData() + " " + mail.getExtras();
        assertTrue(mailText, mailText.contains("feedback@support.example"));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with the type and message lines, and contains the phone model and
        // Android release from Build.
        assertTrue(body, body.startsWith("Type:question\nMessage:Printer is missing"));
        assertTrue(body, body.contains("\nPhoneModel:" + Build.MODEL)
                && body.contains("\nAndroidVersion:" + Build.VERSION.RELEASE));

        // The new message is appended to the kept one after a U+001E record separator.
        String kept = "Router is slow\u001ePrinter is missing";
        TestNetwork.idleUntil(() -> kept.equals(PreferenceStore.getInstance().getString("feedback", "")), 5000);
        assertEquals(kept, PreferenceStore.getInstance().getString("feedback", ""));
    }

    /**
     * Returns the resource the radio's drawable was created from, selected or normal.
     */
    private static int radioRes(FeedbackActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
