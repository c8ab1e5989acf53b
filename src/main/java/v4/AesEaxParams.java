/*
 * Holds one Tink AesEaxParameters, fixed at construction; the key, IV and tag sizes are given in
 * bytes.
 */
package v4;

import com.google.crypto.tink.aead.AesEaxParameters;

import java.security.GeneralSecurityException;

/** AES-EAX parameters, built and checked by Tink's AesEaxParameters. */
public final class AesEaxParams {
    public final AesEaxParameters parameters;

    public AesEaxParams(Integer keySize, Integer ivSize, Integer tagSize, AesEaxParameters.Variant variant)
            throws GeneralSecurityException {
        // build() throws GeneralSecurityException for sizes Tink rejects, so no instance holds
        // parameters that were never checked.
        this.parameters = AesEaxParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(ivSize)
                .setTagSizeBytes(tagSize).setVariant(variant).build();
    }
}
