package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

import kotlin.Lazy;

/**
 * Holds the identifiers of the signed-in employee for the ND request screens. The string fields
 * and context are public and start null, so they must be assigned before any getter below is
 * called.
 */
public final class NDRequestViewModel2 extends ViewModel {

    public String companyId;

    public Context context;

    public String employeeId;

    public String mobileUserId;

    public String sessionKey;

    public String role;

    public String designVersion;

    /**
     * Each Lazy is built with the view model, but its value is produced only on first access. The
     * index given to LiveDataProvider, 0 to 5 here, is the only thing that tells those providers
     * apart.
     */
    public final Lazy instance6Lazy=Intrinsics.lazy(LiveDataInitializer.instance6);

    public final Lazy liveDataLazy3=Intrinsics.lazy(new LiveDataProvider
            (this,3));

    public final Lazy instance7Lazy=Intrinsics.lazy(LiveDataInitializer.instance7);

    public final Lazy liveDataLazy4 =Intrinsics.lazy(new LiveDataProvider
            (this,4));

    public final Lazy instance4Lazy=Intrinsics.lazy(LiveDataInitializer.instance4);

    public final Lazy liveDataLazy1=Intrinsics.lazy(new LiveDataProvider
            (this,1));

    public final Lazy instance3Lazy=Intrinsics.lazy(LiveDataInitializer.instance3);

    public final Lazy liveDataLazy0=Intrinsics.lazy(new LiveDataProvider
            (this,0));

    public final Lazy instance5Lazy=Intrinsics.lazy(LiveDataInitializer.instance5);

    public final Lazy liveDataLazy2=Intrinsics.lazy(new LiveDataProvider
            (this,2));

    public final Lazy instance8Lazy=Intrinsics.lazy(LiveDataInitializer.instance8);

    public final Lazy liveDataLazy5=Intrinsics.lazy(new LiveDataProvider
            (this,5));

    /**
     * Throws instead of returning null when the field was never set. The name passed becomes the
     * label in that exception.
     */
    public final String getEmployeeId()
    {
        String  employeeId=this.employeeId;
        if(employeeId==null)
        {
           Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
           throw null;
        }
        return employeeId;
    }

    public final String getSession_Key()
    {
        String  sessionKey=this.sessionKey;
        if(sessionKey==null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }
        return sessionKey;
    }

    public final String getCompanyId()
    {
        String  companyId=this.companyId;

        if(companyId==null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }
        return companyId;
    }

    public final Context getContext()  {
        Context context = this.context;
        if (context == null) {
            // The label here is "c", not the field name.
            Intrinsics.throwUninitializedPropertyAccessException("c");
            throw null;
        }
        return context;
    }

}
