/*
 * Parses the server's JSON replies for the posting letter download screen and draws the results
 * into the activity's layouts, with the constructor's index choosing the kind of reply. Index 0
 * handles the letter list load: it rebuilds the activity's itemsList and selectedList, fills the
 * header rows, sets the acknowledgement flag in fileName and builds one row per letter with a
 * download listener. Any other index handles the check made before a download, and either starts
 * the download, asks for storage permission first, or shows the server's validation message. In
 * both cases a response code other than "200" shows the server message and may log the user out.
 */
package app.letters;

import app.adapters2.MultiActionClickListener;
import app.employee.JsonResponse;
import app.letters.model.LetterAcknowledgement;
import app.letters.model.LetterItem;
import selectedValues.ResponseListener2;
import app.util.StringUtils;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostingLetterResponseHandler implements ResponseListener2 {

    public final PostingLetterDownloadActivity activity;
    public final int index;

    public PostingLetterResponseHandler(PostingLetterDownloadActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onError(String error, String result_) {
        // Errors from both the list load and the download check are shown to the user.
        switch (index) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;

            default:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        switch (index) {
            case 0: {
                // Both lists are emptied before parsing so that a reload replaces the old letters
                // and acknowledgements rather than adding to them; if parsing then throws, the
                // lists stay empty.
                activity.itemsList.clear();
                activity.selectedList.clear();
                // getJSONObject and getString throw JSONException when a key is missing, and
                // onResponse passes that exception up, so a reply lacking any of the
                // AuthenticationResponse fields aborts the whole update.
                JSONObject rootObject = result.getJSONObject("AuthenticationResponse");
                String ResponseCode = rootObject.getString("ResponseCode");
                String ResponseMessage = rootObject.getString("ResponseMessage");
                String RedirectScreen = rootObject.getString("RedirectScreen");
                if (ResponseCode.equals("200")) {
                    // All four RequestDetails objects must be present even though each is later
                    // checked for a Table array; only the Table inside each of them is optional.
                    JSONObject detailsObject = result.getJSONObject("RequestDetails");
                    JSONObject listFilesObject = detailsObject.getJSONObject("ListFiles");
                    JSONObject responseObj = detailsObject.getJSONObject("Headers");
                    JSONObject configObj = detailsObject.getJSONObject("AcknowledgementConfig");
                    JSONObject aknowledgementBobj = detailsObject.getJSONObject("AcknowledgementData");
                    if (responseObj.has("Table")) {
                        ArrayList<JsonResponse> displayPropertyDetails = new ArrayList<>();
                        JSONArray displayDetailsArray = responseObj.getJSONArray("Table");
                        // Each Headers row is kept as a JsonResponse so that its JSON can be read
                        // back when the detail rows are drawn below.
                        for (int i = 0; i < displayDetailsArray.length(); i++) {
                            JSONObject detailsJObj = displayDetailsArray.getJSONObject(i);
                            JsonResponse displayDetails = new JsonResponse(detailsJObj);
                            displayPropertyDetails.add(displayDetails);
                        }

                        ArrayList<Object> displayorder_list = new ArrayList<>();

                        JSONObject order;
                        JSONArray order_array = responseObj.getJSONArray("TBLDisplayOrder");
                        // The loop has no increment of its own; it advances only through the index
                        // returned by addDisplayOrder.
                        for (int i = 0; i < order_array.length(); ) {
                            order = order_array.getJSONObject(i);
                            String tablename = order.getString("TableName");
                            String display_order = order.getString("DisplaySequence");
                            // records the table's display order and returns the next index
                            i = JsonFieldHelper.addDisplayOrder(tablename, display_order, displayorder_list, i, 1);
                        }

                        // Old header rows are removed first so that the content layout shows only
                        // this reply's rows.
                        activity.contentLayout.removeAllViews();

                        for (int i = 0; i < displayPropertyDetails.size(); i++) {
                            LayoutInflater layoutInflater = activity.getLayoutInflater();
                            View view = layoutInflater.inflate(R.layout.lettersacknowlodgecontent, null);

                            TextView title = view.findViewById(R.id.tvack_title);
                            TextView descriptions = view.findViewById(R.id.tvack_Des);
                            JSONObject getobject = displayPropertyDetails.get(i).json;

                            // Description and Value are each optional; a missing key leaves that
                            // TextView with the text from the inflated layout.
                            if (getobject.has("Description")) {
                                try {
                                    title.setText(getobject.getString("Description"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (getobject.has("Value")) {
                                try {
                                    descriptions.setText(getobject.getString("Value"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            activity.contentLayout.addView(view);

                        }
                    }
                    if (listFilesObject.has("Table")) {
                        JSONArray listFilesArray = listFilesObject.getJSONArray("Table");
                        for (int i = 0; i < listFilesArray.length(); i++) {
                            // getString requires every listed key, including EMPLOYEE_ID and
                            // TEMPLATE_TYPE, which are read but not stored, so a row missing any
                            // of them throws and stops the parse.
                            JSONObject jsonObject = listFilesArray.getJSONObject(i);
                            String MASTER_ID = jsonObject.getString("MASTER_ID");
                            String EMPLOYEE_ID = jsonObject.getString("EMPLOYEE_ID");
                            String TEMPLATE_TYPE = jsonObject.getString("TEMPLATE_TYPE");
                            String REF_ID = jsonObject.getString("REF_ID");
                            String SL_No = jsonObject.getString("SL No");
                            String LETTERNAME = StringUtils.buildLetterName(jsonObject,"LETTERNAME", "ISVISIBLEDOWNLOAD", "ISVISIBLEDOWNLOADWORD", "ISVISIBLEMAIL");

                            LetterItem shortleavemodel = new LetterItem();
                            shortleavemodel.masterId = MASTER_ID;
                            shortleavemodel.referenceId = REF_ID;
                            shortleavemodel.serialNumber = SL_No;
                            shortleavemodel.letterName = LETTERNAME;
                            // The built name serves as both the displayed letter name and the
                            // template description.
                            shortleavemodel.templateDescription = LETTERNAME;

                            activity.itemsList.add(shortleavemodel);

                        }

                    }

                    if (configObj.has("Table")) {
                        JSONArray configarray = configObj.getJSONArray("Table");
                        for (int i = 0; i < configarray.length(); i++) {
                            JSONObject jsonObj = configarray.getJSONObject(i);

                            String modulename = jsonObj.getString("ModuleName");
                            String enableknowledge = jsonObj.getString("EnableAcknowledgement");

                            // Only the first config row whose ModuleName matches the activity's
                            // module, ignoring case, sets fileName; if none match, fileName keeps
                            // the value it already had.
                            if (activity.moduleName.equalsIgnoreCase(modulename)) {

                                activity.fileName = enableknowledge;
                                break;
                            }
                        }

                    }

                    if (aknowledgementBobj.has("Table")) {
                        JSONArray listFilesArray = aknowledgementBobj.getJSONArray("Table");
                        for (int i = 0; i < listFilesArray.length(); i++) {

                            JSONObject admodel = listFilesArray.getJSONObject(i);

                            String VC_MODULE = admodel.getString("VC_MODULE");
                            String VC_REFERANCE = admodel.getString("VC_REFERANCE");
                            String DT_ACTION = admodel.getString("DT_ACTION");
                            String VC_USER_CODE = admodel.getString("VC_USER_CODE");

                            LetterAcknowledgement lettersacknowledged_model = new LetterAcknowledgement();
                            // Only the reference is kept, because it is what the row-building loop
                            // below compares against each letter's referenceId.
                            lettersacknowledged_model.referenceId = VC_REFERANCE;

                            activity.selectedList.add(lettersacknowledged_model);

                        }
                    }

                    // Rows are built only when at least one letter was parsed; otherwise the
                    // button layout is hidden and the progress layout is shown.
                    if (activity.itemsList.size() > 0) {
                        activity.progressLayout.setVisibility(View.GONE);
                        activity.buttonLayout.setVisibility(View.VISIBLE);
                        // buttonLayout is cleared before rows are added so that repeated loads
                        // don't stack rows.
                        activity.buttonLayout.removeAllViews();


                        for (int i = 0; i < activity.itemsList.size(); i++) {

                            LayoutInflater inflater = activity.getLayoutInflater();
                            @SuppressLint("InflateParams")
                            View view = inflater.inflate(R.layout.showvalues, null);

                            TextView tvslno = view.findViewById(R.id.tvslno);
                            TextView tvnameofletter = view.findViewById(R.id.tvnameofletter);
                            TextView tvdownload = view.findViewById(R.id.tvdownload);
                            TextView tvdetails = view.findViewById(R.id.tvdetails);
                            // The icon font is loaded from the assets for each row and applied to
                            // both the download icon and the details icon.
                            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/fontawesome-webfont.ttf");
                            tvdownload.setTypeface(font);
                            tvdetails.setText(R.string.letters_ack);
                            tvdetails.setTypeface(font);

                            // check whether acknowledgement is enabled
                            if (activity.fileName.equals("A")) {
                                // Only an exact, case-sensitive "A" shows the details icon; every
                                // other value hides it.
                                tvdetails.setVisibility(View.VISIBLE);
                            } else {
                                tvdetails.setVisibility(View.GONE);
                            }
                            tvslno.setText(activity.itemsList.get(i).serialNumber);
                            tvnameofletter.setText(activity.itemsList.get(i).letterName);

                            // The icon text follows the last reference compared until a match
                            // stops the loop, so the result is font_details if any acknowledgement
                            // matches the letter. For a letter with reference R2 and
                            // acknowledgements R1 then R2, the first pass sets letters_ack and the
                            // second sets font_details and breaks. With no acknowledgements, the
                            // letters_ack text set above stays.
                            for (int s = 0; s < activity.selectedList.size(); s++) {

                                String Ref_id = activity.itemsList.get(i).referenceId;
                                if (activity.selectedList.get(s).referenceId.equals(Ref_id)) {

                                    tvdetails.setText(R.string.font_details);
                                    tvdetails.setTypeface(font);
                                    break;

                                } else {

                                    tvdetails.setText(R.string.letters_ack);
                                    tvdetails.setTypeface(font);
                                }
                            }

                            // Each row's download icon gets its own listener, built with that
                            // row's position i and the code 7.
                            tvdownload.setOnClickListener(new MultiActionClickListener(i, 7, activity));

                            activity.buttonLayout.addView(view);

                        }

                    } else {

                        activity.buttonLayout.setVisibility(View.GONE);
                        activity.progressLayout.setVisibility(View.VISIBLE);

                    }
                } else {
                    // A non-200 reply shows the server message, and a RedirectScreen of exactly
                    // "Login" also logs the user out through SlidingDrawer.userLogout.
                    Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();
                    if (RedirectScreen.equals("Login")) {
                        SlidingDrawer sid = new SlidingDrawer();
                        sid.userLogout(activity);
                    }
                }
            }
            break;

            default:
            {
                // The download check expects the same AuthenticationResponse fields as the list
                // load, and a missing one throws in the same way.
                JSONObject rootObject = result.getJSONObject("AuthenticationResponse");
                String ResponseCode = rootObject.getString("ResponseCode");
                String ResponseMessage = rootObject.getString("ResponseMessage");
                String RedirectScreen = rootObject.getString("RedirectScreen");
                if (ResponseCode.equals("200")) {
                    JSONObject detailsObject = result.getJSONObject("RequestDetails");
                    String validation = detailsObject.getString("AcknowledgementValidation");
                    // Only an empty AcknowledgementValidation lets the download go ahead; any
                    // other text is shown as a short toast and nothing is downloaded.
                    if (validation.equals(""))
                    {
                        // pendingDownload is set before the permission check, so it is true both
                        // when the download starts now and when it waits on the storage permission
                        // request.
                        activity.pendingDownload = true;
                        if (!activity.checkPermission()) {
                            PostingLetterDownloadActivity.requestStoragePermission(activity);
                        } else {
                            activity.downloadPdf();
                        }

                    } else {
                        Toast.makeText(activity, validation, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();
                    if (RedirectScreen.equals("Login")) {
                        SlidingDrawer sid = new SlidingDrawer();
                        sid.userLogout(activity);
                    }
                }

            }
            break;
        }
    }
}
