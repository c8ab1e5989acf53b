package com.google.crypto.tink;

import java.util.Arrays;

/** An output prefix used as a map key: equal when the prefix bytes are equal. */
public final class OutputPrefix {
    private final byte[] prefix;

    public OutputPrefix(byte[] prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputPrefix && Arrays.equals(prefix, ((OutputPrefix) other).prefix);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(prefix);
    }
}
