/*
 * Builds the approver attendance screen and its filter sheet. onCreateView resolves theme values
 * and reads the session from preferences. It takes the tab position from fragment arguments or,
 * when there are none, takes the position and the filters from the host activity's intent, then
 * posts the dashboard request. The floating button opens a bottom sheet whose date and
 * employee-code fields are held in static fields, shared with onActivityResult and with the two
 * nested date-picker fragments. Search checks the fields in order and restarts the container
 * activity with the filters as extras, which the next onCreateView reads back and removes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import app.actions.TabsPagerAdapter;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import network2.ResponseCallback;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

/**
 * Approver dashboard. It reads session values from encrypted preferences and requests the
 * dashboard data. Its filter sheet restarts the container screen (Menu_Container_Activity) with the chosen filters as
 * intent extras.
 */
public class AttendanceDashBoardApprover extends Fragment {
	/**
	 * datePattern is the only format used to write and parse the date fields. datePatternUpper
	 * turns it into "DD/MM/YYYY", which serves as the marker for a To date not yet chosen. The
	 * From picker writes it into the To field, both pickers open on today when their field holds
	 * it, and search refuses it.
	 */
	public static String datePattern = "dd/MM/yyyy", datePatternUpper = "dd/MM/yyyy".toUpperCase();
	/**
	 * Static, so it holds the preferences of whichever fragment ran onCreateView last;
	 * onCreateView reassigns it each time before reading the session keys.
	 */
	public static SharedPreferences myPreference;
	/**
	 * Request code matched in onActivityResult; results for any other code pass only to super and
	 * change nothing here.
	 */
	public static final int EMPLOYEE_CODES_REQUEST_CODE = 235;
	/**
	 * Filled on every onCreateView from theme attributes of the host activity, through
	 * resolveColor or resolveDimension.
	 */
	public int primaryColor, secondaryColor, tertiaryColor, approverColorAccent, approverColorBorder, approverColorText, approverColorBackground;
	/**
	 * Session values read in onCreateView; each is "" when its key is absent, and the dashboard
	 * request carries them as read.
	 */
	public String sessionKey, companyId, employeeId, mobileUserId, userRole;
	public ViewPager2 viewpager;
	/**
	 * Reset in onCreateView to four entries of "0", at indices 0 to 3.
	 */
	public ArrayList tabCount;
	public TabsPagerAdapter pagerAdapter;
	public FloatingActionButton addBtn;
	public TabLayout tabLayout;
	/**
	 * Tab index carried through the filter round trip: read on creation and put back into the
	 * search intent under the same key.
	 */
	public int selectedPosition = 0;
	public String message = "";
	/**
	 * Leave status filter: restored from the intent, set to "Pending" each time the sheet opens,
	 * and sent with the search.
	 */
	public String searchLeaveTypeValue = "";
	/**
	 * Filter dates restored from the intent. If either one is empty, the sheet shows today in both
	 * date fields.
	 */
	public String fromDate = "";
	/**
	 * Static because the static nested picker fragments hold no reference to this fragment and
	 * read and write these views directly. Each opening of the filter sheet rebinds them to the
	 * views of that sheet.
	 */
	public static TextInputEditText fromDateText, toDateText, employeeCodesText;
	public String toDate = "";
	public String employeeCodes = "";
	public ArrayList leav_request_Listdata, leav_History_Listdata;

