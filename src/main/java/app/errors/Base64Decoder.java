package app.errors;

import java.io.IOException;

import android.util.Base64;

/**
 * Decodes the Base64 text of the login's encrypted values (the remembered password, the access
 * tag).
 */
public final class Base64Decoder {
    public byte[] decode(String text) throws IOException {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
