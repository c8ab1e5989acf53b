package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the Form 11 screen: the drawer that is also the root, the included header with the
 * step chart, and the end drawer's navigation view with the form downloads and notes. The steps
 * themselves are shown by the navigation host inside the drawer's content.
 */
public final class ActivityForm11Binding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Form11AppBarBinding includedImageLt;

    @NonNull
    public final NavigationView navView;

    public ActivityForm11Binding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout, @NonNull Form11AppBarBinding includedImageLt, @NonNull NavigationView navView) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.includedImageLt = includedImageLt;
        this.navView = navView;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityForm11Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_form11, null, false));
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ActivityForm11Binding bind(@NonNull View rootView) {
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        int id = R.id.included_image_lt;
        View includedImageLt = ViewFinder.findChild(id, rootView);
        if (includedImageLt != null) {
            Form11AppBarBinding includedImageLtBinding = Form11AppBarBinding.bind(includedImageLt);
            id = R.id.nav_view;
            NavigationView navView = ViewFinder.findChild(id, rootView);
            if (navView != null) {
                return new ActivityForm11Binding((DrawerLayout) rootView, drawerLayout, includedImageLtBinding, navView);
            }
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
