/*
 * Handles replies to approval detail and action requests; a mode fixed at construction chooses how
 * each reply is shown. Every mode first reads the AuthenticationResponse block. A ResponseCode
 * other than "200" goes to JsonFieldHelper.showErrorAndCheckRedirect, and SlidingDrawer logs the
 * user out when that call returns true. Mode 0 draws Config and Data as tabs of old/new value
 * rows. Mode 1 draws Table records as field tabs ordered by TBLDisplayOrder. Any other mode shows
 * the first ActionStatus message, and network errors become a long toast in every mode.
 */
package approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.JsonFieldHelper;

import app.attachment.DialogClickListener;
import app.employee.JsonResponse;
import app.employee.LabelPair;

import selectedValues.ResponseListener2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// API-Callback für die Detail- und Aktionsanfragen
public final class ResponseCallback implements ResponseListener2 {

    /**
     * Chooses the branch in onResponse; onError treats every mode the same way.
     */
    public final int mode;
    /**
     * Its context must be an Activity, because modes 0 and 1 cast it to one to reach the layout
     * inflater.
     */
    public final ApprovalAdapter owner;

    public ResponseCallback(ApprovalAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onError(String error, String status) {
        // All three branches show the same long toast of the error text; status is not used.
        switch (mode) {
            case 0:  Toast.makeText(owner.context, error, Toast.LENGTH_LONG).show(); break;
            case 1:  Toast.makeText(owner.context, error, Toast.LENGTH_LONG).show(); break;
            default: Toast.makeText(owner.context, error, Toast.LENGTH_LONG).show(); break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (mode) {

            // ── Tabellenansicht (Config + Data) ─────────────────────────
            case 0:
            {
                JSONObject authResp       = response.getJSONObject("AuthenticationResponse");
                String responseCode       = authResp.getString("ResponseCode");
                String responseMessage    = authResp.getString("ResponseMessage");
                String redirectScreen     = authResp.getString("RedirectScreen");

                // A non-success code stops here whether or not the helper asks for logout, so no
                // dialog is built.
                if (!responseCode.equals("200")) {
                    if (JsonFieldHelper.showErrorAndCheckRedirect(owner.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(owner.context);
                    }
                    return;
                }

                JSONObject requestDetails = response.getJSONObject("RequestDetails");

                // Layout vorbereiten
                final View dialogView = ((Activity) owner.context)
                        .getLayoutInflater().inflate(R.layout.modal_drawer_report, null, false);
                dialogView.setPadding(0, 0, 0, 0);
                final AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);

                LinearLayout drawerParentLayout =
                        dialogView.findViewById(R.id.drawer_parent_layout);
                // Removes whatever the inflated layout already holds, so only the tabs added below
                // appear.
                drawerParentLayout.removeAllViews();

                // Config → Tabs aufbauen
                JSONArray config    = requestDetails.getJSONArray("Config");

                // Each Config entry becomes one tab, and its "Tab Name" is both the heading and
                // the key of that tab's rows inside the first Data object. For example, an entry
                // named Address whose Data[0].Address holds two rows gives one tab with two
                // old/new rows.
                for (int i = 0; i < config.length(); i++) {
                    JSONObject configItem = config.getJSONObject(i);

                    View tabView = ((Activity) owner.context)
                            .getLayoutInflater().inflate(R.layout.report_dialog_tab_group, null);

                    TextView tabName = tabView.findViewById(R.id.report_dialog_tab_name);
                    String name = configItem.getString("Tab Name");
                    tabName.setText(name);

                    LinearLayout tabContentParent =
                            tabView.findViewById(R.id.drawer_content_parent_layout);

                    // Read again for every tab; each iteration gets the same array.
                    JSONArray dataArray = requestDetails.getJSONArray("Data");

                    // Datensätze für diesen Tab füllen
                    if (dataArray.length() > 0) {
                        JSONArray tabData = dataArray.getJSONObject(0).getJSONArray(name);
                        for (int j = 0; j < tabData.length(); j++) {
                            JSONObject jsonResp = tabData.getJSONObject(j);

                            View row = ((Activity) owner.context)
                                    .getLayoutInflater()
                                    .inflate(R.layout.report_dialog_tab_group_item, null);

                            String field1 = jsonResp.getString("ATTRIBUTENAME");
                            String field2 = jsonResp.getString("Old Value");
                            String field3 = jsonResp.getString("New Value");

                            TextView txtField1 = row.findViewById(R.id.report_dialog_item_field_1);
                            TextView txtField2 = row.findViewById(R.id.report_dialog_item_field_2);
                            TextView txtField3 = row.findViewById(R.id.report_dialog_item_field_3);

                            txtField1.setText(field1);
                            txtField2.setText(field2);
                            txtField3.setText(field3);

                            tabContentParent.addView(row);
                        }
                    }

                    drawerParentLayout.addView(tabView);
                }

                // Custom Title View (Button + Titel)
                View titleView = ((Activity) owner.context)
                        .getLayoutInflater().inflate(R.layout.detail_custom_title_view, null);
                builder.setCustomTitle(titleView);

                ImageView btnFlip = titleView.findViewById(R.id.custom_title_button_flip);
                TextView  txtTitle = titleView.findViewById(R.id.custom_title_text_view);
                // The title text is blanked; the custom header is used for its flip button.
                txtTitle.setText("");

                builder.setCustomTitle(titleView);
                builder.setView(dialogView);
                // show creates the dialog, displays it and returns it, so the flip button can be
                // wired to that instance.
                AlertDialog dialog = builder.show();

                // ActionClickListener2 receives the shown dialog together with 1 here, and with 2
                // in the field-tab branch.
                btnFlip.setOnClickListener(new ActionClickListener2(dialog, 1));
                break;
            }

            // ── Detailansicht (Tabs mit Feldern) ────────────────────────
            case 1:
            {
                JSONObject authResp       = response.getJSONObject("AuthenticationResponse");
                String responseCode       = authResp.getString("ResponseCode");
                String responseMessage    = authResp.getString("ResponseMessage");
                String redirectScreen     = authResp.getString("RedirectScreen");

                if (!responseCode.equals("200")) {
                    if (JsonFieldHelper.showErrorAndCheckRedirect(owner.context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(owner.context);
                    }
                    return;
                }

                JSONObject requestDetails = response.getJSONObject("RequestDetails");

                // Daten deserialisieren
                ArrayList<JsonResponse> customResponse = new ArrayList<>();

                // Table is optional; without it there are no records, and each tab below gets no
                // field rows.
                if (requestDetails.has("Table")) {
                    JSONArray jsonArray = requestDetails.getJSONArray("Table");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        customResponse.add(new JsonResponse(jsonArray.getJSONObject(i)));
                    }
                }

                ArrayList<LabelPair> labels = new ArrayList<>();

                // TBLDisplayOrder is optional too; without it labels stays empty and the dialog
                // opens with no tabs.
                if (requestDetails.has("TBLDisplayOrder")) {
                    JSONArray jsonArrayDisplayOrder = requestDetails.getJSONArray("TBLDisplayOrder");
                    // The loop has no increment of its own: addDisplayOrder must return an index
                    // greater than i, or the loop never ends.
                    for (int i = 0; i < jsonArrayDisplayOrder.length(); ) {
                        JSONObject obj = jsonArrayDisplayOrder.getJSONObject(i);
                        String tableName       = obj.getString("TableName");
                        String displaySequence = obj.getString("DisplaySequence");
                        // trägt den Eintrag in labels ein und liefert den nächsten Index
                        i = JsonFieldHelper.addDisplayOrder(tableName, displaySequence, labels, i, 1);
                    }
                }

                // Layout vorbereiten
                final View dialogView = ((Activity) owner.context)
                        .getLayoutInflater().inflate(R.layout.modal_drawer_report, null, false);
                dialogView.setPadding(0, 0, 0, 0);
                final AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);

                LinearLayout drawerParentLayout =
                        dialogView.findViewById(R.id.drawer_parent_layout);
                drawerParentLayout.removeAllViews();

                // Für jeden Label-Eintrag einen Tab mit seinen Feldern aufbauen
                for (int i = 0; i < labels.size(); i++) {
                    String rawValue = labels.get(i).second;
                    // Each label's second value is a pipe-separated list of JSON keys. The -1
                    // limit keeps trailing empty names, so "NAME|CODE|" gives three fields, the
                    // last of them empty.
                    String[] fields = rawValue.split("\\|", -1);

                    View tabView = ((Activity) owner.context)
                            .getLayoutInflater().inflate(R.layout.linearlayout_tab_group, null);

                    LinearLayout tabContentParent =
                            tabView.findViewById(R.id.object_layout);

                    // Rows are added record by record, with every field shown for each record: two
                    // records with three fields give six rows.
                    for (int j = 0; j < customResponse.size(); j++) {
                        JSONObject jsonResp = customResponse.get(j).json;

                        for (int k = 0; k < fields.length; k++) {
                            View row = ((Activity) owner.context)
                                    .getLayoutInflater()
                                    .inflate(R.layout.linearlayout_tab_group_item, null);

                            View line       = row.findViewById(R.id.obj_line);
                            TextView txtField1 = row.findViewById(R.id.obj_field_label);
                            TextView txtField2 = row.findViewById(R.id.obj_field_value);

                            String field      = fields[k];
                            txtField1.setText(field);

                            try {
                                // A key missing from the record makes getString throw. The catch
                                // only logs it, so the value stays blank while the label still
                                // shows. Values are parsed as HTML, so markup in the data is
                                // rendered.
                                txtField2.setText(Html.fromHtml(jsonResp.getString(field)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Only the last field of each record shows its line, which marks the
                            // end of that record; in the six-row example, the lines appear after
                            // rows three and six.
                            if (k == fields.length - 1) {
                                line.setVisibility(View.VISIBLE);
                            }

                            tabContentParent.addView(row);
                        }
                    }

                    drawerParentLayout.addView(tabView);

                    // Trennlinie zwischen Tabs
                    LinearLayout.LayoutParams layParams =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
                    View view = new View(owner.context);
                    view.setLayoutParams(layParams);
                    drawerParentLayout.addView(view);
                }

                // Custom Title View
                View titleView = ((Activity) owner.context)
                        .getLayoutInflater().inflate(R.layout.detail_custom_title_view, null);
                builder.setCustomTitle(titleView);

                ImageView btnFlip  = titleView.findViewById(R.id.custom_title_button_flip);
                TextView  txtTitle = titleView.findViewById(R.id.custom_title_text_view);
                txtTitle.setText("");

                builder.setCustomTitle(titleView);
                builder.setView(dialogView);
                AlertDialog dialog = builder.show();

                btnFlip.setOnClickListener(new ActionClickListener2(dialog, 2));

                if (requestDetails.has("Table")) {
                    JSONArray jsonArray = requestDetails.getJSONArray("Table");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonArray.getJSONObject(i);
                    }
                }
                break;
            }

            // ── Aktionsstatus-Meldung anzeigen ─────────────────
            default:
            {
                JSONObject authResp       = response.getJSONObject("AuthenticationResponse");
                String responseCode       = authResp.getString("ResponseCode");
                String responseMessage    = authResp.getString("ResponseMessage");
                String redirectScreen     = authResp.getString("RedirectScreen");

                // Unlike the other branches, this one reads RequestDetails only on success.
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("ActionStatus")) {
                        JSONArray actionStatusArray = requestDetails.getJSONArray("ActionStatus");
                        // When ActionStatus is absent or empty, no dialog appears. When it holds
                        // several entries, only the first entry's Message is shown.
                        if (actionStatusArray.length() > 0) {
                            JSONObject statusObj = actionStatusArray.getJSONObject(0);
                            String message       = statusObj.getString("Message");

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.context);
                            alertDialog.setCancelable(true);
                            alertDialog.setMessage(message);
                            alertDialog.setInverseBackgroundForced(true);

                            // The Ok button gets DialogClickListener with code 11 and this
                            // callback.
                            alertDialog.setPositiveButton("Ok",
                                    new DialogClickListener(11, this));

                            alertDialog.create().show();
                        }
                    }
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(owner.context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(owner.context);
                }
                break;
            }

        }
    }
}
