/*
 * Scroll callbacks for the Form 11 nominee fragment's two lists. Kind 0 works with the FM list and
 * its layout manager, and any other kind with the PF list. Each callback first requires a non-null
 * RecyclerView. onScrolled then reads the list's child count, the layout manager's item count and
 * its first visible position.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_NomineeFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class NomineeScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Form_11_NomineeFragment owner;

    public NomineeScrollListener(Form_11_NomineeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // The values come through the owner fragment's getters rather than the
                // recyclerView argument.
                this.owner.getFm_ls().getChildCount();
                RecyclerView.LayoutManager fm_layoutManager = this.owner.getFm_layoutManager();
                // checkNotNull throws if getFm_layoutManager returns null. This happens after the
                // child count is read but before the layout manager is used.
                Intrinsics.checkNotNull(fm_layoutManager);
                fm_layoutManager.getItemCount();
                // The getter is called again for its LinearLayoutManager type, which offers
                // findFirstVisibleItemPosition, and a null there throws as well.
                LinearLayoutManager fm_layoutManager2 = this.owner.getFm_layoutManager();
                Intrinsics.checkNotNull(fm_layoutManager2);
                fm_layoutManager2.findFirstVisibleItemPosition();
                break;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Same sequence for the PF list and its layout manager, with the same throw on a
                // null manager.
                this.owner.getPf_ls().getChildCount();
                RecyclerView.LayoutManager pf_layoutManager = this.owner.getPf_layoutManager();
                Intrinsics.checkNotNull(pf_layoutManager);
                pf_layoutManager.getItemCount();
                LinearLayoutManager pf_layoutManager2 = this.owner.getPf_layoutManager();
                Intrinsics.checkNotNull(pf_layoutManager2);
                pf_layoutManager2.findFirstVisibleItemPosition();
                break;
        }
    }
}
