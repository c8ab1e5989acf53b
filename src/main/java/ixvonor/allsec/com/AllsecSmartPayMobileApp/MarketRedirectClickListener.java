package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class MarketRedirectClickListener implements DialogInterface.OnClickListener {
  public final int tid;
  public final ConfigResponseListener holder;

  /**
   * The parameter is a ConfigResponseListener, not an activity. The store page is opened through
   * that listener's own activity field.
   */
  public MarketRedirectClickListener(ConfigResponseListener activity, int id) {
    tid = id;
    holder = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (tid) {
      case 0: //marketRedirect Yes
      {
        String appPackageName = "com.example.app";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        holder.activity.startActivity(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return;
      }
      case 1: //marketRedirect
      {
        String appPackageName = "com.example.app";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        holder.activity.startActivity(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return;
      }
      // The button index in which is never read, so only the id fixed at construction decides the
      // action.
      default:
        return;
    }
  }
}
