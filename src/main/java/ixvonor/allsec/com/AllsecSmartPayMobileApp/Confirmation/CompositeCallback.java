package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.RegistrationCodeActivity;

import android.animation.Animator;
import android.content.Intent;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.Map;

// One class serving several callback interfaces; type picks the behaviour where an interface has more than one
public final class CompositeCallback implements androidx.activity.result.a_2, W3.c_2, androidx.core.os.c_2, w3.b_2, W3.a_2 {
    /**
     * type matters only for execute and onComplete. The other methods cast receiver and argument
     * regardless, so each instance must carry the objects its one callback expects.
     */
    public final Object receiver;
    public final Object argument;
    public final int type;

    public CompositeCallback(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object b(W3.h_2 task) {
        com.google.firebase.messaging.t_2 deduplicator = (com.google.firebase.messaging.t_2) this.receiver;
        String key = (String) this.argument;
        // The key is removed while holding the receiver's monitor, and the task is returned
        // unchanged.
        synchronized (deduplicator) {
            deduplicator.b.remove(key);
            return task;
        }
    }

    @Override
    public final void c(Object result) {
        Confirmation_Fragment.onPermissionResult((Confirmation_Fragment) this.receiver, (String) this.argument, (Boolean) result);
    }

    @Override
    public final Object execute() {
        switch (this.type) {
            case 3:
                Iterable persistedEvents = (Iterable) this.argument;
                ((k_2) this.receiver).c.recordSuccess(persistedEvents);
                return null;
            default:
                k_2 uploader = (k_2) this.receiver;
                // Each count is reported as dropped for its key, and a null count fails on
                // unboxing.
                Map<String, Integer> map = (Map) this.argument;
                for (Map.Entry entry : map.entrySet()) {
                    uploader.i.recordLogEventDropped((long) ((Integer) entry.getValue()).intValue(), u3.d_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final void onCancel() {
        DefaultSpecialEffectsController.e((Animator) this.receiver, (SpecialEffectsController.Operation) this.argument);
    }

    @Override
    public final void onComplete(W3.h_2 iid) {
        // Type 1, which the second constructor always sets, stores the registration token; any
        // other value goes to EnhancedIntentService.
        switch (this.type) {
            case 1:
                RegistrationCodeActivity.storeFirebaseToken((String) this.argument, (RegistrationCodeActivity) this.receiver, iid);
                return;
            default:
                EnhancedIntentService.b((EnhancedIntentService) this.receiver, (Intent) this.argument, iid);
                return;
        }
    }

    public CompositeCallback(String argument, RegistrationCodeActivity receiver) {
        this.type = 1;
        this.argument = argument;
        this.receiver = receiver;
    }
}
