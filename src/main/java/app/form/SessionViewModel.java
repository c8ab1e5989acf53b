/*
 * Holds the signed-in user's identifiers and context, plus fourteen lazy properties that pair up
 * to share seven MutableLiveData objects between request callbacks and screens. Five checked
 * getters throw UninitializedPropertyAccessException while their field is null, and setUserDetails
 * fills all five. ResponseListener and AuthResponseListener post replies into the factory-backed
 * properties. The getter-backed properties return those same objects.
 */
package app.form;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import org.json.JSONObject;

public final class SessionViewModel extends ViewModel {
    /**
     * BranchCode, MobileNumber and Reference_Number are not set by setUserDetails and have no
     * checked getter in this class. They stay null until assigned directly.
     */
    public String BranchCode;
    public String CompanyCode;
    public String CompanyId;
    public String Device_Id;
    public String EmployeeId;
    public String LoginName;
    public String MobileNumber;
    public String Reference_Number;
    public String Session_Key;
    /** The form format id that the Form 11 format request sends as FORMAT_ID. */
    public String formatId;
    /**
     * Set by setUserDetails; getC throws while it is null.
     */
    public Context c;
    /**
     * Each factory-backed property builds empty live data on its first read, and the getter-backed
     * property on the next line returns that same object.
     */
    public final Lazy summaryLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE_4);
    /**
     * Example: reading nomineeLiveData first forces summaryLiveData to build, and from then on
     * both yield one instance. An AuthResponseListener of kind 1 posting to summaryLiveData
     * therefore reaches nomineeLiveData observers.
     */
    public final Lazy nomineeLiveData = LazyKt.lazy(new LiveDataGetter(this, 4));
    public final Lazy sessionLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE_3);
    public final Lazy profileLiveData = LazyKt.lazy(new LiveDataGetter(this, 3));
    public final Lazy accountLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE_5);
    public final Lazy passportLiveData = LazyKt.lazy(new LiveDataGetter(this, 5));
    public final Lazy addressLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE_1);
    public final Lazy personalLiveData = LazyKt.lazy(new LiveDataGetter(this, 1));
    public final Lazy bankLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE_2);
    public final Lazy employmentLiveData = LazyKt.lazy(new LiveDataGetter(this, 2));
    /**
     * ResponseListener kind 0 feeds loginLiveData, and authLiveData returns the same object.
     */
    public final Lazy loginLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE_0);
    public final Lazy authLiveData = LazyKt.lazy(new LiveDataGetter(this, 0));
    /**
     * dashboardLiveData and documentLiveData share one object. No listener in this package posts
     * to it.
     */
    public final Lazy dashboardLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE_6);
    public final Lazy documentLiveData = LazyKt.lazy(new LiveDataGetter(this, 6));
    public byte[] photoBytes;
    public JSONObject profileJson;

    /**
     * Keeps the signed-in user's details that the request bodies and headers read. Employee code
     * goes to LoginName and the mobile user id to Device_Id; the name, department, location and
     * role are handed in but read by no request.
     */
    public final void setUserDetails(String employeeId, String employeeCode, String companyId, String mobileUserId,
                                     String mobileUserName, String department, String location, String companyCode,
                                     String sessionKey, String role, Context context) {
        this.EmployeeId = employeeId;
        this.LoginName = employeeCode;
        this.CompanyId = companyId;
        this.Device_Id = mobileUserId;
        this.CompanyCode = companyCode;
        this.Session_Key = sessionKey;
        this.c = context;
    }

    public final Context getC() {
        // The field is copied to a local, so the null check and the return read one value.
        Context context = this.c;
        if (context != null) {
            return context;
        }
        // The Kotlin helper always throws, so the throw null after it is never reached. It only
        // keeps the method from having a path that falls off the end.
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }

    public final String getCompanyCode() {
        String str = this.CompanyCode;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
        throw null;
    }

    public final String getCompanyId() {
        String str = this.CompanyId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.EmployeeId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.Session_Key;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
        throw null;
    }
}
