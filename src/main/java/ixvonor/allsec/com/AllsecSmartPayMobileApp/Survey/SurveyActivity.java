/*
 * Runs one paged survey for the signed-in employee: it fetches a page of questions, draws an
 * answer control for each, checks the answers, and posts them back. It also handles file, photo
 * and signature uploads and the saving of a downloaded attachment. onCreate reads the survey's
 * intent extras and the stored session values, then loadSurvey posts a request for currentPage.
 * showPage builds the page from such a reply, refills the shared questions and options lists, and
 * calls refreshNavigation. A navigation button reaches onNavigationButtonClick, then
 * validateAnswers, then submitSurvey, and both of those read answers back from the views by
 * position, so the lists and the view rows must stay in step. Picker, camera and signature results
 * come back through onActivityResult, which checks the bytes and hands them to an upload request.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey;

import app.insurance.response.DialogChoiceListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FormRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.measurement.TwoValueCallback;

import app.network2.ApiClient;

import app.boxes.AppUtils;
import app.boxes.NumericUtils;
import app.documents.UploadRequest;
import approval.DownloadCallback;
import app.survey.ClearViewsClickListener;
import app.survey.DismissDialogListener;
import app.survey.FileAttachmentClickListener;
import app.survey.OpenDrawerClickListener;
import app.survey.SignatureLaunchClickListener;
import app.survey.SurveyFieldClickListener;
import app.survey.SurveyPermissionCallback;
import app.survey.SurveyResponseCallback;
import app.survey.SurveyStorageCallback;

import common.AppConstants;
import common.BaseActivity;

import http.HttpHeader;

import model.OptionItem;
import model.QuestionItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import streams.StreamUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyActivity extends BaseActivity {


    /**
     * The survey fields default to "" and keep that value when the activity is started without
     * extras, because onCreate only overwrites them inside its extras check.
     */
    public String surveyId = "";
    public String surveySubject = "";
    public String enableSubmit = "";
    /**
     * Only the value "ENABLED" counts: it lets a survey whose status is "Submitted" show its
     * Submit button again. Any other value hides Submit for a submitted survey.
     */
    public String multiResponse = "";
    /**
     * The navigation builders compare this against "Submitted" and "Pending". Any other status
     * leaves the Submit button at its layout default.
     */
    public String surveySubmitStatus = "";

    public TextView subtitleView;
    public TextView titleView;
    public LinearLayout contentLayout;
    public ImageView backButton;
    public Toolbar toolbar;
    public AppCompatImageView attachmentImageView;
    public ImageView attachmentPreview;
    public TextView titleText;
    public LinearLayout pageContainer;
    public LinearLayout buttonContainer;
    /**
     * Raw lists of QuestionItem and OptionItem. showPage clears and refills them for each page.
     * Entry i of questions belongs to row i of the question container, and validateAnswers and
     * submitSurvey both rely on that pairing.
     */
    public ArrayList pageItems;
    public ArrayList questions;
    public ArrayList options;
    public TextView questionTextView;
    public static final int DEFAULT_RESULT = 0;
    public SharedPreferences preferences;
    /**
     * These are read from the encrypted preferences in onCreate and copied into every request
     * body. If a key is absent, its field becomes "".
     */
    public String sessionKey, companyId, employeeId, mobileUserId, role, employeeCode,companyCode;
    public TextView progressTextView;
    /**
     * This holds a comma-separated extension list used by openFilePicker to narrow the picker. It
     * starts empty.
     */
    public String allowedExtensions = "";
    /**
     * onActivityResult compares document sizes against this, in whole kilobytes, with a strict
     * less-than. At the starting value of 0 no document passes, because a byte count divided by
     * 1024 is never below 0.
     */
    public long maxAttachmentSizeKb = 0;
    /**
     * launchImageSource compares this with "Take Photo", "Choose from Library" and "Choose Photo"
     * to pick between the camera and the file picker.
     */
    public String photoSource = "";
    /**
     * These request codes tell onActivityResult which launch a result belongs to. They must differ
     * from each other and from REQUEST_SIGNATURE.
     */
    public final int REQUEST_IMAGE_CAPTURE = 1;
    public final int REQUEST_FILE_PICK = 2;
    /**
     * handleLeaveCamera reads these once storage permission is granted, so they must be set before
     * the storage permission request goes out.
     */
    public String downloadFileName, downloadFilePath;
    /**
     * The total page count, kept as text from the reply. The navigation code parses it with
     * Integer.parseInt, so text that isn't a number, including the initial "", throws there.
     */
    public String totalPages = "";
    public String pageLabel = "";
    /**
     * The page being shown, counting from 1. loadSurvey sends it as pageIndex, and
     * refreshNavigation uses it to pick the button layout.
     */
    public int currentPage = 1;
    /**
     * These codes route onRequestPermissionsResult into the two branches of handleLeaveCamera.
     */
    public final int REQUEST_PERMISSIONS_CAMERA = 11;
    public final int REQUEST_PERMISSIONS_STORAGE = 12;
    public final int REQUEST_SIGNATURE = 222;
    public final String SIGN_FILE_NAME = "sign.jpg";
    public String signatureData = "";
    public String appDesignVersion;
    /**
     * These colors are resolved from theme attributes in onCreate. showPage uses textColor for
     * question labels.
     */
    public int primaryColor, accentColor, textColor;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout picks up its
        // attributes.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_survey_fullscreen);


        pageContainer = findViewById(R.id.pageContainer);
        buttonContainer = findViewById(R.id.buttonContainer);
        backButton = findViewById(R.id.backButton);
        toolbar = findViewById(R.id.header);
        titleText = findViewById(R.id.header_title);
        questionTextView = findViewById(R.id.question_text_view);
        progressTextView = findViewById(R.id.progress_text_view);
        pageItems = new ArrayList();
        questions = new ArrayList();
        options = new ArrayList();

        ThemeUtils.applyThemeAttribute(SurveyActivity.this, R.attr.Theme_ColorPrimary);
        SharedPreferences.Editor edit = null;
        // The session values below come from this preference store. The editor fetched from it is
        // never committed in this method.
        preferences = app.boxes.AppUtils.getEncryptedPrefs(SurveyActivity.this, "mypre");
        edit = preferences.edit();

        // Each extra is read with a default of "". A missing key therefore gives the same empty
        // string as an absent bundle.
        if (getIntent().getExtras() != null) {
            surveyId = getIntent().getExtras().getString("SURVEY_ID", "");
            surveySubject = getIntent().getExtras().getString("SURVEY_SUBJECT", "");
            enableSubmit = getIntent().getExtras().getString("ENABLE_SUBMIT", "");
            String timelines = getIntent().getExtras().getString("TimeLines", "");
            String endData = getIntent().getExtras().getString("SURVEY_END_DATE", "");
            multiResponse = getIntent().getExtras().getString("MultiResponse", "");
            surveySubmitStatus = getIntent().getExtras().getString("Survey_Submit_Status", "");
        }

        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "");
        employeeCode = preferences.getString("employeeCode", "");
        companyCode = preferences.getString("COMPANYCODE", "");
        // "V" is the fallback design version when the key is absent.
        appDesignVersion = preferences.getString("app_design_version", "V");


        ThemeUtils.applyThemeAttribute(SurveyActivity.this, R.attr.Theme_ColorSecondary);
        ThemeUtils.resolveThemeAttribute(SurveyActivity.this, R.attr.labelColor);
         primaryColor = ThemeUtils.resolveThemeAttribute(SurveyActivity.this, R.attr.Theme_100);
         accentColor = ThemeUtils.resolveThemeAttribute(SurveyActivity.this, R.attr.hintInsideTextColor);
         textColor = ThemeUtils.resolveThemeAttribute(SurveyActivity.this, R.attr.DashboardTextColor);
       int  cornerRadius = ThemeUtils.resolveThemeAttribute(SurveyActivity.this, R.attr.theme_borderRadius);


        titleText.setText(surveySubject);
        toolbar.setTitleTextColor(ContextCompat.getColor(SurveyActivity.this, R.color.white));

        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24); // Back icon at far left
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24); // Back icon at far left
        // The toolbar's navigation icon and the back button share one listener class. Mode 0 and
        // mode 1 set the two apart.
        toolbar.setNavigationOnClickListener(new OpenDrawerClickListener(this, 0));

        backButton.setOnClickListener(new OpenDrawerClickListener(this, 1));

        // loadSurvey only posts the request. The page itself appears when showPage runs with the
        // reply, and the container is emptied here so nothing shows until then.
        loadSurvey();
        pageContainer.removeAllViews();

    }

    // Validates the current page before a navigation button moves on or submits
    public static void onNavigationButtonClick(SurveyActivity activity, String action) {
        // Any other action string is ignored, so a caller passing a different label triggers
        // neither validation nor a request.
        if (action.equals("Next") || action.equals("Previous") || action.equals("Submit")) {
            activity.validateAnswers(action);
        }
    }

    /**
     * Replaces the bottom bar with a Previous button and a second button. That second button is
     * Submit when action is "Submit" and Next otherwise. Both buttons get a
     * SurveyFieldClickListener with a mode code: 0 and 1 for the Submit bar, 2 and 3 for the Next
     * bar.
     */
    public final void addNavigationBar(String action) {
        View navigationView;
        Button prev; Button next;
        if(action.equals("Submit")){
            buttonContainer.removeAllViews();
             navigationView = getLayoutInflater().inflate(R.layout.custom_bottom_navigation_bar_v1, null);
             prev = navigationView.findViewById(R.id.previousButton1);
             next = navigationView.findViewById(R.id.nextButton1);
            prev.setText("Previous");
            next.setText("Submit");

            // allow submit in case of Multi Response if Current Page is equal to Last Page
            if(surveySubmitStatus.equals("Submitted")) {
                // Example with totalPages "3": a Submitted survey with multiResponse ENABLED shows
                // Submit only on page 3. If multiResponse is anything else, Submit is hidden on
                // every page.
                if(multiResponse.equals("ENABLED") && currentPage==Integer.parseInt(totalPages))
                    next.setVisibility(View.VISIBLE);
                else
                    next.setVisibility(View.GONE);
            } else  if (surveySubmitStatus.equals("Pending")) {
                // For a Pending survey, Submit is made visible on the last page. Before the last
                // page, and for any status other than Submitted or Pending, the layout's own
                // visibility stands.
                if (currentPage == Integer.parseInt(totalPages)) {
                    next.setVisibility(View.VISIBLE);
                }
            }

            prev.setOnClickListener(new SurveyFieldClickListener(this, prev,0));
            next.setOnClickListener(new SurveyFieldClickListener(this, next,1));
        }
        else {
            buttonContainer.removeAllViews();
             navigationView = getLayoutInflater().inflate(R.layout.custom_bottom_navigation_bar_v1, null);
             prev = navigationView.findViewById(R.id.previousButton1);
             next = navigationView.findViewById(R.id.nextButton1);
            prev.setText("Previous");
            next.setText("Next");
            prev.setOnClickListener(new SurveyFieldClickListener(this, prev,2));
            next.setOnClickListener(new SurveyFieldClickListener(this, next,3));
        }


        buttonContainer.addView(navigationView);

    }

    // Builds the navigation buttons (next, previous, submit) for the current page
    public final void refreshNavigation(){
        // The layout depends on the page. Page 1 gets a single-button bar, the last page a
        // Previous/Submit bar, and any page between them a Previous/Next bar. Example with
        // totalPages "3": page 1 shows Next, page 2 shows Previous and Next, page 3 shows Previous
        // and Submit.
        buttonContainer.removeAllViews();
        if(currentPage==1) {
            buttonContainer.removeAllViews();
            View navigationView = getLayoutInflater().inflate(R.layout.custom_bottom_navigation_bar_single_buton_v2, null);
            Button button = navigationView.findViewById(R.id.nextButton);
            // On page 1 the total is compared as text, so "1" (a one-page survey) turns the single
            // button into Submit. In every other case it reads Next.
            if(totalPages.equals("1")) {
                button.setText("Submit");

                // allow submit in case of Multi Response
                if(surveySubmitStatus.equals("Submitted")) {
                    // For a one-page survey that is already Submitted, the button shows only when
                    // multiResponse is "ENABLED". For any other status it is visible.
                    if(multiResponse.equals("ENABLED"))
                        button.setVisibility(View.VISIBLE);
                    else
                        button.setVisibility(View.GONE);
                }
                else
                    button.setVisibility(View.VISIBLE);
            }
            else
                button.setText("Next");

            button.setOnClickListener(new SurveyFieldClickListener(this, button,4));

            buttonContainer.addView(navigationView);

        }
        else if(currentPage==Integer.parseInt(totalPages)){
            addNavigationBar("Submit");
        }

        else {
            addNavigationBar("Next");
        }
    }
    public final void openFilePicker() {
        Intent chooseFile;
        chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);

        // Entries are expected with a leading dot and separated by commas, for example ".jpg,.pdf"
        // or ".jpg, .pdf"; they are trimmed. An entry with no dot matches no MIME type. An empty
        // allowedExtensions gives one empty entry, and so an empty MIME list.
        List<String> allowedList = Arrays.asList(allowedExtensions.split("\\,"));

        for(int i=0;i<allowedList.size();i++)
        {
            // Each entry is upper-cased so that ".jpg" and ".Jpg" both match ".JPG" below.
            // Surrounding spaces were trimmed first.
            allowedList.set(i, allowedList.get(i).trim().toUpperCase());
        }

        List<String> mimeTypes = new ArrayList<>();


        for(int i=0;i<allowedList.size();i++){
            String ext = allowedList.get(i);

            // Each extension maps to at most one MIME type. Both ".JPG" and ".JPEG" add
            // image/jpeg, so listing both gives that type twice.
            if(ext.equals(".JPG"))
                mimeTypes.add("image/jpeg");
            if(ext.equals(".JPEG"))
                mimeTypes.add("image/jpeg");
            if(ext.equals(".GIF"))
                mimeTypes.add("image/gif");
            if(ext.equals(".PNG"))
                mimeTypes.add("image/png");
            if(ext.equals(".PDF"))
                mimeTypes.add("application/pdf");
            if(ext.equals(".DOC"))
                mimeTypes.add("application/msword");
            if(ext.equals(".DOCX"))
                mimeTypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            if(ext.equals(".XLS"))
                mimeTypes.add("application/vnd.ms-excel");
            if(ext.equals(".XLSX"))
                mimeTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            if(ext.equals(".ZIP"))
                mimeTypes.add("application/zip");
            if(ext.equals(".MSG"))
                mimeTypes.add("application/vnd.ms-outlook");
        }

        String[] mimeTypesArray = new String[mimeTypes.size()];
        mimeTypesArray = mimeTypes.toArray(mimeTypesArray);

        chooseFile.setType("*/*");
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypesArray);
        chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        chooseFile = Intent.createChooser(chooseFile, "Select File");
        // The picked document returns to onActivityResult under REQUEST_FILE_PICK, and an upload
        // starts from there.
        startActivityForResult(chooseFile, REQUEST_FILE_PICK);
    }

    /**
     * Checks every question on the shown page against its type's rule. It shows a toast for the
     * first failure and stops. Only when nothing fails does it call submitSurvey with the same
     * action, so Previous also needs a valid page.
     */
    public final void validateAnswers(String navigationAction) {

        boolean isValid=true;

        // showPage leaves exactly one page view in the container, so this loop normally runs once.
        // For each page it walks all questions in list order.
        for(int i=0;i<pageContainer.getChildCount();i++) {

            View currentpageView = pageContainer.getChildAt(i);

            for (int itemCount = 0; itemCount < questions.size(); itemCount++) {
                String surveyItemSpec = ((QuestionItem)questions.get(itemCount)).spec;
                String itemLabelSpec = ((QuestionItem)questions.get(itemCount)).labelSpec;

                // The limit -1 keeps trailing empty fields, so a 22-field descriptor always
                // reaches index 21. A shorter one throws here, before the try below, and the
                // exception leaves validateAnswers.
                String arrSpecs[] = surveyItemSpec.split("\\|", -1);
                String itemLabelSpecs[] = itemLabelSpec.split("\\|", -1);

                // Field 0 of the label descriptor is the text used in the toasts. Field 1 must
                // exist too, or the read of it throws.
                String itemLabel = itemLabelSpecs[0];
                String orderNo = itemLabelSpecs[1];
                String nSurveyId = arrSpecs[0];
                String nQuestionId = arrSpecs[1];
                String vcQuestionType = arrSpecs[2];
                String vcIsMandatory = arrSpecs[3];
                String nChoiceBoxSize = arrSpecs[4];
                String vcMaxCheckOrAttachFileSize = arrSpecs[5];
                String nMaxSelectOption = arrSpecs[6];
                String vcOptionAlignment = arrSpecs[7];
                String vcQuestionNo = arrSpecs[8];
                String nSurveyGroupId = arrSpecs[9];
                String vcAllowedAttachExt = arrSpecs[10];
                String vcGroupLabel = arrSpecs[11];
                String vcControlLabel = arrSpecs[12];
                String vcControlName = arrSpecs[13];
                String vcControlType = arrSpecs[14];
                String vcControlValue = arrSpecs[15];
                String ynefEditable = arrSpecs[16];
                String matrixCol = arrSpecs[17];
                String vcMinValue = arrSpecs[18];
                String vcMaxValue = arrSpecs[19];
                String vcRegularExpression = arrSpecs[20];
                String nQuestionRow = arrSpecs[21];


                View itemOptionView = currentpageView.findViewById(R.id.llQuestionsContainer);
                LinearLayout questionLayout = (LinearLayout)itemOptionView;
                // The question at position itemCount is read from child itemCount of the questions
                // container, and its control from child 0 of that row. The questions list
                // must stay in the order the rows were added.
                LinearLayout itemLayout = (LinearLayout) (questionLayout.getChildAt(itemCount));
                LinearLayout controlContainer = (LinearLayout) itemLayout.getChildAt(0);


                Math.round(questions.size());


                try {
                    // Text and numeric-range questions are checked once for each option whose
                    // questionId matches. A question with no matching option in the options list
                    // is never checked.
                    if (vcQuestionType.equals("T") || vcQuestionType.equals("NUM_RANGE")) {
                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            // These reads only test that the option descriptor has four fields. A
                            // shorter one prints a stack trace and the check below still runs.
                            try {
                                String strItemOptionId = arrSpecs1[0];
                                String strItemDisplaySequence = arrSpecs1[1];
                                String strItemOptionValue = arrSpecs1[2];
                                String others = arrSpecs1[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Child 0 of the control container is the label and child 1 is the
                            // answer box, the same order showPage adds them in. The break leaves
                            // only the option loop; the isValid check after the try then leaves
                            // the question loop.
                            if (vcIsMandatory.equals("Y") && nQuestionId.equals(itemQuestionId)) {

                                String answer = ((EditText)controlContainer.getChildAt(1)).getText().toString().trim();

                                if(answer.isEmpty()) {
                                    Toast.makeText(this, "Please enter " + itemLabel, Toast.LENGTH_SHORT).show();
                                    isValid = false;
                                    break;
                                }
                            }

                            // A blank range answer is skipped. A mandatory blank has already
                            // failed the check above, so this skip only lets optional blanks
                            // through.
                            if (vcQuestionType.equals("NUM_RANGE") && nQuestionId.equals(itemQuestionId)) {
                                String value = ((EditText) controlContainer.getChildAt(1)).getText().toString().trim();
                                if(value.equals("")){
                                    continue;
                                }
                                else{
                                    // Both bounds are inclusive. With min 1 and max 10, the values
                                    // 1 and 10 pass while 0 and 11 are rejected. Text that
                                    // Integer.parseInt rejects is treated as out of range.
                                    int currentVale;
                                    try {
                                        currentVale =  Integer.parseInt(value);
                                    } catch (NumberFormatException nfe) {
                                        Toast.makeText(SurveyActivity.this, "Question No."+vcQuestionNo+" enter values between "+vcMinValue + " and " +vcMaxValue, Toast.LENGTH_SHORT).show();
                                        isValid = false;
                                        break;
                                    }
                                    // If the bound fields themselves are not numbers, parseInt
                                    // throws past the inner catch. The outer catch prints the
                                    // trace and the question counts as passing.
                                    int startValue = Integer.parseInt(vcMinValue);
                                    if (currentVale < startValue || currentVale > Integer.parseInt(vcMaxValue)) {
                                        Toast.makeText(SurveyActivity.this, "Question No."+vcQuestionNo+" enter values between "+vcMinValue + " and " +vcMaxValue, Toast.LENGTH_SHORT).show();
                                        isValid = false;
                                        break;
                                    }
                                }
                            }

                        }
                    } else if (vcQuestionType.equals("T_EMAIL") || vcQuestionType.equals("T_MOBILE")) {
                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            try {
                                String strItemOptionId = arrSpecs1[0];
                                String strItemDisplaySequence = arrSpecs1[1];
                                String strItemOptionValue = arrSpecs1[2];
                                String others = arrSpecs1[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (vcIsMandatory.equals("Y") && nQuestionId.equals(itemQuestionId)) {

                                String value = ((EditText) controlContainer.getChildAt(1)).getText().toString().trim();

                                // The mobile pattern takes an optional "+" with one to three
                                // digits and an optional dash or space, then exactly ten digits.
                                // So "9876543210" passes and "12345" fails. An empty value fails
                                // both patterns, so a blank mandatory field shows "Invalid format"
                                // rather than "Please enter".
                                String reg = vcQuestionType.equals("T_EMAIL")
                                        ? "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"
                                        : vcQuestionType.equals("T_MOBILE") ? "^(\\+\\d{1,3}[- ]?)?\\d{10}$" : "";
                                Pattern p = Pattern.compile(reg);
                                Matcher m = p.matcher(value);
                                boolean b = m.matches();
                                if (b == false) {
                                    isValid = false;
                                    Toast.makeText(this, "Invalid format (" + itemLabel + ")", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }

                        }
                    } else if (vcQuestionType.equals("STAR_RATING")) {
                        LinearLayout optionLayout = (LinearLayout) (controlContainer.getChildAt(1).findViewById(R.id.qBoxMultipleAttributeContainer));
                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            if (nQuestionId.equals(itemQuestionId)) {
                                RatingBar ratingBar = (RatingBar) optionLayout.getChildAt(0);
                                if(ratingBar.getRating()==0){
                                    Toast.makeText(this, "Please select " + itemLabel, Toast.LENGTH_SHORT).show();
                                    isValid = false;
                                    break;
                                }
                            }
                        }
                    } else if (vcQuestionType.equals("SIGN_UPL") || vcQuestionType.equals("IMG_UPL") || vcQuestionType.equals("DOC_UPL")) {

                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            try {
                                String strItemOptionId = arrSpecs1[0];
                                String strItemDisplaySequence = arrSpecs1[1];
                                String strItemOptionValue = arrSpecs1[2];
                                String others = arrSpecs1[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (vcIsMandatory.equals("Y") && nQuestionId.equals(itemQuestionId)) {
                                View content = controlContainer.getChildAt(1);

                                LinearLayout editTextLayout = (LinearLayout) content.findViewById(R.id.docuploadlayout);
                                TextView filenme = content.findViewById(R.id.txtName);
                                String text = filenme.getText().toString();

                                if (text.isEmpty()) {
                                    Toast.makeText(this, "Please select " + itemLabel, Toast.LENGTH_SHORT).show();
                                    isValid = false;
                                    break;
                                }
                            }
                        }
                    } else if (vcQuestionType.equals("R")) {

                        boolean isOptionSelected = false;
                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            try {
                                String strItemOptionId = arrSpecs1[0];
                                String strItemDisplaySequence = arrSpecs1[1];
                                String strItemOptionValue = arrSpecs1[2];
                                String others = arrSpecs1[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (nQuestionId.equals(itemQuestionId)) {
                                LinearLayout optionLayout = (LinearLayout) (controlContainer.getChildAt(1).findViewById(R.id.qBoxMultipleAttributeContainer));
                                if (optionLayout.getChildCount() > 0) {
                                    JSONObject optionJson = new JSONObject();

                                    int noOfOptions = optionLayout.getChildCount();
                                    for (int k = 0; k < noOfOptions; k++) {

                                        LinearLayout rowLayout = (LinearLayout) optionLayout.getChildAt(k);
                                        RadioButton rb = (RadioButton) rowLayout.getChildAt(0);
                                        if (rb.isChecked()) {
                                            isOptionSelected = true;
                                            break;
                                        }
                                    }
                                }

                            }
                            if (isOptionSelected)
                                break;
                        }

                        if (vcIsMandatory.equals("Y") && isOptionSelected == false) {
                            Toast.makeText(this, "Please select " + itemLabel, Toast.LENGTH_SHORT).show();
                            isValid = false;
                            // This break sits outside the option loop, so it leaves the question
                            // loop at once.
                            break;
                        }

                    } else if (vcQuestionType.equals("C")) {

                        boolean isOptionSelected = false;
                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            try {
                                String strItemOptionId = arrSpecs1[0];
                                String strItemDisplaySequence = arrSpecs1[1];
                                String strItemOptionValue = arrSpecs1[2];
                                String others = arrSpecs1[3];

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (nQuestionId.equals(itemQuestionId)) {
                                LinearLayout optionLayout = (LinearLayout) (controlContainer.getChildAt(1).findViewById(R.id.qBoxMultipleAttributeContainer));
                                if (optionLayout.getChildCount() > 0) {
                                    JSONObject optionJson = new JSONObject();

                                    int noOfOptions = optionLayout.getChildCount();

                                    for (int k = 0; k < noOfOptions; k++) {
                                        LinearLayout rowLayout = (LinearLayout) optionLayout.getChildAt(k);
                                        CheckBox cb = (CheckBox) rowLayout.getChildAt(0);
                                        if (cb.isChecked()) {

                                            isOptionSelected = true;
                                            break;
                                        }
                                    }
                                }

                            }
                            if (isOptionSelected)
                                break;
                        }

                        if (vcIsMandatory.equals("Y") && isOptionSelected == false) {
                            Toast.makeText(this, "Please check " + itemLabel, Toast.LENGTH_SHORT).show();
                            isValid = false;
                            break;
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // After the first failure the remaining questions are skipped. isValid stays false
                // even if further page views are walked.
                if (isValid == false)
                    break;
            }
        }

        if(isValid){
            submitSurvey(navigationAction);
        }
    }

    /**
     * Builds one JSON row for each answer on the page, each row carrying survey id, question id,
     * option id, option value and other text. It then posts them under moduleId "3". It does not
     * change currentPage itself.
     */
    public final void submitSurvey(String action){

        String url = AppConstants.baseUrl+AppConstants.apiPath;
        String loadingMessage = this.getResources().getString(R.string.loading);
        JSONObject jsonStartObject = new JSONObject();

        String groupId = "";
        String finalSubmit = "";

        // Next and Previous send "N" and Submit sends "Y". Any other action leaves finalSubmit as
        // "".
        if(action.equals("Next") || action.equals("Previous"))
            finalSubmit = "N";
        else if(action.equals("Submit"))
            finalSubmit = "Y";


        JSONArray surveyDetails = new JSONArray();

        for(int i=0;i<pageContainer.getChildCount();i++) {

            View currentpageView = pageContainer.getChildAt(i);
            String surveyItemSpec = "";
            String itemLabelSpec = "";

            for (int itemCount = 0; itemCount < questions.size(); itemCount++) {
                surveyItemSpec = ((QuestionItem)questions.get(itemCount)).spec;
                itemLabelSpec = ((QuestionItem)questions.get(itemCount)).labelSpec;

                String arrSpecs[] = surveyItemSpec.split("\\|", -1);
                itemLabelSpec.split("\\|", -1);

                String nSurveyId = arrSpecs[0];
                String nQuestionId = arrSpecs[1];
                String vcQuestionType = arrSpecs[2];
                String vcIsMandatory = arrSpecs[3];
                String nChoiceBoxSize = arrSpecs[4];
                String vcMaxCheckOrAttachFileSize = arrSpecs[5];
                String nMaxSelectOption = arrSpecs[6];
                String vcOptionAlignment = arrSpecs[7];
                String itemLabelNo = arrSpecs[8];
                String nSurveyGroupId = arrSpecs[9];
                String vcAllowedAttachExt = arrSpecs[10];
                String vcGroupLabel = arrSpecs[11];
                String vcControlLabel = arrSpecs[12];
                String vcControlName = arrSpecs[13];
                String vcControlType = arrSpecs[14];
                String vcControlValue = arrSpecs[15];
                String ynefEditable = arrSpecs[16];
                String matrixCol = arrSpecs[17];
                String vcMinValue = arrSpecs[18];
                String vcMaxValue = arrSpecs[19];
                String vcRegularExpression = arrSpecs[20];
                String nQuestionRow = arrSpecs[21];

                // groupId is overwritten for every question, so the request carries the group of
                // the last question walked.
                groupId = nSurveyGroupId;

                View itemOptionView = currentpageView.findViewById(R.id.llQuestionsContainer);
                LinearLayout questionLayout = (LinearLayout)itemOptionView;
                LinearLayout itemLayout = (LinearLayout) (questionLayout.getChildAt(itemCount));

                Math.round(questions.size());


                try {
                    LinearLayout controlContainer = (LinearLayout) itemLayout.getChildAt(0);

                    // Each of these text types writes one row per matching option. The option id
                    // and value come from the option descriptor, and the typed text goes into
                    // VC_OTHERS_TEXT.
                    if (vcQuestionType.equals("T") || vcQuestionType.equals("T_EMAIL") || vcQuestionType.equals("T_MOBILE") || vcQuestionType.equals("NUM_RANGE")) {

                        String strItemOptionId = "";
                        String strItemOptionValue = "";

                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            // The ids are declared outside the option loop, so a short descriptor
                            // keeps what it set before failing. With three fields, the id and
                            // value are set and only field 3 throws. With one field, the value
                            // kept is the previous option's.
                            try {
                                strItemOptionId = arrSpecs1[0];
                                String strItemDisplaySequence = arrSpecs1[1];
                                strItemOptionValue = arrSpecs1[2];
                                String others = arrSpecs1[3];
                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                            if (nQuestionId.equals(itemQuestionId)) {

                                String othersTxt = ((EditText) controlContainer.getChildAt(1)).getText().toString().trim();
                                JSONObject optionJson = new JSONObject();

                                try {
                                    optionJson.accumulate("N_SURVEY_ID", nSurveyId);
                                    optionJson.accumulate("N_QUESTION_ID", nQuestionId);
                                    optionJson.accumulate("N_OPTION_ID", strItemOptionId);
                                    optionJson.accumulate("VC_OPTION_VALUE", strItemOptionValue);
                                    optionJson.accumulate("VC_OTHERS_TEXT", othersTxt);

                                    surveyDetails.put(optionJson);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    } else if (vcQuestionType.equals("STAR_RATING")) {

                        LinearLayout optionLayout = (LinearLayout) (controlContainer.getChildAt(1).findViewById(R.id.qBoxMultipleAttributeContainer));

                        String strItemOptionId = "";
                        String strItemOptionValue = "";

                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            try {
                                strItemOptionId = arrSpecs1[0];
                                String strItemDisplaySequence = arrSpecs1[1];
                                strItemOptionValue = arrSpecs1[2];
                                String others = arrSpecs1[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (nQuestionId.equals(itemQuestionId)) {
                                RatingBar ratingBar = ((RatingBar)optionLayout.getChildAt(0));
                                String othersTxt = ratingBar.getRating()+"";
                                JSONObject optionJson = new JSONObject();


                                try {
                                    optionJson.accumulate("N_SURVEY_ID", nSurveyId);
                                    optionJson.accumulate("N_QUESTION_ID", nQuestionId);
                                    optionJson.accumulate("N_OPTION_ID", strItemOptionId);
                                    optionJson.accumulate("VC_OPTION_VALUE", strItemOptionValue);
                                    optionJson.accumulate("VC_OTHERS_TEXT", othersTxt);

                                    surveyDetails.put(optionJson);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    } else if (vcQuestionType.equals("SIGN_UPL") || vcQuestionType.equals("IMG_UPL") || vcQuestionType.equals("DOC_UPL")) {

                        String strItemOptionId = "";

                        for (int j = 0; j < options.size(); j++) {
                            String itemSpec = ((OptionItem)options.get(j)).spec;
                            String itemLabelSpec1 = ((OptionItem)options.get(j)).labelSpec;
                            String itemQuestionId = ((OptionItem)options.get(j)).questionId;

                            String arrSpecs1[] = itemSpec.split("\\|", -1);

                            try {
                                strItemOptionId = arrSpecs1[0];
                                String strItemDisplaySequence = arrSpecs1[1];
                                String strItemOptionValue = arrSpecs1[2];
                                String others = arrSpecs1[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (nQuestionId.equals(itemQuestionId)) {

                                View itemOptionView1 = controlContainer.getChildAt(1);

                                LinearLayout headerLayout = (LinearLayout) (itemOptionView1.findViewById(R.id.docuploadlayout));
                                TextView filenme = itemOptionView1.findViewById(R.id.txtName);
                                TextView location = itemOptionView1.findViewById(R.id.txtLocation);


                                String isSelected = filenme.getText().toString().isEmpty() ? "N" : "Y";
                                String txtFiletext = filenme.getText().toString().equals("") ? "" : filenme.getText().toString()+"¢"+location.getText().toString();


                                JSONObject optionJson = new JSONObject();

                                try {
                                    optionJson.accumulate("N_SURVEY_ID", nSurveyId);
                                    optionJson.accumulate("N_QUESTION_ID", nQuestionId);
                                    optionJson.accumulate("N_OPTION_ID", strItemOptionId);
                                    optionJson.accumulate("VC_OPTION_VALUE", isSelected);
                                    optionJson.accumulate("VC_OTHERS_TEXT", txtFiletext);

                                    surveyDetails.put(optionJson);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    } else if (vcQuestionType.equals("R")) {

                        LinearLayout optionLayout = (LinearLayout)(controlContainer.getChildAt(1).findViewById(R.id.qBoxMultipleAttributeContainer));
                        int noOfOptions = optionLayout.getChildCount();

                        String strItemOptionId = "";
                        String others = "";
                        String othersTxt = "";

                        // Each option row carries its details in the radio button tag
                        for (int k = 0; k < noOfOptions; k++) {

                            LinearLayout rowLayout = (LinearLayout) optionLayout.getChildAt(k);

                            String checkedFlag = "";

                            RadioButton rb = (RadioButton)rowLayout.getChildAt(0);

                            // The tag is read as "optionId|othersFlag|value|othersText". When the
                            // flag is "Y", the text typed in the row's second child replaces the
                            // tag's text. A tag with fewer fields keeps the previous row's values
                            // for the fields it lacks.
                            String itemOption = rb.getTag().toString();
                            String[] items = itemOption.split("\\|", -1);

                            try {
                                strItemOptionId = items[0];
                                others = items[1];
                                String strItemOptionValue = items[2];
                                othersTxt = items[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                if (others.equals("Y")) {
                                    EditText editText = (EditText) rowLayout.getChildAt(1);
                                    othersTxt = editText.getText().toString().trim();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (rb.isChecked()) {

                                checkedFlag = "Y";
                            } else {
                                checkedFlag = "N";

                            }

                            JSONObject optionJson = new JSONObject();

                            try {
                                optionJson.accumulate("N_SURVEY_ID", nSurveyId);

                                optionJson.accumulate("N_QUESTION_ID", nQuestionId);
                                optionJson.accumulate("N_OPTION_ID", strItemOptionId);
                                optionJson.accumulate("VC_OPTION_VALUE", checkedFlag);
                                optionJson.accumulate("VC_OTHERS_TEXT", othersTxt);

                                surveyDetails.put(optionJson);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else if (vcQuestionType.equals("C")) {

                        LinearLayout optionLayout = (LinearLayout)(controlContainer.getChildAt(1).findViewById(R.id.qBoxMultipleAttributeContainer));
                        int noOfOptions = optionLayout.getChildCount();

                        String strItemOptionId = "";
                        String others = "";
                        String othersTxt = "";

                        // Each option row carries its details in the check box tag
                        for (int k = 0; k < noOfOptions; k++) {
                            LinearLayout rowLayout = (LinearLayout) optionLayout.getChildAt(k);

                            String checkedFlag = "";

                            CheckBox cb = (CheckBox)rowLayout.getChildAt(0);

                            String itemOption = cb.getTag().toString();
                            String[] items = itemOption.split("\\|", -1);

                            try {
                                strItemOptionId = items[0];
                                others = items[1];
                                String strItemOptionValue = items[2];
                                othersTxt = items[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                if (others.equals("Y")) {

                                    EditText editText = (EditText) rowLayout.getChildAt(1);

                                    othersTxt = editText.getText().toString().trim();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (cb.isChecked()) {

                                checkedFlag = "Y";
                            } else {
                                checkedFlag = "N";

                            }

                            JSONObject optionJson = new JSONObject();

                            try {

                                optionJson.accumulate("N_SURVEY_ID", nSurveyId);

                                optionJson.accumulate("N_QUESTION_ID", nQuestionId);
                                optionJson.accumulate("N_OPTION_ID", strItemOptionId);
                                optionJson.accumulate("VC_OPTION_VALUE", checkedFlag);
                                optionJson.accumulate("VC_OTHERS_TEXT", othersTxt);

                                surveyDetails.put(optionJson);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }


        try {
            jsonStartObject.accumulate("moduleId", "3");
            jsonStartObject.accumulate("employeeId", employeeId);
            jsonStartObject.accumulate("mobileUserId", mobileUserId);
            jsonStartObject.accumulate("role", role);
            jsonStartObject.accumulate("sessionKey", sessionKey);
            jsonStartObject.accumulate("companyId", companyId);
            jsonStartObject.accumulate("employeeCode", employeeCode);

            jsonStartObject.accumulate("finalSubmit", finalSubmit);
            jsonStartObject.accumulate("groupId", groupId);

            // The answer rows go in as one array under this key, beside the session fields and the
            // submit flag.
            jsonStartObject.accumulate("TY_SURVEY_EMPLOYEE_DETAILS", surveyDetails);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(this);
        apiClient.postPinChange(url, jsonStartObject, new LeaveCompOffResponseHandler(this, action, 20));


    }

    /**
     * Shows the page that loadSurvey asked for (RequestDetails: TotalPages and PageLabel, the
     * page's Questions with their '|' descriptor and label, and their Options): a row a question in
     * the page's question container, the row holding the question's control container (its label,
     * then the answer box with the saved answer), as validateAnswers and submitSurvey read them;
     * then the page's navigation. Text questions (T, T_EMAIL, T_MOBILE, NUM_RANGE) get an answer
     * box, uploads (DOC_UPL, IMG_UPL, SIGN_UPL) their button and the uploaded file's name.
     */
    public final void showPage(JSONObject response) throws JSONException {
        // TotalPages and PageLabel are stored before any views are built, since refreshNavigation
        // at the end parses totalPages.
        JSONObject details = response.getJSONObject("RequestDetails");
        totalPages = details.getString("TotalPages");
        pageLabel = details.getString("PageLabel");
        // Both lists are emptied so that entry i of questions matches row i of the new container.
        // Rows from an earlier page would break the positional reads in validateAnswers and
        // submitSurvey.
        questions.clear();
        options.clear();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout questionLayout = new LinearLayout(this);
        // The id lets validateAnswers and submitSurvey find this container with findViewById on
        // the page view.
        questionLayout.setId(R.id.llQuestionsContainer);
        questionLayout.setOrientation(LinearLayout.VERTICAL);
        page.addView(questionLayout);
        JSONArray rows = details.getJSONArray("Questions");
        for (int i = 0; i < rows.length(); i++) {
            QuestionItem question = new QuestionItem();
            question.spec = rows.getJSONObject(i).getString("Spec");
            question.labelSpec = rows.getJSONObject(i).getString("LabelSpec");
            questions.add(question);
            LinearLayout itemLayout = new LinearLayout(this);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout controlContainer = new LinearLayout(this);
            controlContainer.setOrientation(LinearLayout.VERTICAL);
            TextView label = new TextView(this);
            label.setText(question.labelSpec.split("\\|", -1)[0]);
            label.setTextColor(textColor);
            controlContainer.addView(label);
            String[] spec = question.spec.split("\\|", -1);
            // Only types ending in "_UPL" get the upload block. Every other type, whatever its
            // code, gets an answer box prefilled from descriptor field 15.
            if (spec[2].endsWith("_UPL")) {
                // the upload: its button, and the chosen file's name and location (txtName,
                // txtLocation in docuploadlayout) that the upload's reply fills
                LinearLayout upload = new LinearLayout(this);
                upload.setOrientation(LinearLayout.VERTICAL);
                TextView browse = new TextView(this);
                browse.setText("Browse");
                LinearLayout uploaded = new LinearLayout(this);
                uploaded.setId(R.id.docuploadlayout);
                // The uploaded-file row starts hidden. The name and location views inside it stay
                // empty until a reply fills them, and that emptiness is what marks an upload as
                // missing.
                uploaded.setVisibility(View.GONE);
                TextView name = new TextView(this);
                name.setId(R.id.txtName);
                TextView location = new TextView(this);
                location.setId(R.id.txtLocation);
                AppCompatImageView remove = new AppCompatImageView(this);
                ImageView preview = new ImageView(this);
                preview.setVisibility(View.GONE);
                uploaded.addView(name);
                uploaded.addView(location);
                uploaded.addView(remove);
                // a signature is drawn on the signature screen, a file chosen from the device
                browse.setOnClickListener(spec[2].equals("SIGN_UPL") ? new SignatureLaunchClickListener(this, name, preview, location, remove, uploaded,
                        spec[5], spec[10] + "\u00a5", spec[0], spec[1], spec[9]) : new FileAttachmentClickListener(this, name, location, preview, uploaded, spec[5],
                        spec[10] + "\u00a5", remove, preview, spec[0], spec[1], spec[9]));
                // The remove icon gets a ClearViewsClickListener (mode 0) holding the name,
                // location, uploaded-row and icon views.
                remove.setOnClickListener(new ClearViewsClickListener(name, location, uploaded, remove, 0));
                upload.addView(browse);
                upload.addView(uploaded);
                upload.addView(preview);
                controlContainer.addView(upload);
            } else {
                EditText answer = new EditText(this);
                answer.setText(spec[15]);
                controlContainer.addView(answer);
            }
            itemLayout.addView(controlContainer);
            questionLayout.addView(itemLayout);
        }
        // Options are only stored, not drawn. The text, rating and upload branches match them to
        // questions through questionId.
        rows = details.getJSONArray("Options");
        for (int i = 0; i < rows.length(); i++) {
            OptionItem option = new OptionItem();
            option.questionId = rows.getJSONObject(i).getString("QuestionId");
            option.spec = rows.getJSONObject(i).getString("Spec");
            option.labelSpec = rows.getJSONObject(i).getString("LabelSpec");
            options.add(option);
        }
        progressTextView.setText(pageLabel);
        // The old page is removed first, so the container holds a single page and the validation
        // loops see only this one.
        pageContainer.removeAllViews();
        pageContainer.addView(page);
        refreshNavigation();
    }

    /**
     * Requests the page numbered currentPage under moduleId "2". The reply goes to
     * ApiResponseCallback with mode 0.
     */
    public final void loadSurvey(){

        String url = AppConstants.baseUrl+AppConstants.apiPath;
        String loadingMessage = this.getResources().getString(R.string.loading);
        JSONObject jsonStartObject = new JSONObject();
        try {
            final String moduleId = "2";
            jsonStartObject.accumulate("moduleId", moduleId);
            jsonStartObject.accumulate("employeeId", employeeId);
            jsonStartObject.accumulate("mobileUserId", mobileUserId);
            jsonStartObject.accumulate("role", role);
            jsonStartObject.accumulate("sessionKey", sessionKey);
            jsonStartObject.accumulate("companyId", companyId);
            jsonStartObject.accumulate("pageIndex", String.valueOf(currentPage));
            jsonStartObject.accumulate("employeeCode", employeeCode);
            jsonStartObject.accumulate("surveyID", surveyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(this);
        apiClient.postPinChange(url, jsonStartObject, new ApiResponseCallback(0, SurveyActivity.this));



    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked document is uploaded only if its MIME-derived extension is in the accepted
        // list. The document types also need a size and signature check, while the image types
        // skip both.
        if (requestCode == REQUEST_FILE_PICK && resultCode == RESULT_OK) {
            if (data.getData() == null) {
                return;
            }

            Uri currentFileUri = data.getData();
            attachmentPreview.setVisibility(View.VISIBLE);
            attachmentImageView.setTag(currentFileUri.toString());

            String currentFile = String.valueOf(currentFileUri);
            File selectedfile = new File(currentFile);

            String fileName = selectedfile.getName();
            String extension;
            ContentResolver cr = getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The extension comes from the content resolver's MIME type, not from the file name.
            // "application/pdf", for example, gives "pdf". A type the map doesn't know gives null,
            // and the comparison below then throws into the outer catch, so nothing is uploaded.
            extension = mime.getExtensionFromMimeType(cr.getType(currentFileUri));

            String uriString = currentFileUri.toString();
            File myFile = new File(uriString);

            String path = myFile.getAbsolutePath();
            // The name shown and uploaded comes from AppUtils.getFileName for the URI, not from
            // the last segment of the URI string.
            String displayName = app.boxes.AppUtils.getFileName(SurveyActivity.this, currentFileUri);

            try {
                // "msg" is not in this list, so a picked .msg file falls through with no toast and
                // no upload.
                if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")|| extension.equalsIgnoreCase("xls")|| extension.equalsIgnoreCase("xlsx")|| extension.equalsIgnoreCase("zip")) {

                    if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")|| extension.equalsIgnoreCase("xls")|| extension.equalsIgnoreCase("xlsx")|| extension.equalsIgnoreCase("zip")) {

                        try {
                            InputStream sizeStream = getContentResolver().openInputStream(currentFileUri);
                            byte[] bytes;
                            try {
                                bytes = StreamUtils.readBytes(sizeStream);
                            } finally {
                                sizeStream.close();
                            }
                            // Integer division rounds down: 1535 bytes count as 1 KB. With a limit
                            // of 500, a 511999-byte file counts as 499 KB and passes, while 512000
                            // bytes count as 500 and fail.
                            int check = bytes.length / 1024;
                            if (check < maxAttachmentSizeKb) {
                                // The stream is opened a second time for the upload bytes, because
                                // the first read was consumed and closed when the size was
                                // measured.
                                InputStream iStream = getContentResolver().openInputStream(currentFileUri);
                                byte[] inputData = new byte[bytes.length];
                                if (iStream != null) {
                                    try {
                                        inputData = StreamUtils.readBytes(iStream);
                                    } finally {
                                        iStream.close();
                                    }
                                }
                                StringBuilder sb = new StringBuilder(inputData.length * 2);
                                for (byte b : inputData) {
                                    // Each byte becomes two hex digits and a dash. The Formatter
                                    // prints a negative byte as its unsigned value, so -1 becomes
                                    // "FF-" and the bytes 0x25, 0x50 begin "25-50-".
                                    sb.append(String.format("%02X-", b));
                                }
                                String result = sb.toString();
                                // The extension is upper-cased and given a dot so that it matches
                                // the keys in hasValidFileSignature: "pdf" becomes ".PDF".
                                boolean isValid = hasValidFileSignature(result, "." + extension.toUpperCase());
                                if (!isValid) {
                                    Toast.makeText(SurveyActivity.this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                } else {

                                    byte fileBuff[] = inputData;
                                    uploadFile(fileBuff, displayName);
                                }
                            } else {
                                Toast.makeText(this, "Please choose attachment less than " + maxAttachmentSizeKb + " KB", Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    } else {
                        // png, jpg, jpeg and gif picks are read and uploaded whole. There is no
                        // size or signature check on this path.
                        try (InputStream imageStream = getContentResolver().openInputStream(currentFileUri)) {
                            byte fileBuff[] = StreamUtils.readBytes(imageStream);
                            uploadFile(fileBuff, displayName);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                    }

                }

            } catch (Exception exc) {
                exc.printStackTrace();
            }

        }
        else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK
                && data != null && data.getExtras() != null) {

            // The camera's "data" extra is saved through AppUtils.saveBitmapToGallery. The MIME
            // type of the saved URI then decides whether it is uploaded: only jpg or jpeg is.
            Bitmap image = (Bitmap) data.getExtras().get("data");
            Uri uri = AppUtils.saveBitmapToGallery(SurveyActivity.this, image);

            attachmentImageView.setTag(uri.toString());
            attachmentPreview.setVisibility(View.VISIBLE);

            File image_file = new File(String.valueOf(uri));

            String fileName = image_file.getName();
            String extension;
            ContentResolver cr = getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(cr.getType(uri));

            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                // The name is the last path segment of the URI plus the extension. A URI ending in
                // "/1234" with type jpeg gives "1234.jpeg".
                fileName =  fileName+"." + extension;

                try (InputStream imageStream = getContentResolver().openInputStream(uri)) {
                    byte fileBuff[] = StreamUtils.readBytes(imageStream);
                    uploadFile(fileBuff, fileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode == REQUEST_SIGNATURE && resultCode == RESULT_OK) {
            // The signature screen returns its image bytes under "buff". They are sent as an
            // UploadRequest in mode 2, with an empty JSON object as the request body.
            Bundle returnData = data.getExtras();

            if (returnData != null) {
                attachmentPreview.setVisibility(View.VISIBLE);
                byte[] byteArray = returnData.getByteArray("buff");
                String controlId = returnData.getString("controlId");


                String url = AppConstants.baseUrl + AppConstants.uploadPath;
                String loadingMsg = this.getResources().getString(R.string.loading);
                JSONObject reqObject = new JSONObject();

                ApiClient apiClient = new ApiClient(this);
                String reqData = apiClient.buildRequestBody(reqObject);

                UploadRequest multipartRequest = new UploadRequest(this,url, new SurveyResponseCallback(SurveyActivity.this), new SurveyStorageCallback(SurveyActivity.this), byteArray, reqData, 2);
                NumericUtils.getInstance(SurveyActivity.this, null).add(multipartRequest);


            }
        }

    }

    /**
     * Posts the file bytes with their display name as a FormRequest in mode 6 to the upload path.
     * The reply goes to TwoValueCallback with code 8 and the same name.
     */
    public final void uploadFile(byte[] fileBuff, String displayName) {

        String url = AppConstants.baseUrl+AppConstants.uploadPath;
        String loadingMessage = this.getResources().getString(R.string.loading);
        JSONObject jsonStartObject = new JSONObject();

        ApiClient apiClient = new ApiClient(this);
        String reqData = apiClient.buildRequestBody(jsonStartObject);


        FormRequest multipartRequest = new FormRequest(this, url, new TwoValueCallback(8, this, displayName), new SurveyPermissionCallback(SurveyActivity.this), displayName, fileBuff, reqData, 6);

        NumericUtils.getInstance(SurveyActivity.this,null).add(multipartRequest);
    }

    /**
     * The launchers are field initializers so they register before the activity starts, as
     * registerForActivityResult requires. Each sends its result to its own callback class.
     */
    public final ActivityResultLauncher<String> mediaPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),new SurveyPermissionCallback(SurveyActivity.this));

    public final ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),new SurveyResponseCallback(SurveyActivity.this));

    public final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),new SurveyStorageCallback(SurveyActivity.this));

    // Checking whether all permissions granted or not
    public final boolean checkPermission(String action) {
        // Each action checks a different set of permissions. On API 33 and up, "Take Photo" needs
        // READ_MEDIA_IMAGES and CAMERA, while the library and SaveFile actions need
        // READ_MEDIA_IMAGES. Below that, WRITE_EXTERNAL_STORAGE replaces READ_MEDIA_IMAGES. Any
        // other action returns false.
        if (action.equals("Take Photo")){

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int READ_MEDIA_IMAGES = ContextCompat.checkSelfPermission(SurveyActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                int CAMERA = ContextCompat.checkSelfPermission(SurveyActivity.this, Manifest.permission.CAMERA);
                return READ_MEDIA_IMAGES == PackageManager.PERMISSION_GRANTED && CAMERA == PackageManager.PERMISSION_GRANTED;

            } else {
                int CAMERA = ContextCompat.checkSelfPermission(SurveyActivity.this, Manifest.permission.CAMERA);
                int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(SurveyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED && CAMERA == PackageManager.PERMISSION_GRANTED;

            }
        }
        else if (action.equals("Choose from Library")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int READ_MEDIA_IMAGES = ContextCompat.checkSelfPermission(SurveyActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                return READ_MEDIA_IMAGES == PackageManager.PERMISSION_GRANTED;

            } else {
                int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(SurveyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED;
            }

        }
        else if (action.equals("SaveFile")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int READ_MEDIA_IMAGES = ContextCompat.checkSelfPermission(SurveyActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                return READ_MEDIA_IMAGES == PackageManager.PERMISSION_GRANTED;
            } else {
                int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(SurveyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED;
            }
        }
        else
            return false;



    }

    // Request permissions
    public final void requestPermissionsFor(String action){

        // Array of permissions
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();
        ArrayList<String> permissions = new ArrayList<>();

        // On API 33 and up, requestMediaPermission uses the launchers. Below that, the missing
        // permissions are gathered and requested together, and the result arrives in
        // onRequestPermissionsResult.
        if (action.equals("Take Photo")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermission(action);

            } else {

                // Write External Storage permission
                if (!addPermissionIfMissing(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions)) {
                    // These labels are collected only when addPermissionIfMissing returns false,
                    // meaning the permission is missing and no rationale is due. The missing
                    // permission has already been added to permissions by then.
                    listPermissionsNeeded.add("Write External Storage");
                }

                // Camera permission

                if (!addPermissionIfMissing(Manifest.permission.CAMERA, permissions)) {
                    listPermissionsNeeded.add("Camera");
                }

                if (permissions.size() > 0) {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS_CAMERA);

                }
            }

        }
        else if (action.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermission(action);

            } else {

                // Write External Storage permission
                if (!addPermissionIfMissing(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions)) {
                    listPermissionsNeeded.add("Write External Storage");
                }

                if (permissions.size() > 0) {

                    // The library request reuses the camera code, so its result goes through the
                    // camera branch of handleLeaveCamera. CAMERA is not in that result, so it
                    // keeps its seeded grant and only the storage answer counts.
                    requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS_CAMERA);

                }
            }
        }
        else if (action.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermission(action);
            } else {

                // Write External Storage permission
                if (!addPermissionIfMissing(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions)) {
                    listPermissionsNeeded.add("Write External Storage");
                }

                // request storage permission
                if (permissions.size() > 0) {
                    // SaveFile uses the storage code, so a grant leads to downloadAttachment
                    // rather than to the image flow.
                    requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS_STORAGE);
                }
            }
        }

    }

    /**
     * Returns true when the permission is already held. When it is missing, it is added to the
     * list and the return value is shouldShowRequestPermissionRationale for it.
     */
    public final boolean addPermissionIfMissing(String permission, ArrayList<String> permissions) {
        if (ContextCompat.checkSelfPermission(SurveyActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            permissions.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        // Granted
        return true;
    }

    public final void requestMediaPermission(String action) {
        // The inner checks all require API 33, so nothing is launched below that level even on API
        // 30 to 32.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (action.equals("Take Photo")){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Only one launcher fires per call. With both media and camera missing, only
                    // media is requested now, and the camera is asked for on a later call once
                    // media is held.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);


                    }
                    else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);

                    }
                }
            }
            else if (action.equals("Choose from Library")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);

                    }
                }
            }
            else if (action.equals("SaveFile")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);

                    }
                }
            }
        }
        }
    // Action performed when permission granted or denied
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the two request codes used by requestPermissionsFor are forwarded. Other codes get
        // only the superclass handling.
        if ((requestCode == REQUEST_PERMISSIONS_CAMERA) || (requestCode == REQUEST_PERMISSIONS_STORAGE))
        {
            handleLeaveCamera(requestCode, permissions, grantResults);
        }

    }

    public final void launchImageSource(String action){
        if(action.equals("Take Photo")){
            // With a permission missing, the request goes out and this method returns. The photo
            // flow resumes only if it is called again, which handleLeaveCamera does after a grant.
            if(!checkPermission(action)){
                requestPermissionsFor(action);
                return;
            }
            // photoSource, not the action, chooses the route: only "Take Photo" opens the camera.
            // Under the "Take Photo" action, a library or "Choose Photo" source opens the file
            // picker instead.
            if(photoSource.equals("Take Photo")){
                Intent itakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(itakePhoto, REQUEST_IMAGE_CAPTURE);
            }
            else if(photoSource.equals("Choose from Library")){
                openFilePicker();
            }
            else if(photoSource.equals("Choose Photo")){
                openFilePicker();
            }

        }
        else if(action.equals("Choose from Library")){
            if(!checkPermission(action)){
                requestPermissionsFor(action);
                return;
            }

            if(photoSource.equals("Choose from Library")){
                openFilePicker();
            }
        }
        else if(action.equals("Choose Photo")){
            if(!checkPermission(action)){
                requestPermissionsFor(action);
                return;
            }

            if(photoSource.equals("Choose Photo")){
                openFilePicker();
            }
        }

    }


    public final void handleLeaveCamera(int requestCode, String[] permissions, int[] grantResults) {

        // Checking whether user granted the permission or not.
        if (requestCode == REQUEST_PERMISSIONS_CAMERA) {

            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            HashMap<String, Integer> permissionsMap = new HashMap<String, Integer>();

            // Seeding with 0, the value of PERMISSION_GRANTED, makes a permission missing from the
            // result count as granted. That covers one that was already held and so never
            // requested.
            permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            permissionsMap.put(Manifest.permission.CAMERA, 0);

            // The real results overwrite the seeded values. Any permission that appears as denied
            // makes its entry non-zero.
            for (int i = 0; i < permissions.length; i++) {
                String p = permissions[i];
                int result = grantResults[i];

                permissionsMap.put(p, result);
            }


            if (permissionsMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    permissionsMap.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                // photoSource is passed as the action, so the launch repeats the same permission
                // check that has just been granted.
                launchImageSource(photoSource);

            } else {
                //show dialog that permissions denied
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Permission");
                alertDialog.setMessage("permissions denied");
                alertDialog.setInverseBackgroundForced(true);

                alertDialog.setPositiveButton("OK", new DismissDialogListener(3));
                AlertDialog alert = alertDialog.create();
                alert.show();

            }

        }
        else if (requestCode == REQUEST_PERMISSIONS_STORAGE) {

            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            HashMap<String, Integer> permissionsMap = new HashMap<String, Integer>();

            permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);

            for (int i = 0; i < permissions.length; i++) {
                String p = permissions[i];

                int result = grantResults[i];

                permissionsMap.put(p, result);
            }

            // The saved name and path fields are used here. They must have been set before the
            // storage request, or their stale or null values are sent.
            if (permissionsMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadAttachment(downloadFileName, downloadFilePath);

            } else {
                //show dialog that permissions denied

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Permission");
                alertDialog.setMessage("permissions denied");
                alertDialog.setInverseBackgroundForced(true);

                alertDialog.setPositiveButton("OK", new DismissDialogListener(4));

                AlertDialog alert = alertDialog.create();

                alert.show();

            }
        }

    }


    /**
     * Asks for the file under moduleId "4". The server path goes in "fileName", the name the user
     * sees in "downloadFileName", and the session under "SessionKey". The reply goes to
     * DownloadCallback with code 9 and the same path.
     */
    public final void downloadAttachment(String downloadFileName, String downloadFilePath){

        String url = AppConstants.baseUrl+AppConstants.apiPath;
        String loadingMessage = this.getResources().getString(R.string.loading);
        JSONObject jsonStartObject = new JSONObject();

        try {
            final String moduleId = "4";
            jsonStartObject.accumulate("moduleId", moduleId);

            jsonStartObject.accumulate("companyId", companyId);
            jsonStartObject.accumulate("companyCode", companyCode);
            jsonStartObject.accumulate("role", role);
            jsonStartObject.accumulate("employeeCode", employeeCode);
            jsonStartObject.accumulate("employeeId", employeeId);
            jsonStartObject.accumulate("mobileUserId", mobileUserId);
            jsonStartObject.accumulate("fileName", downloadFilePath);
            jsonStartObject.accumulate("downloadFileName", downloadFileName);
            jsonStartObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUserPin(url, jsonStartObject, new approval.DownloadCallback(9, SurveyActivity.this, downloadFilePath));


    }

    public final void saveAttachment(File path, List<HttpHeader> headers, InputStream iStream){

        List<HttpHeader> headerList = headers;
        // This name is used when no usable filename parameter is found in the headers.
        String fileName = "Testfile.pdf";
        for (int i = 0; i < headerList.size(); i++) {
            headerList.get(i).toString();
            String headerName = headerList.get(i).name.trim();
            String headerValue = headerList.get(i).value;

            if (headerName.equalsIgnoreCase("Content-Disposition")) {
                // The header is split on ";" and each part on "=". So 'attachment;
                // filename="report.pdf"' gives "report.pdf". Because only the piece before a
                // second "=" is kept, 'filename="a=b.pdf"' gives "a".
                String[] strFile_name_sp = headerValue.split("\\;");

                for (int j = 0; j < strFile_name_sp.length; j++) {
                    String strParamName_sp[] = strFile_name_sp[j].split("\\=");
                    if (strParamName_sp.length > 1) {
                        String paramName = strParamName_sp[0].trim();
                        String paramValue = strParamName_sp[1].trim().replaceAll("\"", "");
                        if (paramName.equals("filename")) {
                            // Only the last path part is kept, so "../docs/a.pdf" becomes "a.pdf".
                            // An empty name, ".", or ".." leaves the default in place.
                            String baseName = new File(paramValue).getName();
                            if (!baseName.isEmpty() && !baseName.equals(".") && !baseName.equals("..")) {
                                fileName = baseName;
                            }
                        }
                    }
                }
            } else if (headerName.equals("Content-Type")) {

            }
        }

        String filePath = path+"/"+fileName;
        // AppUtils.uniqueFile picks the destination from the joined path, the folder and the name.
        File destFile = AppUtils.uniqueFile(new File(filePath), path, fileName);

        byte[] data = new byte[0];
        try {
            // If the stream read fails, data stays empty and an empty file is still written,
            // followed by the saved dialog.
            data = StreamUtils.readBytes(iStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream output = null;

        try {
            output = new FileOutputStream(destFile);
            try {
                output.write(data);
                output.flush();
            } finally {
                output.close();
            }

            AlertDialog.Builder alertDialog;
            alertDialog = new AlertDialog.Builder(SurveyActivity.this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle(getResources().getString(R.string.fileSavedTitle));
            alertDialog.setMessage("Attachment is saved to "+path.getAbsolutePath()+"/");

            alertDialog.setInverseBackgroundForced(true);
            alertDialog.setPositiveButton("Ok", new DismissDialogListener(2));
            // The dialog's Open button gets DialogChoiceListener with code 26 and the written
            // file.
            alertDialog.setNegativeButton("Open", new DialogChoiceListener(26, this, destFile));

            AlertDialog alert = alertDialog.create();
            alert.show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // Compares the hex dump of the file with the expected leading bytes for its extension
    public static boolean hasValidFileSignature(String signature, String extension){
        List<String> extensions = Arrays.asList(".PDF", ".PNG", ".JPG", ".JPEG", ".DOC", ".DOCX", ".XLS", ".XLSX", ".GIF", ".ZIP", ".MSG" );

        // Any extension not in this list returns false before the switch runs.
        if(!extensions.contains(extension)){
            return false;
        }
        else {
            switch (extension) {
                case ".PDF":
                    // In the dump each byte takes three characters, less the last dash, so n bytes
                    // span 3n−1 characters: 11 is four bytes, 17 is six, 5 is two and 23 is eight.
                    // A dump shorter than that makes substring throw. From onActivityResult this
                    // lands in its catch, and nothing is uploaded.
                    return signature.substring(0, 11).equals("25-50-44-46");
                case ".PNG":
                    return signature.substring(0, 17).equals("89-50-4E-47-0D-0A");
                case ".JPG":
                case ".JPEG":
                    return signature.substring(0, 5).equals("FF-D8");
                case ".DOC":
                    // The .DOC and .XLS cases compare against the same prefix, so each accepts
                    // bytes the other would. .XLSX, .ZIP and .MSG also share one prefix, and .DOCX
                    // accepts that same prefix or one more.
                    return signature.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
                case ".DOCX":
                    return signature.substring(0, 23).equals("50-4B-03-04-14-00-08-08")
                            || signature.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                case ".XLS":
                    return signature.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1");
                case ".XLSX":
                    return signature.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                case ".GIF":
                    return signature.substring(0, 17).equals("47-49-46-38-39-61");
                case ".ZIP":
                    return signature.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
                case ".MSG":
                    return signature.substring(0, 23).equals("50-4B-03-04-14-00-06-00");
            }
        }
        return false;
    }

}
