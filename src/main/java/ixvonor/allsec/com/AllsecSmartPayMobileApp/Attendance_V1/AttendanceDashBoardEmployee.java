/*
 * Builds the employee attendance screen with two bottom sheets. onCreateView resolves theme values
 * and reads the session. It takes the tab position from fragment arguments or, when there are
 * none, takes the position and the filters from the host activity's intent, wires both floating
 * buttons, and last posts the dashboard request. The left button's sheet posts a request and, on a
 * response code of "1", opens Attendance_V1FormActivity with the reply. The other button's filter
 * sheet shares static date fields with the two nested pickers, and a valid search restarts the
 * container activity with the filters, which the next onCreateView reads back and removes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import app.actions.StatusPagerAdapter;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import network2.ResponseCallback;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

/**
 * Employee dashboard. It requests the dashboard data, offers a sheet for applying leave, and
 * offers a filter sheet whose search restarts the container screen (Menu_Container_Activity) with the chosen filters
 * as intent extras.
 */
public class AttendanceDashBoardEmployee extends Fragment {
	/**
	 * Static, so it holds the preferences of whichever fragment ran onCreateView last;
	 * onCreateView reassigns it before reading the session keys.
	 */
	public static SharedPreferences myPreference;
	/**
	 * datePattern is the one format used to write and parse the date fields. datePatternUpper
	 * gives "DD/MM/YYYY", the marker the From picker puts into To: both pickers open on today when
	 * they see it, and search refuses it.
	 */
	public static String datePattern = "dd/MM/yyyy", datePatternUpper = "dd/MM/yyyy".toUpperCase();
	public int primaryColor, secondaryColor, tertiaryColor, employeeColorAccent, employeeColorBorder, employeeColorText, employeeColorBackground;
	/**
	 * Session values read in onCreateView; each is "" when its key is absent.
	 */
	public String sessionKey, companyId, employeeId, mobileUserId;
	public ViewPager2 viewpager;
	public ArrayList tabCount;
	public StatusPagerAdapter pagerAdapter;
	public FloatingActionButton addLeaveBtn, addBtn;
	public TabLayout tabLayout;
	/**
	 * Tab index carried through the filter round trip: read on creation and put back into the
	 * search intent under the same key.
	 */
	public int selectedPosition = 0;
	public String message = "";
	/**
	 * Leave status filter. It is set only by a tap on a list entry or restored from the intent,
	 * and it is sent with the search.
	 */
	public String searchLeaveTypeValue = "";
	public String fromDate = "";
	/**
	 * Static because the static nested picker fragments hold no reference to this fragment and use
	 * these views directly. Each opening of the filter sheet rebinds them to the views of that
	 * sheet.
	 */
	public static TextInputEditText fromDateText, toDateText;
	public String toDate = "";
	public boolean isLoaded = false;
	public ArrayList leav_request_Listdata, leav_History_Listdata;

	/**
	 * Inflates the layout without a parent, restores state, wires both buttons, then posts the
	 * dashboard request and returns the layout.
	 */
	@SuppressLint("WrongThread")
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View root = (ViewGroup) inflater.inflate(R.layout.fragment_attendance_dashboard_employee, null);
		ThemeUtils.resolveColor(getActivity(), R.attr.tabSelectedColor);
		primaryColor = ThemeUtils.resolveColor(getActivity(), R.attr.tabUnselectedColor);
		secondaryColor = ThemeUtils.resolveDimension(getActivity(), R.attr.tab_selected_background);
		tertiaryColor = ThemeUtils.resolveDimension(getActivity(), R.attr.tab_unselected_background);
		employeeColorAccent = ThemeUtils.resolveDimension(getActivity(), R.attr.tab_background);
		employeeColorBorder = ThemeUtils.resolveColor(getActivity(), R.attr.selectedTabTextColor);
		employeeColorText = ThemeUtils.resolveColor(getActivity(), R.attr.hintInsideTextColor);
		employeeColorBackground = ThemeUtils.resolveColor(getActivity(), R.attr.primaryTextColor);
		myPreference = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
		myPreference.edit();
		myPreference.getString("mobileUserName", "");
		sessionKey = myPreference.getString("sessionKey", "");
		companyId = myPreference.getString("companyId", "");
		employeeId = myPreference.getString("employeeId", "");
		mobileUserId = myPreference.getString("mobileUserId", "");

		viewpager = (ViewPager2)root.findViewById(R.id.viewpager);
		tabLayout = (TabLayout)root.findViewById(R.id.tabs);

