/*
 * Binds ChatActi's five view fields by id under a given root, which defaults to the window's decor
 * view, and releases them on unbind. A missing or wrongly typed view fails at construction with an
 * error naming the field. unbind may run only once, and a second call throws
 * IllegalStateException. After unbind the activity's fields are null.
 */
package id.telberix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.telberix.R;

public class ChatActi_ViewBinding implements Unbinder {
  private ChatActi target;

  public ChatActi_ViewBinding(ChatActi target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActi_ViewBinding(ChatActi target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'title'", TextView.class);
    target.eTextMessage = Utils.findRequiredViewAsType(source, R.id.eTextMessage, "field 'eTextMessage'", EditText.class);
    target.imvSend = Utils.findRequiredViewAsType(source, R.id.imvSend, "field 'imvSend'", ImageView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatActi target = this.target;
    // The first unbind has already cleared target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.eTextMessage = null;
    target.imvSend = null;
    target.rvChat = null;
  }
}
