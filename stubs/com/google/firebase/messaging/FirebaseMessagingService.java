/*
 * Stand-in for the push message service of Firebase Cloud Messaging (firebase-messaging), which
 * is not served here. No message arrives from a server in this build; c is handed each message
 * (RemoteMessage) that reaches the service, and the app's subclass shows it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** A message has arrived. */
    public void c(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
