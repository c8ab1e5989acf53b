/*
 * Builds the home screen's four sections in a fixed order, awaiting each async step before
 * starting the next, so the steps never overlap and an exception from one stops those after it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun HomeK.loadHomeScreen(scope: CoroutineScope) {
    val o_createDashboard = scope.async { this@loadHomeScreen.create_Home_Dashboard_Layout() };
    o_createDashboard.await()
    val o_createSliderQuickLinks = scope.async { this@loadHomeScreen.create_Slider_Quick_Links() };
    o_createSliderQuickLinks.await()
    val o_createNotificationLayout = scope.async { this@loadHomeScreen.create_Notification_Layout() };
    o_createNotificationLayout.await()
    val o_createAnnouncementLayout = scope.async { this@loadHomeScreen.create_Announcement_Layout() };
    o_createAnnouncementLayout.await()
}
