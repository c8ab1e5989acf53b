/*
 * Turns server JSON replies into screen updates. Each ResponseHandler is built with an integer id
 * and an owner object. onResponse uses the id to pick a parser, which casts the owner to one
 * concrete activity or fragment and writes straight into its public lists, arrays, adapters and
 * views. Each parser first reads an authentication block and goes on only when its response code
 * is the string "200"; otherwise it toasts the server message and calls SlidingDrawer.userLogout
 * when the redirect screen is "Login". onError uses the same id to toast a failure and stop
 * swipe-refresh spinners, while accept either runs the owner as an ActionRunnable or offers the
 * payload to the owner as a Queue. The owner's type must match the id the handler was created
 * with, because every branch casts without checking.
 */
package api;

import queue.QueuedItem;

import app.leave2.ApprovedLeaveFragment;
import app.leave2.PendingLeaveFragment;
import app.leave2.RejectedCancellationFragment;
import app.leave2.RejectedLeaveFragment;

import app.leave.models.TabHeaderData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsSwitchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.TabbedDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskClosedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpandFeedbackActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FeedbackNavListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreAutoCompleteChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStore_DropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationApprovedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationRejectedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_Approved_DetailsActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_RejectedDetailsActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_Cancellations_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HomeDashboardFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.JsonFieldHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.TwoValueCallback;
import com.google.android.material.tabs.TabLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Queue;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.google.android.material.tabs.TabLayoutMediator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ActionRunnable;
import callbacks.ConsumerCallback;

import selectedValues.ResponseListener2;

import app.adapters.SelectionAdapter;
import app.adapters2.CheckableListAdapter;
import app.adapters2.TabPagerAdapter;
import app.actions.TabsPagerAdapter;
import app.trf.attachment.ItemClickListener;
import app.ui.adapters.PageAdapter;
import app.ui.adapters.ItemListAdapter;
import app.boxes.AppUtils;
import app.recon.ui.ReconWebFragment;
import app.recon.ui.OpenActivityListener;
import R.HelpDeskTabFragment;
import R.QueryListFragment;
import R.PendingQueriesFragment;
import R.ResolvedQueriesFragment;
import model.HelpDeskItem;
import dropdown.ContactRow;
import infostore.InfoBlock;
import dropdown.AutoCompleteItem;
import app.data.ItemData;
import model.Attachment;
import app.cache.ReimbursementModel;
import app.employee.SimpleModel;
import app.employee.SettingsModel;
import status.StatusCounter;
import app.util.StringUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.dashboard.InfoStoreNavClickListener;
import config.TabConfigurator;
import approval.TabTitleConfigurator;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Implements ConsumerCallback and ResponseListener2 with a single dispatch key. The class holds no
 * state besides its two final fields, so one instance can be invoked any number of times. Every
 * call re-reads the owner's fields and rebuilds them from the payload it receives, so repeated
 * replies replace earlier content.
 */
public final class ResponseHandler implements ConsumerCallback, ResponseListener2 {
    /**
     * Selects the branch in accept, onError and onResponse, and the same number means different
     * things in each. In accept only 0 is special. onError handles twenty ids and ignores the
     * rest. onResponse maps 0 through 28 to screens and sends any other value, negatives included,
     * to its default branch.
     */
    public final int callbackId;
    /**
     * Declared as Object and cast separately in each branch. A mismatch between the owner's type
     * and callbackId shows up as a ClassCastException at the first cast inside the chosen branch,
     * not when the handler is constructed.
     */
    public final Object owner;

    /**
     * Stores both arguments exactly as given and checks neither. A null owner only fails later,
     * with a NullPointerException in whichever branch first dereferences it.
     */
    public ResponseHandler(int callbackId, Object owner) {
        this.callbackId = callbackId;
        this.owner = owner;
    }

