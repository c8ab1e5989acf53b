package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.EmployeeProfileActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import app.network2.BaseRequest;
import app.util.StringUtils;
import common.BaseActivity;

import java.util.HashMap;
import java.util.Map;

// Upload request shared by several screens; kind selects which screen's fields are sent.
public final class FormRequest extends BaseRequest {
    /**
     * Selects the field set. Values 0 to 5 each match one screen class, and any other value falls
     * to the survey branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class the kind expects, or the casts below throw
     * ClassCastException. Kind 4 casts it only when building params.
     */
    public final BaseActivity activity;
    public final String fileName;
    /**
     * Goes, together with fileName, into the single attachment part for every kind.
     */
    public final byte[] fileData;
    /**
     * May be null, in which case no AccessToken header is sent.
     */
    public final String accessToken;

    public FormRequest(BaseActivity activity, String url, response.ApiResponseListener listener, response.ErrorListener errorListener, String fileName, byte[] fileData, String accessToken, int kind) {
        super(url, listener, errorListener);
        this.kind = kind;
        this.activity = activity;
        this.fileName = fileName;
        this.fileData = fileData;
        this.accessToken = accessToken;
    }

    @Override
    public final Map buildHeaders() {
        int kind = this.kind;
        BaseActivity base = activity;
        String token = accessToken;
        switch (kind) {
            case 0:
                {
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    AcknowledgementSignatureActivity activity = (AcknowledgementSignatureActivity) base;
                    // User-Code and userCode carry the same field, so a change to one header's
                    // source must be made to both.
                    map.put("User-Code", activity.y);
                    map.put("companyCode", activity.B);
                    map.put("companyId", activity.w);
                    map.put("empId", activity.x);
                    map.put("SessionKey", activity.v);
                    map.put("userCode", activity.y);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
            case 1:
                {
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    EmployeeProfileActivity activity = (EmployeeProfileActivity) base;
                    map.put("User-Code", activity.I);
                    map.put("companyCode", activity.K);
                    map.put("companyId", activity.G);
                    map.put("empId", activity.H);
                    map.put("SessionKey", activity.F);
                    map.put("userCode", activity.I);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
            case 2:
                {
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    InfoStoreGridItemDeclarationActivity activity = (InfoStoreGridItemDeclarationActivity) base;
                    map.put("User-Code", activity.q);
                    map.put("companyCode", activity.t);
                    map.put("companyId", activity.o);
                    map.put("empId", activity.p);
                    map.put("SessionKey", activity.n);
                    map.put("userCode", activity.q);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
            case 3:
                {
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    InsuranceActivity activity = (InsuranceActivity) base;
                    map.put("User-Code", activity.p);
                    map.put("companyCode", activity.s);
                    map.put("companyId", activity.n);
                    map.put("empId", activity.o);
                    map.put("SessionKey", activity.m);
                    map.put("userCode", activity.p);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
            case 4:
                {
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    // Leave values come from static fields, so they hold whatever the leave screen
                    // last stored, not values tied to the passed activity.
                    map.put("User-Code", Leave_V1RequestActivity.K1);
                    map.put("companyCode", Leave_V1RequestActivity.M1);
                    map.put("companyId", Leave_V1RequestActivity.I1);
                    map.put("empId", Leave_V1RequestActivity.J1);
                    map.put("SessionKey", Leave_V1RequestActivity.H1);
                    map.put("userCode", Leave_V1RequestActivity.K1);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
            case 5:
                {
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    FormExitEntry entry = (FormExitEntry) base;
                    map.put("User-Code", entry.p);
                    map.put("companyCode", entry.s);
                    map.put("companyId", entry.n);
                    map.put("empId", entry.o);
                    map.put("SessionKey", entry.m);
                    map.put("userCode", entry.p);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
            default:
                {
                    // Survey headers send employeeId instead of empId and leave out User-Code.
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    SurveyActivity activity = (SurveyActivity) base;
                    map.put("companyCode", activity.z);
                    map.put("companyId", activity.t);
                    map.put("employeeId", activity.u);
                    map.put("SessionKey", activity.s);
                    map.put("userCode", activity.v);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
        }
    }

    @Override
    public final Map buildParams() {
        int kind = this.kind;
        BaseActivity base = activity;
        switch (kind) {
            case 0:
                {
                    HashMap map = new HashMap<>();
                    AcknowledgementSignatureActivity activity = (AcknowledgementSignatureActivity) base;
                    map.put("companyCode", activity.B);
                    map.put("companyId", activity.w);
                    map.put("employeeId", activity.x);
                    map.put("SessionKey", activity.v);
                    map.put("userCode", activity.y);
                    map.put("employeeCode", activity.C);
                    return map;
                }
            case 1:
                {
                    HashMap map = new HashMap<>();
                    EmployeeProfileActivity activity = (EmployeeProfileActivity) base;
                    map.put("companyCode", activity.K);
                    map.put("companyId", activity.G);
                    map.put("employeeId", activity.H);
                    map.put("SessionKey", activity.F);
                    map.put("userCode", activity.I);
                    map.put("employeeCode", activity.L);
                    return map;
                }
            case 2:
                {
                    HashMap map = new HashMap<>();
                    InfoStoreGridItemDeclarationActivity activity = (InfoStoreGridItemDeclarationActivity) base;
                    map.put("companyCode", activity.t);
                    map.put("companyId", activity.o);
                    map.put("employeeId", activity.p);
                    map.put("SessionKey", activity.n);
                    map.put("userCode", activity.q);
                    map.put("employeeCode", activity.u);
                    return map;
                }
            case 3:
                {
                    HashMap map = new HashMap<>();
                    InsuranceActivity activity = (InsuranceActivity) base;
                    // Insurance sends only these four fields, with no userCode or employeeCode.
                    map.put("companyCode", activity.s);
                    map.put("companyId", activity.n);
                    map.put("employeeId", activity.o);
                    map.put("SessionKey", activity.m);
                    return map;
                }
            case 4:
                {
                    HashMap map = new HashMap<>();
                    map.put("companyCode", Leave_V1RequestActivity.M1);
                    map.put("companyId", Leave_V1RequestActivity.I1);
                    map.put("employeeId", Leave_V1RequestActivity.J1);
                    map.put("SessionKey", Leave_V1RequestActivity.H1);
                    map.put("userCode", Leave_V1RequestActivity.K1);
                    // Both dates are read from the on-screen text when params are built, not when
                    // the request was constructed.
                    map.put("fromDate", Leave_V1RequestActivity.R1.getText().toString());
                    map.put("toDate", Leave_V1RequestActivity.S1.getText().toString());
                    // This is the only value in this branch that is read from the passed activity
                    // instead of from static fields.
                    map.put("requestId", ((Leave_V1RequestActivity) base).C0);
                    return map;
                }
            case 5:
                {
                    HashMap map = new HashMap<>();
                    FormExitEntry entry = (FormExitEntry) base;
                    map.put("companyCode", entry.s);
                    map.put("companyId", entry.n);
                    // Exit entry sends empId here rather than employeeId, and sends no
                    // employeeCode.
                    map.put("empId", entry.o);
                    map.put("SessionKey", entry.m);
                    map.put("userCode", entry.p);
                    return map;
                }
            default:
                {
                    HashMap map = new HashMap<>();
                    SurveyActivity activity = (SurveyActivity) base;
                    map.put("companyCode", activity.z);
                    map.put("companyId", activity.t);
                    map.put("employeeId", activity.u);
                    map.put("SessionKey", activity.s);
                    map.put("userCode", activity.v);
                    map.put("employeeCode", activity.y);
                    // Always sent, with an empty value.
                    map.put("othersText", "");
                    return map;
                }
        }
    }

    @Override
    public final HashMap buildAttachments() {
        int kind = this.kind;
        BaseActivity base = activity;
        byte[] data = fileData;
        String name = fileName;
        switch (kind) {
            case 0:
                {
                    HashMap map = new HashMap<>();
                    map.put("Attachment", new upload.FileAttachment(data, name));
                    return map;
                }
            case 1:
                {
                    HashMap map = new HashMap<>();
                    map.put("Attachment", new upload.FileAttachment(data, name));
                    return map;
                }
            case 2:
                {
                    HashMap map = new HashMap<>();
                    map.put("Attachment", new upload.FileAttachment(data, name));
                    return map;
                }
            case 3:
                {
                    HashMap map = new HashMap<>();
                    // Insurance names its file part FileType rather than Attachment.
                    map.put("FileType", new upload.FileAttachment(data, name));
                    return map;
                }
            case 4:
                {
                    HashMap map = new HashMap<>();
                    map.put("Attachment", new upload.FileAttachment(data, name));
                    return map;
                }
            case 5:
                {
                    HashMap map = new HashMap<>();
                    // The part name comes from the exit screen's n0 field, so that field must be
                    // set before the attachments are built.
                    map.put(((FormExitEntry) base).n0, new upload.FileAttachment(data, name));
                    return map;
                }
            default:
                {
                    HashMap map = new HashMap<>();
                    // The part name joins a fixed prefix with b0. For example, a b0 of 7 gives
                    // "Attachment|7".
                    map.put("Attachment|" + ((SurveyActivity) base).b0, new upload.FileAttachment(data, name));
                    return map;
                }
        }
    }
}
