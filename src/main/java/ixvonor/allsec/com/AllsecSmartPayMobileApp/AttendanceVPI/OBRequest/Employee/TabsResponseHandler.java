/*
 * Handles two replies for ExtendedHoursFragment, chosen by mode. Mode 0 reads an eligibility flag:
 * an empty OB_ELIGBLE sends a follow-up request whose reply goes through AuthResponseListener into
 * the view model's primaryResult, and any other text is shown in a dialog. Any other mode reads
 * three status counts and stores them with fixed titles in the fragment's lists. It then builds
 * the pager adapter and wires ViewPager2, TabLayout and their listeners. JSON key errors are
 * rethrown unchecked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.SwitchCallbackAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import app.leave.callbacks.SimpleDismissDialogListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import common.AppConstants;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network2.ApiClient;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TabsResponseHandler extends Lambda implements Function1 {
    public final int mode;
    /**
     * Its viewPager and tabLayout must be bound before a count reply arrives, since checkNotNull
     * below throws otherwise.
     */
    public final ExtendedHoursFragment fragment;

    public TabsResponseHandler(ExtendedHoursFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts the argument to JSONObject (ClassCastException for any other type) and always
        // returns Unit; the typed overload does the work.
        switch (this.mode) {
            case 0:
                invoke((JSONObject) obj);
                return Unit.INSTANCE;
            default:
                invoke((JSONObject) obj);
                return Unit.INSTANCE;
        }
    }

    public final void invoke(JSONObject responseJSON) {
        try {
            switch (this.mode) {
                case 0:
                    JSONObject requestDetails = responseJSON.getJSONObject("RequestDetails");
                    // A missing or empty Table ends this branch silently, with no request sent and
                    // no dialog shown.
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            String obEligibility = table.getJSONObject(0).getString("OB_ELIGBLE");
                            // An empty flag means eligible; any other value is shown as the dialog
                            // message.
                            if (Intrinsics.areEqual(obEligibility, "")) {
                                final ExtendedHoursFragment extendedHoursFragment = this.fragment;
                                final OBRequestViewModel viewModel = extendedHoursFragment.viewModel;
                                // The view model's own context, not the fragment's, feeds the URL
                                // helper, the body and the ApiClient.
                                final Context context = viewModel.context;
                                StringBuilder sb = new StringBuilder();
                                sb.append(ExtendedHoursUtils.newStringBuilder(context));
                                sb.append(AppConstants.baseUrl);
                                sb.append(AppConstants.obRequestEndpoint);
                                // The URL is the ExtendedHoursUtils prefix followed by
                                // AppConstants.baseUrl and then obRequestEndpoint, with no
                                // separator added here.
                                String url = sb.toString();
                                // The body starts as the JSONObject that ExtendedHoursUtils
                                // returns for R.string.empty_json.
                                JSONObject requestBody = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                                try {
                                    // accumulate acts like put for a new key but turns a repeated
                                    // key into an array, so the starting body's keys must not
                                    // overlap these. The session values come from the view model
                                    // and go out as empty strings if never set.
                                    requestBody.accumulate("moduleId", "1");
                                    requestBody.accumulate("subModuleId", "2");
                                    requestBody.accumulate("employeeId", viewModel.employeeId);
                                    requestBody.accumulate("companyId", viewModel.companyId);
                                    requestBody.accumulate("userCode", viewModel.userCode);
                                    requestBody.accumulate("SessionKey", viewModel.sessionKey);
                                    requestBody.accumulate("Status", "");
                                } catch (JSONException e) {
                                    // A failure here is only logged; the request is still posted
                                    // with the fields added before it.
                                    e.printStackTrace();
                                }
                                // Mode 0 of AuthResponseListener posts a "200" reply to
                                // primaryResult, so observers of primaryResultProvider receive it.
                                new ApiClient(context).postPinChange(url, requestBody, new AuthResponseListener(viewModel, context, 0));
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                            builder.setCancelable(false);
                            builder.setMessage(obEligibility);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new SimpleDismissDialogListener(9));
                            builder.create().show();
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    JSONObject details = responseJSON.getJSONObject("RequestDetails");
                    if (details.has("Table")) {
                        JSONArray rows = details.getJSONArray("Table");
                        if (rows.length() > 0) {
                            // Any failure in reading or storing the counts is logged and skipped,
                            // including a missing key or a count list shorter than three. The
                            // titles and pager are still set up, with the old counts.
                            try {
                                JSONObject counts = rows.getJSONObject(0);
                                String n_approvedRejected = counts.getString("N_APPROVEDREJECTED");
                                String n_pending = counts.getString("N_PENDING");
                                String n_finalSubmit = counts.getString("N_FINALSUBMIT");
                                // The literal text "null", which getString also returns for a JSON
                                // null, is replaced with "0"; e.g. a null N_PENDING gives a
                                // pending count of "0".
                                if (Intrinsics.areEqual(n_approvedRejected, "null")) {
                                    n_approvedRejected = "0";
                                }
                                if (Intrinsics.areEqual(n_pending, "null")) {
                                    n_pending = "0";
                                }
                                if (Intrinsics.areEqual(n_finalSubmit, "null")) {
                                    n_finalSubmit = "0";
                                }
                                // Indexes 0, 1 and 2 pair with the titles below: approved or
                                // rejected, pending approval, pending submission.
                                this.fragment.getTabcount().set(0, n_approvedRejected);
                                this.fragment.getTabcount().set(1, n_pending);
                                this.fragment.getTabcount().set(2, n_finalSubmit);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // These sets are outside the try, so the title list must already hold at
                        // least three entries.
                        this.fragment.getTabTitles().set(0, "Approved/Rejected");
                        this.fragment.getTabTitles().set(1, "Pending for Approval");
                        this.fragment.getTabTitles().set(2, "Pending for Submission");
                        FragmentManager supportFragmentManager = this.fragment.getChildFragmentManager();
                        Lifecycle lifecycle = this.fragment.getLifecycle();
                        FragmentActivity requireActivity = this.fragment.requireActivity();
                        // The adapter gets the same count and title lists, the fragment's
                        // tabCount, its colors and its date range; the final 2 is passed as given.
                        ExtendedHours_PagerAdapter extendedHours_PagerAdapter = new ExtendedHours_PagerAdapter(supportFragmentManager, lifecycle, requireActivity, this.fragment.getTabcount(), this.fragment.getTabTitles(), this.fragment.tabCount, this.fragment.primaryColor, this.fragment.toolbarColor, this.fragment.toDateStr, this.fragment.fromDateStr, 2);
                        final ExtendedHoursFragment extendedHoursFragment2 = this.fragment;
                        // Stored on the fragment first, so the fragment's field and the pager
                        // share one adapter.
                        extendedHoursFragment2.pagerAdapter = extendedHours_PagerAdapter;
                        ViewPager2 viewPager2 = extendedHoursFragment2.viewPager;
                        Intrinsics.checkNotNull(viewPager2);
                        viewPager2.setAdapter(extendedHoursFragment2.pagerAdapter);
                        ViewPager2 viewPager22 = extendedHoursFragment2.viewPager;
                        Intrinsics.checkNotNull(viewPager22);
                        // tabCount is the position of the page shown first; e.g. 1 opens Pending
                        // for Approval.
                        viewPager22.setCurrentItem(extendedHoursFragment2.tabCount);
                        ViewPager2 viewPager23 = extendedHoursFragment2.viewPager;
                        Intrinsics.checkNotNull(viewPager23);
                        // A limit of 3 keeps up to three pages alive on each side, so with three
                        // tabs none is recreated on a swipe.
                        viewPager23.setOffscreenPageLimit(3);
                        TabLayout tabLayout = extendedHoursFragment2.tabLayout;
                        Intrinsics.checkNotNull(tabLayout);
                        ViewPager2 viewPager24 = extendedHoursFragment2.viewPager;
                        Intrinsics.checkNotNull(viewPager24);
                        // The mediator is attached after setAdapter because attach needs an
                        // adapter; it creates one tab per page and lets SwitchCallbackAdapter
                        // configure each.
                        new TabLayoutMediator(tabLayout, viewPager24, new SwitchCallbackAdapter(9, extendedHoursFragment2)).attach();
                        ViewPager2 viewPager25 = extendedHoursFragment2.viewPager;
                        Intrinsics.checkNotNull(viewPager25);
                        viewPager25.registerOnPageChangeCallback(new AttendancePageChangeListener());
                        TabLayout tabLayout2 = extendedHoursFragment2.tabLayout;
                        Intrinsics.checkNotNull(tabLayout2);
                        // attach has filled the tabs from the adapter, so getTabAt finds the tab
                        // at tabCount. That tab must carry a custom view, or checkNotNull throws
                        // NullPointerException.
                        TabLayout.Tab tabItemH = tabLayout2.getTabAt(extendedHoursFragment2.tabCount);
                        Intrinsics.checkNotNull(tabItemH);
                        View view = tabItemH.getCustomView();
                        Intrinsics.checkNotNull(view);
                        ((TextView) view.findViewById(R.id.label)).setTextColor(extendedHoursFragment2.tabTextColor);
                        TextView textView = (TextView) view.findViewById(R.id.count);
                        TabLayout tabLayout3 = extendedHoursFragment2.tabLayout;
                        Intrinsics.checkNotNull(tabLayout3);
                        tabLayout3.addOnTabSelectedListener(new TabStyler(13, extendedHoursFragment2));
                        return;
                    }
                    return;
            }
        } catch (JSONException e) {
            // The JSONException reaches the caller unchanged, even though invoke declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
