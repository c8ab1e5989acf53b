/*
 * Before opening SurveySignatureActivity for one survey field, points SurveyActivity's shared
 * title, preview, subtitle and content fields at that field's views and stores its size limit,
 * allowed kind and signature key, so later handlers such as SurveyResponseCallback update this
 * field. The launch carries cno as controlId and waits for a result under REQUEST_SIGNATURE.
 */
package app.survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveySignatureActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SignatureLaunchClickListener implements View.OnClickListener {

    public final SurveyActivity activity;
    public final TextView ch0;
    public final ImageView thumb;
    public final TextView sub;
    public final LinearLayout section;
    public final String rawExtensions;
    public final String metadata;
    public final String cnnc;
    public final String cno;
    public final String attachmentId;

    public SignatureLaunchClickListener(SurveyActivity activity, TextView ch0, ImageView thumb, TextView sub, ImageView imageView, LinearLayout section, String rawExtensions, String kind, String cnnc, String cno, String attachmentId) {
        this.activity = activity;
        this.ch0 = ch0;
        this.thumb = thumb;
        this.sub = sub;
        this.section = section;
        this.rawExtensions = rawExtensions;
        this.metadata = kind;
        this.cnnc = cnnc;
        this.cno = cno;
        this.attachmentId = attachmentId;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.ch0;
        SurveyActivity surveyActivity = this.activity;
        surveyActivity.titleView = textView;
        surveyActivity.attachmentPreview = thumb;
        surveyActivity.subtitleView = sub;
        surveyActivity.contentLayout = section;
        // Rounded to the nearest whole number: "2.5" gives 3 and "2.4" gives 2; a non-numeric
        // value throws NumberFormatException before the steps below run.
        surveyActivity.maxAttachmentSizeKb = Math.round(Double.parseDouble(rawExtensions));

        // metadata holds two parts separated by '¥'; both parts must be present
        String[] bundle = metadata.split("\\¥", -1);
        // The -1 limit keeps empty parts, so "a¥" gives "a" and ""; text without the separator
        // yields one part, and bundle[1] throws ArrayIndexOutOfBoundsException.
        String kind = bundle[0];
        String extensions = bundle[1];

        surveyActivity.allowedExtensions = kind;
        String surveyId = surveyActivity.surveyId;
        // For example cnnc "12", cno "7" and attachmentId "3" give "12_7|3".
        surveyActivity.signatureData = cnnc + "_" + cno + "|" + attachmentId;

        Intent intent = new Intent(surveyActivity, SurveySignatureActivity.class);
        intent.putExtra("controlId", cno);
        surveyActivity.startActivityForResult(intent, surveyActivity.REQUEST_SIGNATURE);
    }
}
