/*
 * Stand-in for the part of the Android device that Robolectric does not play: it creates the content providers
 * that the manifest declares (Firebase's init provider among them), as the system does when the app's process
 * starts, and grants the permissions the manifest asks for, as a user does when asked. Used by the tests and by
 * the start. Its external storage is one folder for the whole run, with the public picture folders inside it as on
 * a device, so FileProvider (which keeps its roots once read) finds the camera screens' files.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

public final class DeviceHost {

    private static Path storage;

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
        DeviceApps.boot(app);
    }
}
