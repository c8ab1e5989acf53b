/*
 * Builds a multipart upload whose headers, form fields and file part come from whichever screen
 * created it, with kind deciding how the stored activity is cast and which keys are written. The
 * constructor only stores references. buildHeaders, buildParams and buildAttachments each read the
 * activity's fields at the moment they run, so values changed on the screen after construction are
 * what get sent. All three methods switch on the same kind, so kind and the activity's class must
 * agree: 0 acknowledgement signature, 1 employee profile, 2 info-store declaration, 3 insurance, 4
 * leave, 5 exit entry, and any other value is treated as a survey.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.EmployeeProfileActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import app.network2.BaseRequest;
import com.android.volley.Response;
import app.util.StringUtils;
import common.BaseActivity;

import java.util.HashMap;
import java.util.Map;

// Upload request shared by several screens; kind selects which screen's fields are sent.
public final class FormRequest extends BaseRequest {
    /**
     * Selects the screen-specific branch in every builder. Values outside 0 to 5 fall through to
     * the survey branch, so a mismatched number ends in a ClassCastException from the cast in
     * whichever branch it reaches.
     */
    public final int kind;
    /**
     * Held as the common base type and cast per kind. For kind 4 it is cast only to read
     * requestId, because the other leave values come from static fields.
     */
    public final BaseActivity activity;
    public final String fileName;
    /**
     * Only the array reference is stored, so the bytes the array holds when buildAttachments runs
     * are the ones that get sent.
     */
    public final byte[] fileData;
    /**
     * May be null, in which case buildHeaders sends no AccessToken header at all.
     */
    public final String accessToken;

    /**
     * The url and both listeners go straight to BaseRequest; everything else is kept for the three
     * build methods.
     */
    public FormRequest(BaseActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener, String fileName, byte[] fileData, String accessToken, int kind) {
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
        // Branches 0 to 5 write the same header set: the fixed client headers, the user id twice
        // under User-Code and userCode, the company and session values, and the employee id under
        // empId.
        switch (kind) {
            case 0:
                {
                    // The two fixed client pairs come from StringUtils.mapOf, and the remaining
                    // headers are put into that same map.
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    // This cast throws ClassCastException if a request built with kind 0 was given
                    // a different screen.
                    AcknowledgementSignatureActivity activity = (AcknowledgementSignatureActivity) base;
                    map.put("User-Code", activity.mobileUserId);
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("empId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
                    // AccessToken is added last and only when a token was supplied; every other
                    // header is sent either way.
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
                    map.put("User-Code", activity.mobileUserId);
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("empId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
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
                    map.put("User-Code", activity.mobileUserId);
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("empId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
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
                    map.put("User-Code", activity.mobileUserId);
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("empId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
            case 4:
                {
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    // Kind 4 reads the leave screen's static fields. It therefore sends whatever
                    // those statics hold when headers are built, whichever activity instance was
                    // passed in.
                    map.put("User-Code", Leave_V1RequestActivity.mobileUserId);
                    map.put("companyCode", Leave_V1RequestActivity.companyCode);
                    map.put("companyId", Leave_V1RequestActivity.companyId);
                    map.put("empId", Leave_V1RequestActivity.employeeId);
                    map.put("SessionKey", Leave_V1RequestActivity.sessionKey);
                    map.put("userCode", Leave_V1RequestActivity.mobileUserId);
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
                    map.put("User-Code", entry.mobileUserId);
                    map.put("companyCode", entry.companyCode);
                    map.put("companyId", entry.companyId);
                    map.put("empId", entry.employeeId);
                    map.put("SessionKey", entry.sessionKey);
                    map.put("userCode", entry.mobileUserId);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
            // The survey headers differ from the other branches: there is no User-Code header, and
            // the employee id goes under employeeId instead of empId.
            default:
                {
                    HashMap map = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                    map.put("Operating-System", "Android");
                    SurveyActivity activity = (SurveyActivity) base;
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("employeeId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
                    if (token != null) {
                        map.put("AccessToken", token);
                    }
                    return map;
                }
        }
    }

    /**
     * Builds the plain form fields. Unlike the headers, the key set varies by kind, so a change to
     * one branch does not carry over to the others.
     */
    @Override
    public final Map buildParams() {
        int kind = this.kind;
        BaseActivity base = activity;
        switch (kind) {
            // Kinds 0, 1, 2 and the survey default send the company, session and user values plus
            // both employeeId and employeeCode.
            case 0:
                {
                    HashMap map = new HashMap<>();
                    AcknowledgementSignatureActivity activity = (AcknowledgementSignatureActivity) base;
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("employeeId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
                    map.put("employeeCode", activity.employeeCode);
                    return map;
                }
            case 1:
                {
                    HashMap map = new HashMap<>();
                    EmployeeProfileActivity activity = (EmployeeProfileActivity) base;
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("employeeId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
                    map.put("employeeCode", activity.employeeCode);
                    return map;
                }
            case 2:
                {
                    HashMap map = new HashMap<>();
                    InfoStoreGridItemDeclarationActivity activity = (InfoStoreGridItemDeclarationActivity) base;
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("employeeId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
                    map.put("employeeCode", activity.employeeCode);
                    return map;
                }
            // Insurance sends only company code, company id, employee id and session key, with no
            // userCode or employeeCode.
            case 3:
                {
                    HashMap map = new HashMap<>();
                    InsuranceActivity activity = (InsuranceActivity) base;
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("employeeId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    return map;
                }
            case 4:
                {
                    HashMap map = new HashMap<>();
                    map.put("companyCode", Leave_V1RequestActivity.companyCode);
                    map.put("companyId", Leave_V1RequestActivity.companyId);
                    map.put("employeeId", Leave_V1RequestActivity.employeeId);
                    map.put("SessionKey", Leave_V1RequestActivity.sessionKey);
                    map.put("userCode", Leave_V1RequestActivity.mobileUserId);
                    // The dates are read from the current text of the two input widgets at build
                    // time, so the request carries what is on screen then, not what was there when
                    // it was created.
                    map.put("fromDate", Leave_V1RequestActivity.fromDateInput.getText().toString());
                    map.put("toDate", Leave_V1RequestActivity.toDateInput.getText().toString());
                    // requestId is the one leave value read from the instance passed in rather
                    // than from a static field.
                    map.put("requestId", ((Leave_V1RequestActivity) base).requestId);
                    return map;
                }
            case 5:
                {
                    HashMap map = new HashMap<>();
                    FormExitEntry entry = (FormExitEntry) base;
                    map.put("companyCode", entry.companyCode);
                    map.put("companyId", entry.companyId);
                    // The exit-entry form sends the employee id under empId, matching its header
                    // key, rather than the employeeId used by the other forms.
                    map.put("empId", entry.employeeId);
                    map.put("SessionKey", entry.sessionKey);
                    map.put("userCode", entry.mobileUserId);
                    return map;
                }
            default:
                {
                    HashMap map = new HashMap<>();
                    SurveyActivity activity = (SurveyActivity) base;
                    map.put("companyCode", activity.companyCode);
                    map.put("companyId", activity.companyId);
                    map.put("employeeId", activity.employeeId);
                    map.put("SessionKey", activity.sessionKey);
                    map.put("userCode", activity.mobileUserId);
                    map.put("employeeCode", activity.employeeCode);
                    // This branch sends othersText with no content.
                    map.put("othersText", "");
                    return map;
                }
        }
    }

    /**
     * Wraps the stored bytes and file name in one upload.FileAttachment; only the part name
     * depends on kind.
     */
    @Override
    public final HashMap buildAttachments() {
        int kind = this.kind;
        BaseActivity base = activity;
        byte[] data = fileData;
        String name = fileName;
        // Every branch builds a one-entry map, so each request carries exactly one file.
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
                    // Insurance names its file part FileType, where kinds 0, 1, 2 and 4 use
                    // Attachment.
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
                    // The exit-entry part name is read from the screen's n0 field at build time
                    // rather than being a fixed string.
                    map.put(((FormExitEntry) base).n0, new upload.FileAttachment(data, name));
                    return map;
                }
            default:
                {
                    HashMap map = new HashMap<>();
                    // The part name joins a fixed prefix with signatureData, the key of the
                    // question being answered. For example, a key of 7 gives
                    // "Attachment|7".
                    map.put("Attachment|" + ((SurveyActivity) base).signatureData, new upload.FileAttachment(data, name));
                    return map;
                }
        }
    }
}
