/*
 * Reads identity data from a SharedPreferences file and, at construction, derives a sender
 * identifier from the Firebase options. getCachedFid and computeAuthKeyHash both read that file
 * while locked on the same preferences object, so their reads never overlap. computeAuthKeyHash
 * turns a stored Base64 RSA public key into a short URL-safe hash. It returns null when no key is
 * stored, when the key cannot be parsed, or when no SHA1 digest is available.
 */
package app.firebase.installations;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Cached data for Firebase Installation (FID)
 */
public final class FirebaseInstallationsStore {

    public static final String[] SUBTYPES = {"*", "FCM", "GCM", ""};
    public final SharedPreferences prefs;
    public final String appId;

    public FirebaseInstallationsStore(FirebaseApp firebaseApp) {

        firebaseApp.getApplicationContext();
        this.prefs =
                firebaseApp.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseApp.getApplicationContext();
        FirebaseOptions options = firebaseApp.getOptions();
        String sender = options.getGcmSenderId();

        // Without a GCM sender ID, the application ID is used instead. An ID starting with "1:" or
        // "2:" is split on colons and must have exactly four parts, so "1:1234:android:abc" yields
        // "1234", while three parts or an empty second part give null.
        if (sender == null) {
            firebaseApp.getApplicationContext();
            sender = options.getApplicationId();
            if (sender.startsWith("1:") || sender.startsWith("2:")) {
                String[] parts = sender.split(":");
                sender = parts.length != 4 ? null : parts[1].isEmpty() ? null : parts[1];
            }
        }

        this.appId = sender;
    }

    public final String getCachedFid() {
        synchronized (this.prefs) {
            return this.prefs.getString("|S|id", null);
        }
    }

    public final String computeAuthKeyHash() {
        synchronized (this.prefs) {
            String keyHash = null;
            String pubKey = this.prefs.getString("|S||P|", null);
            if (pubKey != null) {
                PublicKey publicKey = null;

                try {
                    // Flag 8 is Base64.URL_SAFE. Malformed text, a bad key spec or missing RSA
                    // support leaves publicKey null, and the method then returns null.
                    byte[] publicKeyBytes = Base64.decode(pubKey, 8);
                    KeyFactory factory = KeyFactory.getInstance("RSA");
                    PublicKey generatedPubKey = factory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
                    publicKey = generatedPubKey;
                } catch (IllegalArgumentException
                         | InvalidKeySpecException
                         | NoSuchAlgorithmException e) {
                    e.toString();
                }

                if (publicKey == null) {
                    return null;
                }
                byte[] encoded = publicKey.getEncoded();

                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    byte[] digest = messageDigest.digest(encoded);

                    // Keeps the low four bits and sets the high four to 0111, so 0xA3 becomes
                    // 0x73. Encoding flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the 8 bytes
                    // encode to 11 characters.
                    digest[0] = (byte) ((digest[0] & 0x0F) + 0x70);  // replace first four bits with a fixed value
                    // take the first 8 bytes of the SHA1 hash
                    keyHash = Base64.encodeToString(digest, 0, 8, 11);

                } catch (NoSuchAlgorithmException e) {
                }
                // Still null here if SHA1 is unavailable.
                return keyHash;
            }
        }
        return null;
    }
}
