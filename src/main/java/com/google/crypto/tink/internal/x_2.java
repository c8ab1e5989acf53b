package com.google.crypto.tink.internal;

import java.util.HashMap;
import java.util.Map;

/** The four registries of a serialization registry: parsers, serializers, key parsers, key serializers. */
public final class x_2 {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
    public final Map c = new HashMap();
    public final Map d = new HashMap();
}
