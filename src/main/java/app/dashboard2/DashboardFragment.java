/*
 * Builds a dashboard screen from four lists of items fetched for the signed-in employee.
 * onCreateView inflates the layout, binds the section containers, reads identity and session
 * values from encrypted preferences and posts a dashboard request. refreshSections later turns
 * whatever the lists hold into views, showing or hiding the banner and promo sections, and gives
 * each item view a click listener that carries its position and a section code. trackAdClick posts
 * a second kind of request, with ad details, to the same endpoint, and showWebPage opens a URL in
 * a WebView inside a dialog. The identity fields must be filled by onCreateView before either
 * request is built.
 */
package app.dashboard2;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import app.web.MultiWebViewClient;



import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment {

    /**
     * Static, so every instance shares one preferences handle, and it is replaced each time any
     * instance creates its view.
     */
    public static SharedPreferences prefs;
    /**
     * sessionKey, companyId and employeeId are read from preferences in onCreateView and copied
     * into both the dashboard and the ad-click request bodies; each is an empty string when its
     * key was never stored.
     */
    public String sessionKey;
    public String companyId;
    public String employeeId;

    /**
     * Source data for refreshSections. Each list is recreated empty in onCreateView and only read
     * by the view builders, so the lists must be filled between the fetch and the refresh.
     * Featured items supply imagePath and description, and the other three supply only imagePath.
     */
    public ArrayList<items.FeaturedItem> featuredItems;
    public ArrayList<items.BannerItem> bannerItems;
    public ArrayList<items.BannerItem2> promoItems;
    public ArrayList<items.LinkItem> linkItems;

    // Layout containers
    public LinearLayout featuredContainer;
    /**
     * bannerSection and promoSection are only switched between VISIBLE and GONE, while
     * bannerContainer and promoContainer receive the item views.
     */
    public LinearLayout bannerSection;
    public LinearLayout bannerContainer;
    public LinearLayout promoSection;
    public LinearLayout promoContainer;
    /**
     * linkContainer both holds the link views and is the view made visible; refreshSections never
     * hides it again.
     */
    public LinearLayout linkContainer;
    public LinearLayout footerContainer;
    public TextView titleView;
    public TextView footerText;

    // Dialog fields
    public AlertDialog dialog;

    public DashboardFragment() {
    }

    /**
     * Only forwards to the superclass; being final, it cannot be overridden to add handling.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the layout root's layout_* attributes are not resolved
        // against a container here; the fragment host attaches the returned view itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_dashboard, null);

        // Initialize data lists
        featuredItems = new ArrayList<>();
        bannerItems = new ArrayList<>();
        promoItems = new ArrayList<>();
        linkItems = new ArrayList<>();

        // Load font
        Typeface font = Typeface.createFromAsset(
                getActivity().getAssets(),
                "fonts/fontawesome-webfont.ttf"
        );

        // Initialize UI components
        featuredContainer = (LinearLayout) rootView.findViewById(R.id.featured_pagr);
        bannerSection = (LinearLayout) rootView.findViewById(R.id.line_pr);
        bannerContainer = (LinearLayout) rootView.findViewById(R.id.ad_banner_container);
        promoSection = (LinearLayout) rootView.findViewById(R.id.ad_information);
        promoContainer = (LinearLayout) rootView.findViewById(R.id.banners_container_rl_pagr);
        linkContainer = (LinearLayout) rootView.findViewById(R.id.pagr);
        footerContainer = (LinearLayout) rootView.findViewById(R.id.rl_create_account_terms);
        titleView = (TextView) rootView.findViewById(R.id.textView_title);
        footerText = (TextView) rootView.findViewById(R.id.linearLayout1_submit_reply);

        // Load preferences
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();

        String userfullname = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        String userid = prefs.getString("mobileUserId", "");
        String role = prefs.getString("role", "");
        String companycode = prefs.getString("COMPANYCODE", "");

        // Fetch dashboard data
        fetchDashboardData();

        // Set click listener for title
        titleView.setOnClickListener(new ButtonClickListener(this, 0));

        return rootView;
    }


    /**
     * Static entry point that rebuilds the sections from the lists; it touches views, so it must
     * run on the UI thread. Featured is rebuilt only when its list has items, so an empty list
     * leaves earlier views in place. Banners and promos are shown and rebuilt when non-empty,
     * otherwise set to GONE. Links are shown and rebuilt when non-empty but never hidden. Example:
     * 2 featured, 0 banners, 3 promos, 0 links gives one featured header with 2 rows, a gone
     * banner section, 3 promo views, and an untouched link container.
     */
    public static void refreshSections(DashboardFragment fragment) {

        // Add Featured Section
        if (fragment.featuredItems.size() > 0) {
            // Cleared before the activity check, so a detached fragment ends up with an empty
            // container rather than stale rows.
            fragment.featuredContainer.removeAllViews();

            // getActivity() returns null once the fragment is detached, and both the inflater and
            // Glide need the activity, so nothing is built then.
            if (fragment.getActivity() != null) {
                View sectionHeader = fragment.getActivity().getLayoutInflater().inflate(
                        R.layout.inflater_section_header,
                        null
                );
                // Rows go into the header's inner container, and the header is added to
                // featuredContainer only after the loop has filled it.
                LinearLayout itemsContainer = (LinearLayout) sectionHeader.findViewById(
                        R.id.ld_section_data_container
                );

                for (int i = 0; i < fragment.featuredItems.size(); i++) {
                    View itemView = fragment.getActivity().getLayoutInflater().inflate(
                            R.layout.inflater_featured_item,
                            null
                    );

                    AppCompatImageView icon = (AppCompatImageView) itemView.findViewById(R.id.iv);
                    TextView title = (TextView) itemView.findViewById(R.id.tv_title);
                    View newBadge = itemView.findViewById(R.id.iv_new_badge);

                    // Featured rows use a different ItemClickListener class from the other
                    // sections; it also receives the badge view, along with the row position i and
                    // code 15.
                    itemView.setOnClickListener(new app.trf.attachment.ItemClickListener(fragment, newBadge, i, 15));
                    // Glide.with(activity) ties the load to the activity's lifecycle, and the
                    // error drawable set below is shown when imagePath fails to load.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(fragment.getActivity()).asDrawable();

                    requestBuilder.load(fragment.featuredItems.get(i).imagePath);

                    requestBuilder.apply(new com.bumptech.glide.request.RequestOptions()
                            .error(R.drawable.ic_error_image_1));

                    requestBuilder.into(icon); // Use the ImageView directly

                    title.setText(fragment.featuredItems.get(i).description);

                    itemsContainer.addView(itemView);
                }

                fragment.featuredContainer.addView(sectionHeader);
            }
        }

        // Add Banner Section
        if (fragment.bannerItems.size() > 0) {
            fragment.bannerSection.setVisibility(View.VISIBLE);
            // addBannerViews does not check the list size and would add a header with no rows for
            // an empty list; the size test here keeps that from happening.
            fragment.addBannerViews();
        } else {
            fragment.bannerSection.setVisibility(View.GONE);
        }

        // Add Promo Section
        if (fragment.promoItems.size() > 0) {
            fragment.promoSection.setVisibility(View.VISIBLE);
            fragment.addPromoViews();
        } else {
            fragment.promoSection.setVisibility(View.GONE);
        }

        // Add Links Section
        if (fragment.linkItems.size() > 0) {
            fragment.linkContainer.setVisibility(View.VISIBLE);
            fragment.addLinkViews();
        }
    }

    /**
     * Clears bannerContainer, then builds one header holding a row per banner item and adds the
     * header last. Each row hides its new badge, loads its image from imagePath, and gets a click
     * listener with its position and section code 0. The clearing happens even when the fragment
     * is detached.
     */
    public final void addBannerViews() {

        bannerContainer.removeAllViews();

        if (getActivity() != null) {
            View sectionHeader = getActivity().getLayoutInflater().inflate(
                    R.layout.inflater_section_header_1,
                    null
            );
            LinearLayout itemsContainer = (LinearLayout) sectionHeader.findViewById(
                    R.id.ld_section_data_container
            );

            for (int i = 0; i < bannerItems.size(); i++) {
                View itemView = getActivity().getLayoutInflater().inflate(
                        R.layout.inflater_image_item_2,
                        null
                );

                AppCompatImageView image = (AppCompatImageView) itemView.findViewById(R.id.iv);
                View newBadge = itemView.findViewById(R.id.iv_new);
                newBadge.setVisibility(View.GONE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity()).asDrawable();

                requestBuilder.load(bannerItems.get(i).imagePath);

                requestBuilder.apply(new com.bumptech.glide.request.RequestOptions()
                        .error(R.drawable.ic_error_image));

                requestBuilder.into(image); // Use the ImageView directly

                itemView.setOnClickListener(new ItemClickListener(this, i, 0));

                itemsContainer.addView(itemView);
            }

            bannerContainer.addView(sectionHeader);
        }
    }

    /**
     * Works like addBannerViews but without a header: each promo view goes straight into
     * promoContainer, with its new badge shown and section code 1. The container is cleared only
     * when an activity is attached, so a detached call leaves the old views.
     */
    public final void addPromoViews() {

        if (getActivity() != null) {
            promoContainer.removeAllViews();

            for (int i = 0; i < promoItems.size(); i++) {
                View itemView = getActivity().getLayoutInflater().inflate(
                        R.layout.inflater_image_item_3,
                        null
                );

                AppCompatImageView image = (AppCompatImageView) itemView.findViewById(R.id.iv);
                View newBadge = itemView.findViewById(R.id.iv_new);
                newBadge.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity()).asDrawable();

                requestBuilder.load(promoItems.get(i).imagePath);

                requestBuilder.apply(new com.bumptech.glide.request.RequestOptions()
                        .error(R.drawable.ic_error_image));

                requestBuilder.into(image); // Use the ImageView directly

                itemView.setOnClickListener(new ItemClickListener(this, i, 1));

                promoContainer.addView(itemView);
            }
        }
    }

    /**
     * Same steps as addPromoViews, but over linkItems into linkContainer with section code 3; it
     * reuses the promo item layout, badge included.
     */
    public final void addLinkViews() {
        if (getActivity() != null) {
            linkContainer.removeAllViews();
            for (int i = 0; i < linkItems.size(); i++) {
                View itemView = getActivity().getLayoutInflater().inflate(
                        R.layout.inflater_image_item_3,
                        null
                );
                AppCompatImageView image = (AppCompatImageView) itemView.findViewById(R.id.iv);
                View newBadge = itemView.findViewById(R.id.iv_new);
                newBadge.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity()).asDrawable();

                requestBuilder.load(linkItems.get(i).imagePath);

                requestBuilder.apply(new com.bumptech.glide.request.RequestOptions()
                        .error(R.drawable.ic_error_image));

                requestBuilder.into(image); // Use the ImageView directly

                itemView.setOnClickListener(new ItemClickListener(this, i, 3));

                linkContainer.addView(itemView);
            }
        }
    }

    /**
     * Posts the dashboard request (moduleId 1), built from the identity fields, to baseUrl plus
     * dashboardApi. The reply goes to a ResponseHandler made with this fragment and code 1, which
     * sets it apart from the ad-click request's code 2.
     */
    public final void fetchDashboardData(){

        String URL_GET_USER_PIN = AppConstants.baseUrl + AppConstants.dashboardApi;

        getResources().getString(R.string.etype);
        JSONObject postData0 = new JSONObject();
        try {
            // On a fresh object, accumulate acts as put; repeating a key would turn its value into
            // an array. If building fails, the trace is printed and the partly built body is still
            // posted.
            postData0.accumulate("moduleId", "1");
            postData0.accumulate("employeeId", employeeId);
            postData0.accumulate("companyId", companyId);
            postData0.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Each call makes a fresh ApiClient from the current activity.
        new ApiClient(getActivity()).postPinChange(URL_GET_USER_PIN, postData0, new ResponseHandler(this, 1));
    }

    /**
     * Reports an ad click to the same endpoint as the dashboard fetch, marked by moduleId 4 plus
     * the four ad fields. The fragment's identity fields must already be set by onCreateView, and
     * the reply goes to a ResponseHandler with code 2.
     */
    public static void trackAdClick(DashboardFragment appMainScreenActivity, String adId, String adName,String adURL,String adCategory) {

        String URL_GET_USER_PIN = AppConstants.baseUrl + AppConstants.dashboardApi;

        appMainScreenActivity.getResources().getString(R.string.etype);
        JSONObject postData0 = new JSONObject();

        try {
            postData0.accumulate("moduleId", "4");
            postData0.accumulate("employeeId", appMainScreenActivity.employeeId);
            postData0.accumulate("companyId", appMainScreenActivity.companyId);
            postData0.accumulate("SessionKey", appMainScreenActivity.sessionKey);
            postData0.accumulate("adId", adId);
            postData0.accumulate("adName", adName);
            postData0.accumulate("adURL", adURL);
            postData0.accumulate("adCategory", adCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        new ApiClient(appMainScreenActivity.getActivity()).postPinChange(URL_GET_USER_PIN, postData0, new ResponseHandler(appMainScreenActivity, 2));

    }

    /**
     * Shows url in a JavaScript-enabled WebView inside a dialog themed with InflaterDialog. The
     * close view's listener is given code 11, the fragment and the shown dialog.
     */
    public static void showWebPage(DashboardFragment appMainScreenActivity, String url) {

        AlertDialog dialog;
        View dialogView = appMainScreenActivity.getLayoutInflater().inflate(R.layout.inflater_web_dialog_1, null, false);
        // Padding is cleared so the WebView content reaches the edges of the dialog view.
        dialogView.setPadding(0, 0, 0, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(appMainScreenActivity.getActivity(), R.style.Theme_AppCompat_InflaterDialog);
        WebView WebView = (WebView) dialogView.findViewById(R.id.webView);
        View logo = (ImageView) dialogView.findViewById(R.id.iv_close);
        WebView.getSettings().setJavaScriptEnabled(true);
        WebView.loadUrl(url);
        // From here on, the WebView's navigation callbacks go to a MultiWebViewClient built with
        // code 4 and this fragment.
        WebView.setWebViewClient(new MultiWebViewClient(4, appMainScreenActivity));
        builder.setView(dialogView);
        // show() both creates and displays the dialog and returns it, so the close listener can be
        // handed the live dialog.
        dialog = builder.show();
        final AlertDialog finalDialog_appMainScreenActivity = dialog;
        logo.setOnClickListener(new app.insurance.response.ButtonClickListener(11, appMainScreenActivity, finalDialog_appMainScreenActivity));


    }

}
