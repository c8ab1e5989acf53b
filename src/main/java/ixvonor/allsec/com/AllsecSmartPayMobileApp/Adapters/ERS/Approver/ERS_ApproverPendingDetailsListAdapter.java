/*
 * Shows each expense claim awaiting approval as a row with an approver status, an approved amount
 * and remarks, and keeps these per-row edits in public static maps keyed by list position so they
 * outlive recycled row views. The constructor seeds the maps from the claims. getView matches each
 * row's stored status against the action list and rebinds the text fields with fresh watchers that
 * write back into the maps. When editable, it also opens a picker whose choice can change this
 * row's or every row's status and amount and then refreshes the list. The bulk methods rewrite the
 * same maps without refreshing, and two popups show a claim's attachments and its detail fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Approver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.reimbursement.model.KeyValueItem;
import app.reimbursement.model.NameCode;
import app.client.mobile.core.expense.approval.pending.ExpenseClaim;
import app.client.mobile.core.expense.approval.attachment.ClaimAttachment;
import app.model6.DetailPair;
import app.trf.attachment.LabelListAdapter;

import com.allsec.AlsSmartPay.R;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class ERS_ApproverPendingDetailsListAdapter extends ArrayAdapter<ExpenseClaim> {
    public int layoutResourceId;
    /**
     * Static, so every instance reads the claim list passed to the most recently constructed
     * adapter; all position lookups in getView and the bulk methods go through it.
     */
    public static ArrayList<ExpenseClaim> al;
    /**
     * Index of the chosen action for each position, used for both displayTextal and listofactions;
     * -1 means no choice and, passed to setSingleChoiceItems, leaves no item checked.
     */
    public static HashMap<Integer, Integer> selecteddrpdownindex = new HashMap<>();
    public static HashMap<Integer, String> selecteddrpdowntext = new HashMap<>();
    /**
     * Code of the action currently chosen for each row, empty until a status match or a pick sets
     * it.
     */
    public static HashMap<Integer, String> approverstatus = new HashMap<>();
    /**
     * Status code that getView matches against listofactions to choose each row's action; seeded
     * from the claim status and rewritten by picker choices and the bulk methods.
     */
    public static HashMap<Integer, String> preparestatus = new HashMap<>();
    public Context context;
    /**
     * Approved amount text per row, trimmed by the watcher in getView as the user types.
     */
    public static HashMap<Integer, String> approvedamount = new HashMap<>();
    public static HashMap<Integer, String> remarksal = new HashMap<>();
    /**
     * Picker labels; entry i must describe listofactions entry i, because a pick uses the same
     * index into both lists.
     */
    public ArrayList<String> displayTextal;
    public ArrayList<NameCode> listofactions;
    public int selectedposition;
    /**
     * When false, rows are read-only and the status picker is not attached.
     */
    public boolean editable;

    public ERS_ApproverPendingDetailsListAdapter(Context context, int layoutResourceId, ArrayList<ExpenseClaim> claimlist,
                                                 ArrayList<NameCode> listofactions, ArrayList<String> displayTextal, boolean editable) {
        super(context, layoutResourceId, claimlist);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.al = claimlist;
        this.listofactions = listofactions;
        this.displayTextal = displayTextal;
        this.editable = editable;


        // Every key from 0 to size-1 is overwritten, so choices left by an earlier adapter at
        // those positions are reset; the index starts at -1 until getView finds a matching action.
        for (int i = 0; i < claimlist.size(); i++) {
            selecteddrpdownindex.put(i, -1);
            selecteddrpdowntext.put(i, "");
            approverstatus.put(i, "");
            approvedamount.put(i, claimlist.get(i).approvedamount);
            preparestatus.put(i, claimlist.get(i).status);
            remarksal.put(i, claimlist.get(i).remarks);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final PendingDetailsHolder holder;
        if (row == null) {
            // The context must be an Activity, otherwise this cast throws when the first row is
            // inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new PendingDetailsHolder();
            holder.c_sno = (TextView) row.findViewById(R.id.sno);
            holder.c_expence = (TextView) row.findViewById(R.id.expanceheader);
            holder.c_date = (TextView) row.findViewById(R.id.expancedate);
            holder.c_amount = (TextView) row.findViewById(R.id.claimaount);
            holder.attachment_tv = (TextView) row.findViewById(R.id.attachment_tv);
            holder.approvedamount = (EditText) row.findViewById(R.id.approvedaount);
            holder.status = (EditText) row.findViewById(R.id.status);
            holder.remarks = (EditText) row.findViewById(R.id.remarks);
            holder.viewdetails_icon = (ImageView) row.findViewById(R.id.icon_view);
            // Only new rows load the font; the attachment label draws its glyph with it, and
            // recycled rows keep the typeface already set.
            Typeface fontawesome = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");
            holder.attachment_tv.setTypeface(fontawesome);
            row.setTag(holder);
        } else {
            holder = (PendingDetailsHolder) row.getTag();
        }

        // Listeners are set on every bind, not only at inflation, so they capture this call's
        // position rather than the one the recycled view was first built for.
        holder.attachment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListPopupWindow listPopupWindow = new ListPopupWindow(context, null, 0, R.style.MyPopupMenu);
                listPopupWindow.setContentWidth(WindowManager.LayoutParams.MATCH_PARENT);
                listPopupWindow.setDropDownGravity(Gravity.END);
                listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                // Each attachment becomes a name and hash pair for the popup's adapter, kept in
                // the claim's attachment order.
                ArrayList<DetailPair> attlist = new ArrayList<>();
                ArrayList<ClaimAttachment> items = al.get(position).items;
                for (int i = 0; i < items.size(); i++) {
                    String name = items.get(i).fileName;
                    String hashid = items.get(i).fileHashId;
                    attlist.add(new DetailPair(name, hashid));
                }
                LabelListAdapter adapter = new LabelListAdapter(R.layout.ers_file_popup_item, 0,
                        context, "approver", attlist);
                listPopupWindow.setAnchorView(view);
                listPopupWindow.setAdapter(adapter);
                // The popup is sized to its widest measured item rather than to the anchor.
                listPopupWindow.setWidth(measureContentWidth(adapter));
                listPopupWindow.show();
            }
        });

        holder.c_sno.setText(al.get(position).sno);
        holder.c_expence.setText(al.get(position).claimname);
        holder.c_date.setText(al.get(position).date);
        holder.c_amount.setText(al.get(position).claimamount);
        String code = al.get(position).status;
        // Picks the action whose code equals the stored status; with action codes C, D, R and a
        // status of D this sets index 1. If codes repeat the last match wins, and if none match
        // the maps keep their earlier values.
        for (int i = 0; i < listofactions.size(); i++) {
            if (preparestatus.get(position).equals(listofactions.get(i).code)) {
                selecteddrpdownindex.put(position, i);
                selecteddrpdowntext.put(position, listofactions.get(i).name);
                approverstatus.put(position, listofactions.get(i).code);
            }
        }

        // A recycled row still carries the watchers of its earlier position; drop them first.
        if (holder.approvedamount.getTag() instanceof TextWatcher) {
            holder.approvedamount.removeTextChangedListener((TextWatcher) holder.approvedamount.getTag());
        }
        if (holder.remarks.getTag() instanceof TextWatcher) {
            holder.remarks.removeTextChangedListener((TextWatcher) holder.remarks.getTag());
        }

        // Text is set while no watcher is attached, so this value cannot be written under the old
        // position of a recycled row.
        holder.approvedamount.setText( approvedamount.get(position));


        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores under the position captured for this bind, trimmed, so "12.50 " is kept
                // as "12.50".
                approvedamount.put(position, editable.toString().trim());

            }
        };
        holder.approvedamount.addTextChangedListener(amountWatcher);
        holder.approvedamount.setTag(amountWatcher);

        // This second setText runs with the watcher attached, so afterTextChanged writes the
        // trimmed text back under this position.
        holder.approvedamount.setText(approvedamount.get(position));
        holder.remarks.setText(remarksal.get(position));
         holder.status.setText(selecteddrpdowntext.get(position));

        TextWatcher remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same write-back for remarks as the amount watcher, keyed by this bind's
                // position.
                remarksal.put(position, editable.toString().trim());

            }
        };
        holder.remarks.addTextChangedListener(remarksWatcher);
        holder.remarks.setTag(remarksWatcher);

        holder.remarks.setText(remarksal.get(position));

        if (editable) {
            holder.status.setFocusable(true);
            // Signed decimal input, so values such as -5 or 12.75 can be typed.
            holder.approvedamount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            holder.remarks.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            holder.remarks.setSingleLine(false);
            holder.remarks.setLines(4);
            holder.approvedamount.setImeOptions(EditorInfo.IME_ACTION_DONE);
            holder.remarks.setImeOptions(EditorInfo.IME_ACTION_DONE);

            holder.status.setText(selecteddrpdowntext.get(position));
            holder.status.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger lift opens the picker, so one tap shows one dialog instead
                    // of one per touch event.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        AlertDialog.Builder builder_designation = new AlertDialog.Builder(context);
                        builder_designation.setTitle("Pick Types");
                        builder_designation.setSingleChoiceItems(displayTextal.toArray(new String[displayTextal.size()]), selecteddrpdownindex.get(position), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The shown label comes from displayTextal while the stored text
                                // comes from listofactions, both at the same index.
                                String strName = displayTextal.get(item);
                                holder.status.setText(strName);
                                selecteddrpdownindex.put(position, item);
                                approverstatus.put(position, listofactions.get(item).code);
                                selecteddrpdowntext.put(position, listofactions.get(item).name);


                                // Choosing R marks every row R and refreshes, so the match loop in
                                // getView selects the R action on all rows; amounts are left as
                                // they are.
                                if (approverstatus.get(position).equals("R")) {
                                    for (int i = 0; i < al.size(); i++) {
                                        preparestatus.put(i, "R");
                                    }
                                    notifyDataSetChanged();
                                }else if (approverstatus.get(position).equals("D")){

                                    // D sets this row's approved amount to 0, and C in the next
                                    // branch resets it to the claimed amount; both refresh so the
                                    // new amount and status show.
                                    preparestatus.put(position, "D");
                                    approvedamount.put(position, "0");
                                    notifyDataSetChanged();

                                }  else if (approverstatus.get(position).equals("C")){

                                    preparestatus.put(position, "C");
                                    approvedamount.put(position, al.get(position).claimamount);
                                    notifyDataSetChanged();

                                }


                                // For any other code nothing refreshes and preparestatus is not
                                // changed, so a later bind of this row selects the action matching
                                // the earlier status again.
                                dialog.dismiss();
                            }
                        });
                        AlertDialog designation_alert = builder_designation.create();

                        designation_alert.show();
                    }
                    // Returning false lets the EditText handle the touch as well.
                    return false;
                }

            });
            holder.status.setText(selecteddrpdowntext.get(position));
        } else {

            // Read-only rows get no focus and no keyboard input, and clearing the touch listener
            // means a tap opens no picker.
            holder.approvedamount.setFocusable(false);
            holder.status.setFocusable(false);
            holder.remarks.setFocusable(false);
            holder.approvedamount.setInputType(InputType.TYPE_NULL);
            holder.remarks.setInputType(InputType.TYPE_NULL);
            holder.remarks.setLines(4);
            holder.status.setText(selecteddrpdowntext.get(position));
            holder.status.setOnTouchListener(null);
            holder.remarks.setSingleLine(false);
        }
        holder.viewdetails_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the claim's key and value details in a dialog titled with the claim name.
                showPopUp(al.get(position).details, al.get(position).claimname);
            }
        });
        int pos = position % 10;


        return row;
    }

    public class PendingDetailsHolder {
        public TextView c_sno, c_expence, c_date, c_amount,attachment_tv;
        public EditText approvedamount, status, remarks;
        public ImageView viewdetails_icon;
    }

    /**
     * Builds a dialog whose body lists the details through
     * ERS_ApproverPendingDetailsPopUpListAdapter and whose custom title shows the claim name and a
     * close icon.
     */
    private void showPopUp(ArrayList<KeyValueItem> details, String claimname) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.ers_approver_costombody, null, false);
        layout.setPadding(0, 0, 0, 0);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        ListView table = (ListView) layout.findViewById(R.id.approvercustomlv);
        table.setAdapter(new ERS_ApproverPendingDetailsPopUpListAdapter(context,
                R.layout.ers_approver_custom_items, details));

        View v = inflater.inflate(R.layout.ers_customtitle, null);

        alertDialogBuilder.setCustomTitle(v);
        v.setPadding(0, 0, 0, 0);
        ImageView close = (ImageView) v.findViewById(R.id.calendarpopup_close);
        TextView titletv = (TextView) v.findViewById(R.id.heading);
        titletv.setText(claimname);
        alertDialogBuilder.setCustomTitle(v);
        alertDialogBuilder.setView(layout);
        final AlertDialog alertDialog = alertDialogBuilder.show();
        // The close listener is set after show because it needs the dialog instance that show
        // returns.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }

    /**
     * Marks every row C and restores its approved amount from the claim data; remarks are put back
     * unchanged. Nothing refreshes here, so rows show the new values only when the list is next
     * rebound.
     */
    public void approveAll() {

        for (int i = 0; i < al.size(); i++) {
            approvedamount.put(i, al.get(i).approvedamount);
            preparestatus.put(i, "C");
            remarksal.put(i, remarksal.get(i));

        }
    }

    /**
     * Same as approveAll but with status P, again without refreshing.
     */
    public void pendingAll() {

        for (int i = 0; i < al.size(); i++) {
            approvedamount.put(i, al.get(i).approvedamount);
            preparestatus.put(i, "P");
            remarksal.put(i, remarksal.get(i));

        }
    }

    /**
     * Marks every row D with an approved amount of 0, as a single D pick does for one row, again
     * without refreshing.
     */
    public void rejectAll() {
        for (int i = 0; i < al.size(); i++) {
            approvedamount.put(i, "0");
            preparestatus.put(i, "D");
            remarksal.put(i, remarksal.get(i));

        }
    }

    /**
     * Measures each popup item unconstrained inside a throwaway FrameLayout and returns the widest
     * width in pixels; items measuring 120, 340 and 200 give 340, and an empty adapter gives 0.
     */
    private int measureContentWidth(ListAdapter listAdapter) {
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        final ListAdapter adapter = listAdapter;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view is reused only while the view type stays the same; a new type drops it so the
            // adapter builds a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;

            }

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
            } catch (Exception e) {
                // If measuring fails the width falls back to twice the display width, 2160 for a
                // 1080-pixel display, and the loop goes on, so a later item wider than that can
                // still replace it.
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int width = display.getWidth();  // deprecated
                int height = display.getHeight();  // deprecated
                maxWidth = 2 * width;
                e.printStackTrace();
            }

        }

        return maxWidth;
    }
}
