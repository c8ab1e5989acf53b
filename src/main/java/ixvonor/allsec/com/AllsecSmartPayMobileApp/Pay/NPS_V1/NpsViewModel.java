package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import support.KotlinHelpers;

import kotlin.Lazy;

import org.json.JSONArray;

/**
 * Holds the session identity and NPS form values for one screen. The string fields and context
 * start as null. Callers must assign them before using the matching getters, which throw instead
 * of returning null.
 */
public final class NpsViewModel extends ViewModel {
    public android.content.Context context;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String session_Key;
    public String role;
    public String moduleName;
    public String formulaValue;
    public JSONArray dataArray;
    public String companyCode;
    public String title;
    public String message;


    /**
     * Each Lazy is built only when its value is first read. For the NpsLiveDataGetter entries, the
     * integer selector decides what is produced, not the field name.
     */
    public final Lazy lazyDefaultOne = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_ONE);
    public final Lazy lazyFieldFive = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 5));
    public final Lazy lazyDefaultTwo = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_TWO);
    public final Lazy lazyFieldSix = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 6));
    public final Lazy lazyDefaultThree = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_THREE);
    public final Lazy lazyFieldTwo = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 2));
    public final Lazy lazyDefaultFour = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_FOUR);
    public final Lazy lazyFieldSeven = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 7));
    public final Lazy lazyDefaultFive = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_FIVE);
    public final Lazy lazyFieldFour = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 4));
    public final Lazy lazyDefaultSix = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_SIX);
    public final Lazy lazyFieldThree = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 3));
    public final Lazy lazyDefaultSeven = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_SEVEN);
    /**
     * From here on, field names stop matching their selectors: this one uses 10, and the later
     * ones use 0, 1, 9 and 8.
     */
    public final Lazy lazyFieldEight = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 10));
    public final Lazy lazyDefaultEight = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_EIGHT);
    public final Lazy lazyFieldNine = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 0));
    public final Lazy lazyDefaultNine = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_NINE);
    public final Lazy lazyFieldTen = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 1));
    public final Lazy lazyDefaultTen = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_TEN);
    public final Lazy lazyFieldEleven = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 9));
    public final Lazy lazyDefaultEleven = KotlinHelpers.lazy(NpsLiveDataSupplier.DEFAULT_ELEVEN);
    public final Lazy lazyFieldTwelve = KotlinHelpers.lazy(new NpsLiveDataGetter(this, 8));

    /**
     * Every getter below follows this pattern, so a null field never returns. The helper call is
     * meant to throw, and if it ever returned, throw null would still raise a
     * NullPointerException.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) return context;
        // The reported name is "mcontext", not the field name, so an error trace shows that label.
        KotlinHelpers.throwUninitializedPropertyAccess("mcontext");
        throw null;
    }

    public final String getmoduleName() {
        String str = this.moduleName;
        if (str != null) return str;
        KotlinHelpers.throwUninitializedPropertyAccess("moduleName");
        throw null;
    }

    public final String getformulaValue() {
        String str = this.formulaValue;
        if (str != null) return str;
        // This one is reported as "formula_value", which differs from the field name.
        KotlinHelpers.throwUninitializedPropertyAccess("formula_value");
        throw null;
    }
    public final String getCompanyId() {
        String str = this.companyId;
        if (str != null) return str;
        KotlinHelpers.throwUninitializedPropertyAccess("CompanyId");
        throw null;
    }

    public final String getEmployeeId() {
        String str = this.employeeId;
        if (str != null) return str;
        KotlinHelpers.throwUninitializedPropertyAccess("EmployeeId");
        throw null;
    }

    public final String getMobileUserId() {
        String str = this.mobileUserId;
        if (str != null) return str;
        KotlinHelpers.throwUninitializedPropertyAccess("MobileUserId");
        throw null;
    }

    public final String getRole() {
        String str = this.role;
        if (str != null) return str;
        KotlinHelpers.throwUninitializedPropertyAccess("Role");
        throw null;
    }

    public final String getSession_Key() {
        String str = this.session_Key;
        if (str != null) return str;
        KotlinHelpers.throwUninitializedPropertyAccess("Session_Key");
        throw null;
    }

}
