/*
 * Lists attendance records for the logged-in employee, whose ids and session key are read from
 * encrypted preferences in onCreateView. loadAttendance posts the request, and an
 * ApiResponseCallback built with this fragment handles the response. setUserVisibleHint triggers
 * the load only on its first call while the fragment is visible. Item clicks, swipe-to-refresh and
 * a posted RefreshTask are wired to helper classes that also receive this fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters2.EntryAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;
import callbacks.ApiResponseCallback;
import com.google.android.material.datepicker.ScreenSteps;
import common.ApiConstants;
import models.AttendanceListItem;
import app.network2.ApiClient;
import listeners.SwipeRefreshCallback;
import utils.SharedPrefsHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class AttendanceListFragment2 extends Fragment
{
	public TextView emptyView;
	public String companyId;
	/**
	 * Set after the first load from setUserVisibleHint so later visibility changes do not send the
	 * request again.
	 */
	public boolean loaded = false;
	public SwipeRefreshLayout refreshLayout;
	public String sessionKey;
	public static SharedPreferences prefs;
	public ListView listView;
	public final ArrayList list = new ArrayList();
	public AttendanceListItem[] items;
	public String employeeId;
	public EntryAdapter adapter;

	@Override
	public final void setUserVisibleHint(boolean visible)
	{
		super.setUserVisibleHint(visible);
		// isVisible() is false before the view is shown. A hint that arrives early therefore skips
		// the load and leaves loaded false, so a later hint can try again.
		if (isVisible() && visible && !loaded)
		{
			loadAttendance();
			loaded = true;
		}
	}

	public final void loadAttendance()
	{
		// The call on refreshLayout returns a builder, and the base URL and endpoint are appended
		// to it to form the request URL.
		String apiUrl = ScreenSteps.startRefreshAndUrl(refreshLayout, true).append(AppConstants.baseUrl).append(ApiConstants.endpoint).toString();
		getResources().getString(R.string.empty_json);
		JSONObject params = new JSONObject();
		// A JSONException is only printed, so the request is still sent with whatever fields were
		// added before it.
		try
		{
			params.accumulate("moduleId", "2");
			params.accumulate("empId", employeeId);
			params.accumulate("companyId", companyId);
			params.accumulate("status", "A,R");
			params.accumulate("SessionKey", sessionKey);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// The response callback is built with the code 14 and this fragment.
		new ApiClient(getActivity()).postRequest(apiUrl, params, new ApiResponseCallback(14, this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_attendance_list, null, false);
		prefs = SharedPrefsHelper.getEncryptedPrefs(getActivity(), "mypre");
		prefs.edit();
		prefs.getString("mobileUserName", "");
		// Missing keys fall back to empty strings, which are then sent unchanged in the request
		// body.
		sessionKey = prefs.getString("sessionKey", "");
		companyId = prefs.getString("companyId", "");
		employeeId = prefs.getString("employeeId", "");
		listView = (ListView) view.findViewById(R.id.recyclerView);
		listView = (ListView) view.findViewById(R.id.recyclerView);
		listView.setOnItemClickListener(new AttendanceListItemClickListener(1, this));
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
		refreshLayout.setOnRefreshListener(new SwipeRefreshCallback(2, this));
		emptyView = (TextView) view.findViewById(R.id.emptyText);
		// post queues the task on the view's message queue, so it runs later rather than during
		// inflation.
		refreshLayout.post(new RefreshTask(1, this));
		return view;
	}

}
