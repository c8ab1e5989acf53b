package com.google.crypto.tink.internal;

import java.util.HashMap;
import java.util.Map;

/** The four registries of a serialization registry: serializers, parsers, key serializers, key parsers. */
public final class SerializationRegistryMaps {
    public final Map serializers = new HashMap();
    public final Map parsers = new HashMap();
    public final Map keySerializers = new HashMap();
    public final Map keyParsers = new HashMap();
}
