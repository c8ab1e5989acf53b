/*
 * Processes server replies for the document signature fragment, with mode choosing how. Mode 0
 * handles the result of an acknowledgement save: on success it either opens the PDF viewer or
 * starts a download, asking for storage permission first when needed. Any other mode handles a
 * folder listing: it rebuilds the fragment's three-level category tree from JSON, redraws one
 * clickable row per category, and re-renders the selected folder. In both modes a non-200
 * ResponseCode shows the message and logs the user out when RedirectScreen is "Login".
 */
package app.documents;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.PdfViewerActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model5.EntryList;
import app.model5.RecordEntry;
import app.trf.attachment.ItemClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentResponseHandler implements selectedValues.ResponseListener2 {
    public final DocumentSignatureFragment fragment;
    /**
     * 0 selects save-result handling, and any other value selects folder-listing handling.
     */
    public final int mode;

    public DocumentResponseHandler(DocumentSignatureFragment documentSignatureFragment, int i) {
        this.mode = i;
        this.fragment = documentSignatureFragment;
    }

    @Override
    public final void onError(String errorCode, String errorMessage) {
        int i = this.mode;
        // In mode 0 errors are dropped silently. Other modes show the errorCode, not the message,
        // as a long toast.
        switch (i) {
            case 0:
                break;
            default:
                Toast.makeText(this.fragment.getActivity(), errorCode, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int i = this.mode;
        DocumentSignatureFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // All four AuthenticationResponse keys are read with getString before the code is
                // checked, so a reply missing any of them throws JSONException.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // A missing Data key or an empty Data array ends the handling with no
                    // feedback.
                    if (requestDetails.has("Data")) {
                        JSONArray dataArray = requestDetails.getJSONArray("Data");
                        if (dataArray.length() > 0) {
                            // Only the first Data element is examined. A Code of "100" means
                            // success, and any other Code shows that element's Message.
                            JSONObject dataObject = dataArray.getJSONObject(0);
                            String code = dataObject.getString("Code");
                            String message = dataObject.getString("Message");
                            if (code.equals("100")) {
                                // Marks that a save happened. Mode 1 resets it to false when the
                                // listing is reloaded.
                                fragment.refreshOnSave = true;
                                // When approvalFlag is "Y", the saved file opens in the viewer.
                                // Otherwise it is downloaded. If permission is missing, the
                                // permission is only requested here and no download starts in this
                                // call.
                                if (fragment.approvalFlag.equals("Y")) {
                                    Intent intent = new Intent(fragment.getActivity(), PdfViewerActivity.class);
                                    intent.putExtra("FolderName", fragment.currentPath);
                                    intent.putExtra("fileName", fragment.fileName);
                                    fragment.startActivity(intent);
                                    return;
                                } else if (!fragment.checkPermission()) {
                                    DocumentSignatureFragment.requestStoragePermission(fragment);
                                    return;
                                } else {
                                    fragment.downloadFile();
                                    return;
                                }
                            }
                            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(fragment.getActivity());
                    return;
                }
                return;
            default:
                JSONObject authObject = response.getJSONObject("AuthenticationResponse");
                String authResponseCode = authObject.getString("ResponseCode");
                String authResponseMessage = authObject.getString("ResponseMessage");
                String authRedirectScreen = authObject.getString("RedirectScreen");
                if (authResponseCode.equals("200")) {
                    // Here RequestDetails is read as an array, while mode 0 reads it as an object.
                    JSONArray detailsArray = response.getJSONArray("RequestDetails");
                    // The list is cleared first, so a repeated listing replaces the categories
                    // instead of appending duplicates.
                    fragment.categories.clear();
                    fragment.refreshOnSave = false;
                    for (int i2 = 0; i2 < detailsArray.length(); i2++) {
                        JSONObject categoryObject = detailsArray.getJSONObject(i2);
                        String objectName = categoryObject.getString("Object");
                        // These values are discarded, but getString still makes ObjectType and
                        // EnableAcknowledgement required at category level. DisableDownload stays
                        // optional.
                        categoryObject.getString("ObjectType");
                        categoryObject.getString("EnableAcknowledgement");
                        if (categoryObject.has("DisableDownload")) {
                            categoryObject.getString("DisableDownload");
                        }
                        // The tree has three levels: categories, their children, and the
                        // children's children. Every level needs Object, ObjectType,
                        // EnableAcknowledgement and ChildObject.
                        JSONArray childArray = categoryObject.getJSONArray("ChildObject");
                        ArrayList arrayList = new ArrayList();
                        for (int i3 = 0; i3 < childArray.length(); i3++) {
                            JSONObject childObject = childArray.getJSONObject(i3);
                            String objectName2 = childObject.getString("Object");
                            String objectType = childObject.getString("ObjectType");
                            JSONArray grandChildArray = childObject.getJSONArray("ChildObject");
                            String enableAcknowledgement = childObject.getString("EnableAcknowledgement");
                            // A child with no DisableDownload flag gets "N".
                            String disableDownload = childObject.has("DisableDownload") ? childObject.getString("DisableDownload") : "N";
                            ArrayList arrayList2 = new ArrayList();
                            for (int i4 = 0; i4 < grandChildArray.length(); i4++) {
                                JSONObject grandChildObject = grandChildArray.getJSONObject(i4);
                                String objectName3 = grandChildObject.getString("Object");
                                String objectType2 = grandChildObject.getString("ObjectType");
                                grandChildObject.getJSONArray("ChildObject");
                                String ack = grandChildObject.getString("EnableAcknowledgement");
                                // When DisableDownload is absent, grandchildren default to "N", as
                                // children do. They pass EnableAcknowledgement third and
                                // DisableDownload fourth, and they get no children. Their own
                                // ChildObject must exist but is ignored.
                                String grandChildDisableDownload = grandChildObject.has("DisableDownload") ? grandChildObject.getString("DisableDownload") : "N";
                                arrayList2.add(new RecordEntry(objectName3, objectType2, ack, grandChildDisableDownload, new ArrayList()));
                            }
                            arrayList.add(new RecordEntry(objectName2, objectType, enableAcknowledgement, disableDownload, arrayList2));
                        }
                        // Each category becomes an EntryList titled with its Object name and
                        // holding its child entries.
                        EntryList entryList = new EntryList();
                        entryList.title = objectName;
                        entryList.entries = arrayList;
                        fragment.categories.add(entryList);
                    }
                    // Old rows are removed before new ones are inflated. Each row's listener
                    // carries the category index and title with mode 1.
                    fragment.categoryContainer.removeAllViews();
                    for (int i5 = 0; i5 < fragment.categories.size(); i5++) {
                        View itemView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_category, null);
                        String folderName = fragment.categories.get(i5).title;
                        ((TextView) itemView.findViewById(R.id.folderNameTxtVw)).setText(folderName);
                        itemView.setOnClickListener(new ItemClickListener(fragment, i5, folderName, 1));
                        fragment.categoryContainer.addView(itemView);
                    }
                    // With no categories, the container stays empty and no folder is rendered.
                    if (fragment.categories.size() > 0) {
                        // An empty currentFolder selects the first category. Otherwise every
                        // category whose title equals currentFolder is rendered and highlighted in
                        // turn. For example, with titles "A" and "B" and currentFolder "B", index
                        // 1 is shown. If no title matches, nothing is rendered.
                        if (fragment.currentFolder.equals("")) {
                            String firstTitle = fragment.categories.get(0).title;
                            fragment.currentFolder = fragment.categories.get(0).title;
                            fragment.renderEntries(fragment.categories.get(0));
                            fragment.highlightCategory(firstTitle);
                            return;
                        }
                        for (int i6 = 0; i6 < fragment.categories.size(); i6++) {
                            String categoryTitle = fragment.categories.get(i6).title;
                            if (categoryTitle.equals(fragment.currentFolder)) {
                                fragment.currentFolder = fragment.categories.get(i6).title;
                                fragment.renderEntries(fragment.categories.get(i6));
                                fragment.highlightCategory(categoryTitle);
                            }
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(fragment.getActivity(), authResponseMessage, Toast.LENGTH_LONG).show();
                if (authRedirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(fragment.getActivity());
                    return;
                }
                return;
        }
    }
}
