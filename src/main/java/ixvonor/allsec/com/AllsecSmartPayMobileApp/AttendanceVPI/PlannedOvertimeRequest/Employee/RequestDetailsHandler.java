/*
 * Processes the RequestDetails JSON delivered to PlannedOvertimeRequestFragment in one of two
 * modes, chosen by the construction index. Index 0 checks OT_ELIGBLE in the first Table row. An
 * empty value sends a planned overtime request through ApiRequest, whose reply
 * AuthResponseListener posts into primaryLiveData; any other text appears in a non-cancelable
 * alert. Any other index copies three status counts into the fragment's tab count list, sets three
 * tab titles, and rebuilds the ViewPager2 adapter, tab mediator and listeners. It stores them in
 * the pager's tag so the next call can detach them first. JSON errors leave unchecked through
 * rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.SwitchCallbackAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import selectedValues.ResponseListener2;
import common.AppConstants;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.network2.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestDetailsHandler extends Lambda implements Function1 {
    public final int index;
    public final PlannedOvertimeRequestFragment fragment;

    public RequestDetailsHandler(PlannedOvertimeRequestFragment plannedOvertimeRequestFragment, int index) {
        // super(1) gives the Kotlin Lambda base an arity of one, matching Function1.
        super(1);
        this.index = index;
        this.fragment = plannedOvertimeRequestFragment;
    }

    /**
     * Entry point through Function1. It casts the argument to JSONObject, so any other type throws
     * ClassCastException, and it returns Unit in both branches.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    public final void invoke(JSONObject response) {
        // The outer try hands every Throwable, including JSONException for a missing
        // RequestDetails key, to rethrow, which throws it unchanged.
        try {
            int index = this.index;
            PlannedOvertimeRequestFragment fragment = this.fragment;
            switch (index) {
                case 0:
                    JSONObject requestDetailsLevel1 = response.getJSONObject("RequestDetails");
                    // With no Table key or an empty Table, index 0 does nothing: no request is
                    // sent and no alert is shown.
                    if (requestDetailsLevel1.has("Table")) {
                        JSONArray jsonArray = requestDetailsLevel1.getJSONArray("Table");
                        if (jsonArray.length() > 0) {
                            JSONObject objItem = jsonArray.getJSONObject(0);
                            // getString turns a JSON null into the text "null", which is not
                            // empty, so it would be shown as the alert message.
                            String otAlert = objItem.getString("OT_ELIGBLE");
                            // Only an exactly empty string leads to the request. Any other text,
                            // including whitespace, becomes the alert message.
                            if (Intrinsics.areEqual(otAlert, "")) {
                                PlannedOvertimeViewModel viewModel = fragment.viewModel;
                                Context context = viewModel.context;
                                // The URL is baseUrl directly followed by
                                // plannedOvertimeRequestPath; no separator is added here.
                                String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.plannedOvertimeRequestPath).toString();
                                JSONObject jsonObject = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                                try {
                                    // accumulate stores a plain value for a new key. If the
                                    // starting object already held one of these keys, its value
                                    // would become an array of the old and new values.
                                    jsonObject.accumulate("moduleId", "1");
                                    jsonObject.accumulate("subModuleId", "2");
                                    // The employee, company and session values come from the view
                                    // model's fields, which default to empty strings.
                                    jsonObject.accumulate("employeeId", viewModel.employeeId);
                                    jsonObject.accumulate("companyId", viewModel.companyId);
                                    jsonObject.accumulate("SessionKey", viewModel.sessionKey);
                                    jsonObject.accumulate("Status", "");
                                } catch (JSONException e) {
                                    // A failure while adding fields is only printed. The request
                                    // still goes out with the fields added before the failure.
                                    e.printStackTrace();
                                }
                                ApiRequest apiRequest = new ApiRequest(context);
                                // Index 0 makes the listener post a "200" reply into
                                // viewModel.primaryLiveData.
                                ResponseListener2 listener = new AuthResponseListener(viewModel, context, 0);
                                apiRequest.postPinChange(url, jsonObject, listener);
                            } else {
                                // The alert is built with the fragment's context, while the
                                // request path uses the context stored in the view model.
                                Context context2 = fragment.getContext();
                                AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                                // Not cancelable, so the dialog closes only through its Ok button,
                                // handled by PlannedOtDialogDispatcher with index 4.
                                builder.setCancelable(false);
                                builder.setMessage(otAlert);
                                builder.setInverseBackgroundForced(true);
                                DialogInterface.OnClickListener listener2 = new PlannedOtDialogDispatcher(4);
                                builder.setPositiveButton("Ok", listener2);
                                builder.create().show();
                            }
                        }
                    }
                    break;
                default:
                    // Runs for every index other than 0.
                    JSONObject requestDetailsLevel2 = response.getJSONObject("RequestDetails");
                    if (requestDetailsLevel2.has("Table")) {
                        JSONArray array2 = requestDetailsLevel2.getJSONArray("Table");
                        // With an empty Table the counts keep their earlier values, but the titles
                        // and pager are still rebuilt below.
                        if (array2.length() > 0) {
                            try {
                                JSONObject obj2 = array2.getJSONObject(0);
                                String approvedRejected = obj2.getString("N_APPROVEDREJECTED");
                                String nPending = obj2.getString("N_PENDING");
                                String nFinalSubmit = obj2.getString("N_FINALSUBMIT");

                                // Each JSON null reads as "null" and falls back to "0". Example:
                                // N_APPROVEDREJECTED null, N_PENDING "3" and N_FINALSUBMIT "1"
                                // give tab counts 0, 3, 1.
                                if (Intrinsics.areEqual(approvedRejected, "null")) {
                                    approvedRejected = "0";
                                }
                                if (Intrinsics.areEqual(nPending, "null")) {
                                    nPending = "0";
                                }
                                if (Intrinsics.areEqual(nFinalSubmit, "null")) {
                                    nFinalSubmit = "0";
                                }

                                // set needs the list to already hold at least three entries. An
                                // IndexOutOfBoundsException, like a missing key, is caught below
                                // and only printed, which leaves any count not yet set unchanged.
                                fragment.getTabcount().set(0, approvedRejected);
                                fragment.getTabcount().set(1, nPending);
                                fragment.getTabcount().set(2, nFinalSubmit);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // These calls sit outside the inner try, so a title list shorter than
                        // three throws out of invoke through rethrow.
                        fragment.getTabTitles().set(0, "Approved/Rejected");
                        fragment.getTabTitles().set(1, "Pending for Approval");
                        fragment.getTabTitles().set(2, "Pending for Submission");
                        PlannedOvertimeRequestFragment requestFragment = fragment;
                        FragmentManager supportFragmentManager = requestFragment.getChildFragmentManager();
                        Lifecycle lifecycle = requestFragment.getLifecycle();
                        FragmentActivity requireActivity = requestFragment.requireActivity();
                        ArrayList<String> tabCounts = requestFragment.getTabcount();
                        ArrayList<String> tabTitles = requestFragment.getTabTitles();
                        // These locals hold the fragment's tab selected color, tab background
                        // color, to-date string, page count and from-date string. The adapter
                        // receives them as page count, selected color, background color, from
                        // date, then to date.
                        int primaryPagerValue = requestFragment.tabSelectedColor;
                        int secondaryPagerValue = requestFragment.tabBackgroundColor;
                        String secondaryPagerText = requestFragment.getToDateStr();
                        int selectedTabIndex = requestFragment.getPageCount();
                        String primaryPagerText = requestFragment.getFromDateStr();
                        PlannedOvertimeRequestFragment requestFragment2 = fragment;

                        // Each call replaces the previous adapter with a new one built on the
                        // child fragment manager and the fragment's lifecycle.
                        requestFragment2.adapter = new ExtendedHours_PagerAdapter(
                                supportFragmentManager,
                                lifecycle,
                                requireActivity,
                                tabCounts,
                                tabTitles,
                                selectedTabIndex,
                                primaryPagerValue,
                                secondaryPagerValue,
                                primaryPagerText,
                                secondaryPagerText,
                                5
                        );
                        ViewPager2 adapterPager = requestFragment2.viewPager;
                        adapterPager.setAdapter(requestFragment2.adapter);
                        ViewPager2 currentItemPager = requestFragment2.viewPager;
                        int currentItem = requestFragment2.getPageCount();
                        // getPageCount sets the starting page, and the same index later picks the
                        // tab whose badge is recolored.
                        currentItemPager.setCurrentItem(currentItem);
                        ViewPager2 offscreenPager = requestFragment2.viewPager;
                        // Keeps up to three pages on each side of the current one alive, instead
                        // of letting ViewPager2 recreate them when they scroll away.
                        offscreenPager.setOffscreenPageLimit(3);
                        TabLayout mediatorTabs = requestFragment2.tabLayout;
                        ViewPager2 mediatorPager = requestFragment2.viewPager;
                        SwitchCallbackAdapter mediatorCallback = new SwitchCallbackAdapter(22, requestFragment2);
                        // The tag holds the previous call's mediator, page callback and tab
                        // listener. Detaching and removing them first keeps repeated responses
                        // from stacking duplicate mediators and listeners on the same tabs and
                        // pager.
                        Object previousTag = mediatorPager.getTag();
                        if (previousTag instanceof Object[]) {
                            Object[] previous = (Object[]) previousTag;
                            ((TabLayoutMediator) previous[0]).detach();
                            mediatorPager.unregisterOnPageChangeCallback((AttendancePageChangeListener) previous[1]);
                            mediatorTabs.removeOnTabSelectedListener((TabStyler) previous[2]);
                        }
                        // The new mediator rebuilds the tabs from the adapter on attach, calling
                        // SwitchCallbackAdapter as the configuration strategy for each tab.
                        TabLayoutMediator mediator = new TabLayoutMediator(mediatorTabs, mediatorPager, mediatorCallback);
                        mediator.attach();
                        ViewPager2 callbackPager = requestFragment2.viewPager;
                        AttendancePageChangeListener pageCallback = new AttendancePageChangeListener();
                        callbackPager.registerOnPageChangeCallback(pageCallback);
                        TabLayout selectedTabs = requestFragment2.tabLayout;
                        // getTabAt returns null for an index outside the tab range, and
                        // getCustomView returns null when no custom view is set; either makes the
                        // following lines throw.
                        TabLayout.Tab tabAt = selectedTabs.getTabAt(currentItem);
                        View items = tabAt.getCustomView();
                        TextView badge_count = (TextView) items.findViewById(R.id.badge_count);
                        // Only the starting tab's badge text gets the fragment's indicator color
                        // here.
                        badge_count.setTextColor(requestFragment2.getTabIndicatorColor());
                        TextView tab_view = (TextView) items.findViewById(R.id.tab_view);

                        TabLayout listenerTabs = requestFragment2.tabLayout;
                        TabStyler tabSelectionHandler = new TabStyler(19, requestFragment2);
                        listenerTabs.addOnTabSelectedListener(tabSelectionHandler);
                        // Saved last, in the order the cleanup above reads them back: slot 0 the
                        // mediator, 1 the page callback, 2 the tab listener.
                        mediatorPager.setTag(new Object[]{mediator, pageCallback, tabSelectionHandler});

                    }
                    break;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached; it only lets the
            // catch block end without returning a value.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass through unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
