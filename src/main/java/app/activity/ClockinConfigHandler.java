package app.activity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;

import android.widget.Toast;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback that receives a JSON response for the clock-in/clock-out screen.
 *
 * <p>Variant 0</p>:
 *    - Passes the response to {@code load_Configuration(result)}.
 *
 * <p>Other variants</p>:
 *    - Reads the first row of "TBL_Attendance_Capturing" in "RequestDetails".
 *    - If a "Message" field exists:
 *          - "SI" or "SO" reloads the data via {@code getDataFromServer()}.
 *          - Any other message is shown as a Toast.
 */
public final class ClockinConfigHandler extends Lambda implements Function1 {
    public final AttendanceClockinOut activity;
    @SuppressWarnings("all")
    public final int variant;

    public ClockinConfigHandler(AttendanceClockinOut activity,@SuppressWarnings("all") int variant) {
        // The 1 passed to Lambda is the arity: this function takes one argument.
        super(1);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a JSONObject, or a ClassCastException is thrown. Returning Unit
        // lets Kotlin callers treat this as a function returning Unit.
        invoke((JSONObject) p1);
        return Unit.INSTANCE;
    }

    public void invoke(JSONObject result) {
        try {
            @SuppressWarnings("all") final int variant = this.variant;

            @SuppressWarnings("all") final AttendanceClockinOut activity1 = this.activity;

            switch (variant) {
                case 0:
                    activity1.load_Configuration(result);
                    break;

                default:
                    // A missing "RequestDetails" throws JSONException, which is rethrown unchecked
                    // below.
                    JSONObject requestDetails= result.getJSONObject("RequestDetails");

                    if (requestDetails.has("TBL_Attendance_Capturing")) {
                        JSONArray attendanceArray=
                                requestDetails.getJSONArray("TBL_Attendance_Capturing");

                        if (attendanceArray.length() > 0) {
                            JSONObject attendanceObject = attendanceArray.getJSONObject(0);

                            if (attendanceObject.has("Message")) {
                                String message = attendanceObject.getString("Message");

                                // "SI" and "SO" refresh the screen from the server. Any other text
                                // is shown to the user, and a row with no "Message" does nothing.
                                if (message.equals("SI") || message.equals("SO")) {

                                    activity1.getDataFromServer();

                                } else {

                                    // A Toast duration of 1 equals Toast.LENGTH_LONG.
                                    Toast.makeText(activity1.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
