/*
 * The backend stand-in's delivery orders: offers, accept/cancel, the delivery steps, delivered drops, completion,
 * the customer's rating, the order history and the driver's position; and the marketplace orders of the PHP admin
 * app. Part of the backend stand-in (see BackendServer).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static standin.backend.BackendServer.php;
import static standin.backend.BackendServer.rc;

final class OrderRoutes {

    /** The steps the driver sends with updateOrderStatus. */
    private static final List<String> STEPS = Arrays.asList("PickUpArrival", "StartLoading", "LoadingCompleted",
            "StartForDelivery", "DropArrival", "StartUnloading", "UnloadingCompleted");
    /** The states in which a delivery is over. */
    private static final List<String> DONE = Arrays.asList("OrderDelivered", "AskForPayment", "DeliveryCompleted");

    private OrderRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store;

        s.on("/api/driver/pendingOrder", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            // the driver's own order in progress comes first, until its delivery is completed
            for (JsonElement e : store.array("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("driverId").getAsString().equals(r.str("loggedInDriverId"))
                        && !"DeliveryCompleted".equals(order.get("orderStatus").getAsString())) {
                    return rc(true, "Order in progress " + order.get("orderNumber").getAsString(), order);
                }
            }
            for (JsonElement e : store.array("orders")) {
                JsonObject order = e.getAsJsonObject();
                if ("Pending".equals(order.get("orderStatus").getAsString())
                        && !Routes.contains(order.getAsJsonArray("declinedBy"), r.str("loggedInDriverId"))) {
                    return rc(true, "New order " + order.get("orderNumber").getAsString(), order);
                }
            }
            return rc(true, "No order for now", null);
        });

        s.on("/api/driver/orderDetail", r -> {
            JsonObject order = store.find("orders", "orderNumber", r.str("orderNumber"));
            String refused = refusal(store, r, order, true);
            if (refused != null) {
                return rc(false, refused, null);
            }
            BackendServer.Response answer = rc(true, "Order " + r.str("orderNumber"), order);
            if ("OrderDelivered".equals(order.get("orderStatus").getAsString())) {
                // the driver has seen it delivered; the customer confirms receipt, and the driver is told
                step(order, Routes.driver(store, r, "loggedInDriverId"), "DeliveryCompleted");
                s.log("push to " + order.get("driverNumber").getAsString() + ": type=status_change orderNumber="
                        + order.get("orderNumber").getAsString() + " message=The customer has confirmed the delivery");
            }
            return answer;
        });

        s.on("/api/driver/acceptOrder", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            JsonObject order = store.find("orders", "orderNumber", r.str("orderNumber"));
            if (driver == null || order == null) {
                return rc(false, driver == null ? "Unknown driver" : "Unknown order " + r.str("orderNumber"), null);
            }
            if (!"Pending".equals(order.get("orderStatus").getAsString())) {
                return rc(false, "This order has already been taken", null);
            }
            order.addProperty("driverId", driver.get("recordId").getAsString());
            order.addProperty("driverName", driver.get("fullName").getAsString());
            order.addProperty("driverNumber", driver.get("mobile").getAsString());
            order.addProperty("driverImage", driver.get("imageUrl").getAsString());
            order.addProperty("driverRating", driver.get("rating").getAsString());
            step(order, driver, "Accepted");
            return rc(true, "You have accepted order " + r.str("orderNumber"), null);
        });

        s.on("/api/driver/cancelOrder", r -> {
            JsonObject order = store.find("orders", "orderNumber", r.str("orderNumber"));
            String refused = refusal(store, r, order, true);
            if (refused != null) {
                return rc(false, refused, null);
            }
            if (DONE.contains(order.get("orderStatus").getAsString())) {
                return rc(false, "A delivered order cannot be cancelled", null);
            }
            // the order goes back to the other drivers; this one is not offered it again
            order.getAsJsonArray("declinedBy").add(r.str("loggedInDriverId"));
            order.addProperty("orderStatus", "Pending");
            order.addProperty("driverId", "");
            for (String key : new String[]{"driverName", "driverNumber", "driverImage", "driverRating"}) {
                order.remove(key);
            }
            order.add("statusRecords", new JsonArray());
            return rc(true, "Order " + r.str("orderNumber") + " cancelled", null);
        });

        s.on("/api/driver/updateOrderStatus", r -> {
            JsonObject order = store.find("orders", "orderNumber", r.str("orderNumber"));
            String refused = refusal(store, r, order, false);
            if (refused != null) {
                return rc(false, refused, null);
            }
            if (!STEPS.contains(r.str("orderStatus"))) {
                return rc(false, "Unknown order status: " + r.str("orderStatus"), null);
            }
            if (DONE.contains(order.get("orderStatus").getAsString())) {
                return rc(false, "This order has already been delivered", null);
            }
            step(order, Routes.driver(store, r, "loggedInDriverId"), r.str("orderStatus"));
            return rc(true, "Status updated: " + r.str("orderStatus"), null);
        });

        s.on("/api/driver/destinationDelivered/*", r -> {
            for (JsonElement e : store.array("orders")) {
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("dropAddressList")) {
                    if (d.getAsJsonObject().get("recordId").getAsString().equals(r.last())) {
                        d.getAsJsonObject().addProperty("destinationDelivered", true);
                        return rc(true, "Destination delivered", null);
                    }
                }
            }
            return rc(false, "Unknown destination " + r.last(), null);
        });

        s.on("/api/driver/rateCustomer", r -> {
            JsonObject order = store.find("orders", "orderNumber", r.str("orderNumber"));
            String refused = refusal(store, r, order, false);
            if (refused != null) {
                return rc(false, refused, null);
            }
            double rating = Double.parseDouble(r.str("customerRating").isEmpty() ? "0" : r.str("customerRating"));
            if (rating <= 0 || rating > 5) {
                return rc(false, "Please give a rating from 1 to 5 stars", null);
            }
            order.addProperty("customerRating", rating);
            order.addProperty("customerReview", r.str("customerReview"));
            return rc(true, "Thank you for rating " + order.get("customerName").getAsString(), null);
        });

        for (String path : new String[]{"/api/driver/orderDelivered", "/api/driver/askForPayment"}) {
            String status = path.endsWith("orderDelivered") ? "OrderDelivered" : "AskForPayment";
            s.on(path, r -> {
                JsonObject order = store.find("orders", "orderNumber", r.str("orderNumber"));
                String refused = refusal(store, r, order, false);
                if (refused != null) {
                    return rc(false, refused, null);
                }
                if (DONE.contains(order.get("orderStatus").getAsString())) {
                    return rc(false, "This order has already been delivered", null);
                }
                if (r.str("signatureImageUrl").isEmpty() || !r.fields.has("deliveryImagesUrl")
                        || r.fields.getAsJsonArray("deliveryImagesUrl").size() == 0) {
                    return rc(false, "The receiver's signature and a delivery photo are required", null);
                }
                double extra = Double.parseDouble(r.str("extraCharges").isEmpty() ? "0" : r.str("extraCharges"));
                order.addProperty("signatureImageUrl", r.str("signatureImageUrl"));
                order.add("deliveryImagesUrl", r.fields.getAsJsonArray("deliveryImagesUrl"));
                order.addProperty("extraCharges", extra);
                order.addProperty("orderTotal", order.get("orderTotal").getAsDouble() + extra);
                step(order, Routes.driver(store, r, "loggedInDriverId"), status);
                return rc(true, "Order " + r.str("orderNumber") + " delivered", null);
            });
        }

        s.on("/api/driver/sendChatSmsToCustomer/*", r -> {
            JsonObject order = store.find("orders", "orderNumber", r.last());
            if (order == null) {
                return rc(false, "Unknown order " + r.last(), null);
            }
            s.log("SMS to " + order.get("customerNumber").getAsString() + ": your driver sent you a chat message about order "
                    + r.last() + "; open the app to read it");
            return rc(true, "The customer has been notified", null);
        });

        s.on("/api/driver/historyOrderList", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : store.array("orders")) {
                if (e.getAsJsonObject().get("driverId").getAsString().equals(r.str("loggedInDriverId"))) {
                    orders.add(e.getAsJsonObject());
                }
            }
            orders.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject order : orders) {
                JsonObject item = new JsonObject();
                item.add("orderNumber", order.get("orderNumber"));
                item.add("orderTotal", order.get("orderTotal"));
                item.add("createdAt", order.get("createdAt"));
                item.add("imageIcon", driver.get("imageIcon"));
                list.add(item);
            }
            return rc(true, list.size() + " orders", list);
        });

        s.on("/api/driver/updateLocation", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            driver.add("lastLat", r.fields.get("latitude"));
            driver.add("lastLong", r.fields.get("longitude"));
            JsonObject order = store.find("orders", "orderNumber", r.str("orderNumber"));
            if (order != null && order.get("driverId").getAsString().equals(r.str("loggedInDriverId"))) {
                order.add("driverLastLat", r.fields.get("latitude"));
                order.add("driverLastLong", r.fields.get("longitude"));
            }
            return rc(true, "Location updated", null);
        });

        // ---- marketplace orders (PHP admin app) ----
        s.on("/sea-ladmin/index.php/api/v1/driver/order/detail", r -> {
            JsonObject order = marketOrder(store, r);
            return order == null ? php("404", "Order " + r.str("order_number") + " is not assigned to you", null)
                    : php("200", "Order details", order);
        });
        for (String action : new String[]{"accept", "reject"}) {
            s.on("/sea-ladmin/index.php/api/v1/driver/order/" + action, r -> {
                JsonObject order = marketOrder(store, r);
                if (order == null) {
                    return php("404", "Order " + r.str("order_number") + " is not assigned to you", null);
                }
                if (!"1".equals(order.get("order_status").getAsString())) {
                    return php("409", "This order is already " + order.get("order_status_text").getAsString().toLowerCase(), null);
                }
                boolean accept = "accept".equals(action);
                order.addProperty("order_status", accept ? "3" : "2");
                order.addProperty("order_status_text", accept ? "Accepted" : "Rejected");
                return php("200", "Order " + r.str("order_number") + (accept ? " accepted" : " rejected"), null);
            });
        }
        s.on("/sea-ladmin/index.php/api/v1/driver/order/history", r -> {
            if (store.find("drivers", "recordId", r.str("user_id")) == null) {
                return php("404", "Unknown driver", null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : Routes.newestFirst(store.array("marketOrders"))) {
                if (e.getAsJsonObject().get("driver_id").getAsString().equals(r.str("user_id"))) {
                    list.add(e);
                }
            }
            return list.size() == 0 ? php("404", "No orders yet", list) : php("200", list.size() + " orders", list);
        });

        s.on("/sea-ladmin/index.php/api/v1/driver/chat/list", r -> {
            JsonArray chats = new JsonArray();
            for (JsonElement e : Routes.newestFirst(store.array("marketOrders"))) {
                JsonObject order = e.getAsJsonObject();
                // the customers of the orders this driver took
                if (order.get("driver_id").getAsString().equals(r.str("user_id"))
                        && !order.get("order_status").getAsString().matches("[12]")) {
                    JsonObject chat = new JsonObject();
                    for (String key : new String[]{"order_number", "customer_name", "customer_mobile_number"}) {
                        chat.add(key, order.get(key));
                    }
                    chat.addProperty("customer_image_url", "");
                    chats.add(chat);
                }
            }
            return chats.size() == 0 ? php("404", "No chats yet", chats) : php("200", chats.size() + " chats", chats);
        });
    }

    /** Why the request's driver may not act on the order, or null when it may. */
    private static String refusal(Store store, BackendServer.Request r, JsonObject order, boolean offered) {
        if (Routes.driver(store, r, "loggedInDriverId") == null) {
            return "Unknown driver";
        }
        if (order == null) {
            return "Unknown order " + r.str("orderNumber");
        }
        boolean mine = order.get("driverId").getAsString().equals(r.str("loggedInDriverId"));
        boolean open = offered && "Pending".equals(order.get("orderStatus").getAsString());
        return mine || open ? null : "This order is not assigned to you";
    }

    /** Moves the order to the status and records the step. */
    private static void step(JsonObject order, JsonObject driver, String status) {
        long now = System.currentTimeMillis();
        order.addProperty("orderStatus", status);
        order.addProperty("modifiedAt", now);
        JsonObject record = new JsonObject();
        record.add("driverName", driver.get("fullName"));
        record.add("driverNumber", driver.get("mobile"));
        record.add("driverImage", driver.get("imageUrl"));
        record.add("driverRating", driver.get("rating"));
        record.addProperty("orderStatus", status);
        record.addProperty("recordedAt", now);
        order.getAsJsonArray("statusRecords").add(record);
    }

    private static JsonObject marketOrder(Store store, BackendServer.Request r) {
        if (r.str("order_number").isEmpty()) {
            // no number: the driver's current order, the newest one still waiting for the driver or accepted
            for (JsonElement e : Routes.newestFirst(store.array("marketOrders"))) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("driver_id").getAsString().equals(r.str("user_id"))
                        && Arrays.asList("1", "3").contains(order.get("order_status").getAsString())) {
                    return order;
                }
            }
            return null;
        }
        JsonObject order = store.find("marketOrders", "order_number", r.str("order_number"));
        return order != null && order.get("driver_id").getAsString().equals(r.str("user_id")) ? order : null;
    }
}
