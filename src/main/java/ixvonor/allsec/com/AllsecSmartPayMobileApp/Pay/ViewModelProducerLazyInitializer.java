/*
 * Lets PayViewModel's producer lazies hand out the same MutableLiveData as its base lazies: invoke
 * forces the matching base lazy and returns its cached value cast to MutableLiveData. Because
 * Kotlin's lazy caches that result, getPaydocument shares one instance with factoryLazy, and
 * getYearPayPeriodList shares one with lazyData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that resolves one of PayViewModel's lazies. Mode 0 yields the value of
 * factoryLazy, and any other mode yields the value of lazyData.
 */
public final class ViewModelProducerLazyInitializer extends Lambda implements Function0 {
    public final int mode;
    public final PayViewModel viewModel;

    public ViewModelProducerLazyInitializer(PayViewModel viewModel, int i) {
        // Arity 0 for Lambda, matching Function0's invoke with no arguments.
        super(0);
        this.mode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        PayViewModel payViewModel;
        androidx.lifecycle.MutableLiveData value;
        int i = mode;
        // The inner switch tests the same mode again, so both outer branches reach the same
        // result: mode alone decides which lazy is read.
        switch (i) {
            case 0:
                payViewModel = viewModel;
                switch (i) {
                    case 0:
                        value = (androidx.lifecycle.MutableLiveData) payViewModel.factoryLazy.getValue();
                        break;
                    default:
                        value = (androidx.lifecycle.MutableLiveData) payViewModel.lazyData.getValue();
                        break;
                }
                return value;
            default:
                payViewModel = viewModel;
                switch (i) {
                    case 0:
                        value = (androidx.lifecycle.MutableLiveData) payViewModel.factoryLazy.getValue();
                        break;
                    default:
                        value = (androidx.lifecycle.MutableLiveData) payViewModel.lazyData.getValue();
                        break;
                }
                return value;
        }
    }
}
