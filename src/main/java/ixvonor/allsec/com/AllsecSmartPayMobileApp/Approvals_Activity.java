/*
 * Lists four leave applications from three index-aligned arrays through RowAdapter, and a long
 * press switches the rows on screen into checkbox selection mode. The list and the select-all
 * checkbox are public static fields, so they hold the views of the most recently created instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.adapters.RowAdapter;
import app.attachment.MultiActionClickListener;
import common.BaseActivity;

public class Approvals_Activity extends BaseActivity implements AdapterView.OnItemLongClickListener {
    /**
     * Entry i of LEAVE_DATE, LEAVE_NAME and LEAVE_TYPE describes the same row, so the three arrays
     * must keep the same length and order.
     */
    public final String[] LEAVE_DATE = new String[]{"10-5-2017", "15-5-2017", "5-6-2017", "9-6-2017"};
    public final String[] LEAVE_NAME = new String[]{"Anita Kumar's Leave Application ", "Kavya Kumar's Leave Application ", "Divya Kumar's Leave Application ", "Meera Kumar's Leave Application "};
    public final String[] LEAVE_TYPE = new String[]{"MTL", "ML", "SL", "CL"};
    public static ListView leaveList;
    public static CheckBox selectAllCheckBox;
    public RowAdapter adapter;
    public Toolbar toolbar;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_approvals);
        Toolbar bar = (Toolbar)this.findViewById(R.id.toolbar);
        this.toolbar = bar;
        bar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        selectAllCheckBox = (CheckBox)this.findViewById(R.id.selectAllCheckBox);
        this.toolbar.setNavigationOnClickListener(new MultiActionClickListener(4, this));
        leaveList = (ListView)this.findViewById(R.id.leaveList);
        String[] dates = this.LEAVE_DATE;
        String[] types = this.LEAVE_TYPE;
        String[] names = this.LEAVE_NAME;
        // RowAdapter takes names first, then dates, then types, which differs from the order of
        // the fields above.
        RowAdapter rowAdapter = new RowAdapter(this, names, dates, types);
        this.adapter = rowAdapter;
        leaveList.setAdapter(rowAdapter);
        leaveList.setOnItemLongClickListener(this);
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        selectAllCheckBox.setVisibility(View.VISIBLE);

        // getChildAt indexes only the views currently on screen, so a row without a view gives
        // null and is skipped.
        for (int index = 0; index < this.adapter.getCount(); ++index) {
            View child = leaveList.getChildAt(index);
            if (child != null) {
                CheckBox rowCheckBox = (CheckBox)child.findViewById(R.id.checkBox);
                TextView rowText = (TextView)child.findViewById(R.id.valueView);
                rowText.setVisibility(View.GONE);
                rowCheckBox.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }


}
