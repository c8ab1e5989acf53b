/*
 * Handles the two buttons of the dashboard's notification prompt, and both store "I" in
 * alloW_NOTIFICATON so the prompt is not shown again. Mode 0 (Allow) then runs the
 * FirebaseMessaging call for the company id, with PermissionResultCallback mode 9 on its result.
 * Any other mode (No Thanks) builds a TopicSubscriptionStep for the company id and chains it
 * through a SuccessTaskListener on messaging.i, reporting through ResponseDispatcher mode 8.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;

import com.google.firebase.messaging.FirebaseMessaging;

import app.network.ResponseDispatcher;
import callbacks.PermissionResultCallback;
import tasks.PendingTask;
import tasks.SuccessTaskListener;
import tasks.TaskExecutor;

public final class NotificationPermissionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeDashboardFragment fragment;

    public NotificationPermissionClickListener(HomeDashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                fragment.editor.putString("alloW_NOTIFICATON", "I");
                fragment.editor.apply();
                String compId = fragment.companyId;
                FirebaseMessaging.c().j(compId).addListener(new PermissionResultCallback(9, fragment));
                break;
            }
            default: {
                dialogInterface.dismiss();
                fragment.editor.putString("alloW_NOTIFICATON", "I");
                fragment.editor.apply();
                String companyId = fragment.companyId;
                FirebaseMessaging messaging = FirebaseMessaging.c();
                // queue the topic operation behind the subscriber task and listen on its result task
                com.google.firebase.messaging.TopicSubscriptionStep topicOperation = new com.google.firebase.messaging.TopicSubscriptionStep(companyId, 1);
                PendingTask subscriberTask = messaging.i;
                java.util.concurrent.Executor mainExecutor = TaskExecutor.mainThread;
                // The dispatcher listens on resultTask, the task handed to the
                // SuccessTaskListener, rather than on the pending task itself. The listener is
                // enqueued before notifyListeners is called.
                PendingTask resultTask = new PendingTask();
                SuccessTaskListener listener = new SuccessTaskListener(mainExecutor, topicOperation, resultTask);
                subscriberTask.listenerQueue.enqueue(listener);
                subscriberTask.notifyListeners();
                resultTask.addListener(new ResponseDispatcher(8, fragment));
                break;
            }
        }
    }
}
