/*
 * Supplies pager pages, creating a fresh SeparationListFragment for each position. Each fragment
 * starts at page 1 with 10 records per page, no next page, a scroll listener and a
 * camera-permission launcher. Its filters come from the TabHeaderData at the same position in
 * pages, plus this adapter's sessionKey and userName. The page count comes from pageCount rather
 * than pages.size(), so pages must hold at least pageCount entries or get throws.
 */
package app.exit;

import app.leave.models.TabHeaderData;
import app.pager.support.DelayedLoader;
import app.posting.PostingScrollListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationListFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class PageAdapter extends DelayedLoader {

    public ArrayList pages;
    public String userName;
    public String sessionKey;
    public int mode;
    public int pageCount;
    public int selectedPage;
    public Context context;
    public int pageIndex;

    @Override
    public final Fragment createFragment(int position) {
        // position indexes pages directly, so pages must be ordered like the tabs.
        TabHeaderData tabData = (TabHeaderData) pages.get(position);

        SeparationListFragment fragment = new SeparationListFragment();

        fragment.isDataLoaded = false;
        fragment.pageNo = 1;
        fragment.recordsPerPage = 10;
        fragment.hasNextPage = false;
        fragment.scrollListener = new PostingScrollListener(1, fragment);

        // AndroidX requires registerForActivityResult before the fragment is created, which holds
        // because it runs right after construction.
        fragment.permissionLauncher = fragment.registerForActivityResult(
                        new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                        new CameraPermissionCallback(10, fragment)
        );

        fragment.statusFilter = tabData;
        fragment.stageFilter = sessionKey;
        fragment.flowType = userName;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Kept apart from pages, so the two must be kept in step when pages change.
        return this.pageCount;
    }

    public PageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
