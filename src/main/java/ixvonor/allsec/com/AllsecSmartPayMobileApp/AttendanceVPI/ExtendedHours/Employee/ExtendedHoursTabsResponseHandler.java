/*
 * Kotlin one-argument function that consumes a JSON reply for the extended-hours tabs fragment and
 * returns Unit. Type 0 runs the overtime eligibility check. An empty OT_ELIGBLE value makes it
 * send a follow-up request, whose reply AuthResponseListener with flag 0 posts to the view model's
 * primaryResult. Any other text is shown in a dialog. Any other type builds the tabs: it reads
 * three counts from RequestDetails.Table[0], sets three titles, and creates the pager adapter. It
 * then wires the ViewPager2 and TabLayout together and colors the first selected tab. A
 * JSONException is thrown on unchecked through rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.AttendanceDialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExtendedHoursTabsResponseHandler extends Lambda implements Function1 {
    /**
     * 0 runs the eligibility check; any other value sets up the tabs.
     */
    public final int type;
    public final ExtendedHoursTabsFragment fragment;

    public ExtendedHoursTabsResponseHandler(ExtendedHoursTabsFragment extendedHoursTabsFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = extendedHoursTabsFragment;
    }

    private void setupTabs(ExtendedHoursTabsFragment extendedHoursTabsFragment, JSONObject jSONObject) {
        int i = 0;
        try {
            // A missing RequestDetails throws JSONException, which the outer catch throws on
            // unchecked.
            JSONObject jSONObject2 = jSONObject.getJSONObject("RequestDetails");
            // Without a Table key nothing below runs: counts, titles, adapter and tabs all stay as
            // they were.
            if (jSONObject2.has("Table")) {
                JSONArray jSONArray = jSONObject2.getJSONArray("Table");
                // An empty Table skips only the count update. Titles, adapter and tab wiring still
                // run with the counts the fragment already held.
                if (jSONArray.length() > 0) {
                    // All three reads come before any set, so a missing count key leaves all three
                    // counts unchanged. The error is printed and setup continues.
                    try {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(0);
                        String string = jSONObject3.getString("N_APPROVEDREJECTED");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String string2 = jSONObject3.getString("N_PENDING");
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        String string3 = jSONObject3.getString("N_FINALSUBMIT");
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        // A JSON null comes back from getString as the text "null". For example,
                        // N_PENDING: null becomes "0", so the badge shows 0 rather than the word.
                        if (Intrinsics.areEqual(string, "null")) {
                            string = "0";
                        }
                        if (Intrinsics.areEqual(string2, "null")) {
                            string2 = "0";
                        }
                        if (Intrinsics.areEqual(string3, "null")) {
                            string3 = "0";
                        }
                        // set needs tabcount to already hold at least three entries. Otherwise
                        // IndexOutOfBoundsException is thrown and caught by the inner catch.
                        extendedHoursTabsFragment.getTabcount().set(0, string);
                        extendedHoursTabsFragment.getTabcount().set(1, string2);
                        extendedHoursTabsFragment.getTabcount().set(2, string3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // These sets are outside the inner catch. A tabTitles list with fewer than three
                // entries throws past the JSONException catch to the caller.
                extendedHoursTabsFragment.getTabTitles().set(0, "Approved/Rejected");
                extendedHoursTabsFragment.getTabTitles().set(1, "Pending for Approval");
                extendedHoursTabsFragment.getTabTitles().set(2, "Pending for Submission");
                FragmentManager supportFragmentManager = extendedHoursTabsFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                Lifecycle lifecycle = extendedHoursTabsFragment.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                FragmentActivity fragmentActivityRequireActivity = extendedHoursTabsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                ArrayList<String> tabcount = extendedHoursTabsFragment.getTabcount();
                ArrayList<String> tabTitles = extendedHoursTabsFragment.getTabTitles();
                int i2 = extendedHoursTabsFragment.selectedTabColor;
                String str = extendedHoursTabsFragment.toDate;
                ExtendedHours_PagerAdapter extendedHours_PagerAdapter = new ExtendedHours_PagerAdapter(supportFragmentManager, lifecycle, fragmentActivityRequireActivity, tabcount, tabTitles, extendedHoursTabsFragment.TAB_LIMIT, i2, extendedHoursTabsFragment.backgroundColor, extendedHoursTabsFragment.fromDate, str, i);
                // Stored before the mediator is attached because
                // ExtendedHoursTabCallbacks.onConfigureTab reads this field and fails if it is
                // null.
                extendedHoursTabsFragment.pagerAdapter = extendedHours_PagerAdapter;
                ViewPager2 viewPager2 = extendedHoursTabsFragment.viewPager;
                Intrinsics.checkNotNull(viewPager2);
                viewPager2.setAdapter(extendedHours_PagerAdapter);
                ViewPager2 viewPager22 = extendedHoursTabsFragment.viewPager;
                Intrinsics.checkNotNull(viewPager22);
                // Sets the starting page to TAB_LIMIT. The same index is used below to pick the
                // tab whose custom view gets the highlight color.
                viewPager22.setCurrentItem(extendedHoursTabsFragment.TAB_LIMIT);
                ViewPager2 viewPager23 = extendedHoursTabsFragment.viewPager;
                Intrinsics.checkNotNull(viewPager23);
                // Keeps up to three pages on each side of the current one alive instead of
                // recreating them on swipe.
                viewPager23.setOffscreenPageLimit(3);
                TabLayout tabLayout = extendedHoursTabsFragment.tabLayout;
                Intrinsics.checkNotNull(tabLayout);
                ViewPager2 viewPager24 = extendedHoursTabsFragment.viewPager;
                Intrinsics.checkNotNull(viewPager24);
                // attach builds one tab per adapter page and gives each its custom view through
                // onConfigureTab. It also selects the tab of the pager's current item.
                new TabLayoutMediator(tabLayout, viewPager24, new ExtendedHoursTabCallbacks(extendedHoursTabsFragment)).attach();
                ViewPager2 viewPager25 = extendedHoursTabsFragment.viewPager;
                Intrinsics.checkNotNull(viewPager25);
                viewPager25.registerOnPageChangeCallback(new AttendancePageChangeListener());
                TabLayout tabLayout2 = extendedHoursTabsFragment.tabLayout;
                Intrinsics.checkNotNull(tabLayout2);
                // getTabAt returns null when TAB_LIMIT is out of range, and the check then throws.
                // The custom view is also required to be non-null.
                TabLayout.Tab tabItemAt = tabLayout2.getTabAt(extendedHoursTabsFragment.TAB_LIMIT);
                Intrinsics.checkNotNull(tabItemAt);
                View customView = tabItemAt.getCustomView();
                Intrinsics.checkNotNull(customView);
                ((TextView) customView.findViewById(R.id.tab_title)).setTextColor(extendedHoursTabsFragment.toolbarColor);
                TextView textView = (TextView) customView.findViewById(R.id.tab_count_badge);
                TabLayout tabLayout3 = extendedHoursTabsFragment.tabLayout;
                Intrinsics.checkNotNull(tabLayout3);
                tabLayout3.addOnTabSelectedListener(new TabStyler(9, extendedHoursTabsFragment));
            }
        } catch (JSONException e2) {
            // Throws the checked JSONException through rethrow so this method needs no throws
            // clause.
            throw rethrow(e2);
        }
    }

    /**
     * Sends the eligibility request only when OT_ELIGBLE in the first Table row is the empty
     * string. Any other value is shown as the dialog message, and no request is sent. A missing
     * Table or an empty Table does nothing.
     */
    private void checkOvertimeEligibility(ExtendedHoursTabsFragment extendedHoursTabsFragment, JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("RequestDetails");
            if (jSONObject2.has("Table")) {
                JSONArray jSONArray = jSONObject2.getJSONArray("Table");
                if (jSONArray.length() > 0) {
                    String string = jSONArray.getJSONObject(0).getString("OT_ELIGBLE");
                    if (Intrinsics.areEqual(string, "")) {
                        ExtendedHoursViewModel extendedHoursViewModel = extendedHoursTabsFragment.viewModel;
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        if (extendedHoursViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Context context = extendedHoursViewModel.context;
                        String str = ExtendedHoursUtils.newStringBuilder(context).append(common.AppConstants.baseUrl).append(common.AppConstants.endpoint).toString();
                        // The request body starts from a JSON template read from a string
                        // resource. accumulate stores each value under its key, and if the
                        // template already holds that key the values become a JSONArray.
                        JSONObject jSONObject3 = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.ExtendedHours_HelperClass_GetOTEligibility_PostParams, "getString(...)");
                        try {
                            jSONObject3.accumulate("moduleId", "1");
                            jSONObject3.accumulate("subModuleId", "1");
                            jSONObject3.accumulate("employeeId", extendedHoursViewModel.employeeId);
                            jSONObject3.accumulate("companyId", extendedHoursViewModel.companyId);
                            jSONObject3.accumulate("SessionKey", extendedHoursViewModel.sessionKey);
                            jSONObject3.accumulate("status", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // AuthResponseListener with flag 0 posts a "200" reply to
                        // viewModel.primaryResult. Other codes go to the message and logout
                        // handling.
                        new ApiClient(context).postDialogRequest(str, jSONObject3, new AuthResponseListener(extendedHoursViewModel, context, 0));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(extendedHoursTabsFragment.getContext());
                        // Not cancelable, so the dialog closes only through its Ok button.
                        builder.setCancelable(false);
                        builder.setMessage(string);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new AttendanceDialogClickListener(20));
                        builder.create().show();
                    }
                }
            }
        } catch (JSONException e2) {
            throw rethrow(e2);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(e), which ends the
        // code path for the compiler.
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts without checking, so any argument that is not a JSONObject throws
        // ClassCastException.
        JSONObject jSONObject = (JSONObject) obj;
        switch (this.type) {
            case 0:
                checkOvertimeEligibility(this.fragment, jSONObject);
                return Unit.INSTANCE;
            default:
                setupTabs(this.fragment, jSONObject);
                return Unit.INSTANCE;
        }
    }
}
