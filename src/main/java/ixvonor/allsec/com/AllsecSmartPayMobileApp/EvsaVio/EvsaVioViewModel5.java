package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MultiSupplier;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import common.Checks;

public final class EvsaVioViewModel5 extends ViewModel {
    public String displayText;
    public String nSeq;
    public String description;
    public String value;
    public String bankName;
    public Context context;
    /**
     * Both lists are built only on first access. The adapterItems supplier is handed this view
     * model.
     */
    public final Lazy items = Checks.lazy(ActivityClickListener4.ITEMS_FACTORY);
    public final Lazy adapterItems = Checks.lazy(new MultiSupplier(4, this));
}
