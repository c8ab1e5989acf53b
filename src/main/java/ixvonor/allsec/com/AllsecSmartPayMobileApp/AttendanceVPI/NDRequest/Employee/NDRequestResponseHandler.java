/*
 * Processes a RequestDetails reply for the employee attendance fragment in one of two modes,
 * chosen by id. Mode 0 reads an eligibility field from the first Table row. An empty value starts
 * a follow-up request, and any other value is shown as a blocking alert. Every other id reads
 * three counts, stores them with fixed titles on the fragment, and rebuilds the pager, tab
 * mediator, page callback and tab listener. The handler keeps what it last attached, so a repeat
 * call removes those before attaching new ones.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import common.AppConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.network2.ApiClient;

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

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NDRequestResponseHandler extends Lambda implements Function1 {
    /**
     * id fixes the mode for the handler's lifetime. fragment supplies the view model, views,
     * colours and paging state read during invoke.
     */
    public final int id;
    public final EmployeeAttendanceFragment fragment;
    /**
     * These three fields hold what the previous invoke attached, so each rebuild removes it first.
     * They start as null, so the first run only attaches.
     */
    private TabLayoutMediator tabMediator;
    private AttendancePageChangeListener pageChangeListener;
    private TabStyler tabStyler;

    public NDRequestResponseHandler(EmployeeAttendanceFragment p1x, int id2x) {
        super(1);
        this.id = id2x;
        this.fragment = p1x;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast the argument to JSONObject and return Unit, so a non-JSONObject
        // argument throws ClassCastException.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    public final void invoke(JSONObject jSONObject) {
        try {
            String retryExtendedHoursAgain;
            String str;
            String str2;
            String str3;
            switch (this.id) {
                case 0: {
                    // getJSONObject throws if RequestDetails is missing. A missing Table key or an
                    // empty Table array ends the call with no action.
                    JSONObject jSONObject2 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject2.has("Table")) {
                        JSONArray equal = jSONObject2.getJSONArray("Table");
                        if (equal.length() > 0) {
                            final String equal2 = equal.getJSONObject(0).getString("ND_ELIGBLE");
                            // Only an exactly empty string starts the request. A JSON null reads
                            // as the text "null" and is shown as a message like any other text.
                            if (Objects.equals(equal2, "")) {
                                NDRequestViewModel nDRequestViewModel = this.fragment.viewModel;
                                Context context = nDRequestViewModel.context;
                                String sb = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.ndRequestServiceUrl).toString();
                                // The request body starts from
                                // ExtendedHoursUtils.emptyJsonFromResource with a string resource,
                                // and the fields below are added to it.
                                JSONObject emptyJsonFromResource = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.n_getnotification_login, "getString(...)");
                                try {
                                    // Module 1 and sub-module 2 are fixed, and status is sent
                                    // empty. The employee id, company id and session key come from
                                    // the view model's current fields.
                                    emptyJsonFromResource.accumulate("moduleId", "1");
                                    emptyJsonFromResource.accumulate("subModuleId", "2");
                                    emptyJsonFromResource.accumulate("employeeId", nDRequestViewModel.employeeId);
                                    emptyJsonFromResource.accumulate("companyId", nDRequestViewModel.companyId);
                                    emptyJsonFromResource.accumulate("SessionKey", nDRequestViewModel.sessionKey);
                                    emptyJsonFromResource.accumulate("status", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The reply goes to NDRequestApiCallback with id 0, which posts a
                                // 200 response to the view model's primaryData.
                                new ApiClient(context).post(sb, emptyJsonFromResource, new NDRequestApiCallback(nDRequestViewModel, context, 0));
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                                // Back and outside touches cannot dismiss this alert. Its Ok
                                // button uses DialogClickListener id 0, which only dismisses the
                                // dialog.
                                builder.setCancelable(false);
                                builder.setMessage(equal2);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickListener(0));
                                builder.create().show();
                            }
                        }
                    }
                    return;
                }
                default:
                    JSONObject jSONObject22 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject22.has("Table")) {
                        JSONArray equal3 = jSONObject22.getJSONArray("Table");
                        try {
                            if (equal3.length() > 0) {
                                JSONObject jSONObject3 = equal3.getJSONObject(0);
                                // Each count arrives as a string, and the literal "null", which is
                                // how a JSON null reads, becomes "0". For example, N_PENDING null
                                // and N_FINALSUBMIT "4" give tab counts "0" and "4".
                                retryExtendedHoursAgain = jSONObject3.getString("N_APPROVEDREJECTED");
                                String string2 = jSONObject3.getString("N_PENDING");
                                String string3 = jSONObject3.getString("N_FINALSUBMIT");
                                if (Objects.equals(retryExtendedHoursAgain, "null")) {
                                    str = "0";
                                } else {
                                    str = retryExtendedHoursAgain;
                                }
                                if (Objects.equals(string2, "null")) {
                                    str2 = "0";
                                } else {
                                    str2 = string2;
                                }
                                if (Objects.equals(string3, "null")) {
                                    str3 = "0";
                                } else {
                                    str3 = string3;
                                }
                                // set replaces an entry by index, so getTabcount must already hold
                                // at least three entries. A shorter list throws, and the catch
                                // below then logs the error.
                                this.fragment.getTabcount().set(0, str);
                                this.fragment.getTabcount().set(1, str2);
                                this.fragment.getTabcount().set(2, str3);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // The titles are set outside the try, so they apply even when the count
                        // row is missing or malformed.
                        this.fragment.getTabTitles().set(0, "Approved/Rejected");
                        this.fragment.getTabTitles().set(1, "Pending for Approval");
                        this.fragment.getTabTitles().set(2, "Pending for Submission");
                        FragmentManager supportFragmentManager = this.fragment.getChildFragmentManager();
                        Lifecycle lifecycle = this.fragment.getLifecycle();
                        FragmentActivity requireActivity = this.fragment.requireActivity();
                        // A new pager adapter is built on every call from the fragment's counts,
                        // titles, current page, colours and date range.
                        this.fragment.pagerAdapter = new ExtendedHours_PagerAdapter(supportFragmentManager, lifecycle, requireActivity, this.fragment.getTabcount(), this.fragment.getTabTitles(), this.fragment.currentPageNumber, this.fragment.backgroundColor, this.fragment.startColor, this.fragment.fromDateStr, this.fragment.toDateStr, 1);
                        ViewPager2 adapterPager = this.fragment.viewPager;
                        adapterPager.setAdapter(this.fragment.pagerAdapter);
                        ViewPager2 itemPager = this.fragment.viewPager;
                        // setCurrentItem runs after setAdapter so that the stored page exists to
                        // be selected. An offscreen limit of 3 keeps all three tab pages alive.
                        itemPager.setCurrentItem(this.fragment.currentPageNumber);
                        ViewPager2 limitPager = this.fragment.viewPager;
                        limitPager.setOffscreenPageLimit(3);
                        TabLayout tabLayout = this.fragment.tabLayout;
                        ViewPager2 mediatorPager = this.fragment.viewPager;
                        // The previous mediator is detached first. Attaching a mediator that is
                        // already attached throws IllegalStateException, and an old mediator left
                        // attached would keep syncing the same tabs.
                        if (this.tabMediator != null) {
                            this.tabMediator.detach();
                        }
                        this.tabMediator = new TabLayoutMediator(tabLayout, mediatorPager, new NDRequestFragmentCallbacks(this.fragment));
                        this.tabMediator.attach();
                        ViewPager2 callbackPager = this.fragment.viewPager;
                        // The previous page callback is unregistered before a new one is
                        // registered, so repeat calls do not stack callbacks on the pager.
                        if (this.pageChangeListener != null) {
                            callbackPager.unregisterOnPageChangeCallback(this.pageChangeListener);
                        }
                        this.pageChangeListener = new AttendancePageChangeListener();
                        callbackPager.registerOnPageChangeCallback(this.pageChangeListener);
                        TabLayout tabLayout2 = this.fragment.tabLayout;
                        // getTabAt returns null for a page out of range, and a tab without a
                        // custom view gives a null view. Either case throws here. The custom view
                        // must contain views with the ids label and indicator.
                        TabLayout.Tab h = tabLayout2.getTabAt(this.fragment.currentPageNumber);
                        View view = h.getCustomView();
                        TextView textView = (TextView) view.findViewById(R.id.label);
                        TextView textView2 = (TextView) view.findViewById(R.id.indicator);
                        // Only the current tab's label is coloured here. TabStyler kind 11 is
                        // added as the selection listener for later tab changes, after any
                        // previous one is removed.
                        textView.setTextColor(this.fragment.selectedTabColor);
                        TabLayout tabLayout3 = this.fragment.tabLayout;
                        if (this.tabStyler != null) {
                            tabLayout3.removeOnTabSelectedListener(this.tabStyler);
                        }
                        this.tabStyler = new TabStyler(11, this.fragment);
                        tabLayout3.addOnTabSelectedListener(this.tabStyler);
                        return;

                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Any Throwable, a checked JSONException included, is rethrown as it is, so the caller
            // of this Function1 sees the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
