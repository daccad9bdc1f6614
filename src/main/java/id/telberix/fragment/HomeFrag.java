/*
 * Drives the driver's home screen: a map with the driver's live position, an availability switch,
 * and the panels that carry one order from offer to customer rating. Switching on starts a
 * 20-second poll of the pending-order endpoint; a hit fills the offer panel, stops the poll and
 * loads the order detail, whose status string then decides which controls show and which status
 * the single action button sends next. Statuses from pickup arrival to unloading run a waiting
 * clock, multi-drop orders loop back through delivery once per drop, and delivered orders switch
 * to a 10-second detail poll that ends in the rating panel. Both polls share one Timer field and
 * flags that onStop and onResume use to cancel and restart them, while each location update
 * rebuilds a Directions request whose JSON is fetched and parsed off the main thread before the
 * route is drawn. Toll receipt photos come from the camera or gallery and are cropped square
 * before display.
 */
package id.telberix.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.PayloadBuilder;
import com.soundcloud.android.crop.Crop;

import id.telberix.R;
import id.telberix.activity.ChatActi;
import id.telberix.activity.CompleteOrderActi;
import id.telberix.activity.Dashboard;
import id.telberix.activity.OrderDetailActi;
import id.telberix.adapter.DeliveredAdapter;
import id.telberix.adapter.HomeAddAdapter;
import id.telberix.cmd.CmdFactory;
import id.telberix.gpsTracker.DirectionsJSONParser;
import id.telberix.loopjService.AppUrls;
import id.telberix.loopjService.NetworkManager;
import id.telberix.loopjService.response.ResponseClass;
import id.telberix.model.DistanceBean;
import id.telberix.model.DropAddressListBean;
import id.telberix.model.OrderDetailBean;
import id.telberix.model.PendingListBean;
import id.telberix.model.UserBean;
import id.telberix.organic.BannerModel;
import id.telberix.organic.adapter.ViewPagerAdapter;
import id.telberix.service.UpdateLatLngService;
import id.telberix.util.Constants;
import id.telberix.util.SharedPref;
import id.telberix.util.Utils;
import id.telberix.util.recycler_view_utilities.RecyclerItemClickListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for its own views and for views inside the dialogs and adapter rows it
 * creates, so onClick dispatches on view id; as LocationListener it receives the GPS updates
 * registered in getLocation until onDestroyView removes them.
 */
