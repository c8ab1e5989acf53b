package ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

import kotlin.Lazy;

public final class CoeDownloadViewModel extends ViewModel {
    public String accountNo;
    public Context mcontext;
    public String branchCode;
    public String certificateType;
    /**
     * Separate Lazy fields give each store its own instance, even though both factories build the
     * same type.
     */
    public final Lazy defaultStore = Intrinsics.lazy(ViewModelStoreFactory.secondFactory);
    public final Lazy defaultStoreValue = Intrinsics.lazy(new LazyStoreGetter(this, 1));
    public String employeeId;
    public String extraValue;
    public String language;
    public final Lazy primaryStore = Intrinsics.lazy(ViewModelStoreFactory.defaultFactory);
    public final Lazy primaryStoreValue = Intrinsics.lazy(new LazyStoreGetter(this, 0));
    public String reasonCode;
    public String token;

    /**
     * mcontext must be assigned before this is called; otherwise it throws instead of returning
     * null.
     */
    public final Context getContext() {
        Context context = this.mcontext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mcontext");
        throw null;
    }
}
