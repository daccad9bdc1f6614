/*
 * The backend stand-in's endpoints, by path (the host the app names is ignored). Part of the backend stand-in (see
 * BackendServer).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static standin.backend.BackendServer.rc;

final class Routes {

    private Routes() {
    }

    static void register(BackendServer s) {
        Store store = s.store;

        // ---- start-up and login ----
        s.on("/api/driver/getSplashDetails", r -> rc(true, "Success", store.object("aws")));

        s.on("/api/driver/driverLoginWithMobile", r -> {
            String mobile = r.str("mobile").trim();
            if (!mobile.matches("\\+?[0-9]{8,15}")) {
                return rc(false, "Please enter a valid mobile number", null);
            }
            JsonObject driver = store.find("drivers", "mobile", mobile);
            if (driver == null) {
                return rc(false, "This mobile number is not registered", null);
            }
            if (!r.str("deviceToken").isEmpty()) {
                driver.addProperty("deviceToken", r.str("deviceToken"));
            }
            String otp = store.newOtp(mobile);
            s.log("SMS to " + mobile + ": your login OTP is " + otp);
            return rc(true, "OTP sent to " + mobile, null);
        });

        s.on("/api/driver/verifyOtp", r -> {
            String mobile = r.str("mobile").trim();
            JsonObject driver = store.find("drivers", "mobile", mobile);
            if (driver == null) {
                return rc(false, "This mobile number is not registered", null);
            }
            if (!r.str("otp").equals(store.otps.get(mobile))) {
                return rc(false, "The OTP is wrong", null);
            }
            store.otps.remove(mobile);
            return rc(true, "Welcome, " + driver.get("fullName").getAsString(), userBean(driver));
        });

        s.on("/api/driver/forgetPasswordStep1", r -> {
            JsonObject driver = store.find("drivers", "mobile", r.str("mobile").trim());
            if (driver == null) {
                return rc(false, "This mobile number is not registered", null);
            }
            String otp = store.newOtp(driver.get("mobile").getAsString());
            s.log("SMS to " + driver.get("mobile").getAsString() + ": your password reset OTP is " + otp);
            JsonObject bean = new JsonObject();
            bean.addProperty("mobile", driver.get("mobile").getAsString());
            bean.addProperty("recordId", driver.get("recordId").getAsString());
            return rc(true, "OTP sent", bean);
        });

        s.on("/api/driver/forgetPasswordStep2", r -> {
            JsonObject driver = store.find("drivers", "mobile", r.str("mobile"));
            if (driver == null) {
                return rc(false, "This mobile number is not registered", null);
            }
            if (!r.str("otp").equals(store.otps.get(r.str("mobile")))) {
                return rc(false, "The OTP is wrong", null);
            }
            if (r.str("password").length() < 6) {
                return rc(false, "The password must have at least 6 characters", null);
            }
            driver.addProperty("password", r.str("password"));
            store.otps.remove(r.str("mobile"));
            return rc(true, "Your password has been reset", null);
        });

        s.on("/api/driver/updatePassword", r -> {
            JsonObject driver = store.find("drivers", "recordId", r.str("recordId"));
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            if (!driver.get("password").getAsString().equals(r.str("oldPassword"))) {
                return rc(false, "The old password is wrong", null);
            }
            if (r.str("password").length() < 6) {
                return rc(false, "The password must have at least 6 characters", null);
            }
            driver.addProperty("password", r.str("password"));
            return rc(true, "Your password has been changed", null);
        });

        // the terms, privacy and FAQ pages the app's web screens load
        String[][] pages = {
                {"/terms-and-conditions-mobile", "Terms and conditions", "Drivers accept orders they can deliver safely, keep"
                        + " their documents valid and settle cash payments through the wallet."},
                {"/privacy-policy-mobile", "Privacy policy", "Your position is shared with the customer only while you"
                        + " deliver their order. Your documents are used to verify your account."},
                {"/faq-mobile-english", "Frequently asked questions", "How do I get orders? Go online on the home map;"
                        + " offers come every 20 seconds. How do I get paid? Earnings reach your wallet after each order."},
                {"/faq-mobile-indo", "Pertanyaan yang sering diajukan", "Bagaimana mendapat pesanan? Aktifkan status di"
                        + " peta beranda. Bagaimana dibayar? Penghasilan masuk ke dompet setelah setiap pesanan."}};
        for (String[] page : pages) {
            s.on(page[0], r -> new BackendServer.Response(200, "text/html; charset=utf-8", ("<html><body><h1>" + page[1]
                    + "</h1><p>" + page[2] + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        S3Routes.register(s);
        OrderRoutes.register(s);
        DirectionsRoutes.register(s);
        DriverRoutes.register(s);
        LeaderboardRoutes.register(s);
        CommunityRoutes.register(s);
        WalletRoutes.register(s);
    }

    /** The user record the app keeps after login (UserBean and the flags OtpActi reads). */
    static JsonObject userBean(JsonObject driver) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"recordId", "username", "fullName", "mobile", "email", "imageIcon", "imageUrl",
                "deviceToken", "activated", "documentSubmitted", "newDriver"}) {
            user.add(key, driver.get(key));
        }
        return user;
    }

    /** The driver whose recordId is the given field of the request, or null. */
    static JsonObject driver(Store store, BackendServer.Request r, String field) {
        return store.find("drivers", "recordId", r.str(field));
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the value when absent, removes it when present; true when it was added. */
    static boolean toggle(JsonArray array, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
                return false;
            }
        }
        array.add(value);
        return true;
    }

    /** A copy of the list, last added first. */
    static JsonArray newestFirst(JsonArray array) {
        JsonArray out = new JsonArray();
        for (int i = array.size() - 1; i >= 0; i--) {
            out.add(array.get(i));
        }
        return out;
    }

    /** Now, or now plus some months, in the given pattern (e.g. "yyyy-MM-dd HH:mm:ss"). */
    static String date(String pattern, int plusMonths) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, plusMonths);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    static String now() {
        return date("yyyy-MM-dd HH:mm:ss", 0);
    }
}