public class HomeFrag extends Fragment implements View.OnClickListener, LocationListener, BaseSliderView.OnSliderClickListener {
    @BindView(R.id.SliderDots)
    LinearLayout SliderDots;
    @BindView(R.id.bottomSheetLayout)
    LinearLayout bottomSheetLayout;
    @BindView(R.id.imvBottomSheet)
    ImageView imvBottomSheet;
    @BindView(R.id.imvChat)
    ImageView imvChat;
    @BindView(R.id.txtOrderDetails)
    TextView txtOrderDetails;
    @BindView(R.id.txtCNamePick)
    TextView txtCNamePick;
    @BindView(R.id.txtMobilePick)
    TextView txtMobilePick;
    @BindView(R.id.txtCall)
    TextView txtCall;
    @BindView(R.id.txtPickUpAdd)
    TextView txtPickUpAdd;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtFare)
    TextView txtFare;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.switchActive)
    Switch switchActive;
    @BindView(R.id.txtSwitchState)
    TextView txtSwitchState;
    @BindView(R.id.deliveryLayout)
    CardView deliveryLayout;
    @BindView(R.id.completeOrderLayout)
    LinearLayout completeOrderLayout;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.eTextComment)
    TextView eTextComment;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.btnCompleteOrder)
    Button btnCompleteOrder;
    @BindView(R.id.btnCancelOrder)
    Button btnCancelOrder;
    @BindView(R.id.btnNextOrder)
    Button btnNextOrder;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.rbTotalRating)
    RatingBar rbTotalRating;
    @BindView(R.id.btnChangeStatus)
    Button btnChangeStatus;
    @BindView(R.id.imvToll1)
    ImageView imvToll1;
    @BindView(R.id.imvToll2)
    ImageView imvToll2;
    @BindView(R.id.viewAccepted)
    View viewAccepted;
    @BindView(R.id.viewAcceptedLine)
    View viewAcceptedLine;
    @BindView(R.id.viewDispatched)
    View viewDispatched;
    @BindView(R.id.viewDispatchedLine)
    View viewDispatchedLine;
    @BindView(R.id.viewDelivered)
    View viewDelivered;
    @BindView(R.id.txtMessageAL)
    TextView txtMessageAL;
    @BindView(R.id.txtRatingAL)
    TextView txtRatingAL;
    @BindView(R.id.llTollImages)
    LinearLayout llTollImages;
    @BindView(R.id.llPickUp)
    LinearLayout llPickUp;
    @BindView(R.id.txtUserNameAL)
    TextView txtUserNameAL;
    /**
     * Found in the address-choice dialog's own view when showChooseAddressPopUp builds it, so
     * ButterKnife, which binds only the fragment layout, cannot set it; it is replaced each time
     * the popup opens.
     */
    private Button btnPopSubmit;
    @BindView(R.id.imvUser)
    ImageView imvUser;
    @BindView(R.id.imvUserR)
    ImageView imvUserR;
    @BindView(R.id.imvPickCall)
    ImageView imvPickCall;
    /**
     * Close icon of the same dialog; its click reaches onClick and dismisses alert.
     */
    private ImageView imvCloseResp;
    @BindView(R.id.txtUserRating)
    TextView txtUserRating;
    @BindView(R.id.rvDestAdd)
    RecyclerView rvDestAdd;
    @BindView(R.id.txtSwipe)
    TextView txtSwipe;
    @BindView(R.id.cmTimer)
    Chronometer cmTimer;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.txtRPaymentPickUp)
    TextView txtRPaymentPickUp;
    @BindView(R.id.txtTimer)
    TextView txtTimer;
    @BindView(R.id.switchLayout)
    RelativeLayout switchLayout;
    @BindView(R.id.ratingLayout)
    LinearLayout ratingLayout;
    @BindView(R.id.pbHome)
    ProgressBar pbHome;
    @BindView(R.id.pbUserR)
    ProgressBar pbUserR;
    private String title;
    /**
     * Last availability value the server returned; setSwitchState renders it.
     */
    private boolean availability;
    private GoogleMap googleMap;
    private View view;
    private Context mContext;
    LocationManager locationManager;
    BottomSheetBehavior sheetBehavior;
    private String orderId;
    /**
     * Accepted order loaded by callOrderDetailApi; its status string drives both
     * updateDelivetyStatus and updateOrderStatusProcess, so those need it loaded with a non-null
     * status.
     */
    private OrderDetailBean orderDetail;
    /**
     * Latest device position, from the fused last fix or from GPS updates; the marker, the route
     * URL and the camera bounds all read it, so they wait until it is set.
     */
    private LatLng liveLatLng;
    /**
     * Stays false until setLiveMarkar has both a map and a stored user and adds the vehicle
     * marker; onLocationChanged uses it to choose between adding that marker and sliding the
     * existing one.
     */
    private boolean isLiveLocationSet;
    /**
     * True while timer runs the 20-second pending-order poll; cleared when an order is found or
     * the driver goes inactive, and left set across onStop so onResume can restart the poll.
     */
    private boolean isOrderThreadOn;
    /**
     * Shared by the pending-order poll and the order-completion poll: each start replaces it with
     * a fresh Timer, because a cancelled java.util.Timer cannot schedule again, and every cancel
     * in this class targets whichever poll last created it.
     */
    private Timer timer;
    private Handler handler;
    private Runnable myRunnable;
    private boolean isButtonChecked;
    String isCheckedAvailable;
    private int elapsedTime;
    protected MoEHelper helper = null;
    /**
     * Offer returned by the pending-order poll; showAcceptLayout copies it to the views and takes
     * orderId from it, and showMarkars reads pickup and drop coordinates from it even after
     * orderDetail is loaded.
     */
    private OrderDetailBean pendingOrder;
    private ArrayList<PendingListBean> liveList;
    private Marker truckMarkar;
    /**
     * Pickup or drop markers of the current order; showMarkars removes them from the map and
     * rebuilds the list on each call, while the vehicle marker lives apart in truckMarkar.
     */
    private List<Marker> orderMarkers = new ArrayList<>();
    private HomeAddAdapter addressAdapter;
    private String bestProvider;
    private boolean isCompleted;
    /**
     * Set by onStop so that onResume restarts polls and the waiting clock only after a real stop,
     * not on the first resume.
     */
    private boolean isPaused;
    /**
     * Taken from the loaded order detail; checked and delivered marks are set on its items by the
     * address dialog and by callDestinationDeliveredApi.
     */
    private ArrayList<DropAddressListBean> dropAddressList;
    /**
     * Count of completed unloadings for the current order, persisted through SharedPref so it
     * survives leaving the screen; compared with the number of drops to decide whether another
     * drop remains.
     */
    private int nextCount;
    private Dialog alert;
    private String contactNumber;
    /**
     * True while the 10-second order-detail poll runs; set once the order reaches OrderDelivered
     * or AskForPayment and cleared at DeliveryCompleted. onResume checks it before
     * isOrderThreadOn, so the completion poll wins when both are set.
     */
    private boolean isUserThreadOn;
    private DeliveredAdapter deliveredAdapter;
    private long addressId;
    private ImageView[] dots;
    ArrayList<BannerModel> bannerModelArrayList;
    private int dotscount;
    private RecyclerView rvChooseAdd;
    /**
     * True while waitingTimer ticks; like the poll flags it survives onStop so onResume can start
     * a new clock from the current hour, minutes and seconds.
     */
    private boolean isWaitingTimerOn;
    private boolean isUserDetailsSet;
    /**
     * Total waiting seconds computed by getWaitingTime; zero means not yet computed, so status
     * rendering recomputes only then and a running clock is not reset by repeated detail polls.
     * OrderDelivered and DeliveryCompleted set it back to zero.
     */
    private long waitingTime;
    private Timer waitingTimer;
    private UserBean userBean;
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Absolute path of the last file name produced by getOutputMediaFile; static because that
     * helper is static.
     */
    private static String filePath;

    private static final int LOCATION_INTERVAL = 1000;
    private static final float LOCATION_DISTANCE = 10f;
    private static final String IMAGE_DIRECTORY_NAME = "PartnerApp";
    /**
     * Which toll image the next cropped photo goes to: 1 for imvToll1, 2 for imvToll2.
     */
    private int forWhichImage;
    private Uri fileUri;
    /**
     * The phone-call, photo and location request codes, 100, 1001 and 1009, let
     * onRequestPermissionsResult tell the three requests apart, so they must stay distinct.
     */
    private final int REQUESTPERMISSIONCODE = 100;
    private FusedLocationProviderClient mFusedLocationClient;
    private int requestPermissionForPhoto = 1001;
    private Criteria mCriteria;
    private int locationRequestCode = 1009;
    private boolean isFromCamera;
    private AlertDialog cameraAlert;
    /**
     * Request codes given to startActivityForResult for camera capture and gallery pick;
     * onActivityResult dispatches on them, so they must differ from each other, from
     * COMPLETE_ORDER_REQUEST_CODE and from the crop library's code.
     */
    private int CAMERA = 1, GALLERY = 2;
    /**
     * Where the camera is told to write the photo; the capture result is cropped from this URI
     * rather than from the returned intent.
     */
    private Uri mImageUri;
    /**
     * Selects the number callAction dials: 0 the customer, 1 the pickup contact, 2 the drop
     * contact at destListPosition.
     */
    private int callFor;
    private int destListPosition;
    private String croppedFilePath;
    /**
     * Request code for CompleteOrderActi; a RESULT_OK reply whose extras hold flag true reloads
     * the order detail.
     */
    private int COMPLETE_ORDER_REQUEST_CODE = 333;
    private DistanceBean distanceBean;
    private ArrayList<DistanceBean> distanceList;
    private Polyline polyline;
    private double distance;
    /**
     * Digits of the waiting clock, seeded by getWaitingTime from the status history and advanced
     * once a second by startTimer.
     */
    private long hour = 0, minutes = 0, seconds = 0;
    private TextView txtFromGallery, txtFromCamera, txtCancel;
    private PolylineOptions lineOptions;
    private Location mLocation;
    private LocationManager mLocationManager = null;

    // Called when the fragment is attached to its context
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach so mContext is available before the view exists; onCreateView sets it
        // again from getActivity.
        mContext = context;
    }

    @Override
    public void onStart() {
        Log.d("TAG", "onStart: ");
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);

        // Binding must come before initialize, which reads the bound views.
        ButterKnife.bind(this, view);

        mContext = getActivity();

        isLiveLocationSet = false;

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        helper = MoEHelper.getInstance(getActivity());

        // MapView needs the fragment lifecycle forwarded to it by hand: onCreate gets the saved
        // state and onResume follows at once so the map starts rendering, while onResume, onPause,
        // onDestroyView and onLowMemory below forward the rest.
        mMapView.onCreate(savedInstanceState);

        mMapView.onResume();

        try {

            // Initialisation failures are only logged; the map setup in initialize still runs.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialize();

        return view;
    }

    private void initialize() {
        // The sheet behavior is read from the layout, so bottomSheetLayout must carry a
        // BottomSheetBehavior inside a CoordinatorLayout, or from throws IllegalArgumentException.
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        String token = FirebaseInstanceId.getInstance().getToken();
        LinearLayoutManager linLayManager = new LinearLayoutManager(mContext);
        rvDestAdd.setLayoutManager(linLayManager);
        rvDestAdd.setItemAnimator(new DefaultItemAnimator());
        // The destination list scrolls together with the sheet instead of on its own.
        rvDestAdd.setNestedScrollingEnabled(false);
        // All these views send clicks to onClick, which tells them apart by id.
        btnAccept.setOnClickListener(this);
        btnChangeStatus.setOnClickListener(this);
        imvBottomSheet.setOnClickListener(this);
        btnCompleteOrder.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCancelOrder.setOnClickListener(this);
        imvChat.setOnClickListener(this);
        imvToll1.setOnClickListener(this);
        imvToll2.setOnClickListener(this);
        txtOrderDetails.setOnClickListener(this);
        btnNextOrder.setOnClickListener(this);
        txtCall.setOnClickListener(this);
        imvPickCall.setOnClickListener(this);
        switchActive.setOnClickListener(this);
        title = mContext.getResources().getString(R.string.home);
        cmTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long minutes = (elapsedTime - cmTimer.getBase()) / 1000 / 60;

                long seconds = ((elapsedTime - cmTimer.getBase()) / 1000) % 60;
                elapsedTime = elapsedTime + 1000;
            }
        });
        // Stored user model; its mobile number and username go into the analytics events sent
        // after a cancel, a status change and a rating.
        userBean = (UserBean) Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        // Sheet callback first, then GPS updates, then the asynchronous map; the map-ready
        // callback is what requests the driver's availability.
        setBottomSheet();
        getLocation();
        setMap();
    }

    /*--------------GetLocation-----------*/

    void getLocation() {
        // GPS updates arrive at onLocationChanged at most every 5000 ms and only after a move of
        // at least 5 metres; without location permission the SecurityException is logged and no
        // updates arrive. onDestroyView removes the registration.
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void setBottomSheet() {
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Only the expanded and collapsed states change the arrow icon and the swipe hint;
                // dragging, settling, hidden and half-expanded keep what was shown.
                switch (newState) {

                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:

                        imvBottomSheet.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_down_arrow));
                        txtSwipe.setText(mContext.getString(R.string.swipe_Down));
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        imvBottomSheet.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_up_arrow));
                        txtSwipe.setText(mContext.getString(R.string.swipe_up));
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    private void setMap() {
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                // googleMap stays null until this callback runs, which is why setLiveMarkar checks
                // it before drawing.
                googleMap = mMap;

                // For showing a move to my location button
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.getUiSettings().setCompassEnabled(true);
                googleMap.getUiSettings().setRotateGesturesEnabled(true);
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                // The view found under these ids inside the map is treated as the my-location
                // button and re-anchored from the top to the bottom of its parent, with 30 px
                // right and bottom margins; when the first lookup returns null the layout is left
                // untouched.
                if (mMapView != null &&
                        mMapView.findViewById(1) != null) {
                    // Get the button view
                    View locationButton = ((View) mMapView.findViewById(1).getParent()).findViewById(2);
                    // and next place it, for example, on bottom right (as Google Maps app)
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            locationButton.getLayoutParams();
                    // position on right bottom
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layoutParams.setMargins(0, 0, 30, 30);
                }

                // With neither fine nor coarse location granted, both are requested and the answer
                // comes back under locationRequestCode, whose grant calls getCurrentLocation;
                // otherwise the my-location layer is switched on and the last known fix fetched
                // now.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);
                } else {
                    googleMap.setMyLocationEnabled(true);
                    if (getActivity() != null) {
                        getCurrentLocation();
                    }
                }
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    mMap.setMyLocationEnabled(true);
                // Availability is requested on every map-ready, whatever the permission outcome,
                // so the switch is set from the server each time the screen opens.
                callGetAvailavilityApi();

            }
        });
    }

    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        // The fused provider's last fix can be null when none is cached; then nothing happens here
        // and the first GPS update in onLocationChanged places the marker. Binding the listener to
        // the activity removes it when that activity stops.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(getActivity(), location -> {
                    if (location != null) {
                        // Logic to handle location object
                        liveLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        setLiveMarkar();
                        // A route is drawn only once an order detail with a status has been
                        // loaded.
                        if (orderDetail != null && orderDetail.getOrderStatus() != null)
                            showRoute();
                    }
                });
    }

    private void setLiveMarkar() {
        // Picks the marker icon from the stored vehicle type, compared without case: Car, Bike,
        // Drone, Truck and Cycle have their own drawables, and an empty value gets the plain map
        // pin.
        int markar = 0;
        UserBean userBean = (UserBean) Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        if (userBean != null && googleMap != null) {
            if (!TextUtils.isEmpty(userBean.getImageIcon())) {
                if (userBean.getImageIcon().equalsIgnoreCase("Car")) {
                    markar = R.drawable.ic_car;
                } else if (userBean.getImageIcon().equalsIgnoreCase("Bike")) {
                    markar = R.drawable.ic_bike;
                } else if (userBean.getImageIcon().equalsIgnoreCase("Drone")) {
                    markar = R.drawable.ic_drone;
                } else if (userBean.getImageIcon().equalsIgnoreCase("Truck")) {
                    markar = R.drawable.ic_truck;
                } else if (userBean.getImageIcon().equalsIgnoreCase("Cycle")) {
                    markar = R.drawable.ic_cycle;
                }
            } else {
                markar = R.drawable.ic_map_pin;
            }

            // Jumps straight to zoom 14 on the fix, then animates in to zoom 20 over 2000 ms.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(liveLatLng.latitude, liveLatLng.longitude), 14.0f));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(20), 2000, null);

            // The marker is kept so later fixes can slide it with animateMarker instead of adding
            // new ones.
            truckMarkar = googleMap.addMarker(new MarkerOptions()
                    .position(liveLatLng)
                    .title(Utils.getSavedData(mContext, "FullName"))
                    .icon(Utils.bitmapDescriptorFromVector(mContext, markar))
            );
            // Set only inside the map-and-user check, so a call made before the map is ready
            // leaves it false and the next location update tries again.
            isLiveLocationSet = true;
        }
    }

    private void startThreadForOrder() {

        // The Handler is created on the calling main thread; the TimerTask runs on the Timer's own
        // background thread and posts each poll through it, so the network call and its callbacks
        // start from the main thread.
        handler = new Handler();
        timer = null;
        timer = new Timer();
        // The task first runs with no delay and then every 20000 ms, that is 20 seconds, until a
        // pending order is found or the driver goes inactive.
        TimerTask orderPollTask = new TimerTask() {
            @Override
            public void run() {
                // post the poll to the handler's thread
                handler.post(myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            {
                                callPendingOrderListApi();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        // schedule the task to run starting now and then every 20 seconds
        timer.schedule(orderPollTask, 0, 20000);
        // startOrderThread checks this flag before calling here, so a second switch-on while
        // polling does not create a second Timer.
        isOrderThreadOn = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        setHomeTitle();
        // Restarts only after onStop: the order-completion poll takes precedence over the
        // pending-order poll, and the waiting clock resumes from the digits it held rather than
        // from a recomputed time.
        if (isPaused) {
            if (isUserThreadOn) {
                checkUserCompleteOrder();
            } else if (isOrderThreadOn) {
                startThreadForOrder();
            }
            if (isWaitingTimerOn)
                startTimer();
            isPaused = false;
        }
    }

    private void CallBannerAPI() {
        // Sends the driver's saved mobile number and fills a newly created banner list from the
        // reply.
        bannerModelArrayList = new ArrayList<BannerModel>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.WALLET_MOBILE_NO, Utils.getSavedData(mContext, Constants.LOGIN_DRIVER_MOBILE));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            new NetworkManager<ArrayList>(ArrayList.class,
                    new NetworkManager.OnCallback<String>() {
                        @Override
                        public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                            String completePacket = responseClass.getCompletePacket();
                            try {
                                JSONObject jsonObject = new JSONObject(completePacket);
                                // optString turns the reply's code to text, so both a number 200
                                // and the string "200" pass; each entry contributes its
                                // banner_path and onclick_action, and the pager is built only when
                                // at least one entry arrived.
                                if (jsonObject.optString("code").equalsIgnoreCase("200")) {
                                    bannerModelArrayList.clear();
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            String banner = object.optString("banner_path");
                                            String onclick = object.optString("onclick_action");
                                            BannerModel bannerModel = new BannerModel();
                                            bannerModel.setBanner_path(banner);
                                            bannerModel.setOnclick_action(onclick);
                                            bannerModelArrayList.add(bannerModel);
                                        }
                                        setviewPAger();
                                    }


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(boolean internetNotAvailable, String msg, int requestTag) {
                            Utils.showCenterToast(mContext, msg);
                        }
                    }).callAPIJson(mContext, Constants.VAL_POST_URL_ENCODED, "https://webapp.partner-logistics.example/admin/index.php/api/v1/promotions/banner/driver/list", jsonObject.toString(), "Loading...", true, 2);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /*---------setViewPAger-----*/

    private void setviewPAger() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mContext, bannerModelArrayList);
        viewPager.setAdapter(viewPagerAdapter);
        dotscount = viewPagerAdapter.getCount();
        // One indicator dot per adapter page, each added to SliderDots with 8 px side margins.
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(mContext);
            dots[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.non_active_dot2));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);

            SliderDots.addView(dots[i], params);

        }

        // The first dot starts highlighted; CallBannerAPI calls this only after parsing at least
        // one banner.
        dots[0].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every dot is reset before the selected one is lit, so exactly one shows active;
                // selecting position 2 of three pages greys all three and then lights dots[2].
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.non_active_dot2));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        // Polls and the waiting clock are cancelled here but their flags stay set; with isPaused
        // true, onResume reads those flags to start fresh timers.
        isPaused = true;

        if (isUserThreadOn || isOrderThreadOn)
            timer.cancel();
        if (isWaitingTimerOn)
            waitingTimer.cancel();

    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment itself.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removing the GPS registration stops updates from reaching a fragment whose views are
        // gone; the MapView is destroyed along with the view hierarchy.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

