/*
 * Sends each network reply or error to the screen that asked for it, picked by the integer kind
 * fixed at construction. Every reply path first reads an authentication block; only a ResponseCode
 * of "200" reaches the success handling, and any other code goes to an error path that may end in
 * a logout through a new SlidingDrawer. Kinds 0 to 4 build dialogs, a popup or toasts on an
 * adapter held in owner. Most later kinds post part of the reply into a MutableLiveData taken from
 * the view model in extra. Kinds 20, 22, 24 and 25 open GeofensingActivity, and kind 28 redraws
 * that activity's lists, map markers and buttons. owner and extra are set once and only cast when
 * a callback arrives, so a wrong pairing for a kind shows up then as a ClassCastException.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEditViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.AnnouncementFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.DesignViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuSliderFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ModuleListViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ModuleDetailViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.JsonFieldHelper;
import com.google.android.material.datepicker.ScreenSteps;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.geo.AttendanceDateItem;
import app.geo.AttendanceDetailItem;
import app.leave.callbacks2.DetailClickListener;
import app.leave.callbacks2.DismissClickListener;
import app.leave.callbacks2.LeaveAdapter;
import app.model6.DetailPair;
import app.trf.attachment.AttachmentAdapter;
import app.trf.attachment.LabelListAdapter;
import approval.ApprovalAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.DialogDismissListener;
import selectedValues.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Response callback shared by several screens; kind selects which caller it serves.
public final class ResponseListener implements ResponseCallback {

    /**
     * Selects the branch in both onError and onResponse. Values 0 to 28 have their own cases. Any
     * other value, including a negative one, falls to the default branches: a plain Context toast
     * on error, and the comp-off count path on a reply.
     */
    public final int kind;
    /**
     * The object the reply acts on. Its required type depends on kind: an adapter with a context
     * field for 0 to 4, a Context for most view-model kinds, an activity or fragment for 17, 20,
     * 22, 24, 25 and 28. It is cast fresh in every branch.
     */
    public final Object owner;
    /**
     * Per-kind payload, again cast on use. It is a String for kinds 0, 1, 3, 4, 17, 20, 22, 24, 25
     * and 28, and the anchor View for kind 2. For the LiveData kinds it is the view model whose
     * LiveData receives the reply.
     */
    public final Object extra;

    /**
     * Stores the three values as given with no checks, so null or mismatched objects only fail
     * later, inside a callback.
     */
    public ResponseListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    // Shows the request rows as a table dialog titled with the extra text.
    private void showTableDialog(JSONObject searchResponse) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is absent, and that exception
        // leaves through onResponse. Kinds 0, 1, 3 and 4 read these capitalised key names; kinds
        // 2, 5, 20 and 22 to 28 read camel-case ones.
        JSONObject authResponse = searchResponse.getJSONObject("AuthenticationResponse");
        final String str_ResponseCode      = authResponse.getString("ResponseCode");
        final String str_ResponseMessage   = authResponse.getString("ResponseMessage");
        final String str_RedirectScreen    = authResponse.getString("RedirectScreen");
        // The code is compared as text, so only the exact string "200" counts as success. A value
        // such as "200 " or "201" takes the error branch.
        if (str_ResponseCode.equals("200")) {
            JSONObject requestDetails = searchResponse.getJSONObject("RequestDetails");
            JSONArray table = requestDetails.getJSONArray("Table");
            // Wraps every Table row in a JsonResponse so that its JSONObject can later be read by
            // column name. An empty Table gives an empty list, and then each display block below
            // gets no cells.
            ArrayList<JsonResponse> json_response_data_list = new ArrayList<JsonResponse>();
            for (int i = 0; i < table.length(); i++) {
                JSONObject json_response_obj = table.getJSONObject(i);
                JsonResponse json_response=new JsonResponse(json_response_obj);
                json_response_data_list.add(json_response);
            }
            JSONArray tblDisplayOrder = requestDetails.getJSONArray("TBLDisplayOrder");
            ArrayList<LabelPair> data = new ArrayList<LabelPair>();
            // The helper stores the row and returns the next index.
            for (int l = 0; l < tblDisplayOrder.length();) {
                // Each TBLDisplayOrder entry must carry both TableName and DisplaySequence, or
                // getString throws. The loop ends only because the returned index moves past l.
                JSONObject r = tblDisplayOrder.getJSONObject(l);
                String text = r.getString("TableName");
                String display = r.getString("DisplaySequence");
                l = JsonFieldHelper.addDisplayOrder(text, display, data, l, 1);
            }

            // owner must be a RequestAdapter for kind 0. Its context is also cast to Activity just
            // below to get a LayoutInflater, so a non-Activity context fails with
            // ClassCastException.
            final RequestAdapter this1 = (RequestAdapter) owner;
            
            int view = ixvonor.allsec.com.AllsecSmartPayMobileApp.R.layout.action_dialog;

            Activity activity_parent = (Activity)this1.context;
            LayoutInflater inflater = activity_parent.getLayoutInflater();
            // The body is inflated without a parent, and its padding is zeroed so the generated
            // table reaches the dialog edges.
            View bodyView = inflater.inflate(view, null, false);
            bodyView.setPadding(0, 0, 0, 0);

            AlertDialog.Builder actionDialog = new AlertDialog.Builder(this1.context);

            LinearLayout parentLayout = (LinearLayout) bodyView.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.main_layout);
            // Clears whatever children the layout declares, so the body holds only the blocks and
            // dividers added below.
            parentLayout.removeAllViews();
            
            int size_1 = data.size();

            // One block is built for each display-order entry. Every block repeats every data row,
            // so two entries and three rows give six row groups in total.
            for (int i2 = 0; i2 < size_1; i2++) {
                LabelPair row = data.get(i2);
                String tab_heads=row.second;
                // The second value of a LabelPair is a pipe-separated list of column keys.
                // "EMP_NO|NAME" splits to two keys. The limit of -1 keeps trailing empties, so
                // "A|B|" yields three keys, the last one empty.
                final String[] headnames = tab_heads.split("\\|", -1);
                
                int view2 = ixvonor.allsec.com.AllsecSmartPayMobileApp.R.layout.row_table_cell_sub;
                View rootView = inflater.inflate(view2, null);
                LinearLayout rowLayout = (LinearLayout)rootView.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.content_linear_layout);

                // Builds one cell view per data row per column key. With 3 rows and 2 keys a block
                // holds 6 cells, laid out row by row in the order the keys appear.
                for (int j = 0; j < json_response_data_list.size(); j++) 
                {
                    JsonResponse jsonResponse=json_response_data_list.get(j);
                    JSONObject jsonObject=jsonResponse.json;
                    
                    for (int k = 0; k < headnames.length; k++) 
                    {
                        int view_1 = ixvonor.allsec.com.AllsecSmartPayMobileApp.R.layout.row_table_cell_new;
                        View rootView1 = inflater.inflate(view_1, null);
                        View viewDivider = rootView1.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.row_divider);
                        TextView labelText = (TextView)rootView1.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.tvEmployeeCaption);
                        TextView valueText = (TextView)rootView1.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.tvEmployeeNumberCaption);
                        
                        String cell = headnames[k];
                        String cellValues=cell;
                        // The label is the raw column key itself, unlike the leave dialog, which
                        // maps keys to readable captions.
                        labelText.setText(cellValues);
                        try 
                        {
                            // A missing key throws here. The catch below logs it, and that cell
                            // keeps its label with the value view as inflated. A JSON null comes
                            // back as the text "null" and is shown as an empty value.
                            String data_value=jsonObject.getString(cellValues);
                            if(data_value.equals("null"))
                                data_value="";
                            
                            valueText.setText(data_value);
                        } 
                        catch (Exception e1) 
                        {
                            e1.printStackTrace();
                        }
                        // Only the last column's cell shows its divider, which marks the end of
                        // each data row inside the block.
                        if (k == headnames.length - 1) 
                        {
                            viewDivider.setVisibility(View.VISIBLE);
                        }
                        rowLayout.addView(rootView1);
                    }
                }
                parentLayout.addView(rootView);

                // A styled separator view follows each block, so N display entries give N block
                // and divider pairs in parentLayout.
                View divider = new View(this1.context);
                ScreenSteps.styleDivider(Color.WHITE, 5, divider, Color.GREEN);
                parentLayout.addView(divider);
            }

            int view_2 = ixvonor.allsec.com.AllsecSmartPayMobileApp.R.layout.dialog_title_layout;
            View titleView = inflater.inflate(view_2, null);

            actionDialog.setCustomTitle(titleView);

            ImageView close=(ImageView) titleView.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.dialog_close);
            TextView tv=(TextView)titleView.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.tv_message);
            
            // The title text is extra cast to String, so kind 0 needs extra to be a String; any
            // other type throws ClassCastException here.
            tv.setText((String) this.extra);
            
            actionDialog.setCustomTitle(titleView);
            actionDialog.setView(bodyView);

            // show() both builds and displays the dialog, and the returned instance is what the
            // close listener below needs. That is why the listener is attached only after this
            // call.
            final AlertDialog action_dialog = actionDialog.show();

            close.setOnClickListener(new ActionClickListener(0, this1, action_dialog));
        } else {
            // A non-"200" code leaves the screen unchanged apart from what the helper call does. A
            // logout follows only when that call returns true.
            final RequestAdapter this1 = (RequestAdapter) owner;
            String packageName = "Login";
            Context packageName_ = this1.context;
            // The drawer logout runs only when showErrorAndCheckRedirect returns true for this message and redirect
            // target.
            boolean isLogin = JsonFieldHelper.showErrorAndCheckRedirect(packageName_, str_ResponseMessage, 1, str_RedirectScreen, packageName);
            if (isLogin) {
                SlidingDrawer slidingMenu = new SlidingDrawer();
                slidingMenu.userLogout(this1.context);
            }
        }
    }

    // Reports the result of an approve or reject action.
    private void showActionResult(JSONObject searchResponse) throws JSONException {
        // Same authentication block and key spelling as the table dialog. owner here must be a
        // CorrectionApprovalAdapter in every branch, success or error.
        JSONObject authResponse = searchResponse.getJSONObject("AuthenticationResponse");
        final String str_ResponseCode = authResponse.getString("ResponseCode");
        final String str_ResponseMessage = authResponse.getString("ResponseMessage");
        final String str_RedirectScreen = authResponse.getString("RedirectScreen");
        if (str_ResponseCode.equals("200")) {
            JSONObject requestDetails = searchResponse.getJSONObject("RequestDetails");
            // Only the first ActionStatus entry is read. An empty array gives no toast and no
            // navigation at all.
            JSONArray actionStatusArray = requestDetails.getJSONArray("ActionStatus");
            if (actionStatusArray.length() > 0) {
                String resultMsg = actionStatusArray.getJSONObject(0).getString("ResultMessage");
                // An empty ResultMessage means the action went through. Any non-empty text is the
                // server's reason and is shown as is.
                if (resultMsg.equals(""))
                {
                    String act = "";
                    // extra is the action code. "A" gives "Approve was Successful" and "R" gives
                    // "Reject was Successful". Any other code leaves act empty, so the toast reads
                    // " was Successful".
                    final String action_Type = (String) this.extra;
                    
                    if (action_Type.equals("A")) {
                        act = "Approve";
                    } else if (action_Type.equals("R")) {
                        act = "Reject";
                    }
                    final CorrectionApprovalAdapter this1 = (CorrectionApprovalAdapter) owner;
                    Toast.makeText(this1.context, act + " was Successful", Toast.LENGTH_LONG).show();
                    // After success the container activity is opened with pageno 19, started from
                    // the adapter's context. Nothing here finishes the current screen.
                    Intent intent = new Intent(this1.context, Menu_Container_Activity.class);
                    intent.putExtra("pageno", 19);
                    this1.context.startActivity(intent);
                } 
                else {
                    final CorrectionApprovalAdapter this1 = (CorrectionApprovalAdapter) owner;
                    Toast.makeText(this1.context, resultMsg, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            final CorrectionApprovalAdapter this1 = (CorrectionApprovalAdapter) owner;
            String packageName = "Login";
            Context packageName_ = this1.context;
            boolean isLogin = JsonFieldHelper.showErrorAndCheckRedirect(packageName_, str_ResponseMessage, 1, str_RedirectScreen, packageName);
            if (isLogin) {
                SlidingDrawer slidingMenu = new SlidingDrawer();
                slidingMenu.userLogout(this1.context);
            }
        }
    }

    // Parses the "file" array into a drop-down list anchored at the extra view.
    private void showFileDropdown(JSONObject obj_1) throws JSONException {
        // Uses camel-case keys (authenticationResponse, responseCode), unlike the table and
        // approval replies.
        JSONObject authResponse = obj_1.getJSONObject("authenticationResponse");
        final String str_ResponseCode = authResponse.getString("responseCode");
        final String str_ResponseMessage = authResponse.getString("responseMessage");
        final String str_RedirectScreen = authResponse.getString("redirectScreen");
        if (str_ResponseCode.equals("200")) {
            // The "file" array sits at the top level of the reply, not under a details object. An
            // empty array produces an empty popup.
            JSONArray fileArray = obj_1.getJSONArray("file");
            ArrayList<DetailPair> elements = new ArrayList<DetailPair>();

            for (int i1 = 0; i1 < fileArray.length(); i1++) {
                JSONObject fileobj = fileArray.getJSONObject(i1);
                String fileId = JsonFieldHelper.getTrimmedString(fileobj, "n_ID", "ersFile");
                // File names are trimmed before display. The id comes from getTrimmedString with the keys
                // given.
                String fileName = fileobj.getString("ersFileName").trim();
                // DetailPair takes the display name first and the id second, and that order is
                // what the LabelListAdapter receives.
                elements.add(new DetailPair(fileName, fileId));
            }
            final AttachmentAdapter this1 = (AttachmentAdapter) owner;

            // The popup is styled with the light AppCompat theme and its width is set from
            // measured content further down.
            ListPopupWindow spinnerIntermediate
            = new ListPopupWindow(this1.context, null, 0, R.style.Theme_AppCompat_Light_DarkActionBar);

            spinnerIntermediate.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            spinnerIntermediate.setDropDownGravity(8388613);
            LabelListAdapter fileAdapter = new LabelListAdapter(R.layout.row_label_icon, 0, this1.context, "emp_trf_intermediate", elements);

            // extra must be the View the popup hangs from; ListPopupWindow needs an anchor before
            // show().
            spinnerIntermediate.setAnchorView((View) this.extra);
            spinnerIntermediate.setAdapter(fileAdapter);
            final AttachmentAdapter this2 = this1;
            final ListAdapter adapter = fileAdapter;
            // Sizes the popup to its widest item.
            {
                int contentWidth = 0;
                int itemViewType = 0;
                View itemView = null;
                FrameLayout parent = null;
                // UNSPECIFIED specs let each row report its natural width instead of being
                // squeezed to a parent size.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int count = adapter.getCount();
                for (int i = 0; i < count; i++)
                {
                    final int positionType = adapter.getItemViewType(i);

                    // Views are reused only between rows of the same view type. When the type
                    // changes, itemView is reset to null so the adapter never receives a
                    // convertView built for another layout.
                    if (positionType != itemViewType) {
                        itemViewType = positionType;
                        itemView = null;
                    }

                    final Context context = this2.context;
                    // One FrameLayout is created lazily and reused as the measuring parent for
                    // every row, so getView can read layout params.
                    if (parent == null) {
                        parent = new FrameLayout(context);
                    }

                    itemView = adapter.getView(i, itemView, parent);
                    try
                    {
                        // Keeps the widest row: widths 180, 240 and 200 give 240. With no rows the
                        // width stays 0.
                        itemView.measure(widthMeasureSpec, heightMeasureSpec);
                        int measuredWidth = itemView.getMeasuredWidth();
                        if (measuredWidth > contentWidth)
                            contentWidth = measuredWidth;
                    } catch (Exception e)
                    {
                        // If measuring throws, the width becomes twice the display width; a
                        // 1080-pixel display gives 2160. A later row can only raise that value
                        // further.
                        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        final Display display = windowManager.getDefaultDisplay();
                        int width = display.getWidth();
                        display.getHeight();

                        e.printStackTrace();
                        contentWidth = width * 2;
                    }
                }
                // The width must be set before show() so the popup opens at the measured size
                // instead of resizing after display.
                spinnerIntermediate.setWidth(contentWidth);
                spinnerIntermediate.show();
            }
        } else {
            // In the error branch owner is still cast to AttachmentAdapter, for its context.
            final AttachmentAdapter this1 = (AttachmentAdapter) owner;
            String packageName = "Login";
            Context packageName_ = this1.context;
            boolean isLogin = JsonFieldHelper.showErrorAndCheckRedirect(packageName_, str_ResponseMessage, 1, str_RedirectScreen, packageName);
            if (isLogin) {
                SlidingDrawer slidingMenu = new SlidingDrawer();
                slidingMenu.userLogout(this1.context);
            }
        }
    }

    // Shows the leave request details popup.
    private void showLeaveDetailsDialog(JSONObject searchResponse) throws JSONException {
        JSONObject authResponse = searchResponse.getJSONObject("AuthenticationResponse");
        final String str_ResponseCode      = authResponse.getString("ResponseCode");
        final String str_ResponseMessage   = authResponse.getString("ResponseMessage");
        final String str_RedirectScreen    = authResponse.getString("RedirectScreen");
        if (str_ResponseCode.equals("200")) {
            JSONObject requestDetails = searchResponse.getJSONObject("RequestDetails");
            // The leave details sit one level deeper than in the other replies, under
            // LeaveRequestDetailsPopup. That object is required; its Table is not.
            JSONObject MessageOb=requestDetails.getJSONObject("LeaveRequestDetailsPopup");
            ArrayList<JsonResponse> json_response_data_list = new ArrayList<JsonResponse>();
            // Without a Table the row list stays empty. Blocks and dividers are still added for
            // each display entry, but they hold no cells.
            if (MessageOb.has("Table")) {
                JSONArray table = MessageOb.getJSONArray("Table");

                for (int i = 0; i < table.length(); i++) {
                    JSONObject json_response_obj = table.getJSONObject(i);
                    JsonResponse json_response = new JsonResponse(json_response_obj);
                    json_response_data_list.add(json_response);
                }
            }
            // TBLDisplayOrder only sets how many blocks are drawn here. Each block uses the fixed
            // key list below, not the key list from the entry.
            JSONArray tblDisplayOrder = MessageOb.getJSONArray("TBLDisplayOrder");
            ArrayList<LabelPair> data = new ArrayList<LabelPair>();
            for (int l = 0; l < tblDisplayOrder.length();) {
                JSONObject r = tblDisplayOrder.getJSONObject(l);
                String text = r.getString("TableName");
                String display = r.getString("DisplaySequence");
                l = JsonFieldHelper.addDisplayOrder(text, display, data, l, 1);
            }

            // owner must be a LeaveAdapter, whose context must be an Activity for the inflater
            // cast on the next lines.
            final LeaveAdapter this1 = (LeaveAdapter) owner;

            int view2 = R.layout.leave_request_details_dilalog;

            Activity activity_parent = (Activity)this1.context;
            LayoutInflater inflater = activity_parent.getLayoutInflater();
            View bodyView = inflater.inflate(view2, null, false);
            bodyView.setPadding(0, 0, 0, 0);

            AlertDialog.Builder leaveDialog = new AlertDialog.Builder(this1.context);
            LinearLayout mainLayout = (LinearLayout) bodyView.findViewById(R.id.main_layout);
            mainLayout.removeAllViews();

            int size_1 = data.size();

            for (int i2 = 0; i2 < size_1; i2++) {
                // The order of these eleven keys sets the order of the cells. Each key must exist
                // in the row, or its value lookups throw and are caught further down.
                final String[] headnames = new String[] {"VC_LEAVE_TYPE", "VC_DATE", "VC_NO_DAYS", "D_DATE_OF_INCIDENT", "VC_FILE_PATH", "VC_REASON","VC_CONTACT_ADDR1","VC_CONTACT_ADDR2","VC_EMAIL_ID","VC_CONTACT_PHONE","VC_CANCEL_REASON"};
                int view2_1 = R.layout.leave_table_layout;
                View rootView = inflater.inflate(view2_1, null);
                LinearLayout rowLayout = (LinearLayout)rootView.findViewById(R.id.content_linear_layout);

                for (int j = 0; j < json_response_data_list.size(); j++)
                {
                    JsonResponse jsonResponse=json_response_data_list.get(j);
                    JSONObject jsonObject=jsonResponse.json;
                    
                    for (int k = 0; k < headnames.length; k++) 
                    {
                        int view2_2 = R.layout.leave_table_struecture;
                        View rootView1 = inflater.inflate(view2_2, null);
                        View viewDivider = rootView1.findViewById(R.id.row_divider);
                        TextView labelText = (TextView)rootView1.findViewById(R.id.tvEmployeeCaption);
                        TextView valueText = (TextView)rootView1.findViewById(R.id.tvEmployeeNumberCaption);

                        String cell = headnames[k];
                        String cellValues="";
                        TextView download_icon=(TextView)rootView1.findViewById(R.id.download_icon);
                        // The icon font comes from the app assets and is loaded again for every
                        // cell before being set on that cell's icon view.
                        final Typeface font = Typeface.createFromAsset(this1.context.getAssets(), "fonts/fontawesome-webfont.ttf" );

                        download_icon.setTypeface(font);
                        // Maps each key to a caption. Any key with no branch keeps the empty
                        // caption set just above.
                        if (cell.equals("VC_LEAVE_TYPE"))
                        {
                            cellValues="Leave Type";
                        }
                        else if (cell.equals("VC_DATE"))
                        {
                            cellValues="From Date / To Date";
                        }
                        else if (cell.equals("VC_NO_DAYS"))
                        {
                            cellValues="No of Days";
                        }
                        else if (cell.equals("D_DATE_OF_INCIDENT"))
                        {
                            // The incident date has no fixed caption. The row's
                            // VC_DATE_OF_INCIDENT_DESC value becomes the label, and the cell is
                            // hidden when that text is empty or "null". If that key is absent, the
                            // label stays empty.
                            if (jsonObject.has("VC_DATE_OF_INCIDENT_DESC"))
                            {
                                cellValues="";
                                try
                                {
                                    cellValues=jsonObject.getString("VC_DATE_OF_INCIDENT_DESC");
                                    if (cellValues.equals("null") || cellValues.equals(""))
                                    {
                                        rootView1.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else if (cell.equals("VC_FILE_PATH"))
                        {
                            // Only the file cell shows the download icon. Its listener gets the
                            // adapter, the whole row, the key and extra as a String, so kind 3
                            // needs a String extra.
                            cellValues="File";
                            download_icon.setVisibility(View.VISIBLE);

                            download_icon.setOnClickListener(new DetailClickListener(this1, jsonObject, cell, (String) this.extra));
                        }
                        else if (cell.equals("VC_REASON"))
                        {
                            cellValues="Reason";
                        }
                        else if (cell.equals("VC_CONTACT_ADDR1"))
                        {
                            cellValues="Contact Address 1";
                        }
                        else if (cell.equals("VC_CONTACT_ADDR2"))
                        {
                            cellValues="Contact Address 2";
                        }
                        else if (cell.equals("VC_EMAIL_ID"))
                        {
                            cellValues="Email ID";
                        }
                        
                        else if (cell.equals("VC_CONTACT_PHONE"))
                        {
                            cellValues="Contact Number";
                        }
                        else if (cell.equals("VC_CANCEL_REASON"))
                        {
                            cellValues="Cancel Reason";
                        }
                        else if (cell.equals("VC_STATUS") || cell.equals("VC_DATE_OF_INCIDENT_DESC") ||
                                cell.equals("I_LEAVE_ID"))
                        {
                            rootView1.setVisibility(View.GONE);
                        }

                        labelText.setText(cellValues);


                        try
                        {
                            // Values are rendered as HTML, so markup such as <b> in the reply
                            // shows as formatting. A missing key throws, is logged, and leaves the
                            // inflated default text.
                            valueText.setText(Html.fromHtml(jsonObject.getString(cell)));
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            // Hides any cell whose value is empty or the text "null". When the key
                            // is missing, getString throws and the cell stays visible with only
                            // its label.
                            if(jsonObject.getString(cell).equals("") || jsonObject.getString(cell).equals("null"))
                            {
                                rootView1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                        // The divider lives inside the cell view, so when the last cell (the
                        // cancel reason) is hidden, its divider is hidden with it.
                        if (k == headnames.length-1)
                        {
                            viewDivider.setVisibility(View.VISIBLE);
                        }
                        rowLayout.addView(rootView1);
                    }
                }
                mainLayout.addView(rootView);

                View divider = new View(this1.context);
                ScreenSteps.styleDivider(Color.WHITE, 5, divider, Color.GREEN);
                mainLayout.addView(divider);
            }

            int view = R.layout.dialog_title_layout;
            View titleView = inflater.inflate(view, null);

            leaveDialog.setCustomTitle(titleView);

            ImageView close=(ImageView) titleView.findViewById(R.id.dialog_close);
            TextView tv=(TextView)titleView.findViewById(R.id.tv_message);
            tv.setText("Leave Request Details");

            leaveDialog.setCustomTitle(titleView);
            leaveDialog.setView(bodyView);

            // The dismiss listener is built after show() because it needs the displayed dialog
            // instance.
            AlertDialog dialog= leaveDialog.show();
            close.setOnClickListener(new DismissClickListener(dialog,1));

        } else {
            // In the error branch owner is still cast to LeaveAdapter, for its context.
            final LeaveAdapter this1 = (LeaveAdapter) owner;
            String packageName = "Login";
            Context packageName_ = this1.context;
            boolean isLogin = JsonFieldHelper.showErrorAndCheckRedirect(packageName_, str_ResponseMessage, 1, str_RedirectScreen, packageName);
            if (isLogin) {
                SlidingDrawer slidingMenu = new SlidingDrawer();
                slidingMenu.userLogout(this1.context);
            }
        }
    }

    // Shows the posting letter HTML in a web view dialog.
    private void showLetterDialog(JSONObject swapResponse) throws JSONException {
        JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
        final String rc = authResponse.getString("ResponseCode");
        final String rm = authResponse.getString("ResponseMessage");
        final String rd = authResponse.getString("RedirectScreen");
        if (rc.equals("200")) {
            JSONObject ob = swapResponse.getJSONObject("RequestDetails");
            // Without a Table, or with an empty one, nothing is shown and no message appears. Only
            // the first row's CONTENT is used.
            if (ob.has("Table")) {
                JSONArray array1 = ob.getJSONArray("Table");
                if (array1.length() > 0) {
                    JSONObject ob1 = array1.getJSONObject(0);

                    // CONTENT holds the letter as HTML text, which is loaded into the WebView
                    // further down.
                    final String temp = ob1.getString("CONTENT");
                    // owner must be an ApprovalAdapter. Its subtitle feeds both the dialog title
                    // and the file name.
                    final ApprovalAdapter this1 = (ApprovalAdapter) owner;
                    
                    final String p_approvalval = (String) this.extra;
                    // The file name is the subtitle plus ".pdf"; a subtitle of "Q3" gives
                    // "Q3.pdf". It is passed to the OK button's listener.
                    final String p_file = this1.subtitle + ".pdf";
                    
                    int view  = R.layout.dialog_view;
                    int view1 = R.layout.dialog_title_layout;

                    Context context_ = this1.context;
                    Activity activity = (Activity)context_;
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View bodyView = inflater.inflate(view, null, false);
                    bodyView.setPadding(0, 0, 0, 0);

                    AlertDialog.Builder actionDialog = new AlertDialog.Builder(this1.context);

                    WebView wv = bodyView.findViewById(R.id.html_view);

                    // Before loading, the WebView cache is cleared, the app's webview databases
                    // are deleted and all cookies are removed, so no earlier page state carries
                    // into this letter.
                    wv.getSettings().setJavaScriptEnabled(true);
                    wv.clearCache(true);
                    this1.context.getApplicationContext().deleteDatabase("webview.db");
                    this1.context.getApplicationContext().deleteDatabase("webviewCache.db");
                    CookieSyncManager.createInstance(this1.context);
                    CookieManager.getInstance().removeAllCookie();

                    Button ok = bodyView.findViewById(R.id.dialog_ok);

                    String pishing = temp;
                    // The HTML is Base64 encoded and loaded with the "base64" encoding, so
                    // characters such as '#' or '%' in the markup are not read as URL syntax.
                    // getBytes() uses the platform default charset.
                    String encodedHtml = Base64.encodeToString(pishing.getBytes(),
                            Base64.NO_PADDING);
                    wv.getSettings().setJavaScriptEnabled(true);
                    // A null base URL means relative links and images in the letter have no base
                    // to resolve against.
                    wv.loadDataWithBaseURL(null, encodedHtml, "text/html", "base64", null);

                    View titleView = inflater.inflate(view1, null);
                    actionDialog.setCustomTitle(titleView);
                    ImageView close = (ImageView) titleView.findViewById(R.id.dialog_close);
                    TextView tv = (TextView) titleView.findViewById(R.id.tv_message);
                    tv.setText("Posting Letter - " + this1.subtitle);
                    actionDialog.setCustomTitle(titleView);
                    actionDialog.setView(bodyView);

                    // OK hands the adapter, the approval value from extra, the file name and 2 to
                    // ItemClickListener. The dialog instance is not passed, so this listener has
                    // no handle on the dialog.
                    ok.setOnClickListener(new ItemClickListener(this1, p_approvalval, p_file, 2));

                    final AlertDialog action_dialog = actionDialog.show();

                    // The close icon's listener needs the shown dialog and so is attached after
                    // show().
                    close.setOnClickListener(new DialogDismissListener(action_dialog,0));
                }
            }
        } else {
            // The error path mirrors the other helpers but passes the literal "Login" straight
            // into the check.
            final ApprovalAdapter this1 = (ApprovalAdapter) owner;
            // The drawer logout runs only when showErrorAndCheckRedirect returns true for this message and redirect
            // target.
            if (JsonFieldHelper.showErrorAndCheckRedirect(this1.context, rm, 1, rd, "Login")) {
                SlidingDrawer slidingMenu = new SlidingDrawer();
                slidingMenu.userLogout(this1.context);
            }
        }
    }

    /**
     * Shows the error text as a long Toast. The Context is picked per kind: adapters use their
     * context field, fragments use getActivity(), SlidingDrawer_New and GeofensingActivity use
     * their application context, and every other kind, including unknown ones, casts owner to
     * Context.
     */
    @Override
    public final void onError(final String error, final String tokenFailure) {
        switch (this.kind) {
            // Kinds 0 to 4 reach the adapter's stored context, because the adapter itself is not a
            // Context.
            case 0:  { final RequestAdapter a = (RequestAdapter) owner; Toast.makeText(a.context, error, Toast.LENGTH_LONG).show(); return; }
            case 1:  { final CorrectionApprovalAdapter a = (CorrectionApprovalAdapter) owner; Toast.makeText(a.context, error, Toast.LENGTH_LONG).show(); return; }
            case 2:  { final AttachmentAdapter a = (AttachmentAdapter) owner; Toast.makeText(a.context, error, Toast.LENGTH_LONG).show(); return; }
            case 3:  { final LeaveAdapter a = (LeaveAdapter) owner; Toast.makeText(a.context, error, Toast.LENGTH_LONG).show(); return; }
            case 4:  { final ApprovalAdapter a = (ApprovalAdapter) owner; Toast.makeText(a.context, error, Toast.LENGTH_LONG).show(); return; }
            // From kind 5 on, owner is expected to be a Context itself, matching the Context casts
            // on the same kinds' reply paths.
            case 5:  { final Context a = (Context) owner; Toast.makeText(a, error, Toast.LENGTH_LONG).show(); return; }
            case 6: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 7: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 8: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 9: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 10: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 11: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 12: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 13: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 14: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 15: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 16: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 17: { final Attendance_V1FormActivity a = (Attendance_V1FormActivity) owner; Toast.makeText(a, error, Toast.LENGTH_LONG).show(); return; }
            case 18: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 19: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            // Uses the application context, so the toast does not depend on the drawer activity's
            // window.
            case 20: { final SlidingDrawer_New a = (SlidingDrawer_New) owner; Toast.makeText(a.getApplicationContext(), error, Toast.LENGTH_LONG).show(); return; }
            case 21: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            // Fragments toast through getActivity(), which ties the toast to the hosting activity.
            case 22: { final MenuDashboardFragment a = (MenuDashboardFragment) owner; Toast.makeText(a.getActivity(), error, Toast.LENGTH_LONG).show(); return; }
            case 23: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 24: { final AnnouncementFragment a = (AnnouncementFragment) owner; Toast.makeText(a.getActivity(), error, Toast.LENGTH_LONG).show(); return; }
            case 25: { final MenuSliderFragment a = (MenuSliderFragment) owner; Toast.makeText(a.getActivity(), error, Toast.LENGTH_LONG).show(); return; }
            case 26: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            case 27: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
            // GeofensingActivity toasts through its application context, like the drawer in kind
            // 20.
            case 28: { final GeofensingActivity a = (GeofensingActivity) owner; Toast.makeText(a.getApplicationContext(), error, Toast.LENGTH_LONG).show(); return; }
            default: Toast.makeText((Context) owner, error, Toast.LENGTH_LONG).show(); return;
        }
    }

    @Override
    public final void onResponse(JSONObject swapResponse) throws JSONException {
        // Kinds 0 to 4 go to the private builders above. The rest are handled inline, and each
        // branch returns right after its handling.
        switch (this.kind) {
            case 0:  { showTableDialog(swapResponse); return; }
            case 1:  { showActionResult(swapResponse); return; }
            case 2:  { showFileDropdown(swapResponse); return; }
            case 3:  { showLeaveDetailsDialog(swapResponse); return; }
            case 4:  { showLetterDialog(swapResponse); return; }
            // Kind 5 reads camel-case keys and, on success, posts the whole reply to the LiveData
            // from getFirst(). postValue may be called from any thread and delivers on the main
            // thread, so observers see only the latest value if several arrive before dispatch.
            case 5:  {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                String str_ResponseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String str_RedirectScreen = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((AttendanceEditViewModel) extra).getFirst()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 6 posts only the RequestDetails object, not the full reply. The view model's
            // filterLazy must yield the MutableLiveData through getValue() for the cast to hold.
            case 6: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject searchResponse = swapResponse.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHoursEmployeeSearchViewModel) extra).filterLazy.getValue()).postValue(searchResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 7 posts the full reply, RequestDetails included, so observers do their own
            // unpacking.
            case 7: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHoursDetailsViewModel) extra).resultLiveData.getValue()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 8 posts the RequestDetails object to the LiveData reached through the store
            // field. RequestDetails must exist or getJSONObject throws before anything is posted.
            case 8: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject searchResponse = swapResponse.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.ApproverSearchViewModel) extra).store.getValue()).postValue(searchResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 9 posts the full reply through the data field.
            case 9: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.NDRequestFormViewModel) extra).data.getValue()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 10 posts the RequestDetails object through searchLiveData.
            case 10: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject searchResponse = swapResponse.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.EmployeeSearchViewModel) extra).searchLiveData.getValue()).postValue(searchResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 11 posts the RequestDetails object through searchResultsLiveData. This
            // EmployeeSearchViewModel is a different class from kind 10's, despite the shared
            // simple name.
            case 11: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject searchResponse = swapResponse.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.EmployeeSearchViewModel) extra).searchResultsLiveData.getValue()).postValue(searchResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 12 posts the full reply through liveData.
            case 12: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeStatusViewModel) extra).liveData.getValue()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 13 posts the RequestDetails object through tabLiveData.
            case 13: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject searchResponse = swapResponse.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOTEmployeeSearchViewModel) extra).tabLiveData.getValue()).postValue(searchResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 14 posts the full reply through responseLiveData.
            case 14: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDetailViewModel) extra).responseLiveData.getValue()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 15 posts the RequestDetails object through dateFormatLiveData.
            case 15: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject searchResponse = swapResponse.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeEmployeeSearchViewModel) extra).dateFormatLiveData.getValue()).postValue(searchResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 16 posts the full reply through liveData.
            case 16: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeDetailsViewModel) extra).liveData.getValue()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 17 reports a save or reset on Attendance_V1FormActivity, using the first
            // ActionStatus entry as in the approval result. An empty ActionStatus array leaves the
            // screen unchanged.
            case 17: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                final String str_ResponseCode      = authResponse.getString("ResponseCode");
                final String str_ResponseMessage   = authResponse.getString("ResponseMessage");
                final String str_RedirectScreen    = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject requestDetails = swapResponse.getJSONObject("RequestDetails");
                    JSONArray actionStatusArray = requestDetails.getJSONArray("ActionStatus");
                    if (actionStatusArray.length() > 0) {
                        String resultMsg = actionStatusArray.getJSONObject(0).getString("ResultMessage");
                        if (resultMsg.equals(""))
                        {
                            final String action_Type = (String) this.extra;
                            final Attendance_V1FormActivity a = (Attendance_V1FormActivity) owner;
                            // extra "0" takes the save button's caption and any other value the
                            // reset button's, so a "Save" caption gives "Save was Successful".
                            String action_Text = (action_Type.equals("0") ? a.buttonSave : a.buttonReset).getText().toString();
                            Toast.makeText(a, action_Text + " was Successful", Toast.LENGTH_LONG).show();
                            // On success the container activity opens with pageno 18 and a custom
                            // enter animation.
                            Intent intent = new Intent(a.getApplicationContext(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 18);
                            a.startActivity(intent);
                            a.overridePendingTransition(R.anim.block_anim, R.anim.none);
                        }
                        else {
                            final Attendance_V1FormActivity a = (Attendance_V1FormActivity) owner;
                            // Server messages are rendered as HTML in the toast, on both the
                            // result and the error path.
                            Toast.makeText(a, Html.fromHtml(resultMsg), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                else {
                    final Attendance_V1FormActivity a = (Attendance_V1FormActivity) owner;
                    Toast.makeText(a, Html.fromHtml(str_ResponseMessage), Toast.LENGTH_LONG).show();
                    // Logout here depends only on RedirectScreen being exactly "Login", with no
                    // helper call.
                    if (str_RedirectScreen.equals("Login")) {
                        SlidingDrawer slidingMenu = new SlidingDrawer();
                        slidingMenu.userLogout(a);
                    }
                }
                return;
            }
            case 18: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject searchResponse = swapResponse.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoSearchViewModel) extra).itemsData.getValue()).postValue(searchResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 19 posts the RequestDetails object to getDefaultStore(). On error it takes its
            // Context from the view model, not from owner, so owner is not used on either path.
            case 19: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject searchResponse = swapResponse.getJSONObject("RequestDetails");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.CoeDownloadViewModel) extra).getDefaultStore()).postValue(searchResponse);
                } else {
                    ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.CoeDownloadViewModel coe = (ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.CoeDownloadViewModel) extra;
                    Context context = coe.getContext();
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
                    if (str_RedirectScreen.equals("Login")) {
                        SlidingDrawer slidingMenu = new SlidingDrawer();
                        slidingMenu.userLogout(coe.getContext());
                    }
                }
                return;
            }
            // Kind 20 opens GeofensingActivity from the drawer activity. A success without
            // messageList does nothing at all. Inside messageList, locationMismatchMessage must be
            // present or getString throws.
            case 20: {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                final String str_ResponseCode      = authResponse.getString("responseCode");
                final String str_ResponseMessage   = authResponse.getString("responseMessage");
                final String str_RedirectScreen    = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    if (swapResponse.has("messageList")) {
                        JSONObject obj_1 = swapResponse.getJSONObject("messageList");
                        obj_1.getString("locationMismatchMessage");
                        String str_mocMsg = "";
                        // mockLocationMessage is optional and defaults to an empty string. Both it
                        // and extra, as the link description, travel to the new activity as
                        // extras.
                        if (obj_1.has("mockLocationMessage"))
                        {
                            str_mocMsg = obj_1.getString("mockLocationMessage");
                        }

                        final String description = (String) this.extra;
                        final SlidingDrawer_New a = (SlidingDrawer_New) owner;
                        final String mockMsg = str_mocMsg;
                        Intent intent = new Intent(a, GeofensingActivity.class);
                        intent.putExtra("link_description",description);
                        intent.putExtra("mockLocationMessage",mockMsg);
                        a.startActivity(intent);
                        a.overridePendingTransition(R.anim.block_anim,R.anim.none);
                    }
                }
                else {
                    final SlidingDrawer_New a = (SlidingDrawer_New) owner;
                    // The error message is shown as plain text, not HTML. Logout follows only for
                    // an exact "Login" redirect.
                    Toast.makeText(a, str_ResponseMessage, Toast.LENGTH_LONG).show();
                    if (str_RedirectScreen.equals("Login")) {
                        SlidingDrawer slidingMenu = new SlidingDrawer();
                        slidingMenu.userLogout(a);
                    }
                }
                return;
            }
            case 21: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDropDownViewModel) extra).getResults()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 22 is the same geofencing launch from MenuDashboardFragment. The intent and the
            // transition go through getActivity(), and the start goes through the fragment.
            case 22: {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                final String str_ResponseCode      = authResponse.getString("responseCode");
                final String str_ResponseMessage   = authResponse.getString("responseMessage");
                final String str_RedirectScreen    = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    if (swapResponse.has("messageList")) {
                        JSONObject obj_1 = swapResponse.getJSONObject("messageList");
                        obj_1.getString("locationMismatchMessage");
                        String str_mocMsg = "";
                        if (obj_1.has("mockLocationMessage"))
                        {
                            str_mocMsg = obj_1.getString("mockLocationMessage");
                        }

                        final String description = (String) this.extra;
                        final MenuDashboardFragment a = (MenuDashboardFragment) owner;
                        final String mockMsg = str_mocMsg;
                        Intent intent = new Intent(a.getActivity(), GeofensingActivity.class);
                        intent.putExtra("link_description",description);
                        intent.putExtra("mockLocationMessage",mockMsg);
                        a.startActivity(intent);
                        a.getActivity().overridePendingTransition(R.anim.block_anim,R.anim.none);
                    }
                }
                else {
                    final MenuDashboardFragment a = (MenuDashboardFragment) owner;
                    Toast.makeText(a.getActivity(), str_ResponseMessage, Toast.LENGTH_LONG).show();
                    if (str_RedirectScreen.equals("Login")) {
                        SlidingDrawer slidingMenu = new SlidingDrawer();
                        slidingMenu.userLogout(a.getActivity());
                    }
                }
                return;
            }
            // Kind 23 posts the full reply to DesignViewModel's getLiveData(), read with
            // camel-case keys.
            case 23: {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                String str_ResponseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String str_RedirectScreen = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((DesignViewModel) extra).getLiveData()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 24 is the geofencing launch from AnnouncementFragment, with the same
            // messageList rules as kind 20.
            case 24: {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                final String str_ResponseCode      = authResponse.getString("responseCode");
                final String str_ResponseMessage   = authResponse.getString("responseMessage");
                final String str_RedirectScreen    = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    if (swapResponse.has("messageList")) {
                        JSONObject obj_1 = swapResponse.getJSONObject("messageList");
                        obj_1.getString("locationMismatchMessage");
                        String str_mocMsg = "";
                        if (obj_1.has("mockLocationMessage"))
                        {
                            str_mocMsg = obj_1.getString("mockLocationMessage");
                        }

                        final String description = (String) this.extra;
                        final AnnouncementFragment a = (AnnouncementFragment) owner;
                        final String mockMsg = str_mocMsg;
                        Intent intent = new Intent(a.getActivity(), GeofensingActivity.class);
                        intent.putExtra("link_description",description);
                        intent.putExtra("mockLocationMessage",mockMsg);
                        a.startActivity(intent);
                        a.getActivity().overridePendingTransition(R.anim.block_anim,R.anim.none);
                    }
                }
                else {
                    final AnnouncementFragment a = (AnnouncementFragment) owner;
                    Toast.makeText(a.getActivity(), str_ResponseMessage, Toast.LENGTH_LONG).show();
                    if (str_RedirectScreen.equals("Login")) {
                        SlidingDrawer slidingMenu = new SlidingDrawer();
                        slidingMenu.userLogout(a.getActivity());
                    }
                }
                return;
            }
            // Kind 25 is the geofencing launch from MenuSliderFragment, with the same messageList
            // rules as kind 20.
            case 25: {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                final String str_ResponseCode      = authResponse.getString("responseCode");
                final String str_ResponseMessage   = authResponse.getString("responseMessage");
                final String str_RedirectScreen    = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    if (swapResponse.has("messageList")) {
                        JSONObject obj_1 = swapResponse.getJSONObject("messageList");
                        obj_1.getString("locationMismatchMessage");
                        String str_mocMsg = "";
                        if (obj_1.has("mockLocationMessage"))
                        {
                            str_mocMsg = obj_1.getString("mockLocationMessage");
                        }

                        final String description = (String) this.extra;
                        final MenuSliderFragment a = (MenuSliderFragment) owner;
                        final String mockMsg = str_mocMsg;
                        Intent intent = new Intent(a.getActivity(), GeofensingActivity.class);
                        intent.putExtra("link_description",description);
                        intent.putExtra("mockLocationMessage",mockMsg);
                        a.startActivity(intent);
                        a.getActivity().overridePendingTransition(R.anim.block_anim,R.anim.none);
                    }
                }
                else {
                    final MenuSliderFragment a = (MenuSliderFragment) owner;
                    Toast.makeText(a.getActivity(), str_ResponseMessage, Toast.LENGTH_LONG).show();
                    if (str_RedirectScreen.equals("Login")) {
                        SlidingDrawer slidingMenu = new SlidingDrawer();
                        slidingMenu.userLogout(a.getActivity());
                    }
                }
                return;
            }
            // Kind 26 posts the full reply to ModuleListViewModel's getMenuItems().
            case 26: {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                String str_ResponseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String str_RedirectScreen = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((ModuleListViewModel) extra).getMenuItems()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 27 posts the full reply to ModuleDetailViewModel's getDetailItems().
            case 27: {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                String str_ResponseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String str_RedirectScreen = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    ((MutableLiveData) ((ModuleDetailViewModel) extra).getDetailItems()).postValue(swapResponse);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
            // Kind 28 refreshes GeofensingActivity in place: its date list, its attendance
            // details, the map markers for the selected date and the check-in and check-out
            // buttons.
            case 28: {
                JSONObject authResponse = swapResponse.getJSONObject("authenticationResponse");
                final String str_ResponseCode      = authResponse.getString("responseCode");
                final String str_ResponseMessage   = authResponse.getString("responseMessage");
                final String str_RedirectScreen    = authResponse.getString("redirectScreen");
                if (str_ResponseCode.equals("200")) {
                    final GeofensingActivity a = (GeofensingActivity) owner;
                    // The three lists are cleared first, so each response replaces the previous
                    // data instead of appending to it. pendingList and historyList are filled
                    // together and stay index-aligned.
                    a.pendingList.clear();
                    a.historyList.clear();
                    a.resultList.clear();
                    JSONObject requestDetails = swapResponse.getJSONObject("requestDetails");

                    // Each attendanceDateList entry must have displayText and displayValue. The
                    // text fills both lists, and the value is what dates are matched on below.
                    JSONArray pendingArray = requestDetails.getJSONArray("attendanceDateList");

                    for (int i = 0; i < pendingArray.length(); i++) {
                        JSONObject jsonObjc = pendingArray.getJSONObject(i);
                        String displayText = jsonObjc.getString("displayText");
                        String displayValue = jsonObjc.getString("displayValue");

                        AttendanceDateItem dateItem = new AttendanceDateItem();
                        dateItem.text = displayText;
                        dateItem.value = displayValue;
                        a.pendingList.add(dateItem);
                        a.historyList.add(displayText);
                    }
                    JSONArray historyArray = requestDetails.getJSONArray("attendanceDetails");

                    // Every attendanceDetails entry must carry all the keys read below, spelled
                    // exactly as written (inDisplayTest, outDispalyText), or getString throws and
                    // the screen is left partly updated, with its lists already cleared.
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject jsonObjc = historyArray.getJSONObject(i);
                        String attendanceDate = jsonObjc.getString("attendanceDate");
                        String inDate = jsonObjc.getString("inDate");
                        String inTime = jsonObjc.getString("inTime");
                        String outDate = jsonObjc.getString("outDate");
                        String outTime = jsonObjc.getString("outTime");
                        String enableIn = jsonObjc.getString("enableIn");
                        String enableOut = jsonObjc.getString("enableOut");
                        String inDisplayText = jsonObjc.getString("inDisplayTest");
                        String outDispalyText = jsonObjc.getString("outDispalyText");
                        String insideLatitude = jsonObjc.getString("inLatitude");
                        String insideLongitude = jsonObjc.getString("inLongitude");
                        String outLatitude = jsonObjc.getString("outLatitude");
                        String outLongitude = jsonObjc.getString("outLongitude");
                        jsonObjc.getString("faceRecognition");
                        String noteVal = jsonObjc.getString("note");

                        AttendanceDetailItem detailItem = new AttendanceDetailItem();
                        detailItem.attendanceDate = attendanceDate;
                        detailItem.inDate = inDate;
                        detailItem.inTime = inTime;
                        detailItem.outDate = outDate;
                        detailItem.outTime = outTime;
                        detailItem.enableIn = enableIn;
                        detailItem.enableOut = enableOut;
                        detailItem.inDisplayText = inDisplayText;
                        detailItem.outDisplayText = outDispalyText;
                        detailItem.inLatitude = insideLatitude;
                        detailItem.inLongitude = insideLongitude;
                        detailItem.outLatitude = outLatitude;
                        detailItem.outLongitude = outLongitude;
                        detailItem.note = noteVal;
                        a.resultList.add(detailItem);
                    }
                    // With no dates at all, the buttons, markers and input field are left as they
                    // were before this reply.
                    if (a.pendingList.size()>0) {
                        final String dateSend=(String)this.extra;
                        // An empty extra means no date has been chosen yet, so the first date
                        // becomes the selection. Any other value leaves a.attendanceDate as the
                        // caller already set it.
                        if (dateSend.equals("")) {
                            a.selectedPosition=0;
                            a.inputField.setText(((AttendanceDateItem) a.pendingList.get(0)).text);
                            a.attendanceDate = ((AttendanceDateItem) a.pendingList.get(0)).value;
                        }
                        // Details are matched against this value. When extra was not empty, it is
                        // whatever attendanceDate the activity already held.
                        final String selected_date = a.attendanceDate;
                        
                        // Both buttons start disabled and hidden, so they stay hidden when no
                        // detail matches the selected date.
                        a.checkOutButton.setEnabled(false);
                        a.checkOutButton.setClickable(false);
                        a.checkOutButton.setBackground(ResourcesCompat.getDrawable(a.getResources(), a.backgroundResId, null));
                        a.checkOutButton.setVisibility(View.GONE);
                        a.checkInButton.setEnabled(false);
                        a.checkInButton.setClickable(false);
                        a.checkInButton.setBackground(ResourcesCompat.getDrawable(a.getResources(), a.backgroundResId, null));
                        a.checkInButton.setVisibility(View.GONE);
                        for (int i = 0; i < a.resultList.size(); i++) {
                            // Marker keys come from the detail's position in resultList, so the
                            // third detail uses "IN2" and "OUT2". The same position in a later
                            // response finds and replaces that marker instead of adding a second
                            // one.
                            String in_Id = "IN" + Integer.toString(i);
                            String out_Id = "OUT" + Integer.toString(i);

                            String attendanceDate = ((AttendanceDetailItem) a.resultList.get(i)).attendanceDate;
                            String inLatitude = ((AttendanceDetailItem) a.resultList.get(i)).inLatitude;
                            String inLongitude = ((AttendanceDetailItem) a.resultList.get(i)).inLongitude;
                            String inDate= ((AttendanceDetailItem) a.resultList.get(i)).inDate;
                            String inTime= ((AttendanceDetailItem) a.resultList.get(i)).inTime;
                            String outLatitude =((AttendanceDetailItem) a.resultList.get(i)).outLatitude;
                            String outLongiture =((AttendanceDetailItem) a.resultList.get(i)).outLongitude;
                            String outDate =((AttendanceDetailItem) a.resultList.get(i)).outDate;
                            String outTime =((AttendanceDetailItem) a.resultList.get(i)).outTime;
                            String inDisplayText =((AttendanceDetailItem) a.resultList.get(i)).inDisplayText;
                            String outDisplayText =((AttendanceDetailItem) a.resultList.get(i)).outDisplayText;
                            String enableI =((AttendanceDetailItem) a.resultList.get(i)).enableIn;
                            String enableO =((AttendanceDetailItem) a.resultList.get(i)).enableOut;
                            String noteVal = ((AttendanceDetailItem) a.resultList.get(i)).note;
                            // The note is written for each detail visited. The loop stops at the
                            // first match, so the shown note is the matched detail's, or the last
                            // detail's when none matches.
                            a.insideStatusView.setText(noteVal);

                            if (!noteVal.equals("")) {
                                a.insideStatusView.setVisibility(View.VISIBLE);
                            }
                            else
                                a.insideStatusView.setVisibility(View.GONE);

                            if (attendanceDate.equals(selected_date)) {
                                // Both coordinates empty removes any existing IN marker for this
                                // position. When exactly one is empty, neither branch runs and an
                                // older marker stays on the map.
                                if (inLatitude.equals("") && inLongitude.equals("")) {
                                    try {
                                        Marker myMarker = (Marker) a.valueMap.get(in_Id);
                                        if (myMarker != null) {
                                            myMarker.remove();
                                            a.valueMap.remove(in_Id);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (!inLatitude.equals("") &&! inLongitude.equals("")) {

                                    try {
                                        Marker myMarker = (Marker) a.valueMap.get(in_Id);
                                        if (myMarker != null) {
                                            myMarker.remove();
                                            a.valueMap.remove(in_Id);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    MarkerOptions myMarker_option = new MarkerOptions();
                                    // Double.parseDouble throws NumberFormatException on
                                    // non-numeric text such as "N/A". It is not caught here and
                                    // leaves onResponse unchecked.
                                    myMarker_option.position(new LatLng(Double.parseDouble(inLatitude), Double.parseDouble(inLongitude)))
                                            .icon(BitmapDescriptorFactory.defaultMarker(120.0F))
                                            .title("In Time " + inDate + " " + inTime);
                                    // The new marker is stored under its key so that a later reply
                                    // for the same position can remove it first.
                                    Marker mMarker_Obj = a.map.addMarker(myMarker_option);
                                    a.valueMap.put(in_Id, mMarker_Obj);
                                }

                                // Same rule for the OUT marker: both coordinates empty clears it,
                                // both present replaces it.
                                if (outLatitude.equals("") && outLongiture.equals("")) {
                                    try {
                                        Marker myMarker = (Marker) a.valueMap.get(out_Id);
                                        if (myMarker != null) {
                                            myMarker.remove();
                                            a.valueMap.remove(out_Id);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (!outLatitude.equals("") &&! outLongiture.equals("")) {

                                    try {
                                        Marker myMarker = (Marker) a.valueMap.get(out_Id);
                                        if (myMarker != null) {
                                            myMarker.remove();
                                            a.valueMap.remove(out_Id);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    MarkerOptions myMarker_option = new MarkerOptions();
                                    myMarker_option.position(new LatLng(Double.parseDouble(outLatitude), Double.parseDouble(outLongiture)))
                                            .icon(BitmapDescriptorFactory.defaultMarker(120.0F))
                                            .title("Out Time " + outDate + " " + outTime);
                                    Marker mMarker_Obj = a.map.addMarker(myMarker_option);
                                    a.valueMap.put(out_Id, mMarker_Obj);
                                }

                                a.checkInButton.setText(inDisplayText);
                                a.checkOutButton.setText(outDisplayText);
                                // Only the exact text "Y" enables a button, with the activity's
                                // theme colour. Anything else, such as "y" or "N", disables it,
                                // restores the background resource and hides it.
                                if (enableI.equals("Y")) {
                                    a.checkInButton.setEnabled(true);
                                    a.checkInButton.setClickable(true);
                                    a.checkInButton.setBackground(new android.graphics.drawable.ColorDrawable(a.themeColor));
                                    a.checkInButton.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    a.checkInButton.setEnabled(false);
                                    a.checkInButton.setClickable(false);
                                    a.checkInButton.setBackground(ResourcesCompat.getDrawable(a.getResources(), a.backgroundResId, null));
                                    a.checkInButton.setVisibility(View.GONE);
                                }
                                if (enableO.equals("Y")) {
                                    a.checkOutButton.setEnabled(true);
                                    a.checkOutButton.setClickable(true);
                                    a.checkOutButton.setBackground(new android.graphics.drawable.ColorDrawable(a.themeColor));
                                    a.checkOutButton.setVisibility(View.VISIBLE);
                                }
                                else {
                                    a.checkOutButton.setEnabled(false);
                                    a.checkOutButton.setClickable(false);
                                    a.checkOutButton.setBackground(ResourcesCompat.getDrawable(a.getResources(), a.backgroundResId, null));
                                    a.checkOutButton.setVisibility(View.GONE);
                                }
                                // The two views show the in and out date-time pairs, for example
                                // "01-06 09:05" and "01-06 18:10", built by joining date and time
                                // with a space.
                                a.labelView.setText(inDate + " " + inTime);
                                a.valueView.setText(outDate + " " + outTime);
                                // The first detail whose date matches wins. Later details with the
                                // same date are never read for buttons or markers.
                                break;
                            }
                        }
                        // The date picker field is shown only when there is more than one date to
                        // choose from; with a single date it is hidden.
                        if (a.pendingList.size() > 1) {
                            a.inputField.setVisibility(View.VISIBLE);
                        }
                        else {
                            a.inputField.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    final GeofensingActivity a = (GeofensingActivity) owner;
                    Toast.makeText(a, str_ResponseMessage, Toast.LENGTH_LONG).show();
                    // The activity stays open after the toast unless RedirectScreen is exactly
                    // "Login", in which case the user is logged out.
                    if (str_RedirectScreen.equals("Login")) {
                        SlidingDrawer slidingMenu = new SlidingDrawer();
                        slidingMenu.userLogout(a);
                    }
                }
                return;
            }
            // Every kind not listed above ends here, so extra must be a CompOffViewModel. Only the
            // DashboardCount object nested in RequestDetails is posted; if either object is
            // missing, getJSONObject throws.
            default: {
                JSONObject authResponse = swapResponse.getJSONObject("AuthenticationResponse");
                String str_ResponseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String str_RedirectScreen = authResponse.getString("RedirectScreen");
                if (str_ResponseCode.equals("200")) {
                    JSONObject dashboardCount = swapResponse.getJSONObject("RequestDetails").getJSONObject("DashboardCount");
                    ((MutableLiveData) ((ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffViewModel) extra).getCompOffCounts()).postValue(dashboardCount);
                } else if (ScreenSteps.showMessageAndCheckRedirect((Context) owner, responseMessage, 1, str_RedirectScreen, "Login")) {
                    new SlidingDrawer().userLogout((Context) owner);
                }
                return;
            }
        }
    }

    /**
     * Sets the same three fields, but takes the view model first, the Context second and kind
     * last. That suits the kinds that post to a view model's LiveData and cast owner to Context on
     * error.
     */
    public ResponseListener(ViewModel extra, Context owner, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.owner = owner;
    }
}
