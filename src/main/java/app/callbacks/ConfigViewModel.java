package app.callbacks;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import support.KotlinHelpers;

import kotlin.Lazy;

/**
 * Request fields start as empty strings, never null. The ten Lazy fields hold LiveData created on
 * first access.
 */
public final class ConfigViewModel extends ViewModel {
    public Context context;
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String companyCode = "";
    public String employeeName = "";
    public String fromDate = "";
    public String toDate = "";
    public String status = "";
    public String remarks = "";
    public final String period;
    public String requestId;
    public int pageIndex;
    public int pageSize;
    public String selectedId;
    public String searchText;
    public final Lazy summaryData;
    public final Lazy employeeList;
    public final Lazy statusData;
    public final Lazy categoryReasons;
    public final Lazy itemsData;
    public final Lazy updateResult;
    public final Lazy totalData;
    public final Lazy statementMap;
    public final Lazy reportData;
    public final Lazy fileResult;

    public ConfigViewModel() {
        this.period = "";
        this.requestId = "";
        // Paging starts at page 1, not 0, with 10 rows per page.
        this.pageIndex = 1;
        this.pageSize = 10;
        // selectedId is a string, and its starting value is "0" rather than empty.
        this.selectedId = "0";
        this.searchText = "";
        // Each holder is followed by a TabsLiveDataProvider lazy. The indices run 3, 4, 2, 1, 0
        // rather than in field order, so keep each number with its field when moving lines.
        this.summaryData = KotlinHelpers.lazy(LiveDataFactory.LIVE_DATA_7);
        final int n = 3;
        this.employeeList = KotlinHelpers.lazy(new TabsLiveDataProvider(this, n));
        this.statusData = KotlinHelpers.lazy(LiveDataFactory.LIVE_DATA_8);
        final int n2 = 4;
        this.categoryReasons = KotlinHelpers.lazy(new TabsLiveDataProvider(this, n2));
        this.itemsData = KotlinHelpers.lazy(LiveDataFactory.LIVE_DATA_6);
        final int n3 = 2;
        this.updateResult = KotlinHelpers.lazy(new TabsLiveDataProvider(this, n3));
        this.totalData = KotlinHelpers.lazy(LiveDataFactory.LIVE_DATA_5);
        final int n4 = 1;
        this.statementMap = KotlinHelpers.lazy(new TabsLiveDataProvider(this, n4));
        this.reportData = KotlinHelpers.lazy(LiveDataFactory.LIVE_DATA_4);
        final int n5 = 0;
        this.fileResult = KotlinHelpers.lazy(new TabsLiveDataProvider(this, n5));
    }
}
