/*
 * Serves as a component factory that either derives a LibraryVersion from the running app and
 * device, or delegates to a wrapped component's factory inside an Android trace section. kind
 * selects the path and decides how payload is cast, so the two must be set together: kind 0 needs
 * a LibraryCallbackDispatcher and any other kind needs a Component. On kind 0, the dispatcher's
 * own kind chooses which value becomes the version string, which stays empty when nothing applies.
 */
package app.response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.LibraryCallbackDispatcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {

    public final int kind;
    public final Object payload;
    /**
     * Used as the LibraryVersion name on kind 0 and as the trace section label on any other kind.
     */
    public final String libraryName;

    public LibraryVersionComponent(int kind, Object payload, String libraryName) {
        this.kind = kind;
        this.libraryName = libraryName;
        this.payload = payload;
    }

    // Kind 0 builds a library version from a value read off the Context; any other kind runs the wrapped factory inside a trace section
    @Override
    public final Object create(ComponentContainer sessionComponent) {
        switch (this.kind) {
            case 0: {
                LibraryCallbackDispatcher extractor = (LibraryCallbackDispatcher) this.payload;
                Context context = sessionComponent.get(Context.class);
                // Starts empty so that every case without a value still yields a LibraryVersion,
                // since that constructor rejects only null.
                String version = "";
                switch (((LibraryCallbackDispatcher) extractor).kind) {
                    case 6: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 7: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // keep the empty version.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    case 8: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in order and the first match wins, so a device reporting
                        // both the television and watch features is labelled tv.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        // The embedded feature is queried only on API level 26 or newer; below
                        // that, a device matching none of the earlier checks keeps the empty
                        // version.
                        if (sdkInt >= 26 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores because joinLibraryVersions
                            // puts '/' between name and version and ' ' between entries; for
                            // example, "a b/c" becomes "a_b_c". A null installer leaves the
                            // version empty.
                            version = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                        break;
                    }
                }
                return new LibraryVersion(this.libraryName, version);
            }
            default:
                com.google.firebase.components.Component component = (com.google.firebase.components.Component) this.payload;
                try {
                    Trace.beginSection(this.libraryName);
                    return component.getFactory().create(sessionComponent);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
