package ixvonor.allsec.com.AllsecSmartPayMobileApp.GeofensingServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A geofence transition that Play services delivers is broadcast as the user's status. */
// The manifest's App is still left out of the build (build/left-out.txt); the service needs none of it.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class GeoFenseServiceExampleTest {

    private List<Intent> deliver(Intent event) {
        Robolectric.buildService(GeoFenseServiceExample.class, event).create().startCommand(0, 1);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    private static Intent transition(int transition) {
        // Play services sends the triggering geofences with the transition (none are read here).
        return new Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<byte[]>());
    }

    @Test
    public void enteringAndExitingAreBroadcast() {
        List<Intent> sent = deliver(transition(1));
        assertEquals(1, sent.size());
        assertEquals("com.allsec.AlsSmartPay.RESPONSE", sent.get(0).getAction());
        assertEquals("Entering", sent.get(0).getStringExtra("geofensestatus"));
        sent = deliver(transition(2));
        assertEquals("Exiting", sent.get(sent.size() - 1).getStringExtra("geofensestatus"));
    }

    @Test
    public void dwellingAndErrorsAreNotBroadcast() {
        assertTrue(deliver(transition(4)).isEmpty());
        assertTrue(deliver(transition(1).putExtra("gms_error_code", 1000)).isEmpty());
    }

    /** Restarted by the system after its process died (the default sticky start), the service gets no intent: it broadcasts nothing and goes on. */
    @Test
    public void stickyRestartWithoutIntent() {
        Robolectric.buildService(GeoFenseServiceExample.class).create().get().onStartCommand(null, 0, 1);
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
