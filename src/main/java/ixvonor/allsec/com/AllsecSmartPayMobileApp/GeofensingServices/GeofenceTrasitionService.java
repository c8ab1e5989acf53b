package ixvonor.allsec.com.AllsecSmartPayMobileApp.GeofensingServices;

import location.GeofenceImpl;

import P3.a_2;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * As an IntentService, onHandleIntent runs on a worker thread and handles one intent at a time.
 */
public class GeofenceTrasitionService extends IntentService {
    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
        i_2.r(intent);
    }

    public GeofenceTrasitionService() {
        // IntentService uses this name for its worker thread.
        super("GeofenceTrasitionService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String status = "Exiting";
        i_2 event = i_2.r(intent);
        // When n is not -1, nothing is broadcast.
        if (event.n != -1) {
            return;
        }
        // 1 = entering, 2 = exiting
        int transition = event.o;
        if (transition == 1 || transition == 2) {
            // Every element of p must be a GeofenceImpl, or the cast in the loop throws
            // ClassCastException.
            List<a_2> geofences = (List<a_2>) event.p;
            ArrayList requestIds = new ArrayList();
            for (a_2 geofence : geofences) {
                requestIds.add(((GeofenceImpl) geofence).requestId);
            }
            TextUtils.join(", ", requestIds);
            // status keeps its "Exiting" default unless transition is 1.
            if (transition == 1) {
                status = "Entering";
            }
            Intent statusIntent = new Intent();
            // This action differs from GeoFenseServiceExample's action. Both carry the status in
            // the "geofensestatus" extra.
            statusIntent.setAction("com.example.androidintentservice.RESPONSE");
            statusIntent.addCategory("android.intent.category.DEFAULT");
            statusIntent.putExtra("geofensestatus", status);
            sendBroadcast(statusIntent);
        }
    }
}
