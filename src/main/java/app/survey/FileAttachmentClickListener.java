/*
 * On click, copies this row's views and settings into fields on SurveyActivity, then shows an "Add
 * File!" chooser whose options depend on the allowed extensions. The choice is handed to a
 * DialogChoiceListener built with code 27, the activity and the shown options. Because the
 * activity fields are shared, each click overwrites what the previous row stored, so the most
 * recent click decides which views and settings are current.
 */
package app.survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.insurance.response.DialogChoiceListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class is an implementation of the View.OnClickListener interface.
 */
public final class FileAttachmentClickListener implements View.OnClickListener {

    public final SurveyActivity activity;
    public final TextView labelView;
    public final TextView valueView;
    public final LinearLayout container;
    public final String scaleText;
    public final String fileTypes;
    public final AppCompatImageView iconView;
    public final ImageView previewView;
    public final String keyPrefix;
    public final String keySuffix;
    public final String keyTail;

    public FileAttachmentClickListener(SurveyActivity surveyActivity, TextView textView, TextView textView2, ImageView imageView, LinearLayout linearLayout, String str, String str2, AppCompatImageView appCompatImageView, ImageView imageView2, String str3, String str4, String str5) {
        this.activity = surveyActivity;
        this.labelView = textView;
        this.valueView = textView2;
        this.container = linearLayout;
        this.scaleText = str;
        this.fileTypes = str2;
        this.iconView = appCompatImageView;
        this.previewView = imageView2;
        this.keyPrefix = str3;
        this.keySuffix = str4;
        this.keyTail = str5;
    }

    @Override
    public final void onClick(View view) {
        this.activity.titleView = this.labelView;
        this.activity.subtitleView = this.valueView;
        this.activity.contentLayout = this.container;
        SurveyActivity surveyActivity = this.activity;
        // scaleText must hold a decimal number, or parseDouble throws. The value is rounded to the
        // nearest whole number, so for example "2048.6" becomes 2049.
        surveyActivity.maxAttachmentSizeKb = Math.round(Double.parseDouble(this.scaleText));
        // the file types string carries the allowed extensions before the yen sign
        String[] split = this.fileTypes.split("\\¥", -1);
        String str = split[0];
        // fileTypes must contain at least one yen sign. Without one, split returns a single
        // element and reading index 1 throws. The limit of -1 keeps empty trailing parts, so "x¥"
        // still yields two elements.
        String str2 = split[1];
        this.activity.allowedExtensions = str;
        String surveyId = this.activity.surveyId;
        SurveyActivity surveyActivity2 = this.activity;
        surveyActivity2.attachmentImageView = this.iconView;
        surveyActivity2.attachmentPreview = this.previewView;
        // Joins the three key parts as prefix_suffix|tail, so "12", "3" and "Q7" give "12_3|Q7".
        surveyActivity2.signatureData = this.keyPrefix + "_" + this.keySuffix + "|" + this.keyTail;
        // Arrays.asList is fixed-size, so set works here but add would throw. Extensions are
        // trimmed and uppercased for case-insensitive matching. Each must carry its leading dot,
        // as in ".jpg,.pdf" or ".jpg, .pdf".
        List asList = Arrays.asList(this.activity.allowedExtensions.split("\\,"));
        for (int i = 0; i < asList.size(); i++) {
            asList.set(i, ((String) asList.get(i)).trim().toUpperCase());
        }
        ArrayList arrayList = new ArrayList();
        // Any image extension adds both photo options, and any document extension adds the library
        // option. For ".jpg, .pdf" the list is Take Photo, Choose Photo, Choose from Library,
        // Cancel.
        if (asList.contains(".JPG") || asList.contains(".JPEG") || asList.contains(".GIF") || asList.contains(".PNG")) {
            arrayList.add("Take Photo");
            arrayList.add("Choose Photo");
        }
        if (asList.contains(".PDF") || asList.contains(".DOC") || asList.contains(".DOCX") || asList.contains(".XLS") || asList.contains(".XLSX")) {
            arrayList.add("Choose from Library");
        }
        // Cancel is always added last, so a list with no recognised extension shows Cancel alone.
        arrayList.add("Cancel");
        String[] options = (String[]) arrayList.toArray(new String[arrayList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Add File!");
        // The listener gets the same array that the dialog shows.
        builder.setItems(options, new DialogChoiceListener(27, this.activity, options));
        builder.show();
    }

}
