/*
 * Function1 callback that turns overtime-details replies into actions on OvertimeRequestFragment,
 * chosen by the kind given at construction. Kind 0 reads the eligibility row: an empty OT_ELIGBLE
 * sends a second request built from the fragment's view model, whose reply reaches primaryLiveData
 * through AuthResponseListener kind 0, and any other text is shown in a non-cancelable dialog.
 * Every other kind reads the approved, pending and submission counts, stores them with three fixed
 * titles in the fragment's lists, then builds the pager adapter and wires up ViewPager2, TabLayout
 * and their listeners.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.SwitchCallbackAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.DialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import common.AppConstants;
import kotlin.jvm.internal.Intrinsics;
import app.network2.ApiClient;
import com.google.android.material.tabs.TabLayoutMediator;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OvertimeDetailsResponseHandler extends Lambda implements Function1 {
    /**
     * The fragment must be attached, because the tab setup calls requireActivity and the dialog
     * needs its context.
     */
    public final OvertimeRequestFragment owner;
    /**
     * 0 selects the eligibility branch, and any other value selects the counts-and-tabs branch.
     */
    public final int getKind;

    public OvertimeDetailsResponseHandler(OvertimeRequestFragment overtimeRequestFragment, int kind) {
        super(1);
        this.getKind = kind;
        this.owner = overtimeRequestFragment;
    }

    @Override
    public final Object invoke(Object response) {
        // Both branches call handleResponse, which switches on the kind itself. Unit is returned
        // because Kotlin's Function1 expects a value.
        switch (this.getKind) {
            case 0:
                // The cast throws ClassCastException if the argument is not a JSONObject.
                handleResponse((JSONObject) response);
                break;
            default:
                handleResponse((JSONObject) response);
                break;
        }
        return Unit.INSTANCE;
    }

    public final void handleResponse(JSONObject response) {
        JSONArray table;
        int kind = this.getKind;
        // Becomes true only when the matching count is not the text "null". Otherwise the count is
        // replaced by "0".
        boolean hasApproved = false;
        boolean hasPending = false;
        OvertimeRequestFragment overtimeRequestFragment = this.owner;
        try {
            switch (kind) {
                case 0:
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // table is assigned inside the condition. A missing Table or an empty array
                    // ends the method without showing anything.
                    if (requestDetails.has("Table") && (table = requestDetails.getJSONArray("Table")).length() > 0) {
                        // Only the first row is read.
                        String eligibility = table.getJSONObject(0).getString("OT_ELIGBLE");
                        // An empty OT_ELIGBLE is treated as eligible. Any other text is shown as
                        // the dialog message instead.
                        if (Intrinsics.areEqual(eligibility, "")) {
                            OvertimeRequestViewModel overtimeRequestViewModel = overtimeRequestFragment.viewModel;
                            // Intrinsics throws UninitializedPropertyAccessException naming
                            // viewModel, so the throw null after it is never reached.
                            if (overtimeRequestViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Context context = overtimeRequestViewModel.context;
                            // This uses the same base URL and overtime-details path that firstAPI
                            // posts to. Only subModuleId differs: 1 here, 0 there.
                            String url = ExtendedHoursUtils.newStringBuilder(context)
                                    .append(AppConstants.baseUrl).append(AppConstants.overtimeDetailsPath).toString();
                            JSONObject jsonFromResource = ExtendedHoursUtils.emptyJson(context, R.string.empty_json, "getString(...)");
                            try {
                                // accumulate turns an existing key's value into an array, so the
                                // JSON from R.string.empty_json must not already hold these keys.
                                jsonFromResource.accumulate("moduleId", "1");
                                jsonFromResource.accumulate("subModuleId", "1");
                                jsonFromResource.accumulate("employeeId", overtimeRequestViewModel.employeeId);
                                jsonFromResource.accumulate("companyId", overtimeRequestViewModel.companyId);
                                jsonFromResource.accumulate("SessionKey", overtimeRequestViewModel.sessionKey);
                                jsonFromResource.accumulate("status", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Kind 0 makes AuthResponseListener post a "200" reply to
                            // primaryLiveData.
                            new ApiClient(context).postRequest(url, jsonFromResource, new AuthResponseListener(overtimeRequestViewModel, context, 0));
                            return;
                        }
                        Context context2 = overtimeRequestFragment.getContext();
                        AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                        // The dialog cannot be cancelled, so only the Ok button, handled by
                        // DialogClickListener with kind 20, closes it.
                        builder.setCancelable(false);
                        builder.setMessage(eligibility);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new DialogClickListener(20));
                        builder.create().show();
                        return;
                    }
                    return;
                default:
                    JSONObject countDetails = response.getJSONObject("RequestDetails");
                    // Without Table nothing changes, not even the tab titles or the adapter.
                    if (countDetails.has("Table")) {
                        JSONArray countTable = countDetails.getJSONArray("Table");
                        // An empty Table still builds the tabs, using whatever counts the list
                        // already holds.
                        if (countTable.length() > 0) {
                            try {
                                JSONObject counts = countTable.getJSONObject(0);
                                String approvedCount = counts.getString("N_APPROVEDREJECTED");
                                Intrinsics.checkNotNullExpressionValue(approvedCount, "getString(...)");
                                String pendingCount = counts.getString("N_PENDING");
                                Intrinsics.checkNotNullExpressionValue(pendingCount, "getString(...)");
                                String submissionCount = counts.getString("N_FINALSUBMIT");
                                Intrinsics.checkNotNullExpressionValue(submissionCount, "getString(...)");
                                // A count equal to the text "null" becomes "0". For example,
                                // "null", "4", "null" are stored as "0", "4", "0".
                                if (!Intrinsics.areEqual(approvedCount, "null")) {
                                    hasApproved = true;
                                }
                                if (!hasApproved) {
                                    approvedCount = "0";
                                }
                                if (!Intrinsics.areEqual(pendingCount, "null")) {
                                    hasPending = true;
                                }
                                if (!hasPending) {
                                    pendingCount = "0";
                                }
                                String str = Intrinsics.areEqual(submissionCount, "null") ? "0" : submissionCount;
                                // set replaces positions 0 to 2, so the list needs at least three
                                // entries. An IndexOutOfBoundsException is caught below, and the
                                // remaining counts keep their old values.
                                overtimeRequestFragment.getTabcount().set(0, approvedCount);
                                overtimeRequestFragment.getTabcount().set(1, pendingCount);
                                overtimeRequestFragment.getTabcount().set(2, str);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // The title order must match the count order above: approved/rejected,
                        // pending approval, pending submission.
                        overtimeRequestFragment.getTabTitles().set(0, "Approved/Rejected");
                        overtimeRequestFragment.getTabTitles().set(1, "Pending for Approval");
                        overtimeRequestFragment.getTabTitles().set(2, "Pending for Submission");
                        FragmentManager supportFragmentManager = overtimeRequestFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getChildFragmentManager(...)");
                        Lifecycle lifecycle = overtimeRequestFragment.getLifecycle();
                        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                        FragmentActivity requireActivity = overtimeRequestFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // Each reply replaces the fragment's adapter with a new one, built from
                        // the current counts, titles, page, colours and date range.
                        overtimeRequestFragment.adapter = new ExtendedHours_PagerAdapter(supportFragmentManager, lifecycle, requireActivity, overtimeRequestFragment.getTabcount(), overtimeRequestFragment.getTabTitles(), overtimeRequestFragment.pageCount, overtimeRequestFragment.textColor, overtimeRequestFragment.backgroundColor, overtimeRequestFragment.fromDate, overtimeRequestFragment.toDate, 3);
                        ViewPager2 pager = overtimeRequestFragment.viewPager;
                        // checkNotNull throws NullPointerException if the fragment's views are not
                        // set, so this branch needs a created view.
                        Intrinsics.checkNotNull(pager);
                        pager.setAdapter(overtimeRequestFragment.adapter);
                        ViewPager2 currentItemPager = overtimeRequestFragment.viewPager;
                        Intrinsics.checkNotNull(currentItemPager);
                        // pageCount also picks the tab restyled below. getTabAt returns null for
                        // an index outside 0 to 2, and checkNotNull then throws.
                        currentItemPager.setCurrentItem(overtimeRequestFragment.pageCount);
                        ViewPager2 offscreenPager = overtimeRequestFragment.viewPager;
                        Intrinsics.checkNotNull(offscreenPager);
                        // With three pages, a limit of 3 keeps every page created alongside the
                        // current one.
                        offscreenPager.setOffscreenPageLimit(3);
                        TabLayout tabLayout = overtimeRequestFragment.tabLayout;
                        Intrinsics.checkNotNull(tabLayout);
                        ViewPager2 mediatorPager = overtimeRequestFragment.viewPager;
                        Intrinsics.checkNotNull(mediatorPager);
                        // The mediator must be attached after setAdapter, because
                        // TabLayoutMediator builds its tabs from the adapter.
                        // SwitchCallbackAdapter with kind 13 is the strategy called for each tab.
                        new TabLayoutMediator(tabLayout, mediatorPager, new SwitchCallbackAdapter(13, overtimeRequestFragment)).attach();
                        ViewPager2 callbackPager = overtimeRequestFragment.viewPager;
                        Intrinsics.checkNotNull(callbackPager);
                        callbackPager.registerOnPageChangeCallback(new AttendancePageChangeListener());
                        TabLayout selectedTabLayout = overtimeRequestFragment.tabLayout;
                        Intrinsics.checkNotNull(selectedTabLayout);
                        TabLayout.Tab tabItem = selectedTabLayout.getTabAt(overtimeRequestFragment.pageCount);
                        Intrinsics.checkNotNull(tabItem);
                        // The custom view comes from that tab configuration, and checkNotNull
                        // throws if none was set.
                        View view = tabItem.getCustomView();
                        Intrinsics.checkNotNull(view);
                        ((TextView) view.findViewById(R.id.textView)).setTextColor(overtimeRequestFragment.toolbarColor);
                        TextView textView = (TextView) view.findViewById(R.id.textViewSubtext);
                        TabLayout listenerTabLayout = overtimeRequestFragment.tabLayout;
                        Intrinsics.checkNotNull(listenerTabLayout);
                        // TabStyler with kind 15 is registered after the first tab is coloured, so
                        // the initial selection is styled by the line above, not by this listener.
                        listenerTabLayout.addOnTabSelectedListener(new TabStyler(15, overtimeRequestFragment));
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // Any exception, including a JSONException for a missing key, leaves unchanged through
            // rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
