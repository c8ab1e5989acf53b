/*
 * Hosts the app's main screen: a navigation drawer with an expandable menu, a toolbar options menu
 * and a fragment area, plus voice search and logout. onCreate reads the logged-in user's values
 * from the encrypted "mypre" store, wires the drawer, header and button listeners, shows the home
 * page on a fresh start, posts a module 17 data request and loads the profile picture. Page
 * changes are posted to handler rather than run directly. The options menu is rebuilt from
 * menuEntries, whose positions serve as item ids, and voice search runs through
 * takeAudioPermission and onRequestPermissionsResult.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ApplicationKInformation;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceGroupCollapseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceGroupExpandListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpandFeedbackKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LogoutResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKContactActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import app.attachment2.ExpandableMenuAdapter;
import common.AppConstants;
import common.BaseActivity;
import common.SessionManager;
import savedAttachmentList.MenuEntry;
import savedAttachmentList.MenuItem2;
import app.menu.MenuGroup;
import app.network2.ApiClient;
import app.employee.SearchEntry;
import app.adapters2.RefreshTask;
import app.boxes.AppUtils;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SlidingDrawer extends BaseActivity
{
    /**
     * Static, so this index into titles and the tag checked before page changes are shared by
     * every instance and survive recreation; onCreate resets both only when there is no saved
     * state.
     */
    public static int titleIndex = 0;
    public static String fragmentTag = "ALLSEC";
    /**
     * Filled from the nav_drawer_themes string array in onCreate; titleIndex must stay below its
     * length or setting the title throws.
     */
    public String [] titles;
    /**
     * onPrepareOptionsMenu uses each entry's list position as its menu item id, and
     * onOptionsItemSelected looks the entry up by that id, so reordering the list between the two
     * would select a different entry.
     */
    public final ArrayList<MenuEntry> menuEntries = new ArrayList<>();

    /**
     * Main-thread handler created in onCreate; it must exist before displayHomePage or
     * displaySelectedPageFromName post to it.
     */
    public Handler handler;

    public Intent speechIntent;
    /**
     * "Y" makes the voice search icon visible; any other value, including a missing one, hides it.
     */
    public String voiceSearch;
    public ImageView voiceSearchIcon;

    public SessionManager sessionStore;

    /**
     * Shown under the user name in the drawer header.
     */
    public String positionTitle;
    public String checkingValue;

    public CircleImageView profileImage;

    public ExpandableListView drawerList2;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ExpandableMenuAdapter fragmentHolder;

    public HashMap<String, List<MenuItem2>> groupMap;
    public ArrayList<MenuGroup> menuItems;
    public Toolbar toolbar;

    public TextView profileTitle;
    /**
     * Matched by onActivityResult together with result code 1 to restart this screen.
     */
    public final int restartRequestCode = 1;
    public final ArrayList pendingList = new ArrayList<>();

    public String selectedTag;
    public int selectedMenuIndex = -1;
    public String selectedMenuName;
    public String sessionKey,employeeId,companyId,mobileUserId,mobileUserName,themeFlag="N";
    /**
     * Static handle to the encrypted mypre store, reassigned in onCreate and
     * onConfigurationChanged.
     */
    public static SharedPreferences prefs;
    /**
     * Written as "false" into the PERSISTANT_LOGIN store when userLogout keeps a remembered login.
     */
    public final String persistentLoginKey = "persistint_login_key";

    @Override
    public final void onBackPressed() {

        // A back press with the drawer open only closes it; only a press with the drawer closed
        // asks to exit.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {

            this.drawerLayout.closeDrawers();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            // Not cancelable, so the dialog is left only through its Yes or No buttons.
            builder.setCancelable(false);
            builder.setMessage("Do you want to Exit ?");

            builder.setPositiveButton("Yes", new DialogButtonListener(this, 0));

            builder.setNegativeButton("No", new DialogButtonListener(this, 1));

            builder.create().show();
        }

    }

    public final void updateTitle(String title)
    {
        // Relies on the toolbar set as support action bar in onCreate; before that,
        // getSupportActionBar returns null.
        getSupportActionBar().setTitle(title);
    }

    /**
     * Case-insensitive match on pageName that stops at the first hit; an empty list gives false.
     * Example: "leave" matches an entry named "Leave".
     */
    public static boolean containsName(final String name, ArrayList<SearchEntry> list) {
        boolean teacherFound=false;

        for (int i=0;i<list.size();i++) {
            if(list.get(i).pageName.equalsIgnoreCase(name)) {
                teacherFound=true;
                break;
            }
        }

        return teacherFound;
    }

    public final void displaySelectedPageFromName(String page1, String page2) {
        // updating selected item title, then closing the drawer

        getSupportActionBar().setTitle(titles[titleIndex]);

        // A fragment already carrying fragmentTag means that page is showing, so only the drawer
        // closes and no replacement or menu refresh is queued.
        if(getSupportFragmentManager().findFragmentByTag(fragmentTag) != null) {
            drawerLayout.closeDrawers();
            return;
        }

        // Sending Runnable object to the post() method, to be added to the message queue
        // page1 is the page code and page2 the title; task 0 reads the code from secondArg.
        AmountTextWatcher2 fragReplacer = new AmountTextWatcher2(this, page2, page1, 0);
        // Posting runs the replacement later on the main looper, after the current message
        // finishes, so the drawer close and menu invalidation below are issued first.
        handler.post(fragReplacer);
        // Closing the navigation bar
        drawerLayout.closeDrawers();
        // Using invalidateOptionsMenu() method, force re-create the options menu
        invalidateOptionsMenu();
    }

    public final void displayHomePage() {
        // updating selected item title, then closing the drawer

        getSupportActionBar().setTitle(titles[titleIndex]);

        // Same guard as displaySelectedPageFromName: an existing fragmentTag fragment skips
        // loading the home page.
        if(getSupportFragmentManager().findFragmentByTag(fragmentTag) != null) {
            drawerLayout.closeDrawers();
            return;
        }

        // Sending Runnable object to the post() method, to be added to the message queue
        RefreshTask homeTask = new RefreshTask(10, this);
        // RefreshTask with task 10 is posted rather than run directly, so it executes after the
        // drawer close and menu refresh below.
        handler.post(homeTask);
        // Closing the navigation bar
        drawerLayout.closeDrawers();
        // Using invalidateOptionsMenu() method, force re-create the options menu
        invalidateOptionsMenu();
    }


    public final void logout(final Context context1) {
        final String url = AppConstants.baseUrl + AppConstants.logoutEndpoint;
        JSONObject jsonObject = new JSONObject();

        final Resources appResources = context1.getResources();
        String compID = appResources.getString(R.string.companyId);
        final String MY_PREFS_NAME = "mypre";
        final SharedPreferences prefs = AppUtils.getEncryptedPrefs(context1, MY_PREFS_NAME);

        // Missing keys are sent as empty strings.
        final String companyIDPref  = prefs.getString("companyId", "");
        final String mobileUserId  = prefs.getString("mobileUserId", "");

        // On a fresh JSONObject accumulate acts like put; a JSONException is only printed and the
        // request is still sent with whatever fields were added.
        try {
            jsonObject.accumulate("moduleId", "4");
            jsonObject.accumulate("companyId", companyIDPref);
            jsonObject.accumulate("mobileUserId", mobileUserId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient client = new ApiClient(context1);
        // The server reply goes to LogoutResponseListener with mode 1; no local session data is
        // cleared in this method.
        client.postWithVerifier(url, jsonObject, new LogoutResponseListener(SlidingDrawer.this, context1, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the selected theme
        AppUtils.applyTheme(this);

        // The theme is applied before the layout is inflated so the inflated views use it.
        setContentView(R.layout.sliding_drawer);
        this.sessionStore=new SessionManager(getApplicationContext());

        // Initializing Toolbar and setting it as the actionbar
        this.toolbar = ( findViewById(R.id.toolbarh));
        // Must come before getSupportActionBar, which otherwise returns null.
        this.setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Assigned before any read below; every user value in onCreate comes from this encrypted
        // store.
        prefs = AppUtils.getEncryptedPrefs(this,"mypre");

        // The stored locale is applied first so Locale.getDefault reflects it when the layout
        // direction is chosen; every language other than "ar" gets left-to-right.
        Language_Change_Activity.applyStoredLocale(this);
        Locale currentLocLib = Locale.getDefault();
        // Right-to-left layout for Arabic
        if (currentLocLib.getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else{
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        final SharedPreferences.Editor editor = prefs.edit();

        // Absent keys read as empty strings, so the header shows a blank name or title instead of
        // failing.
        this.mobileUserName  = prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.employeeId = prefs.getString("employeeId", "");
        this.companyId = prefs.getString("companyId", "");
        this.mobileUserId = prefs.getString("mobileUserId", "");
        this.positionTitle  = prefs.getString("positionTitle", "");
        prefs.getString("loginMethod", "");
        prefs.getString("remUserid", "");
        this.voiceSearch  = prefs.getString("voiceSearch", "");

        this.sessionStore.checkSession();
        ImageView back=(findViewById(R.id.back_arrow));
        voiceSearchIcon = (findViewById(R.id.voicesearch));
        if(voiceSearch.equals("Y")){
            voiceSearchIcon.setVisibility(View.VISIBLE);
        }else{
            voiceSearchIcon.setVisibility(View.GONE);
        }
        SessionManager sessionManager = this.sessionStore;
        final HashMap userDetails = new HashMap<>();
        SharedPreferences sessionPrefs = sessionManager.preferences;
        String storedName;
        storedName=sessionPrefs.getString("name", null);
        userDetails.put("name",storedName);
        String userName = (String) userDetails.get("name");

        // Created on the main thread here, so posted page tasks run on the UI thread; it must
        // exist before displayHomePage is called below.
        this.handler = new Handler();

        Intent intent = this.getIntent();

        this.drawerLayout = (DrawerLayout)findViewById(R.id.drawerLayouth);
        this.navigationView = findViewById(R.id.navigationViewh);
        this.drawerList2 = findViewById(R.id.slidemenuh);

        // DrawerClickListener modes used by this class: 1 back arrow, 2 profile image, 3 floating
        // button, 4 voice icon, and 0 the icon inside the voice dialog.
        back.setOnClickListener(new DrawerClickListener(this, 1));

        // Child clicks, group expand and collapse, and group clicks on the drawer list each get
        // their own listener; the attendance expand and collapse listeners are reused here with
        // mode 1.
        this.drawerList2.setOnChildClickListener(new ChildClickListener(this));
        this.drawerList2.setOnGroupCollapseListener(new AttendanceGroupCollapseListener(1, this));
        this.drawerList2.setOnGroupExpandListener(new AttendanceGroupExpandListener(1, this));
        this.drawerList2.setOnGroupClickListener(new GroupClickListener());

        FloatingActionButton whatsappbtn = (FloatingActionButton) findViewById(R.id.whatsappbtnh);
        // Name, title and profile image views come from the navigation view's first header.
        final View markedview = navigationView.getHeaderView(0);
        TextView username = markedview.findViewById(R.id.usernameID);

        profileTitle = markedview.findViewById(R.id.profiletitle);
        username.setText(this.mobileUserName);
        profileTitle.setText(this.positionTitle);

        this.profileImage = markedview.findViewById(R.id.profilebgImageView);
        this.profileImage.setOnClickListener(new DrawerClickListener(this, 2));

        // Loaded before displayHomePage runs below, since it indexes this array with titleIndex.
        titles = getResources().getStringArray(R.array.nav_drawer_themes);

        whatsappbtn.setOnClickListener(new DrawerClickListener(this,3));

        Intent intent2=this.getIntent();
        // pageno is 0 when the extra is absent; it goes to the menu listener and the data response
        // handler, and only 0 shows the home page below.
        int tag=intent2.getIntExtra("pageno",0);
        this.navigationView.setNavigationItemSelectedListener(new DrawerMenuListener(this,tag));

        // The toggle links the toolbar's navigation icon to the drawer; syncState sets the icon
        // for the drawer's current open state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout,
                this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // Only a fresh start resets the static title and tag; after recreation the fragment
        // manager restores its fragments and no home page is loaded.
        if(savedInstanceState == null) {
            titleIndex = 0;
            fragmentTag = "ALLSEC";
            if(tag==0){

                displayHomePage();
            }
        }

        getResources().getString(R.string.companyId);
        // Sent on every onCreate, recreation included, as module 17 with employee id, company id
        // and session key; the response goes to ResponseHandler3 with the page number and mode 0.
        String URL = AppConstants.baseUrl + AppConstants.dataEndpoint;
        JSONObject obj = new JSONObject();
        final Context context = SlidingDrawer.this;

        try {
            obj.accumulate("moduleId", "17");
            obj.accumulate("empId", employeeId);
            obj.accumulate("companyId", companyId);
            obj.accumulate("SessionKey", sessionKey);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(context);

        client.postPinChange(URL, obj, new ResponseHandler3(SlidingDrawer.this, tag, 0));

        // Load the saved profile picture, or the default icon
        ContextWrapper cw = new ContextWrapper(getApplicationContext());

        // App-private "profile" directory; the picture file inside it is named after the mobile
        // user id with a .png suffix.
        File directory = cw.getDir("profile", Context.MODE_PRIVATE);
        if (!directory.exists()) {
            directory.mkdir();
        }
        File profile = new File(directory, mobileUserId + ".png");
        Bitmap profileimg = null;
        // A saved picture is decoded as ARGB_8888; without a file the bundled profileicon drawable
        // is shown.
        if (profile.exists()) {
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inPreferredConfig= Bitmap.Config.ARGB_8888;
            profileimg = BitmapFactory.decodeFile(profile.getAbsolutePath(),options);
        }else{
            profileimg = BitmapFactory.decodeResource(getResources(), R.drawable.profileicon);
        }
        this.profileImage.setImageBitmap(profileimg);

        voiceSearchIcon.setOnClickListener(new DrawerClickListener(SlidingDrawer.this,4));
    }

    // Rebuilds the options menu from the menu entries
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared first so repeated preparations do not pile up duplicate items; each entry's
        // position becomes its item id.
        menu.clear();

        for (int i = 0; i < menuEntries.size(); i++) {
            menu.add(Menu.NONE, i, Menu.NONE, menuEntries.get(i).title);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public final int permissionRequestCode = 111;

    @Override
    public final void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only permissionRequestCode, sent by takeAudioPermission, is handled here. Every other
        // code goes to the page in fragmentContainer, which must exist.
        if (requestCode == permissionRequestCode) {
            // RECORD_AUDIO is seeded as granted and then overwritten by the reported results, so
            // only a reported denial reaches the alert. Example: permissions {RECORD_AUDIO} with
            // results {PERMISSION_DENIED} shows "permissions denied".
            HashMap<String, Integer> permissionMap = new HashMap<>();
            permissionMap.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                permissionMap.put(permission, grantResults[i]);
            }

            if (permissionMap.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // Calling takeAudioPermission again now finds the permission granted and opens the
                // voice dialog.
                takeAudioPermission();
            } else {
                androidx.appcompat.app.AlertDialog.Builder alert_builder = new androidx.appcompat.app.AlertDialog.Builder(SlidingDrawer.this);
                alert_builder.setCancelable(true);
                alert_builder.setTitle("Permission");
                alert_builder.setMessage("permissions denied");
                // DialogButtonListener mode 2 handles OK; being cancelable, the alert can also
                // close on back or an outside touch.
                alert_builder.setPositiveButton("OK", new DialogButtonListener(this, 2));
                alert_builder.create().show();
            }
        }else{
            Fragment fmntnpCurrent = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            fmntnpCurrent.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Handles the option chosen in the options menu
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The item id is the position in menuEntries set in onPrepareOptionsMenu; that entry's
        // value code picks the screen to open.
        switch(menuEntries.get(item.getItemId()).value) {
            case "S_PRF": {
                Intent intent1=new Intent(this, ProfileKContactActivity.class);

                startActivity(intent1);
                overridePendingTransition(   R.anim.activity_trans_up_in, R.anim.activity_trans_up_out);
                break;
            }
            case "S_CHNG_PWD": {
                Intent intent1=new Intent(this, ChangePasswordKActivity.class);

                startActivity(intent1);
                overridePendingTransition(   R.anim.activity_trans_up_in, R.anim.activity_trans_up_out);
                break;
            }
            case "S_NOTIFICATION": {
                Intent intent5=new Intent(this, NotificationsListActivity.class);

                startActivity(intent5);
                overridePendingTransition(   R.anim.activity_trans_up_in, R.anim.activity_trans_up_out);
                break;
            }
            case "S_SETTINGS": {
                Intent intent5=new Intent(this, SettingsKActivity.class);

                startActivity(intent5);
                overridePendingTransition(   R.anim.activity_trans_up_in, R.anim.activity_trans_up_out);
                break;
            }
            case "S_APP_INFO": {
                Intent intent5=new Intent(this, ApplicationKInformation.class);

                startActivity(intent5);
                overridePendingTransition(   R.anim.activity_trans_up_in, R.anim.activity_trans_up_out);
                break;
            }
            case "S_FEED_BACK": {
                Intent intent5=new Intent(this, HelpandFeedbackKActivity.class);

                startActivity(intent5);
                overridePendingTransition(   R.anim.activity_trans_up_in, R.anim.activity_trans_up_out);
                break;
            }
            case "S_LOGOUT": {
                // Only sends the logout request; the local cleanup is done by userLogout.
                logout(SlidingDrawer.this);

                break;
            }

            default:

                // Any code not listed above opens the agreement screen, passing "Home" as origin
                // plus the entry's code and title.
                Intent Agreement =new Intent(SlidingDrawer.this,Agrement_Activity.class);
                final Bundle types= new Bundle();
                types.putString("from","Home");
                types.putString("page",menuEntries.get(item.getItemId()).value);
                types.putString("page_name",menuEntries.get(item.getItemId()).title);
                Agreement.putExtras(types);
                startActivity(Agreement);
                overridePendingTransition(   R.anim.activity_trans_up_in, R.anim.activity_trans_up_out);


        }
        // Every branch, the logout one included, ends in the base handling, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /** Speech recognizer used for voice search */
    public SpeechRecognizer speechRecognizer=null;
    public boolean isListening = false;

    // Shows the voice search dialog, or asks for the audio permission first
    public final void takeAudioPermission() {
        String permission = Manifest.permission.RECORD_AUDIO;
        // Check if permission already granted
        if (ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED) {
            // The layout is inflated fresh on each call; dialog_view_1 starts hidden and
            // dialog_view_2 shown, and the listeners receive all three views to switch between
            // them.
            @SuppressLint("InflateParams") final View inflatedView = getLayoutInflater().inflate(R.layout.dialog_notification, null);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SlidingDrawer.this, R.style.Theme_SpeechRecognizer_Overlay);
            LinearLayout dialogView1 = inflatedView.findViewById(R.id.dialog_view_1);
            LinearLayout dialogView2 = inflatedView.findViewById(R.id.dialog_view_2);
            LinearLayout dialogView3 = inflatedView.findViewById(R.id.dialog_view_3);
            dialogView1.setVisibility(View.GONE);
            // Show the second view
            dialogView2.setVisibility(View.VISIBLE);
            Typewriter typewriter= inflatedView.findViewById(R.id.dialogNotificationTypewriter);
            typewriter.setCharacterDelay(150);

            ProgressBar voiceProgress = inflatedView.findViewById(R.id.voiceprogress);
            AppCompatImageView mic = inflatedView.findViewById(R.id.voiceClickImage);

            // A new recognizer is created each time the dialog opens and stored in the field that
            // onDestroy releases.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechIntent= new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                    Locale.getDefault());
            speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    getPackageName());
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    getPackageName());
            // Asks for up to three results, using the web search language model and the current
            // default locale.
            speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

            mic.setOnClickListener(new app.leave.callbacks2.ActionClickListener(SlidingDrawer.this,typewriter, mic,voiceProgress, dialogView1,dialogView2,1));
            LinearLayout linearLayout = inflatedView.findViewById(R.id.suggestion);
            // Any children the layout defines for the suggestion area are removed before the
            // generated rows are added.
            linearLayout.removeAllViews();
            // Show up to four suggestions, shortest first
            ImageView cancel = inflatedView.findViewById(R.id.dialogNotificationCancel);
            ArrayList<String> suggestion = new ArrayList<>();
            // Page names come from suggestionList; when it is empty no suggestion rows are added.
            for(int i = 0; i < suggestionList.size(); i++)
                suggestion.add(suggestionList.get(i).pageName);
            String con;
            int k;
            String[] strings = suggestion.toArray(new String[suggestion.size()]);
            // Insertion sort by length; the strict comparison keeps equal-length names in their
            // original order. Example: Leave, Pay, Attendance becomes Pay, Leave, Attendance.
            for (int i = 1; i < strings.length;i++) {
                con = strings[i];
                for(k=i-1;k>=0 && con.length() < strings[k].length();k--){
                    strings[k+1]=strings[k];
                }
                strings[k+1]=con;
            }
            suggestion.clear();
            suggestion.addAll(Arrays.asList(strings));
            // At most four rows; with fewer names, all of them are shown.
            int size = Math.min(suggestion.size(), 4);
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(SlidingDrawer.this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ));
                textView.setText(suggestion.get(i));
                textView.setTextColor(Color.BLACK);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                textView.setPadding(3,7,3,7);
                linearLayout.addView(textView);
            }
            TextView fontAwesomeIcon = inflatedView.findViewById(R.id.font_awesome_icon);
            // The icon's glyph comes from the bundled fontawesome-webfont asset.
            fontAwesomeIcon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf"));
            builder.setView(inflatedView);
            // show both creates and displays the dialog; the returned instance is handed to the
            // listeners below so they can close it.
            androidx.appcompat.app.AlertDialog alertDialog = builder.show();
            SpeechStateListener speechStateListener = new SpeechStateListener(this, voiceProgress, mic, typewriter, alertDialog, dialogView1, dialogView2,dialogView3,0);
            // Attached only after the dialog exists, because the listener is given that dialog.
            speechRecognizer.setRecognitionListener(speechStateListener);
            fontAwesomeIcon.setOnClickListener(new DrawerClickListener(this, 0));
            cancel.setOnClickListener(new app.actions.ActionClickListener(16, this, alertDialog));
            // DrawerDismissListener mode 0 runs whenever the dialog closes, whatever closed it.
            alertDialog.setOnDismissListener(new DrawerDismissListener(0, this));
        } else {
            // Without the permission, RECORD_AUDIO is requested with permissionRequestCode so
            // onRequestPermissionsResult handles the answer.
            ArrayList<String> permissions = new ArrayList<>();
            List<String> showRationalePermission = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
                boolean isRational = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                if (!isRational) {
                    showRationalePermission.add("Record Audio");
                }
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        permissionRequestCode);
            }
        }

    }

    // Clears the stored session and returns to the login screen
    public final void userLogout(Context context) {
        // The AndroidHivePref store is wiped in full on every call.
        SharedPreferences.Editor hiveEditor = AppUtils.getEncryptedPrefs(context, "AndroidHivePref").edit();
        hiveEditor.clear();
        hiveEditor.apply();
        hiveEditor.commit();
        // CLEAR_TOP with NEW_TASK starts the login screen; NEW_TASK lets a context that is not an
        // activity start it.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        SharedPreferences userPrefs = AppUtils.getEncryptedPrefs(context, "mypre");
        // checkingval defaults to "false" when absent, so an unset value clears the whole mypre
        // store; "true" removes only session keys; any other value leaves mypre unchanged.
        checkingValue = userPrefs.getString("checkingval", "false");
        // Read before editing, because globalUser is itself removed below yet decides whether
        // companyId is removed too.
        String globalUser = userPrefs.getString("globalUser", "");
        SharedPreferences.Editor userEditor = userPrefs.edit();
        if (checkingValue.equals("false")) {
            userEditor.clear();
            userEditor.apply();
            userEditor.commit();
        } else if (checkingValue.equals("true")) {
            // Keep the remembered login, drop the session details
            userEditor.remove("mobileUserName");
            userEditor.remove("sessionKey");
            userEditor.remove("employeeId");
            userEditor.remove("mobileUserId");
            userEditor.remove("COMPANYCODE");
            userEditor.remove("positionTitle");
            userEditor.remove("department");
            userEditor.remove("location");
            userEditor.remove("isInternational");
            userEditor.remove("alloW_NOTIFICATON");
            userEditor.remove("neW_TOKEN");
            userEditor.remove("sTheme");
            userEditor.remove("role");
            userEditor.remove("persistentLogin");
            userEditor.remove("password");
            userEditor.remove("globalUser");
            userEditor.remove("globalCountryCode");
            userEditor.remove("GlobalAccess");
            // Only a global user loses companyId; for others it stays in the store.
            if (globalUser.equals("Y")) {
                userEditor.remove("companyId");
            }
            userEditor.apply();
            userEditor.commit();
            // The PERSISTANT_LOGIN flag is set to "false" only in this remembered-login branch.
            SharedPreferences.Editor persistentEditor = AppUtils.getEncryptedPrefs(context, "PERSISTANT_LOGIN").edit();
            persistentEditor.putString(persistentLoginKey, "false");
            persistentEditor.apply();
        }
        try {
            // From API 34 the transition goes through ThemeUtils; older versions use
            // overridePendingTransition. An exception here is only printed, so finish still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ThemeUtils.overrideTransition(this);
            } else {
                overridePendingTransition(R.anim.activity_trans_up_in, R.anim.activity_trans_up_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data){

        // Result code 1 on restartRequestCode recreates this screen by finishing and starting the
        // same intent again; every other result goes to the base class.
        if (requestCode == restartRequestCode && resultCode == 1) {
            this.finish();
            startActivity(getIntent());
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Reapplies the stored locale when the configuration changes */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // A missing "locale" falls back to "en". The configuration passed to super is newConfig
        // with this locale applied.
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        final String lan = prefs.getString("locale", "en");
        Locale myLocale = new Locale(lan);
        // Locale.setDefault changes the process-wide default, which later Locale.getDefault calls
        // read, such as the language preference of the speech intent.
        Locale.setDefault(myLocale);
        Configuration config = new Configuration(newConfig);
        config.locale = myLocale;
        Resources resources = getResources();
        resources.updateConfiguration(config,resources.getDisplayMetrics());
        super.onConfigurationChanged(config);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The recognizer exists only after the voice dialog has been opened; an error while
        // releasing it is printed so destruction continues.
        if(speechRecognizer != null){
            try {
                speechRecognizer.destroy();
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    /**
     * Source of the voice dialog's suggestion rows; containsName can test whether a page name is
     * already in such a list.
     */
    public final ArrayList<SearchEntry> suggestionList = new ArrayList<SearchEntry>();

}
