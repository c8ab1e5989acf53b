/*
 * Handles the two replies of the certificate download screen for a COEDownloadActivity. With index
 * 0 it reads a JSON reply, appends reasons, certificate types and a display entry to the
 * activity's lists, switches which layout is visible, and then calls create_listData. With any
 * other index it treats the reply as a streamed file: it finds the Content-Type header and passes
 * the stream to save_Attachment only for a PDF, and otherwise shows a toast. Checked exceptions
 * from parsing escape unwrapped through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload;

import http.HttpHeader;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.employee.JsonResponse;
import display.DisplayItem;

import kotlin.jvm.functions.Function1;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A one-argument Kotlin function object whose construction index fixes which reply type invoke
 * casts its argument to, so a wrong pairing fails with ClassCastException.
 */
public final class CoeDownloadCallback extends Lambda implements Function1 {
    /**
     * Screen whose lists, views and download file name the callback reads and fills.
     */
    public final COEDownloadActivity activity;
    /**
     * 0 selects the JSON list reply; every other value selects the file stream reply.
     */
    public final int index;

    public CoeDownloadCallback(COEDownloadActivity activity, int index) {
        // Declares an arity of one to the Kotlin Lambda base.
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            // One counter is reused by every loop below, and each for loop resets it; the header
            // while loop relies on it still being 0, which holds because case 0 returns before
            // reaching it.
            int i = 0;
            switch (this.index) {
                case 0:
                    JSONObject response = (JSONObject) it;
                    // Each section is optional: a missing key skips only that section, but a key
                    // whose value is not an object makes getJSONObject throw.
                    if (response.has("ReasonForCertificate")) {
                        JSONObject reasonTypeObj = response.getJSONObject("ReasonForCertificate");
                        if (reasonTypeObj.has("Table")) {
                            JSONArray reasonTypeArray = reasonTypeObj.getJSONArray("Table");
                            int length = reasonTypeArray.length();
                            for (i = 0; i < length; i++) {
                                String string;
                                JSONObject InnerObj = reasonTypeArray.getJSONObject(i);
                                if (InnerObj.has("VC_REASON")) {
                                    string = InnerObj.getString("VC_REASON");
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                } else {
                                    string = "";
                                }
                                // A literal "null" text also becomes empty, so the reason list
                                // gets one entry per row and never a "null" label.
                                if (Intrinsics.areEqual(string, "null")) {
                                    string = "";
                                }
                                // Rows are appended to the activity's existing list and nothing
                                // here clears it, so a second reply adds to the earlier entries;
                                // checkNotNull throws if the activity has no list yet.
                                ArrayList<String> reason_string_al = this.activity.getReason_string_al();
                                Intrinsics.checkNotNull(reason_string_al);
                                reason_string_al.add(string);
                            }
                        }
                    }
                    if (response.has("CertificateType")) {
                        JSONObject certTypeObj = response.getJSONObject("CertificateType");
                        if (certTypeObj.has("Table1")) {
                            JSONArray certTypeArray = certTypeObj.getJSONArray("Table1");
                            int length2 = certTypeArray.length();
                            for (i = 0; i < length2; i++) {
                                JSONObject InnerObj2 = certTypeArray.getJSONObject(i);
                                ArrayList<JsonResponse> certificateTypList_al = this.activity.getCertificateTypList_al();
                                Intrinsics.checkNotNull(certificateTypList_al);
                                // Each row object is wrapped whole in a JsonResponse, with no
                                // fields picked out here.
                                certificateTypList_al.add(new JsonResponse(InnerObj2));
                            }
                        }
                    }
                    if (response.has("ControlConfiguration")) {
                        JSONObject controlConfigObj = response.getJSONObject("ControlConfiguration");
                        // Stays empty when the section has no "Table" or no row carries the key,
                        // and the display entry is still added with that empty text.
                        String controlconfig = "";
                        if (controlConfigObj.has("Table")) {
                            JSONArray controlConfigArray = controlConfigObj.getJSONArray("Table");
                            int length3 = controlConfigArray.length();
                            controlconfig = "";
                            // Rows overwrite one another: the last row with a
                            // "ControlConfiguration" key gives controlconfig, and the last row of
                            // all sets the download file name.
                            for (i = 0; i < length3; i++) {
                                String Filename;
                                JSONObject InnerObj3 = controlConfigArray.getJSONObject(i);
                                if (InnerObj3.has("ControlConfiguration")) {
                                    controlconfig = InnerObj3.getString("ControlConfiguration");
                                    Intrinsics.checkNotNullExpressionValue(controlconfig, "getString(...)");
                                }
                                if (InnerObj3.has("DownloadFileName")) {
                                    Filename = InnerObj3.getString("DownloadFileName");
                                    Intrinsics.checkNotNullExpressionValue(Filename, "getString(...)");
                                } else {
                                    Filename = "";
                                }
                                // Example: a row whose DownloadFileName is the text "null" yields
                                // "Letter.pdf", while a row lacking the key yields an empty name.
                                if (Intrinsics.areEqual(Filename, "null")) {
                                    Filename = "Letter.pdf";
                                }
                                this.activity.setDownloadFileName(Filename);
                            }
                        }
                        ArrayList<DisplayItem> display_al = this.activity.getDisplay_al();
                        Intrinsics.checkNotNull(display_al);
                        ArrayList<JsonResponse> certificateTypList_al2 = this.activity.getCertificateTypList_al();
                        Intrinsics.checkNotNull(certificateTypList_al2);
                        // At most one display entry is added per reply, pairing the control
                        // configuration text with the activity's certificate type list.
                        display_al.add(new DisplayItem(controlconfig, certificateTypList_al2));
                    }
                    ArrayList<DisplayItem> display_al2 = this.activity.getDisplay_al();
                    Intrinsics.checkNotNull(display_al2);
                    // Show whichever layout applies and hide the other one.
                    View hiddenView;
                    // Decided on the whole list, including entries from earlier replies; for
                    // example, a reply without ControlConfiguration still shows the main list if
                    // an earlier reply added an entry.
                    if (display_al2.size() > 0) {
                        View mainList_ll = this.activity.getMainList_ll();
                        Intrinsics.checkNotNull(mainList_ll);
                        mainList_ll.setVisibility(View.VISIBLE);
                        hiddenView = this.activity.getNo_details_ll();
                    } else {
                        View no_details_ll = this.activity.getNo_details_ll();
                        Intrinsics.checkNotNull(no_details_ll);
                        no_details_ll.setVisibility(View.VISIBLE);
                        hiddenView = this.activity.getMainList_ll();
                    }
                    Intrinsics.checkNotNull(hiddenView);
                    hiddenView.setVisibility(View.GONE);
                    // Runs after the lists are filled and the visibility is set, so the list data
                    // is built with this reply's entries included.
                    this.activity.create_listData();
                    return Unit.INSTANCE;
                default:
                    // The cast throws ClassCastException if this callback receives anything other
                    // than a StreamResponse.
                    com.android.volley.toolbox.StreamResponse response2 = (com.android.volley.toolbox.StreamResponse) it;
                    List headers = Collections.unmodifiableList(response2.headers);
                    Intrinsics.checkNotNullExpressionValue(headers, "getHeaders(...)");
                    int size = headers.size();
                    String str2 = "";
                    // The name is matched ignoring case.
                    // If several Content-Type headers appear, the last one wins.
                    while (i < size) {
                        if (((HttpHeader) headers.get(i)).name.equalsIgnoreCase("Content-Type")) {
                            str2 = ((HttpHeader) headers.get(i)).value;
                            Intrinsics.checkNotNullExpressionValue(str2, "getValue(...)");
                        }
                        i++;
                    }
                    // Only the media type counts, parameters such as a charset are ignored; any
                    // other type, including a missing header, ends in the toast.
                    if (str2.split(";")[0].trim().equalsIgnoreCase("application/pdf")) {
                        InputStream inputStream = response2.content;
                        if (inputStream == null) {
                            inputStream = null;
                        }
                        // Throws if the response carries no content stream, before any file is
                        // saved.
                        Intrinsics.checkNotNull(inputStream);
                        // Reads the name last stored by the list reply's ControlConfiguration
                        // rows; if none was stored, whatever the activity holds is used.
                        String downloadFileName = this.activity.getDownloadFileName();
                        // The full header list and the reported content length are passed along
                        // with the stream.
                        this.activity.save_Attachment(headers, inputStream, response2.contentLength, downloadFileName);
                    } else {
                        Toast.makeText(this.activity.getContext(), "Unable to download document", Toast.LENGTH_LONG).show();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable e) {
            // Rethrow checked exceptions (such as JSONException) unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * without wrapping; the declared RuntimeException is never returned and only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
