/*
 * Handles a button or list-row click in a dialog, with caseIndex choosing the action and context
 * cast to the holder type that case expects; a mismatched pair throws ClassCastException. In list
 * cases, which is the tapped row, and it indexes two lists kept in the same order: one gives the
 * text shown in a field, the other the id or value stored on the host. Other cases only close the
 * dialog, log out, reload data, or close and open Menu_Container_Activity or an InfoStore screen
 * using values read from the context. The help-desk pickers chain: choosing a category clears the
 * subject, and choosing a subject clears the priority; each may also send a follow-up request.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.AnnouncementFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuSliderFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_NewQueryRaiseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import common.AppConstants;
import app.disciplinary.DisciplinaryResponseHandler;
import app.dashboard.SubmitResponseListener;
import R.QueryRaiseTouchListener;
import R.QueryRaiseResponseHandler;
import app.attachment2.JsonResponseHandler;
import app.network2.ApiClient;
import app.geo.AttendanceDateItem;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener 
{

    public final int caseIndex;

    /**
     * The runtime type must match caseIndex. For example, cases 0 and 3 need a
     * DialogPickerTouchListener, 7 to 10 a JsonResponseHandler, and 18 to 21 a
     * QueryRaiseTouchListener.
     */
    public final Object context;
    
public DialogClickHandler(int caseIndex,Object context) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

