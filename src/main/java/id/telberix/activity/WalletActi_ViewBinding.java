/*
 * Fills the activity's view fields and later clears them. The constructor looks up each view by id
 * in the source view and assigns it to the matching field. findRequiredViewAsType fails if a view
 * is missing or of another type, and the quoted field name is used in that error. unbind drops the
 * target and nulls each field.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class WalletActi_ViewBinding implements Unbinder {
  private WalletActi target;

  public WalletActi_ViewBinding(WalletActi target) {
    // Uses the window's decor view as the source, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActi_ViewBinding(WalletActi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.txtWalletAmount = Utils.findRequiredViewAsType(source, R.id.txtWalletAmount, "field 'txtWalletAmount'", TextView.class);
    target.txtWallet1 = Utils.findRequiredViewAsType(source, R.id.txtWallet1, "field 'txtWallet1'", TextView.class);
    target.txtWallet2 = Utils.findRequiredViewAsType(source, R.id.txtWallet2, "field 'txtWallet2'", TextView.class);
    target.txtWallet3 = Utils.findRequiredViewAsType(source, R.id.txtWallet3, "field 'txtWallet3'", TextView.class);
    target.btnBankTransfer = Utils.findRequiredViewAsType(source, R.id.btnBankTransfer, "field 'btnBankTransfer'", Button.class);
    target.btnDebitCard = Utils.findRequiredViewAsType(source, R.id.btnDebitCard, "field 'btnDebitCard'", Button.class);
  }

  @Override
  public void unbind() {
    WalletActi target = this.target;
    // Only one unbind is allowed; the next line clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.txtWalletAmount = null;
    target.txtWallet1 = null;
    target.txtWallet2 = null;
    target.txtWallet3 = null;
    target.btnBankTransfer = null;
    target.btnDebitCard = null;
  }
}
