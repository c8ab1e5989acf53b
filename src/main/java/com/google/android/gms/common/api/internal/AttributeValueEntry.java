package com.google.android.gms.common.api.internal;

import java.util.Random;

/**
 * A value kept per thread and made on its first use there. Kind 8, the only kind built, holds
 * the thread's Random for ThreadLocalPlatformRandom.
 */
public class AttributeValueEntry extends ThreadLocal<Object> {

    public AttributeValueEntry(int kind) {
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
