/*
 * Fills the views of a ChatAdapter row holder from an inflated send or receive row, and clears
 * them on unbind, which may run only once. The message and time views must exist. imvSend and
 * imvReceive are looked up optionally, so a row layout lacking one of them leaves that field null
 * instead of failing.
 */
package id.telberix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class ChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MyViewHolder target;

  public ChatAdapter$MyViewHolder_ViewBinding(ChatAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.imvSend = Utils.findOptionalViewAsType(source, R.id.imvSend, "field 'imvSend'", ImageView.class);
    target.imvReceive = Utils.findOptionalViewAsType(source, R.id.imvReceive, "field 'imvReceive'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;
    target.txtTime = null;
    target.imvSend = null;
    target.imvReceive = null;
  }
}
