package com.google.crypto.tink.internal;

import java.util.Objects;

/** The index a parser or serializer is registered under: equal when both parts are equal. */
public final class ParserIndex {
    private final Object first;
    private final Object second;

    public ParserIndex(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParserIndex && Objects.equals(first, ((ParserIndex) other).first)
                && Objects.equals(second, ((ParserIndex) other).second);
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
