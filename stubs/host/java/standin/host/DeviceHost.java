/*
 * Stand-in for the part of the Android device that Robolectric does not play: it creates the content providers
 * that the manifest declares (Firebase's init provider among them), as the system does when the app's process
 * starts, and grants the permissions the manifest asks for, as a user does when asked. Used by the tests and by
 * the start.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

public final class DeviceHost {

    private DeviceHost() {
    }

    public static void boot(Application app) throws Exception {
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
    }
}
