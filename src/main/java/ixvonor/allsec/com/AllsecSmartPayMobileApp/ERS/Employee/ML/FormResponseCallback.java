/*
 * Turns the outcome of one server request into either a post to a FormViewModel live data or a
 * long toast, choosing the branch by an index fixed at construction. Indexes 0 to 7 each have
 * their own success branch, and any other value takes the default one. On success the
 * authentication block of the JSON must carry the text "200", after which the whole body or its
 * RequestDetails object is posted for observers. Otherwise the server message goes to a helper,
 * and a true result from it logs the user out. Several error branches dismiss the view model's
 * progress dialog, so that dialog has to be assigned before those requests are sent.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * In both callbacks the index decides which branch runs, and so which live data is written and
 * whether the dialog is dismissed.
 */
public final class FormResponseCallback implements selectedValues.ResponseListener2 {
    public final int index;
    public final FormViewModel viewModel;
    /**
     * Stored as a plain Context, although the constructor accepts only the form activity; it is
     * used for toasts and passed to the redirect and logout helpers.
     */
    public final Context context;

    public FormResponseCallback(FormViewModel viewModel, ERS_ML_FormActivity context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Indexes 0 to 3 and 5 only show the message; 4, 6, 7 and every other value, negatives
     * included, first dismiss the view model's progress dialog.
     */
    @Override
    public final void onError(String message, String details) {
        switch (index) {
            case 0: case 1: case 2: case 3:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 4:
                // A null dialog makes the Kotlin helper throw UninitializedPropertyAccessException
                // naming "pdialog", so no toast appears; the throw null after it is never reached
                // because that helper always throws.
                Dialog p = viewModel.progressDialog;
                if (p != null) {
                    p.dismiss();
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pdialog");
                throw null;
            case 5:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
            case 6: case 7: default:
                Dialog p2 = viewModel.progressDialog;
                if (p2 != null) {
                    p2.dismiss();
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pdialog");
                throw null;
        }
    }

    /**
     * Every branch reads ResponseCode, ResponseMessage and RedirectScreen from the authentication
     * block; a missing key makes getJSONObject or getString throw JSONException, which leaves this
     * method without posting anything. The code is compared as text with equals, so only exactly
     * "200" counts as success.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (index) {
            case 0:
                // A null response stops here with NullPointerException before any key is read.
                Intrinsics.checkNotNull(response);
                JSONObject ar = response.getJSONObject("AuthenticationResponse");
                String code0 = ar.getString("ResponseCode");
                String msg0 = ar.getString("ResponseMessage");
                String redirect0 = ar.getString("RedirectScreen");
                // On success only the nested RequestDetails object goes to requestDetailsLiveData;
                // postValue hands it to the main thread, so observers receive it there even when
                // this callback runs on another thread.
                if (code0.equals("200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.requestDetailsLiveData.getValue()).postValue(details);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg0, Toast.LENGTH_LONG, redirect0, "Login")) {
                    // A true result from the helper, given the redirect screen and "Login", logs
                    // the user out through a freshly created SlidingDrawer.
                    new SlidingDrawer().userLogout(context);
                }
                break;
            // Unlike every other branch, this one reads lower-camel keys such as
            // authenticationResponse and responseCode, so a body with capitalised keys throws
            // JSONException here.
            case 1:
                Intrinsics.checkNotNull(response);
                JSONObject ar1 = response.getJSONObject("authenticationResponse");
                String code1 = ar1.getString("responseCode");
                String msg1 = ar1.getString("responseMessage");
                String redirect1 = ar1.getString("redirectScreen");
                // The whole response, not RequestDetails, is posted to pdfLiveData, the same
                // object that pdfListLiveData returns.
                if (code1.equals("200")) {
                    ((MutableLiveData) viewModel.pdfLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg1, Toast.LENGTH_LONG, redirect1, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 2:
                Intrinsics.checkNotNull(response);
                JSONObject ar2 = response.getJSONObject("AuthenticationResponse");
                String code2 = ar2.getString("ResponseCode");
                String msg2 = ar2.getString("ResponseMessage");
                String redirect2 = ar2.getString("RedirectScreen");
                // Also posts the whole body, here to entryLiveData, whose object entryListLiveData
                // shares.
                if (code2.equals("200")) {
                    ((MutableLiveData) viewModel.entryLiveData.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg2, Toast.LENGTH_LONG, redirect2, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 3:
                Intrinsics.checkNotNull(response);
                JSONObject ar3 = response.getJSONObject("AuthenticationResponse");
                String code3 = ar3.getString("ResponseCode");
                String msg3 = ar3.getString("ResponseMessage");
                String redirect3 = ar3.getString("RedirectScreen");
                // The whole body goes to loadingState; errorState resolves to this same object, so
                // observers of either receive it.
                if (code3.equals("200")) {
                    ((MutableLiveData) viewModel.loadingState.getValue()).postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg3, Toast.LENGTH_LONG, redirect3, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 4:
                Intrinsics.checkNotNull(response);
                JSONObject ar4 = response.getJSONObject("AuthenticationResponse");
                String code4 = ar4.getString("ResponseCode");
                String msg4 = ar4.getString("ResponseMessage");
                String redirect4 = ar4.getString("RedirectScreen");
                // From here on every branch posts RequestDetails rather than the whole body; this
                // one writes to fileLiveData.
                if (code4.equals("200")) {
                    JSONObject details1 = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.fileLiveData.getValue()).postValue(details1);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg4, Toast.LENGTH_LONG, redirect4, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 5:
                Intrinsics.checkNotNull(response);
                JSONObject ar5 = response.getJSONObject("AuthenticationResponse");
                String code5 = ar5.getString("ResponseCode");
                String msg5 = ar5.getString("ResponseMessage");
                String redirect5 = ar5.getString("RedirectScreen");
                if (code5.equals("200")) {
                    JSONObject details2 = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.attachmentLiveData.getValue()).postValue(details2);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg5, Toast.LENGTH_LONG, redirect5, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            // claimStatusLiveData is the object that remarksLiveData also resolves to, because
            // both use number 9 in FormViewModel.
            case 6:
                Intrinsics.checkNotNull(response);
                JSONObject ar6 = response.getJSONObject("AuthenticationResponse");
                String code6 = ar6.getString("ResponseCode");
                String msg6 = ar6.getString("ResponseMessage");
                String redirect6 = ar6.getString("RedirectScreen");
                if (code6.equals("200")) {
                    JSONObject details3 = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.claimStatusLiveData.getValue()).postValue(details3);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg6, Toast.LENGTH_LONG, redirect6, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            // formDataLiveData shares its object with detailLiveData through number 13.
            case 7:
                Intrinsics.checkNotNull(response);
                JSONObject ar7 = response.getJSONObject("AuthenticationResponse");
                String code7 = ar7.getString("ResponseCode");
                String msg7 = ar7.getString("ResponseMessage");
                String redirect7 = ar7.getString("RedirectScreen");
                if (code7.equals("200")) {
                    JSONObject details4 = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.formDataLiveData.getValue()).postValue(details4);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg7, Toast.LENGTH_LONG, redirect7, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            // Reached by any index other than 0 to 7, for example 8 or -1; success posts
            // RequestDetails to submitLiveData, which submitResultLiveData also returns.
            default:
                Intrinsics.checkNotNull(response);
                JSONObject ar8 = response.getJSONObject("AuthenticationResponse");
                String code8 = ar8.getString("ResponseCode");
                String msg8 = ar8.getString("ResponseMessage");
                String redirect8 = ar8.getString("RedirectScreen");
                if (code8.equals("200")) {
                    JSONObject details5 = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.submitLiveData.getValue()).postValue(details5);
                } else {
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, msg8, Toast.LENGTH_LONG, redirect8, "Login")) {
                        new SlidingDrawer().userLogout(context);
                    }
                }
                break;
        }
    }
}
