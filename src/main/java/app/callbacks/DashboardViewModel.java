package app.callbacks;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.common.Intrinsics;

import kotlin.Lazy;

public final class DashboardViewModel extends ViewModel {

    public String name;

    public String email;

    public String phone;

    public String address;

    public Context context;

    public final Lazy titleState =
            Intrinsics.lazy(LiveDataFactory.LIVE_DATA_17);

    /**
     * Index 5 selects titleState, so loadingState yields titleState's value cast to I_2.
     */
    public final Lazy loadingState =
            Intrinsics.lazy(new StoreOwnerProvider(this, 5));

    public final Lazy dataState =
            Intrinsics.lazy(LiveDataFactory.LIVE_DATA_12);

    public final Lazy errorState;

    public final Lazy resultState;

    public final Lazy listState;

    public final Lazy formState;

    public final Lazy selectionState;

    /**
     * Provider indexes map to fields as 0 dataState, 1 errorState, 6 resultState, 4 listState, 3
     * formState and 2 selectionState. Each Lazy field is assigned in the body before the next
     * provider is built.
     */
    public DashboardViewModel() {
        // Lazy views of the state holders are created but not kept
        Intrinsics.lazy(new StoreOwnerProvider(this, 0));
        errorState = Intrinsics.lazy(LiveDataFactory.LIVE_DATA_13);
        Intrinsics.lazy(new StoreOwnerProvider(this, 1));
        resultState = Intrinsics.lazy(LiveDataFactory.LIVE_DATA_18);
        Intrinsics.lazy(new StoreOwnerProvider(this, 6));
        listState = Intrinsics.lazy(LiveDataFactory.LIVE_DATA_16);
        Intrinsics.lazy(new StoreOwnerProvider(this, 4));
        formState = Intrinsics.lazy(LiveDataFactory.LIVE_DATA_15);
        Intrinsics.lazy(new StoreOwnerProvider(this, 3));
        selectionState = Intrinsics.lazy(LiveDataFactory.LIVE_DATA_14);
        Intrinsics.lazy(new StoreOwnerProvider(this, 2));
    }
}
