package com.zaldetec.wifi.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaldetec.wifi.manager.NotificationController;
import com.wifi.utils.PreferenceStore;

/**
 * Keeps the app running in the background and shows the ongoing notification while the
 * notification switch of the settings is on (it is by default).
 */
public class LiveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PreferenceStore.getInstance().getBoolean("switch_notification", true)) {
            NotificationController.getInstance().showNotification(getApplicationContext());
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
