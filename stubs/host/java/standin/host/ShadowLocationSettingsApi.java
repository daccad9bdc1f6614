/*
 * Stand-in for Google Play services' location-settings check, which the device's Play services app answers and
 * Robolectric has no part for: checkLocationSettings answers at once from the device's own location setting
 * (success while a location provider is on, "change unavailable" otherwise). A Robolectric shadow of the
 * SettingsApi implementation in play-services-location 17.0.0, registered in robolectric.properties.
 */
package standin.host;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gms.internal.location.zzbk")
public class ShadowLocationSettingsApi {

    @Implementation
    protected PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                          LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        boolean on = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Status status = on ? Status.RESULT_SUCCESS : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
        return PendingResults.immediatePendingResult(new LocationSettingsResult(status));
    }
}
