/*
 * Keeps one shared instance per process, created on first request under a static lock. It looks up
 * receivers for an intent by the intent's action, holding the receivers map as a lock while it
 * does so.
 */
package app.broadcast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.directory.MessageHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class BroadcastManager {
    public final Context context;
    public static BroadcastManager instance;
    public static final Object lock = new Object();

    // Also guards dispatching.
    public final HashMap receivers = new HashMap<>();

    // Keyed by intent action.
    public final HashMap actionReceivers = new HashMap<>();

    public final ArrayList pendingIntents = new ArrayList<>();

    public BroadcastManager(Context context) {
        this.context = context;
        // The handler is bound to the main looper and given this manager, but it is not stored in
        // a field here.
        new MessageHandler(this, context.getMainLooper());
    }

    // Lazily creates the shared instance on the application context.
    public static BroadcastManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Uses the application context so the shared instance holds no reference to the
                // caller's own, possibly short-lived, context.
                instance = new BroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public final void dispatchIntent(Intent intent) {
        synchronized (this.receivers) {
            String action = intent.getAction();
            // Resolves the MIME type through the content resolver, which matters for content URIs
            // that carry no explicit type.
            String type = intent.resolveTypeIfNeeded(context.getContentResolver());
            Uri mData = intent.getData();
            String mScheme = intent.getScheme();
            Set mCategories = intent.getCategories();
            // Flag 8 is FLAG_DEBUG_LOG_RESOLUTION.
            boolean mFlags = (intent.getFlags() & 8) != 0;
            if (mFlags) {
                intent.toString();
            }
            // When this action has no list, or an empty one, the method returns without doing
            // anything.
            ArrayList listReceivers = (ArrayList) this.actionReceivers.get(action);
            if (listReceivers != null) {
                if (mFlags) {
                    listReceivers.toString();
                }
                if (listReceivers.size() > 0) {
                    ExtendedHoursUtils.requireNull(listReceivers.get(0));
                    if (mFlags) {
                        throw null;
                    }
                    throw null;
                }
            }
        }
    }
}
