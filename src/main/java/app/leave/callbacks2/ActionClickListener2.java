/*
 * Routes a click to one behaviour chosen by kind, which each constructor fixes: 0 passes a JSON
 * value to an approval callback, 1 posts an encrypted notification status request, 2 records
 * separation-stage details and checks storage or media permission, 3 signs, views or downloads a
 * document, 4 submits a PIN or OTP, 5 opens the tax dropdown chooser, and any other kind finds and
 * calls a named method on the view's context. The four data fields mean different things per kind.
 * On that last path, target and extra are overwritten with the context and method found, so only
 * the first click searches.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.DocumentAcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.PdfViewerActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Tax_Declaration_DropDownChooser_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.boxes.AppUtils;
import app.documents.DocumentSignatureFragment;
import app.network2.ApiClient;
import callbacks.NotificationHolder;
import app.exit.StageListAdapter;
import common.AppConstants;
import adapters.NotificationAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 5 have their own case, and every other value,
     * such as the 6 set by the View constructor, takes the default lookup path.
     */
    public final int kind;
    /**
     * Owner object that each case casts to its expected type; on the default path it starts null
     * and later holds the context whose method was found.
     */
    public Object target;
    public final Object value;
    /**
     * Per-kind extra string or view; on the default path it caches the resolved Method, and null
     * there means the lookup has not yet succeeded.
     */
    public Object extra;
    public final String key;

    /**
     * Kind 4: target receives the submission, value is the PIN or OTP field, extra supplies the
     * trimmed text passed first to submitPinOrOtp, and key names the input in the error toast.
     */
    public ActionClickListener2(MainActivity target, EditText value, TextView extra, String key) {
        this.kind = 4;
        this.target = target;
        this.value = value;
        this.extra = extra;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        String str = this.key;
        Object obj = this.value;
        switch (i) {
            case 0:
                try {
                    ApprovalAdapter approvalAdapter = (ApprovalAdapter) this.target;
                    // Reads the value under key from the row JSON and hands it, with extra, to the
                    // callback; a missing key throws JSONException, which is printed, and the
                    // callback is skipped.
                    approvalAdapter.callback.onAction((String) this.extra, ((JSONObject) obj).getString(str));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 1:
                NotificationAdapter hostedListAdapter = (NotificationAdapter) this.target;
                String str2 = (String) obj;
                NotificationsListActivity notificationsListActivity = (NotificationsListActivity) hostedListAdapter.listener;
                // Plaintext is companyId, value, key and the current UTC seconds joined by pipes,
                // e.g. company 7, value 12 and key D give 7|12|D| followed by the seconds.
                String str3 = notificationsListActivity.companyId + "|" + str2 + "|" + str + "|" + AppUtils.getUtcSeconds();
                String encryptRsa = AppUtils.encryptRsa(str3);
                String str4 = AppConstants.baseUrl + AppConstants.statusEndpoint;
                JSONObject jSONObject = new JSONObject();
                notificationsListActivity.getResources().getString(R.string.delete_request);
                try {
                    // Module and submodule are both the string 1; only the encrypted string
                    // carries the item details. A JSONException here is printed, and the request
                    // is still posted with whatever fields were added.
                    jSONObject.accumulate("moduleId", "1");
                    jSONObject.accumulate("submoduleId", "1");
                    jSONObject.accumulate("status", encryptRsa);
                    jSONObject.accumulate("companyId", notificationsListActivity.companyId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posted through postPinChange, with a NotificationHolder of kind 1 as the
                // response handler.
                new ApiClient(notificationsListActivity).postPinChange(str4, jSONObject, new NotificationHolder(notificationsListActivity, 1));
                return;
            case 2:
                StageListAdapter stageListAdapter = (StageListAdapter) this.target;
                SeparationListFragment separationFragment = (SeparationListFragment) stageListAdapter.listener;
                String str5 = (String) this.extra;
                String str6 = (String) obj;
                // The three values are stored on the fragment before the permission checks, so the
                // fragment holds them whichever branch runs.
                separationFragment.exitId = str;
                separationFragment.stageId = str5;
                separationFragment.fileName = str6;
                int i2 = Build.VERSION.SDK_INT;
                FragmentActivity activity = separationFragment.getActivity();
                // API 33 and above check READ_MEDIA_IMAGES, while older versions check
                // WRITE_EXTERNAL_STORAGE; a result of 0 is PackageManager.PERMISSION_GRANTED,
                // which goes straight to requestAttachmentFile.
                if (i2 >= 33) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0) {
                        separationFragment.requestAttachmentFile();
                    } else if (i2 >= 33) {
                        // Not granted: the request goes through the fragment's registered
                        // permission launcher.
                        separationFragment.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                    } else {
                        ActivityCompat.requestPermissions(separationFragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 602);
                    }
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    separationFragment.requestAttachmentFile();
                }
                else {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    // Only WRITE_EXTERNAL_STORAGE is collected, so the request below carries that
                    // single permission with request code 602.
                    if (ContextCompat.checkSelfPermission(separationFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        arrayList2.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        if (!separationFragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            arrayList.add("Write External Storage");
                        }
                    }
                    if (arrayList2.size() > 0) {
                        separationFragment.requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 602);
                    }
                }
                return;
            case 3:
                DocumentSignatureFragment documentFragment = (DocumentSignatureFragment) this.target;
                // Both values are written to the fragment before branching; the PDF branch below
                // reads fileName back from it.
                documentFragment.fileName = str;
                documentFragment.approvalFlag = (String) this.extra;
                // Order matters: a value of Y opens the signature screen for a result under
                // pickRequestCode even when extra is also Y. Only otherwise does an extra of Y
                // open the PDF viewer, and with neither the file is downloaded once storage
                // permission is held, or permission is requested first.
                if (((String) obj).equals("Y")) {
                    Intent intent = new Intent(((DocumentSignatureFragment) this.target).getActivity(), (Class<?>) DocumentAcknowledgementSignatureActivity.class);
                    DocumentSignatureFragment documentFragment2 = (DocumentSignatureFragment) this.target;
                    documentFragment2.startActivityForResult(intent, documentFragment2.pickRequestCode);
                } else if (((String) this.extra).equals("Y")) {
                    Intent intent2 = new Intent(((DocumentSignatureFragment) this.target).getActivity(), (Class<?>) PdfViewerActivity.class);
                    intent2.putExtra("FolderName", ((DocumentSignatureFragment) this.target).currentPath);
                    intent2.putExtra("fileName", ((DocumentSignatureFragment) this.target).fileName);
                    ((DocumentSignatureFragment) this.target).startActivity(intent2);
                } else if (!((DocumentSignatureFragment) this.target).checkPermission()) {
                    DocumentSignatureFragment.requestStoragePermission((DocumentSignatureFragment) this.target);
                } else {
                    ((DocumentSignatureFragment) this.target).downloadFile();
                }
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                String enteredText = ((EditText) obj).getText().toString();
                // Length is checked on the untrimmed text, so input of only spaces counts as
                // entered and is submitted.
                if (enteredText.length() > 0) {
                    mainActivity.submitPinOrOtp(((TextView) this.extra).getText().toString().trim(), enteredText, str);
                } else {
                    // Message is the translated enter_valied text followed by a space and key.
                    Toast.makeText(mainActivity,
                            (String) mainActivity.translations.get("enter_valied") + " " + str, Toast.LENGTH_SHORT).show();
                }
                return;
            case 5:
                TaxDeclarationFormActivity taxDeclarationFormActivity = (TaxDeclarationFormActivity) this.target;
                // Extras pass key as the data source, the activity's componentId, extra as the
                // subcomponent id and value as the description; the result returns under
                // TaxDeclarationFormActivity.requestCode.
                Intent intent3 = new Intent(taxDeclarationFormActivity, (Class<?>) Tax_Declaration_DropDownChooser_Activity.class);
                intent3.putExtra("dataSourceKey", str);
                intent3.putExtra("n_COMP_ID", taxDeclarationFormActivity.componentId);
                intent3.putExtra("n_SUBCOMP_ID", (String) this.extra);
                intent3.putExtra("descripction", (String) obj);
                taxDeclarationFormActivity.startActivityForResult(intent3, TaxDeclarationFormActivity.requestCode);
                taxDeclarationFormActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                // Resolve the android:onClick handler once by walking up the context chain
                findMethod:
                if (((Method) this.extra) == null) {
                    // Starting at the view's own context, each context that is not restricted is
                    // searched with getMethod, which finds only public methods taking a single
                    // View, inherited ones included.
                    View view2 = (View) obj;
                    Context context = view2.getContext();
                    while (true) {
                        if (context == null) {
                            break;
                        }
                        try {
                            if (!context.isRestricted()) {
                                // getMethod never returns null; NoSuchMethodException just moves
                                // the search on, and a found method caches both itself and its
                                // context and leaves the labelled block.
                                Method method = context.getClass().getMethod(str, View.class);
                                if (method != null) {
                                    this.extra = method;
                                    this.target = context;
                                    break findMethod;
                                }
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                        // ContextWrapper chains are unwrapped through getBaseContext; a context
                        // that is not a wrapper ends the search, leading to the exception below.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            context = null;
                        }
                    }
                    int id = view2.getId();
                    // An id of -1 is View.NO_ID, in which case the message omits the id; otherwise
                    // it names the resource entry, e.g. with id 'btn'.
                    String str7 = id == -1 ? "" : " with id '" + view2.getContext().getResources().getResourceEntryName(id) + "'";
                    StringBuilder sb2 = new StringBuilder("Could not find method ");
                    sb2.append(str);
                    sb2.append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ");
                    sb2.append(view2.getClass());
                    sb2.append(str7);
                    throw new IllegalStateException(sb2.toString());
                }
                // Every click, first or cached, invokes the method on the found context with the
                // clicked view; access and invocation failures are rethrown as
                // IllegalStateException with the cause attached.
                try {
                    ((Method) this.extra).invoke((Context) this.target, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e2) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e2);
                }
        }
    }

    /**
     * Kind 6 for the default path: value is the view whose context chain is searched and key is
     * the method name; target and extra stay null until the first click resolves them.
     */
    public ActionClickListener2(View view, String str) {
        this.kind = 6;
        this.value = view;
        this.key = str;
    }

    /**
     * Caller supplies kind; str goes to key, str2 to extra and str3 to value, so callers must
     * order them for the case they pick.
     */
    public ActionClickListener2(String str, String str2, String str3, int i, Object obj) {
        this.kind = i;
        this.target = obj;
        this.key = str;
        this.extra = str2;
        this.value = str3;
    }

    /**
     * Kind 0: value is the row JSON, key is the field read from it, and extra is the action string
     * passed first to the callback.
     */
    public ActionClickListener2(ApprovalAdapter approvalAdapter, JSONObject jSONObject, String str, String str2) {
        this.kind = 0;
        this.target = approvalAdapter;
        this.value = jSONObject;
        this.key = str;
        this.extra = str2;
    }
}
