/*
 * Acts as a zero-argument Kotlin function that returns one of LoginViewModel's mutable live data
 * holders, chosen by mode: 0 login, 1 verify, 2 register, any other value session. LoginViewModel
 * uses it to initialize its provider lazies, so resolving a provider also creates the matching
 * result holder.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderFunction extends Lambda implements Function0 {
    public final int mode;
    public final LoginViewModel loginViewModel;
    public ViewModelProviderFunction(LoginViewModel viewModel, int mode) {
        super(0);
        this.mode = mode;
        loginViewModel = viewModel;
    }

    /**
     * getValue on the result lazy creates the holder on first use. The provider therefore returns
     * the same instance that response listeners post into, not a copy.
     */
    public final MutableLiveData getLiveData() {
        switch(mode) {
            case 0: {
                return (MutableLiveData) loginViewModel.loginResult.getValue();
            }
            case 1: {
                return (MutableLiveData) loginViewModel.verifyResult.getValue();
            }
            case 2: {
                return (MutableLiveData) loginViewModel.registerResult.getValue();
            }
            default: {
                return (MutableLiveData) loginViewModel.sessionResult.getValue();
            }
        }
    }

    @Override
    public Object invoke() {
        switch(mode) {
            case 0: {
                return getLiveData();
            }
            case 1: {
                return getLiveData();
            }
            case 2: {
                return getLiveData();
            }
            default: {
                return getLiveData();
            }
        }
    }
}
