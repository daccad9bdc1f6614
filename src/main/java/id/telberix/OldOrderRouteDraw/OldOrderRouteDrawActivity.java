/*
 * Shows a past order's route on a map. Once the map is ready and a location permission is held, it
 * asks the server for the order's details and takes the device's last known position as the start.
 * It then marks that start and the last drop address in the order's list. The route line arrives
 * later through onTaskDone from a FetchURL task, while a separate background POST fills in the
 * distance and duration labels. Order details, the drop list and the start and drop coordinates
 * are shared fields that later steps read, so the detail request must succeed before showRolute
 * runs.
 */
package id.telberix.OldOrderRouteDraw;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import id.telberix.R;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.DropAddressListBean;
import id.telberix.model.OrderDetailBean;
import id.telberix.organic.track.directionhelpers.FetchURL;
import id.telberix.TaskLoadedCallback;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.wallet.fontWallet.WalletExtraBoldTextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnMapReadyCallback reports when the map can be drawn on, and TaskLoadedCallback receives the
 * route line built by FetchURL.
 */
public class OldOrderRouteDrawActivity extends AppCompatActivity implements OnMapReadyCallback, TaskLoadedCallback, LocationSource.OnLocationChangedListener {

    /**
     * Null until onMapReady runs, which is why onRequestPermissionsResult checks it before loading
     * the order.
     */
    private GoogleMap mMap;
    WalletExtraBoldTextView txtDistance, txtDuration, txtFindRoute, txtOrder;
    HttpResponse response;
    String distanceValue, timeValue;
    TextView txtDate;
    /**
     * After the detail response these hold the last entry of dropAddressList, and the route button
     * sends them as the destination.
     */
    double dropLatitude, dropLongitude;
    private String ssdd;
    /**
     * Replaced with a fresh list on every detail request and then with the server's list on
     * success.
     */
    private ArrayList<DropAddressListBean> dropAddressList;
    /**
     * Every marker added to the map is also kept here so showAllMarkers can fit the camera around
     * all of them.
     */
    ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    OrderDetailBean orderDetails;
    /**
     * Filled from the last known location; as Java double fields they read 0.0 until that arrives,
     * including when the route button is pressed early.
     */
    double driverLatitude, driverLongitude;
    FusedLocationProviderClient fusedLocationProviderClient;
    String orderId;
    LocationManager locationManager;
    private PolylineOptions lineOptions;
    private Polyline polyline;
    String storeLatitude, storeLongitude, customerLatitude, customerLongitude,vendorName,vendorNumber,customerName,customerNumber,vendorLatitude,vendorLongitude;
    InputStream stream = null;
    private Polyline mPolyline;
    /**
     * Written by the worker thread in fetchData and read on the UI thread only after the worker
     * has finished reading.
     */
    StringBuilder stringBuilder;
    int byteRead;
    double latitude1, longitude1, latitude2, longitude2;
    ArrayList<LatLng> mMarkerPoints;
    private MarkerOptions source, destination;
    /**
     * Kept so that each new route line from onTaskDone replaces the previous one instead of
     * stacking on the map.
     */
    private Polyline currentPolyline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_order_route_draw);
        // The map arrives asynchronously, so onMapReady may run before or after the user answers
        // the permission dialog.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapNearBy);
        mapFragment.getMapAsync(this);
        orderId = getIntent().getStringExtra("orderId");
        // Runs after orderId is read because it writes orderId into txtOrder.
        findById();
        // Without either location permission, both are requested here; the order is loaded once a
        // permission is granted and the map is ready.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request code is matched in onRequestPermissionsResult, which loads the order if
            // the map already exists.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return;
        }

    }

    /**
     * Binds the header views and makes txtFindRoute open turn-by-turn directions in an external
     * app.
     */
    private void findById() {
        txtDistance = (WalletExtraBoldTextView) findViewById(R.id.txtDistance);
        txtDuration = (WalletExtraBoldTextView) findViewById(R.id.txtDuration);
        txtFindRoute = (WalletExtraBoldTextView) findViewById(R.id.txtFindRoute);
        txtOrder = (WalletExtraBoldTextView) findViewById(R.id.txtOrder);
        txtOrder.setText(orderId);
        txtFindRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start is the device position and end is the last drop; for example a start of
                // -6.2,106.8 and a drop of -6.3,106.9 give saddr=-6.2,106.8&daddr=-6.3,106.9.
                String uri = "http://maps.google.com/maps?mode=d" +
                        "&saddr=" + driverLatitude + "," + driverLongitude +
                        "&daddr=" + dropLatitude + "," + dropLongitude;

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // When the maps app is installed the intent is pinned to it; otherwise the system
                // picks any handler for the ACTION_VIEW URI.
                if (isPackageExisted(OldOrderRouteDrawActivity.this, "com.google.android.apps.maps")) {
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    intent.setPackage("com.google.android.apps.maps");
                }

                startActivity(intent);
            }
        });
    }

    /**
     * Returns true when the package manager finds the package and false when it throws
     * NameNotFoundException.
     */
    private static boolean isPackageExisted(Context context, String targetPackage) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Sends the order number and the logged-in driver id as JSON in a POST, then on success chains
     * into a last-location lookup and showRolute.
     */
    private void callOrderDetailAPI(String orderId) {
        dropAddressList = new ArrayList<>();
        OrderDetailBean orderDetailBean = new OrderDetailBean();
        orderDetailBean.setOrderNumber(orderId);
        orderDetailBean.setLoggedInDriverId(SharedPref.getUserId(OldOrderRouteDrawActivity.this));
        String param = new Gson().toJson(orderDetailBean);

        try {
            new NetworkManager<>(OrderDetailBean.class, new NetworkManager.OnCallback<OrderDetailBean>() {
                @Override
                public void onSuccess(boolean x, ResponseClass responseClass, int responseCode) {
                    if (responseClass.isSuccess()) {
                        orderDetails = (OrderDetailBean) responseClass.getResponsePacket();
                        dropAddressList = orderDetails.getDropAddressList();
                        // Each pass overwrites the drop coordinates, so only the last entry
                        // survives; an empty list leaves the previous values in place.
                        for (int i = 0; i < dropAddressList.size(); i++) {
                            DropAddressListBean drop = dropAddressList.get(i);
                            dropLatitude = drop.getLatitude();
                            dropLongitude = drop.getLongitude();
                        }
                        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
                        // getLastLocation can yield null when no fix is cached, and in that case
                        // nothing is drawn and no route is requested.
                        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    driverLatitude = location.getLatitude();
                                    driverLongitude = location.getLongitude();
                                    showRolute();
                                }
                            }
                        });
                    } else {
                        // A reply that reports no success shows the server's own message, and
                        // nothing is drawn.
                        Utils.showCenterToast(OldOrderRouteDrawActivity.this, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean b, String s, int i) {
                    // Transport or parsing failures only show a generic toast.
                    Utils.showCenterToast(OldOrderRouteDrawActivity.this, "Something went wrong");
                }
            }).callAPIJson(OldOrderRouteDrawActivity.this, Constants.VAL_POST, "https://webapp.example/api/driver/orderDetail", param, "Loading...", true, AppUrls.REQUESTTAG_ORDERDETAIL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * One of two entry points for loading the order; the other is onRequestPermissionsResult, and
     * whichever runs once both the map and a permission exist starts the request.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (hasLocationPermission()) {
            callOrderDetailAPI(orderId);
        }

    }

    private static final int LOCATION_PERMISSION_REQUEST = 1;

    /**
     * Either fine or coarse location is enough to proceed.
     */
    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST && hasLocationPermission() && mMap != null) {
            callOrderDetailAPI(orderId);
        }
    }

    /**
     * Builds the start and drop markers, installs the info window layout, starts both route
     * requests and frames the markers.
     */
    private void showRolute() {
        // Both marker icons are scaled to 120 by 120 pixels without filtering.
        int height = 120;
        int width = 120;

        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.vendor);
        Bitmap svendor = bitmapdraw.getBitmap();
        Bitmap smallMarker = Bitmap.createScaledBitmap(svendor, width, height, false);

        BitmapDrawable bitmapdrawUser = (BitmapDrawable) getResources().getDrawable(R.drawable.user);
        Bitmap suser = bitmapdrawUser.getBitmap();
        Bitmap smallMarkerUser = Bitmap.createScaledBitmap(suser, width, height, false);


        // The start marker sits at the device position, and its title carries the pickup contact's
        // name, number and address.
        source = new MarkerOptions().position(new LatLng(driverLatitude, driverLongitude)).title("Pickup address: \n" + "Name :- " + orderDetails.getPickUpAddress().getContactName() + "\nContact no.:-" + orderDetails.getPickUpAddress().getContactNumber() + "\nAddress .:-" + orderDetails.getPickUpAddress().getAddress()).icon(BitmapDescriptorFactory.fromBitmap(smallMarker));

        // destination is reassigned on each pass, so only the last drop in the list gets a marker
        // and a route.
        for (int i = 0; i < dropAddressList.size(); i++) {
            DropAddressListBean drop = dropAddressList.get(i);
            destination = new MarkerOptions().position(new LatLng(drop.getLatitude(), drop.getLongitude())).title("Drop address\n" + "Name :- " + drop.getContactName() + "\nContact no :-" + drop.getContactNumber() + "\nAddress :-" + drop.getAddress()).icon(BitmapDescriptorFactory.fromBitmap(smallMarkerUser));

        }
        // With an empty drop list no destination was ever built, so nothing is drawn; this returns
        // before any marker or request is made.
        if (destination == null) {
            return;
        }

        // Returning null from getInfoWindow keeps the default frame, and getInfoContents fills it
        // with a bold centred title over a grey snippet, so multi-line titles show in full.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {

                LinearLayout linearLayout = new LinearLayout(getApplicationContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                TextView textViewTitle = new TextView(getApplicationContext());
                textViewTitle.setTextColor(Color.BLACK);
                textViewTitle.setGravity(Gravity.CENTER);
                textViewTitle.setTypeface(null, Typeface.BOLD);
                textViewTitle.setText(marker.getTitle());

                TextView textViewSnippet = new TextView(getApplicationContext());
                textViewSnippet.setTextColor(Color.GRAY);
                textViewSnippet.setText(marker.getSnippet());

                linearLayout.addView(textViewTitle);
                linearLayout.addView(textViewSnippet);

                return linearLayout;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }
        });

        // Besides building the Directions URL, getUrl also starts fetchData, which fills the
        // distance and duration labels.
        String url = getUrl(source.getPosition(), destination.getPosition(), "walking");
        // FetchURL hands its finished route to onTaskDone.
        new FetchURL(OldOrderRouteDrawActivity.this).execute(url, "walking");
        markerOptions.add(source);
        markerOptions.add(destination);
        mMap.addMarker(source);
        mMap.addMarker(destination);

        showAllMarkers();

    }

    /**
     * Fits the camera to every stored marker position; build() needs at least one point, and
     * showRolute adds two before calling this.
     */
    private void showAllMarkers() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MarkerOptions marker : markerOptions) {
            builder.include(marker.getPosition());
        }

        LatLngBounds bounds = builder.build();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // On a 1080-pixel-wide screen this gives 324 pixels of padding on each edge.
        int padding = (int) (width * 0.30); // offset from edges of the map, 30% of screen width

        // This overload takes an explicit size, so it works even if the map view has not been laid
        // out yet.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);

        mMap.animateCamera(cu);
    }

    @Override
    public void onTaskDone(Object... values) {
        if (currentPolyline != null)
            currentPolyline.remove();
        currentPolyline = mMap.addPolyline((PolylineOptions) values[0]);
        currentPolyline.setTag("B");
        stylePolyline(currentPolyline);
    }

    /**
     * Every line gets a round end cap, an 8-pixel width, the blue colour and round joints; only
     * the tag "B" also rounds the start cap.
     */
    private void stylePolyline(Polyline mPolyline) {
        String type = "";
// Get the data object stored with the polyline.
        if (mPolyline.getTag() != null) {
            type = mPolyline.getTag().toString();
        }
        switch (type) {
            case "A":
                break;
            case "B":
// Use a round cap at the start of the line.
                mPolyline.setStartCap(new RoundCap());
                break;
        }
        mPolyline.setEndCap(new RoundCap());
        mPolyline.setWidth(POLYLINE_STROKE_WIDTH_PX);
        mPolyline.setColor(getResources().getColor(R.color.blue));
        mPolyline.setJointType(JointType.ROUND);
    }

    private static final int POLYLINE_STROKE_WIDTH_PX = 8;
    private static final int COLOR_BLACK_ARGB = 0xff000000;

    /**
     * For an origin of -6.2,106.8, a destination of -6.3,106.9 and walking mode, the query reads
     * origin=-6.2,106.8&destination=-6.3,106.9&mode=walking, followed by the key.
     */
    private String getUrl(LatLng origin, LatLng dest, String directionMode) {
// Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
// Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
// Mode
        String mode = "mode=" + directionMode;
// Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + mode;
// Output format
        String output = "json";
// Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&key=" + "YOUR_API_KEY";
        // This side effect starts the distance and duration request before the URL is returned to
        // showRolute.
        fetchData(url);
        return url;
    }

    /**
     * Sends a POST on a new thread, collects the body, then parses it on the UI thread to update
     * the labels.
     */
    private void fetchData(String url) {


        HttpPost httppost = new HttpPost(AppUrls.resolveUrl(this, url));

        final HttpClient client = new DefaultHttpClient();
        // A new builder per call, so each response is parsed on its own.
        stringBuilder = new StringBuilder();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        response = client.execute(httppost);
                        HttpEntity entity = response.getEntity();
                        stream = entity.getContent();
                        // The body is read one byte at a time, and each byte is appended as a
                        // char.
                        while ((byteRead = stream.read()) != -1) {
                            stringBuilder.append((char) byteRead);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        client.getConnectionManager().shutdown();
                    }

                    // Parsing is posted to the UI thread because it writes to txtDistance and
                    // txtDuration.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {

                                // An empty or non-JSON body throws JSONException here, which is
                                // caught below, and the labels keep their old text.
                                JSONObject jsonObject = new JSONObject(stringBuilder.toString());
                                JSONArray array = jsonObject.optJSONArray("routes");
                                // A response with no routes leaves the labels unchanged.
                                if (array == null || array.length() == 0) {
                                    return;
                                }
                                // Reads the "text" fields of the first leg of the first route,
                                // such as "1.2 km" for distance and "15 mins" for duration.
                                JSONObject routes = array.optJSONObject(0);
                                JSONArray legs = routes.optJSONArray("legs");
                                JSONObject steps = legs.optJSONObject(0);
                                JSONObject distance = steps.optJSONObject("distance");
                                JSONObject timevalue = steps.optJSONObject("duration");
                                distanceValue = distance.optString("text");
                                timeValue = timevalue.optString("text");

                                txtDistance.setText(distanceValue);
                                txtDuration.setText(timeValue);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Location updates are not used; the route is drawn from the single last-known fix taken in
     * callOrderDetailAPI.
     */
    @Override
    public void onLocationChanged(Location location) {

    }
}
