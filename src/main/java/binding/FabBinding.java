/*
 * Groups a FrameLayout with two FloatingActionButtons found inside it. Each static bind method
 * looks up a primary and a secondary button by a fixed pair of IDs under the given root and either
 * builds a FabBinding or throws a NullPointerException naming the first ID it could not find. The
 * methods differ only in that ID pair, and each casts the root to FrameLayout, so a root of
 * another class fails with a ClassCastException once both buttons are found. MainTabsBinding and
 * SettingsTabsBinding call bind on their fab container, while ProfileTabsBinding uses the
 * constructor directly.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class FabBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FloatingActionButton primaryFab;

    @NonNull
    public final FloatingActionButton secondaryFab;

    /**
     * Stores the views as given, with no lookup or null check. A caller that builds one directly,
     * as ProfileTabsBinding does, must pass views that exist.
     */
    public FabBinding(@NonNull FrameLayout rootLayout,
            @NonNull FloatingActionButton primaryFab,
            @NonNull FloatingActionButton secondaryFab) {
        this.rootLayout = rootLayout;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
    }

    /**
     * Looks up fab1, then fab2. id is set before each lookup, so when one returns null the labeled
     * block is left with that ID still in id. For example, fab1 found and fab2 missing leaves id =
     * R.id.fab2, and the message names fab2. If fab1 is missing, fab2 is never looked up.
     */
    @NonNull
    public static FabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fab1;
            FloatingActionButton primaryFab = ViewFinder.findChild(id, rootView);
            if (primaryFab != null) {
                id = R.id.fab2;
                FloatingActionButton secondaryFab = ViewFinder.findChild(id, rootView);
                if (secondaryFab != null) {
                    return new FabBinding((FrameLayout) rootView, primaryFab, secondaryFab);
                }
            }
            // Reached when either lookup returned null. The success path returns inside the block,
            // so the code after the block runs only on failure.
            break missingId;
        }
        // getResourceName turns the numeric ID left in id into its package:type/name form for the
        // message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Follows the same steps as bind with the pair mainFab and secondFab. A missing mainFab is
     * reported before secondFab is tried.
     */
    @NonNull
    public static FabBinding bindAlternate(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mainFab;
            FloatingActionButton primaryFab = ViewFinder.findChild(id, rootView);
            if (primaryFab != null) {
                id = R.id.secondFab;
                FloatingActionButton secondaryFab = ViewFinder.findChild(id, rootView);
                if (secondaryFab != null) {
                    return new FabBinding((FrameLayout) rootView, primaryFab, secondaryFab);
                }
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Pairs fillFab with secondFab. bindFillSecondAlt and bindFillSecondExtra look up this same
     * pair, so all three give the same result for the same root.
     */
    @NonNull
    public static FabBinding bindFillSecond(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fillFab;
            FloatingActionButton primaryFab = ViewFinder.findChild(id, rootView);
            if (primaryFab != null) {
                id = R.id.secondFab;
                FloatingActionButton secondaryFab = ViewFinder.findChild(id, rootView);
                if (secondaryFab != null) {
                    return new FabBinding((FrameLayout) rootView, primaryFab, secondaryFab);
                }
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Looks up fillFab, then secondFab, exactly as bindFillSecond does.
     */
    @NonNull
    public static FabBinding bindFillSecondAlt(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fillFab;
            FloatingActionButton primaryFab = ViewFinder.findChild(id, rootView);
            if (primaryFab != null) {
                id = R.id.secondFab;
                FloatingActionButton secondaryFab = ViewFinder.findChild(id, rootView);
                if (secondaryFab != null) {
                    return new FabBinding((FrameLayout) rootView, primaryFab, secondaryFab);
                }
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Pairs createSessionFab with secondFab. createSessionFab is tried first, so a layout missing
     * both is reported as missing createSessionFab.
     */
    @NonNull
    public static FabBinding bindCreateSession(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.createSessionFab;
            FloatingActionButton primaryFab = ViewFinder.findChild(id, rootView);
            if (primaryFab != null) {
                id = R.id.secondFab;
                FloatingActionButton secondaryFab = ViewFinder.findChild(id, rootView);
                if (secondaryFab != null) {
                    return new FabBinding((FrameLayout) rootView, primaryFab, secondaryFab);
                }
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Uses the same fillFab and secondFab pair as bindFillSecond.
     */
    @NonNull
    public static FabBinding bindFillSecondExtra(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fillFab;
            FloatingActionButton primaryFab = ViewFinder.findChild(id, rootView);
            if (primaryFab != null) {
                id = R.id.secondFab;
                FloatingActionButton secondaryFab = ViewFinder.findChild(id, rootView);
                if (secondaryFab != null) {
                    return new FabBinding((FrameLayout) rootView, primaryFab, secondaryFab);
                }
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Pairs fillFab with streamFabFragment. Together with bindFillStreamAlt, it is one of the two
     * methods whose second ID is neither fab2 nor secondFab.
     */
    @NonNull
    public static FabBinding bindFillStream(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fillFab;
            FloatingActionButton primaryFab = ViewFinder.findChild(id, rootView);
            if (primaryFab != null) {
                id = R.id.streamFabFragment;
                FloatingActionButton secondaryFab = ViewFinder.findChild(id, rootView);
                if (secondaryFab != null) {
                    return new FabBinding((FrameLayout) rootView, primaryFab, secondaryFab);
                }
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Uses the same fillFab and streamFabFragment pair as bindFillStream.
     */
    @NonNull
    public static FabBinding bindFillStreamAlt(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fillFab;
            FloatingActionButton primaryFab = ViewFinder.findChild(id, rootView);
            if (primaryFab != null) {
                id = R.id.streamFabFragment;
                FloatingActionButton secondaryFab = ViewFinder.findChild(id, rootView);
                if (secondaryFab != null) {
                    return new FabBinding((FrameLayout) rootView, primaryFab, secondaryFab);
                }
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
