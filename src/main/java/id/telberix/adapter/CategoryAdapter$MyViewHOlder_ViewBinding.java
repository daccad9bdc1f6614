/*
 * Fills the two views of a CategoryAdapter row holder from the inflated row, failing if either id
 * is missing. unbind clears them again and may be called only once.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class CategoryAdapter$MyViewHOlder_ViewBinding implements Unbinder {
  private CategoryAdapter.MyViewHOlder target;

  public CategoryAdapter$MyViewHOlder_ViewBinding(CategoryAdapter.MyViewHOlder target,
      View source) {
    this.target = target;

    target.imvCategory = Utils.findRequiredViewAsType(source, R.id.imvCategory, "field 'imvCategory'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.MyViewHOlder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvCategory = null;
    target.txtTitle = null;
  }
}
