package app.client.mobile.core.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.client.mobile.core.model.peopledirectory.EmployeeDetail;
import app.directory.MessageHandler;
import app.directory.PopupHolder;

import java.util.ArrayList;

/**
 * An employee's card shown as a popup beside the tapped icon: the header view on top, then one
 * row per detail. position picks where the caller places it; message 100 to handler closes it.
 */
public class TipWindow {
    public Context context;
    public int position;
    public PopupWindow popupWindow;
    public View contentView;
    public Handler handler;

    public TipWindow(Context context, int position, View header, ArrayList<EmployeeDetail> details) {
        this.context = context;
        this.position = position;
        this.popupWindow = new PopupWindow(context);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.activity_ts_my_team, null);
        ((LinearLayout) contentView.findViewById(R.id.scroll_vertical)).addView(header);
        LinearLayout container = contentView.findViewById(R.id.container);
        for (EmployeeDetail detail : details) {
            View row = LayoutInflater.from(context).inflate(R.layout.row_ts_details, null);
            ((TextView) row.findViewById(R.id.txtL)).setText(detail.attribute);
            ((TextView) row.findViewById(R.id.txtV)).setText(detail.value);
            container.addView(row);
        }
        PopupHolder holder = new PopupHolder();
        holder.popup = popupWindow;
        this.handler = new MessageHandler(holder);
    }
}
