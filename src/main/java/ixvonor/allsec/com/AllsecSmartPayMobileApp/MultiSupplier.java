package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivityViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel4;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel5;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.DropDownViewModel;
import boxes.CharArrayIterator;
import boxes.DoubleArrayIterator;
import boxes.FloatArrayIterator;
import app.boxes.LambdaBase;
import viewmodel.ViewModelHolder;
import app.viewmodel2.NotificationTokenViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.SharedSQLiteStatement;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;

import java.math.BigInteger;
import java.util.Iterator;

/**
 * Dispatches on kind to one of many small suppliers; target must be the type that kind casts to,
 * or the call throws ClassCastException.
 */
public final class MultiSupplier extends LambdaBase implements i6.a_2 {
    public final int kind;
    public final Object target;

    public MultiSupplier(final int kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Serves kinds 0 to 5 by reading the lazily created LiveData from the target view model; any
     * other kind is read from a ViewModelHolder.
     */
    public final MutableLiveData getLiveData() {
        return switch (this.kind) {
            // Reading resultLiveData here makes LoginViewModel.liveData hand out the same instance
            // as resultLiveData.
            case 0 -> (MutableLiveData) ((LoginViewModel) this.target).resultLiveData.getValue();
            case 1 -> (MutableLiveData) ((NotificationTokenViewModel) this.target).liveData.getValue();
            case 2 -> {
                MutableLiveData liveData = new MutableLiveData();
                ((TaxDeclarationHouseGridFormActivityViewModel) this.target).getDataFromServer();
                yield liveData;
            }
            case 3 -> (MutableLiveData) ((EvsaVioViewModel4) this.target).liveData.getValue();
            case 4 -> (MutableLiveData) ((EvsaVioViewModel5) this.target).liveData.getValue();
            case 5 -> (MutableLiveData) ((DropDownViewModel) this.target).liveData.getValue();
            default -> (MutableLiveData) ((ViewModelHolder) this.target).liveData.getValue();
        };
    }

    /**
     * Kinds 13 to 17 wrap an array of the matching element type; every other kind expects target
     * to be an Iterable.
     */
    public final Iterator createIterator() {
        return switch (this.kind) {
            case 13 -> Z5.c_2.K((Object[]) this.target);
            case 14 -> {
                float[] floats = (float[]) this.target;
                Z5.c_2.l(floats, "array");
                yield new FloatArrayIterator(floats);
            }
            case 15 -> {
                double[] doubles = (double[]) this.target;
                Z5.c_2.l(doubles, "array");
                yield new DoubleArrayIterator(doubles);
            }
            case 16 -> {
                boolean[] booleans = (boolean[]) this.target;
                Z5.c_2.l(booleans, "array");
                yield kotlin.jvm.internal.ArrayIteratorsKt.iterator(booleans);
            }
            case 17 -> {
                char[] chars = (char[]) this.target;
                Z5.c_2.l(chars, "array");
                yield new CharArrayIterator(chars);
            }
            default -> ((Iterable) this.target).iterator();
        };
    }

    /**
     * Kinds 0 to 6 go to getLiveData and kinds 13 to 18 go to createIterator, so those kind
     * numbers must stay in step with both switches.
     */
    public final Object invoke() {
        final int kind = this.kind;
        return switch (kind) {
            case 0, 1, 2, 3, 4, 5, 6 -> getLiveData();
            case 7 -> SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.target);
            case 8 -> {
                NavController navController = (NavController) this.target;
                // The inflater built when the field is null is not stored back, so each such call
                // builds a new one.
                NavInflater navInflater = navController.inflater;
                if (navInflater == null) {
                    final Context context = navController.getContext();
                    navInflater = new NavInflater(context, navController._navigatorProvider);
                }
                yield navInflater;
            }
            case 9 -> {
                // The fragment must be attached, because the controller needs a Context; before
                // that, this branch throws.
                final NavHostFragment navHostFragment = (NavHostFragment) this.target;
                final Context context2 = navHostFragment.getContext();
                if (context2 == null) {
                    throw new IllegalStateException("NavController cannot be created before the fragment is attached".toString());
                }
                final NavHostController navHostController = new NavHostController(context2);
                // Lifecycle owner and view model store are set before any state is restored or any
                // graph is set.
                navHostController.setLifecycleOwner(navHostFragment);
                final ViewModelStore viewModelStore = navHostFragment.getViewModelStore();
                Z5.c_2.k(viewModelStore, "viewModelStore");
                navHostController.setViewModelStore(viewModelStore);
                navHostFragment.onCreateNavHostController(navHostController);
                final String s = "android-support-nav:fragment:navControllerState";
                // Saved controller state is consumed before the provider for the same key is
                // registered, so a restore reads the old bundle and not the new provider.
                final Bundle consumeRestoredStateForKey = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey(s);
                if (consumeRestoredStateForKey != null) {
                    navHostController.restoreState(consumeRestoredStateForKey);
                }
                navHostFragment.getSavedStateRegistry().registerSavedStateProvider(s, new androidx.fragment.app.C_2(2, navHostController));
                // A graph id restored from saved state wins over the one in the fragment
                // arguments.
                final Bundle consumeRestoredStateForKey2 = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                if (consumeRestoredStateForKey2 != null) {
                    navHostFragment.graphId = consumeRestoredStateForKey2.getInt("android-support-nav:fragment:graphId");
                }
                navHostFragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId", new androidx.fragment.app.C_2(3, navHostFragment));
                // A graph id of 0 means none; with no id in saved state or arguments, no graph is
                // set here.
                if (navHostFragment.graphId != 0) {
                    final int graphId = navHostFragment.graphId;
                    navHostController.setGraph(graphId);
                }
                else {
                    final Bundle arguments = navHostFragment.getArguments();
                    int int1;
                    if (arguments != null) {
                        int1 = arguments.getInt("android-support-nav:fragment:graphId");
                    }
                    else {
                        int1 = 0;
                    }
                    Bundle bundle;
                    if (arguments != null) {
                        bundle = arguments.getBundle("android-support-nav:fragment:startDestinationArgs");
                    }
                    else {
                        bundle = null;
                    }
                    if (int1 != 0) {
                        // Start destination arguments apply only on this path; a graph restored
                        // from saved state is set without them.
                        navHostController.setGraph(int1, bundle);
                    }
                }
                yield navHostController;
            }
            case 10 -> {
                ((kotlinx.coroutines.Job) this.target).cancel(null);
                yield Unit.INSTANCE;
            }
            case 11 -> ((SharedSQLiteStatement) this.target).createNewStatement();
            case 12 -> {
                final androidx.window.core.h_2 intTriple = (androidx.window.core.h_2) this.target;
                // Packs three values as m << 64 | n << 32 | o, for example m=1, n=2, o=3 gives
                // 2^64 + 2*2^32 + 3.
                yield BigInteger.valueOf(intTriple.m).shiftLeft(32).or(BigInteger.valueOf(intTriple.n)).shiftLeft(32).or(BigInteger.valueOf(intTriple.o));
            }
            case 13, 14, 15, 16, 17 -> this.createIterator();
            case 18 -> this.createIterator();
            // Returns target itself, unchanged.
            case 19 -> this.target;
            default -> ((kotlin.time.a_2) this.target).read();
        };
    }
}
