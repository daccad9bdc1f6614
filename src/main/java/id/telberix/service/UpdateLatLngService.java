/*
 * Turns GPS fixes into stored position strings and sends them to the server on a timer, with both
 * halves meeting only through SharedPref. onCreate stores the last known fix and subscribes to new
 * ones, onLocationChanged overwrites the stored latitude and longitude, and onStartCommand arms
 * one self-repeating runnable on the main looper. Each tick reads the stored driver id, order id
 * and position and posts them. onDestroy removes both the runnable and the location subscription.
 */
package id.telberix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONObject;

import id.telberix.cmd.CmdFactory;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;

import java.io.UnsupportedEncodingException;

/**
 * Keeps the driver's last known position in SharedPref and, while the service runs, sends it to
 * the server at a fixed interval together with the driver id and the current order id.
 */
public class UpdateLatLngService extends Service implements LocationListener {

    /**
     * Milliseconds, so one send every 30 seconds; fixes arriving in between only overwrite the
     * stored position, and each tick sends the newest one.
     */
    private static final long UPDATE_INTERVAL = 30000;

    private Handler handler;
    private LocationManager locationManager;

    /**
     * Reschedules itself after every send, so once posted it repeats until removeCallbacks; the
     * first send runs as soon as the handler reaches it.
     */
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            callUpdateLocationApi();
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public UpdateLatLngService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here, before any onStartCommand can post to it; the runnable and therefore each
        // API call start on the main thread.
        handler = new Handler(Looper.getMainLooper());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Seeding the store lets the first tick send a position before any new fix arrives; a
            // null result leaves the stored values unchanged.
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onLocationChanged(last);
            }
            // At most one update every 5000 ms and only after 5 m of movement; callbacks come on
            // the main looper because onCreate runs there.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5, this);
        } catch (SecurityException | IllegalArgumentException e) {
            // Without the location permission or a GPS provider only the stored position is sent.
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Several starts (Dashboard and the availability switch) keep a single update loop.
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
        // START_STICKY asks the system to restart the service after it is killed; the intent is
        // not read, so a null intent on restart still resumes the loop.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(updateRunnable);
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void callUpdateLocationApi() {
        String driverId = SharedPref.getUserId(this);
        String lat = SharedPref.getLat(this);
        String lng = SharedPref.getLong(this);
        // Nothing to send before login or before the first position fix.
        if (driverId.isEmpty() || lat.isEmpty() || lng.isEmpty()) {
            return;
        }
        // The strings parsed here were written by String.valueOf(double) in onLocationChanged, so
        // a latitude of -6.2 stored as "-6.2" parses back to -6.2.
        JSONObject cmd = CmdFactory.createUpdateLocationCmd(driverId, SharedPref.getOrderId(this),
                Double.parseDouble(lat), Double.parseDouble(lng));
        try {
            // Both callbacks are empty: a failed send is not retried on its own, and the next tick
            // sends the then current position.
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                }

                @Override
                public void onFailure(boolean isOnline, String msg, int requestTag) {
                }
            }).callAPIJson(this, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/updateLocation", cmd.toString(), "Loading...", false, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        SharedPref.setLat(this, String.valueOf(location.getLatitude()));
        SharedPref.setLong(this, String.valueOf(location.getLongitude()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
