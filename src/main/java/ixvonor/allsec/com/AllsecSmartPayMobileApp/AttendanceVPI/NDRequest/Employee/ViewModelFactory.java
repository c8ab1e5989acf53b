/*
 * Twenty shared instances are created when the class loads, and they differ only in id. Every id
 * makes createViewModel return a new MutableLiveData with no value, so the switch keeps the
 * instances distinct without changing what they produce. Kotlin's lazy calls its function once and
 * caches the result. Passing the same instance to LazyKt.lazy in several places therefore still
 * gives each Lazy its own holder. invoke is the entry point that Lazy calls, and it delegates to
 * createViewModel.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies a fresh MutableLiveData for lazily initialised view model fields.
public final class ViewModelFactory extends Lambda implements Function0 {

    /**
     * The instances are shared singletons. instance0 feeds secondaryData and instance1 primaryData
     * in NDRequestViewModel, and instance2 feeds data in NDRequestFormViewModel, so no new
     * function object is allocated per field.
     */
    public static final ViewModelFactory instance0 = new ViewModelFactory(0);
    public static final ViewModelFactory instance1 = new ViewModelFactory(1);
    public static final ViewModelFactory instance2 = new ViewModelFactory(2);
    public static final ViewModelFactory instance3 = new ViewModelFactory(3);
    public static final ViewModelFactory instance4 = new ViewModelFactory(4);
    public static final ViewModelFactory instance5 = new ViewModelFactory(5);
    public static final ViewModelFactory instance6 = new ViewModelFactory(6);
    public static final ViewModelFactory instance7 = new ViewModelFactory(7);
    public static final ViewModelFactory instance8 = new ViewModelFactory(8);
    public static final ViewModelFactory instance9 = new ViewModelFactory(9);
    public static final ViewModelFactory instance10 = new ViewModelFactory(10);
    public static final ViewModelFactory instance11 = new ViewModelFactory(11);
    public static final ViewModelFactory instance12 = new ViewModelFactory(12);
    public static final ViewModelFactory instance13 = new ViewModelFactory(13);
    public static final ViewModelFactory instance14 = new ViewModelFactory(14);
    public static final ViewModelFactory instance15 = new ViewModelFactory(15);
    public static final ViewModelFactory instance16 = new ViewModelFactory(16);
    public static final ViewModelFactory instance17 = new ViewModelFactory(17);
    public static final ViewModelFactory instance18 = new ViewModelFactory(18);
    public static final ViewModelFactory instance19 = new ViewModelFactory(19);

    /**
     * id runs from 0 to 19 for the shared instances. An instance built with any other id reaches
     * the default case and behaves the same way.
     */
    public final int id;

    public ViewModelFactory(int i) {
        // super(0) gives the Kotlin Lambda base an arity of zero, matching the no-argument invoke
        // of Function0.
        super(0);
        this.id = i;
    }

    /**
     * The returned holder has no value set, so getValue returns null until the first setValue or
     * postValue. Observers are not called before then.
     */
    public final MutableLiveData createViewModel() {
        switch (this.id) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 7:
                return new MutableLiveData();
            case 8:
                return new MutableLiveData();
            case 9:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            case 11:
                return new MutableLiveData();
            case 12:
                return new MutableLiveData();
            case 13:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            case 15:
                return new MutableLiveData();
            case 16:
                return new MutableLiveData();
            case 17:
                return new MutableLiveData();
            case 18:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            case 8:
                return createViewModel();
            case 9:
                return createViewModel();
            case 10:
                return createViewModel();
            case 11:
                return createViewModel();
            case 12:
                return createViewModel();
            case 13:
                return createViewModel();
            case 14:
                return createViewModel();
            case 15:
                return createViewModel();
            case 16:
                return createViewModel();
            case 17:
                return createViewModel();
            case 18:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
