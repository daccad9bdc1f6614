/*
 * Stand-in for Google Play services' push registration, which the device's Play services app answers and
 * Robolectric has no part for: the Firebase instance-id library (firebase-iid 20.1.5) asks Play services for a
 * registration token through one call (com.google.firebase.iid.zzau, its messenger to Play services), and this
 * shadow answers it as Play services does: one token per install (per instance id), the same on every request.
 * Registered in robolectric.properties.
 */
package standin.host;

import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@Implements(className = "com.google.firebase.iid.zzau")
public class ShadowPlayServicesRegistration {

    private static final Map<String, String> TOKENS = new HashMap<>();

    @Implementation
    protected Bundle zza(Bundle request) {
        Bundle answer = new Bundle();
        if (request.containsKey("delete")) {
            TOKENS.remove(request.getString("appid"));
            answer.putString("unregistered", request.getString("appid"));
        } else {
            String id = String.valueOf(request.getString("appid"));
            synchronized (TOKENS) {
                TOKENS.computeIfAbsent(id, key -> key + ":" + UUID.randomUUID().toString().replace("-", ""));
                answer.putString("registration_id", TOKENS.get(id));
            }
        }
        return answer;
    }
}
