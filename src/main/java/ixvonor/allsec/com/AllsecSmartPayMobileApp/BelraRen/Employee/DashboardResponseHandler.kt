/*
 * Handles a JSON response for BelraRenDashboard, and kind picks the path. Kind 0 appends the
 * period choices and employee-info entries to the dashboard's lists and sets a default search
 * range from the first period if none is set yet. It then copies the month and year range to the
 * view model and asks it for the monthly attendance. Any other kind reads four counts from the
 * first rows of Table to Table3 into tabcount, then calls loadAfterApiCall. The lists are appended
 * to and never cleared here, so each kind 0 response adds its rows again.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee

import app.recon.model.EmpInfoModel
import app.recon.model.SearchDropDown

import org.json.JSONObject

class DashboardResponseHandler(private val dashboard: BelraRenDashboard, private val kind: Int) : Function1<JSONObject, Unit> {
    override fun invoke(o: JSONObject) {
        when (kind) {
            0 -> {
                // A response without this key leaves the period lists and the range as they were,
                // and the view model still receives the current month and year below.
                if (o.has("DashbaordPeriod")) {
                    val jPeriod = o.getJSONObject("DashbaordPeriod")
                    if (jPeriod.has("Table")) {
                        val jTable = jPeriod.getJSONArray("Table")
                        for (i in 0 until jTable.length()) {
                            val jDue = jTable.getJSONObject(i)
                            var sDateYear = ""
                            var sValue = ""
                            if (jDue.has("DateYear")) {
                                sDateYear = jDue.getString("DateYear")
                                if (sDateYear == "null") sDateYear = ""
                            }
                            if (jDue.has("Value")) {
                                sValue = jDue.getString("Value")
                                if (sValue == "null") sValue = ""
                            }
                            // Only the first period becomes the default, and only while
                            // searchfromdate is empty, so a later response keeps a range that is
                            // already set.
                            if (i == 0 && dashboard.searchfromdate == "") {
                                dashboard.searchFromText = sDateYear
                                dashboard.searchToText = sDateYear
                                dashboard.searchfromdate = sValue
                                dashboard.searchtodate = sValue
                                // A value without '|' gives an empty fromYear. For example, "a
                                // | b" gives fromMonth "a" and fromYear "b".
                                val dates = sValue.split("|")
                                dashboard.fromYear = dates.getOrElse(1) { "" }.trim()
                                // split always returns at least one element, so dates[0] exists
                                // even when sValue is empty.
                                dashboard.fromMonth = dates[0].trim()
                                dashboard.toMonth = dashboard.fromMonth
                                dashboard.toYear = dashboard.fromYear
                            }
                            // searchText_al and searchdropdown_al grow together, one entry per
                            // period row, so the same index holds a label and its value.
                            dashboard.searchText_al.add(sDateYear)
                            val dropDown = SearchDropDown()
                            dropDown.dateYear = sDateYear
                            dropDown.sValue = sValue
                            dashboard.searchdropdown_al.add(dropDown)
                        }
                    }
                }
                if (o.has("Header")) {
                    val jHead = o.getJSONObject("Header")
                    if (jHead.has("Table3")) {
                        val dpOrder: ArrayList<String> = ArrayList()
                        val jTbl = jHead.getJSONArray("Table3")
                        for (k in 0 until jTbl.length()) {
                            val jData = jTbl.getJSONObject(k)
                            // The labels are built separately for each row from that row's own
                            // keys, joined by '|'; for example, keys NAME and CODE give
                            // "NAME|CODE".
                            val itr = jData.keys()
                            var labels = ""
                            while (itr.hasNext()) {
                                val key = itr.next()
                                labels = if (labels == "") key else "$labels|$key"
                            }
                            dashboard.emplyoeeInfo_al.add(EmpInfoModel(labels, jData))
                        }
                    }
                }
                // These are read after the first-period default above, so a fresh dashboard sends
                // the new default, and a dashboard with a range already set sends that range.
                var frommnth = dashboard.fromMonth
                var fromyear = dashboard.fromYear
                var tomnth = dashboard.toMonth
                var toyear = dashboard.toYear
                dashboard.viewModel.fromMonth = frommnth
                dashboard.viewModel.fromYear = fromyear
                dashboard.viewModel.toMonth = tomnth
                dashboard.viewModel.toYear = toyear
                dashboard.viewModel.fetchMonthlyAttendance()
            }
            else -> {
                // Each count stays empty when its table is missing, has no rows, or lacks the key;
                // the values are kept as the strings returned.
                var iAppPendingCount = ""
                var iApprovedCount = ""
                var iOwnRequestCount = ""
                var iAppRejectedCount = ""
                if (o.has("Table")) {
                    val jArrTask = o.getJSONArray("Table")
                    if (jArrTask.length() > 0) {
                        val jTask = jArrTask.getJSONObject(0)
                        if (jTask.has("TOTAL")) iOwnRequestCount = jTask.getString("TOTAL")
                    }
                }
                if (o.has("Table1")) {
                    val jArrTask = o.getJSONArray("Table1")
                    if (jArrTask.length() > 0) {
                        val jTask = jArrTask.getJSONObject(0)
                        if (jTask.has("PENDING")) iAppPendingCount = jTask.getString("PENDING")
                    }
                }
                if (o.has("Table2")) {
                    val jArrTask = o.getJSONArray("Table2")
                    if (jArrTask.length() > 0) {
                        val jTask = jArrTask.getJSONObject(0)
                        if (jTask.has("PENDINGFORAPP")) iApprovedCount = jTask.getString("PENDINGFORAPP")
                    }
                }
                if (o.has("Table3")) {
                    val jArrTask = o.getJSONArray("Table3")
                    if (jArrTask.length() > 0) {
                        val jTask = jArrTask.getJSONObject(0)
                        if (jTask.has("APPREJECT")) iAppRejectedCount = jTask.getString("APPREJECT")
                    }
                }
                // Slot 0 gets Table's TOTAL, slot 1 gets Table1's PENDING, slot 2 gets Table2's
                // PENDINGFORAPP, and slot 3 gets Table3's APPREJECT. loadAfterApiCall runs only
                // after all four are set.
                dashboard.tabcount[0] = iOwnRequestCount
                dashboard.tabcount[1] = iAppPendingCount
                dashboard.tabcount[2] = iApprovedCount
                dashboard.tabcount[3] = iAppRejectedCount
                dashboard.loadAfterApiCall()
            }
        }
    }
}
