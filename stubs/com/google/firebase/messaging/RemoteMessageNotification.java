/*
 * Stand-in for the notification part of a firebase-messaging message (not served here), under
 * the name its caller uses: body is the notification's body text.
 */
package com.google.firebase.messaging;

import selectors.CalendarSelector;

public final class RemoteMessageNotification {
    public final String body;

    public RemoteMessageNotification(CalendarSelector params) {
        this.body = params.getString("gcm.n.body");
    }
}
