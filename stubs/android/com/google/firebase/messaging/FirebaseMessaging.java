/*
 * Stands in for Firebase Cloud Messaging, which needs Google's servers. The token is made on this
 * install, once, and kept in the app's preferences.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velravan.hr.MUVHR;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This install's token: a random UUID the first time, the stored one after that. */
    public Task<String> getToken() {
        SharedPreferences preferences =
                MUVHR.getInstance().getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        // The task is already complete when returned, whereas the Firebase getToken task finishes
        // later, once the token comes back from its servers.
        return Tasks.forResult(token);
    }
}
