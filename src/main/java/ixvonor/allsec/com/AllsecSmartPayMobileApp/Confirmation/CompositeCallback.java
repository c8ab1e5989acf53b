package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

// The permission-result callback of Confirmation_Fragment
public final class CompositeCallback implements androidx.activity.result.ActivityResultCallback<Object> {
    /**
     * receiver is the fragment and argument the permission that was asked for.
     */
    public final Object receiver;
    public final Object argument;
    public final int type;

    public CompositeCallback(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onActivityResult(Object result) {
        Confirmation_Fragment.onPermissionResult((Confirmation_Fragment) this.receiver, (String) this.argument, (Boolean) result);
    }
}
