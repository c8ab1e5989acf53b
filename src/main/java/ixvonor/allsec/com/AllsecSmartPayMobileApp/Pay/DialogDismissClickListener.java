/*
 * Handles a dialog button press for a ResponseHandler's screen. Type 0 dismisses the dialog and
 * then reloads the pay details through the handler's FlexiBasketFragment; any other type only
 * dismisses it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener
    {
        public final int type;
        public final ResponseHandler owner;

        public DialogDismissClickListener(ResponseHandler handler, int type) {
            this.type = type;
            this.owner = handler;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {


            switch (type){
                case 0:    {
                    dialog.dismiss();
                    // Read at click time, so the handler's fragment must be non-null by then or
                    // loadPayDetails throws NullPointerException.
                    FlexiBasketFragment fragment = this.owner.fragment;
                    SharedPreferences preferences = FlexiBasketFragment.prefs;
                    fragment.loadPayDetails();
                    break;
                }

                default: {
                    dialog.dismiss();
                }
            }
        }
    }
