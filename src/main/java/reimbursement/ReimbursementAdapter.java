/*
 * Binds an array of BillEntry records to list rows, each with a label and three clickable icons.
 * getView inflates or recycles a row, then attaches an ActivityClickListener3 to each icon,
 * wrapped by forEntry. The adapter's public fields also serve as shared state: they hold session
 * values for requests, and ResponseHandler writes parsed results back into them.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.BillEntry;

import java.util.ArrayList;

public final class ReimbursementAdapter extends ArrayAdapter {

    public static SharedPreferences preferences;
    public String	shortCode;
    public String	description;
    public String	employeeName;
    public String	departmentName;
    public String	selectedComponentId;
    public String	selectedClaimId;
    public String	recordId;
    public String	shortName;
    public String	payElement;
    public String	attribute1;
    public String	attribute2;
    public String	attribute3;
    public String	attribute4;
    public String	attribute5;
    public String	attribute6;
    public String	attribute7;
    public String	attribute8;
    public String	message;
    public String	attribute10;
    public String	editableFlag;
    public String	statusMessage;
    public String	componentType;
    public Context context;
    public int layoutResID;
    /**
     * getView reads rows from this array, not from the objects passed to the constructor. It must
     * therefore have an entry for every position below getCount().
     */
    public BillEntry[] data = null;
    public String sessionKey;
    public ArrayList<BillEntry> entryList;
    public String empId;
    public String companyId;
    public String fromDate;
    public String toDate;
    public String componentId;
    public String claimId;
    public int nonLtaBack;
    public String mobileUserId;

    /**
     * Only the base list is set here. context, layoutResID, data, editableFlag and the request
     * fields must be assigned before getView runs, and context must be an Activity because getView
     * casts it.
     */
    public ReimbursementAdapter(Context context, int layoutResourceID, Object[] objects) {
        super(context, layoutResourceID, objects);
    }


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
    	ViewHolder holder;
    	
      if(row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResID, parent, false);
            holder = new ViewHolder();
            holder.label = (TextView)row.findViewById(R.id.shiftName);
            holder.secondaryIcon = (ImageView)row.findViewById(R.id.relatedActivityIcon);
            holder.primaryIcon = (ImageView)row.findViewById(R.id.EditIcon);
            holder.statusIcon = (ImageView)row.findViewById(R.id.statusImg);
          // editableFlag must be non-null. "1" shows both action icons and hides the status icon;
          // "0" does the reverse, and INVISIBLE keeps the icons' space. Any other value leaves the
          // layout's own visibility. This runs only on inflation, so recycled rows keep their
          // earlier state.
          if(editableFlag.equals("1")) {
              holder.secondaryIcon.setVisibility(View.VISIBLE);
              holder.primaryIcon.setVisibility(View.VISIBLE);
              holder.statusIcon.setVisibility(View.GONE);
          }
          else if(editableFlag.equals("0")) {
              holder.secondaryIcon.setVisibility(View.INVISIBLE);
              holder.primaryIcon.setVisibility(View.INVISIBLE);
              holder.statusIcon.setVisibility(View.VISIBLE);
          }
        row.setTag(holder);
      }
      else {
    	  holder = (ViewHolder)row.getTag();
      }
      
      BillEntry entry = data[position];
      String ID = entry.id;
      String text = entry.displayAttribute;

      // ID becomes each listener's itemId. The row's dates and ids reach the request through
      // forEntry instead.
      holder.secondaryIcon.setOnClickListener(forEntry(entry, new ActivityClickListener3(this, ID, 0)));
      holder.primaryIcon.setOnClickListener(forEntry(entry, new ActivityClickListener3(this, ID, 1)));
      holder.statusIcon.setOnClickListener(forEntry(entry, new ActivityClickListener3(this, ID, 2)));
      holder.label.setText(text);
      return row;
	}

    /**
     * Returns a listener that copies the entry's fromDate, toDate, componentId and claimId into
     * the adapter, then calls inner. Without this step ActivityClickListener3 would send whatever
     * values were last stored.
     */
    private View.OnClickListener forEntry(final BillEntry entry, final View.OnClickListener inner) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDate = entry.fromDate;
                toDate = entry.toDate;
                componentId = entry.componentId;
                claimId = entry.claimId;
                inner.onClick(v);
            }
        };
    }
}
