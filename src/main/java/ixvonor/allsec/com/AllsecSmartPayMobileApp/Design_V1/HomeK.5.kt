package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.employee.PairModel
import binding.HomeBinding
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Part of the HomeK fragment class: the role picker's click handler, the notification
// topic callbacks, and the update of notification state.
class HomeK : Fragment() {
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var roleModelArrayList: ArrayList<PairModel>? = null
    private var rolel_dl_list: ArrayList<String>? = null
    private var role_spinvalues: TextInputEditText? = null
    private var CompanyId: String? = null
    lateinit var binding: HomeBinding

    // Stores the picked role and lets the drawer activity rebuild its layout.
    private val onRoleSelected = DialogInterface.OnClickListener { dialog, position ->
        role_spinvalues!!.setText(rolel_dl_list!![position])
        dialog.dismiss()
        editor = sharedPref!!.edit()
        // The stored key is read from the same position as the label shown, so the label list and
        // the role model list must stay index-aligned.
        editor!!.putString("role", roleModelArrayList!![position].key)
        editor!!.apply()
        if (activity != null) {
            // The cast throws if the host activity is not SlidingDrawer_New_K.
            val drawerActivity = activity as SlidingDrawer_New_K?
            drawerActivity!!.newLogicDesign()
        }
    }

    private fun unsubscribe_To_Company_Notifications() {
        // The company id is used as the topic name and must be set before this runs.
        val topic_Subscribe_Unsubscribe = CompanyId!!

        // Below is the code to Unsubscribe Topic.
        FirebaseMessaging
            .getInstance()
            .unsubscribeFromTopic(topic_Subscribe_Unsubscribe)
            .addOnCompleteListener { task -> onUnsubscribeComplete(task) }
    }

    private fun onSubscribeComplete(task: Task<Void>) {
        if (task.isSuccessful) update_Notification("A")
    }

    /**
     * Status "I" is sent only after a successful unsubscribe; a failure leaves the stored state
     * unchanged.
     */
    private fun onUnsubscribeComplete(task: Task<Void>) {
        if (task.isSuccessful) update_Notification("I")
    }

    private fun onResubscribeComplete(task: Task<Void>) {
        // The outcome is only read; nothing acts on it.
        task.isSuccessful
    }

    private fun update_Notification(status: String) {
        pDialog!!.show()
        // The status travels to the upload coroutine through the view model's iconUrl field.
        viewModel.iconUrl = status
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FirebaseTokenUploadCoroutine(viewModel, null))
    }

    fun Home() {}
}
