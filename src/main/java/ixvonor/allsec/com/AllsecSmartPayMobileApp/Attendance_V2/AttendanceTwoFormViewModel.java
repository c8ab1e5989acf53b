package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import app.common.Intrinsics;

/**
 * Holds the state for the attendance form screen. Each action has a LiveData delegate that is
 * created on first access, and a matching provider delegate built from LiveDataProvider.
 */
public final class AttendanceTwoFormViewModel extends ViewModel {

    public final kotlin.Lazy formLiveData$delegate;
    public final kotlin.Lazy formLiveDataProvider$delegate;
    public final kotlin.Lazy submitLiveData$delegate;
    public final kotlin.Lazy submitLiveDataProvider$delegate;
    public final kotlin.Lazy saveLiveData$delegate;
    public final kotlin.Lazy saveLiveDataProvider$delegate;
    public final kotlin.Lazy deleteLiveData$delegate;
    public final kotlin.Lazy deleteLiveDataProvider$delegate;
    public final kotlin.Lazy exportLiveData$delegate;
    public final kotlin.Lazy exportLiveDataProvider$delegate;
    public final kotlin.Lazy cancelLiveData$delegate;
    public final kotlin.Lazy cancelLiveDataProvider$delegate;
    public final kotlin.Lazy listLiveData$delegate;
    public final kotlin.Lazy listLiveDataProvider$delegate;

    public String sessionKey;
    public String companyId;
    public String rectificationId;
    public String role;
    public String employeeId;
    public String rectificationTypeId;
    public String mobileUserId;
    public String status;
    public String branch;

    public AttendanceTwoFormActivity activity;

    public JSONObject requestDetails;

    public AttendanceTwoFormViewModel() {
        this.formLiveData$delegate = Intrinsics.lazy(LiveDataFactory.FORM);
        // The type number given to LiveDataProvider selects its behaviour, and the numbers do not
        // follow field order: form 5, submit 0, save 1, delete 6, export 4, cancel 3, list 2.
        // Changing a number makes that provider behave as a different one.
        this.formLiveDataProvider$delegate = Intrinsics.lazy(new LiveDataProvider(this, 5));
        this.submitLiveData$delegate = Intrinsics.lazy(LiveDataFactory.SUBMIT);
        this.submitLiveDataProvider$delegate = Intrinsics.lazy(new LiveDataProvider(this, 0));
        this.saveLiveData$delegate = Intrinsics.lazy(LiveDataFactory.SAVE);
        this.saveLiveDataProvider$delegate = Intrinsics.lazy(new LiveDataProvider(this, 1));
        this.deleteLiveData$delegate = Intrinsics.lazy(LiveDataFactory.DELETE);
        this.deleteLiveDataProvider$delegate = Intrinsics.lazy(new LiveDataProvider(this, 6));
        this.exportLiveData$delegate = Intrinsics.lazy(LiveDataFactory.EXPORT);
        this.exportLiveDataProvider$delegate = Intrinsics.lazy(new LiveDataProvider(this, 4));
        this.cancelLiveData$delegate = Intrinsics.lazy(LiveDataFactory.CANCEL);
        this.cancelLiveDataProvider$delegate = Intrinsics.lazy(new LiveDataProvider(this, 3));
        this.listLiveData$delegate = Intrinsics.lazy(LiveDataFactory.LIST);
        this.listLiveDataProvider$delegate = Intrinsics.lazy(new LiveDataProvider(this, 2));
    }

    /**
     * A null field is reported through throwUninitializedPropertyAccessException with the property
     * name. The throw null after it means this getter never returns null. The next four getters
     * follow the same rule, and the other fields have no guarded getter.
     */
    public final String getRectificationId() {
        String rectificationId = this.rectificationId;
        if (rectificationId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("RectificationId");
            throw null;
        }
        return rectificationId;
    }

    public final String getCompanyId() {
        String companyId = this.companyId;
        if (companyId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }
        return companyId;
    }

    public final String getEmployeeId() {
        String employeeId = this.employeeId;
        if (employeeId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            throw null;
        }
        return employeeId;
    }

    public final String getMobileUserId() {
        String mobileUserId = this.mobileUserId;
        if (mobileUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MobileUserId");
            throw null;
        }
        return mobileUserId;
    }

    public final String getSession_Key() {
        String sessionKey = this.sessionKey;
        if (sessionKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }
        return sessionKey;
    }
}
