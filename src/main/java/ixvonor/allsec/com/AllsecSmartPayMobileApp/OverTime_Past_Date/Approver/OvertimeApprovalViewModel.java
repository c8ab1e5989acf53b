package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import app.common.KotlinSupport;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

/**
 * The FACTORY_ holders each own a fresh MutableLiveData. Each LiveDataGetter holder returns one of
 * those same instances; for example, lazyLiveData0 yields lazyLiveData8's object.
 */
public final class OvertimeApprovalViewModel extends ViewModel {
   public Context context;
   public String employeeId = "";
   public String companyId = "";
   public String userCode = "";
   public String sessionKey = "";
   public String stringFieldE = "";
   public String stringFieldF = "";
   public String stringFieldG = "";
   public String role = "";
   public String stringFieldI = "";
   public int lastIndex;
   public int position;
   public JSONArray jsonArray;
   public final Lazy lazyLiveData5 = KotlinSupport.lazy(LazyViewModelFactory.FACTORY_5);
   public final Lazy lazyLiveData1 = KotlinSupport.lazy(new LiveDataGetter(this, 2));
   public final Lazy lazyLiveData4 = KotlinSupport.lazy(LazyViewModelFactory.FACTORY_4);
   public final Lazy lazyLiveData2 = KotlinSupport.lazy(new LiveDataGetter(this, 1));
   public final Lazy lazyLiveData9 = KotlinSupport.lazy(LazyViewModelFactory.FACTORY_7);
   public final Lazy lazyLiveData7 = KotlinSupport.lazy(new LiveDataGetter(this, 4));
   public final Lazy lazyLiveData6 = KotlinSupport.lazy(LazyViewModelFactory.FACTORY_6);
   public final Lazy lazyLiveData3 = KotlinSupport.lazy(new LiveDataGetter(this, 3));
   public final Lazy lazyLiveData8 = KotlinSupport.lazy(LazyViewModelFactory.FACTORY_3);
   public final Lazy lazyLiveData0 = KotlinSupport.lazy(new LiveDataGetter(this, 0));

   /**
    * Keeps the list in jsonArray and sends it as TY_ATT_OT_APPROVAL together with the session
    * fields. The reply goes to callback index 0, which posts into lazyLiveData8.
    */
   public final void sendApprovalRequest(JSONArray list) {
      this.jsonArray = list;
      Context context = this.context;
      String url = ExtendedHoursUtils.newUrlBuilder(context)
            .append(AppConstants.baseUrl).append(AppConstants.overtimeApprovalEndpoint).toString();
      JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, 2132017537, "getString(...)");

      try {
         // accumulate turns a key that already exists into an array. moduleId is sent as the
         // string "6".
         request.accumulate("moduleId", "6");
         request.accumulate("companyId", this.companyId);
         request.accumulate("employeeId", this.employeeId);
         request.accumulate("SessionKey", this.sessionKey);
         request.accumulate("userCode", this.userCode);
         request.accumulate("role", this.role);
         request.accumulate("TY_ATT_OT_APPROVAL", this.jsonArray);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      new ApiClient(context).postPinChange(url, request, new ApprovalRequestCallback(this, context, 0));
   }
}
