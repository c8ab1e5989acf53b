/*
 * Stand-in for the notification part of a firebase-messaging message (not served here), under
 * the short name its caller uses: a is the notification's body text.
 */
package com.google.firebase.messaging;

import selectors.CalendarSelector;

public final class r_2 {
    public final String a;

    public r_2(CalendarSelector params) {
        this.a = params.getString("gcm.n.body");
    }
}
