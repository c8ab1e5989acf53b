/*
 * Holds the session values and the JSON live data used by the drawer screens. Sixteen Lazy slots
 * each create their object on the first getValue(): eight through the shared LiveDataFactory
 * instances and eight through StoreSupplier, built with this view model and a number. Each load
 * method starts one request object built from this view model. Replies arrive later in the slots;
 * AuthResponseCallback, for example, posts to liveDataK, liveDataQ, liveDataS, liveDataG,
 * liveDataM, liveDataU or liveDataI.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class SessionViewModel extends ViewModel {
    /**
     * LazyKt.lazy with a single argument uses synchronized initialisation, so threads that read
     * the same slot at the same time get one shared object.
     */
    public final Lazy liveDataG = LazyKt.lazy(LiveDataFactory.factorySeven);
    public final Lazy liveDataH = LazyKt.lazy(new StoreSupplier(this, 5));
    public final Lazy liveDataI = LazyKt.lazy(LiveDataFactory.factoryNine);
    public final Lazy liveDataJ = LazyKt.lazy(new StoreSupplier(this, 7));
    public final Lazy liveDataK = LazyKt.lazy(LiveDataFactory.factoryTwo);
    public final Lazy liveDataL = LazyKt.lazy(new StoreSupplier(this, 0));
    public final Lazy liveDataM = LazyKt.lazy(LiveDataFactory.factorySix);
    public final Lazy liveDataN = LazyKt.lazy(new StoreSupplier(this, 4));
    public final Lazy liveDataO = LazyKt.lazy(LiveDataFactory.factoryFour);
    public final Lazy liveDataP = LazyKt.lazy(new StoreSupplier(this, 2));
    public final Lazy liveDataQ = LazyKt.lazy(LiveDataFactory.factoryThree);
    public final Lazy liveDataR = LazyKt.lazy(new StoreSupplier(this, 1));
    public final Lazy liveDataS = LazyKt.lazy(LiveDataFactory.factoryFive);
    public final Lazy liveDataT = LazyKt.lazy(new StoreSupplier(this, 3));
    public final Lazy liveDataU = LazyKt.lazy(LiveDataFactory.factoryEight);
    public final Lazy liveDataV = LazyKt.lazy(new StoreSupplier(this, 6));
    /**
     * Read through requireContext, which throws while this is still null.
     */
    public Context c;
    /**
     * deviceId, userName, MobileUserId and firebasetoken have no checked getter here and can be
     * read while still null.
     */
    public String deviceId;
    public String companyId;
    public String employeeId;
    public String sessionKey;
    public String userName;
    public String MobileUserId;
    public String firebasetoken;

    /**
     * These getters hand a null field to Intrinsics.throwUninitializedPropertyAccessException with the property's
     * name. The fields must be assigned before first use.
     */
    public final String getEmployeeId() {
        String value = employeeId;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        }

        return value;
    }

    public final String getCompanyId() {
        String value = companyId;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        }

        return value;
    }

    public final String getSession_Key() {
        String value = sessionKey;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        }

        return value;
    }

    public final Context requireContext() {
        Context value = c;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("c");
        }

        return value;
    }

    // The request classes read the context as "context".
    public final Context getContext() {
        return requireContext();
    }

    // The drawer's loads, each posted by its request class; the replies arrive in the live data.
    public final void fetchEmployeeApplicability() {
        // Each load builds a fresh request object on every call, and nothing here prevents
        // overlapping calls.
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
