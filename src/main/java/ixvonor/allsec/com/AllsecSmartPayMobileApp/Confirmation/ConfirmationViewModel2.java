/*
 * Builds the JSON requests of the confirmation edit screen and turns their replies into live data.
 * Each request method first stores its arguments in fields. It then builds a body from the session
 * fields plus keys of its own and posts it with ApiClient. A ResponseCallback created with a type
 * number posts a successful reply into one of the lazily created MutableLiveData holders, which
 * the matching xxxResponse lazy exposes through LiveDataProvider. The session fields and context
 * must be assigned before any request, because every body reads them through getters that throw
 * while they are null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import common.AppConstants;

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ConfirmationViewModel2 extends ViewModel {
    /**
     * employeeId, companyId, role, sessionKey and mobileUserId go into every request body through
     * getters that throw UninitializedPropertyAccessException while the field is null, so they
     * must be set before the first request.
     */
    public String employeeId;
    public String companyId;
    public String title;
    public String role;
    public String sessionKey;
    public String mobileUserId;
    public String companyCode;
    /**
     * stageId, moduleName, flowType, refNo, update and tempFormula are written by the request
     * methods before the body is built, so each holds the argument of the latest call that set it.
     */
    public String stageId;
    public String moduleName;
    public String flowType;
    public String status;
    public String refNo;
    public String remarks;
    public String action;
    public String update;
    public String tempFormula;
    /**
     * Holds the HeaderData array of the latest saveDataToServer call.
     */
    public JSONArray items;
    public String message;
    public String note;
    public String code;
    public String detail;
    public String comments;
    public byte[] data;
    public String fileName;
    public String fileType;
    public String label_text;
    public String formType;
    public String level;
    public String formId;
    /**
     * Read only through getContext(), which throws while it is null; it feeds both ApiClient and
     * the ResponseCallback that shows toasts and performs logout.
     */
    public Context context;
    // Each pair holds a mutable live data and a lazily resolved view of it
    public final kotlin.Lazy approveData = LazyKt.lazy(LiveDataFactory.FACTORY_11);
    /**
     * The number given to LiveDataProvider picks the holder from that class's own table;
     * ResponseCallback numbers the same holders differently, for example approveData is 4 here but
     * 3 there.
     */
    public final kotlin.Lazy approveResponse = LazyKt.lazy(new LiveDataProvider(this, 4));
    public final kotlin.Lazy fieldsData = LazyKt.lazy(LiveDataFactory.FACTORY_12);
    public final kotlin.Lazy fieldsResponse = LazyKt.lazy(new LiveDataProvider(this, 2));
    public final kotlin.Lazy updateData = LazyKt.lazy(LiveDataFactory.FACTORY_13);
    public final kotlin.Lazy updateResponse = LazyKt.lazy(new LiveDataProvider(this, 3));
    public final kotlin.Lazy submitData = LazyKt.lazy(LiveDataFactory.FACTORY_14);
    public final kotlin.Lazy submitResponse = LazyKt.lazy(new LiveDataProvider(this, 5));
    public final kotlin.Lazy historyData = LazyKt.lazy(LiveDataFactory.FACTORY_15);
    public final kotlin.Lazy historyResponse = LazyKt.lazy(new LiveDataProvider(this, 7));
    public final kotlin.Lazy rejectData = LazyKt.lazy(LiveDataFactory.FACTORY_16);
    public final kotlin.Lazy rejectResponse = LazyKt.lazy(new LiveDataProvider(this, 6));
    public final kotlin.Lazy detailsData = LazyKt.lazy(LiveDataFactory.FACTORY_17);
    public final kotlin.Lazy detailsResponse = LazyKt.lazy(new LiveDataProvider(this, 1));
    public final kotlin.Lazy uploadData = LazyKt.lazy(LiveDataFactory.FACTORY_18);
    public final kotlin.Lazy uploadResponse = LazyKt.lazy(new LiveDataProvider(this, 8));
    public final kotlin.Lazy listData = LazyKt.lazy(LiveDataFactory.FACTORY_19);
    public final kotlin.Lazy listResponse = LazyKt.lazy(new LiveDataProvider(this, 0));

    /**
     * setData has to run before postFormula, which throws if update or tempFormula is still null;
     * ResponseCallback type 2 posts the reply into updateData.
     */
    public final void start(String moduleName, String updt, String flowType, String stageID, String refNo, String formula) {
        setData(moduleName, updt, flowType, stageID, refNo, formula);
        postFormula(2);
    }

    /** Stores the six values that the formula request sends. */
    public final void setData(String moduleName, String updt, String flowType, String stageID, String refNo, String formula) {
        this.moduleName = moduleName;
        this.update = updt;
        this.flowType = flowType;
        this.stageId = stageID;
        this.refNo = refNo;
        this.tempFormula = formula;
    }

    /**
     * Sends the stored server-side validation rule, evaluated like a formula; the reply goes
     * through ResponseCallback type 5 into rejectData.
     */
    public final void call_Server_Side_Validation() {
        postFormula(5);
    }

    /**
     * Builds the formula body by hand instead of through request(): it uses module id "4", adds
     * FromModuleName, Update and Formula, and posts to confirmationUpdatePath rather than apiPath.
     * type only chooses the live data the reply reaches.
     */
    private void postFormula(int type) {
        Context c = getContext();
        String url = AppConstants.baseUrl + AppConstants.confirmationUpdatePath;
        JSONObject data = ExtendedHoursUtils.emptyJsonFromResource(c, R.string.empty_json, "getString(...)");
        try {
            data.accumulate("moduleId", "4");
            data.accumulate("subModuleId", "0");
            data.accumulate("employeeId", getEmployeeId());
            data.accumulate("userCode", getMobileUserId());
            data.accumulate("companyId", getCompanyId());
            data.accumulate("SessionKey", getSession_Key());
            data.accumulate("role", getRole());
            data.accumulate("moduleName", getModuleName());
            data.accumulate("FromModuleName", getModuleName());
            String update;
            // UninitializedPropertyAccessException is a RuntimeException, not a JSONException, so
            // a null update or tempFormula escapes the catch below and no request is sent.
            String str = this.update;
            if (str != null) {
                update = str;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("update");
                throw null;
            }
            data.accumulate("Update", update);
            data.accumulate("stageId", getStageId());
            data.accumulate("RefemployeeId", getEmployeeId());
            data.accumulate("FlowType", getFlowType());
            data.accumulate("REFID", getRefNo());
            String formulaValue = this.tempFormula;
            if (formulaValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tempFormula");
                throw null;
            }
            data.accumulate("Formula", formulaValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply arrives later through the callback, after this method has returned, so callers
        // observe the live data rather than a return value.
        new ApiClient(c).post(url, data, new ResponseCallback(this, c, type));
    }

    /** Loads the controls of one form; the reply goes through ResponseCallback type 1 into fieldsData. */
    public final void load(String flowType, String stageID, String refNo, String moduleName, String level, String formId) {
        // The fields are set before request() because it reads moduleName through getModuleName(),
        // which throws while it is null.
        this.flowType = flowType;
        this.stageId = stageID;
        this.refNo = refNo;
        this.moduleName = moduleName;
        this.level = level;
        this.formId = formId;
        JSONObject data = request("3");
        try {
            // accumulate on a key that request() already set would turn that value into an array,
            // so only keys request() lacks are added here.
            data.accumulate("stageId", getStageId());
            data.accumulate("FlowType", getFlowType());
            data.accumulate("REFID", getRefNo());
            data.accumulate("Level", level);
            data.accumulate("FormId", formId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getContext()).post(AppConstants.baseUrl + AppConstants.apiPath, data, new ResponseCallback(this, getContext(), 1));
    }

    /** Loads the server-side validation rules; the reply goes through ResponseCallback type 4 into submitData. */
    public final void loadServerSide(String moduleName, String stageID) {
        // flowType and refNo keep their earlier values; this body needs only moduleName and
        // stageId.
        this.moduleName = moduleName;
        this.stageId = stageID;
        JSONObject data = request("5");
        try {
            data.accumulate("stageId", getStageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getContext()).post(AppConstants.baseUrl + AppConstants.apiPath, data, new ResponseCallback(this, getContext(), 4));
    }

    /**
     * Saves the entered values (items) with the pressed button's status and command; the reply
     * goes through ResponseCallback's last type into historyData.
     */
    public final void saveDataToServer(String moduleName, String updt, String flowType, String stageID, String refNo,
            JSONArray items, String status, String action) {
        // Passes an empty formula, so tempFormula is replaced and a later
        // call_Server_Side_Validation sends an empty Formula unless start or setData runs again.
        setData(moduleName, updt, flowType, stageID, refNo, "");
        this.items = items;
        this.status = status;
        this.action = action;
        JSONObject data = request("7");
        try {
            data.accumulate("stageId", getStageId());
            data.accumulate("FlowType", getFlowType());
            data.accumulate("REFID", getRefNo());
            // The updater goes out as UPDATEDBY here, unlike the Update key of the formula body;
            // action goes out as VcStatus next to Status.
            data.accumulate("UPDATEDBY", updt);
            data.accumulate("Status", status);
            data.accumulate("VcStatus", action);
            // On a fresh key accumulate stores the JSONArray itself, so HeaderData is a nested
            // array, not a string.
            data.accumulate("HeaderData", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getContext()).post(AppConstants.baseUrl + AppConstants.apiPath, data, new ResponseCallback(this, getContext(), 6));
    }

    /** The session part of every request of this screen, with the given module. */
    private JSONObject request(String moduleId) {
        // These nine keys open the bodies of load, loadServerSide and saveDataToServer; employeeId
        // is sent twice, as employeeId and RefemployeeId.
        JSONObject data = ExtendedHoursUtils.emptyJsonFromResource(getContext(), R.string.empty_json, "getString(...)");
        try {
            data.accumulate("moduleId", moduleId);
            data.accumulate("subModuleId", "0");
            data.accumulate("employeeId", getEmployeeId());
            data.accumulate("userCode", getMobileUserId());
            data.accumulate("companyId", getCompanyId());
            data.accumulate("SessionKey", getSession_Key());
            data.accumulate("role", getRole());
            data.accumulate("moduleName", getModuleName());
            data.accumulate("RefemployeeId", getEmployeeId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Like the getters below, reports a null field with Kotlin's
     * UninitializedPropertyAccessException; the name in its message is "c".
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }

    /**
     * Each getter returns the field or throws when it is null, so a request fails while its body
     * is built instead of sending a null value; the message carries the name given, such as
     * "CompanyId".
     */
    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getFlowType() {
        String str = this.flowType;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("flowType");
        throw null;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        throw null;
    }

    public final String getModuleName() {
        String str = this.moduleName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("moduleName");
        throw null;
    }

    public final String getRefNo() {
        String str = this.refNo;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("refNo");
        throw null;
    }

    public final String getRole() {
        String str = this.role;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Role");
        throw null;
    }

    public final String getStageId() {
        String str = this.stageId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stageId");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }
}
