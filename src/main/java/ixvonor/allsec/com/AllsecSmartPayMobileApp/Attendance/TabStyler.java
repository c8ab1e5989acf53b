/*
 * Keeps a screen's tab strip and its page pager in step, restyling each tab's custom view as the
 * tab gains, loses or regains selection. One TabStyler serves one screen: kind picks a branch in
 * each of the three switches, and that branch casts host to the screen's class and reads its
 * colour values, drawable ids and pager. For most kinds, a branch finds the title label, count
 * label and container inside the tab's custom view and sets the container background and the label
 * colours. On selection, and on reselection for most kinds, it then calls setCurrentItem with the
 * tab's position. TabLayout reports the outgoing tab as unselected before the incoming one as
 * selected, so the old tab is restyled first and the page changes last. Apart from the two final
 * fields nothing is kept between events; except for a few constants, every colour and pager is
 * read from host when the event fires.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Dashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHoursTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.ExtendedHoursFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequestFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtTabsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequestFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.EmployeeAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.TabbedDashboardFragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


/**
 * Tab listener shared by several tabbed screens. {@code kind} picks the screen and {@code host}
 * is that screen; each callback restyles the tab's custom view and, on selection, moves the
 * screen's pager to the tab.
 */
public final class TabStyler implements TabLayout.OnTabSelectedListener {
  public final int kind;
  /**
   * The screen object whose resources, colour fields and pager each branch uses. It is typed
   * Object and cast inside every branch, so a host that does not match kind is caught only when a
   * tab event reaches that cast, which then throws ClassCastException. For kind 26 it is read only
   * on selection.
   */
  public final Object host;

  /**
   * Stores the pair without checking it. Any int is accepted for kind, because values outside 0 to
   * 28 fall to each switch's default branch, which expects an Approver_LeaveRequestActivity. The
   * tabs of the TabLayout this listener is added to need the custom view layout that the chosen
   * kind looks up, with the label and container ids used below.
   */
  public TabStyler(int kind, Object host) {
    this.kind = kind;
    this.host = host;
  }