	/**
	 * Inflates the layout without a parent, reads theme values and session, restores filter state,
	 * posts the dashboard request and wires the filter button, then returns the layout.
	 */
	@SuppressLint("WrongThread")
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View root = (ViewGroup) inflater.inflate(R.layout.fragment_attendance_dashboard_approver, null);
		ThemeUtils.resolveColor(getActivity(), R.attr.tabSelectedColor);
		primaryColor = ThemeUtils.resolveColor(getActivity(), R.attr.tabUnselectedColor);
		secondaryColor = ThemeUtils.resolveDimension(getActivity(), R.attr.tab_selected_background);
		tertiaryColor = ThemeUtils.resolveDimension(getActivity(), R.attr.tab_unselected_background);
		approverColorAccent = ThemeUtils.resolveDimension(getActivity(), R.attr.tab_background);
		approverColorBorder = ThemeUtils.resolveColor(getActivity(), R.attr.selectedTabTextColor);
		approverColorText = ThemeUtils.resolveColor(getActivity(), R.attr.hintInsideTextColor);
		approverColorBackground = ThemeUtils.resolveColor(getActivity(), R.attr.primaryTextColor);
		myPreference = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
		myPreference.edit();
		myPreference.getString("mobileUserName", "");
		sessionKey = myPreference.getString("sessionKey", "");
		companyId = myPreference.getString("companyId", "");
		employeeId = myPreference.getString("employeeId", "");
		mobileUserId = myPreference.getString("mobileUserId", "");
		userRole = myPreference.getString("role", "");
		viewpager = (ViewPager2)root.findViewById(R.id.viewpager);
		tabLayout = (TabLayout)root.findViewById(R.id.tabs);
		addBtn = (FloatingActionButton)root.findViewById(R.id.add_button);
		leav_request_Listdata = new ArrayList();
		leav_History_Listdata = new ArrayList();
		// Fragment arguments take priority: when present, only the tab position is read from them
		// and the filter fields keep "".
		Bundle arguments = getArguments();
		tabCount = new ArrayList<>();
		tabCount.add(0,"0");
		tabCount.add(1,"0");
		tabCount.add(2,"0");
		tabCount.add(3,"0");
		if (arguments != null) {
			selectedPosition = arguments.getInt("attendance_v1_selectedposition_approver", 0);
		}else{
			// With no arguments the state comes from the activity intent; these are the keys that
			// the filter search puts into the intent it starts.
			selectedPosition = getActivity().getIntent().getIntExtra("attendance_v1_selectedposition_approver",0);
			Intent intentData = getActivity().getIntent();
			if (intentData.hasExtra("searchLeaveTypeValue")) {
				Bundle messageElements = getActivity().getIntent().getExtras();
				if (messageElements != null) {
					searchLeaveTypeValue = messageElements.getString("searchLeaveTypeValue","");
				}
			}
			if (intentData.hasExtra("fromDate")) {
				Bundle messageElements = getActivity().getIntent().getExtras();
				if (messageElements != null) {
					fromDate = messageElements.getString("fromDate","");
				}
			}
			if (intentData.hasExtra("toDate")) {
				Bundle messageElements = getActivity().getIntent().getExtras();
				if (messageElements != null) {
					toDate = messageElements.getString("toDate","");
				}
			}
			if (intentData.hasExtra("employeeCodes")) {
				Bundle messageElements = getActivity().getIntent().getExtras();
				if (messageElements != null) {
					employeeCodes = messageElements.getString("employeeCodes","");
				}
			}
			// Removes every key read above from the activity intent, so a later read of that same
			// intent finds none of these filters.
			getActivity().getIntent().removeExtra("attendance_v1_selectedposition_approver");
			getActivity().getIntent().removeExtra("searchLeaveTypeValue");
			getActivity().getIntent().removeExtra("fromDate");
			getActivity().getIntent().removeExtra("toDate");
			getActivity().getIntent().removeExtra("employeeCodes");
		}

