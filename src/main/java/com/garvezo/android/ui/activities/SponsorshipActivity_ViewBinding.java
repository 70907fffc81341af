/*
 * Binds SponsorshipActivity's four email fields and toolbar, and attaches click listeners to seven
 * views. Five of them call inviteFriends, one calls shareOnFacebook and one calls listAllFriends.
 * Each clickable view is kept in its own field so unbind can detach its listener. unbind also
 * nulls the activity's view fields and may run only once.
 */
package com.garvezo.android.ui.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvezo.android.R;

public class SponsorshipActivity_ViewBinding implements Unbinder {
  private SponsorshipActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewInvite1;

  private View viewInvite2;

  private View viewInvite3;

  private View viewInvite4;

  private View viewInviteAll;

  private View viewShareFb;

  private View viewSeeAll;

  public SponsorshipActivity_ViewBinding(SponsorshipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SponsorshipActivity_ViewBinding(final SponsorshipActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable lookup before being copied into its own field.
    View view;
    target.email1 = Utils.findRequiredViewAsType(source, R.id.email1, "field 'email1'", EditText.class);
    target.email2 = Utils.findRequiredViewAsType(source, R.id.email2, "field 'email2'", EditText.class);
    target.email3 = Utils.findRequiredViewAsType(source, R.id.email3, "field 'email3'", EditText.class);
    target.email4 = Utils.findRequiredViewAsType(source, R.id.email4, "field 'email4'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'mToolbar'", Toolbar.class);
    // The description text names the target method and is used only in the exception thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.invite_button_1, "method 'inviteFriends'");
    viewInvite1 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap does not send the same
    // invitations twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_button_2, "method 'inviteFriends'");
    viewInvite2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_button_3, "method 'inviteFriends'");
    viewInvite3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_button_4, "method 'inviteFriends'");
    viewInvite4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriends();
      }
    });
    // The invite-all button reaches the same handler as the four single invite buttons.
    view = Utils.findRequiredView(source, R.id.invite_all_freinds, "method 'inviteFriends'");
    viewInviteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriends();
      }
    });
    // The share button is bound like the invite buttons but calls shareOnFacebook.
    view = Utils.findRequiredView(source, R.id.share_fb, "method 'shareOnFacebook'");
    viewShareFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_freinds, "method 'listAllFriends'");
    viewSeeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listAllFriends();
      }
    });
  }

  @Override
  public void unbind() {
    SponsorshipActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email1 = null;
    target.email2 = null;
    target.email3 = null;
    target.email4 = null;
    target.mToolbar = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped;
    // otherwise the views would keep the activity reachable.
    viewInvite1.setOnClickListener(null);
    viewInvite1 = null;
    viewInvite2.setOnClickListener(null);
    viewInvite2 = null;
    viewInvite3.setOnClickListener(null);
    viewInvite3 = null;
    viewInvite4.setOnClickListener(null);
    viewInvite4 = null;
    viewInviteAll.setOnClickListener(null);
    viewInviteAll = null;
    viewShareFb.setOnClickListener(null);
    viewShareFb = null;
    viewSeeAll.setOnClickListener(null);
    viewSeeAll = null;
  }
}
