package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import androidx.lifecycle.MutableLiveData;

import app.boxes.LambdaBase;
import functions.ValueFactory;

/**
 * Kind 0 (INSTANCE) backs listLiveData and kind 1 backs detailLiveData. Every call returns a new
 * MutableLiveData.
 */
public final class LeaveLiveDataFactory extends LambdaBase implements ValueFactory {
    public final int kind;
    public static final LeaveLiveDataFactory INSTANCE = new LeaveLiveDataFactory(0);
    public static final LeaveLiveDataFactory leaveDetailLiveData = new LeaveLiveDataFactory(1);

    public LeaveLiveDataFactory(int i) {
        super(0);
        this.kind = i;
    }

    @Override // functions.ValueFactory
    public final Object invoke() {
        int i = this.kind;
        return i != 0 ? new MutableLiveData() : new MutableLiveData();
    }
}
