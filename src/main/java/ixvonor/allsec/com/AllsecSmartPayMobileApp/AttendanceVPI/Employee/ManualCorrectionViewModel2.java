/*
 * Holds the manual correction screen's session values and the Lazy LiveData holders that
 * ManualCorrectionResponseCallback2 posts replies into. The String fields start null, so the four
 * getters turn a read before assignment into an exception naming the property instead of returning
 * null. Each Lazy runs its factory or getter once, on the first getValue, and caches the result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ManualCorrectionViewModel2 extends ViewModel {

   /**
    * The untyped holders come from LiveDataFactory, and the response callback casts and posts to
    * five of them: employeeIdLiveData, detailLiveData, resultLiveData, dateFormatLiveData and
    * historyLiveData. The typed holders come from ManualCorrectionLiveDataGetter.
    */
   public final Lazy employeeIdLiveData;
   public final Lazy<MutableLiveData<JSONObject>> cancelDetailsLiveData;
   public final Lazy detailLiveData;
   public final Lazy<MutableLiveData<JSONObject>> listLiveData;
   public final Lazy resultLiveData;
   public final Lazy<MutableLiveData<JSONObject>> saveLiveData;
   public final Lazy deleteLiveData;
   public final Lazy<MutableLiveData<JSONObject>> approvalLiveData;
   public final Lazy statusLiveData;
   public final Lazy<MutableLiveData<JSONObject>> errorLiveData;
   public final Lazy dateFormatLiveData;
   public final Lazy<MutableLiveData<JSONObject>> loadLiveData;
   public ManualCorrection_NewRequestSearch manualCorrectionActivity;
   /**
    * These stay null until the screen assigns them. Only RectificationId, CompanyId, Session_Key
    * and EmployeeId have checked getters; the rest are read directly.
    */
   public String EmployeeId;
   public String CompanyId;
   public String Session_Key;
   public String MobileUserId;
   public String employeeName;
   public String RectificationId;
   public String reason;
   public String date;
   public String from_Date;
   public String to_Date;
   public String requestDate;
   public String requestTime;
   public String remarks;
   public String shiftCode;
   public final Lazy historyLiveData;
   public final Lazy<MutableLiveData<JSONObject>> historyListLiveData;

    /**
     * When rectificationId is unset, Intrinsics.throwUninitializedPropertyAccessException gets the property name. The following throw null
     * ends the call with a NullPointerException even if n0 returns.
     */
    public final String getRectificationId() {
        String value = this.RectificationId;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("RectificationId");
            throw null;
        }

        return value;
    }

    /**
     * Same check as getRectificationId: a null CompanyId throws through Intrinsics with the
     * property's name.
     */
    public final String getCompanyId() {
        String value = this.CompanyId;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
            throw null;
        }

        return value;
    }

    /**
     * Reads Session_Key.
     */
    public final String getSession_Key() {
        String value = this.Session_Key;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
            throw null;
        }

        return value;
    }

    /**
     * Same unset check, for EmployeeId.
     */
    public final String getEmployeeId() {
        String value = this.EmployeeId;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
            throw null;
        }

        return value;
    }

    /**
     * Each ManualCorrectionLiveDataGetter receives this while construction is still running, but a
     * Lazy runs it only on the first getValue, after these assignments. dateFormatLiveData,
     * statusLiveData and historyLiveData share FACTORY_4 yet keep separate Lazy holders.
     */
    public ManualCorrectionViewModel2() {
      this.employeeIdLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_0);
      this.cancelDetailsLiveData = LazyKt.lazy(new ManualCorrectionLiveDataGetter(this, 2));
      this.detailLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_1);
      this.listLiveData = LazyKt.lazy(new ManualCorrectionLiveDataGetter(this, 4));
      this.resultLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_2);
      this.saveLiveData = LazyKt.lazy(new ManualCorrectionLiveDataGetter(this, 3));
      this.deleteLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_3);
      this.approvalLiveData = LazyKt.lazy(new ManualCorrectionLiveDataGetter(this, 6));
      this.statusLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
      this.errorLiveData = LazyKt.lazy(new ManualCorrectionLiveDataGetter(this, 5));
      this.dateFormatLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
      this.loadLiveData = LazyKt.lazy(new ManualCorrectionLiveDataGetter(this, 0));
      this.historyLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_4);
      this.historyListLiveData = LazyKt.lazy(new ManualCorrectionLiveDataGetter(this, 1));
   }
}
