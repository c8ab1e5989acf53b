/*
 * Handles two server replies for a tab fragment, as one-argument Kotlin functions chosen by kind.
 * Kind 0 reads the first row of RequestDetails.Table. An empty OT_ELIGBLE there posts a new
 * request, whose 200 reply AuthResponseListener kind 0 puts into the view model's primaryResponse;
 * any other value is shown in an alert that cannot be cancelled. Any other kind copies three
 * counts from the first row into the fragment's tab counts and sets three tab titles. It then
 * builds the pager adapter, attaches the tabs and colors the default tab. Failures escape
 * unchecked through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.SwitchCallbackAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.DialogClickListener;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Lambda;
import app.network2.ApiClient;

import common.AppConstants;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.google.android.material.tabs.TabLayoutMediator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PlannedOtResponseHandler extends Lambda implements Function1 {
    /**
     * 0 selects the OT_ELIGBLE branch; any other value selects the tab setup branch.
     */
    public final int kind;
    public final PlannedOtTabsFragment fragment;

    public PlannedOtResponseHandler(PlannedOtTabsFragment fragment, int i) {
        // 1 is the arity, matching Function1.
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                invoke((JSONObject) obj);
                return Unit.INSTANCE;
            default:
                invoke((JSONObject) obj);
                return Unit.INSTANCE;
        }
    }

    public final void invoke(JSONObject response) {
        // The outer catch rethrows anything unchanged. A missing RequestDetails or first-row key
        // therefore leaves as the original exception, not wrapped in another.
        try {
            switch (this.kind) {
                case 0: {
                    PlannedOtTabsFragment tabsFragment = this.fragment;
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // With no Table key, or an empty table, kind 0 does nothing: no request is
                    // sent and no alert is shown.
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            // getString throws when the key is absent, which ends the whole
                            // handler through the outer catch.
                            String string = table.getJSONObject(0).getString("OT_ELIGBLE");
                            // A non-empty value is shown as an alert message.
                            if (Intrinsics.areEqual(string, "")) {
                                PlannedOtViewModel viewModel = tabsFragment.viewModel;
                                // viewModel is a fragment field set later. Reading it before it is
                                // assigned throws UninitializedPropertyAccessException here.
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Context context = viewModel.context;
                                // The URL is the builder's starting content followed by baseUrl
                                // and plannedOtPath, in that order.
                                StringBuilder newStringBuilder = ExtendedHoursUtils.newStringBuilder(context);
                                newStringBuilder.append(AppConstants.baseUrl).append(AppConstants.plannedOtPath);
                                JSONObject emptyJsonFromResource = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                                try {
                                    // accumulate acts like put for a new key. If the resource JSON
                                    // already holds one of these keys, the value becomes an array,
                                    // so the body's shape depends on that resource.
                                    emptyJsonFromResource.accumulate("moduleId", "1");
                                    emptyJsonFromResource.accumulate("subModuleId", "2");
                                    emptyJsonFromResource.accumulate("employeeId", viewModel.employeeId);
                                    emptyJsonFromResource.accumulate("companyId", viewModel.companyId);
                                    emptyJsonFromResource.accumulate("SessionKey", viewModel.sessionKey);
                                    emptyJsonFromResource.accumulate("status", "");
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
                                }
                                String url = newStringBuilder.toString();
                                // A 200 reply is posted to primaryResponse, the same LiveData that
                                // primaryResponseValue returns.
                                new ApiClient(context).post(url, emptyJsonFromResource, new AuthResponseListener(viewModel, context, 0));
                                break;
                            }
                            Context fragmentContext = tabsFragment.getContext();
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext);
                            // The dialog cannot be cancelled, so it closes only through its Ok
                            // button.
                            builder.setCancelable(false);
                            builder.setMessage(string);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new DialogClickListener(27));
                            builder.create().show();
                            break;
                        }
                    }
                    break;
                }
                default: {
                    PlannedOtTabsFragment tabsFragment = this.fragment;
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        // An empty table skips the counts but still builds the tabs below, keeping
                        // whatever counts the fragment already held.
                        if (table.length() > 0) {
                            // All three keys are read before any slot is written. A missing key is
                            // therefore logged and leaves every count as it was, while tab setup
                            // still runs.
                            try {
                                JSONObject firstRow = table.getJSONObject(0);
                                String approvedRejected = firstRow.getString("N_APPROVEDREJECTED");
                                Intrinsics.checkNotNullExpressionValue(approvedRejected, "getString(...)");
                                String pending = firstRow.getString("N_PENDING");
                                Intrinsics.checkNotNullExpressionValue(pending, "getString(...)");
                                String finalSubmit = firstRow.getString("N_FINALSUBMIT");
                                Intrinsics.checkNotNullExpressionValue(finalSubmit, "getString(...)");
                                // getString returns the text "null" for a JSON null, so such a
                                // count becomes "0"; for example, a null N_PENDING puts "0" in
                                // slot 1.
                                if (Intrinsics.areEqual(approvedRejected, "null")) {
                                    approvedRejected = "0";
                                }
                                if (Intrinsics.areEqual(pending, "null")) {
                                    pending = "0";
                                }
                                if (Intrinsics.areEqual(finalSubmit, "null")) {
                                    finalSubmit = "0";
                                }
                                tabsFragment.getTabcount().set(0, approvedRejected);
                                tabsFragment.getTabcount().set(1, pending);
                                tabsFragment.getTabcount().set(2, finalSubmit);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        tabsFragment.getTabTitles().set(0, "Approved/Rejected");
                        tabsFragment.getTabTitles().set(1, "Pending for Approval");
                        tabsFragment.getTabTitles().set(2, "Pending for Submission");
                        androidx.fragment.app.FragmentManager supportFragmentManager = tabsFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getChildFragmentManager(...)");
                        Lifecycle lifecycle = tabsFragment.getLifecycle();
                        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                        androidx.fragment.app.FragmentActivity requireActivity = tabsFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // The adapter receives the tab count and title objects just updated, plus
                        // the fragment's colors, date range and default tab index.
                        tabsFragment.pagerAdapter = new ExtendedHours_PagerAdapter(supportFragmentManager, lifecycle, requireActivity, tabsFragment.getTabcount(), tabsFragment.getTabTitles(), tabsFragment.defaultTabCount, tabsFragment.primaryColor, tabsFragment.tabTextColor, tabsFragment.fromDateStr, tabsFragment.toDateStr, 4);
                        ViewPager2 viewPager = tabsFragment.viewPager;
                        Intrinsics.checkNotNull(viewPager);
                        // The adapter must be set first: setCurrentItem is ignored while the pager
                        // has no adapter, and TabLayoutMediator.attach throws
                        // IllegalStateException without one.
                        viewPager.setAdapter(tabsFragment.pagerAdapter);
                        viewPager = tabsFragment.viewPager;
                        Intrinsics.checkNotNull(viewPager);
                        viewPager.setCurrentItem(tabsFragment.defaultTabCount);
                        viewPager = tabsFragment.viewPager;
                        Intrinsics.checkNotNull(viewPager);
                        // Keeps up to three pages on each side alive, so all three tabs stay built
                        // as the user switches.
                        viewPager.setOffscreenPageLimit(3);
                        TabLayout tabLayout = tabsFragment.tabLayout;
                        Intrinsics.checkNotNull(tabLayout);
                        viewPager = tabsFragment.viewPager;
                        Intrinsics.checkNotNull(viewPager);
                        SwitchCallbackAdapter tabConfigurator = new SwitchCallbackAdapter(18, tabsFragment);
                        // attach creates one tab per adapter page and passes each to
                        // SwitchCallbackAdapter to configure, so the tab lookup below works only
                        // after this call.
                        new TabLayoutMediator(tabLayout, viewPager, tabConfigurator).attach();
                        viewPager = tabsFragment.viewPager;
                        Intrinsics.checkNotNull(viewPager);
                        viewPager.registerOnPageChangeCallback(new AttendancePageChangeListener());
                        // The default tab and its custom view must exist; checkNotNull throws if
                        // no custom view was set on it.
                        TabLayout.Tab selectedTab = tabsFragment.tabLayout.getTabAt(tabsFragment.defaultTabCount);
                        Intrinsics.checkNotNull(selectedTab);
                        View tabView = selectedTab.getCustomView();
                        Intrinsics.checkNotNull(tabView);
                        ((TextView) tabView.findViewById(R.id.lblTitle)).setTextColor(tabsFragment.toolbarColor);
                        TextView textView = (TextView) tabView.findViewById(R.id.lblCount);
                        tabLayout = tabsFragment.tabLayout;
                        Intrinsics.checkNotNull(tabLayout);
                        TabStyler tabSelectedListener = new TabStyler(17, tabsFragment);
                        // TabLayout does not call a newly added listener for the tab already
                        // selected, so the default tab's title is colored by hand just above.
                        tabLayout.addOnTabSelectedListener(tabSelectedListener);
                        break;
                    }
                    // Without a Table key this branch does nothing, and the pager gets no adapter.
                    break;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws. Its RuntimeException return type only lets this line be a
            // throw statement that the compiler accepts as ending the path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original throwable leaves unchanged, checked or not.
        throw (T) thrown;
    }
}
