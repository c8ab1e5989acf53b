package com.google.android.gms.common.api;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the failure of an update request, by its error code.
 */
public final class k_2 extends ApiException {
    public k_2(int errorCode) {
        super(new Status(errorCode));
    }
}
