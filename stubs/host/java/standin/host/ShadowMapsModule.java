/*
 * Stand-in for the maps module of Google Play services, which the maps client library (play-services-maps 17.0.0)
 * loads from the device's Play services app and which Robolectric's device lacks. It shadows the library's one
 * loading seam (com.google.android.gms.maps.internal.zzbz, used by MapView, MapFragment, SupportMapFragment and
 * MapsInitializer) and hands back this module's creator, so getMapAsync calls back with a working GoogleMap.
 * The map is a plain view (no tiles); the map keeps in memory what the app sets (markers, polylines, camera, UI
 * settings, map type, my-location, info window adapter) and answers what it reads back; its projection is Web
 * Mercator around the camera. The view's content description sums up the camera, markers and routes for `show`.
 * Registered in robolectric.properties.
 */
package standin.host;

import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Implements(className = "com.google.android.gms.maps.internal.zzbz")
public class ShadowMapsModule {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Implementation
    protected static com.google.android.gms.maps.internal.zze zza(Context context) {
        return proxy(com.google.android.gms.maps.internal.zze.class, (self, method, args) -> {
            Class<?> type = method.getReturnType();
            if (type == IMapViewDelegate.class) {
                return new MapHandler((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0]),
                        (GoogleMapOptions) args[1]).delegate(IMapViewDelegate.class);
            } else if (type == IMapFragmentDelegate.class) {
                return new MapHandler(null, null).delegate(IMapFragmentDelegate.class);
            } else if (type == ICameraUpdateFactoryDelegate.class) {
                return proxy(ICameraUpdateFactoryDelegate.class, (s, m, a) -> ObjectWrapper.wrap(cameraUpdate(m.getName(), a)));
            } else if (type == com.google.android.gms.internal.maps.zze.class) {
                // BitmapDescriptorFactory: a descriptor keeps what it was made from (resource, asset, bitmap, hue)
                return proxy(com.google.android.gms.internal.maps.zze.class,
                        (s, m, a) -> ObjectWrapper.wrap(a == null ? "default marker" : a[0]));
            }
            // No street view delegate is made here, whereas the real maps module supplies one, so
            // street view classes get null from this stub.
            return null; // init calls and street view, which the app does not use
        });
    }

    /** A camera change: what the camera becomes from where it is, for a map of the given size in pixels. */
    private interface CameraChange {
        CameraPosition apply(CameraPosition camera, int width, int height);
    }

    private static CameraChange cameraUpdate(String name, Object[] a) {
        switch (name) {
            case "zoomIn":
                return (c, w, h) -> at(c.target, c.zoom + 1);
            case "zoomOut":
                return (c, w, h) -> at(c.target, c.zoom - 1);
            case "zoomTo":
                return (c, w, h) -> at(c.target, (Float) a[0]);
            case "zoomBy":
            // With a focus point, zoomBy only changes the zoom here and keeps the old target. The
            // real map instead keeps the given screen point fixed while it zooms.
            case "zoomByWithFocus":
                return (c, w, h) -> at(c.target, c.zoom + (Float) a[0]);
            case "scrollBy":
                return (c, w, h) -> at(fromScreen(c, w, h, w / 2f + (Float) a[0], h / 2f + (Float) a[1]), c.zoom);
            case "newCameraPosition":
                return (c, w, h) -> (CameraPosition) a[0];
            case "newLatLng":
                return (c, w, h) -> at((LatLng) a[0], c.zoom);
            case "newLatLngZoom":
                return (c, w, h) -> at((LatLng) a[0], (Float) a[1]);
            case "newLatLngBounds":
                return (c, w, h) -> fit((LatLngBounds) a[0], w, h, (Integer) a[1]);
            default: // newLatLngBoundsWithSize
                return (c, w, h) -> fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]);
        }
    }

    private static CameraPosition at(LatLng target, float zoom) {
        return CameraPosition.fromLatLngZoom(target, Math.max(2f, Math.min(21f, zoom)));
    }

    // ---- Web Mercator: x and y of the whole world in 0..1, the world 256 dp wide at zoom 0

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private static double worldPixels(float zoom) {
        return 256 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static Point toScreen(CameraPosition c, int w, int h, LatLng point) {
        double world = worldPixels(c.zoom);
        return new Point((int) Math.round((mercatorX(point.longitude) - mercatorX(c.target.longitude)) * world + w / 2.0),
                (int) Math.round((mercatorY(point.latitude) - mercatorY(c.target.latitude)) * world + h / 2.0));
    }

    private static LatLng fromScreen(CameraPosition c, int w, int h, double x, double y) {
        double world = worldPixels(c.zoom);
        double mx = mercatorX(c.target.longitude) + (x - w / 2.0) / world;
        double my = mercatorY(c.target.latitude) + (y - h / 2.0) / world;
        return new LatLng(latitude(my), mx * 360 - 180);
    }

    /** The camera that shows the bounds whole inside the map less the padding. */
    private static CameraPosition fit(LatLngBounds bounds, int w, int h, int padding) {
        double dx = Math.max(1e-9, mercatorX(bounds.northeast.longitude) - mercatorX(bounds.southwest.longitude));
        double dy = Math.max(1e-9, mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude));
        double scale = Math.min((w - 2.0 * padding) / dx, (h - 2.0 * padding) / dy) / worldPixels(0);
        double y = (mercatorY(bounds.southwest.latitude) + mercatorY(bounds.northeast.latitude)) / 2;
        LatLng center = new LatLng(latitude(y),
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return at(center, (float) (Math.log(Math.max(scale, 1e-9)) / Math.log(2)));
    }

    // ---- the objects the library talks to

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object empty(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == float.class) {
            return 0f;
        }
        return null;
    }

    /** A map object that keeps what is set on it and answers its getters from that: markers, polylines, settings. */
    private static class Shape implements InvocationHandler {
        final Map<String, Object> values = new HashMap<>();
        final List<Shape> owner;

        Shape(Object options, List<Shape> owner) {
            this.owner = owner;
            if (options != null) {
                for (Method getter : options.getClass().getMethods()) {
                    String name = getter.getName();
                    if (getter.getParameterCount() == 0 && (name.startsWith("get") || name.startsWith("is"))) {
                        try {
                            values.put(name.substring(name.startsWith("is") ? 2 : 3), getter.invoke(options));
                        } catch (ReflectiveOperationException e) {
                            // a getter that can't answer leaves its value unset
                        }
                    }
                }
            }
            if (owner != null) {
                owner.add(this);
            }
        }

        @Override
        public Object invoke(Object self, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            int count = args == null ? 0 : args.length;
            Class<?> type = method.getReturnType();
            if (name.equals("equals") || type == boolean.class && count == 1 && name.startsWith("zz")) {
                return self == args[0]; // the library compares two markers or polylines through this
            } else if (name.equals("hashCode") || type == int.class && count == 0 && name.startsWith("zz")) {
                return System.identityHashCode(self);
            } else if (name.equals("toString")) {
                return values.toString();
            } else if (name.equals("remove")) {
                owner.remove(this);
                return null;
            } else if (name.equals("getId")) {
                return "shape" + System.identityHashCode(self);
            } else if (name.equals("zzk")) {
                return values.get("Tag");
            } else if (name.startsWith("zz") && count == 1) {
                values.put(name.equals("zze") ? "Tag" : "Icon", args[0]); // setTag, and a marker's setIcon
                return null;
            } else if (name.equals("showInfoWindow") || name.equals("hideInfoWindow")) {
                values.put("InfoWindowShown", name.equals("showInfoWindow"));
                return null;
            } else if (name.startsWith("set") && count > 0) {
                values.put(name.substring(3), count == 1 ? args[0] : args);
                return type == boolean.class ? true : null;
            }
            Object value = values.get(name.substring(name.startsWith("is") ? 2 : Math.min(3, name.length())));
            return value != null && count == 0 ? value : empty(type);
        }
    }

    /** One map: its view and the GoogleMap delegate with the camera, markers and polylines it holds. */
    private static final class MapHandler extends Shape {
        final List<Shape> markers = new ArrayList<>();
        final List<Shape> polylines = new ArrayList<>();
        final IUiSettingsDelegate uiSettings = proxy(IUiSettingsDelegate.class, new Shape(null, null));
        GoogleMapOptions options;
        CameraPosition camera = at(new LatLng(0, 0), 2);
        FrameLayout view;
        IGoogleMapDelegate map;

        MapHandler(Context context, GoogleMapOptions options) {
            super(null, null);
            this.options = options;
            if (context != null) {
                view = new MapSurface(context, this);
            }
            if (options != null && options.getCamera() != null) {
                camera = options.getCamera();
            }
            map = proxy(IGoogleMapDelegate.class, this);
        }

        <T> T delegate(Class<T> type) {
            return proxy(type, (self, method, args) -> {
                switch (method.getName()) {
                    case "getMap":
                        return map;
                    case "getView":
                        return ObjectWrapper.wrap(view);
                    case "onInflate":
                        options = (GoogleMapOptions) args[1];
                        if (options != null && options.getCamera() != null) {
                            camera = options.getCamera();
                        }
                        return null;
                    case "onCreateView":
                        LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                        view = new MapSurface(inflater.getContext(), this);
                        return ObjectWrapper.wrap(view);
                    case "isReady":
                        return true;
                    case "getMapAsync":
                        Object callback = args[0];
                        MAIN.post(() -> ready(callback)); // the map is ready once the view is
                        return null;
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return empty(method.getReturnType()); // the lifecycle calls
                }
            });
        }

        /**
         * Before layout, the map's size falls back to the screen size here, so newLatLngBounds
         * without a size works on an unmeasured map. The real map throws an IllegalStateException
         * when its size is still zero.
         */
        int width() {
            return view != null && view.getWidth() > 0 ? view.getWidth()
                    : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        }

        int height() {
            return view != null && view.getHeight() > 0 ? view.getHeight()
                    : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public Object invoke(Object self, Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                case "addMarker":
                    return proxy(method.getReturnType(), new Shape(args[0], markers));
                case "addPolyline":
                    return proxy(method.getReturnType(), new Shape(args[0], polylines));
                case "clear":
                    markers.clear();
                    polylines.clear();
                    return null;
                case "getUiSettings":
                    return uiSettings;
                case "getCameraPosition":
                    return camera;
                // The zoom limits are fixed values here. On the real map, the maximum zoom depends
                // on the location shown and the map type.
                case "getMaxZoomLevel":
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                case "getProjection":
                    CameraPosition at = camera;
                    int w = width();
                    int h = height();
                    return proxy(IProjectionDelegate.class, (s, m, a) -> {
                        if (m.getName().equals("toScreenLocation")) {
                            return ObjectWrapper.wrap(toScreen(at, w, h, (LatLng) a[0]));
                        } else if (m.getName().equals("fromScreenLocation")) {
                            Point p = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                            return fromScreen(at, w, h, p.x, p.y);
                        }
                        return new VisibleRegion(fromScreen(at, w, h, 0, h), fromScreen(at, w, h, w, h),
                                fromScreen(at, w, h, 0, 0), fromScreen(at, w, h, w, 0), LatLngBounds.builder()
                                .include(fromScreen(at, w, h, 0, h)).include(fromScreen(at, w, h, w, 0)).build());
                    });
                // Every camera call, including the animated ones, jumps to the new camera at once,
                // and only onFinish is posted for later. The real map moves the camera over time
                // and calls onCancel when another camera change interrupts it; this stub never
                // calls onCancel.
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    camera = ((CameraChange) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera, width(), height());
                    Object callback = args[args.length - 1];
                    if (args.length > 1 && callback != null) {
                        MAIN.post(() -> finished(callback));
                    }
                    return null;
                case "getMyLocation":
                    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                            .getSystemService(Context.LOCATION_SERVICE);
                    return Boolean.TRUE.equals(values.get("MyLocationEnabled"))
                            ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
                case "getMapAsync":
                    ready(args[0]);
                    return null;
                default:
                    return super.invoke(self, method, args);
            }
        }

        /** What a person sees on the map: the camera, each visible marker and each route. */
        String summary() {
            StringBuilder text = new StringBuilder(String.format(Locale.US, "map at %.5f,%.5f zoom %.1f",
                    camera.target.latitude, camera.target.longitude, camera.zoom));
            for (Shape marker : markers) {
                LatLng position = (LatLng) marker.values.get("Position");
                if (!Boolean.FALSE.equals(marker.values.get("Visible")) && position != null) {
                    text.append(String.format(Locale.US, "; marker %s at %.5f,%.5f", marker.values.get("Title"),
                            position.latitude, position.longitude));
                }
            }
            for (Shape polyline : polylines) {
                Object points = polyline.values.get("Points");
                text.append("; route of ").append(points instanceof List ? ((List<?>) points).size() : 0).append(" points");
            }
            return text.toString();
        }

        void ready(Object callback) {
            try {
                ((com.google.android.gms.maps.internal.zzap) callback).zza(map);
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void finished(Object callback) {
        try {
            ((com.google.android.gms.maps.internal.zzc) callback).onFinish();
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The map's plain view. */
    private static final class MapSurface extends FrameLayout {
        private final MapHandler map;

        /**
         * The view draws nothing, unlike the real map view, which renders tiles and shapes. Tests
         * read its content description instead.
         */
        MapSurface(Context context, MapHandler map) {
            super(context);
            this.map = map;
        }

        @Override
        public CharSequence getContentDescription() {
            return map.summary();
        }
    }
}
