/*
 * Handles a click by branching on actionType and reading the five Object fields as whatever that
 * action needs: adapters, fragments, strings, lists or views. Each caller must pass the types its
 * action casts to, or the click fails with a ClassCastException. Actions 1 and 2 highlight a
 * calendar day and show the last supplied entry. Action 0 opens an edit screen for a
 * DetailsAdapter row. Actions 3 and 4 move through folders and files of a
 * DocumentSignatureFragment, and all other values clear two text views and hide a layout and an
 * icon. Everything is fixed at construction, and onClick only reads it.
 */
package app.ui3;

import links.RedirectionItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCalendarFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEmployeeCalendarDetails;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.CalendarGridAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.DocumentAcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.PdfViewerActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.calendar.model.CalendarEntry;

import app.documents.DocumentSignatureFragment;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: 0 to 4 each have their own case, while 5, 6, 7 and every other
   * value do the same clearing work.
   */
  public final int actionType;
  /**
   * The adapter or fragment the action works on; the clearing actions never read it.
   */
  public final Object target;
  /**
   * These four carry ids as strings for actions 0 to 4, a list in flowType for action 3, and views
   * for the clearing actions.
   */
  public final Object requestId;
  public final Object stageId;
  public final Object flowType;
  public final Object items;

  /**
   * Stores each argument unchanged; actionType comes last.
   */
  public ActionClickListener(
      Object target,
      Object requestId,
      Object stageId,
      Object flowType,
      Object items,
      int actionType) {
    this.actionType = actionType;
    this.target = target;
    this.requestId = requestId;
    this.stageId = stageId;
    this.flowType = flowType;
    this.items = items;
  }

  /**
   * Fills the same fields, but items comes second and the three ids are typed as Strings, so
   * argument order differs from the other constructor.
   */
  public ActionClickListener(
      BaseAdapter target,
      ArrayList items,
      String requestId,
      String stageId,
      String flowType,
      int actionType) {
    this.actionType = actionType;
    this.target = target;
    this.items = items;
    this.requestId = requestId;
    this.stageId = stageId;
    this.flowType = flowType;
  }

  @Override
  public final void onClick(View view) {
    // A calendar case leaves its variable null when the item list is empty, which skips the
    // highlight and detail display.
    CalendarEntry calendarEntry = null;
    CalendarEntry approvalEvent = null;
    switch (this.actionType) {
      case 1:
        CalendarGridAdapter employeeGridAdapter = (CalendarGridAdapter)this.target;
        int month = CalendarGridAdapter.DEFAULT_MODE;
        // Runs before highlightDay, so the highlight is applied after the grid's colours are set.
        employeeGridAdapter.applyDayColors();

        // Each pass replaces the previous copy, so after the loop only the last entry's copy
        // remains; with three entries, the first two copies are discarded.
        for(int index = 0; index < ((ArrayList<CalendarEntry>)this.items).size(); ++index) {
          approvalEvent = new CalendarEntry(
              ((ArrayList<CalendarEntry>) this.items).get(index).dateLabel,
              ((ArrayList<CalendarEntry>) this.items).get(index).details,
              ((ArrayList<CalendarEntry>) this.items).get(index).primaryInfo,
              ((ArrayList<CalendarEntry>) this.items).get(index).secondaryInfo);
        }

        if(approvalEvent != null)
        {
          // The day key joins the three ids with dashes; requestId "10", stageId "3" and flowType
          // "7" give "10-3-7".
          employeeGridAdapter.highlightDay((String)this.requestId+"-"+ (String)this.stageId+"-"+ (String)this.flowType);
          // The adapter's host must be an AttendanceEmployeeCalendarDetails; its footer is shown,
          // with the entry's details rendered as HTML and its date label as the summary.
          AttendanceEmployeeCalendarDetails activity = (AttendanceEmployeeCalendarDetails) employeeGridAdapter.host;
          activity.ll_foter.setVisibility(View.VISIBLE);
          activity.tv_presents.setText(Html.fromHtml(approvalEvent.details));
          activity.tvSummary.setText(approvalEvent.dateLabel);
        }
        break;
      case 2:
        // Same steps as action 1, but the host must be an AttendanceCalendarFragment, and the
        // entry goes to its static showEntryDetails.
        CalendarGridAdapter calendarGridAdapter = (CalendarGridAdapter)this.target;
        int month2 = CalendarGridAdapter.DEFAULT_MODE;
        calendarGridAdapter.applyDayColors();

        for(int index = 0; index < ((ArrayList<CalendarEntry>)this.items).size(); ++index) {
          calendarEntry = new CalendarEntry(
              ((ArrayList<CalendarEntry>) this.items).get(index).dateLabel,
              ((ArrayList<CalendarEntry>) this.items).get(index).details,
              ((ArrayList<CalendarEntry>) this.items).get(index).primaryInfo,
              ((ArrayList<CalendarEntry>) this.items).get(index).secondaryInfo
          );
        }

        if(calendarEntry != null)
        {
          calendarGridAdapter.highlightDay((String)this.requestId+"-"+ (String)this.stageId+"-"+ (String)this.flowType);
          AttendanceCalendarFragment.showEntryDetails((AttendanceCalendarFragment)calendarGridAdapter.host, calendarEntry);
        }
        break;
      case 0:
        // The target is the DetailsAdapter whose fields list holds RedirectionItem objects; a
        // field with a null linkType would throw on equals.
        DetailsAdapter adapter = (DetailsAdapter)this.target;
        String iPage = "";

        // iPage ends as the description of the last INNER_PAGE field; if there is none, it ends as
        // the last EDIT field's description, and otherwise it stays empty.
        for(int i = 0; i < adapter.fields.size(); ++i) {
          String link = ((RedirectionItem) adapter.fields.get(i)).linkType;
          String desc = ((RedirectionItem) adapter.fields.get(i)).description;
          if (link.equals("INNER_PAGE")) {
            iPage = desc;
          }
        }

        // EDIT links are consulted only when no INNER_PAGE link was found, so INNER_PAGE takes
        // priority.
        if (iPage.equals("")) {
          for(int i = 0; i < adapter.fields.size(); ++i) {
            String link = ((RedirectionItem) adapter.fields.get(i)).linkType;
            String desc = ((RedirectionItem) adapter.fields.get(i)).description;
            if (link.equals("EDIT")) {
              iPage = desc;
            }
          }
        }

        for(int i = 0; i < adapter.fields.size(); ++i) {
          String link = ((RedirectionItem) adapter.fields.get(i)).linkType;
          String desc = ((RedirectionItem) adapter.fields.get(i)).description;
          if (link.equals("INNER_PAGE")) {
            iPage = desc;
          }
        }

        if (iPage.equals("")) {
          for(int i = 0; i < adapter.fields.size(); ++i) {
            String link = ((RedirectionItem) adapter.fields.get(i)).linkType;
            String desc = ((RedirectionItem) adapter.fields.get(i)).description;
            if (link.equals("EDIT")) {
              iPage = desc;
            }
          }
        }

         // The ids, the adapter's module and form type, and the chosen link description are passed
         // to InfoStoreEditActivity as extras.
         Intent intent = new Intent(adapter.context, InfoStoreEditActivity.class);
         intent.putExtra("requestId", (String) this.requestId);
         intent.putExtra("stageId", (String) this.stageId);
         intent.putExtra("flowType", (String) this.flowType);
         // The items slot carries the level string here; DetailsAdapter passes the level parsed
         // from VC_REF in this position.
         intent.putExtra("level", (String) this.items);
         intent.putExtra("moduleName", adapter.moduleName);
         intent.putExtra("formType", adapter.formType);
         intent.putExtra("formType", adapter.formType);
         intent.putExtra("link_description", iPage);
         adapter.context.startActivity(intent);
        break;
      case 3:
        // requestId names the folder and stageId the file within it, flowType is a list passed to
        // highlightFolder, and items is the list handed to renderFiles.
        DocumentSignatureFragment folderFragment = (DocumentSignatureFragment)this.target;
        folderFragment.currentFolder = (String) this.requestId;
        folderFragment.currentFile = (String) this.stageId;
        // A folder "A" and file "B" give the path "/A/B", which is stored before highlighting and
        // rendering.
        folderFragment.currentPath = "/" + folderFragment.currentFolder + "/" + folderFragment.currentFile;
        folderFragment.highlightFolder(folderFragment.currentFile, (ArrayList) this.flowType);
        folderFragment.renderFiles((ArrayList)this.items);
        break;
      case 4:
        // requestId is the folder, stageId the file name, flowType the approval flag, and items a
        // separate flag string compared with "Y".
        DocumentSignatureFragment fileFragment = (DocumentSignatureFragment)this.target;
        fileFragment.currentPath="/"+(String) this.requestId;
        fileFragment.currentFolder = (String) this.requestId;
        fileFragment.fileName = (String) this.stageId;
        fileFragment.approvalFlag = (String) this.flowType;
        // The order of checks matters: items equal to "Y" opens the signature screen even when
        // approvalFlag is also "Y".
        if(((String)this.items).equals("Y")) {
          Intent intent1 = new Intent(fileFragment.getActivity(), DocumentAcknowledgementSignatureActivity.class);
          fileFragment.startActivityForResult(intent1, fileFragment.pickRequestCode);
        } else if (fileFragment.approvalFlag.equals("Y")) {
          // The PDF viewer receives the single-level path "/" plus the folder, not a path that
          // includes the file name.
          Intent intent1 = new Intent(fileFragment.getActivity(), PdfViewerActivity.class);
          intent1.putExtra("FolderName", fileFragment.currentPath);
          intent1.putExtra("fileName", fileFragment.fileName);
          fileFragment.startActivity(intent1);
        } else if (!fileFragment.checkPermission()) {
          DocumentSignatureFragment.requestStoragePermission(fileFragment);
        } else {
          fileFragment.downloadFile();
        }
        break;
      case 5:
        // In the clearing actions, requestId and stageId must be TextViews, flowType a
        // LinearLayout and items an AppCompatImageView.
        TextView SelRequestId = (TextView) this.requestId;
        SelRequestId.setText("");
        TextView SelStageId = (TextView) this.stageId;
        SelStageId.setText("");
        LinearLayout selAction = (LinearLayout) this.flowType;
        selAction.setVisibility(View.GONE);
        AppCompatImageView FadeIconAction =(AppCompatImageView) items;
        FadeIconAction.setVisibility(View.GONE);
        break;
      case 6:
        TextView SelItemId = (TextView) this.requestId;
        SelItemId.setText("");
        TextView VCREF = (TextView) this.stageId;
        VCREF.setText("");
        LinearLayout selAction1 = (LinearLayout) this.flowType;
        selAction1.setVisibility(View.GONE);
        AppCompatImageView FadeIconAction1 =(AppCompatImageView) items;
        FadeIconAction1.setVisibility(View.GONE);
        break;
      case 7:
        TextView tvSelItemId = (TextView) this.requestId;
        tvSelItemId.setText("");
        TextView TargetId = (TextView) this.stageId;
        TargetId.setText("");
        LinearLayout llAction = (LinearLayout) this.flowType;
        llAction.setVisibility(View.GONE);
        AppCompatImageView FadeIconAction2 =(AppCompatImageView) items;
        FadeIconAction2.setVisibility(View.GONE);
        break;
      default:
        TextView tvRequestId = (TextView) this.requestId;
        tvRequestId.setText("");
        TextView tvStageId = (TextView) this.stageId;
        tvStageId.setText("");
        LinearLayout lladdAction = (LinearLayout) this.flowType;
        lladdAction.setVisibility(View.GONE);
        AppCompatImageView ivaddAction =(AppCompatImageView) items;
        ivaddAction.setVisibility(View.GONE);
        break;
    }

  }
}
