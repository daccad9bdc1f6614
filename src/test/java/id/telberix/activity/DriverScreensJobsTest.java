package id.telberix.activity;

import static id.telberix.support.Screens.hasText;
import static id.telberix.support.Screens.listShown;
import static id.telberix.support.Screens.logIn;
import static id.telberix.support.Screens.nextStarted;
import static id.telberix.support.Screens.open;
import static id.telberix.support.Screens.tapMenu;
import static id.telberix.support.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import id.telberix.OrderHistory.DriverOrderHistoryActivity;
import id.telberix.R;
import id.telberix.organic.chat.DriverChatListActivity;
import id.telberix.organic.chat.DriverToCustomerChatActivity;
import id.telberix.organic.order.AcceptVendorOrderActivity;
import id.telberix.support.StandInRule;
import standin.host.DeviceHost;

/** The drawer's lists (orders, marketplace history, chats, communities), an order link, the location updates. */
@RunWith(RobolectricTestRunner.class)
public class DriverScreensJobsTest {

    private static final String BUDI = "81234567890";

    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private String marketOrderStatus(String number) {
        // The order is found by order_number, and its status is returned as a string, such as "3"
        // after acceptance.
        return standIn.server.store.find("marketOrders", "order_number", number).get("order_status").getAsString();
    }

    @Test
    public void ordersListShowsTheDriversOrders() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        tapMenu(dashboard, R.string.orders);
        // Three orders must show. Idling lets the row binding finish before the text check.
        RecyclerView list = listShown(dashboard.getWindow().getDecorView(), R.id.rvOrders, 3);
        StandInRule.idle();
        assertTrue(hasText(list, "Order No: ORD-1002"));
    }

    @Test
    public void marketplaceHistoryListsOrdersAndOpensOneReadOnly() throws Exception {
        tapMenu(logIn(standIn, BUDI), R.string.Order_History);
        DriverOrderHistoryActivity history = open(DriverOrderHistoryActivity.class, nextStarted());
        // Row 1 of the two history orders is the one opened.
        StandInRule.tapRow(listShown(history.getWindow().getDecorView(), R.id.rvDriverHistory, 2), 1);

        AcceptVendorOrderActivity order = open(AcceptVendorOrderActivity.class, nextStarted());
        listShown(order.getWindow().getDecorView(), R.id.rvProduct, 2);
        assertTrue(hasText(order.getWindow().getDecorView(), "Rina Kusuma"));
        // Opened from the history, the order is read-only: its bottom action bar is GONE.
        assertEquals(View.GONE, order.findViewById(R.id.lnrBottom).getVisibility());
    }

    @Test
    public void orderLinkOpensTheOrderAndAcceptChangesItsState() throws Exception {
        logIn(standIn, BUDI);
        // A separately built Dashboard receives the VIEW link through newIntent. Clearing the
        // queued starts first makes nextStarted return the order screen the link opened.
        ActivityController<Dashboard> dashboard = Robolectric.buildActivity(Dashboard.class).setup();
        shadowOf(app).clearNextStartedActivities();
        dashboard.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/order/MKT-501")));
        AcceptVendorOrderActivity order = open(AcceptVendorOrderActivity.class, nextStarted());
        StandInRule.waitFor(() -> hasText(order.findViewById(R.id.txtCutomerName), "Rina Kusuma"));

        order.findViewById(R.id.btnAccept).performClick();
        // Accepting must set MKT-501's status to "3" in the store. A second accept then shows a
        // dialog saying the order is already accepted.
        StandInRule.waitFor(() -> "3".equals(marketOrderStatus("MKT-501")));
        order.findViewById(R.id.btnAccept).performClick();
        StandInRule.waitFor(() -> hasText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "This order is already accepted"));
    }

    @Test
    public void chatListOpensAChatWithTheCustomer() throws Exception {
        tapMenu(logIn(standIn, BUDI), R.string.chat_List);
        DriverChatListActivity chats = open(DriverChatListActivity.class, nextStarted());
        StandInRule.tapRow(listShown(chats.getWindow().getDecorView(), R.id.rvCustomerChatList, 1), 0);

        DriverToCustomerChatActivity chat = open(DriverToCustomerChatActivity.class, nextStarted());
        // The chat screen's title must be the customer from the tapped chat row.
        assertTrue(hasText(chat.findViewById(R.id.activityTitle), "Hendra Wijaya"));
        type(chat, R.id.eTextMessageCustomerToDriver, "on my way");
        chat.findViewById(R.id.imvSendCustomerToDriver).performClick();
        RecyclerView messages = listShown(chat.getWindow().getDecorView(), R.id.rvChatCustomerToDriver, 1);
        // The first message is checked after idling. The second is waited for, because the list
        // updates only after the send completes.
        StandInRule.idle();
        assertTrue(hasText(messages, "on my way"));
        type(chat, R.id.eTextMessageCustomerToDriver, "On my way, 5 min");
        chat.findViewById(R.id.imvSendCustomerToDriver).performClick();
        StandInRule.waitFor(() -> hasText(messages, "On my way, 5 min"));
    }

    @Test
    public void communityListShowsCommunitiesAndOpensOne() throws Exception {
        Dashboard dashboard = logIn(standIn, BUDI);
        tapMenu(dashboard, R.string.community_key);
        StandInRule.tapRow(listShown(dashboard.getWindow().getDecorView(), R.id.rvJoin, 2), 1);
        Intent toCommunity = nextStarted();
        assertEquals(JoinDetailsActiv.class.getName(), toCommunity.getComponent().getClassName());
        // The tapped row 1 passes communityId 2 as a long extra, and the opened screen shows
        // Bandung Truckers.
        assertEquals(2L, toCommunity.getLongExtra("communityId", 0));
        assertTrue(hasText(open(JoinDetailsActiv.class, toCommunity).getWindow().getDecorView(), "Bandung Truckers"));
    }

    @Test
    public void locationServiceSendsTheDriversLocation() throws Exception {
        logIn(standIn, BUDI);
        StandInRule.idle(); // the device creates the service that the Dashboard started
        // The device is moved to the given coordinates. Idling the main looper for 30 seconds then
        // lets the service's delayed work run.
        DeviceHost.move(app, -6.2, 106.8);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // has() guards the read because the record may lack lastLong until the first update is
        // stored.
        StandInRule.waitFor(() -> standIn.server.store.find("drivers", "mobile", BUDI).has("lastLong")
                && standIn.server.store.find("drivers", "mobile", BUDI).get("lastLong").getAsDouble() == 106.8);
    }
}
