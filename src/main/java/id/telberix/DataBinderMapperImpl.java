/*
 * Turns an Android layout resource id and its inflated root view into the matching ViewDataBinding
 * object for each of fifty data-bound layouts, and turns a root view's tag string back into a
 * layout id. A layout id is first narrowed through a static SparseIntArray to a small internal
 * number from 1 to 50. A switch then uses that number to pick the binding class, but only after
 * the view's tag matches the exact string expected for that layout. The reverse tag-to-id table
 * and the table of binding-variable names live in nested classes with their own static
 * initializers, and the methods here only read these tables once their initializers have run.
 * collectDependencies adds one further mapper from the data binding library's base adapters
 * package.
 */
package id.telberix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.telberix.databinding.AaaaaBindingImpl;
import id.telberix.databinding.AcceptVendorOrderBindingImpl;
import id.telberix.databinding.AcceptVendorOrderCopyBindingImpl;
import id.telberix.databinding.ActivityAddBankAccountnoBindingImpl;
import id.telberix.databinding.ActivityAttributeEmiBindingImpl;
import id.telberix.databinding.ActivityCardBindingImpl;
import id.telberix.databinding.ActivityDanaBindingImpl;
import id.telberix.databinding.ActivityDriverOrderHistoryBindingImpl;
import id.telberix.databinding.ActivityDriverSalesBindingImpl;
import id.telberix.databinding.ActivityDriverToCustomerChatBindingImpl;
import id.telberix.databinding.ActivityFoodFeedbackBindingImpl;
import id.telberix.databinding.ActivityInternetBankingBindingImpl;
import id.telberix.databinding.ActivityLinkajaBindingImpl;
import id.telberix.databinding.ActivityMyEarningBindingImpl;
import id.telberix.databinding.ActivityOvoWalletBindingImpl;
import id.telberix.databinding.ActivityPurchaseEntittyBindingImpl;
import id.telberix.databinding.ActivityRefundListBindingImpl;
import id.telberix.databinding.ActivityTopUpBindingImpl;
import id.telberix.databinding.ActivityTopupMyearningBindingImpl;
import id.telberix.databinding.ActivityWalletBankSelectBindingImpl;
import id.telberix.databinding.ActivityWalletForgotPinBindingImpl;
import id.telberix.databinding.ActivityWalletHistoryBindingImpl;
import id.telberix.databinding.ActivityWalletRefundBindingImpl;
import id.telberix.databinding.ActivityWithdrawBindingImpl;
import id.telberix.databinding.CompleteOrderPopupBindingImpl;
import id.telberix.databinding.CustomTabBindingImpl;
import id.telberix.databinding.DriverChatListBindingImpl;
import id.telberix.databinding.DriverLiveOrderListBindingImpl;
import id.telberix.databinding.DriverOrderListBindingImpl;
import id.telberix.databinding.DriverSalesInsight2BindingImpl;
import id.telberix.databinding.DriverSalesInsightBindingImpl;
import id.telberix.databinding.FragmentOrdersNewBindingImpl;
import id.telberix.databinding.FragmentRecentBindingImpl;
import id.telberix.databinding.FragmentUpcomingBindingImpl;
import id.telberix.databinding.OrganicPaymentHistoryFragmentBindingImpl;
import id.telberix.databinding.PurchaseEmiFragmentBindingImpl;
import id.telberix.databinding.RecentOrderRowBindingImpl;
import id.telberix.databinding.RowAcceptOrderBindingImpl;
import id.telberix.databinding.RowDriverOrderListBindingImpl;
import id.telberix.databinding.RowFoodPreparedBindingImpl;
import id.telberix.databinding.RowShopDetailsBindingImpl;
import id.telberix.databinding.RowWalletDashboardAttributeBindingImpl;
import id.telberix.databinding.RowWalletToolbarDashboardBindingImpl;
import id.telberix.databinding.RowWalletToolbarGradientBindingImpl;
import id.telberix.databinding.RowWalletToolbarWhiteBindingImpl;
import id.telberix.databinding.SealogEarningHistoryFragmentBindingImpl;
import id.telberix.databinding.ToolbarDashboardBindingImpl;
import id.telberix.databinding.TopupWalletHistoryFragmentBindingImpl;
import id.telberix.databinding.WalletDashboardBindingImpl;
import id.telberix.databinding.WithdrawWalletHistoryFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the fifty layouts appears in three places that must agree: a LAYOUT_ constant with its
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder with the matching
 * tag string and binding class, and a put into InnerLayoutIdLookup. A layout missing from the
 * first table makes getDataBinder return null, and a tag string that differs between the switch
 * and the nested table makes the switch throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run from 1 upward with no gaps and none is 0, because SparseIntArray.get
   * returns 0 for a key it does not hold; getDataBinder relies on that 0 to tell an unknown layout
   * id from a known one, so no constant may take the value 0.
   */
  private static final int LAYOUT_AAAAA = 1;

  private static final int LAYOUT_ACCEPTVENDORORDER = 2;

  private static final int LAYOUT_ACCEPTVENDORORDERCOPY = 3;

  private static final int LAYOUT_ACTIVITYADDBANKACCOUNTNO = 4;

  private static final int LAYOUT_ACTIVITYATTRIBUTEEMI = 5;

  private static final int LAYOUT_ACTIVITYCARD = 6;

  private static final int LAYOUT_ACTIVITYDANA = 7;

  private static final int LAYOUT_ACTIVITYDRIVERORDERHISTORY = 8;

  private static final int LAYOUT_ACTIVITYDRIVERSALES = 9;

  private static final int LAYOUT_ACTIVITYDRIVERTOCUSTOMERCHAT = 10;

  private static final int LAYOUT_ACTIVITYFOODFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYINTERNETBANKING = 12;

  private static final int LAYOUT_ACTIVITYLINKAJA = 13;

  private static final int LAYOUT_ACTIVITYMYEARNING = 14;

  private static final int LAYOUT_ACTIVITYOVOWALLET = 15;

  private static final int LAYOUT_ACTIVITYPURCHASEENTITTY = 16;

  private static final int LAYOUT_ACTIVITYREFUNDLIST = 17;

  private static final int LAYOUT_ACTIVITYTOPUP = 18;

  private static final int LAYOUT_ACTIVITYTOPUPMYEARNING = 19;

  private static final int LAYOUT_ACTIVITYWALLETBANKSELECT = 20;

  private static final int LAYOUT_ACTIVITYWALLETFORGOTPIN = 21;

  private static final int LAYOUT_ACTIVITYWALLETHISTORY = 22;

  private static final int LAYOUT_ACTIVITYWALLETREFUND = 23;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 24;

  private static final int LAYOUT_COMPLETEORDERPOPUP = 25;

  private static final int LAYOUT_CUSTOMTAB = 26;

  private static final int LAYOUT_DRIVERCHATLIST = 27;

  private static final int LAYOUT_DRIVERLIVEORDERLIST = 28;

  private static final int LAYOUT_DRIVERORDERLIST = 29;

  private static final int LAYOUT_DRIVERSALESINSIGHT = 30;

  private static final int LAYOUT_DRIVERSALESINSIGHT2 = 31;

  private static final int LAYOUT_FRAGMENTORDERSNEW = 32;

  private static final int LAYOUT_FRAGMENTRECENT = 33;

  private static final int LAYOUT_FRAGMENTUPCOMING = 34;

  private static final int LAYOUT_ORGANICPAYMENTHISTORYFRAGMENT = 35;

  private static final int LAYOUT_PURCHASEEMIFRAGMENT = 36;

  private static final int LAYOUT_RECENTORDERROW = 37;

  private static final int LAYOUT_ROWACCEPTORDER = 38;

  private static final int LAYOUT_ROWDRIVERORDERLIST = 39;

  private static final int LAYOUT_ROWFOODPREPARED = 40;

  private static final int LAYOUT_ROWSHOPDETAILS = 41;

  private static final int LAYOUT_ROWWALLETDASHBOARDATTRIBUTE = 42;

  private static final int LAYOUT_ROWWALLETTOOLBARDASHBOARD = 43;

  private static final int LAYOUT_ROWWALLETTOOLBARGRADIENT = 44;

  private static final int LAYOUT_ROWWALLETTOOLBARWHITE = 45;

  private static final int LAYOUT_SEALOGEARNINGHISTORYFRAGMENT = 46;

  private static final int LAYOUT_TOOLBARDASHBOARD = 47;

  private static final int LAYOUT_TOPUPWALLETHISTORYFRAGMENT = 48;

  private static final int LAYOUT_WALLETDASHBOARD = 49;

  /**
   * This is the highest value, 50. The initial capacities of 50 given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys match this count, and both containers grow if more entries are
   * put.
   */
  private static final int LAYOUT_WITHDRAWWALLETHISTORYFRAGMENT = 50;

  /**
   * Keyed by the app's R.layout resource ids, whatever values the resource build assigns them.
   * Each id maps to its LAYOUT_ number, so the switch in getDataBinder always works on the fixed
   * values 1 to 50.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Runs once when DataBinderMapperImpl is loaded, before any method here can read the table.
    // The put order does not matter because each key is a different layout resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.aaaaa, LAYOUT_AAAAA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.accept_vendor_order, LAYOUT_ACCEPTVENDORORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.accept_vendor_order_copy, LAYOUT_ACCEPTVENDORORDERCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_add_bank_accountno, LAYOUT_ACTIVITYADDBANKACCOUNTNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_attribute_emi, LAYOUT_ACTIVITYATTRIBUTEEMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_dana, LAYOUT_ACTIVITYDANA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_driver_order_history, LAYOUT_ACTIVITYDRIVERORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_driver_sales, LAYOUT_ACTIVITYDRIVERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_driver_to_customer_chat, LAYOUT_ACTIVITYDRIVERTOCUSTOMERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_food_feedback, LAYOUT_ACTIVITYFOODFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_internet_banking, LAYOUT_ACTIVITYINTERNETBANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_linkaja, LAYOUT_ACTIVITYLINKAJA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_my_earning, LAYOUT_ACTIVITYMYEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_ovo_wallet, LAYOUT_ACTIVITYOVOWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_purchase_entitty, LAYOUT_ACTIVITYPURCHASEENTITTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_refund_list, LAYOUT_ACTIVITYREFUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_top_up, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_topup_myearning, LAYOUT_ACTIVITYTOPUPMYEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_wallet_bank_select, LAYOUT_ACTIVITYWALLETBANKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_wallet_forgot_pin, LAYOUT_ACTIVITYWALLETFORGOTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_wallet_history, LAYOUT_ACTIVITYWALLETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_wallet_refund, LAYOUT_ACTIVITYWALLETREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.complete_order_popup, LAYOUT_COMPLETEORDERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.custom_tab, LAYOUT_CUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.driver_chat_list, LAYOUT_DRIVERCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.driver_live_order_list, LAYOUT_DRIVERLIVEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.driver_order_list, LAYOUT_DRIVERORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.driver_sales_insight, LAYOUT_DRIVERSALESINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.driver_sales_insight2, LAYOUT_DRIVERSALESINSIGHT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.fragment_orders_new, LAYOUT_FRAGMENTORDERSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.fragment_upcoming, LAYOUT_FRAGMENTUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.organic_payment_history_fragment, LAYOUT_ORGANICPAYMENTHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.purchase_emi_fragment, LAYOUT_PURCHASEEMIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.recent_order_row, LAYOUT_RECENTORDERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.row_accept_order, LAYOUT_ROWACCEPTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.row_driver_order_list, LAYOUT_ROWDRIVERORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.row_food_prepared, LAYOUT_ROWFOODPREPARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.row_shop_details, LAYOUT_ROWSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.row_wallet_dashboard_attribute, LAYOUT_ROWWALLETDASHBOARDATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.row_wallet_toolbar_dashboard, LAYOUT_ROWWALLETTOOLBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.row_wallet_toolbar_gradient, LAYOUT_ROWWALLETTOOLBARGRADIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.row_wallet_toolbar_white, LAYOUT_ROWWALLETTOOLBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.sealog_earning_history_fragment, LAYOUT_SEALOGEARNINGHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.toolbar_dashboard, LAYOUT_TOOLBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.topup_wallet_history_fragment, LAYOUT_TOPUPWALLETHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.wallet_dashboard, LAYOUT_WALLETDASHBOARD);
    // This is the last of fifty puts, one for each LAYOUT_ constant. Each constant is used exactly
    // once, so every case of the switch below is reached from exactly one layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(id.telberix.R.layout.withdraw_wallet_history_fragment, LAYOUT_WITHDRAWWALLETHISTORYFRAGMENT);
  }

  /**
   * Builds the binding for a single inflated root view. Worked case: layoutId =
   * R.layout.custom_tab is found in INTERNAL_LAYOUT_ID_LOOKUP as 26, the view's tag must then
   * equal "layout/custom_tab_0", and a new CustomTabBindingImpl wrapping that view is returned. A
   * layout id absent from the table yields null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here, the SparseIntArray default for a missing key, which
    // is why the next check is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check. For any other id the method falls through to return
    // null without reading the view, so there a view with no tag is not rejected.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so a missing tag fails with the same message for
      // every layout. The view must be non-null here, or getTag throws a NullPointerException.
      final Object tag = view.getTag();
      // A null tag leaves nothing to compare with the expected strings, so it is rejected with a
      // RuntimeException. This is distinct from the IllegalArgumentException thrown inside the
      // switch for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag to the one string for its layout using "literal".equals(tag),
      // which is false rather than throwing when the tag is not a String, and then either
      // constructs the binding or throws. Because each case returns or throws, no case falls
      // through into the next.
      switch(localizedLayoutId) {
        // Case labels use the LAYOUT_ constants rather than literals, so a constant keeps the
        // switch and the lookup table in step as long as both refer to the same name.
        case  LAYOUT_AAAAA: {
          // The expected tag is "layout/" plus the layout's resource name plus "_0". The same
          // strings are keys in InnerLayoutIdLookup, so getLayoutId and this switch agree on which
          // tag belongs to which layout.
          if ("layout/aaaaa_0".equals(tag)) {
            return new AaaaaBindingImpl(component, view);
          }
          // A tag that is present but different, for example "layout/aaaaa_1", is rejected here.
          // The message carries the received tag so that a mismatch between the layout id and the
          // view's tag can be traced.
          throw new IllegalArgumentException("The tag for aaaaa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCEPTVENDORORDER: {
          if ("layout/accept_vendor_order_0".equals(tag)) {
            return new AcceptVendorOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accept_vendor_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCEPTVENDORORDERCOPY: {
          if ("layout/accept_vendor_order_copy_0".equals(tag)) {
            return new AcceptVendorOrderCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accept_vendor_order_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBANKACCOUNTNO: {
          if ("layout/activity_add_bank_accountno_0".equals(tag)) {
            return new ActivityAddBankAccountnoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bank_accountno is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTRIBUTEEMI: {
          if ("layout/activity_attribute_emi_0".equals(tag)) {
            return new ActivityAttributeEmiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attribute_emi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARD: {
          if ("layout/activity_card_0".equals(tag)) {
            return new ActivityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANA: {
          if ("layout/activity_dana_0".equals(tag)) {
            return new ActivityDanaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dana is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERORDERHISTORY: {
          if ("layout/activity_driver_order_history_0".equals(tag)) {
            return new ActivityDriverOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERSALES: {
          if ("layout/activity_driver_sales_0".equals(tag)) {
            return new ActivityDriverSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERTOCUSTOMERCHAT: {
          if ("layout/activity_driver_to_customer_chat_0".equals(tag)) {
            return new ActivityDriverToCustomerChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_to_customer_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOODFEEDBACK: {
          if ("layout/activity_food_feedback_0".equals(tag)) {
            return new ActivityFoodFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERNETBANKING: {
          if ("layout/activity_internet_banking_0".equals(tag)) {
            return new ActivityInternetBankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_internet_banking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKAJA: {
          if ("layout/activity_linkaja_0".equals(tag)) {
            return new ActivityLinkajaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_linkaja is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEARNING: {
          if ("layout/activity_my_earning_0".equals(tag)) {
            return new ActivityMyEarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_earning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVOWALLET: {
          if ("layout/activity_ovo_wallet_0".equals(tag)) {
            return new ActivityOvoWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ovo_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEENTITTY: {
          if ("layout/activity_purchase_entitty_0".equals(tag)) {
            return new ActivityPurchaseEntittyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_entitty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDLIST: {
          if ("layout/activity_refund_list_0".equals(tag)) {
            return new ActivityRefundListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUP: {
          if ("layout/activity_top_up_0".equals(tag)) {
            return new ActivityTopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPMYEARNING: {
          if ("layout/activity_topup_myearning_0".equals(tag)) {
            return new ActivityTopupMyearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup_myearning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETBANKSELECT: {
          if ("layout/activity_wallet_bank_select_0".equals(tag)) {
            return new ActivityWalletBankSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_bank_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETFORGOTPIN: {
          if ("layout/activity_wallet_forgot_pin_0".equals(tag)) {
            return new ActivityWalletForgotPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_forgot_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETHISTORY: {
          if ("layout/activity_wallet_history_0".equals(tag)) {
            return new ActivityWalletHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETREFUND: {
          if ("layout/activity_wallet_refund_0".equals(tag)) {
            return new ActivityWalletRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLETEORDERPOPUP: {
          if ("layout/complete_order_popup_0".equals(tag)) {
            return new CompleteOrderPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complete_order_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAB: {
          if ("layout/custom_tab_0".equals(tag)) {
            return new CustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERCHATLIST: {
          if ("layout/driver_chat_list_0".equals(tag)) {
            return new DriverChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERLIVEORDERLIST: {
          if ("layout/driver_live_order_list_0".equals(tag)) {
            return new DriverLiveOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_live_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERORDERLIST: {
          if ("layout/driver_order_list_0".equals(tag)) {
            return new DriverOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERSALESINSIGHT: {
          if ("layout/driver_sales_insight_0".equals(tag)) {
            return new DriverSalesInsightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_sales_insight is invalid. Received: " + tag);
        }
        // The comparison is exact, so the tag "layout/driver_sales_insight_0" never matches this
        // case; it only matches the case for LAYOUT_DRIVERSALESINSIGHT.
        case  LAYOUT_DRIVERSALESINSIGHT2: {
          if ("layout/driver_sales_insight2_0".equals(tag)) {
            return new DriverSalesInsight2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_sales_insight2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSNEW: {
          if ("layout/fragment_orders_new_0".equals(tag)) {
            return new FragmentOrdersNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENT: {
          if ("layout/fragment_recent_0".equals(tag)) {
            return new FragmentRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMING: {
          if ("layout/fragment_upcoming_0".equals(tag)) {
            return new FragmentUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGANICPAYMENTHISTORYFRAGMENT: {
          if ("layout/organic_payment_history_fragment_0".equals(tag)) {
            return new OrganicPaymentHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for organic_payment_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEEMIFRAGMENT: {
          if ("layout/purchase_emi_fragment_0".equals(tag)) {
            return new PurchaseEmiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_emi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTORDERROW: {
          if ("layout/recent_order_row_0".equals(tag)) {
            return new RecentOrderRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_order_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWACCEPTORDER: {
          if ("layout/row_accept_order_0".equals(tag)) {
            return new RowAcceptOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_accept_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDRIVERORDERLIST: {
          if ("layout/row_driver_order_list_0".equals(tag)) {
            return new RowDriverOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_driver_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFOODPREPARED: {
          if ("layout/row_food_prepared_0".equals(tag)) {
            return new RowFoodPreparedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_food_prepared is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHOPDETAILS: {
          if ("layout/row_shop_details_0".equals(tag)) {
            return new RowShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWALLETDASHBOARDATTRIBUTE: {
          if ("layout/row_wallet_dashboard_attribute_0".equals(tag)) {
            return new RowWalletDashboardAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wallet_dashboard_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWALLETTOOLBARDASHBOARD: {
          if ("layout/row_wallet_toolbar_dashboard_0".equals(tag)) {
            return new RowWalletToolbarDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wallet_toolbar_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWALLETTOOLBARGRADIENT: {
          if ("layout/row_wallet_toolbar_gradient_0".equals(tag)) {
            return new RowWalletToolbarGradientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wallet_toolbar_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWALLETTOOLBARWHITE: {
          if ("layout/row_wallet_toolbar_white_0".equals(tag)) {
            return new RowWalletToolbarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wallet_toolbar_white is invalid. Received: " + tag);
        }
        case  LAYOUT_SEALOGEARNINGHISTORYFRAGMENT: {
          if ("layout/sealog_earning_history_fragment_0".equals(tag)) {
            return new SealogEarningHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sealog_earning_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARDASHBOARD: {
          if ("layout/toolbar_dashboard_0".equals(tag)) {
            return new ToolbarDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPUPWALLETHISTORYFRAGMENT: {
          if ("layout/topup_wallet_history_fragment_0".equals(tag)) {
            return new TopupWalletHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topup_wallet_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETDASHBOARD: {
          if ("layout/wallet_dashboard_0".equals(tag)) {
            return new WalletDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_dashboard is invalid. Received: " + tag);
        }
        // Last case, number 50. The switch needs no default branch because
        // INTERNAL_LAYOUT_ID_LOOKUP only yields values 1 to 50, and each of them has a case above.
        case  LAYOUT_WITHDRAWWALLETHISTORYFRAGMENT: {
          if ("layout/withdraw_wallet_history_fragment_0".equals(tag)) {
            return new WithdrawWalletHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_wallet_history_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every matched
    // case returns or throws. The null tells the caller that this mapper holds no binding for that
    // id.
    return null;
  }

  /**
   * Variant taking an array of root views. It returns null for a null or empty array and checks
   * that views[0] carries a tag when the layout id is known. In every path that does not throw, it
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below against an empty array, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same rule that 0 means unknown as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of the mapping above: turns a root view tag into its R.layout id, or 0 when the tag is
   * null or not one of the fifty known strings. For instance, "layout/toolbar_dashboard_0" gives
   * R.layout.toolbar_dashboard, while "layout/toolbar_dashboard_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map holds no null key, so the lookup would also give 0,
    // but this way the map is never consulted for it.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here first loads that nested class and runs its static
    // block, so the fifty-entry map is only built once a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is mapped to 0, the same value used for unknown
    // layouts elsewhere in this class. A found value is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Only id 0 has a name, "_all", so any other id
   * returns null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, this first access loads InnerBrLookup and runs its static
    // block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers this one depends on: a list holding a single new instance of the
   * data binding library's base adapters DataBinderMapperImpl. That class has the same simple name
   * as this one, which is why it is written fully qualified.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh list and a fresh mapper are built on each call; nothing is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString. As a nested static class, it is initialised on
   * first use rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Starts with capacity 2 and receives one entry; SparseArray grows as needed, so the figure
     * only sets the starting allocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is named "_all". No other key is put, so convertBrIdToString yields null for every
      // nonzero id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. Its fifty keys must be the same strings
   * that the switch in getDataBinder compares against, or a tag could resolve to a layout id whose
   * case then rejects that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys in a HashMap match exactly and case-sensitively, so "layout/Custom_tab_0" does
     * not match "layout/custom_tab_0" and getLayoutId returns 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key. Calling
      // getLayoutId(tag) and then getDataBinder with that id therefore lands on the case that
      // expects that same tag string.
      sKeys.put("layout/aaaaa_0", id.telberix.R.layout.aaaaa);
      sKeys.put("layout/accept_vendor_order_0", id.telberix.R.layout.accept_vendor_order);
      sKeys.put("layout/accept_vendor_order_copy_0", id.telberix.R.layout.accept_vendor_order_copy);
      sKeys.put("layout/activity_add_bank_accountno_0", id.telberix.R.layout.activity_add_bank_accountno);
      sKeys.put("layout/activity_attribute_emi_0", id.telberix.R.layout.activity_attribute_emi);
      sKeys.put("layout/activity_card_0", id.telberix.R.layout.activity_card);
      sKeys.put("layout/activity_dana_0", id.telberix.R.layout.activity_dana);
      sKeys.put("layout/activity_driver_order_history_0", id.telberix.R.layout.activity_driver_order_history);
      sKeys.put("layout/activity_driver_sales_0", id.telberix.R.layout.activity_driver_sales);
      sKeys.put("layout/activity_driver_to_customer_chat_0", id.telberix.R.layout.activity_driver_to_customer_chat);
      sKeys.put("layout/activity_food_feedback_0", id.telberix.R.layout.activity_food_feedback);
      sKeys.put("layout/activity_internet_banking_0", id.telberix.R.layout.activity_internet_banking);
      sKeys.put("layout/activity_linkaja_0", id.telberix.R.layout.activity_linkaja);
      sKeys.put("layout/activity_my_earning_0", id.telberix.R.layout.activity_my_earning);
      sKeys.put("layout/activity_ovo_wallet_0", id.telberix.R.layout.activity_ovo_wallet);
      sKeys.put("layout/activity_purchase_entitty_0", id.telberix.R.layout.activity_purchase_entitty);
      sKeys.put("layout/activity_refund_list_0", id.telberix.R.layout.activity_refund_list);
      sKeys.put("layout/activity_top_up_0", id.telberix.R.layout.activity_top_up);
      sKeys.put("layout/activity_topup_myearning_0", id.telberix.R.layout.activity_topup_myearning);
      sKeys.put("layout/activity_wallet_bank_select_0", id.telberix.R.layout.activity_wallet_bank_select);
      sKeys.put("layout/activity_wallet_forgot_pin_0", id.telberix.R.layout.activity_wallet_forgot_pin);
      sKeys.put("layout/activity_wallet_history_0", id.telberix.R.layout.activity_wallet_history);
      sKeys.put("layout/activity_wallet_refund_0", id.telberix.R.layout.activity_wallet_refund);
      sKeys.put("layout/activity_withdraw_0", id.telberix.R.layout.activity_withdraw);
      sKeys.put("layout/complete_order_popup_0", id.telberix.R.layout.complete_order_popup);
      sKeys.put("layout/custom_tab_0", id.telberix.R.layout.custom_tab);
      sKeys.put("layout/driver_chat_list_0", id.telberix.R.layout.driver_chat_list);
      sKeys.put("layout/driver_live_order_list_0", id.telberix.R.layout.driver_live_order_list);
      sKeys.put("layout/driver_order_list_0", id.telberix.R.layout.driver_order_list);
      sKeys.put("layout/driver_sales_insight_0", id.telberix.R.layout.driver_sales_insight);
      sKeys.put("layout/driver_sales_insight2_0", id.telberix.R.layout.driver_sales_insight2);
      sKeys.put("layout/fragment_orders_new_0", id.telberix.R.layout.fragment_orders_new);
      sKeys.put("layout/fragment_recent_0", id.telberix.R.layout.fragment_recent);
      sKeys.put("layout/fragment_upcoming_0", id.telberix.R.layout.fragment_upcoming);
      sKeys.put("layout/organic_payment_history_fragment_0", id.telberix.R.layout.organic_payment_history_fragment);
      sKeys.put("layout/purchase_emi_fragment_0", id.telberix.R.layout.purchase_emi_fragment);
      sKeys.put("layout/recent_order_row_0", id.telberix.R.layout.recent_order_row);
      sKeys.put("layout/row_accept_order_0", id.telberix.R.layout.row_accept_order);
      sKeys.put("layout/row_driver_order_list_0", id.telberix.R.layout.row_driver_order_list);
      sKeys.put("layout/row_food_prepared_0", id.telberix.R.layout.row_food_prepared);
      sKeys.put("layout/row_shop_details_0", id.telberix.R.layout.row_shop_details);
      sKeys.put("layout/row_wallet_dashboard_attribute_0", id.telberix.R.layout.row_wallet_dashboard_attribute);
      sKeys.put("layout/row_wallet_toolbar_dashboard_0", id.telberix.R.layout.row_wallet_toolbar_dashboard);
      sKeys.put("layout/row_wallet_toolbar_gradient_0", id.telberix.R.layout.row_wallet_toolbar_gradient);
      sKeys.put("layout/row_wallet_toolbar_white_0", id.telberix.R.layout.row_wallet_toolbar_white);
      sKeys.put("layout/sealog_earning_history_fragment_0", id.telberix.R.layout.sealog_earning_history_fragment);
      sKeys.put("layout/toolbar_dashboard_0", id.telberix.R.layout.toolbar_dashboard);
      sKeys.put("layout/topup_wallet_history_fragment_0", id.telberix.R.layout.topup_wallet_history_fragment);
      sKeys.put("layout/wallet_dashboard_0", id.telberix.R.layout.wallet_dashboard);
      // Last of fifty puts. All the keys are distinct, so no put overwrites another and the map
      // ends with one entry per layout.
      sKeys.put("layout/withdraw_wallet_history_fragment_0", id.telberix.R.layout.withdraw_wallet_history_fragment);
    }
  }
}
