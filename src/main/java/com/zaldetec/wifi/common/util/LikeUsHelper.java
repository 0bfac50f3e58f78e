package com.zaldetec.wifi.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareDialog;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.presenter.activity.setting.FeedbackActivity;

/**
 * Liking the app's page, sharing and rating the app, and opening the feedback screen.
 */
public class LikeUsHelper {

    public static void likeUs(Activity activity, LikeView likeView) {
        performLike(activity, likeView);
    }

    /**
     * Clicks the like button inside the LikeView (its first view, inside its first child), which
     * runs Facebook's like flow for the page the LikeView points at.
     */
    public static void performLike(Activity activity, LikeView likeView) {
        ((ViewGroup) likeView.getChildAt(0)).getChildAt(0).performClick();
    }

    /**
     * Shares the app's store page with Facebook's share dialog when the Facebook app can show it,
     * else with a plain share intent.
     */
    public static void shareToFacebook(Activity activity) {
        String url = webStoreUrl(activity);
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();
        ShareDialog dialog = new ShareDialog(activity);
        if (dialog.canShow(content, ShareDialog.Mode.NATIVE)) {
            dialog.show(content, ShareDialog.Mode.NATIVE);
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.setting_share_text, url));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.setting_share_facebook)));
        }
    }

    /** Opens the app's page in the store app, or in the browser when no store app is there. */
    public static void rateUs(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setData(Uri.parse(webStoreUrl(activity)));
        }
        activity.startActivity(intent);
    }

    public static void openFeedback(Activity activity, String failReason) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class).putExtra("KEY_ROUTER_MANAGER_FAIL", failReason));
    }

    private static String webStoreUrl(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }
}
