/*
 * Application subclass that publishes itself as a static singleton and passes its base and
 * application contexts through a LocaleHelper. It creates a notification channel at startup and
 * lazily owns one Volley request queue, which both addToRequestQueue overloads share.
 */
package com.velravan.hr;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import utils.LocaleHelper;

public class MUVHR extends Application {

    public static final String TAG = MUVHR.class.getSimpleName();

    public RequestQueue requestQueue;

    public static MUVHR instance;

    /**
     * Built while the object is constructed, before attachBaseContext runs, so the helper exists
     * when the base context is wrapped.
     */
    public LocaleHelper localeHelper = new LocaleHelper(this);


    public static synchronized MUVHR getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);

    }

    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        createNotificationChannel();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(localeHelper.attachBaseContext(base));
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // An empty or null tag falls back to TAG, the same tag the one-argument overload always
        // uses.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }


    public final void createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel("HrChannel", "HR Service Channel", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(chan);
        }
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Created on first use. The context passed here has gone through the overridden
            // getApplicationContext below.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    @Override
    public Context getApplicationContext() {
        // Every caller receives the context after it has passed through localeHelper.getApplicationContext.
        return localeHelper.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeHelper.onConfigurationChanged(this);
    }
}
