/*
 * Handles a main-menu dialog button: id 0 dismisses the dialog and opens RegistrationCodeActivity
 * from the MainActivity held by the given MainMenuClickListener, and every other id only
 * dismisses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.content.Intent;

public final class RegistrationRedirectListener implements DialogInterface.OnClickListener {
   public final int clickId;
   public final MainMenuClickListener navigator;

   public RegistrationRedirectListener(MainMenuClickListener navigator, int id) {
      this.clickId = id;
      this.navigator = navigator;
   }

   public void onClick(DialogInterface dialog, int which) {
      switch (this.clickId) {
          case 0: {
              dialog.dismiss();
              MainMenuClickListener listener = this.navigator;
              Intent intent = new Intent(listener.activity.getApplicationContext(), RegistrationCodeActivity.class);
              MainActivity mainActivity = listener.activity;
              mainActivity.startActivity(intent);
              // The slide-in and slide-out animations replace the default transition, and they
              // must be set right after startActivity to apply to it.
              mainActivity.overridePendingTransition(R.anim.fragemt_slide_in, R.anim.fragment_slide_out);
              break;
          }
          default: {
              dialog.dismiss();
              break;
          }
      }
   }

}
