/*
 * Extends the base binding. The superclass constructor first binds the shared toolbar and loading
 * views, then this class binds the notifications list, a required toolbar reference and the submit
 * click. unbind clears its own fields before it delegates to the base.
 */
package com.garvezo.android.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class NotificationsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationsActivity target;

  private View validFormView;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.notificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_notification, "field 'notificationsRecyclerView'", RecyclerView.class);
    // The base class also binds the toolbar_content id, as the optional toolbar field; here a
    // missing view throws.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.valid_form, "method 'saveModifications'");
    validFormView = view;
    // Debounced, so a quick double tap does not call saveModifications twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveModifications();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsRecyclerView = null;
    target.mToolbar = null;

    // Removing the listener drops its reference to the activity.
    validFormView.setOnClickListener(null);
    validFormView = null;

    // Called last so the base clears its own fields; it throws if the base binding was already
    // cleared.
    super.unbind();
  }
}
