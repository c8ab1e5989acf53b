package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

/**
 * The listener of a ConnectivityMonitor; target is the RequestTracker whose requests restart when
 * the network comes back.
 */
public final class ApiResponseCallback {
    public Object target;
}
