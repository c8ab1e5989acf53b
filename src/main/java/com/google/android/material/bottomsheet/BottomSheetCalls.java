/*
 * Sits in BottomSheetBehavior's package so outside classes can reach its package-private state and
 * methods. Each static helper forwards one call to the given behavior or returns one of its
 * fields. Offsets and parentHeight are read at the moment of the call, so they follow the
 * behavior's latest layout.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The package-private BottomSheetBehavior members that app.sheet's drag callback and settler use.
 * startSettling is private, so it is called through reflection.
 */
public final class BottomSheetCalls {
    private BottomSheetCalls() {
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }

    public static void dispatchOnSlide(BottomSheetBehavior<?> behavior, int top) {
        behavior.dispatchOnSlide(top);
    }

    public static boolean shouldHide(BottomSheetBehavior<?> behavior, View child, float yVel) {
        return behavior.shouldHide(child, yVel);
    }

    public static int halfExpandedOffset(BottomSheetBehavior<?> behavior) {
        return behavior.halfExpandedOffset;
    }

    public static int fitToContentsOffset(BottomSheetBehavior<?> behavior) {
        return behavior.fitToContentsOffset;
    }

    public static int collapsedOffset(BottomSheetBehavior<?> behavior) {
        return behavior.collapsedOffset;
    }

    public static int parentHeight(BottomSheetBehavior<?> behavior) {
        return behavior.parentHeight;
    }

    public static boolean touchingScrollingChild(BottomSheetBehavior<?> behavior) {
        return behavior.touchingScrollingChild;
    }

    public static int activePointerId(BottomSheetBehavior<?> behavior) {
        return behavior.activePointerId;
    }

    public static WeakReference<View> nestedScrollingChildRef(BottomSheetBehavior<?> behavior) {
        // These are weak references, so get() may return null once the view is gone.
        return behavior.nestedScrollingChildRef;
    }

    public static WeakReference<? extends View> viewRef(BottomSheetBehavior<?> behavior) {
        return behavior.viewRef;
    }

    public static void startSettling(BottomSheetBehavior<?> behavior, View child, int state, boolean isReleasingView) {
        try {
            // The private method is looked up on every call. The parameter types must match
            // startSettling(View, int, boolean), or getDeclaredMethod throws.
            Method method = BottomSheetBehavior.class.getDeclaredMethod("startSettling", View.class, int.class, boolean.class);
            method.setAccessible(true);
            method.invoke(behavior, child, state, isReleasingView);
        } catch (InvocationTargetException e) {
            // A RuntimeException thrown inside startSettling is rethrown as itself. Any other
            // cause, Errors included, is wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // Lookup or access failures, such as a missing method, also become
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
