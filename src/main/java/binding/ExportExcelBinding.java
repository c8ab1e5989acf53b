/*
 * Binds the export-to-Excel include, which holds a single floating button. inflate builds it and
 * passes the root to bind. bind finds the button by ID, casts the root to FrameLayout and returns
 * the binding, or throws a NullPointerException naming the ID when the button is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the included export-to-Excel floating button.
 */
public final class ExportExcelBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FloatingActionButton exportToExcel;

    public ExportExcelBinding(@NonNull FrameLayout root, @NonNull FloatingActionButton exportToExcel) {
        this.root = root;
        this.exportToExcel = exportToExcel;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExportExcelBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: null parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportExcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the include's own root is returned. Adding it to the parent
        // is done next, and requires a non-null parent.
        View root = inflater.inflate(R.layout.include_export_excel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ExportExcelBinding bind(@NonNull View rootView) {
        // id only ever holds R.id.export_to_excel, since this is the only lookup.
        int id;
        missingId: {
            id = R.id.export_to_excel;
            FloatingActionButton exportToExcel = ViewFinder.findChild(id, rootView);
            if (exportToExcel != null) {
                // Runs only when the button was found; a root that is not a FrameLayout throws
                // ClassCastException.
                return new ExportExcelBinding((FrameLayout) rootView, exportToExcel);
            }
            break missingId;
        }
        // Reached only when the button is missing, so the message always names export_to_excel.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