/*-------------setHomeTitle----------*/

    private void setHomeTitle() {

        ((Dashboard) getActivity()).title.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Clicks from the fragment layout, the address dialog, the photo dialog and the
        // drop-address rows all land here and are told apart by view id.
        switch (v.getId()) {
            case R.id.imvBottomSheet:
                toggleBottomSheet();
                break;
            case R.id.btnAccept:
                callAcceptOrderApi();
                break;
            case R.id.btnCancelOrder:
                callCancelOrderApi();
                break;
            case R.id.btnChangeStatus:
                updateOrderStatusProcess();
                break;
            case R.id.btnCompleteOrder:
                showRatingLayout();
                break;
            case R.id.btnPopSubmit:
                // The first checked drop address is taken; the row click handler keeps at most one
                // checked. An id of 0 counts as no choice, so the dialog stays open and a hint is
                // shown.
                addressId = 0;
                for (int i = 0; i < dropAddressList.size(); i++) {
                    if (dropAddressList.get(i).isChecked()) {
                        addressId = dropAddressList.get(i).getRecordId();
                        break;
                    }
                }
                if (addressId > 0) {
                    callDestinationDeliveredApi(addressId);
                    alert.dismiss();
                } else {
                    Utils.showCenterToast(mContext, getString(R.string.please_choose_delivered_address_first));
                }
                break;
            case R.id.btnSubmit:
                callRateCustomerApi();
                break;
            case R.id.btnNextOrder:
                showChooseAddressPopUp();
                break;
            case R.id.switchActive:
                // The switch has already flipped when the click arrives, so isChecked is the new
                // state. Turning on starts polling locally before the server answers, and the
                // success callback's startOrderThread then finds the poll running; turning off
                // stops polling right after the request is sent.
                if (switchActive.isChecked()) {
                    txtSwitchState.setText(getString(R.string.active));
                    title = mContext.getString(R.string.order);
                    startOrderThread();
                    setHomeTitle();
                    callUpdateAvailabalityApi(switchActive.isChecked());
                } else {
                    txtSwitchState.setText(getString(R.string.inactive));
                    callUpdateAvailabalityApi(switchActive.isChecked());
                    stopOrderThread();
                }
                break;
            case R.id.txtCall:
                // callFor tells callAction which number to put in the dialer.
                callFor = 0;
                checkCallFunctionality();
                break;
            case R.id.imvPickCall:
                callFor = 1;
                checkCallFunctionality();
                break;
            case R.id.imvCloseResp:
                alert.dismiss();
                break;
            case R.id.imvToll1:
                forWhichImage = 1;
                selectPhotoVideoAlert();
                break;
            case R.id.imvToll2:
                forWhichImage = 2;
                selectPhotoVideoAlert();
                break;
            case R.id.txtFromGallery:
                cameraAlert.dismiss();
                isFromCamera = false;
                // Runtime permission checks apply from API 23; older devices rely on manifest
                // grants and open the picker directly. When checkAndRequestPermissions returns
                // false, the picker opens from onRequestPermissionsResult instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkAndRequestPermissions()) {
                        txtFromGallery();
                    }
                } else {
                    txtFromGallery();
                }
                break;
            case R.id.txtOrderDetails:
                // OrderDetailActi receives the order id taken from the current offer.
                Intent intent = new Intent(mContext, OrderDetailActi.class);
                intent.putExtra(Constants.ORDER_ID, orderId);
                startActivity(intent);
                break;
            case R.id.txtFromCamera:
                cameraAlert.dismiss();
                isFromCamera = true;
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkAndRequestPermissions()) {
                        txtFromCamera();
                    }
                } else {
                    txtFromCamera();
                }
                break;
            case R.id.txtCancel:
                cameraAlert.dismiss();
                break;
            case R.id.imvChat:
                // Chat needs the loaded order detail for both phone numbers, both images and the
                // order number, so taps before it loads are ignored.
                if (orderDetail == null) {
                    break;
                }
                Intent intentChat = new Intent(mContext, ChatActi.class);
                intentChat.putExtra(Constants.USER_MOBILE, orderDetail.getCustomerNumber());
                intentChat.putExtra(Constants.DRIVER_MOBILE, orderDetail.getDriverNumber());
                intentChat.putExtra(Constants.USER_IMAGE, orderDetail.getCustomerImage());
                intentChat.putExtra(Constants.DRIVER_IMAGE, orderDetail.getDriverImage());
                intentChat.putExtra(Constants.Order_Id, orderDetail.getOrderNumber());
                startActivity(intentChat);
                break;
            // Taps from the drop-address rows of HomeAddAdapter, which receives this fragment as
            // listener; the row position must be stored in the view tag as an Integer for this
            // cast to work.
            case R.id.imvDestCall:
                callFor = 2;
                destListPosition = (int) v.getTag();
                checkCallFunctionality();
                break;
        }
    }

