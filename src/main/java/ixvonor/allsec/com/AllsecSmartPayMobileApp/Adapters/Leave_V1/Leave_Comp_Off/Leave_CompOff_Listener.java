/*
 * Declares no methods, so implementing it adds no obligations.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

public interface Leave_CompOff_Listener {
}