    /**
     * Rebuilds the settings screen in two passes. The first turns each requestDetails row into a
     * SettingsModel in activity.items; the second inflates one switch row per model into
     * activity.container. Both the list and the container are emptied first, so a repeated
     * response replaces the screen instead of appending to it.
     */
    private void loadAppSettings(JSONObject response) throws JSONException {
        // These key names are lower camel case. org.json lookups are case-sensitive, so a reply
        // using AuthenticationResponse and ResponseCode, as several other parsers here expect,
        // would throw JSONException, and that exception propagates out of onResponse.
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        // The code is compared as text. A numeric 200 in the JSON still matches, because getString
        // converts a number to its string form, while "200 " with a trailing space would not.
        if (responseCode.equals("200")) {
            // requestDetails must be a JSON array here; getJSONArray throws JSONException if the
            // key is missing or holds an object.
            JSONArray details = response.getJSONArray("requestDetails");
            SettingsActivity activity = (SettingsActivity) owner;
            activity.items.clear();
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                String settingId = JsonFieldHelper.getTrimmedString(row, "employeeID", "appSettingsID");
                String code = row.getString("appSettingsCode").trim();
                String description = row.getString("appSettingsDescription").trim();
                String active = row.getString("active").trim();
                // Optional attributes fall back to "" when their key is absent, and the two
                // lengths fall back to "0". Every value later passed to SettingsModel is therefore
                // a non-null string.
                String attribute1Description = row.has("attribute1Description")
                        ? row.getString("attribute1Description").trim() : "";
                String attribute1Value = row.has("attribute1Value") ? row.getString("attribute1Value").trim() : "";
                String attribute2Description = row.has("attribute2Description")
                        ? row.getString("attribute2Description").trim() : "";
                String attribute2Value = row.has("attribute2Value") ? row.getString("attribute2Value").trim() : "";
                String attribute1Length = row.has("attribute1Length") ? row.getString("attribute1Length").trim() : "0";
                String attribute2Length = row.has("attribute2Length") ? row.getString("attribute2Length").trim() : "0";
                // A JSON null read through getString comes back as the four-letter text "null", so
                // it is mapped back to an empty value here.
                if (attribute1Description.equals("null")) {
                    attribute1Description = "";
                }
                if (attribute1Value.equals("null")) {
                    attribute1Value = "";
                }
                attribute2Description.equals("null");
                attribute2Value.equals("null");
                // Lengths are normalised in two steps: the text "null" and then the empty string
                // both become "0". Example: "attribute1Length": null reads as "null" and ends as
                // "0", and a missing key has already defaulted to "0".
                if (attribute1Length.equals("null")) {
                    attribute1Length = "0";
                }
                if (attribute2Length.equals("null")) {
                    attribute2Length = "0";
                }
                // This catches an explicit empty string sent by the server, as opposed to a
                // missing key, which the default above already covered.
                if (attribute1Length.equals("")) {
                    attribute1Length = "0";
                }
                if (attribute2Length.equals("")) {
                    attribute2Length = "0";
                }
                activity.items.add(new SettingsModel(settingId, code, description, active, attribute1Description,
                        attribute1Value, attribute1Length, attribute2Length));
            }
            // The views are cleared only after items has been fully rebuilt. If a row throws
            // JSONException mid-loop, the method exits before this point: the previous switch rows
            // stay on screen while items holds only the rows parsed so far.
            activity.container.removeAllViews();
            for (int i = 0; i < activity.items.size(); i++) {
                View view = activity.getLayoutInflater().inflate(R.layout.row_setting_switch, null);
                SettingsModel settingsModel = (SettingsModel) activity.items.get(i);
                Switch settingSwitch = (Switch) view.findViewById(R.id.settingSwitch);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.settingLayout);
                // The switch label is the setting's description, taken from the model rather than
                // re-read from the JSON row.
                settingSwitch.setText(settingsModel.description);
                String active = settingsModel.active;
                // Only "A" and "I" set the switch explicitly. Any other active value leaves the
                // switch in whatever state the inflated row layout declares.
                if (active.equals("A")) {
                    settingSwitch.setChecked(true);
                } else if (active.equals("I")) {
                    settingSwitch.setChecked(false);
                }
                String code = ((SettingsModel) activity.items.get(i)).code;
                // The listener is attached after setChecked, so applying the initial state above
                // does not invoke it; only later toggles do. The listener receives this row's own
                // layout and switch, plus the code, id, attribute values and lengths stored on the
                // model.
                settingSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(activity, code,
                        settingsModel.settingId, linearLayout, settingSwitch, settingsModel.attribute1Description,
                        settingsModel.attribute1Value, settingsModel.attribute1Length, settingsModel.attribute2Length));
                activity.container.addView(view);
            }
        } else {
            // This is the failure path every parser in this class repeats. The server message is
            // toasted, and when redirectScreen is exactly "Login", userLogout is called on a
            // freshly created SlidingDrawer with the current screen as its argument. Any other
            // redirect value only shows the toast.
            SettingsActivity activity = (SettingsActivity) owner;
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Decides whether the reimbursement dashboard opens. Every requestDetails row becomes a
     * ReimbursementModel carrying its s_APPLICABLE flag. The last row's flag decides which
     * fragment replaces the contents of fragmentContainer.
     */
    private void loadReimbursementTab(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            SlidingDrawer drawer = (SlidingDrawer) owner;
            // pendingList is cleared first so that flags from an earlier response cannot decide
            // this outcome.
            drawer.pendingList.clear();
            for (int i = 0; i < details.length(); i++) {
                // s_APPLICABLE is required on every row. A row without it throws JSONException
                // before any fragment transaction starts.
                String applicable = details.getJSONObject(i).getString("s_APPLICABLE").trim();
                ReimbursementModel reimbursementModel = new ReimbursementModel();
                reimbursementModel.applicable = applicable;
                drawer.pendingList.add(reimbursementModel);
            }
            // Each pass overwrites themeFlag, so only the last row counts. Example: flags "Y" then
            // "N" leave "N", and the user gets the Not Applicable toast. With no rows, themeFlag
            // keeps whatever value it already had.
            for (int i = 0; i < drawer.pendingList.size(); i++) {
                drawer.themeFlag = ((ReimbursementModel) drawer.pendingList.get(i)).applicable.trim();
            }
            androidx.fragment.app.FragmentTransaction transaction;
            Fragment fragment;
            // Only an exact "Y" opens the reimbursement tabs and sets the action bar title.
            // Lower-case "y" or any other text takes the not-applicable route to the home
            // dashboard.
            if (drawer.themeFlag.equals("Y")) {
                drawer.getSupportActionBar().setTitle("Reimbursement Dashboard");
                FragmentManager fragmentManager = drawer.getSupportFragmentManager();
                transaction = fragmentManager.beginTransaction();
                // Fade-in and fade-out apply to this replacement. The two zeros set no animation
                // for a pop of this transaction.
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
                fragment = new ReimbursementTabsFragment();
            } else {
                Toast.makeText(drawer.getApplicationContext(), "Not Applicable", Toast.LENGTH_LONG).show();
                fragment = SlidingDrawer.titleIndex != 0 ? new HomeDashboardFragment() : new HomeDashboardFragment();
                FragmentManager fragmentManager = drawer.getSupportFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
            }
            // Both branches reach the same replace, which removes whatever fragment currently sits
            // in fragmentContainer. commitAllowingStateLoss lets the commit run even after the
            // activity has saved its instance state, at the price that this change is not part of
            // that saved state.
            transaction.replace(R.id.fragmentContainer, fragment, null);
            transaction.commitAllowingStateLoss();
        } else {
            // The SlidingDrawer is used here only as a Context, and the toast is shown through the
            // application context.
            Context context = (SlidingDrawer) owner;
            Toast.makeText(context.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * Fills the three status tab counts and then builds the pager of a TabbedDashboardFragment.
     * The counts are stored even if the fragment is detached. The adapter, mediator and listeners
     * are created only when getActivity() returns an activity.
     */
    private void loadStatusTabs(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            // Every row overwrites the same three slots, so with several rows the last row's
            // counts win, and with no rows tabCounts keeps its previous values. tabCounts needs at
            // least three elements, or the writes throw ArrayIndexOutOfBoundsException.
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                StatusCounter counter = new StatusCounter(1);
                // Counts are kept as the server's trimmed text; nothing here parses them as
                // numbers.
                String pending = row.getString("pending").trim();
                String replied = row.getString("replied").trim();
                String closed = row.getString("closed").trim();
                counter.key = pending;
                counter.value = replied;
                counter.target = closed;
                ((TabbedDashboardFragment) owner).tabCounts[0] = pending;
                ((TabbedDashboardFragment) owner).tabCounts[1] = replied;
                ((TabbedDashboardFragment) owner).tabCounts[2] = closed;
            }
            TabbedDashboardFragment fragment = (TabbedDashboardFragment) owner;
            SharedPreferences preferences = TabbedDashboardFragment.preferences;
            // A detached fragment returns null from getActivity(). Skipping the setup in that case
            // avoids a NullPointerException when the reply comes in after the fragment has left
            // its activity.
            if (fragment.getActivity() != null) {
                FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                Context activity = fragment.getActivity();
                int selectedTab = fragment.selectedPosition;
                Lifecycle lifecycle = fragment.getLifecycle();
                // The adapter is created with the activity's FragmentManager and the fragment's
                // own Lifecycle. It is then configured by assigning its public fields directly
                // rather than through a constructor.
                PageAdapter adapter = new PageAdapter(fragmentManager, lifecycle);
                String[] titles = {"Pending", "Replied", "Closed"};
                // adapter.pageNames holds this same array, not a copy. The localized strings written
                // into titles below therefore replace the English defaults the adapter shows.
                adapter.pageNames = titles;
                adapter.pageTypes = new int[]{R.drawable.ic_tab_pending, R.drawable.ic_tab_replied, R.drawable.ic_tab_closed};
                adapter.pageIds = new int[]{R.drawable.ic_tab_pending_selected, R.drawable.ic_tab_replied_selected, R.drawable.ic_tab_closed_selected};
                adapter.context = activity;
                // selectedPage takes the same selectedPosition that setCurrentItem uses further
                // down, so the adapter and the pager agree on the opening page.
                adapter.selectedPage = selectedTab;
                titles[0] = activity.getResources().getString(R.string.tab_pending);
                titles[1] = activity.getResources().getString(R.string.tab_replied);
                titles[2] = activity.getResources().getString(R.string.tab_closed);
                // itemCount is fixed at 3 to match the three titles, three icons and three
                // selected icons. Changing the number of tabs means changing all four together.
                adapter.itemCount = 3;
                // pageTitles receives the fragment's own tabCounts array, not a copy. Later writes
                // into tabCounts are therefore seen by the adapter without reassigning the field.
                adapter.pageTitles = fragment.tabCounts;
                fragment.viewPager.setAdapter(adapter);
                // Must come after setAdapter; selectedPosition picks the page that opens first.
                fragment.viewPager.setCurrentItem(fragment.selectedPosition);
                // A limit of 3 keeps up to three pages on each side of the current one alive, so
                // with three tabs every page stays created.
                fragment.viewPager.setOffscreenPageLimit(3);
                TabLayout tabLayout = fragment.tabLayout;
                ViewPager2 viewPager = fragment.viewPager;
                TwoValueCallback configurator = new TwoValueCallback(1, fragment, adapter);
                // TabLayoutMediator needs the pager's adapter to be set before attach(), which
                // otherwise throws IllegalStateException; that is why the mediator is built after
                // setAdapter. The TwoValueCallback receives the fragment and the adapter and is
                // consulted for each tab the mediator creates.
                new TabLayoutMediator(tabLayout, viewPager, configurator).attach();
                // registerOnPageChangeCallback adds to a list rather than replacing, so each
                // response handled here adds one more callback to the same pager.
                // setOnTabSelectedListener, by contrast, replaces the listener set earlier through
                // that method.
                fragment.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(5, fragment));
                fragment.tabLayout.setOnTabSelectedListener(new TabStyler(25, fragment));
            }
        } else {
            Toast.makeText(((TabbedDashboardFragment) owner).getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(((TabbedDashboardFragment) owner).getActivity());
            }
        }
    }

    /**
     * Prepares and opens a web page in a ReconWebFragment. From the first Table row it builds
     * companyId|employeeCode|AccessTime and encrypts it with the server's RSA key when one is
     * given. It URL-encodes the Base64 result into the URL template, optionally shows a
     * redirection alert, then clears WebView cache, databases and cookies before loading the URL.
     */
    private void loadEncryptedRedirect(JSONObject response) throws JSONException {
        // This endpoint uses capitalised keys: AuthenticationResponse, ResponseCode and
        // RequestDetails. The lower-case names read by the other parsers would not be found here.
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONObject details = response.getJSONObject("RequestDetails");
            if (details.has("Table")) {
                JSONArray table = details.getJSONArray("Table");
                // Only the first row of Table is used. When Table is missing or empty nothing is
                // loaded and no message is shown, even on a 200 response.
                if (table.length() > 0) {
                    JSONObject row = table.getJSONObject(0);
                    // encryptionKey and AccessTime are both required, and so is URL, which is read
                    // further down. A missing key throws JSONException before the WebView is
                    // touched.
                    String encryptionKey = row.getString("encryptionKey");
                    String accessTime = row.getString("AccessTime");
                    ReconWebFragment fragment = (ReconWebFragment) owner;
                    // The three fields are joined with '|' and nothing is escaped. Example:
                    // companyId "10", employeeCode "E5" and AccessTime "0930" give "10|E5|0930".
                    String plainToken = fragment.companyId + "|" + fragment.employeeCode + "|" + accessTime;
                    String moduleName = "";
                    String encryptedToken = "";
                    // With an empty encryptionKey the token is never encrypted and encryptedToken
                    // stays "", so the access-token placeholder in the URL is replaced by an empty
                    // string.
                    if (!encryptionKey.equals("")) {
                        // Encrypt the access token with the public key supplied by the server
                        PublicKey publicKey = AppUtils.parsePublicKey(encryptionKey);
                        try {
                            // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes
                            // minus 11, for example 245 bytes with a 2048-bit key, so the joined
                            // token has to stay under that. The listed exceptions are only
                            // printed, and encryptedToken stays empty.
                            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                            // 1 is Cipher.ENCRYPT_MODE, so the server's public key encrypts the
                            // token.
                            cipher.init(1, publicKey);
                            // Flag 2 is Base64.NO_WRAP, so the output carries no line breaks into
                            // the URL. getBytes() uses the platform default charset, which on
                            // Android is UTF-8.
                            encryptedToken = Base64.encodeToString(cipher.doFinal(plainToken.getBytes()), 2);
                        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
                            e.printStackTrace();
                        }
                    }
                    String encodedToken;
                    try {
                        // Base64 output may contain '+', '/' and '='. URLEncoder turns these into
                        // %2B, %2F and %3D, so the token survives as a query value. An empty token
                        // encodes to an empty string.
                        encodedToken = URLEncoder.encode(encryptedToken, StandardCharsets.UTF_8.toString());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        encodedToken = "";
                    }
                    // String.replace substitutes every literal occurrence of each bracketed
                    // placeholder. A template without a given placeholder passes through unchanged
                    // for that placeholder.
                    String url = row.getString("URL").replace("[AcceessToken]", encodedToken)
                            .replace("[CompanyID]", fragment.companyId);
                    // The redirection alert is optional. When RedirectionURL is present, all five
                    // redirection fields must be present too, because each getString throws
                    // JSONException for a missing key.
                    if (row.has("RedirectionURL")) {
                        String redirectionUrl = row.getString("RedirectionURL");
                        String menuDescription = row.getString("RedirectionMenuDescription");
                        String stagingId = row.getString("stagingId");
                        String stagingName = row.getString("stagingName");
                        String alertMessage = row.getString("AlertMessage");
                        // The alert appears only when the redirection URL has a query part. An
                        // empty URL, or one without '?', skips the dialog, and the page still
                        // loads below.
                        if (!redirectionUrl.equals("") && redirectionUrl.contains("?")) {
                            // '?' is a regex metacharacter, so it is escaped for split. Only the
                            // first two pieces are used: "a?b?c" gives path "a" and query "b".
                            String[] urlParts = redirectionUrl.split("\\?");
                            String path = urlParts[0];
                            String query = urlParts.length > 1 ? urlParts[1] : "";
                            String flowType;
                            String formName;
                            String stageId;
                            // Parameters are parsed only when the query holds more than one of
                            // them. A single-parameter query such as "mn=Pay" takes the else
                            // branch, so all four values, moduleName included, end up empty.
                            if (query.contains("&")) {
                                // Example: "mn=Pay&si=4&x=1" sets moduleName to "Pay" and stageId
                                // to "4", skips x, and leaves flowType and formName empty.
                                String[] params = query.split("&");
                                stageId = "";
                                flowType = "";
                                formName = "";
                                for (int i = 0; i < params.length; i++) {
                                    // A parameter without '=' or with nothing after it reads as an
                                    // empty value. Keys other than mn, si, ft
                                    // and fm are ignored, and a repeated key keeps its last value.
                                    String[] keyValue = params[i].split("=");
                                    for (int j = 0; j < keyValue.length; j++) {
                                        String key = keyValue[0];
                                        String value = keyValue.length > 1 ? keyValue[1] : "";
                                        if (key.equals("mn")) {
                                            moduleName = value;
                                        } else if (key.equals("si")) {
                                            stageId = value;
                                        } else if (key.equals("ft")) {
                                            flowType = value;
                                        } else if (key.equals("fm")) {
                                            formName = value;
                                        }
                                    }
                                }
                            } else {
                                stageId = "";
                                moduleName = "";
                                flowType = "";
                                formName = "";
                            }
                            // The builder uses the fragment's activity. setCancelable(false) means
                            // neither back nor an outside tap dismisses the dialog, so only the Ok
                            // button closes it and runs OpenActivityListener with the parsed
                            // values.
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
                            builder.setCancelable(false);
                            builder.setTitle(fragment.getResources().getString(R.string.alert));
                            builder.setMessage(alertMessage);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new OpenActivityListener(this, stagingId, stageId, moduleName, flowType,
                                    formName, stagingName, menuDescription));
                            // show() returns at once, so the cache clearing and loadUrl below run
                            // while the alert is still on screen.
                            builder.create().show();
                        }
                    }
                    // WebView state is wiped before every load: the cache, with true also removing
                    // disk files, the two WebView database files, and all cookies. The new URL
                    // therefore starts without content stored from earlier pages.
                    fragment.webView.clearCache(true);
                    Context activity = fragment.getActivity();
                    // requireNonNull turns a detached fragment into an immediate
                    // NullPointerException at this point rather than inside deleteDatabase.
                    Objects.requireNonNull(activity);
                    activity.deleteDatabase("webview.db");
                    fragment.getActivity().deleteDatabase("webviewCache.db");
                    CookieSyncManager.createInstance(fragment.getActivity());
                    CookieManager.getInstance().removeAllCookie();
                    fragment.webView.loadUrl(url);
                }
            }
        } else {
            Fragment fragment = (ReconWebFragment) owner;
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(fragment.getActivity());
            }
        }
    }

    /**
     * Fills the disciplinary chooser from RequestDetails.ServersideValuesBind.Table. dbItems
     * receives a ContactRow per row and originalItems its display text, in the same order.
     * Position i in the ListView therefore maps to dbItems.get(i).
     */
    private void loadDisciplinaryDropDown(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        DisciplinaryDropDownDBChooserActivity activity = (DisciplinaryDropDownDBChooserActivity) this.owner;
        if (responseCode.equals("200")) {
            // Both lists are cleared before the Table check. If Table is absent they stay empty,
            // but the ListView keeps its previous adapter and goes on showing the old entries.
            activity.dbItems.clear();
            activity.originalItems.clear();
            // ServersideValuesBind is nested inside RequestDetails; a reply lacking either object
            // throws JSONException before any row is read.
            JSONObject values = response.getJSONObject("RequestDetails").getJSONObject("ServersideValuesBind");
            if (values.has("Table")) {
                JSONArray table = values.getJSONArray("Table");
                for (int i = 0; i < table.length(); i++) {
                    JSONObject row = table.getJSONObject(i);
                    // Missing columns default to "", so a row with only TEXTFIELD still produces a
                    // list entry with an empty value.
                    String valueField = row.has("VALUEFIELD") ? row.getString("VALUEFIELD").trim() : "";
                    String textField = row.has("TEXTFIELD") ? row.getString("TEXTFIELD").trim() : "";
                    if (row.has("N_EMPLOYEE_ID")) {
                        row.getString("N_EMPLOYEE_ID");
                    }
                    String relationship = row.has("RELATIONSHIP") ? row.getString("RELATIONSHIP").trim() : "";
                    String dob = row.has("DOB") ? row.getString("DOB").trim() : "";
                    if (!activity.selectedValue.equals("")) {
                        activity.selectedValue.equals(valueField);
                    }
                    activity.dbItems.add(new ContactRow(textField, valueField, relationship, dob));
                    activity.originalItems.add(textField);
                }
                // toArray is given an array of exactly the right size, so it fills and returns
                // that array. The adapter shows this snapshot of originalItems.
                activity.itemAdapter = new ArrayAdapter<>(activity, R.layout.simple_list_item,
                        (String[]) activity.originalItems.toArray(new String[activity.originalItems.size()]));
                activity.listView.setAdapter(activity.itemAdapter);
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Loads the first redirect URL of DynamicMenu into the activity's WebView, or hands it to an
     * external app when Table[0].ExternalBrowser is "Y". Unlike the other parsers, it catches
     * every Exception itself. A malformed reply only prints a stack trace and hides the progress
     * bar, instead of propagating JSONException.
     */
    private void loadDynamicMenu(JSONObject response) {
        Dynamic_Web_View_Activity activity = (Dynamic_Web_View_Activity) this.owner;
        try {
            JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
            String responseCode = authResponse.getString("ResponseCode");
            String responseMessage = authResponse.getString("ResponseMessage");
            String redirectScreen = authResponse.getString("RedirectScreen");
            if (responseCode.equals("200")) {
                // DynamicMenu and its DS_RedirectURL array are required. If either is absent,
                // JSONException is thrown and handled by the catch at the end.
                JSONObject dynamicMenu = response.getJSONObject("DynamicMenu");
                JSONArray redirectUrls = dynamicMenu.getJSONArray("DS_RedirectURL");
                // An empty DS_RedirectURL array ends the method quietly, with the progress bar
                // left as it was.
                if (redirectUrls.length() > 0) {
                    String url = redirectUrls.getJSONObject(0).getString("URL");
                    // Cache, WebView databases and cookies are cleared even when the URL ends up
                    // in an external browser.
                    activity.webView.clearCache(true);
                    activity.deleteDatabase("webview.db");
                    activity.deleteDatabase("webviewCache.db");
                    CookieSyncManager.createInstance(activity);
                    CookieManager.getInstance().removeAllCookie();
                    // Defaults to "N"; only an ExternalBrowser value of exactly "Y" on the first
                    // Table row changes the route. A JSON null reads as "null" and is skipped,
                    // which keeps "N".
                    String externalBrowser = "N";
                    if (dynamicMenu.has("Table")) {
                        JSONArray table = dynamicMenu.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            if (row.has("ExternalBrowser")) {
                                String value = row.getString("ExternalBrowser");
                                if (!value.equals("null")) {
                                    externalBrowser = value;
                                }
                            }
                        }
                    }
                    if (externalBrowser.equals("Y")) {
                        // The progress bar is hidden on this route because no page will load in
                        // the WebView.
                        activity.progressBar.setVisibility(View.GONE);
                        // ACTION_VIEW with the parsed Uri lets the system choose the app that
                        // handles it. If no app can, startActivity throws
                        // ActivityNotFoundException, which the catch below absorbs.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        activity.startActivity(intent);
                    } else {
                        // In the WebView route the freshly cleared WebView loads the URL directly.
                        activity.webView.loadUrl(url);
                    }
                }
            } else {
                Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(activity);
                }
            }
        } catch (Exception e) {
            // Any failure above, JSON or otherwise, ends here. The progress bar is hidden so the
            // screen does not keep spinning.
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the closed help-desk list. Each row becomes a HelpDeskItem in activity.list, the
     * list is copied in order into the attchments array, and an ItemListAdapter is built over that
     * array when it has entries.
     */
    private void loadClosedQueries(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            HelpDeskClosedDetailsActivity activity = (HelpDeskClosedDetailsActivity) owner;
            // Cleared first so a repeated reply does not duplicate entries.
            activity.list.clear();
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                String employee = JsonFieldHelper.getTrimmedString(row, "n_EMPLOYEE_ID", "s_EMPLOYEE_CODE", "s_FIRST_NAME");
                // Every direct getString here is mandatory. A row missing replY_DATE, repliedbY_BY
                // or any other read key throws JSONException and stops the rebuild with the list
                // partly filled.
                String replyDate = row.getString("replY_DATE").trim();
                String repliedBy = row.getString("repliedbY_BY").trim();
                String query = row.getString("s_QUERY").trim();
                String reply = row.getString("s_REPLY").trim();
                String queryDate = row.getString("d_QUERY_DATE").trim();
                HelpDeskItem helpDeskItem = new HelpDeskItem();
                helpDeskItem.employee = employee;
                helpDeskItem.replyDate = replyDate;
                helpDeskItem.repliedBy = repliedBy;
                helpDeskItem.query = query;
                helpDeskItem.reply = reply;
                helpDeskItem.queryDate = queryDate;
                activity.list.add(helpDeskItem);
            }
            // The array is sized from the list and filled in iteration order, so attchments[k] is
            // list.get(k). The cast fails if anything other than a HelpDeskItem is in the list.
            activity.attchments = new HelpDeskItem[activity.list.size()];
            int index = 0;
            for (Object entry : activity.list) {
                activity.attchments[index] = (HelpDeskItem) entry;
                index++;
            }
            // With no rows the array is empty and no adapter is set, so the ListView keeps
            // whatever adapter it had before.
            if (activity.attchments.length > 0) {
                // helper keeps a reference to the new adapter, which is then notified through that
                // same field.
                ItemListAdapter adapter = activity.helper = new ItemListAdapter(activity, activity.attchments);
                activity.listView.setAdapter(adapter);
                ArrayList list = activity.list;
                list.add(0, null);
                activity.helper.notifyDataSetChanged();
            }
        } else {
            // The failure path toasts through the application context before the optional logout.
            Context context = (HelpDeskClosedDetailsActivity) owner;
            Toast.makeText(context.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * Updates the three help-desk count badges. Each count is compared with the exact string "0":
     * "0" hides its badge, and any other text shows the badge with that text. Example: pending "3"
     * shows "3", while "0.0" or "00" would still show.
     */
    private void updateHelpDeskCounts(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            // With several rows each one reapplies all three badges, so the last row's values are
            // the ones left visible.
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                StatusCounter counter = new StatusCounter(1);
                String pending = row.getString("pending").trim();
                String replied = row.getString("replied").trim();
                String closed = row.getString("closed").trim();
                counter.key = pending;
                counter.value = replied;
                counter.target = closed;
                if (pending.equals("0")) {
                    ((HelpDeskTabFragment) owner).pendingCountView.setVisibility(View.GONE);
                } else {
                    ((HelpDeskTabFragment) owner).pendingCountView.setVisibility(View.VISIBLE);
                    ((HelpDeskTabFragment) owner).pendingCountView.setText(pending);
                }
                // The replied count is shown in openCountView; the pending and closed counts go to
                // the views named after them.
                if (replied.equals("0")) {
                    ((HelpDeskTabFragment) owner).openCountView.setVisibility(View.GONE);
                } else {
                    ((HelpDeskTabFragment) owner).openCountView.setVisibility(View.VISIBLE);
                    ((HelpDeskTabFragment) owner).openCountView.setText(replied);
                }
                if (closed.equals("0")) {
                    ((HelpDeskTabFragment) owner).closedCountView.setVisibility(View.GONE);
                } else {
                    ((HelpDeskTabFragment) owner).closedCountView.setVisibility(View.VISIBLE);
                    ((HelpDeskTabFragment) owner).closedCountView.setText(closed);
                }
            }
        } else {
            Toast.makeText(((HelpDeskTabFragment) owner).getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(((HelpDeskTabFragment) owner).getActivity());
            }
        }
    }

    /**
     * Same flow as loadClosedQueries, for HelpDeskPendingDetailsActivity. The list is rebuilt,
     * copied into attchments, and an ItemListAdapter is set only when there is at least one row.
     */
    private void loadPendingQueries(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            HelpDeskPendingDetailsActivity activity = (HelpDeskPendingDetailsActivity) owner;
            activity.list.clear();
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                String employee = JsonFieldHelper.getTrimmedString(row, "n_EMPLOYEE_ID", "s_EMPLOYEE_CODE", "s_FIRST_NAME");
                String replyDate = row.getString("replY_DATE").trim();
                String repliedBy = row.getString("repliedbY_BY").trim();
                String query = row.getString("s_QUERY").trim();
                String reply = row.getString("s_REPLY").trim();
                String queryDate = row.getString("d_QUERY_DATE").trim();
                HelpDeskItem helpDeskItem = new HelpDeskItem();
                helpDeskItem.employee = employee;
                helpDeskItem.replyDate = replyDate;
                helpDeskItem.repliedBy = repliedBy;
                helpDeskItem.query = query;
                helpDeskItem.queryDate = queryDate;
                helpDeskItem.reply = reply;
                activity.list.add(helpDeskItem);
            }
            // Same in-order copy as the closed list: attchments[k] equals list.get(k).
            activity.attchments = new HelpDeskItem[activity.list.size()];
            int index = 0;
            for (Object entry : activity.list) {
                activity.attchments[index] = (HelpDeskItem) entry;
                index++;
            }
            // With an empty result no adapter is set, and the previous one stays in place.
            if (activity.attchments.length > 0) {
                ItemListAdapter adapter = activity.helper = new ItemListAdapter(activity, activity.attchments);
                activity.listView.setAdapter(adapter);
                ArrayList list = activity.list;
                list.add(0, null);
                activity.helper.notifyDataSetChanged();
            }
        } else {
            Context context = (HelpDeskPendingDetailsActivity) owner;
            Toast.makeText(context.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(context);
            }
        }
    }

    /**
     * Rebuilds a QueryListFragment from requestDetails. Each row gives a HelpDeskItem with ticket,
     * subject, priority, status, reply and rating fields. The list is copied into fragment.items
     * and shown through a CheckableListAdapter, or replaced by emptyText when there are no rows.
     */
    private void loadDetailedQueries(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            QueryListFragment fragment = (QueryListFragment) owner;
            // Cleared before parsing so the array built below reflects only this reply.
            fragment.queryList.clear();
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                String employee = JsonFieldHelper.getTrimmedString(row, "s_EMPLOYEE_CODE", "s_FIRST_NAME");
                // Every plain getString here is mandatory. One row missing any of these keys
                // throws JSONException and aborts the whole update, leaving queryList partly
                // filled; this method then never reaches setRefreshing(false).
                String queryId = row.getString("n_QUERY_ID").trim();
                String queryDate = JsonFieldHelper.getTrimmedString(row, "s_COMMENTS", "d_QUERY_DATE");
                String replyDate = row.getString("d_REPLY_DATE").trim();
                String subject = row.getString("s_SUBJECT").trim();
                String timeDelay = row.getString("s_TIMEDELAY").trim();
                String priority = row.getString("s_QUERY_PRIORITY").trim();
                String description = row.getString("s_DESCRIPTION").trim();
                String reply = JsonFieldHelper.getTrimmedString(row, "n_QUERY_CATEGORY_ID", "s_REPLY");
                String status = JsonFieldHelper.getTrimmedString(row, "n_ASSIGNED_TO", "s_STATUS");
                String ticketNo = row.getString("n_TICKET_NO").trim();
                String query = row.getString("s_QUERY").trim();
                String shortCode = row.getString("s_SHORTCODE").trim();
                String rating = row.getString("s_RATING").trim();
                HelpDeskItem helpDeskItem = new HelpDeskItem();
                helpDeskItem.description = description;
                helpDeskItem.queryDate = queryDate;
                helpDeskItem.replyDate = replyDate;
                helpDeskItem.subject = subject;
                helpDeskItem.timeDelay = timeDelay;
                helpDeskItem.priority = priority;
                helpDeskItem.queryId = queryId;
                helpDeskItem.employee = employee;
                helpDeskItem.status = status;
                helpDeskItem.query = query;
                helpDeskItem.reply = reply;
                helpDeskItem.ticketNo = ticketNo;
                helpDeskItem.shortCode = shortCode;
                helpDeskItem.rating = rating;
                fragment.queryList.add(helpDeskItem);
            }
            // items is a fresh array each time. The adapter is built over it, not over queryList,
            // so later list changes show only after this method runs again.
            fragment.items = new HelpDeskItem[fragment.queryList.size()];
            int index = 0;
            for (Object entry : fragment.queryList) {
                fragment.items[index] = (HelpDeskItem) entry;
                index++;
            }
            // With rows, listView is shown and emptyText hidden; with none, the reverse, so
            // exactly one of the two is visible.
            if (fragment.items.length > 0) {
                CheckableListAdapter adapter = fragment.adapter = new CheckableListAdapter(fragment.getActivity(),
                        R.layout.row_helpdesk_item, fragment.items);
                fragment.listView.setAdapter(adapter);
                fragment.adapter.notifyDataSetChanged();
                fragment.emptyText.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyText.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            }
            // The refresh indicator is stopped on both the success and the error path.
            fragment.refreshLayout.setRefreshing(false);
        } else {
            // On failure the spinner is stopped before the toast and the optional logout.
            Fragment fragment = (QueryListFragment) owner;
            ((QueryListFragment) owner).refreshLayout.setRefreshing(false);
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(fragment.getActivity());
            }
        }
    }

    /**
     * Same flow as loadDetailedQueries, for PendingQueriesFragment, but reply and rating are not
     * copied into the item. n_QUERY_CATEGORY_ID, s_REPLY and n_ASSIGNED_TO are still required,
     * since getString throws JSONException when any of them is missing.
     */
    private void loadSimpleQueries(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            PendingQueriesFragment fragment = (PendingQueriesFragment) owner;
            fragment.historyList.clear();
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                String employee = JsonFieldHelper.getTrimmedString(row, "s_EMPLOYEE_CODE", "s_FIRST_NAME");
                String queryId = row.getString("n_QUERY_ID").trim();
                String queryDate = JsonFieldHelper.getTrimmedString(row, "s_COMMENTS", "d_QUERY_DATE");
                String replyDate = row.getString("d_REPLY_DATE").trim();
                String subject = row.getString("s_SUBJECT").trim();
                String timeDelay = row.getString("s_TIMEDELAY").trim();
                String priority = row.getString("s_QUERY_PRIORITY").trim();
                String description = row.getString("s_DESCRIPTION").trim();
                row.getString("n_QUERY_CATEGORY_ID");
                row.getString("s_REPLY");
                row.getString("n_ASSIGNED_TO");
                String status = row.getString("s_STATUS").trim();
                String ticketNo = row.getString("n_TICKET_NO").trim();
                String query = row.getString("s_QUERY").trim();
                String shortCode = row.getString("s_SHORTCODE").trim();
                HelpDeskItem helpDeskItem = new HelpDeskItem();
                helpDeskItem.description = description;
                helpDeskItem.queryDate = queryDate;
                helpDeskItem.replyDate = replyDate;
                helpDeskItem.subject = subject;
                helpDeskItem.timeDelay = timeDelay;
                helpDeskItem.priority = priority;
                helpDeskItem.queryId = queryId;
                helpDeskItem.employee = employee;
                helpDeskItem.status = status;
                helpDeskItem.ticketNo = ticketNo;
                helpDeskItem.query = query;
                helpDeskItem.shortCode = shortCode;
                fragment.historyList.add(helpDeskItem);
            }
            // item is rebuilt from historyList in order, so item[k] is historyList.get(k), and the
            // adapter wraps this array.
            fragment.item = new HelpDeskItem[fragment.historyList.size()];
            int index = 0;
            for (Object entry : fragment.historyList) {
                fragment.item[index] = (HelpDeskItem) entry;
                index++;
            }
            // lvMain and no_data_tv are toggled as a pair, so exactly one of them shows after each
            // reply.
            if (fragment.item.length > 0) {
                CheckableListAdapter adapter = fragment.adapter = new CheckableListAdapter(fragment.getActivity(),
                        R.layout.row_helpdesk_item, fragment.item);
                fragment.lvMain.setAdapter(adapter);
                fragment.adapter.notifyDataSetChanged();
                fragment.no_data_tv.setVisibility(View.GONE);
                fragment.lvMain.setVisibility(View.VISIBLE);
            } else {
                fragment.no_data_tv.setVisibility(View.VISIBLE);
                fragment.lvMain.setVisibility(View.GONE);
            }
            // The refresh indicator is stopped on both the success and the error path.
            fragment.mySwipeRefreshLayout.setRefreshing(false);
        } else {
            Fragment fragment = (PendingQueriesFragment) owner;
            ((PendingQueriesFragment) owner).mySwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(fragment.getActivity());
            }
        }
    }

    /**
     * Same flow, for ResolvedQueriesFragment, using the row_helpdesk_item_alt layout. subject
     * comes from JsonFieldHelper.getTrimmedString with d_REPLY_DATE and s_SUBJECT, and replyDate
     * is not set on the item.
     */
    private void loadPriorityQueries(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            ResolvedQueriesFragment fragment = (ResolvedQueriesFragment) owner;
            // Cleared first so each reply replaces the previous resolved list completely.
            fragment.historyList.clear();
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                String employee = JsonFieldHelper.getTrimmedString(row, "s_EMPLOYEE_CODE", "s_FIRST_NAME");
                String queryId = row.getString("n_QUERY_ID").trim();
                String queryDate = JsonFieldHelper.getTrimmedString(row, "s_COMMENTS", "d_QUERY_DATE");
                String subject = JsonFieldHelper.getTrimmedString(row, "d_REPLY_DATE", "s_SUBJECT");
                String timeDelay = row.getString("s_TIMEDELAY").trim();
                String priority = row.getString("s_QUERY_PRIORITY").trim();
                String description = row.getString("s_DESCRIPTION").trim();
                String reply = JsonFieldHelper.getTrimmedString(row, "n_QUERY_CATEGORY_ID", "s_REPLY");
                String status = JsonFieldHelper.getTrimmedString(row, "n_ASSIGNED_TO", "s_STATUS");
                String ticketNo = row.getString("n_TICKET_NO").trim();
                String query = row.getString("s_QUERY").trim();
                String shortCode = row.getString("s_SHORTCODE").trim();
                HelpDeskItem helpDeskItem = new HelpDeskItem();
                helpDeskItem.description = description;
                helpDeskItem.queryDate = queryDate;
                helpDeskItem.reply = reply;
                helpDeskItem.queryId = queryId;
                helpDeskItem.status = status;
                helpDeskItem.employee = employee;
                helpDeskItem.ticketNo = ticketNo;
                helpDeskItem.query = query;
                helpDeskItem.timeDelay = timeDelay;
                helpDeskItem.shortCode = shortCode;
                helpDeskItem.subject = subject;
                helpDeskItem.priority = priority;
                fragment.historyList.add(helpDeskItem);
            }
            fragment.item = new HelpDeskItem[fragment.historyList.size()];
            int index = 0;
            for (Object entry : fragment.historyList) {
                fragment.item[index] = (HelpDeskItem) entry;
                index++;
            }
            if (fragment.item.length > 0) {
                // This list uses a different row layout from the other two query lists, so the
                // same CheckableListAdapter renders resolved items with that layout.
                CheckableListAdapter adapter = fragment.adapter = new CheckableListAdapter(fragment.getActivity(),
                        R.layout.row_helpdesk_item_alt, fragment.item);
                fragment.lvMain.setAdapter(adapter);
                fragment.adapter.notifyDataSetChanged();
                fragment.no_data_tv.setVisibility(View.GONE);
                fragment.lvMain.setVisibility(View.VISIBLE);
            } else {
                fragment.no_data_tv.setVisibility(View.VISIBLE);
                fragment.lvMain.setVisibility(View.GONE);
            }
            // The refresh indicator is stopped on both the success and the error path.
            fragment.mySwipeRefreshLayout.setRefreshing(false);
        } else {
            Fragment fragment = (ResolvedQueriesFragment) owner;
            ((ResolvedQueriesFragment) owner).mySwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(fragment.getActivity());
            }
        }
    }

    /**
     * Shows the server's feedback result in a modal dialog. The button depends on an exact text
     * match: "Feedback submitted successfully" gives an OK button whose FeedbackNavListener is
     * built with 0, and any other text gives a Close button built with 1.
     */
    private void handleFeedbackResponse(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        HelpandFeedbackActivity activity = (HelpandFeedbackActivity) this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            // Each row overwrites pendingText, so the last row's text is shown. With no rows
            // any earlier message stays.
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                activity.pendingText = row.getString("responseMessage").trim();
            }
            // This is the framework android.app.AlertDialog. It is made non-cancelable, so only
            // its single button dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Feedback Alert");
            builder.setCancelable(false);
            builder.setMessage(activity.pendingText);
            // Any difference in wording, case or spacing in the message selects the Close button.
            if (activity.pendingText.equals("Feedback submitted successfully")) {
                builder.setPositiveButton("OK", new FeedbackNavListener(this, 0));
            } else {
                builder.setPositiveButton("Close", new FeedbackNavListener(this, 1));
            }
            builder.create().show();
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Fills the InfoStore autocomplete chooser from RequestDetails.Table. allItems receives
     * AutoCompleteItem objects built from VALUEFIELD and TEXTFIELD, and filteredItems the
     * TEXTFIELD strings, in the same order. Values are not trimmed here, unlike in the drop-down
     * parsers.
     */
    private void loadInfoStoreAutoComplete(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        InfoStoreAutoCompleteChooserActivity activity = (InfoStoreAutoCompleteChooserActivity) this.owner;
        if (responseCode.equals("200")) {
            // Both lists are cleared before the Table check. A reply without Table leaves them
            // empty while the old adapter stays on the ListView.
            activity.filteredItems.clear();
            activity.allItems.clear();
            JSONObject details = response.getJSONObject("RequestDetails");
            if (details.has("Table")) {
                JSONArray table = details.getJSONArray("Table");
                for (int i = 0; i < table.length(); i++) {
                    JSONObject row = table.getJSONObject(i);
                    // Both columns are required; a row without either throws JSONException and
                    // ends the fill partway.
                    String valueField = row.getString("VALUEFIELD");
                    String textField = row.getString("TEXTFIELD");
                    if (!activity.defaultString.equals("")) {
                        activity.defaultString.equals(valueField);
                    }
                    activity.allItems.add(new AutoCompleteItem(valueField, textField));
                    activity.filteredItems.add(textField);
                }
                // The adapter shows a snapshot array of filteredItems, so later edits to the list
                // need a new adapter to appear.
                activity.adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item,
                        (String[]) activity.filteredItems.toArray(new String[activity.filteredItems.size()]));
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Builds one row per InfoStore block, with an icon chosen by block id. Only the first
     * LIST_ID rows stay visible.
     */
    private void loadInfoStoreStages(JSONObject response) throws JSONException {
        // items is cleared before the response code is checked. An error reply therefore empties
        // the list, while the row views drawn earlier remain in containerLayout.
        InfoStoreActivity activity = (InfoStoreActivity) this.owner;
        activity.items.clear();
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        if (responseCode.equals("200")) {
            // Stage rows sit under RequestDetails.StageDetails.Table. A missing StageDetails
            // object throws JSONException, while a missing Table just yields an empty list and an
            // emptied container.
            JSONObject stageDetails = response.getJSONObject("RequestDetails").getJSONObject("StageDetails");
            if (stageDetails.has("Table")) {
                JSONArray table = stageDetails.getJSONArray("Table");
                for (int i = 0; i < table.length(); i++) {
                    JSONObject row = table.getJSONObject(i);
                    String blockId = row.getString("N_BLOCK_ID");
                    String blockName = StringUtils.readFields(row, "VC_BLOCK_NAME", "N_PRIORITY", "C_BLOCK_VIEW",
                            "C_BLOCK_WRITE");
                    // C_BLOCKDELETE and N_SEQ must be present; a row lacking either throws
                    // JSONException before its block is added.
                    row.getString("C_BLOCKDELETE");
                    row.getString("N_SEQ");
                    ArrayList items = activity.items;
                    InfoBlock infoBlock = new InfoBlock();
                    infoBlock.blockId = blockId;
                    infoBlock.blockName = blockName;
                    items.add(infoBlock);
                }
            }
            // Second pass: one row_info_block view per block, in list order, added to
            // containerLayout after it has been emptied.
            ArrayList items = activity.items;
            activity.containerLayout.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                View view = activity.getLayoutInflater().inflate(R.layout.row_info_block, null);
                View itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
                AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.itemIcon);
                TextView titleView = (TextView) view.findViewById(R.id.itemTitle);
                TextView subtitleView = (TextView) view.findViewById(R.id.itemSubtitle);
                String blockId = ((InfoBlock) items.get(i)).blockId;
                String blockName = ((InfoBlock) items.get(i)).blockName;
                // Icon theme attribute chosen by block id
                int iconAttr;
                // Ids are compared as strings. Ids 1 to 9, 14 to 16 and 19 have their own
                // attribute, 18 reuses icon_block_14, and anything else, such as "10" or " 1" with
                // a leading space, falls back to icon_block_default.
                if (blockId.equals("1")) {
                    iconAttr = R.attr.icon_block_1;
                } else if (blockId.equals("2")) {
                    iconAttr = R.attr.icon_block_2;
                } else if (blockId.equals("3")) {
                    iconAttr = R.attr.icon_block_3;
                } else if (blockId.equals("4")) {
                    iconAttr = R.attr.icon_block_4;
                } else if (blockId.equals("5")) {
                    iconAttr = R.attr.icon_block_5;
                } else if (blockId.equals("6")) {
                    iconAttr = R.attr.icon_block_6;
                } else if (blockId.equals("7")) {
                    iconAttr = R.attr.icon_block_7;
                } else if (blockId.equals("9")) {
                    iconAttr = R.attr.icon_block_9;
                } else if (blockId.equals("15")) {
                    iconAttr = R.attr.icon_block_15;
                } else if (blockId.equals("16")) {
                    iconAttr = R.attr.icon_block_16;
                } else if (blockId.equals("14")) {
                    iconAttr = R.attr.icon_block_14;
                } else if (blockId.equals("8")) {
                    iconAttr = R.attr.icon_block_8;
                } else if (blockId.equals("18")) {
                    iconAttr = R.attr.icon_block_14;
                } else if (blockId.equals("19")) {
                    iconAttr = R.attr.icon_block_19;
                } else {
                    iconAttr = R.attr.icon_block_default;
                }
                int iconRes = ThemeUtils.resolveResourceId(activity, iconAttr);
                iconView.setImageResource(iconRes);
                titleView.setText(blockName.toUpperCase());
                subtitleView.setText("");
                // The listener gets the shared items list and this row's index, so a click reads
                // the block from activity.items as it stands at click time.
                itemLayout.setOnClickListener(new ItemClickListener(activity, items, i, 2));
                activity.containerLayout.addView(view);
                // This block sits inside the per-row loop, so the logo state and every child's
                // visibility are recomputed after each row is added. What counts is the pass after
                // the last row, when the child count equals items.size().
                int size = activity.items.size();
                // LIST_ID is the number of rows left visible. Example: with a limit of 4
                // and 6 blocks, rows 0 to 3 are visible, rows 4 and 5 are gone, and logoImage is
                // shown.
                int visibleLimit = activity.LIST_ID;
                // loaded records whether more blocks exist than are shown: it is true and
                // logoImage is visible when size exceeds LIST_ID, and false with the logo hidden
                // otherwise.
                if (size > visibleLimit) {
                    activity.logoImage.setVisibility(View.VISIBLE);
                    activity.loaded = true;
                } else {
                    activity.logoImage.setVisibility(View.GONE);
                    activity.loaded = false;
                }
                // The logo's click listener is replaced on every pass with an equivalent one built
                // from the same activity.
                activity.logoImage.setOnClickListener(new InfoStoreNavClickListener(activity, 2));
                // Children with an index below LIST_ID are visible and the rest are gone. A
                // LIST_ID of 0 hides every row, and a LIST_ID at or above the block count shows
                // all of them.
                for (int j = 0; j < activity.containerLayout.getChildCount(); j++) {
                    View childAt = activity.containerLayout.getChildAt(j);
                    if (j < visibleLimit) {
                        childAt.setVisibility(View.VISIBLE);
                    } else {
                        childAt.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Builds the InfoStore tab dashboard. Tab headers come from DashboardCount.Table, the display
     * order from DashboardCount.TBLDisplayOrder into pageFragments, and the title from
     * DashboardRedirection rows whose Action is LOAD. A TabsPagerAdapter, mediator and listeners
     * are then attached to the activity's pager.
     */
    private void loadInfoStoreDashboard(JSONObject response) throws JSONException {
        InfoStoreTabsDashboardActivity activity = (InfoStoreTabsDashboardActivity) this.owner;
        // pageTitles is cleared before the code check, while pageFragments is cleared only on
        // success. After an error reply pageTitles is empty and pageFragments still holds its
        // earlier entries.
        activity.pageTitles.clear();
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        if (responseCode.equals("200")) {
            activity.pageFragments.clear();
            JSONObject details = response.getJSONObject("RequestDetails");
            JSONObject dashboardCount = details.getJSONObject("DashboardCount");
            if (dashboardCount.has("Table")) {
                JSONArray table = dashboardCount.getJSONArray("Table");
                for (int i = 0; i < table.length(); i++) {
                    JSONObject row = table.getJSONObject(i);
                    String caption = row.getString("VC_DASHBOARD_CAPTION");
                    String status = row.getString("C_STATUS");
                    // A JSON null status reads as the text "null" and is stored as empty.
                    if (status.equals("null")) {
                        status = "";
                    }
                    String icon = JsonFieldHelper.getTrimmedString(row, "VC_BUTTON_ICON", "CSS", "I_COUNT");
                    activity.pageTitles.add(new TabHeaderData(caption, status, icon));
                }
            }
            if (dashboardCount.has("TBLDisplayOrder")) {
                JSONArray displayOrder = dashboardCount.getJSONArray("TBLDisplayOrder");
                // The index is advanced by addDisplayOrder's return value, not by the loop itself.
                // The loop ends only when that returned value reaches the array length.
                int i = 0;
                while (i < displayOrder.length()) {
                    JSONObject row = displayOrder.getJSONObject(i);
                    i = JsonFieldHelper.addDisplayOrder(row.getString("TableName"), row.getString("DisplaySequence"), activity.pageFragments,
                            i, 1);
                }
            }
            JSONObject dashboardDetails = details.getJSONObject("DashboardDetails");
            if (dashboardDetails.has("TBLDisplayOrder")) {
                JSONArray displayOrder = dashboardDetails.getJSONArray("TBLDisplayOrder");
                for (int i = 0; i < displayOrder.length(); i++) {
                    displayOrder.getJSONObject(i);
                }
            }
            JSONObject redirection = details.getJSONObject("DashboardRedirection");
            // Every row is scanned and each LOAD row sets the title, so the Description of the
            // last LOAD row is the one shown. Page must be present on every row, since getString
            // throws JSONException without it.
            if (redirection.has("Table")) {
                JSONArray table = redirection.getJSONArray("Table");
                for (int i = 0; i < table.length(); i++) {
                    JSONObject row = table.getJSONObject(i);
                    String description = row.getString("Description");
                    row.getString("Page");
                    // Action is compared with an exact, case-sensitive "LOAD".
                    if (row.getString("Action").equals("LOAD")) {
                        activity.titleText.setText(description);
                    }
                }
            }
            // The pager and tab views are looked up again on every response and stored back on the
            // activity before the adapter is built.
            activity.viewPager = (ViewPager2) activity.findViewById(R.id.viewPager);
            activity.tabLayout = (TabLayout) activity.findViewById(R.id.tabLayout);
            // The adapter receives pageTitles by reference, together with the activity's selection
            // and routing fields. setAdapter must come before setCurrentItem, because ViewPager2
            // ignores setCurrentItem while it has no adapter.
            TabsPagerAdapter adapter = activity.pagerAdapter = new TabsPagerAdapter(activity.getSupportFragmentManager(),
                    activity, activity.pageTitles, activity.selectedPosition, activity.stageId, activity.flowType,
                    activity.moduleName, activity.requestType, activity.linkDescription, activity.getLifecycle());
            activity.viewPager.setAdapter(adapter);
            activity.viewPager.setCurrentItem(activity.selectedPosition);
            activity.viewPager.setOffscreenPageLimit(3);
            // attach() requires the pager adapter set just above; without it, attach throws
            // IllegalStateException.
            new TabLayoutMediator(activity.tabLayout, activity.viewPager, new TabConfigurator(15, activity)).attach();
            activity.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(10, activity));
            activity.tabLayout.setOnTabSelectedListener(new TabStyler(27, activity));
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Fills the InfoStore drop-down chooser and checks the preselected entry. Here filteredItems
     * receives AutoCompleteItem objects and allItems the display strings, the reverse of
     * loadInfoStoreAutoComplete, and the adapter is built over allItems.
     */
    private void loadInfoStoreDropDown(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        InfoStore_DropDownDBChooserActivity activity = (InfoStore_DropDownDBChooserActivity) this.owner;
        if (responseCode.equals("200")) {
            activity.filteredItems.clear();
            activity.allItems.clear();
            JSONObject details = response.getJSONObject("RequestDetails");
            if (details.has("Table")) {
                JSONArray table = details.getJSONArray("Table");
                int checkedPosition = 0;
                for (int i = 0; i < table.length(); i++) {
                    JSONObject row = table.getJSONObject(i);
                    // Mixed-case keys are read first, and upper-case keys override them when both
                    // are present. Example: ValueField "a" together with VALUEFIELD " b" yields
                    // "b" after trimming.
                    String valueField = row.has("ValueField") ? row.getString("ValueField").trim() : "";
                    String textField = row.has("TextField") ? row.getString("TextField").trim() : "";
                    if (row.has("VALUEFIELD")) {
                        valueField = row.getString("VALUEFIELD").trim();
                    }
                    if (row.has("TEXTFIELD")) {
                        textField = row.getString("TEXTFIELD").trim();
                    }
                    // With no preselected value no row is checked. With a preselected value the
                    // last matching row wins, and if none
                    // match, position 0 stays checked. Example: selectedValue "B" over values "A",
                    // "B", "C" checks position 1.
                    if (!activity.selectedValue.equals("") && activity.selectedValue.equals(valueField)) {
                        checkedPosition = i;
                    }
                    activity.filteredItems.add(new AutoCompleteItem(textField, valueField));
                    activity.allItems.add(textField);
                }
                activity.adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item,
                        (String[]) activity.allItems.toArray(new String[activity.allItems.size()]));
                activity.listView.setAdapter(activity.adapter);
                // setItemChecked marks a row only when the ListView's choice mode allows checking.
                // With no preselected value nothing is checked at all.
                if (!activity.selectedValue.equals("")) {
                    activity.listView.setItemChecked(checkedPosition, true);
                }
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Same parsing as loadDisciplinaryDropDown, for InsuranceDropDownDBChooserActivity. itemList
     * holds ContactRow objects and valueList their display text, index-aligned, so ListView
     * position i maps to itemList.get(i).
     */
    private void loadInsuranceDropDown(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        InsuranceDropDownDBChooserActivity activity = (InsuranceDropDownDBChooserActivity) this.owner;
        if (responseCode.equals("200")) {
            // Cleared before the Table check. A reply without Table leaves both lists empty while
            // the previous adapter keeps showing.
            activity.itemList.clear();
            activity.valueList.clear();
            JSONObject values = response.getJSONObject("RequestDetails").getJSONObject("ServersideValuesBind");
            if (values.has("Table")) {
                JSONArray table = values.getJSONArray("Table");
                for (int i = 0; i < table.length(); i++) {
                    JSONObject row = table.getJSONObject(i);
                    String valueField = row.has("VALUEFIELD") ? row.getString("VALUEFIELD").trim() : "";
                    String textField = row.has("TEXTFIELD") ? row.getString("TEXTFIELD").trim() : "";
                    if (row.has("N_EMPLOYEE_ID")) {
                        row.getString("N_EMPLOYEE_ID");
                    }
                    String relationship = row.has("RELATIONSHIP") ? row.getString("RELATIONSHIP").trim() : "";
                    String dob = row.has("DOB") ? row.getString("DOB").trim() : "";
                    if (!activity.selectedValue.equals("")) {
                        activity.selectedValue.equals(valueField);
                    }
                    activity.itemList.add(new ContactRow(textField, valueField, relationship, dob));
                    activity.valueList.add(textField);
                }
                // The adapter wraps a fresh array, so later changes to valueList show only
                // after a new adapter is set.
                activity.adapter = new ArrayAdapter<>(activity, R.layout.simple_list_item,
                        (String[]) activity.valueList.toArray(new String[activity.valueList.size()]));
                activity.listView.setAdapter(activity.adapter);
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
        }
    }

    /**
     * Rebuilds the ApprovedLeaveFragment list. Each row becomes an ItemData with sixteen string
     * fields, the list is copied into leaves, and a SelectionAdapter over row_leave_selection is
     * shown, or emptyView when there are no rows.
     */
    private void loadLeaveRequests(JSONObject response) throws JSONException {
        JSONObject authResponse = response.getJSONObject("authenticationResponse");
        String responseCode = authResponse.getString("responseCode");
        String responseMessage = authResponse.getString("responseMessage");
        String redirectScreen = authResponse.getString("redirectScreen");
        Object owner = this.owner;
        if (responseCode.equals("200")) {
            JSONArray details = response.getJSONArray("requestDetails");
            ApprovedLeaveFragment fragment = (ApprovedLeaveFragment) owner;
            fragment.items.clear();
            for (int i = 0; i < details.length(); i++) {
                JSONObject row = details.getJSONObject(i);
                String employeeName = JsonFieldHelper.getTrimmedString(row, "employeeId", "employeeCode", "employeeName");
                String fromDate = JsonFieldHelper.getTrimmedString(row, "leavePeriod", "fromDate");
                // Every direct getString is mandatory. One row missing its key aborts the update
                // with JSONException before setRefreshing(false) is reached, leaving items partly
                // filled.
                String toDate = row.getString("toDate").trim();
                String incidentDate = row.getString("incidentDate").trim();
                String reason = row.getString("reason").trim();
                String requestId = row.getString("requestId").trim();
                String noDays = row.getString("noDays").trim();
                String requestStatus = JsonFieldHelper.getTrimmedString(row, "noHrs", "requestStatus");
                String leaveDesc = row.getString("leaveDesc").trim();
                String requestDate = JsonFieldHelper.getTrimmedString(row, "cancelStatus", "requestDate");
                String leaveCode = row.getString("leaveCode").trim();
                String subject = row.getString("subject").trim();
                String attFileName = row.getString("attFileName").trim();
                String fromHalfDay = JsonFieldHelper.getTrimmedString(row, "requestRejectionRemark", "cancellationRejectionRemark",
                        "froM_HALF_DAY");
                String toHalfDay = row.getString("tO_HALF_DAY").trim();
                String dynamicView = row.getString("dynamiC_VIEW").trim();
                String deletePending = row.getString("deletE_PENDING").trim();
                // A null dynamiC_VIEW arrives as the text "null" and is stored as empty.
                if (dynamicView.equals("null")) {
                    dynamicView = "";
                }
                deletePending.equals("null");
                fragment.items.add(new ItemData(employeeName, fromDate, toDate, incidentDate, reason, requestId, noDays,
                        requestStatus, leaveDesc, requestDate, leaveCode, subject, attFileName, fromHalfDay, toHalfDay,
                        dynamicView));
            }
            // leaves is rebuilt from items in order, so leaves[k] is items.get(k), and the adapter
            // wraps this array.
            fragment.leaves = new ItemData[fragment.items.size()];
            int index = 0;
            for (Object entry : fragment.items) {
                fragment.leaves[index] = (ItemData) entry;
                index++;
            }
            // This screen toggles emptyView against listView. The pending, rejected and
            // rejected-cancellation branches in onResponse toggle the whole refreshLayout instead.
            if (fragment.leaves.length > 0) {
                // The trailing 1 passed to SelectionAdapter is the same for every leave list in
                // this class.
                SelectionAdapter adapter = fragment.adapter = new SelectionAdapter(fragment.getActivity(), R.layout.row_leave_selection,
                        fragment.leaves, 1);
                fragment.listView.setAdapter(adapter);
                fragment.adapter.notifyDataSetChanged();
                fragment.emptyView.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            }
            // The refresh indicator is stopped on both the success and the error path.
            fragment.refreshLayout.setRefreshing(false);
        } else {
            // On failure the spinner is stopped first; the toast and optional logout then go
            // through getActivity().
            Fragment fragment = (ApprovedLeaveFragment) owner;
            ((ApprovedLeaveFragment) owner).refreshLayout.setRefreshing(false);
            Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(fragment.getActivity());
            }
        }
    }

    /**
     * Runs a deferred action or queues an item. Id 0 ignores the payload and calls run() on the
     * owner as an ActionRunnable. Every other id casts the payload to QueuedItem and offers it to
     * the owner as a Queue; a payload of another type throws ClassCastException. offer's boolean
     * result is not read, so a capacity-bound queue may decline the item here.
     */
    @Override
    public void accept(Object payload) {
        int callbackId = this.callbackId;
        Object owner = this.owner;
        switch (callbackId) {
            case 0:
                ((ActionRunnable) owner).run();
                return;
            default:
                {
                    QueuedItem item = (QueuedItem) payload;
                    ((Queue) owner).offer(item);
                    return;
                }
        }
    }

    /**
     * Reports a failed request for the screen matching callbackId, and every case toasts the
     * message. The list screens 9, 10, 11, 19, 21, 24 and 27 also stop their swipe-refresh
     * spinner. Ids 0, 6, 8, 14, 18, 20, 22, 25 and 28, any id above 28 and any negative id have no
     * case and do nothing.
     */
    @Override
    public void onError(String message, String errorCode) {
        int callbackId = this.callbackId;
        Object owner = this.owner;
        switch (callbackId) {
            case 1:
                // Activities and SlidingDrawer toast through themselves or their application
                // context; fragments toast through getActivity().
                Toast.makeText(((SlidingDrawer) owner).getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(((TabbedDashboardFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(((ReconWebFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(((Dynamic_Web_View_Activity) owner).getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            case 7:
                Toast.makeText(((HelpDeskTabFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText((DisciplinaryDropDownDBChooserActivity) owner, message, Toast.LENGTH_LONG).show();
                return;
            case 9:
                // The spinner is stopped after the toast, so a failed pull-to-refresh does not
                // keep animating.
                Toast.makeText(((QueryListFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                ((QueryListFragment) owner).refreshLayout.setRefreshing(false);
                return;
            case 10:
                Toast.makeText(((PendingQueriesFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                ((PendingQueriesFragment) owner).mySwipeRefreshLayout.setRefreshing(false);
                return;
            case 11:
                Toast.makeText(((ResolvedQueriesFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                ((ResolvedQueriesFragment) owner).mySwipeRefreshLayout.setRefreshing(false);
                return;
            case 13:
                Toast.makeText((InfoStoreAutoCompleteChooserActivity) owner, message, Toast.LENGTH_LONG).show();
                return;
            case 16:
                Toast.makeText((InfoStore_DropDownDBChooserActivity) owner, message, Toast.LENGTH_LONG).show();
                return;
            case 17:
                Toast.makeText((InsuranceDropDownDBChooserActivity) owner, message, Toast.LENGTH_LONG).show();
                return;
            case 19:
                Toast.makeText(((ApprovedLeaveFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                ((ApprovedLeaveFragment) owner).refreshLayout.setRefreshing(false);
                return;
            case 21:
                Toast.makeText(((PendingLeaveFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                ((PendingLeaveFragment) owner).refreshLayout.setRefreshing(false);
                return;
            case 24:
                Toast.makeText(((RejectedLeaveFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                ((RejectedLeaveFragment) owner).refreshLayout.setRefreshing(false);
                return;
            case 27:
                Toast.makeText(((RejectedCancellationFragment) owner).getActivity(), message, Toast.LENGTH_LONG).show();
                ((RejectedCancellationFragment) owner).refreshLayout.setRefreshing(false);
                return;
            case 12:
                Toast.makeText((HelpandFeedbackActivity) owner, message, Toast.LENGTH_LONG).show();
                return;
            case 15:
                Toast.makeText(((InfoStoreTabsDashboardActivity) owner).getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            case 23:
                Toast.makeText((ApproverCancellationTabsActivity) owner, message, Toast.LENGTH_LONG).show();
                return;
            case 26:
                Toast.makeText((Approver_LeaveRequestActivity) owner, message, Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }

    // Dispatches the response to the handler for the screen identified by callbackId
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // Ids 0 to 17 and 19 delegate to the private parsers above. Ids 18 and 20 to 28 are
        // handled inline below, and every other id falls to the default branch, which expects an
        // EmployeeApproved_Cancellations_DetailsActivity owner. A JSONException from any branch
        // except case 5 propagates to the caller.
        int callbackId = this.callbackId;
        Object owner = this.owner;
        switch (callbackId) {
            case 0:
                loadAppSettings(response);
                return;
            case 1:
                loadReimbursementTab(response);
                return;
            case 2:
                loadStatusTabs(response);
                return;
            case 3:
                loadEncryptedRedirect(response);
                return;
            case 4:
                loadDisciplinaryDropDown(response);
                return;
            case 5:
                loadDynamicMenu(response);
                return;
            case 6:
                loadClosedQueries(response);
                return;
            case 7:
                updateHelpDeskCounts(response);
                return;
            case 8:
                loadPendingQueries(response);
                return;
            case 9:
                loadDetailedQueries(response);
                return;
            case 10:
                loadSimpleQueries(response);
                return;
            case 11:
                loadPriorityQueries(response);
                return;
            case 12:
                handleFeedbackResponse(response);
                return;
            case 13:
                loadInfoStoreAutoComplete(response);
                return;
            case 14:
                loadInfoStoreStages(response);
                return;
            case 15:
                loadInfoStoreDashboard(response);
                return;
            case 16:
                loadInfoStoreDropDown(response);
                return;
            case 17:
                loadInsuranceDropDown(response);
                return;
            case 18:
                {
                    // Loads the language list. languageCodes receives a SimpleModel per row
                    // holding languageCode, and languageNames its description, in the same order.
                    // selectedPosition becomes the index of the last row whose active flag is "A",
                    // or keeps its earlier value when no row is active.
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    if (responseCode.equals("200")) {
                        JSONArray details = response.getJSONArray("requestDetails");
                        Language_Change_Activity activity = (Language_Change_Activity) owner;
                        activity.languageNames.clear();
                        activity.languageCodes.clear();
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String languageCode = row.getString("languageCode");
                            String languageDescription = row.getString("languageDescription");
                            String active = row.getString("active");
                            ArrayList languageCodes = activity.languageCodes;
                            SimpleModel simpleModel = new SimpleModel();
                            simpleModel.value = languageCode;
                            languageCodes.add(simpleModel);
                            activity.languageNames.add(languageDescription);
                            // Later active rows override earlier ones. Example: flags "I", "A",
                            // "A" select position 2.
                            if (active.equals("A")) {
                                activity.selectedPosition = i;
                            }
                        }
                        // The existing adapter is notified rather than replaced, so the new names
                        // appear only if that adapter is backed by languageNames. setItemChecked
                        // then marks selectedPosition.
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.setItemChecked(activity.selectedPosition, true);
                    } else {
                        Context context = (Language_Change_Activity) owner;
                        Toast.makeText(context.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(context);
                        }
                    }
                    return;
                }
            case 19:
                loadLeaveRequests(response);
                return;
            case 20:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    // Fills ApproverCancellationApprovedDetailsActivity with label and value rows.
                    // Each requestDetails row becomes an Attachment in dynamicItems. One
                    // row_label_value_attachment view is then inflated per item into
                    // dynamicDetailsLayout after that layout is emptied.
                    ApproverCancellationApprovedDetailsActivity activity = (ApproverCancellationApprovedDetailsActivity) owner;
                    if (responseCode.equals("200")) {
                        activity.dynamicItems.clear();
                        JSONArray details = response.getJSONArray("requestDetails");
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String attribute = row.getString("attribute").trim();
                            String attributeValue = row.getString("attributE_VALUE").trim();
                            String fileName = row.getString("attachmenT_FILE_NAME").trim();
                            String header = row.getString("header").trim();
                            activity.dynamicItems.add(new Attachment(attribute, attributeValue, fileName, header));
                        }
                        ArrayList list = activity.dynamicItems;
                        // removeAllViews runs after the list is rebuilt, so old rows disappear
                        // even when the reply has no rows.
                        activity.dynamicDetailsLayout.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            // Header rows and detail rows come from the same layout; visibility
                            // decides which half shows.
                            View view = activity.getLayoutInflater().inflate(R.layout.row_label_value_attachment, null);
                            TextView labelView = (TextView) view.findViewById(R.id.labelText);
                            TextView valueView = (TextView) view.findViewById(R.id.valueText);
                            TextView headerView = (TextView) view.findViewById(R.id.headerLabel);
                            View attachmentIcon = (AppCompatImageView) view.findViewById(R.id.attachmentIcon);
                            View rowLayout = (LinearLayout) view.findViewById(R.id.detailRowLayout);
                            String attribute = ((Attachment) list.get(i)).attribute;
                            String value = ((Attachment) list.get(i)).attributeValue;
                            String fileName = ((Attachment) list.get(i)).fileName;
                            // A header value of "Y" turns the row into a section heading that
                            // shows attributeValue and hides the label and value part. Any other
                            // value shows the label and value.
                            if (((Attachment) list.get(i)).header.equals("Y")) {
                                headerView.setVisibility(View.VISIBLE);
                                rowLayout.setVisibility(View.GONE);
                                headerView.setText(value);
                            } else {
                                headerView.setVisibility(View.GONE);
                                rowLayout.setVisibility(View.VISIBLE);
                                labelView.setText(attribute);
                                // An empty file name shows the plain value with no icon. Otherwise
                                // the file name replaces the value, and a click on the attachment
                                // icon goes to ItemClickListener with the shared list and this
                                // index.
                                if (fileName.equals("")) {
                                    valueView.setText(value);
                                    attachmentIcon.setVisibility(View.GONE);
                                } else {
                                    valueView.setText(fileName);
                                    attachmentIcon.setVisibility(View.VISIBLE);
                                    attachmentIcon.setOnClickListener(new ItemClickListener(activity, list, i, 3));
                                }
                            }
                            activity.dynamicDetailsLayout.addView(view);
                        }
                    } else {
                        Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(activity);
                        }
                    }
                    return;
                }
            case 21:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    if (responseCode.equals("200")) {
                        // Pending leave list for PendingLeaveFragment. It is parsed exactly like
                        // loadLeaveRequests into pendingItems and items, but an empty result hides
                        // the whole refreshLayout instead of only the ListView.
                        JSONArray details = response.getJSONArray("requestDetails");
                        PendingLeaveFragment fragment = (PendingLeaveFragment) owner;
                        fragment.pendingItems.clear();
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String employeeName = JsonFieldHelper.getTrimmedString(row, "employeeId", "employeeCode", "employeeName");
                            String fromDate = JsonFieldHelper.getTrimmedString(row, "leavePeriod", "fromDate");
                            String toDate = row.getString("toDate").trim();
                            String incidentDate = row.getString("incidentDate").trim();
                            String reason = row.getString("reason").trim();
                            String requestId = row.getString("requestId").trim();
                            String noDays = row.getString("noDays").trim();
                            String requestStatus = JsonFieldHelper.getTrimmedString(row, "noHrs", "requestStatus");
                            String leaveDesc = row.getString("leaveDesc").trim();
                            String requestDate = JsonFieldHelper.getTrimmedString(row, "cancelStatus", "requestDate");
                            String leaveCode = row.getString("leaveCode").trim();
                            String subject = row.getString("subject").trim();
                            String attFileName = row.getString("attFileName").trim();
                            String fromHalfDay = JsonFieldHelper.getTrimmedString(row, "requestRejectionRemark", "cancellationRejectionRemark",
                                    "froM_HALF_DAY");
                            String toHalfDay = row.getString("tO_HALF_DAY").trim();
                            String dynamicView = row.getString("dynamiC_VIEW").trim();
                            String deletePending = row.getString("deletE_PENDING").trim();
                            String view = dynamicView.equals("null") ? "" : dynamicView;
                            deletePending.equals("null");
                            fragment.pendingItems.add(new ItemData(employeeName, fromDate, toDate, incidentDate, reason,
                                    requestId, noDays, requestStatus, leaveDesc, requestDate, leaveCode, subject,
                                    attFileName, fromHalfDay, toHalfDay, view));
                        }
                        // items is sized from pendingItems and filled in order, so items[k] is
                        // pendingItems.get(k).
                        fragment.items = new ItemData[fragment.pendingItems.size()];
                        int index = 0;
                        for (Object entry : fragment.pendingItems) {
                            fragment.items[index] = (ItemData) entry;
                            index++;
                        }
                        if (fragment.items.length > 0) {
                            FragmentActivity activity = fragment.getActivity();
                            ItemData[] leaves = fragment.items;
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.refreshLayout.setVisibility(View.VISIBLE);
                            SelectionAdapter adapter = fragment.adapter = new SelectionAdapter(activity, R.layout.row_leave_selection,
                                    leaves, 1);
                            fragment.listView.setAdapter(adapter);
                            fragment.adapter.notifyDataSetChanged();
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.refreshLayout.setVisibility(View.GONE);
                        }
                        // setRefreshing(false) runs even when refreshLayout was just hidden, so
                        // the spinner is off when the layout reappears.
                        fragment.refreshLayout.setRefreshing(false);
                    } else {
                        Fragment fragment = (PendingLeaveFragment) owner;
                        ((PendingLeaveFragment) owner).refreshLayout.setRefreshing(false);
                        Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                    return;
                }
            case 22:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    // Fills ApproverCancellationRejectedDetailsActivity using the same header,
                    // label/value and attachment logic as case 20, into dynamicViewLayout. The
                    // attachment listener receives 5 instead of 3.
                    ApproverCancellationRejectedDetailsActivity activity = (ApproverCancellationRejectedDetailsActivity) owner;
                    if (responseCode.equals("200")) {
                        activity.items.clear();
                        JSONArray details = response.getJSONArray("requestDetails");
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String attribute = row.getString("attribute").trim();
                            String attributeValue = row.getString("attributE_VALUE").trim();
                            String fileName = row.getString("attachmenT_FILE_NAME").trim();
                            String header = row.getString("header").trim();
                            activity.items.add(new Attachment(attribute, attributeValue, fileName, header));
                        }
                        ArrayList list = activity.items;
                        // Emptied after the rebuild, so the layout always mirrors exactly the rows
                        // of this reply.
                        activity.dynamicViewLayout.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            View view = activity.getLayoutInflater().inflate(R.layout.row_label_value_attachment, null);
                            TextView labelView = (TextView) view.findViewById(R.id.labelText);
                            TextView valueView = (TextView) view.findViewById(R.id.valueText);
                            TextView headerView = (TextView) view.findViewById(R.id.headerLabel);
                            View attachmentIcon = (AppCompatImageView) view.findViewById(R.id.attachmentIcon);
                            View rowLayout = (LinearLayout) view.findViewById(R.id.detailRowLayout);
                            String attribute = ((Attachment) list.get(i)).attribute;
                            String value = ((Attachment) list.get(i)).attributeValue;
                            String fileName = ((Attachment) list.get(i)).fileName;
                            if (((Attachment) list.get(i)).header.equals("Y")) {
                                headerView.setVisibility(View.VISIBLE);
                                rowLayout.setVisibility(View.GONE);
                                headerView.setText(value);
                            } else {
                                headerView.setVisibility(View.GONE);
                                rowLayout.setVisibility(View.VISIBLE);
                                labelView.setText(attribute);
                                if (fileName.equals("")) {
                                    valueView.setText(value);
                                    attachmentIcon.setVisibility(View.GONE);
                                } else {
                                    valueView.setText(fileName);
                                    attachmentIcon.setVisibility(View.VISIBLE);
                                    attachmentIcon.setOnClickListener(new ItemClickListener(activity, list, i, 5));
                                }
                            }
                            activity.dynamicViewLayout.addView(view);
                        }
                    } else {
                        Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(activity);
                        }
                    }
                    return;
                }
            case 23:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    // Builds the ApproverCancellationTabsActivity tabs. Counts from pending,
                    // approved and rejected have ".0" removed, so "4.0" becomes "4", and go into
                    // tabCounts slots 0 to 2, with the last row winning. A TabPagerAdapter over
                    // those counts is then attached to the pager along with the mediator and
                    // listeners.
                    if (responseCode.equals("200")) {
                        JSONArray details = response.getJSONArray("requestDetails");
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            new StatusCounter(1);
                            String pending = row.getString("pending").trim();
                            String approved = row.getString("approved").trim();
                            String rejected = row.getString("rejected").trim();
                            String pendingCount = pending.replace(".0", "");
                            String approvedCount = approved.replace(".0", "");
                            String rejectedCount = rejected.replace(".0", "");
                            // tabCounts needs at least three slots, or these writes throw
                            // ArrayIndexOutOfBoundsException.
                            String[] tabCounts = ((ApproverCancellationTabsActivity) owner).tabCounts;
                            tabCounts[0] = pendingCount;
                            tabCounts[1] = approvedCount;
                            tabCounts[2] = rejectedCount;
                        }
                        ApproverCancellationTabsActivity activity = (ApproverCancellationTabsActivity) owner;
                        int lastTabIndex = ApproverCancellationTabsActivity.DEFAULT_POSITION;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        int selectedPosition = activity.selectedPosition;
                        Lifecycle lifecycle = activity.getLifecycle();
                        String[] tabCounts = activity.tabCounts;
                        // The adapter holds tabCounts by reference. setAdapter must come before
                        // setCurrentItem and before the mediator's attach, which throws without an
                        // adapter.
                        TabPagerAdapter adapter = activity.tabsAdapter = new TabPagerAdapter(fragmentManager, activity,
                                tabCounts, selectedPosition, lifecycle, 5);
                        activity.viewPager.setAdapter(adapter);
                        activity.viewPager.setCurrentItem(activity.selectedPosition);
                        activity.viewPager.setOffscreenPageLimit(3);
                        TabLayout tabLayout = activity.tabLayout;
                        ViewPager2 viewPager = activity.viewPager;
                        TabTitleConfigurator configurator = new TabTitleConfigurator(19, activity);
                        new TabLayoutMediator(tabLayout, viewPager, configurator).attach();
                        activity.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(11, activity));
                        // After attach, getTabAt(0) is null only when the adapter produced no
                        // pages. requireNonNull then throws NullPointerException before the tab
                        // listener is set.
                        Objects.requireNonNull(activity.tabLayout.getTabAt(0));
                        activity.tabLayout.setOnTabSelectedListener(new TabStyler(28, activity));
                    } else {
                        ApproverCancellationTabsActivity activity = (ApproverCancellationTabsActivity) owner;
                        Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(activity);
                        }
                    }
                    return;
                }
            case 24:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    // Rejected leave list for RejectedLeaveFragment. It uses the same parsing into
                    // items and leaves as the other leave lists and is shown through a
                    // SelectionAdapter; an empty result hides refreshLayout and shows emptyView.
                    if (responseCode.equals("200")) {
                        JSONArray details = response.getJSONArray("requestDetails");
                        RejectedLeaveFragment fragment = (RejectedLeaveFragment) owner;
                        fragment.items.clear();
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String employeeName = JsonFieldHelper.getTrimmedString(row, "employeeId", "employeeCode", "employeeName");
                            String fromDate = JsonFieldHelper.getTrimmedString(row, "leavePeriod", "fromDate");
                            String toDate = row.getString("toDate").trim();
                            String incidentDate = row.getString("incidentDate").trim();
                            String reason = row.getString("reason").trim();
                            String requestId = row.getString("requestId").trim();
                            String noDays = row.getString("noDays").trim();
                            String requestStatus = JsonFieldHelper.getTrimmedString(row, "noHrs", "requestStatus");
                            String leaveDesc = row.getString("leaveDesc").trim();
                            String requestDate = JsonFieldHelper.getTrimmedString(row, "cancelStatus", "requestDate");
                            String leaveCode = row.getString("leaveCode").trim();
                            String subject = row.getString("subject").trim();
                            String attFileName = row.getString("attFileName").trim();
                            String fromHalfDay = JsonFieldHelper.getTrimmedString(row, "requestRejectionRemark", "cancellationRejectionRemark",
                                    "froM_HALF_DAY");
                            String toHalfDay = row.getString("tO_HALF_DAY").trim();
                            String dynamicView = row.getString("dynamiC_VIEW").trim();
                            String deletePending = row.getString("deletE_PENDING").trim();
                            String view = dynamicView.equals("null") ? "" : dynamicView;
                            deletePending.equals("null");
                            fragment.items.add(new ItemData(employeeName, fromDate, toDate, incidentDate, reason,
                                    requestId, noDays, requestStatus, leaveDesc, requestDate, leaveCode, subject,
                                    attFileName, fromHalfDay, toHalfDay, view));
                        }
                        // leaves is rebuilt from items in order on every reply, so leaves[k] is
                        // items.get(k).
                        fragment.leaves = new ItemData[fragment.items.size()];
                        int index = 0;
                        for (Object entry : fragment.items) {
                            fragment.leaves[index] = (ItemData) entry;
                            index++;
                        }
                        if (fragment.leaves.length > 0) {
                            FragmentActivity activity = fragment.getActivity();
                            ItemData[] leaves = fragment.leaves;
                            fragment.emptyView.setVisibility(View.GONE);
                            fragment.refreshLayout.setVisibility(View.VISIBLE);
                            SelectionAdapter adapter = fragment.adapter = new SelectionAdapter(activity, R.layout.row_leave_selection,
                                    leaves, 1);
                            fragment.listView.setAdapter(adapter);
                            fragment.adapter.notifyDataSetChanged();
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.refreshLayout.setVisibility(View.GONE);
                        }
                        fragment.refreshLayout.setRefreshing(false);
                    } else {
                        Fragment fragment = (RejectedLeaveFragment) owner;
                        ((RejectedLeaveFragment) owner).refreshLayout.setRefreshing(false);
                        Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                    return;
                }
            case 25:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    // Fills Approver_Approved_DetailsActvity using the same label/value rendering
                    // as case 20, into detailsLayout, with 7 passed to ItemClickListener.
                    Approver_Approved_DetailsActvity actvity = (Approver_Approved_DetailsActvity) owner;
                    if (responseCode.equals("200")) {
                        actvity.items.clear();
                        JSONArray details = response.getJSONArray("requestDetails");
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String attribute = row.getString("attribute").trim();
                            String attributeValue = row.getString("attributE_VALUE").trim();
                            String fileName = row.getString("attachmenT_FILE_NAME").trim();
                            String header = row.getString("header").trim();
                            actvity.items.add(new Attachment(attribute, attributeValue, fileName, header));
                        }
                        ArrayList list = actvity.items;
                        // Emptied after the rebuild, so rows from an earlier reply never mix with
                        // these.
                        actvity.detailsLayout.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            View view = actvity.getLayoutInflater().inflate(R.layout.row_label_value_attachment, null);
                            TextView labelView = (TextView) view.findViewById(R.id.labelText);
                            TextView valueView = (TextView) view.findViewById(R.id.valueText);
                            TextView headerView = (TextView) view.findViewById(R.id.headerLabel);
                            View attachmentIcon = (AppCompatImageView) view.findViewById(R.id.attachmentIcon);
                            View rowLayout = (LinearLayout) view.findViewById(R.id.detailRowLayout);
                            String attribute = ((Attachment) list.get(i)).attribute;
                            String value = ((Attachment) list.get(i)).attributeValue;
                            String fileName = ((Attachment) list.get(i)).fileName;
                            if (((Attachment) list.get(i)).header.equals("Y")) {
                                headerView.setVisibility(View.VISIBLE);
                                rowLayout.setVisibility(View.GONE);
                                headerView.setText(value);
                            } else {
                                headerView.setVisibility(View.GONE);
                                rowLayout.setVisibility(View.VISIBLE);
                                labelView.setText(attribute);
                                if (fileName.equals("")) {
                                    valueView.setText(value);
                                    attachmentIcon.setVisibility(View.GONE);
                                } else {
                                    valueView.setText(fileName);
                                    attachmentIcon.setVisibility(View.VISIBLE);
                                    attachmentIcon.setOnClickListener(new ItemClickListener(actvity, list, i, 7));
                                }
                            }
                            actvity.detailsLayout.addView(view);
                        }
                    } else {
                        Toast.makeText(actvity, responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(actvity);
                        }
                    }
                    return;
                }
            // Builds the Approver_LeaveRequestActivity tabs like case 23. Here the counts are
            // stored in tabValues, the adapter is stored in tabAdapter, and 2 rather than 5 is
            // passed to TabPagerAdapter. There is no requireNonNull check on the first tab in this
            // branch.
            case 26:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    if (responseCode.equals("200")) {
                        JSONArray details = response.getJSONArray("requestDetails");
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            new StatusCounter(1);
                            String pending = row.getString("pending").trim();
                            String approved = row.getString("approved").trim();
                            String rejected = row.getString("rejected").trim();
                            String pendingCount = pending.replace(".0", "");
                            String approvedCount = approved.replace(".0", "");
                            String rejectedCount = rejected.replace(".0", "");
                            // Counts go into tabValues, the same array later handed to
                            // TabPagerAdapter, so it needs at least three slots.
                            String[] tabCounts = ((Approver_LeaveRequestActivity) owner).tabValues;
                            tabCounts[0] = pendingCount;
                            tabCounts[1] = approvedCount;
                            tabCounts[2] = rejectedCount;
                        }
                        Approver_LeaveRequestActivity activity = (Approver_LeaveRequestActivity) owner;
                        int lastTabIndex = Approver_LeaveRequestActivity.DEFAULT_POSITION;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        int selectedPosition = activity.selectedPosition;
                        Lifecycle lifecycle = activity.getLifecycle();
                        String[] tabCounts = activity.tabValues;
                        TabPagerAdapter adapter = activity.tabAdapter = new TabPagerAdapter(fragmentManager, activity,
                                tabCounts, selectedPosition, lifecycle, 2);
                        activity.viewPager.setAdapter(adapter);
                        // As in case 23, the current item is set only after the adapter exists,
                        // because ViewPager2 ignores the call otherwise.
                        activity.viewPager.setCurrentItem(activity.selectedPosition);
                        activity.viewPager.setOffscreenPageLimit(3);
                        TabLayout tabLayout = activity.tabLayout;
                        ViewPager2 viewPager = activity.viewPager;
                        TabTitleConfigurator configurator = new TabTitleConfigurator(21, activity);
                        new TabLayoutMediator(tabLayout, viewPager, configurator).attach();
                        activity.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(12, activity));
                        activity.tabLayout.setOnTabSelectedListener(new TabStyler(29, activity));
                    } else {
                        Approver_LeaveRequestActivity activity = (Approver_LeaveRequestActivity) owner;
                        Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(activity);
                        }
                    }
                    return;
                }
            // Rejected cancellation list for RejectedCancellationFragment, parsed like the other
            // leave lists into items and detailItems. statusText plays the empty-view role,
            // toggled against refreshLayout.
            case 27:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    if (responseCode.equals("200")) {
                        JSONArray details = response.getJSONArray("requestDetails");
                        RejectedCancellationFragment fragment = (RejectedCancellationFragment) owner;
                        fragment.items.clear();
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String employeeName = JsonFieldHelper.getTrimmedString(row, "employeeId", "employeeCode", "employeeName");
                            String fromDate = JsonFieldHelper.getTrimmedString(row, "leavePeriod", "fromDate");
                            String toDate = row.getString("toDate").trim();
                            String incidentDate = row.getString("incidentDate").trim();
                            String reason = row.getString("reason").trim();
                            String requestId = row.getString("requestId").trim();
                            String noDays = row.getString("noDays").trim();
                            String requestStatus = JsonFieldHelper.getTrimmedString(row, "noHrs", "requestStatus");
                            String leaveDesc = row.getString("leaveDesc").trim();
                            String requestDate = JsonFieldHelper.getTrimmedString(row, "cancelStatus", "requestDate");
                            String leaveCode = row.getString("leaveCode").trim();
                            String subject = row.getString("subject").trim();
                            String attFileName = row.getString("attFileName").trim();
                            String fromHalfDay = JsonFieldHelper.getTrimmedString(row, "requestRejectionRemark", "cancellationRejectionRemark",
                                    "froM_HALF_DAY");
                            String toHalfDay = row.getString("tO_HALF_DAY").trim();
                            String dynamicView = row.getString("dynamiC_VIEW").trim();
                            String deletePending = row.getString("deletE_PENDING").trim();
                            String view = dynamicView.equals("null") ? "" : dynamicView;
                            deletePending.equals("null");
                            fragment.items.add(new ItemData(employeeName, fromDate, toDate, incidentDate, reason,
                                    requestId, noDays, requestStatus, leaveDesc, requestDate, leaveCode, subject,
                                    attFileName, fromHalfDay, toHalfDay, view));
                        }
                        // detailItems is rebuilt from items in order, so detailItems[k] is
                        // items.get(k).
                        fragment.detailItems = new ItemData[fragment.items.size()];
                        int index = 0;
                        for (Object entry : fragment.items) {
                            fragment.detailItems[index] = (ItemData) entry;
                            index++;
                        }
                        if (fragment.detailItems.length > 0) {
                            FragmentActivity activity = fragment.getActivity();
                            ItemData[] leaves = fragment.detailItems;
                            fragment.statusText.setVisibility(View.GONE);
                            fragment.refreshLayout.setVisibility(View.VISIBLE);
                            SelectionAdapter adapter = fragment.adapter = new SelectionAdapter(activity, R.layout.row_leave_selection,
                                    leaves, 1);
                            fragment.listView.setAdapter(adapter);
                            fragment.adapter.notifyDataSetChanged();
                        } else {
                            fragment.statusText.setVisibility(View.VISIBLE);
                            fragment.refreshLayout.setVisibility(View.GONE);
                        }
                        // The spinner is stopped whether the list or statusText ends up visible.
                        fragment.refreshLayout.setRefreshing(false);
                    } else {
                        Fragment fragment = (RejectedCancellationFragment) owner;
                        ((RejectedCancellationFragment) owner).refreshLayout.setRefreshing(false);
                        Toast.makeText(fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                    return;
                }
            // Fills Approver_RejectedDetailsActvity using the same rendering as case 20, into
            // dynamicLayout, with 8 passed to ItemClickListener.
            case 28:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    Approver_RejectedDetailsActvity actvity = (Approver_RejectedDetailsActvity) owner;
                    if (responseCode.equals("200")) {
                        actvity.items.clear();
                        JSONArray details = response.getJSONArray("requestDetails");
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String attribute = row.getString("attribute").trim();
                            String attributeValue = row.getString("attributE_VALUE").trim();
                            String fileName = row.getString("attachmenT_FILE_NAME").trim();
                            String header = row.getString("header").trim();
                            actvity.items.add(new Attachment(attribute, attributeValue, fileName, header));
                        }
                        ArrayList list = actvity.items;
                        // Emptied after the list is rebuilt, so an empty reply leaves a blank
                        // layout.
                        actvity.dynamicLayout.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            View view = actvity.getLayoutInflater().inflate(R.layout.row_label_value_attachment, null);
                            TextView labelView = (TextView) view.findViewById(R.id.labelText);
                            TextView valueView = (TextView) view.findViewById(R.id.valueText);
                            TextView headerView = (TextView) view.findViewById(R.id.headerLabel);
                            View attachmentIcon = (AppCompatImageView) view.findViewById(R.id.attachmentIcon);
                            View rowLayout = (LinearLayout) view.findViewById(R.id.detailRowLayout);
                            String attribute = ((Attachment) list.get(i)).attribute;
                            String value = ((Attachment) list.get(i)).attributeValue;
                            String fileName = ((Attachment) list.get(i)).fileName;
                            if (((Attachment) list.get(i)).header.equals("Y")) {
                                headerView.setVisibility(View.VISIBLE);
                                rowLayout.setVisibility(View.GONE);
                                headerView.setText(value);
                            } else {
                                headerView.setVisibility(View.GONE);
                                rowLayout.setVisibility(View.VISIBLE);
                                labelView.setText(attribute);
                                if (fileName.equals("")) {
                                    valueView.setText(value);
                                    attachmentIcon.setVisibility(View.GONE);
                                } else {
                                    valueView.setText(fileName);
                                    attachmentIcon.setVisibility(View.VISIBLE);
                                    attachmentIcon.setOnClickListener(new ItemClickListener(actvity, list, i, 8));
                                }
                            }
                            actvity.dynamicLayout.addView(view);
                        }
                    } else {
                        Toast.makeText(actvity, responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(actvity);
                        }
                    }
                    return;
                }
            // Any id without its own case, negatives included, lands here and casts the owner to
            // EmployeeApproved_Cancellations_DetailsActivity. The rows are rendered like case 20
            // into itemRootLayout, with 9 passed to ItemClickListener.
            default:
                {
                    JSONObject authResponse = response.getJSONObject("authenticationResponse");
                    String responseCode = authResponse.getString("responseCode");
                    String responseMessage = authResponse.getString("responseMessage");
                    String redirectScreen = authResponse.getString("redirectScreen");
                    EmployeeApproved_Cancellations_DetailsActivity activity = (EmployeeApproved_Cancellations_DetailsActivity) owner;
                    if (responseCode.equals("200")) {
                        activity.items.clear();
                        JSONArray details = response.getJSONArray("requestDetails");
                        for (int i = 0; i < details.length(); i++) {
                            JSONObject row = details.getJSONObject(i);
                            String attribute = row.getString("attribute").trim();
                            String attributeValue = row.getString("attributE_VALUE").trim();
                            String fileName = row.getString("attachmenT_FILE_NAME").trim();
                            String header = row.getString("header").trim();
                            activity.items.add(new Attachment(attribute, attributeValue, fileName, header));
                        }
                        ArrayList list = activity.items;
                        // Emptied after items is rebuilt, so the layout shows exactly the rows of
                        // this reply.
                        activity.itemRootLayout.removeAllViews();
                        for (int i = 0; i < list.size(); i++) {
                            View view = activity.getLayoutInflater().inflate(R.layout.row_label_value_attachment, null);
                            TextView labelView = (TextView) view.findViewById(R.id.labelText);
                            TextView valueView = (TextView) view.findViewById(R.id.valueText);
                            TextView headerView = (TextView) view.findViewById(R.id.headerLabel);
                            View attachmentIcon = (AppCompatImageView) view.findViewById(R.id.attachmentIcon);
                            View rowLayout = (LinearLayout) view.findViewById(R.id.detailRowLayout);
                            String attribute = ((Attachment) list.get(i)).attribute;
                            String value = ((Attachment) list.get(i)).attributeValue;
                            String fileName = ((Attachment) list.get(i)).fileName;
                            if (((Attachment) list.get(i)).header.equals("Y")) {
                                headerView.setVisibility(View.VISIBLE);
                                rowLayout.setVisibility(View.GONE);
                                headerView.setText(value);
                            } else {
                                headerView.setVisibility(View.GONE);
                                rowLayout.setVisibility(View.VISIBLE);
                                labelView.setText(attribute);
                                if (fileName.equals("")) {
                                    valueView.setText(value);
                                    attachmentIcon.setVisibility(View.GONE);
                                } else {
                                    valueView.setText(fileName);
                                    attachmentIcon.setVisibility(View.VISIBLE);
                                    attachmentIcon.setOnClickListener(new ItemClickListener(activity, list, i, 9));
                                }
                            }
                            activity.itemRootLayout.addView(view);
                        }
                    } else {
                        // The failure path toasts through the activity itself and logs out only
                        // when redirectScreen is exactly "Login".
                        Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(activity);
                        }
                    }
                    return;
                }
        }
    }
}