//Give Xml Reference and creating alert dialog box
    private void showChooseAddressPopUp() {

        // Builds a title-less, full-width dialog with a transparent background listing the order's
        // drop addresses; the choice is submitted through btnPopSubmit in onClick.
        alert = new Dialog(getActivity());
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = alert.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        alert.setContentView(R.layout.delivery_address_popup);

        imvCloseResp = (ImageView) alert.findViewById(R.id.imvCloseResp);
        rvChooseAdd = (RecyclerView) alert.findViewById(R.id.rvChooseAdd);
        btnPopSubmit = (Button) alert.findViewById(R.id.btnPopSubmit);

        LinearLayoutManager linLayManager = new LinearLayoutManager(mContext);
        rvChooseAdd.setLayoutManager(linLayManager);
        rvChooseAdd.setItemAnimator(new DefaultItemAnimator());
        rvChooseAdd.setNestedScrollingEnabled(false);
        // Delivered rows ignore taps; otherwise the first checked row is unchecked and the tapped
        // one checked, keeping a single selection. With row 0 checked, tapping row 2 unchecks 0
        // and checks 2, and both rows are redrawn.
        rvChooseAdd.addOnItemTouchListener(
                new RecyclerItemClickListener(mContext,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (!dropAddressList.get(position).isDestinationDelivered()) {
                                    for (int i = 0; i < dropAddressList.size(); i++) {
                                        if (dropAddressList.get(i).isChecked()) {
                                            dropAddressList.get(i).setChecked(false);
                                            deliveredAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                    dropAddressList.get(position).setChecked(true);
                                    deliveredAdapter.notifyItemChanged(position);
                                }
                            }
                        }));
        // The adapter works on dropAddressList itself, so the checks set above are exactly what
        // onClick reads on submit.
        deliveredAdapter = new DeliveredAdapter(mContext, dropAddressList);
        rvChooseAdd.setAdapter(deliveredAdapter);


        imvCloseResp.setOnClickListener(this);
        btnPopSubmit.setOnClickListener(this);
        // Not cancelable: the dialog closes only through the close icon or a submit with a chosen
        // address.
        alert.setCancelable(false);
        alert.show();
    }

    private void checkCallFunctionality() {
        TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Devices reporting no phone radio get a message; CDMA, GSM and any other type go on to
        // the permission check and the dialer.
        int phoneType = manager.getPhoneType();
        switch (phoneType) {
            case (TelephonyManager.PHONE_TYPE_CDMA):
                // call for cdma in case for call
                checkPermission();
                break;
            case (TelephonyManager.PHONE_TYPE_GSM):
                //call for call gsm
                checkPermission();
                break;
            case (TelephonyManager.PHONE_TYPE_NONE):

                Utils.showCenterToast(mContext, "No calling functionality");
                break;
            default:
                checkPermission();
                break;
        }
    }

    /*this function is used for Check Permissions because permission in Marshmallow,
    or above device users grant permissions are allow for phone call*/
    public boolean checkPermission() {
        // From API 23 the call permission is checked first; when missing it is requested and
        // callAction runs later from onRequestPermissionsResult. The return value tells whether
        // the permission was already granted at the time of the check.
        if (Build.VERSION.SDK_INT >= 23) {
            int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                requestPermission();
            } else {
                callAction();
            }
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        } else {
            callAction();
            return true;
        }
    }

    private void requestPermission() {
        // The answer comes back to onRequestPermissionsResult under REQUESTPERMISSIONCODE.
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUESTPERMISSIONCODE);
    }

    // call actions for mobile phone calling
    private void callAction() {
        // Define intent for call
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the driver still presses
        // call. Every branch reads orderDetail, so it must be loaded, and a callFor outside 0 to 2
        // opens the dialer with no number.
        if (callFor == 0) {
            phoneIntent.setData(Uri.parse("tel:" + orderDetail.getCustomerNumber()));
        } else if (callFor == 1) {
            phoneIntent.setData(Uri.parse("tel:" + orderDetail.getPickUpAddress().getContactNumber()));
        } else if (callFor == 2) {
            phoneIntent.setData(Uri.parse("tel:" + orderDetail.getDropAddressList().get(destListPosition).getContactNumber()));
        }
        startActivity(phoneIntent);
    }

    private void showHomeLayout() {
        switchLayout.setVisibility(View.VISIBLE);
        ratingLayout.setVisibility(View.GONE);
        title = mContext.getString(R.string.home);
        setHomeTitle();
    }

    private void showRatingLayout() {
        // The rating panel replaces the bottom sheet and shows the customer's rating to one
        // decimal, for example 4.67 as 4.7.
        ratingLayout.setVisibility(View.VISIBLE);
        bottomSheetLayout.setVisibility(View.GONE);
        title = mContext.getString(R.string.rating);
        setHomeTitle();
        txtUserName.setText(orderDetail.getCustomerName());
        txtUserRating.setText("" + new DecimalFormat("0.0").format(orderDetail.getCustomerRating()));
        if (orderDetail.getCustomerImage() != null)
            Utils.setImageFragment(mContext, imvUserR, pbUserR, orderDetail.getCustomerImage());
    }

    private void showCompleteOrderScreen() {
        // Hides the delivery card and bottom sheet in favour of the panel holding the toll photos
        // and the complete button.
        completeOrderLayout.setVisibility(View.VISIBLE);
        deliveryLayout.setVisibility(View.GONE);
        bottomSheetLayout.setVisibility(View.GONE);
        btnAccept.setVisibility(View.VISIBLE);
        deliveryLayout.setVisibility(View.GONE);
        title = mContext.getString(R.string.complete_order);
        setHomeTitle();
    }

    private void toggleBottomSheet() {
        // Any state other than expanded, including hidden or half-expanded, expands the sheet;
        // only an expanded sheet collapses.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /*---------------------Order API Call-----------*/
    private void callGetAvailavilityApi() {

        // The reply's packet is expected to be a Boolean; true switches the driver on locally,
        // including polling and the location service, while false only shows the switch off.
        JSONObject cmd = CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));

        try {
            new NetworkManager<Boolean>(Boolean.class,
                    new NetworkManager.OnCallback<Boolean>() {
                        @Override
                        public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                            if (responseClass.isSuccess()) {
                                Utils.showCenterToast(mContext, responseClass.getMessage());
                                availability = (boolean) responseClass.getResponsePacket();
                                setSwitchState(availability);
                            } else {
                                Utils.showCenterToast(mContext, responseClass.getMessage());
                            }

                        }

                        @Override
                        public void onFailure(boolean isOnline, String msg, int requestTag) {
                            Utils.showCenterToast(mContext, "Something went wrong");
                        }
                    }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/getAvailability", cmd.toString(), "Loading...", true, AppUrls.REQUESTTAG_GETAVAILABILITY);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void callUpdateAvailabalityApi(final boolean isChecked) {
        // The server takes availability as the string 1 or 0.
        if (isChecked) {
            isCheckedAvailable = "1";
        } else {
            isCheckedAvailable = "0";
        }
        JSONObject cmd = CmdFactory.createUpdateAvialabalityCmd(SharedPref.getUserId(mContext), isCheckedAvailable, getContext());

        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                    // On success the local state follows the server: on starts the poll if not
                    // running, stores the active flag and starts UpdateLatLngService; off stops
                    // the poll. A failure only shows a toast, leaving the switch where the driver
                    // put it.
                    if (responseClass.isSuccess()) {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        if (isChecked) {
                            startOrderThread();
                            SharedPref.setIsActive(mContext, true);
                            getActivity().startService(new Intent(getActivity(), UpdateLatLngService.class));
                        } else {
                            stopOrderThread();
                            SharedPref.setIsActive(mContext, false);
                        }
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String msg, int requestTag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/admin/index.php/api/v1/driver/updateAvailability", cmd.toString(), "Loading...", true, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }

//Call Accept Order Status CALL
    private void callAcceptOrderApi() {

        // orderId comes from the offer shown by showAcceptLayout, so accepting needs an offer on
        // screen.
        JSONObject cmd = CmdFactory.createAcceptOrderCmd(SharedPref.getUserId(mContext), orderId);
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                    if (responseClass.isSuccess()) {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        // The poll is cancelled again before the detail is fetched; a second
                        // cancel of a Timer has no further effect.
                        timer.cancel();
                        isOrderThreadOn = false;

                        System.out.println("calll...call accept");
                        callOrderDetailApi();

                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String msg, int requestTag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/acceptOrder", cmd.toString(), "Loading...", true, AppUrls.REQUESTTAG_ACCEPTORDER);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

//callCancel Order Status CALL
    private void callCancelOrderApi() {
        // Only the driver id and order number are set on the bean; Gson's default serialisation
        // leaves out fields that are null.
        OrderDetailBean cancelOrderBean = new OrderDetailBean();
        cancelOrderBean.setLoggedInDriverId(SharedPref.getUserId(mContext));
        cancelOrderBean.setOrderNumber(orderId);

        String params = new Gson().toJson(cancelOrderBean);

        try {
            new NetworkManager<String>(String.class,
                    new NetworkManager.OnCallback<String>() {
                        @Override
                        public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                            if (responseClass.isSuccess()) {
                                Utils.showCenterToast(mContext, responseClass.getMessage());
                                // The dashboard is started first, then the analytics event is
                                // tracked with the order id and the driver's mobile and name.
                                Utils.startActivityWithFinish(mContext, Dashboard.class);

                                PayloadBuilder payloadBuilder = new PayloadBuilder()

                                        .putAttrString(Constants.Order_Id, orderId)
                                        .putAttrString(Constants.DRIVER_MOBILE, userBean.getMobile())
                                        .putAttrString(Constants.DRIVER_NAME, userBean.getUsername());

                                helper.trackEvent("Order Canceled By Driver", payloadBuilder.build());
                            } else {
                                Utils.showCenterToast(mContext, responseClass.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean isOnline, String msg, int requestTag) {
                            Utils.showCenterToast(mContext, "Something went wrong");
                        }
                    }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/cancelOrder", params, "Loading...", true, AppUrls.REQUESTTAG_CANCELORDER);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void callPendingOrderListApi() {

        // Only a successful reply with a non-null packet counts as an offer; any other reply keeps
        // the poll running, while a transport failure shows a toast on each 20-second attempt.
        JSONObject cmd = CmdFactory.createLoggeInDriverIdCmd(SharedPref.getUserId(mContext));

        try {
            new NetworkManager<OrderDetailBean>(OrderDetailBean.class, new NetworkManager.OnCallback<OrderDetailBean>() {
                @Override
                public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                    if (responseClass.isSuccess()
                            && responseClass.getResponsePacket() != null) {
                        pendingOrder = (OrderDetailBean) responseClass.getResponsePacket();

                        System.out.println("params..." + responseClass.getCompletePacket());

                        // The offer is shown before the poll stops; clearing isOrderThreadOn also
                        // keeps onResume from restarting the pending-order poll.
                        showAcceptLayout();
                        timer.cancel();
                        isOrderThreadOn = false;
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String msg, int requestTag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/pendingOrder", cmd.toString(), "Loading...", true, AppUrls.REQUESTTAG_PENDINGORDERLIST);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void callOrderDetailApi() {

        // The detail request uses the same driver-id-plus-order-id command as acceptance.
        JSONObject cmd = CmdFactory.createAcceptOrderCmd(SharedPref.getUserId(mContext), orderId);

        try {
            new NetworkManager<OrderDetailBean>(OrderDetailBean.class, new NetworkManager.OnCallback<OrderDetailBean>() {
                @Override
                public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                    if (responseClass.isSuccess()
                            && responseClass.getResponsePacket() != null) {
                        orderDetail = (OrderDetailBean) responseClass.getResponsePacket();
                        // The drop list is cached from the detail because the Directions URL and
                        // the address dialog both read dropAddressList.
                        dropAddressList = orderDetail.getDropAddressList();
                        System.out.println("responseClass..." + responseClass.getCompletePacket());

                        // An order already in the OrderDelivered state is not rendered again; only its
                        // delivery controls follow the status. This requires the status to be non-null.
                        if (!orderDetail.getOrderStatus()
                                .equalsIgnoreCase("OrderDelivered")) {
                            setOrderDetail();
                        } else {
                            updateDelivetyStatus();
                        }
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String msg, int requestTag) {
                    Utils.showCenterToast(mContext, "Something went wrong");

                    System.out.println("success..." + msg);
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/orderDetail", cmd.toString(), "Loading...", true, AppUrls.REQUESTTAG_ORDERDETAIL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            System.out.println("UnsupportedEncodingException..." + e);

        }
    }

    private void setOrderDetail() {
        // The status decides which delivery controls show.
        updateDelivetyStatus();

        // The fare is prefixed with the currency label and shown with three decimals, for example
        // 25.5 as 25.500.
        txtFare.setText(mContext.getString(R.string.idr) + " " + new DecimalFormat("0.000").format(orderDetail.getOrderTotal()));

        // Open CompleteOrderActi for this order
        Intent intent = new Intent(mContext, CompleteOrderActi.class);
        intent.putExtra(Constants.FLD_ORDER_ID, orderId);
        intent.putExtra(Constants.TOTAL_AMOUNT, orderDetail.getOrderTotal());
        intent.putExtra("AskForPayment", true);
        // Each call opens CompleteOrderActi; its reply is handled in onActivityResult, where a
        // flag extra set to true triggers a detail reload.
        startActivityForResult(intent, COMPLETE_ORDER_REQUEST_CODE);

        // Route and markers are drawn only with a loaded status and a live fix; without a fix,
        // onLocationChanged draws them once one arrives.
        if (orderDetail != null && orderDetail.getOrderStatus() != null && liveLatLng != null) {
            String url = getMapsApiDirectionsUrl();
            new DownloadTask().execute(url);
            showMarkars();
            showRoute();
        }
    }

// Sends the new order status and refreshes the order details
    private void callUpdateOrderStatusApi(final String what) {

        // what is the target status name the button picked in updateOrderStatusProcess, or
        // StartForDelivery after a drop is marked delivered.
        JSONObject cmd = CmdFactory.createUpdateOrderStatusCmd(SharedPref.getUserId(mContext), orderId, what);

        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                    if (responseClass.isSuccess()) {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                        // The local status changes only after the server accepts it, so the next
                        // button press starts from the confirmed state.
                        orderDetail.setOrderStatus(what);
                        if (what.equalsIgnoreCase("UnloadingCompleted")) {
                            // Each UnloadingCompleted raises the stored count by one, for example
                            // from 0 to 1 after the first drop; checkIsNextOrderAvailable compares
                            // it with the number of drops.
                            nextCount = SharedPref.getNextCount(mContext);
                            SharedPref.setNextCount(mContext, ++nextCount);
                        }

                        PayloadBuilder payloadBuilder = new PayloadBuilder()

                                .putAttrString(Constants.Order_Id, orderId)
                                .putAttrString(Constants.FLD_ORDER_STATUS, what)
                                .putAttrString(Constants.DRIVER_MOBILE, userBean.getMobile())
                                .putAttrString(Constants.DRIVER_NAME, userBean.getUsername());

                        helper.trackEvent("Order Status Updated", payloadBuilder.build());

                        // Re-rendering from the new status relabels the action button and updates
                        // the progress views and the waiting clock.
                        setOrderDetail();
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String msg, int requestTag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/updateOrderStatus", cmd.toString(), "Loading...", true, AppUrls.REQUESTTAG_UPDATEORDERSTATUS);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void callDestinationDeliveredApi(final long addressId) {

        // The address id travels in the URL path of a GET, with an empty body.
        try {
            new NetworkManager<String>(String.class, new NetworkManager.OnCallback<String>() {
                @Override
                public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                    if (responseClass.isSuccess()) {
                        // Every selection is cleared and the chosen address marked delivered,
                        // which makes the dialog ignore taps on it and drops it from the next
                        // route; the order then goes back to StartForDelivery so the status cycle
                        // repeats for the next drop.
                        for (DropAddressListBean add : dropAddressList) {
                            add.setChecked(false);
                            if (add.getRecordId() == addressId) {
                                add.setDestinationDelivered(true);
                            }
                        }
                        callUpdateOrderStatusApi("StartForDelivery");
                    } else {
                        Utils.showCenterToast(mContext, responseClass.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean isOnline, String msg, int requestTag) {
                    Utils.showCenterToast(mContext, "Something went wrong");
                }
            }).callAPIJson(mContext, Constants.VAL_GET, "https://webapp.partner-logistics.example/api/driver/destinationDelivered/" + addressId, "", "Loading...", true, AppUrls.REQUESTTAG_DESTINATIONDELIVERED);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void callRateCustomerApi() {
        // The request carries the star value from the RatingBar, which can be fractional, and the
        // typed review.
        OrderDetailBean rateCustomer = new OrderDetailBean();
        rateCustomer.setLoggedInDriverId(SharedPref.getUserId(mContext));
        rateCustomer.setOrderNumber(orderId);
        rateCustomer.setCustomerRating(rbTotalRating.getRating());
        rateCustomer.setCustomerReview(eTextComment.getText().toString());
        String params = new Gson().toJson(rateCustomer);

        try {
            new NetworkManager<String>(String.class,
                    new NetworkManager.OnCallback<String>() {
                        @Override
                        public void onSuccess(boolean isOnline, ResponseClass responseClass, int requestTag) {
                            if (responseClass.isSuccess()) {
                                Utils.showCenterToast(mContext, responseClass.getMessage());

                                PayloadBuilder payloadBuilder = new PayloadBuilder()

                                        .putAttrString(Constants.Order_Id, orderId)
                                        .putAttrString(Constants.DRIVER_MOBILE, userBean.getMobile())
                                        .putAttrString(Constants.DRIVER_NAME, userBean.getUsername());

                                // After the delivered event is tracked, the dashboard is started
                                // through Utils.startActivityWithFinish.
                                helper.trackEvent("Order Delivered", payloadBuilder.build());
                                Utils.startActivityWithFinish(mContext, Dashboard.class);
                            } else {
                                Utils.showCenterToast(mContext, responseClass.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(boolean isOnline, String msg, int requestTag) {
                            Utils.showCenterToast(mContext, "Something went wrong");
                        }
                    }).callAPIJson(mContext, Constants.VAL_POST, "https://webapp.partner-logistics.example/api/driver/rateCustomer", params, "Loading...", true, AppUrls.REQUESTTAG_RATECUSTOMER);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void setSwitchState(boolean availability) {
        // true does what switching on does, starting the poll and UpdateLatLngService; false only
        // updates the switch and its label and leaves any running poll alone.
        if (availability) {
            switchActive.setChecked(true);
            isButtonChecked = true;
            txtSwitchState.setText(mContext.getResources().getString(R.string.active));
            startOrderThread();
            SharedPref.setIsActive(mContext, true);
            getActivity().startService(new Intent(mContext, UpdateLatLngService.class));
        } else {
            switchActive.setChecked(false);
            isButtonChecked = false;
            txtSwitchState.setText(mContext.getResources().getString(R.string.inactive));
        }
    }

    private void startOrderThread() {
        // Both the switch click and the server's confirmation call this; the isOrderThreadOn guard
        // lets only one Timer start.
        switchActive.setChecked(true);
        SharedPref.setIsActive(mContext, true);
        isButtonChecked = true;
        if (!isOrderThreadOn)
            startThreadForOrder();
    }

    private void stopOrderThread() {
        switchActive.setChecked(false);
        SharedPref.setIsActive(mContext, false);
        isButtonChecked = false;
        // Cancelling is skipped when no poll runs, since timer is then still null or already
        // cancelled.
        if (isOrderThreadOn) {
            timer.cancel();
            isOrderThreadOn = false;
        }
    }

    private void showAcceptLayout() {
        // Nothing happens when no offer is stored. The poll timer is cancelled before the views
        // are filled.
        if (pendingOrder != null) {

            timer.cancel();
            txtPickUpAdd.setText(pendingOrder.getPickUpAddress().getAddress());
            txtCNamePick.setText(pendingOrder.getPickUpAddress().getContactName());
            txtMobilePick.setText(pendingOrder.getPickUpAddress().getContactNumber());
            txtRatingAL.setText(new DecimalFormat("0.0").format(pendingOrder.getCustomerRating()));

            // The pickup payment label shows only when the pickup contact is marked as the payer.
            if (pendingOrder.getPickUpAddress().isResponsibleForPay()) {
                txtRPaymentPickUp.setVisibility(View.VISIBLE);
            } else {
                txtRPaymentPickUp.setVisibility(View.GONE);
            }
            // Drop rows get this fragment as click listener, so their call icons reach onClick as
            // imvDestCall.
            if (pendingOrder.getDropAddressList() != null && pendingOrder.getDropAddressList().size() > 0) {
                addressAdapter = new HomeAddAdapter(mContext, pendingOrder.getDropAddressList(), this);
                rvDestAdd.setAdapter(addressAdapter);
                addressAdapter.notifyDataSetChanged();
            }
            txtUserNameAL.setText(pendingOrder.getCustomerName());
            txtFare.setText(mContext.getResources().getString(R.string.idr) + " " + new DecimalFormat("0.000").format(pendingOrder.getOrderTotal()));
            contactNumber = pendingOrder.getCustomerNumber();
            // The orderId set here is what accept, cancel, order details and the detail request
            // send.
            orderId = pendingOrder.getOrderNumber();

            if (pendingOrder.getCustomerImage() != null && mContext != null)
                Utils.setImageFragment(mContext, imvUser, pbHome, pendingOrder.getCustomerImage());

            imvChat.setVisibility(View.VISIBLE);

            // Route and markers are drawn here only when an order detail with a status and a live
            // fix already exist.
            if (orderDetail != null && orderDetail.getOrderStatus() != null && liveLatLng != null) {
                String url = getMapsApiDirectionsUrl();
                new DownloadTask().execute(url);
                showMarkars();
                showRoute();
            }
            System.out.println("calll...show Accept");
            // The detail is requested right away, so the status controls are rendered while the
            // offer is still on screen.
            callOrderDetailApi();
        }

    }

    /**
     * Advances the order one step: Accepted, PickUpArrival, StartLoading, LoadingCompleted,
     * StartForDelivery, DropArrival, StartUnloading, UnloadingCompleted. UnloadingCompleted shows
     * the complete-order panel; DeliveryCompleted and any unknown status send nothing. A null
     * status throws NullPointerException in a String switch.
     */
    private void updateOrderStatusProcess() {
        switch (orderDetail.getOrderStatus()) {
            case "Accepted":
                isCompleted = false;
                callUpdateOrderStatusApi("PickUpArrival");
                break;

            case "PickUpArrival":
                isCompleted = false;
                callUpdateOrderStatusApi("StartLoading");
                break;

            case "StartLoading":
                isCompleted = false;
                callUpdateOrderStatusApi("LoadingCompleted");
                break;

            case "LoadingCompleted":
                isCompleted = false;
                callUpdateOrderStatusApi("StartForDelivery");
                break;

            case "StartForDelivery":
                isCompleted = false;
                callUpdateOrderStatusApi("DropArrival");
                break;

            case "DropArrival":
                isCompleted = false;
                callUpdateOrderStatusApi("StartUnloading");
                break;

            case "StartUnloading":
                isCompleted = false;
                callUpdateOrderStatusApi("UnloadingCompleted");
                break;

            case "UnloadingCompleted":
                // The last drop is unloaded: the toll receipts and the complete button come next.
                showCompleteOrderScreen();
                break;

            case "DeliveryCompleted":
                break;
        }
    }

    private void updateDelivetyStatus() {
        // Renders the controls for the current status: the action button's label names the next
        // step, and the three progress circles with their two connecting lines darken as stages
        // pass; StartLoading, for example, darkens the first circle and first line and leaves the
        // rest grey. Unknown status strings change nothing, and a null status throws
        // NullPointerException in this String switch.
        switch (orderDetail.getOrderStatus()) {
            case "Accepted":
                btnChangeStatus.setVisibility(View.VISIBLE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.GONE);
                btnChangeStatus.setText(getString(R.string.pickup_arrival));
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                // Cancelling is offered only while the order is Accepted; every later status hides
                // the button.
                btnCancelOrder.setVisibility(View.VISIBLE);
                break;

            case "PickUpArrival":
                btnChangeStatus.setVisibility(View.VISIBLE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.GONE);
                btnChangeStatus.setText(getString(R.string.start_loading));
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                // The clock is seeded from the status history only when no waiting time is known,
                // so repeated detail polls do not reset it.
                if (waitingTime == 0)
                    getWaitingTime();

                // Arrival and start-of-work statuses keep the clock running; the flag stops a
                // second Timer from starting on each poll.
                if (!isWaitingTimerOn) {
                    llTimer.setVisibility(View.VISIBLE);
                    isWaitingTimerOn = true;
                    startTimer();
                }
                break;

            case "StartLoading":
                btnChangeStatus.setVisibility(View.VISIBLE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.GONE);
                btnChangeStatus.setText(getString(R.string.loading_completed));
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                if (waitingTime == 0)
                    getWaitingTime();

                if (!isWaitingTimerOn) {
                    llTimer.setVisibility(View.VISIBLE);
                    isWaitingTimerOn = true;
                    startTimer();
                }
                break;

            case "LoadingCompleted":
                btnChangeStatus.setVisibility(View.VISIBLE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.GONE);
                btnChangeStatus.setText(getString(R.string.start_for_delivery));
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                llTimer.setVisibility(View.VISIBLE);

                if (waitingTime == 0)
                    getWaitingTime();

                // Statuses that end a loading or unloading span freeze the clock: the current
                // digits are written once and the timer stopped.
                setTime();
                if (isWaitingTimerOn) {
                    stopTimer();
                }
                break;

            case "StartForDelivery":
                btnChangeStatus.setVisibility(View.VISIBLE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.GONE);
                btnChangeStatus.setText(getString(R.string.drop_arrival));
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                llTimer.setVisibility(View.VISIBLE);

                if (waitingTime == 0)
                    getWaitingTime();

                setTime();
                if (isWaitingTimerOn) {
                    stopTimer();
                }
                break;

            case "DropArrival":
                btnChangeStatus.setVisibility(View.VISIBLE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.GONE);
                btnChangeStatus.setText(getString(R.string.start_unloading));
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                if (waitingTime == 0)
                    getWaitingTime();

                if (!isWaitingTimerOn) {
                    llTimer.setVisibility(View.VISIBLE);
                    isWaitingTimerOn = true;
                    startTimer();
                }
                break;

            case "StartUnloading":
                btnChangeStatus.setVisibility(View.VISIBLE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.GONE);
                btnChangeStatus.setText(getString(R.string.unloading_completed));
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                if (waitingTime == 0)
                    getWaitingTime();

                if (!isWaitingTimerOn) {
                    llTimer.setVisibility(View.VISIBLE);
                    isWaitingTimerOn = true;
                    startTimer();
                }
                break;

            case "UnloadingCompleted":
                // Multi-drop orders show the Next button while drops remain and the final-delivery
                // button after the last; with a single drop neither button's visibility is changed
                // here, so the action button keeps the visibility it had, and pressing it at this
                // status opens the complete-order screen through updateOrderStatusProcess.
                if (orderDetail.getDropAddressList().size() > 1) {
                    if (checkIsNextOrderAvailable()) {
                        btnNextOrder.setVisibility(View.VISIBLE);
                        btnChangeStatus.setVisibility(View.GONE);
                    } else {
                        btnNextOrder.setVisibility(View.GONE);
                        btnChangeStatus.setVisibility(View.VISIBLE);
                    }
                }
                txtMessageAL.setVisibility(View.GONE);
                btnChangeStatus.setText(getString(R.string.order_delivered));
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.gray));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                llTimer.setVisibility(View.VISIBLE);

                if (waitingTime == 0)
                    getWaitingTime();

                setTime();
                if (isWaitingTimerOn) {
                    stopTimer();
                }
                break;

            case "OrderDelivered":
                btnChangeStatus.setVisibility(View.GONE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.VISIBLE);
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                // OrderDelivered starts the 10-second completion poll once, hides the clock and
                // zeroes waitingTime so the next order recomputes it.
                if (!isUserThreadOn) {
                    checkUserCompleteOrder();
                    isUserThreadOn = true;
                }

                llTimer.setVisibility(View.GONE);

                waitingTime = 0;
                if (isWaitingTimerOn) {
                    stopTimer();
                }
                break;

            case "AskForPayment":
                btnChangeStatus.setVisibility(View.GONE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.VISIBLE);
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                // AskForPayment starts the same completion poll but leaves the clock as it is.
                if (!isUserThreadOn) {
                    checkUserCompleteOrder();
                    isUserThreadOn = true;
                }
                break;

            case "DeliveryCompleted":
                btnChangeStatus.setVisibility(View.GONE);
                btnNextOrder.setVisibility(View.GONE);
                txtMessageAL.setVisibility(View.VISIBLE);
                viewAccepted.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewAcceptedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDispatched.setBackground(getResources().getDrawable(R.drawable.color_primarty_dark_circle));
                viewDispatchedLine.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                viewDelivered.setBackground(getResources().getDrawable(R.drawable.grey_circle));
                btnCancelOrder.setVisibility(View.GONE);

                // DeliveryCompleted moves to the rating panel and stops the completion poll by
                // cancelling the shared timer.
                showRatingLayout();

                if (isUserThreadOn) {
                    timer.cancel();
                    isUserThreadOn = false;
                }

                llTimer.setVisibility(View.GONE);

                waitingTime = 0;
                if (isWaitingTimerOn) {
                    stopTimer();
                }
                break;
        }
    }

    private boolean checkIsNextOrderAvailable() {
        // Reads the persisted unloading count and reports whether drops remain. With three drops:
        // after the first unloading the count is 1 and 1 < 3 shows Next; after the second, 2 < 3
        // shows it again; after the third, 3 is not below 3, so the final-delivery button shows
        // instead.
        nextCount = SharedPref.getNextCount(mContext);
        if (nextCount < orderDetail.getDropAddressList().size()) {
            return true;
        } else {
            return false;
        }
    }

    private void stopTimer() {
        // Callers check isWaitingTimerOn first, since waitingTimer is null until startTimer has
        // run once.
        waitingTimer.cancel();
        isWaitingTimerOn = false;
    }

    private void setTime() {
        // Each part is zero-padded to two digits, so hour 1, minutes 5 and seconds 9 give
        // 01:05:09.
        txtTimer.setText(String.format("%02d", hour) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
    }

    private void startTimer() {
        // A fresh Timer each start, because a cancelled one cannot schedule again. Its task runs
        // on a background thread, so the text update and the digit increment are posted to the UI
        // thread, which also keeps the three counters on one thread.
        isWaitingTimerOn = true;
        waitingTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The current digits are shown first and then advanced with carry:
                        // 00:12:59 becomes 00:13:00 and 01:59:59 becomes 02:00:00. Hours have no
                        // upper bound.
                        txtTimer.setText(String.format("%02d", hour) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                        if (minutes == 59 && seconds == 59) {
                            hour++;
                            minutes = 0;
                            seconds = 0;
                        } else if (seconds == 59) {
                            seconds = 0;
                            minutes++;
                        } else {
                            seconds++;
                        }
                    }
                });
            }
        };
        // First tick after one second, then one every 1000 ms.
        waitingTimer.schedule(timerTask, 1000, 1000);
    }

    // Sums the seconds spent between arrival and loading/unloading completion
    public void getWaitingTime() {
        // Walks the status records in order, opening a span at PickUpArrival or DropArrival and
        // closing it at LoadingCompleted or UnloadingCompleted; each closed span adds its whole
        // seconds, and a span still open at the end counts up to now. Record times are read as
        // milliseconds since the epoch. Example: loading took 750 s and unloading started 300 s
        // ago, so waitingTime is 1050, giving 0 hours, 17 minutes and 30 seconds.
        Date startDate = null, endDate = null;
        long difference = 0;
        for (OrderDetailBean.RecordsBean records : orderDetail.getStatusRecords()) {
            if (records.getOrderStatus().equalsIgnoreCase("PickUpArrival")) {
                startDate = new Date(records.getRecordedAt());
            } else if (records.getOrderStatus().equalsIgnoreCase("LoadingCompleted")) {
                endDate = new Date(records.getRecordedAt());
            } else if (records.getOrderStatus().equalsIgnoreCase("DropArrival")) {
                startDate = new Date(records.getRecordedAt());
            } else if (records.getOrderStatus().equalsIgnoreCase("UnloadingCompleted")) {
                endDate = new Date(records.getRecordedAt());
            }

            // Integer division drops the milliseconds of each span, so a span of 1999 ms adds 1
            // second.
            if (startDate != null && endDate != null) {
                long differenceTemp = endDate.getTime() - startDate.getTime();
                difference = difference + (differenceTemp / 1000);
                startDate = null;
                endDate = null;
            }

        }

        if (startDate != null) {
            Date currentDate = new Date();
            long length = currentDate.getTime() - startDate.getTime();
            difference = difference + (length / 1000);
        }
        waitingTime = difference;
        seconds = waitingTime % 60;
        minutes = (waitingTime / 60) % 60;
        hour = waitingTime / 3600;
    }

    /*-------------Select Photo Video Alert-------------*/
    private void selectPhotoVideoAlert() {

        // Builds the not-cancelable photo source dialog; its three choices reach onClick by id,
        // and the text view fields are replaced each time it opens.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        View promptView = getLayoutInflater().inflate(R.layout.profile_photo_alert, null);
        builder.setView(promptView);

        txtFromGallery = (TextView) promptView.findViewById(R.id.txtFromGallery);
        txtFromCamera = (TextView) promptView.findViewById(R.id.txtFromCamera);
        txtCancel = (TextView) promptView.findViewById(R.id.txtCancel);

        txtFromGallery.setOnClickListener(this);
        txtFromCamera.setOnClickListener(this);
        txtCancel.setOnClickListener(this);

        cameraAlert = builder.create();
        cameraAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cameraAlert.getWindow().setGravity(Gravity.CENTER);

        cameraAlert.show();
    }

    /*--------------Check and request permission----------*/
    private boolean checkAndRequestPermissions() {
        // Camera, write storage and read storage are all checked for both camera and gallery
        // picks, and only the missing ones are requested. false means the caller must wait, and
        // onRequestPermissionsResult opens the picker once the grant arrives.
        int cameraPermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 23)
                requestPermissions(listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), requestPermissionForPhoto);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permissions absent from this request were already granted, so the map is pre-filled with
        // 0, the value of PackageManager.PERMISSION_GRANTED, before the real results overwrite the
        // requested ones. The camera permission is only checked when the camera was chosen.
        if (requestCode == requestPermissionForPhoto) {
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Initialize the map with the requested permissions

            if (isFromCamera) {
                perms.put(Manifest.permission.CAMERA, 0);
            }
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
            // Fill with actual results from user
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for camera and storage permissions
                if (isFromCamera) {
                    if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // All Permissions Granted
                        txtFromCamera();
                    } else {
// Permission Denied
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) {
                            // shouldShowRequestPermissionRationale is true after a plain denial,
                            // so OK asks again; when it is false for all of them, the user chose
                            // not to be asked again and only the settings screen can grant the
                            // permissions.
                            showDialogOK("Camera and Storage Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    // proceed with logic by disabling the related features or quit the app.
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(mContext, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // All Permissions Granted
                        txtFromGallery();
                    } else {
// Permission Denied
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) {
                            showDialogOK("Storage Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    // proceed with logic by disabling the related features or quit the app.
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(mContext, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (requestCode == REQUESTPERMISSIONCODE) {
            if (grantResults.length > 0) {
                // Only the first result matters, since CALL_PHONE is the one permission requested
                // under this code.
                boolean permissiongranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissiongranted) {
                    callAction();
                } else {
                    Toast.makeText(mContext, "Permission Denied", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == locationRequestCode) {

            // Fine and coarse location were requested together; only the first result, the fine
            // one, decides whether the last fix is fetched.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation();
            } else {
                Toast.makeText(getActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // One listener handles both buttons and tells them apart by its which argument.
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /*-------------------TxtFromCamera-----*/
    private void txtFromCamera() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From API 24 the camera gets a FileProvider content URI with the read grant flag;
            // older versions get a plain file URI. Either way the camera writes to mImageUri.
            if (Build.VERSION.SDK_INT >= 24) {
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileUri = getOutputMediaFileProviderUri(MEDIA_TYPE_IMAGE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {
                fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            }
            // A null URI means the picture directory could not be created.
            if (fileUri == null) {
                Toast.makeText(mContext, "Unable to create image file.", Toast.LENGTH_LONG).show();
                return;
            }
            startActivityForResult(takePictureIntent, CAMERA);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(mContext, "No activity found to open this attachment.", Toast.LENGTH_LONG).show();
        }
    }


    /*------------- create a file Uri for saving an image or video-----*/
    public Uri getOutputMediaFileUri(int type) {
        // Wraps the new file in a file URI, or null when no file could be made, and keeps it in
        // mImageUri.
        File file = getOutputMediaFile();
        mImageUri = file == null ? null : Uri.fromFile(file);
        return mImageUri;
    }


    /*----------create a file Uri for saving an image or video for nougat 24-------*/
    public Uri getOutputMediaFileProviderUri(int type) {
        File file = getOutputMediaFile();
        String path = "id.telberix";
        Log.e("MyPath", path);
        // The authority must match a FileProvider declared in the app manifest; the local path
        // string is only written to the log.
        mImageUri = file == null ? null : FileProvider.getUriForFile(mContext, "id.telberix.provider", file);
        return mImageUri;
    }

    private static File getOutputMediaFile() {

        // Files go to a PartnerApp folder under the shared Pictures directory, created on first
        // use; null is returned when creation fails.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }
        // Each name is IMG_ plus a yyyyMMdd_HHmmss timestamp in the default locale, with a .jpg
        // suffix.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        filePath = mediaFile.getAbsolutePath();
        return mediaFile;
    }

    private void txtFromGallery() {
        // Any app handling ACTION_GET_CONTENT for images may answer; the chosen item's URI comes
        // back as the result intent's data.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera results are cropped from the URI the camera wrote to, gallery results from the
        // returned data URI; the crop's own result then goes to handleCrop whatever its result
        // code.
        if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            beginCrop(mImageUri);
        } else if (requestCode == GALLERY && resultCode == Activity.RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }

        // The completion screen reports through a boolean flag extra; true reloads the order
        // detail so the status controls follow.
        if (requestCode == COMPLETE_ORDER_REQUEST_CODE
                && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras().getBoolean("flag")) {
            // Reload the order details after the complete-order screen
            System.out.println("calll...onActivity");
            callOrderDetailApi();
        }
    }

    private String getRealPathFromURI(Uri contentUri) {

        // Resolves a content URI to a file path through the media DATA column; without a cursor,
        // without that column or with no rows it falls back to the URI's own path.
        Cursor cursor = mContext.getContentResolver().query(contentUri, null, null, null, null);

        if (cursor == null) {

            return contentUri.getPath();

        } else {

            cursor.moveToFirst();

            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

            String path = idx >= 0 && cursor.getCount() > 0 ? cursor.getString(idx) : contentUri.getPath();

            cursor.close();

            return path;

        }

    }

    private void beginCrop(Uri source) {
        // The crop output goes to a fresh timestamped file whose path handleCrop needs, so it is
        // kept in croppedFilePath; asSquare fixes the aspect ratio at 1:1, and starting with this
        // fragment routes the result to its onActivityResult.
        Uri temp = Uri.fromFile(new File(getOutputMediaFile(), ""));
        croppedFilePath = temp.getPath();
        Crop.of(source, temp)
                .asSquare()
                .start(getActivity(), this);
    }

    public void handleCrop(int resultCode, Intent result) {
        // A successful crop shows the saved file, an error shows the library's message, and a
        // cancel does nothing.
        if (resultCode == Activity.RESULT_OK) {
            setImage(croppedFilePath);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Utils.showCenterToast(mContext, Crop.getError(result).getMessage());
        }
    }

    private void setImage(String path) {
        // forWhichImage, set by the toll image that was tapped, picks the view; any other value
        // shows nothing.
        if (forWhichImage == 1) {
            Utils.setImage(getActivity(), imvToll1, path);
        } else if (forWhichImage == 2) {
            Utils.setImage(getActivity(), imvToll2, path);
        }
    }

    private void checkUserCompleteOrder() {
        // Same Handler and Timer pattern as the pending-order poll, but every 10 s and reloading
        // the order detail; it replaces the shared timer reference.
        handler = new Handler();
        timer = null;
        timer = new Timer();
        TimerTask orderPollTask = new TimerTask() {
            @Override
            public void run() {
                // post the poll to the handler's thread
                handler.post(myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            {
                                System.out.println("calll...resume");
                                callOrderDetailApi();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        // schedule the task to run starting now and then every 10 seconds
        timer.schedule(orderPollTask, 0, 10000);
    }

    /* --------------------Show Markars---------------- */

    private void showMarkars() {
        // Old order markers are removed first. While Accepted, one marker goes on the pickup
        // address; afterwards one per drop address, delivered or not. Both branches read the live
        // fix and the offer in pendingOrder, so both must be set.
        List<LatLng> locationList = new ArrayList<>();
        for (Marker m : orderMarkers) {
            m.remove();
        }
        orderMarkers.clear();

        if (orderDetail.getOrderStatus().equals("Accepted")) {
            LatLng livePos = new LatLng(liveLatLng.latitude, liveLatLng.longitude);
            LatLng pickupPos = new LatLng(pendingOrder.getPickUpAddress().getLatitude(), pendingOrder.getPickUpAddress().getLongitude());

            orderMarkers.add(googleMap.addMarker(new MarkerOptions()
                    .position(pickupPos)
                    .title("PickUp Address")
                    .snippet(pendingOrder.getPickUpAddress().getAddress())
                    .icon(Utils.bitmapDescriptorFromVector(mContext, R.drawable.ic_map_pin))
            ));

            locationList.add(livePos);
            locationList.add(pickupPos);
        } else {
            LatLng livePos = new LatLng(liveLatLng.latitude, liveLatLng.longitude);
            locationList.add(livePos);
            for (int i = 0; i < pendingOrder.getDropAddressList().size(); i++) {
                LatLng destinationPos = new LatLng(pendingOrder.getDropAddressList().get(i).getLatitude(), pendingOrder.getDropAddressList().get(i).getLongitude());
                orderMarkers.add(googleMap.addMarker(new MarkerOptions()
                        .position(destinationPos)
                        .title("Destination")
                        .snippet(pendingOrder.getDropAddressList().get(i).getAddress())
                        .icon(Utils.bitmapDescriptorFromVector(mContext, R.drawable.ic_map_pin))
                ));

                locationList.add(destinationPos);

            }
        }

        // The camera fits every point, the live fix included, inside the screen with 50 px
        // padding; passing the display width and height lets the bounds update run before the map
        // has been laid out.
        if (getActivity() != null && locationList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (int i = 0; i < locationList.size(); i++) {
                builder.include(locationList.get(i));
            }

            //Shows the markers and added padding for showing markers a bit away from screen side.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 50);
            googleMap.moveCamera(cameraUpdate);
            googleMap.animateCamera(cameraUpdate);
        }
    }


    /*==================== Move Marker for map =======================*/
    public void animateMarker(final Marker marker, final LatLng toPosition, final boolean hideMarker) {
        // Slides the marker in a straight line over 500 ms, reposting itself every 16 ms; at 250
        // ms elapsed t is 0.5 and the marker sits halfway. The start point is the marker's
        // position taken through a round trip of the map projection.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = googleMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * toPosition.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    // After the last frame the marker is hidden or shown as hideMarker asks.
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    private String getMapsApiDirectionsUrl() {
        // While Accepted the route runs from the live fix to the pickup. Later it targets
        // undelivered drops only: a single one becomes the destination; with several, the last
        // becomes the destination and the others via waypoints in order. With drops A, B and C
        // undelivered the query holds
        // origin=live&destination=C&waypoints=via:A|via:B&sensor=false. With none left no
        // destination is added.
        distanceList = new ArrayList<>();
        // Origin of route
        String str_origin = "origin=" + liveLatLng.latitude + "," + liveLatLng.longitude + "&";
        // Destination of route
        String str_dest = "";
        if (orderDetail.getOrderStatus().equals("Accepted")) {
            str_dest = "destination=" + orderDetail.getPickUpAddress().getLatitude() + "," + orderDetail.getPickUpAddress().getLongitude() + "&";
        } else {
            for (int i = 0; i < dropAddressList.size(); i++) {
                if (!dropAddressList.get(i).isDestinationDelivered()) {
                    distanceBean = new DistanceBean(dropAddressList.get(i).getLatitude(), dropAddressList.get(i).getLongitude(), distance);
                    distanceList.add(distanceBean);
                }

            }

            if (distanceList != null && distanceList.size() > 1) {
                for (int i = 0; i < distanceList.size(); i++) {
                    if (i == distanceList.size() - 1) {
                        str_origin += "destination=" + distanceList.get(i).getLatitude() + "," + distanceList.get(i).getLongitude() + "&waypoints=via:";
                    } else if (i == 0) {
                        str_dest += distanceList.get(i).getLatitude() + "," + distanceList.get(i).getLongitude();
                    } else {
                        str_dest += "|via:" + distanceList.get(i).getLatitude() + "," + distanceList.get(i).getLongitude();
                    }
                }
            } else if (distanceList != null && distanceList.size() == 1) {
                str_dest = "destination=" + distanceList.get(0).getLatitude() + "," + distanceList.get(0).getLongitude() + "&";
            }
        }
        String sensor = "&sensor=false";
        String parameters = str_dest + sensor;
        // Driving mode; the API key is read from the google_key string resource.
        String DirectionUrl = "https://maps.googleapis.com/maps/api/directions/json?mode=driving&transit_routing_preference=less_driving&";
        String url = DirectionUrl + str_origin + parameters + "&key=" + mContext.getResources().getString(R.string.google_key);
        return url;
    }

    private String downloadUrl(String strUrl) throws IOException {
        // Resolves the URL through AppUrls, reads the whole body into one string without line
        // breaks, and returns an empty string on any error, which ParserTask then fails to parse,
        // so nothing is drawn. Stream and connection are closed in finally.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(AppUrls.resolveUrl(mContext, strUrl));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (iStream != null)
                iStream.close();
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return data;
    }


    /*-----------------Location Changed-------------*/
    @Override
    public void onLocationChanged(Location location) {
        // Each GPS update moves the vehicle marker, adding it first if setLiveMarkar has not yet
        // succeeded, and with a loaded status rebuilds the route.
        liveLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        Log.e("LocationChanged:", "" + liveLatLng.latitude);
        if (!isLiveLocationSet) {
            setLiveMarkar();
        } else {
            animateMarker(truckMarkar, liveLatLng, false);
        }
        if (orderDetail != null && orderDetail.getOrderStatus() != null)
            showRoute();
    }

    private void showRoute() {
        // Each call builds a fresh URL, starts a download whose parse draws the route later, and
        // redraws the order markers at once.
        String url = getMapsApiDirectionsUrl();
        new DownloadTask().execute(url);
        showMarkars();
    }

// Fetches data from url passed
    private class DownloadTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {
            // For storing data from web service
            String data = "";

            // Runs on a worker thread; a failure leaves the empty string.
            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Parsing starts only while the fragment is still added, since drawing uses mContext
            // and googleMap.
            if (isAdded()) {
                ParserTask parserTask = new ParserTask();

                // Invokes the thread for parsing the JSON data
                parserTask.execute(result);
            }

        }
    }

/** Parses the Directions API JSON into route points */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            // Parses the Directions JSON off the main thread; bad or empty input leaves routes
            // null.
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points = null;
            lineOptions = null;
            MarkerOptions markerOptions = new MarkerOptions();
            // A null result leaves the old line on the map. Otherwise the previous line is removed
            // and each route's points, stored as lat and lng strings, become a 12 px geodesic line
            // in the primary colour; polyline keeps the last line drawn, which the next successful
            // parse removes.
            if (result != null) {
                if (polyline != null) {
                    polyline.remove();
                }
                // Traversing through all the routes
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<>();
                    lineOptions = new PolylineOptions();

                    // Fetching i-th route
                    List<HashMap<String, String>> path = result.get(i);

                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }

                    // Adding all the points in the route to LineOptions
                    lineOptions.addAll(points);
                    lineOptions.width(12);
                    lineOptions.color(mContext.getResources().getColor(R.color.colorPrimary));
                    lineOptions.geodesic(true);

                    // Drawing polyline in the Google Map for the i-th route
                    polyline = googleMap.addPolyline(lineOptions);
                }
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

}
