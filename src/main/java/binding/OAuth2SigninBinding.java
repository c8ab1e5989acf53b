/*
 * Holds the root and the web view of the OAuth2 sign-in layout, built either by inflating the
 * layout or by binding an already inflated root. bind throws when the web view cannot be found, so
 * a binding it returns always carries one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the OAuth2 sign-in screen: the web view that shows the provider's sign-in page.
 */
public final class OAuth2SigninBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final WebView webView;

    public OAuth2SigninBinding(@NonNull LinearLayout root, @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OAuth2SigninBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container supplies layout params
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OAuth2SigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below handles attachToParent rather than the inflater, so parent must be
        // non-null when it is true.
        View root = inflater.inflate(R.layout.activity_oauth2_signin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing web view ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static OAuth2SigninBinding bind(@NonNull View rootView) {
        int id = R.id.webView;
        WebView webView = ViewFinder.findChild(id, rootView);
        if (webView != null) {
            return new OAuth2SigninBinding((LinearLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
