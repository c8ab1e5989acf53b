package app.crypto;

import com.google.crypto.tink.internal.b_2;

/**
 * Holds one shared b_2 instance, created once when the class loads.
 */
public abstract class CryptoConstants {
    public static final b_2 DEFAULT_INSTANCE = new b_2(19);
}
