package com.zaldetec.wifi.task;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.zaldetec.wifi.presenter.activity.QuickAnimationActivity;

/**
 * The app's lock screen: while it runs, each time the screen turns off it opens the quick scan
 * screen, which is then the first thing shown when the screen comes back on.
 */
public class LockScreenService extends Service {
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent quickScan = new Intent(context, QuickAnimationActivity.class);
            quickScan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(quickScan);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
