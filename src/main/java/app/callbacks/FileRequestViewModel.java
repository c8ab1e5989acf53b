package app.callbacks;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import support.KotlinHelpers;

import org.json.JSONException;
import org.json.JSONObject;

import approval.DownloadCallback;

import app.network2.ApiClient;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.Lazy;

public final class FileRequestViewModel extends ViewModel
{
    public Context context;
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String companyCode = "";
    public String employeeName = "";
    public String fromDate = "";
    public String toDate = "";
    public String status = "";
    public String period = "";
    public String transactionId = "";
    public String fileName = "";
    public final Lazy requestDetailsData = KotlinHelpers.lazy(LiveDataFactory.LIVE_DATA_11);
    public final Lazy requestDetails = KotlinHelpers.lazy(new LiveDataProvider(this, 2));
    public final Lazy statusDetailsData = KotlinHelpers.lazy(LiveDataFactory.LIVE_DATA_10);
    public final Lazy statusDetails = KotlinHelpers.lazy(new LiveDataProvider(this, 1));
    public final Lazy fileData = KotlinHelpers.lazy(LiveDataFactory.LIVE_DATA_9);
    
    public FileRequestViewModel() {
        KotlinHelpers.lazy(new LiveDataProvider(this, 0));
    }

    /**
     * Null arguments throw before any field changes. The three values are stored first because the
     * request body reads them back from the fields, and context must be set beforehand.
     */
    public final void requestFile(final String period, final String transactionId, final String fileName) {
        KotlinHelpers.requireNotNull(period, "period");
        KotlinHelpers.requireNotNull(transactionId, "transactionId");
        KotlinHelpers.requireNotNull(fileName, "fileName");
        this.period = period;
        this.transactionId = transactionId;
        this.fileName = fileName;
        final Context context = this.context;
        final StringBuilder builder = ExtendedHoursUtils.newStringBuilder(context);
        builder.append(AppConstants.baseUrl);
        builder.append(AppConstants.endpoint);
        final String sb = builder.toString();
        final int n = 2132017537;
        final JSONObject object = ExtendedHoursUtils.emptyJsonFromResource(context, n, "getString(...)");
        try {
            // accumulate turns an existing key into an array, so the starting object must not
            // already hold any of these keys.
            object.accumulate("moduleId", "12");
            object.accumulate("companyId", this.companyId);
            object.accumulate("SessionKey", this.sessionKey);
            object.accumulate("employeeId", this.employeeId);
            // employeeId is sent twice, the second time as accessEmployeeId.
            object.accumulate("accessEmployeeId", this.employeeId);
            object.accumulate("period", this.period);
            object.accumulate("transactionId", this.transactionId);
            object.accumulate("companyCode", this.companyCode);
            object.accumulate("fileName", this.fileName);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        new ApiClient(context).postUserPin(sb, object, new DownloadCallback(this, context, 6));
    }
}
