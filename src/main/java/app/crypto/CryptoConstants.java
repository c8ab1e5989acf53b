package app.crypto;

import com.google.crypto.tink.internal.SharedConstant;

/**
 * Holds one shared SharedConstant instance, created once when the class loads.
 */
public abstract class CryptoConstants {
    public static final SharedConstant DEFAULT_INSTANCE = new SharedConstant(19);
}
