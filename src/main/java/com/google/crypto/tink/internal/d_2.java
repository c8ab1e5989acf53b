package com.google.crypto.tink.internal;

/** A registered parser or serializer: a is the serialization class, b the object it handles. */
public class d_2 {
    public final Object a;
    public final Object b;

    public d_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
