/*
 * Wraps a SubmitActivityViewModel as a no-argument function. Variant 0 returns the value of
 * defaultHeaders, and any other variant returns the value of defaultParams. The value is read each
 * time invoke runs, not when the accessor is built.
 */
package app.activity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Returns one of the view model's lazily created LiveData objects,
 * chosen by the variant.
 */
public final class LiveDataAccessor extends Lambda implements Function0 {
    public final SubmitActivityViewModel viewModel;
    @SuppressWarnings("all")
    public final int variant;

    public LiveDataAccessor(SubmitActivityViewModel viewModel, @SuppressWarnings("all") int index){
        // Arity 0 matches Function0's invoke, which takes no argument.
        super(0);
        this.viewModel = viewModel;
        this.variant = index;
    }

    @Override
    public Object invoke() {

        @SuppressWarnings("all") final SubmitActivityViewModel viewModel = this.viewModel;

        @SuppressWarnings("all") final int variant = this.variant;

        switch (variant) {
            case 0:
                return viewModel.defaultHeaders.getValue();
            default:
                return viewModel.defaultParams.getValue();
        }
    }
}
