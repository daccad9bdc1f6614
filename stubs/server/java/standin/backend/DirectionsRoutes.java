/*
 * Stand-in for the maps Directions web service that HomeFrag, OldOrderRouteDrawActivity and FetchURL ask for a
 * route (the app's base URL sends those requests here too). It computes the route from the request itself: straight
 * legs from the origin through the waypoints ("via:" points shape a leg without splitting it) to the destination,
 * distances by the great-circle formula, durations at a set driving speed, in the Directions JSON shape the app
 * reads (routes, legs with distance and duration text, steps with encoded polylines). Part of the backend stand-in.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class DirectionsRoutes {

    private static final double EARTH_RADIUS_METRES = 6371000;
    /** The set driving speed: 30 km/h in town. */
    private static final double METRES_PER_SECOND = 30000 / 3600.0;

    private DirectionsRoutes() {
    }

    static void register(BackendServer s) {
        s.on("/maps/api/directions/json", r -> {
            JsonObject answer = new JsonObject();
            JsonArray routes = new JsonArray();
            answer.add("routes", routes);
            if (r.str("origin").isEmpty() || r.str("destination").isEmpty()) {
                answer.addProperty("status", "NOT_FOUND");
                return BackendServer.json(200, answer);
            }
            // each leg: its points, from a stop to the next one
            List<List<double[]>> legs = new ArrayList<>();
            List<double[]> leg = new ArrayList<>();
            leg.add(point(r.str("origin")));
            for (String waypoint : r.str("waypoints").isEmpty() ? new String[0] : r.str("waypoints").split("\\|")) {
                leg.add(point(waypoint.replace("via:", "")));
                if (!waypoint.startsWith("via:")) {
                    legs.add(leg);
                    leg = new ArrayList<>();
                    leg.add(point(waypoint));
                }
            }
            leg.add(point(r.str("destination")));
            legs.add(leg);
            JsonArray legsJson = new JsonArray();
            for (List<double[]> points : legs) {
                JsonArray steps = new JsonArray();
                double metres = 0;
                for (int i = 1; i < points.size(); i++) {
                    double stepMetres = distance(points.get(i - 1), points.get(i));
                    JsonObject step = span(stepMetres);
                    JsonObject polyline = new JsonObject();
                    polyline.addProperty("points", encode(points.get(i - 1), points.get(i)));
                    step.add("polyline", polyline);
                    steps.add(step);
                    metres += stepMetres;
                }
                JsonObject legJson = span(metres);
                legJson.add("steps", steps);
                legsJson.add(legJson);
            }
            JsonObject route = new JsonObject();
            route.add("legs", legsJson);
            routes.add(route);
            answer.addProperty("status", "OK");
            return BackendServer.json(200, answer);
        });
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The great-circle distance in metres (haversine). */
    static double distance(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    /** A leg's or step's distance and duration, as value and text. */
    private static JsonObject span(double metres) {
        JsonObject distance = new JsonObject();
        distance.addProperty("value", Math.round(metres));
        distance.addProperty("text", metres < 1000 ? Math.round(metres) + " m"
                : String.format(Locale.US, "%.1f km", metres / 1000));
        long minutes = Math.max(1, Math.round(metres / METRES_PER_SECOND / 60));
        JsonObject duration = new JsonObject();
        duration.addProperty("value", Math.round(metres / METRES_PER_SECOND));
        duration.addProperty("text", minutes < 60 ? minutes + (minutes == 1 ? " min" : " mins")
                : minutes / 60 + (minutes < 120 ? " hour " : " hours ") + minutes % 60 + " mins");
        JsonObject span = new JsonObject();
        span.add("distance", distance);
        span.add("duration", duration);
        return span;
    }

    /** The Encoded Polyline Algorithm Format of a straight line between two points. */
    private static String encode(double[] from, double[] to) {
        StringBuilder text = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : new double[][]{from, to}) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    text.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                text.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return text.toString();
    }
}
