/*
 * Turns the upload state held by one of several screens into a single multipart request: the file
 * parts, the form fields and the headers are each built on demand from the payload. The variant
 * set at construction picks which branch of getFiles, getParams and getHeaders runs. The payload
 * is only read, never changed, so the screen must fill the fields a branch needs before these
 * methods are called. A required field that is still null makes the branch throw Kotlin's
 * UninitializedPropertyAccessException, naming that field. The overtime, confirmation and session
 * variants send one file, while the form, leave and default variants send one file per list entry.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.FormViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationViewModel2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.RetryPermissionResultCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel3;

import androidx.lifecycle.ViewModel;

import app.boxes.NumericUtils;
import kotlin.jvm.internal.Intrinsics;
import app.ers.model.ErsMlAttachmentByteArrayModel;
import app.form.SessionViewModel;
import app.leave.NamedBytes;
import app.network2.BaseRequest;
import app.evsavio.model.EvsaVioAttachmentModel;
import app.util.StringUtils;

import com.android.volley.Response;

import upload.FileAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One request class shared by several screens. The variant fixes the payload type cast in getFiles
 * and getParams: 0 OverTimeRequestViewModel, 1 ConfirmationViewModel2, 2 FormViewModel, 3
 * SessionViewModel, 4 Leave_V1RequestActivity, any other EvsaVioViewModel3. A mismatch throws
 * ClassCastException.
 */
public final class AttachmentRequest extends BaseRequest {
    /**
     * Selects the branch in every override. The leave constructor always sets 4, and the general
     * constructor takes it from its last argument.
     */
    public final int variant;
    /**
     * Held by reference, so the values sent are the ones present when getFiles and getParams run,
     * not the ones present when the request was constructed.
     */
    public final Object payload;
    /**
     * Sent as the AccessToken header in every variant. When it is null, the header is left out
     * rather than sent empty.
     */
    public final String accessToken;

    /**
     * str goes to BaseRequest with the two listeners, and i becomes the variant, so callers must
     * pair i with the matching view model type; OverTimeRequestViewModel passes 0 with itself.
     */
    public AttachmentRequest(String str, ViewModel viewModel, String str2, Response.Listener successListener, Response.ErrorListener failureListener, int i) {
        super(str, successListener, failureListener);
        this.variant = i;
        this.payload = viewModel;
        this.accessToken = str2;
    }

    /**
     * Fixes variant 4 and uses the activity as the payload; the leave callbacks serve as the
     * success and error listeners.
     */
    public AttachmentRequest(Leave_V1RequestActivity activity, String str, LeaveResponseCallback responseCallback, RetryPermissionResultCallback errorCallback, String str2) {
        super(str, responseCallback, errorCallback);
        this.variant = 4;
        this.payload = activity;
        this.accessToken = str2;
    }

