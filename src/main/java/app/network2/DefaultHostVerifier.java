/*
 * Verifies TLS hostnames against the host of a fixed URL using the platform's default
 * HttpsURLConnection verifier.
 */
package app.network2;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** HostnameVerifier that checks the URL's host with the platform default. */
public final class DefaultHostVerifier implements HostnameVerifier {

    /** Variant selector; every variant verifies the same way. */
    public final int kind;
    public final URL url;

    public DefaultHostVerifier(URL url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    /**
     * Ignores the host argument and checks url.getHost() against the session. Every kind returns
     * the same result.
     */
    @Override
    public final boolean verify(String host, SSLSession session) {
        switch (this.kind) {
            case 0:
                return HttpsURLConnection.getDefaultHostnameVerifier()
                        .verify(this.url.getHost(), session);
            case 1:
                return HttpsURLConnection.getDefaultHostnameVerifier()
                        .verify(this.url.getHost(), session);
            default:
                return HttpsURLConnection.getDefaultHostnameVerifier()
                        .verify(this.url.getHost(), session);
        }
    }
}
