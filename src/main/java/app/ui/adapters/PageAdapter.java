/*
 * Supplies pager fragments by position: 0 is pending queries, 1 is resolved queries and 2 is the
 * query list. The page count is whatever itemCount holds.
 */
package app.ui.adapters;

import R.PendingQueriesFragment;
import R.QueryListFragment;
import R.ResolvedQueriesFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

public final class PageAdapter
    extends DelayedLoader
{

    public Context context;
    /**
     * Starts at 0, so no pages appear until it is set. A value above 3 reaches positions where
     * createFragment returns null.
     */
    public int itemCount;
    public int pageIds[];
    public String pageNames[];
    public String pageTitles[];
    public int pageTypes[];
    public int selectedPage;


    /**
     * Only itemCount is read by the methods here. The other fields keep their default values
     * unless callers set them.
     */
    public PageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle)
    {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int i)
    {
        switch (i) {
        case 0:
            return new PendingQueriesFragment();
        case 1:
            return new ResolvedQueriesFragment();
        case 2:
            return new QueryListFragment();
        default:
            return null;
        }
    }

    @Override
    public final int getItemCount()
    {
        return itemCount;
    }

}
