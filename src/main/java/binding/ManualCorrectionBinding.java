package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the employee request lists of manual correction and regularisation: the list, the select-all bar, the multiple submit button and the export include.
 */
public final class ManualCorrectionBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView pendingforapprovallv;

    @NonNull
    public final CheckBox checkalls;

    @NonNull
    public final Button multipleSubmit;

    @NonNull
    public final LinearLayout closecbll;

    @NonNull
    public final TextView selectedcount;

    @NonNull
    public final ImageView closeiv;

    @NonNull
    public final ExportExcelBinding exportInclude;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout selectAllLl;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final CheckBox checkall;

    @NonNull
    public final TextView noricordfound;

    public ManualCorrectionBinding(@NonNull LinearLayout root, @NonNull RecyclerView pendingforapprovallv, @NonNull CheckBox checkalls, @NonNull Button multipleSubmit, @NonNull LinearLayout closecbll, @NonNull TextView selectedcount, @NonNull ImageView closeiv, @NonNull ExportExcelBinding exportInclude, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout selectAllLl, @NonNull TextView cancelTv, @NonNull CheckBox checkall, @NonNull TextView noricordfound) {
        this.root = root;
        this.pendingforapprovallv = pendingforapprovallv;
        this.checkalls = checkalls;
        this.multipleSubmit = multipleSubmit;
        this.closecbll = closecbll;
        this.selectedcount = selectedcount;
        this.closeiv = closeiv;
        this.exportInclude = exportInclude;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.selectAllLl = selectAllLl;
        this.cancelTv = cancelTv;
        this.checkall = checkall;
        this.noricordfound = noricordfound;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ManualCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManualCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.manual_correction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManualCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ManualCorrectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pendingforapprovallv;
            RecyclerView pendingforapprovallv = ViewFinder.findChild(id, rootView);
            if (pendingforapprovallv != null) {
                id = R.id.checkalls;
                CheckBox checkalls = ViewFinder.findChild(id, rootView);
                if (checkalls != null) {
                    id = R.id.multiple_submit;
                    Button multipleSubmit = ViewFinder.findChild(id, rootView);
                    if (multipleSubmit != null) {
                        id = R.id.closecbll;
                        LinearLayout closecbll = ViewFinder.findChild(id, rootView);
                        if (closecbll != null) {
                            id = R.id.selectedcount;
                            TextView selectedcount = ViewFinder.findChild(id, rootView);
                            if (selectedcount != null) {
                                id = R.id.closeiv;
                                ImageView closeiv = ViewFinder.findChild(id, rootView);
                                if (closeiv != null) {
                                    id = R.id.export_include;
                                    View exportIncludeView = ViewFinder.findChild(id, rootView);
                                    if (exportIncludeView != null) {
                                        ExportExcelBinding exportInclude = ExportExcelBinding.bind(exportIncludeView);
                                        id = R.id.swipe_refresh_layout;
                                        SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChild(id, rootView);
                                        if (swipeRefreshLayout != null) {
                                            id = R.id.select_all_ll;
                                            LinearLayout selectAllLl = ViewFinder.findChild(id, rootView);
                                            if (selectAllLl != null) {
                                                id = R.id.cancel_tv;
                                                TextView cancelTv = ViewFinder.findChild(id, rootView);
                                                if (cancelTv != null) {
                                                    id = R.id.checkall;
                                                    CheckBox checkall = ViewFinder.findChild(id, rootView);
                                                    if (checkall != null) {
                                                        id = R.id.noricordfound;
                                                        TextView noricordfound = ViewFinder.findChild(id, rootView);
                                                        if (noricordfound != null) {
                                                            return new ManualCorrectionBinding((LinearLayout) rootView, pendingforapprovallv, checkalls, multipleSubmit, closecbll, selectedcount, closeiv, exportInclude, swipeRefreshLayout, selectAllLl, cancelTv, checkall, noricordfound);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
