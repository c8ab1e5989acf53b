/*
 * Holds the identifiers and request inputs that a form activity and its response callbacks share,
 * plus lazily created live data channels that the callbacks write into. Each channel comes as a
 * pair: one Lazy built from a LiveDataFactory constant, and one built from a LiveDataSupplier with
 * the same number, which on first read returns the very object the first produced. The string
 * identifiers are public fields set from outside. Their getters throw
 * UninitializedPropertyAccessException while a field is still null, so they never return null.
 * FormResponseCallback dismisses progressDialog on several error paths, so the dialog must be set
 * before those requests run.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.app.ProgressDialog;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Map;

public final class FormViewModel extends ViewModel {
    public String employeeId;
    public String companyId;
    public String languageCode;
    public String sessionKey;
    public String mobileUserId;
    public String expenseId;
    public String ersFormId;
    public String currency;
    public String claimId;
    public String claimStatus;
    public String ersEntryId;
    public String approverId;
    public String remarks;
    public Map params;
    public ArrayList items;
    public String reference;
    /**
     * If this is left null, FormResponseCallback errors for indexes 4, 6, 7 and above throw
     * instead of showing their toast.
     */
    public ProgressDialog progressDialog;
    public ERS_ML_FormActivity formActivity;

    /**
     * Returns the field, or throws UninitializedPropertyAccessException naming claimId when it is
     * null; the other getters follow the same pattern.
     */
    public final String getClaimId() {
        String s = claimId;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("claimId");
        throw null;
    }

    public final String getErsEntryId() {
        String s = ersEntryId;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("ersEntryId");
        throw null;
    }

    public final String getExpenseId() {
        String s = expenseId;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("expenseId");
        throw null;
    }

    // Each backing live data is paired with a lazily supplied view of it.
    public final kotlin.Lazy loadingState = LazyKt.lazy(LiveDataFactory.FACTORY_8);
    /**
     * Resolves through LiveDataSupplier number 8 to loadingState's own object, so errorState and
     * loadingState are one MutableLiveData; reading errorState first also creates loadingState's
     * value.
     */
    public final kotlin.Lazy errorState = LazyKt.lazy(new LiveDataSupplier(this, 8));
    public final kotlin.Lazy authResultLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_0);

    /**
     * LazyKt.lazy without a mode is synchronized, so each value here is computed at most once even
     * when read from several threads.
     */
    public final kotlin.Lazy claimListLiveData;

    public final kotlin.Lazy expenseListLiveData;

    public final kotlin.Lazy reimbursementLiveData;

    public final kotlin.Lazy approverLiveData;

    public final kotlin.Lazy currencyLiveData;

    public final kotlin.Lazy claimStatusLiveData;
    public final kotlin.Lazy remarksLiveData;

    public final kotlin.Lazy formDataLiveData;
    public final kotlin.Lazy detailLiveData;

    public final kotlin.Lazy submitLiveData;
    public final kotlin.Lazy submitResultLiveData;

    public final kotlin.Lazy attachmentLiveData;
    public final kotlin.Lazy attachmentListLiveData;

    public final kotlin.Lazy entryLiveData;
    public final kotlin.Lazy entryListLiveData;

    public final kotlin.Lazy referenceLiveData;
    public final kotlin.Lazy referenceListLiveData;

    public final kotlin.Lazy gridLiveData;
    public final kotlin.Lazy gridListLiveData;

    public final kotlin.Lazy requestDetailsLiveData;
    public final kotlin.Lazy requestListLiveData;

    public final kotlin.Lazy pdfLiveData;
    public final kotlin.Lazy pdfListLiveData;

    public final kotlin.Lazy fileLiveData;
    public final kotlin.Lazy fileListLiveData;

    /**
     * A supplier reads its partner field only when its own Lazy is first read, so no supplier may
     * be read before this constructor has assigned every field; an earlier read would meet a null
     * partner and throw NullPointerException.
     */
    public FormViewModel() {
        // Some views are created lazily without being kept.
        LazyKt.lazy(new LiveDataSupplier(this, 0));
        // FACTORY_n and LiveDataSupplier number n must stay matched, because the supplier's switch
        // maps n back to the field built from FACTORY_n; for example number 15 returns
        // expenseListLiveData's object.
        claimListLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_1);
        LazyKt.lazy(new LiveDataSupplier(this, 1));
        expenseListLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_15);
        LazyKt.lazy(new LiveDataSupplier(this, 15));
        reimbursementLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_12);
        LazyKt.lazy(new LiveDataSupplier(this, 12));
        approverLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_11);
        LazyKt.lazy(new LiveDataSupplier(this, 11));
        currencyLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_10);
        LazyKt.lazy(new LiveDataSupplier(this, 10));
        claimStatusLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_9);
        remarksLiveData = LazyKt.lazy(new LiveDataSupplier(this, 9));
        formDataLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_13);
        detailLiveData = LazyKt.lazy(new LiveDataSupplier(this, 13));
        submitLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_16);
        submitResultLiveData = LazyKt.lazy(new LiveDataSupplier(this, 16));
        attachmentLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_6);
        attachmentListLiveData = LazyKt.lazy(new LiveDataSupplier(this, 6));
        entryLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_7);
        entryListLiveData = LazyKt.lazy(new LiveDataSupplier(this, 7));
        referenceLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_14);
        referenceListLiveData = LazyKt.lazy(new LiveDataSupplier(this, 14));
        gridLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_5);
        gridListLiveData = LazyKt.lazy(new LiveDataSupplier(this, 5));
        requestDetailsLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_2);
        requestListLiveData = LazyKt.lazy(new LiveDataSupplier(this, 2));
        pdfLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_3);
        pdfListLiveData = LazyKt.lazy(new LiveDataSupplier(this, 3));
        fileLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
        fileListLiveData = LazyKt.lazy(new LiveDataSupplier(this, 4));
    }

    /**
     * The exception names here are capitalised, as in "CompanyId" and "Session_Key", and do not
     * match the field names.
     */
    public final String getCompanyId() {
        String s = companyId;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String s = employeeId;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getMobileUserId() {
        String s = mobileUserId;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
        throw null;
    }

    public final String getSession_Key() {
        String s = sessionKey;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }
}
