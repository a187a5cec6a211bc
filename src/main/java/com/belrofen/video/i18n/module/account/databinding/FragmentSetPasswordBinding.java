/*
 * Binds the fragment_set_password layout: a ConstraintLayout root holding an edit-account image,
 * an included password input block, and account, account-prefix, content, next and title text
 * views. inflate builds the tree and defers to bind. bind checks the seven required views in
 * declaration order and wraps the password block in a nested StyleInputBinding. If any lookup
 * fails, bind throws with the first missing view's resource name, so a returned instance always
 * has every field set.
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

import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditAccount;

  /**
   * Nested binding for the included block at R.id.layoutPassword; the block's inner views are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final StyleInputBinding layoutPassword;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountPre;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind once every lookup has succeeded.
   */
  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditAccount, @NonNull StyleInputBinding layoutPassword,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountPre, @NonNull TextView tvContent,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEditAccount = ivEditAccount;
    this.layoutPassword = layoutPassword;
    this.tvAccount = tvAccount;
    this.tvAccountPre = tvAccountPre;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the root is attached at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Always names the lookup in progress; after a break it identifies the absent view for the
    // message.
    int id;
    missingId: {
      id = R.id.ivEditAccount;
      ImageView ivEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAccount == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      View layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }
      // Runs only after layoutPassword passed its null check; an exception from
      // StyleInputBinding.bind leaves this method directly, not through the missingId exit.
      StyleInputBinding binding_layoutPassword = StyleInputBinding.bind(layoutPassword);

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountPre;
      TextView tvAccountPre = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPre == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise ClassCastException is
      // thrown even though every lookup passed.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, ivEditAccount,
          binding_layoutPassword, tvAccount, tvAccountPre, tvContent, tvNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
