/*
 * Holds one Tink AesGcmParameters, fixed at construction from byte sizes for the key, IV and tag,
 * plus a variant.
 */
package v4;

import com.google.crypto.tink.aead.AesGcmParameters;

import java.security.GeneralSecurityException;

/** AES-GCM parameters, built and checked by Tink's AesGcmParameters. */
public final class AesGcmParams {
    public final AesGcmParameters parameters;

    public AesGcmParams(Integer keySize, Integer ivSize, Integer tagSize, AesGcmParameters.Variant variant)
            throws GeneralSecurityException {
        // Tink checks the combination in build() and throws GeneralSecurityException on one it
        // rejects, so construction either fails or holds checked parameters.
        this.parameters = AesGcmParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(ivSize)
                .setTagSizeBytes(tagSize).setVariant(variant).build();
    }
}
