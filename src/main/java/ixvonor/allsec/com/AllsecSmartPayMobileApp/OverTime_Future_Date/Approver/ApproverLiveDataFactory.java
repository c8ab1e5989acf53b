/*
 * Supplies fresh, empty MutableLiveData objects to kotlin Lazy fields: each of the eight shared
 * instances builds a new holder when invoked. The typeIndex only picks a switch branch, and every
 * branch in the code returns the same kind of object, so any instance gives the same result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class ApproverLiveDataFactory extends Lambda implements Function0 {
    /**
     * These instances hold no state but the index, so sharing one across many Lazy fields still
     * gives each field its own LiveData, since a new one is made on each invoke.
     */
    public static final ApproverLiveDataFactory INSTANCE_0 = new ApproverLiveDataFactory(0);
    public static final ApproverLiveDataFactory INSTANCE_1 = new ApproverLiveDataFactory(1);
    public static final ApproverLiveDataFactory INSTANCE_2 = new ApproverLiveDataFactory(2);
    public static final ApproverLiveDataFactory INSTANCE_3 = new ApproverLiveDataFactory(3);
    public static final ApproverLiveDataFactory INSTANCE_4 = new ApproverLiveDataFactory(4);
    public static final ApproverLiveDataFactory INSTANCE_5 = new ApproverLiveDataFactory(5);
    public static final ApproverLiveDataFactory INSTANCE_6 = new ApproverLiveDataFactory(6);
    public static final ApproverLiveDataFactory INSTANCE_7 = new ApproverLiveDataFactory(7);

    public final int typeIndex;

    public ApproverLiveDataFactory(int i) {
        // The 0 passed to Lambda is the arity, matching Function0's invoke with no arguments.
        super(0);
        this.typeIndex = i;
    }

    public final MutableLiveData createLiveData() {
        switch (this.typeIndex) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Called by the Lazy once, on its first getValue().
     */
    @Override
    public final Object invoke() {
        switch (this.typeIndex) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            case 2:
                return createLiveData();
            case 3:
                return createLiveData();
            case 4:
                return createLiveData();
            case 5:
                return createLiveData();
            case 6:
                return createLiveData();
            default:
                return createLiveData();
        }
    }
}
