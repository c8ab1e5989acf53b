package com.google.crypto.tink.internal;

/**
 * A shared constant of the crypto helpers, told apart by the int it is built with (19 in
 * CryptoConstants); nothing reads more of it.
 */
public final class SharedConstant {
    public final int kind;

    public SharedConstant(int kind) {
        this.kind = kind;
    }
}
