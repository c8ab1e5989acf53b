/*
 * Mutable holder of three public strings with value equality over all three.
 */
package app.payslip.model;

import kotlin.jvm.internal.Intrinsics;

public final class FormConfig {

    public String config;
    public String ComponentDescription;
    public String Amount;

    /**
     * Null-safe Intrinsics.areEqual checks in the order config, ComponentDescription, Amount.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormConfig)) {
            return false;
        }
        FormConfig nPS_V1FormConfig = (FormConfig) obj;
        if (!Intrinsics.areEqual(this.config, nPS_V1FormConfig.config)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ComponentDescription, nPS_V1FormConfig.ComponentDescription)) {
            return false;
        }
        if (Intrinsics.areEqual(this.Amount, nPS_V1FormConfig.Amount)) {
            return true;
        }
        return false;
    }

    /**
     * Dereferences all three fields, so a field still null after the implicit constructor makes
     * this throw. Changing a field also changes the hash of an object already in a hash set or
     * map.
     */
    public int hashCode() {
        return (((this.config.hashCode() * 31) + this.ComponentDescription.hashCode()) * 31) + this.Amount.hashCode();
    }

    /**
     * config is printed under the label S_PROPERTIES.
     */
    public String toString() {
        return "NPS_V1FormConfig(S_PROPERTIES=" + this.config + ", ComponentDescription=" + this.ComponentDescription + ", Amount=" + this.Amount + ')';
    }
}
