/*
 * Lists pending hotel-desk travel requests, one row per TravelPendingDetail. When editable is
 * true, a desk user can pick a hotel and an occupancy and type an address and tariff. Row edits
 * live in static maps keyed by list position; the constructor seeds them and getView reads and
 * refreshes them, so edits outlive view recycling. Hotel picking is split out:
 * HotelNameTouchListener opens the dialog, and HotelNameSelectListener stores the pick and calls
 * notifyDataSetChanged, after which getView fills name and address from the chosen option. Because
 * the maps and al are static, every instance shares them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.HotelDesk;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.Travel_ApproverPendingDetailsPopUpListAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.data.model.travel.approval.ClaimDetail;
import app.data.model.entity.travel.legacy.hoteldesk.HotelOption;
import app.data.model.entity.travel.legacy.hoteldesk.OccupancyOption;
import app.data.model.entity.travel.legacy.hoteldesk.TravelPendingDetail;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelDesk_ApproverPendingDetailsListAdapter extends ArrayAdapter<TravelPendingDetail> {
    public int layoutResourceId;
    public Context context;
    public int selectedposition;
    public boolean editable = false;
    /**
     * Occupancy options; the text of the entry at the picked index is what gets stored for a row.
     */
    public ArrayList<OccupancyOption> hotelDeskOccupancyal;
    /**
     * Labels shown in the occupancy dialog; entry i here must describe entry i of
     * hotelDeskOccupancyal, since a pick by label index is stored from that list.
     */
    public ArrayList<String> displayTextal;

    // Per-row selections and edits, keyed by list position
    public static HashMap<Integer, Integer> hotelname_dropdownindex = new HashMap<>();
    public static HashMap<Integer, String> hotelname_dropdowntext = new HashMap<>();
    /**
     * Chosen hotel's id as text; seeded as "0", and getView uses it to find which hotel option's
     * name and address to show.
     */
    public static HashMap<Integer, String> hotelname_n_id_index = new HashMap<>();
    /**
     * The row's address watcher stores typed text here, but getView replaces it with the option's
     * address whenever the stored id matches an option.
     */
    public static HashMap<Integer,String> hoteladdress=new HashMap<>();
    public static HashMap<Integer,Integer> occupency_dropdownindex=new HashMap<>();
    public static HashMap<Integer,String> occupency_dropdowntext=new HashMap<>();
    /**
     * Tariff as typed, trimmed text; it is not parsed here.
     */
    public static HashMap<Integer,String> tariff_amount=new HashMap<>();



    /**
     * Static so HotelNameSelectListener can read a row's hotelOptions; it points at the list of
     * the most recently constructed adapter.
     */
    public static ArrayList<TravelPendingDetail> al;
    /**
     * One array of hotel names per row, in the same order as that row's hotelOptions, so a dialog
     * pick index maps straight back to an option.
     */
    public ArrayList<String[]> hotelnameslist = new ArrayList<>();

    /**
     * Caches a row's views plus the watchers currently attached, so getView can detach them before
     * rebinding the row.
     */
    public class HotelDeskViewHolder {
        public TextView trfNo;
        public TextView employeeCode;
        public TextView employeeName;
        public TextView empDesignation;
        public TextView sectorFromTo;
        public TextView travelFromToDate;
        public TextView lodgingEligibility;
        public EditText hotelName;
        public EditText hotelAddress;
        public EditText occupancy;
        public EditText tariff;
        public TextWatcher addressWatcher;
        public TextWatcher tariffWatcher;
    }

    /**
     * Seeds every map entry for positions 0..size-1, overwriting values an earlier instance left
     * there; entries at higher positions from a larger earlier list remain.
     */
    public HotelDesk_ApproverPendingDetailsListAdapter(Context context, int layoutResourceId, ArrayList<TravelPendingDetail> pendingDetails,ArrayList<OccupancyOption> hotelDeskOccupancyal,ArrayList<String> displayTextal,boolean editable) {
        super(context, layoutResourceId, pendingDetails);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        HotelDesk_ApproverPendingDetailsListAdapter.al = pendingDetails;
        this.hotelDeskOccupancyal = hotelDeskOccupancyal;
        this.displayTextal = displayTextal;
        this.editable = editable;

        for (int i = 0; i < pendingDetails.size(); i++) {
            hotelname_dropdownindex.put(i,0);
            hotelname_n_id_index.put(i,"0");
            // A hotel name equal to the literal text "null" is stored as "", which makes getView
            // choose the row's first hotel option.
            hotelname_dropdowntext.put(i,pendingDetails.get(i).hotelName.equals("null")?"":pendingDetails.get(i).hotelName);
            hoteladdress.put(i,"");
            occupency_dropdownindex.put(i,0);
            occupency_dropdowntext.put(i,pendingDetails.get(i).occupancy);
            tariff_amount.put(i,pendingDetails.get(i).tariff);
            // Names are copied in option order, which keeps hotelnameslist indexes equal to
            // hotelOptions indexes.
            ArrayList<HotelOption> options= pendingDetails.get(i).hotelOptions;
            String[] names=new String[options.size()];
            for(int j=0;j<options.size();j++){
                names[j]=options.get(j).hotelName;
            }
            hotelnameslist.add(names);

        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HotelDeskViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new HotelDeskViewHolder();

            holder.trfNo = (TextView) convertView.findViewById(R.id.trfno);
            holder.employeeCode = (TextView) convertView.findViewById(R.id.emp_code);
            holder.employeeName = (TextView) convertView.findViewById(R.id.emp_name);
            holder.empDesignation = (TextView) convertView.findViewById(R.id.emp_designation);
            holder.sectorFromTo = (TextView) convertView.findViewById(R.id.sector_from_to);
            holder.travelFromToDate = (TextView) convertView.findViewById(R.id.travel_from_to_date);
            holder.lodgingEligibility = (TextView) convertView.findViewById(R.id.lodging_eligibility);
            holder.hotelName=(EditText)convertView.findViewById(R.id.hotel_name);

            holder.hotelAddress=(EditText)convertView.findViewById(R.id.hotel_address);
            holder.occupancy=(EditText)convertView.findViewById(R.id.occupancy);


            holder.tariff=(EditText)convertView.findViewById(R.id.tariff);
            convertView.setTag(holder);
        } else {
            holder = (HotelDeskViewHolder) convertView.getTag();
        }


        holder.trfNo.setText(al.get(position).trfNo);
        holder.employeeCode.setText(al.get(position).employeeCode);
        holder.employeeName.setText(al.get(position).employeeName);
        holder.empDesignation.setText(al.get(position).designation);
        holder.sectorFromTo.setText(al.get(position).sectorFromTo);
        holder.travelFromToDate.setText(al.get(position).travelFromToDate);
        holder.lodgingEligibility.setText(al.get(position).lodgingEligibility);


        // An empty name means no hotel is set yet: option 0 becomes the default, with its index,
        // name, id and address stored. This branch expects the row to have at least one option.
        if(hotelname_dropdowntext.get(position).equals("")) {
            hotelname_dropdownindex.put(position,0);
            hotelname_dropdowntext.put(position,al.get(position).hotelOptions.get(0).hotelName);
            hotelname_n_id_index.put(position,al.get(position).hotelOptions.get(0).hotelId);
            hoteladdress.put(position,al.get(position).hotelOptions.get(0).hotelAddress);
        }else {
            // Looks for the option whose id equals the stored id. With the seeded "0" nothing
            // usually matches, so the server's name and an empty address stay. After the user
            // picks option 2, its id is stored, and each rebind sets index 2 and refreshes name
            // and address from option 2.
            for (int i = 0; i < al.get(position).hotelOptions.size(); i++) {
                if(hotelname_n_id_index.get(position).equals(al.get(position).hotelOptions.get(i).hotelId)){
                    hotelname_dropdownindex.put(position,i);
                    hotelname_dropdowntext.put(position,al.get(position).hotelOptions.get(i).hotelName);
                    hoteladdress.put(position,al.get(position).hotelOptions.get(i).hotelAddress);
                }

            }
        }
        holder.hotelName.setText(hotelname_dropdowntext.get(position));
        // Detach the old watcher before setText; otherwise filling a recycled view would fire it
        // and write this row's text into the position that view showed before.
        if (holder.addressWatcher != null) {
            holder.hotelAddress.removeTextChangedListener(holder.addressWatcher);
        }
        holder.hotelAddress.setText(hoteladdress.get(position));


        // Matches the stored occupancy text against the options so the dialog preselects the right
        // entry; with no match the index stays at the seeded 0.
        for(int i=0;i < hotelDeskOccupancyal.size(); i++) {
            if(occupency_dropdowntext.get(position).equals(hotelDeskOccupancyal.get(i).text)) {
                occupency_dropdownindex.put(position,i);
                occupency_dropdowntext.put(position,hotelDeskOccupancyal.get(i).text);

            }
        }
        holder.occupancy.setText(occupency_dropdowntext.get(position));




        // The new watcher captures this call's position, so typing updates only this row. It is
        // attached after setText so the initial fill is not recorded as an edit.
        holder.addressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hoteladdress.put(position,s.toString().trim());
            }
        };
        holder.hotelAddress.addTextChangedListener(holder.addressWatcher);

        if (holder.tariffWatcher != null) {
            // Same detach-then-fill order as the address, for the same reason.
            holder.tariff.removeTextChangedListener(holder.tariffWatcher);
        }
        holder.tariff.setText(tariff_amount.get(position));
        holder.tariffWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tariff_amount.put(position,s.toString().trim());
            }
        };
        holder.tariff.addTextChangedListener(holder.tariffWatcher);



        if (editable) {
           holder.hotelName.setFocusable(true);

            holder.hotelAddress.setFocusable(true);
            holder.occupancy.setFocusable(true);
            holder.tariff.setFocusable(true);

            // The tariff keyboard accepts digits, a sign and a decimal point.
            holder.tariff.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_CLASS_NUMBER);
            holder.hotelAddress.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.occupancy.setText(occupency_dropdowntext.get(position));
            final HotelDeskViewHolder captured =holder;
            // ACTION_UP opens the dialog; returning false leaves the touch unconsumed so the field
            // keeps its normal handling.
            holder.occupancy.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Pick Occupancy");
                        // The stored index preselects the current occupancy in the dialog.
                        builder.setSingleChoiceItems(displayTextal.toArray(new String[displayTextal.size()]),occupency_dropdownindex.get(position), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String item= displayTextal.get(which);
                                captured.occupancy.setText(item);
                                occupency_dropdownindex.put(position,which);
                                // The text stored comes from hotelDeskOccupancyal at the picked
                                // index. notifyDataSetChanged then rebinds the row, and getView
                                // derives the index again from that text.
                                occupency_dropdowntext.put(position,hotelDeskOccupancyal.get(which).text);
                                notifyDataSetChanged();
                                dialog.dismiss();

                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                    return false;
                }
            });


            holder.occupancy.setText(occupency_dropdowntext.get(position));



            // A new listener is set on every bind, so a recycled view always opens the dialog for
            // its current position and holder.
            holder.hotelName.setOnTouchListener(new HotelNameTouchListener(this, position, holder));

            holder.hotelName.setText(hotelname_dropdowntext.get(position));
        }else {
            // Read-only rows are not focusable, and TYPE_NULL asks for no keyboard input type. The
            // watchers stay attached, but text cannot be typed.
            holder.hotelName.setFocusable(false);

            holder.hotelAddress.setFocusable(false);
            holder.occupancy.setFocusable(false);
            holder.tariff.setFocusable(false);

            holder.tariff.setInputType(InputType.TYPE_NULL);
            holder.hotelAddress.setInputType(InputType.TYPE_NULL);


        }


        final int isEven = position % 10;

        return convertView;
    }

    /**
     * Shows claim details in a dialog with a custom title bar whose close icon dismisses it.
     */
    private void showPopUp(ArrayList<ClaimDetail> claimdetails, String title) {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.old_travel_approver_costombody, null, false);
        view.setPadding(0,0,0,0);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        ListView listview = (ListView) view.findViewById(R.id.approvercustomlv);
        listview.setAdapter(new Travel_ApproverPendingDetailsPopUpListAdapter(context, R.layout.old_travel_approver_custom_items, claimdetails));

        View titleLayout = inflater.inflate(R.layout.ers_customtitle, null);
        builder.setCustomTitle(titleLayout);
        titleLayout.setPadding(0,0,0,0);
        ImageView close = (ImageView) titleLayout.findViewById(R.id.calendarpopup_close);
        TextView heading = (TextView) titleLayout.findViewById(R.id.heading);
        heading.setText(title);
        builder.setCustomTitle(titleLayout);
        builder.setView(view);
        // builder.show both creates and shows the dialog and returns it, which the close listener
        // needs in order to dismiss it.
        final AlertDialog dialog = builder.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });
    }
}
