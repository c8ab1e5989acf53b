package app.callbacks;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * Holds the session and range fields read when building the dashboard request. All start as "", so
 * nothing here is null before it is set.
 */
public final class CreditCardDashboardViewModel extends ViewModel {
    public Context context;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String userCode;
    public String fromMonth;
    public String toMonth;
    public String fromYear;
    public String toYear;
    public final Lazy headerLiveData;
    public final Lazy summaryLiveData;
    public final Lazy summaryLiveDataProvider;
    public final Lazy loginLiveData;
    public final Lazy loginLiveDataProvider;
    public final Lazy detailsLiveData;
    public final Lazy detailsLiveDataProvider;

    public CreditCardDashboardViewModel() {
        this.sessionKey = "";
        this.companyId = "";
        this.employeeId = "";
        this.userCode = "";
        this.fromMonth = "";
        this.toMonth = "";
        this.fromYear = "";
        this.toYear = "";
        // Each value sits in a Lazy. The factory kinds and provider kinds must agree: 0 login, 1
        // details, 2 header, 3 summary.
        this.headerLiveData = Z5.c_2.M(LiveDataFactory.LIVE_DATA_2);
        // the header provider is created but not kept
        Z5.c_2.M(new DashboardLiveDataProvider(this, 2));
        this.summaryLiveData = Z5.c_2.M(LiveDataFactory.LIVE_DATA_3);
        this.summaryLiveDataProvider = Z5.c_2.M(new DashboardLiveDataProvider(this, 3));
        this.loginLiveData = Z5.c_2.M(LiveDataFactory.LIVE_DATA_0);
        this.loginLiveDataProvider = Z5.c_2.M(new DashboardLiveDataProvider(this, 0));
        this.detailsLiveData = Z5.c_2.M(LiveDataFactory.LIVE_DATA_1);
        this.detailsLiveDataProvider = Z5.c_2.M(new DashboardLiveDataProvider(this, 1));
    }
}