@Override
public final void onClick(final DialogInterface dialog, final int which) {
        
		final Object context = this.context;
        switch(caseIndex) {
            case 0:{
			// which indexes selectedFlags for the text and selectedRemarks for the id. For
			// example, which = 1 shows selectedFlags.get(1) and stores
			// selectedRemarks.get(1).value.
			final TextInputEditText editText = (TextInputEditText) ((DialogPickerTouchListener)context).editText;
	final AttendancePendingFragment host = (AttendancePendingFragment) ((DialogPickerTouchListener)context).host;
	
	
   editText.setText(host.selectedFlags.get(which));
	dialog.dismiss();
	
	
	// ClickHandler's filter-dialog case clears this same field each time it opens.
	host.rectificationTypeId = host.selectedRemarks.get(which).value;
	
	break;
	
    
            }
            case 1:{
			dialog.dismiss();
                    break;
                

}
case 2:{
			dialog.dismiss();
                    break;
                

}
case 3:{
	final TextInputEditText editText = (TextInputEditText) ((DialogPickerTouchListener)context).editText;
	// This is the same pattern as case 0, on AttendanceFragment, using typeNames for the text and
	// typeOptions for the id.
	final AttendanceFragment host = (AttendanceFragment) ((DialogPickerTouchListener)context).host;
	
	
   editText.setText(host.typeNames.get(which));
	dialog.dismiss();
	
	
	host.rectificationTypeId = host.typeOptions.get(which).value;
	
	break;
	
    
            }
            case 4:{
			dialog.dismiss();
                    break;
                

}
case 5:{
	
	
	break;
	
	
           
}
case 6:{
		 		dialog.dismiss();
		 		SlidingDrawer_New_K k = new SlidingDrawer_New_K();
		 		// The logout is given the drawer held by the ResponseHandler context.
		 		k.logout(((ResponseHandler)context).drawer);
		 		break;
}
case 7:{
		 		dialog.dismiss();
		 		final JsonResponseHandler res = ((JsonResponseHandler)context);
		 		 // Cases 7 to 10 differ only in the type of res.target. Here it is the
		 		 // SlidingDrawer_New activity itself, while cases 8 to 10 go through a fragment's
		 		 // activity.
		 		 Intent intent = new Intent((SlidingDrawer_New) res.target, Menu_Container_Activity.class);
                 // The key descripction is spelled this way, so a reader of the extra must use the
                 // same spelling. The frompage value is always ESS.
                 intent.putExtra("pagename", (String) res.extra1);
                 intent.putExtra("descripction", (String) res.extra2);
				 intent.putExtra("frompage","ESS");
                 ((SlidingDrawer_New) res.target).startActivity(intent);  
				 ((SlidingDrawer_New) res.target).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				 break;
}
case 8:{
	
		 		dialog.dismiss();
		 		final JsonResponseHandler res = ((JsonResponseHandler)context);
		 		
		 		// getActivity() returns null when the fragment is not attached, in which case
		 		// nothing is launched.
		 		if(((MenuDashboardFragment) res.target).getActivity()!=null){
                    Intent intent = new Intent(((MenuDashboardFragment) res.target).getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pagename", (String) res.extra1);
                    intent.putExtra("descripction", (String) res.extra2);
					intent.putExtra("frompage","ESS");
                    ((MenuDashboardFragment) res.target).getActivity().startActivity(intent);
					((MenuDashboardFragment) res.target).getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                break;
	
}
case 9:{
		 			dialog.dismiss();
		 		final JsonResponseHandler res = ((JsonResponseHandler)context);
		 		if(((MenuSliderFragment) res.target).getActivity()!=null){
                 Intent intent = new Intent(((MenuSliderFragment) res.target).getActivity(), Menu_Container_Activity.class);
                 intent.putExtra("pagename", (String) res.extra1);
                 intent.putExtra("descripction", (String) res.extra2);
				 intent.putExtra("frompage","ESS");
                 ((MenuSliderFragment) res.target).getActivity().startActivity(intent);
				 ((MenuSliderFragment) res.target).getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                break;
	
	
	
}
case 10:{
	
	
	dialog.dismiss();
		 		final JsonResponseHandler res = ((JsonResponseHandler)context);
		 		if(((AnnouncementFragment) res.target).getActivity()!=null){
                 Intent intent = new Intent(((AnnouncementFragment) res.target).getActivity(), Menu_Container_Activity.class);
                 intent.putExtra("pagename", (String) res.extra1);
                 intent.putExtra("descripction", (String) res.extra2);
				 intent.putExtra("frompage","ESS");
                 ((AnnouncementFragment) res.target).getActivity().startActivity(intent);
				 ((AnnouncementFragment) res.target).getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                break;
}
case 11:{
	
	
	dialog.dismiss();
	break;
}
case 12:{
	
	
	// The dialog closes first, then the DisciplinaryActivity held by the handler reloads its data
	// from the server.
	dialog.dismiss();
		 		
                 SharedPreferences prefs = DisciplinaryActivity.sharedPrefs;
 				 ((DisciplinaryResponseHandler)context).activity.getDataFromServer();
 				 break;

}
case 13:{
	
	
	dialog.dismiss();
	break;

}

case 14:{
    
	    // cancel() rather than dismiss(), so any cancel listener on the dialog also runs before it
	    // closes.
	    dialog.cancel();
	    break;

}
case 15:{
		dialog.dismiss();
		break;

}
case 16:{
	// which indexes pendingList. The item's text fills inputField and its value becomes
	// attendanceDate. The position is kept, then details are fetched for that date. act0 and
	// geofensingActivity are the same object.
	final GeofensingActivity geofensingActivity = (GeofensingActivity) ((AttendanceTouchListener)context).target;
        geofensingActivity.inputField.setText(((AttendanceDateItem) geofensingActivity.pendingList.get(which)).text);
		dialog.dismiss();
			final GeofensingActivity act0 = (GeofensingActivity) ((AttendanceTouchListener)context).target;
			act0.selectedPosition = which;
			act0.attendanceDate=((AttendanceDateItem) act0.pendingList.get(which)).value;
            GeofensingActivity.fetchAttendanceDetails(act0,act0.attendanceDate);            
	break;
	
	
}
case 17:{
	
	
	// The subject field of the help-desk activity is emptied.
	dialog.dismiss();
		 		((QueryRaiseResponseHandler)context).activity.subjectInput.setText("");
		 		break;

}
case 18:{
	// The category text comes from categoryItems and the id from categories at the same index. The
	// subject is cleared because it was chosen under the previous category.
	final HelpDesk_NewQueryRaiseActivity activity = ((QueryRaiseTouchListener)context).activity;
	String category = activity.categoryItems.get(which);
	activity.categoryInput.setText(activity.categoryItems.get(which));
	    dialog.dismiss();
	 activity.selectedCategory = activity.categories.get(which).id;
	activity.subjectInput.setText("");
	
	// Only the first attachments entry's category flag decides the follow-up request. An empty list
	// throws IndexOutOfBoundsException.
	if(activity.attachments.get(0).category.equals("Y"))
	{
	    // The request asks for Type entries with the chosen category as masterId. The reply is
	    // handled by QueryRaiseResponseHandler mode 2.
	    String url0 = AppConstants.baseUrl + AppConstants.apiPath;

        String WAStrFailed = activity.getResources().getString(R.string.empty_json);
        JSONObject requestData = new JSONObject();

        // A JSONException is only printed, and the request is still sent with whichever fields
        // were added before it.
        try {
            requestData.accumulate("moduleId", "2");
            requestData.accumulate("empId", activity.employeeId);
            requestData.accumulate("companyId", activity.companyId);
            requestData.accumulate("Request", "Type");
            requestData.accumulate("masterId", activity.selectedCategory);
            requestData.accumulate("SessionKey", activity.sessionKey); 
			

        } catch (JSONException ex) {
            ex.printStackTrace();
        }


        ApiClient client = new ApiClient(activity);
        client.postPinChange(url0, requestData, new QueryRaiseResponseHandler(activity,2));
	}
	break;

}


case 19:{
	// The subject text comes from subjectItems and its id from priorities at the same index. The
	// priority is then cleared.
	final HelpDesk_NewQueryRaiseActivity activity = ((QueryRaiseTouchListener)context).activity;
	String subject = activity.subjectItems.get(which);
	activity.subjectInput.setText(activity.subjectItems.get(which));
	    dialog.dismiss();
	 activity.selectedSubject = activity.priorities.get(which).id;
	 activity.priorityInput.setText("");
	 // This reads the same first attachments entry as the category case, but checks its subject
	 // flag.
	 if(activity.attachments.get(0).subject.equals("Y")){
	     String url0 = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject requestData = new JSONObject();
        String WAStrFailed = activity.getResources().getString(R.string.empty_json);
       

        try {
            requestData.accumulate("moduleId", "2");
            requestData.accumulate("empId", activity.employeeId);
            requestData.accumulate("companyId", activity.companyId);
            // This is a Details request: masterId and typeId both carry the chosen subject and
            // categoryId the chosen category. The reply goes to QueryRaiseResponseHandler mode 3.
            requestData.accumulate("Request", "Details");
            requestData.accumulate("masterId", activity.selectedSubject);
			 requestData.accumulate("SessionKey", activity.sessionKey); 
			 requestData.accumulate("categoryId", activity.selectedCategory); 
			  requestData.accumulate("typeId", activity.selectedSubject); 

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

       
        ApiClient client = new ApiClient(activity);
        client.postPinChange(url0, requestData, new QueryRaiseResponseHandler(activity,3));
	 }
	 break;

}


case 20:{
	// The priority text comes from priorityItems and the id from statuses at the same index.
	final HelpDesk_NewQueryRaiseActivity activity = ((QueryRaiseTouchListener)context).activity;
	String subject = activity.priorityItems.get(which);
	activity.priorityInput.setText(activity.priorityItems.get(which));
	    dialog.dismiss();
	 activity.selectedPriority = activity.statuses.get(which).id;
	 break;

}


case 21:{

		// The text from statusItems goes into attachmentInput, and the value from departments at
		// the same index is stored in pendingText.
		final HelpDesk_NewQueryRaiseActivity activity = ((QueryRaiseTouchListener)context).activity;
 		String subject = activity.statusItems.get(which);
	    activity.attachmentInput.setText(activity.statusItems.get(which));
 		dialog.dismiss();
 		activity.pendingText = activity.departments.get(which).value;
 		break;

}
case 22:{
	
	
	dialog.dismiss();
	break;

}
case 23:{
	
	
	dialog.dismiss();
	break;

}
case 24:{
	
	dialog.dismiss();
		 		// Cases 24, 25, 27 and 28 all do the same thing. Each opens
		 		// InfostoreEmployeeActivity with stage, flow, form, module and link description
		 		// taken from the InfoStoreGridItemDeclarationActivity.
		 		final Intent i2 = new Intent(((app.infostore.handlers.ResponseHandler)context).activity, InfostoreEmployeeActivity.class);
		 		final InfoStoreGridItemDeclarationActivity activity = ((app.infostore.handlers.ResponseHandler)context).activity;
		 		i2.putExtra("si", activity.mappedStages);
        i2.putExtra("ft", activity.flowType);
        i2.putExtra("fm", activity.formType);
        i2.putExtra("mn", activity.moduleName);
                				i2.putExtra("link_description", activity.previousLinkDescription);
				
        activity.startActivity(i2);
		break;

}
case 25:{
	
	dialog.dismiss();
		 		final Intent i2 = new Intent(((app.infostore.handlers.ResponseHandler)context).activity, InfostoreEmployeeActivity.class);
		 		final InfoStoreGridItemDeclarationActivity activity = ((app.infostore.handlers.ResponseHandler)context).activity;
		 		i2.putExtra("si", activity.mappedStages);
        i2.putExtra("ft", activity.flowType);
        i2.putExtra("fm", activity.formType);
        i2.putExtra("mn", activity.moduleName);
                				i2.putExtra("link_description", activity.previousLinkDescription);
				
        activity.startActivity(i2);
		break;

}
case 26:{
	
	
	dialog.dismiss();
	break;

}
case 27:{
	
	dialog.dismiss();
		 		final Intent i2 = new Intent(((app.infostore.handlers.ResponseHandler)context).activity, InfostoreEmployeeActivity.class);
		 		final InfoStoreGridItemDeclarationActivity activity = ((app.infostore.handlers.ResponseHandler)context).activity;
		 		i2.putExtra("si", activity.mappedStages);
        i2.putExtra("ft", activity.flowType);
        i2.putExtra("fm", activity.formType);
        i2.putExtra("mn", activity.moduleName);
                				i2.putExtra("link_description", activity.previousLinkDescription);
				
        activity.startActivity(i2);
		break;

}
case 28:{
	
	
	dialog.dismiss();
		 		final Intent i2 = new Intent(((app.infostore.handlers.ResponseHandler)context).activity, InfostoreEmployeeActivity.class);
		 		final InfoStoreGridItemDeclarationActivity activity = ((app.infostore.handlers.ResponseHandler)context).activity;
		 		i2.putExtra("si", activity.mappedStages);
        i2.putExtra("ft", activity.flowType);
        i2.putExtra("fm", activity.formType);
        i2.putExtra("mn", activity.moduleName);
                				i2.putExtra("link_description", activity.previousLinkDescription);
				
        activity.startActivity(i2);
		break;
}
// Every index not listed above, including any above 28, lands here and needs a
// SubmitResponseListener context. The fm extra carries requestType.
default:{
	
	    dialog.dismiss();
                		 		 final Intent i2 = new Intent(((SubmitResponseListener)context).activity, InfoStoreTabsDashboardActivity.class);
                		 		 final InfoStoreEditActivity activity = ((SubmitResponseListener)context).activity;

               	 			i2.putExtra("si", activity.stageId);
                				i2.putExtra("ft", activity.flowType);
                				i2.putExtra("fm", activity.requestType);
				                i2.putExtra("mn", activity.moduleName);
              	 				activity.startActivity(i2);
              	 				break;

}

}
}}
