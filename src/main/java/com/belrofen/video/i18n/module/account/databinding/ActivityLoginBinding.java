/*
 * Gives typed access to the login layout, including two nested bindings for included input
 * subtrees. inflate builds the tree, adds it to a parent only when asked, and passes it to bind.
 * bind checks ten IDs in order and throws a NullPointerException naming the first one it cannot
 * find. The two include IDs are found as plain Views, and each is wrapped by
 * StyleInputBinding.bind as soon as it is found, before the later lookups run. Fields are fixed at
 * bind time, so they keep referring to the same view objects even if a view is later moved to
 * another parent.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the login layout with a FrameLayout root. container holds the form and starts as a
 * direct child of the root; scrollContainer is the empty ScrollView it can be moved into on short
 * screens. layoutEmail and layoutPassword are nested bindings over included subtrees.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById searches all descendants of the root, so container is found wherever it sits
   * in the tree at bind time.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BLImageView ivGoogle;

  /**
   * A binding, not a view; the included subtree's own view is its getRoot().
   */
  @NonNull
  public final StyleInputBinding layoutEmail;

  @NonNull
  public final StyleInputBinding layoutPassword;

  /**
   * Required like every other field: a layout without this ID fails in bind.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final TextView tvPasswordTip;

  /**
   * Private, so a binding exists only through bind, after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
      @NonNull BLImageView ivGoogle, @NonNull StyleInputBinding layoutEmail,
      @NonNull StyleInputBinding layoutPassword, @NonNull ScrollView scrollContainer,
      @NonNull TextView tvAgreement, @NonNull TextView tvContinue, @NonNull TextView tvCreate,
      @NonNull TextView tvForgetPassword, @NonNull BLTextView tvLogin,
      @NonNull TextView tvPasswordTip) {
    this.rootView = rootView;
    this.container = container;
    this.ivGoogle = ivGoogle;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.scrollContainer = scrollContainer;
    this.tvAgreement = tvAgreement;
    this.tvContinue = tvContinue;
    this.tvCreate = tvCreate;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvPasswordTip = tvPasswordTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still shapes the root's layout params, even though the root is not
    // attached here.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the failing ID here.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      BLImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      // An include is found by its include ID as a plain View and then wrapped in its own binding.
      View layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }
      // The nested binding is built right away, so its own lookups run before scrollContainer and
      // the later IDs are checked.
      StyleInputBinding binding_layoutEmail = StyleInputBinding.bind(layoutEmail);

      id = R.id.layoutPassword;
      View layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }
      StyleInputBinding binding_layoutPassword = StyleInputBinding.bind(layoutPassword);

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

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

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPasswordTip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the root to be a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, container, ivGoogle,
          binding_layoutEmail, binding_layoutPassword, scrollContainer, tvAgreement, tvContinue,
          tvCreate, tvForgetPassword, tvLogin, tvPasswordTip);
    }
    // For a missing tvPasswordTip, the message ends with the resource name ending in
    // id/tvPasswordTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
