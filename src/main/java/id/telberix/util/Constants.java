/*
 * Groups string keys by where they are used, so two constants with different names may share a
 * value and two keys for one idea may differ. Values are matched literally by the server,
 * preference files, intents and local broadcasts. A changed value stops old saved entries and any
 * partner that still uses the old text from matching.
 */
package id.telberix.util;

/**
 * Keys and fixed values shared across the app: request body keys, intent extras, saved-data and
 * preference keys, analytics event names and SDK keys.
 */
public class Constants {

    // NetworkManager request methods
    public static final String VAL_GET = "GET";
    /**
     * Passed as the method argument of NetworkManager.callAPIJson by UpdateLatLngService's
     * position upload.
     */
    public static final String VAL_POST = "POST";
    public static final String VAL_POST_URL_ENCODED = "POST_URL_ENCODED";

    // Headers
    public static final String FLD_CONTENT_TYPE = "Content-Type";
    /**
     * The value paired with FLD_CONTENT_TYPE when a request body is form encoded rather than JSON.
     */
    public static final String VAL_CONTENT_TYPE_URLENCODED = "application/x-www-form-urlencoded";

    // JSON keys of the driver API (equal to the field names of its beans)
    public static final String FLD_LOGGEDIN_DRIVERID = "loggedInDriverId";
    /**
     * MyFirebaseMessagingService reads the order number from push data under this key and forwards
     * it to OrderAcceptActi under FLD_ORDER_ID.
     */
    public static final String FLD_ORDER_NUMBER = "orderNumber";
    public static final String FLD_ORDER_STATUS = "orderStatus";
    public static final String FLD_REQUEST_TYPE = "requestType";
    public static final String FLD_USER_NAME = "userName";
    public static final String FLD_PASSWORD = "password";
    public static final String FLD_LATITUDE = "latitude";
    public static final String FLD_LONGITUDE = "longitude";
    public static final String FLD_RECHARGE_AMOUNT = "rechargeAmount";

    // Keys of the admin and wallet (PHP) API
    public static final String USER_ID = "user_id";
    public static final String FLD_AVAILABLE = "available";
    /**
     * MyFirebaseMessagingService.onNewToken saves the push token under this key through
     * Utils.saveData, in the SavedData store that Utils.logout clears, not under FLD_DEVICE_TOKEN.
     */
    public static final String DEVICE_TOKEN = "device_token";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String VENDOR_USER_ID = "vendor_user_id";
    /**
     * The snake_case order number key, separate from EMI_ORDER_ID ("order_id") and from the
     * camelCase FLD_ORDER_NUMBER.
     */
    public static final String ORGANIC_ORDER_NUMBER = "order_number";
    public static final String WALLET_MOBILE_NO = "mobile_no";
    public static final String WALLET_USER_TYPE_KEY = "user_type";
    public static final String WALLET_DRIVER_VALUE = "driver";
    /**
     * Holds the same string as WALLET_DRIVER_VALUE, so either yields the same user type value.
     */
    public static final String WALLET_driver = "driver";
    /**
     * Holds the same string as MOBILE_NUMBER, so both name one request key.
     */
    public static final String WALLET_MOBILENUMBER = "mobile_number";
    public static final String WITHDRAW_PASSWORD = "withdraw_password";
    public static final String RESET_OTP = "otp";
    public static final String WALLET_AMOUNT = "amount";
    public static final String WALLET_USER_EWALLET_MOBILE_NUMBER_KEY = "ewallet_mobile_number";
    public static final String WALLET_TRANSFERT_TO_MOBILE_NO_KEY = "transfer_to_mobile_no";
    public static final String WALLET_TRANSFER_AMOUNT_KEY = "transfer_amount";
    public static final String WALLET_TRANSFERT_USER_TYPE = "transfer_user_type";
    public static final String WALLET_RECORD_ID = "record_id";
    public static final String WALLET_PAGE_NO = "page_no";
    public static final String WALLET_BANK_CODE = "bank_code";
    public static final String WALLET_BANK_NAME = "bank_name";
    public static final String WALLET_BANK_ACCOUNT_NUMBER = "bank_account_number";
    public static final String WALLET_BANK_ACCOUNT_HOLDER_NAME = "bank_account_holder_name";
    public static final String WALLET_MERCHANT_CODE = "merchant_code";
    public static final String EMI_ORDER_ID = "order_id";
    /**
     * A bare "id"; which record it names depends on the request it is put into.
     */
    public static final String EMI_ID = "id";

