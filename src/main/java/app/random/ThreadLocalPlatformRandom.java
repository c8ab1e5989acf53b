/*
 * Backs AbstractPlatformRandom with whatever java.util.Random holder.get() returns, looked up
 * again on every getImpl call.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.internal.AttributeValueEntry;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalPlatformRandom extends AbstractPlatformRandom {
    public final AttributeValueEntry holder = new AttributeValueEntry(8);

    @Override // kotlin.random.AbstractPlatformRandom
    public final Random getImpl() {
        Object value = this.holder.get();
        // A null from holder fails here, and any other type fails at the cast.
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random) value;
    }
}
