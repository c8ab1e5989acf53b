/*
 * Home screen activity that loads the signed-in user's session from the encrypted "mypre"
 * preferences, shows their name, title and photo, and builds a bottom tab bar, an overflow menu
 * and a voice or text search over the menu tree held in menuGroups. Startup is a chain of server
 * posts: onCreate takes either the role step or a module 8 request. The role step either asks for
 * the role or goes on to the employee details request. Each reply goes to a handler object tagged
 * with a mode number. The tab bar, search and page routing all read menuGroups, and searchEntries
 * is derived from it by prepareVoiceSearch_Options_V1, so it goes stale if menuGroups changes
 * without a rebuild. Every route to a screen ends in navigateToPage or
 * displaySelectedPageFromName, which map a page name to an activity and start it with a slide
 * transition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ApplicationKInformation;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpandFeedbackKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LogoutResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKContactActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RoundedImageView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import app.actions.ItemClickListener;
import app.actions.ResponseListener;
import app.attachment2.JsonResponseHandler;
import app.leave.callbacks2.ActionClickListener;
import common.AppConstants;
import common.BaseActivity;
import common.SessionManager;
import app.employee.RedirectionModel;
import app.employee.SearchEntry;
import layout.ConstraintEditor;
import app.network.ResponseDispatcher;
import savedAttachmentList.MenuEntry;
import app.network2.ApiClient;
import app.profile.model.MenuModel;
import app.profile.model.ProfileGroup;
import app.profile.model.ProfileRecord;
import app.attachment.FileViewTask;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its fields are public and the activity is passed as `this` to many listener and handler objects,
 * each built with a mode number that picks its behavior.
 */
public class SlidingDrawer_New extends BaseActivity
{

    /**
     * Static, so it is shared by every instance and by the static helpers below. onCreate and
     * onConfigurationChanged both reassign it from "mypre", and checkAcknowledgementMessage and
     * role_Concept read it, so they need onCreate to have run first.
     */
    public static SharedPreferences preferences;
    /**
     * Read from "globalUser" in onCreate, where "Y" with no stored country code triggers the
     * module 8 request. userLogout re-reads it with default "false".
     */
    public String globalUser;
    public ImageView voiceSearchIcon;
    public Intent speechIntent;
    /**
     * Tabs as MenuModel objects, each holding ProfileGroup groups that hold ProfileRecord items.
     * The index of a MenuModel must equal the index of its view in bottomNavLayout, because
     * activate_Selected_Tab looks views up by that index. onCreate creates it empty.
     */
    public ArrayList menuGroups;
    public LinearLayout bottomNavLayout;
    /**
     * Resolved from theme attributes in onCreate. The selected color tints the active tab icon,
     * and selectedTextColor is also used for the active tab label and for search result text.
     */
    public int selectedTabColor, unselectedTabColor, selectedTextColor;
    public ArrayList voiceItems;
    public FloatingActionButton floatingButton;
    public TextView nameText, designationText, titleText, subtitleText;
    public RoundedImageView profileImage;
    public AppCompatImageView menuButton;
    /**
     * Redirection targets. When the activity opens on page 0 or an unlisted page, the first
     * entry's redirectionPage names the tab to select, and an empty list falls back to "Home".
     */
    public ArrayList<RedirectionModel> homeEntries;
    public TextView infoText1, infoText2;
    public SearchView searchView;
    public ImageView micButton;
    public AppCompatImageView notificationIcon;
    /**
     * Label color for unselected tabs; activate_Selected_Tab resets every tab label to it before
     * highlighting one.
     */
    public int defaultTextColor;
    public androidx.appcompat.app.AlertDialog searchDialog;
    public AlertDialog alertDialog;
    public androidx.appcompat.app.AlertDialog dialog;
    public AppCompatImageView logoView;
    public LinearLayout clientLogoView;
    public LinearLayout leftMenuLayout;
    public LinearLayout rightMenuLayout;
    /**
     * Session helper built on the application context in onCreate, which calls checkSession on it
     * before any request is sent.
     */
    public SessionManager appHelper;
    public TextView helpText;
    public String firebaseToken;
    /**
     * Created in data_After_Role and posted to by activate_Selected_Tab, so a tab can only be
     * selected after data_After_Role has run.
     */
    public Handler handler;
    /**
     * Editor on the static preferences, taken in onCreate; insertDummyContactWrapper uses it to
     * turn the "notifyPermissionEnable" flag back on.
     */
    public SharedPreferences.Editor prefsEditor;
    public String mobileUserName;
    public LinearLayout footerLayout;
    public String sessionKey;
    public AppCompatImageView avatarIcon;
    /**
     * Loaded from "employeeId" in onCreate and sent as "empId" in most requests here.
     */
    public String employeeId;
    public ConstraintLayout rootLayout;
    /**
     * Names the company logo file and goes into every request here except logout, which sends
     * "primarycompanyId" instead.
     */
    public String companyId;
    /**
     * Names the profile photo file and is sent as "userCode" in the employee details requests.
     */
    public String mobileUserId;
    public String positionTitle;
    /**
     * Set only in userLogout from "checkingval"; its value decides how much of "mypre" is cleared.
     */
    public String checkingValue;
    /**
     * Only the exact value "Y" shows the voice search controls.
     */
    public String voiceSearchSetting;
    public String acknowledgementCode;
    /**
     * onActivityResult restarts this activity when a request with this code returns result code 1.
     */
    public final int restartRequestCode = 1;
    public final ArrayList drawerList = new ArrayList<>();
    public String defaultFlag = "N";
    /**
     * Overflow menu entries. onPrepareOptionsMenu gives each item an id equal to its index, and
     * onOptionsItemSelected reads the entry back by that id, so the list must not change between
     * the two calls.
     */
    public final ArrayList menuOptions = new ArrayList<>();
    /**
     * Request codes that onRequestPermissionsResult uses to tell the audio and notification
     * requests apart. Any other code is forwarded to the fragment in fragmentP.
     */
    public final int audioPermissionRequestCode = 111;
    public final int notificationPermissionRequestCode = 112;
    /**
     * Flat SearchEntry list rebuilt by prepareVoiceSearch_Options_V1, with one entry per tab and
     * one per item. filterSearchResults matches against it and showVoiceSearchDialog takes
     * suggestions from it.
     */
    public final ArrayList searchEntries = new ArrayList<>();
    /**
     * Replaced each time showVoiceSearchDialog opens. filterSearchResults stops it on an exact
     * match, and onDestroy destroys the current instance.
     */
    public SpeechRecognizer speechRecognizer = null;
    public boolean isListening = false;
    /**
     * Taken from the "pageno" intent extra. display_Bottom_Navigation_Layout maps 6, 15, 16 and 22
     * to fixed tab names and every other value to the first home entry.
     */
    public int pageNo = 0;
    /**
     * Empty until activate_Selected_Tab first runs. onConfigurationChanged uses that emptiness to
     * choose between a full tab rebuild and a width-only resize.
     */
    public String selectedTab = "";
    /**
     * userLogout writes "false" under this key in the "PERSISTANT_LOGIN" store.
     */
    public final String persistentLoginKey = "persistint_login_key";
    /**
     * Mirrors the "notifyPermissionEnable" preference. When it is false, a denied notification
     * request shows no dialog. The notification branch of insertDummyContactWrapper sets it back
     * to true when the permission is held or a rationale is due.
     */
    public boolean notifyPermissionEnabled = true;
    /**
     * In onCreate, an enableClientLogo value of "Y" makes the constraint edit target
     * titleTextView, and any other value targets noLiveText.
     */
    public String enableClientLogo = "N",
            clientLogoDownload = "N";
    /**
     * Registered with the back dispatcher at the very end of onCreate.
     */
    public final DrawerBackPressedCallback backPressedCallback = new DrawerBackPressedCallback(0, this, true);

    public SlidingDrawer_New() {
    }

