/*
 * Posts and removes one ongoing notification under a fixed id, so showing it again replaces the
 * one already shown. On Android 8 and later it first creates a low-importance channel, because the
 * system needs a channel before it will post there. A tap on the notification opens the main
 * screen in a new task.
 */
package com.zaldetec.wifi.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zaldetec.wifi.R;
import com.zaldetec.wifi.presenter.activity.MainActivity;

/**
 * The ongoing notification that keeps the app at hand: a tap opens the main screen.
 */
public class NotificationController {
    /**
     * Shared by show and cancel; cancel finds the notification only through this id.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "ongoing";
    private static final NotificationController INSTANCE = new NotificationController();

    public static NotificationController getInstance() {
        return INSTANCE;
    }

    public void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This runs on every show, and creating a channel with an id that already exists does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // NEW_TASK lets the screen start from a context that is not an activity.
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and UPDATE_CURRENT, the same pending intent is reused across calls.
        // IMMUTABLE keeps other apps from filling in its intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.widget_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(contentIntent)
                .setOngoing(true);
        // Reusing NOTIFICATION_ID swaps out the posted notification instead of stacking a new one.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
