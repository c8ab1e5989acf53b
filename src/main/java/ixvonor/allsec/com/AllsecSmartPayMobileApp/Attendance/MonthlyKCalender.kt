package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance

import android.view.View
import android.app.AlertDialog
import app.calendar.model.CalendarEntry

/**
 * The monthly tab beside WeeklyKCalender: the same month grid, day details and request buttons as
 * AttendanceCalendarFragment, under the name the Kotlin tabs give it.
 */
class MonthlyKCalender : AttendanceCalendarFragment() {

    /** The click handlers of the month grid's cells and of its day dialog. */
    class GridCellAdapter {
        companion object {
            /** Shows the details of the clicked day: the entry labelled "day Mon year". */
            @JvmStatic
            fun onDayCellClick(
                adapter: GridCellAdapter?,
                entries: ArrayList<*>,
                day: String,
                month: String,
                year: String,
                calendar: MonthlyKCalender,
                view: View
            ) {
                val label = day + " " + month.take(3) + " " + year
                for (entry in entries) {
                    if (entry is CalendarEntry && entry.dateLabel == label) {
                        showEntryDetails(calendar, entry)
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

            /** The month name under a cell; the grid takes no action on it. */
            @JvmStatic
            fun onMonthTagClick(view: View, monthName: String) {
            }
        }
    }

    companion object {
        /** The correction request of the shown day. */
        @JvmStatic
        fun onFirstButtonClick(calendar: MonthlyKCalender, view: View) {
            LeaveOrAttendanceClickListener(calendar, 1).onClick(view)
        }

        /** The leave request of the shown day. */
        @JvmStatic
        fun onSecondButtonClick(calendar: MonthlyKCalender, view: View) {
            LeaveOrAttendanceClickListener(calendar, 0).onClick(view)
        }
    }
}