    @Override
    public final HashMap getFiles() {
        String str;
        int variant = this.variant;
        int i = 0;
        Object payload = this.payload;
        switch (variant) {
            // Overtime variant: one "Attachment" entry built from the bytes and type that
            // uploadAttachment stored. fileType is checked before data, so when both are missing
            // the exception names fileType.
            case 0:
                HashMap hashMap = new HashMap();
                OverTimeRequestViewModel otrvm = (OverTimeRequestViewModel) payload;
                String str2 = otrvm.fileType;
                if (str2 != null) {
                    byte[] bArr = otrvm.data;
                    if (bArr != null) {
                        hashMap.put("Attachment", new FileAttachment(bArr, str2));
                        return hashMap;
                    }
                    str = "data";
                } else {
                    str = "fileType";
                }
                // Names whichever field was found null; this call always throws, so the throw
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            // Same single-file shape and check order as variant 0, read from
            // ConfirmationViewModel2.
            case 1:
                HashMap hashMap2 = new HashMap();
                ConfirmationViewModel2 cvm2 = (ConfirmationViewModel2) payload;
                String str3 = cvm2.fileType;
                if (str3 != null) {
                    byte[] bArr2 = cvm2.data;
                    if (bArr2 != null) {
                        hashMap2.put("Attachment", new FileAttachment(bArr2, str3));
                        return hashMap2;
                    }
                    str = "data";
                } else {
                    str = "fileType";
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            // Form variant: one entry per item, keyed by StringUtils.indexedKey with the item's
            // index. The list is re-read and re-checked for each item, so a null list at any point
            // throws "al". An empty list gives an empty map.
            case 2:
                HashMap hashMap3 = new HashMap();
                FormViewModel form = (FormViewModel) payload;
                ArrayList arrayList = form.items;
                if (arrayList != null) {
                    int size = arrayList.size();
                    while (i < size) {
                        String key = StringUtils.indexedKey("Attachment", i);
                        ArrayList arrayList2 = form.items;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("al");
                            throw null;
                        }
                        String str4 = ((ErsMlAttachmentByteArrayModel) arrayList2.get(i)).name;
                        ArrayList arrayList3 = form.items;
                        if (arrayList3 != null) {
                            byte[] bArr3 = ((ErsMlAttachmentByteArrayModel) arrayList3.get(i)).byteArray;
                            hashMap3.put(key, new FileAttachment(bArr3, str4));
                            i++;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("al");
                            throw null;
                        }
                    }
                    return hashMap3;
                }
                Intrinsics.throwUninitializedPropertyAccessException("al");
                throw null;
            // Session variant: BranchCode is used as the attachment's name string and photoBytes
            // as its content. BranchCode is checked first, and its absence is reported as
            // "fileName".
            case 3:
                HashMap hashMap4 = new HashMap();
                SessionViewModel sessionViewModel = (SessionViewModel) payload;
                String str5 = sessionViewModel.BranchCode;
                if (str5 != null) {
                    byte[] bArr4 = sessionViewModel.photoBytes;
                    if (bArr4 != null) {
                        hashMap4.put("Attachment", new FileAttachment(bArr4, str5));
                        return hashMap4;
                    }
                    str = "data";
                } else {
                    str = "fileName";
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            // Leave variant: keys are "Attachment" followed by the index, so two items give
            // "Attachment0" and "Attachment1". The list size is re-read on each pass, and an empty
            // list gives an empty map.
            case 4:
                HashMap hashMap5 = new HashMap();
                while (i < ((Leave_V1RequestActivity) payload).attachmentList.size()) {
                    String key = "Attachment" + Integer.toString(i);
                    String str6 = ((NamedBytes) ((Leave_V1RequestActivity) payload).attachmentList.get(i)).name;
                    byte[] bArr5 = ((NamedBytes) ((Leave_V1RequestActivity) payload).attachmentList.get(i)).bytes;
                    hashMap5.put(key, new FileAttachment(bArr5, str6));
                    i++;
                }
                return hashMap5;
            // Default variant: walks the list from index 0 to its last index. Index 0 keeps the
            // plain key "Attachment", and later indexes get StringUtils.indexedKey with their own
            // index.
            default:
                HashMap hashMap6 = new HashMap();
                String key = "Attachment";
                EvsaVioViewModel3 tvm = (EvsaVioViewModel3) payload;
                ArrayList list = tvm.list;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                // Holds the last index. An empty list makes it -1, so the method returns an empty
                // map without entering the loop.
                int size2 = list.size() - 1;
                if (size2 < 0) {
                    return hashMap6;
                }
                while (true) {
                    ArrayList arrayList4 = tvm.list;
                    if (arrayList4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    // Entries without a name are skipped.
                    if (!Intrinsics.areEqual(((EvsaVioAttachmentModel) arrayList4.get(i)).name, "")) {
                        // Example: names "a", "", "c" give key "Attachment" for index 0, skip
                        // index 1, and use indexedKey("Attachment", 2) for index 2. A skipped
                        // index 0 does not shift the later keys.
                        if (i > 0) {
                            key = StringUtils.indexedKey("Attachment", i);
                        }
                        ArrayList arrayList5 = tvm.list;
                        if (arrayList5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        }
                        String str7 = ((EvsaVioAttachmentModel) arrayList5.get(i)).name;
                        ArrayList arrayList6 = tvm.list;
                        if (arrayList6 != null) {
                            byte[] bArr6 = ((EvsaVioAttachmentModel) arrayList6.get(i)).byteArray;
                            hashMap6.put(key, new FileAttachment(bArr6, str7));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        }
                    }
                    // The exit test comes after the entry is handled, so the last index is
                    // processed whether or not its name was empty.
                    if (i == size2) {
                        return hashMap6;
                    }
                    i++;
                }
        }
    }

    @Override
    public final Map getHeaders() {
        int variant = this.variant;
        String str = this.accessToken;
        switch (variant) {
            case 0:
                HashMap buildHeaders = StringUtils.buildHeaders("Client-Application", "", "Client-User", "Mobile");
                buildHeaders.put("Operating-System", "Android");
                if (str != null) {
                    buildHeaders.put("AccessToken", str);
                }
                return buildHeaders;
            case 1:
                HashMap buildHeaders2 = StringUtils.buildHeaders("Client-Application", "", "Client-User", "Mobile");
                buildHeaders2.put("Operating-System", "Android");
                if (str != null) {
                    buildHeaders2.put("AccessToken", str);
                }
                return buildHeaders2;
            case 2:
                HashMap buildHeaders3 = StringUtils.buildHeaders("Client-Application", "", "Client-User", "Mobile");
                buildHeaders3.put("Operating-System", "Android");
                if (str != null) {
                    buildHeaders3.put("AccessToken", str);
                }
                return buildHeaders3;
            case 3:
                HashMap buildHeaders4 = StringUtils.buildHeaders("Client-Application", "", "Client-User", "Mobile");
                buildHeaders4.put("Operating-System", "Android");
                if (str != null) {
                    buildHeaders4.put("AccessToken", str);
                }
                return buildHeaders4;
            case 4:
                HashMap buildHeaders5 = StringUtils.buildHeaders("Client-Application", "", "Client-User", "Mobile");
                buildHeaders5.put("Operating-System", "Android");
                // These values come from static fields of Leave_V1RequestActivity, not from the
                // payload, so they reflect whatever the leave screen last stored. The mobile user
                // id is sent twice, under User-Code and under userCode.
                buildHeaders5.put("User-Code", Leave_V1RequestActivity.mobileUserId);
                buildHeaders5.put("companyCode", Leave_V1RequestActivity.companyCode);
                buildHeaders5.put("companyId", Leave_V1RequestActivity.companyId);
                buildHeaders5.put("empId", Leave_V1RequestActivity.employeeId);
                buildHeaders5.put("SessionKey", Leave_V1RequestActivity.sessionKey);
                buildHeaders5.put("userCode", Leave_V1RequestActivity.mobileUserId);
                if (str != null) {
                    buildHeaders5.put("AccessToken", str);
                }
                return buildHeaders5;
            default:
                HashMap buildHeaders6 = StringUtils.buildHeaders("Client-Application", "", "Client-User", "Mobile");
                buildHeaders6.put("Operating-System", "Android");
                if (str != null) {
                    buildHeaders6.put("AccessToken", str);
                }
                return buildHeaders6;
        }
    }

    @Override
    public final Map getParams() {
        int variant = this.variant;
        Object payload = this.payload;
        switch (variant) {
            // companyId, SessionKey and employeeId come through the view model's getters, which
            // throw when those values are unset. FileType repeats the type string used for the
            // file part.
            case 0: {
                HashMap hashMap = new HashMap();
                OverTimeRequestViewModel otrvm = (OverTimeRequestViewModel) payload;
                hashMap.put("companyId", otrvm.getCompanyId());
                String str3 = otrvm.companyCode;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
                    throw null;
                }
                hashMap.put("companyCode", str3);
                hashMap.put("SessionKey", otrvm.getSession_Key());
                hashMap.put("employeeId", otrvm.getEmployeeId());
                String str5 = otrvm.fileType;
                if (str5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileType");
                    throw null;
                }
                hashMap.put("FileType", str5);
                return hashMap;
            }
            case 1: {
                HashMap hashMap2 = new HashMap();
                ConfirmationViewModel2 cvm2 = (ConfirmationViewModel2) payload;
                hashMap2.put("companyId", cvm2.getCompanyId());
                String str8 = cvm2.companyCode;
                if (str8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
                    throw null;
                }
                hashMap2.put("companyCode", str8);
                hashMap2.put("SessionKey", cvm2.getSession_Key());
                hashMap2.put("employeeId", cvm2.getEmployeeId());
                String str10 = cvm2.fileType;
                if (str10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileType");
                    throw null;
                }
                hashMap2.put("FileType", str10);
                return hashMap2;
            }
            case 2: {
                // The form variant sends its own prepared params map, passed through
                // NumericUtils.copyOf. A null map throws "value_ary".
                Map map = ((FormViewModel) payload).params;
                if (map != null) {
                    return NumericUtils.copyOf(map);
                }
                Intrinsics.throwUninitializedPropertyAccessException("value_ary");
                throw null;
            }
            // Session variant: Device_Id is sent as userCode, LoginName as both Empcode and
            // UPDATEDBY, and MobileNumber as FileType. Each null check names the label shown in
            // its exception, which is not always the field's own name.
            case 3: {
                HashMap hashMap3 = new HashMap();
                SessionViewModel svm2 = (SessionViewModel) payload;
                hashMap3.put("companyCode", svm2.getCompanyCode());
                hashMap3.put("companyId", svm2.getCompanyId());
                hashMap3.put("SessionKey", svm2.getSession_Key());
                hashMap3.put("empId", svm2.getEmployeeId());
                String str14 = svm2.Device_Id;
                if (str14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
                    throw null;
                }
                hashMap3.put("userCode", str14);
                String empCode = svm2.LoginName;
                if (empCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("EmployeeCode");
                    throw null;
                }
                hashMap3.put("Empcode", empCode);
                String updatedBy = svm2.LoginName;
                if (updatedBy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("EmployeeCode");
                    throw null;
                }
                hashMap3.put("UPDATEDBY", updatedBy);
                String str16 = svm2.MobileNumber;
                if (str16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileType");
                    throw null;
                }
                hashMap3.put("FileType", str16);
                return hashMap3;
            }
            // Mixes static state of the leave screen with the payload's requestId. The two dates
            // are the current text of the static date inputs at the moment this runs.
            case 4: {
                HashMap hashMap4 = new HashMap();
                hashMap4.put("companyCode", Leave_V1RequestActivity.companyCode);
                hashMap4.put("companyId", Leave_V1RequestActivity.companyId);
                hashMap4.put("employeeId", Leave_V1RequestActivity.employeeId);
                hashMap4.put("SessionKey", Leave_V1RequestActivity.sessionKey);
                hashMap4.put("userCode", Leave_V1RequestActivity.mobileUserId);
                hashMap4.put("fromDate", Leave_V1RequestActivity.fromDateInput.getText().toString());
                hashMap4.put("toDate", Leave_V1RequestActivity.toDateInput.getText().toString());
                hashMap4.put("requestId", ((Leave_V1RequestActivity) payload).requestId);
                return hashMap4;
            }
            default: {
                // Maps the numbered text values to keys: 4 companyCode, 2 companyId, 5 SessionKey,
                // 1 empId, 6 userCode, 3 Empcode, 12 FinYear, 10 Phase, 7 TAXELEMENTID, 8
                // PAGEFLAG, and 11 FileType. textValue3 is sent a second time as UPDATEDBY.
                HashMap hashMap5 = new HashMap();
                EvsaVioViewModel3 tvm = (EvsaVioViewModel3) payload;
                String str18 = tvm.textValue4;
                if (str18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
                    throw null;
                }
                hashMap5.put("companyCode", str18);
                String str20 = tvm.textValue2;
                if (str20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                    throw null;
                }
                hashMap5.put("companyId", str20);
                String str22 = tvm.textValue5;
                if (str22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                    throw null;
                }
                hashMap5.put("SessionKey", str22);
                String str19 = tvm.textValue1;
                if (str19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                    throw null;
                }
                hashMap5.put("empId", str19);
                String str23 = tvm.textValue6;
                if (str23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
                    throw null;
                }
                hashMap5.put("userCode", str23);
                String str25 = tvm.textValue3;
                if (str25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("EmployeeCode");
                    throw null;
                }
                hashMap5.put("Empcode", str25);
                String str27 = tvm.textValue12;
                if (str27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("finYear");
                    throw null;
                }
                hashMap5.put("FinYear", str27);
                String str29 = tvm.textValue10;
                if (str29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phase");
                    throw null;
                }
                hashMap5.put("Phase", str29);
                String str31 = tvm.textValue7;
                if (str31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("taxElementId");
                    throw null;
                }
                hashMap5.put("TAXELEMENTID", str31);
                String str33 = tvm.textValue8;
                if (str33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageFlag");
                    throw null;
                }
                hashMap5.put("PAGEFLAG", str33);
                String str34 = tvm.textValue3;
                if (str34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("EmployeeCode");
                    throw null;
                }
                hashMap5.put("UPDATEDBY", str34);
                String str35 = tvm.textValue11;
                if (str35 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileType");
                    throw null;
                }
                hashMap5.put("FileType", str35);
                return hashMap5;
            }
        }
    }
}
