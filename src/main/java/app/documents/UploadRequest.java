/*
 * Builds a multipart upload that sends one file plus identity headers and form fields, on top of
 * BaseRequest. The kind value decides which screen object the request reads from: 0 a
 * DocumentSignatureFragment, 1 a PostingLetterDownloadActivity, and any other value a
 * SurveyActivity. getFiles, getHeaders and getParams each cast source by that same rule and read
 * its fields each time they are called. A source that does not match the kind therefore fails with
 * ClassCastException only when the request is built into its parts.
 */
package app.documents;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import app.network2.BaseRequest;

import com.android.volley.Response;
import upload.FileAttachment;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class UploadRequest extends BaseRequest {
    public final String accessToken;

    /**
     * The content of the single attachment. The file name comes from the source.
     */
    public final byte[] fileBytes;

    public final int kind;

    /**
     * Must be the type the kind expects. Its fields are read on every call, not captured at
     * construction.
     */
    public final Object source;

    public UploadRequest(Object source, String url, Response.Listener paramApiResponseListener, Response.ErrorListener paramAppErrorListener, byte[] fileBytes, String accessToken, int kind) {
        super(url, paramApiResponseListener, paramAppErrorListener);
        this.kind = kind;
        this.source = source;
        this.fileBytes = fileBytes;
        this.accessToken = accessToken;
    }

    @Override
    public final HashMap getFiles() {
        int kind = this.kind;
        byte[] fileBytes = this.fileBytes;
        Object source = this.source;
        HashMap map;
        switch (kind) {
            case 0:
                map = new HashMap();
                // Sent under the key "Attachment", named with the fragment's signatureFileName.
                map.put("Attachment", new FileAttachment(fileBytes, ((DocumentSignatureFragment) source).signatureFileName));
                return map;
            case 1:
                map = new HashMap();
                map.put("Attachment", new FileAttachment(fileBytes, ((PostingLetterDownloadActivity) source).signatureFileName));
                return map;
            default:
                map = new HashMap();
                // The survey key appends the signature data after a bar. For example, a
                // signatureData of "Q5" gives the key "Attachment|Q5".
                map.put("Attachment|" + ((SurveyActivity) source).signatureData, new FileAttachment(fileBytes, ((SurveyActivity) source).SIGN_FILE_NAME));
                return map;
        }
    }

    @Override
    public final Map getHeaders() {
        int kind = this.kind;
        String accessToken = this.accessToken;
        Object source = this.source;
        switch (kind) {
            case 0:
                HashMap mapOf = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                mapOf.put("Operating-System", "Android");
                // Kind 0 sends the mobile user id under both User-Code and userCode, and the
                // employee id under empId.
                mapOf.put("User-Code", ((DocumentSignatureFragment) source).mobileUserId);
                mapOf.put("companyCode", ((DocumentSignatureFragment) source).companyCode);
                mapOf.put("companyId", ((DocumentSignatureFragment) source).companyId);
                mapOf.put("empId", ((DocumentSignatureFragment) source).employeeId);
                mapOf.put("SessionKey", ((DocumentSignatureFragment) source).sessionKey);
                mapOf.put("userCode", ((DocumentSignatureFragment) source).mobileUserId);

                // The AccessToken header is added only when a token was supplied. A null token
                // leaves the header out instead of sending an empty value.
                if (accessToken != null) {
                    mapOf.put("AccessToken", accessToken);
                }
                return mapOf;

            case 1:
                HashMap mapOf1 = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                mapOf1.put("Operating-System", "Android");
                mapOf1.put("User-Code", ((PostingLetterDownloadActivity) source).mobileUserId);
                // Kind 1 sends only the user code and role besides the common headers, and no
                // company or session values.
                mapOf1.put("role", ((PostingLetterDownloadActivity) source).role);
                if (accessToken != null) {
                    mapOf1.put("AccessToken", accessToken);
                }
                return mapOf1;

            default:
                HashMap mapOf2 = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                mapOf2.put("Operating-System", "Android");
                mapOf2.put("companyCode", ((SurveyActivity) source).companyCode);
                mapOf2.put("companyId", ((SurveyActivity) source).companyId);
                // The survey headers use the key employeeId where kind 0 uses empId.
                mapOf2.put("employeeId", ((SurveyActivity) source).employeeId);
                mapOf2.put("SessionKey", ((SurveyActivity) source).sessionKey);
                mapOf2.put("userCode", ((SurveyActivity) source).mobileUserId);
                if (accessToken != null) {
                    mapOf2.put("AccessToken", accessToken);
                }
                return mapOf2;
        }
    }

    @Override
    public final Map getParams() {
        int kind = this.kind;
        Object source = this.source;
        HashMap map;
        switch (kind) {
            case 0:
                map = new HashMap();
                map.put("companyCode", ((DocumentSignatureFragment) source).companyCode);
                map.put("companyId", ((DocumentSignatureFragment) source).companyId);
                map.put("employeeId", ((DocumentSignatureFragment) source).employeeId);
                map.put("SessionKey", ((DocumentSignatureFragment) source).sessionKey);
                map.put("userCode", ((DocumentSignatureFragment) source).mobileUserId);

                map.put("employeeCode", ((DocumentSignatureFragment) source).employeeCode);
                return map;

            case 1:
                map = new HashMap();
                map.put("companyCode", ((PostingLetterDownloadActivity) source).companyCode);
                map.put("companyId", ((PostingLetterDownloadActivity) source).companyId);
                map.put("employeeId", ((PostingLetterDownloadActivity) source).employeeId);
                map.put("employeeCode", ((PostingLetterDownloadActivity) source).employeeCode);
                map.put("SessionKey", ((PostingLetterDownloadActivity) source).sessionKey);
                map.put("userCode", ((PostingLetterDownloadActivity) source).mobileUserId);
                return map;

            default:
                map = new HashMap();
                map.put("companyCode", ((SurveyActivity) source).companyCode);
                map.put("companyId", ((SurveyActivity) source).companyId);
                map.put("employeeId", ((SurveyActivity) source).employeeId);
                map.put("SessionKey", ((SurveyActivity) source).sessionKey);
                map.put("userCode", ((SurveyActivity) source).mobileUserId);
                map.put("employeeCode", ((SurveyActivity) source).employeeCode);
                map.put("othersText", "");
                return map;
        }
    }
}
