/*
 * Handles taps for several screens through one listener whose mode, fixed at construction, picks
 * the branch in onClick. The survey constructor sets mode 3 and keeps the survey's strings. The
 * other constructor takes its mode from its last argument and stores views, a size limit and an
 * extension list in the same Object fields. Modes 1 and 2 hand those values to the insurance or
 * exit-form activity, then show an attachment dialog whose choices depend on the allowed
 * extensions. Any other mode either warns that the timeline is closed or opens the survey screen
 * with the stored strings as extras.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;
import app.insurance.response.DialogChoiceListener;
import app.survey.SurveyFormFragment;
import common.BaseActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Mode 0: info store, 1: insurance attachment, 2: exit form attachment, other: survey.
public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; the survey constructor always sets 3, which reaches the default
     * branch.
     */
    public final int mode;
    /**
     * Cast in onClick to the class each branch expects, so mode and target type must agree or a
     * ClassCastException is thrown.
     */
    public final Object target;

    public DashboardClickListener(SurveyFormFragment target, String timeLines, String surveyId, String surveySubject, String enableSubmit, String surveyEndDate, String multiResponse, String submitStatus, String surveyType) {
        this.mode = 3;
        this.target = target;
        this.timeLines = timeLines;
        this.surveyId = surveyId;
        this.surveySubject = surveySubject;
        this.enableSubmit = enableSubmit;
        this.surveyEndDate = surveyEndDate;
        this.multiResponse = multiResponse;
        this.submitStatus = submitStatus;
        this.surveyType = surveyType;
    }

    public DashboardClickListener(BaseActivity target, TextView enableDays, TextView endDate, ImageView leaveImageView, LinearLayout linearLayoutSubmit, String surveyStatus, String surveyId, String surveyName, AppCompatImageView image, int reqLevel) {
        // reqLevel becomes the mode as given: 0 leads to the info-store branch, 1 to the insurance
        // branch and 2 to the exit-form branch.
        this.mode = reqLevel;
        this.target = target;
        // Views go into fields named after survey values, and the attachment branches cast them
        // back in the same pairing: enableDays, endDate, leaveImageView and linearLayoutSubmit
        // arrive through enableSubmit, surveyEndDate, multiResponse and submitStatus.
        this.enableSubmit = enableDays;
        this.surveyEndDate = endDate;
        this.multiResponse = leaveImageView;
        this.submitStatus = linearLayoutSubmit;
        // surveyStatus lands in timeLines and is later parsed with Long.parseLong as the file size
        // limit, so it must be a decimal number string.
        this.timeLines = surveyStatus;
        this.surveyId = surveyId;
        this.surveySubject = surveyName;
        this.surveyType = image;
    }

    /**
     * These Object fields hold Strings when built by the survey constructor and views when built
     * by the activity constructor; each branch casts them back to what its constructor stored.
     */
    public final Object enableSubmit;
    public final Object multiResponse;
    public final Object surveyEndDate;
    public final String surveyId;
    public final String surveySubject;
    public final Object surveyType;
    public final String timeLines;
    public final Object submitStatus;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                InfoStoreEditActivity infoStoreMain_inst = (InfoStoreEditActivity) target;

                String app_status1 = timeLines;

                Long app_time1 = Long.parseLong(app_status1) ;
                break;
            case  1:
                InsuranceActivity insuranceActivity = (InsuranceActivity) target;

                // The activity's fields are pointed at this tap's views before the dialog opens,
                // so they are already set when a dialog choice is handled.
                insuranceActivity.imageUploadSize = (TextView) enableSubmit;
                insuranceActivity.txtSelectedFile = (TextView) surveyEndDate;
                insuranceActivity.fileImageView = (ImageView) multiResponse;
                insuranceActivity.uploadLayout = (LinearLayout) submitStatus;

                // A non-numeric limit throws NumberFormatException here, before the dialog is
                // built.
                insuranceActivity.fileUploadSize = Long.parseLong(timeLines);
                insuranceActivity.imageTypes = surveyId;
                insuranceActivity.ImagePreviewBtn = (AppCompatImageView) surveyType;
                // Arrays.asList gives a fixed-size list over the split array, so set() works but
                // add or remove would throw. Entries are trimmed, so ".jpg, .pdf" matches as well
                // as ".jpg,.pdf"; both become [".JPG", ".PDF"].
                List<String> fileList = Arrays.asList(surveyId.split("\\,"));
                for (int i = 0; i < fileList.size(); i++) {
                    String fileType = fileList.get(i);
                    fileList.set(i, fileType.trim().toUpperCase());
                }

                ArrayList<String> filTypes = new ArrayList<>();

                // Example: ".png,.pdf" gives Take Photo, Choose from Library, Cancel; ".png" alone
                // gives Take Photo, Cancel; an empty or unmatched list leaves only Cancel, since
                // splitting an empty string yields one empty entry.
                if (fileList.contains(".JPG") || fileList.contains(".JPEG") || fileList.contains(".GIF") || fileList.contains(".PNG")) {filTypes.add("Take Photo");}
                if (fileList.contains(".PDF")  || fileList.contains(".DOC") || fileList.contains(".DOCX") || fileList.contains(".XLS")  || fileList.contains(".XLSX")) {filTypes.add("Choose from Library");}
                filTypes.add("Cancel");

                final String[] items = filTypes.toArray(new String[filTypes.size()]);

                AlertDialog.Builder builder = new AlertDialog.Builder(insuranceActivity);
                builder.setTitle("Add Attachment!");

                // The listener is given the same items array the dialog shows, so an index it
                // receives lines up with these labels; DialogChoiceListener mode 0 serves this
                // insurance case.
                builder.setItems(items, new DialogChoiceListener(0, insuranceActivity, items));

                builder.show();
                break;

            case 2:
                FormExitEntry formExitEntry = (FormExitEntry) target;

                formExitEntry.titleView = (TextView) enableSubmit;
                formExitEntry.subtitleView = (TextView) surveyEndDate;
                formExitEntry.previewImage = (ImageView) multiResponse;
                formExitEntry.attachmentLayout = (LinearLayout) submitStatus;

                formExitEntry.maxFileSizeKb = Long.parseLong(timeLines);
                formExitEntry.allowedExtensions = surveyId;
                // Unlike the insurance branch, the exit form also receives the field's attribute
                // id, the part name of the upload.
                formExitEntry.n0 = surveySubject;
                formExitEntry.fileIcon = (AppCompatImageView) surveyType;
                // Same extension parsing and item rules as the insurance branch; only the target
                // activity and the listener mode, 24, differ.
                List<String> fileList_1 = Arrays.asList(surveyId.split("\\,"));
                for (int i = 0; i < fileList_1.size(); i++) {
                    String fileType = fileList_1.get(i);
                    fileList_1.set(i, fileType.trim().toUpperCase());
                }

                ArrayList<String> filTypes_1 = new ArrayList<>();

                if (fileList_1.contains(".JPG") || fileList_1.contains(".JPEG") || fileList_1.contains(".GIF") || fileList_1.contains(".PNG")) {filTypes_1.add("Take Photo");}
                if (fileList_1.contains(".PDF")  || fileList_1.contains(".DOC") || fileList_1.contains(".DOCX") || fileList_1.contains(".XLS")  || fileList_1.contains(".XLSX")) {filTypes_1.add("Choose from Library");}
                filTypes_1.add("Cancel");

                final String[] items_1 = filTypes_1.toArray(new String[filTypes_1.size()]);

                AlertDialog.Builder builder1 = new AlertDialog.Builder(formExitEntry);
                builder1.setTitle("Add Attachment!");

                builder1.setItems(items_1, new DialogChoiceListener(24, formExitEntry, items_1));

                builder1.show();
                break;
            default:
                // timeLines must be non-null here; only the exact, case-sensitive "Closed" blocks
                // opening the survey.
                if(timeLines.equals("Closed"))
                {
                    SurveyFormFragment surveyFormFragment = (SurveyFormFragment) target;
                    AlertDialog.Builder closeBuilder = new AlertDialog.Builder((surveyFormFragment.getActivity()));
                    // Not cancelable, so the Ok button, handled by DialogClickHandler mode 23, is
                    // the only way to dismiss it.
                    closeBuilder.setCancelable(false);
                    closeBuilder.setMessage("TimeLines is Closed");
                    closeBuilder.setInverseBackgroundForced(true);
                    closeBuilder.setPositiveButton("Ok", new DialogClickHandler(23, surveyFormFragment));
                    AlertDialog alert = closeBuilder.create();
                    alert.show();
                }
                else{
                    SurveyFormFragment surveyFormFragment = (SurveyFormFragment) target;
                    Intent intent = new Intent(surveyFormFragment.getActivity(), SurveyActivity.class);
                    intent.putExtra("SURVEY_ID", surveyId);
                    intent.putExtra("SURVEY_SUBJECT", surveySubject);
                    // These casts hold only for the survey constructor, where every Object field
                    // was given a String; a view here throws ClassCastException.
                    intent.putExtra("ENABLE_SUBMIT", (String) enableSubmit);
                    intent.putExtra("TimeLines", timeLines);
                    intent.putExtra("SURVEY_END_DATE", (String) surveyEndDate);
                    intent.putExtra("MultiResponse", (String) multiResponse);
                    intent.putExtra("Survey_Submit_Status", (String) submitStatus);
                    intent.putExtra("Survey_Type", (String) surveyType);
                    surveyFormFragment.startActivity(intent);
                }
                break;
        }
    }
}