    /**
     * Writes raw bytes to the logo path from getCurrentCompanyLogo_Path, replacing any earlier
     * file. Try-with-resources closes the stream on success and on failure, and the IOException is
     * printed and then rethrown, so the caller still sees the failure.
     */
    public static void saveCompanyLogo(SlidingDrawer_New activity, byte[] byteImg) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(activity.getCurrentCompanyLogo_Path())) {
            fos.write(byteImg);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Matches the recognizer's phrases against searchEntries in up to five passes, each tried only
     * when the one before finds nothing. The passes are: an exact label opens the page at once;
     * labels containing a whole phrase; labels containing any single word; groups whose title
     * equals a phrase; groups whose title contains a word. Hits are listed as clickable TextViews
     * in recyclerview. For example, "pay slip" with no label of that name but a label "Monthly Pay
     * Slip" is caught by the second pass.
     */
    public static void filterSearchResults(SlidingDrawer_New activity, ArrayList searchLabels, androidx.appcompat.app.AlertDialog dialog, LinearLayout layoutEmpty, LinearLayout layoutHasData, LinearLayout recyclerview) {
        layoutEmpty.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_out_up));
        ArrayList entries = activity.searchEntries;
        boolean matchFound = false;

        // An exact match opens the page directly
        for (int i = 0; i < searchLabels.size(); ++i) {
            // Case is ignored, and the outer loop walks phrases in the order given, so the first
            // phrase with a match decides the page.
            String key = (String) searchLabels.get(i);
            for (int entryIndex = 0; entryIndex < entries.size(); ++entryIndex) {
                if (key.equalsIgnoreCase(((SearchEntry) entries.get(entryIndex)).label)) {
                    String textSearch = ((SearchEntry) entries.get(entryIndex)).pageName;
                    String labelSearch = ((SearchEntry) entries.get(entryIndex)).label;
                    // The dialog is dismissed and the recognizer stopped before navigating, so it
                    // no longer listens once the page opens.
                    dialog.dismiss();
                    if (activity.speechRecognizer != null) {
                        activity.speechRecognizer.stopListening();
                    }

                    activity.displaySelectedPageFromName(textSearch, labelSearch);
                    matchFound = true;
                    // This break only leaves the entry loop; matchFound then stops the phrase loop
                    // below.
                    break;
                }
            }

            if (matchFound) {
                break;
            }
        }

        if (!matchFound) {
            // Once there is no exact match the empty-state layout is shown, even when a later pass
            // goes on to find matches; results are still added to recyclerview.
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutHasData.setVisibility(View.GONE);
            // Second pass. A label qualifies when it contains a whole phrase, ignoring case.
            ArrayList searchResults = new ArrayList<>();

            for (int entryIndex = 0; entryIndex < entries.size(); ++entryIndex) {
                String key = ((SearchEntry) entries.get(entryIndex)).label;
                String lowerKey = key.toLowerCase();
                String labelSearch = ((SearchEntry) entries.get(entryIndex)).label;
                String textSearch = ((SearchEntry) entries.get(entryIndex)).pageName;

                for (int a = 0; a < searchLabels.size(); ++a) {
                    // isSearchEntryPresent keeps each label once. With phrases ["leave", "leave
                    // request"], the label "Leave Request Form" matches both but is added only
                    // once.
                    if (lowerKey.contains(((String) searchLabels.get(a)).toLowerCase()) && !isSearchEntryPresent(key, searchResults)) {
                        searchResults.add(new SearchEntry(textSearch, labelSearch, key));
                    }
                }
            }

            if (searchResults.size() > 0) {
                recyclerview.removeAllViews();

                for (int r = 0; r < searchResults.size(); ++r) {
                    TextView textView = new TextView(activity);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    textView.setTextSize(15.0F);
                    textView.setTextColor(activity.selectedTextColor);
                    textView.setText(((SearchEntry) searchResults.get(r)).label);
                    textView.setPadding(5, 10, 5, 10);
                    // Each result's listener gets the whole result list and its own index. Mode 0
                    // marks this pass, 1 the word pass and 2 the group-word pass.
                    textView.setOnClickListener(new VoiceSearchResultClickListener(activity, dialog, searchResults, r, 0));
                    recyclerview.addView(textView);
                }
            } else {
                // Match single words of the spoken text
                ArrayList wordResults = new ArrayList<>();

                for (int labelIndex = 0; labelIndex < searchLabels.size(); ++labelIndex) {
                    // Words are split on single spaces, so a double space yields an empty word,
                    // and an empty word is contained in every label.
                    String[] words = ((String) searchLabels.get(labelIndex)).split(" ");
                    for (String word : words) {
                        String lowerWord = word.toLowerCase();
                        for (int entryIndex = 0; entryIndex < entries.size(); ++entryIndex) {
                            String key = ((SearchEntry) entries.get(entryIndex)).label;
                            String lowerKey = key.toLowerCase();
                            String labelSearch = ((SearchEntry) entries.get(entryIndex)).label;
                            String textSearch = ((SearchEntry) entries.get(entryIndex)).pageName;
                            if (lowerKey.contains(lowerWord) && !isSearchEntryPresent(key, wordResults)) {
                                wordResults.add(new SearchEntry(textSearch, labelSearch, key));
                            }
                        }
                    }
                }

                int wordResultCount = wordResults.size();
                // The list is cleared before the count check, so it is emptied even when this pass
                // finds nothing.
                recyclerview.removeAllViews();
                if (wordResultCount > 0) {
                    for (int entryIndex = 0; entryIndex < wordResults.size(); ++entryIndex) {
                        TextView textView = new TextView(activity);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        textView.setTextSize(15.0F);
                        textView.setTextColor(activity.selectedTextColor);
                        textView.setText(((SearchEntry) wordResults.get(entryIndex)).label);
                        textView.setPadding(5, 10, 5, 10);
                        textView.setOnClickListener(new VoiceSearchResultClickListener(activity, dialog, wordResults, entryIndex, 1));
                        recyclerview.addView(textView);
                    }
                } else {
                    // Match whole group names
                    boolean groupMatched = false;

                    // Each group whose title equals a phrase, ignoring case, adds one view per
                    // item. Several matching groups or phrases all append to the same list with no
                    // duplicate check, and clicks go through ItemClickListener with the record
                    // itself rather than a SearchEntry.
                    for (int menuIndex = 0; menuIndex < activity.menuGroups.size(); ++menuIndex) {
                        ArrayList groups = ((MenuModel) activity.menuGroups.get(menuIndex)).groups;

                        for (int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
                            ProfileGroup group = (ProfileGroup) groups.get(groupIndex);
                            String groupName = group.title;

                            for (int labelIndex = 0; labelIndex < searchLabels.size(); ++labelIndex) {
                                if (groupName.equalsIgnoreCase((String) searchLabels.get(labelIndex))) {
                                    for (int itemIndex = 0; itemIndex < group.items.size(); ++itemIndex) {
                                        ProfileRecord record = (ProfileRecord) group.items.get(itemIndex);
                                        String pagedescrip = record.label;
                                        TextView textView = new TextView(activity);
                                        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                                        textView.setTextSize(15.0F);
                                        textView.setTextColor(activity.selectedTextColor);
                                        textView.setText(pagedescrip);
                                        textView.setPadding(5, 10, 5, 10);
                                        textView.setOnClickListener(new ItemClickListener(activity, dialog, record, 6));
                                        recyclerview.addView(textView);
                                    }

                                    groupMatched = true;
                                }
                            }
                        }
                    }

                    // Last pass. Every group whose title contains a word contributes all its
                    // items. Items are keyed by label, so an item found in two groups is listed
                    // once.
                    if (!groupMatched) {
                        recyclerview.removeAllViews();
                        ArrayList groupResults = new ArrayList<>();

                        for (int labelIndex = 0; labelIndex < searchLabels.size(); ++labelIndex) {
                            String[] words = ((String) searchLabels.get(labelIndex)).split(" ");
                            for (String word : words) {
                                String lowerWord = word.toLowerCase();
                                for (int menuIndex = 0; menuIndex < activity.menuGroups.size(); ++menuIndex) {
                                    ArrayList groups = ((MenuModel) activity.menuGroups.get(menuIndex)).groups;

                                    for (int groupIndex = 0; groupIndex < groups.size(); ++groupIndex) {
                                        ProfileGroup group = (ProfileGroup) groups.get(groupIndex);
                                        if (group.title.toLowerCase().contains(lowerWord)) {
                                            for (int itemIndex = 0; itemIndex < group.items.size(); ++itemIndex) {
                                                ProfileRecord record = (ProfileRecord) group.items.get(itemIndex);
                                                String pagename = record.label;
                                                if (!isSearchEntryPresent(pagename, groupResults)) {
                                                    // The record's label fills all three SearchEntry
                                                    // slots.
                                                    groupResults.add(new SearchEntry(record.label, pagename, pagename));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (groupResults.size() > 0) {
                            for (int resultIndex = 0; resultIndex < groupResults.size(); ++resultIndex) {
                                TextView textView = new TextView(activity);
                                textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                                textView.setTextSize(15.0F);
                                textView.setTextColor(activity.selectedTextColor);
                                textView.setText(((SearchEntry) groupResults.get(resultIndex)).label);
                                textView.setPadding(5, 10, 5, 10);
                                textView.setOnClickListener(new VoiceSearchResultClickListener(activity, dialog, groupResults, resultIndex, 2));
                                recyclerview.addView(textView);
                            }
                        } else {
                            // When every pass fails, one non-clickable message replaces the list.
                            TextView textView = new TextView(activity);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                            textView.setTextSize(20.0F);
                            textView.setText("Not able to find search matches please try again");
                            textView.setTextColor(activity.selectedTextColor);
                            textView.setPadding(5, 10, 5, 10);
                            recyclerview.addView(textView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes a page name to its screen. Fixed names are checked first. Any other name without '?'
     * opens the generic Menu_Container_Activity with the name and the description. A name with '?'
     * is split into a link and a value, and a known link picks a dedicated activity that receives
     * the value as "temp_value". Each branch here that starts an activity applies the same
     * slide-in and push-out transition.
     */
    public static void navigateToPage(SlidingDrawer_New activity, String pagename, String pagedescrip) {
        // Reimbursement booking and geo fencing first ask the server, and pass the name and
        // description on to the response handling instead of opening a screen here.
        if (pagename.equals("Reimbursement_Booking")) {
            activity.Applicability_Reimbursementbooking(pagename, pagedescrip);
        } else if (pagename.equals("S_GEO_FENCING")) {
            activity.getfenceingIntent(pagedescrip);
        } else if (pagename.equals("AttendanceCheckIn")) {
            // The second argument becomes the "location" extra: "N" for a plain check-in and "Y"
            // for check-in with location.
            activity.attendanceCheckIN(pagedescrip, "N");
        } else if (pagename.equals("AttendanceCheckInWithLocation")) {
            activity.attendanceCheckIN(pagedescrip, "Y");
        } else if (pagename.equals("ATTENDANCE_CLOCK_IN_OUT")) {
            Intent intent = new Intent(activity, AttendanceClockinOut.class);
            intent.putExtra("link_description", pagedescrip);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else {
            Intent intent;
            if (pagename.equals("AttendanceCorrectionV1")) {
                intent = new Intent(activity, Attendance_V1FormActivity.class);
                intent.putExtra("link_description", pagedescrip);
                activity.startActivity(intent);
            } else if (pagename.equals("AttendanceCorrectionV2")) {
                intent = new Intent(activity, AttendanceTwoFormActivity.class);
                intent.putExtra("link_description", pagedescrip);
                activity.startActivity(intent);
            } else if (pagename.equals("AMSRequest")) {
                intent = new Intent(activity, Leave_V1RequestActivity.class);
                intent.putExtra("link_description", pagedescrip);
                activity.startActivity(intent);
            } else if (pagename.equals("../Tax/TaxVouchingHome.aspx")) {
                intent = UiHelper.createIntentWithExtra(activity, EvsaVioSubmissionActivity.class, "link_description", pagedescrip);
                intent.putExtra("temp_value", pagename);
                activity.startActivity(intent);
            } else if (pagename.equals("INEDGE_FORM11")) {
                intent = UiHelper.createIntentWithExtra(activity, Form_11_Activity.class, "link_description", pagedescrip);
                intent.putExtra("temp_value", pagename);
                activity.startActivity(intent);
            } else if (!pagename.contains("?")) {
                // The generic container receives the name under "pagename" and the description
                // under "descripction".
                intent = UiHelper.createIntentWithExtra(activity, Menu_Container_Activity.class, "pagename", pagename);
                intent.putExtra("descripction", pagedescrip);
                activity.startActivity(intent);
            } else {
                // The limit -1 keeps trailing empty strings, so "X?" gives "X" and an empty
                // value. A second '?' cuts the value short: "A?b?c" gives "b".
                String[] split = pagename.split("\\?", -1);
                String links = split[0];
                Class target;
                // Known links only choose the target class; the launch code after this chain is
                // shared by all of them.
                if (links.equals("../Exit/FormExitDataEntry.aspx")) {
                    target = FormExitEntry.class;
                } else if (links.equals("../Exit/FormExitDataDashboard.aspx")) {
                    target = SeparationTabsDashboardActivity.class;
                } else if (links.equals("../Infostore/FormDataDashboard.aspx")) {
                    target = InfoStoreTabsDashboardActivity.class;
                } else if (links.equals("../Infostore/EmployeeProfile.aspx")) {
                    target = InfostoreEmployeeActivity.class;
                } else if (links.equals("../FlexibleForm/FormDataEntry.aspx")) {
                    target = InsuranceActivity.class;
                } else if (links.equals("../FlexibleForm/EmployeeLetter.aspx")) {
                    target = PostingLetterDownloadActivity.class;
                } else if (links.equals("../FlexibleForm/FormDataDashboard.aspx")) {
                    target = ConfirmationDashboard.class;
                } else if (links.equals("DYNAMIC_WEBVIEW")) {
                    target = Dynamic_Web_View_Activity.class;
                } else {
                    // DYNAMIC_FILE_DOWNLOAD, DYNAMIC_FORM and CommonDetails go to the generic
                    // container with the full unsplit name plus "frompage" set to "ESS". Any other
                    // unknown link returns without opening anything.
                    if (!links.equals("DYNAMIC_FILE_DOWNLOAD")) {
                        if (links.equals("DYNAMIC_FORM")) {
                            String formValue = split[1];
                        } else {
                            if (!links.equals("CommonDetails")) {
                                return;
                            }
                            String detailsValue = split[1];
                        }
                    }
                    intent = UiHelper.createIntentWithExtra(activity, Menu_Container_Activity.class, "pagename", pagename);
                    intent.putExtra("descripction", pagedescrip);
                    intent.putExtra("frompage", "ESS");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    return;
                }
                // split[1] always exists here, because limit -1 gives at least two parts for any
                // name containing '?'. For "../Exit/FormExitDataEntry.aspx?12" the value passed is
                // "12".
                String linkType = split[1];
                intent = UiHelper.createIntentWithExtra(activity, target, "link_description", pagedescrip);
                intent.putExtra("temp_value", linkType);
                activity.startActivity(intent);
            }
            // Shared transition for every branch of the inner chain that reached this point.
            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

    /**
     * Linear, case-insensitive scan over the SearchEntry labels in the list, returning false for
     * an empty list. filterSearchResults uses it as its duplicate test, so each pass there
     * compares every entry against every result already collected.
     */
    public static boolean isSearchEntryPresent(String label, ArrayList list) {
        boolean containsLabels = false;

        for (int i = 0; i < list.size(); ++i) {
            if (((SearchEntry) list.get(i)).label.equalsIgnoreCase(label)) {
                containsLabels = true;
                break;
            }
        }

        return containsLabels;
    }

    /**
     * Maps an icon code sent by the server to a drawable. Most codes set resId and reach the
     * single setImageResource at the end, while grouped codes set the image and return early.
     * Matching is case-sensitive, so upper-case and mixed-case spellings of the same code need
     * separate cases. Any code not listed gets ic_menu_default.
     */
    public static void setMenuIcon(String menuIconCode, AppCompatImageView icon) {
        int resId = R.drawable.ic_menu_night_differential;
        // A null code throws NullPointerException, as any switch on a String does.
        switch (menuIconCode) {
            case "ICN_COMPLAN":
            case "ICN_PAY_SALARY":
                icon.setImageResource(R.drawable.ic_menu_complan);
                return;
            case "ICN_DOCUMENT_MANAGEMENT":
                resId = R.drawable.ic_menu_document_management;
                break;
            case "ICN_LEGACY_PAYSLIP":
                resId = R.drawable.ic_menu_legacy_payslip;
                break;
            case "ICN_NPS":
                resId = R.drawable.ic_menu_nps;
                break;
            case "ICN_VPF":
                resId = R.drawable.ic_menu_vpf;
                break;
            // These two codes break without touching resId, so they keep the initial
            // ic_menu_night_differential.
            case "ICN_NIGHT_DIFFERENTIAL_APPROVAL":
            case "ICN_NIGHT_DIFFERENTIAL_REQUEST":
                break;
            case "S_GEO_FENCING":
                resId = R.drawable.ic_menu_geo_fencing;
                break;
            case "ICN_OFFCYCLE_PAY_SLIP":
                resId = R.drawable.ic_menu_offcycle_payslip;
                break;
            case "ICN_TAX_COMPUTATION":
                resId = R.drawable.ic_menu_tax_computation;
                break;
            case "INC_INSURANCE":
                resId = R.drawable.ic_menu_insurance;
                break;
            case "ICN_REIMBURSEMENT_BOOKING":
                resId = R.drawable.ic_menu_reimbursement_booking;
                break;
            case "ICN_Planned_Overtime_Approval":
            case "ICN_Planned_Overtime_And_Stretch_Request":
            case "ICN_EMPLOYEE_PLANNED_OT_APPROVAL":
            case "ICN_EXTENDED_HOURS_REQUEST":
                icon.setImageResource(R.drawable.ic_menu_overtime_request);
                return;
            case "ICN_AMS_APPROVER_DASHBOARD":
            case "ICN_AMS_APPROVER_REQUEST":
                icon.setImageResource(R.drawable.ic_menu_ams_approver);
                return;
            case "ICN_ABSCOND_LETTER":
            case "ICN_ABSCOND_WARNING_LETTER":
                icon.setImageResource(R.drawable.ic_menu_abscond_letter);
                return;
            case "ICN_INFOSTORE_L2":
                resId = R.drawable.ic_menu_infostore;
                break;
            case "ICN_Overtime_Approval_Bill_NonBill":
            case "ICN_PLANNED_OVERTIME_REQUEST_VPI":
            case "ICN_Unplanned_Exception_Handling":
            case "ICN_EXCEPTION_HANDLING_APPROVAL_BILLANDNONBILL":
                icon.setImageResource(R.drawable.ic_menu_overtime_approval);
                return;
            case "INC_UTILITIES":
                resId = R.drawable.ic_menu_utilities;
                break;
            case "ICN_REIMBURSEMENT_SLIP":
                resId = R.drawable.ic_menu_reimbursement_slip;
                break;
            case "ICN_SEPARATION_L2":
                resId = R.drawable.ic_menu_separation;
                break;
            case "ICN_DISCIPLINARY_L2":
                resId = R.drawable.ic_menu_disciplinary;
                break;
            // This code embeds a page path, in upper case.
            case "ICN_../TAX/TAXVOUCHINGHOME.ASPX":
                resId = R.drawable.ic_menu_tax_vouching;
                break;
            case "ICN_ATT_CLOCK_IN_OUT":
                resId = R.drawable.ic_menu_clock_in_out;
                break;
            case "ICN_ON_OFFICIAL_DUTY_REQUEST":
            case "ICN_On_Official_Duty_Request":
            case "ICN_ON_OFFICIAL_DUTY_APPROVAL":
                icon.setImageResource(R.drawable.ic_menu_official_duty);
                return;
            case "ICN_TAX_DECLARATION":
                resId = R.drawable.ic_menu_tax_declaration;
                break;
            case "ICN_AMS_EMPLOYEE_DASHBOARD":
                resId = R.drawable.ic_menu_ams_employee_dashboard;
                break;
            case "ICN_PF_STATEMENT":
                resId = R.drawable.ic_menu_pf_statement;
                break;
            case "ICN_ATT_REC_APP_DB":
            case "ICN_ATT_RECTIFICATION":
                icon.setImageResource(R.drawable.ic_menu_rectification_approval);
                return;
            case "ICN_PAY_SLIP":
                resId = R.drawable.ic_menu_payslip;
                break;
            case "ICN_ATT_CAL":
                resId = R.drawable.ic_menu_attendance_calendar;
                break;
            case "ICN_ATT_REC_EMP_DB":
            case "ICN_MANUAL_CORRECTION_APPROVAL":
                icon.setImageResource(R.drawable.ic_menu_manual_correction_approval);
                return;
            case "ICN_On_Official_Duty_Approval":
            case "ICN_MANUAL_CORRECTION_REQUEST":
                icon.setImageResource(R.drawable.ic_menu_manual_correction_request);
                return;
            case "ICN_FORM16":
                resId = R.drawable.ic_menu_form16;
                break;
            case "INC_ESS_AIMS":
                resId = R.drawable.ic_menu_ess_aims;
                break;
            case "INC_LEGACY_REIMBURSEMENT_SLIP":
                resId = R.drawable.ic_menu_legacy_reimbursement_slip;
                break;
            case "ICN_AMS_HOLIDAY_LIST":
                resId = R.drawable.ic_menu_holiday_list;
                break;
            case "ICN_SUPERANNUATION_STATEMENT":
                resId = R.drawable.ic_menu_superannuation_statement;
                break;
            case "ICN_LEGACY_TAXSLIP":
                resId = R.drawable.ic_menu_legacy_taxslip;
                break;
            case "ICN_NPS_STATEMENT":
                resId = R.drawable.ic_menu_nps_statement;
                break;
            case "INC_EMPLOYEE_ID":
                resId = R.drawable.ic_menu_employee_id;
                break;
            default:
                resId = R.drawable.ic_menu_default;
                break;
        }

        icon.setImageResource(resId);
    }

    /**
     * Posts module 1 with the employee, company and session to the reimbursement-booking path. The
     * JsonResponseHandler in mode 5 is given the page name and description along with the reply.
     */
    public final void Applicability_Reimbursementbooking(String pagename, String pagedescrip) {
        this.getResources().getString(R.string.soap_action);
        String postURL = AppConstants.baseUrl + AppConstants.reimbursementBookingPath;
        JSONObject holder = new JSONObject();

        // Each key is added once, so accumulate stores a plain value rather than an array. A
        // JSONException is only printed, and the request is still sent with whatever keys were
        // added.
        try {
            holder.accumulate("moduleId", "1");
            holder.accumulate("empId", this.employeeId);
            holder.accumulate("companyId", this.companyId);
            holder.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(this);
        client.postRequest(postURL, holder, new JsonResponseHandler(this, pagename, pagedescrip, 5));
    }

    /**
     * Selects a tab by name. It paints every tab view in the unselected colors first. Then, for
     * each MenuModel whose menuName matches, it highlights the view, posts a FileViewTask in mode
     * 7 for the tab's pageName, refreshes the options menu and requests the notification count. It
     * relies on child i of bottomNavLayout belonging to menuGroups[i], and on handler existing. If
     * no tab matches, the first tab is selected instead.
     */
    public final void activate_Selected_Tab(String tagName) {
        // Stored before matching, so from here on onConfigurationChanged only resizes the tabs
        // instead of rebuilding them.
        this.selectedTab = tagName;

        for (int i = 0; i < this.bottomNavLayout.getChildCount(); ++i) {
            View child = this.bottomNavLayout.getChildAt(i);
            AppCompatImageView tabIcon = child.findViewById(R.id.helloUser1);
            tabIcon.setColorFilter(this.unselectedTabColor);
            TextView tabLabel = child.findViewById(R.id.tabLabel);
            tabLabel.setTextColor(this.defaultTextColor);
        }

        boolean tabAvailable = false;
        for (int i = 0; i < this.menuGroups.size(); ++i) {
            MenuModel tab = (MenuModel) this.menuGroups.get(i);
            // There is no break, so several tabs with the same menuName are all highlighted and
            // each posts its own task.
            if (tab.menuName.equals(tagName)) {
                View child = this.bottomNavLayout.getChildAt(i);
                AppCompatImageView tabIcon = child.findViewById(R.id.helloUser1);
                tabIcon.setColorFilter(this.selectedTabColor);
                String targetPage = tab.pageName;
                FileViewTask task = new FileViewTask(7, this, targetPage);
                this.handler.post(task);
                this.invalidateOptionsMenu();
                TextView tabLabel = child.findViewById(R.id.tabLabel);
                tabLabel.setTextColor(this.selectedTextColor);
                this.getNotificationCountFromServer();
                tabAvailable = true;
            }
        }

        // Fallback when the name matches no tab, such as "Home" when no tab has that name. The
        // first tab's name is looked up again, so every tab that shares that name is highlighted.
        if (!tabAvailable && this.menuGroups.size() > 0) {
            String firstTabName = ((MenuModel) this.menuGroups.get(0)).menuName;

            for (int i = 0; i < this.menuGroups.size(); ++i) {
                MenuModel tab = (MenuModel) this.menuGroups.get(i);
                if (tab.menuName.equals(firstTabName)) {
                    View child = this.bottomNavLayout.getChildAt(i);
                    AppCompatImageView tabIcon = child.findViewById(R.id.helloUser1);
                    tabIcon.setColorFilter(this.selectedTabColor);
                    String targetPage = tab.pageName;
                    FileViewTask task = new FileViewTask(7, this, targetPage);
                    this.handler.post(task);
                    this.invalidateOptionsMenu();
                    TextView tabLabel = child.findViewById(R.id.tabLabel);
                    tabLabel.setTextColor(this.selectedTextColor);
                    this.getNotificationCountFromServer();
                }
            }
        }
    }

    /**
     * Opens the check-in screen with the link description under "link_description" and the given
     * flag under "location"; the callers here pass "Y" or "N".
     */
    public final void attendanceCheckIN(String Pagedescripction, String input) {
        Intent intent = UiHelper.createIntentWithExtra(this, AttendanceCheckin.class, "link_description", Pagedescripction);
        intent.putExtra("location", input);
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * Takes employee, user, role and session from the static preferences rather than from the
     * fields, so preferences must already be assigned, which onCreate does. companyId still comes
     * from the field. The reply goes to ResponseHandler mode 3.
     */
    public final void checkAcknowledgementMessage() {
        String postURL = AppConstants.baseUrl + AppConstants.acknowledgementPath;
        JSONObject objHolder = new JSONObject();
        this.getResources().getString(R.string.soap_action);

        try {
            objHolder.accumulate("moduleId", "1");
            objHolder.accumulate("employeeId", preferences.getString("employeeId", ""));
            objHolder.accumulate("mobileUserId", preferences.getString("mobileUserId", ""));
            objHolder.accumulate("role", preferences.getString("role", ""));
            objHolder.accumulate("sessionKey", preferences.getString("sessionKey", ""));
            objHolder.accumulate("companyId", this.companyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(this);
        client.postRequest(postURL, objHolder, new ResponseHandler(this, 3));
    }

    /**
     * Creates the Handler that activate_Selected_Tab posts to, so it has to run before any tab is
     * selected. It then posts module 2 for the employee details, with the reply going to
     * ResponseHandler mode 2, and wires the floating button.
     */
    public final void data_After_Role() {
        // new Handler() binds to the looper of whichever thread calls this method.
        this.handler = new Handler();
        this.floatingButton = this.findViewById(R.id.stylebot);
        String postURL = AppConstants.baseUrl + AppConstants.employeeDetailsPath;
        JSONObject holder = new JSONObject();
        this.getResources().getString(R.string.soap_action);
        AppUtils.getEncryptedPrefs(this, "mypre");

        try {
            holder.accumulate("moduleId", "2");
            holder.accumulate("companyId", this.companyId);
            holder.accumulate("userCode", this.mobileUserId);
            holder.accumulate("empId", this.employeeId);
            holder.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(this);
        client.postRequest(postURL, holder, new ResponseHandler(this, 2));
        this.floatingButton.setOnClickListener(new DrawerClickListener2(this, 0));
    }

    /**
     * Resolves a search hit. If searchText equals a tab's pageName, ignoring case, that tab is
     * selected. Otherwise each item whose label equals searchText, ignoring case, is opened by
     * name rules like those in navigateToPage, with the label as both page name and description.
     * The inner name checks are case-sensitive, so a match that differs only in case goes to the
     * generic container.
     */
    public final void displaySelectedPageFromName(String searchText, String searchItem) {
        boolean tabFound = false;

        for (int i = 0; i < this.menuGroups.size(); ++i) {
            String tabName = ((MenuModel) this.menuGroups.get(i)).menuName;
            if (searchText.equalsIgnoreCase(((MenuModel) this.menuGroups.get(i)).pageName)) {
                // There is no break. Several tabs with the same pageName are activated in turn,
                // and the last one stays selected.
                this.activate_Selected_Tab(tabName);
                tabFound = true;
            }
        }

        if (!tabFound) {
            for (int i = 0; i < this.menuGroups.size(); ++i) {
                ArrayList groupEntries = ((MenuModel) this.menuGroups.get(i)).groups;

                for (int j = 0; j < groupEntries.size(); ++j) {
                    ArrayList profileRecords = ((ProfileGroup) groupEntries.get(j)).items;

                    for (int k = 0; k < profileRecords.size(); ++k) {
                        String pagedescrip = ((ProfileRecord) profileRecords.get(k)).label;
                        String pagename = ((ProfileRecord) profileRecords.get(k)).label;
                        // Every matching item is opened, so one label found in several groups
                        // starts one screen for each.
                        if (searchText.equalsIgnoreCase(pagename)) {
                            if (searchText.equals("Reimbursement_Booking")) {
                                this.Applicability_Reimbursementbooking(pagename, pagedescrip);
                            } else if (searchText.equals("S_GEO_FENCING")) {
                                this.getfenceingIntent(pagedescrip);
                            } else {
                                String location;
                                Intent intent;
                                if (searchText.equals("AttendanceCheckIn")) {
                                    location = "N";
                                    this.attendanceCheckIN(pagedescrip, location);
                                } else if (searchText.equals("AttendanceCheckInWithLocation")) {
                                    location = "Y";
                                    this.attendanceCheckIN(pagedescrip, location);
                                } else if (searchText.equals("ATTENDANCE_CLOCK_IN_OUT")) {
                                    intent = new Intent(this, AttendanceClockinOut.class);
                                    intent.putExtra("link_description", pagedescrip);
                                    this.startActivity(intent);
                                    this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                } else if (searchText.contains("?")) {
                                    // As in navigateToPage, "../Infostore/EmployeeProfile.aspx?7"
                                    // gives the link before '?' and "7" as "temp_value".
                                    String[] split = searchText.split("\\?", -1);
                                    String links = split[0];
                                    String linkType;
                                    if (links.equals("../Exit/FormExitDataEntry.aspx")) {
                                        linkType = split[1];
                                        intent = UiHelper.createIntentWithExtra(this, FormExitEntry.class, "link_description", pagedescrip);
                                        intent.putExtra("temp_value", linkType);
                                        this.startActivity(intent);
                                        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                    } else if (links.equals("../Exit/FormExitDataDashboard.aspx")) {
                                        linkType = split[1];
                                        intent = UiHelper.createIntentWithExtra(this, SeparationTabsDashboardActivity.class, "link_description", pagedescrip);
                                        intent.putExtra("temp_value", linkType);
                                        this.startActivity(intent);
                                        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                    } else if (links.equals("../Infostore/FormDataDashboard.aspx")) {
                                        linkType = split[1];
                                        intent = UiHelper.createIntentWithExtra(this, InfoStoreTabsDashboardActivity.class, "link_description", pagedescrip);
                                        intent.putExtra("temp_value", linkType);
                                        this.startActivity(intent);
                                        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                    } else if (links.equals("../Infostore/EmployeeProfile.aspx")) {
                                        linkType = split[1];
                                        intent = UiHelper.createIntentWithExtra(this, InfostoreEmployeeActivity.class, "link_description", pagedescrip);
                                        intent.putExtra("temp_value", linkType);
                                        this.startActivity(intent);
                                        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                    }
                                } else if (searchText.equals("AttendanceCorrectionV1")) {
                                    intent = new Intent(this, Attendance_V1FormActivity.class);
                                    intent.putExtra("link_description", pagedescrip);
                                    this.startActivity(intent);
                                    this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                } else if (searchText.equals("AttendanceCorrectionV2")) {
                                    intent = new Intent(this, AttendanceTwoFormActivity.class);
                                    intent.putExtra("link_description", pagedescrip);
                                    this.startActivity(intent);
                                    this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                } else if (searchText.equals("AMSRequest")) {
                                    intent = new Intent(this, Leave_V1RequestActivity.class);
                                    intent.putExtra("link_description", pagedescrip);
                                    this.startActivity(intent);
                                    this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                } else {
                                    intent = UiHelper.createIntentWithExtra(this, Menu_Container_Activity.class, "pagename", pagename);
                                    intent.putExtra("descripction", pagedescrip);
                                    this.startActivity(intent);
                                    this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the tab bar from menuGroups, inflating one item_tab per MenuModel in list order,
     * and then selects the starting tab from pageNo. Each tab gets a minimum width so the row
     * spans the screen.
     */
    public final void display_Bottom_Navigation_Layout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The screen width is split evenly: 1080 pixels and 4 tabs give 270 pixels each. With no
        // tabs the 200 fallback avoids dividing by zero.
        int tabWidth = this.menuGroups.size() > 0 ? width / this.menuGroups.size() : 200;

        // Cleared first so that a rebuild after rotation does not add a second set, which keeps
        // each child index equal to its menuGroups index.
        this.bottomNavLayout.removeAllViews();

        for (int i = 0; i < this.menuGroups.size(); ++i) {
            MenuModel menuModel = (MenuModel) this.menuGroups.get(i);
            String menuTag = menuModel.menuName;
            View tabLayout = this.getLayoutInflater().inflate(R.layout.item_tab, null);
            AppCompatImageView tabIcon = tabLayout.findViewById(R.id.helloUser1);
            String menuIconCode = menuModel.iconCode;
            // The tab icons use their own code table. An unknown code gets profile_icon, the same
            // as ICN_HELP_DESK_L1, and a null code throws NullPointerException.
            switch (menuIconCode) {
                case "ICN_HOME_L1":
                    tabIcon.setImageResource(R.drawable.drawer_news);
                    break;
                case "ICN_ESS_L1":
                    tabIcon.setImageResource(R.drawable.myhistory);
                    break;
                case "ICN_HELP_DESK_L1":
                    tabIcon.setImageResource(R.drawable.profile_icon);
                    break;
                case "ICN_PROFILE_L1":
                    tabIcon.setImageResource(R.drawable.ic_profile);
                    break;
                case "ICN_SURVEY_L1":
                    tabIcon.setImageResource(R.drawable.home_icon);
                    break;
                default:
                    tabIcon.setImageResource(R.drawable.profile_icon);
            }

            TextView tabLabel = tabLayout.findViewById(R.id.tabLabel);
            tabLabel.setText(((MenuModel) this.menuGroups.get(i)).menuName);
            tabLayout.setMinimumWidth(tabWidth);
            this.bottomNavLayout.addView(tabLayout);
            tabLayout.setOnClickListener(new TabSelectClickListener(this, menuTag, 0));
        }

        int page = this.pageNo;
        String tagName;
        RedirectionModel redirection;

        // Page 0 and any unlisted page both take the first home redirection, and an empty
        // homeEntries selects "Home" and returns early. For example, pageno 15 selects "Profile",
        // while pageno 3 behaves like 0.
        if (page == 0) {
            if (this.homeEntries.size() == 0) {
                this.activate_Selected_Tab("Home");
                return;
            }

            redirection = (RedirectionModel) this.homeEntries.get(0);
            tagName = redirection.redirectionPage;
        } else if (page == 6) {
            tagName = "Help Desk";
        } else if (page == 15) {
            tagName = "Profile";
        } else if (page == 16) {
            tagName = "ESS";
        } else if (page == 22) {
            tagName = "Survey";
        } else {
            if (this.homeEntries.size() == 0) {
                this.activate_Selected_Tab("Home");
                return;
            }

            redirection = (RedirectionModel) this.homeEntries.get(0);
            tagName = redirection.redirectionPage;
        }

        this.activate_Selected_Tab(tagName);
    }

    /**
     * Builds a path in the app's "profile" directory, named from companyId and ".svg", and creates
     * the directory if it is missing. The file itself is not created here; saveCompanyLogo writes
     * it.
     */
    public final File getCurrentCompanyLogo_Path() {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getDir("profile", 0);
        if (!directory.exists()) {
            directory.mkdir();
        }

        return new File(directory, ExtendedHoursUtils.appendTwo(new StringBuilder(), this.companyId, ".svg"));
    }

    /**
     * Posts module 5 with the employee, company and session, and the reply goes to ResponseHandler
     * mode 4. It runs on every onResume and every time activate_Selected_Tab highlights a tab, so
     * each of these sends its own request.
     */
    public final void getNotificationCountFromServer() {
        String postURL = AppConstants.baseUrl + AppConstants.notificationCountPath;
        this.getResources().getString(R.string.soap_action);
        JSONObject holder = new JSONObject();

        try {
            holder.accumulate("moduleId", "5");
            holder.accumulate("empId", this.employeeId);
            holder.accumulate("companyId", this.companyId);
            holder.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(this);
        client.postRequest(postURL, holder, new ResponseHandler(this, 4));
    }

    /**
     * Posts module 1 with module "ATTENDANCE" to the geo-fencing path. ResponseListener mode 20 is
     * given the description along with the reply.
     */
    public final void getfenceingIntent(String pagedescrip) {
        this.getResources().getString(R.string.soap_action);
        String postURL = AppConstants.baseUrl + AppConstants.geoFencingPath;
        JSONObject holder = new JSONObject();

        try {
            holder.accumulate("moduleId", "1");
            holder.accumulate("empId", this.employeeId);
            holder.accumulate("companyId", this.companyId);
            holder.accumulate("module", "ATTENDANCE");
            holder.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(this);
        client.postRequest(postURL, holder, new ResponseListener(20, this, pagedescrip));
    }

    /**
     * Requests a runtime permission by type. "audio" asks for RECORD_AUDIO with
     * audioPermissionRequestCode, "notification" asks for POST_NOTIFICATIONS with
     * notificationPermissionRequestCode, and any other string does nothing. A request is sent only
     * while the permission is not held, and its outcome arrives in onRequestPermissionsResult.
     */
    public final void insertDummyContactWrapper(String requestType) {
        ArrayList permissionsList22;
        ArrayList permissionsToRequest22;
        if (requestType.equals("audio")) {
            permissionsList22 = new ArrayList<>();
            permissionsToRequest22 = new ArrayList<>();
            // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held, so
            // any other value means it still has to be requested.
            if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
                permissionsToRequest22.add("android.permission.RECORD_AUDIO");
                if (!this.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                    permissionsList22.add("Record Audio");
                }
            }

            if (permissionsToRequest22.size() > 0) {
                this.requestPermissions((String[]) permissionsToRequest22.toArray(new String[permissionsToRequest22.size()]), this.audioPermissionRequestCode);
            }
        } else if (requestType.equals("notification")) {
            permissionsList22 = new ArrayList<>();
            permissionsToRequest22 = new ArrayList<>();
            // break checkNotification skips the flag reset below when the permission is missing
            // and no rationale is due. The request after the block is still sent.
            checkNotification:
            {
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                    permissionsToRequest22.add("android.permission.POST_NOTIFICATIONS");
                    if (!this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        permissionsList22.add("Record Audio");
                        break checkNotification;
                    }
                }

                // Reached when the permission is held, or when it is missing and a rationale is
                // due. The stored flag is switched back on, so a later denial can show the dialog
                // again.
                if (!notifyPermissionEnabled) {
                    notifyPermissionEnabled = true;
                    prefsEditor.putBoolean("notifyPermissionEnable", true);
                    prefsEditor.apply();
                    prefsEditor.commit();
                }
            }

            if (permissionsToRequest22.size() > 0) {
                this.requestPermissions((String[]) permissionsToRequest22.toArray(new String[permissionsToRequest22.size()]), this.notificationPermissionRequestCode);
            }
        }
    }

    /**
     * Opens the voice search dialog once RECORD_AUDIO is granted. Otherwise it requests the
     * permission, and a grant in onRequestPermissionsResult calls this method again. It creates a
     * fresh SpeechRecognizer and recognition intent and shows up to four suggestions from
     * searchEntries, shortest first. SpeechStateListener receives the recognizer's events along
     * with the dialog and its layouts.
     */
    public final void showVoiceSearchDialog() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            View dialogView = this.getLayoutInflater().inflate(R.layout.voice_search_dialog, null);
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.alertDialogTheme);
            LinearLayout startLayout = dialogView.findViewById(R.id.startLayout);
            LinearLayout speechLayout = dialogView.findViewById(R.id.intimate);
            LinearLayout errorLayout = dialogView.findViewById(R.id.recyclerview);
            startLayout.setVisibility(View.GONE);
            speechLayout.setVisibility(View.VISIBLE);
            Typewriter typewriter = dialogView.findViewById(R.id.ss_states);
            typewriter.setCharacterDelay(150L);
            ProgressBar speechProgress = dialogView.findViewById(R.id.progressBar1);
            AppCompatImageView speechIcon = dialogView.findViewById(R.id.lll);
            speechIcon.setVisibility(View.VISIBLE);
            // A new recognizer replaces the field each time the dialog opens; onDestroy destroys
            // whichever instance is current.
            this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            this.speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            // Recognition uses the device locale and the web-search language model, and returns at
            // most 3 candidate phrases.
            this.speechIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", Locale.getDefault());
            this.speechIntent.putExtra("calling_package", this.getPackageName());
            this.speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
            this.speechIntent.putExtra("calling_package", this.getPackageName());
            this.speechIntent.putExtra("android.speech.extra.MAX_RESULTS", 3);
            ImageView cancelIcon = dialogView.findViewById(R.id.cancel);
            ArrayList searchItems = new ArrayList<>();

            for (int j = 0; j < this.searchEntries.size(); ++j) {
                searchItems.add(((SearchEntry) this.searchEntries.get(j)).label);
            }

            String[] searchArray = (String[]) searchItems.toArray(new String[searchItems.size()]);

            // Sort the suggestions by length, shortest first
            for (int index = 1; index < searchArray.length; ++index) {
                String tempItem = searchArray[index];
                int j;
                // Insertion sort by length. The strict < keeps labels of equal length in their
                // original order. For example, ["Payslip", "Leave", "Tax"] becomes ["Tax",
                // "Leave", "Payslip"].
                for (j = index - 1; j >= 0 && tempItem.length() < searchArray[j].length(); --j) {
                    searchArray[j + 1] = searchArray[j];
                }

                searchArray[j + 1] = tempItem;
            }

            speechIcon.setOnClickListener(new ActionClickListener(this, typewriter, speechIcon, speechProgress, startLayout, speechLayout, 2));
            LinearLayout resultLayout = dialogView.findViewById(R.id.relativeLayout_V1);
            resultLayout.removeAllViews();
            // At most four suggestions are shown. Fewer entries are all shown, and an empty
            // searchEntries shows none.
            int maxResults = searchArray.length;
            if (maxResults > 4) {
                maxResults = 4;
            }

            for (int j = 0; j < maxResults; ++j) {
                TextView resultView = new TextView(this);
                resultView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                resultView.setText(searchArray[j]);
                resultView.setTextColor(Color.BLACK);
                resultView.setGravity(17);
                resultView.setTextSize(14.0F);
                resultView.setPadding(3, 7, 3, 7);
                resultLayout.addView(resultView);
            }

            TextView iconText = dialogView.findViewById(R.id.iconBalanceText);
            iconText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf"));
            dialogBuilder.setView(dialogView);
            // show() builds and displays the dialog, so the recognition listener below is attached
            // after the dialog is on screen and is given that dialog.
            androidx.appcompat.app.AlertDialog dialog = dialogBuilder.show();

            SpeechStateListener listener = new SpeechStateListener(this, speechProgress, speechIcon, typewriter, dialog, startLayout, speechLayout, errorLayout, 1);
            this.speechRecognizer.setRecognitionListener(listener);
            iconText.setOnClickListener(new DrawerClickListener2(this, 3));
            cancelIcon.setOnClickListener(new DialogDismissClickListener(this, dialog, 1));
            // The dismiss listener, mode 1, runs however the dialog closes, whether through the
            // cancel icon or through the dismiss in filterSearchResults.
            dialog.setOnDismissListener(new DrawerDismissListener(1, this));
        } else {
            this.insertDummyContactWrapper("audio");
        }
    }

    /**
     * Restores the stored locale and layout direction, loads session values from "mypre", binds
     * views and theme colors, and shows the name and photo. It then starts either the role step
     * or, for a global user without a country code, the module 8 request. Click listeners, the
     * notification permission request and the back callback are set up last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        this.setContentView(R.layout.services_layout);
        appHelper = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        Language_Change_Activity.applyStoredLocale(this);
        // Arabic switches the whole window to right-to-left, and every other language is set to
        // left-to-right explicitly.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        this.prefsEditor = preferences.edit();
        this.mobileUserName = preferences.getString("mobileUserName", "");
        this.sessionKey = preferences.getString("sessionKey", "");
        this.employeeId = preferences.getString("employeeId", "");
        this.companyId = preferences.getString("companyId", "");
        this.mobileUserId = preferences.getString("mobileUserId", "");
        this.positionTitle = preferences.getString("positionTitle", "");
        preferences.getString("loginMethod", "");
        this.globalUser = preferences.getString("globalUser", "");
        this.acknowledgementCode = preferences.getString("acknowledgement_responseCode", "");
        notifyPermissionEnabled = preferences.getBoolean("notifyPermissionEnable", true);
        this.enableClientLogo = preferences.getString("enableClientLogo", "N");
        this.clientLogoDownload = preferences.getString("clientlogodownload", "N");
        preferences.getString("remUserid", "");
        this.voiceSearchSetting = preferences.getString("voiceSearch", "");
        this.firebaseToken = preferences.getString("firebasetoken", "");
        this.nameText = this.findViewById(R.id.helloUser);
        this.designationText = this.findViewById(R.id.positionType);
        this.menuButton = this.findViewById(R.id.drawerImage);
        this.notificationIcon = this.findViewById(R.id.Notification_item_text);
        this.infoText1 = this.findViewById(R.id.infoText1);
        this.infoText2 = this.findViewById(R.id.infoText2);
        this.titleText = this.findViewById(R.id.chng_lang3);
        this.subtitleText = this.findViewById(R.id.compLogo);
        this.logoView = this.findViewById(R.id.etGoButton);
        this.clientLogoView = this.findViewById(R.id.logo_ll);
        this.leftMenuLayout = this.findViewById(R.id.relativeLeftMenu);
        this.rightMenuLayout = this.findViewById(R.id.relativeRightMenu);
        this.helpText = this.findViewById(R.id.resetText);
        this.menuGroups = new ArrayList<>();
        // Colors are resolved from the current theme's attributes, so they must be read after the
        // content view and theme are in place.
        this.selectedTabColor = ThemeUtils.resolveColor(this, R.attr.theme_bottom_menu_selection);
        this.unselectedTabColor = ThemeUtils.resolveColor(this, R.attr.theme_bottom_menu_Unselection);
        this.voiceItems = new ArrayList<>();
        ThemeUtils.resolveColor(this, R.attr.sideMenuLabelMyHistory);
        this.defaultTextColor = ThemeUtils.resolveColor(this, R.attr.Home_Page_Content_Color);
        this.selectedTextColor = ThemeUtils.resolveColor(this, R.attr.theme_menu_text_color);
        TextView nameView = this.nameText;
        // Title-cases the stored name: it lower-cases it, splits on spaces and capitalizes each
        // piece. Empty pieces from double spaces add no space, so "SALES  TEAM LEAD" becomes
        // "Sales Team Lead". A leading space stays a leading space.
        String[] names = this.mobileUserName.toLowerCase().split(" ");
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < names.length; ++i) {
            String name = names[i];
            if (i > 0 && name.length() > 0) {
                builder.append(" ");
            }

            if (name.length() > 0) {
                String newName = name.substring(0, 1).toUpperCase() + name.substring(1);
                builder.append(newName);
            }
        }

        nameView.setText(builder.toString());
        this.designationText.setText(this.positionTitle);
        // Defaults to 0 when the extra is missing.
        this.pageNo = this.getIntent().getIntExtra("pageno", 0);
        this.profileImage = this.findViewById(R.id.profile_image);
        this.bottomNavLayout = this.findViewById(R.id.bottom_navigation);
        this.rootLayout = this.findViewById(R.id.ll_Layout);
        File directory = new ContextWrapper(this.getApplicationContext()).getDir("profile", 0);
        if (!directory.exists()) {
            directory.mkdir();
        }
        // The profile photo is the file in the "profile" directory named from mobileUserId and
        // ".png". If it is absent the bundled avatar is shown, and if decodeFile cannot read it
        // the result is null and the view is left blank.
        File cw = new File(directory, ExtendedHoursUtils.appendTwo(new StringBuilder(), this.mobileUserId, ".png"));
        Bitmap bm;
        if (cw.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bm = BitmapFactory.decodeFile(cw.getAbsolutePath(), options);
        } else {
            bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_avatar_profile_photo);
        }

        this.profileImage.setImageBitmap(bm);
        this.menuButton.setOnClickListener(new DrawerClickListener2(this, 1));
        this.notificationIcon.setOnClickListener(new DrawerClickListener2(this, 2));
        this.profileImage.setOnClickListener(new DrawerClickListener2(this, 4));
        this.appHelper.checkSession();
        ImageView titleLayout = this.findViewById(R.id.layoutTopTitle);
        this.voiceSearchIcon = this.findViewById(R.id.btnGo);
        this.micButton = this.findViewById(R.id.editSearch);
        this.searchView = this.findViewById(R.id.searchView);
        // Any value other than "Y", including an empty one, hides both voice controls.
        if (this.voiceSearchSetting.equals("Y")) {
            this.voiceSearchIcon.setVisibility(View.VISIBLE);
            this.micButton.setVisibility(View.VISIBLE);
        } else {
            this.voiceSearchIcon.setVisibility(View.GONE);
            this.micButton.setVisibility(View.GONE);
        }

        this.homeEntries = new ArrayList<>();
        this.footerLayout = this.findViewById(R.id.listView);
        this.avatarIcon = this.findViewById(R.id.imageImageShape);
        ConstraintEditor constraintSet;
        if (this.enableClientLogo.equals("Y")) {
            constraintSet = new ConstraintEditor();
            constraintSet.clone(this.rootLayout);
            constraintSet.setTarget(R.id.titleTextView);
            constraintSet.applyTo(this.rootLayout);
        } else {
            constraintSet = new ConstraintEditor();
            constraintSet.clone(this.rootLayout);
            constraintSet.setTarget(R.id.noLiveText);
            constraintSet.applyTo(this.rootLayout);
        }

        // Non-global users, and global users that already have a stored country code, go straight
        // to the role step. A global user without a country code first posts module 8 with the
        // device token, and that reply goes to ResponseHandler mode 1.
        if (!this.globalUser.equals("Y") || !preferences.getString("globalCountryCode", "").equals("")) {
            this.role_Concept();
        } else {
            String postURL = AppConstants.baseUrl + AppConstants.employeeDetailsPath;
            this.getResources().getString(R.string.soap_action);
            JSONObject holder = new JSONObject();

            try {
                holder.accumulate("moduleId", "8");
                holder.accumulate("empId", this.employeeId);
                holder.accumulate("userCode", this.mobileUserId);
                holder.accumulate("companyId", this.companyId);
                holder.accumulate("SessionKey", this.sessionKey);
                holder.accumulate("fbToken", this.firebaseToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient client = new ApiClient(this);
            client.postRequest(postURL, holder, new ResponseHandler(this, 1));
        }

        this.voiceSearchIcon.setOnClickListener(new DrawerClickListener2(this, 6));
        this.micButton.setOnClickListener(new DrawerClickListener2(this, 7));
        this.logoView.setOnClickListener(new DrawerClickListener2(this, 8));
        this.helpText.setOnClickListener(new DrawerClickListener2(this, 9));
        this.searchView.setOnQueryTextListener(new ResponseDispatcher(0, this));
        // The request is repeated on each creation for as long as the permission is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            this.insertDummyContactWrapper("notification");
        }
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
    }

    /**
     * The item id is the menuOptions index set in onPrepareOptionsMenu, and the entry's value
     * picks the action. Known codes open the info, settings, password, profile, feedback or
     * notification screens, or log out. Any other code opens the agreement screen for that entry.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        ArrayList options = this.menuOptions;
        String code = ((MenuEntry) options.get(itemId)).value;
        Intent intent;
        switch (code) {
            case "S_APP_INFO":
                intent = new Intent(this, ApplicationKInformation.class);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case "S_SETTINGS":
                intent = new Intent(this, SettingsKActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case "S_CHNG_PWD":
                intent = new Intent(this, ChangePasswordKActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            // Logout sends the primary company id rather than the current companyId, and uses
            // sendRequest with LogoutResponseListener mode 2 rather than postRequest.
            case "S_LOGOUT": {
                String postURL = AppConstants.baseUrl + AppConstants.logoutPath;
                JSONObject holder = new JSONObject();
                getResources().getString(R.string.soap_action);
                SharedPreferences myPreferences = AppUtils.getEncryptedPrefs(this, "mypre");
                String primaryCompanyId = myPreferences.getString("primarycompanyId", "");
                String userId = myPreferences.getString("mobileUserId", "");
                try {
                    holder.accumulate("moduleId", "4");
                    holder.accumulate("companyId", primaryCompanyId);
                    holder.accumulate("mobileUserId", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ApiClient(this).sendRequest(postURL, holder, new LogoutResponseListener(this, this, 2));
                break;
            }
            case "S_PRF":
                intent = new Intent(this, ProfileKContactActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case "S_FEED_BACK":
                intent = new Intent(this, HelpandFeedbackKActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case "S_NOTIFICATION":
                intent = new Intent(this, NotificationsListActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            // An unknown code is shown in the agreement screen: "page" gets the code, "page_name"
            // gets the menu title, and "from" is "Home".
            default: {
                Intent agreementIntent = new Intent(this, Agrement_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "Home");
                bundle.putString("page", ((MenuEntry) options.get(itemId)).value);
                bundle.putString("page_name", ((MenuEntry) options.get(itemId)).title);
                agreementIntent.putExtras(bundle);
                startActivity(agreementIntent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the overflow menu whenever invalidateOptionsMenu runs, which activate_Selected_Tab
     * calls. Item ids are list positions, so the order of menuOptions decides which entry a tap
     * resolves to.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();

        for (int i = 0; i < this.menuOptions.size(); ++i) {
            menu.add(0, i, 0, ((MenuEntry) this.menuOptions.get(i)).title);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handles the two codes this activity sends and forwards any other code to the fragment in
     * fragmentP when one is attached. For audio, a 0 in the map reopens the voice search dialog,
     * and anything else shows a cancelable "permissions denied" dialog. For notifications, a 0
     * re-checks the permission, and anything else shows a non-cancelable dialog, but only while
     * notifyPermissionEnabled is true.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // The map is seeded with 0 for the permission being checked, so the lookup below never
        // returns null even if the arrays do not list it.
        Integer granted = 0;
        androidx.appcompat.app.AlertDialog.Builder builder;
        DialogButtonListener buttonListener;
        if (requestCode == this.audioPermissionRequestCode) {
            HashMap permissionsResultHashmap1 = new HashMap<>();
            permissionsResultHashmap1.put("android.permission.RECORD_AUDIO", granted);
            String result;
            for (int index = 0; index < permission.length; index = com.google.android.material.datepicker.ScreenSteps.recordPermissionResult(grantResults[index], permissionsResultHashmap1, result, index, 1)) {
                result = permission[index];
            }

            if (((Integer) permissionsResultHashmap1.get("android.permission.RECORD_AUDIO")).intValue() == 0) {
                this.showVoiceSearchDialog();
                return;
            }
            builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("Permission");
            builder.setMessage("permissions denied");
            builder.setInverseBackgroundForced(true);
            buttonListener = new DialogButtonListener(this, 2);
        } else {
            if (requestCode != this.notificationPermissionRequestCode) {
                Fragment f = this.getSupportFragmentManager().findFragmentById(R.id.fragmentP);
                if (f != null) {
                    f.onRequestPermissionsResult(requestCode, permission, grantResults);
                }
                return;
            }
            HashMap permissionsResultHashmap1 = new HashMap<>();
            permissionsResultHashmap1.put("android.permission.POST_NOTIFICATIONS", granted);
            String result;
            for (int index = 0; index < permission.length; index = com.google.android.material.datepicker.ScreenSteps.recordPermissionResult(grantResults[index], permissionsResultHashmap1, result, index, 1)) {
                result = permission[index];
            }

            if (((Integer) permissionsResultHashmap1.get("android.permission.POST_NOTIFICATIONS")).intValue() == 0) {
                // Even after a reported grant the permission is checked again and, if it is still
                // missing, requested once more.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    this.insertDummyContactWrapper("notification");
                }
                return;
            }
            if (!this.notifyPermissionEnabled) {
                return;
            }
            builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Permission");
            builder.setMessage("permissions denied");
            builder.setInverseBackgroundForced(true);
            buttonListener = new DialogButtonListener(this, 3);
        }
        // Both denial branches share one OK button. The listener mode, 2 for audio and 3 for
        // notifications, decides what OK does.
        builder.setPositiveButton("OK", buttonListener);
        builder.create().show();
    }

    /**
     * Rebuilds searchEntries from menuGroups in two passes. The first collects item labels that
     * also occur in a group with a different title. The second adds one entry per tab and one per
     * item, and a shared label gets a display text built by UiHelper.concatThree from the group
     * title, a space and the label. For example, "Payslip" under both "Payroll" and "Archive" is
     * recorded as shared.
     */
    public final void prepareVoiceSearch_Options_V1() {
        ArrayList labelArrayList = new ArrayList<>();

        // Collect item labels that appear in more than one group
        for (int i = 0; i < this.menuGroups.size(); ++i) {
            List groupEntries = ((MenuModel) this.menuGroups.get(i)).groups;

            for (int j = 0; j < groupEntries.size(); ++j) {
                String groupName = ((ProfileGroup) groupEntries.get(j)).title;
                ArrayList menuList = ((ProfileGroup) groupEntries.get(j)).items;

                for (int k = 0; k < menuList.size(); ++k) {
                    String fieldName = ((ProfileRecord) menuList.get(k)).label;
                    boolean isCommon = false;
                    // A label already recorded is skipped, so each shared label is stored once,
                    // and the search for it stops at the first other group that holds it.
                    if (!labelArrayList.contains(fieldName)) {
                        searchOtherGroups:
                        for (int l = 0; l < this.menuGroups.size(); ++l) {
                            List itemEntries = ((MenuModel) this.menuGroups.get(l)).groups;

                            for (int m = 0; m < itemEntries.size(); ++m) {
                                // Groups are compared by title, so groups with the same title in
                                // different tabs do not count as other groups. Labels are compared
                                // case-sensitively.
                                if (!((ProfileGroup) itemEntries.get(m)).title.equals(groupName)) {
                                    ArrayList profileRecords = ((ProfileGroup) itemEntries.get(m)).items;

                                    for (int n = 0; n < profileRecords.size(); ++n) {
                                        if (((ProfileRecord) profileRecords.get(n)).label.equals(fieldName)) {
                                            isCommon = true;
                                            break;
                                        }
                                    }

                                    if (isCommon) {
                                        labelArrayList.add(fieldName);
                                        break searchOtherGroups;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Cleared before refilling, so a repeated call replaces the list instead of extending it.
        this.searchEntries.clear();

        for (int i = 0; i < this.menuGroups.size(); ++i) {
            List groupEntries = ((MenuModel) this.menuGroups.get(i)).groups;
            String menu = ((MenuModel) this.menuGroups.get(i)).menuName;
            String pageName = ((MenuModel) this.menuGroups.get(i)).pageName;
            if (!this.searchEntries.contains(menu)) {
                // A tab entry carries the tab's pageName as its page and menuName as its label;
                // displaySelectedPageFromName resolves that pageName back to the tab.
                this.searchEntries.add(new SearchEntry(pageName, menu, menu));
            }

            for (int j = 0; j < groupEntries.size(); ++j) {
                String groupName = ((ProfileGroup) groupEntries.get(j)).title;
                ArrayList menuList = ((ProfileGroup) groupEntries.get(j)).items;

                for (int k = 0; k < menuList.size(); ++k) {
                    String entryitem = ((ProfileRecord) menuList.get(k)).label;
                    String pagename = ((ProfileRecord) menuList.get(k)).label;
                    String displayText = labelArrayList.contains(entryitem)
                            ? UiHelper.concatThree(groupName, " ", entryitem)
                            : entryitem;

                    // An item entry uses its label as both page name and label.
                    // filterSearchResults matches only on label and pageName, so the prefixed
                    // display text does not change matching.
                    this.searchEntries.add(new SearchEntry(pagename, entryitem, displayText));
                }
            }
        }
    }

    /**
     * With no stored role, posts module 4 for the role and sends the reply to ResponseHandler mode
     * 0. With any stored role it goes straight to data_After_Role. A missing key and an empty
     * string both count as no role.
     */
    public final void role_Concept() {
        String role = preferences.getString("role", "");
        if (role.equals("")) {
            String postURL = AppConstants.baseUrl + AppConstants.employeeDetailsPath;
            this.getResources().getString(R.string.soap_action);
            JSONObject holder = new JSONObject();

            try {
                holder.accumulate("moduleId", "4");
                holder.accumulate("empId", this.employeeId);
                holder.accumulate("userCode", this.mobileUserId);
                holder.accumulate("companyId", this.companyId);
                holder.accumulate("SessionKey", this.sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient client = new ApiClient(this);
            client.postRequest(postURL, holder, new ResponseHandler(this, 0));
        } else {
            this.data_After_Role();
        }
    }

    /**
     * Exit prompt that cannot be cancelled by tapping outside; Yes and No use DialogButtonListener
     * modes 0 and 1. onBackPressed shows it.
     */
    public final void showDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit ?");
        builder.setPositiveButton("Yes", new DialogButtonListener(this, 0));
        builder.setNegativeButton("No", new DialogButtonListener(this, 1));
        builder.create().show();
    }

    /**
     * Clears the whole "AndroidHivePref" store, then handles "mypre" by its "checkingval" flag.
     * "false", also the default when the key is missing, clears it all. "true" removes only the
     * session, profile, role and global-access keys, removes companyId only for global users, and
     * sets persistent login to "false". Any other value leaves "mypre" as it is. In every case
     * MainActivity is started afterwards.
     */
    public final void userLogout(Context context) {
        SharedPreferences.Editor editor1 = AppUtils.getEncryptedPrefs(context, "AndroidHivePref").edit();
        editor1.clear();
        editor1.apply();
        editor1.commit();
        SharedPreferences EncryptedPrefs2 = AppUtils.getEncryptedPrefs(context, "mypre");
        this.checkingValue = EncryptedPrefs2.getString("checkingval", "false");
        // Re-read here with default "false", replacing the field, because the companyId removal
        // below depends on it.
        this.globalUser = EncryptedPrefs2.getString("globalUser", "false");
        SharedPreferences.Editor editor2 = EncryptedPrefs2.edit();

        if (this.checkingValue.equals("false")) {
            editor2.clear();
            editor2.apply();
            editor2.commit();
        } else if (this.checkingValue.equals("true")) {
            UiHelper.removeAllPreferences(editor2,
                    "mobileUserName", "sessionKey", "employeeId", "mobileUserId"
            );
            UiHelper.removeAllPreferences(editor2,
                    "COMPANYCODE", "positionTitle", "department", "location"
            );
            UiHelper.removeAllPreferences(editor2,
                    "isInternational", "alloW_NOTIFICATON", "neW_TOKEN", "sTheme"
            );
            UiHelper.removeAllPreferences(editor2,
                    "role", "persistentLogin", "globalUser", "globalCountryCode"
            );
            editor2.remove("GlobalAccess");
            if (this.globalUser.equals("Y")) {
                editor2.remove("companyId");
            }

            editor2.apply();
            editor2.commit();
            // Only this branch resets the persistent login flag; the "false" branch leaves that
            // store as it is.
            SharedPreferences.Editor loginEditor = AppUtils.getEncryptedPrefs(context, "PERSISTANT_LOGIN").edit();
            loginEditor.putString(this.persistentLoginKey, "false");
            loginEditor.apply();
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(268468224);
        // The transition needs an Activity, so context must be one, or the cast throws
        // ClassCastException.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * When the restart request returns result code 1, the activity finishes and starts its own
     * intent again, so extras such as "pageno" are kept. Every other result goes to the
     * superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.restartRequestCode && resultCode == 1) {
            this.finish();
            this.startActivity(this.getIntent());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A direct back press shows the exit prompt instead of closing the screen.
     */
    @Override
    public final void onBackPressed() {
        this.showDialog();
    }

    /**
     * Re-applies the locale stored under "locale" (default "en") on every configuration change. It
     * then rebuilds the tab bar for landscape (2) or portrait (1), or only resizes its tabs once a
     * tab is selected, because tab widths depend on screen width.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        String language = preferences.getString("locale", "en");

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy of the new configuration is given the stored locale, so the resources and the
        // superclass see the app's language rather than the system's after a rotation.
        Configuration config = new Configuration(newConfiguration);
        config.locale = locale;
        Resources resources = this.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        super.onConfigurationChanged(config);
        int orientation = newConfiguration.orientation;
        // Both orientations follow the same path, and any other orientation value leaves the tab
        // bar as it is.
        if (orientation == 2) {
            if (this.selectedTab.isEmpty()) {
                this.display_Bottom_Navigation_Layout();
            } else {
                this.resizeBottomTabs();
            }
        } else if (orientation == 1) {
            if (this.selectedTab.isEmpty()) {
                this.display_Bottom_Navigation_Layout();
            } else {
                this.resizeBottomTabs();
            }
        }
    }

    /**
     * Keeps the existing tab views and only updates their minimum width from the current screen
     * width, for example 1920 / 5 = 384 pixels in landscape. With no children the loop does not
     * run, so the 200 fallback is never applied.
     */
    private void resizeBottomTabs() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int count = this.bottomNavLayout.getChildCount();
        int tabWidth = count > 0 ? displayMetrics.widthPixels / count : 200;
        for (int i = 0; i < count; ++i) {
            this.bottomNavLayout.getChildAt(i).setMinimumWidth(tabWidth);
        }
    }

    /**
     * Releases the recognizer if one was created. An exception from destroy is printed and
     * ignored, so teardown still completes.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        SpeechRecognizer recognizer = speechRecognizer;
        if (recognizer != null) {
            try {
                recognizer.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the notification count every time the screen returns to the front, including right
     * after onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getNotificationCountFromServer();
    }
}
