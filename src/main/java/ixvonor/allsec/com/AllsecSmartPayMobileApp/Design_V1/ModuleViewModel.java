package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import runtime.KotlinHelpers;

import kotlin.Lazy;

/**
 * The four options/provider pairs are lazy, so nothing is built until first read. Provider modes
 * run 2, 1, 0, 3 from first to fourth, not in field order.
 */
public final class ModuleViewModel extends ViewModel {
    public Context context;
    public String description;
    public String label;
    public String code;
    public String name;
    public String iconUrl;

    public final Lazy firstOptions = KotlinHelpers.lazy(LiveDataInitializers.FIRST_OPTIONS);

    public final Lazy firstProvider = KotlinHelpers.lazy(new ModuleProviderFunction(this, 2));

    public final Lazy secondOptions = KotlinHelpers.lazy(LiveDataInitializers.SECOND_OPTIONS);

    public final Lazy secondProvider = KotlinHelpers.lazy(new ModuleProviderFunction(this, 1));

    public final Lazy thirdOptions = KotlinHelpers.lazy(LiveDataInitializers.THIRD_OPTIONS);

    public final Lazy thirdProvider = KotlinHelpers.lazy(new ModuleProviderFunction(this, 0));

    public final Lazy fourthOptions = KotlinHelpers.lazy(LiveDataInitializers.FOURTH_OPTIONS);

    public final Lazy fourthProvider = KotlinHelpers.lazy(new ModuleProviderFunction(this, 3));
}
