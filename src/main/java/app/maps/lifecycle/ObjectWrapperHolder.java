/*
 * Holds one required IObjectWrapper, null-checked at construction.
 */
package app.maps.lifecycle;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperHolder {
    public final IObjectWrapper delegate;

    public ObjectWrapperHolder(IObjectWrapper iObjectWrapper, int i) {
        // Both values of i take the same path, so i never changes the stored delegate.
        if (i != 1) {
            this.delegate = Preconditions.checkNotNull(iObjectWrapper);
        } else {
            this.delegate = Preconditions.checkNotNull(iObjectWrapper);
        }
    }
}
