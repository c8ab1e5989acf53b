package start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The emulated device's Google Play services map, which Robolectric lacks: a plain map that takes
 * markers and circles (and keeps them, by their options) and moves its camera, handed to the
 * screen's onMapReady after the factories of the markers' icons and the camera's moves are
 * initialised, as Play services does (robolectric.properties names this shadow).
 */
@Implements(MapFragment.class)
public class ShadowMapFragment {

    /** The markers and circles on this fragment's map. */
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<CircleOptions> circles = new ArrayList<>();

    /** The map's view: an empty frame where Play services draws the map. */
    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // each call of the factories' and the map's stand-ins answers with the value that it was given, wrapped
        BitmapDescriptorFactory.zza(standIn(com.google.android.gms.internal.maps.zze.class, (method, args) -> ObjectWrapper.wrap(args)));
        CameraUpdateFactory.zza(standIn(ICameraUpdateFactoryDelegate.class, (method, args) -> ObjectWrapper.wrap(args)));
        GoogleMap map = new GoogleMap(standIn(IGoogleMapDelegate.class, (method, args) -> switch (method) {
            case "addMarker" -> shape(com.google.android.gms.internal.maps.zzt.class, markers, (MarkerOptions) args[0]);
            case "addCircle" -> shape(com.google.android.gms.internal.maps.zzh.class, circles, (CircleOptions) args[0]);
            case "clear" -> {
                markers.clear();
                circles.clear();
                yield null;
            }
            default -> null;
        }));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** The titles of the markers on the fragment's map. */
    static List<String> markerTitles(MapFragment fragment) {
        ShadowMapFragment shadow = org.robolectric.shadow.api.Shadow.extract(fragment);
        return shadow.markers.stream().map(MarkerOptions::getTitle).toList();
    }

    /** A marker or a circle on the map, kept in shapes by its options until it is removed; it tells its place. */
    static <T, O> T shape(Class<T> type, List<O> shapes, O options) {
        shapes.add(options);
        return standIn(type, (method, args) -> switch (method) {
            case "remove" -> {
                shapes.remove(options);
                yield null;
            }
            case "getPosition" -> ((MarkerOptions) options).getPosition();
            case "getCenter" -> ((CircleOptions) options).getCenter();
            case "getTitle" -> ((MarkerOptions) options).getTitle();
            default -> null;
        });
    }

    interface Answer {
        Object answer(String method, Object[] args);
    }

    /** An object of that interface whose calls the answer takes (a value it leaves null is the type's zero). */
    static <T> T standIn(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode")
                        ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Object value = answer.answer(method.getName(), args);
            Class<?> returned = method.getReturnType();
            return value != null || !returned.isPrimitive() || returned == void.class ? value
                    : java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(returned, 1), 0);
        }));
    }
}
