/*
 * Gives typed access to the six views of the account entry layout. Both inflate overloads build
 * the view tree, add it to a parent only when asked, and then hand it to bind. bind looks up the
 * required IDs one after another and returns a binding only when every one is found. The first
 * miss leaves the labeled block and ends in a NullPointerException that names that ID.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the account entry layout (close, logo, Google and create-account buttons, the login
 * link and the agreement text) with a ConstraintLayout root.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as its ConstraintLayout type so getRoot can return it without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final BLTextView viewCreate;

  @NonNull
  public final BLTextView viewLoginGoogle;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull TextView tvAgreement, @NonNull TextView tvLogin,
      @NonNull BLTextView viewCreate, @NonNull BLTextView viewLoginGoogle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.viewCreate = viewCreate;
    this.viewLoginGoogle = viewLoginGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree attached to nothing; with attachToParent false, the null parent is never
    // used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.viewCreate;
      BLTextView viewCreate = ViewBindings.findChildViewById(rootView, id);
      if (viewCreate == null) {
        break missingId;
      }

      id = R.id.viewLoginGoogle;
      BLTextView viewLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginGoogle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountBinding((ConstraintLayout) rootView, ivClose, ivLogo, tvAgreement,
          tvLogin, viewCreate, viewLoginGoogle);
    }
    // For a missing ivLogo this gives the full resource name ending in id/ivLogo, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
