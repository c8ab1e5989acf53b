package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 ViewModel for payslip-related data and network responses.

 <p>Holds three lazily created LiveData instances for the different payslip responses.
 */
public final class PaySlipViewModel extends ViewModel
{

    public String baseUrl;

    public String staffType;

    public String responseText;

    public String errorText;

    public String requestCode;

    public String responseCode;

    public String responseMessage;

    public String redirectScreen;

    public String userName;

    /// Context used for toasts and logout; must be set before use.
    public Context context;

    /**
     Lazy delegate for first LiveData.
     */
    public final Lazy firstLiveData;
    public final Lazy firstOwnerStore;

    /**
     Lazy delegate for second LiveData.
     */
    public final Lazy secondLiveData;
    public final Lazy secondOwnerStore;

    /**
     Lazy delegate for third LiveData.
     */
    public final Lazy thirdLiveData;
    public final Lazy thirdOwnerStore;

    {
        // Each LiveData is paired with an OwnerStoreSupplier whose type maps back to it: 1 to
        // first, 2 to second and 0 to third. Changing one number without the other makes a store
        // read another response.
        this.firstLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_7);
        this.firstOwnerStore = Z5.c_2.M(new OwnerStoreSupplier(this, 1));

        this.secondLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_8);
        this.secondOwnerStore = Z5.c_2.M(new OwnerStoreSupplier(this, 2));

        this.thirdLiveData = Z5.c_2.M(LiveDataFactory.FACTORY_9);
        this.thirdOwnerStore = Z5.c_2.M(new OwnerStoreSupplier(this, 0));
    }

    /**
     * Never returns null. It throws when context is unset, so callbacks that toast or log out need
     * context assigned before any request completes.
     */
    public final Context getContext()
    {
        Context context = this.context;
        if (context == null)
        {
            Z5.c_2.n0("mcontext");
            throw null;
        } else
        {
            return context;
        }
    }
}
