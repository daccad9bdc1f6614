/*
 * ButterKnife binding for CaptainsofSealogFragment: the constructor looks up the list and
 * empty-text views in the inflated layout and assigns them to the fragment's fields, and unbind
 * clears them again so the fragment no longer refers to those views.
 */
package id.telberix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class CaptainsofSealogFragment_ViewBinding implements Unbinder {
  private CaptainsofSealogFragment target;

  @UiThread
  public CaptainsofSealogFragment_ViewBinding(CaptainsofSealogFragment target, View source) {
    this.target = target;

    target.rvCaptains = Utils.findRequiredViewAsType(source, R.id.rvCaptains, "field 'rvCaptains'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptainsofSealogFragment target = this.target;
    // A second unbind call fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCaptains = null;
    target.txtEmpty = null;
  }
}
