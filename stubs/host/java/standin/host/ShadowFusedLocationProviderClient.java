/*
 * Stand-in for Google Play services' fused location provider, which the device's Play services app runs and
 * Robolectric has no part for: getLastLocation answers at once with the device's own last GPS fix (Robolectric's
 * LocationManager, which DeviceHost gives a position at boot and the console's `gps` command moves). A Robolectric
 * shadow of FusedLocationProviderClient in play-services-location 17.0.0, registered in robolectric.properties.
 */
package standin.host;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {

    @Implementation
    protected Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }
}
