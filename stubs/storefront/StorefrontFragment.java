/*
 * Stand-in for the storefront page of the outside marketplace that the "MARQET" menu entry opens
 * (its library is not served here): an empty page, so that the menu entry can be built and shown.
 */
package storefront;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class StorefrontFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
