/*
 * Opens a choice dialog when its EditText is tapped. Through the dialog's listeners, the chosen
 * lookup item's label goes into that field as text and its code as the tag. Fewer than ten options
 * give a plain single-choice list, handled by DialogClickHandler or DialogClickListener. Ten or
 * more give a SearchView over a filterable list, handled by SearchQueryListener and
 * DialogItemClickListener. All these listeners read options, lookupItems and targetField back from
 * this object.
 */
package app.approval.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Approver.TravelApproverViewDetailsActivity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import model.ChoiceItem;

import java.util.ArrayList;

public final  class PickerTouchListener implements View.OnTouchListener {
    /**
     * Texts shown in the dialog, position for position with lookupItems; DialogItemClickListener
     * searches them with indexOf, so a duplicate text resolves to its first position.
     */
    public final ArrayList<String> options;
    /**
     * Items whose label and value are written into targetField for the chosen position.
     */
    public final ArrayList<ChoiceItem> lookupItems;
    /**
     * Receives the chosen label as text and the item's value code as its tag.
     */
    public final EditText targetField;

    public final TravelApproverViewDetailsActivity activity;
    /**
     * Mode 0 uses DialogClickHandler mode 29 for the plain list. Modes 1, 2 and any other value
     * use DialogClickListener modes 0, 1 and 2. The searchable list uses SearchQueryListener and
     * DialogItemClickListener with modes 0, 1, 2 and 3 in the same order.
     */
    public final int mode;


    public PickerTouchListener(TravelApproverViewDetailsActivity activity, ArrayList<String> options, ArrayList<ChoiceItem> lookupItems, EditText targetField, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.options = options;
        this.lookupItems = lookupItems;
        this.targetField = targetField;
    }

    // Short lists open a plain single-choice dialog, longer ones a searchable list
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AlertDialog alertDialog;
        switch (mode){

            case 0:
                // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once, when the finger
                // lifts, rather than on the press or on every move.
                if (event.getAction() == 1) {
                    int lencount = options.size();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle((CharSequence) "Pick Types");
                    // The cutoff is strict: 9 options give the plain list and 10 the searchable
                    // one. The plain list starts with nothing checked (-1).
                    if (lencount < 10) {
                        builder.setSingleChoiceItems(options.toArray(new String[options.size()]), -1, new DialogClickHandler(29,this));
                        alertDialog = builder.create();
                    } else {
                        // Inflates a layout holding the SearchView and the ListView used below.
                        View dialog = ((LayoutInflater) activity.getLayoutInflater()).inflate(R.layout.search_searchview, null);
                        final ListView listView = (ListView) dialog.findViewById(R.id.listview);
                        SearchView searchView = (SearchView) dialog.findViewById(R.id.search);

                        // The adapter wraps a fresh array from toArray, so filtering never changes
                        // options, which DialogItemClickListener needs unfiltered to map rows
                        // back.
                        final ArrayAdapter srchAdapter = new ArrayAdapter(activity, R.layout.list_item_view, options.toArray(new String[options.size()]));
                        searchView.setOnQueryTextListener(new SearchQueryListener(listView, srchAdapter,0));
                        listView.setAdapter(srchAdapter);
                        // 1 is ListView.CHOICE_MODE_SINGLE, which the setItemChecked calls in
                        // SearchQueryListener rely on to clear the checked row.
                        listView.setChoiceMode(1);
                        builder.setView(dialog);
                        // The dialog is created before the item listener because that listener
                        // holds it and dismisses it after a pick.
                        alertDialog = builder.create();
                        listView.setOnItemClickListener(new DialogItemClickListener(PickerTouchListener.this,srchAdapter,alertDialog,0));
                    }
                    alertDialog.show();
                }
                // Returning false leaves the event unconsumed, so the EditText still runs its own
                // touch handling.
                return false;
            case 1:
                if (event.getAction() == 1) {
                    int lencount = options.size();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle((CharSequence) "Pick Types");
                    if (lencount < 10) {
                        builder.setSingleChoiceItems(options.toArray(new String[options.size()]), -1, new DialogClickListener(0,this));
                        alertDialog = builder.create();
                    } else {
                        View dialog = ((LayoutInflater) activity.getLayoutInflater()).inflate(R.layout.search_searchview, null);
                        final ListView listView = (ListView) dialog.findViewById(R.id.listview);
                        SearchView searchView = (SearchView) dialog.findViewById(R.id.search);

                        final ArrayAdapter srchAdapter = new ArrayAdapter(activity, R.layout.list_item_view, options.toArray(new String[options.size()]));
                        searchView.setOnQueryTextListener(new SearchQueryListener(listView, srchAdapter,1));
                        listView.setAdapter(srchAdapter);
                        listView.setChoiceMode(1);
                        builder.setView(dialog);
                        alertDialog = builder.create();
                        listView.setOnItemClickListener(new DialogItemClickListener(PickerTouchListener.this,srchAdapter,alertDialog,1));
                    }
                    alertDialog.show();
                }
                return false;
            case 2:
                if (event.getAction() == 1) {
                    int lencount = options.size();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle((CharSequence) "Pick Types");
                    if (lencount < 10) {
                        builder.setSingleChoiceItems(options.toArray(new String[options.size()]), -1, new DialogClickListener(1,this));
                        alertDialog = builder.create();
                    } else {
                        View dialog = ((LayoutInflater) activity.getLayoutInflater()).inflate(R.layout.search_searchview, null);
                        final ListView listView = (ListView) dialog.findViewById(R.id.listview);
                        SearchView searchView = (SearchView) dialog.findViewById(R.id.search);

                        final ArrayAdapter srchAdapter = new ArrayAdapter(activity, R.layout.list_item_view, options.toArray(new String[options.size()]));
                        searchView.setOnQueryTextListener(new SearchQueryListener(listView, srchAdapter,2));
                        listView.setAdapter(srchAdapter);
                        listView.setChoiceMode(1);
                        builder.setView(dialog);
                        alertDialog = builder.create();
                        listView.setOnItemClickListener(new DialogItemClickListener(PickerTouchListener.this,srchAdapter,alertDialog,2));
                    }
                    alertDialog.show();
                }
                return false;
            default:
                if (event.getAction() == 1) {
                    int lencount = options.size();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle((CharSequence) "Pick Types");
                    if (lencount < 10) {
                        builder.setSingleChoiceItems(options.toArray(new String[options.size()]), -1, new DialogClickListener(2,this));
                        alertDialog = builder.create();
                    } else {
                        View dialog = ((LayoutInflater) activity.getLayoutInflater()).inflate(R.layout.search_searchview, null);
                        final ListView listView = (ListView) dialog.findViewById(R.id.listview);
                        SearchView searchView = (SearchView) dialog.findViewById(R.id.search);

                        final ArrayAdapter srchAdapter = new ArrayAdapter(activity, R.layout.list_item_view, options.toArray(new String[options.size()]));
                        searchView.setOnQueryTextListener(new SearchQueryListener(listView, srchAdapter,3));
                        listView.setAdapter(srchAdapter);
                        listView.setChoiceMode(1);
                        builder.setView(dialog);
                        alertDialog = builder.create();
                        listView.setOnItemClickListener(new DialogItemClickListener(PickerTouchListener.this,srchAdapter,alertDialog,3));
                    }
                    alertDialog.show();
                }
                return false;
        }

    }
}
