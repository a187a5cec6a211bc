/*
 * Binds the views of the activity_register layout, rooted in a ConstraintLayout, into typed
 * fields: a Google image, email and password input blocks, and agreement, continue, login, tips,
 * password-tip, register and title views. inflate builds the layout and calls bind. bind finds
 * each required view in order and throws, naming the first one that is absent. The two input
 * blocks are not plain views: bind finds each block's root and wraps it with
 * StyleInputBinding.bind, so callers reach a block's inner views through a nested binding.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivGoogle;

  /**
   * Nested binding for the included block under R.id.layoutEmail; layoutPassword reuses the same
   * StyleInputBinding type for a second block.
   */
  @NonNull
  public final StyleInputBinding layoutEmail;

  @NonNull
  public final StyleInputBinding layoutPassword;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final BLTextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after all ten lookups have passed.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivGoogle, @NonNull StyleInputBinding layoutEmail,
      @NonNull StyleInputBinding layoutPassword, @NonNull TextView tvAgreement,
      @NonNull TextView tvContinue, @NonNull TextView tvLogin, @NonNull TextView tvLoginTips,
      @NonNull TextView tvPasswordTip, @NonNull BLTextView tvRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoogle = ivGoogle;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.tvAgreement = tvAgreement;
    this.tvContinue = tvContinue;
    this.tvLogin = tvLogin;
    this.tvLoginTips = tvLoginTips;
    this.tvPasswordTip = tvPasswordTip;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the root gets parent-derived
    // layout params but is added only once, by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the throw after the labeled block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.ivGoogle;
      BLImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      // Looked up as a plain View because it is the root of an included block; its own children
      // are bound by the nested binding on the next line.
      View layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }
      // Runs only after the null check, so StyleInputBinding.bind never receives null here; an
      // exception it throws leaves this method directly and bypasses the missingId exit.
      StyleInputBinding binding_layoutEmail = StyleInputBinding.bind(layoutEmail);

      id = R.id.layoutPassword;
      View layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }
      StyleInputBinding binding_layoutPassword = StyleInputBinding.bind(layoutPassword);

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tvPasswordTip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      // BLTextView and BLImageView are typed lookups as well, so the layout must use those classes
      // at these IDs or the assignment throws ClassCastException.
      BLTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, ivGoogle,
          binding_layoutEmail, binding_layoutPassword, tvAgreement, tvContinue, tvLogin, tvLoginTips,
          tvPasswordTip, tvRegister, tvTitle);
    }
    // Reached only through a break; the message is the fixed prefix followed by the resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
