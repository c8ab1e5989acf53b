package app.viewmodel2;

import tasks.ErrorCallback;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.ATSLActivity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.room.QueryInterceptorDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.EnhancedIntentService;

import java.util.List;

/** Runnable shared by several callers; {@code kind} selects the action to run. */
public final class DispatchingRunnable implements Runnable {
    /**
     * kind 0 to 5 select the cases below, and any other value runs the EnhancedIntentService
     * branch. first, second and third must have the types that case casts to.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ATSLActivity.performAction((ATSLActivity) first, (String) second, (String) third);
                return;
            case 1:
                DefaultSpecialEffectsController.c((List) first, (SpecialEffectsController.Operation) second, (DefaultSpecialEffectsController) third);
                return;
            case 2:
                DefaultSpecialEffectsController.i((FragmentTransitionImpl) first, (View) second, (Rect) third);
                return;
            case 3:
                // third is cast to e_2 but held as f_2, so e_2 must be assignable to f_2.
                SpecialEffectsController specialEffectsController = (DefaultSpecialEffectsController) first;
                View view = (View) second;
                androidx.fragment.app.f_2 animationInfo = (androidx.fragment.app.e_2) third;
                // Both null checks run before anything else, so a null argument throws before the
                // transition is ended.
                Intrinsics.checkNotNullParameter(specialEffectsController, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                // The container's view transition is ended before animationInfo is notified.
                specialEffectsController.getContainer().endViewTransition(view);
                animationInfo.a();
                return;
            case 4:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) first, (String) second, (Object[]) third);
                return;
            case 5:
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) first, (String) second, (List) third);
                return;
            default:
                EnhancedIntentService.a((EnhancedIntentService) first, (Intent) second, (ErrorCallback) third);
                return;
        }
    }
}
