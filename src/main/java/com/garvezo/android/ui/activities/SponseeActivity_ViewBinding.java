/*
 * Looks up the invited list, signed list and toolbar of a SponseeActivity and stores them in its
 * fields, then nulls them on unbind. The one-argument constructor searches under the activity's
 * window decor view. Each lookup throws if the id is missing or the view has another type.
 */
package com.garvezo.android.ui.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class SponseeActivity_ViewBinding implements Unbinder {
  private SponseeActivity target;

  public SponseeActivity_ViewBinding(SponseeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SponseeActivity_ViewBinding(SponseeActivity target, View source) {
    this.target = target;

    target.listOfInvited = Utils.findRequiredViewAsType(source, R.id.list_of_invited, "field 'listOfInvited'", ListView.class);
    target.listOfSigned = Utils.findRequiredViewAsType(source, R.id.list_of_signed, "field 'listOfSigned'", ListView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SponseeActivity target = this.target;
    // unbind may run only once: target is nulled below, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listOfInvited = null;
    target.listOfSigned = null;
    target.mToolbar = null;
  }
}
