package id.telberix.organic.track.directionhelpers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import id.telberix.TaskLoadedCallback;
import id.telberix.gpsTracker.DirectionsJSONParser;
import id.telberix.loopjService.AppUrls;

/**
 * Downloads a Directions API URL off the main thread, turns its first route into a polyline and
 * hands that to the context, which must be a TaskLoadedCallback, via onTaskDone. execute takes
 * the URL and the travel mode; the receiver styles the line itself, so the mode is not used here.
 */
public class FetchURL extends AsyncTask<String, Void, PolylineOptions> {
    private final Context context;

    public FetchURL(Context context) {
        this.context = context;
    }

    @Override
    protected PolylineOptions doInBackground(String... strings) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppUrls.resolveUrl(context, strings[0])).openConnection();
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            } finally {
                connection.disconnect();
            }
            List<List<HashMap<String, String>>> routes = new DirectionsJSONParser().parse(new JSONObject(body.toString()));
            if (routes.isEmpty()) {
                return null;
            }
            PolylineOptions lineOptions = new PolylineOptions();
            for (HashMap<String, String> point : routes.get(0)) {
                lineOptions.add(new LatLng(Double.parseDouble(point.get("lat")), Double.parseDouble(point.get("lng"))));
            }
            return lineOptions;
        } catch (Exception e) {
            Log.d("FetchURL", "No route: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(PolylineOptions lineOptions) {
        if (lineOptions != null) {
            ((TaskLoadedCallback) context).onTaskDone(lineOptions);
        }
    }
}
