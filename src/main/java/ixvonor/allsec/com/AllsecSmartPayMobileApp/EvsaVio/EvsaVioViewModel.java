package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.KotlinSupport;

import kotlin.Lazy;

import org.json.JSONArray;

/**
 * Each Lazy built from EvsaVioLiveDataProvider aliases a factory-built field. Fetch is login,
 * submit is save, list is details, count is status, update is delete, report is total, and upload
 * is error.
 */
public final class EvsaVioViewModel extends ViewModel {
    /**
     * These fields start null, and each getter below hands a null to
     * KotlinSupport.throwUninitializedPropertyAccessException. Each field must therefore be
     * assigned before its getter is called.
     */
    public String taxElementId;
    public String companyId;
    public String employeeId;
    public String sessionKey;
    public String extraCode;
    public String extraValue;
    public String extraName;
    public String extraText;
    public Context c;
    public JSONArray taxElements;
    public JSONArray detailElements;
    public final Lazy detailsLiveData = KotlinSupport.lazy(ActivityClickListener4.detailsLiveDataFactory);
    public final Lazy listLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 2));
    public final Lazy saveLiveData = KotlinSupport.lazy(ActivityClickListener4.saveLiveDataFactory);
    public final Lazy submitLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 1));
    public final Lazy errorLiveData = KotlinSupport.lazy(ActivityClickListener4.errorLiveDataFactory);
    public final Lazy uploadLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 6));
    public final Lazy deleteLiveData = KotlinSupport.lazy(ActivityClickListener4.deleteLiveDataFactory);
    public final Lazy updateLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 4));
    public final Lazy loginLiveData = KotlinSupport.lazy(ActivityClickListener4.loginLiveDataFactory);
    public final Lazy fetchLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 0));
    public final Lazy statusLiveData = KotlinSupport.lazy(ActivityClickListener4.statusLiveDataFactory);
    public final Lazy countLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 3));
    public final Lazy totalLiveData = KotlinSupport.lazy(ActivityClickListener4.totalLiveDataFactory);
    public final Lazy reportLiveData = KotlinSupport.lazy(new EvsaVioLiveDataProvider(this, 5));

    public final Context getC() {
        Context context = this.c;
        if (context == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("c");
            context = null;
        }
        return context;
    }

    public final String getTaxElementId() {
        String str = this.taxElementId;
        if (str == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("taxElementId");
            str = null;
        }
        return str;
    }

    public final String getCompanyId() {
        String str = this.companyId;
        if (str == null) {
            // The names reported here are "CompanyId", "EmployeeId" and "Session_Key", not the
            // Java field names.
            KotlinSupport.throwUninitializedPropertyAccessException("CompanyId");
            str = null;
        }
        return str;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("EmployeeId");
            str = null;
        }
        return str;
    }

    public final String getSession_Key() {
        String str = this.sessionKey;
        if (str == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("Session_Key");
            str = null;
        }
        return str;
    }
}
