/*
 * Shows the "MESSAGE" string extra of a received broadcast as a long toast, and does nothing when
 * the intent or that extra is null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class MyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val message = intent?.getStringExtra("MESSAGE")
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
