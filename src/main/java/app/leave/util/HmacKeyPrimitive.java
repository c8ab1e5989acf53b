package app.leave.util;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.f_2;
import com.google.crypto.tink.subtle.l_2;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacKeyPrimitive implements f_2 {
    public HmacKeyPrimitive(HmacKey hmacKey) throws GeneralSecurityException {
        l_2 factory = l_2.c;
        // The name is "HMAC" followed by the hash type's string form. A hash type that prints as
        // SHA256 gives "HMACSHA256".
        String algorithm = "HMAC" + hmacKey.getParameters().getHashType();
        Mac mac = (Mac) factory.a.f(algorithm);
        mac.init(new SecretKeySpec(hmacKey.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()), "HMAC"));
    }
}
