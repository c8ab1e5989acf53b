/*
 * Employee search screen. onCreateView reads session and company values from encrypted
 * preferences, wires the search box, toolbar and expandable list to helper listeners, and posts a
 * search request whose response goes to an ApiResponseCallback holding this fragment. Typing
 * reaches filterEmployees through AttendanceTextWatcher, which rebuilds the list adapter from
 * employees. AttendanceGroupExpandListener reads and writes expandedGroup to keep one group open.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.adapters2.ExpandableGroupAdapter;
import callbacks.ApiResponseCallback;
import common.ApiConstants;
import model.EmployeeItem;
import app.attachment.MultiActionClickListener;
import app.network2.ApiClient;
import utils.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class AttendanceSearchFragment extends Fragment
{
	public static SharedPreferences prefs;
	public String companyId;
	public String employeeId;
	public ExpandableGroupAdapter adapter;
	public String appDesignVersion;
	public ExpandableListView expandableList;
	/**
	 * Full set of EmployeeItem objects that filterEmployees searches. It starts empty in
	 * onCreateView, so filtering before it is filled yields an empty list.
	 */
	public ArrayList employees;
	/**
	 * Maps each matched employee's primary value to a one-item list holding that same value; the
	 * adapter uses it as its children.
	 */
	public HashMap childMap;
	public String sessionKey;
	public Toolbar toolbar;
	/**
	 * Index of the open group, or -1 when none is open.
	 */
	public int expandedGroup = -1;
	public EditText searchBox;

	/**
	 * Matches searchText against each employee's lowercased secondary value; searchText itself is
	 * not lowercased here. Example: secondary "Alpha Beta" becomes "alpha beta", so "beta"
	 * matches. A new adapter is built from the matches, set on the list, and notified.
	 */
	public static void filterEmployees(AttendanceSearchFragment fragment, String searchText)
	{
		ArrayList filteredList = new ArrayList();
		Iterator iterator = fragment.employees.iterator();
		while (iterator.hasNext())
		{
			EmployeeItem employee = (EmployeeItem) iterator.next();
			if (employee.secondary.toLowerCase().contains(searchText))
			{
				filteredList.add(employee);
			}
		}

		// Entries are added and never removed, so keys from earlier searches stay in childMap.
		for (int i = 0; i < filteredList.size(); i++)
		{
			ArrayList child = new ArrayList();
			child.add(((EmployeeItem) filteredList.get(i)).primary);
			fragment.childMap.put(((EmployeeItem) filteredList.get(i)).primary, child);
		}

		androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
		HashMap childMap = fragment.childMap;
		ExpandableGroupAdapter adapter = new ExpandableGroupAdapter();
		adapter.context = activity;
		adapter.groups = filteredList;
		adapter.children = childMap;
		fragment.adapter = adapter;
		fragment.expandableList.setAdapter(adapter);
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = (ViewGroup) inflater.inflate(R.layout.fragment_attendance_search, null);
		toolbar = (Toolbar) view.findViewById(R.id.searchToolbar);
		toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.toolbar_title));
		toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
		searchBox = (EditText) view.findViewById(R.id.searchBox);
		expandableList = (ExpandableListView) view.findViewById(R.id.expandableList);
		employees = new ArrayList();
		new ArrayList();
		prefs = SharedPrefsHelper.getEncryptedPrefs(getActivity(), "mypre");
		prefs.edit();
		prefs.getString("mobileUserName", "");
		sessionKey = prefs.getString("sessionKey", "");
		companyId = prefs.getString("companyId", "");
		employeeId = prefs.getString("employeeId", "");
		prefs.getString("mobileUserId", "");
		// Defaults to "V" when the preference is missing.
		appDesignVersion = prefs.getString("app_design_version", "V");
		searchBox.setOnTouchListener(new AttendanceTouchListener(0, this));
		searchBox.setOnEditorActionListener(new EditorActionHandler(0, this));
		toolbar.setNavigationOnClickListener(new MultiActionClickListener(6, this));
		// Created before the text watcher is attached below, since filterEmployees writes into
		// this map.
		childMap = new HashMap();
		expandableList.setOnGroupCollapseListener(new AttendanceGroupCollapseListener(0, this));
		// Any exception while setting the expand listener is printed and setup continues.
		try
		{
			expandableList.setOnGroupExpandListener(new AttendanceGroupExpandListener(0, this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		searchBox.addTextChangedListener(new AttendanceTextWatcher(0, this));
		// The request body holds moduleId 15, role RM, an empty searchBy and the session values
		// from preferences. A JSONException is only printed, and the request still goes out.
		String apiUrl = AppConstants.baseUrl + ApiConstants.endpoint;
		JSONObject params = new JSONObject();
		try
		{
			params.accumulate("empId", employeeId);
			params.accumulate("moduleId", "15");
			params.accumulate("companyId", companyId);
			params.accumulate("searchBy", "");
			params.accumulate("role", "RM");
			params.accumulate("SessionKey", sessionKey);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// Sent from onCreateView, so each new view issues a new request. The callback is built
		// with code 25 and this fragment.
		new ApiClient(getActivity()).postRequest(apiUrl, params, new ApiResponseCallback(25, this));
		return view;
	}
}
