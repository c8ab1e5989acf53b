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

public final class ConfirmationViewModel2 extends ViewModel {
    /**
     * employeeId, mobileUserId, companyId, sessionKey, role and context must be set before start.
     * Their getters end in a throw on null rather than returning it.
     */
    public String employeeId;
    public String companyId;
    public String title;
    public String role;
    public String sessionKey;
    public String mobileUserId;
    public String companyCode;
    public String stageId;
    public String moduleName;
    public String flowType;
    public String status;
    public String refNo;
    public String remarks;
    public String action;
    public String update;
    public String tempFormula;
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
    public Context context;
    // Each pair holds a mutable live data and a lazily resolved view of it
    public final kotlin.Lazy approveData = Z5.c_2.M(LiveDataFactory.FACTORY_11);
    /**
     * Each provider index must resolve to the holder on the line above it: 4 approve, 2 fields, 3
     * update, 5 submit, 7 history, 6 reject, 1 details, 8 upload, 0 list.
     */
    public final kotlin.Lazy approveResponse = Z5.c_2.M(new LiveDataProvider(this, 4));
    public final kotlin.Lazy fieldsData = Z5.c_2.M(LiveDataFactory.FACTORY_12);
    public final kotlin.Lazy fieldsResponse = Z5.c_2.M(new LiveDataProvider(this, 2));
    public final kotlin.Lazy updateData = Z5.c_2.M(LiveDataFactory.FACTORY_13);
    public final kotlin.Lazy updateResponse = Z5.c_2.M(new LiveDataProvider(this, 3));
    public final kotlin.Lazy submitData = Z5.c_2.M(LiveDataFactory.FACTORY_14);
    public final kotlin.Lazy submitResponse = Z5.c_2.M(new LiveDataProvider(this, 5));
    public final kotlin.Lazy historyData = Z5.c_2.M(LiveDataFactory.FACTORY_15);
    public final kotlin.Lazy historyResponse = Z5.c_2.M(new LiveDataProvider(this, 7));
    public final kotlin.Lazy rejectData = Z5.c_2.M(LiveDataFactory.FACTORY_16);
    public final kotlin.Lazy rejectResponse = Z5.c_2.M(new LiveDataProvider(this, 6));
    public final kotlin.Lazy detailsData = Z5.c_2.M(LiveDataFactory.FACTORY_17);
    public final kotlin.Lazy detailsResponse = Z5.c_2.M(new LiveDataProvider(this, 1));
    public final kotlin.Lazy uploadData = Z5.c_2.M(LiveDataFactory.FACTORY_18);
    public final kotlin.Lazy uploadResponse = Z5.c_2.M(new LiveDataProvider(this, 8));
    public final kotlin.Lazy listData = Z5.c_2.M(LiveDataFactory.FACTORY_19);
    public final kotlin.Lazy listResponse = Z5.c_2.M(new LiveDataProvider(this, 0));

    /**
     * Stores the six arguments, then posts the update request, whose reply goes through
     * ResponseCallback type 2 into updateData. A null context throws before any request is built,
     * and a null update or formula ends in a throw at its check.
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

    private void postFormula(int type) {
        Context c = getContext();
        String url = AppConstants.baseUrl + AppConstants.confirmationUpdatePath;
        // accumulate turns a key that is already present into an array, so the starting object
        // must not already hold any of these keys.
        JSONObject data = ExtendedHoursUtils.emptyJsonFromResource(c, R.string.empty_json, "getString(...)");
        try {
            data.accumulate("moduleId", "4");
            data.accumulate("subModuleId", "0");
            // employeeId is sent twice, as employeeId and as RefemployeeId, and moduleName is sent
            // as both moduleName and FromModuleName.
            data.accumulate("employeeId", getEmployeeId());
            data.accumulate("userCode", getMobileUserId());
            data.accumulate("companyId", getCompanyId());
            data.accumulate("SessionKey", getSession_Key());
            data.accumulate("role", getRole());
            data.accumulate("moduleName", getModuleName());
            data.accumulate("FromModuleName", getModuleName());
            String update;
            String str = this.update;
            if (str != null) {
                update = str;
            } else {
                Z5.c_2.n0("update");
                throw null;
            }
            data.accumulate("Update", update);
            data.accumulate("stageId", getStageId());
            data.accumulate("RefemployeeId", getEmployeeId());
            data.accumulate("FlowType", getFlowType());
            data.accumulate("REFID", getRefNo());
            String formulaValue = this.tempFormula;
            if (formulaValue == null) {
                Z5.c_2.n0("tempFormula");
                throw null;
            }
            data.accumulate("Formula", formulaValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(c).post(url, data, new ResponseCallback(this, c, type));
    }

    /** Loads the controls of one form; the reply goes through ResponseCallback type 1 into fieldsData. */
    public final void load(String flowType, String stageID, String refNo, String moduleName, String level, String formId) {
        this.flowType = flowType;
        this.stageId = stageID;
        this.refNo = refNo;
        this.moduleName = moduleName;
        this.level = level;
        this.formId = formId;
        JSONObject data = request("3");
        try {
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
        setData(moduleName, updt, flowType, stageID, refNo, "");
        this.items = items;
        this.status = status;
        this.action = action;
        JSONObject data = request("7");
        try {
            data.accumulate("stageId", getStageId());
            data.accumulate("FlowType", getFlowType());
            data.accumulate("REFID", getRefNo());
            data.accumulate("UPDATEDBY", updt);
            data.accumulate("Status", status);
            data.accumulate("VcStatus", action);
            data.accumulate("HeaderData", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getContext()).post(AppConstants.baseUrl + AppConstants.apiPath, data, new ResponseCallback(this, getContext(), 6));
    }

    /** The session part of every request of this screen, with the given module. */
    private JSONObject request(String moduleId) {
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
     * Every getter below returns its field or ends in a throw, and never returns null.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Z5.c_2.n0("c");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("EmployeeId");
        throw null;
    }

    public final String getFlowType() {
        String str = this.flowType;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("flowType");
        throw null;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("MobileUserId");
        throw null;
    }

    public final String getModuleName() {
        String str = this.moduleName;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("moduleName");
        throw null;
    }

    public final String getRefNo() {
        String str = this.refNo;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("refNo");
        throw null;
    }

    public final String getRole() {
        String str = this.role;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("Role");
        throw null;
    }

    public final String getStageId() {
        String str = this.stageId;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("stageId");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str != null) {
            return str;
        }
        Z5.c_2.n0("Session_Key");
        throw null;
    }
}
