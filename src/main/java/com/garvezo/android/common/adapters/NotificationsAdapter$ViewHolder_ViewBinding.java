/*
 * Binds a NotificationsAdapter.ViewHolder to its row. The constructor finds the title TextView,
 * finds the checkbox and casts it to CheckBox, and passes each checked-state change to the
 * holder's checkNotification with the button and its new state. unbind clears both fields and the
 * listener, and fails if called twice.
 */
package com.garvezo.android.common.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.ViewHolder target;

  /**
   * The checkbox view, kept so that unbind can remove the checked-change listener.
   */
  private View view7f0a031a;

  @UiThread
  public NotificationsAdapter$ViewHolder_ViewBinding(final NotificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'textView'", TextView.class);
    // One lookup serves both the field and the listener, so the error message names both.
    view = Utils.findRequiredView(source, R.id.notifaction_checkbox, "field 'checkBox' and method 'checkNotification'");
    target.checkBox = Utils.castView(view, R.id.notifaction_checkbox, "field 'checkBox'", CheckBox.class);
    view7f0a031a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkNotification(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.checkBox = null;

    ((CompoundButton) view7f0a031a).setOnCheckedChangeListener(null);
    view7f0a031a = null;
  }
}
