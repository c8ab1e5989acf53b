/*
 * Parses the RequestDetails object of four server responses for EvsaVio_UploadFile_Activity and
 * writes the results into that activity, with caseIndex choosing which response is expected. Case
 * 0 reads allowed file types and dashboard rows and builds the upload instructions, case 1 fills
 * the checkbox text and value lists, case 2 stores upload form properties, and any other index
 * summarizes per-file upload results in a dialog. Each branch ends with one activity call that
 * builds a layout or shows the result, so the activity's lists and setters are filled before it.
 * Checked JSON errors reach the caller unchecked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.app.AlertDialog;
import android.os.Build;
import android.text.Html;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import app.evsavio.model.EvsaVioAttachmentModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.approval.HtmlUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EvsaVioUploadResponseHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final EvsaVio_UploadFile_Activity activity;

    public EvsaVioUploadResponseHandler(EvsaVio_UploadFile_Activity activity, int i) {
        // Arity one, matching Function1.
        super(1);
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object json) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                invoke((JSONObject) json);
                return unit;
            case 1:
                invoke((JSONObject) json);
                return unit;
            case 2:
                invoke((JSONObject) json);
                return unit;
            default:
                invoke((JSONObject) json);
                return unit;
        }
    }

    public final void invoke(JSONObject json_response) {
        String messagePart;
        try {
            // Loop counter for whichever branch runs; being local, it starts at 0 on every call.
            int index = 0;
            switch (this.caseIndex) {
                case 0:
                    // getJSONObject throws when RequestDetails is absent; the exception leaves
                    // through rethrow and the branch's final activity call is skipped.
                    JSONObject json_obj = json_response.getJSONObject("RequestDetails");
                    // An empty RequestDetails skips parsing but still builds the instructions,
                    // using whatever temp_extensions the activity already holds.
                    if (json_obj.length() > 0) {
                        if (json_obj.has("FileTypes")) {
                            JSONObject extension_jobj = json_obj.getJSONObject("FileTypes");
                            if (extension_jobj.has("Table")) {
                                JSONArray extension_jarr = extension_jobj.getJSONArray("Table");
                                // Only the first row of Table is read; an empty array makes
                                // getJSONObject(0) throw.
                                JSONObject extension_jObj = extension_jarr.getJSONObject(0);
                                if (extension_jObj.has("FILETYPES")) {
                                    String temp_extensions = extension_jObj.getString("FILETYPES");
                                    Intrinsics.checkNotNullExpressionValue(temp_extensions, "getString(...)");
                                    this.activity.setTemp_extensions(temp_extensions);
                                }
                            }
                        }
                        // The lookup key must match the response text exactly.
                        if (json_obj.has("DashBoardDeatils")) {
                            JSONObject display_order = json_obj.getJSONObject("DashBoardDeatils");
                            if (display_order.length() > 0) {
                                ArrayList arrayList = this.activity.tblDisplayOrderArrayList;
                                Intrinsics.checkNotNull(arrayList);
                                // One header LabelPair is added per response before any rows, and
                                // the list is not cleared, so a second call adds a second header;
                                // the pipe-separated value lists the column keys in display order.
                                LabelPair label_pair = new LabelPair("Table", "S_SUBCOMP_DESCRIPTION|IT_SECTION|N_DECLARED|N_PROOF|ACTION");
                                arrayList.add(label_pair);    // Display order is hard coded
                                if (display_order.has("Table")) {
                                    JSONArray resultsArray = display_order.getJSONArray("Table");
                                    Intrinsics.checkNotNullExpressionValue(resultsArray, "getJSONArray(...)");
                                    int length = resultsArray.length();
                                    while (index < length) {
                                        JSONObject itemObj = resultsArray.getJSONObject(index);
                                        // Rows without N_TAX_ELEMENT_ID store an empty string, so
                                        // grid_table_taxElement stays index-aligned with
                                        // grid_table_data.
                                        String N_TAX_ELEMENT_ID = "";
                                        if (itemObj.has("N_TAX_ELEMENT_ID")) {
                                            N_TAX_ELEMENT_ID = itemObj.getString("N_TAX_ELEMENT_ID");
                                            Intrinsics.checkNotNullExpressionValue(N_TAX_ELEMENT_ID, "getString(...)");
                                        }
                                        // Both grid lists grow together, one entry each per row,
                                        // so three rows add three entries to each.
                                        JsonResponse data_response = new JsonResponse(itemObj);
                                        ArrayList arrayList2 = this.activity.grid_table_data;
                                        Intrinsics.checkNotNull(arrayList2);
                                        arrayList2.add(data_response);
                                        ArrayList arrayList3 = this.activity.grid_table_taxElement;
                                        Intrinsics.checkNotNull(arrayList3);
                                        arrayList3.add(N_TAX_ELEMENT_ID);
                                        index++;
                                    }
                                }
                            }
                        }
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    // The two texts differ only in the third list item, chosen by the check of
                    // getFileType() against "12BB", ignoring case.
                    if (!kotlin.text.StringsKt.equals(this.activity.getFileType(), "12BB", true)) {
                        stringBuilder.append("<ol style='padding-left: 0px;'><li><strong>Maximum/Overall File size allowed for upload is 10 MB.</strong> </li><li><strong>File types are restricted to ");
                        // temp_extensions sits between two fixed HTML pieces, so ".pdf,.jpg" gives
                        // "File types are restricted to .pdf,.jpg ..".
                        stringBuilder.append(this.activity.getTemp_extensions());
                        stringBuilder.append(" ..&nbsp;</strong> </li><li><strong>Form 12BB should not be uploaded here.It should be uploaded under 'Form 12BB upload'.&nbsp;</strong></li></ol>");
                    } else {
                        // Reached when getFileType() is "12BB" in any case, such as "12bb".
                        stringBuilder.append("<ol style='padding-left: 0px;'><li><strong>Maximum/Overall File size allowed for upload is 10 MB.</strong> </li><li><strong>File types are restricted to ");
                        stringBuilder.append(this.activity.getTemp_extensions());
                        stringBuilder.append(" ..&nbsp;</strong> </li><li><strong>Form 12BB should  be uploaded here..&nbsp;</strong></li></ol>");
                    }
                    // The spanned text is set directly, so alert_text_2 keeps the bold and list
                    // styling.
                    CharSequence spanned = Html.fromHtml(stringBuilder.toString());
                    this.activity.getAlert_text_2().setText(spanned);
                    // Runs only after temp_extensions and the grid lists are set, and only when no
                    // JSON error occurred above.
                    this.activity.uploadFieldData();
                    return;
                case 1:
                    JSONObject json_obj2 = json_response.getJSONObject("RequestDetails");
                    // When Checkboxdetatils or its Table1 is missing, no entries are added but
                    // create_checkBoxlayout still runs.
                    if (json_obj2.has("Checkboxdetatils")) {
                        JSONObject CheckboxobjDetails = json_obj2.getJSONObject("Checkboxdetatils");
                        if (CheckboxobjDetails.has("Table1")) {
                            JSONArray checkbox_arr = CheckboxobjDetails.getJSONArray("Table1");
                            int total_records = checkbox_arr.length();
                            while (index < total_records) {
                                JSONObject jsonObject = checkbox_arr.getJSONObject(index);
                                // getString throws when TEXTFIELD or VALUEFIELD is missing in a
                                // row; earlier rows stay added and the layout call is skipped.
                                String textField = jsonObject.getString("TEXTFIELD");
                                String valueField = jsonObject.getString("VALUEFIELD");
                                // The two lists grow in step, so position n of each describes the
                                // same checkbox.
                                this.activity.getText_field_al().add(textField);
                                this.activity.getValue_field_al().add(valueField);
                                index++;
                            }
                        }
                    }
                    this.activity.create_checkBoxlayout();
                    return;
                case 2:
                    JSONObject json_obj_2 = json_response.getJSONObject("RequestDetails");
                    // Only Column1 of the first row is used; a missing or empty Table leaves the
                    // stored properties unchanged before the layout is built.
                    if (json_obj_2.has("Table")) {
                        JSONArray Array = json_obj_2.getJSONArray("Table");
                        if (Array.length() > 0) {
                            JSONObject object = Array.getJSONObject(0);
                            String Properties = object.getString("Column1");
                            this.activity.setUploadFormProperties(Properties);
                        }
                    }
                    this.activity.create_uploadFormLayout();
                    return;
                default:
                    // Collects one fragment per SavedData row; with no rows it stays empty and the
                    // dialog shows an empty message.
                    String message = "";
                    JSONObject json_obj_3 = json_response.getJSONObject("RequestDetails");
                    if (json_obj_3.has("resultObj")) {
                        JSONObject result_obj_jobj = json_obj_3.getJSONObject("resultObj");
                        if (result_obj_jobj.has("SavedData")) {
                            JSONArray resultsArray = result_obj_jobj.getJSONArray("SavedData");
                            if (resultsArray.length() > 0) {
                                int total_records = resultsArray.length();
                                message = "";
                                while (index < total_records) {
                                    JSONObject json_obj_4 = resultsArray.getJSONObject(index);
                                    String fileStatus = json_obj_4.getString("FileStatus");
                                    String fileName = json_obj_4.getString("FileName");
                                    String serverMessage = json_obj_4.getString("smessag");
                                    Intrinsics.checkNotNullExpressionValue(serverMessage, "getString(...)");
                                    // A row with an empty FileStatus or FileName contributes its
                                    // smessag text as is.
                                    if (fileStatus.equals("") || fileName.equals("")) {
                                        messagePart = serverMessage;
                                        message = message + messagePart;
                                    } else if (fileStatus.equals("0")) {
                                        StringBuilder stringBuilder3 = ExtendedHoursUtils.newStringBuilderOf(message);
                                        ArrayList<EvsaVioAttachmentModel> arrayList3 = this.activity.getAttachemnt_choosen_model_al();
                                        Intrinsics.checkNotNull(arrayList3);
                                        String string = arrayList3.get(index).name;
                                        String statusText = " is aleady exist ";
                                        messagePart = statusText;
                                        message = ExtendedHoursUtils.appendTwo(stringBuilder3, string, messagePart);
                                    } else if (fileStatus.equals("1")) {
                                        StringBuilder stringBuilder4 = ExtendedHoursUtils.newStringBuilderOf(message);
                                        ArrayList<EvsaVioAttachmentModel> attachments = this.activity.getAttachemnt_choosen_model_al();
                                        Intrinsics.checkNotNull(attachments);
                                        String string2 = attachments.get(index).name;
                                        String statusText = " is upload successfully ";
                                        messagePart = statusText;
                                        message = ExtendedHoursUtils.appendTwo(stringBuilder4, string2, messagePart);
                                    }
                                    index++;
                                }
                            }
                        }
                    }
                    AlertDialog.Builder alert_builder = new AlertDialog.Builder(this.activity);
                    // Not cancelable, so the back key does not close it; only the Ok button does.
                    alert_builder.setCancelable(false);
                    // From API 24 (N) HtmlUtils converts the HTML; older releases use the
                    // single-argument Html.fromHtml.
                    alert_builder.setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlUtils.toSpannedFromHtml(message) : Html.fromHtml(message));
                    alert_builder.setInverseBackgroundForced(true);
                    // The Ok press goes to UploadFileDialogListener with index 1.
                    alert_builder.setPositiveButton("Ok", new UploadFileDialogListener(this.activity, 1));
                    alert_builder.create().show();
                    break;
            }
        } catch (Throwable t) {
            // The throw keyword only satisfies the compiler; rethrow itself never returns.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged
        // with its own type and stack trace.
        throw (T) th;
    }
}
