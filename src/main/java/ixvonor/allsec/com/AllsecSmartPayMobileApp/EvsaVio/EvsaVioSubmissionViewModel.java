/*
 * Holds the state and server calls for the EvsaVio submission screens. Callers assign the public
 * fields (context c and the company, employee, session and user identifiers), then call a request
 * method. That method copies those fields into a JSON body and posts it through ApiClient. The
 * reply comes back through a callback whose mode number picks which lazily created Result holder
 * it posts to, and screens observe those holders. File replies arrive as streams through
 * NetworkErrorCallback, and JSON replies through NetworkResponseCallback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import androidx.lifecycle.ViewModel;
import common.AppConstants;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class EvsaVioSubmissionViewModel extends ViewModel {
    /**
     * Each Result is built lazily by LiveDataFactory.liveDataFactory0, and the callbacks cast its
     * value to MutableLiveData before postValue, so it must yield one. Each Data partner is built
     * by EvsaVioLiveDataLambda with this view model and its own index, and that index is what
     * tells the lambdas apart.
     */
    public final Lazy companyConfigResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy companyConfigData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 10));
    public final Lazy sectionListResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy sectionListData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 9));
    public final Lazy dropDownResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy dropDownData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 15));
    public final Lazy proofDetailResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy proofDetailData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 7));
    public final Lazy proofListResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy proofListData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 2));
    public final Lazy declarationListResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy declarationListData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 0));
    public final Lazy fileConfigResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy fileConfigData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 16));
    public final Lazy visibilityOptionResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy visibilityOptionData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 17));
    public final Lazy proofFileResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy proofFileData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 5));
    public final Lazy downloadFileResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy downloadFileData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 3));
    public final Lazy attachmentFileResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy attachmentFileData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 6));
    public final Lazy declarationDetailResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy declarationDetailData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 1));
    public final Lazy submitResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    public final Lazy submitData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 14));
    public final Lazy statusResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    /**
     * These final fields have no initializer, so the constructor must assign each one; they follow
     * the same Result and Data pairing as the fields above.
     */
    public final Lazy formButtonsResult;
    public final Lazy formButtonsData;
    public final Lazy panDetailResult;
    public final Lazy panDetailData;
    public final Lazy yearOptionResult;
    public final Lazy yearOptionData;
    public final Lazy formDownloadResult;
    public final Lazy formDownloadData;
    /**
     * These fields are public and set directly, with no setter. The getters below throw
     * UninitializedPropertyAccessException while a field is null, so CompanyId, EmployeeId,
     * Session_Key, CompanyCode and c must be set before any request.
     */
    public String CompanyId;
    public String EmployeeId;
    public String Session_Key;
    public String CompanyCode;
    public String fileName;
    public String formcode;
    public String form_vcCommand;
    public Context c;
    public String employeeName;
    public String userName;
    public String deviceId;
    public String languageCode;
    public String financialYear;
    public String proofType;
    public String sectionCode;
    public String sectionName;
    public String declaredAmount;
    public String proofAmount;
    public String remarks;
    public String approvalStatus;
    public String requestId;
    public String formTitle;
    public String filePath;
    public String fileType;
    public String fileData;
    /**
     * Sent as UPDATEDBY by submitFormCommand and requestFormByCode, so it must be set before
     * either of those; requestFileDownload does not read it.
     */
    public String MobileUserId;
    /** Set by the submission screen and its drawer menu before the Form 12BB and upload requests. */
    public String employeeCode;
    public String mobileUserName;
    public String panNo;
    public String fatherName;
    public String taxId;
    public String location;
    public String department;
    public String taxElementId;
    public String hdnFy1;
    public String clearFlag;
    public String finYear;
    public String phaseType;
    public String formName;

    public EvsaVioSubmissionViewModel() {
        LazyKt.lazy(new EvsaVioLiveDataLambda(this, 13));
        formButtonsResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
        formButtonsData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 8));
        panDetailResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
        panDetailData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 11));
        yearOptionResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
        yearOptionData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 12));
        formDownloadResult = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
        formDownloadData = LazyKt.lazy(new EvsaVioLiveDataLambda(this, 4));
    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException naming it when the field
     * is null. The other getters work the same way.
     */
    public final String getCompanyId() {
        String string = this.CompanyId;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        }
        return string;
    }

    public final String getEmployeeId() {
        String string = this.EmployeeId;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        }
        return string;
    }

    public final String getSession_Key() {
        String string = this.Session_Key;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        }
        return string;
    }

    public final String getCompanyCode() {
        String string = this.CompanyCode;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
        }
        return string;
    }

    public final Context getContext() {
        Context context = this.c;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("c");
        }
        return context;
    }

    /**
     * Posts the company, session, employee and file name to downloadPath. The StreamResponse reply goes
     * through NetworkErrorCallback mode 0 into downloadFileResult.
     */
    public final void requestFileDownload(String fileName) {
        // Stored on the view model before the body is built, so getFileName below reads this
        // value. It stays set after the call, and submitFormCommand overwrites it.
        this.fileName = fileName;
        Context context = this.getContext();
        String url = AppConstants.baseUrl + AppConstants.downloadPath;
        // The body starts from the JSON object built from the empty_json string resource.
        // json.accumulate stores a value under a new key but turns a repeated key into an array,
        // so each key is added once.
        JSONObject json = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        // Only JSONException is caught and printed, after which the partly built body is still
        // sent. A null identifier field instead throws UninitializedPropertyAccessException from
        // its getter; that exception is not caught here, so the method exits before any request is
        // made.
        try {
            json.accumulate("companyId", this.getCompanyId());
            json.accumulate("SessionKey", this.getSession_Key());
            json.accumulate("employeeId", this.getEmployeeId());
            json.accumulate("companyCode", this.getCompanyCode());
            json.accumulate("fileName", this.getFileName());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient api = new ApiClient(context);
        // A reply whose statusCode is not 200 logs the user out instead of posting. A transport
        // error shows its message as a long Toast.
        api.postUserPin(url, json, new NetworkErrorCallback(this, context, 0));
    }

    /**
     * Requests a form file by name together with a command argument. Both arguments are stored
     * first: formName goes into fileName, the same field requestFileDownload uses, and
     * form_vcCommand is read back with the same null check the getters apply.
     */
    public final void submitFormCommand(String formName, String form_vcCommand) {
        this.fileName = formName;
        this.form_vcCommand = form_vcCommand;
        Context context = this.getContext();
        String url = AppConstants.baseUrl + AppConstants.formPath;
        JSONObject json = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            // moduleId and subModuleId are fixed strings sent as they are. requestFormByCode sends
            // moduleId 18 and no subModuleId to the same formPath.
            json.accumulate("moduleId", "20");
            json.accumulate("subModuleId", "0");
            json.accumulate("companyId", this.getCompanyId());
            json.accumulate("SessionKey", this.getSession_Key());
            json.accumulate("employeeId", this.getEmployeeId());
            json.accumulate("companyCode", this.getCompanyCode());
            json.accumulate("UPDATEDBY", this.getMobileUserId());
            json.accumulate("downloadFileName", this.getFileName());
            String command = this.form_vcCommand;
            if (command == null) {
                Intrinsics.throwUninitializedPropertyAccessException("form_vcCommand");
            }
            json.accumulate("VC_COMMAND_ARGUMENT", command);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient api = new ApiClient(context);
        // Mode 1 sends a stream reply whose statusCode is 200 to formDownloadResult.
        api.postUserPin(url, json, new NetworkErrorCallback(this, context, 1));
    }

    public final String getFileName() {
        String string = this.fileName;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileName");
        }
        return string;
    }

    public final String getMobileUserId() {
        String string = this.MobileUserId;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        }
        return string;
    }

    /**
     * Asks formPath for the form identified by formcode, with VCDefault set to FROM_BUTTONS.
     * Unlike the two requests above, the reply is JSON and goes to NetworkResponseCallback instead
     * of the stream callback.
     */
    public final void requestFormByCode(String formcode) {
        this.formcode = formcode;
        Context context = this.getContext();
        String url = AppConstants.baseUrl + AppConstants.formPath;
        JSONObject json = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
        try {
            json.accumulate("moduleId", "18");
            json.accumulate("companyId", this.getCompanyId());
            json.accumulate("SessionKey", this.getSession_Key());
            json.accumulate("employeeId", this.getEmployeeId());
            json.accumulate("companyCode", this.getCompanyCode());
            json.accumulate("VCDefault", "FROM_BUTTONS");
            String code = this.formcode;
            if (code == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formcode");
            }
            json.accumulate("FORM_CODE", code);
            json.accumulate("UPDATEDBY", this.getMobileUserId());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient api = new ApiClient(context);
        // Mode 4 posts the whole reply to formButtonsResult only when
        // AuthenticationResponse.ResponseCode is the string 200; any other code runs the message
        // and redirect check instead.
        api.postPinChange(url, json, new NetworkResponseCallback(this, context, 4));
    }
}
