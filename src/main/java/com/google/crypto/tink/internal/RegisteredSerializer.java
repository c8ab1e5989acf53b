package com.google.crypto.tink.internal;

/** A registered parser or serializer: serializationClass is the serialization class, handledObject the object it handles. */
public class RegisteredSerializer {
    public final Object serializationClass;
    public final Object handledObject;

    public RegisteredSerializer(Object serializationClass, Object handledObject) {
        this.serializationClass = serializationClass;
        this.handledObject = handledObject;
    }
}
