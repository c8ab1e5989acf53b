/*
 * Acts as a zero-argument Kotlin function whose result depends on kind and on what target holds,
 * so one class stands in for many small suppliers. Kinds 0 to 6 fetch or create a MutableLiveData
 * through getLiveData. Kinds 7 to 12 call into lifecycle, navigation, coroutine, Room and window
 * objects, and 13 to 18 build an iterator through createIterator. Kind 19 returns target itself,
 * and anything else marks the current time on a time source. Each branch casts target without
 * checking, so a target of the wrong type throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivityViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel4;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioViewModel5;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.DropDownViewModel;
import boxes.CharArrayIterator;
import boxes.DoubleArrayIterator;
import boxes.FloatArrayIterator;
import kotlin.jvm.internal.Lambda;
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
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public MultiSupplier(final int kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    public final MutableLiveData getLiveData() {
        return switch (this.kind) {
            // LoginViewModel uses kind 0 for its liveData supplier, so both of its lazy fields end
            // up holding this same instance.
            case 0 -> (MutableLiveData) ((LoginViewModel) this.target).resultLiveData.getValue();
            case 1 -> (MutableLiveData) ((NotificationTokenViewModel) this.target).notifier.getValue();
            // Kind 2 starts the server fetch and returns a new empty LiveData to which this method
            // keeps no other reference.
            case 2 -> {
                MutableLiveData liveData = new MutableLiveData();
                ((TaxDeclarationHouseGridFormActivityViewModel) this.target).getDataFromServer();
                yield liveData;
            }
            case 3 -> (MutableLiveData) ((EvsaVioViewModel4) this.target).liveData.getValue();
            case 4 -> (MutableLiveData) ((EvsaVioViewModel5) this.target).items.getValue();
            case 5 -> (MutableLiveData) ((DropDownViewModel) this.target).liveData.getValue();
            // Kind 6, and any kind outside 0 to 5 that reaches here, reads ViewModelHolder's live
            // data.
            default -> (MutableLiveData) ((ViewModelHolder) this.target).liveData.getValue();
        };
    }

    public final Iterator createIterator() {
        return switch (this.kind) {
            // Kinds 13 to 17 cover object, float, double, boolean and char arrays; a null
            // primitive array throws before an iterator is built.
            case 13 -> ArrayIteratorKt.iterator((Object[]) this.target);
            case 14 -> {
                float[] floats = (float[]) this.target;
                Intrinsics.checkNotNullParameter(floats, "array");
                yield new FloatArrayIterator(floats);
            }
            case 15 -> {
                double[] doubles = (double[]) this.target;
                Intrinsics.checkNotNullParameter(doubles, "array");
                yield new DoubleArrayIterator(doubles);
            }
            case 16 -> {
                boolean[] booleans = (boolean[]) this.target;
                Intrinsics.checkNotNullParameter(booleans, "array");
                yield kotlin.jvm.internal.ArrayIteratorsKt.iterator(booleans);
            }
            case 17 -> {
                char[] chars = (char[]) this.target;
                Intrinsics.checkNotNullParameter(chars, "array");
                yield new CharArrayIterator(chars);
            }
            // Kind 18, and anything else reaching here, treats target as an Iterable.
            default -> ((Iterable) this.target).iterator();
        };
    }

    public final Object invoke() {
        final int kind = this.kind;
        return switch (kind) {
            case 0, 1, 2, 3, 4, 5, 6 -> getLiveData();
            case 7 -> SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.target);
            case 8 -> {
                NavController navController = (NavController) this.target;
                NavInflater navInflater = navController.getNavInflater();
                // When the controller gives no inflater, a new one is made from its context and
                // navigator provider.
                if (navInflater == null) {
                    final Context context = navController.getContext();
                    navInflater = new NavInflater(context, navController.getNavigatorProvider());
                }
                yield navInflater;
            }
            case 9 -> {
                // The fragment's NavController, built on first use once the fragment is attached.
                yield ((NavHostFragment) this.target).getNavController();
            }
            case 10 -> {
                ((kotlinx.coroutines.Job) this.target).cancel(null);
                yield Unit.INSTANCE;
            }
            case 11 -> ((SharedSQLiteStatement) this.target).acquire();
            case 12 -> {
                // BigInteger keeps the 96-bit result from overflowing. Packed values compare in
                // version order only while minor and patch are non-negative and below 2^32.
                final androidx.window.core.Version intTriple = (androidx.window.core.Version) this.target;
                // Packs the version as major << 64 | minor << 32 | patch, for example 1.2.3 gives
                // 2^64 + 2*2^32 + 3.
                yield BigInteger.valueOf(intTriple.getMajor()).shiftLeft(32).or(BigInteger.valueOf(intTriple.getMinor())).shiftLeft(32).or(BigInteger.valueOf(intTriple.getPatch()));
            }
            case 13, 14, 15, 16, 17 -> this.createIterator();
            case 18 -> this.createIterator();
            case 19 -> this.target;
            // Every kind above 19 or below 0 lands here.
            default -> ((kotlin.time.AbstractLongTimeSource) this.target).markNow();
        };
    }
}
