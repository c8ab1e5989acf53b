package connectivity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;

/**
 * The network state seen by ConnectivityReceiver's second variant; on a change back to connected
 * the callback's RequestTracker restarts its requests.
 */
public final class ConnectivityMonitor {
    public boolean connected;
    public ApiResponseCallback callback;
}
