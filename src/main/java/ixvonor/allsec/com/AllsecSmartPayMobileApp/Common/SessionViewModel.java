package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import helpers.KotlinHelpers;

/**
 * Each Lazy builds its live data on the first getValue() and returns that same instance
 * afterwards. Observers and AuthResponseCallback therefore share one object per slot. G, I, K, M,
 * O, Q, S and U come from LiveDataFactory; the others come from StoreSupplier bound to this view
 * model.
 */
public final class SessionViewModel extends ViewModel {
    public final Lazy liveDataG = KotlinHelpers.lazy(LiveDataFactory.factorySeven);
    public final Lazy liveDataH = KotlinHelpers.lazy(new StoreSupplier(this, 5));
    public final Lazy liveDataI = KotlinHelpers.lazy(LiveDataFactory.factoryNine);
    public final Lazy liveDataJ = KotlinHelpers.lazy(new StoreSupplier(this, 7));
    public final Lazy liveDataK = KotlinHelpers.lazy(LiveDataFactory.factoryTwo);
    public final Lazy liveDataL = KotlinHelpers.lazy(new StoreSupplier(this, 0));
    public final Lazy liveDataM = KotlinHelpers.lazy(LiveDataFactory.factorySix);
    public final Lazy liveDataN = KotlinHelpers.lazy(new StoreSupplier(this, 4));
    public final Lazy liveDataO = KotlinHelpers.lazy(LiveDataFactory.factoryFour);
    public final Lazy liveDataP = KotlinHelpers.lazy(new StoreSupplier(this, 2));
    public final Lazy liveDataQ = KotlinHelpers.lazy(LiveDataFactory.factoryThree);
    public final Lazy liveDataR = KotlinHelpers.lazy(new StoreSupplier(this, 1));
    public final Lazy liveDataS = KotlinHelpers.lazy(LiveDataFactory.factoryFive);
    public final Lazy liveDataT = KotlinHelpers.lazy(new StoreSupplier(this, 3));
    public final Lazy liveDataU = KotlinHelpers.lazy(LiveDataFactory.factoryEight);
    public final Lazy liveDataV = KotlinHelpers.lazy(new StoreSupplier(this, 6));
    public Context c;
    public String deviceId;
    public String companyId;
    public String employeeId;
    public String sessionKey;
    public String userName;
    public String MobileUserId;
    public String firebasetoken;

    /**
     * These getters hand a null field to KotlinHelpers.throwUninitialized with the property's
     * name. The fields must be assigned before first use.
     */
    public final String getEmployeeId() {
        String value = employeeId;
        if (value == null) {
            KotlinHelpers.throwUninitialized("EmployeeId");
        }

        return value;
    }

    public final String getCompanyId() {
        String value = companyId;
        if (value == null) {
            KotlinHelpers.throwUninitialized("CompanyId");
        }

        return value;
    }

    public final String getSession_Key() {
        String value = sessionKey;
        if (value == null) {
            KotlinHelpers.throwUninitialized("Session_Key");
        }

        return value;
    }

    /**
     * Same rule for the context field c.
     */
    public final Context requireContext() {
        Context value = c;
        if (value == null) {
            KotlinHelpers.throwUninitialized("c");
        }

        return value;
    }

    // The request classes read the context as "context".
    public final Context getContext() {
        return requireContext();
    }

    // The drawer's loads, each posted by its request class; the replies arrive in the live data.
    public final void fetchEmployeeApplicability() {
        new EmployeeInfoRequest(this).execute();
    }

    public final void loadAcknowledgementMessage() {
        new SessionInfoPoster(this).post();
    }

    public final void loadNotificationCount() {
        new ModuleFiveRequest(this).execute();
    }

    public final void loadBottomNavigation() {
        new CompanyDataPoster(this).post();
    }

    public final void loadCountryList() {
        new FirebaseTokenRequest(this).execute();
    }

    public final void loadRole() {
        new EmployeeDataPoster(this).post();
    }

    public final void loadGeoFencing() {
        new AttendanceModuleRequest(this).execute();
    }

    public final void loadClientLogo() {
        new ApproverRequestSender(this).post();
    }
}
