/*
 * Wraps a Throwable so an error can share an Object slot with ordinary values and be told apart by
 * its type; NotificationLite.emitValue unwraps it into onError. Two wrappers are equal when
 * Objects2.areEqual holds for their errors.
 */
package app.common;

import app.api.Objects2;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            return Objects2.areEqual(this.error, ((ErrorNotification) obj).error);
        }
        return false;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
