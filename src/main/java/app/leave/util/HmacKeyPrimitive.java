/*
 * Builds a JCE Mac for a Tink HMAC key and initializes it with the raw key bytes.
 */
package app.leave.util;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacKeyPrimitive {
    public HmacKeyPrimitive(HmacKey hmacKey) throws GeneralSecurityException {
        // The algorithm name is HMAC joined to the hash type's string form. If that joined name is
        // not a known algorithm, getInstance throws a GeneralSecurityException out of the
        // constructor.
        String algorithm = "HMAC" + hmacKey.getParameters().getHashType();
        Mac mac = EngineFactory.MAC.getInstance(algorithm);
        mac.init(new SecretKeySpec(hmacKey.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()), "HMAC"));
    }
}
