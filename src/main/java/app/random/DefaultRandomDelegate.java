/*
 * Gives kotlin.random.Random.Default a separate Random subclass that is also Serializable. Each
 * override passes its arguments straight to Random.Default and returns its result. This object
 * keeps no state of its own, and every value comes from the shared default generator, so seeding
 * or reproducing a sequence through it is not possible.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.random.Random;

// Forwards every call to the shared default random instance.
public final class DefaultRandomDelegate extends Random implements Serializable {
    @Override
    public final byte[] nextBytes(byte[] array, int fromIndex, int toIndex) {
        // Only the null check happens here; the fromIndex and toIndex bounds are left to
        // Random.Default.
        Intrinsics.checkNotNullParameter(array, "array");
        return Random.Default.nextBytes(array, fromIndex, toIndex);
    }

    @Override
    public final int nextBits(int bitCount) {
        // bitCount is passed unchanged, and Random.Default supplies an int whose low bitCount bits
        // are random.
        return Random.Default.nextBits(bitCount);
    }

    @Override
    public final boolean nextBoolean() {
        return Random.Default.nextBoolean();
    }

    @Override
    public final byte[] nextBytes(int size) {
        return Random.Default.nextBytes(size);
    }

    @Override
    public final byte[] nextBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return Random.Default.nextBytes(array);
    }

    @Override
    public final double nextDouble() {
        return Random.Default.nextDouble();
    }

    @Override
    public final float nextFloat() {
        return Random.Default.nextFloat();
    }

    @Override
    public final int nextInt() {
        return Random.Default.nextInt();
    }

    @Override
    public final long nextLong() {
        return Random.Default.nextLong();
    }

    @Override
    public final double nextDouble(double until) {
        return Random.Default.nextDouble(until);
    }

    /**
     * The bound is exclusive, as in kotlin.random.Random, so nextInt(6) gives 0 through 5.
     */
    @Override
    public final int nextInt(int until) {
        return Random.Default.nextInt(until);
    }

    @Override
    public final long nextLong(long until) {
        return Random.Default.nextLong(until);
    }

    @Override
    public final double nextDouble(double from, double until) {
        return Random.Default.nextDouble(from, until);
    }

    /**
     * from is included and until excluded, so nextInt(1, 7) yields 1 to 6; a range with from not
     * below until is rejected by Random.Default.
     */
    @Override
    public final int nextInt(int from, int until) {
        return Random.Default.nextInt(from, until);
    }

    @Override
    public final long nextLong(long from, long until) {
        return Random.Default.nextLong(from, until);
    }
}
