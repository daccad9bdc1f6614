/*
 * Binds the Dashboard's toolbar, title, balance text, two linear layouts and three images to the
 * activity's fields and clears them in unbind(). It uses the same flow as the other bindings: a
 * required lookup for each id under a root view, then nulling the fields once.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;
import id.telberix.wallet.fontWallet.WalletBoldTextView;

public class Dashboard_ViewBinding implements Unbinder {
  private Dashboard target;

  /**
   * Searches the entire window, so it only works after the activity has set its content view.
   */
  public Dashboard_ViewBinding(Dashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    // The balance text needs the WalletBoldTextView type, so a plain TextView at this id would
    // fail the typed lookup.
    target.txtDashboardAvalBalanceMap = Utils.findRequiredViewAsType(source, R.id.txtDashboardAvalBalanceMap, "field 'txtDashboardAvalBalanceMap'", WalletBoldTextView.class);
    target.lnrTest = Utils.findRequiredViewAsType(source, R.id.lnrTest, "field 'lnrTest'", LinearLayout.class);
    target.lnrAddCommunity = Utils.findRequiredViewAsType(source, R.id.lnrAddCommunity, "field 'lnrAddCommunity'", LinearLayout.class);
    // Declared as AppCompatImageView, unlike the two plain ImageView fields below; the layout must
    // supply that type here.
    target.imgFoodPrepared = Utils.findRequiredViewAsType(source, R.id.imgFoodPrepared, "field 'imgFoodPrepared'", AppCompatImageView.class);
    target.imgWallet = Utils.findRequiredViewAsType(source, R.id.imgWallet, "field 'imgWallet'", ImageView.class);
    target.imgAddcommunity = Utils.findRequiredViewAsType(source, R.id.imgAddcommunity, "field 'imgAddcommunity'", ImageView.class);
  }

  @Override
  public void unbind() {
    Dashboard target = this.target;
    // A second unbind() throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.txtDashboardAvalBalanceMap = null;
    target.lnrTest = null;
    target.lnrAddCommunity = null;
    target.imgFoodPrepared = null;
    target.imgWallet = null;
    target.imgAddcommunity = null;
  }
}
