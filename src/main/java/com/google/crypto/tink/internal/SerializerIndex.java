package com.google.crypto.tink.internal;

import java.util.Objects;

/** The index a parser or serializer is registered under: equal when both parts are equal. */
public final class SerializerIndex {
    private final Object first;
    private final Object second;

    public SerializerIndex(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SerializerIndex && Objects.equals(first, ((SerializerIndex) other).first)
                && Objects.equals(second, ((SerializerIndex) other).second);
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
