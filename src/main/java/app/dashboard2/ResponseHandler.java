/*
 * Parses the JSON replies of the dashboard's server calls and turns them into fragment state.
 * Every branch first reads AuthenticationResponse; a ResponseCode other than "200" shows
 * ResponseMessage and logs the user out when RedirectScreen is "Login". Types 0 and 1 rebuild the
 * fragment's item lists from numbered tables, and type 1 may also show a terms-acceptance dialog.
 * The remaining types read a one-row result, and the default type then reloads the dashboard
 * through fetchDashboardData. A missing key makes org.json throw JSONException, which leaves
 * onResponse through its throws clause with whatever state was already changed.
 */
package app.dashboard2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import items.BannerItem;
import items.BannerItem2;
import items.FeaturedItem;
import items.LinkItem;
import selectedValues.ResponseListener2;
import app.util.StringUtils;

import org.json.JSONObject;

// Handles the responses of the dashboard requests; type selects which request was made.
  public final class ResponseHandler implements ResponseListener2 {

    /**
     * Fixed at construction. 0 and 1 fill the lists, 2 only reads a result row, and any other
     * value takes the default branch in both onResponse and onError.
     */
    public final int type;
    public final DashboardFragment fragment;

    /**
     * Toasts and the dialog take their context from fragment.getActivity(), which is null once the
     * fragment is detached.
     */
    public ResponseHandler(DashboardFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Picks a branch by type. Every branch reads ResponseCode, ResponseMessage and RedirectScreen
     * from AuthenticationResponse before anything else.
     */
    @Override
    public final void onResponse(final org.json.JSONObject response) throws org.json.JSONException {
        switch (type) {

            case 0:

                // The lists are cleared before the auth check, so a rejected or malformed reply
                // leaves them empty. featuredItems is not touched by this type.
                fragment.bannerItems.clear();
                fragment.promoItems.clear();
                fragment.linkItems.clear();

                // getJSONObject and getString throw JSONException on a missing key. A reply
                // without AuthenticationResponse or any of its three fields fails here, after the
                // lists were cleared.
                org.json.JSONObject jsonObjectAuth=response.getJSONObject("AuthenticationResponse");
                String responseCode=jsonObjectAuth.getString("ResponseCode");
                String responseMessage=jsonObjectAuth.getString("ResponseMessage");
                String redirectScreen=jsonObjectAuth.getString("RedirectScreen");

                // getString coerces a numeric 200 to "200", so either form passes. Any other code
                // takes the failure path below.
                if (responseCode.equals("200")) {

                    org.json.JSONObject jsonObject=response.getJSONObject("RequestDetails");
                    org.json.JSONObject jsonObjectContent=jsonObject.getJSONObject("Content");

                    // Each table is optional. If a table key is absent, its section's visibility
                    // is left as it was; a present but empty table hides the section.
                    if(jsonObjectContent.has("Table") == true) {
                        org.json.JSONArray jsonArray = jsonObjectContent.getJSONArray("Table");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            org.json.JSONObject jsonObjects = jsonArray.getJSONObject(i);

                            // Every row must carry each key read with getString here. One missing
                            // key throws and stops parsing the rest of the reply, including later
                            // tables.
                            String refNo = jsonObjects.getString("REF_NO");
                            String description = jsonObjects.getString("DESCRIPTION");
                            String imagePath = StringUtils.getFirstString(jsonObjects,"IMAGE_PATH", "TOP_OFFERS", "_STATUS", "FROM_DATE");
                            String toDate = jsonObjects.getString("TO_DATE");
                            String sequence = jsonObjects.getString("SEQUENCE");
                            String url = jsonObjects.getString("URL");
                            String showAlert = jsonObjects.getString("SHOW_ALERT");
                            String category=jsonObjects.getString("CATEGORY");

                            // Rows are appended in table order, so a row's array index equals its
                            // position in bannerItems. That is the index the footer tiles and
                            // ItemClickListener use.
                            fragment.bannerItems.add(new BannerItem(refNo, description, imagePath, url,category));
                        }
                        // This section is shown and built as soon as its own table is parsed. Its
                        // views therefore already exist even if a later table throws.
                        if(fragment.bannerItems.size()>0) {
                            fragment.bannerSection.setVisibility(View.VISIBLE);
                            fragment.addBannerViews();
                        }else {
                            fragment.bannerSection.setVisibility(View.GONE);
                        }
                    }
                    // Table1 fills promoItems with BannerItem2 objects and toggles promoSection.
                    // Table2 below does the same for linkItems and linkContainer.
                    if(jsonObjectContent.has("Table1") == true) {
                        org.json.JSONArray jsonArray = jsonObjectContent.getJSONArray("Table1");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObjects = jsonArray.getJSONObject(i);

                            String refNo = jsonObjects.getString("REF_NO");
                            String description = jsonObjects.getString("DESCRIPTION");
                            String imagePath = StringUtils.getFirstString(jsonObjects,"IMAGE_PATH", "TOP_OFFERS", "_STATUS", "FROM_DATE");
                            String toDate = jsonObjects.getString("TO_DATE");
                            String sequence = jsonObjects.getString("SEQUENCE");
                            String url = jsonObjects.getString("URL");
                            String showAlert = jsonObjects.getString("SHOW_ALERT");
                            String category=jsonObjects.getString("CATEGORY");

                            fragment.promoItems.add(new BannerItem2(refNo, description, imagePath, url,category));
                        }
                        if(fragment.promoItems.size()>0){
                            fragment.promoSection.setVisibility(View.VISIBLE);
                            fragment.addPromoViews();
                        }else{
                            fragment.promoSection.setVisibility(View.GONE);
                        }
                    }

                    if(jsonObjectContent.has("Table2") == true) {
                        org.json.JSONArray jsonArray = jsonObjectContent.getJSONArray("Table2");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            org.json.JSONObject jsonObjects = jsonArray.getJSONObject(i);

                            String refNo = jsonObjects.getString("REF_NO");
                            String description = jsonObjects.getString("DESCRIPTION");
                            String imagePath = StringUtils.getFirstString(jsonObjects,"IMAGE_PATH", "TOP_OFFERS", "_STATUS", "FROM_DATE");
                            String toDate = jsonObjects.getString("TO_DATE");
                            String sequence = jsonObjects.getString("SEQUENCE");
                            String url = jsonObjects.getString("URL");
                            String showAlert = jsonObjects.getString("SHOW_ALERT");
                            String category=jsonObjects.getString("CATEGORY");

                            fragment.linkItems.add(new LinkItem(refNo, description, imagePath, url,category));
                        }
                        if(fragment.linkItems.size()>0){
                            fragment.linkContainer.setVisibility(View.VISIBLE);
                            fragment.addLinkViews();
                        }else{
                            fragment.linkContainer.setVisibility(View.GONE);
                        }
                    }
                }
                else
                {
                    // On the failure path the three lists stay empty from the clearing above, and
                    // no section visibility changes.
                    Toast.makeText(fragment.getActivity(),responseMessage,Toast.LENGTH_LONG).show();
                    // Only an exact, case-sensitive "Login" triggers logout. Any other
                    // RedirectScreen value just leaves the toast.
                    if(redirectScreen.equals("Login")){
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(fragment.getActivity());
                    }
                }
                break;

            case 1:
                // Same reset as type 0 plus featuredItems, again done before the auth check.
                fragment.featuredItems.clear();
                fragment.promoItems.clear();
                fragment.bannerItems.clear();
                fragment.linkItems.clear();

                org.json.JSONObject jsonObjectAuth1=response.getJSONObject("AuthenticationResponse");
                String responseCode1=jsonObjectAuth1.getString("ResponseCode");
                String responceMessage1=jsonObjectAuth1.getString("ResponseMessage");
                String redirectScreen1=jsonObjectAuth1.getString("RedirectScreen");

                if (responseCode1.equals("200")) {

                    org.json.JSONObject jsonObject=response.getJSONObject("RequestDetails");
                    // Type 1 reads its tables from TopicHeaders instead of Content, with the
                    // numbering shifted by one. Table holds featured topics, Table1 banners,
                    // Table2 promos and Table3 links.
                    org.json.JSONObject jsonObjectContent=jsonObject.getJSONObject("TopicHeaders");

                    if(jsonObjectContent.has("Table") == true) {
                        org.json.JSONArray jsonArray = jsonObjectContent.getJSONArray("Table");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            org.json.JSONObject jsonObjects = jsonArray.getJSONObject(i);

                            String rowNo = jsonObjects.getString("ROW_NO");
                            String description = jsonObjects.getString("DESCRIPTION");
                            String imagePath = StringUtils.getFirstString(jsonObjects,"IMAGE_PATH", "STATUS", "FROM_DATE", "TO_DATE");
                            String sequence = jsonObjects.getString("SEQUENCE");
                            String url = jsonObjects.getString("URL");

                            FeaturedItem featuredItem = new FeaturedItem();
                            // ROW_NO is stored as categoryId. Apart from it, only description and
                            // imagePath go into the item.
                            featuredItem.categoryId = rowNo;
                            featuredItem.description = description;
                            featuredItem.imagePath = imagePath;
                            fragment.featuredItems.add(featuredItem);
                        }
                    }
                    if(jsonObjectContent.has("Table1") == true) {
                        org.json.JSONArray jsonArray = jsonObjectContent.getJSONArray("Table1");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            org.json.JSONObject jsonObjects = jsonArray.getJSONObject(i);

                            String refNo = jsonObjects.getString("REF_NO");
                            String description = jsonObjects.getString("DESCRIPTION");
                            String imagePath = StringUtils.getFirstString(jsonObjects,"IMAGE_PATH", "TOP_OFFERS", "_STATUS", "FROM_DATE");
                            String toDate = jsonObjects.getString("TO_DATE");
                            String sequence = jsonObjects.getString("SEQUENCE");
                            String url = jsonObjects.getString("URL");
                            String showAlert = jsonObjects.getString("SHOW_ALERT");
                            String category=jsonObjects.getString("CATEGORY");

                            // Unlike type 0, this branch only fills the lists and changes no
                            // section visibility. The screen is updated by refreshSections further
                            // down.
                            fragment.bannerItems.add(new BannerItem(refNo, description, imagePath, url,category));
                        }
                    }

                    if(jsonObjectContent.has("Table2") == true) {
                        org.json.JSONArray jsonArray = jsonObjectContent.getJSONArray("Table2");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            org.json.JSONObject jsonObjects = jsonArray.getJSONObject(i);

                            String refNo = jsonObjects.getString("REF_NO");
                            String description = jsonObjects.getString("DESCRIPTION");
                            String imagePath = StringUtils.getFirstString(jsonObjects,"IMAGE_PATH", "TOP_OFFERS", "_STATUS", "FROM_DATE");
                            String toDate = jsonObjects.getString("TO_DATE");
                            String sequence = jsonObjects.getString("SEQUENCE");
                            String url = jsonObjects.getString("URL");
                            String showAlert = jsonObjects.getString("SHOW_ALERT");
                            String category=jsonObjects.getString("CATEGORY");

                            fragment.promoItems.add(new BannerItem2(refNo, description, imagePath, url,category));
                        }
                    }

                    if(jsonObjectContent.has("Table3") == true) {
                        org.json.JSONArray jsonArray = jsonObjectContent.getJSONArray("Table3");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            org.json.JSONObject jsonObjects = jsonArray.getJSONObject(i);

                            String refNo = jsonObjects.getString("REF_NO");
                            String description = jsonObjects.getString("DESCRIPTION");
                            String imagePath = StringUtils.getFirstString(jsonObjects,"IMAGE_PATH", "TOP_OFFERS", "_STATUS", "FROM_DATE");
                            String toDate = jsonObjects.getString("TO_DATE");
                            String sequence = jsonObjects.getString("SEQUENCE");
                            String url = jsonObjects.getString("URL");
                            String showAlert = jsonObjects.getString("SHOW_ALERT");
                            String category=jsonObjects.getString("CATEGORY");

                            fragment.linkItems.add(new LinkItem(refNo, description, imagePath, url,category));
                        }

                    }
                    // Table4 carries the terms acknowledgement, and only its first row is read. An
                    // absent or empty Table4 skips both the dialog and the refreshSections call.
                    if(jsonObjectContent.has("Table4") == true){
                        org.json.JSONArray jsonArray = jsonObjectContent.getJSONArray("Table4");
                        if (jsonArray.length() > 0){
                            org.json.JSONObject jsonObject1=jsonArray.getJSONObject(0);

                            String acknowledgmentStatus=jsonObject1.getString("AcknowledgementStatus");
                            String title=jsonObject1.getString("VC_TITLE");
                            String content=jsonObject1.getString("Content");
                            String isChecked=jsonObject1.getString("AckCheckbox");
                            String text=jsonObject1.getString("DeclarationText");

                            // "N" in any letter case means not yet accepted, so the dialog is
                            // built. Any other value goes straight to refreshSections.
                            if(acknowledgmentStatus.equalsIgnoreCase("N")){

                                View contentView = fragment.getLayoutInflater().inflate(R.layout.terms_condition_dialog, null);
                                contentView.setPadding(0, 0, 0, 0);
                                TextView txt_title = (TextView) contentView.findViewById(R.id.tv_title_popup);

                                WebView webView = (WebView) contentView.findViewById(R.id.webView);
                                webView.getSettings().setJavaScriptEnabled(true);
                                webView.clearCache(true);
                                CheckBox checkBox =(CheckBox) contentView.findViewById(R.id.check_Box);

                                // The HTML is Base64-encoded and loaded with encoding "base64", so
                                // the WebView decodes the bytes itself. getBytes uses the platform
                                // default charset.
                                byte[] data = content.getBytes();
                                String base64 = Base64.encodeToString(data, Base64.NO_PADDING);
                                webView.loadDataWithBaseURL(null, base64, "text/html", "base64", null);

                                Button btnAccept =(Button)contentView.findViewById(R.id.accept);
                                Button btnCancel =(Button)contentView.findViewById(R.id.btnCancel);
                                // The layout's own title is hidden. VC_TITLE is shown instead in
                                // the dialog_title_main header set below, with its image hidden.
                                txt_title.setVisibility(View.GONE);
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

                                LayoutInflater inflater = fragment.getLayoutInflater();
                                View view = inflater.inflate(R.layout.dialog_title_main, null);
                                builder.setCustomTitle(view);
                                ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                                imageView.setVisibility(View.GONE);
                                TextView textView = (TextView) view.findViewById(R.id.textView);
                                textView.setText(title);

                                builder.setCustomTitle(view);
                                builder.setView(contentView);

                                // A cancelable dialog can also be closed with the back key,
                                // without going through either button.
                                builder.setCancelable(true);

                                // The checkbox appears only when AckCheckbox is "Y" in any case,
                                // labelled with DeclarationText. Otherwise it is hidden but still
                                // passed to the accept listener.
                                if(isChecked.equalsIgnoreCase("Y")){
                                    checkBox.setVisibility(View.VISIBLE);
                                    checkBox.setText(text);

                                }else{
                                    checkBox.setVisibility(View.GONE);
                                }

                                // Accept goes to a listener with code 12 that receives the
                                // checkbox. Cancel uses ButtonClickListener code 1, whose default
                                // branch dismisses fragment.dialog and opens SlidingDrawer_New_K.
                                btnAccept.setOnClickListener(new app.insurance.response.ButtonClickListener(12, fragment, checkBox));
                                btnCancel.setOnClickListener(new ButtonClickListener(fragment, 1));

                                // The dialog is shown only while none is stored, so a second type
                                // 1 reply cannot stack another one. The stored reference is what
                                // the cancel listener dismisses.
                                if(fragment.dialog ==null){
                                    fragment.dialog = builder.show();
                                }

                            }else{
                                // Already accepted: the lists filled above are pushed to the
                                // screen.
                                DashboardFragment.refreshSections(fragment);
                            }
                        }
                    }

                }
                else
                {

                    // On this failure path all four lists were already cleared above.
                    Toast.makeText(fragment.getActivity(), responceMessage1, Toast.LENGTH_LONG).show();
                    if (redirectScreen1.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(fragment.getActivity());
                    }
                }
                break;



            case 2:

                org.json.JSONObject jsonObjectAuth2=response.getJSONObject("AuthenticationResponse");
                String responseCode2=jsonObjectAuth2.getString("ResponseCode");
                String responceMessage2=jsonObjectAuth2.getString("ResponseMessage");
                String redirectScreen2=jsonObjectAuth2.getString("RedirectScreen");

                if (responseCode2.equals("200")) {

                    // Type 2 and the default type read Table straight from RequestDetails, not
                    // from a Content or TopicHeaders object.
                    org.json.JSONObject jsonObject=response.getJSONObject("RequestDetails");

                    if(jsonObject.has("Table") == true) {
                        org.json.JSONArray jsonArray = jsonObject.getJSONArray("Table");
                        if (jsonArray.length() > 0) {
                            org.json.JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                            // On success type 2 changes no state. Its first row must still hold
                            // ResponseCode and the key spelled ResponceMessage, or getString
                            // throws.
                            jsonObject2.getString("ResponseCode");
                            jsonObject2.getString("ResponceMessage");
                        }
                    }
                }
                else
                {
                    Toast.makeText(fragment.getActivity(),responceMessage2,Toast.LENGTH_LONG).show();
                    if(redirectScreen2.equals("Login")){
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(fragment.getActivity());
                    }
                }
                break;



            default:

                org.json.JSONObject jsonObjectAuth3=response.getJSONObject("AuthenticationResponse");
                String responseCode3=jsonObjectAuth3.getString("ResponseCode");
                String responceMessage3=jsonObjectAuth3.getString("ResponseMessage");
                String redirectScreen3=jsonObjectAuth3.getString("RedirectScreen");

                if (responseCode3.equals("200")){

                    org.json.JSONObject jsonObject=response.getJSONObject("RequestDetails");

                    if(jsonObject.has("Table") == true){
                        org.json.JSONArray jsonArray = jsonObject.getJSONArray("Table");
                        if (jsonArray.length()>0){

                            org.json.JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                            jsonObject2.getString("ResponseCode");
                            String responceMessage = jsonObject2.getString("ResponceMessage");

                            // The row's ResponceMessage is toasted briefly and then
                            // fetchDashboardData is called. An empty or absent Table does neither.
                            Toast.makeText(fragment.getActivity(),responceMessage,Toast.LENGTH_SHORT).show();
                            fragment.fetchDashboardData();
                        }
                    }
                }
                else
                {
                    Toast.makeText(fragment.getActivity(),responceMessage3,Toast.LENGTH_LONG).show();
                    if(redirectScreen3.equals("Login")){
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(fragment.getActivity());
                    }
                }
                break;

        }
    }

    /**
     * Only types 0 and 1 show the message, as a long toast; other types do nothing. No branch
     * reads ErrorCode.
     */
    @Override
    public final void onError(String message, String ErrorCode) {

        switch (type) {
            case 0:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();

                break;
            case 1:
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                break;
            default:

                break;

        }

    }
}
