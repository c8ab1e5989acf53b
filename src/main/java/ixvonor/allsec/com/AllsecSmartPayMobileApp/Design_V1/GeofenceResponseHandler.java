/*
 * Handles a JSON reply for the home screen as a Kotlin one-argument function. The untyped invoke
 * casts its argument to JSONObject, passes it on and returns Unit. With id 0, the typed invoke
 * dismisses HomeK's progress dialog. If the reply has a messageList, it also opens
 * GeofensingActivity with the description and an optional mock-location message. Any other id only
 * dismisses the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class GeofenceResponseHandler extends Lambda implements Function1 {
    public final int id;
    public final HomeK home;

    public GeofenceResponseHandler(HomeK homeK, int id) {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
        this.id = id;
        this.home = homeK;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // Both branches do the same thing. An argument that is not a JSONObject throws
                // ClassCastException.
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    public final void invoke(JSONObject response) {
        try {
            int kind = this.id;
            HomeK homeK = this.home;
            switch (kind) {
                case 0: {
                    AlertDialog pDialog = homeK.getPDialog();
                    pDialog.dismiss();
                    if (response.has("messageList")) {
                        JSONObject messageList = response.getJSONObject("messageList");
                        // The value is not kept, but getString throws when locationMismatchMessage
                        // is absent. A messageList without that key therefore skips the screen,
                        // and the error leaves through the catch block.
                        messageList.getString("locationMismatchMessage");
                        String mockLocationMessage;
                        if (messageList.has("mockLocationMessage")) {
                            mockLocationMessage = messageList.getString("mockLocationMessage");
                        } else {
                            // A missing mockLocationMessage becomes an empty extra instead of an
                            // absent one.
                            mockLocationMessage = "";
                        }
                        Intent intent = new Intent(homeK.getActivity(), GeofensingActivity.class);
                        intent.putExtra("link_description", homeK.getDescripction());
                        intent.putExtra("mockLocationMessage", mockLocationMessage);
                        homeK.startActivity(intent);
                        // This is called right after startActivity so that the slide applies to
                        // that launch.
                        homeK.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    return;
                }
                default: {
                    AlertDialog pDialog = homeK.getPDialog();
                    pDialog.dismiss();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable leaves unchanged. The throw keyword here only tells the
            // compiler that the method ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException and erased, so the cast performs no check and a
        // checked JSONException passes through.
        throw (T) thrown;
    }
}
