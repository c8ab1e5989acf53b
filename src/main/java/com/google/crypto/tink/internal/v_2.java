package com.google.crypto.tink.internal;

import java.util.Objects;

/** The index a parser or serializer is registered under: equal when both parts are equal. */
public final class v_2 {
    private final Object first;
    private final Object second;

    public v_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v_2 && Objects.equals(first, ((v_2) other).first)
                && Objects.equals(second, ((v_2) other).second);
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
