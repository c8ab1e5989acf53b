package com.google.crypto.tink.internal;

/** A registered parser or serializer: serializationClass is the serialization class, handledObject the object it handles. */
public class RegisteredParser {
    public final Object serializationClass;
    public final Object handledObject;

    public RegisteredParser(Object serializationClass, Object handledObject) {
        this.serializationClass = serializationClass;
        this.handledObject = handledObject;
    }
}
