package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import values.ValueHolder;

/**
 * Holds two ints, both final and set once.
 */
public final class IntPair implements ValueHolder {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

}
