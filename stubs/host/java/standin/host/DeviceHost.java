/*
 * Stand-in for the part of the Android device that Robolectric does not play: it creates the content providers
 * that the manifest declares (Firebase's init provider among them), as the system does when the app's process
 * starts, and grants the permissions the manifest asks for, as a user does when asked. Used by the tests and by
 * the start. Its external storage is one folder for the whole run, with the public picture folders inside it as on
 * a device, so FileProvider (which keeps its roots once read) finds the camera screens' files. The device has a GPS
 * fix at boot (central Jakarta, where the seeded orders are), which move() changes as a moving device does, and the
 * system's part for started services: runServices() creates, starts and stops the services the app starts or stops;
 * push() delivers a data message to the app's messaging service as Firebase does.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public final class DeviceHost {

    private static Path storage;
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private static int startId;

    private DeviceHost() {
    }

    public static void boot(Application app) throws Exception {
        if (storage == null) {
            storage = Files.createTempDirectory("device-storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        }
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        services.clear();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        move(app, -6.2088, 106.8456);
        DeviceApps.boot(app);
        // the device plays any sound or video the app opens, each two seconds long (no speaker here)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** A new GPS fix: the last known location changes and the app's location listeners hear of it. */
    public static void move(Context context, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Delivers a data message to the app's messaging service, as Firebase does on a device when a push comes. */
    public static void push(Application app, Map<String, String> data) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo receiver = app.getPackageManager().resolveService(event, 0);
        Bundle message = new Bundle();
        data.forEach(message::putString);
        ServiceController<? extends FirebaseMessagingService> service = Robolectric.buildService(
                Class.forName(receiver.serviceInfo.name).asSubclass(FirebaseMessagingService.class), event).create();
        service.get().onMessageReceived(new RemoteMessage(message));
        service.destroy();
    }

    /** Creates and starts each service the app has started since, and destroys the stopped ones. */
    public static void runServices(Application app) throws Exception {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> stopped = services.remove(intent.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
            }
        }
        for (Iterator<ServiceController<? extends Service>> each = services.values().iterator(); each.hasNext(); ) {
            ServiceController<? extends Service> service = each.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                each.remove();
                service.destroy();
            }
        }
    }
}