		String serverEmployeeUrl = AppConstants.baseUrl + AppConstants.apiEndpoint;
		// The body is built with accumulate. A JSONException is only printed, and the request is
		// still sent with the keys added up to that point.
		JSONObject requestPINObj = new JSONObject();
		getResources().getString(R.string.empty_json);
		try{
			requestPINObj.accumulate("moduleId", "2");
			requestPINObj.accumulate("submoduleId", "4");
			requestPINObj.accumulate("employeeId", employeeId);
			requestPINObj.accumulate("companyId", companyId);
			requestPINObj.accumulate("userCode", mobileUserId);
			requestPINObj.accumulate("SessionKey", sessionKey);
		}catch (JSONException e){
			e.printStackTrace();
		}
		ApiClient apiClient = new ApiClient(getActivity());
		// The reply holds the date format; the dashboard's callback then asks for the counts and
		// builds the tabs.
		apiClient.postPinChange(serverEmployeeUrl, requestPINObj , new ApproverResponseCallback(this, 0));
		// Each tap builds a fresh sheet and rebinds the static date and employee-code fields to
		// its views.
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
				TextView tvSearchLeave;
				TextInputEditText editTextLeaveType;
				Spinner filterLeaveSpinner;
				final View dialogView = getLayoutInflater().inflate(R.layout.attendance_filter, null);
				dialog.setContentView(dialogView);
				// From here the addBtn field refers to the hidden button inside the sheet layout,
				// not to the dashboard's floating button.
				addBtn = dialogView.findViewById(R.id.add_button);
				addBtn.setVisibility(View.GONE);
				filterLeaveSpinner = (Spinner) dialogView.findViewById(R.id.spinnerleaveTypesList);
				editTextLeaveType = dialogView.findViewById(R.id.editTextLeaveType);
				editTextLeaveType.setVisibility(View.GONE);
				filterLeaveSpinner.setVisibility(View.VISIBLE);
				fromDateText = dialogView.findViewById(R.id.fromDate);
				toDateText = dialogView.findViewById(R.id.toDate);
				tvSearchLeave = dialogView.findViewById(R.id.textViewSearchLeave);
				employeeCodesText = dialogView.findViewById(R.id.employeeCodesText);
				employeeCodesText.setVisibility(View.VISIBLE);
				final List<Spinner_Items> spinnerItemsList = new ArrayList<>();
				String[] leaveTypeIds = new String[] {"Pending", "Rejected", "Approved", "Cancelled"};
				for (int i = 0; i < leaveTypeIds.length; i++) {
					Spinner_Items spinnerItems = new Spinner_Items();
					spinnerItems.setValue(leaveTypeIds[i]);
					spinnerItems.setSelected(false);
					spinnerItemsList.add(spinnerItems);
				}
				FilterLeaveTypeSpinnerAdapter myAdapter = new FilterLeaveTypeSpinnerAdapter(getActivity(),
						0, spinnerItemsList);
				filterLeaveSpinner.setAdapter(myAdapter);
				int size = spinnerItemsList.size();
				// Takes the first item whose value is one of the four statuses. The list holds
				// exactly these, in order, so index 0 ("Pending") matches at once:
				// searchLeaveTypeValue becomes "Pending", the adapter clears its checks and checks
				// index 0, and the loop stops.
				for (int intCount1 = 0; intCount1 < size; intCount1++) {
					Spinner_Items itemmm = spinnerItemsList.get(intCount1);
					if (itemmm.getValue().equalsIgnoreCase(("Pending"))
							|| itemmm.getValue().equalsIgnoreCase(("Rejected"))
							|| itemmm.getValue().equalsIgnoreCase(("Approved"))
							|| itemmm.getValue().equalsIgnoreCase(("Cancelled"))) {
						final ArrayList tempList = new ArrayList();
						tempList.add(intCount1);
						final CharSequence empName = spinnerItemsList.get(intCount1).getValue();
						searchLeaveTypeValue = ((String) empName);
						myAdapter.resetSpinnerItems();
						myAdapter.setItemChecked(tempList);
						break;
					}
				}
				// If either date is missing from the intent, both fields get today, formatted
				// dd/MM/yyyy in Locale.US. Only when both dates are present are they restored,
				// together with any non-empty employee codes.
				if(fromDate.equalsIgnoreCase("") || toDate.equalsIgnoreCase("")){
					Calendar cal = Calendar.getInstance();
					DateFormat outputFormat = new SimpleDateFormat(AttendanceDashBoardApprover.datePattern, Locale.US);
					Date currentDate = cal.getTime();
					fromDateText.setText(outputFormat.format(currentDate));
					toDateText.setText(outputFormat.format(currentDate));
				}else{
					fromDateText.setText(fromDate);
					toDateText.setText(toDate);
					if(!employeeCodes.equalsIgnoreCase("")){
						employeeCodesText.setText(employeeCodes);
					}
				}
				// Widens the sheet to the full window width; getWindow may return null, hence the
				// check.
				Window window = dialog.getWindow();
				if (window != null) {
					WindowManager.LayoutParams layoutParams = window.getAttributes();
					layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
					window.setAttributes(layoutParams);
				}
				dialog.show();
				// Returns false so the spinner still handles the touch itself; on release it first
				// hides the keyboard.
				filterLeaveSpinner.setOnTouchListener(new View.OnTouchListener() {
					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						int action = motionEvent.getAction();
						if (action == MotionEvent.ACTION_UP) {
							AppUtils.hideKeyboard(getActivity());
						}
						return false;
					}
				});
				// The date fields open pickers instead of taking typed text; see the two touch
				// listeners further down.
				fromDateText.setOnTouchListener(mFromDateClickListener);
				toDateText.setOnTouchListener(mToDateTouchListener);
				employeeCodesText.setOnTouchListener(new View.OnTouchListener() {
					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						// Consumes the touch so no keyboard opens on this field
						return true;
					}
				});
				tvSearchLeave.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Employee codes are the field's text as it stands, whether restored from
						// the intent or set by onActivityResult.
						StringBuilder builderEmployees = new StringBuilder();
						builderEmployees.append(employeeCodesText.getText().toString());
						StringBuilder builderLeaveTypes = new StringBuilder();
						// For each selected item, a key of "" or "0" clears searchLeaveTypeValue;
						// any other key copies the current text of builderLeaveTypes into it.
						for (int intCount = 0; intCount < spinnerItemsList.size(); intCount++) {
							if (spinnerItemsList.get(intCount).isSelected()) {
								if(spinnerItemsList.get(intCount).getKey().equalsIgnoreCase("") || spinnerItemsList.get(intCount).getKey().equalsIgnoreCase("0")){
									builderLeaveTypes.append("");
									searchLeaveTypeValue = "";
								}else{
									searchLeaveTypeValue = builderLeaveTypes.toString();
								}
							}
						}
						// Defaults kept if building either string throws: no employees, and leave
						// type "0".
						String employeesValue = "", leaveTypeValue = "0";
						try{
							employeesValue = builderEmployees.toString();
						}catch (Exception e){
							employeesValue = "";
						}
						try{
							leaveTypeValue = builderLeaveTypes.toString();
						}catch (Exception e){
							leaveTypeValue = "0";
						}
						String fromDateValue = fromDateText.getText().toString();
						String toDateValue = toDateText.getText().toString();
						// Checks run in this order and the first failure shows its message on the
						// sheet and stops: leave type "0", empty employee codes, empty From, then
						// an empty or marker To.
						if (leaveTypeValue.equalsIgnoreCase("0")){
							AppUtils.showSnackBar("Select Leave Type", dialogView);
						} else if (employeesValue.equalsIgnoreCase("")){
							AppUtils.showSnackBar("Select Employee Code", dialogView);
						} else if (fromDateValue.equalsIgnoreCase("")){
							AppUtils.showSnackBar("Select From Date", dialogView);
						} else if (toDateValue.equalsIgnoreCase("") || toDateValue.equals(datePatternUpper)){
							AppUtils.showSnackBar("Select To Date", dialogView);
						} else {
							// Closes the sheet, then starts the container activity with page
							// number 19 and the filters. The new fragment's onCreateView reads
							// these same keys on its no-arguments path.
							dialog.cancel();
							Intent intent = null;
							intent = new Intent(getActivity(), Menu_Container_Activity.class);
							intent.putExtra("pageno", 19);
							intent.putExtra("attendance_v1_selectedposition_approver", selectedPosition);
							intent.putExtra("searchLeaveTypeValue", searchLeaveTypeValue);
							intent.putExtra("fromDate", fromDateValue);
							intent.putExtra("toDate", toDateValue);
							intent.putExtra("employeeCodes", employeesValue);
							getActivity().startActivity(intent);
						}
					}
				});
			}
		});
		return root;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case EMPLOYEE_CODES_REQUEST_CODE:
				if (resultCode == Activity.RESULT_OK) {
					if (null != data.getExtras()) {
						String result = data.getExtras().getString("employee_codes","");
						employeeCodesText.setText(result);
					}
				}
		}
	}

	/**
	 * Touch handler for the From field. It opens a DatePickerFragment seeded with the field's
	 * current text on ACTION_UP only, so one press opens one picker. It returns true for every
	 * event, so the field itself gets no touch.
	 */
	public final View.OnTouchListener mFromDateClickListener = new View.OnTouchListener() {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			int action = motionEvent.getAction();
			DialogFragment newFragment = null;
			if (action == MotionEvent.ACTION_UP) {
				newFragment = new DatePickerFragment(fromDateText.getText().toString(), "From Date");
				newFragment.show(getActivity().getFragmentManager(), "datePicker");
			}
			return true;
		}
	};

	/**
	 * Same handling for the To field, using DatePickerFragments, whose earliest selectable day is
	 * the From date.
	 */
	public final View.OnTouchListener mToDateTouchListener = new View.OnTouchListener() {
		@SuppressLint("ClickableViewAccessibility")

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			int action = motionEvent.getAction();
			DialogFragment newFragment = null;
			if (action == MotionEvent.ACTION_UP) {
				newFragment = new DatePickerFragments(toDateText.getText().toString(), "To Date");
				newFragment.show(getActivity().getFragmentManager(), "datePicker");
			}
			return true;
		}
	};

	/**
	 * Picker for the From date. It returns nothing to the caller and writes its result straight
	 * into the outer class's static fields.
	 */
	@SuppressLint("ValidFragment")
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		String datestring, shortCode;

		public DatePickerFragment(String datestring, String shortCode) {
			this.datestring = datestring;
			this.shortCode = shortCode;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// When the text is neither the marker nor a dd/MM/yyyy date, the ParseException is
			// printed and year, month and day stay 0.
			int year = 0, month = 0, date = 0;
			final Calendar c = Calendar.getInstance();
			if (datestring.equals(datePatternUpper)) {
				// No date chosen yet, start from today
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				date = c.get(Calendar.DAY_OF_MONTH);
			} else {
				DateFormat format = new SimpleDateFormat(datePattern, Locale.US);
				try {
					Date date1 = format.parse(datestring);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					year = calendar.get(Calendar.YEAR);
					// Calendar.MONTH is zero-based, as DatePickerDialog expects: a field showing
					// month 03 gives month 2 here and in the picker.
					month = calendar.get(Calendar.MONTH);
					date = calendar.get(Calendar.DAY_OF_MONTH);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// This fragment is the listener, so the choice comes back through onDateSet.
			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, date);
			TextView messageTextView = new TextView(getActivity());
			// Builds a centred 20dp message view and passes it, with fixed styling values, to
			// ExtendedHoursUtils together with the dialog.
			ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, messageTextView);
			messageTextView.setPadding(20, 20, 20, 20);
			messageTextView.setGravity(Gravity.CENTER);
			messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			messageTextView.setText(getString(R.string.select_date));
			ExtendedHoursUtils.styleDatePicker("#ff0000", messageTextView, "#FFD2DAA7", dialog, 393216);
			dialog.setTitle(getString(R.string.select_date));
			return dialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Do something with the date chosen by the user
			final Calendar selectedCalender = Calendar.getInstance();
			// Only year, month and day are replaced on a calendar for now, so the time of day
			// stays the current one.
			selectedCalender.set(Calendar.YEAR, year);
			selectedCalender.set(Calendar.MONTH, month);
			selectedCalender.set(Calendar.DAY_OF_MONTH, day);
			// Writes the new From date, then resets To to the marker, since the old To may now
			// fall before From; search refuses the marker until a To date is picked.
			ExtendedHoursUtils.setFormattedDate(selectedCalender, new SimpleDateFormat(datePattern, Locale.US), fromDateText);
			toDateText.setText(datePatternUpper);
		}
	}


	@SuppressLint("ValidFragment")
	public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		String datestring, shortCode;

		public DatePickerFragments(String datestring, String shortCode) {
			this.datestring = datestring;
			this.shortCode = shortCode;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			int year = 0, month = 0, date = 0;
			final Calendar c = Calendar.getInstance();
			if (datestring.equals(datePatternUpper)) {
				// No date chosen yet, start from today
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				date = c.get(Calendar.DAY_OF_MONTH);
			} else {
				DateFormat format = new SimpleDateFormat(datePattern, Locale.US);
				try {
					Date date1 = format.parse(datestring);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					year = calendar.get(Calendar.YEAR);
					month = calendar.get(Calendar.MONTH);
					date = calendar.get(Calendar.DAY_OF_MONTH);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, date);
			DateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
			Date fromDate = null;
			try {
				fromDate = dateFormat.parse(fromDateText.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The earliest selectable day is the From field's text parsed with the same pattern,
			// at midnight local time, so To cannot be picked before From.
			long fromDateInMilliSeconds1 = fromDate.getTime();
			dialog.getDatePicker().setMinDate(fromDateInMilliSeconds1);
			TextView messageTextView = new TextView(getActivity());
			ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, messageTextView);
			messageTextView.setPadding(20, 20, 20, 20);
			messageTextView.setGravity(Gravity.CENTER);
			messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			messageTextView.setText(getString(R.string.select_date));
			ExtendedHoursUtils.styleDatePicker("#ff0000", messageTextView, "#FFD2DAA7", dialog, 393216);
			dialog.setTitle(getString(R.string.select_date));
			return dialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Do something with the date chosen by the user
			final Calendar selectedCalender = Calendar.getInstance();
			Format formatter;
			selectedCalender.set(Calendar.YEAR, year);
			selectedCalender.set(Calendar.MONTH, month);
			selectedCalender.set(Calendar.DAY_OF_MONTH, day);
			formatter = new SimpleDateFormat(datePattern, Locale.US);
			Date date = selectedCalender.getTime();
			// Writes the chosen day as dd/MM/yyyy into the To field; unlike the From picker, it
			// leaves the other field as it is.
			toDateText.setText(formatter.format(date));
			formatter = new SimpleDateFormat(datePattern, Locale.US);
		}
	}
}
