/*
 * The backend stand-in's driver account: availability, the driver's details, sign-out, bonus points and their
 * redeeming, the promotion banners and the marketplace earnings insight. Part of the backend stand-in (see
 * BackendServer).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.backend.BackendServer.php;
import static standin.backend.BackendServer.rc;

final class DriverRoutes {

    private DriverRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store;

        s.on("/api/driver/getAvailability", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            boolean available = driver.get("available").getAsBoolean();
            return rc(true, available ? "You are online" : "You are offline", available);
        });

        for (String app : new String[]{"admin", "sea-ladmin"}) {
            s.on("/" + app + "/index.php/api/v1/driver/updateAvailability", r -> {
                JsonObject driver = Routes.driver(store, r, "user_id");
                if (driver == null) {
                    return rc(false, "Unknown driver", null);
                }
                if (!r.str("available").matches("[01]")) {
                    return rc(false, "available must be 1 or 0", null);
                }
                driver.addProperty("available", "1".equals(r.str("available")));
                if (!r.str("device_token").isEmpty()) {
                    driver.addProperty("deviceToken", r.str("device_token"));
                }
                for (JsonElement e : "1".equals(r.str("available")) ? store.array("orders") : new JsonArray()) {
                    JsonObject order = e.getAsJsonObject();
                    if ("Pending".equals(order.get("orderStatus").getAsString())
                            && !Routes.contains(order.getAsJsonArray("declinedBy"), driver.get("recordId").getAsString())) {
                        // an online driver is offered the open order by push as well
                        s.log("push to " + driver.get("mobile").getAsString() + ": type=new_order orderNumber="
                                + order.get("orderNumber").getAsString() + " message=New order nearby");
                        break;
                    }
                }
                return rc(true, "1".equals(r.str("available")) ? "You are online" : "You are offline", null);
            });
        }

        s.on("/api/driver/getDriverDetails/*", r -> {
            JsonObject driver = store.find("drivers", "recordId", r.last());
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            JsonObject details = new JsonObject();
            for (String key : new String[]{"recordId", "fullName", "mobile", "email", "truckCategory", "truckType", "joiningDate"}) {
                details.add(key, driver.get(key));
            }
            details.add("driverImageUrl", driver.get("imageUrl"));
            return rc(true, "Driver details", details);
        });

        // ---- registration ----
        s.on("/api/driver/getDriverByMobile", r -> {
            JsonObject driver = store.find("drivers", "mobile", r.str("mobile").trim());
            return driver == null ? rc(false, "No driver has this mobile number", null)
                    : rc(true, driver.get("fullName").getAsString(), Routes.userBean(driver));
        });

        s.on("/api/driver/registerDriver", r -> {
            String mobile = r.str("mobile").trim();
            if (r.str("fullName").trim().isEmpty() || !mobile.matches("\\+?[0-9]{8,15}")) {
                return rc(false, "Please enter your name and a valid mobile number", null);
            }
            if (store.find("drivers", "mobile", mobile) != null) {
                return rc(false, "This mobile number is already registered", null);
            }
            String id = String.valueOf(store.newId());
            JsonObject driver = r.fields.deepCopy();
            driver.addProperty("recordId", id);
            driver.addProperty("uuid", id);
            driver.addProperty("mobile", mobile);
            driver.addProperty("username", r.str("fullName").trim().split(" ")[0].toLowerCase());
            driver.addProperty("password", "");
            driver.addProperty("imageIcon", r.str("truckCategoryId"));
            driver.addProperty("imageUrl", r.str("driverImageUrl"));
            driver.addProperty("truckCategory", r.str("truckCategoryId"));
            driver.addProperty("truckType", "");
            driver.addProperty("deviceToken", "");
            driver.addProperty("activated", false);
            driver.addProperty("documentSubmitted", false);
            driver.addProperty("newDriver", true);
            driver.addProperty("available", false);
            for (String key : new String[]{"rating", "totalOrders", "totalKMRun", "views", "points"}) {
                driver.addProperty(key, 0);
            }
            driver.addProperty("communityName", "");
            driver.add("pointHistory", new JsonArray());
            driver.add("marketEarnings", new JsonArray());
            store.array("drivers").add(driver);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("record_id", "W" + id);
            wallet.addProperty("mobile", mobile);
            wallet.addProperty("user_type", "driver");
            wallet.add("full_name", driver.get("fullName"));
            wallet.addProperty("available_balance", 0);
            wallet.addProperty("earning", 0);
            wallet.addProperty("withdraw_pin", "");
            wallet.addProperty("purchased_id", "");
            for (String list : new String[]{"banks", "topups", "withdrawals", "history", "purchases"}) {
                wallet.add(list, new JsonArray());
            }
            store.array("wallets").add(wallet);
            s.log("SMS to " + mobile + ": welcome, " + driver.get("fullName").getAsString() + "; log in with this number");
            return rc(true, "You are registered", null);
        });

        s.on("/api/driver/activateProfile/*", r -> {
            JsonObject driver = store.find("drivers", "recordId", r.last());
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            // the form asks no licence for a vehicle without a motor
            boolean motorised = !r.str("truckCategoryId").matches("(?i)cycle|drone");
            if (r.str("identificationNumber").trim().isEmpty() || motorised && r.str("licenceNumber").trim().isEmpty()) {
                return rc(false, motorised ? "The KTP and licence numbers are required" : "The KTP number is required", null);
            }
            for (java.util.Map.Entry<String, JsonElement> e : r.fields.entrySet()) {
                if (!"mobile".equals(e.getKey()) && !"recordId".equals(e.getKey())) {
                    driver.add(e.getKey(), e.getValue());
                }
            }
            driver.addProperty("truckCategory", r.str("truckCategoryId"));
            driver.addProperty("documentSubmitted", true);
            return rc(true, "Your documents have been sent for verification", null);
        });

        s.on("/sea-ladmin/index.php/api/v1/driver/signout", r -> {
            JsonObject driver = Routes.driver(store, r, "user_id");
            if (driver == null) {
                return php("404", "Unknown driver", null);
            }
            driver.addProperty("available", false);
            driver.addProperty("deviceToken", "");
            return php("200", "You have signed out", null);
        });

        // ---- bonus points ----
        s.on("/api/driver/getPointBalance", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            return driver == null ? rc(false, "Unknown driver", null)
                    : rc(true, "Your point balance", driver.get("points").getAsLong());
        });

        s.on("/api/driver/addRedeemPointRequest", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            if (!r.str("requestType").matches("Bank|TopUp")) {
                return rc(false, "requestType must be Bank or TopUp", null);
            }
            long points = driver.get("points").getAsLong();
            if (points <= 0) {
                return rc(false, "You have no points to redeem", null);
            }
            JsonObject request = new JsonObject();
            request.add("driverId", driver.get("recordId"));
            request.addProperty("requestType", r.str("requestType"));
            request.addProperty("points", points);
            request.addProperty("status", "Pending");
            request.addProperty("requestedAt", System.currentTimeMillis());
            store.array("redeemRequests").add(request);
            JsonObject entry = new JsonObject();
            entry.addProperty("recordId", store.newId());
            entry.addProperty("bonusDate", System.currentTimeMillis());
            entry.addProperty("bonusPoints", -points);
            driver.getAsJsonArray("pointHistory").add(entry);
            driver.addProperty("points", 0);
            return rc(true, points + " points will be redeemed to your " + ("Bank".equals(r.str("requestType"))
                    ? "bank account" : "wallet"), null);
        });

        s.on("/api/driver/getPointHistory/*", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            // .../getPointHistory/{first}/{count}
            int first = Integer.parseInt(r.parts[r.parts.length - 2]);
            int count = Integer.parseInt(r.last());
            JsonArray all = Routes.newestFirst(driver.getAsJsonArray("pointHistory"));
            JsonArray page = new JsonArray();
            for (int i = first; i < all.size() && i < first + count; i++) {
                page.add(all.get(i));
            }
            return rc(true, page.size() + " entries", page);
        });

        // ---- promotions and marketplace earnings ----
        for (String app : new String[]{"admin", "sea-ladmin"}) {
            s.on("/" + app + "/index.php/api/v1/promotions/banner/driver/list", r -> php("200", "Banners", store.array("banners")));
        }

        s.on("/sea-ladmin/index.php/api/v1/driver/earning/insight", r -> {
            JsonObject driver = Routes.driver(store, r, "vendor_user_id");
            if (driver == null) {
                return php("404", "Unknown driver", null);
            }
            long earning = 0;
            long bonus = 0;
            for (JsonElement e : driver.getAsJsonArray("marketEarnings")) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("bonus").getAsBoolean()) {
                    bonus += entry.get("amount").getAsLong();
                } else {
                    earning += entry.get("amount").getAsLong();
                }
            }
            int delivered = 0;
            int rejected = 0;
            for (JsonElement e : store.array("marketOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("driver_id").getAsString().equals(r.str("vendor_user_id"))) {
                    delivered += "8".equals(order.get("order_status").getAsString()) ? 1 : 0;
                    rejected += "2".equals(order.get("order_status").getAsString()) ? 1 : 0;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_earning_from_organic_market", String.valueOf(earning));
            data.addProperty("total_earning_from_organic_market_bonus", String.valueOf(bonus));
            data.addProperty("my_total_delivered_order", String.valueOf(delivered));
            data.addProperty("total_rejected_orders", String.valueOf(rejected));
            data.addProperty("total_missed_orders", text(driver, "missedMarketOrders"));
            data.addProperty("my_total_store_referral_count", text(driver, "storeReferrals"));
            data.addProperty("my_total_driver_referral_count", text(driver, "driverReferrals"));
            data.addProperty("total_active_hours", text(driver, "activeHours"));
            return php("200", "Earning insight", data);
        });

        s.on("/partner-admin/index.php/api/v1/driver/earning/history", r -> {
            JsonObject driver = Routes.driver(store, r, "vendor_user_id");
            return driver == null ? php("404", "Unknown driver", null)
                    : php("200", "Earning history", Routes.newestFirst(driver.getAsJsonArray("marketEarnings")));
        });
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "0";
    }
}
