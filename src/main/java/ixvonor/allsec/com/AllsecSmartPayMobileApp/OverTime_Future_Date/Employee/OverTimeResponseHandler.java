/*
 * Handles two JSON replies for the employee overtime screen, chosen by index. Index 0 reads
 * OT_APPLICABLE from the first row of RequestDetails.Table: when it is empty it builds and posts
 * the overtime list request from the EmployeeViewModel's session values, and otherwise it shows
 * that text in a dialog. Any other index reads three status counts from that row, writes them and
 * fixed titles into the fragment's tab lists, and rebuilds the ViewPager2 adapter and tab bar from
 * them. Checked exceptions raised inside are rethrown unwrapped.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTimeDateAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.DispatchCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.DialogClickRouter;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import common.AppConstants;

import app.leave.callbacks.TabStyleListener;

import app.network2.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Lambda and implements Function1 so an instance can be passed where a Kotlin one-argument
 * callback is expected.
 */
public final class OverTimeResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final EmployeeOvertimeFragment fragment;

    public OverTimeResponseHandler(EmployeeOvertimeFragment fragment, int i) {
        // The arity 1 passed to Lambda matches the single JSONObject argument.
        super(1);
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                invoke((JSONObject) p0);
                return unit;
            default:
                invoke((JSONObject) p0);
                return unit;
        }
    }

    public final void invoke(JSONObject response) {
        try {
            int index = this.index;
            EmployeeOvertimeFragment fragment = this.fragment;
            switch (index) {
                case 0: {
                    // getJSONObject throws JSONException when RequestDetails is missing; the outer
                    // catch rethrows it unchanged.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        // A Table that is present but empty does nothing: no request and no
                        // dialog.
                        if (table.length() > 0) {
                            String otApplicable = table.getJSONObject(0).getString("OT_APPLICABLE");
                            if (Intrinsics.areEqual(otApplicable, "")) {
                                EmployeeViewModel viewModel = fragment.viewModel;
                                // An unset viewModel throws UninitializedPropertyAccessException
                                // naming the property; the throw null after it is never reached.
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Context context = viewModel.context;
                                String url = ExtendedHoursUtils.baseUrlBuilder(context)
                                        .append(AppConstants.API_PATH).append(AppConstants.OVERTIME_LIST_PATH).toString();
                                // Starts from the JSON object built out of the R.string.empty_json
                                // resource, and the fields below are added to it.
                                JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                                try {
                                    // accumulate on a key not yet present stores the value as put
                                    // would; a key already present in the resource would become an
                                    // array holding both values.
                                    request.accumulate("moduleId", "1");
                                    request.accumulate("subModuleId", "1");
                                    request.accumulate("employeeId", viewModel.employeeId);
                                    request.accumulate("companyId", viewModel.companyId);
                                    request.accumulate("userCode", viewModel.userCode);
                                    request.accumulate("SessionKey", viewModel.sessionKey);
                                    request.accumulate("role", viewModel.status);
                                    request.accumulate("status", "");
                                    request.accumulate("pageNo", 1);
                                    request.accumulate("noRecord", 10);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The reply goes to AuthResponseCallback with this view model and
                                // context, so the list reply is handled there, not in this class.
                                new ApiClient(context).post(url, request, new AuthResponseCallback(viewModel, context, 0));
                            } else {
                                // Overtime is not applicable: show the server's message
                                Context context = fragment.getContext();
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setCancelable(false);
                                builder.setMessage(otApplicable);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickRouter(13));
                                builder.create().show();
                            }
                        }
                    }
                    return;
                }
                default: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            try {
                                JSONObject counts = table.getJSONObject(0);
                                // All three reads come before any write, so a missing key throws
                                // here, is printed by the catch below, and leaves every tab count
                                // as it was.
                                String approvedRejected = counts.getString("N_APPROVEDREJECTED");
                                String pending = counts.getString("N_PENDING");
                                String finalSubmit = counts.getString("N_FINALSUBMIT");
                                // A JSON null comes back from getString as the text "null", which
                                // is shown as "0"; for example, N_PENDING null gives pendingCount
                                // "0".
                                String approvedRejectedCount = Intrinsics.areEqual(approvedRejected, "null") ? "0" : approvedRejected;
                                String pendingCount = Intrinsics.areEqual(pending, "null") ? "0" : pending;
                                String finalSubmitCount = Intrinsics.areEqual(finalSubmit, "null") ? "0" : finalSubmit;
                                // Tab positions are 0 final submit, 1 approved or rejected and 2
                                // pending, matching the titles set below; the list must already
                                // hold three entries or set throws IndexOutOfBoundsException.
                                fragment.getTabcount().set(0, finalSubmitCount);
                                fragment.getTabcount().set(1, approvedRejectedCount);
                                fragment.getTabcount().set(2, pendingCount);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Titles are set even when Table has no rows, so the tabs then show these
                        // titles with the earlier counts; these sets sit outside the try, so a
                        // list shorter than three throws out of the handler.
                        fragment.getTabTitles().set(0, "Pending for Final Submit");
                        fragment.getTabTitles().set(1, "Approved/Rejected");
                        fragment.getTabTitles().set(2, "Pending for Approval");
                        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                        Lifecycle lifecycle = fragment.getLifecycle();
                        FragmentActivity activity = fragment.requireActivity();
                        ArrayList tabcount = fragment.getTabcount();
                        ArrayList tabTitles = fragment.getTabTitles();
                        int selectedBackgroundRes = fragment.getTabIndicatorColor();
                        int selectedTextColor = fragment.getTextColor();
                        String fromDate = fragment.getFromDateStr();
                        String toDate = fragment.getToDateStr();
                        String leaveType = fragment.getSearchLeaveTypeValue();
                        // The adapter gets the lists themselves and the tab colours and filter values
                        // the fragment holds right now; view type 0 gives the future-date pages.
                        OverTimeDateAdapter adapter = new OverTimeDateAdapter(supportFragmentManager,
                                lifecycle, activity, tabcount, tabTitles, 0, selectedBackgroundRes, selectedTextColor, fromDate, toDate, leaveType, 0);
                        // checkNotNull throws NullPointerException if fragment.viewPager is null.
                        ViewPager2 viewPager = fragment.viewPager;
                        Intrinsics.checkNotNull(viewPager);
                        viewPager.setAdapter(adapter);
                        TabLayout tabLayout = fragment.tabLayout;
                        Intrinsics.checkNotNull(tabLayout);
                        ViewPager2 pager = fragment.viewPager;
                        Intrinsics.checkNotNull(pager);
                        DispatchCallback strategy = new DispatchCallback(15, adapter);
                        // attach must come after setAdapter because TabLayoutMediator refuses to
                        // attach to a ViewPager2 that has no adapter; DispatchCallback wrapping
                        // the adapter serves as the tab configuration strategy.
                        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, pager, strategy).attach();
                        TabLayout tabs = fragment.tabLayout;
                        Intrinsics.checkNotNull(tabs);
                        tabs.addOnTabSelectedListener(new TabStyleListener(11, fragment));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a JSONException from the reads above, is rethrown as is
            // instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from a method that cannot declare them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged; the
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
