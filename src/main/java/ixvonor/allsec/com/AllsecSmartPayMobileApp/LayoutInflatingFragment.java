/*
 * Supplies a fragment whose view is the fragment_blank layout inflated with no parent, so the
 * root's layout parameters are not taken from the container.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutInflatingFragment extends androidx.fragment.app.Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup)inflater.inflate(R.layout.fragment_blank, null);
    }
}
