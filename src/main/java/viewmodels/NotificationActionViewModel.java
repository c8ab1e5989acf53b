package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationActionActivity;

/**
 * The action taken from a notification: the screen that sent it, the encrypted status and the
 * company it is for, and the server's reply.
 */
public final class NotificationActionViewModel extends ViewModel {
    public NotificationActionActivity activity;
    public String status;
    public String companyId;
    public final MutableLiveData<JSONObject> responseData = new MutableLiveData<>();
}
