package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push service's client (not a push service): it gives this install a
 * registration id of its own, made once and kept in the app's preferences, so that a login can
 * send a device token. No message is ever pushed.
 */
public class PushAgent {

    private static PushAgent instance;

    private final SharedPreferences mPreferences;

    private PushAgent(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("push_agent", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public String getRegistrationId() {
        String id = mPreferences.getString("registration_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            mPreferences.edit().putString("registration_id", id).commit();
        }
        return id;
    }
}
