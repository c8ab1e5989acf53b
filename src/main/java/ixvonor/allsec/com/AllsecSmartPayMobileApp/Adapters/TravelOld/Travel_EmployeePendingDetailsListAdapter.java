/*
 * Shows a list of pending travel sectors as rows, each with buttons to open the sector form, open
 * the expense form, or delete the sector. Session values are read once from the "mypre"
 * preferences when the adapter is built and are sent with every server request. Deleting asks for
 * confirmation, then posts an encrypted request. After the server's result dialog, the app either
 * opens the employee tab screen or reloads the sectors for this claim. A reload clears and refills
 * the list given to the constructor, which is also the list the ArrayAdapter displays, so the
 * caller sees the new contents too. It also writes values from the response into static fields of
 * the pending-details activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelEmployeeTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Dynamic_Form_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Pending_Details_Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.AppConstants;
import app.mobile.shared.lib.model.travel.PendingSectorItem;
import app.core.common.lib.callback.NetworkCallback;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Travel_EmployeePendingDetailsListAdapter extends ArrayAdapter<PendingSectorItem> {

	public int layoutResourceId;  
	public Context context;

	/**
	 * The same list object is the ArrayAdapter's backing list: getView reads it by position, and
	 * loadPendingDetailsData clears and refills it in place.
	 */
	public ArrayList<PendingSectorItem> al;
	public ArrayList<String> listItem = new ArrayList<String>();

	/**
	 * edittype must be non-null because getView calls equals on it; "edit" and "view" set the
	 * icons, and any other value leaves the layout's own icons and delete visibility.
	 */
	public String expenseMasterId, edittype, claimId;
	public SharedPreferences.Editor editor;
	/**
	 * Static, so every new adapter replaces it for all instances; editor is created from it but
	 * nothing here writes through it.
	 */
	public static SharedPreferences sharedPref; 
	public String MobileUserName, Session_Key, CompanyId, EmployeeId, mobileUserId;
	/**
	 * Only passed on to the dynamic form screen; this adapter never reads it for its own logic.
	 */
	public int selectedposition;
	public String returntype;

	/**
	 * Session fields are copied once here, so later changes to the preferences do not reach this
	 * adapter; a missing key gives "".
	 */
	public Travel_EmployeePendingDetailsListAdapter(Context context,
			int layoutResourceId, ArrayList<PendingSectorItem> al,
			String edittype, String expenseMasterId, String claimId,
			int selectedposition, String returntype) {
		super(context, layoutResourceId, al);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.al = al;
		this.edittype = edittype;
		this.expenseMasterId = expenseMasterId;
		this.claimId = claimId;
		this.selectedposition = selectedposition;
		this.returntype = returntype;

		sharedPref = context.getSharedPreferences("mypre",
				Context.MODE_PRIVATE);
		editor = sharedPref.edit();
		MobileUserName = sharedPref.getString("mobileUserName", "");
		Session_Key = sharedPref.getString("sessionKey", "");
		CompanyId = sharedPref.getString("companyId", "");
		EmployeeId = sharedPref.getString("employeeId", "");
		mobileUserId = sharedPref.getString("mobileUserId", "");

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		SectorViewHolder holder = null;

		// Only fresh rows are inflated and styled; edittype is fixed for the adapter's life, so a
		// recycled row already has the right icons and delete visibility.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new SectorViewHolder();

			holder.fromplace = (TextView) row.findViewById(R.id.fromplace);
			holder.toplace = (TextView) row.findViewById(R.id.toplace);
			holder.fromtime = (TextView) row.findViewById(R.id.fromtime);
			holder.totime = (TextView) row.findViewById(R.id.totime);
			holder.purpose = (TextView) row.findViewById(R.id.purpose);
			holder.sectorid = (TextView) row.findViewById(R.id.sectorid);

			holder.editsection = (ImageView) row.findViewById(R.id.editsection);
			holder.expenceedit = (ImageView) row.findViewById(R.id.expenceedit);
			holder.delete = (ImageView) row.findViewById(R.id.delete);

			if (edittype.equals("edit")) {

				holder.editsection.setImageResource(R.drawable.icon_grey_edit);
				holder.expenceedit.setImageResource(R.drawable.icon_grey_edit);
				holder.delete.setVisibility(View.VISIBLE);

			} else if (edittype.equals("view")) {
				holder.editsection.setImageResource(R.drawable.icon_view);
				holder.expenceedit.setImageResource(R.drawable.icon_view);
				holder.delete.setVisibility(View.GONE);
			}

			row.setTag(holder);
		} else {
			holder = (SectorViewHolder) row.getTag();
		}

		// Listeners are set again on every bind, so a recycled row's buttons use the current
		// position and not the position it was inflated for.
		holder.editsection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

		    Intent it = new Intent(context, EmployeeFormActivity.class);
	        Bundle b1=new Bundle();
	        Bundle b2 = new Bundle();

	        // All sector fields go into a nested bundle under "travelSummary", so the form
	        // activity must read that inner bundle and not the top-level extras.
	        b2.putString("n_EXPENSE_ID",al.get(position).expenseId);
	        b2.putString("n_CLAIM_ID",al.get(position).claimId);
	        b2.putString("trfno",al.get(position).trfNo);
	        b2.putString("n_ERS_ENTRY_ID",al.get(position).ersEntryId);
	        b2.putString("s_ENTRY_TYPE",al.get(position).entryType);
	        b2.putString("s_DESCRIPTION",al.get(position).description);
	        b2.putString("s_TOOLTIP_TEXT",al.get(position).tooltipText);
	        b2.putString("n_SECTOR_ID",al.get(position).sectorId);
	        b2.putString("s_EXPENSE_HEAD",al.get(position).expenseHead);
	        b2.putString("fromplace",al.get(position).fromPlace);
	        b2.putString("toplace",al.get(position).toPlace);
	        b2.putString("fromdate",al.get(position).fromDate);
	        b2.putString("fromtime",al.get(position).fromTime);
	        b2.putString("todate",al.get(position).toDate);
	        b2.putString("totime",al.get(position).toTime);
	        b2.putString("s_OTHERCITY",al.get(position).otherCity);
	        b2.putString("purpose",al.get(position).purpose);
	        b2.putString("s_ENTRY_PROPERTIES",al.get(position).entryProperties);
	        b2.putString("total",al.get(position).total);
            b2.putString("expenseMasterId",expenseMasterId);
	        b2.putString("edittype",edittype);

	        b1.putBundle("travelSummary", b2);
	        it.putExtras(b1);
	        context.startActivity(it);
			((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

			}
		});

		
		holder.expenceedit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 
				 Intent it = new Intent(context, Travel_Employee_Dynamic_Form_Activity.class);
			        Bundle b1=new Bundle();
			        
			        // Unlike the sector edit button, these extras are flat in the top-level bundle
			        // and carry only the ids and properties needed for the expense form.
			        b1.putString("claimId",al.get(position).claimId);
			        b1.putString("expenseId",al.get(position).expenseId);
			        b1.putString("entryproperties",al.get(position).entryProperties);  
			        b1.putString("sectorId",al.get(position).sectorId);
			        b1.putString("expenseHeader",al.get(position).expenseHead);
			        b1.putString("expenseMasterId",expenseMasterId);
			        b1.putString("s_DESCRIPTION",al.get(position).description);
			        b1.putString("edittype", edittype);
			        b1.putInt("selectedposition", selectedposition);
			        b1.putString("returntype", returntype);
			         
			        it.putExtras(b1);
			        context.startActivity(it);
					((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				 
			}
		});
		
		
		
		
		// Nothing is deleted until the user taps Yes; then delete_Sector runs with this row's
		// claim and sector ids, and No only closes the dialog.
		holder.delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						context);
				alertDialog.setCancelable(true);
				alertDialog.setTitle("Confirm");
				alertDialog.setMessage("Are you sure want to Delete ?");
				alertDialog.setInverseBackgroundForced(true);
				alertDialog.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.dismiss();
								delete_Sector(al.get(position).claimId,
										al.get(position).sectorId);
							}
						});
				alertDialog.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});

				AlertDialog alert = alertDialog.create();
				alert.show();
			}
		});

		// Each field is read from the list at bind time, so the row shows whatever the list holds
		// now, including after a reload.
		String FromPlac = al.get(position).fromPlace;
		String ToPlac = al.get(position).toPlace;
		String FromDat = al.get(position).fromDate; 
		String FromTim = al.get(position).fromTime;
		String ToDat = al.get(position).toDate;
		String ToTim = al.get(position).toTime;

		String Purpos = al.get(position).purpose;

		holder.fromplace.setText(FromPlac);
		holder.toplace.setText(ToPlac);
		// Date and time are joined with one space, so date "D" and time "T" show as "D T"; a null
		// field shows as the text "null".
		holder.fromtime.setText(FromDat + " " + FromTim);
		holder.totime.setText(ToDat + " " + ToTim);
		holder.purpose.setText(Purpos);
		holder.sectorid.setText(al.get(position).sectorId);
		return row;

	}

	/**
	 * Posts moduleId "2" with the session values, the adapter's claimId and expenseMasterId, then
	 * rebuilds the list from the "travelSummary" array in the response. It is called only after a
	 * delete whose result does not redirect to "Dashboard".
	 */
	private void loadPendingDetailsData() 
	{ 
		 
		String url = AppConstants.serverUrl + AppConstants.apiPath;
		    JSONObject jsonObject = new JSONObject();
	  
		    final String message = context.getResources()
			.getString(R.string.loading);

		    
		    try
		    {
	            // Each key is added once to a new object, so accumulate here just stores a single
	            // value per key.
	            jsonObject.accumulate("moduleId", "2");
		    	jsonObject.accumulate("empId", EmployeeId);
		    	jsonObject.accumulate("companyId", CompanyId);
		    	jsonObject.accumulate("claimId", claimId);
		    	jsonObject.accumulate("expenseMasterId", expenseMasterId);
		        jsonObject.accumulate("userCode", mobileUserId);
		        jsonObject.accumulate("SessionKey", Session_Key);
		      
		    } 
		    catch (JSONException e)
		    {
		    	e.printStackTrace();
		    }
			
			  
		    new NetWorkRequest(context).postEncryptedJson(url, jsonObject, new NetworkCallback() 
		    {
				@Override
				public void onSuccess(JSONObject jsonObject) throws JSONException 
				{
					
					 JSONObject Authenticationresobj = jsonObject.getJSONObject("authenticationResponse"); 
					 String  responseCode =  Authenticationresobj.getString("responseCode").trim(); 
					 String  responseMessage = Authenticationresobj.getString("responseMessage").trim(); 
					 String  redirectScreen = Authenticationresobj.getString("redirectScreen").trim();
					 
					 
					 
					 // The code is trimmed before the check, so " 200 " also counts as success;
					 // any other code shows the server message.
					 if(responseCode.equals("200"))
					 { 
						    JSONObject requestResobj = jsonObject.getJSONObject("requestDetails"); 
						    JSONArray  dataArray1 = requestResobj.getJSONArray("travelSummary");
						    JSONArray  dataArray2 = requestResobj.getJSONArray("newSectorDefaultValues");
							JSONArray  dataArray3 = requestResobj.getJSONArray("group");
						    
							// The old rows are removed before the new ones are parsed, so the list
							// holds only what this response returns.
							al.clear();
							 
							  /********* New Sector Default Values *************/
							  
							  			    for (int j = 0; j < dataArray2.length(); j++)
							  			    {

							  			    	JSONObject dataObj = dataArray2.getJSONObject(j);
							  			    	
							  			        Travel_Employee_Pending_Details_Activity.claimStatus = dataObj.getString("n_SECTOR_ID");
							  			        Travel_Employee_Pending_Details_Activity.claimDate = dataObj.getString("fromplace");
							  			        Travel_Employee_Pending_Details_Activity.claimAmount = dataObj.getString("fromdate");
							  			        Travel_Employee_Pending_Details_Activity.claimType = dataObj.getString("fromtime");
							  			       
							  			    }
							  
							  /********* Data Array1 (Travel Summary) **********/
							
										    for (int i = 0; i < dataArray1.length(); i++)
										    {

										    	JSONObject dataObj = dataArray1.getJSONObject(i);
										    	
										        String employeeId = dataObj.getString("n_EMPLOYEE_ID").trim();
										        String expenseId = dataObj.getString("n_EXPENSE_ID").trim();
										        String sectorClaimId = dataObj.getString("n_CLAIM_ID").trim();
										        String trfNo = dataObj.getString("trfno").trim();
										        String ersEntryId = dataObj.getString("n_ERS_ENTRY_ID").trim();
										        String entryType = dataObj.getString("s_ENTRY_TYPE").trim();
										        String description = dataObj.getString("s_DESCRIPTION").trim();
										        String tooltipText = dataObj.getString("s_TOOLTIP_TEXT").trim();
										        String sectorId = dataObj.getString("n_SECTOR_ID").trim();
										        String expenseHead = dataObj.getString("s_EXPENSE_HEAD").trim();
										        String fromPlace = dataObj.getString("fromplace").trim();
										        String toPlace = dataObj.getString("toplace").trim();
										        String fromDate = dataObj.getString("fromdate").trim();
										        String fromTime = dataObj.getString("fromtime").trim();
										        String toDate = dataObj.getString("todate").trim();
										        String toTime = dataObj.getString("totime").trim();
										        String otherCity = dataObj.getString("s_OTHERCITY").trim();
										        String purpose = dataObj.getString("purpose").trim();
										        String entryProperties = dataObj.getString("s_ENTRY_PROPERTIES").trim();
										        String total = dataObj.getString("total").trim();

										       // Every field is trimmed and any missing key makes
										       // getString throw, so each summary object must have
										       // all twenty keys.
										       al.add(new PendingSectorItem(employeeId, expenseId, sectorClaimId, trfNo, ersEntryId, entryType,
										    		   description, tooltipText, sectorId, expenseHead, fromPlace, toPlace, fromDate, fromTime,
										    		   toDate, toTime, otherCity, purpose, entryProperties, total));

										       // As with the defaults loop, these statics end up
										       // holding the last summary item's values.
										       Travel_Employee_Pending_Details_Activity.expenseId  =  expenseId;
										       Travel_Employee_Pending_Details_Activity.expenseHead  =  expenseHead;
										       Travel_Employee_Pending_Details_Activity.description  =  description;
										       Travel_Employee_Pending_Details_Activity.claimRemarks  =  trfNo;
										       
									    }
						
									// Tells the list view to rebind every row from the refilled
									// list.
									notifyDataSetChanged();
						 
					 }
					 else 
					 {
						 Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

						 // A failure that names "Login" as its redirect logs the user out after
						 // the message is shown.
						 if(redirectScreen.equals("Login"))
						 {
							 new SlidingDrawer().userLogout(context);
						 }  
					 }
					
				}
	
				@Override
				public void onFailure(String error, String status_code) {
					Toast.makeText(context, error, Toast.LENGTH_LONG).show();
				}
			});
			 
	}
	
	/**
	 * Posts moduleId "7" with the given claim and sector ids and the session values. It shows one
	 * dialog per entry in the response and either opens the tab screen or reloads the list from
	 * there.
	 */
	public void delete_Sector(String Mainclaim, String Sector) {

		String url = AppConstants.serverUrl + AppConstants.apiPath;

		JSONObject jsonObject = new JSONObject();

		final String message = context.getResources().getString(R.string.loading);

		try {
			 
		    jsonObject.accumulate("moduleId", "7");
		    jsonObject.accumulate("empId", EmployeeId);
		    jsonObject.accumulate("claimId", Mainclaim);
		    jsonObject.accumulate("sectorId", Sector);
		    jsonObject.accumulate("userCode", mobileUserId);
		    jsonObject.accumulate("companyId", CompanyId);
		    jsonObject.accumulate("SessionKey", Session_Key); 
			
		} catch (JSONException e1) {

			e1.printStackTrace();
		}

		new NetWorkRequest(context).postEncryptedJson(url, jsonObject,new NetworkCallback() {

			@Override
			public void onSuccess(JSONObject jsonObject) throws JSONException 
			{

			     JSONObject Authenticationresobj = jsonObject.getJSONObject("authenticationResponse");

				 // Unlike loadPendingDetailsData, these values are not trimmed, so a padded "200"
				 // is treated as failure.
				 String responseCode = Authenticationresobj.getString("responseCode");
				 String responseMessage = Authenticationresobj.getString("responseMessage");
				 final String redirectScreen = Authenticationresobj.getString("redirectScreen");
				 
			 
				 if (responseCode.equals("200"))
				 {
					 
					    // Here "requestDetails" is read as an array, whereas the reload reads it
					    // as an object.
					    JSONArray requestResobj = jsonObject.getJSONArray("requestDetails");

						// One dialog is built and shown for each entry, so a response with several
						// entries stacks several dialogs.
						for (int i = 0; i < requestResobj.length(); i++)
						{

							JSONObject Questobj = requestResobj.getJSONObject(i);

							String responsecode = Questobj.getString("responseCode");
							String responseMessage1 = Questobj.getString("responseMessage");
							final String redirectscreen = Questobj.getString("redirectScreen");

		  
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(
								context);
						alertDialog.setCancelable(true);
						alertDialog.setMessage(responseMessage1);
						alertDialog.setInverseBackgroundForced(true);
						alertDialog.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										// Only an exact "Dashboard" opens the tab activity; any
										// other redirect value reloads the list.
										boolean toDashboard = redirectscreen.equals("Dashboard");

										dialog.dismiss();

										if(toDashboard)
										{
										   Intent inte = new Intent(context,TravelEmployeeTabActivity.class);
										   
										   // this bundle is built but never attached to the intent
										   Bundle extras = new Bundle();
								   		   extras.putInt("selectedposition", 0);
								   		   context.startActivity(inte);
								   		   ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
										}
										else 
										{
											// The reload uses the adapter's own claimId, not the
											// Mainclaim passed to delete_Sector.
											loadPendingDetailsData();
										}

									}
								});
						
						AlertDialog alert = alertDialog.create();
						alert.show();
						
						}
					
				} 
				else 
				{
					Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();
					
					// Exact match with no trim, so the logout happens only for the plain value
					// "Login".
					if(redirectScreen.equals("Login"))
					{
						new SlidingDrawer().userLogout(context);
					}
					  
				}

			}

			@Override
			public void onFailure(String error, String status_code) {
			
				Toast.makeText(context, error, Toast.LENGTH_LONG).show();

			}
		});

	}

	/**
	 * Holds the row's views so a recycled row skips findViewById; getView stores it as the row's
	 * tag.
	 */
	public class SectorViewHolder {

		public TextView fromplace, toplace, fromtime, totime, purpose,sectorid;

		public ImageView editsection, expenceedit, delete;
	}

}
