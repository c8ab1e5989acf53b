/*
 * Filters the searchable picker list as the user types or submits a query. It first clears the
 * list's single checked row, then hands the text to the adapter's filter. Every mode, in both
 * callbacks, runs identical steps, so the mode only records which picker created the listener.
 */
package app.approval.ui;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

public final  class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * PickerTouchListener passes 0 to 3; any value runs the same code.
     */
    public final int mode;
    public final ListView listView;
    public final ArrayAdapter adapter;


    public SearchQueryListener(ListView listView, ArrayAdapter adapter, int mode) {
        this.mode = mode;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        switch (mode){
            case 0:
                // In single-choice mode, checking position -1 clears the previous check, so no row
                // stays marked after filtering moves different items under it.
                listView.setItemChecked(-1, true);
                // ArrayAdapter's default filter runs off the main thread and keeps items whose
                // text, or a word in it, starts with the query, ignoring case; an empty query
                // restores every item.
                adapter.getFilter().filter(newText);
                // Returning false lets the SearchView carry out its default submit handling.
                return false;
            case 1:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 2:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 3:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 4:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 5:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 6:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 7:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            default:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        switch (mode){
            case 0:
                // Runs on every keystroke, so the list narrows as the query is typed.
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                // Returning false leaves the SearchView's own handling of the change in place.
                return false;
            case 1:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 2:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 3:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 4:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 5:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 6:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            case 7:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
            default:
                listView.setItemChecked(-1, true);
                adapter.getFilter().filter(newText);
                return false;
        }
    }
}
