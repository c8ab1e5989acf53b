/*
 * Callback taking a CalendarSelector, handed to MapFragmentDelegate.getMapAsync through a
 * ReadyCallbackProxy.
 */
package app.maps.lifecycle;

import calendar.CalendarSelector;

public interface MapReadyCallback {
    void onMapReady(CalendarSelector cameraHelper);
}
