/*
 * Turns the overtime fragment's JSON replies into requests and tabs. Index 0 reads OT_APPLICABLE
 * from the first RequestDetails row. It then either posts a details request through the fragment's
 * view model, whose reply EmployeeResponseCallback later routes to primary live data, or shows the
 * text in a dialog. Any other index copies four status counts into the fragment's tab list, sets
 * the four tab titles, and attaches a new pager adapter and tab mediator. The fragment's
 * viewModel, viewPager and tabLayout must be set before invoke runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.leave.callbacks.TabStyleListener;
import app.network2.ApiClient;
import common.AppConstants;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTimeDateAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.DispatchCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.DialogClickRouter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles API responses for OverTimePastDateFragment.
 * Index 0 checks overtime applicability and requests the details;
 * any other index fills the tab counts and sets up the tabs.
 */
public final class EmployeeResponseHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the applicability check; every other value selects the tab setup.
     */
    public final int index;
    public final OverTimePastDateFragment fragment;

    public EmployeeResponseHandler(OverTimePastDateFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Both arms cast the argument to JSONObject, so other types throw ClassCastException.
     * Unit.INSTANCE is returned as a Kotlin Function1 requires.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (index) {
            case 0:
                this.invoke((JSONObject) p1);
                break;

            default:
                this.invoke((JSONObject) p1);
                break;

        }
        return Unit.INSTANCE;
    }

    /**
     * Any Throwable, including a checked JSONException from a missing key, leaves through
     * rethrowUnchecked unchanged.
     */
    public final void invoke(JSONObject response) {
        try {
            JSONArray jsonArray;
            JSONObject jsonObject;
            switch (index) {
                case 0: {
                    // Throws when RequestDetails is absent. A missing or empty Table ends the call
                    // with neither a request nor a dialog.
                    JSONObject jsonObject1 = response.getJSONObject("RequestDetails");
                    if (jsonObject1.has("Table")) {
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("Table");
                        if (jsonArray1.length() > 0) {
                            String string2 = jsonArray1.getJSONObject(0).getString("OT_APPLICABLE");
                            // An empty OT_APPLICABLE lets the request go ahead. Any other text,
                            // including "null" for a JSON null, becomes the dialog message, and no
                            // request is sent.
                            if (Intrinsics.areEqual(string2, "")) {
                                EmployeeViewModel employeeViewModel = fragment.viewModel;
                                // A null viewModel throws UninitializedPropertyAccessException
                                // naming the property. The throw null after it only satisfies
                                // Java's flow analysis.
                                if (employeeViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Context context = employeeViewModel.context;
                                String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();
                                JSONObject jsonObject2 = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                                try {
                                    // A fixed body for page 1 of 10 records with an empty status
                                    // filter. Identity fields come from the view model as they
                                    // are, empty strings included.
                                    jsonObject2.accumulate("moduleId", "1");
                                    jsonObject2.accumulate("subModuleId", "1");
                                    jsonObject2.accumulate("employeeId", employeeViewModel.employeeId);
                                    jsonObject2.accumulate("companyId", employeeViewModel.companyId);
                                    jsonObject2.accumulate("userCode", employeeViewModel.userCode);
                                    jsonObject2.accumulate("SessionKey", employeeViewModel.sessionKey);
                                    jsonObject2.accumulate("status", "");
                                    jsonObject2.accumulate("pageNo", 1);
                                    jsonObject2.accumulate("noRecord", 10);
                                } catch (JSONException jSONException) {
                                    jSONException.printStackTrace();
                                }
                                new ApiClient(context).postPinChange(url, jsonObject2, new EmployeeResponseCallback(employeeViewModel, context, 0));
                            } else {
                                Context context2 = fragment.getContext();
                                AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                                // Not cancelable, so the dialog closes only through its Ok button,
                                // whose click goes to DialogClickRouter with code 20.
                                builder.setCancelable(false);
                                builder.setMessage(string2);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickRouter(20));
                                builder.create().show();
                            }
                        }
                    }
                    break;
                }
                default: {
                    jsonObject = response.getJSONObject("RequestDetails");
                    // Titles and pager are set up whenever Table exists, even if it is empty.
                    // Counts change only when it has a row.
                    if (jsonObject.has("Table")) {
                        jsonArray = jsonObject.getJSONArray("Table");
                        if (jsonArray.length() > 0) {
                            // A missing count key, or a tab list with fewer than four entries, is
                            // only printed here. The tabs below are still built with whatever
                            // counts the list holds at that point.
                            try {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                String string4 = jsonObject2.getString("N_APPROVEDREJECTED");
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                String string3 = jsonObject2.getString("N_PENDING");
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                String string5 = jsonObject2.getString("N_FINALSUBMIT");
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                String string6 = jsonObject2.getString("N_CANCEL");
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                // A JSON null count arrives as the text "null" and is shown as 0.
                                if (Intrinsics.areEqual(string4, "null")) {
                                    string4 = "0";
                                }
                                if (Intrinsics.areEqual(string3, "null")) {
                                    string3 = "0";
                                }
                                if (Intrinsics.areEqual(string5, "null")) {
                                    string5 = "0";
                                }
                                if (Intrinsics.areEqual(string6, "null")) {
                                    string6 = "0";
                                }
                                // Each count is placed to match the title set below: N_FINALSUBMIT
                                // under Pending for Submission, N_APPROVEDREJECTED under
                                // Approved/Rejected, N_PENDING under Pending for Approval, and
                                // N_CANCEL under Cancelled.
                                fragment.getTabcount().set(0, string5);
                                fragment.getTabcount().set(1, string4);
                                fragment.getTabcount().set(2, string3);
                                fragment.getTabcount().set(3, string6);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        // set needs getTabTitles to hold at least four entries. An
                        // IndexOutOfBoundsException here is not caught by the inner try and leaves
                        // through the outer handler.
                        fragment.getTabTitles().set(0, "Pending for Submission");
                        fragment.getTabTitles().set(1, "Approved/Rejected");
                        fragment.getTabTitles().set(2, "Pending for Approval");
                        fragment.getTabTitles().set(3, "Cancelled");
                        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        Lifecycle lifecycle = fragment.getLifecycle();
                        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                        // A new adapter is built on every reply from the fragment's current state:
                        // counts, titles, selectedPosition, both colors, the date range and
                        // searchLeaveTypeValue.
                        OverTimeDateAdapter adapter = new OverTimeDateAdapter(fragmentManager, lifecycle, fragmentActivity, fragment.getTabcount(), fragment.getTabTitles(), fragment.selectedPosition, fragment.primaryColor, fragment.textColor, fragment.fromDateStr, fragment.toDateStr, fragment.searchLeaveTypeValue, 1);
                        ViewPager2 viewPager22 = fragment.viewPager;
                        Intrinsics.checkNotNull(viewPager22);
                        viewPager22.setAdapter(adapter);
                        ViewPager2 viewPager23 = fragment.viewPager;
                        Intrinsics.checkNotNull(viewPager23);
                        viewPager23.setCurrentItem(fragment.selectedPosition);
                        ViewPager2 viewPager24 = fragment.viewPager;
                        Intrinsics.checkNotNull(viewPager24);
                        // With four tabs, a limit of three on each side keeps every page alive
                        // whichever tab is showing. From tab 0, for example, pages 1 to 3 are all
                        // within reach.
                        viewPager24.setOffscreenPageLimit(3);
                        TabLayout tabLayout2 = fragment.tabLayout;
                        Intrinsics.checkNotNull(tabLayout2);
                        ViewPager2 viewPager25 = fragment.viewPager;
                        Intrinsics.checkNotNull(viewPager25);
                        // Must follow setAdapter, because TabLayoutMediator.attach throws
                        // IllegalStateException when the ViewPager2 has no adapter.
                        // DispatchCallback, given code 19 and the adapter, serves as the tab
                        // configuration strategy.
                        new com.google.android.material.tabs.TabLayoutMediator(tabLayout2, viewPager25, new DispatchCallback(19, adapter)).attach();
                        TabLayout tabLayout3 = fragment.tabLayout;
                        Intrinsics.checkNotNull(tabLayout3);
                        // TabStyleListener with code 13 receives tab selection events for this
                        // fragment. A listener is added on every reply that reaches this point.
                        tabLayout3.addOnTabSelectedListener(new TabStyleListener(13, fragment));
                    }
                    break;
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
