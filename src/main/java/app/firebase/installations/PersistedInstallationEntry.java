/*
 * Holds one immutable record of seven values: an installation ID, a registration status, two
 * tokens, an expiry, a creation time and an error text. toBuilder copies them into a
 * SessionComponent, on which a caller can change fields. equals, hashCode and toString all cover
 * the same seven fields. A static block builds one SessionComponent when the class loads.
 */
package app.firebase.installations;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import app.network2.SessionComponent;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

/**
 * Persisted Installation entry in FID cache
 */
public final class PersistedInstallationEntry {

    public static final int UNSET = 0;
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        // Runs once when the class is loaded. It sets status ATTEMPT_MIGRATION and zero for
        // apiClient and apiUrl, the fields that toBuilder fills with creation time and expiry, and
        // it discards the buildToken result.
        SessionComponent builder = new SessionComponent();
        builder.apiClient = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.apiUrl = 0L;
        builder.buildToken();
    }

    public PersistedInstallationEntry(
            String firebaseInstallationId,
            RegistrationStatus registrationStatus,
            String authToken,
            String refreshToken,
            long expiresInSecs,
            long tokenCreationEpochInSecs,
            String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Returns a builder pre-filled with the values of this entry.
     */
    public final SessionComponent toBuilder() {
        // The builder's field names differ from this class's: clientId gets the ID, dependencies
        // the status, clientSecret the auth token, authCode the refresh token, apiUrl the expiry,
        // apiClient the creation time and redirectUri the error.
        SessionComponent builder = new SessionComponent();
        builder.clientId = firebaseInstallationId;
        builder.dependencies = registrationStatus;
        builder.clientSecret = authToken;
        builder.authCode = refreshToken;
        builder.apiUrl = expiresInSecs;
        builder.apiClient = tokenCreationEpochInSecs;
        builder.redirectUri = fisError;
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry another = (PersistedInstallationEntry) other;
            // Nullable strings are null-checked before equals. registrationStatus is called
            // directly, so a null status throws NullPointerException here and in hashCode.
            return (firebaseInstallationId == null ? another.firebaseInstallationId == null : firebaseInstallationId.equals(another.firebaseInstallationId))
                    && registrationStatus.equals(another.registrationStatus)
                    && (authToken == null ? another.authToken == null : authToken.equals(another.authToken))
                    && (refreshToken == null ? another.refreshToken == null : refreshToken.equals(another.refreshToken))
                    && expiresInSecs == another.expiresInSecs
                    && tokenCreationEpochInSecs == another.tokenCreationEpochInSecs
                    && (fisError == null ? another.fisError == null : fisError.equals(another.fisError));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, covering the same fields as
        // equals so equal entries hash alike. Each long is folded by XORing its high and low
        // halves; an expiry of 3600 contributes 3600, since its high half is zero.
        int h = 1;
        h *= 1000003;
        h ^= (firebaseInstallationId == null) ? 0 : firebaseInstallationId.hashCode();
        h *= 1000003;
        h ^= registrationStatus.hashCode();
        h *= 1000003;
        h ^= (authToken == null) ? 0 : authToken.hashCode();
        h *= 1000003;
        h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        h *= 1000003;
        h ^= (int) ((expiresInSecs >>> 32) ^ expiresInSecs);
        h *= 1000003;
        h ^= (int) ((tokenCreationEpochInSecs >>> 32) ^ tokenCreationEpochInSecs);
        h *= 1000003;
        h ^= (fisError == null) ? 0 : fisError.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // The builder, the error text and the closing brace are passed to appendTwo instead of
        // being appended in the chain.
        return ExtendedHoursUtils.appendTwo(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=")
                .append(firebaseInstallationId).append(", registrationStatus=")
                .append(registrationStatus).append(", authToken=").append(authToken)
                .append(", refreshToken=").append(refreshToken).append(", expiresInSecs=")
                .append(expiresInSecs).append(", tokenCreationEpochInSecs=")
                .append(tokenCreationEpochInSecs).append(", fisError="), fisError, "}");
    }

}
