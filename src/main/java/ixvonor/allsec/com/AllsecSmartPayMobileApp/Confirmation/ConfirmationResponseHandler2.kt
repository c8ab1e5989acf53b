/*
 * Parses server responses for the confirmation screen and hands the results to
 * Confirmation_Fragment. The mode fixed at construction decides how the single argument is read.
 * Modes 0, 2, 3 and the fallback expect a JSONObject holding RequestDetails, while mode 1 expects
 * an HttpResponse whose body is saved as a PDF attachment. Mode 0 stores a command argument and
 * reloads the list, mode 2 shows returned HTML in a dialog, and mode 3 and the fallback turn a row
 * table and a display-order table into lists for display_Alert. All work runs inside
 * with(fragment), so bare names resolve to the fragment's members.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.DialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ViewClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.JsonFieldHelper
import com.android.volley.toolbox.HttpResponse
import app.employee.JsonResponse
import java.util.ArrayList
import org.json.JSONObject

/**
 * Acts as a plain (Any) -> Unit callback, so it can be passed wherever a response function is
 * expected; any mode other than 0 to 3 falls to the else branch.
 */
class ConfirmationResponseHandler2(
    private val fragment: Confirmation_Fragment,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(t: Any) {
        when (mode) {
            0 -> with(fragment) {
                // The cast throws ClassCastException for anything but a JSONObject, and
                // getJSONObject throws JSONException when RequestDetails is missing, so either
                // ends the handler before the fragment is touched.
                t as JSONObject
                val o_requestdetails = t.getJSONObject("RequestDetails")

                if (o_requestdetails.has("Table")) {
                    val o_dataArray = o_requestdetails.getJSONArray("Table")

                    if (o_dataArray.length() > 0) {
                        // Only the first row is read, so with a Table of three rows the later two
                        // are ignored; with no Table or an empty one, vc_argument keeps whatever
                        // value it held before.
                        val o_data = o_dataArray.getJSONObject(0)
                        vc_argument = o_data.getString("VC_COMMAND_ARGUMENT")
                    }
                }

                // Both loads run whether or not vc_argument was just updated, and they run after
                // the assignment, so they see the new value when one arrived.
                load_ListAdapter()
                load_Data()
            }

            1 -> with(fragment) {
                t as HttpResponse

                val statusCode = t.statusCode
                // The !! makes a null body throw NullPointerException before save_Attachment is
                // reached.
                val content = t.content!!
                val headers = t.headers

                // Every download in this mode is saved under the same fixed file name, passed
                // along with the raw status code and headers.
                save_Attachment(headers, content, statusCode, "Confimation Letter.pdf")
            }

            2 -> with(fragment) {
                t as JSONObject
                val o_requestdetails = t.getJSONObject("RequestDetails")

                // Without FileHTML this mode does nothing: no dialog is shown and no error is
                // raised.
                if (o_requestdetails.has("FileHTML")) {
                    val vc_htmlContent = o_requestdetails.getString("FileHTML")

                    val inflater =
                        requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflated with a null parent, so the layout root's own layout params are not
                    // applied; the padding is then cleared by hand.
                    val htmlView: View = inflater.inflate(R.layout.dialog_html, null, false)
                    htmlView.setPadding(0, 0, 0, 0);

                    val o_alertDialogBuilder = android.app.AlertDialog.Builder(getActivity());
                    val tv_alertDialogHeader: TextView = htmlView.findViewById(R.id.tv_htmltitle);
                    val wv_alertDialogBody: WebView = htmlView.findViewById(R.id.wv_htmlbody);
                    wv_alertDialogBody.loadData(
                        vc_htmlContent,
                        "text/html; charset=utf-8",
                        "UTF-8"
                    )

                    // The same vc_popupTitle1 text is set both on the body header here and on the
                    // custom title below.
                    tv_alertDialogHeader.setText(vc_popupTitle1)

                    val v_alertDialogTitle: View = inflater.inflate(R.layout.dialog_area, null);
                    o_alertDialogBuilder.setCustomTitle(v_alertDialogTitle)

                    val iv_closeIcon: ImageView = v_alertDialogTitle.findViewById(R.id.iv_CloseIcon);
                    val tv_homeIcon: TextView = v_alertDialogTitle.findViewById(R.id.tv_HomeIcon);
                    // The home icon's text is drawn with a font loaded from the app's assets, and
                    // createFromAsset throws if that file is missing.
                    tv_homeIcon.setTypeface(
                        Typeface.createFromAsset(
                            requireContext().getAssets(),
                            "fonts/fontawesome-webfont.ttf"
                        )
                    )

                    val tv_alertDialogTitle =
                        v_alertDialogTitle.findViewById<TextView>(R.id.tv_alertDialogHeader);
                    tv_alertDialogTitle.setText(vc_popupTitle1)

                    o_alertDialogBuilder.setCustomTitle(v_alertDialogTitle);

                    o_alertDialogBuilder.setView(htmlView);
                    // show() builds the dialog, displays it and returns it. The listeners are
                    // attached afterwards because DialogClickListener needs that returned dialog
                    // instance.
                    val o_simpleDialog = o_alertDialogBuilder.show();

                    iv_closeIcon.setOnClickListener(
                        DialogClickListener(
                            o_simpleDialog,
                            5
                        )
                    );

                    // The fragment is passed explicitly here, inside with(fragment), so the
                    // dispatcher receives the fragment itself.
                    tv_homeIcon.setOnClickListener(ViewClickDispatcher(7, fragment))
                }
            }

            3 -> with(fragment) {
                t as JSONObject
                val o_requestdetails = t.getJSONObject("RequestDetails")

                // When DisciplinaryDetails is absent, display_Alert is not called at all, unlike
                // the fallback branch.
                if (o_requestdetails.has("DisciplinaryDetails")) {
                    val o_disciplinaryRequestDetails =
                        ArrayList<JsonResponse?>();

                    val o_disciplinaryDetailsObject =
                        o_requestdetails.getJSONObject("DisciplinaryDetails");


                    if (o_disciplinaryDetailsObject.has("Table")) {
                        val o_DisciplinaryDetailsArray =
                            o_disciplinaryDetailsObject.getJSONArray("Table");

                        if (o_DisciplinaryDetailsArray.length() > 0) {
                            val n = o_DisciplinaryDetailsArray.length()

                            // Converting JSONArray to ArrayList
                            for (i in 0 until n) {
                                val o_jsonObject =
                                    o_DisciplinaryDetailsArray.getJSONObject(i)
                                // Rows are wrapped in JsonResponse one by one in array order, so a
                                // Table of three rows gives a list of three entries at indexes 0
                                // to 2.
                                o_disciplinaryRequestDetails.add(
                                    JsonResponse(o_jsonObject)
                                )
                            }
                        }
                    }

                    // This list stays empty when TBLDisplayOrder is absent, and display_Alert
                    // still receives it along with whatever rows were found.
                    val o_displayOrder = ArrayList<String>();

                    if (o_disciplinaryDetailsObject.has("TBLDisplayOrder")) {
                        val o_displayOrderArray =
                            o_disciplinaryDetailsObject.getJSONArray("TBLDisplayOrder");
                        val n = o_displayOrderArray.length()

                        // Converting JSONArray to ArrayList
                        var i = 0
                        // i moves only by the value addDisplayOrder returns, so this loop ends only once
                        // that value reaches n.
                        while (i < n) {
                            val o_jsonObject =
                                o_displayOrderArray.getJSONObject(i)
                            var vc_tableName = o_jsonObject.getString("TableName");
                            val vc_displaySequence =
                                o_jsonObject.getString("DisplaySequence");
                            // TableName and DisplaySequence are read with getString, so a row
                            // missing either field throws JSONException and no alert is reached.
                            i = JsonFieldHelper.addDisplayOrder(vc_tableName, vc_displaySequence, o_displayOrder, i, 1);
                        }
                    }

                    display_Alert(o_disciplinaryRequestDetails, o_displayOrder);
                }
            }

            else -> with(fragment) {
                t as JSONObject
                val o_requestdetails = t.getJSONObject("RequestDetails")
                // Unlike mode 3, the rows and the display order are read straight from
                // RequestDetails rather than from a nested object.
                val o_requestDetails =
                    ArrayList<JsonResponse?>();

                if (o_requestdetails.has("Table")) {
                    val o_requestDetailsArray = o_requestdetails.getJSONArray("Table")

                    if (o_requestDetailsArray.length() > 0) {
                        val n = o_requestDetailsArray.length()

                        // Converting JSONArray to ArrayList
                        for (i in 0 until n) {
                            val o_jsonObject = o_requestDetailsArray.getJSONObject(i)
                            o_requestDetails.add(JsonResponse(o_jsonObject))
                        }
                    }
                }

                val o_displayOrder = ArrayList<String>()

                if (o_requestdetails.has("TBLDisplayOrder")) {
                    val o_displayOrderArray = o_requestdetails.getJSONArray("TBLDisplayOrder")
                    val n = o_displayOrderArray.length()

                    // Converting JSONArray to ArrayList
                    var i = 0
                    while (i < n) {
                        val o_jsonObject = o_displayOrderArray.getJSONObject(i)
                        var vc_tableName = o_jsonObject.getString("TableName");
                        val vc_displaySequence = o_jsonObject.getString("DisplaySequence");
                        i = JsonFieldHelper.addDisplayOrder(vc_tableName, vc_displaySequence, o_displayOrder, i, 1);
                    }
                }

                // This call is reached whenever RequestDetails exists, so a response with neither
                // table still calls display_Alert with two empty lists.
                display_Alert(o_requestDetails, o_displayOrder);
            }
        }
    }
}