  /**
   * TabLayout calls this for the tab that has just become selected, after onTabUnselected has run
   * for the tab that lost selection. By the time the pager moves, the old tab therefore already
   * has its unselected look.
   */
  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    styleSelected(tab);
  }

  /**
   * Called for the tab that is losing selection. styleUnselected never moves a pager, so a change
   * of tab turns the page only through the onTabSelected call that follows.
   */
  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
    styleUnselected(tab);
  }

  /**
   * Called when the tab that is already selected is tapped again. Most kinds repeat the selected
   * look and set the pager to the tab's position, which also brings the pager back to that tab if
   * it was showing another page.
   */
  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
    styleReselected(tab);
  }

  /**
   * Gives the tab at position tab.getPosition() its selected look, then moves the host's pager to tab.getPosition(). Every
   * branch ends with that pager move, even for positions the branch does not restyle. Such a tab
   * still switches pages but keeps its previous background and text colors. Kind 26 skips the
   * styling and only moves the pager.
   */
  public final void styleSelected(TabLayout.Tab tab) {
    // Kinds 0 to 11 call private helpers that do the same kind of work as the inline branches,
    // while kinds 12 to 28 and the default are written out here. Which positions get restyled
    // differs per kind: some cover 0 to 2, others 0 to 3, 0 to 6 or 0 to 7.
    switch (kind) {
      case 0: applyAttendanceApproverSelection(tab); break;
      case 1: applyAttendanceCorrectionSelection(tab); break;
      case 2: applyAttendanceSelection(tab); break;
      case 3: applyApprovalSelection(tab); break;
      case 4: applyManualCorrectionApprovalSelection(tab); break;
      case 5: applyRegularizationApprovalSelection(tab); break;
      case 6: applyManualCorrectionSelection(tab); break;
      case 7: applyRegularizationSelection(tab); break;
      case 8: applyExtendedHoursApproverSelection(tab); break;
      case 9: applyExtendedHoursEmployeeSelection(tab); break;
      case 10: applyNdRequestApproverSelection(tab); break;
      // Kind 11's selection helper and reselectNdRequestEmployeeTab, which is used on reselection,
      // apply the same primaryColor background and cardColor labels. A tap on the current tab
      // therefore leaves its look as it was and only sets the pager again.
      case 11: selectNdRequestEmployeeTab(tab); break;
      case 12: {
        // This branch reads tab.getCustomView() without a null check, so every tab on this screen must have its
        // custom view set before the listener fires. In this callback, only kinds 24, 25 and 27
        // tolerate a tab without a custom view.
        View customView = tab.getCustomView();
        // The three views are looked up by id inside the custom view and then cast. The layout
        // needs a TextView at lblTitle and lblCount and a LinearLayout at tabContainer, or the
        // cast throws ClassCastException. An id the layout lacks makes findViewById return null,
        // which throws NullPointerException when that view is first used.
        TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
        TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
        LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
        int i2 = tab.getPosition();
        // Positions 0, 1 and 2 get the selected drawable and the selected count text colour on
        // both labels. A fourth tab, at position 3, would still move the pager but would keep the
        // unselected look that styleUnselected last gave it.
        if (i2 == 0 || i2 == 1 || i2 == 2) {
            OBRequest_DashBoardApprover oBRequest_DashBoardApprover = (OBRequest_DashBoardApprover) host;
            llTabBackground.setBackground(ResourcesCompat.getDrawable(oBRequest_DashBoardApprover.getResources(), oBRequest_DashBoardApprover.getTab_selected_drawable(), null));
            // getTab_selected_count_text_color() returns an object that is unboxed with
            // intValue(). It must therefore be non-null whenever a tab in the first three
            // positions is selected.
            tvTabTitle.setTextColor(oBRequest_DashBoardApprover.getTab_selected_count_text_color().intValue());
            tvTabCount.setTextColor(oBRequest_DashBoardApprover.getTab_selected_count_text_color().intValue());
        }
        ((OBRequest_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 13 repeats one styling in three position branches: ExtendedHoursFragment's
      // primaryColor is the container's drawable id, and toolbarColor colours both labels. Its
      // unselected branch uses secondaryColor, tabIndicatorColor and tabBackgroundColor instead,
      // so these two sets of fields define the two looks.
      case 13: {
        View customView2 = tab.getCustomView();
        TextView tvTabName = (TextView) customView2.findViewById(R.id.lblTitle);
        TextView tvTabCount2 = (TextView) customView2.findViewById(R.id.lblCount);
        LinearLayout llTabBg = (LinearLayout) customView2.findViewById(R.id.tabContainer);
        int i3 = tab.getPosition();
        if (i3 == 0) {
            ExtendedHoursFragment extendedHoursFragment = (ExtendedHoursFragment) host;
            // As on an androidx Fragment, requireContext() throws IllegalStateException when no
            // context is attached, so this branch can only succeed while the host is attached. The
            // drawable is resolved through that context, not through a Resources object.
            llTabBg.setBackground(extendedHoursFragment.requireContext().getDrawable(extendedHoursFragment.primaryColor));
            tvTabName.setTextColor(extendedHoursFragment.toolbarColor);
            tvTabCount2.setTextColor(extendedHoursFragment.toolbarColor);
        } else if (i3 == 1) {
            ExtendedHoursFragment extendedHoursFragment2 = (ExtendedHoursFragment) host;
            llTabBg.setBackground(extendedHoursFragment2.requireContext().getDrawable(extendedHoursFragment2.primaryColor));
            tvTabName.setTextColor(extendedHoursFragment2.toolbarColor);
            tvTabCount2.setTextColor(extendedHoursFragment2.toolbarColor);
        } else if (i3 == 2) {
            ExtendedHoursFragment extendedHoursFragment3 = (ExtendedHoursFragment) host;
            llTabBg.setBackground(extendedHoursFragment3.requireContext().getDrawable(extendedHoursFragment3.primaryColor));
            tvTabName.setTextColor(extendedHoursFragment3.toolbarColor);
            tvTabCount2.setTextColor(extendedHoursFragment3.toolbarColor);
        }
        // The pager is the host's viewPager field, typed ViewPager2. As in every branch of this
        // method, it is moved only after the styling.
        ViewPager2 viewPager2 = ((ExtendedHoursFragment) host).viewPager;
        viewPager2.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 14 applies kind 12's rule to OvertimeRequest_DashBoardApprover. Positions 0 to 2 take
      // the selected drawable and the selected count text colour, and positions from 3 up only
      // move the pager.
      case 14: {
        View customView3 = tab.getCustomView();
        TextView textView = (TextView) customView3.findViewById(R.id.lblTitle);
        TextView textView2 = (TextView) customView3.findViewById(R.id.lblCount);
        LinearLayout linearLayout = (LinearLayout) customView3.findViewById(R.id.tabContainer);
        int i4 = tab.getPosition();
        if (i4 == 0 || i4 == 1 || i4 == 2) {
            OvertimeRequest_DashBoardApprover overtimeRequest_DashBoardApprover = (OvertimeRequest_DashBoardApprover) host;
            Resources resources = overtimeRequest_DashBoardApprover.getResources();
            Integer tab_selected_drawable = overtimeRequest_DashBoardApprover.getTab_selected_drawable();
            // ResourcesCompat.getDrawable with a null theme inflates the drawable without a theme,
            // so any theme attribute reference inside it is not resolved against the screen's
            // theme. Every ResourcesCompat call in this class passes null in the same way.
            linearLayout.setBackground(ResourcesCompat.getDrawable(resources, tab_selected_drawable.intValue(), null));
            Integer tab_selected_count_text_color2 = overtimeRequest_DashBoardApprover.getTab_selected_count_text_color();
            textView.setTextColor(tab_selected_count_text_color2.intValue());
            Integer tab_selected_count_text_color3 = overtimeRequest_DashBoardApprover.getTab_selected_count_text_color();
            textView2.setTextColor(tab_selected_count_text_color3.intValue());
        }
        ((OvertimeRequest_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 15 reads two fields of OvertimeRequestFragment. textColor is passed to
      // Resources.getDrawable as the container's drawable id, and backgroundColor colours both
      // labels. The three position branches are identical, so only the range 0 to 2 matters;
      // position 3 and up only move the pager.
      case 15: {
        View customView4 = tab.getCustomView();
        TextView tv1 = (TextView) customView4.findViewById(R.id.lblTitle);
        TextView tv2 = (TextView) customView4.findViewById(R.id.lblCount);
        LinearLayout lv1 = (LinearLayout) customView4.findViewById(R.id.tabContainer);
        int i5 = tab.getPosition();
        if (i5 == 0) {
            OvertimeRequestFragment overtimeRequestFragment = (OvertimeRequestFragment) host;
            // Resources.getDrawable(int) throws Resources.NotFoundException for an id that names
            // no drawable or colour resource. textColor must therefore hold a resource id here,
            // not a packed ARGB value.
            lv1.setBackground(overtimeRequestFragment.getResources().getDrawable(overtimeRequestFragment.textColor));
            tv1.setTextColor(overtimeRequestFragment.backgroundColor);
            tv2.setTextColor(overtimeRequestFragment.backgroundColor);
        } else if (i5 == 1) {
            OvertimeRequestFragment overtimeRequestFragment2 = (OvertimeRequestFragment) host;
            lv1.setBackground(overtimeRequestFragment2.getResources().getDrawable(overtimeRequestFragment2.textColor));
            tv1.setTextColor(overtimeRequestFragment2.backgroundColor);
            tv2.setTextColor(overtimeRequestFragment2.backgroundColor);
        } else if (i5 == 2) {
            OvertimeRequestFragment overtimeRequestFragment3 = (OvertimeRequestFragment) host;
            lv1.setBackground(overtimeRequestFragment3.getResources().getDrawable(overtimeRequestFragment3.textColor));
            tv1.setTextColor(overtimeRequestFragment3.backgroundColor);
            tv2.setTextColor(overtimeRequestFragment3.backgroundColor);
        }
        ViewPager2 viewPager22 = ((OvertimeRequestFragment) host).viewPager;
        viewPager22.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 16 applies the same three-position rule to PlannedOT_DashBoardApprover: the selected
      // drawable and one selected colour on both labels for positions 0 to 2, then a pager move
      // for every position.
      case 16: {
        View customView5 = tab.getCustomView();
        TextView tab_tv_1 = (TextView) customView5.findViewById(R.id.lblTitle);
        TextView tab_tv_2 = (TextView) customView5.findViewById(R.id.lblCount);
        LinearLayout tab_layout_1 = (LinearLayout) customView5.findViewById(R.id.tabContainer);
        int position2 = tab.getPosition();
        if (position2 == 0 || position2 == 1 || position2 == 2) {
            PlannedOT_DashBoardApprover plannedOT_DashBoardApprover = (PlannedOT_DashBoardApprover) host;
            Resources resources2 = plannedOT_DashBoardApprover.getResources();
            Integer tab_selected_drawable2 = plannedOT_DashBoardApprover.getTab_selected_drawable();
            tab_layout_1.setBackground(ResourcesCompat.getDrawable(resources2, tab_selected_drawable2.intValue(), null));
            Integer tab_selected_count_text_color4 = plannedOT_DashBoardApprover.getTab_selected_count_text_color();
            tab_tv_1.setTextColor(tab_selected_count_text_color4.intValue());
            Integer tab_selected_count_text_color5 = plannedOT_DashBoardApprover.getTab_selected_count_text_color();
            tab_tv_2.setTextColor(tab_selected_count_text_color5.intValue());
        }
        ((PlannedOT_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 17 takes the container's drawable id from PlannedOtTabsFragment's primaryColor and
      // the label colour from tabTextColor, for positions 0 to 2. The unselected branch of this
      // kind pairs these with onPrimaryColor and tabSelectedColor.
      case 17: {
        View customView6 = tab.getCustomView();
        TextView tab_tv_12 = (TextView) customView6.findViewById(R.id.lblTitle);
        TextView tab_tv_22 = (TextView) customView6.findViewById(R.id.lblCount);
        LinearLayout tab_layout_12 = (LinearLayout) customView6.findViewById(R.id.tabContainer);
        int i6 = tab.getPosition();
        if (i6 == 0) {
            PlannedOtTabsFragment plannedOtTabsFragment = (PlannedOtTabsFragment) host;
            tab_layout_12.setBackground(plannedOtTabsFragment.getResources().getDrawable(plannedOtTabsFragment.primaryColor));
            tab_tv_12.setTextColor(plannedOtTabsFragment.tabTextColor);
            tab_tv_22.setTextColor(plannedOtTabsFragment.tabTextColor);
        } else if (i6 == 1) {
            PlannedOtTabsFragment plannedOtTabsFragment2 = (PlannedOtTabsFragment) host;
            tab_layout_12.setBackground(plannedOtTabsFragment2.getResources().getDrawable(plannedOtTabsFragment2.primaryColor));
            tab_tv_12.setTextColor(plannedOtTabsFragment2.tabTextColor);
            tab_tv_22.setTextColor(plannedOtTabsFragment2.tabTextColor);
        } else if (i6 == 2) {
            PlannedOtTabsFragment plannedOtTabsFragment3 = (PlannedOtTabsFragment) host;
            tab_layout_12.setBackground(plannedOtTabsFragment3.getResources().getDrawable(plannedOtTabsFragment3.primaryColor));
            tab_tv_12.setTextColor(plannedOtTabsFragment3.tabTextColor);
            tab_tv_22.setTextColor(plannedOtTabsFragment3.tabTextColor);
        }
        ViewPager2 viewPager23 = ((PlannedOtTabsFragment) host).viewPager;
        viewPager23.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 18 uses the same three-position rule on PlannedOvertimeRequest_DashBoardApprover.
      // Each colour getter's result is read into a local and unboxed with intValue(), so a null
      // from it throws NullPointerException.
      case 18: {
        View customView7 = tab.getCustomView();
        TextView tab_tv_13 = (TextView) customView7.findViewById(R.id.lblTitle);
        TextView tab_tv_23 = (TextView) customView7.findViewById(R.id.lblCount);
        LinearLayout tab_layout_13 = (LinearLayout) customView7.findViewById(R.id.tabContainer);
        int position3 = tab.getPosition();
        if (position3 == 0 || position3 == 1 || position3 == 2) {
            PlannedOvertimeRequest_DashBoardApprover plannedOvertimeRequest_DashBoardApprover = (PlannedOvertimeRequest_DashBoardApprover) host;
            Resources resources3 = plannedOvertimeRequest_DashBoardApprover.getResources();
            Integer tab_selected_drawable3 = plannedOvertimeRequest_DashBoardApprover.getTab_selected_drawable();
            tab_layout_13.setBackground(ResourcesCompat.getDrawable(resources3, tab_selected_drawable3.intValue(), null));
            Integer tab_selected_count_text_color6 = plannedOvertimeRequest_DashBoardApprover.getTab_selected_count_text_color();
            tab_tv_13.setTextColor(tab_selected_count_text_color6.intValue());
            Integer tab_selected_count_text_color7 = plannedOvertimeRequest_DashBoardApprover.getTab_selected_count_text_color();
            tab_tv_23.setTextColor(tab_selected_count_text_color7.intValue());
        }
        ((PlannedOvertimeRequest_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 19 uses PlannedOvertimeRequestFragment's tabSelectedColor as the container's drawable
      // id and tabBackgroundColor on both labels. On unselection, tabUnselectedColor, toolbarColor
      // and toolbarTextColor take their places.
      case 19: {
        View customView8 = tab.getCustomView();
        TextView tv12 = (TextView) customView8.findViewById(R.id.lblTitle);
        TextView tv22 = (TextView) customView8.findViewById(R.id.lblCount);
        LinearLayout lv12 = (LinearLayout) customView8.findViewById(R.id.tabContainer);
        int i7 = tab.getPosition();
        if (i7 == 0) {
            PlannedOvertimeRequestFragment plannedOvertimeRequestFragment = (PlannedOvertimeRequestFragment) host;
            lv12.setBackground(plannedOvertimeRequestFragment.getResources().getDrawable(plannedOvertimeRequestFragment.tabSelectedColor));
            tv12.setTextColor(plannedOvertimeRequestFragment.tabBackgroundColor);
            tv22.setTextColor(plannedOvertimeRequestFragment.tabBackgroundColor);
        } else if (i7 == 1) {
            PlannedOvertimeRequestFragment plannedOvertimeRequestFragment2 = (PlannedOvertimeRequestFragment) host;
            lv12.setBackground(plannedOvertimeRequestFragment2.getResources().getDrawable(plannedOvertimeRequestFragment2.tabSelectedColor));
            tv12.setTextColor(plannedOvertimeRequestFragment2.tabBackgroundColor);
            tv22.setTextColor(plannedOvertimeRequestFragment2.tabBackgroundColor);
        } else if (i7 == 2) {
            PlannedOvertimeRequestFragment plannedOvertimeRequestFragment3 = (PlannedOvertimeRequestFragment) host;
            lv12.setBackground(plannedOvertimeRequestFragment3.getResources().getDrawable(plannedOvertimeRequestFragment3.tabSelectedColor));
            tv12.setTextColor(plannedOvertimeRequestFragment3.tabBackgroundColor);
            tv22.setTextColor(plannedOvertimeRequestFragment3.tabBackgroundColor);
        }
        ViewPager2 viewPager24 = ((PlannedOvertimeRequestFragment) host).viewPager;
        viewPager24.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 20 splits seven positions into two looks that both use approverColorBorder for the
      // text: 0 to 3 take the secondaryColor drawable and 4 to 6 the approverColorAccent drawable.
      // Selecting position 5, for example, gives the accent background with border-coloured
      // labels, while a position of 7 or more only moves the pager. The pager here is the host's
      // viewpager field.
      case 20: {
        View customView9 = tab.getCustomView();
        TextView tab_tv_14 = (TextView) customView9.findViewById(R.id.lblTitle);
        TextView tab_tv_24 = (TextView) customView9.findViewById(R.id.lblCount);
        LinearLayout tab_layout_14 = (LinearLayout) customView9.findViewById(R.id.tabContainer);
        int i8 = tab.getPosition();
        if (i8 == 0 || i8 == 1 || i8 == 2 || i8 == 3) {
            AttendanceDashBoardApprover attendanceDashBoardApprover = (AttendanceDashBoardApprover) host;
            tab_layout_14.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardApprover.getResources(), attendanceDashBoardApprover.secondaryColor, null));
            tab_tv_14.setTextColor(attendanceDashBoardApprover.approverColorBorder);
            tab_tv_24.setTextColor(attendanceDashBoardApprover.approverColorBorder);
        } else if (i8 == 4 || i8 == 5 || i8 == 6) {
            AttendanceDashBoardApprover attendanceDashBoardApprover2 = (AttendanceDashBoardApprover) host;
            tab_layout_14.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardApprover2.getResources(), attendanceDashBoardApprover2.approverColorAccent, null));
            tab_tv_14.setTextColor(attendanceDashBoardApprover2.approverColorBorder);
            tab_tv_24.setTextColor(attendanceDashBoardApprover2.approverColorBorder);
        }
        ((AttendanceDashBoardApprover) host).viewpager.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 21 is the six-position form of kind 20, on AttendanceDashBoardEmployee. Positions 0
      // to 3 take secondaryColor, 4 and 5 take employeeColorAccent, and employeeColorBorder
      // colours both labels; position 6 and up only move the pager.
      case 21: {
        View customView10 = tab.getCustomView();
        TextView tab_tv_15 = (TextView) customView10.findViewById(R.id.lblTitle);
        TextView tab_tv_25 = (TextView) customView10.findViewById(R.id.lblCount);
        LinearLayout tab_layout_15 = (LinearLayout) customView10.findViewById(R.id.tabContainer);
        int i9 = tab.getPosition();
        if (i9 == 0 || i9 == 1 || i9 == 2 || i9 == 3) {
            AttendanceDashBoardEmployee attendanceDashBoardEmployee = (AttendanceDashBoardEmployee) host;
            tab_layout_15.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardEmployee.getResources(), attendanceDashBoardEmployee.secondaryColor, null));
            tab_tv_15.setTextColor(attendanceDashBoardEmployee.employeeColorBorder);
            tab_tv_25.setTextColor(attendanceDashBoardEmployee.employeeColorBorder);
        } else if (i9 == 4 || i9 == 5) {
            AttendanceDashBoardEmployee attendanceDashBoardEmployee2 = (AttendanceDashBoardEmployee) host;
            tab_layout_15.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardEmployee2.getResources(), attendanceDashBoardEmployee2.employeeColorAccent, null));
            tab_tv_15.setTextColor(attendanceDashBoardEmployee2.employeeColorBorder);
            tab_tv_25.setTextColor(attendanceDashBoardEmployee2.employeeColorBorder);
        }
        ((AttendanceDashBoardEmployee) host).viewpager.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 22 chooses between two drawables from the host's getters: the selected drawable for
      // positions 0 to 3 and the cancelled-theme drawable for 4 to 6. Both groups get the same
      // selected text colour, so they differ only in background.
      case 22: {
        View customView11 = tab.getCustomView();
        TextView tab_tv_16 = (TextView) customView11.findViewById(R.id.lblTitle);
        TextView tab_tv_26 = (TextView) customView11.findViewById(R.id.lblCount);
        LinearLayout tab_layout_16 = (LinearLayout) customView11.findViewById(R.id.tabContainer);
        int position4 = tab.getPosition();
        if (position4 == 0 || position4 == 1 || position4 == 2 || position4 == 3) {
            AttendanceTwoDashBoardApprover attendanceTwoDashBoardApprover = (AttendanceTwoDashBoardApprover) host;
            Resources resources4 = attendanceTwoDashBoardApprover.getResources();
            Integer tab_selected_drawable4 = attendanceTwoDashBoardApprover.getTab_selected_drawable();
            tab_layout_16.setBackground(ResourcesCompat.getDrawable(resources4, tab_selected_drawable4.intValue(), null));
            Integer tab_selected_count_text_color8 = attendanceTwoDashBoardApprover.getTab_selected_count_text_color();
            tab_tv_16.setTextColor(tab_selected_count_text_color8.intValue());
            Integer tab_selected_count_text_color9 = attendanceTwoDashBoardApprover.getTab_selected_count_text_color();
            tab_tv_26.setTextColor(tab_selected_count_text_color9.intValue());
        } else if (position4 == 4 || position4 == 5 || position4 == 6) {
            AttendanceTwoDashBoardApprover attendanceTwoDashBoardApprover2 = (AttendanceTwoDashBoardApprover) host;
            Resources resources5 = attendanceTwoDashBoardApprover2.getResources();
            Integer tab_rounded_corner_selected_theme_cancelled = attendanceTwoDashBoardApprover2.getTab_rounded_corner_selected_theme_cancelled();
            tab_layout_16.setBackground(ResourcesCompat.getDrawable(resources5, tab_rounded_corner_selected_theme_cancelled.intValue(), null));
            Integer tab_selected_count_text_color10 = attendanceTwoDashBoardApprover2.getTab_selected_count_text_color();
            tab_tv_16.setTextColor(tab_selected_count_text_color10.intValue());
            Integer tab_selected_count_text_color11 = attendanceTwoDashBoardApprover2.getTab_selected_count_text_color();
            tab_tv_26.setTextColor(tab_selected_count_text_color11.intValue());
        }
        ((AttendanceTwoDashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 23 extends kind 22's split to eight positions, 0 to 3 and 4 to 7, and resolves both
      // drawables with Resources.getDrawable. Position 6, for example, gets the cancelled-theme
      // drawable with the selected count text colour, while position 8 would only move the pager.
      case 23: {
        View customView12 = tab.getCustomView();
        TextView tab_tv_17 = (TextView) customView12.findViewById(R.id.lblTitle);
        TextView tab_tv_27 = (TextView) customView12.findViewById(R.id.lblCount);
        LinearLayout tab_layout_17 = (LinearLayout) customView12.findViewById(R.id.tabContainer);
        int position5 = tab.getPosition();
        if (position5 == 0 || position5 == 1 || position5 == 2 || position5 == 3) {
            AttendanceTwoDashboardEmployee attendanceTwoDashboardEmployee = (AttendanceTwoDashboardEmployee) host;
            Resources resources6 = attendanceTwoDashboardEmployee.getResources();
            int tab_selected_drawable5 = attendanceTwoDashboardEmployee.getTab_selected_drawable();
            tab_layout_17.setBackground(resources6.getDrawable(tab_selected_drawable5));
            tab_tv_17.setTextColor(attendanceTwoDashboardEmployee.getTab_selected_count_text_color());
            tab_tv_27.setTextColor(attendanceTwoDashboardEmployee.getTab_selected_count_text_color());
        } else if (position5 == 4 || position5 == 5 || position5 == 6 || position5 == 7) {
            AttendanceTwoDashboardEmployee attendanceTwoDashboardEmployee2 = (AttendanceTwoDashboardEmployee) host;
            Resources resources7 = attendanceTwoDashboardEmployee2.getResources();
            int tab_rounded_corner_selected_theme_cancelled2 = attendanceTwoDashboardEmployee2.getTab_rounded_corner_selected_theme_cancelled();
            tab_layout_17.setBackground(resources7.getDrawable(tab_rounded_corner_selected_theme_cancelled2));
            tab_tv_17.setTextColor(attendanceTwoDashboardEmployee2.getTab_selected_count_text_color());
            tab_tv_27.setTextColor(attendanceTwoDashboardEmployee2.getTab_selected_count_text_color());
        }
        ViewPager2 viewPager25 = ((AttendanceTwoDashboardEmployee) host).getViewPager();
        viewPager25.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 24 checks for a custom view first; without one, it skips all styling and only moves
      // the pager. With one, the selected drawable goes on the container for every position, but
      // the label colours change only for positions 0 to 2. A tab at position 3 therefore gets the
      // selected background but keeps its earlier label colours.
      case 24: {
        View customView13 = tab.getCustomView();
        ConfirmationDashboard confirmationDashboard = (ConfirmationDashboard) host;
        confirmationDashboard.getResources().getDimension(R.dimen.tab_text_size);
        if (customView13 != null) {
            TextView counttv = (TextView) customView13.findViewById(R.id.lblTitle);
            TextView conttv = (TextView) customView13.findViewById(R.id.lblCount);
            LinearLayout lv13 = (LinearLayout) customView13.findViewById(R.id.tabContainer);
            lv13.setBackground(confirmationDashboard.getResources().getDrawable(confirmationDashboard.getTab_selected_drawable()));
            int i10 = tab.getPosition();
            if (i10 == 0 || i10 == 1 || i10 == 2) {
                counttv.setTextColor(confirmationDashboard.getTab_selected_count_text_color());
                conttv.setTextColor(confirmationDashboard.getTab_selected_count_text_color());
            }
        }
        confirmationDashboard.getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 25 gives each tab a background of its own: position p uses tabIcons[p] as a drawable
      // resource, and both labels turn white. The three lookups go into locals that start as null,
      // so a tab with no custom view skips the styling but still moves the pager.
      case 25: {
        TabbedDashboardFragment tabbedDashboardFragment = (TabbedDashboardFragment) host;
        tabbedDashboardFragment.getResources().getDimension(R.dimen.tab_text_size);
        View customView14 = tab.getCustomView();
        TextView tvTabName2 = null;
        TextView textView3 = null;
        LinearLayout tab_layout_18 = null;
        if (customView14 != null) {
            TextView tab_tv_19 = (TextView) customView14.findViewById(R.id.lblTitle);
            TextView tab_tv_28 = (TextView) customView14.findViewById(R.id.lblCount);
            LinearLayout tab_layout_19 = (LinearLayout) customView14.findViewById(R.id.tabContainer);
            textView3 = tab_tv_28;
            tvTabName2 = tab_tv_19;
            tab_layout_18 = tab_layout_19;
        }
        // All three views have to be found. If findViewById yields null for any of them, none is
        // styled and only the pager moves.
        if (tab_layout_18 != null && tvTabName2 != null && textView3 != null) {
            int position6 = tab.getPosition();
            if (position6 == 0) {
                // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white, the same value as
                // Color.WHITE.
                tvTabName2.setTextColor(-1);
                textView3.setTextColor(-1);
                // Because it is indexed by position, tabIcons needs an entry for each of positions
                // 0 to 2 that the screen has. Position 2 reads tabIcons[2], and an array shorter
                // than that throws ArrayIndexOutOfBoundsException.
                tab_layout_18.setBackgroundResource(tabbedDashboardFragment.tabIcons[tab.getPosition()]);
            } else if (position6 == 1) {
                tvTabName2.setTextColor(-1);
                textView3.setTextColor(-1);
                tab_layout_18.setBackgroundResource(tabbedDashboardFragment.tabIcons[tab.getPosition()]);
            } else if (position6 == 2) {
                tvTabName2.setTextColor(-1);
                textView3.setTextColor(-1);
                tab_layout_18.setBackgroundResource(tabbedDashboardFragment.tabIcons[tab.getPosition()]);
            }
        }
        tabbedDashboardFragment.viewPager.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 26 reads no custom view and restyles nothing. On selection it only moves
      // HelpDeskTabActivity's viewPager, and the other two callbacks do nothing for this kind.
      case 26: ((HelpDeskTabActivity) host).viewPager.setCurrentItem(tab.getPosition()); break;
      // Kind 27 sets InfoStoreTabsDashboardActivity's selectedTabBg drawable on the container for
      // any position, and tabSelectedColor on both labels for positions 0 to 2. Its unselected
      // branch uses tabUnselectedBackground, with separate count and text colours.
      case 27: {
        InfoStoreTabsDashboardActivity infoStoreTabsDashboardActivity = (InfoStoreTabsDashboardActivity) host;
        infoStoreTabsDashboardActivity.getResources().getDimension(R.dimen.tab_text_size);
        View customView15 = tab.getCustomView();
        if (customView15 != null) {
            TextView counttv2 = (TextView) customView15.findViewById(R.id.lblTitle);
            TextView conttv2 = (TextView) customView15.findViewById(R.id.lblCount);
            LinearLayout lv14 = (LinearLayout) customView15.findViewById(R.id.tabContainer);
            lv14.setBackground(ResourcesCompat.getDrawable(infoStoreTabsDashboardActivity.getResources(), infoStoreTabsDashboardActivity.selectedTabBg, null));
            int i11 = tab.getPosition();
            if (i11 == 0 || i11 == 1 || i11 == 2) {
                counttv2.setTextColor(infoStoreTabsDashboardActivity.tabSelectedColor);
                conttv2.setTextColor(infoStoreTabsDashboardActivity.tabSelectedColor);
            }
        }
        infoStoreTabsDashboardActivity.viewPager.setCurrentItem(tab.getPosition());
        break;
      }
      case 28: {
        ApproverCancellationTabsActivity approverCancellationTabsActivity = (ApproverCancellationTabsActivity) host;
        approverCancellationTabsActivity.getResources().getDimension(R.dimen.tab_text_size);
        View customView16 = tab.getCustomView();
        TextView counttv3 = (TextView) customView16.findViewById(R.id.lblTitle);
        TextView conttv3 = (TextView) customView16.findViewById(R.id.lblCount);
        LinearLayout lv15 = (LinearLayout) customView16.findViewById(R.id.tabContainer);
        // The background is set for every position; the text color only for 0 to 2.
        // accentColor holds the theme's accent colour itself, not a resource id.
        lv15.setBackground(new android.graphics.drawable.ColorDrawable(approverCancellationTabsActivity.accentColor));
        int i12 = tab.getPosition();
        if (i12 == 0 || i12 == 1 || i12 == 2) {
            counttv3.setTextColor(approverCancellationTabsActivity.tabTextColor);
            conttv3.setTextColor(approverCancellationTabsActivity.tabTextColor);
        }
        approverCancellationTabsActivity.viewPager.setCurrentItem(tab.getPosition());
        break;
      }
      // Any kind outside 0 to 28, negative values included, lands here and casts host to
      // Approver_LeaveRequestActivity. The container takes the drawable named by the host's
      // textColor field for every position, while backgroundColor colours both labels for
      // positions 0 to 2 only.
      default: {
        Approver_LeaveRequestActivity approver_LeaveRequestActivity = (Approver_LeaveRequestActivity) host;
        approver_LeaveRequestActivity.getResources().getDimension(R.dimen.tab_text_size);
        View customView17 = tab.getCustomView();
        TextView counttv4 = (TextView) customView17.findViewById(R.id.lblTitle);
        TextView conttv4 = (TextView) customView17.findViewById(R.id.lblCount);
        LinearLayout lv16 = (LinearLayout) customView17.findViewById(R.id.tabContainer);
        lv16.setBackground(ResourcesCompat.getDrawable(approver_LeaveRequestActivity.getResources(), approver_LeaveRequestActivity.textColor, null));
        int i13 = tab.getPosition();
        if (i13 == 0 || i13 == 1 || i13 == 2) {
            counttv4.setTextColor(approver_LeaveRequestActivity.backgroundColor);
            conttv4.setTextColor(approver_LeaveRequestActivity.backgroundColor);
        }
        approver_LeaveRequestActivity.viewPager.setCurrentItem(tab.getPosition());
        break;
      }
    }
  }

  /**
   * Gives the tab that just lost selection its unselected look, using the host's unselected
   * drawables and colours. It never calls a pager. Several kinds set the background first and then
   * return for positions above 2, so such a tab loses its selected background but keeps whatever
   * label colours it had.
   */
  public final void styleUnselected(TabLayout.Tab tab) {
    // Kinds 0, 1, 2, 4, 5 and 6 call unselection helpers; kind 3, kinds 7 to 28 and the default
    // are written out inline.
    switch (kind) {
      case 0: unselectAttendanceApproverTab(tab); break;
      case 1: unselectAttendanceCorrectionTab(tab); break;
      case 2: unselectAttendanceTab(tab); break;
      // Kind 3 finds its views by the ids ttl, subttl and linearlayout_tab, as its selection
      // helpers do. It hides the count label each time a tab is unselected, and both of its
      // selection helpers hide it too.
      case 3: {
        View customView = tab.getCustomView();
        AttendanceTabsFragment this_apply = (AttendanceTabsFragment) host;
        this_apply.getResources().getDimension(R.dimen.tab_text_size);
        // The layout for kind 3 needs a TextView at ttl and at subttl; otherwise the casts or the
        // first use of these views throw, as with the lblTitle layout of the other kinds.
        TextView tvTabName = (TextView) customView.findViewById(R.id.ttl);
        TextView tvTabCount = (TextView) customView.findViewById(R.id.subttl);
        tvTabCount.setVisibility(View.GONE);
        LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.linearlayout_tab);
        // accentColor holds the theme's accent colour itself, not a resource id.
        llTabBg.setBackground(new android.graphics.drawable.ColorDrawable(this_apply.accentColor));
        int action_tab_position = tab.getPosition();
        // The nested tests act as a switch on position. Positions 0, 1 and 2 each set the title
        // colour and then go on to the count colour below, while any other position returns at
        // once. Position 4, for example, gets the accent background but keeps both of its earlier
        // label colours.
        if (action_tab_position != 0) {
            if (action_tab_position != 1) {
                if (action_tab_position != 2) {
                    return;
                }
                tvTabName.setTextColor(this_apply.tabSelectedColor);
            } else {
                tvTabName.setTextColor(this_apply.tabSelectedColor);
            }
        } else {
            tvTabName.setTextColor(this_apply.tabSelectedColor);
        }
        // Reached only for positions 0 to 2, after the title colour. The count label is GONE at
        // this point, so this colour cannot be seen unless the label is made visible again.
        tvTabCount.setTextColor(this_apply.tabIndicatorHeight);
        break;
      }
      case 4: unselectManualCorrectionApprovalTab(tab); break;
      case 5: unselectRegularizationApprovalTab(tab); break;
      case 6: unselectManualCorrectionTab(tab); break;
      // Kind 7 sets RegularizationDashboard's unselected drawable for every position. Then, for
      // positions 0 to 7, it colours the title with getTab_unselected_count_color() and the count
      // with getTab_unselected_text_color(). Selection uses two backgrounds, one for 0 to 3 and
      // one for 4 to 7, and both groups return to this single look.
      case 7: {
        View customView18 = tab.getCustomView();
        TextView tvTabName2 = (TextView) customView18.findViewById(R.id.lblTitle);
        TextView tvTabCount2 = (TextView) customView18.findViewById(R.id.lblCount);
        LinearLayout llTabBg2 = (LinearLayout) customView18.findViewById(R.id.tabContainer);
        RegularizationDashboard dashboard = (RegularizationDashboard) host;
        llTabBg2.setBackground(dashboard.getResources().getDrawable(dashboard.getTab_unselected_drawable()));
        int i17 = tab.getPosition();
        if (i17 == 0 || i17 == 1 || i17 == 2 || i17 == 3 || i17 == 4 || i17 == 5 || i17 == 6 || i17 == 7) {
            tvTabName2.setTextColor(dashboard.getTab_unselected_count_color());
            tvTabCount2.setTextColor(dashboard.getTab_unselected_text_color());
        }
        break;
      }
      // Kind 8 applies the unselected drawable to any position and the unselected colours to
      // positions 0 to 2. Each colour getter's result is unboxed with intValue(), so it must be
      // non-null.
      case 8: {
        View customView19 = tab.getCustomView();
        TextView tvTabName3 = (TextView) customView19.findViewById(R.id.lblTitle);
        TextView tvTabCount3 = (TextView) customView19.findViewById(R.id.lblCount);
        LinearLayout llTabBg3 = (LinearLayout) customView19.findViewById(R.id.tabContainer);
        ExtendedHours_DashBoardApprover extendedHours_DashBoardApprover = (ExtendedHours_DashBoardApprover) host;
        Resources resources8 = extendedHours_DashBoardApprover.getResources();
        Integer tab_unselected_drawable = extendedHours_DashBoardApprover.getTab_unselected_drawable();
        llTabBg3.setBackground(ResourcesCompat.getDrawable(resources8, tab_unselected_drawable.intValue(), null));
        int i18 = tab.getPosition();
        if (i18 == 0 || i18 == 1 || i18 == 2) {
            Integer tab_unselected_count_color = extendedHours_DashBoardApprover.getTab_unselected_count_color();
            tvTabName3.setTextColor(tab_unselected_count_color.intValue());
            Integer tab_unselected_text_color = extendedHours_DashBoardApprover.getTab_unselected_text_color();
            tvTabCount3.setTextColor(tab_unselected_text_color.intValue());
        }
        break;
      }
      // Kind 9 takes the unselected drawable id from unselectedTabColor for every position.
      // Positions 0 to 2 then get textColor on the title and dividerColor on the count.
      case 9: {
        View customView20 = tab.getCustomView();
        TextView tabName = (TextView) customView20.findViewById(R.id.lblTitle);
        TextView tabCount = (TextView) customView20.findViewById(R.id.lblCount);
        LinearLayout tabBackground2 = (LinearLayout) customView20.findViewById(R.id.tabContainer);
        ExtendedHoursTabsFragment extendedHoursTabsFragment = (ExtendedHoursTabsFragment) host;
        tabBackground2.setBackground(extendedHoursTabsFragment.getResources().getDrawable(extendedHoursTabsFragment.unselectedTabColor));
        int i19 = tab.getPosition();
        if (i19 == 0) {
            tabName.setTextColor(extendedHoursTabsFragment.textColor);
        } else if (i19 == 1) {
            tabName.setTextColor(extendedHoursTabsFragment.textColor);
        } else if (i19 != 2) {
            return;
        } else {
            tabName.setTextColor(extendedHoursTabsFragment.textColor);
        }
        tabCount.setTextColor(extendedHoursTabsFragment.dividerColor);
        break;
      }
      // Kind 10 follows kind 8's pattern on NDRequest_DashBoardApprover: the unselected drawable
      // for every position, and the unselected title and count colours for 0 to 2.
      case 10: {
        View customView21 = tab.getCustomView();
        TextView tvTabTitle2 = (TextView) customView21.findViewById(R.id.lblTitle);
        TextView tvTabCount4 = (TextView) customView21.findViewById(R.id.lblCount);
        LinearLayout llTabBackground3 = (LinearLayout) customView21.findViewById(R.id.tabContainer);
        NDRequest_DashBoardApprover nDRequest_DashBoardApprover = (NDRequest_DashBoardApprover) host;
        llTabBackground3.setBackground(ResourcesCompat.getDrawable(nDRequest_DashBoardApprover.getResources(), nDRequest_DashBoardApprover.getTab_unselected_drawable(), null));
        int i20 = tab.getPosition();
        if (i20 == 0 || i20 == 1 || i20 == 2) {
            tvTabTitle2.setTextColor(nDRequest_DashBoardApprover.getTab_unselected_count_color().intValue());
            tvTabCount4.setTextColor(nDRequest_DashBoardApprover.getTab_unselected_text_color().intValue());
        }
        break;
      }
      // Kind 11 puts EmployeeAttendanceFragment's accentColor on the container as a drawable id,
      // then dividerColor on the title and textColor on the count. Positions past 2 return with
      // only the background changed.
      case 11: {
        View customView22 = tab.getCustomView();
        TextView tvTabName4 = (TextView) customView22.findViewById(R.id.lblTitle);
        TextView tvTabCount5 = (TextView) customView22.findViewById(R.id.lblCount);
        LinearLayout llTabBg4 = (LinearLayout) customView22.findViewById(R.id.tabContainer);
        EmployeeAttendanceFragment employeeAttendanceFragment = (EmployeeAttendanceFragment) host;
        llTabBg4.setBackground(employeeAttendanceFragment.getResources().getDrawable(employeeAttendanceFragment.accentColor));
        int i21 = tab.getPosition();
        if (i21 == 0) {
            tvTabName4.setTextColor(employeeAttendanceFragment.dividerColor);
        } else if (i21 == 1) {
            tvTabName4.setTextColor(employeeAttendanceFragment.dividerColor);
        } else if (i21 != 2) {
            return;
        } else {
            tvTabName4.setTextColor(employeeAttendanceFragment.dividerColor);
        }
        tvTabCount5.setTextColor(employeeAttendanceFragment.textColor);
        break;
      }
      // Kind 12 undoes its selected look: the unselected drawable for any position and, for 0 to
      // 2, the unselected count colour on the title and the unselected text colour on the count.
      case 12: {
        View customView23 = tab.getCustomView();
        TextView tvTabTitle3 = (TextView) customView23.findViewById(R.id.lblTitle);
        TextView tvTabCount6 = (TextView) customView23.findViewById(R.id.lblCount);
        LinearLayout llTabBackground4 = (LinearLayout) customView23.findViewById(R.id.tabContainer);
        OBRequest_DashBoardApprover oBRequest_DashBoardApprover2 = (OBRequest_DashBoardApprover) host;
        llTabBackground4.setBackground(ResourcesCompat.getDrawable(oBRequest_DashBoardApprover2.getResources(), oBRequest_DashBoardApprover2.getTab_unselected_drawable(), null));
        int i22 = tab.getPosition();
        if (i22 == 0 || i22 == 1 || i22 == 2) {
            tvTabTitle3.setTextColor(oBRequest_DashBoardApprover2.getTab_unselected_count_color().intValue());
            tvTabCount6.setTextColor(oBRequest_DashBoardApprover2.getTab_unselected_text_color().intValue());
        }
        break;
      }
      // Kind 13 resolves secondaryColor through the host's context for every position. For 0 to 2
      // it then sets tabIndicatorColor on the title and tabBackgroundColor on the count; higher
      // positions return after the background.
      case 13: {
        View customView24 = tab.getCustomView();
        TextView tvTabName5 = (TextView) customView24.findViewById(R.id.lblTitle);
        TextView tvTabCount7 = (TextView) customView24.findViewById(R.id.lblCount);
        LinearLayout llTabBg5 = (LinearLayout) customView24.findViewById(R.id.tabContainer);
        ExtendedHoursFragment extendedHoursFragment2 = (ExtendedHoursFragment) host;
        llTabBg5.setBackground(extendedHoursFragment2.requireContext().getDrawable(extendedHoursFragment2.secondaryColor));
        int i23 = tab.getPosition();
        if (i23 == 0) {
            tvTabName5.setTextColor(extendedHoursFragment2.tabIndicatorColor);
        } else if (i23 == 1) {
            tvTabName5.setTextColor(extendedHoursFragment2.tabIndicatorColor);
        } else if (i23 != 2) {
            return;
        } else {
            tvTabName5.setTextColor(extendedHoursFragment2.tabIndicatorColor);
        }
        tvTabCount7.setTextColor(extendedHoursFragment2.tabBackgroundColor);
        break;
      }
      // Kind 14 follows kind 12's three-position rule on OvertimeRequest_DashBoardApprover, with
      // the unselected drawable for every position.
      case 14: {
        View customView25 = tab.getCustomView();
        TextView textView4 = (TextView) customView25.findViewById(R.id.lblTitle);
        TextView textView5 = (TextView) customView25.findViewById(R.id.lblCount);
        LinearLayout linearLayout2 = (LinearLayout) customView25.findViewById(R.id.tabContainer);
        OvertimeRequest_DashBoardApprover overtimeRequest_DashBoardApprover2 = (OvertimeRequest_DashBoardApprover) host;
        linearLayout2.setBackground(ResourcesCompat.getDrawable(overtimeRequest_DashBoardApprover2.getResources(), overtimeRequest_DashBoardApprover2.getTab_unselected_drawable(), null));
        int i24 = tab.getPosition();
        if (i24 == 0 || i24 == 1 || i24 == 2) {
            textView4.setTextColor(overtimeRequest_DashBoardApprover2.getTab_unselected_count_color().intValue());
            textView5.setTextColor(overtimeRequest_DashBoardApprover2.getTab_unselected_text_color().intValue());
        }
        break;
      }
      // Kind 15 uses hintColor as the unselected drawable id, where selection used textColor. The
      // title gets dividerColor and the count tabIndicatorColor for positions 0 to 2, and higher
      // positions return early.
      case 15: {
        View customView26 = tab.getCustomView();
        TextView tv13 = (TextView) customView26.findViewById(R.id.lblTitle);
        TextView tv23 = (TextView) customView26.findViewById(R.id.lblCount);
        LinearLayout lv17 = (LinearLayout) customView26.findViewById(R.id.tabContainer);
        OvertimeRequestFragment overtimeRequestFragment4 = (OvertimeRequestFragment) host;
        lv17.setBackground(overtimeRequestFragment4.getResources().getDrawable(overtimeRequestFragment4.hintColor));
        int i25 = tab.getPosition();
        if (i25 == 0) {
            tv13.setTextColor(overtimeRequestFragment4.dividerColor);
        } else if (i25 == 1) {
            tv13.setTextColor(overtimeRequestFragment4.dividerColor);
        } else if (i25 != 2) {
            return;
        } else {
            tv13.setTextColor(overtimeRequestFragment4.dividerColor);
        }
        tv23.setTextColor(overtimeRequestFragment4.tabIndicatorColor);
        break;
      }
      // Kind 16 applies the unselected drawable to all positions and the unselected colours to 0
      // to 2, on PlannedOT_DashBoardApprover.
      case 16: {
        View customView27 = tab.getCustomView();
        TextView textView6 = (TextView) customView27.findViewById(R.id.lblTitle);
        TextView textView7 = (TextView) customView27.findViewById(R.id.lblCount);
        LinearLayout linearLayout3 = (LinearLayout) customView27.findViewById(R.id.tabContainer);
        PlannedOT_DashBoardApprover plannedOT_DashBoardApprover2 = (PlannedOT_DashBoardApprover) host;
        linearLayout3.setBackground(ResourcesCompat.getDrawable(plannedOT_DashBoardApprover2.getResources(), plannedOT_DashBoardApprover2.getTab_unselected_drawable(), null));
        int i26 = tab.getPosition();
        if (i26 == 0 || i26 == 1 || i26 == 2) {
            textView6.setTextColor(plannedOT_DashBoardApprover2.getTab_unselected_count_color().intValue());
            textView7.setTextColor(plannedOT_DashBoardApprover2.getTab_unselected_text_color().intValue());
        }
        break;
      }
      // Kind 17 uses onPrimaryColor as the unselected drawable id, where selection used
      // primaryColor. Titles get tabSelectedColor and counts tabIndicatorColor for positions 0 to
      // 2, and higher positions return early.
      case 17: {
        View customView28 = tab.getCustomView();
        TextView tab_tv_110 = (TextView) customView28.findViewById(R.id.lblTitle);
        TextView tab_tv_29 = (TextView) customView28.findViewById(R.id.lblCount);
        LinearLayout tab_layout_110 = (LinearLayout) customView28.findViewById(R.id.tabContainer);
        PlannedOtTabsFragment plannedOtTabsFragment4 = (PlannedOtTabsFragment) host;
        tab_layout_110.setBackground(plannedOtTabsFragment4.getResources().getDrawable(plannedOtTabsFragment4.onPrimaryColor));
        int i27 = tab.getPosition();
        if (i27 == 0) {
            tab_tv_110.setTextColor(plannedOtTabsFragment4.tabSelectedColor);
        } else if (i27 == 1) {
            tab_tv_110.setTextColor(plannedOtTabsFragment4.tabSelectedColor);
        } else if (i27 != 2) {
            return;
        } else {
            tab_tv_110.setTextColor(plannedOtTabsFragment4.tabSelectedColor);
        }
        tab_tv_29.setTextColor(plannedOtTabsFragment4.tabIndicatorColor);
        break;
      }
      // Kind 18 follows the same three-position rule on PlannedOvertimeRequest_DashBoardApprover,
      // unboxing each colour getter with intValue().
      case 18: {
        View customView29 = tab.getCustomView();
        TextView tab_tv_111 = (TextView) customView29.findViewById(R.id.lblTitle);
        TextView tab_tv_210 = (TextView) customView29.findViewById(R.id.lblCount);
        LinearLayout tab_layout_111 = (LinearLayout) customView29.findViewById(R.id.tabContainer);
        PlannedOvertimeRequest_DashBoardApprover plannedOvertimeRequest_DashBoardApprover2 = (PlannedOvertimeRequest_DashBoardApprover) host;
        tab_layout_111.setBackground(ResourcesCompat.getDrawable(plannedOvertimeRequest_DashBoardApprover2.getResources(), plannedOvertimeRequest_DashBoardApprover2.getTab_unselected_drawable(), null));
        int i28 = tab.getPosition();
        if (i28 == 0 || i28 == 1 || i28 == 2) {
            tab_tv_111.setTextColor(plannedOvertimeRequest_DashBoardApprover2.getTab_unselected_count_color().intValue());
            tab_tv_210.setTextColor(plannedOvertimeRequest_DashBoardApprover2.getTab_unselected_text_color().intValue());
        }
        break;
      }
      // Kind 19 uses tabUnselectedColor as the drawable, where selection used tabSelectedColor.
      // The title gets toolbarColor and the count toolbarTextColor, and positions past 2 return
      // after the background.
      case 19: {
        View customView30 = tab.getCustomView();
        TextView tv14 = (TextView) customView30.findViewById(R.id.lblTitle);
        TextView tv24 = (TextView) customView30.findViewById(R.id.lblCount);
        LinearLayout lv18 = (LinearLayout) customView30.findViewById(R.id.tabContainer);
        PlannedOvertimeRequestFragment plannedOvertimeRequestFragment4 = (PlannedOvertimeRequestFragment) host;
        lv18.setBackground(plannedOvertimeRequestFragment4.getResources().getDrawable(plannedOvertimeRequestFragment4.tabUnselectedColor));
        int i29 = tab.getPosition();
        if (i29 == 0) {
            tv14.setTextColor(plannedOvertimeRequestFragment4.toolbarColor);
        } else if (i29 == 1) {
            tv14.setTextColor(plannedOvertimeRequestFragment4.toolbarColor);
        } else if (i29 != 2) {
            return;
        } else {
            tv14.setTextColor(plannedOvertimeRequestFragment4.toolbarColor);
        }
        tv24.setTextColor(plannedOvertimeRequestFragment4.toolbarTextColor);
        break;
      }
      // Kind 20 has a single unselected look for all seven positions: the tertiaryColor drawable,
      // approverColorText on the title and approverColorBackground on the count. Both selected
      // groups, 0 to 3 and 4 to 6, come back to it.
      case 20: {
        View customView31 = tab.getCustomView();
        TextView tab_tv_112 = (TextView) customView31.findViewById(R.id.lblTitle);
        TextView tab_tv_211 = (TextView) customView31.findViewById(R.id.lblCount);
        LinearLayout tab_layout_112 = (LinearLayout) customView31.findViewById(R.id.tabContainer);
        AttendanceDashBoardApprover attendanceDashBoardApprover3 = (AttendanceDashBoardApprover) host;
        tab_layout_112.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardApprover3.getResources(), attendanceDashBoardApprover3.tertiaryColor, null));
        int i30 = tab.getPosition();
        if (i30 == 0 || i30 == 1 || i30 == 2 || i30 == 3 || i30 == 4 || i30 == 5 || i30 == 6) {
            tab_tv_112.setTextColor(attendanceDashBoardApprover3.approverColorText);
            tab_tv_211.setTextColor(attendanceDashBoardApprover3.approverColorBackground);
        }
        break;
      }
      // Kind 21 does the same for six positions, with tertiaryColor, employeeColorText and
      // employeeColorBackground. Position 6 and up get only the background.
      case 21: {
        View customView32 = tab.getCustomView();
        TextView tab_tv_113 = (TextView) customView32.findViewById(R.id.lblTitle);
        TextView tab_tv_212 = (TextView) customView32.findViewById(R.id.lblCount);
        LinearLayout tab_layout_113 = (LinearLayout) customView32.findViewById(R.id.tabContainer);
        AttendanceDashBoardEmployee attendanceDashBoardEmployee3 = (AttendanceDashBoardEmployee) host;
        tab_layout_113.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardEmployee3.getResources(), attendanceDashBoardEmployee3.tertiaryColor, null));
        int i31 = tab.getPosition();
        if (i31 == 0 || i31 == 1 || i31 == 2 || i31 == 3 || i31 == 4 || i31 == 5) {
            tab_tv_113.setTextColor(attendanceDashBoardEmployee3.employeeColorText);
            tab_tv_212.setTextColor(attendanceDashBoardEmployee3.employeeColorBackground);
        }
        break;
      }
      // Kind 22 sets the unselected drawable for any position and colours positions 0 to 6, the
      // same range that its two selected groups cover together.
      case 22: {
        View customView33 = tab.getCustomView();
        TextView tab_tv_114 = (TextView) customView33.findViewById(R.id.lblTitle);
        TextView tab_tv_213 = (TextView) customView33.findViewById(R.id.lblCount);
        LinearLayout tab_layout_114 = (LinearLayout) customView33.findViewById(R.id.tabContainer);
        AttendanceTwoDashBoardApprover attendanceTwoDashBoardApprover3 = (AttendanceTwoDashBoardApprover) host;
        Resources resources9 = attendanceTwoDashBoardApprover3.getResources();
        Integer tab_unselected_drawable2 = attendanceTwoDashBoardApprover3.getTab_unselected_drawable();
        tab_layout_114.setBackground(ResourcesCompat.getDrawable(resources9, tab_unselected_drawable2.intValue(), null));
        int i32 = tab.getPosition();
        if (i32 == 0 || i32 == 1 || i32 == 2 || i32 == 3 || i32 == 4 || i32 == 5 || i32 == 6) {
            Integer tab_unselected_count_color2 = attendanceTwoDashBoardApprover3.getTab_unselected_count_color();
            tab_tv_114.setTextColor(tab_unselected_count_color2.intValue());
            Integer tab_unselected_text_color2 = attendanceTwoDashBoardApprover3.getTab_unselected_text_color();
            tab_tv_213.setTextColor(tab_unselected_text_color2.intValue());
        }
        break;
      }
      // Kind 23 colours positions 0 to 7, matching the eight positions its selection styles.
      case 23: {
        View customView34 = tab.getCustomView();
        TextView tab_tv_115 = (TextView) customView34.findViewById(R.id.lblTitle);
        TextView tab_tv_214 = (TextView) customView34.findViewById(R.id.lblCount);
        LinearLayout tab_layout_115 = (LinearLayout) customView34.findViewById(R.id.tabContainer);
        AttendanceTwoDashboardEmployee attendanceTwoDashboardEmployee4 = (AttendanceTwoDashboardEmployee) host;
        tab_layout_115.setBackground(attendanceTwoDashboardEmployee4.getResources().getDrawable(attendanceTwoDashboardEmployee4.getTab_unselected_drawable()));
        int i33 = tab.getPosition();
        if (i33 == 0 || i33 == 1 || i33 == 2 || i33 == 3 || i33 == 4 || i33 == 5 || i33 == 6 || i33 == 7) {
            tab_tv_115.setTextColor(attendanceTwoDashboardEmployee4.getTab_unselected_count_color());
            tab_tv_214.setTextColor(attendanceTwoDashboardEmployee4.getTab_unselected_text_color());
        }
        break;
      }
      // Unlike its selection branch, kind 24 reads the custom view here without a null check.
      // Unselecting a tab that has no custom view therefore throws NullPointerException.
      case 24: {
        View customView35 = tab.getCustomView();
        ConfirmationDashboard confirmationDashboard2 = (ConfirmationDashboard) host;
        confirmationDashboard2.getResources().getDimension(R.dimen.tab_text_size);
        TextView counttv5 = (TextView) customView35.findViewById(R.id.lblTitle);
        TextView conttv5 = (TextView) customView35.findViewById(R.id.lblCount);
        LinearLayout lv19 = (LinearLayout) customView35.findViewById(R.id.tabContainer);
        lv19.setBackground(confirmationDashboard2.getResources().getDrawable(confirmationDashboard2.getTab_unselected_drawable()));
        int i34 = tab.getPosition();
        if (i34 == 0 || i34 == 1 || i34 == 2) {
            counttv5.setTextColor(confirmationDashboard2.getTab_unselected_count_color());
            conttv5.setTextColor(confirmationDashboard2.getTab_unselected_text_color());
        }
        break;
      }
      // Kind 25 keeps the null-tolerant lookup of its selection branch, but takes backgrounds from
      // tabSelectedIcons instead of tabIcons. Both arrays therefore need entries for the positions
      // 0 to 2 that the screen has.
      case 25: {
        View customView36 = tab.getCustomView();
        TabbedDashboardFragment this_apply2 = (TabbedDashboardFragment) host;
        this_apply2.getResources().getDimension(R.dimen.tab_text_size);
        TextView tvTabName6 = null;
        TextView textView8 = null;
        LinearLayout tab_layout_116 = null;
        if (customView36 != null) {
            TextView tab_tv_117 = (TextView) customView36.findViewById(R.id.lblTitle);
            TextView tab_tv_215 = (TextView) customView36.findViewById(R.id.lblCount);
            LinearLayout tab_layout_117 = (LinearLayout) customView36.findViewById(R.id.tabContainer);
            textView8 = tab_tv_215;
            tvTabName6 = tab_tv_117;
            tab_layout_116 = tab_layout_117;
        }
        if (tab_layout_116 != null && tvTabName6 != null && textView8 != null) {
            int position7 = tab.getPosition();
            if (position7 == 0) {
                // Color.parseColor gives a six-digit hex code full alpha, so both labels become an
                // opaque light grey, where selection used white.
                tvTabName6.setTextColor(Color.parseColor("#e6e6e6"));
                textView8.setTextColor(Color.parseColor("#e6e6e6"));
                tab_layout_116.setBackgroundResource(this_apply2.tabSelectedIcons[tab.getPosition()]);
            } else if (position7 == 1) {
                tvTabName6.setTextColor(Color.parseColor("#e6e6e6"));
                textView8.setTextColor(Color.parseColor("#e6e6e6"));
                tab_layout_116.setBackgroundResource(this_apply2.tabSelectedIcons[tab.getPosition()]);
            } else if (position7 == 2) {
                tvTabName6.setTextColor(Color.parseColor("#e6e6e6"));
                textView8.setTextColor(Color.parseColor("#e6e6e6"));
                tab_layout_116.setBackgroundResource(this_apply2.tabSelectedIcons[tab.getPosition()]);
            }
        }
        break;
      }
      // Kind 26 has no unselected styling.
      case 26:
        break;
      // Unlike its selection branch, kind 27 requires a custom view here. It sets
      // tabUnselectedBackground for any position and, for 0 to 2, tabUnselectedCountColor on the
      // title and tabUnselectedTextColor on the count.
      case 27: {
        View customView53 = tab.getCustomView();
        InfoStoreTabsDashboardActivity infoStoreTabsDashboardActivity2 = (InfoStoreTabsDashboardActivity) host;
        infoStoreTabsDashboardActivity2.getResources().getDimension(R.dimen.tab_text_size);
        TextView counttv8 = (TextView) customView53.findViewById(R.id.lblTitle);
        TextView conttv8 = (TextView) customView53.findViewById(R.id.lblCount);
        LinearLayout lv114 = (LinearLayout) customView53.findViewById(R.id.tabContainer);
        lv114.setBackground(ResourcesCompat.getDrawable(infoStoreTabsDashboardActivity2.getResources(), infoStoreTabsDashboardActivity2.tabUnselectedBackground, null));
        int i48 = tab.getPosition();
        if (i48 == 0 || i48 == 1 || i48 == 2) {
            counttv8.setTextColor(infoStoreTabsDashboardActivity2.tabUnselectedCountColor);
            conttv8.setTextColor(infoStoreTabsDashboardActivity2.tabUnselectedTextColor);
        }
        break;
      }
      // Kind 28 colours the title with primaryColor before any position test, so every position
      // gets that colour first; positions 0 to 2 then replace it below.
      case 28: {
        View customView54 = tab.getCustomView();
        ApproverCancellationTabsActivity approverCancellationTabsActivity2 = (ApproverCancellationTabsActivity) host;
        approverCancellationTabsActivity2.getResources().getDimension(R.dimen.tab_text_size);
        TextView tvTabName10 = (TextView) customView54.findViewById(R.id.lblTitle);
        tvTabName10.setTextColor(approverCancellationTabsActivity2.primaryColor);
        TextView tab_tv_222 = (TextView) customView54.findViewById(R.id.lblCount);
        LinearLayout tab_layout_126 = (LinearLayout) customView54.findViewById(R.id.tabContainer);
        // tabIndicatorColor holds a colour itself, not a resource id.
        tab_layout_126.setBackground(new android.graphics.drawable.ColorDrawable(approverCancellationTabsActivity2.tabIndicatorColor));
        int i49 = tab.getPosition();
        // For positions 0 to 2, the title switches to toolbarTextColor and the count to
        // toolbarIconColor. A tab at position 3 ends with a primaryColor title, the
        // tabIndicatorColor container and an unchanged count colour.
        if (i49 == 0 || i49 == 1 || i49 == 2) {
            tvTabName10.setTextColor(approverCancellationTabsActivity2.toolbarTextColor);
            tab_tv_222.setTextColor(approverCancellationTabsActivity2.toolbarIconColor);
        }
        break;
      }
      // The default branch colours the title in the same two steps as kind 28: primaryColor first,
      // replaced for positions 0 to 2 by the host's dataSetIndex value. For those positions the
      // count takes selectedTabColor, and the container gets the accentColor drawable for every
      // position.
      default: {
        View customView37 = tab.getCustomView();
        Approver_LeaveRequestActivity approver_LeaveRequestActivity2 = (Approver_LeaveRequestActivity) host;
        approver_LeaveRequestActivity2.getResources().getDimension(R.dimen.tab_text_size);
        TextView tvTabName7 = (TextView) customView37.findViewById(R.id.lblTitle);
        tvTabName7.setTextColor(approver_LeaveRequestActivity2.primaryColor);
        TextView tab_tv_218 = (TextView) customView37.findViewById(R.id.lblCount);
        LinearLayout tab_layout_118 = (LinearLayout) customView37.findViewById(R.id.tabContainer);
        tab_layout_118.setBackground(ResourcesCompat.getDrawable(approver_LeaveRequestActivity2.getResources(), approver_LeaveRequestActivity2.accentColor, null));
        int i35 = tab.getPosition();
        if (i35 == 0 || i35 == 1 || i35 == 2) {
            tvTabName7.setTextColor(approver_LeaveRequestActivity2.dataSetIndex);
            tab_tv_218.setTextColor(approver_LeaveRequestActivity2.selectedTabColor);
        }
        break;
      }
    }
  }

  /**
   * Handles a tap on the tab that is already selected. Every kind except 26 applies the same look
   * as styleSelected and calls setCurrentItem with the same position; kind 26 does nothing and
   * leaves its pager where it is. Kinds 24 and 27 read the custom view here without a null check,
   * unlike on selection.
   */
  public final void styleReselected(TabLayout.Tab tab) {
    // Kinds 0 to 11 call reselection helpers that reach the same result as the selection helpers
    // of the same kind.
    switch (kind) {
      case 0: selectAttendanceApproverTab(tab); break;
      case 1: selectAttendanceCorrectionTab(tab); break;
      case 2: selectAttendanceTab(tab); break;
      case 3: selectApprovalTab(tab); break;
      case 4: selectManualCorrectionApprovalTab(tab); break;
      case 5: selectRegularizationApprovalTab(tab); break;
      case 6: selectManualCorrectionTab(tab); break;
      case 7: selectRegularizationTab(tab); break;
      case 8: selectExtendedHoursApproverTab(tab); break;
      case 9: selectExtendedHoursEmployeeTab(tab); break;
      case 10: selectNdRequestApproverTab(tab); break;
      case 11: reselectNdRequestEmployeeTab(tab); break;
      // Kind 12 reselection repeats its selection rule: positions 0 to 2 take the selected
      // drawable and colour, and every position moves the pager.
      case 12: {
        View customView38 = tab.getCustomView();
        OBRequest_DashBoardApprover oBRequest_DashBoardApprover3 = (OBRequest_DashBoardApprover) host;
        oBRequest_DashBoardApprover3.getResources().getDimension(R.dimen.tab_text_size);
        TextView tvTabTitle4 = (TextView) customView38.findViewById(R.id.lblTitle);
        TextView tvTabCount8 = (TextView) customView38.findViewById(R.id.lblCount);
        LinearLayout llTabBackground5 = (LinearLayout) customView38.findViewById(R.id.tabContainer);
        int i36 = tab.getPosition();
        if (i36 == 0 || i36 == 1 || i36 == 2) {
            Resources resources10 = oBRequest_DashBoardApprover3.getResources();
            Integer tab_selected_drawable6 = oBRequest_DashBoardApprover3.getTab_selected_drawable();
            llTabBackground5.setBackground(ResourcesCompat.getDrawable(resources10, tab_selected_drawable6.intValue(), null));
            Integer tab_selected_count_text_color16 = oBRequest_DashBoardApprover3.getTab_selected_count_text_color();
            tvTabTitle4.setTextColor(tab_selected_count_text_color16.intValue());
            Integer tab_selected_count_text_color17 = oBRequest_DashBoardApprover3.getTab_selected_count_text_color();
            tvTabCount8.setTextColor(tab_selected_count_text_color17.intValue());
        }
        oBRequest_DashBoardApprover3.getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 13 reselection applies primaryColor and toolbarColor to positions 0 to 2 and moves
      // the pager, exactly as on selection.
      case 13: {
        View customView39 = tab.getCustomView();
        TextView tvTabName8 = (TextView) customView39.findViewById(R.id.lblTitle);
        TextView tvTabCount9 = (TextView) customView39.findViewById(R.id.lblCount);
        LinearLayout llTabBg6 = (LinearLayout) customView39.findViewById(R.id.tabContainer);
        int i37 = tab.getPosition();
        if (i37 == 0) {
            ExtendedHoursFragment extendedHoursFragment4 = (ExtendedHoursFragment) host;
            llTabBg6.setBackground(extendedHoursFragment4.requireContext().getDrawable(extendedHoursFragment4.primaryColor));
            tvTabName8.setTextColor(extendedHoursFragment4.toolbarColor);
            tvTabCount9.setTextColor(extendedHoursFragment4.toolbarColor);
        } else if (i37 == 1) {
            ExtendedHoursFragment extendedHoursFragment5 = (ExtendedHoursFragment) host;
            llTabBg6.setBackground(extendedHoursFragment5.requireContext().getDrawable(extendedHoursFragment5.primaryColor));
            tvTabName8.setTextColor(extendedHoursFragment5.toolbarColor);
            tvTabCount9.setTextColor(extendedHoursFragment5.toolbarColor);
        } else if (i37 == 2) {
            ExtendedHoursFragment extendedHoursFragment6 = (ExtendedHoursFragment) host;
            llTabBg6.setBackground(extendedHoursFragment6.requireContext().getDrawable(extendedHoursFragment6.primaryColor));
            tvTabName8.setTextColor(extendedHoursFragment6.toolbarColor);
            tvTabCount9.setTextColor(extendedHoursFragment6.toolbarColor);
        }
        ViewPager2 viewPager26 = ((ExtendedHoursFragment) host).viewPager;
        viewPager26.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 14 repeats its selection styling, so a reselected tab ends in the same state as a
      // newly selected one.
      case 14: {
        View customView40 = tab.getCustomView();
        OvertimeRequest_DashBoardApprover overtimeRequest_DashBoardApprover3 = (OvertimeRequest_DashBoardApprover) host;
        overtimeRequest_DashBoardApprover3.getResources().getDimension(R.dimen.tab_text_size);
        TextView textView9 = (TextView) customView40.findViewById(R.id.lblTitle);
        TextView textView10 = (TextView) customView40.findViewById(R.id.lblCount);
        LinearLayout linearLayout4 = (LinearLayout) customView40.findViewById(R.id.tabContainer);
        int i38 = tab.getPosition();
        if (i38 == 0 || i38 == 1 || i38 == 2) {
            Resources resources11 = overtimeRequest_DashBoardApprover3.getResources();
            Integer tab_selected_drawable7 = overtimeRequest_DashBoardApprover3.getTab_selected_drawable();
            linearLayout4.setBackground(ResourcesCompat.getDrawable(resources11, tab_selected_drawable7.intValue(), null));
            Integer tab_selected_count_text_color18 = overtimeRequest_DashBoardApprover3.getTab_selected_count_text_color();
            textView9.setTextColor(tab_selected_count_text_color18.intValue());
            Integer tab_selected_count_text_color19 = overtimeRequest_DashBoardApprover3.getTab_selected_count_text_color();
            textView10.setTextColor(tab_selected_count_text_color19.intValue());
        }
        overtimeRequest_DashBoardApprover3.getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 15 reselection casts host once and uses that reference in all three position
      // branches. The result matches selection: textColor as the drawable id, backgroundColor on
      // both labels, then the pager move.
      case 15: {
        View customView41 = tab.getCustomView();
        OvertimeRequestFragment overtimeRequestFragment5 = (OvertimeRequestFragment) host;
        overtimeRequestFragment5.getResources().getDimension(R.dimen.tab_text_size);
        TextView tv15 = (TextView) customView41.findViewById(R.id.lblTitle);
        TextView tv25 = (TextView) customView41.findViewById(R.id.lblCount);
        LinearLayout lv110 = (LinearLayout) customView41.findViewById(R.id.tabContainer);
        int i39 = tab.getPosition();
        if (i39 == 0) {
            lv110.setBackground(overtimeRequestFragment5.getResources().getDrawable(overtimeRequestFragment5.textColor));
            tv15.setTextColor(overtimeRequestFragment5.backgroundColor);
            tv25.setTextColor(overtimeRequestFragment5.backgroundColor);
        } else if (i39 == 1) {
            lv110.setBackground(overtimeRequestFragment5.getResources().getDrawable(overtimeRequestFragment5.textColor));
            tv15.setTextColor(overtimeRequestFragment5.backgroundColor);
            tv25.setTextColor(overtimeRequestFragment5.backgroundColor);
        } else if (i39 == 2) {
            lv110.setBackground(overtimeRequestFragment5.getResources().getDrawable(overtimeRequestFragment5.textColor));
            tv15.setTextColor(overtimeRequestFragment5.backgroundColor);
            tv25.setTextColor(overtimeRequestFragment5.backgroundColor);
        }
        ViewPager2 viewPager27 = overtimeRequestFragment5.viewPager;
        viewPager27.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 16 reselection matches its selection: the selected drawable and colour for positions
      // 0 to 2, and the pager move for any position.
      case 16: {
        View customView42 = tab.getCustomView();
        PlannedOT_DashBoardApprover plannedOT_DashBoardApprover3 = (PlannedOT_DashBoardApprover) host;
        plannedOT_DashBoardApprover3.getResources().getDimension(R.dimen.tab_text_size);
        TextView textView11 = (TextView) customView42.findViewById(R.id.lblTitle);
        TextView textView12 = (TextView) customView42.findViewById(R.id.lblCount);
        LinearLayout linearLayout5 = (LinearLayout) customView42.findViewById(R.id.tabContainer);
        int i40 = tab.getPosition();
        if (i40 == 0 || i40 == 1 || i40 == 2) {
            Resources resources12 = plannedOT_DashBoardApprover3.getResources();
            Integer tab_selected_drawable8 = plannedOT_DashBoardApprover3.getTab_selected_drawable();
            linearLayout5.setBackground(ResourcesCompat.getDrawable(resources12, tab_selected_drawable8.intValue(), null));
            Integer tab_selected_count_text_color20 = plannedOT_DashBoardApprover3.getTab_selected_count_text_color();
            textView11.setTextColor(tab_selected_count_text_color20.intValue());
            Integer tab_selected_count_text_color21 = plannedOT_DashBoardApprover3.getTab_selected_count_text_color();
            textView12.setTextColor(tab_selected_count_text_color21.intValue());
        }
        plannedOT_DashBoardApprover3.getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 17 reselection sets primaryColor and tabTextColor for positions 0 to 2 and moves the
      // pager, as on selection.
      case 17: {
        View customView43 = tab.getCustomView();
        PlannedOtTabsFragment plannedOtTabsFragment5 = (PlannedOtTabsFragment) host;
        plannedOtTabsFragment5.getResources().getDimension(R.dimen.tab_text_size);
        TextView tab_tv_118 = (TextView) customView43.findViewById(R.id.lblTitle);
        TextView tab_tv_216 = (TextView) customView43.findViewById(R.id.lblCount);
        LinearLayout tab_layout_119 = (LinearLayout) customView43.findViewById(R.id.tabContainer);
        int i41 = tab.getPosition();
        if (i41 == 0) {
            tab_layout_119.setBackground(plannedOtTabsFragment5.getResources().getDrawable(plannedOtTabsFragment5.primaryColor));
            tab_tv_118.setTextColor(plannedOtTabsFragment5.tabTextColor);
            tab_tv_216.setTextColor(plannedOtTabsFragment5.tabTextColor);
        } else if (i41 == 1) {
            tab_layout_119.setBackground(plannedOtTabsFragment5.getResources().getDrawable(plannedOtTabsFragment5.primaryColor));
            tab_tv_118.setTextColor(plannedOtTabsFragment5.tabTextColor);
            tab_tv_216.setTextColor(plannedOtTabsFragment5.tabTextColor);
        } else if (i41 == 2) {
            tab_layout_119.setBackground(plannedOtTabsFragment5.getResources().getDrawable(plannedOtTabsFragment5.primaryColor));
            tab_tv_118.setTextColor(plannedOtTabsFragment5.tabTextColor);
            tab_tv_216.setTextColor(plannedOtTabsFragment5.tabTextColor);
        }
        ViewPager2 viewPager28 = plannedOtTabsFragment5.viewPager;
        viewPager28.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 18 reselection matches its selection, with the Integer colour getters unboxed through
      // intValue().
      case 18: {
        View customView44 = tab.getCustomView();
        PlannedOvertimeRequest_DashBoardApprover plannedOvertimeRequest_DashBoardApprover3 = (PlannedOvertimeRequest_DashBoardApprover) host;
        plannedOvertimeRequest_DashBoardApprover3.getResources().getDimension(R.dimen.tab_text_size);
        TextView textView13 = (TextView) customView44.findViewById(R.id.lblTitle);
        TextView textView14 = (TextView) customView44.findViewById(R.id.lblCount);
        LinearLayout linearLayout6 = (LinearLayout) customView44.findViewById(R.id.tabContainer);
        int i42 = tab.getPosition();
        if (i42 == 0 || i42 == 1 || i42 == 2) {
            Resources resources13 = plannedOvertimeRequest_DashBoardApprover3.getResources();
            Integer tab_selected_drawable9 = plannedOvertimeRequest_DashBoardApprover3.getTab_selected_drawable();
            linearLayout6.setBackground(ResourcesCompat.getDrawable(resources13, tab_selected_drawable9.intValue(), null));
            Integer tab_selected_count_text_color22 = plannedOvertimeRequest_DashBoardApprover3.getTab_selected_count_text_color();
            textView13.setTextColor(tab_selected_count_text_color22.intValue());
            Integer tab_selected_count_text_color23 = plannedOvertimeRequest_DashBoardApprover3.getTab_selected_count_text_color();
            textView14.setTextColor(tab_selected_count_text_color23.intValue());
        }
        plannedOvertimeRequest_DashBoardApprover3.getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 19 reselection uses tabSelectedColor and tabBackgroundColor for positions 0 to 2, as
      // on selection.
      case 19: {
        View customView45 = tab.getCustomView();
        PlannedOvertimeRequestFragment plannedOvertimeRequestFragment5 = (PlannedOvertimeRequestFragment) host;
        plannedOvertimeRequestFragment5.getResources().getDimension(R.dimen.tab_text_size);
        TextView tv16 = (TextView) customView45.findViewById(R.id.lblTitle);
        TextView tv26 = (TextView) customView45.findViewById(R.id.lblCount);
        LinearLayout lv111 = (LinearLayout) customView45.findViewById(R.id.tabContainer);
        int i43 = tab.getPosition();
        if (i43 == 0) {
            lv111.setBackground(plannedOvertimeRequestFragment5.getResources().getDrawable(plannedOvertimeRequestFragment5.tabSelectedColor));
            tv16.setTextColor(plannedOvertimeRequestFragment5.tabBackgroundColor);
            tv26.setTextColor(plannedOvertimeRequestFragment5.tabBackgroundColor);
        } else if (i43 == 1) {
            lv111.setBackground(plannedOvertimeRequestFragment5.getResources().getDrawable(plannedOvertimeRequestFragment5.tabSelectedColor));
            tv16.setTextColor(plannedOvertimeRequestFragment5.tabBackgroundColor);
            tv26.setTextColor(plannedOvertimeRequestFragment5.tabBackgroundColor);
        } else if (i43 == 2) {
            lv111.setBackground(plannedOvertimeRequestFragment5.getResources().getDrawable(plannedOvertimeRequestFragment5.tabSelectedColor));
            tv16.setTextColor(plannedOvertimeRequestFragment5.tabBackgroundColor);
            tv26.setTextColor(plannedOvertimeRequestFragment5.tabBackgroundColor);
        }
        ViewPager2 viewPager29 = plannedOvertimeRequestFragment5.viewPager;
        viewPager29.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 20 reselection repeats the two groups, secondaryColor for 0 to 3 and
      // approverColorAccent for 4 to 6, with approverColorBorder text, then moves the host's
      // viewpager field.
      case 20: {
        View customView46 = tab.getCustomView();
        AttendanceDashBoardApprover attendanceDashBoardApprover4 = (AttendanceDashBoardApprover) host;
        attendanceDashBoardApprover4.getResources().getDimension(R.dimen.tab_text_size);
        TextView tab_tv_119 = (TextView) customView46.findViewById(R.id.lblTitle);
        TextView tab_tv_217 = (TextView) customView46.findViewById(R.id.lblCount);
        LinearLayout tab_layout_120 = (LinearLayout) customView46.findViewById(R.id.tabContainer);
        int i44 = tab.getPosition();
        if (i44 == 0 || i44 == 1 || i44 == 2 || i44 == 3) {
            tab_layout_120.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardApprover4.getResources(), attendanceDashBoardApprover4.secondaryColor, null));
            tab_tv_119.setTextColor(attendanceDashBoardApprover4.approverColorBorder);
            tab_tv_217.setTextColor(attendanceDashBoardApprover4.approverColorBorder);
        } else if (i44 == 4 || i44 == 5 || i44 == 6) {
            tab_layout_120.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardApprover4.getResources(), attendanceDashBoardApprover4.approverColorAccent, null));
            tab_tv_119.setTextColor(attendanceDashBoardApprover4.approverColorBorder);
            tab_tv_217.setTextColor(attendanceDashBoardApprover4.approverColorBorder);
        }
        attendanceDashBoardApprover4.viewpager.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 21 reselection repeats secondaryColor for 0 to 3 and employeeColorAccent for 4 and 5,
      // then moves the pager.
      case 21: {
        View customView47 = tab.getCustomView();
        AttendanceDashBoardEmployee attendanceDashBoardEmployee5 = (AttendanceDashBoardEmployee) host;
        attendanceDashBoardEmployee5.getResources().getDimension(R.dimen.tab_text_size);
        TextView tab_tv_120 = (TextView) customView47.findViewById(R.id.lblTitle);
        TextView tab_tv_218 = (TextView) customView47.findViewById(R.id.lblCount);
        LinearLayout tab_layout_121 = (LinearLayout) customView47.findViewById(R.id.tabContainer);
        int i45 = tab.getPosition();
        if (i45 == 0 || i45 == 1 || i45 == 2 || i45 == 3) {
            tab_layout_121.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardEmployee5.getResources(), attendanceDashBoardEmployee5.secondaryColor, null));
            tab_tv_120.setTextColor(attendanceDashBoardEmployee5.employeeColorBorder);
            tab_tv_218.setTextColor(attendanceDashBoardEmployee5.employeeColorBorder);
        } else if (i45 == 4 || i45 == 5) {
            tab_layout_121.setBackground(ResourcesCompat.getDrawable(attendanceDashBoardEmployee5.getResources(), attendanceDashBoardEmployee5.employeeColorAccent, null));
            tab_tv_120.setTextColor(attendanceDashBoardEmployee5.employeeColorBorder);
            tab_tv_218.setTextColor(attendanceDashBoardEmployee5.employeeColorBorder);
        }
        attendanceDashBoardEmployee5.viewpager.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 22 reselection repeats the selected drawable for 0 to 3 and the cancelled-theme
      // drawable for 4 to 6, then moves the pager.
      case 22: {
        View customView48 = tab.getCustomView();
        AttendanceTwoDashBoardApprover attendanceTwoDashBoardApprover4 = (AttendanceTwoDashBoardApprover) host;
        attendanceTwoDashBoardApprover4.getResources().getDimension(R.dimen.tab_text_size);
        TextView tab_tv_121 = (TextView) customView48.findViewById(R.id.lblTitle);
        TextView tab_tv_219 = (TextView) customView48.findViewById(R.id.lblCount);
        LinearLayout tab_layout_122 = (LinearLayout) customView48.findViewById(R.id.tabContainer);
        int position8 = tab.getPosition();
        if (position8 == 0 || position8 == 1 || position8 == 2 || position8 == 3) {
            Resources resources14 = attendanceTwoDashBoardApprover4.getResources();
            Integer tab_selected_drawable10 = attendanceTwoDashBoardApprover4.getTab_selected_drawable();
            tab_layout_122.setBackground(ResourcesCompat.getDrawable(resources14, tab_selected_drawable10.intValue(), null));
            Integer tab_selected_count_text_color24 = attendanceTwoDashBoardApprover4.getTab_selected_count_text_color();
            tab_tv_121.setTextColor(tab_selected_count_text_color24.intValue());
            Integer tab_selected_count_text_color25 = attendanceTwoDashBoardApprover4.getTab_selected_count_text_color();
            tab_tv_219.setTextColor(tab_selected_count_text_color25.intValue());
        } else if (position8 == 4 || position8 == 5 || position8 == 6) {
            Resources resources15 = attendanceTwoDashBoardApprover4.getResources();
            Integer tab_rounded_corner_selected_theme_cancelled3 = attendanceTwoDashBoardApprover4.getTab_rounded_corner_selected_theme_cancelled();
            tab_layout_122.setBackground(ResourcesCompat.getDrawable(resources15, tab_rounded_corner_selected_theme_cancelled3.intValue(), null));
            Integer tab_selected_count_text_color26 = attendanceTwoDashBoardApprover4.getTab_selected_count_text_color();
            tab_tv_121.setTextColor(tab_selected_count_text_color26.intValue());
            Integer tab_selected_count_text_color27 = attendanceTwoDashBoardApprover4.getTab_selected_count_text_color();
            tab_tv_219.setTextColor(tab_selected_count_text_color27.intValue());
        }
        attendanceTwoDashBoardApprover4.getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 23 reselection repeats the eight-position split and moves the pager returned by the
      // host's getViewPager().
      case 23: {
        View customView49 = tab.getCustomView();
        AttendanceTwoDashboardEmployee attendanceTwoDashboardEmployee5 = (AttendanceTwoDashboardEmployee) host;
        attendanceTwoDashboardEmployee5.getResources().getDimension(R.dimen.tab_text_size);
        TextView tab_tv_122 = (TextView) customView49.findViewById(R.id.lblTitle);
        TextView tab_tv_220 = (TextView) customView49.findViewById(R.id.lblCount);
        LinearLayout tab_layout_123 = (LinearLayout) customView49.findViewById(R.id.tabContainer);
        int position9 = tab.getPosition();
        if (position9 == 0 || position9 == 1 || position9 == 2 || position9 == 3) {
            Resources resources16 = attendanceTwoDashboardEmployee5.getResources();
            int tab_selected_drawable11 = attendanceTwoDashboardEmployee5.getTab_selected_drawable();
            tab_layout_123.setBackground(resources16.getDrawable(tab_selected_drawable11));
            tab_tv_122.setTextColor(attendanceTwoDashboardEmployee5.getTab_selected_count_text_color());
            tab_tv_220.setTextColor(attendanceTwoDashboardEmployee5.getTab_selected_count_text_color());
        } else if (position9 == 4 || position9 == 5 || position9 == 6 || position9 == 7) {
            Resources resources17 = attendanceTwoDashboardEmployee5.getResources();
            int tab_rounded_corner_selected_theme_cancelled4 = attendanceTwoDashboardEmployee5.getTab_rounded_corner_selected_theme_cancelled();
            tab_layout_123.setBackground(resources17.getDrawable(tab_rounded_corner_selected_theme_cancelled4));
            tab_tv_122.setTextColor(attendanceTwoDashboardEmployee5.getTab_selected_count_text_color());
            tab_tv_220.setTextColor(attendanceTwoDashboardEmployee5.getTab_selected_count_text_color());
        }
        ViewPager2 viewPager210 = attendanceTwoDashboardEmployee5.getViewPager();
        viewPager210.setCurrentItem(tab.getPosition());
        break;
      }
      // On reselection, kind 24 dereferences the custom view at once. A tab without one therefore
      // throws NullPointerException here, although selection would only have skipped the styling.
      case 24: {
        View customView50 = tab.getCustomView();
        ConfirmationDashboard confirmationDashboard3 = (ConfirmationDashboard) host;
        confirmationDashboard3.getResources().getDimension(R.dimen.tab_text_size);
        TextView counttv6 = (TextView) customView50.findViewById(R.id.lblTitle);
        TextView conttv6 = (TextView) customView50.findViewById(R.id.lblCount);
        LinearLayout lv112 = (LinearLayout) customView50.findViewById(R.id.tabContainer);
        lv112.setBackground(confirmationDashboard3.getResources().getDrawable(confirmationDashboard3.getTab_selected_drawable()));
        int i46 = tab.getPosition();
        if (i46 == 0 || i46 == 1 || i46 == 2) {
            counttv6.setTextColor(confirmationDashboard3.getTab_selected_count_text_color());
            conttv6.setTextColor(confirmationDashboard3.getTab_selected_count_text_color());
        }
        confirmationDashboard3.getViewPager().setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 25 reselection matches selection: white labels, tabIcons[position] as the background
      // for 0 to 2, and no styling for a tab whose views cannot be found.
      case 25: {
        View customView51 = tab.getCustomView();
        TabbedDashboardFragment this_apply3 = (TabbedDashboardFragment) host;
        this_apply3.getResources().getDimension(R.dimen.tab_text_size);
        TextView tvTabName9 = null;
        TextView textView15 = null;
        LinearLayout tab_layout_124 = null;
        if (customView51 != null) {
            TextView tab_tv_124 = (TextView) customView51.findViewById(R.id.lblTitle);
            TextView tab_tv_221 = (TextView) customView51.findViewById(R.id.lblCount);
            LinearLayout tab_layout_125 = (LinearLayout) customView51.findViewById(R.id.tabContainer);
            textView15 = tab_tv_221;
            tvTabName9 = tab_tv_124;
            tab_layout_124 = tab_layout_125;
        }
        if (tab_layout_124 != null && tvTabName9 != null && textView15 != null) {
            int position10 = tab.getPosition();
            if (position10 == 0) {
                tvTabName9.setTextColor(-1);
                textView15.setTextColor(-1);
                tab_layout_124.setBackgroundResource(this_apply3.tabIcons[tab.getPosition()]);
            } else if (position10 == 1) {
                tvTabName9.setTextColor(-1);
                textView15.setTextColor(-1);
                tab_layout_124.setBackgroundResource(this_apply3.tabIcons[tab.getPosition()]);
            } else if (position10 == 2) {
                tvTabName9.setTextColor(-1);
                textView15.setTextColor(-1);
                tab_layout_124.setBackgroundResource(this_apply3.tabIcons[tab.getPosition()]);
            }
        }
        this_apply3.viewPager.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 26 does nothing on reselection; unlike selection, it does not call setCurrentItem.
      case 26:
        break;
      // On reselection, kind 27 needs a custom view, unlike on selection. Otherwise it repeats
      // selectedTabBg and tabSelectedColor for positions 0 to 2 and moves the pager.
      case 27: {
        View customView55 = tab.getCustomView();
        InfoStoreTabsDashboardActivity infoStoreTabsDashboardActivity3 = (InfoStoreTabsDashboardActivity) host;
        infoStoreTabsDashboardActivity3.getResources().getDimension(R.dimen.tab_text_size);
        TextView counttv9 = (TextView) customView55.findViewById(R.id.lblTitle);
        TextView conttv9 = (TextView) customView55.findViewById(R.id.lblCount);
        LinearLayout lv115 = (LinearLayout) customView55.findViewById(R.id.tabContainer);
        lv115.setBackground(ResourcesCompat.getDrawable(infoStoreTabsDashboardActivity3.getResources(), infoStoreTabsDashboardActivity3.selectedTabBg, null));
        int i50 = tab.getPosition();
        if (i50 == 0 || i50 == 1 || i50 == 2) {
            counttv9.setTextColor(infoStoreTabsDashboardActivity3.tabSelectedColor);
            conttv9.setTextColor(infoStoreTabsDashboardActivity3.tabSelectedColor);
        }
        infoStoreTabsDashboardActivity3.viewPager.setCurrentItem(tab.getPosition());
        break;
      }
      // Kind 28 reselection repeats its selection: a ColorDrawable made from accentColor for any
      // position, and tabTextColor on both labels for 0 to 2.
      case 28: {
        View customView56 = tab.getCustomView();
        ApproverCancellationTabsActivity approverCancellationTabsActivity3 = (ApproverCancellationTabsActivity) host;
        approverCancellationTabsActivity3.getResources().getDimension(R.dimen.tab_text_size);
        TextView counttv10 = (TextView) customView56.findViewById(R.id.lblTitle);
        TextView conttv10 = (TextView) customView56.findViewById(R.id.lblCount);
        LinearLayout lv116 = (LinearLayout) customView56.findViewById(R.id.tabContainer);
        lv116.setBackground(new android.graphics.drawable.ColorDrawable(approverCancellationTabsActivity3.accentColor));
        int i51 = tab.getPosition();
        if (i51 == 0 || i51 == 1 || i51 == 2) {
            counttv10.setTextColor(approverCancellationTabsActivity3.tabTextColor);
            conttv10.setTextColor(approverCancellationTabsActivity3.tabTextColor);
        }
        approverCancellationTabsActivity3.viewPager.setCurrentItem(tab.getPosition());
        break;
      }
      // The default reselection repeats its selection branch for Approver_LeaveRequestActivity,
      // including the textColor drawable for every position.
      default: {
        View customView52 = tab.getCustomView();
        Approver_LeaveRequestActivity approver_LeaveRequestActivity3 = (Approver_LeaveRequestActivity) host;
        approver_LeaveRequestActivity3.getResources().getDimension(R.dimen.tab_text_size);
        TextView counttv7 = (TextView) customView52.findViewById(R.id.lblTitle);
        TextView conttv7 = (TextView) customView52.findViewById(R.id.lblCount);
        LinearLayout lv113 = (LinearLayout) customView52.findViewById(R.id.tabContainer);
        lv113.setBackground(ResourcesCompat.getDrawable(approver_LeaveRequestActivity3.getResources(), approver_LeaveRequestActivity3.textColor, null));
        int i47 = tab.getPosition();
        if (i47 == 0 || i47 == 1 || i47 == 2) {
            counttv7.setTextColor(approver_LeaveRequestActivity3.backgroundColor);
            conttv7.setTextColor(approver_LeaveRequestActivity3.backgroundColor);
        }
        approver_LeaveRequestActivity3.viewPager.setCurrentItem(tab.getPosition());
        break;
      }
    }
  }

  /**
   * Selection helper for kind 11. Positions 0 to 2 each put EmployeeAttendanceFragment's
   * primaryColor on the container as a drawable id and cardColor on both labels, while other
   * positions keep their look. Unselection reverses this with accentColor, dividerColor and
   * textColor.
   */
  private void selectNdRequestEmployeeTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0) {
        EmployeeAttendanceFragment employeeAttendanceFragment = (EmployeeAttendanceFragment) host;
        llTabBackground.setBackground(employeeAttendanceFragment.getResources().getDrawable(employeeAttendanceFragment.primaryColor));
        tvTabTitle.setTextColor(employeeAttendanceFragment.cardColor);
        tvTabCount.setTextColor(employeeAttendanceFragment.cardColor);
    } else if (i == 1) {
        EmployeeAttendanceFragment employeeAttendanceFragment2 = (EmployeeAttendanceFragment) host;
        llTabBackground.setBackground(employeeAttendanceFragment2.getResources().getDrawable(employeeAttendanceFragment2.primaryColor));
        tvTabTitle.setTextColor(employeeAttendanceFragment2.cardColor);
        tvTabCount.setTextColor(employeeAttendanceFragment2.cardColor);
    } else if (i == 2) {
        EmployeeAttendanceFragment employeeAttendanceFragment3 = (EmployeeAttendanceFragment) host;
        llTabBackground.setBackground(employeeAttendanceFragment3.getResources().getDrawable(employeeAttendanceFragment3.primaryColor));
        tvTabTitle.setTextColor(employeeAttendanceFragment3.cardColor);
        tvTabCount.setTextColor(employeeAttendanceFragment3.cardColor);
    }
    // The pager moves for every position, including those that no branch above styles.
    ViewPager2 viewPager2 = ((EmployeeAttendanceFragment) host).viewPager;
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Unselection helper for kind 0. The secondaryColorAttr drawable goes on the container for any
   * position, and positions 0 to 3 get secondAttr on the title and thirdAttr on the count. It is
   * the counterpart of applyAttendanceApproverSelection, which uses primaryColorAttr and
   * firstAttr, and it makes no pager call.
   */
  private void unselectAttendanceApproverTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    AttendanceApproverTabsActivity attendanceApproverTabsActivity = (AttendanceApproverTabsActivity) host;
    llTabBackground.setBackground(ResourcesCompat.getDrawable(attendanceApproverTabsActivity.getResources(), attendanceApproverTabsActivity.secondaryColorAttr, null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        tvTabTitle.setTextColor(attendanceApproverTabsActivity.secondAttr);
        tvTabCount.setTextColor(attendanceApproverTabsActivity.thirdAttr);
    }
  }

  /**
   * Unselection helper for kind 1: the accentColor drawable for any position, then tabStyle on the
   * title and titleStyle on the count for positions 0 to 3. Selection uses primaryColor and
   * iconStyle.
   */
  private void unselectAttendanceCorrectionTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    AttendanceCorrectionTabsActivity attendanceCorrectionTabsActivity = (AttendanceCorrectionTabsActivity) host;
    llTabBackground.setBackground(ResourcesCompat.getDrawable(attendanceCorrectionTabsActivity.getResources(), attendanceCorrectionTabsActivity.accentColor, null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        tvTabTitle.setTextColor(attendanceCorrectionTabsActivity.tabStyle);
        tvTabCount.setTextColor(attendanceCorrectionTabsActivity.titleStyle);
    }
  }

  /**
   * Unselection helper for kind 2. The count label is hidden first and the accentColor drawable
   * set after it; positions 0 to 2 then get dimension2 on the title and dimension3 on the hidden
   * count. Both selection helpers of this kind hide the count too, so it stays hidden after any
   * tab event.
   */
  private void unselectAttendanceTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    AttendanceTabsFragment2 this_apply = (AttendanceTabsFragment2) host;
    this_apply.getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    tvTabCount.setVisibility(View.GONE);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    llTabBg.setBackground(ResourcesCompat.getDrawable(this_apply.getResources(), this_apply.accentColor, null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2) {
        tvTabName.setTextColor(this_apply.dimension2);
        tvTabCount.setTextColor(this_apply.dimension3);
    }
  }

  /**
   * Unselection helper for kind 4: the unselected drawable for any position and, for positions 0
   * to 6, the unselected count colour on the title and the unselected text colour on the count,
   * each unboxed with intValue(). Selection uses two backgrounds, for 0 to 3 and 4 to 6, and both
   * return to this look.
   */
  private void unselectManualCorrectionApprovalTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    ManualCorrection_DashboardApproval manualCorrection_DashboardApproval = (ManualCorrection_DashboardApproval) host;
    llTabBg.setBackground(ResourcesCompat.getDrawable(manualCorrection_DashboardApproval.getResources(), manualCorrection_DashboardApproval.getTab_unselected_drawable(), null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
        Integer tab_unselected_count_color = manualCorrection_DashboardApproval.getTab_unselected_count_color();
        tvTabName.setTextColor(tab_unselected_count_color.intValue());
        Integer tab_unselected_text_color = manualCorrection_DashboardApproval.getTab_unselected_text_color();
        tvTabCount.setTextColor(tab_unselected_text_color.intValue());
    }
  }

  /**
   * Unselection helper for kind 5, with the same 0 to 6 range and getters as kind 4 but on
   * RegularizationDashboardApproval.
   */
  private void unselectRegularizationApprovalTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    RegularizationDashboardApproval regularizationDashboardApproval = (RegularizationDashboardApproval) host;
    llTabBg.setBackground(ResourcesCompat.getDrawable(regularizationDashboardApproval.getResources(), regularizationDashboardApproval.getTab_unselected_drawable(), null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
        Integer tab_unselected_count_color = regularizationDashboardApproval.getTab_unselected_count_color();
        tvTabName.setTextColor(tab_unselected_count_color.intValue());
        Integer tab_unselected_text_color = regularizationDashboardApproval.getTab_unselected_text_color();
        tvTabCount.setTextColor(tab_unselected_text_color.intValue());
    }
  }

  /**
   * Unselection helper for kind 6: the unselected drawable for any position and the unselected
   * colours for positions 0 to 7, the range its selection covers with two backgrounds.
   */
  private void unselectManualCorrectionTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    ManualCorrection_Dashboard manualCorrection_Dashboard = (ManualCorrection_Dashboard) host;
    llTabBg.setBackground(manualCorrection_Dashboard.getResources().getDrawable(manualCorrection_Dashboard.getTab_unselected_drawable()));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7) {
        tvTabName.setTextColor(manualCorrection_Dashboard.getTab_unselected_count_color());
        tvTabCount.setTextColor(manualCorrection_Dashboard.getTab_unselected_text_color());
    }
  }

  /**
   * Reselection helper for kind 0, with the same result as applyAttendanceApproverSelection: the
   * primaryColorAttr drawable for any position and firstAttr on both labels for 0 to 3, then the
   * pager moves to the position.
   */
  private void selectAttendanceApproverTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((AttendanceApproverTabsActivity) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    llTabBackground.setBackground(ResourcesCompat.getDrawable(((AttendanceApproverTabsActivity) obj).getResources(), ((AttendanceApproverTabsActivity) obj).primaryColorAttr, null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        tvTabTitle.setTextColor(((AttendanceApproverTabsActivity) obj).firstAttr);
        tvTabCount.setTextColor(((AttendanceApproverTabsActivity) obj).firstAttr);
    }
    ((AttendanceApproverTabsActivity) obj).viewPager.setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 1, matching applyAttendanceCorrectionSelection: the primaryColor
   * drawable everywhere, iconStyle on both labels for 0 to 3, then the pager move.
   */
  private void selectAttendanceCorrectionTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((AttendanceCorrectionTabsActivity) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    llTabBackground.setBackground(ResourcesCompat.getDrawable(((AttendanceCorrectionTabsActivity) obj).getResources(), ((AttendanceCorrectionTabsActivity) obj).primaryColor, null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        tvTabTitle.setTextColor(((AttendanceCorrectionTabsActivity) obj).iconStyle);
        tvTabCount.setTextColor(((AttendanceCorrectionTabsActivity) obj).iconStyle);
    }
    ((AttendanceCorrectionTabsActivity) obj).viewPager.setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 2, matching applyAttendanceSelection. Here the count label is
   * hidden before the background is set, the reverse of the order there, and the end state is the
   * same.
   */
  private void selectAttendanceTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((AttendanceTabsFragment2) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    tvTabCount.setVisibility(View.GONE);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    llTabBg.setBackground(ResourcesCompat.getDrawable(((AttendanceTabsFragment2) obj).getResources(), ((AttendanceTabsFragment2) obj).primaryColor, null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2) {
        tvTabName.setTextColor(((AttendanceTabsFragment2) obj).dimension1);
        tvTabCount.setTextColor(((AttendanceTabsFragment2) obj).dimension1);
    }
    ((AttendanceTabsFragment2) obj).viewPager.setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 3, matching applyApprovalSelection. It uses the ttl, subttl and
   * linearlayout_tab ids and gives positions 0 to 2 tabNormalColor.
   */
  private void selectApprovalTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((AttendanceTabsFragment) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.ttl);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.subttl);
    tvTabCount.setVisibility(View.GONE);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.linearlayout_tab);
    llTabBg.setBackground(ResourcesCompat.getDrawable(((AttendanceTabsFragment) obj).getResources(), ((AttendanceTabsFragment) obj).primaryColor, null));
    int i = tab.getPosition();
    if (i == 0) {
        tvTabName.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
        tvTabCount.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
    } else if (i == 1) {
        tvTabName.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
        tvTabCount.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
    } else if (i == 2) {
        tvTabName.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
        tvTabCount.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
    }
    ViewPager2 viewPager2 = ((AttendanceTabsFragment) obj).viewPager;
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 4, matching applyManualCorrectionApprovalSelection. Positions 0 to
   * 3 take the selected drawable and 4 to 6 the cancelled-theme drawable; in both cases the label
   * colours come from ExtendedHoursUtils. Position 7 or higher takes the middle branch, which
   * moves the pager and returns without styling.
   */
  private void selectManualCorrectionApprovalTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((ManualCorrection_DashboardApproval) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        llTabBg.setBackground(ResourcesCompat.getDrawable(((ManualCorrection_DashboardApproval) obj).getResources(), ((ManualCorrection_DashboardApproval) obj).getTab_selected_drawable(), null));
        // ExtendedHoursUtils is given the host and one label at a time, so it is called twice,
        // once for the title and once for the count.
        ExtendedHoursUtils.applyManualCorrectionTabColor((ManualCorrection_DashboardApproval) obj, tvTabName);
        ExtendedHoursUtils.applyManualCorrectionTabColor((ManualCorrection_DashboardApproval) obj, tvTabCount);
    } else if (i != 4 && i != 5 && i != 6) {
        ((ManualCorrection_DashboardApproval) obj).getViewPager().setCurrentItem(tab.getPosition());
        return;
    } else {
        llTabBg.setBackground(ResourcesCompat.getDrawable(((ManualCorrection_DashboardApproval) obj).getResources(), ((ManualCorrection_DashboardApproval) obj).getTab_rounded_corner_selected_theme_cancelled(), null));
        ExtendedHoursUtils.applyManualCorrectionTabColor((ManualCorrection_DashboardApproval) obj, tvTabName);
        ExtendedHoursUtils.applyManualCorrectionTabColor((ManualCorrection_DashboardApproval) obj, tvTabCount);
    }
    ((ManualCorrection_DashboardApproval) obj).getViewPager().setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 5, with the same three ranges as kind 4; the label colours come
   * from ExtendedHoursUtils.applyRegularizationTabColor.
   */
  private void selectRegularizationApprovalTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((RegularizationDashboardApproval) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        llTabBg.setBackground(ResourcesCompat.getDrawable(((RegularizationDashboardApproval) obj).getResources(), ((RegularizationDashboardApproval) obj).getTab_selected_drawable(), null));
        ExtendedHoursUtils.applyRegularizationTabColor((RegularizationDashboardApproval) obj, tvTabName);
        ExtendedHoursUtils.applyRegularizationTabColor((RegularizationDashboardApproval) obj, tvTabCount);
    } else if (i != 4 && i != 5 && i != 6) {
        ((RegularizationDashboardApproval) obj).getViewPager().setCurrentItem(tab.getPosition());
        return;
    } else {
        llTabBg.setBackground(ResourcesCompat.getDrawable(((RegularizationDashboardApproval) obj).getResources(), ((RegularizationDashboardApproval) obj).getTab_rounded_corner_selected_theme_cancelled(), null));
        ExtendedHoursUtils.applyRegularizationTabColor((RegularizationDashboardApproval) obj, tvTabName);
        ExtendedHoursUtils.applyRegularizationTabColor((RegularizationDashboardApproval) obj, tvTabCount);
    }
    ((RegularizationDashboardApproval) obj).getViewPager().setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 6: the selected drawable for 0 to 3, the cancelled-theme drawable
   * for 4 to 7, and the selected count text colour on both labels in either case. Every position
   * moves the pager; position 8, for example, is paged but not restyled.
   */
  private void selectManualCorrectionTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((ManualCorrection_Dashboard) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        llTabBg.setBackground(((ManualCorrection_Dashboard) obj).getResources().getDrawable(((ManualCorrection_Dashboard) obj).getTab_selected_drawable()));
        tvTabName.setTextColor(((ManualCorrection_Dashboard) obj).getTab_selected_count_text_color());
        tvTabCount.setTextColor(((ManualCorrection_Dashboard) obj).getTab_selected_count_text_color());
    } else if (i == 4 || i == 5 || i == 6 || i == 7) {
        llTabBg.setBackground(((ManualCorrection_Dashboard) obj).getResources().getDrawable(((ManualCorrection_Dashboard) obj).getTab_rounded_corner_selected_theme_cancelled()));
        tvTabName.setTextColor(((ManualCorrection_Dashboard) obj).getTab_selected_count_text_color());
        tvTabCount.setTextColor(((ManualCorrection_Dashboard) obj).getTab_selected_count_text_color());
    }
    ViewPager2 viewPager2 = ((ManualCorrection_Dashboard) obj).getViewPager();
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 7, using kind 6's ranges on RegularizationDashboard.
   */
  private void selectRegularizationTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((RegularizationDashboard) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        llTabBg.setBackground(((RegularizationDashboard) obj).getResources().getDrawable(((RegularizationDashboard) obj).getTab_selected_drawable()));
        tvTabName.setTextColor(((RegularizationDashboard) obj).getTab_selected_count_text_color());
        tvTabCount.setTextColor(((RegularizationDashboard) obj).getTab_selected_count_text_color());
    } else if (i == 4 || i == 5 || i == 6 || i == 7) {
        llTabBg.setBackground(((RegularizationDashboard) obj).getResources().getDrawable(((RegularizationDashboard) obj).getTab_rounded_corner_selected_theme_cancelled()));
        tvTabName.setTextColor(((RegularizationDashboard) obj).getTab_selected_count_text_color());
        tvTabCount.setTextColor(((RegularizationDashboard) obj).getTab_selected_count_text_color());
    }
    ViewPager2 viewPager2 = ((RegularizationDashboard) obj).getViewPager();
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 8, matching applyExtendedHoursApproverSelection: positions 0 to 2
   * are restyled and every position moves the pager.
   */
  private void selectExtendedHoursApproverTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((ExtendedHours_DashBoardApprover) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2) {
        llTabBg.setBackground(ResourcesCompat.getDrawable(((ExtendedHours_DashBoardApprover) obj).getResources(), ((ExtendedHours_DashBoardApprover) obj).getTab_selected_drawable(), null));
        Integer tab_selected_count_text_color = ((ExtendedHours_DashBoardApprover) obj).getTab_selected_count_text_color();
        tvTabName.setTextColor(tab_selected_count_text_color.intValue());
        Integer tab_selected_count_text_color2 = ((ExtendedHours_DashBoardApprover) obj).getTab_selected_count_text_color();
        tvTabCount.setTextColor(tab_selected_count_text_color2.intValue());
    }
    ((ExtendedHours_DashBoardApprover) obj).getViewPager().setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 9, matching applyExtendedHoursEmployeeSelection: the
   * selectedTabColor drawable and backgroundColor labels for positions 0 to 2.
   */
  private void selectExtendedHoursEmployeeTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((ExtendedHoursTabsFragment) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0) {
        llTabBg.setBackground(((ExtendedHoursTabsFragment) obj).getResources().getDrawable(((ExtendedHoursTabsFragment) obj).selectedTabColor));
        tvTabName.setTextColor(((ExtendedHoursTabsFragment) obj).backgroundColor);
        tvTabCount.setTextColor(((ExtendedHoursTabsFragment) obj).backgroundColor);
    } else if (i == 1) {
        llTabBg.setBackground(((ExtendedHoursTabsFragment) obj).getResources().getDrawable(((ExtendedHoursTabsFragment) obj).selectedTabColor));
        tvTabName.setTextColor(((ExtendedHoursTabsFragment) obj).backgroundColor);
        tvTabCount.setTextColor(((ExtendedHoursTabsFragment) obj).backgroundColor);
    } else if (i == 2) {
        llTabBg.setBackground(((ExtendedHoursTabsFragment) obj).getResources().getDrawable(((ExtendedHoursTabsFragment) obj).selectedTabColor));
        tvTabName.setTextColor(((ExtendedHoursTabsFragment) obj).backgroundColor);
        tvTabCount.setTextColor(((ExtendedHoursTabsFragment) obj).backgroundColor);
    }
    ViewPager2 viewPager2 = ((ExtendedHoursTabsFragment) obj).viewPager;
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 10, matching applyNdRequestApproverSelection, with the Integer
   * colour unboxed through intValue().
   */
  private void selectNdRequestApproverTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((NDRequest_DashBoardApprover) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2) {
        llTabBackground.setBackground(ResourcesCompat.getDrawable(((NDRequest_DashBoardApprover) obj).getResources(), ((NDRequest_DashBoardApprover) obj).getTab_selected_drawable(), null));
        Integer tab_selected_count_text_color = ((NDRequest_DashBoardApprover) obj).getTab_selected_count_text_color();
        tvTabTitle.setTextColor(tab_selected_count_text_color.intValue());
        Integer tab_selected_count_text_color2 = ((NDRequest_DashBoardApprover) obj).getTab_selected_count_text_color();
        tvTabCount.setTextColor(tab_selected_count_text_color2.intValue());
    }
    ((NDRequest_DashBoardApprover) obj).getViewPager().setCurrentItem(tab.getPosition());
  }

  /**
   * Reselection helper for kind 11. It gives the same primaryColor and cardColor styling as
   * selectNdRequestEmployeeTab, using one cast of host for all three branches.
   */
  private void reselectNdRequestEmployeeTab(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    Object obj = host;
    ((EmployeeAttendanceFragment) obj).getResources().getDimension(R.dimen.tab_text_size);
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0) {
        llTabBackground.setBackground(((EmployeeAttendanceFragment) obj).getResources().getDrawable(((EmployeeAttendanceFragment) obj).primaryColor));
        tvTabTitle.setTextColor(((EmployeeAttendanceFragment) obj).cardColor);
        tvTabCount.setTextColor(((EmployeeAttendanceFragment) obj).cardColor);
    } else if (i == 1) {
        llTabBackground.setBackground(((EmployeeAttendanceFragment) obj).getResources().getDrawable(((EmployeeAttendanceFragment) obj).primaryColor));
        tvTabTitle.setTextColor(((EmployeeAttendanceFragment) obj).cardColor);
        tvTabCount.setTextColor(((EmployeeAttendanceFragment) obj).cardColor);
    } else if (i == 2) {
        llTabBackground.setBackground(((EmployeeAttendanceFragment) obj).getResources().getDrawable(((EmployeeAttendanceFragment) obj).primaryColor));
        tvTabTitle.setTextColor(((EmployeeAttendanceFragment) obj).cardColor);
        tvTabCount.setTextColor(((EmployeeAttendanceFragment) obj).cardColor);
    }
    ViewPager2 viewPager2 = ((EmployeeAttendanceFragment) obj).viewPager;
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 0. The primaryColorAttr drawable is set for every position, the
   * labels take firstAttr only for 0 to 3, and then the pager moves. On a fifth tab, at position
   * 4, only the background changes before the pager moves.
   */
  private void applyAttendanceApproverSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    AttendanceApproverTabsActivity attendanceApproverTabsActivity = (AttendanceApproverTabsActivity) host;
    llTabBackground.setBackground(ResourcesCompat.getDrawable(attendanceApproverTabsActivity.getResources(), attendanceApproverTabsActivity.primaryColorAttr, null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        tvTabTitle.setTextColor(attendanceApproverTabsActivity.firstAttr);
        tvTabCount.setTextColor(attendanceApproverTabsActivity.firstAttr);
    }
    attendanceApproverTabsActivity.viewPager.setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 1: the primaryColor drawable for any position and iconStyle on both
   * labels for 0 to 3, then the move of AttendanceCorrectionTabsActivity's viewPager.
   */
  private void applyAttendanceCorrectionSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabTitle = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBackground = (LinearLayout) customView.findViewById(R.id.tabContainer);
    AttendanceCorrectionTabsActivity attendanceCorrectionTabsActivity = (AttendanceCorrectionTabsActivity) host;
    llTabBackground.setBackground(ResourcesCompat.getDrawable(attendanceCorrectionTabsActivity.getResources(), attendanceCorrectionTabsActivity.primaryColor, null));
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        tvTabTitle.setTextColor(attendanceCorrectionTabsActivity.iconStyle);
        tvTabCount.setTextColor(attendanceCorrectionTabsActivity.iconStyle);
    }
    attendanceCorrectionTabsActivity.viewPager.setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 2. The background is set and the count label hidden for every
   * position. Positions 0 to 2 then get dimension1 on both labels, but only the title is visible.
   */
  private void applyAttendanceSelection(TabLayout.Tab tab) {
    Object obj = host;
    ((AttendanceTabsFragment2) obj).getResources().getDimension(R.dimen.tab_text_size);
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    llTabBg.setBackground(ResourcesCompat.getDrawable(((AttendanceTabsFragment2) obj).getResources(), ((AttendanceTabsFragment2) obj).primaryColor, null));
    tvTabCount.setVisibility(View.GONE);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2) {
        tvTabName.setTextColor(((AttendanceTabsFragment2) obj).dimension1);
        tvTabCount.setTextColor(((AttendanceTabsFragment2) obj).dimension1);
    }
    ((AttendanceTabsFragment2) obj).viewPager.setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 3, which reads its views by ttl, subttl and linearlayout_tab. It
   * sets the primaryColor drawable, hides the count label, and gives positions 0 to 2
   * tabNormalColor through three identical branches before moving the pager.
   */
  private void applyApprovalSelection(TabLayout.Tab tab) {
    Object obj = host;
    ((AttendanceTabsFragment) obj).getResources().getDimension(R.dimen.tab_text_size);
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.ttl);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.subttl);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.linearlayout_tab);
    llTabBg.setBackground(ResourcesCompat.getDrawable(((AttendanceTabsFragment) obj).getResources(), ((AttendanceTabsFragment) obj).primaryColor, null));
    tvTabCount.setVisibility(View.GONE);
    int i = tab.getPosition();
    if (i == 0) {
        tvTabName.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
        tvTabCount.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
    } else if (i == 1) {
        tvTabName.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
        tvTabCount.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
    } else if (i == 2) {
        tvTabName.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
        tvTabCount.setTextColor(((AttendanceTabsFragment) obj).tabNormalColor);
    }
    ViewPager2 viewPager2 = ((AttendanceTabsFragment) obj).viewPager;
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 4. Position 2, for instance, takes the first branch: the selected
   * drawable, ExtendedHoursUtils colouring on both labels, the pager move, then return. Position 5
   * passes the guard below and gets the cancelled-theme drawable with the same colouring, while
   * position 7 only moves the pager.
   */
  private void applyManualCorrectionApprovalSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        Object obj = host;
        llTabBg.setBackground(ResourcesCompat.getDrawable(((ManualCorrection_DashboardApproval) obj).getResources(), ((ManualCorrection_DashboardApproval) obj).getTab_selected_drawable(), null));
        ExtendedHoursUtils.applyManualCorrectionTabColor((ManualCorrection_DashboardApproval) obj, tvTabName);
        ExtendedHoursUtils.applyManualCorrectionTabColor((ManualCorrection_DashboardApproval) obj, tvTabCount);
        ((ManualCorrection_DashboardApproval) obj).getViewPager().setCurrentItem(tab.getPosition());
        return;
    }
    // The nested tests let positions 4, 5 and 6 through to the cancelled-theme styling below. Any
    // other position moves the pager and returns.
    if (i != 4) {
        if (i != 5) {
            if (i != 6) {
                ((ManualCorrection_DashboardApproval) host).getViewPager().setCurrentItem(tab.getPosition());
                return;
            }
        }
    }
    Object obj2 = host;
    llTabBg.setBackground(ResourcesCompat.getDrawable(((ManualCorrection_DashboardApproval) obj2).getResources(), ((ManualCorrection_DashboardApproval) obj2).getTab_rounded_corner_selected_theme_cancelled(), null));
    ExtendedHoursUtils.applyManualCorrectionTabColor((ManualCorrection_DashboardApproval) obj2, tvTabName);
    ExtendedHoursUtils.applyManualCorrectionTabColor((ManualCorrection_DashboardApproval) obj2, tvTabCount);
    ((ManualCorrection_DashboardApproval) obj2).getViewPager().setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 5, with the same three ranges as kind 4 and
   * ExtendedHoursUtils.applyRegularizationTabColor colouring each label.
   */
  private void applyRegularizationApprovalSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        Object obj = host;
        llTabBg.setBackground(ResourcesCompat.getDrawable(((RegularizationDashboardApproval) obj).getResources(), ((RegularizationDashboardApproval) obj).getTab_selected_drawable(), null));
        ExtendedHoursUtils.applyRegularizationTabColor((RegularizationDashboardApproval) obj, tvTabName);
        ExtendedHoursUtils.applyRegularizationTabColor((RegularizationDashboardApproval) obj, tvTabCount);
        ((RegularizationDashboardApproval) obj).getViewPager().setCurrentItem(tab.getPosition());
        return;
    }
    if (i != 4) {
        if (i != 5) {
            if (i != 6) {
                ((RegularizationDashboardApproval) host).getViewPager().setCurrentItem(tab.getPosition());
                return;
            }
        }
    }
    Object obj2 = host;
    llTabBg.setBackground(ResourcesCompat.getDrawable(((RegularizationDashboardApproval) obj2).getResources(), ((RegularizationDashboardApproval) obj2).getTab_rounded_corner_selected_theme_cancelled(), null));
    ExtendedHoursUtils.applyRegularizationTabColor((RegularizationDashboardApproval) obj2, tvTabName);
    ExtendedHoursUtils.applyRegularizationTabColor((RegularizationDashboardApproval) obj2, tvTabCount);
    ((RegularizationDashboardApproval) obj2).getViewPager().setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 6. Positions 0 to 3 take the selected drawable and 4 to 7 the
   * cancelled-theme drawable, and both groups get the selected count text colour. Every position
   * then moves the pager; position 9, for example, is paged with no restyling.
   */
  private void applyManualCorrectionSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        Object obj = host;
        llTabBg.setBackground(((ManualCorrection_Dashboard) obj).getResources().getDrawable(((ManualCorrection_Dashboard) obj).getTab_selected_drawable()));
        tvTabName.setTextColor(((ManualCorrection_Dashboard) obj).getTab_selected_count_text_color());
        tvTabCount.setTextColor(((ManualCorrection_Dashboard) obj).getTab_selected_count_text_color());
    } else if (i == 4 || i == 5 || i == 6 || i == 7) {
        Object obj2 = host;
        llTabBg.setBackground(((ManualCorrection_Dashboard) obj2).getResources().getDrawable(((ManualCorrection_Dashboard) obj2).getTab_rounded_corner_selected_theme_cancelled()));
        tvTabName.setTextColor(((ManualCorrection_Dashboard) obj2).getTab_selected_count_text_color());
        tvTabCount.setTextColor(((ManualCorrection_Dashboard) obj2).getTab_selected_count_text_color());
    }
    ViewPager2 viewPager2 = ((ManualCorrection_Dashboard) host).getViewPager();
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 7, using kind 6's ranges and getters on RegularizationDashboard.
   */
  private void applyRegularizationSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2 || i == 3) {
        Object obj = host;
        llTabBg.setBackground(((RegularizationDashboard) obj).getResources().getDrawable(((RegularizationDashboard) obj).getTab_selected_drawable()));
        tvTabName.setTextColor(((RegularizationDashboard) obj).getTab_selected_count_text_color());
        tvTabCount.setTextColor(((RegularizationDashboard) obj).getTab_selected_count_text_color());
    } else if (i == 4 || i == 5 || i == 6 || i == 7) {
        Object obj2 = host;
        llTabBg.setBackground(((RegularizationDashboard) obj2).getResources().getDrawable(((RegularizationDashboard) obj2).getTab_rounded_corner_selected_theme_cancelled()));
        tvTabName.setTextColor(((RegularizationDashboard) obj2).getTab_selected_count_text_color());
        tvTabCount.setTextColor(((RegularizationDashboard) obj2).getTab_selected_count_text_color());
    }
    ViewPager2 viewPager2 = ((RegularizationDashboard) host).getViewPager();
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 8: positions 0 to 2 take the selected drawable and the selected
   * count text colour, unboxed with intValue(), while higher positions only move the pager.
   */
  private void applyExtendedHoursApproverSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2) {
        Object obj = host;
        llTabBg.setBackground(ResourcesCompat.getDrawable(((ExtendedHours_DashBoardApprover) obj).getResources(), ((ExtendedHours_DashBoardApprover) obj).getTab_selected_drawable(), null));
        Integer tab_selected_count_text_color = ((ExtendedHours_DashBoardApprover) obj).getTab_selected_count_text_color();
        tvTabName.setTextColor(tab_selected_count_text_color.intValue());
        Integer tab_selected_count_text_color2 = ((ExtendedHours_DashBoardApprover) obj).getTab_selected_count_text_color();
        tvTabCount.setTextColor(tab_selected_count_text_color2.intValue());
    }
    ((ExtendedHours_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 9: three identical branches give positions 0 to 2 the
   * selectedTabColor drawable and backgroundColor labels, and every position moves the pager.
   */
  private void applyExtendedHoursEmployeeSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0) {
        Object obj = host;
        llTabBg.setBackground(((ExtendedHoursTabsFragment) obj).getResources().getDrawable(((ExtendedHoursTabsFragment) obj).selectedTabColor));
        tvTabName.setTextColor(((ExtendedHoursTabsFragment) obj).backgroundColor);
        tvTabCount.setTextColor(((ExtendedHoursTabsFragment) obj).backgroundColor);
    } else if (i == 1) {
        Object obj2 = host;
        llTabBg.setBackground(((ExtendedHoursTabsFragment) obj2).getResources().getDrawable(((ExtendedHoursTabsFragment) obj2).selectedTabColor));
        tvTabName.setTextColor(((ExtendedHoursTabsFragment) obj2).backgroundColor);
        tvTabCount.setTextColor(((ExtendedHoursTabsFragment) obj2).backgroundColor);
    } else if (i == 2) {
        Object obj3 = host;
        llTabBg.setBackground(((ExtendedHoursTabsFragment) obj3).getResources().getDrawable(((ExtendedHoursTabsFragment) obj3).selectedTabColor));
        tvTabName.setTextColor(((ExtendedHoursTabsFragment) obj3).backgroundColor);
        tvTabCount.setTextColor(((ExtendedHoursTabsFragment) obj3).backgroundColor);
    }
    ViewPager2 viewPager2 = ((ExtendedHoursTabsFragment) host).viewPager;
    viewPager2.setCurrentItem(tab.getPosition());
  }

  /**
   * Selection helper for kind 10, applying the same three-position rule as kind 8 on
   * NDRequest_DashBoardApprover.
   */
  private void applyNdRequestApproverSelection(TabLayout.Tab tab) {
    View customView = tab.getCustomView();
    TextView tvTabName = (TextView) customView.findViewById(R.id.lblTitle);
    TextView tvTabCount = (TextView) customView.findViewById(R.id.lblCount);
    LinearLayout llTabBg = (LinearLayout) customView.findViewById(R.id.tabContainer);
    int i = tab.getPosition();
    if (i == 0 || i == 1 || i == 2) {
        Object obj = host;
        llTabBg.setBackground(ResourcesCompat.getDrawable(((NDRequest_DashBoardApprover) obj).getResources(), ((NDRequest_DashBoardApprover) obj).getTab_selected_drawable(), null));
        Integer tab_selected_count_text_color = ((NDRequest_DashBoardApprover) obj).getTab_selected_count_text_color();
        tvTabName.setTextColor(tab_selected_count_text_color.intValue());
        Integer tab_selected_count_text_color2 = ((NDRequest_DashBoardApprover) obj).getTab_selected_count_text_color();
        tvTabCount.setTextColor(tab_selected_count_text_color2.intValue());
    }
    ((NDRequest_DashBoardApprover) host).getViewPager().setCurrentItem(tab.getPosition());
  }
}
