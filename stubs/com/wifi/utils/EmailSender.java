// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a mail to the user's mail app.
 */
public class EmailSender {

    public static void send(Context context, String[] to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
