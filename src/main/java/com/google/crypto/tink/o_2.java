package com.google.crypto.tink;

import java.util.Arrays;

/** An output prefix used as a map key: equal when the prefix bytes are equal. */
public final class o_2 {
    private final byte[] prefix;

    public o_2(byte[] prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && Arrays.equals(prefix, ((o_2) other).prefix);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(prefix);
    }
}
