/*
 * Handles a dialog button by closing the dialog and opening another screen, using the state of the
 * declaration screen held by an InfoStoreResponseHandler. Action 0 goes to the employee list
 * screen and passes the stage, flow type, module, form type and previous link description. Any
 * other action reopens the declaration screen with the same state, using the current title as the
 * link text. The handler only reads the host activity's fields, so they must already be filled
 * when the button is pressed.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;

import android.content.DialogInterface;
import android.content.Intent;

public final class NavigateClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final InfoStoreResponseHandler host;

    public NavigateClickListener(InfoStoreResponseHandler handler, int action) {
        this.action = action;
        this.host = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        InfoStoreResponseHandler infoStoreResponseHandler = this.host;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                Intent intent = new Intent(infoStoreResponseHandler.activity, InfostoreEmployeeActivity.class);
                InfoStoreGridItemDeclarationActivity infoStoreGridItemDeclarationActivity = infoStoreResponseHandler.activity;
                // The employee list screen receives this state under the short keys si, ft, mn and
                // fm, which are the same keys ProfilePhotoClickListener uses.
                intent.putExtra("si", infoStoreGridItemDeclarationActivity.stageId);
                intent.putExtra("ft", infoStoreGridItemDeclarationActivity.flowType);
                intent.putExtra("mn", infoStoreGridItemDeclarationActivity.moduleName);
                intent.putExtra("fm", infoStoreGridItemDeclarationActivity.formType);
                intent.putExtra("link_description", infoStoreGridItemDeclarationActivity.previousLinkDescription);
                infoStoreGridItemDeclarationActivity.startActivity(intent);
                return;
            default:
                dialogInterface.dismiss();
                Intent intent2 = new Intent(infoStoreResponseHandler.activity, InfoStoreGridItemDeclarationActivity.class);
                InfoStoreGridItemDeclarationActivity infoStoreGridItemDeclarationActivity2 = infoStoreResponseHandler.activity;
                // Here the stage id is sent under VC_COMMAND_ARGUMENT and the other values under
                // their field names, so the two branches use different key sets for the same
                // state.
                intent2.putExtra("VC_COMMAND_ARGUMENT", infoStoreGridItemDeclarationActivity2.stageId);
                intent2.putExtra("flowType", infoStoreGridItemDeclarationActivity2.flowType);
                intent2.putExtra("moduleName", infoStoreGridItemDeclarationActivity2.moduleName);
                // The link text is taken from the current title with the surrounding whitespace
                // trimmed, so txtTitle must be set.
                intent2.putExtra("link_description", infoStoreGridItemDeclarationActivity2.txtTitle.getText().toString().trim());
                intent2.putExtra("formType", infoStoreGridItemDeclarationActivity2.formType);
                infoStoreGridItemDeclarationActivity2.startActivity(intent2);
                return;
        }
    }
}
