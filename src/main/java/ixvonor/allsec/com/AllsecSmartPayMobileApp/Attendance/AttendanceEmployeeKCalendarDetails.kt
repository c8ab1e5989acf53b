package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance

import android.app.AlertDialog
import android.text.Html
import android.view.View
import app.calendar.model.CalendarEntry

/**
 * The month calendar of an employee picked in the Kotlin attendance search ("selectedempid",
 * "selectedempname"): the same screen as AttendanceEmployeeCalendarDetails, under the name that
 * search starts.
 */
class AttendanceEmployeeKCalendarDetails : AttendanceEmployeeCalendarDetails() {

    /** The design version that decides where back leads; the screen reads it as appDesignVersion. */
    @JvmField
    var dashboardVersion: String? = null

    override fun onStart() {
        super.onStart()
        dashboardVersion = appDesignVersion
    }

    /** The click handlers of the month grid's cells and of its day dialog. */
    class GridCellAdapter {
        companion object {
            /** Shows the details of the clicked day (the entry labelled "day Mon year") in the footer. */
            @JvmStatic
            fun onDayCellClick(
                adapter: GridCellAdapter?,
                entries: ArrayList<*>,
                day: String,
                month: String,
                year: String,
                details: AttendanceEmployeeKCalendarDetails,
                view: View
            ) {
                val label = day + " " + month.take(3) + " " + year
                for (entry in entries) {
                    if (entry is CalendarEntry && entry.dateLabel == label) {
                        details.ll_foter.visibility = View.VISIBLE
                        details.tv_presents.text = Html.fromHtml(entry.details)
                        details.tvSummary.text = entry.dateLabel
                    }
                }
            }

            @JvmStatic
            fun onDialogCancelClick(dialog: AlertDialog, view: View) {
                dialog.dismiss()
            }

            @JvmStatic
            fun onDialogOkClick(dialog: AlertDialog, view: View) {
                dialog.dismiss()
            }

            /** The date text of a cell; the grid takes no action on it. */
            @JvmStatic
            fun onDateCellClick(view: View, dateText: String) {
            }
        }
    }
}
