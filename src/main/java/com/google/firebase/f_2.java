package com.google.firebase;

/**
 * Shrunk helper: a Firebase app's options (FirebaseOptions in firebase-common); b is the
 * application id and e the GCM sender id.
 */
public final class f_2 {
    public final String b;
    public final String e;

    public f_2(FirebaseOptions options) {
        this.b = options.getApplicationId();
        this.e = options.getGcmSenderId();
    }
}
