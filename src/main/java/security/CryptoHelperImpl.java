package security;

import android.util.Base64;

import crypto.CryptoHelper;

/** Keeps the client's secret as the bytes of its Base64 text. */
public final class CryptoHelperImpl implements CryptoHelper {
    public byte[] key;

    @Override
    public void setKey(String key) {
        this.key = Base64.decode(key, Base64.DEFAULT);
    }
}
