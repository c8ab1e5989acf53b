/*
 * Handles a dialog button for the insurance screen: type 0 loads a VC reference taken from the
 * owning ButtonClickListener's JSON payload and then closes the dialog, while any other type only
 * closes it.
 */
package app.insurance.response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

public final class VcRefDialogListener implements DialogInterface.OnClickListener {
    public final ButtonClickListener owner;
    public final int type;

    public VcRefDialogListener(ButtonClickListener buttonClickListener, int i) {
        this.type = i;
        this.owner = buttonClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                ButtonClickListener buttonClickListener = this.owner;
                // The owner's payload and target are cast to JSONObject and InsuranceActivity, so
                // type 0 expects the owner to hold those kinds.
                if (((JSONObject) buttonClickListener.payload).has("VC_REF")) {
                    // Ends up holding the value of the last tab
                    String str = "";
                    for (int i2 = 0; i2 < ((InsuranceActivity) buttonClickListener.target).tabList.size(); i2++) {
                        str = ((forms.FormItem) ((InsuranceActivity) buttonClickListener.target).tabList.get(i2)).id;
                    }
                    try {
                        String string = ((JSONObject) buttonClickListener.payload).getString("VC_REF");
                        // Only the text before the first "|" is passed on; for example, "R1|X"
                        // gives "R1". A value made only of separators splits into an empty array
                        // and is passed unchanged.
                        String[] split = string.split("\\|");
                        if (split.length > 0) {
                            string = split[0];
                        }
                        InsuranceActivity.loadVcReference((InsuranceActivity) buttonClickListener.target, string, str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                dialogInterface.dismiss();
                break;
            default:
                try {
                    dialogInterface.dismiss();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