		Bundle arguments = getArguments();
		tabCount = new ArrayList<>();
		tabCount.add(0,"0");
		tabCount.add(1,"0");
		tabCount.add(2,"0");
		tabCount.add(3,"0");
		// Fragment arguments take priority: when present, only the tab position is read from them
		// and the filters keep "".
		if (arguments != null) {
			selectedPosition = arguments.getInt("attendance_v1_selectedposition_employee", 0);
		}else{
			// With no arguments the state comes from the activity intent, using the keys that the
			// filter search puts into the intent it starts.
			selectedPosition = getActivity().getIntent().getIntExtra("attendance_v1_selectedposition_employee",0);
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
			// Removes each key read above from the activity intent, so a later read of the same
			// intent finds none of these filters.
			getActivity().getIntent().removeExtra("searchLeaveTypeValue");
			getActivity().getIntent().removeExtra("fromDate");
			getActivity().getIntent().removeExtra("toDate");
			getActivity().getIntent().removeExtra("attendance_v1_selectedposition_employee");
		}
		addLeaveBtn = (FloatingActionButton)root.findViewById(R.id.add_left_button);
		addBtn = (FloatingActionButton)root.findViewById(R.id.add_button);
		leav_request_Listdata = new ArrayList();
		leav_History_Listdata = new ArrayList();
		// Each tap builds a fresh sheet with a close icon and two actions.
		addLeaveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
				ImageView closeDialog;
				TextView addLeaveButton, addCompOffButton;
				View dialogView = getLayoutInflater().inflate(R.layout.add_leave_request_fragment, null);
				dialog.setContentView(dialogView);
				addLeaveButton = dialogView.findViewById(R.id.addLeaveButton);
				addCompOffButton = dialogView.findViewById(R.id.addCompOffButton);
				closeDialog        = dialogView.findViewById(R.id.dialogClose);
				closeDialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.cancel();
					}
				});
				Window window = dialog.getWindow();
				if (window != null) {
					WindowManager.LayoutParams layoutParams = window.getAttributes();
					layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
					window.setAttributes(layoutParams);
				}
				dialog.show();
				// Posts the request and cancels the sheet straight after the call, without waiting
				// for the reply; the reply is handled through this fragment's getView and
				// startActivity.
				addLeaveButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String serverEmployeeUrl = AppConstants.baseUrl + AppConstants.apiEndpoint;
						// Same module keys as the dashboard request, but without employeeId. A
						// JSONException is only printed, and the request goes out with the keys
						// added up to that point.
						JSONObject requestPINObj = new JSONObject();
						try{
							requestPINObj.accumulate("moduleId", "2");
							requestPINObj.accumulate("submoduleId", "4");
							requestPINObj.accumulate("companyId", companyId);
							requestPINObj.accumulate("userCode", mobileUserId);
							requestPINObj.accumulate("SessionKey", sessionKey);
						}catch (JSONException e){
							e.printStackTrace();
						}
						ApiClient apiClient = new ApiClient(getActivity());
						apiClient.postPinChange(serverEmployeeUrl, requestPINObj , new ResponseCallback() {
							@Override
							public void onResponse(JSONObject responseObj, int statusCode, Boolean isSuccess) {
								// A statusCode of 0 with isSuccess true is a usable reply.
								// isSuccess false shows "status " followed by the code and the raw
								// response. Any other statusCode shows the serverError text.
								if (statusCode == 0) {
									/*========= Your Success Response is here ========*/
									if (isSuccess == true) {
										String status = "";
										String message = "";
										String result = "";
										// getString throws on the first missing key, and later
										// keys keep "". For example, if responseCode and
										// responseMsg are present but applicationByID is missing,
										// status is still "1" and Attendance_V1FormActivity receives an
										// empty result.
										try{
											status = responseObj.getString("responseCode");
											message = responseObj.getString("responseMsg");
											result = responseObj.getString("applicationByID");
										}catch (JSONException e){
											e.printStackTrace();
										}
										// Only a response code of exactly "1" opens the form; any
										// other code shows responseMsg, or "" if it was missing,
										// in a snackbar.
										if (status.equals("1")) {
											// Opens Attendance_V1FormActivity in edit view at position 0.
											// The extras carry the server message and the
											// applicationByID text.
											Intent intent = null;
											intent = new Intent(getActivity(), Attendance_V1FormActivity.class);
											intent.putExtra("checkCall", "editview");
											intent.putExtra("attendance_v1_selectedposition", 0);
											intent.putExtra("message", message);
											intent.putExtra("result", result);
											intent.putExtra("editTitle", "Apply Leave");
											intent.putExtra("showNotification", "yes");
											startActivity(intent);
										} else {
											AppUtils.showSnackBar(message, getView());
										}
									} else {
										/*=== show failure response message here ======*/
										AppUtils.showSnackBar("status ".concat(String.valueOf(statusCode) + responseObj), getView());
									}
								} else {
									AppUtils.showSnackBar(getString(R.string.serverError), getView());
								}
							}
						});
						dialog.cancel();
					}
				});
				// The second action only closes the sheet.
				addCompOffButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
			}
		});
		// Each tap builds a fresh filter sheet and rebinds the static date fields to its views.
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
				TextView tvSearchLeave;
				TextInputEditText editTextLeaveType;
				AutoCompleteTextView  filterLeaveSpinner;
				final View dialogView = getLayoutInflater().inflate(R.layout.attendance_filter_employee, null);
				dialog.setContentView(dialogView);
				// From here the addBtn field refers to the hidden button inside the sheet layout,
				// not to the dashboard's floating button.
				addBtn = dialogView.findViewById(R.id.add_button);
				addBtn.setVisibility(View.GONE);
				filterLeaveSpinner = (AutoCompleteTextView ) dialogView.findViewById(R.id.spinnerleaveTypesList);
				editTextLeaveType = dialogView.findViewById(R.id.editTextLeaveType);
				editTextLeaveType.setVisibility(View.GONE);
				filterLeaveSpinner.setVisibility(View.VISIBLE);
				fromDateText = dialogView.findViewById(R.id.fromDate);
				toDateText = dialogView.findViewById(R.id.toDate);
				tvSearchLeave = dialogView.findViewById(R.id.textViewSearchLeave);

				// The list offers the four statuses with nothing preselected, so
				// searchLeaveTypeValue keeps the value restored from the intent, or "".
				ArrayList<String> leaveTypes = new ArrayList<>(Arrays.asList("Pending", "Rejected", "Approved", "Cancelled"));
				ArrayAdapter<String> leaveAdapter1 = new ArrayAdapter<>(getActivity(),
						R.layout.spinner_item_dropdown,
						leaveTypes);
				filterLeaveSpinner.setAdapter(leaveAdapter1);
				// If either date is missing from the intent, both fields get today, formatted
				// dd/MM/yyyy in Locale.US; only when both are present are they restored.
				if(fromDate.equalsIgnoreCase("") || toDate.equalsIgnoreCase("")){
					Calendar cal = Calendar.getInstance();
					DateFormat outputFormat = new SimpleDateFormat(AttendanceDashBoardEmployee.datePattern, Locale.US);
					Date currentDate = cal.getTime();
					fromDateText.setText(outputFormat.format(currentDate));
					toDateText.setText(outputFormat.format(currentDate));
				}else{
					fromDateText.setText(fromDate);
					toDateText.setText(toDate);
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
				// A tap on a list entry stores that entry's text; for example, the entry at
				// position 2 gives "Approved".
				filterLeaveSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						searchLeaveTypeValue = parent.getItemAtPosition(position).toString();
					}
				});
				// The date fields open pickers instead of taking typed text; see the two touch
				// listeners below.
				fromDateText.setOnTouchListener(mFromDateClickListener);
				toDateText.setOnTouchListener(mToDateTouchListener);
				tvSearchLeave.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Checks run in the order leave type, From, To, and the first failure
						// shows its message on the sheet and stops. The leave type is the stored
						// field, so text typed into the box without tapping an entry does not
						// count.
						if (searchLeaveTypeValue.equalsIgnoreCase("")){
							AppUtils.showSnackBar("Select Leave Type",dialogView);
						}
						else if (fromDateText.getText().toString().equalsIgnoreCase("")){
							AppUtils.showSnackBar("Select From Date",dialogView);
						}
						else if (toDateText.getText().toString().equalsIgnoreCase("") || toDateText.getText().toString().equals(datePatternUpper)){
							AppUtils.showSnackBar("Select To Date",dialogView);
						}
						else{
							// Closes the sheet, then starts the container activity with page
							// number 18 and the filters. The new fragment's onCreateView reads
							// these same keys on its no-arguments path.
							dialog.cancel();
							Intent intent = null;
							intent = new Intent(getActivity(), Menu_Container_Activity.class);
							intent.putExtra("pageno", 18);
							intent.putExtra("attendance_v1_selectedposition_employee", selectedPosition);
							intent.putExtra("searchLeaveTypeValue", searchLeaveTypeValue);
							intent.putExtra("fromDate", fromDateText.getText().toString());
							intent.putExtra("toDate", toDateText.getText().toString());
							getActivity().startActivity(intent);
						}
					}
				});
			}
		});
		// The dashboard request is built only after both buttons are wired. A JSONException is
		// only printed, and the request is still sent with the keys added so far.
		String serverEmployeeUrl = AppConstants.baseUrl + AppConstants.apiEndpoint;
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
		// The reply holds the date format; the dashboard's listener then asks for the counts and
		// builds the tabs.
		apiClient.postPinChange(serverEmployeeUrl, requestPINObj , new AttendanceDashBoardResponseListener(this, 0));
		return root;
	}

	/**
	 * Touch handler for the From field. It opens a DatePickerFragment seeded with the field's text
	 * on ACTION_UP only, so one press opens one picker. It returns true for every event, so the
	 * field itself gets no touch and shows no keyboard.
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

		/** The framework re-creates a shown picker (a turn of the screen) through this one; it opens on today. */
		public DatePickerFragment() {
			this(datePatternUpper, "From Date");
		}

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
					// month 03 gives month 2.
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

	/**
	 * Picker for the To date; it reads the From field to limit how early To can be.
	 */
	@SuppressLint("ValidFragment")
	public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		String datestring, shortCode;

		/** The framework re-creates a shown picker (a turn of the screen) through this one; it opens on today. */
		public DatePickerFragments() {
			this(datePatternUpper, "To Date");
		}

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
