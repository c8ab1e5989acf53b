package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import C4.X_2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.HomeK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PrevEmpFragment;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.core.util.Predicate;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.shaded.protobuf.F_2;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Set;

/**
 * Implements many unrelated callback interfaces, and each method switches on kind. An instance is
 * meant for the one interface it was built for, and the same kind means different things per
 * method: 0 is an executor lookup in h but an AES-CMAC parse in g.
 */
public final class LibraryCallbackDispatcher implements C2.n_2, n4.k_2, W3.c_2, androidx.activity.result.a_2, Predicate,
        androidx.transition.w_2, com.google.android.datatransport.runtime.scheduling.persistence.k_2,
        com.google.android.material.internal.g_2, com.google.crypto.tink.internal.e_2,
        com.google.crypto.tink.internal.r_2, X4.e_2, com.google.firebase.components.h_2, W3.a_2,
        com.google.firebase.components.g_2 {
    public final int kind;

    public LibraryCallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Kinds 27 and 28 run the same update, and every other kind runs the alternative one.
     */
    @Override // com.google.android.material.internal.g_2
    public void a(ValueAnimator valueAnimator, View view) {
        switch (this.kind) {
            case 27:
                MultiViewUpdateListener.d(valueAnimator, view);
                return;
            case 28:
                MultiViewUpdateListener.d(valueAnimator, view);
                return;
            default:
                MultiViewUpdateListener.a(valueAnimator, view);
                return;
        }
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return androidx.core.util.f_2.a(this, predicate);
    }

    /**
     * Kind 18 moves the cursor and returns whether a row existed. Any kind outside 17–25 is
     * treated as a Cursor mapping, so a non-Cursor argument then throws ClassCastException.
     */
    @Override // com.google.android.datatransport.runtime.scheduling.persistence.k_2
    public Object apply(Object obj) {
        switch (this.kind) {
            case 17:
                return SQLiteEventStore.q((Throwable) obj);
            case 18:
                return ((Cursor) obj).moveToNext();
            case 19:
                return SQLiteEventStore.n((SQLiteDatabase) obj);
            case 20:
                return SQLiteEventStore.e((Throwable) obj);
            case 21:
                return SQLiteEventStore.p((Cursor) obj);
            case 22:
                return SQLiteEventStore.m((Cursor) obj);
            case 23:
                return SQLiteEventStore.c((Cursor) obj);
            case 24:
                return SQLiteEventStore.j((Cursor) obj);
            case 25:
                return SQLiteEventStore.k((SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.x((Cursor) obj);
        }
    }

    @Override // W3.a_2
    public Object b(W3.h_2 task) {
        switch (this.kind) {
            case 12:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    /**
     * Kind 6 routes the result to the storage-permission handler, and every other kind to the
     * camera handler.
     */
    @Override // androidx.activity.result.a_2
    public void c(Object obj) {
        switch (this.kind) {
            case 6:
                Form_11_PrevEmpFragment.onStoragepermissionResult((Boolean) obj);
                return;
            default:
                Form_11_PrevEmpFragment.onCameraPermissionResult((Boolean) obj);
                return;
        }
    }

    @Override
    public List d(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Kinds 0, 1 and 5 ignore the error. Other kinds only call toString on it, so no kind rethrows
     * it.
     */
    @Override // C2.n_2
    public void e(C2.t_2 error) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 5:
                return;
            default:
                error.toString();
                return;
        }
    }

    @Override // com.google.crypto.tink.internal.e_2
    public Object f(Key key) throws GeneralSecurityException {
        return new ChunkedHmacImpl((HmacKey) key);
    }

    /**
     * Kind 0 parses AES-CMAC keys and every other kind parses HMAC keys. Both accept only version
     * 0 key material.
     */
    @Override // com.google.crypto.tink.internal.r_2
    public Key g(Serialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.kind) {
            case 0:
                ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
                // This throws outside the try, so a wrong type URL reaches the caller as
                // IllegalArgumentException and is not turned into GeneralSecurityException.
                if (!protoKeySerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    C4.b_2 aesCmacKeyProto = C4.b_2.H(protoKeySerialization.getValue(), com.google.crypto.tink.shaded.protobuf.r_2.a());
                    if (aesCmacKeyProto.F() != 0) {
                        // The catch below does not cover GeneralSecurityException, so this version
                        // error reaches the caller with its own message.
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    androidx.appcompat.app.j_2 parametersBuilder = new androidx.appcompat.app.j_2((Object) null);
                    parametersBuilder.z(aesCmacKeyProto.D().size());
                    parametersBuilder.B(aesCmacKeyProto.E().C());
                    parametersBuilder.p = com.google.crypto.tink.mac.e_2.a(protoKeySerialization.getOutputPrefixType());
                    com.google.crypto.tink.mac.d_2 parameters = parametersBuilder.i();
                    com.google.crypto.tink.mac.b_2 builder = AesCmacKey.builder();
                    builder.a = parameters;
                    // SecretKeyAccess.requireAccess throws GeneralSecurityException when no access
                    // token is given, so parsing fails before any key bytes are copied.
                    builder.b = SecretBytes.copyFrom(aesCmacKeyProto.D().k(), SecretKeyAccess.requireAccess(secretKeyAccess));
                    // A null id requirement means the output prefix type carries no key id.
                    builder.c = protoKeySerialization.getIdRequirementOrNull();
                    return builder.a();
                } catch (F_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                com.google.crypto.tink.internal.p_2 hmacSerialization = com.google.crypto.tink.mac.o_2.a;
                ProtoKeySerialization protoKeySerialization2 = (ProtoKeySerialization) serialization;
                if (!protoKeySerialization2.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    X_2 hmacKeyProto = X_2.I(protoKeySerialization2.getValue(), com.google.crypto.tink.shaded.protobuf.r_2.a());
                    if (hmacKeyProto.G() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    com.google.crypto.tink.mac.n_2 builder2 = HmacParameters.builder();
                    // Key size comes from the length of the key bytes, while tag size and hash
                    // come from the stored params.
                    builder2.a = hmacKeyProto.E().size();
                    builder2.b = hmacKeyProto.F().E();
                    builder2.c = com.google.crypto.tink.mac.o_2.a(hmacKeyProto.F().D());
                    builder2.d = com.google.crypto.tink.mac.o_2.b(protoKeySerialization2.getOutputPrefixType());
                    HmacParameters hmacParameters = builder2.a();
                    com.google.crypto.tink.mac.k_2 builder3 = HmacKey.builder();
                    builder3.a = hmacParameters;
                    builder3.b = SecretBytes.copyFrom(hmacKeyProto.E().k(), SecretKeyAccess.requireAccess(secretKeyAccess));
                    builder3.c = protoKeySerialization2.getIdRequirementOrNull();
                    return builder3.a();
                } catch (F_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    @Override
    public Object h(i1.u_2 container) {
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.g(container);
            case 1:
                return ExecutorsRegistrar.e(container);
            case 2:
                return ExecutorsRegistrar.a(container);
            case 3:
                return ExecutorsRegistrar.d(container);
            case 4:
                return TransportRegistrar.a(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return FirebaseMessagingRegistrar.a(container);
            default:
                Set set = container.h(X4.a_2.class);
                X4.c_2 registrar = X4.c_2.o;
                // The second null check inside the lock stops two threads that both saw null from
                // each creating and storing an instance.
                if (registrar == null) {
                    synchronized (X4.c_2.class) {
                        registrar = X4.c_2.o;
                        if (registrar == null) {
                            registrar = new X4.c_2();
                            X4.c_2.o = registrar;
                        }
                    }
                }
                return new X4.b_2(set, registrar);
        }
    }

    /**
     * Kind 2 handles the announcement tab, and every other kind handles the dashboard tab.
     */
    @Override // n4.k_2
    public void j(com.google.android.material.tabs.TabLayout.Tab tabItem, int i) {
        switch (this.kind) {
            case 2:
                HomeK.onAnnouncementTabSelected(tabItem, i);
                return;
            default:
                HomeK.onDashboardTabSelected(tabItem, i);
                return;
        }
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return androidx.core.util.f_2.b(this);
    }

    @Override // W3.c_2
    public void onComplete(W3.h_2 task) {
        // Same handler for every kind.
        HomeK.handleSubscriptionResult(task);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return androidx.core.util.f_2.c(this, predicate);
    }

    /**
     * Ignores kind. The and, or and negate defaults above combine with this same test.
     */
    @Override // androidx.core.util.Predicate
    public boolean test(Object obj) {
        return androidx.core.util.f_2.h(obj);
    }
}
