/*
 * Keeps a started service in the foreground by posting an ongoing notification as soon as it is
 * started, and refuses binding.
 */
package com.velravan.hr.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.velravan.hr.R;

/**
 * Runs while the employee is working (home starts it when work starts and stops it when work
 * ends), shown as an ongoing notification on the "HrChannel" channel that MUVHR creates.
 */
public class HrLocService extends Service {

    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new NotificationCompat.Builder(this, "HrChannel")
                .setSmallIcon(R.drawable.ic_app_logo)
                .setContentTitle(getString(R.string.notification_working_title))
                .setContentText(getString(R.string.notification_working_text))
                .setOngoing(true)
                .build();
        // The same notification id is used on every start, so a repeated start replaces the
        // notification instead of adding another.
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY asks the system to restart the service after it is killed; the restart
        // calls this method again, which ignores the intent, so the notification comes back.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only through start and stop.
        return null;
    }
}
