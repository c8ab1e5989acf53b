/*
 * Builds each HTTPS connection with a TLS context whose only trust manager is TrustKit's pinning
 * manager for the URL's host, together with a hostname verifier bound to that URL. Any setup
 * failure surfaces to Volley as an IOException.
 */
package app.network2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import com.android.volley.toolbox.HurlStack;

import app.network.ResponseDispatcher;

/** Volley HurlStack that installs TrustKit SSL pins before each connection. */
public final class PinnedHurlStack extends HurlStack {

    @Override
    public final HttpURLConnection createConnection(URL url) throws IOException {
        // The cast requires an HTTPS URL. It sits outside the try, so another connection type
        // fails with ClassCastException instead of IOException.
        HttpsURLConnection conn = (HttpsURLConnection) super.createConnection(url);
        try {
            // TrustKit must be initialised before a pinning trust manager can be built.
            if (ResponseDispatcher.instance == null) {
                throw new IllegalStateException("TrustKit has not been initialized");
            }

            String host = url.getHost();
            SSLSocketFactory socketFactory;
            try {
                // A new context is built for every connection. Passing null key managers sends no
                // client certificate, and passing null for the random source lets the platform
                // choose one.
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(null,
                        new TrustManager[]{ com.datatheorem.android.trustkit.pinning.TrustManagerBuilder.getTrustManager(host) },
                        null);
                socketFactory = ctx.getSocketFactory();
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
                throw new IllegalStateException("Should not happen");
            }
            conn.setSSLSocketFactory(socketFactory);
            // The verifier checks the URL's host rather than the host argument it is given.
            conn.setHostnameVerifier(new DefaultHostVerifier(url, 0));
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("Could not set up pinned TLS connection for " + url.getHost(), e);
        }
        return conn;
    }
}
