/*
 * Routes search-box and navigation-drawer events from several host screens to list filtering and
 * to JSON requests sent through ApiClient. The int mode fixed at construction decides which
 * concrete screen the shared BaseActivity is cast to. For search, mode 0 is the top drop-down
 * chooser and any other mode is the other drop-down chooser. For drawer items, mode 0 is the
 * submission screen, 1 the edit screen and anything else the view-edit screen. Each drawer action
 * reads values from the host's adapter or getters, copies some onto the host's view model, builds
 * a body with a moduleId, a subModuleId and the company, session and employee identifiers, and
 * posts it to one endpoint with a callback wrapping that view model; the drawer is then closed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_Submission_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.AuthResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.NetworkErrorCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.NetworkResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel4;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_ViewEdit_Activity;

import binding.ERSDropDownBinding;
import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.navigation.NavigationView;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

// One listener class shared by several screens; mode selects which host screen is served.
public final class EvsaVioMenuListener implements SearchView.OnQueryTextListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Fixed at construction. It picks both the cast applied to host and the branch taken in every
     * callback, so it must agree with the real type of host or the casts below throw
     * ClassCastException.
     */
    public final int mode;
    /**
     * The screen this listener serves. It is never reassigned, and it is only used through casts
     * to the concrete activity type that the mode selects.
     */
    public final BaseActivity host;

    /**
     * Stores the pair without checking it, so a wrong pairing only fails on the first event. Mode
     * 0 expects a drop-down chooser for search events but a submission screen for drawer events.
     * An instance registered for both kinds of view in mode 0 would therefore fail one of the
     * casts.
     */
    public EvsaVioMenuListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Filters the host's list on every change of the query text. Returning false leaves SearchView
     * free to run its default behaviour, such as showing suggestions. The body is identical to
     * onQueryTextSubmit, so an edit to one should be mirrored in the other.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        switch (mode) {
            case 0: {
                // Null check on the query. Only mode 0 performs it; the default branch hands s to
                // the filter unchecked.
                Intrinsics.checkNotNullParameter(s, "s");
                // A mode 0 listener attached to any screen other than
                // ERSTopDropDownDBChooserActivity throws ClassCastException here.
                ERSTopDropDownDBChooserActivity activity = (ERSTopDropDownDBChooserActivity) host;
                // binding and ad are read straight from the host's fields. A null field throws
                // UninitializedPropertyAccessException naming that field, before the list or
                // filter is touched.
                ERSDropDownBinding dropDownBinding = activity.binding;
                if (dropDownBinding != null) {
                    // Sets the checked position to -1 before filtering. The filter changes which
                    // item each row position shows, so this runs first.
                    dropDownBinding.listView.setItemChecked(-1, true);
                    ArrayAdapter<String> arrayAdapter = activity.ad;
                    if (arrayAdapter != null) {
                        // Filter.filter works asynchronously, so the visible list updates after
                        // this method has already returned false.
                        arrayAdapter.getFilter().filter(s);
                        return false;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ad");
                    // Not reached, because the call above always throws.
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                // Every mode other than 0 casts to ERS_DropDownDBChooserActivity. It then uses
                // that activity's itemList and listAdapter directly, with no null checks.
                ERS_DropDownDBChooserActivity activity = (ERS_DropDownDBChooserActivity) host;
                activity.itemList.setItemChecked(-1, true);
                activity.listAdapter.getFilter().filter(s);
                return false;
            }
        }
    }

    /**
     * Submitting applies exactly the same filter as typing. Returning false lets SearchView also
     * perform its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                ERSTopDropDownDBChooserActivity activity = (ERSTopDropDownDBChooserActivity) host;
                ERSDropDownBinding dropDownBinding = activity.binding;
                if (dropDownBinding != null) {
                    dropDownBinding.listView.setItemChecked(-1, true);
                    ArrayAdapter<String> arrayAdapter = activity.ad;
                    if (arrayAdapter != null) {
                        arrayAdapter.getFilter().filter(s);
                        return false;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ad");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                ERS_DropDownDBChooserActivity activity = (ERS_DropDownDBChooserActivity) host;
                activity.itemList.setItemChecked(-1, true);
                activity.listAdapter.getFilter().filter(s);
                return false;
            }
        }
    }

    /**
     * Handles drawer selections for three different screens. In every mode, item ids that match no
     * case fall through to closing the drawer. The method returns true in all three modes, so the
     * tapped item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(item, "item");
                // Mode 0: host is EvsaVioSubmissionActivity, and each case below works on its view
                // model or on the row data held by its list adapter.
                switch (item.getItemId()) {
                    case R.id.menu_view: {
                        // Builds the FORM 12BB request from the values held by the host adapter.
                        // getAdapter() is fetched and null-checked once per field, so a null
                        // adapter throws NullPointerException at the first read, before any
                        // request work begins.
                        EvsaVioSubmissionActivity activity = (EvsaVioSubmissionActivity) host;
                        EvsaVio_Submission_ListAdapter panAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(panAdapter);
                        String panNum = panAdapter.getPanNum();
                        EvsaVio_Submission_ListAdapter fatherNameAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(fatherNameAdapter);
                        String fatherName = fatherNameAdapter.getFatherName();
                        EvsaVio_Submission_ListAdapter taxIdAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(taxIdAdapter);
                        String taxId = taxIdAdapter.getTaxId();
                        EvsaVio_Submission_ListAdapter empNameAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(empNameAdapter);
                        String empName = empNameAdapter.getempName();
                        EvsaVio_Submission_ListAdapter departmentAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(departmentAdapter);
                        String department = departmentAdapter.getDepartment();
                        EvsaVio_Submission_ListAdapter locAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(locAdapter);
                        String loc = locAdapter.getLoc();
                        EvsaVio_Submission_ListAdapter clearFlagAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(clearFlagAdapter);
                        String clearFlag = clearFlagAdapter.getClearFlag();
                        EvsaVio_Submission_ListAdapter fileCountAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(fileCountAdapter);
                        // The file count and upload flag are read last; together they decide below
                        // whether anything is sent.
                        String fileCountFlag = fileCountAdapter.getFileCountFlag();
                        EvsaVio_Submission_ListAdapter fileUploadAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(fileUploadAdapter);
                        String fileUploadFlag = fileUploadAdapter.getFileUploadFlag();
                        // fileCountFlag must parse as an int, so null or non-numeric text throws
                        // NumberFormatException. Example: count "0" with upload flag "Y" shows the
                        // alert and sends nothing. Count "0" with flag "N", or count "3" with flag
                        // "Y", sends the request. A null upload flag compares unequal to "Y", so
                        // it also sends.
                        if (Integer.parseInt(fileCountFlag) <= 0 && Intrinsics.areEqual(fileUploadFlag, "Y")) {
                            activity.alertMessage("Kindly upload your tax proofs to download FORM 12BB");
                            // break still reaches the drawer close after the switch, so the drawer
                            // shuts behind the alert.
                            break;
                        } else {
                            // hdnFY1 and the form 12BB tax element id come from activity getters,
                            // not from the adapter.
                            EvsaVioSubmissionViewModel viewModel = activity.getViewModel();
                            String hdnFy1 = activity.getHdnFY1();
                            String form12bb_taxElementid = activity.getForm12bb_taxElementid();
                            // getClass() throws NullPointerException on a null view model, before
                            // any field below is written.
                            viewModel.getClass();
                            // Each value is null-checked under the parameter name the view model
                            // uses. A missing value therefore fails here with that name, rather
                            // than later while the JSON is built.
                            Intrinsics.checkNotNullParameter(panNum, "panNo");
                            Intrinsics.checkNotNullParameter(fatherName, "fatherName");
                            Intrinsics.checkNotNullParameter(taxId, "taxId");
                            Intrinsics.checkNotNullParameter(empName, "empName");
                            Intrinsics.checkNotNullParameter(department, "department");
                            Intrinsics.checkNotNullParameter(loc, "location");
                            Intrinsics.checkNotNullParameter(clearFlag, "clearFlag");
                            Intrinsics.checkNotNullParameter(hdnFy1, "hdnFy1");
                            Intrinsics.checkNotNullParameter(form12bb_taxElementid, "taxElementId");
                            // Values are stored on the view model first and then read back while
                            // the body is built. The callback created afterwards receives the same
                            // view model, so these fields remain set on it after the post.
                            viewModel.panNo = panNum;
                            viewModel.fatherName = fatherName;
                            viewModel.taxId = taxId;
                            viewModel.location = loc;
                            viewModel.department = department;
                            viewModel.taxElementId = form12bb_taxElementid;
                            viewModel.hdnFy1 = hdnFy1;
                            viewModel.clearFlag = clearFlag;
                            Context context = viewModel.getContext();
                            // Every request in this class goes to this same URL; only the moduleId
                            // and subModuleId pair in the body differs between actions.
                            String url = AppConstants.baseUrl + AppConstants.apiPath;
                            // The body starts as a JSONObject made from a string resource by
                            // ExtendedHoursUtils. accumulate is used throughout, so a key the
                            // resource already holds becomes a JSON array of both values instead
                            // of being replaced.
                            JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                            try {
                                // moduleId 9 with subModuleId 0 appears only in this view action;
                                // every other request here uses module 6 or 2.
                                requestJson.accumulate("moduleId", "9");
                                requestJson.accumulate("subModuleId", "0");
                                requestJson.accumulate("companyId", viewModel.getCompanyId());
                                requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                                requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                                // Fields are read back and checked one by one. The first null
                                // throws UninitializedPropertyAccessException naming it, and that
                                // exception stops the method before the post. employeeCode and
                                // mobileUserName are not set in this method and must already be
                                // filled; the later fields were just assigned from checked values.
                                String savedEmployeeCode = viewModel.employeeCode;
                                if (savedEmployeeCode != null) {
                                    requestJson.accumulate("Empcode", savedEmployeeCode);
                                    String savedUserName = viewModel.mobileUserName;
                                    if (savedUserName != null) {
                                        // EmpName is filled from the view model's mobileUserName
                                        // field.
                                        requestJson.accumulate("EmpName", savedUserName);
                                        String savedDepartment = viewModel.department;
                                        if (savedDepartment != null) {
                                            requestJson.accumulate("Department", savedDepartment);
                                            String savedPanNo = viewModel.panNo;
                                            if (savedPanNo != null) {
                                                requestJson.accumulate("PANNO", savedPanNo);
                                                String savedLocation = viewModel.location;
                                                if (savedLocation != null) {
                                                    requestJson.accumulate("Location", savedLocation);
                                                    String savedFatherName = viewModel.fatherName;
                                                    if (savedFatherName != null) {
                                                        requestJson.accumulate("fatherName", savedFatherName);
                                                        String savedTaxId = viewModel.taxId;
                                                        if (savedTaxId != null) {
                                                            requestJson.accumulate("TaxId", savedTaxId);
                                                            String savedTaxElementId = viewModel.taxElementId;
                                                            if (savedTaxElementId != null) {
                                                                requestJson.accumulate("TAXELEMENTID", savedTaxElementId);
                                                                String savedHdnFy1 = viewModel.hdnFy1;
                                                                if (savedHdnFy1 != null) {
                                                                    requestJson.accumulate("hdnFY1", savedHdnFy1);
                                                                    String savedClearFlag = viewModel.clearFlag;
                                                                    if (savedClearFlag != null) {
                                                                        requestJson.accumulate("CLEARFLAG", savedClearFlag);
                                                                        requestJson.accumulate("companyCode", viewModel.getCompanyCode());
                                                                        // downloadFileName is a fixed literal that does not
                                                                        // depend on the employee or year.
                                                                        requestJson.accumulate("downloadFileName", "12BB.pdf");
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("clearFlag");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("hdnFy1");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("taxElementId");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("taxId");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("fatherName");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("location");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("panNo");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("department");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("MobileUserName");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("EmployeeCode");
                                    throw null;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Unlike the other actions, this one calls postUserPin and uses a
                            // NetworkErrorCallback, given the view model, the context and code 2.
                            new ApiClient(context).postUserPin(url, requestJson, new NetworkErrorCallback(viewModel, context, 2));
                            break;
                        }
                    }
                    // Edit, delete, approve and add send the same five base fields. They differ
                    // only in subModuleId (3, 2, 4 and 1) and in the code handed to
                    // NetworkResponseCallback (2, 3, 0 and 11).
                    case R.id.menu_edit: {
                        // Needs no adapter row; the view model supplies the company, session and
                        // employee values.
                        EvsaVioSubmissionViewModel viewModel = ((EvsaVioSubmissionActivity) host).getViewModel();
                        Context context = viewModel.getContext();
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                        try {
                            requestJson.accumulate("moduleId", "6");
                            requestJson.accumulate("subModuleId", "3");
                            requestJson.accumulate("companyId", viewModel.getCompanyId());
                            requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                            requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(url, requestJson, new NetworkResponseCallback(viewModel, context, 2));
                        break;
                    }
                    // Delete: module 6, subModuleId 2, callback code 3.
                    case R.id.menu_delete: {
                        EvsaVioSubmissionViewModel viewModel = ((EvsaVioSubmissionActivity) host).getViewModel();
                        Context context = viewModel.getContext();
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                        try {
                            requestJson.accumulate("moduleId", "6");
                            requestJson.accumulate("subModuleId", "2");
                            requestJson.accumulate("companyId", viewModel.getCompanyId());
                            requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                            requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(url, requestJson, new NetworkResponseCallback(viewModel, context, 3));
                        break;
                    }
                    // Approve: module 6, subModuleId 4, callback code 0.
                    case R.id.menu_approve: {
                        EvsaVioSubmissionViewModel viewModel = ((EvsaVioSubmissionActivity) host).getViewModel();
                        Context context = viewModel.getContext();
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                        try {
                            requestJson.accumulate("moduleId", "6");
                            requestJson.accumulate("subModuleId", "4");
                            requestJson.accumulate("companyId", viewModel.getCompanyId());
                            requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                            requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(url, requestJson, new NetworkResponseCallback(viewModel, context, 0));
                        break;
                    }
                    // Download requires the upload flag to equal "Y". areEqual is null-safe, so
                    // both a null flag and "N" take the alert branch without sending anything.
                    case R.id.menu_download: {
                        EvsaVioSubmissionActivity activity = (EvsaVioSubmissionActivity) host;
                        EvsaVio_Submission_ListAdapter uploadFlagAdapter = activity.getAdapter();
                        Intrinsics.checkNotNull(uploadFlagAdapter);
                        if (Intrinsics.areEqual(uploadFlagAdapter.getFileUploadFlag(), "Y")) {
                            EvsaVioSubmissionViewModel viewModel = activity.getViewModel();
                            EvsaVio_Submission_ListAdapter finYearAdapter = activity.getAdapter();
                            Intrinsics.checkNotNull(finYearAdapter);
                            // finYear and phase come from the adapter. They are stored on the view
                            // model, then read back and null-checked before being written into the
                            // body as FinYear and Phase.
                            String finYear = finYearAdapter.getFinYear();
                            EvsaVio_Submission_ListAdapter phaseAdapter = activity.getAdapter();
                            Intrinsics.checkNotNull(phaseAdapter);
                            String phase = phaseAdapter.getPhase();
                            viewModel.getClass();
                            Intrinsics.checkNotNullParameter(finYear, "finyear");
                            Intrinsics.checkNotNullParameter(phase, "phase");
                            viewModel.finYear = finYear;
                            viewModel.phaseType = phase;
                            Context context = viewModel.getContext();
                            String url = AppConstants.baseUrl + AppConstants.apiPath;
                            JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                            try {
                                requestJson.accumulate("moduleId", "6");
                                requestJson.accumulate("subModuleId", "5");
                                requestJson.accumulate("companyId", viewModel.getCompanyId());
                                requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                                requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                                String savedFinYear = viewModel.finYear;
                                if (savedFinYear != null) {
                                    requestJson.accumulate("FinYear", savedFinYear);
                                    String savedPhase = viewModel.phaseType;
                                    if (savedPhase != null) {
                                        requestJson.accumulate("Phase", savedPhase);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("phaseType");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("finYear");
                                    throw null;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Download posts with module 6, subModuleId 5 and callback code 13.
                            new ApiClient(context).postPinChange(url, requestJson, new NetworkResponseCallback(viewModel, context, 13));
                            break;
                        } else {
                            // No request is sent; the break still lets the drawer close after the
                            // alert.
                            activity.alertMessage("Unable to upload files");
                            break;
                        }
                    }
                    case R.id.menu_reject: {
                        // Reject makes no network call and leaves the view model untouched.
                        EvsaVioSubmissionActivity activity = (EvsaVioSubmissionActivity) host;
                        // Opens a new EvsaVioSubmissionActivity from this same screen and
                        // forwards link_description and temp_value, so the new instance gets the
                        // same two extras.
                        Intent intent = new Intent(activity, EvsaVioSubmissionActivity.class);
                        intent.putExtra("link_description", activity.getLink_description());
                        intent.putExtra("temp_value", activity.getTemp_value());
                        activity.startActivity(intent);
                        // overridePendingTransition must follow startActivity directly for these
                        // slide animations to apply to the new screen.
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    }
                    // Add: module 6, subModuleId 1, callback code 11.
                    case R.id.menu_add: {
                        EvsaVioSubmissionViewModel viewModel = ((EvsaVioSubmissionActivity) host).getViewModel();
                        Context context = viewModel.getContext();
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                        try {
                            requestJson.accumulate("moduleId", "6");
                            requestJson.accumulate("subModuleId", "1");
                            requestJson.accumulate("companyId", viewModel.getCompanyId());
                            requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                            requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(url, requestJson, new NetworkResponseCallback(viewModel, context, 11));
                        break;
                    }
                }
                // 8388613 is Gravity.END, the side the menu drawer sits on
                ((EvsaVioSubmissionActivity) host).getDrawer_layout().closeDrawer(8388613);
                // Returned for every item id in mode 0, whether a case matched or not.
                return true;
            }
            // Mode 1: host is EvsaVio_EditActivity and only the history item does any work; every
            // other item just closes the drawer.
            case 1: {
                Intrinsics.checkNotNullParameter(item, "item");
                if (item.getItemId() == R.id.menu_history) {
                    EvsaVio_EditActivity activity = (EvsaVio_EditActivity) host;
                    EvsaVioViewModel viewModel = activity.getViewModel();
                    String pageFlag = activity.getPageFlag();
                    // pageFlag must be non-null or NullPointerException is thrown here;
                    // taxElementId is checked a few lines below.
                    Intrinsics.checkNotNull(pageFlag);
                    String taxElementId = activity.getTaxElementId();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(taxElementId, "taxElementId");
                    viewModel.pageFlag = pageFlag;
                    viewModel.taxElementId = taxElementId;
                    Context context = viewModel.getContext();
                    String url = AppConstants.baseUrl + AppConstants.apiPath;
                    JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                    try {
                        // History uses moduleId 2, subModuleId 4 and a fixed TRANSACTIONID of 0.
                        // It then adds companyCode, TAXELEMENTID, UPDATEDBY and PAGEFLAG.
                        requestJson.accumulate("moduleId", "2");
                        requestJson.accumulate("subModuleId", "4");
                        requestJson.accumulate("companyId", viewModel.getCompanyId());
                        requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                        requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                        // On this view model the field is spelled CompanyCode, unlike companyCode
                        // on EvsaVioViewModel4. Each null check below throws
                        // UninitializedPropertyAccessException and stops the request before it is
                        // posted.
                        String savedCompanyCode = viewModel.CompanyCode;
                        if (savedCompanyCode != null) {
                            requestJson.accumulate("companyCode", savedCompanyCode);
                            requestJson.accumulate("TRANSACTIONID", "0");
                            // Read through the getter, after the field was set from the host a few
                            // lines above.
                            requestJson.accumulate("TAXELEMENTID", viewModel.getTaxElementId());
                            String savedEmployeeCode = viewModel.EmployeeCode;
                            if (savedEmployeeCode != null) {
                                // UPDATEDBY carries the employee code, which this method never
                                // sets; it must already be present on the view model.
                                requestJson.accumulate("UPDATEDBY", savedEmployeeCode);
                                String savedPageFlag = viewModel.pageFlag;
                                if (savedPageFlag != null) {
                                    requestJson.accumulate("PAGEFLAG", savedPageFlag);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("pageFlag");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("EmployeeCode");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
                            throw null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The payload matches the view-edit screen's item 2131363517, but here the
                    // response goes to EvsaVioResponseListener instead of AuthResponseCallback.
                    new ApiClient(context).postPinChange(url, requestJson, new EvsaVioResponseListener(viewModel, context, 1));
                }
                ((EvsaVio_EditActivity) host).getDrawer_layout().closeDrawer(8388613);
                // Returned for every item in mode 1, after the drawer has closed.
                return true;
            }
            // Any mode other than 0 and 1 treats the host as a EvsaVio_ViewEdit_Activity.
            default: {
                // Here host is EvsaVio_ViewEdit_Activity with an EvsaVioViewModel4, and every
                // network response goes to AuthResponseCallback.
                Intrinsics.checkNotNullParameter(item, "item");
                switch (item.getItemId()) {
                    // Same body (module 6, subModuleId 2) and code 3 as the submission screen's
                    // delete, but handled by AuthResponseCallback.
                    case R.id.menu_delete: {
                        EvsaVio_ViewEdit_Activity activity = (EvsaVio_ViewEdit_Activity) host;
                        EvsaVioViewModel4 viewModel = activity.getViewModel();
                        Context context = viewModel.getContext();
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                        try {
                            requestJson.accumulate("moduleId", "6");
                            requestJson.accumulate("subModuleId", "2");
                            requestJson.accumulate("companyId", viewModel.getCompanyId());
                            requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                            requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(url, requestJson, new AuthResponseCallback(viewModel, context, 3));
                        break;
                    }
                    // Edit: module 6, subModuleId 3, code 2, matching the submission screen's edit
                    // body.
                    case R.id.menu_edit: {
                        EvsaVio_ViewEdit_Activity activity = (EvsaVio_ViewEdit_Activity) host;
                        EvsaVioViewModel4 viewModel = activity.getViewModel();
                        Context context = viewModel.getContext();
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                        try {
                            requestJson.accumulate("moduleId", "6");
                            requestJson.accumulate("subModuleId", "3");
                            requestJson.accumulate("companyId", viewModel.getCompanyId());
                            requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                            requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(url, requestJson, new AuthResponseCallback(viewModel, context, 2));
                        break;
                    }
                    // Same navigation as the submission screen's reject, with the same two extras
                    // and slide animations.
                    case R.id.menu_reject: {
                        EvsaVio_ViewEdit_Activity activity = (EvsaVio_ViewEdit_Activity) host;
                        Intent intent = new Intent(activity, EvsaVioSubmissionActivity.class);
                        intent.putExtra("link_description", activity.getLink_description());
                        intent.putExtra("temp_value", activity.getTemp_value());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    }
                    // Approve: module 6, subModuleId 4, code 0.
                    case R.id.menu_approve: {
                        EvsaVio_ViewEdit_Activity activity = (EvsaVio_ViewEdit_Activity) host;
                        EvsaVioViewModel4 viewModel = activity.getViewModel();
                        Context context = viewModel.getContext();
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                        try {
                            requestJson.accumulate("moduleId", "6");
                            requestJson.accumulate("subModuleId", "4");
                            requestJson.accumulate("companyId", viewModel.getCompanyId());
                            requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                            requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(url, requestJson, new AuthResponseCallback(viewModel, context, 0));
                        break;
                    }
                    // Mirrors mode 1's history request field for field, and fails the same way on
                    // a null pageFlag or missing codes. It reads companyCode and employeeCode in
                    // lower case from EvsaVioViewModel4 and passes code 5 to AuthResponseCallback.
                    case R.id.menu_history: {
                        EvsaVio_ViewEdit_Activity activity = (EvsaVio_ViewEdit_Activity) host;
                        EvsaVioViewModel4 viewModel = activity.getViewModel();
                        String pageFlag = activity.getPageFlag();
                        Intrinsics.checkNotNull(pageFlag);
                        String taxElementId = activity.getTaxElementId();
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(taxElementId, "taxElementId");
                        viewModel.pageFlag = pageFlag;
                        viewModel.taxElementId = taxElementId;
                        Context context = viewModel.getContext();
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject requestJson = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                        try {
                            requestJson.accumulate("moduleId", "2");
                            requestJson.accumulate("subModuleId", "4");
                            requestJson.accumulate("companyId", viewModel.getCompanyId());
                            requestJson.accumulate("SessionKey", viewModel.getSession_Key());
                            requestJson.accumulate("employeeId", viewModel.getEmployeeId());
                            String savedCompanyCode = viewModel.companyCode;
                            if (savedCompanyCode != null) {
                                requestJson.accumulate("companyCode", savedCompanyCode);
                                requestJson.accumulate("TRANSACTIONID", "0");
                                requestJson.accumulate("TAXELEMENTID", viewModel.getTaxElementId());
                                String savedEmployeeCode = viewModel.employeeCode;
                                if (savedEmployeeCode != null) {
                                    requestJson.accumulate("UPDATEDBY", savedEmployeeCode);
                                    String savedPageFlag = viewModel.pageFlag;
                                    if (savedPageFlag != null) {
                                        requestJson.accumulate("PAGEFLAG", savedPageFlag);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("pageFlag");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("EmployeeCode");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("CompanyCode");
                                throw null;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(url, requestJson, new AuthResponseCallback(viewModel, context, 5));
                        break;
                    }
                    case R.id.menu_add: {
                        androidx.lifecycle.LiveData reportValue = (androidx.lifecycle.LiveData) ((EvsaVio_ViewEdit_Activity) host).getViewModel().reportLiveData.getValue();
                        break;
                    }
                }
                ((EvsaVio_ViewEdit_Activity) host).getDrawer_layout().closeDrawer(8388613);
                // Returned for every item in the default mode, once the view-edit screen's drawer
                // has been closed.
                return true;
            }
        }
    }
}
