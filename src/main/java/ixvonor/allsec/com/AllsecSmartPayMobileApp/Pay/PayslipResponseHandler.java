/*
 * Handles replies to file download requests for four fragment types; the branch set at
 * construction chooses both the cast target and the response layout. Branch 0 reads lowercase keys
 * and a file directly under requestDetails. Branch 1 reads capitalized keys and the first entry of
 * RequestDetails.ServiceConfiguration.FileData. Every other branch reads
 * RequestDetails.Configuration and checks ValidationInfo first. A responseCode of "200" passes the
 * file text to the fragment's static save method; any other code shows the server message and logs
 * out when the redirect is "Login". onError does nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Form16Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDownloadFragment;

import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ApiCallback;

public final class PayslipResponseHandler implements ApiCallback {
    /**
     * 0 selects PayslipFragment, 1 PaySlipFragment, 2 Form16Fragment, and any other value
     * TaxDownloadFragment. A fragment of the wrong type makes the cast in onResponse throw
     * ClassCastException.
     */
    public final int branch;
    public final Fragment fragment;

    public PayslipResponseHandler(Fragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    /**
     * Errors reported here produce no message and change no state.
     */
    @Override
    public final void onError(String errorCode, String errorMessage) {
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.branch) {
            case 0: {
                PayslipFragment payslipFragment = (PayslipFragment) this.fragment;
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // Only the exact string "200" counts as success.
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");
                    // Both the Base64 text and the file name are trimmed before saving.
                    String fileData = requestDetails.getString("file").trim();
                    String downloadFileName = requestDetails.getString("downloadFileName").trim();
                    // Android 13+ resolves the Download folder from the first storage volume
                    File downloadDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new File(((StorageVolume) ((StorageManager) payslipFragment.getActivity().getSystemService("storage")).getStorageVolumes().get(0)).getDirectory().getPath() + "/Download") : new File(Environment.getExternalStorageDirectory(), "Download");
                    // exists() is checked first, so mkdirs() runs only when the folder is missing.
                    // If the folder cannot be created, the reply is dropped without any message.
                    if (downloadDir.exists() || downloadDir.mkdirs()) {
                        PayslipFragment.savePayslipPdf(payslipFragment, downloadDir, downloadFileName, fileData);
                        return;
                    } else {
                        return;
                    }
                } else {
                    Toast.makeText(payslipFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    // The message is shown first; a "Login" redirect then logs the user out
                    // through SlidingDrawer.
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(payslipFragment.getActivity());
                        return;
                    }
                    return;
                }
            }
            // Same flow as branch 0 but with capitalized key names. Only the first FileData entry
            // is saved, an empty array ends silently, and neither the file text nor the name is
            // trimmed.
            case 1: {
                PaySlipFragment paySlipFragment = (PaySlipFragment) this.fragment;
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray fileArray = response.getJSONObject("RequestDetails").getJSONObject("ServiceConfiguration").getJSONArray("FileData");
                    if (fileArray.length() > 0) {
                        JSONObject fileEntry = fileArray.getJSONObject(0);
                        String fileData = fileEntry.getString("File");
                        String downloadFileName = fileEntry.getString("DownloadFileName");
                        File downloadDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new File(((StorageVolume) ((StorageManager) paySlipFragment.getActivity().getSystemService("storage")).getStorageVolumes().get(0)).getDirectory().getPath() + "/Download") : new File(Environment.getExternalStorageDirectory(), "Download");
                        if (downloadDir.exists() || downloadDir.mkdirs()) {
                            PaySlipFragment.savePaySlip(paySlipFragment, downloadDir, downloadFileName, fileData);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(paySlipFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(paySlipFragment.getActivity());
                    return;
                }
                return;
            }
            // Adds a validation step. The errorMsg of the first ValidationInfo entry, or "" when
            // the array is empty, decides between saving and showing that message. For example,
            // [{"errorMsg":"X"}] shows a toast "X" and saves nothing, while [] goes on to
            // FileData.
            case 2: {
                Form16Fragment form16Fragment = (Form16Fragment) this.fragment;
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject configuration = response.getJSONObject("RequestDetails").getJSONObject("Configuration");
                    JSONArray validationInfo = configuration.getJSONArray("ValidationInfo");
                    String errorMsg = validationInfo.length() > 0 ? validationInfo.getJSONObject(0).getString("errorMsg") : "";
                    if (errorMsg.equals("")) {
                        JSONArray fileArray = configuration.getJSONArray("FileData");
                        if (fileArray.length() > 0) {
                            JSONObject fileEntry = fileArray.getJSONObject(0);
                            String fileData = fileEntry.getString("File");
                            // Here and in the last branch only the file name is trimmed; the
                            // Base64 text is passed as received.
                            String downloadFileName = fileEntry.getString("DownloadFileName").trim();
                            File downloadDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new File(((StorageVolume) ((StorageManager) form16Fragment.getActivity().getSystemService("storage")).getStorageVolumes().get(0)).getDirectory().getPath() + "/Download") : new File(Environment.getExternalStorageDirectory(), "Download");
                            if (downloadDir.exists() || downloadDir.mkdirs()) {
                                Form16Fragment.saveBase64Attachment(form16Fragment, downloadDir, downloadFileName, fileData);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // A validation message never triggers the logout check, which runs only for
                    // non-200 codes.
                    Toast.makeText(form16Fragment.getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(form16Fragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(form16Fragment.getActivity());
                    return;
                }
                return;
            }
            // Identical to branch 2 but for TaxDownloadFragment and its save_Attachment method.
            // Any branch value other than 0, 1 or 2 lands here.
            default: {
                TaxDownloadFragment taxDownloadFragment = (TaxDownloadFragment) this.fragment;
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject configuration = response.getJSONObject("RequestDetails").getJSONObject("Configuration");
                    JSONArray validationInfo = configuration.getJSONArray("ValidationInfo");
                    String errorMsg = validationInfo.length() > 0 ? validationInfo.getJSONObject(0).getString("errorMsg") : "";
                    if (errorMsg.equals("")) {
                        JSONArray fileArray = configuration.getJSONArray("FileData");
                        if (fileArray.length() > 0) {
                            JSONObject fileEntry = fileArray.getJSONObject(0);
                            String fileData = fileEntry.getString("File");
                            String downloadFileName = fileEntry.getString("DownloadFileName").trim();
                            File downloadDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new File(((StorageVolume) ((StorageManager) taxDownloadFragment.getActivity().getSystemService("storage")).getStorageVolumes().get(0)).getDirectory().getPath() + "/Download") : new File(Environment.getExternalStorageDirectory(), "Download");
                            if (downloadDir.exists() || downloadDir.mkdirs()) {
                                TaxDownloadFragment.save_Attachment(taxDownloadFragment, downloadDir, downloadFileName, fileData);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Toast.makeText(taxDownloadFragment.getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(taxDownloadFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(taxDownloadFragment.getActivity());
                    return;
                }
                return;
            }
        }
    }
}
