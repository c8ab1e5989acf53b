/*
 * Lazy initialiser used by PaySlipViewModel for its owner-store delegates. The first time a
 * delegate is read, invoke returns the LiveData from the matching lazy field of the view model, so
 * the delegate and the field share one MutableLiveData instance. Type 0 yields thirdLiveData, 1
 * yields firstLiveData, and any other value yields secondLiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import androidx.lifecycle.MutableLiveData;

public final class OwnerStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
    {
        public final PaySlipViewModel owner;

        public final int type;

        public OwnerStoreSupplier(PaySlipViewModel viewModel,int type)
        {
            // Arity 0 matches Function0, as Kotlin's Lambda base class expects.
            super(0);
            this.type=type;
            this.owner = viewModel;
        }

        public final MutableLiveData getLiveData()
        {
            switch (this.type){
                case 0:{
                    return (MutableLiveData) this.owner.thirdLiveData.getValue();

                }


                case 1: {
                    return (MutableLiveData) this.owner.firstLiveData.getValue();
                }

                default:{
                    return (MutableLiveData) this.owner.secondLiveData.getValue();
                }


            }


        }

        @Override
        public final Object invoke()
        {
            switch (this.type){
                case 0:
                    return getLiveData();

                case 1:
                    return getLiveData();

                default:
                    return getLiveData();
            }
        }
    }
