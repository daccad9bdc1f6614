/*
 * ButterKnife binding for HomeFrag: the constructor looks up each view the fragment needs in the
 * inflated layout and writes it into the fragment's field, and unbind later writes null into those
 * same fields. The two methods must cover the same field set, so adding or removing a bound view
 * means editing both lists. Every lookup is required, so a layout lacking any listed id makes
 * construction fail rather than leaving a field null.
 */
package id.telberix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import id.telberix.R;

/**
 * Holds a reference to its fragment only between construction and unbind.
 */
public class HomeFrag_ViewBinding implements Unbinder {
  private HomeFrag target;

  /**
   * Must run on the UI thread after the layout is inflated, with source as a root that contains
   * every id below.
   */
  @UiThread
  public HomeFrag_ViewBinding(HomeFrag target, View source) {
    this.target = target;

    // The quoted text in each call names the field in the error raised when the id is not found.
    target.txtSwitchState = Utils.findRequiredViewAsType(source, R.id.txtSwitchState, "field 'txtSwitchState'", TextView.class);
    // The field name and id differ here: the mapView id fills mMapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.imvBottomSheet = Utils.findRequiredViewAsType(source, R.id.imvBottomSheet, "field 'imvBottomSheet'", ImageView.class);
    target.imvChat = Utils.findRequiredViewAsType(source, R.id.imvChat, "field 'imvChat'", ImageView.class);
    // Each view is found by id and cast to the class given as the last argument, so a mismatch
    // between layout and class fails here rather than at first use.
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", Button.class);
    target.btnCompleteOrder = Utils.findRequiredViewAsType(source, R.id.btnCompleteOrder, "field 'btnCompleteOrder'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.switchActive = Utils.findRequiredViewAsType(source, R.id.switchActive, "field 'switchActive'", Switch.class);
    target.llTollImages = Utils.findRequiredViewAsType(source, R.id.llTollImages, "field 'llTollImages'", LinearLayout.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switchLayout, "field 'switchLayout'", RelativeLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", LinearLayout.class);
    // deliveryLayout is bound as a CardView, so the layout element must be a CardView or a
    // subclass.
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.deliveryLayout, "field 'deliveryLayout'", CardView.class);
    target.completeOrderLayout = Utils.findRequiredViewAsType(source, R.id.completeOrderLayout, "field 'completeOrderLayout'", LinearLayout.class);
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.ratingLayout, "field 'ratingLayout'", LinearLayout.class);
    // The timer is bound as separate fields, the LinearLayout llTimer and the Chronometer cmTimer,
    // along with txtTimer further down.
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.cmTimer = Utils.findRequiredViewAsType(source, R.id.cmTimer, "field 'cmTimer'", Chronometer.class);
    target.txtUserNameAL = Utils.findRequiredViewAsType(source, R.id.txtUserNameAL, "field 'txtUserNameAL'", TextView.class);
    target.txtPickUpAdd = Utils.findRequiredViewAsType(source, R.id.txtPickUpAdd, "field 'txtPickUpAdd'", TextView.class);
    target.txtFare = Utils.findRequiredViewAsType(source, R.id.txtFare, "field 'txtFare'", TextView.class);
    target.txtRatingAL = Utils.findRequiredViewAsType(source, R.id.txtRatingAL, "field 'txtRatingAL'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txtCall, "field 'txtCall'", TextView.class);
    target.txtMessageAL = Utils.findRequiredViewAsType(source, R.id.txtMessageAL, "field 'txtMessageAL'", TextView.class);
    target.txtOrderDetails = Utils.findRequiredViewAsType(source, R.id.txtOrderDetails, "field 'txtOrderDetails'", TextView.class);
    target.txtCNamePick = Utils.findRequiredViewAsType(source, R.id.txtCNamePick, "field 'txtCNamePick'", TextView.class);
    target.txtSwipe = Utils.findRequiredViewAsType(source, R.id.txtSwipe, "field 'txtSwipe'", TextView.class);
    target.txtRPaymentPickUp = Utils.findRequiredViewAsType(source, R.id.txtRPaymentPickUp, "field 'txtRPaymentPickUp'", TextView.class);
    target.txtMobilePick = Utils.findRequiredViewAsType(source, R.id.txtMobilePick, "field 'txtMobilePick'", TextView.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txtTimer, "field 'txtTimer'", TextView.class);
    target.pbHome = Utils.findRequiredViewAsType(source, R.id.pbHome, "field 'pbHome'", ProgressBar.class);
    target.btnChangeStatus = Utils.findRequiredViewAsType(source, R.id.btnChangeStatus, "field 'btnChangeStatus'", Button.class);
    target.btnNextOrder = Utils.findRequiredViewAsType(source, R.id.btnNextOrder, "field 'btnNextOrder'", Button.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btnCancelOrder, "field 'btnCancelOrder'", Button.class);
    target.imvUser = Utils.findRequiredViewAsType(source, R.id.imvUser, "field 'imvUser'", ImageView.class);
    // The two toll image views are bound one by one, next to their llTollImages container bound
    // above.
    target.imvToll1 = Utils.findRequiredViewAsType(source, R.id.imvToll1, "field 'imvToll1'", ImageView.class);
    target.imvToll2 = Utils.findRequiredViewAsType(source, R.id.imvToll2, "field 'imvToll2'", ImageView.class);
    target.imvPickCall = Utils.findRequiredViewAsType(source, R.id.imvPickCall, "field 'imvPickCall'", ImageView.class);
    target.llPickUp = Utils.findRequiredViewAsType(source, R.id.llPickUp, "field 'llPickUp'", LinearLayout.class);
    // These five use findRequiredView with no class, so the fields receive plain View objects and
    // no cast is checked.
    target.viewAccepted = Utils.findRequiredView(source, R.id.viewAccepted, "field 'viewAccepted'");
    target.viewDispatched = Utils.findRequiredView(source, R.id.viewDispatched, "field 'viewDispatched'");
    target.viewDelivered = Utils.findRequiredView(source, R.id.viewDelivered, "field 'viewDelivered'");
    target.viewAcceptedLine = Utils.findRequiredView(source, R.id.viewAcceptedLine, "field 'viewAcceptedLine'");
    target.viewDispatchedLine = Utils.findRequiredView(source, R.id.viewDispatchedLine, "field 'viewDispatchedLine'");
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtUserRating = Utils.findRequiredViewAsType(source, R.id.txtUserRating, "field 'txtUserRating'", TextView.class);
    // The lookup only checks for a TextView, so an EditText or any other TextView subclass in the
    // layout passes.
    target.eTextComment = Utils.findRequiredViewAsType(source, R.id.eTextComment, "field 'eTextComment'", TextView.class);
    target.imvUserR = Utils.findRequiredViewAsType(source, R.id.imvUserR, "field 'imvUserR'", ImageView.class);
    target.rbTotalRating = Utils.findRequiredViewAsType(source, R.id.rbTotalRating, "field 'rbTotalRating'", RatingBar.class);
    target.rvDestAdd = Utils.findRequiredViewAsType(source, R.id.rvDestAdd, "field 'rvDestAdd'", RecyclerView.class);
    target.pbUserR = Utils.findRequiredViewAsType(source, R.id.pbUserR, "field 'pbUserR'", ProgressBar.class);
    // These are the last two lookups; a binding added after them needs a matching null assignment
    // at the end of unbind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.SliderDots = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'SliderDots'", LinearLayout.class);
  }

  /**
   * Nulling the fields drops the fragment's references to these views, so they can be collected
   * once nothing else holds them.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so this.target can be nulled while the fields are still
    // reached through the copy.
    HomeFrag target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order here mirrors the constructor; it has no effect on the result but makes a missing
    // entry easy to spot.
    target.txtSwitchState = null;
    target.mMapView = null;
    target.imvBottomSheet = null;
    target.imvChat = null;
    target.btnAccept = null;
    target.btnCompleteOrder = null;
    target.btnSubmit = null;
    target.switchActive = null;
    target.llTollImages = null;
    target.switchLayout = null;
    target.bottomSheetLayout = null;
    target.deliveryLayout = null;
    target.completeOrderLayout = null;
    target.ratingLayout = null;
    target.llTimer = null;
    target.cmTimer = null;
    target.txtUserNameAL = null;
    target.txtPickUpAdd = null;
    target.txtFare = null;
    target.txtRatingAL = null;
    target.txtCall = null;
    target.txtMessageAL = null;
    target.txtOrderDetails = null;
    target.txtCNamePick = null;
    target.txtSwipe = null;
    target.txtRPaymentPickUp = null;
    target.txtMobilePick = null;
    target.txtTimer = null;
    target.pbHome = null;
    target.btnChangeStatus = null;
    target.btnNextOrder = null;
    target.btnCancelOrder = null;
    target.imvUser = null;
    target.imvToll1 = null;
    target.imvToll2 = null;
    target.imvPickCall = null;
    target.llPickUp = null;
    // The plain-View fields are cleared the same way as the typed ones.
    target.viewAccepted = null;
    target.viewDispatched = null;
    target.viewDelivered = null;
    target.viewAcceptedLine = null;
    target.viewDispatchedLine = null;
    target.txtUserName = null;
    target.txtUserRating = null;
    target.eTextComment = null;
    target.imvUserR = null;
    target.rbTotalRating = null;
    target.rvDestAdd = null;
    target.pbUserR = null;
    target.viewPager = null;
    // After this line the binding holds no fragment and the fragment holds none of the views bound
    // above.
    target.SliderDots = null;
  }
}
