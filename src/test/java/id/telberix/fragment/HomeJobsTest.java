package id.telberix.fragment;

import static id.telberix.support.Screens.hasText;
import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import id.telberix.OldOrderRouteDraw.OldOrderRouteDrawActivity;
import id.telberix.R;
import id.telberix.activity.ChatActi;
import id.telberix.activity.CompleteOrderActi;
import id.telberix.activity.Dashboard;
import id.telberix.activity.LoginActi;
import id.telberix.activity.OrderAcceptActi;
import id.telberix.activity.OrderDetailActi;
import id.telberix.activity.SplashActi;
import id.telberix.organic.order.AcceptVendorOrderActivity;
import id.telberix.support.StandInRule;
import id.telberix.util.Constants;
import standin.host.DeviceApps;
import standin.host.DeviceHost;

/** Home: availability, offers, the delivery steps, completing and rating an order, its screens and pushes. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String BUDI = "81234567890"; // offline, order ORD-1002 accepted, one drop
    private static final String AGUS = "81311112222"; // online, offered ORD-1001 with two drops

    /**
     * A fresh rule for each test, so order statuses changed by one test don't carry into the next.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Looks up an order record by its number; status reads that record's orderStatus as a string.
     */
    private JsonObject order(String number) {
        return standIn.server.store.find("orders", "orderNumber", number);
    }

    private String status(String number) {
        return order(number).get("orderStatus").getAsString();
    }

    /**
     * findViewById returns null when the view isn't in the current layout, so that is checked
     * before isShown. isShown is false if the view or any ancestor isn't visible.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id) != null && screen.findViewById(id).isShown();
    }

    /**
     * Reads the content description of the map container's first child. The assertions treat it as
     * a text record of what was drawn, such as "marker ... at lat,lng" or "route of 2 points".
     */
    private static String map(Activity screen, int id) {
        return String.valueOf(((ViewGroup) screen.findViewById(id)).getChildAt(0).getContentDescription());
    }

    /** Logs in and waits until Home shows an order's card, after the complete-order screen it opens over it. */
    private Dashboard homeWithOrder(String mobile) throws Exception {
        open(SplashActi.class, null); // the start-up keeps the upload settings
        // Discards the login screen the splash start launched, because logIn signs in directly.
        nextStarted();
        Dashboard home = logIn(standIn, mobile);
        // A driver who starts offline is switched on only after getAvailability shows in the
        // console, so the click lands after availability has loaded.
        if (!((android.widget.Switch) home.findViewById(R.id.switchActive)).isChecked()) {
            StandInRule.waitFor(() -> standIn.console().contains("getAvailability"));
            home.findViewById(R.id.switchActive).performClick();
        }
        // Waits both for the pickup address on the card and for a pending started activity, the
        // complete-order screen. Callers consume that activity with nextStarted.
        StandInRule.waitFor(() -> !((TextView) home.findViewById(R.id.txtPickUpAdd)).getText().toString().isEmpty()
                && shadowOf(app).peekNextStartedActivity() != null);
        return home;
    }

    /** Taps the status button and waits for the server to take the step. */
    private void step(Dashboard home, String number, String next) throws Exception {
        // Each tap should advance one status, and the server's answer is seen as the toast naming
        // the new status.
        home.findViewById(R.id.btnChangeStatus).performClick();
        StandInRule.waitFor(() -> ("Status updated: " + next).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void stroke(View view) {
        // All events share the same down time, and each event time grows with x.
        long now = SystemClock.uptimeMillis();
        // Draws a zig-zag across the middle of the view. It presses down at x=5, moves every 10 px
        // with y raised by x%30 (0, 10 or 20), and lifts 5 px before the right edge. On a 100 px
        // wide view, the moves fall at x=10 to 90.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int x = 10; x < view.getWidth() - 5; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, y + x % 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + view.getWidth(), MotionEvent.ACTION_UP, view.getWidth() - 5, y, 0));
    }

    @Test
    public void availabilityLoadsWhenTheMapIsReady() throws Exception {
        Dashboard home = logIn(standIn, AGUS);
        // AGUS starts online, so the switch turns on by itself once availability loads.
        StandInRule.waitFor(() -> ((android.widget.Switch) home.findViewById(R.id.switchActive)).isChecked());
        assertTrue(hasText(home.findViewById(R.id.txtSwitchState), home.getString(R.string.active)));
        // The marker for the driver sits at the device's location.
        assertTrue(map(home, R.id.mapView).contains("marker Agus Pratama at -6.20880,106.84560"));
    }

    @Test
    public void goingOnlineAgainRestartsTheOrderPoll() throws Exception {
        // BUDI starts offline. The first click goes online and starts the pendingOrder poll, and
        // the second goes offline, seen as available false in the store.
        Dashboard home = logIn(standIn, BUDI);
        StandInRule.waitFor(() -> standIn.console().contains("getAvailability"));
        View online = home.findViewById(R.id.switchActive);
        online.performClick();
        StandInRule.waitFor(() -> standIn.console().contains("pendingOrder"));
        online.performClick();
        StandInRule.waitFor(() -> !standIn.server.store.find("drivers", "mobile", BUDI).get("available").getAsBoolean());
        // Splitting on "pendingOrder" yields one more piece per occurrence, which is enough to
        // compare counts before and after the third click.
        int polls = standIn.console().split("pendingOrder").length;
        online.performClick();
        // Going online a third time must log more pendingOrder requests than before.
        StandInRule.waitFor(() -> standIn.console().split("pendingOrder").length > polls);
    }

    @Test
    public void anOfferShowsItsCardRouteAndMarkersAndIsAccepted() throws Exception {
        Dashboard home = homeWithOrder(AGUS);
        assertTrue(hasText(home.findViewById(R.id.txtPickUpAdd), "Jl. Medan Merdeka 1, Jakarta"));
        // The destination list holds the offer's two drops.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvDestAdd)).getAdapter().getItemCount());
        // The complete-order screen homeWithOrder waited for is the next started activity.
        assertEquals(CompleteOrderActi.class.getName(), nextStarted().getComponent().getClassName());
        StandInRule.waitFor(() -> map(home, R.id.mapView).contains("route of"));
        assertTrue(map(home, R.id.mapView).contains("marker Destination at -6.22530,106.79970"));

        // Accepting makes the server mark the order Accepted, and the card then shows the status
        // button at pickup_arrival.
        home.findViewById(R.id.btnAccept).performClick();
        StandInRule.waitFor(() -> "Accepted".equals(status("ORD-1001")));
        StandInRule.waitFor(() -> shown(home, R.id.btnChangeStatus));
        assertTrue(hasText(home.findViewById(R.id.btnChangeStatus), home.getString(R.string.pickup_arrival)));
        // "44" is the driver id the server records for AGUS on accepting.
        assertEquals("44", order("ORD-1001").get("driverId").getAsString());
    }

    @Test
    public void cancellingAnAcceptedOrderGivesItBack() throws Exception {
        Dashboard home = homeWithOrder(BUDI);
        StandInRule.waitFor(() -> shown(home, R.id.btnCancelOrder));
        // Cancelling an accepted order puts it back to Pending and adds BUDI's id "42" to
        // declinedBy.
        home.findViewById(R.id.btnCancelOrder).performClick();
        StandInRule.waitFor(() -> "Pending".equals(status("ORD-1002")));
        assertTrue(order("ORD-1002").getAsJsonArray("declinedBy").toString().contains("42"));
    }

    @Test
    public void theStatusStepsToTheEndThenTollsAndRating() throws Exception {
        Dashboard home = homeWithOrder(BUDI);
        StandInRule.waitFor(() -> shown(home, R.id.btnChangeStatus));
        // Seven taps take the accepted order through each status to UnloadingCompleted. After that
        // the button reads order_delivered and cancel is hidden.
        for (String next : new String[]{"PickUpArrival", "StartLoading", "LoadingCompleted", "StartForDelivery",
                "DropArrival", "StartUnloading", "UnloadingCompleted"}) {
            step(home, "ORD-1002", next);
        }
        assertTrue(hasText(home.findViewById(R.id.btnChangeStatus), home.getString(R.string.order_delivered)));
        assertFalse(shown(home, R.id.btnCancelOrder));
        // The next tap opens the complete-order panel instead of sending a status.
        home.findViewById(R.id.btnChangeStatus).performClick();
        assertTrue(shown(home, R.id.completeOrderLayout));

        // A toll receipt from the camera, cropped square, shown in its place
        home.findViewById(R.id.imvToll1).performClick();
        // The toll image opens a source dialog. After the camera answer, the app starts a crop
        // activity, whose class is loaded from the intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFromCamera).performClick();
        DeviceApps.answerNext(home);
        Intent crop = nextStarted();
        Activity cropper = open(Class.forName(crop.getComponent().getClassName()).asSubclass(Activity.class), crop);
        // The done click is retried inside the wait, because the cropper only finishes once its
        // image has loaded.
        StandInRule.waitFor(() -> {
            cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick(); // once the image is in
            return cropper.isFinishing();
        });
        // Robolectric doesn't deliver the cropper's result by itself, so receiveResult hands its
        // result code and intent back to home.
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        StandInRule.waitFor(() -> ((android.widget.ImageView) home.findViewById(R.id.imvToll1)).getDrawable() != null);

        // The rating panel refuses no stars, then rates the customer
        home.findViewById(R.id.btnCompleteOrder).performClick();
        // Completing with the toll photo opens the rating panel.
        assertTrue(shown(home, R.id.ratingLayout));
        // Submitting with no stars set only shows the toast.
        home.findViewById(R.id.btnSubmit).performClick();
        StandInRule.waitFor(() -> "Please give a rating from 1 to 5 stars".equals(ShadowToast.getTextOfLatestToast()));
        ((RatingBar) home.findViewById(R.id.rbTotalRating)).setRating(4);
        type(home, R.id.eTextComment, "Ready on time");
        home.findViewById(R.id.btnSubmit).performClick();
        // customerReview appearing in the store marks the rating as sent, and the stored rating
        // matches the 4 stars.
        StandInRule.waitFor(() -> order("ORD-1002").has("customerReview"));
        assertEquals(4.0, order("ORD-1002").get("customerRating").getAsDouble(), 0);
    }

    @Test
    public void aMultiDropOrderDeliversOneDropAtATime() throws Exception {
        Dashboard home = homeWithOrder(AGUS);
        home.findViewById(R.id.btnAccept).performClick();
        StandInRule.waitFor(() -> shown(home, R.id.btnChangeStatus));
        for (String next : new String[]{"PickUpArrival", "StartLoading", "LoadingCompleted", "StartForDelivery",
                "DropArrival", "StartUnloading", "UnloadingCompleted"}) {
            step(home, "ORD-1001", next);
        }
        // After the first of two drops is unloaded, a next-order button shows instead of the
        // delivered step.
        assertTrue(shown(home, R.id.btnNextOrder));
        home.findViewById(R.id.btnNextOrder).performClick();
        Dialog drops = ShadowDialog.getLatestDialog();
        // Submitting before choosing an address only shows the toast.
        drops.findViewById(R.id.btnPopSubmit).performClick();
        assertEquals(home.getString(R.string.please_choose_delivered_address_first), ShadowToast.getTextOfLatestToast());
        // Choosing the first drop marks it destinationDelivered and sets the order back to
        // StartForDelivery, so the button returns to drop_arrival for the second drop.
        StandInRule.tapRow(drops.findViewById(R.id.rvChooseAdd), 0);
        drops.findViewById(R.id.btnPopSubmit).performClick();
        StandInRule.waitFor(() -> "StartForDelivery".equals(status("ORD-1001")));
        assertTrue(order("ORD-1001").getAsJsonArray("dropAddressList").get(0).getAsJsonObject()
                .get("destinationDelivered").getAsBoolean());
        StandInRule.waitFor(() -> hasText(home.findViewById(R.id.btnChangeStatus), home.getString(R.string.drop_arrival)));
    }

    @Test
    public void orderDetailsShowTheWholeOrder() throws Exception {
        Dashboard home = homeWithOrder(BUDI);
        // Consumes the complete-order intent so the next started intent is the details screen.
        nextStarted();
        // Sets a nonzero extraHelperCharges in the store before the details load, so that row
        // shows while the zero charges hide theirs.
        order("ORD-1002").addProperty("extraHelperCharges", 15000);
        home.findViewById(R.id.txtOrderDetails).performClick();
        OrderDetailActi details = open(OrderDetailActi.class, nextStarted());
        StandInRule.waitFor(() -> hasText(details.findViewById(R.id.txtCustomerNameOD), "Hendra Wijaya"));
        // Either decimal separator is accepted, because the amount may be formatted with the
        // locale's separator.
        assertTrue(hasText(details.findViewById(R.id.txtTotalDeliveryOD), "IDR 48000.000")
                || hasText(details.findViewById(R.id.txtTotalDeliveryOD), "IDR 48000,000"));
        // The "Order total" label is checked in the same parent as the amount.
        assertTrue(hasText((View) details.findViewById(R.id.txtTotalDeliveryOD).getParent(), "Order total"));
        // each zero charge hides its own row: the extra helper's charge stays, insurance and staff go
        assertEquals(View.VISIBLE, details.findViewById(R.id.llExtraHelper).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.llInsurance).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.llCustomerStaff).getVisibility());
    }

    @Test
    public void chatAndCallReachTheCustomer() throws Exception {
        Dashboard home = homeWithOrder(BUDI);
        nextStarted();
        home.findViewById(R.id.txtCall).performClick();
        // The call button starts an intent whose data is a tel: URI with the customer's mobile.
        assertEquals("tel:81288889999", nextStarted().getDataString());
        home.findViewById(R.id.imvChat).performClick();
        ChatActi chat = open(ChatActi.class, nextStarted());
        type(chat, R.id.eTextMessage, "On my way");
        // the send button beside the input (sent rows in the list carry an icon with the same id)
        ((View) chat.findViewById(R.id.eTextMessage).getParent()).findViewById(R.id.imvSend).performClick();
        StandInRule.waitFor(() -> hasText(chat.findViewById(R.id.rvChat), "On my way"));
        // The console shows the server's SMS notice to the customer about the chat.
        StandInRule.waitFor(() -> standIn.console().contains("SMS to 81288889999: your driver sent you a chat message"));
        // A second message checks that the input can send again after the first one.
        type(chat, R.id.eTextMessage, "On my way, 5 min");
        ((View) chat.findViewById(R.id.eTextMessage).getParent()).findViewById(R.id.imvSend).performClick();
        StandInRule.waitFor(() -> hasText(chat.findViewById(R.id.rvChat), "On my way, 5 min"));
    }

    @Test
    public void signingWithPhotosCompletesTheOrderAndHomeAsksForTheRating() throws Exception {
        Dashboard home = homeWithOrder(BUDI);
        Intent toComplete = nextStarted();
        CompleteOrderActi complete = open(CompleteOrderActi.class, toComplete);
        StandInRule.waitFor(() -> hasText(complete.findViewById(R.id.txtCustomerName), "Hendra Wijaya"));

        complete.findViewById(R.id.btnCompleteOrder).performClick(); // no signature yet
        // Without a signature, completing shows an alert with error_signature_blank, and its
        // negative button closes it.
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), complete.getString(R.string.error_signature_blank)));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // The stroke puts a signature on the pad before the delivery photo.
        stroke(complete.findViewById(R.id.signature_pad));
        // Tapping the first challan row opens the photo source dialog. After the camera answer,
        // the list grows to two items.
        StandInRule.tapRow(complete.findViewById(R.id.rvChallan), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFromCamera).performClick();
        DeviceApps.answerNext(complete);
        StandInRule.waitFor(() -> ((RecyclerView) complete.findViewById(R.id.rvChallan)).getAdapter().getItemCount() == 2);
        // Extra charges of 2000 on the order's 48000 give a total of 50000.
        type(complete, R.id.eTextExtraCharges, "2000");
        assertTrue(hasText(complete.findViewById(R.id.txtTotalAmount), "IDR 50000.000")
                || hasText(complete.findViewById(R.id.txtTotalAmount), "IDR 50000,000"));
        complete.findViewById(R.id.btnCompleteOrder).performClick();
        StandInRule.waitFor(complete::isFinishing);
        // The signature's URL and a single delivery image were sent with the completion.
        assertTrue(order("ORD-1002").get("signatureImageUrl").getAsString().contains("Signature"));
        assertEquals(1, order("ORD-1002").getAsJsonArray("deliveryImagesUrl").size());

        // Home reloads the order, the customer confirms, and the rating panel shows
        shadowOf(home).receiveResult(toComplete, shadowOf(complete).getResultCode(), shadowOf(complete).getResultIntent());
        // After the result reaches home, it reloads the order and shows the rating panel once the
        // order is DeliveryCompleted.
        StandInRule.waitFor(() -> shown(home, R.id.ratingLayout));
        assertEquals("DeliveryCompleted", status("ORD-1002"));
        // The server also logged a status_change push to BUDI for this order.
        assertTrue(standIn.console().contains("push to 81234567890: type=status_change orderNumber=ORD-1002"));
    }

    @Test
    public void aLoneDecimalPointInTheExtraChargesAddsNothing() throws Exception {
        homeWithOrder(BUDI);
        CompleteOrderActi complete = open(CompleteOrderActi.class, nextStarted());
        StandInRule.waitFor(() -> hasText(complete.findViewById(R.id.txtCustomerName), "Hendra Wijaya"));
        type(complete, R.id.eTextExtraCharges, "."); // the start of ".5"
        // A lone "." counts as no extra charge, so the total stays at 48000.
        assertTrue(hasText(complete.findViewById(R.id.txtTotalAmount), "IDR 48000.000")
                || hasText(complete.findViewById(R.id.txtTotalAmount), "IDR 48000,000"));
    }

    @Test
    public void theRouteScreenShowsDistanceAndDuration() throws Exception {
        homeWithOrder(BUDI);
        CompleteOrderActi complete = open(CompleteOrderActi.class, nextStarted());
        complete.findViewById(R.id.btnRedoirectMap).performClick();
        OldOrderRouteDrawActivity route = open(OldOrderRouteDrawActivity.class, nextStarted());
        StandInRule.waitFor(() -> ((TextView) route.findViewById(R.id.txtDistance)).getText().toString().endsWith("km"));
        // from the device's fix (-6.2088, 106.8456) to the drop on Jl. Gatot Subroto (-6.2297, 106.8166):
        // 3.95 km by the great circle, 7.9 minutes at 30 km/h
        assertEquals("4.0 km", ((TextView) route.findViewById(R.id.txtDistance)).getText().toString());
        // 3.95 km is shown with one decimal as "4.0 km", and 7.9 minutes is shown as "8 mins".
        assertEquals("8 mins", ((TextView) route.findViewById(R.id.txtDuration)).getText().toString());
        // The route drawn on the map joins the two points, the device fix and the drop.
        StandInRule.waitFor(() -> map(route, R.id.mapNearBy).contains("route of 2 points"));
    }

    @Test
    public void aPushedOfferIsAcceptedWithinItsTimer() throws Exception {
        logIn(standIn, BUDI);
        StandInRule.waitFor(() -> standIn.console().contains("getAvailability"));
        // A new_order push opens OrderAcceptActi for ORD-1001 even though BUDI already has an
        // order.
        push("type", "new_order", "orderNumber", "ORD-1001");
        OrderAcceptActi offer = open(OrderAcceptActi.class, nextStarted());
        StandInRule.waitFor(() -> hasText(offer.findViewById(R.id.txtDestAdd2), "Jl. Thamrin 5, Jakarta"));
        // Submitting accepts the order on the server and returns the driver to Dashboard.
        offer.findViewById(R.id.btnSubmit).performClick();
        StandInRule.waitFor(() -> "Accepted".equals(status("ORD-1001")));
        assertEquals(Dashboard.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPushedOfferLeftAloneExpires() throws Exception {
        logIn(standIn, BUDI);
        push("type", "new_order", "orderNumber", "ORD-1001");
        OrderAcceptActi offer = open(OrderAcceptActi.class, nextStarted());
        // Advancing the main looper's clock 21 seconds runs the offer screen past its timer
        // untouched. It finishes and the order stays Pending.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertTrue(offer.isFinishing());
        assertEquals("Pending", status("ORD-1001"));
    }

    @Test
    public void pushesReachTheScreensThatWaitForThem() throws Exception {
        open(LoginActi.class, null);
        // On the login screen, a push that carries only a message shows as a toast.
        push("message", "Welcome back");
        assertEquals("Push notification: Welcome back", ShadowToast.getTextOfLatestToast());

        logIn(standIn, BUDI);
        // A status_change push with MESSAGE shows an alert on Dashboard, and the positive button
        // closes it.
        push("type", "status_change", Constants.MESSAGE, "The customer cancelled ORD-1002");
        StandInRule.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The customer cancelled ORD-1002"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();

        // A marketplace_order push starts Dashboard with a pushnotification extra, and opening it
        // forwards to AcceptVendorOrderActivity.
        push("type", "marketplace_order");
        Intent dashboard = nextStarted();
        assertTrue(dashboard.hasExtra("pushnotification"));
        open(Dashboard.class, dashboard);
        assertEquals(AcceptVendorOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Reads pairs as key, value, key, value. For example, push("type", "new_order", "orderNumber",
     * "ORD-1001") builds {type=new_order, orderNumber=ORD-1001}. A repeated key keeps its last
     * value, and an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static void push(String... pairs) throws Exception {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        DeviceHost.push(RuntimeEnvironment.getApplication(), data);
        // Idles so the app's handling of the push runs before the caller asserts on toasts,
        // dialogs or started activities.
        StandInRule.idle();
    }
}
