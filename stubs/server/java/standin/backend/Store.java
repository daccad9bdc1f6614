/*
 * The backend stand-in's data: one in-memory JSON tree seeded from seed.json (drivers, orders, wallets, posts,
 * communities, ...), changed by the requests it answers. Part of the backend stand-in (see BackendServer).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Store {

    public final JsonObject data;
    /** Issued one-time passwords by mobile number. */
    public final Map<String, String> otps = new HashMap<>();
    /** Uploaded objects by bucket/key. */
    public final Map<String, byte[]> objects = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;

    Store(JsonObject data) {
        this.data = data;
    }

    public static Store seeded() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The first object of the named list whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : array(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized long newId() {
        return ++nextId;
    }

    public synchronized String newOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        return otp;
    }
}
