/*
 * Loads a list of stage records for the stored employee through a JSON POST and shows them in a
 * RecyclerView with pull-to-refresh. It also fetches and saves a file attached to a record.
 * onCreateView reads identity values from encrypted preferences, builds the adapter over the
 * fragment's own lists and posts the first load_Data. Swiping reloads, and so does becoming
 * visible while isDataLoaded is false. A download starts in onRequestPermissionsResult once
 * storage access is granted: it calls requestAttachmentFile, which needs exitId, stageId and
 * fileName already set, and saveAttachment writes the returned bytes and offers to open the file.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import adapters.ItemClickListener;
import app.exit.StageListAdapter;
import common.ApiConstants;
import common.AppConstants;
import app.insurance.response.DialogChoiceListener;
import http.HttpHeader;
import app.leave.models.TabHeaderData;
import app.leave.models.ItemListPair;
import app.network2.ApiClient;
import pdf.PermissionDialog;
import app.posting.PostingScrollListener;
import streams.StreamUtils;
import app.boxes.AppUtils;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class SeparationListFragment
extends Fragment
implements ItemClickListener {
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public String sessionKey;
    /**
     * Static, so every instance shares it; each onCreateView reassigns it from the same "mypre"
     * store.
     */
    public static SharedPreferences prefs;
    public PostingScrollListener scrollListener;
    public LinearLayoutManager layoutManager;
    public StageListAdapter listAdapter;
    public SwipeRefreshLayout pullToRefresh;
    /**
     * Set by setUserVisibleHint after its first load, so later visibility changes don't reload;
     * the load posted by onCreateView neither checks nor sets it.
     */
    public boolean isDataLoaded;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public String employeeId;
    public String role;
    public String companyCode;
    public String companyId;
    /**
     * The adapter holds these same list objects, so clearing or filling them here changes what the
     * adapter shows.
     */
    public ArrayList itemsList;
    public ArrayList selectedItems;
    public ArrayList attachments;
    public ItemListPair listAdapterHelper;
    /**
     * Reset to 1 by load_Data and sent as pageNo, alongside recordsPerPage as noOfRecords.
     */
    public int pageNo;
    public int recordsPerPage;
    public boolean hasNextPage;
    public TabHeaderData statusFilter;
    
    /**
     * fileName, exitId and stageId are sent by requestAttachmentFile and must be set before it
     * runs. stageFilter and flowType are sent by load_Data and handed to the adapter in
     * onCreateView, so reassigning them afterwards does not reach the adapter.
     */
    public String fileName;
    public String exitId;
    public String stageId;
    public String flowType;
    public String stageFilter;

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 602 is handled; any other code has no effect here.
        switch (requestCode) {
            case 602: {
                if (requestCode != 602) break;
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // The map starts with WRITE_EXTERNAL_STORAGE set to 0 (PERMISSION_GRANTED). If the
                // result arrays leave that permission out, the download still runs.
                HashMap<String, Integer> perms = new HashMap<String, Integer>();
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
                for (int i = 0; i < permissions.length; ++i) {
                    // Both arrays are read with the same index, so grantResults must be at least
                    // as long as permissions.
                    perms.put(permissions[i], grantResults[i]);
                }
                // Download the attachment only once storage access is granted
                if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    this.requestAttachmentFile();
                    break;
                }
                // When storage access is denied, a PermissionDialog is shown and no request is
                // sent.
                PermissionDialog dialog = new PermissionDialog(this.getActivity());
                dialog.show();
                break;
            }
        }
    }

    /**
     * Every call starts again from page 1 and empties itemsList before the request, so a refresh
     * replaces the rows rather than adding to them. statusFilter must be set before this runs,
     * because its status field is read. The reply goes to GridDataResponseHandler with code 0, which
     * stops the spinner switched on here.
     */
    public final void load_Data() {
        this.pullToRefresh.setRefreshing(true);
        this.itemsList.clear();
        this.pageNo = 1;
        String URL = AppConstants.baseUrl + ApiConstants.servicePath;
        this.getResources().getString(R.string.empty_json);
        JSONObject json = new JSONObject();
        try {
            // moduleId "8" and subModuleId "0" are fixed, and the same employeeId goes into both
            // empId and exitEmpId.
            json.accumulate("moduleId", "8");
            json.accumulate("subModuleId", "0");
            json.accumulate("empId", (Object)this.employeeId);
            json.accumulate("exitEmpId", (Object)this.employeeId);
            json.accumulate("companyId", (Object)this.companyId);
            json.accumulate("stageID", (Object)this.stageFilter);
            json.accumulate("flowType", (Object)this.flowType);
            json.accumulate("status",  this.statusFilter.status);
            json.accumulate("pageNo", (Object)this.pageNo);
            json.accumulate("noOfRecords", (Object)this.recordsPerPage);
            json.accumulate("role", (Object)this.role);
            json.accumulate("SessionKey", (Object)this.sessionKey);
        }
        catch (JSONException e) {
            // A JSON failure is only logged; the request is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        ApiClient asyncHttpPost = new ApiClient(this.getActivity());
        asyncHttpPost.postPinChange(URL, json, new GridDataResponseHandler(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        // isVisible() is false until the fragment is added and shown, so an earlier hint loads
        // nothing and leaves isDataLoaded false for a later call.
        if (this.isVisible() && isVisibleToUser && !this.isDataLoaded) {
            this.load_Data();
            this.isDataLoaded = true;
        }
    }

    /**
     * Writes the response body into the directory outFile. The file is named from the
     * Content-Disposition filename parameter, or "Testfile.pdf" when none is found. The whole
     * stream is read into memory before writing; a read failure escapes as IOException, while
     * write failures are only logged.
     */
    public final void saveAttachment(File outFile, List<HttpHeader> headerList, InputStream responseStream) throws IOException {
        String fileName = "Testfile.pdf";
        // Take the file name from the Content-Disposition header, if present
        for (int i = 0; i < headerList.size(); ++i) {
        	headerList.get(i).toString();
            String header = headerList.get(i).name.trim();
            String data = headerList.get(i).value;
            if (header.equalsIgnoreCase("Content-Disposition")) {
                // For attachment; filename="a b.pdf" the sections are "attachment" and "
                // filename="a b.pdf"". The second splits on = into "filename" and a quoted value,
                // which becomes a b.pdf. Sections without = are skipped, a later filename section
                // overrides an earlier one, and only the text between the first and second = is
                // kept.
                String[] sections = data.split("\\;");
                for (int s = 0; s < sections.length; ++s) {
                    String[] sectionParts = sections[s].split("\\=");
                    if (sectionParts.length <= 1) continue;
                    String filename = sectionParts[0].trim();
                    String name = sectionParts[1].trim().replaceAll("\"", "");
                    if (!filename.equals("filename")) continue;
                    fileName = name;
                }
                continue;
            }
            if (!header.equals("Content-Type")) continue;
        }
        File dest = new File(outFile + "/" + fileName);
        // resolveTargetFile picks the actual path from the candidate, the directory and the name;
        // both the write and the Open button use its result rather than dest.
        File destinationPath = AppUtils.resolveTargetFile(dest, outFile, fileName);

        byte[] data = StreamUtils.toByteArray(responseStream);
        try {
            FileOutputStream outputStream = new FileOutputStream(destinationPath);
            try {
                outputStream.write(data);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // The file is already written here; if the fragment is no longer attached to an
            // activity, only the dialog is skipped.
            if (this.getActivity() == null) {
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(this.getActivity());
            dialog.setCancelable(false);
            dialog.setTitle(this.getActivity().getResources().getString(R.string.alert));
            // The message names the directory only, not the chosen file name.
            dialog.setMessage((CharSequence)("Attachment is saved to " + outFile.getAbsolutePath() + "/"));
            dialog.setInverseBackgroundForced(true);
            dialog.setPositiveButton((CharSequence)"Ok", new dialogs.OkButtonListener());
            // The negative button carries Open and passes the written file to DialogChoiceListener
            // with code 25.
            dialog.setNegativeButton((CharSequence)"Open", new DialogChoiceListener(25, this, destinationPath));
            AlertDialog dialogView = dialog.create();
            dialogView.show();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_separation_list, null, false);
        this.emptyView = (TextView) rootView.findViewById(R.id.emptyText);
        // Reads the identity values that load_Data and requestAttachmentFile send; any missing key
        // yields an empty string.
        prefs = AppUtils.getEncryptedPrefs(this.getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        this.role = prefs.getString("role", "");
        this.companyCode = prefs.getString("COMPANYCODE", "");
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.itemList);
        this.pullToRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
        this.itemsList = new ArrayList();
        this.selectedItems = new ArrayList();
        this.attachments = new ArrayList();
        this.listAdapterHelper = new ItemListPair();
        FragmentActivity context = this.getActivity();
        ArrayList localArrayList = this.itemsList;
        ArrayList localArrayList2 = this.selectedItems;
        ArrayList localArrayList3 = this.attachments;
        ItemListPair localItemListPair = this.listAdapterHelper;
        // The adapter gets the same list instances, the current stageFilter and flowType, and this
        // fragment as its click listener.
        this.listAdapter = new StageListAdapter();
        this.listAdapter.context = context;
        this.listAdapter.items = localArrayList;
        this.listAdapter.rowItems = localArrayList2;
        this.listAdapter.infoList = localArrayList3;
        this.listAdapter.formData = localItemListPair;
        this.listAdapter.stageId = this.stageFilter;
        this.listAdapter.flowType = this.flowType;
        this.listAdapter.listener = this;
        // Reads the same store again to give the adapter its own session, company, employee and
        // role values.
        SharedPreferences sharedPreferencesLocal = AppUtils.getEncryptedPrefs(context, "mypre");
        sharedPreferencesLocal.edit();
        sharedPreferencesLocal.getString("mobileUserName", "");
        this.listAdapter.sessionKey = sharedPreferencesLocal.getString("sessionKey", "");
        this.listAdapter.companyId = sharedPreferencesLocal.getString("companyId", "");
        this.listAdapter.employeeId = sharedPreferencesLocal.getString("employeeId", "");
        this.listAdapter.role = sharedPreferencesLocal.getString("role", "");
        this.recyclerView.setAdapter(this.listAdapter);
        this.getActivity();
        this.layoutManager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager( this.layoutManager);
        this.pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                load_Data();
            }
        });
        // Posting defers the first load until the view's message queue runs it, after onCreateView
        // has returned; this load does not consult isDataLoaded.
        this.pullToRefresh.post(new Runnable() {
            @Override
            public final void run() {
            	pullToRefresh.setRefreshing(true);
                load_Data();
            }
        });
        this.recyclerView.setOnScrollListener(this.scrollListener);
        return rootView;
    }

    /**
     * Posts a moduleId "15" request with exitId, stageId and fileName plus the stored identity
     * values, and routes the reply to ResponseDispatcher with code 19 and this fragment. A JSON
     * failure is only logged and the partial body is still sent.
     */
    public final void requestAttachmentFile() {
        String URL = AppConstants.baseUrl + ApiConstants.servicePath;
        JSONObject paramsJSONOBJ = new JSONObject();
        try {
            paramsJSONOBJ.accumulate("moduleId", (Object) "15");
            paramsJSONOBJ.accumulate("empId", this.employeeId);
            paramsJSONOBJ.accumulate("companyCode", this.companyCode);
            paramsJSONOBJ.accumulate("companyId", this.companyId);
            paramsJSONOBJ.accumulate("exitID", this.exitId);
            paramsJSONOBJ.accumulate("stageID", this.stageId);
            paramsJSONOBJ.accumulate("SessionKey", this.sessionKey);
            paramsJSONOBJ.accumulate("role", this.role);
            paramsJSONOBJ.accumulate("fileName", this.fileName);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        this.getString(R.string.empty_json);
        ApiClient asyncHttpPost = new ApiClient(this.getActivity());
        asyncHttpPost.postUserPin(URL, paramsJSONOBJ, new ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher(19, this));
    }
}
