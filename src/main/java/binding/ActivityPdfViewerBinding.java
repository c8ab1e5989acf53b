/*
 * Binds the PDF viewer layout into typed references to its root, toolbar, logo image and PDFView.
 * The inflate overloads build the tree and pass it to bind, which looks each child up in turn and
 * returns a binding only when all three are present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the document viewer: the toolbar with its logo and the view the PDF is shown in.
 */
public final class ActivityPdfViewerBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView myteamLogo;

    @NonNull
    public final PDFView pdfView;

    public ActivityPdfViewerBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull ImageView myteamLogo, @NonNull PDFView pdfView) {
        this.root = root;
        this.toolbar = toolbar;
        this.myteamLogo = myteamLogo;
        this.pdfView = pdfView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation, so a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
        // id is carried out of the nested checks without a labeled block; after the last failed
        // test it still holds the ID that was searched for and not found.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewFinder.findChild(id, rootView);
        if (toolbar != null) {
            id = R.id.myteam_logo;
            ImageView myteamLogo = ViewFinder.findChild(id, rootView);
            if (myteamLogo != null) {
                id = R.id.pdfView;
                PDFView pdfView = ViewFinder.findChild(id, rootView);
                if (pdfView != null) {
                    // The cast of the root to LinearLayout throws ClassCastException if the
                    // layout's top view is of another type.
                    return new ActivityPdfViewerBinding((LinearLayout) rootView, toolbar, myteamLogo, pdfView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
