/*
 * Holds one key's entry as a fixed bundle of the values passed in. The constructor only stores
 * them, so every field keeps the exact reference the caller gave, the prefix array included.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * One entry of a primitive set: the primitives of one key and the output prefix its ciphertexts
 * carry (outputPrefix).
 */
public final class PrimitiveSetEntry {
    public final Object fullPrimitive;
    public final Object primitive;
    /**
     * This is the same array object passed as prefix, so any later change the caller makes to it
     * shows through here.
     */
    public final byte[] outputPrefix;
    public final KeyStatusType status;
    public final OutputPrefixType outputPrefixType;
    public final int keyId;
    public final String keyType;
    public final Key key;

    public PrimitiveSetEntry(Object fullPrimitive, Object primitive, byte[] prefix, KeyStatusType status,
            OutputPrefixType outputPrefixType, int keyId, String keyType, Key key) {
        this.fullPrimitive = fullPrimitive;
        this.primitive = primitive;
        this.outputPrefix = prefix;
        this.status = status;
        this.outputPrefixType = outputPrefixType;
        this.keyId = keyId;
        this.keyType = keyType;
        this.key = key;
    }
}
