/*
 * Binder stub that only forwards a descriptor string to DescriptorStub.
 */
package app.maps.lifecycle;

import mapinternal.DescriptorStub;

public final class StreetViewReadyProxy extends DescriptorStub {
    public StreetViewReadyProxy(String str) {
        super(str);
    }
}