    // Preference keys (SharedPref)
    public static final String FLD_IS_LOGIN = "isLogin";
    public static final String FLD_IS_ACTIVE = "isActive";
    public static final String FLD_USER_ID = "userId";
    public static final String FLD_ROLE = "role";
    public static final String FLD_LAT = "lat";
    public static final String FLD_LONG = "long";
    public static final String FLD_AWS_MODEL_JSON = "awsModelJson";
    public static final String FLD_USER_MODEL_JSON = "userModelJson";
    public static final String FLD_USER_TOKEN = "userToken";
    public static final String FLD_SCREEN_WIDTH = "screenWidth";
    /**
     * CamelCase preference key, separate from the snake_case DEVICE_TOKEN under which the push
     * service saves a new token.
     */
    public static final String FLD_DEVICE_TOKEN = "deviceToken";
    public static final String FLD_BUILD_VERSION = "buildVersion";
    public static final String FLD_LANGUAGE = "language";
    public static final String FLD_NEXT_COUNT = "nextCount";
    public static final String FLD_EXISTING = "existing";

    // Intent extras, broadcast actions and saved-data keys (Utils.saveData)
    public static final String FLD_ORDER_ID = "fldOrderId";
    /**
     * Holds the same string as Order_Id below, so a value put under one is read back under the
     * other.
     */
    public static final String ORDER_ID = "orderId";
    public static final String Order_Id = "orderId";
    public static final String TOTAL_AMOUNT = "totalAmount";
    public static final String USER_MOBILE = "userMobile";
    public static final String USER_IMAGE = "userImage";
    public static final String DRIVER_MOBILE = "driverMobile";
    public static final String DRIVER_IMAGE = "driverImage";
    public static final String DRIVER_NAME = "driverName";
    public static final String OTP_BEAN = "otpBean";
    public static final String FROM_WHICH = "fromWhich";
    /**
     * Serves both as the data key read from a push and as the extra put on the status broadcast;
     * the login screen's broadcast uses the literal "message", the same string.
     */
    public static final String MESSAGE = "message";
    /**
     * Action of the local broadcast MyFirebaseMessagingService sends for a status change; a
     * receiver must be registered with LocalBroadcastManager for this exact string.
     */
    public static final String LOCAL_INTENT_STATUS_CHANGE = "localIntentStatusChange";
    public static final String LOGIN_DRIVER_MOBILE = "loginDriverMobile";
    public static final String WALLET_NEW_DRIVER_REGISTER = "walletNewDriverRegister";
    public static final String DRIVER_ACTIVATE_STATUS = "driverActivateStatus";
    public static final String DRIVER_VERIFICATION = "driverVerification";
    public static final String DRIVER_REGISTER_SELECT_TYPE = "driverRegisterSelectType";
    public static final String VEHICLE_TYPE = "vehicleType";
    public static final String TRANSPORTION_OLD_ORDER = "transportionOldOrder";
    public static final String IS_EMI = "isEmi";
    public static final String IS_PURCHASED = "isPurchased";
    public static final String FINAL_AMOUNT = "finalAmount";
    public static final String AVAILABLE_BALANCE_AMOUNT_GREATER_THEN_PRODUCT = "availableBalanceAmountGreaterThenProduct";
    public static final String PURCHASE_ATTRIBUTE_ID = "purchaseAttributeId";
    public static final String PURCHASE_ATTRIBUTE_NAME = "purchaseAttributeName";
    public static final String PURCHASE_ATTRIBUTE_DESC = "purchaseAttributeDesc";
    public static final String PURCHASE_ATTRIBUTE_AMOUNT = "purchaseAttributeAmount";

    // Analytics events and attributes
    public static final String CLICK = "Click";
    public static final String ACCEPT_ORDER = "Accept Order";
    public static final String DECLINE_ORDER = "Decline Order";
    public static final String ORDER = "Order";
    public static final String HISTORY = "History";
    public static final String WITHDRAW = "Withdraw";
    public static final String POINT_BONUS = "Point Bonus";
    public static final String CHANGE_LANGUAGE = "Change Language";
    public static final String HELP_AND_SUPPORT = "Help And Support";
    public static final String LIVE_CHAT = "Live Chat";
    public static final String LOG_OUT = "Log Out";
    public static final String PRIVACY_POLICY = "Privacy Policy";
    public static final String TERMS_AND_CONDITION = "Terms And Condition";
    public static final String RATE_US_IN_APP_STORE = "Rate Us In App Store";
    public static final String WALLET_DASHBOARD = "Wallet Dashboard";

    // SDK keys
    public static final String SALESIQ_APPKEY = "YOUR_SALESIQ_APP_KEY";
    public static final String SALESIQ_ACCESSKEY = "YOUR_SALESIQ_ACCESS_KEY";
    public static final String ZOHO_ORG_ID = "YOUR_ZOHO_ORG_ID";
    public static final String ZOHO_APP_ID = "YOUR_ZOHO_APP_ID";
}
