/*
 * Applies the replies to the two requests TaxFragment sends. Index 0 handles the download reply:
 * on success it chooses a Download folder, creates it if needed, and passes the Base64 file data
 * and the name to TaxFragment.savePdf. Any other index handles the list reply: it rebuilds the
 * fragment's items and childItems from the data array, sets the heading and the download button,
 * and shows either the expandable list or the empty view. In both branches a responseCode other
 * than "200" shows responseMessage and logs out when redirectScreen is "Login". Keys here are
 * lower camel case, unlike those the view model callbacks read.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.JsonFieldHelper;

import app.attachment2.ExpandableMenuAdapter;
import app.model2.ChildEntry;
import app.model2.GroupDetail;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class TaxFragmentCallback implements selectedValues.ResponseListener2 {
    /**
     * 0 selects the download branch in onResponse; onError acts the same for every value.
     */
    public final int index;
    public final TaxFragment fragment;

    public TaxFragmentCallback(TaxFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Both branches show the message as a long toast on the fragment's activity.
     */
    @Override
    public final void onError(String message, String detail) {
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int index = this.index;
        TaxFragment taxFragment = this.fragment;
        switch (index) {
            case 0:
                // A missing key makes the JSON getters throw JSONException out of onResponse, so
                // nothing is saved or shown.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");
                    // Both values are trimmed, so whitespace around the Base64 text or the name
                    // does not reach savePdf.
                    String fileData = requestDetails.getString("file").trim();
                    String fileName = requestDetails.getString("downloadFileName").trim();
                    File file;
                    // On API 33 and above the root is the directory of the first volume that
                    // StorageManager reports; older versions use
                    // Environment.getExternalStorageDirectory. Either way the target is "Download"
                    // under that root.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // "storage" is the value of Context.STORAGE_SERVICE.
                        StorageManager storageManager = (StorageManager) taxFragment.getActivity().getSystemService("storage");
                        file = new File(((StorageVolume) storageManager.getStorageVolumes().get(0)).getDirectory().getPath() + "/Download");
                    } else {
                        file = new File(Environment.getExternalStorageDirectory(), "Download");
                    }
                    // If the folder is missing and cannot be created, the method returns without
                    // saving and without any message.
                    if (file.exists() || file.mkdirs()) {
                        TaxFragment.savePdf(taxFragment, file, fileName, fileData);
                        return;
                    }
                    return;
                }
                // The server's message is shown first; logout follows only when redirectScreen is
                // exactly "Login".
                Toast.makeText(taxFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (!redirectScreen.equals("Login")) {
                    return;
                }
                new SlidingDrawer().userLogout(taxFragment.getActivity());
                return;
            default:
                JSONObject detailsAuthResponse = response.getJSONObject("authenticationResponse");
                String detailsResponseCode = detailsAuthResponse.getString("responseCode");
                String detailsResponseMessage = detailsAuthResponse.getString("responseMessage");
                String detailsRedirectScreen = detailsAuthResponse.getString("redirectScreen");
                if (detailsResponseCode.equals("200")) {
                    // Cleared first so that a repeated reply replaces the groups rather than
                    // appending to them. This also keeps items.get(i) below equal to the group
                    // added in the same pass.
                    taxFragment.items.clear();
                    taxFragment.childItems.clear();
                    JSONObject details = response.getJSONObject("requestDetails");
                    taxFragment.heading = details.getString("heading");
                    // Only the exact string "Y" shows the button; INVISIBLE still keeps its space
                    // in the layout.
                    if (details.getString("enableDownload").equals("Y")) {
                        taxFragment.downloadView.setVisibility(View.VISIBLE);
                    } else {
                        taxFragment.downloadView.setVisibility(View.INVISIBLE);
                    }
                    taxFragment.headingView.setText(taxFragment.heading);
                    JSONArray data = details.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        String description = item.getString("description").trim();
                        String total = item.getString("total").trim();
                        String bold = item.getString("bold").trim();
                        String templateId = JsonFieldHelper.getTrimmedString(item, "templatE_ID", "s_HIDE_VALUE");
                        // org.json renders a JSON null as the text "null" when it is read as a
                        // string, so that text is stored as an empty template id instead.
                        if (templateId.equals("null")) {
                            templateId = "";
                        }
                        GroupDetail groupDetail = new GroupDetail();
                        groupDetail.description = description;
                        groupDetail.total = total;
                        groupDetail.bold = bold;
                        groupDetail.templateId = templateId;
                        taxFragment.items.add(groupDetail);
                        ArrayList arrayList = new ArrayList();
                        // Every item must carry a sub_Component array; an empty array gives the
                        // group no child rows.
                        JSONArray subComponents = item.getJSONArray("sub_Component");
                        for (int j = 0; j < subComponents.length(); j++) {
                            JSONObject subItem = subComponents.getJSONObject(j);
                            String subDescription = subItem.getString("description").trim();
                            String subTotal = subItem.getString("total").trim();
                            ChildEntry childEntry = new ChildEntry();
                            childEntry.description = subDescription;
                            childEntry.total = subTotal;
                            arrayList.add(childEntry);
                        }
                        // Child rows are keyed by the group object itself, so the adapter can find
                        // them from the same GroupDetail it shows.
                        taxFragment.childItems.put((GroupDetail) taxFragment.items.get(i), arrayList);
                    }
                    // With at least one group, a new ExpandableMenuAdapter replaces the old one
                    // and the list and content are shown. With none, only the empty view stays
                    // visible.
                    if (taxFragment.items.size() > 0) {
                        taxFragment.adapter = new ExpandableMenuAdapter(taxFragment.getActivity(), taxFragment.items, taxFragment.childItems, 3);
                        taxFragment.listView.setAdapter(taxFragment.adapter);
                        taxFragment.adapter.notifyDataSetChanged();
                        taxFragment.emptyView.setVisibility(View.GONE);
                        taxFragment.listView.setVisibility(View.VISIBLE);
                        taxFragment.contentLayout.setVisibility(View.VISIBLE);
                        return;
                    } else if (taxFragment.items.size() == 0) {
                        taxFragment.emptyView.setVisibility(View.VISIBLE);
                        taxFragment.listView.setVisibility(View.GONE);
                        taxFragment.contentLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    // On failure the existing list stays as it was, because items and childItems
                    // are cleared only on success.
                    Toast.makeText(taxFragment.getActivity(), detailsResponseMessage, Toast.LENGTH_LONG).show();
                    if (!detailsRedirectScreen.equals("Login")) {
                        return;
                    }
                    new SlidingDrawer().userLogout(taxFragment.getActivity());
                    return;
                }
        }
    }
}
