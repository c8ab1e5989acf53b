/*
 * A started, unbound service that reads a geofencing event from each start intent and broadcasts
 * whether the device is entering or exiting a geofence, under the com.allsec.AlsSmartPay.RESPONSE
 * action with the status in the geofensestatus extra.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.GeofensingServices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.location.GeofencingEvent;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public class GeoFenseServiceExample extends Service {
    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every path returns the base class's start result, so the broadcast is the only effect a
     * start can have.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // A sticky restart after the process died brings a null intent, which holds no event.
        if (event == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // When the error code is not -1, nothing is broadcast.
        if (event.getErrorCode() != -1) {
            int playServicesValue = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            GooglePlayServicesUtilLight.getErrorString(event.getErrorCode());
        } else {
            // 1 = entering, 2 = exiting
            int transition = event.getGeofenceTransition();
            // Any other transition value sends no broadcast.
            if (transition == 1 || transition == 2) {
                // Starts as Exiting and is switched only for transition 1, so transition 2 keeps
                // Exiting.
                String direction = "Exiting";
                if (transition == 1) {
                    direction = "Entering";
                }
                String status = direction;
                Intent statusIntent = new Intent();
                statusIntent.setAction("com.allsec.AlsSmartPay.RESPONSE");
                // An intent carrying the DEFAULT category matches only receiver filters that also
                // list DEFAULT.
                statusIntent.addCategory("android.intent.category.DEFAULT");
                statusIntent.putExtra("geofensestatus", status);
                sendBroadcast(statusIntent);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
