/*
 * Receives system broadcasts and handles them in one of two ways, fixed by the variant given at
 * construction. Variant 0 passes the intent to an App instance to show a notification, and prints
 * and swallows any exception. Any other variant treats the target as a ConnectivityMonitor. It
 * re-reads whether the device has a connected active network and stores the answer in the
 * monitor's connected field. When that state flips to connected, it restarts the unfinished
 * requests of the RequestTracker held by the monitor's callback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import checks.BundleHelper;
import connectivity.ConnectivityMonitor;
import connectivity.RequestTracker;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int variant;
    public final Object target;

    public ConnectivityReceiver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                try {
                    ((App) obj).showNotification(intent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) obj;
                // Keeps the previous state so that only a change, not every broadcast, triggers
                // the restart below.
                boolean z = connectivityMonitor.connected;
                try {
                    connectivityMonitor.getClass();
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    BundleHelper.requireNonNull(connectivityManager, "Argument must not be null");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // No active network, or an active network that is not connected, counts as
                    // disconnected.
                    connectivityMonitor.connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                } catch (SecurityException unused) {
                    connectivityMonitor.connected = true;
                }
                if (z != connectivityMonitor.connected) {
                    boolean z2 = connectivityMonitor.connected;
                    ApiResponseCallback apiResponseCallback = connectivityMonitor.callback;
                    if (z2) {
                        // Network is back: restart the tracked requests.
                        RequestTracker requestTracker = (RequestTracker) apiResponseCallback.target;
                        // Walks the snapshot returned by Util.getSnapshot for the request set;
                        // each qualifying request is cleared before it is begun or queued.
                        for (Request element : (ArrayList<Request>) Util.getSnapshot((Set) requestTracker.requests)) {
                            Request request = element;
                            // Requests that are complete or cleared are left alone. While the
                            // tracker is paused, the others go to pending instead of being
                            // started.
                            if (!request.isComplete() && !request.isCleared()) {
                                request.clear();
                                if (!requestTracker.paused) {
                                    request.begin();
                                    continue;
                                }
                                ((List) requestTracker.pending).add(request);
                            }
                        }
                    } else {
                        // Losing the network only null-checks the callback through getClass;
                        // tracked requests are left as they are.
                        apiResponseCallback.getClass();
                    }
                }
                break;
        }
    }
}
