/*
 * Stores request fields as public mutable strings, plus the Context used for network calls. Each
 * server result gets lazily created LiveData slots. downloadFile is the one request sent from
 * here: it stores fileName, builds a JSON body holding it, and posts that body to the file
 * download address with a DownloadCallback. The get methods act like Kotlin lateinit reads,
 * throwing when their field was never assigned. So fields must be set before the matching getter
 * or request is used.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import approval.DownloadCallback;
import common.AppConstants;
import kotlin.Lazy;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Each result has two Lazy fields: a *Data one holding the MutableLiveData that
 * AuthResponseCallback posts to, and a *LiveData one built by EvsaVioLiveDataSupplier. Nothing is
 * created until its first getValue.
 */
public final class EvsaVioViewModel4
extends ViewModel {
    /**
     * All of these strings start as null and are set from outside. In this class, only the four
     * with getters below and fileName are checked before use.
     */
    public String employeeId;
    public String employeeName;
    public String companyId;
    public String sessionKey;
    public String financialYear;
    public String taxSectionId;
    public String taxSectionName;
    public String taxElementId;
    public String taxElementName;
    public String declaredAmount;
    public String remarks;
    public String documentType;
    public String userType;
    public String fileName;
    public String MobileUserId;
    public String companyCode;
    public String employeeCode;
    public String pageFlag;
    public String transactionId;
    public String compId;
    public String subCompId;
    public String rentId;
    public String spinValue;
    /**
     * context has no constructor argument and must be assigned before getContext or downloadFile
     * is called, or they throw.
     */
    public Context context;
    public final Lazy declarationData;
    public final Lazy declarationLiveData;
    public final Lazy rentReceiptData;
    public final Lazy rentReceiptLiveData;
    public final Lazy uploadFileData;
    public final Lazy uploadFileLiveData;
    public final Lazy proofDetailsData;
    public final Lazy proofDetailsLiveData;
    public final Lazy deleteFileData;
    public final Lazy deleteFileLiveData;
    public final Lazy deleteProofData;
    public final Lazy deleteProofLiveData;
    public final Lazy saveProofData;
    public final Lazy saveProofLiveData;
    public final Lazy elementListData;
    public final Lazy elementListLiveData;
    public final Lazy landlordData;
    public final Lazy landlordLiveData;
    public final Lazy submitProofData;
    public final Lazy submitProofLiveData;
    public final Lazy fileDownloadData;
    public final Lazy fileDownloadLiveData;
    /** Read through MultiSupplier kind 3. */
    public final Lazy liveData = LazyKt.lazy(LiveDataFactory.liveDataFactory0);
    /**
     * reportLiveData and lazyData are the same Lazy object as liveData, so all three names reach
     * one shared value.
     */
    public final Lazy reportLiveData = liveData;
    public final Lazy lazyData = liveData;

    public EvsaVioViewModel4() {
        // Each *Data field gets its own Lazy over a LiveDataFactory member. The members are
        // numbered 6 to 16 in field order, unlike the supplier numbers.
        this.declarationData = LazyKt.lazy(LiveDataFactory.liveDataFactory6);
        // The integer given to each EvsaVioLiveDataSupplier does not follow the field order (7,
        // 8, 6, 1, 9, ...). When lines are moved or added, each number must stay with its own
        // field.
        this.declarationLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 7));
        this.rentReceiptData = LazyKt.lazy(LiveDataFactory.liveDataFactory7);
        this.rentReceiptLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 8));
        this.uploadFileData = LazyKt.lazy(LiveDataFactory.liveDataFactory8);
        this.uploadFileLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 6));
        this.proofDetailsData = LazyKt.lazy(LiveDataFactory.liveDataFactory9);
        this.proofDetailsLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 1));
        this.deleteFileData = LazyKt.lazy(LiveDataFactory.liveDataFactory10);
        this.deleteFileLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 9));
        this.deleteProofData = LazyKt.lazy(LiveDataFactory.liveDataFactory11);
        this.deleteProofLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 4));
        this.saveProofData = LazyKt.lazy(LiveDataFactory.liveDataFactory12);
        this.saveProofLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 2));
        this.elementListData = LazyKt.lazy(LiveDataFactory.liveDataFactory13);
        this.elementListLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 0));
        this.landlordData = LazyKt.lazy(LiveDataFactory.liveDataFactory14);
        this.landlordLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 10));
        this.submitProofData = LazyKt.lazy(LiveDataFactory.liveDataFactory15);
        this.submitProofLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 5));
        this.fileDownloadData = LazyKt.lazy(LiveDataFactory.liveDataFactory16);
        this.fileDownloadLiveData = LazyKt.lazy(new EvsaVioLiveDataSupplier(this, 3));
    }

    /**
     * This works like a Kotlin lateinit read: an unset context throws
     * UninitializedPropertyAccessException. The throw null is never reached; it only ends that
     * path without a return.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context;
    }

    public final void downloadFile(String string) {
        // fileName is stored first, so the check below passes for any non-null argument. A null
        // argument throws UninitializedPropertyAccessException, which the JSONException catch does
        // not handle.
        this.fileName = string;
        Context context = this.getContext();
        // The URL is the shared base address followed by the download path, both taken from
        // AppConstants.
        String url = AppConstants.baseUrl + AppConstants.fileDownloadPath;
        // The body starts from the empty_json string resource, parsed through ExtendedHoursUtils.
        // If that JSON already had a fileName key, accumulate would turn it into an array instead
        // of replacing it.
        JSONObject object = ExtendedHoursUtils.buildRequestJson(context, R.string.empty_json, "getString(...)");
        try {
            String string2 = this.fileName;
            if (string2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileName");
                throw null;
            }
            object.accumulate("fileName", (Object)string2);
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        // DownloadCallback, given this view model, the context and kind 14, handles the reply.
        // Nothing in this method posts to fileDownloadData itself.
        new ApiClient(context).postUserPin(url, object, new DownloadCallback(this, context, 14));
    }

    /**
     * Same lateinit-style read as getContext. The exception names used by getCompanyId,
     * getEmployeeId and getSession_Key are CompanyId, EmployeeId and Session_Key, which differ
     * from the field names.
     */
    public final String getTaxElementId() {
        String string = this.taxElementId;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taxElementId");
            throw null;
        }
        return string;
    }

    public final String getCompanyId() {
        String string = this.companyId;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }
        return string;
    }

    public final String getEmployeeId() {
        String string = this.employeeId;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            throw null;
        }
        return string;
    }

    public final String getSession_Key() {
        String string = this.sessionKey;
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }
        return string;
    }
}
