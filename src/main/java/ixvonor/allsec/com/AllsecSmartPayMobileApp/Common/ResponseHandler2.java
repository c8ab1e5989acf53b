/*
 * A Kotlin one-argument callback, bound to the drawer screen, that applies server responses to
 * that screen; kind decides what the response means. The generic invoke casts its argument to a
 * JSON object and passes it to the typed invoke for every kind except 5, which instead expects a
 * Volley stream response carrying an SVG company logo. Depending on kind, the typed invoke updates
 * notification badges, stores the user role or global-access details in the activity's shared
 * preferences, opens the geofencing screen, applies bottom-navigation and logo settings, or shows
 * an acknowledgement popup. Any exception inside it escapes unwrapped through rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import svg.SvgDocument;
import svg.SvgParseException;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.PictureDrawable;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import streams.StreamUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

public final class ResponseHandler2 extends Lambda implements Function1 {

    public final int kind;

    public final SlidingDrawer_New_K activity;

    public ResponseHandler2(SlidingDrawer_New_K activity, int type) {
        // Declares arity 1 to the Kotlin Lambda base, matching Function1.
        super(1);

        // selects the branch taken in invoke
        kind = type;

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // Every branch returns this same Unit, because the callback's real effects land on the
        // activity.
        Unit invoke = Unit.INSTANCE;

        // Kinds 0 to 4 and the default all share one body; the typed invoke switches on kind again
        // to pick the actual work.
        switch (kind) {
            case 0: {
                invoke((JSONObject) p1);

                break;
            }

            case 1: {
                invoke((JSONObject) p1);

                break;
            }

            case 2: {
                invoke((JSONObject) p1);

                break;
            }

            case 3: {
                invoke((JSONObject) p1);

                break;
            }

            case 4: {
                invoke((JSONObject) p1);

                break;
            }

            case 5: {
                {
                    // Kind 5 is the only branch whose argument is not JSON; passing a JSON object
                    // here throws ClassCastException.
                    com.android.volley.toolbox.StreamResponse it = (com.android.volley.toolbox.StreamResponse) p1;
                    SlidingDrawer_New_K drawer = activity;
                    InputStream inputStream = it.content;
                    InputStream svgStream = inputStream == null ? null : inputStream;
                    it.getContent();
                    // Only status 200 touches the logo; any other status leaves the current image
                    // as it is and returns Unit.
                    if (it.statusCode == 200) {
                        try {
                            // The whole body is read as text first, so it can be both saved to a
                            // file and then parsed from the saved copy.
                            String svgText = StreamUtils.readText(svgStream);

                            // Save SVG to file
                            drawer.saveSvgToFile(svgText.getBytes());

                            // Parse SVG from file path
                            FileInputStream fis = new FileInputStream(drawer.getCurrentCompanyLogo_Path().getPath());
                            // Parsing reads the file that was just written, so the saved logo and
                            // the displayed one come from the same bytes; the finally block closes
                            // the stream even when parsing throws.
                            SvgDocument svgDoc;
                            try {
                                svgDoc = SvgDocument.fromStream(fis);
                            } finally {
                                fis.close();
                            }

                            // The parsed SVG is rendered into a Picture, which PictureDrawable
                            // then draws inside the logo view.
                            PictureDrawable drawable = new PictureDrawable(svgDoc.renderToPicture());
                            AppCompatImageView logoView = drawer.getA_iv_company_logo();
                            Intrinsics.checkNotNull(logoView);

                            logoView.setImageDrawable(drawable);
                        } catch (IOException e) {
                            // Read and parse failures surface as unchecked exceptions instead of
                            // being swallowed.
                            throw new RuntimeException(e);
                        } catch (SvgParseException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    break;
                }
            }

            default: {
                invoke((JSONObject) p1);

                break;
            }
        }

        return invoke;
    }

    /**
     * Does the work for every JSON kind. A missing required key makes org.json throw
     * JSONException, which the outer catch passes on unchanged.
     */
    public final void invoke(JSONObject response) {
        try{
            switch (kind) {
                case 0: {
                    // Kind 0: the unread count from the first row of RequestDetails.Table drives
                    // both badge views. When Table is absent or empty, the badges keep their
                    // current state.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                    if(requestDetails.has("Table")) {
                        JSONArray array = requestDetails.getJSONArray("Table");
                        if(array.length()>0){

                            JSONObject obj = array.getJSONObject(0);

                            // Each of these three keys must be present, since getString throws
                            // when a key is missing.
                            String unreadCount = obj.getString("UNREAD_COUNT");
                            String archiveCount = obj.getString("ARCHIVE_COUNT");
                            String readCount = obj.getString("READ_COUNT");

                            // The count is compared as text. "3" makes both badges visible showing
                            // 3, while "0" hides both; a value such as "00" counts as nonzero and
                            // is shown.
                            if(!Intrinsics.areEqual(unreadCount,"0")) {
                                Intrinsics.checkNotNull(this.activity.getNotification_count());
                                this.activity.getNotification_count().setVisibility(View.VISIBLE);
                                Intrinsics.checkNotNull(this.activity.getTop_notification_count());
                                this.activity.getTop_notification_count().setVisibility(View.VISIBLE);
                                Intrinsics.checkNotNull(this.activity.getNotification_count());
                                this.activity.getNotification_count().setText(unreadCount);
                                Intrinsics.checkNotNull(this.activity.getTop_notification_count());
                                this.activity.getTop_notification_count().setText(unreadCount);
                            } else {
                                Intrinsics.checkNotNull(this.activity.getNotification_count());
                                this.activity.getNotification_count().setVisibility(View.GONE);
                                Intrinsics.checkNotNull(this.activity.getTop_notification_count());
                                this.activity.getTop_notification_count().setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                }

                case 1: {
                    // Kind 1: the role from the first row is trimmed and saved under "role" before
                    // data_After_Role runs. With an empty array nothing is saved, but
                    // data_After_Role still runs.
                    JSONArray roleArray = response.getJSONArray("role");

                    if (roleArray.length() > 0) {
                        JSONObject row = roleArray.getJSONObject(0);

                        String role = row.getString("valuefeiled");
                        Intrinsics.checkNotNullExpressionValue(role, "getString(...)");
                        role = kotlin.text.StringsKt.trim(role).toString();

                        android.content.SharedPreferences sharedPref = activity.getSharedPref();
                        Intrinsics.checkNotNull(sharedPref);

                        // A fresh editor is stored on the activity and fetched back for each put,
                        // so every write and the final apply go through that one editor.
                        activity.setEditor(sharedPref.edit());

                        SharedPreferences.Editor editor = activity.getEditor();
                        Intrinsics.checkNotNull(editor);

                        editor.putString("role", role);

                        editor = activity.getEditor();
                        Intrinsics.checkNotNull(editor);

                        editor.apply();
                    }


                    activity.data_After_Role();
                    break;
                }

                case 2: {
                    // Kind 2: the first Table row of GlobalAccess supplies the country code, the
                    // country id and an optional employee id. These are saved to preferences and
                    // copied onto the activity.
                    JSONObject mahaResponse = response.getJSONObject("GlobalAccess");

                    SharedPreferences.Editor editor;
                    String messageValidation = "";
                    // Starts empty, so a response without Table falls through to the validation
                    // dialog below.
                    JSONArray responseArray = new JSONArray();

                    if(mahaResponse.has("Table")) {
                        responseArray = mahaResponse.getJSONArray("Table");
                        Intrinsics.checkNotNullExpressionValue(responseArray, "getJSONArray(...)");

                        if (responseArray.length() > 0) {
                            JSONObject obj = responseArray.getJSONObject(0);

                            String globalCountryName = obj.getString("CountryName");
                            Intrinsics.checkNotNullExpressionValue(globalCountryName, "getString(...)");
                            globalCountryName = kotlin.text.StringsKt.trim(globalCountryName).toString();

                            String globalCountryCode = obj.getString("CountryCode");
                            Intrinsics.checkNotNullExpressionValue(globalCountryCode, "getString(...)");
                            globalCountryCode = kotlin.text.StringsKt.trim(globalCountryCode).toString();

                            String companyId = ExtendedHoursUtils.getTrimmedString(obj, "CountryId", "getString(...)");
                            String empId;

                            if (obj.has("EmployeeId")) {

                                empId = ExtendedHoursUtils.getTrimmedString(obj, "EmployeeId", "getString(...)");
                            } else {
                                empId = "";
                            }

                            android.content.SharedPreferences sharedPref = activity.getSharedPref();
                            Intrinsics.checkNotNull(sharedPref);
                            activity.setEditor(sharedPref.edit());
                            editor = activity.getEditor();
                            Intrinsics.checkNotNull(editor);
                            // The same trimmed country code is written under both
                            // globalCountryCode and COMPANYCODE.
                            editor.putString("globalCountryCode", globalCountryCode);

                            editor = activity.getEditor();
                            Intrinsics.checkNotNull(editor);
                            editor.putString("companyId", companyId);

                            editor = activity.getEditor();
                            Intrinsics.checkNotNull(editor);
                            editor.putString("COMPANYCODE", globalCountryCode);

                            editor = activity.getEditor();
                            Intrinsics.checkNotNull(editor);
                            // The full GlobalAccess object is saved as a JSON string alongside the
                            // extracted fields.
                            editor.putString("GlobalAccess", mahaResponse.toString());

                            activity.setCompanyId(companyId);

                            // An absent EmployeeId becomes an empty string, which skips both the
                            // activity field and the employeeId preference, so any earlier value
                            // is kept.
                            if (!empId.equals("")) {
                                activity.setEmployeeId(empId);
                                editor = activity.getEditor();
                                Intrinsics.checkNotNull(editor);

                                editor.putString("employeeId", empId);
                            }

                            editor = activity.getEditor();
                            Intrinsics.checkNotNull(editor);

                            editor.apply();
                        }

                        // Table1 is consulted only when Table exists, so its validation message
                        // reaches the dialog only when Table is present but empty.
                        if (mahaResponse.has("Table1")) {
                            JSONArray table3 = mahaResponse.getJSONArray("Table1");
                            if (table3.length() > 0) {
                                messageValidation = ExtendedHoursUtils.getStringFromArray(table3, 0, "ValidationMessage", "getString(...)");
                            }
                        }
                    }
                    // With no Table rows, a non-cancelable dialog is shown. Its OK button uses
                    // DialogButtonListener kind 2, which dismisses the dialog and logs out.
                    // Otherwise role_Concept continues the flow.
                    if (responseArray.length() == 0) {
                        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder =
                                new androidx.appcompat.app.AlertDialog.Builder(activity);

                        alertDialogBuilder.setMessage(messageValidation);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("OK", new DialogButtonListener(activity,2));
                        alertDialogBuilder.create().show();
                    } else {
                        activity.role_Concept();
                    }
                    break;
                }

                case 3: {
                    // Kind 3: only a response carrying messageList opens the geofencing screen;
                    // without it nothing happens.
                    if (response.has("messageList")) {

                        JSONObject messageList = response.getJSONObject("messageList");

                        String mockLocationMessage = "";

                        // This key is required, since getString throws if locationMismatchMessage
                        // is absent; the mock-location text is optional and defaults to empty.
                        String locationMismatch =
                                messageList.getString("locationMismatchMessage");

                        if (messageList.has("mockLocationMessage")) {
                            mockLocationMessage =
                                    messageList.getString("mockLocationMessage");
                        }

                        Intent intent = new Intent(
                                activity,
                                GeofensingActivity.class
                        );

                        // The activity's description and the mock-location text travel to the
                        // geofencing screen as intent extras.
                        intent.putExtra(
                                "link_description",
                                activity.getDescripction()
                        );

                        intent.putExtra(
                                "mockLocationMessage",
                                mockLocationMessage
                        );


                        activity.startActivity(intent);

                        {
                            // Applied right after startActivity so the new screen slides in from
                            // the right.
                            activity.overridePendingTransition(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left
                            );
                        }
                    }

                    break;
                }

                case 4: {
                    Intrinsics.checkNotNull(response);
                    // Kind 4: the bottom-navigation response is handed to the activity first, and
                    // only afterwards are the logo flags read from the activity.
                    activity.read_Bottom_Navigation_Response(response);

                    String value = activity.getEnableClientLogo();

                    // Intrinsics.areEqual is null-safe, so null or any value other than "Y" hides
                    // the logo container.
                    if (Intrinsics.areEqual(value, "Y")) {
                        Intrinsics.checkNotNull(activity.getLogo_ll());
                        activity.getLogo_ll().setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.checkNotNull(activity.getLogo_ll());
                        activity.getLogo_ll().setVisibility(View.GONE);
                    }

                    // The logo is downloaded only when client logos are enabled and the download
                    // flag is "N"; any other flag value skips the download.
                    if (Intrinsics.areEqual(activity.getEnableClientLogo(), "Y")) {
                        value = activity.getClientlogodownload();

                        if (Intrinsics.areEqual(value, "N")) {
                            activity.download_ClientLogo();
                        }
                    }

                    break;
                }

                default: {
                    // Default kind: the DisplayMessage and Code of the first RequestDetails.Table
                    // row feed the acknowledgement popup, message first. A missing or empty Table
                    // shows nothing.
                    JSONObject result = response.getJSONObject("RequestDetails");

                    if (result.has("Table")) {
                        JSONArray save = result.getJSONArray("Table");
                        if (save.length() > 0) {
                            JSONObject row = save.getJSONObject(0);

                            String code = row.getString("Code");
                            String msg = row.getString("DisplayMessage");

                            Intrinsics.checkNotNull(msg);
                            Intrinsics.checkNotNull(code);
                            activity.displayAcknowledgementPopup(msg, code);
                        }
                    }
                    break;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, including a checked JSONException, leaves unchanged instead of
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
