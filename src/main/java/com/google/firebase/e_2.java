package com.google.firebase;

import android.content.Context;

/**
 * Shrunk helper: a Firebase app (FirebaseApp in firebase-common) as its copies read it: a is its
 * context, b its name and c its options.
 */
public final class e_2 {
    public final FirebaseApp app;
    public final Context a;
    public final String b;
    public final f_2 c;

    public e_2(FirebaseApp app) {
        this.app = app;
        this.a = app.getApplicationContext();
        this.b = app.getName();
        this.c = new f_2(app.getOptions());
    }

    /** Throws once the app is deleted (FirebaseApp's getters check it). */
    public final void a() {
        this.app.getApplicationContext();
    }

    public final boolean f() {
        return this.app.isDataCollectionDefaultEnabled();
    }
}
