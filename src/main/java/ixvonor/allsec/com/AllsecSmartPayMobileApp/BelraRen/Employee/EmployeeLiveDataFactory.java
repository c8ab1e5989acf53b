package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * The initializers of EmployeeReconRequest's four lazy live data fields; each call builds a new
 * MutableLiveData, so the four instances differ only in the field they serve.
 */
public final class EmployeeLiveDataFactory extends Lambda implements Function0 {
    public static final EmployeeLiveDataFactory FIRST_LIVE_DATA = new EmployeeLiveDataFactory();
    public static final EmployeeLiveDataFactory SECOND_LIVE_DATA = new EmployeeLiveDataFactory();
    public static final EmployeeLiveDataFactory THIRD_LIVE_DATA = new EmployeeLiveDataFactory();
    public static final EmployeeLiveDataFactory FOURTH_LIVE_DATA = new EmployeeLiveDataFactory();

    public EmployeeLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
