package com.google.crypto.tink.internal;

import java.util.Objects;

/** The index a parser or serializer is registered under: equal when both parts are equal. */
public final class w_2 {
    private final Object first;
    private final Object second;

    public w_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof w_2 && Objects.equals(first, ((w_2) other).first)
                && Objects.equals(second, ((w_2) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return first + " and " + second;
    }
}
