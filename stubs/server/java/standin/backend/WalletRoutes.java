/*
 * The backend stand-in's wallet (the PHP endpoints, keyed by mobile number and user type): balances and earnings,
 * products bought outright or by instalments, top-ups, transfers back to customers, bank accounts, withdrawals,
 * the histories and the withdraw PIN. The payment gateway behind top-ups by bank, card or e-wallet is not
 * rebuilt: such a top-up is recorded as awaiting payment and its invoice page says so; it never credits the
 * balance. Part of the backend stand-in (see BackendServer).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static standin.backend.BackendServer.Response;
import static standin.backend.BackendServer.json;
import static standin.backend.BackendServer.php;
import static standin.backend.BackendServer.rc;

final class WalletRoutes {

    private static final String WALLET_API = "/xtendit/api/";

    private WalletRoutes() {
    }

    interface WalletRoute {
        Response handle(BackendServer.Request r, JsonObject wallet) throws Exception;
    }

    /** A route on the wallet named by the request's mobile number and user type. */
    private static void on(BackendServer s, String path, WalletRoute route) {
        s.on(path, r -> {
            JsonObject wallet = wallet(s.store, r);
            return wallet == null ? php("404", "No wallet is registered for this mobile number", null) : route.handle(r, wallet);
        });
    }

    static JsonObject wallet(Store store, BackendServer.Request r) {
        String mobile = r.str("mobile_no").isEmpty() ? r.str("mobile_number") : r.str("mobile_no");
        String type = r.str("user_type").isEmpty() ? "driver" : r.str("user_type");
        for (JsonElement e : store.array("wallets")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("mobile").getAsString().equals(mobile) && w.get("user_type").getAsString().equals(type)) {
                return w;
            }
        }
        return null;
    }

    static void register(BackendServer s) {
        Store store = s.store;

        s.on("/api/driver/getWalletBalance", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            JsonObject wallet = driver == null ? null : store.find("wallets", "mobile", driver.get("mobile").getAsString());
            return wallet == null ? rc(false, "Unknown driver", null)
                    : rc(true, "Your wallet balance", wallet.get("available_balance").getAsDouble());
        });

        // ---- the driver API's own recharges: a card payment or a bank transfer waits for confirmation ----
        s.on("/api/driver/generatePaymentId", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            if (driver == null || r.num("rechargeAmount") <= 0) {
                return rc(false, driver == null ? "Unknown driver" : "Please enter the amount", null);
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("paymentOrderId", "PAY-" + store.newId());
            payment.add("driverId", driver.get("recordId"));
            payment.addProperty("amount", r.num("rechargeAmount"));
            payment.addProperty("status", "CREATED");
            store.array("payments").add(payment);
            return rc(true, "Payment created", payment.get("paymentOrderId").getAsString());
        });

        s.on("/api/driver/updatePaymentStatus", r -> {
            JsonObject payment = store.find("payments", "paymentOrderId", r.str("paymentOrderId"));
            if (payment == null || !payment.get("driverId").getAsString().equals(r.str("loggedInDriverId"))) {
                return rc(false, "Unknown payment", null);
            }
            if (payment.get("amount").getAsLong() != r.num("paymentAmount")) {
                return rc(false, "The amount does not match the payment", null);
            }
            JsonObject w = store.find("wallets", "mobile",
                    store.find("drivers", "recordId", r.str("loggedInDriverId")).get("mobile").getAsString());
            payment.addProperty("status", "PENDING");
            w.getAsJsonArray("topups").add(topup(payment.get("paymentOrderId").getAsString(), r.num("paymentAmount"),
                    "Card " + r.str("payment_masked_card_number"), "PENDING", "DEBIT_CARD"));
            return rc(true, "Your card payment of Rp " + r.num("paymentAmount") + " is awaiting confirmation", null);
        });

        s.on("/api/driver/rechargeWalletByBankTransfer", r -> {
            JsonObject driver = Routes.driver(store, r, "loggedInDriverId");
            if (driver == null) {
                return rc(false, "Unknown driver", null);
            }
            if (r.num("transferAmount") <= 0 || r.str("transferReferenceNumber").trim().isEmpty()) {
                return rc(false, "The amount and the transfer reference are required", null);
            }
            JsonObject w = store.find("wallets", "mobile", driver.get("mobile").getAsString());
            w.getAsJsonArray("topups").add(topup("TRF-" + r.str("transferReferenceNumber").trim(), r.num("transferAmount"),
                    "Bank transfer " + r.str("bankName"), "PENDING", "BANK_TRANSFER"));
            return rc(true, "Your transfer of Rp " + r.num("transferAmount") + " will be checked and credited", null);
        });

        on(s, WALLET_API + "get-user-detail.php", (r, w) -> {
            JsonObject data = new JsonObject();
            data.addProperty("available_balance", w.get("available_balance").getAsString());
            data.addProperty("earning", w.get("earning").getAsString());
            data.addProperty("is_purchased", w.get("purchased_id").getAsString().isEmpty() ? "0" : "1");
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.addProperty("message", "User details");
            o.addProperty("status", "1");
            o.add("data", data);
            JsonObject driver = store.find("drivers", "mobile", w.get("mobile").getAsString());
            o.addProperty("no_of_trips", driver == null ? "0" : driver.get("totalOrders").getAsString());
            o.add("payment_settings", store.object("paymentSettings"));
            return json(200, o);
        });

        on(s, WALLET_API + "update-device-token.php", (r, w) -> {
            w.addProperty("device_token", r.str("device_token"));
            return php("200", "Device token updated", null);
        });

        // ---- products ----
        on(s, WALLET_API + "product/get-products.php", (r, w) -> {
            JsonArray products = new JsonArray();
            for (JsonElement e : store.array("products")) {
                JsonObject product = e.getAsJsonObject().deepCopy();
                JsonObject bought = purchase(w, "product_id", product.get("id").getAsString());
                product.addProperty("is_purchased", bought == null ? "0" : "1");
                product.addProperty("is_emi", bought == null ? "0" : bought.get("is_emi").getAsString());
                products.add(product);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.addProperty("message", "Products");
            o.add("purchased_id", w.get("purchased_id"));
            o.add("data", products);
            return json(200, o);
        });

        on(s, WALLET_API + "product/buy-product.php", (r, w) -> {
            JsonObject product = store.find("products", "id", r.str("product_id"));
            if (product == null) {
                return php("404", "Unknown product", null);
            }
            if (purchase(w, "product_id", r.str("product_id")) != null) {
                return php("409", "You have already bought " + product.get("name").getAsString(), null);
            }
            long price = product.get("amount").getAsLong();
            boolean emi = "1".equals(r.str("is_emi"));
            int months = emi ? (int) r.num("emi_option") : 1;
            if (emi && months != 3 && months != 6 && months != 12) {
                return php("400", "The instalment option must be 3, 6 or 12 months", null);
            }
            long now = emi ? Math.min(r.num("deduct_from_available_balance"), price) : price;
            if (now > balance(w)) {
                return php("402", "Your balance is not enough", null);
            }
            String orderId = String.valueOf(store.newId());
            long pending = price - now;
            JsonObject p = new JsonObject();
            p.addProperty("order_id", orderId);
            p.add("user_id", w.get("record_id"));
            p.add("product_id", product.get("id"));
            p.add("product_name", product.get("name"));
            p.add("description", product.get("description"));
            p.add("image_url", product.get("image_url"));
            p.addProperty("amount", String.valueOf(price));
            p.addProperty("is_emi", emi ? "1" : "0");
            p.addProperty("emi_option", String.valueOf(months));
            p.addProperty("emi_start_date", Routes.date("yyyy-MM-dd", 0));
            p.addProperty("emi_end_date", Routes.date("yyyy-MM-dd", emi ? months - 1 : 0));
            p.addProperty("remarks", "");
            JsonArray instalments = new JsonArray();
            for (int i = 0; emi && i < months; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("order_id", orderId);
                item.addProperty("id", orderId + "-" + (i + 1));
                // the last instalment takes what the rounding leaves
                item.addProperty("emi_amount", String.valueOf(i < months - 1 ? pending / months : pending - pending / months * (months - 1)));
                item.addProperty("create_at", Routes.date("yyyy-MM-dd", i));
                item.addProperty("status", "0");
                item.addProperty("status_text", "Unpaid");
                instalments.add(item);
            }
            p.add("emai_data", instalments);
            w.getAsJsonArray("purchases").add(p);
            settle(p);
            w.add("purchased_id", product.get("id"));
            pay(store, w, -now, "Wallet", "Purchase of " + product.get("name").getAsString());
            return php("200", emi ? "You bought " + product.get("name").getAsString() + " in " + months + " instalments"
                    : "You bought " + product.get("name").getAsString(), null);
        });

        s.on("/product/emi-history.php", r -> {
            JsonObject w = wallet(store, r);
            if (w == null) {
                return php("404", "No wallet is registered for this mobile number", new JsonArray());
            }
            // each purchase on instalments with the instalments paid so far and then the next one due
            JsonArray purchases = new JsonArray();
            for (JsonElement e : Routes.newestFirst(w.getAsJsonArray("purchases"))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                JsonArray listed = new JsonArray();
                for (JsonElement item : p.getAsJsonArray("emai_data")) {
                    if (listed.size() == 0 || "1".equals(listed.get(listed.size() - 1).getAsJsonObject().get("status").getAsString())) {
                        listed.add(item);
                    }
                }
                p.add("emai_data", listed);
                if ("1".equals(p.get("is_emi").getAsString())) {
                    purchases.add(p);
                }
            }
            return php("200", "Purchases", purchases);
        });

        on(s, "/product/pay-emi.php", (r, w) -> {
            JsonObject p = purchase(w, "order_id", r.str("order_id"));
            JsonObject item = null;
            for (JsonElement e : p == null ? new JsonArray() : p.getAsJsonArray("emai_data")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.str("id"))) {
                    item = e.getAsJsonObject();
                }
            }
            if (item == null) {
                return php("404", "Unknown instalment", null);
            }
            if ("1".equals(item.get("status").getAsString())) {
                return php("409", "This instalment is already paid", null);
            }
            long amount = item.get("emi_amount").getAsLong();
            if (amount > w.get("earning").getAsLong()) {
                return php("402", "Your earning is not enough", null);
            }
            item.addProperty("status", "1");
            item.addProperty("status_text", "Paid");
            settle(p);
            w.addProperty("earning", w.get("earning").getAsLong() - amount);
            record(store, w, -amount, "Earning", "Instalment for " + p.get("product_name").getAsString());
            return php("200", "Instalment of Rp " + amount + " paid", null);
        });

        // ---- top-ups ----
        String[][] gateways = {{"topup.php", "Internet Banking", "INTERNET_BANKING"}, {"topup-vai-ewallet.php", "OVO", "OVO"},
                {"topup-vai-ewallet-dana.php", "DANA", "DANA"}, {"topup-vai-ewallet-linkaja.php", "LinkAja", "LINKAJA"},
                {"topup-vai-card.php", "Card", "CARD"}};
        for (String[] g : gateways) {
            on(s, WALLET_API + g[0], (r, w) -> {
                long amount = r.num("amount");
                if (amount <= 0) {
                    return php("400", "Please enter the amount", null);
                }
                if ("OVO".equals(g[1]) && r.str("ewallet_mobile_number").isEmpty()) {
                    return php("400", "Please enter your OVO number", null);
                }
                String trx = "TRX-" + store.newId();
                JsonObject topup = topup(trx, amount, "Card".equals(g[1]) && !r.str("payment_mode").isEmpty()
                        ? r.str("payment_mode") : g[1], "PENDING", g[2]);
                w.getAsJsonArray("topups").add(topup);
                String invoice = r.base + "/xtendit/invoice/" + trx;
                JsonObject data = new JsonObject();
                data.addProperty("invoice_url", invoice);
                JsonObject checkout = new JsonObject();
                checkout.addProperty("checkout_url", invoice);
                data.add("ovo_1", checkout);
                return php("200", "Top-up " + trx + " of Rp " + amount + " is awaiting payment", data);
            });
        }

        s.on("/xtendit/invoice/*", r -> {
            JsonObject topup = null;
            for (JsonElement e : store.array("wallets")) {
                JsonArray topups = e.getAsJsonObject().getAsJsonArray("topups");
                for (JsonElement t : topups == null ? new JsonArray() : topups) {
                    if (t.getAsJsonObject().get("transcation_id").getAsString().equals(r.last())) {
                        topup = t.getAsJsonObject();
                    }
                }
            }
            String page = topup == null ? "<h3>Unknown invoice</h3>"
                    : "<h3>Invoice " + r.last() + "</h3><p>Rp " + topup.get("amount").getAsString() + " by "
                    + topup.get("payment_mode").getAsString() + "</p><p>Status: " + topup.get("payment_status").getAsString()
                    + " (no payment has been received)</p>";
            return new Response(topup == null ? 404 : 200, "text/html; charset=utf-8",
                    ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });

        on(s, WALLET_API + "topup-vai-earning.php", (r, w) -> {
            long amount = r.num("amount");
            if (amount <= 0 || amount > w.get("earning").getAsLong()) {
                return php("400", amount <= 0 ? "Please enter the amount" : "Your earning is not enough", null);
            }
            w.addProperty("earning", w.get("earning").getAsLong() - amount);
            String trx = pay(store, w, amount, "Earning", "Top-up from earning");
            w.getAsJsonArray("topups").add(topup(trx, amount, "Earning", "PAID", "EARNING"));
            return php("200", "Rp " + amount + " moved from your earning to your balance", null);
        });

        // ---- transfers back to customers or vendors ----
        on(s, WALLET_API + "refund-validate.php", (r, w) -> {
            long amount = r.num("transfer_amount");
            if (amount <= 0 || amount > balance(w)) {
                return php("400", amount <= 0 ? "Please enter the amount" : "Your balance is not enough", null);
            }
            JsonArray users = new JsonArray();
            for (JsonElement e : store.array("wallets")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("mobile").getAsString().equals(r.str("transfer_to_mobile_no")) && other != w) {
                    JsonObject user = new JsonObject();
                    user.add("record_id", other.get("record_id"));
                    user.add("full_name", other.get("full_name"));
                    user.add("user_type", other.get("user_type"));
                    users.add(user);
                }
            }
            return users.size() == 0 ? php("404", "No wallet user has this mobile number", null) : php("200", "Users", users);
        });

        on(s, WALLET_API + "refund.php", (r, w) -> {
            JsonObject to = store.find("wallets", "record_id", r.str("record_id"));
            long amount = r.num("transfer_amount");
            if (to == null || to == w) {
                return php("404", "Unknown receiver", null);
            }
            if (amount <= 0 || amount > balance(w)) {
                return php("400", amount <= 0 ? "Please enter the amount" : "Your balance is not enough", null);
            }
            pay(store, w, -amount, "Refund", "Refund to " + to.get("full_name").getAsString());
            pay(store, to, amount, "Refund", "Refund from " + w.get("full_name").getAsString());
            return php("200", "Rp " + amount + " refunded to " + to.get("full_name").getAsString(), null);
        });

        // ---- banks and withdrawals ----
        on(s, WALLET_API + "xendit-bank-list.php", (r, w) -> php("200", "Banks", store.array("bankList")));

        on(s, WALLET_API + "validate-bank-account.php", (r, w) -> {
            JsonObject bank = store.find("bankList", "code", r.str("bank_code"));
            if (bank == null || !bank.get("can_name_validate").getAsBoolean()) {
                return php("400", "This bank's accounts cannot be checked", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", "VAL-" + store.newId());
            data.addProperty("bank_code", r.str("bank_code"));
            data.addProperty("bank_account_number", r.str("bank_account_number"));
            data.addProperty("status", "FAILURE");
            data.addProperty("bank_account_holder_name", "");
            for (JsonElement e : store.array("bankDirectory")) {
                JsonObject account = e.getAsJsonObject();
                if (account.get("bank_code").getAsString().equals(r.str("bank_code"))
                        && account.get("bank_account_number").getAsString().equals(r.str("bank_account_number"))) {
                    data.addProperty("status", "SUCCESS");
                    data.add("bank_account_holder_name", account.get("bank_account_holder_name"));
                }
            }
            data.addProperty("updated", Routes.now());
            data.addProperty("reference", data.get("id").getAsString());
            return php("200", "SUCCESS".equals(data.get("status").getAsString()) ? "Account found" : "Account not found", data);
        });

        on(s, WALLET_API + "bank-account.php", (r, w) -> {
            for (String key : new String[]{"bank_code", "bank_name", "bank_account_number", "bank_account_holder_name"}) {
                if (r.str(key).trim().isEmpty()) {
                    return php("400", key.replace('_', ' ') + " is required", null);
                }
            }
            if (bank(w, r) != null) {
                return php("409", "This account is already saved", null);
            }
            JsonObject account = new JsonObject();
            long id = store.newId();
            account.addProperty("id", String.valueOf(id));
            for (String key : new String[]{"bank_name", "bank_code", "bank_account_number", "bank_account_holder_name"}) {
                account.addProperty(key, r.str(key).trim());
            }
            account.addProperty("merchant_code", "MC-" + id);
            w.getAsJsonArray("banks").add(account);
            return php("200", "Bank account saved", null);
        });

        on(s, WALLET_API + "bank-account-list.php", (r, w) -> php("200", "Bank accounts", w.getAsJsonArray("banks")));

        on(s, WALLET_API + "remove-bank-account.php", (r, w) -> {
            JsonObject account = bank(w, r);
            if (account == null) {
                return php("404", "Unknown bank account", null);
            }
            w.getAsJsonArray("banks").remove(account);
            return php("200", "Bank account removed", null);
        });

        on(s, WALLET_API + "withdraw.php", (r, w) -> {
            long amount = r.num("amount");
            JsonObject account = bank(w, r);
            if (account == null) {
                return php("404", "Please choose one of your bank accounts", null);
            }
            if (w.get("withdraw_pin").getAsString().isEmpty() || !w.get("withdraw_pin").getAsString().equals(r.str("withdraw_password"))) {
                return php("401", "The withdraw PIN is wrong", null);
            }
            if (amount <= 0 || amount > balance(w)) {
                return php("400", amount <= 0 ? "Please enter the amount" : "Your balance is not enough", null);
            }
            String to = account.get("bank_code").getAsString() + " " + account.get("bank_account_number").getAsString();
            String trx = pay(store, w, -amount, "Withdraw", "Withdrawal to " + to);
            JsonObject item = new JsonObject();
            item.addProperty("transcation_id", trx);
            item.addProperty("date_time", Routes.now());
            item.addProperty("amount", String.valueOf(amount));
            item.addProperty("payment_mode", to);
            item.addProperty("status_trans", "PENDING");
            w.getAsJsonArray("withdrawals").add(item);
            return php("200", "Rp " + amount + " will be sent to " + to, null);
        });

        // ---- histories ----
        String[][] histories = {{"/api/topup-history.php", "topups"}, {"/api/withdraw-history.php", "withdrawals"},
                {WALLET_API + "user-earning-spending-history.php", "history"}};
        for (String[] h : histories) {
            on(s, h[0], (r, w) -> {
                JsonArray all = Routes.newestFirst(w.getAsJsonArray(h[1]));
                int first = (int) (Math.max(r.num("page_no"), 1) - 1) * 20;
                JsonArray page = new JsonArray();
                for (int i = first; i < all.size() && i < first + 20; i++) {
                    page.add(all.get(i));
                }
                return php("200", page.size() + " entries", page);
            });
        }

        // ---- the old wallet pages, keyed by the field "mobile" ----
        s.on("/xtendit/getrecords.php", r -> {
            JsonObject w = store.find("wallets", "mobile", r.str("mobile"));
            return w == null ? php("404", "No wallet is registered for this mobile number", null)
                    : php("200", "Records", Routes.newestFirst(w.getAsJsonArray("history")));
        });
        s.on("/xtendit/check_driver_acc.php", r -> {
            JsonObject w = store.find("wallets", "mobile", r.str("mobile"));
            JsonArray banks = w == null ? new JsonArray() : w.getAsJsonArray("banks");
            JsonObject o = new JsonObject();
            o.addProperty("account_number", banks.size() == 0 ? "" : banks.get(0).getAsJsonObject().get("bank_account_number").getAsString());
            return json(200, o);
        });

        // ---- withdraw PIN (Volley: a failure is an HTTP error whose body has a message) ----
        s.on("/api/v1/wallet/check/wallet-otp", r -> volley(store, r, (w, data) -> {
            boolean set = !w.get("withdraw_pin").getAsString().isEmpty();
            data.addProperty("status", set ? "1" : "0");
            data.addProperty("message", set ? "PIN is set" : "Please set your withdraw PIN");
            data.add("otp", w.get("withdraw_pin"));
        }));
        s.on("/api/v1/wallet/update-otp", r -> volley(store, r, (w, data) -> {
            boolean ok = r.str("withdraw_password").matches("[0-9]{4}");
            if (ok) {
                w.addProperty("withdraw_pin", r.str("withdraw_password"));
            }
            data.addProperty("status", ok ? "1" : "0");
            data.addProperty("message", ok ? "Your withdraw PIN has been saved" : "The PIN must have 4 digits");
        }));
        s.on("/api/v1/wallet/reset-otp", r -> volley(store, r, (w, data) -> {
            String otp = store.newOtp("pin:" + w.get("mobile").getAsString());
            s.log("SMS to " + w.get("mobile").getAsString() + ": your withdraw PIN reset OTP is " + otp);
            data.addProperty("status", "1");
        }));
        s.on("/api/v1/wallet/change-otp", r -> volley(store, r, (w, data) -> {
            String key = "pin:" + w.get("mobile").getAsString();
            boolean otp = r.str("otp").equals(store.otps.get(key));
            boolean pin = r.str("withdraw_password").matches("[0-9]{4}");
            if (otp && pin) {
                w.addProperty("withdraw_pin", r.str("withdraw_password"));
                store.otps.remove(key);
            }
            data.addProperty("status", otp && pin ? "1" : "0");
            data.addProperty("message", !otp ? "The OTP is wrong" : pin ? "Your withdraw PIN has been changed"
                    : "The PIN must have 4 digits");
        }));
    }

    interface PinStep {
        void handle(JsonObject wallet, JsonObject data);
    }

    /** {message, data} for the Volley calls; an unknown wallet is an HTTP 404 with a message. */
    private static Response volley(Store store, BackendServer.Request r, PinStep step) {
        JsonObject o = new JsonObject();
        JsonObject w = wallet(store, r);
        if (w == null) {
            o.addProperty("message", "No wallet is registered for this mobile number");
            return json(404, o);
        }
        JsonObject data = new JsonObject();
        step.handle(w, data);
        o.addProperty("message", data.has("message") ? data.get("message").getAsString()
                : "An OTP has been sent to " + w.get("mobile").getAsString());
        o.add("data", data);
        return json(200, o);
    }

    private static long balance(JsonObject w) {
        return w.get("available_balance").getAsLong();
    }

    /** Changes the balance by the amount and writes it in the earning/spending history; returns the transaction id. */
    private static String pay(Store store, JsonObject w, long amount, String mode, String remarks) {
        w.addProperty("available_balance", balance(w) + amount);
        return record(store, w, amount, mode, remarks);
    }

    /** Writes a change of the balance or the earning in the earning/spending history; returns the transaction id. */
    private static String record(Store store, JsonObject w, long amount, String mode, String remarks) {
        long id = store.newId();
        JsonObject item = new JsonObject();
        item.addProperty("record_id", String.valueOf(id));
        item.addProperty("transcation_id", "TRX-" + id);
        item.addProperty("date_time", Routes.now());
        item.addProperty("amount", String.valueOf(amount));
        item.addProperty("payment_mode", mode);
        item.addProperty("payment_remarks", remarks);
        w.getAsJsonArray("history").add(item);
        return "TRX-" + id;
    }

    private static JsonObject topup(String trx, long amount, String mode, String status, String topupMode) {
        JsonObject t = new JsonObject();
        t.addProperty("transcation_id", trx);
        t.addProperty("record_id", trx.substring(4));
        t.addProperty("date_time", Routes.now());
        t.addProperty("amount", String.valueOf(amount));
        t.addProperty("payment_mode", mode);
        t.addProperty("payment_status", status);
        t.addProperty("topup_payment_mode", topupMode);
        return t;
    }

    /** Recomputes what is left to pay of a purchase from its instalments. */
    private static void settle(JsonObject p) {
        long pending = 0;
        int left = 0;
        String next = "";
        for (JsonElement e : p.getAsJsonArray("emai_data")) {
            JsonObject item = e.getAsJsonObject();
            if ("0".equals(item.get("status").getAsString())) {
                pending += item.get("emi_amount").getAsLong();
                next = left++ == 0 ? item.get("create_at").getAsString() : next;
            }
        }
        p.addProperty("pending_amount", String.valueOf(pending));
        p.addProperty("pending_emi", String.valueOf(left));
        p.addProperty("emi_next_date", next);
        p.addProperty("order_status", left == 0 ? "Paid" : "Pending");
        p.addProperty("emi_status", left == 0 ? "Completed" : "Running");
        p.addProperty("update_at", Routes.now());
    }

    private static JsonObject purchase(JsonObject w, String field, String value) {
        for (JsonElement e : w.getAsJsonArray("purchases")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The saved account with the request's bank code and account number, or null. */
    private static JsonObject bank(JsonObject w, BackendServer.Request r) {
        for (JsonElement e : w.getAsJsonArray("banks")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("bank_code").getAsString().equals(r.str("bank_code"))
                    && account.get("bank_account_number").getAsString().equals(r.str("bank_account_number").trim())) {
                return account;
            }
        }
        return null;
    }
}
