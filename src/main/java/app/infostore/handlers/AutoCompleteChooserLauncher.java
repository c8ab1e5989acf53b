/*
 * Opens InfoStoreAutoCompleteChooserActivity for one field. It passes the module name, read from
 * the activity at click time, and the label, max length and name that were fixed when the listener
 * was built.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreAutoCompleteChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.content.Intent;
import android.view.View;

public final class AutoCompleteChooserLauncher implements View.OnClickListener { public final int mode;
   public final InfoStoreGridItemDeclarationActivity activity;
   public final String labelText;
   public final String maxLength;
   public final String name;
   public AutoCompleteChooserLauncher(int mode, InfoStoreGridItemDeclarationActivity activity, String labelText, String maxLength, String name){this.mode = mode;
      this.activity = activity;
      this.labelText = labelText;
      this.maxLength = maxLength;
      this.name = name;}

   @Override
   public final void onClick(View view) {
           Intent intent = new Intent(this.activity,InfoStoreAutoCompleteChooserActivity.class);

              intent.putExtra("moduleName",this.activity.moduleName);
              intent.putExtra("label_text",labelText);
              // maxLength is put in as a String extra, so the receiver has to read it as a String
              // and not as an int.
              intent.putExtra("maxLength",maxLength);
              intent.putExtra("name", name);
              // The result comes back under the request code REQUEST_IMAGE, so the activity's
              // handler for that code receives it.
              activity.startActivityForResult(intent, this.activity.REQUEST_IMAGE);
              return;
   }
}
