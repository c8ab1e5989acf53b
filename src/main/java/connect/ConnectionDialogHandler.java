package connect;

import android.webkit.SslErrorHandler;

/**
 * The target of DialogClickHandler's action 11: a certificate prompt whose owner keeps the
 * SslErrorHandler of the page load that the click lets go on.
 */
public final class ConnectionDialogHandler {
    public final Owner owner;

    public ConnectionDialogHandler(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final SslErrorHandler listener;

        public Owner(SslErrorHandler listener) {
            this.listener = listener;
        }
    }
}
