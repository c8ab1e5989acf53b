/*
 * Processes responses for the rent receipt form as a one-argument Kotlin function, choosing the
 * work by the id set at construction. Id 0 fills the activity's rent receipt list from the Table
 * rows and then builds the receipt details. Id 1 either shows a server message or starts a form
 * download request, and id 2 saves a streamed download or reports that it failed. Any other id
 * shows a preview of the returned HTML. JSON cases go through invoke(JSONObject), the stream case
 * is handled inline in invoke(Object), and JSON errors leave unchecked through rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.app.AlertDialog;
import android.os.Build;
import android.text.Html;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import http.HttpHeader;
import app.evsavio.model.EvsaVioRentReceiptDetails;
import app.approval.HtmlUtils;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * As a Function1 taking Object, an instance can be passed wherever a callback of one value is
 * expected; super(1) records that arity.
 */
public final class RentReceiptResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   // Selects which response this handler processes.
   public final int id;
   public final EvsaVio_RentReceipt_FormActivity activity;

   public RentReceiptResponseHandler(EvsaVio_RentReceipt_FormActivity activity, int id) {
      super(1);
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (id) {
         case 0:
            invoke((JSONObject) o);
            return unit;
         case 1:
            invoke((JSONObject) o);
            return unit;
         case 2:
            {
               com.android.volley.toolbox.StreamResponse response = (com.android.volley.toolbox.StreamResponse) o;
               // The headers are wrapped read-only before they are scanned.
               List headers = Collections.unmodifiableList(response.headers);
               Intrinsics.checkNotNullExpressionValue(headers, "getHeaders(...)");
               int size = headers.size();
               // Stays empty when no Content-Type header exists, which the check below treats as
               // not JSON, so the body is saved.
               String contentType = "";
               // The loop never breaks, so a repeated Content-Type leaves the last value. The
               // name is matched ignoring case, so a header named "content-type" is also found.
               for (int index = 0; index < size; index++) {
                  if (((HttpHeader) headers.get(index)).name.equalsIgnoreCase("Content-Type")) {
                     contentType = ((HttpHeader) headers.get(index)).value;
                     Intrinsics.checkNotNullExpressionValue(contentType, "getValue(...)");
                  }
               }
               // With ignoreCase false the text is matched anywhere but case-sensitively, so
               // "application/json; charset=utf-8" counts as JSON while "Application/JSON" does
               // not.
               boolean isJson = kotlin.text.StringsKt.contains(contentType, "application/json", false);
               EvsaVio_RentReceipt_FormActivity activity = this.activity;
               // Only a non-JSON body is saved; a JSON body gets a fixed failure message instead.
               if (!isJson) {
                  InputStream content = response.content;
                  if (content == null) {
                     content = null;
                  }
                  // Throws if the response has no content stream, before anything is saved.
                  Intrinsics.checkNotNull(content);
                  // The header list, stream and reported length go to save_Attachment under the
                  // fixed name Form.pdf, whatever content type was sent.
                  activity.save_Attachment(headers, content, response.contentLength, "Form.pdf");
               } else {
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  // The dialog cannot be cancelled, so only the Ok button, a plain dismiss through
                  // DialogClickListener id 2, closes it.
                  builder.setCancelable(false);
                  builder.setMessage("Unable to download document");
                  builder.setInverseBackgroundForced(true);
                  builder.setPositiveButton("Ok", new DialogClickListener(2));
                  builder.create().show();
               }
               return unit;
            }
         default:
            invoke((JSONObject) o);
            return unit;
      }
   }

   public final void invoke(JSONObject object) {
      try {
         int id = this.id;
         // Declared outside the switch; it is the row counter for the Table loop and starts at 0.
         int index = 0;
         EvsaVio_RentReceipt_FormActivity activity = this.activity;
         switch (id) {
            case 0:
               {
                  // getJSONObject throws JSONException if RequestDetails is missing, and rethrow
                  // passes it on unchecked.
                  JSONObject jsonObject = object.getJSONObject("RequestDetails");
                  Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                  // Without a Table key no rows are added, but create_receiptDtl still runs.
                  if (jsonObject.has("Table")) {
                     JSONArray jsonArray = jsonObject.getJSONArray("Table");
                     int length = jsonArray.length();
                     for (; index < length; index++) {
                        // Each row must have all six keys or getString throws; rows added before
                        // the failing one stay in the list.
                        JSONObject row = jsonArray.getJSONObject(index);
                        String rentMonth = row.getString("RENTMONTH");
                        String amount = row.getString("AMOUNT");
                        String landlordName1 = row.getString("LANDLORD_NAME1");
                        String landlordAmount1 = row.getString("LANDLORD_AMOUNT1");
                        String landlordName2 = row.getString("LANDLORD_NAME2");
                        String landlordAmount2 = row.getString("LANDLORD_AMOUNT2");
                        // The list is fetched for each row and only appended to here, never
                        // cleared, so entries already in it stay ahead of the new ones.
                        ArrayList<EvsaVioRentReceiptDetails> rentReceipt_al = activity.getRentReceipt_al();
                        Intrinsics.checkNotNull(rentReceipt_al);
                        Intrinsics.checkNotNull(rentMonth);
                        Intrinsics.checkNotNull(amount);
                        Intrinsics.checkNotNull(landlordName1);
                        Intrinsics.checkNotNull(landlordAmount1);
                        Intrinsics.checkNotNull(landlordName2);
                        Intrinsics.checkNotNull(landlordAmount2);
                        rentReceipt_al.add(new EvsaVioRentReceiptDetails(rentMonth, amount, landlordName1, landlordAmount1, landlordName2, landlordAmount2));
                     }
                  }
                  // Runs after the loop, so the details are built from the whole list; a Table of
                  // three rows adds three entries first.
                  activity.create_receiptDtl();
                  return;
               }
            case 1:
               {
                  JSONObject jsonObject = object.getJSONObject("RequestDetails");
                  Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                  // Unlike Table above, Result is required, and a missing key throws.
                  JSONArray jsonArray = jsonObject.getJSONArray("Result");
                  // An empty Result array does nothing: no message is shown and no download is
                  // requested.
                  if (jsonArray.length() > 0) {
                     String value = jsonArray.getJSONObject(0).getString("Value");
                     // Only the first element's Value is read; any non-empty text is shown as HTML
                     // and the download is not requested.
                     if (!Intrinsics.areEqual(value, "")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setCancelable(false);
                        // On API 24 and up HtmlUtils.fromHtml is used, below that the one-argument
                        // Html.fromHtml.
                        builder.setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlUtils.fromHtml(value) : Html.fromHtml(value));
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new DialogClickListener(1));
                        builder.create().show();
                     } else {
                        // The file name and command come from the activity and are written into
                        // the view model before the request, as requestDownload also does.
                        EvsaVioViewModel2 viewModel = activity.getViewModel();
                        String form_filename = activity.getForm_filename();
                        Intrinsics.checkNotNull(form_filename);
                        String vcCommand = activity.getVcCommand();
                        Intrinsics.checkNotNull(vcCommand);
                        viewModel.fileName = form_filename;
                        viewModel.vcCommand = vcCommand;
                        EvsaVio_RentReceipt_FormActivity viewModelActivity = viewModel.activity;
                        Intrinsics.checkNotNull(viewModelActivity);
                        String url = AppConstants.baseUrl + AppConstants.formDownloadPath;
                        Intrinsics.checkNotNullExpressionValue(viewModelActivity.getResources().getString(R.string.empty_json), "getString(...)");
                        JSONObject request = new JSONObject();
                        try {
                           request.accumulate("moduleId", "20");
                           // This body matches the one requestDownload builds, except that
                           // subModuleId is "1" here instead of "0".
                           request.accumulate("subModuleId", "1");
                           String companyId = viewModel.companyId;
                           // These checks throw UninitializedPropertyAccessException, which the
                           // JSONException catch does not stop, so one missing field aborts the
                           // request.
                           if (companyId == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                              throw null;
                           }
                           request.accumulate("companyId", companyId);
                           String sessionKey = viewModel.sessionKey;
                           if (sessionKey == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                              throw null;
                           }
                           request.accumulate("SessionKey", sessionKey);
                           String employeeId = viewModel.employeeId;
                           if (employeeId == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                              throw null;
                           }
                           request.accumulate("employeeId", employeeId);
                           String companyCode = viewModel.companyCode;
                           if (companyCode == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
                              throw null;
                           }
                           request.accumulate("companyCode", companyCode);
                           String mobileUserId = viewModel.mobileUserId;
                           if (mobileUserId == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
                              throw null;
                           }
                           request.accumulate("UPDATEDBY", mobileUserId);
                           String fileName = viewModel.fileName;
                           if (fileName == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("fileName");
                              throw null;
                           }
                           request.accumulate("downloadFileName", fileName);
                           String formVcCommand = viewModel.vcCommand;
                           if (formVcCommand == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("form_vcCommand");
                              throw null;
                           }
                           request.accumulate("VC_COMMAND_ARGUMENT", formVcCommand);
                        } catch (JSONException e) {
                           e.printStackTrace();
                        }
                        // Unlike requestDownload, this uses postRequest with AuthResponseListener
                        // id 1, so a ResponseCode of "200" puts the response on authLiveData.
                        new ApiClient(viewModelActivity).postRequest(url, request, new AuthResponseListener(viewModel, viewModelActivity, 1));
                     }
                  }
                  return;
               }
            default:
               {
                  JSONObject jsonObject = object.getJSONObject("RequestDetails");
                  // A missing FileHTML key skips the preview, while a missing RequestDetails
                  // throws.
                  if (jsonObject.has("FileHTML")) {
                     String fileHtml = jsonObject.getString("FileHTML");
                     Intrinsics.checkNotNull(fileHtml);
                     activity.show_previewAlert(fileHtml);
                  }
                  return;
               }
         }
      } catch (Throwable thrown) {
         // Any Throwable, the checked JSONException included, is rethrown as it is, so invoke need
         // not declare JSONException.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original exception object is thrown
      // unchanged; the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
