/*
 * A Kotlin zero-argument function that LoginViewModel passes to LazyKt.lazy to build its
 * loginDataHolder and logoutDataHolder. Invoking it forces the view model's matching loginData or
 * logoutData lazy and returns that value, so each holder yields the same object as the lazy it
 * reads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataSupplier extends Lambda implements Function0 {
    public final int selector;
    public final LoginViewModel viewModel;

    public LiveDataSupplier(LoginViewModel viewModel, int selector) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Both outer branches run the same inner switch, so only the inner one decides: selector 0
        // returns loginData's value, and 1 or any other value returns logoutData's. The cast
        // throws ClassCastException if the lazy yields anything other than a MutableLiveData.
        switch (this.selector) {
            case 0: {
                MutableLiveData rawValue;
                LoginViewModel viewModel = this.viewModel;
                int i = this.selector;
                switch (i) {
                    case 0:
                        rawValue = (MutableLiveData) viewModel.loginData.getValue();
                        break;
                    default:
                        rawValue = (MutableLiveData) viewModel.logoutData.getValue();
                        break;
                }
                return rawValue;
            }
            default: {
                MutableLiveData rawValue;
                LoginViewModel viewModel = this.viewModel;
                int i = this.selector;
                switch (i) {
                    case 0:
                        rawValue = (MutableLiveData) viewModel.loginData.getValue();
                        break;
                    default:
                        rawValue = (MutableLiveData) viewModel.logoutData.getValue();
                        break;
                }
                return rawValue;
            }
        }
    }
}
