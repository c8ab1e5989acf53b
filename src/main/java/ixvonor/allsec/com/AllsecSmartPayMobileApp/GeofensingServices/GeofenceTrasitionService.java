/*
 * An IntentService that takes geofence intents one at a time on its worker thread and, for an
 * enter or exit transition, broadcasts Entering or Exiting in the geofensestatus extra under
 * com.example.androidintentservice.RESPONSE, an action different from the one
 * GeoFenseServiceExample sends, so receivers must filter for it separately.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.GeofensingServices;

import com.google.android.gms.location.Geofence;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTrasitionService extends IntentService {
    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
        GeofencingEvent.fromIntent(intent);
    }

    /**
     * The name passed up labels the worker thread.
     */
    public GeofenceTrasitionService() {
        super("GeofenceTrasitionService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String status = "Exiting";
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // When the error code is not -1, nothing is broadcast.
        if (event.getErrorCode() != -1) {
            return;
        }
        // 1 = entering, 2 = exiting
        int transition = event.getGeofenceTransition();
        // Other transition values return without a broadcast; status stays Exiting unless the
        // value is 1.
        if (transition == 1 || transition == 2) {
            List<Geofence> geofences = event.getTriggeringGeofences();
            ArrayList requestIds = new ArrayList();
            for (Geofence geofence : geofences) {
                requestIds.add(geofence.getRequestId());
            }
            TextUtils.join(", ", requestIds);
            if (transition == 1) {
                status = "Entering";
            }
            Intent statusIntent = new Intent();
            statusIntent.setAction("com.example.androidintentservice.RESPONSE");
            statusIntent.addCategory("android.intent.category.DEFAULT");
            statusIntent.putExtra("geofensestatus", status);
            // Sent from the worker thread; the service stops itself once no queued intents remain.
            sendBroadcast(statusIntent);
        }
    }
}
