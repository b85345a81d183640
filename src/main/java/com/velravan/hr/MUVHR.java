package com.velravan.hr;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import t1.b_2;

import w2.d_2;

import y2.n_2;
import y2.o_2;

public class MUVHR extends b_2 {

    public static final String TAG = MUVHR.class.getSimpleName();

    public o_2 requestQueue;

    /**
     * Set in onCreate. getInstance returns null until then.
     */
    public static MUVHR instance;

    public d_2 localeHelper = new d_2(this);


    public static synchronized MUVHR getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(n_2<T> request) {
        // Requests added without a tag are tagged with the class's simple name, "MUVHR".
        request.L(TAG);
        getRequestQueue().a(request);

    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        createNotificationChannel2();
    }

    @Override
    public void attachBaseContext(Context base) {
        // localeHelper is built at construction, so it already exists when this first lifecycle
        // call arrives.
        super.attachBaseContext(localeHelper.a(base));
    }

    public <T> void addToRequestQueue(n_2<T> request, String tag) {
        // A null or empty tag falls back to TAG.
        request.L(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(request);
    }


    public final void createNotificationChannel2() {
        // Notification channels exist only from API 26. Older devices create none.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel("HrChannel", "HR Service Channel", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(NotificationManager.class);
            manager.createNotificationChannel(chan);
        }
    }

    public o_2 getRequestQueue() {
        if (requestQueue == null) {
            // Created on first use, from the context returned by the overridden
            // getApplicationContext below.
            requestQueue = z2.n_2.a(getApplicationContext());
        }

        return requestQueue;
    }

    @Override
    public Context getApplicationContext() {
        // Every caller receives the context after it has passed through localeHelper.b.
        return localeHelper.b(super.getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeHelper.c(this);
    }
}
