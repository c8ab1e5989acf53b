package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.EmployeeTabPagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrectionTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequestTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequestTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOTTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequestTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.RegularizationTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceTwoTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequestEmployeeDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequestEmployeeDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequestViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOTEmployeeDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequestEmployeeDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Canvas;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.util.Predicate;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import overtime.OvertimeRequestTabAdapter;
import pager.AttendancePagerAdapter;

// Dispatches each callback to the captured target, chosen by kind.
public final class SwitchCallbackAdapter implements
         n4.k_2,
         androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
         C2.o_2,
         androidx.activity.result.a_2,
         Predicate,
         androidx.core.view.inputmethod.d_2,
         androidx.core.os.c_2,
         com.google.android.material.navigation.g_2,
         w3.b_2,
         com.google.android.datatransport.runtime.scheduling.persistence.m_2,
         com.google.android.datatransport.runtime.scheduling.persistence.k_2,
         d4.a_2,
         androidx.core.view.accessibility.b_2,
         W3.a_2,
         W3.c_2,
         com.google.firebase.components.g_2 {
    /**
     * The meaning of kind depends on which interface method is called. The same number picks a
     * different branch in each method: 6 refreshes an ND request list in d() but sends a batch
     * over HTTP in apply(). target must have the type cast for that kind, or the call throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * mode and self must be chosen together. No check is made here, so a mismatch only shows up as
     * a ClassCastException when the callback fires.
     */
    public SwitchCallbackAdapter(int mode, Object self) {
        this.kind = mode;
        this.target = self;
    }

    /**
     * Sets the title or setup of one tab. Any kind not listed falls to the default and is treated
     * as ConfirmationDashboard.
     */
    @Override
    public void j(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 0: {
                AttendanceTabsFragment fragment = (AttendanceTabsFragment) this.target;
                SharedPreferences preferences = AttendanceTabsFragment.preferences;
                AttendancePagerAdapter pagerAdapter = fragment.pagerAdapter;
                Z5.c_2.i(pagerAdapter);
                tab.a(pagerAdapter.getTabTitle(position));
                return;
            }
            case 1:
                ManualCorrection_DashboardApproval.configureTab((ManualCorrectionTabAdapter) this.target, tab, position);
                return;
            case 3:
                RegularizationDashboardApproval.configureTab((RegularizationTabAdapter) this.target, tab, position);
                return;
            case 4:
                ExtendedHours_DashBoardApprover.configureTab((ExtendedHoursTabAdapter) this.target, tab, position);
                return;
            case 5:
                NDRequest_DashBoardApprover.configureTab((NDRequestTabAdapter) this.target, tab, position);
                return;
            case 7:
                OBRequest_DashBoardApprover.configureTab((OBRequestTabAdapter) this.target, tab, position);
                return;
            case 9: {
                OBRequestEmployeeDashboard dashboard = (OBRequestEmployeeDashboard) this.target;
                int currentTab = OBRequestEmployeeDashboard.currentTab;
                EmployeeTabPagerAdapter pagerAdapter = dashboard.pagerAdapter;
                Z5.c_2.i(pagerAdapter);
                tab.a(pagerAdapter.getTabTitle(position));
                return;
            }
            case 11:
                OvertimeRequest_DashBoardApprover.configureTab((OvertimeRequestTabAdapter) this.target, tab, position);
                return;
            case 13: {
                OvertimeRequestEmployeeDashboard dashboard = (OvertimeRequestEmployeeDashboard) this.target;
                int currentTab = OvertimeRequestEmployeeDashboard.currentTab;
                EmployeeTabPagerAdapter pagerAdapter = dashboard.pagerAdapter;
                Z5.c_2.i(pagerAdapter);
                tab.a(pagerAdapter.getTabTitle(position));
                return;
            }
            case 16:
                PlannedOT_DashBoardApprover.configureTab((PlannedOTTabAdapter) this.target, tab, position);
                return;
            case 18: {
                PlannedOTEmployeeDashboard dashboard = (PlannedOTEmployeeDashboard) this.target;
                int currentTab = PlannedOTEmployeeDashboard.currentTab;
                EmployeeTabPagerAdapter pagerAdapter = dashboard.pagerAdapter;
                Z5.c_2.i(pagerAdapter);
                tab.a(pagerAdapter.getTabTitle(position));
                return;
            }
            case 20:
                PlannedOvertimeRequest_DashBoardApprover.configureTab((PlannedOvertimeRequestTabAdapter) this.target, tab, position);
                return;
            case 22: {
                PlannedOvertimeRequestEmployeeDashboard dashboard = (PlannedOvertimeRequestEmployeeDashboard) this.target;
                int currentTab = PlannedOvertimeRequestEmployeeDashboard.currentTab;
                EmployeeTabPagerAdapter pagerAdapter = dashboard.pagerAdapter;
                Z5.c_2.i(pagerAdapter);
                tab.a(pagerAdapter.getTabTitle(position));
                return;
            }
            case 24:
                AttendanceTwoDashBoardApprover.configureTab((AttendanceTwoTabAdapter) this.target, tab, position);
                return;
            case 25:
                AttendanceTwoDashboardEmployee.configureTab((AttendanceTwoDashboardEmployee) this.target, tab, position);
                return;
            default:
                ConfirmationDashboard.configureTab((ConfirmationDashboard) this.target, tab, position);
                return;
        }
    }

    /**
     * Refreshes the list owned by target. Kinds not listed fall to the default and are treated as
     * Confirmation_Fragment.
     */
    @Override
    public void onRefresh() {
        d();
    }

    public void d() {
        switch (this.kind) {
            case 2:
                ManualCorrection_PendingApprover.refresh((ManualCorrection_PendingApprover) this.target);
                return;
            case 6:
                NDRequest_PendingApprover.refresh((NDRequest_PendingApprover) this.target);
                return;
            case 8:
                OBRequest_PendingApprover.refresh((OBRequest_PendingApprover) this.target);
                return;
            case 10:
                OBRequest_Fragment.refresh((OBRequest_Fragment) this.target);
                return;
            case 12:
                OvertimeRequest_PendingApprover.refresh((OvertimeRequest_PendingApprover) this.target);
                return;
            case 14:
                OvertimeRequest_Fragment.refresh((OvertimeRequest_Fragment) this.target);
                return;
            case 17:
                PlannedOT_PendingApprover.refresh((PlannedOT_PendingApprover) this.target);
                return;
            case 19:
                PlannedOT_Fragment.refresh((PlannedOT_Fragment) this.target);
                return;
            case 21:
                PlannedOvertimeRequest_PendingApprover.refresh((PlannedOvertimeRequest_PendingApprover) this.target);
                return;
            case 23:
                PlannedOvertimeRequest_Fragment.refresh((PlannedOvertimeRequest_Fragment) this.target);
                return;
            default:
                Confirmation_Fragment.refresh((Confirmation_Fragment) this.target);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        try {
            switch (this.kind) {
                case 6: {
                    p3.d_2 backend = (p3.d_2) this.target;
                    p3.b_2 request = (p3.b_2) o;
                    URL url = request.a;
                    if (Log.isLoggable(r4.b_2.q("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is 30000 ms, which is 30 s. The read timeout comes from
                    // the backend's own setting instead.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 is returned with its
                    // Location URL so the caller decides whether to resend there.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
                    // This header must match the GZIPOutputStream wrapping below, or the server
                    // would receive compressed bytes it cannot decode.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The API key header is only sent when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is written gzip-compressed; connection failures map to 500, encoding failures to 400.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        L4.a_2 encoder = backend.a;
                        BatchedLogRequest body = request.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((O2.h_2) encoder).c(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        r4.b_2.q("CctTransportBackend");
                        return new p3.c_2(500, null, 0L);
                    } catch (L4.c_2 | IOException e) {
                        r4.b_2.q("CctTransportBackend");
                        return new p3.c_2(400, null, 0L);
                    }
                    // Reading the response code comes after the try-with-resources block has
                    // closed the gzip stream. Closing writes the gzip trailer, so the server
                    // receives a complete compressed body first.
                    int responseCode = connection.getResponseCode();
                    Integer code = responseCode;
                    if (Log.isLoggable(r4.b_2.q("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", code);
                    }
                    r4.b_2.k("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    r4.b_2.k("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        // Any status other than 200 or the three redirects comes back with no URL
                        // and a zero third field, and its body is not read.
                        if (responseCode != 200) {
                            return new p3.c_2(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only a 200 reaches this parse, so only a successful response can
                            // carry a non-zero third field.
                            long waitMillis = q3.n_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                            return new p3.c_2(responseCode, null, waitMillis);
                        }
                    }
                    // A redirect without a Location header makes the URL constructor throw, and
                    // that exception propagates out of apply.
                    String location = connection.getHeaderField("Location");
                    return new p3.c_2(responseCode, new URL(location), 0L);
                }
                default:
                    // Every kind other than 6 expects a Map target and a Cursor argument.
                    return SQLiteEventStore.s((Map) this.target, (Cursor) o);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only kind 1 differs; every other kind treats target as a Predicate.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                return androidx.core.util.f_2.i(this.target, obj);
            default:
                return androidx.core.util.f_2.e((Predicate) this.target, obj);
        }
    }

    /**
     * The empty switch means or behaves the same for every kind.
     */
    @Override
    public Predicate or(Predicate other) {
        switch (this.kind) {
        }
        return androidx.core.util.f_2.c(this, other);
    }

    /**
     * The empty switch means and behaves the same for every kind.
     */
    @Override
    public Predicate and(Predicate other) {
        switch (this.kind) {
        }
        return androidx.core.util.f_2.a(this, other);
    }

    /**
     * Both branches do the same thing, so negation does not depend on kind.
     */
    @Override
    public Predicate negate() {
        switch (this.kind) {
            case 1:
                return androidx.core.util.f_2.b(this);
            default:
                return androidx.core.util.f_2.b(this);
        }
    }

    /**
     * Turns a finished task into a registration token. It checks in this order: completion,
     * cancellation, a stored IOException, any other stored exception, then the result bundle.
     */
    @Override
    public Object b(W3.h_2 task) {
        try {
            W3.p_2 completedTask = (W3.p_2) task;
            Object result;
            // The completion flags, exception and result are read together under the task's lock,
            // so they describe one consistent state.
            synchronized (completedTask.a) {
                // Calling this before the task has finished is a state error, not a wait.
                Preconditions.checkState(completedTask.c, "Task is not yet complete");
                if (completedTask.d) {
                    throw new CancellationException("Task is already canceled.");
                }
                // An IOException is rethrown as it is, so callers see its original type. Other
                // exceptions are wrapped in W3.f_2.
                if (IOException.class.isInstance(completedTask.f)) {
                    throw IOException.class.cast(completedTask.f);
                }
                Exception exception = completedTask.f;
                if (exception != null) {
                    throw new W3.f_2(exception);
                }
                result = completedTask.e;
            }
            BaseBundle bundle = (Bundle) result;
            // A successful task with a null result is reported the same way as no service.
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String token = bundle.getString("registration_id");
            // registration_id is preferred. Failing that, the value under unregistered is returned
            // as the token.
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    String error = bundle.getString("error");
                    // The error text RST becomes INSTANCE_ID_RESET. Any other error text becomes
                    // the IOException message as it is.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    bundle.toString();
                    new Throwable();
                    // A bundle with none of the three keys is treated as no service.
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This ignores kind. obj must be a Boolean or the cast fails.
     */
    @Override
    public void c(Object obj) {
        COEDownloadActivity.onPermissionResult((COEDownloadActivity) this.target, (Boolean) obj);
    }

    /**
     * The finished task is not inspected; only the kind decides the action.
     */
    @Override
    public void onComplete(W3.h_2 task) {
        switch (this.kind) {
            case 17:
                com.google.firebase.messaging.C_2.a((Intent) this.target);
                return;
            case 18: {
                com.google.firebase.messaging.E_2 pending = (com.google.firebase.messaging.E_2) this.target;
                int value = com.google.firebase.messaging.D_2.n;
                pending.b.d(null);
                return;
            }
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public boolean a(MenuItem menuItem) {
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    @Override
    public void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    /**
     * Kinds 0 and 1 return the captured instance whatever the container holds. Other kinds build a
     * new Q4.c_2 each call, taking the executor bound to the captured qualifier.
     */
    @Override
    public Object h(i1.u_2 container) {
        switch (this.kind) {
            case 0:
            case 1:
                return this.target;
            default: {
                com.google.firebase.components.u_2 executorQualifier = (com.google.firebase.components.u_2) this.target;
                return new Q4.c_2((Context) container.a(Context.class),
                        ((com.google.firebase.e_2) container.a(com.google.firebase.e_2.class)).c(), container.h(Q4.d_2.class),
                        container.d(X4.b_2.class), (Executor) container.b(executorQualifier));
            }
        }
    }

    @Override
    public void g(Canvas canvas) {
        NavigationView.a((NavigationView) this.target, canvas);
    }

    /**
     * Parses the response body as JSON and posts the whole object only when ResponseCode equals
     * "200".
     */
    @Override
    public void f(Object obj) {
        switch (this.kind) {
            case 15: {
                OvertimeRequestViewModel viewModel = (OvertimeRequestViewModel) this.target;
                C2.i_2 networkResponse = (C2.i_2) obj;
                try {
                    byte[] data = networkResponse.b;
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    String body = new String(data, charset);
                    JSONObject object = new JSONObject(body);
                    JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    // Reading ResponseMessage and RedirectScreen makes either of them missing a
                    // JSONException. That is only printed, so nothing is posted.
                    authentication.getString("ResponseMessage");
                    authentication.getString("RedirectScreen");
                    if (Z5.c_2.e(responseCode, "200")) {
                        ((androidx.lifecycle.MutableLiveData) viewModel.authenticationResponse.getValue()).postValue(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Every kind other than 15 is treated as a Confirmation callback.
                ConfirmationViewModel viewModel = (ConfirmationViewModel) this.target;
                C2.i_2 networkResponse = (C2.i_2) obj;
                try {
                    byte[] data = networkResponse.b;
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    String body = new String(data, charset);
                    JSONObject object = new JSONObject(body);
                    JSONObject authentication = object.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    authentication.getString("ResponseMessage");
                    authentication.getString("RedirectScreen");
                    if (Z5.c_2.e(responseCode, "200")) {
                        ((androidx.lifecycle.MutableLiveData) viewModel.authenticationResponse.getValue()).postValue(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Kind 8 resets metrics and returns null; kinds 7 and 9 return what the store returns.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 7:
                return ((EventStore) this.target).cleanUp();
            case 8:
                ((com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2) this.target).i.resetClientMetrics();
                return null;
            case 9:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.c_2) this.target).loadClientMetrics();
            default: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2 scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2) this.target;
                // Every active context is scheduled again. An empty list schedules nothing and
                // still returns null.
                for (r3.q_2 context : scheduler.b.loadActiveContexts()) {
                    scheduler.c.schedule(context, 1);
                }
                return null;
            }
        }
    }

    // Rethrows checked exceptions from methods whose interfaces do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable escapes unchecked. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
