package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONArray;

/**
 * Holds the approver screen's filter values, request array and counters. Each source is paired
 * with a live data field that resolves to it.
 */
public final class ApproverViewModel extends ViewModel {
    public int count;
    public int position;
    public JSONArray requestArray;
    public Context context;
    public String filterValue1 = "";
    public String filterValue10 = "";
    public String filterValue11 = "";
    public String filterValue2 = "";
    public String filterValue3 = "";
    public String filterValue4 = "";
    public String filterValue5 = "";
    public String filterValue6 = "";
    public String filterValue7 = "";
    public String filterValue8 = "";
    public String filterValue9 = "";
    public final Lazy infoSource;
    public final Lazy authResultSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.employeeFactory);
    /**
     * Each live data resolver reads its source through getValue, so both lazies yield the same
     * MutableLiveData instance.
     */
    public final Lazy authResultLiveData = Z5.c_2.M(new ApproverLiveDataResolver(this, 3));
    public final Lazy pendingSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.dateFactory);
    public final Lazy pendingLiveData = Z5.c_2.M(new ApproverLiveDataResolver(this, 2));
    public final Lazy approvedSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.statusFactory);
    public final Lazy approvedLiveData = Z5.c_2.M(new ApproverLiveDataResolver(this, 1));
    public final Lazy summarySource = Z5.c_2.M(ExtendedHoursLiveDataFactory.summaryFactory);
    /**
     * Type 7 reaches the resolver's default branch, which returns summarySource.
     */
    public final Lazy summaryLiveData = Z5.c_2.M(new ApproverLiveDataResolver(this, 7));
    public final Lazy rejectedSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.reasonFactory);
    public final Lazy rejectedLiveData = Z5.c_2.M(new ApproverLiveDataResolver(this, 5));
    public final Lazy historySource = Z5.c_2.M(ExtendedHoursLiveDataFactory.levelFactory);
    public final Lazy detailsSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.historyFactory);
    public final Lazy detailsLiveData = Z5.c_2.M(new ApproverLiveDataResolver(this, 4));
    public final Lazy infoLiveData;

    public ApproverViewModel() {
        Z5.c_2.M(new ApproverLiveDataResolver(this, 6));
        // Field initializers run before this body. infoSource is assigned here, before
        // infoLiveData, and is read only when that value is first requested.
        this.infoSource = Z5.c_2.M(ExtendedHoursLiveDataFactory.tabFactory);
        this.infoLiveData = Z5.c_2.M(new ApproverLiveDataResolver(this, 0));
    }
}
