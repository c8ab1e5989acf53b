/*
 * Stand-in for firebase-messaging's received message (not served here), under the short name its
 * caller uses: m is the message bundle, o its notification part (built by the caller on first
 * use) and a() its data payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class s_2 {
    public final Bundle m;
    public r_2 o;

    public s_2(Bundle bundle) {
        this.m = bundle;
    }

    /** The data entries: every string of the bundle except the message's own fields. */
    public Map<String, String> a() {
        Map<String, String> data = new HashMap<>();
        for (String key : m.keySet()) {
            Object value = m.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
