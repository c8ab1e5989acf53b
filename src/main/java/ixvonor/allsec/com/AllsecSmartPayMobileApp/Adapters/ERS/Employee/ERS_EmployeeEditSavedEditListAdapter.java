/*
 * Binds each saved expense entry to a list row with a selection checkbox, two configurable
 * label/value pairs, an attachment icon and an edit icon. Selection state lives in
 * checkboxcheckedal, one flag per entry. getView redraws every checkbox from those flags, and
 * checking a row clears the others through uncheckAllCheckboxes and then notifyDataSetChanged.
 * Tapping the attachment icon fills the shared ListPopupWindow with the entry's named files and
 * sizes it with measureContentWidth. Tapping the edit icon opens ERSDynamicFormActivity with the
 * entry's identifiers in a Bundle. Labels come from header_config_al entries 1 and 2, and values
 * come from the same-position jsonobject_al item's JSON fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSDynamicFormActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.model6.DetailPair;
import payroll.mobile.core.shared.expense.model.SavedExpenseItem;
import payroll.mobile.core.shared.expense.model.config.HeaderConfigItem;
import payroll.mobile.core.shared.expense.model.config.ExpenseJsonItem;
import app.trf.attachment.LabelListAdapter;

import com.allsec.AlsSmartPay.R;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ERS_EmployeeEditSavedEditListAdapter extends ArrayAdapter<SavedExpenseItem> {
    public Context context;
    public ArrayList<SavedExpenseItem> al;
    public int layoutResourceId;
    public int selectedposition;
    public String status;
    public ArrayList<String> listItem=new ArrayList<>();
    public HashMap<String,String> header;
    public String n_EXPENSE_MASTER_ID;
    public ArrayList<HeaderConfigItem> header_config_al;
    public ArrayList<ExpenseJsonItem> jsonobject_al;
    /**
     * One flag per entry in al, read by position in getView. It must stay the same length as al,
     * or get(position) fails for rows beyond its end.
     */
    public ArrayList<Boolean> checkboxcheckedal=new ArrayList<>();
    public ListView ls;
    public ListPopupWindow popupWindow;


  public ERS_EmployeeEditSavedEditListAdapter(Context context, int layoutResourceId,ArrayList<SavedExpenseItem> al,
                                              int selectpos,String status,HashMap<String, String> header,String n_EXPENSE_MASTER_ID,
                                              ArrayList<HeaderConfigItem> header_config_al, ArrayList<ExpenseJsonItem> jsonobject_al, ListView lstview
                                              ,ListPopupWindow popupWindow) {
        super(context, layoutResourceId, al);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al=al;
        this.selectedposition=selectpos;
        this.status=status;
        this.header=header;
        this.n_EXPENSE_MASTER_ID=n_EXPENSE_MASTER_ID;
        this.header_config_al=header_config_al;
        this.jsonobject_al=jsonobject_al;
        this.ls=lstview;
        // Seeds one false flag per entry so every row starts unchecked.
        for(int i=0;i<al.size();i++){
            checkboxcheckedal.add(i,false);
        }

        this.popupWindow=popupWindow;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      final EditListViewHolder holder ;

        // New rows are inflated and their child views are cached in a holder on the tag, so
        // recycled rows skip the findViewById lookups. The icon font is loaded only for freshly
        // inflated rows.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
             holder = new EditListViewHolder();
            holder.headerCheckBox = (CheckBox)convertView.findViewById(R.id.headercb);
            holder.attr1Value = (TextView) convertView.findViewById(R.id.attr1_value);
            holder.attr2Value = (TextView) convertView.findViewById(R.id.attr2_value);
            holder.editView = (ImageView) convertView.findViewById(R.id.editview);
            holder.attr1Label = (TextView) convertView.findViewById(R.id.attr1_label);
            holder.attr2Label = (TextView) convertView.findViewById(R.id.attr2_label);
            holder.attachmentText =(TextView)convertView.findViewById(R.id.attachment_tv) ;
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            holder.attachmentText.setTypeface(font);
            convertView.setTag( holder);
        }
        else {
             holder = ( EditListViewHolder) convertView.getTag();
            // The recycled row still carries a listener bound to its previous position. It is
            // detached before setChecked, or restoring the checked state would fire that old
            // listener and overwrite another row's flag.
            holder.headerCheckBox.setOnCheckedChangeListener(null);
        }
        //if true, your checkbox will be selected, else unselected
        holder.headerCheckBox.setChecked(checkboxcheckedal.get(position));



        // uncheckAllCheckboxes also unchecks this very checkbox, which re-enters this listener
        // with isChecked false. The flag for this position is therefore set true only after the
        // sweep. For example, tapping row 1 of three rows ends with flags [false, true, false],
        // and notifyDataSetChanged then rebinds every row from those flags.
        holder.headerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    for(int i=0;i<checkboxcheckedal.size();i++){
                        checkboxcheckedal.set(position,false);
                    }
                    uncheckAllCheckboxes((ListView) ls);
                    checkboxcheckedal.set(position,true);
                }
                else {
                    for(int i=0;i<checkboxcheckedal.size();i++){
                        checkboxcheckedal.set(position,false);
                    }

                    uncheckAllCheckboxes((ListView) ls);
                }
                notifyDataSetChanged();
            }
        });

        // This list only decides whether the attachment icon is shown. The click handler rebuilds
        // its own list from the entry at tap time.
        ArrayList<DetailPair> filelist =new ArrayList<>();
        if(!al.get(position).fileName1.equals(""))
            filelist.add(new DetailPair(al.get(position).fileName1,al.get(position).filePath1));

        if(!al.get(position).fileName2.equals(""))
            filelist.add(new DetailPair(al.get(position).fileName2,al.get(position).filePath2));

        if(!al.get(position).fileName3.equals(""))
            filelist.add(new DetailPair(al.get(position).fileName3,al.get(position).filePath3));

        if(!al.get(position).fileName4.equals(""))
            filelist.add(new DetailPair(al.get(position).fileName4,al.get(position).filePath4));

        if(!al.get(position).fileName5.equals(""))
            filelist.add(new DetailPair(al.get(position).fileName5,al.get(position).filePath5));

        // The icon is hidden when all five file-name slots are empty strings.
        if(filelist.size() == 0 )
            holder.attachmentText.setVisibility(View.GONE);
        else
            holder.attachmentText.setVisibility(View.VISIBLE);

        holder.attachmentText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // One popup is shared by every row, so each tap resets its width, gravity,
                // background, anchor and adapter before showing it.
                popupWindow.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setDropDownGravity(Gravity.END);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

                ArrayList<DetailPair> filelist =new ArrayList<>();
                if(!al.get(position).fileName1.equals(""))
                    filelist.add(new DetailPair(al.get(position).fileName1,al.get(position).filePath1));

                if(!al.get(position).fileName2.equals(""))
                    filelist.add(new DetailPair(al.get(position).fileName2,al.get(position).filePath2));

                if(!al.get(position).fileName3.equals(""))
                    filelist.add(new DetailPair(al.get(position).fileName3,al.get(position).filePath3));

                if(!al.get(position).fileName4.equals(""))
                    filelist.add(new DetailPair(al.get(position).fileName4,al.get(position).filePath4));

                if(!al.get(position).fileName5.equals(""))
                    filelist.add(new DetailPair(al.get(position).fileName5,al.get(position).filePath5));

                LabelListAdapter adapter = new LabelListAdapter(R.layout.ers_file_popup_item, 0, context, "empeditsaved", filelist);

                popupWindow.setAnchorView(v);
                popupWindow.setAdapter(adapter);
                // The popup width is set to the widest measured file item, so names are not
                // clipped to the anchor's width.
                int pixelWidth=measureContentWidth(adapter);
                popupWindow.setWidth(pixelWidth);
                popupWindow.show();
            }
        });







        holder.editView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // selectedposition is the value given to the constructor, not this row's position.
                // menutitle is read from the checkbox text, which getView sets to the entry's
                // expenseHeader. The editable flags are passed as the strings "0" and "1".
                String entryID=al.get(position).entryId;
                String expenseId=al.get(position).expenseId;
                Intent i = new Intent( context, ERSDynamicFormActivity.class);
                Bundle b=new Bundle();
                b.putString("entryID",entryID);
                b.putString("expenseId",expenseId);
                b.putString("headereditable","0");
                b.putString("fieldseditable","1");
                b.putInt("selectedposition",selectedposition);
                b.putString("s_EXPENSE_HEADER",al.get(position).expenseHeader);
                b.putString("claiM_HEADER",al.get(position).claimHeader);
                b.putString("claimId",al.get(position).claimId);
                b.putString("expenseMasterId",n_EXPENSE_MASTER_ID);
                b.putString("menutitle",holder.headerCheckBox.getText().toString().trim());
                b.putString("from","EditSaved");
                i.putExtras(b);
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });

        // header_config_al needs at least three entries, because indexes 1 and 2 supply the two
        // labels and the JSON field names read below.
        holder.attr1Label.setText(header_config_al.get(1).label);
        holder.attr2Label.setText(header_config_al.get(2).label);
        holder.headerCheckBox.setText(al.get(position).expenseHeader);
        // jsonobject_al must line up with al by position. If a field is missing, the JSONException
        // skips the remaining setText calls, and the value text left empty above stays empty.
        holder.attr1Value.setText("");
        holder.attr2Value.setText("");
        try {
            holder.attr1Value.setText(jsonobject_al.get(position).jsonObject.getString(header_config_al.get(1).fieldName));
            holder.attr2Value.setText(jsonobject_al.get(position).jsonObject.getString(header_config_al.get(2).fieldName));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return convertView;
    }
    /**
     * Measures each popup item with unconstrained width and height specs and returns the largest
     * measured width in pixels, or 0 when the adapter is empty. A view is reused as convertView
     * only while consecutive items share a view type. If measuring throws, the result becomes
     * twice the display width.
     */
    private int measureContentWidth(ListAdapter mAdapter) {
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        final ListAdapter adapter = mAdapter;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view of a different type cannot be recycled, so it is dropped and the adapter
            // inflates a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // A throwaway FrameLayout is created once and passed as the parent, so item views can
            // build layout params during getView.
            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, mMeasureParent);
            try {
                itemView.measure(widthMeasureSpec, heightMeasureSpec);

                final int itemWidth = itemView.getMeasuredWidth();

                if (itemWidth > maxWidth) {
                    maxWidth = itemWidth;
                }
            }
            catch (Exception e){
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                int width = display.getWidth();  // deprecated
                int height = display.getHeight();  // deprecated
                e.printStackTrace();
                maxWidth=width*2;
            }
        }

        return maxWidth;
    }

    /**
     * Visits every position in the adapter. For on-screen rows this unchecks the real child view,
     * which fires that row's listener. For off-screen rows it unchecks a freshly built view that
     * is never displayed, so those rows depend on their flags when they are bound later.
     */
    private void uncheckAllCheckboxes(ListView listView){
        for (int i = 0; i < getCount(); i++) {
            View itemView = getViewByPosition(i, listView);
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.headercb);
            checkBox.setChecked(false);
        }
    }
    /**
     * Changes only the flags, so the caller must call notifyDataSetChanged for the checkboxes to
     * redraw.
     */
    public void checkAll(boolean ischecked){
        for(int i=0;i<al.size();i++) {
            checkboxcheckedal.set(i,ischecked);
        }
    }
    /**
     * The visible positions run from the first visible position to that value plus the child count
     * minus one. For example, with first 4 and three children, positions 4 to 6 are visible and
     * position 5 maps to child index 1. Any other position gets a newly built view from the list's
     * adapter.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Cached on each row's tag so that recycled rows reuse their child views.
     */
    public class EditListViewHolder {
        public CheckBox headerCheckBox;
        public TextView attr1Label;
        public TextView attr1Value;
        public TextView attr2Label;
        public TextView attr2Value;
        public ImageView editView;
        public TextView attachmentText;
    }



}
