/*
 * Dialog button listener that closes the dialog when clicked and starts
 * InfoStoreGridItemDeclarationActivity from the owning ReconWebFragment. It hands over the seven
 * strings captured at construction as intent extras.
 */
package app.recon.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.content.DialogInterface;
import android.content.Intent;

import api.ResponseHandler;

public final class OpenActivityListener implements DialogInterface.OnClickListener {
    /**
     * Its owner must be a ReconWebFragment; onClick casts it and would throw ClassCastException
     * otherwise.
     */
    public final ResponseHandler fragmentHolder;
    public final String command;
    public final String mappedStages;
    public final String moduleName;
    public final String flowType;
    public final String formType;
    public final String linkDescription;
    public final String prevLinkDescription;

    public OpenActivityListener(ResponseHandler responseHandler, String command,
                                String mappedStages, String moduleName, String flowType, String formType,
                                String linkDescription, String prevLinkDescription) {
        this.fragmentHolder = responseHandler;
        this.command = command;
        this.mappedStages = mappedStages;
        this.moduleName = moduleName;
        this.flowType = flowType;
        this.formType = formType;
        this.linkDescription = linkDescription;
        this.prevLinkDescription = prevLinkDescription;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissing first closes the dialog whichever button index i was pressed, before the new
        // screen opens.
        dialogInterface.dismiss();
        ResponseHandler responseHandler = fragmentHolder;
        // The fragment must still be attached, because getActivity() returns null after detach and
        // the Intent needs a context.
        Intent intent = new Intent(((ReconWebFragment) responseHandler.owner).getActivity(), InfoStoreGridItemDeclarationActivity.class);
        // Keys are literal strings, so the receiving side must use the same spelling, including
        // link_description and prev_link_description.
        intent.putExtra("VC_COMMAND_ARGUMENT", command);
        intent.putExtra("mappedStages", mappedStages);
        intent.putExtra("moduleName", moduleName);
        intent.putExtra("flowType", flowType);
        intent.putExtra("formType", formType);
        intent.putExtra("link_description", linkDescription);
        intent.putExtra("prev_link_description", prevLinkDescription);
        ((ReconWebFragment) responseHandler.owner).startActivity(intent);
    }
}
