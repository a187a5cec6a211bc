/*
 * Binds the fragment_main_ai_avatar layout, rooted at a ConstraintLayout, to typed references for
 * its title, pro button, avatar list, state container and network-error views. inflate builds the
 * tree and hands it to bind, which checks each required id in turn and throws, naming the first
 * one absent. One child is an included layout: bind finds its root view and wraps it in a nested
 * LayoutVeilAiAvatarBinding, so callers reach that layout's views through includeVeil.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.common.widget.ProIconButton;
import com.belrofen.video.module.main.v2.R;

public final class FragmentMainAiAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProIconButton btnPro;

  @NonNull
  public final FrameLayout flStateView;

  /**
   * Held as a binding for the included layout rather than as a View; its root is reachable through
   * includeVeil.getRoot().
   */
  @NonNull
  public final LayoutVeilAiAvatarBinding includeVeil;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final BetterGesturesRecyclerView rvAvatar;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final BLTextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup and the nested bind have completed.
   */
  private FragmentMainAiAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProIconButton btnPro, @NonNull FrameLayout flStateView,
      @NonNull LayoutVeilAiAvatarBinding includeVeil, @NonNull ImageView ivNetworkError,
      @NonNull LinearLayout llNetworkError, @NonNull BetterGesturesRecyclerView rvAvatar,
      @NonNull TextView tvNetworkError, @NonNull BLTextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.flStateView = flStateView;
    this.includeVeil = includeVeil;
    this.ivNetworkError = ivNetworkError;
    this.llNetworkError = llNetworkError;
    this.rvAvatar = rvAvatar;
    this.tvNetworkError = tvNetworkError;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAiAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added manually, so root is the layout's own ConstraintLayout even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_ai_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAiAvatarBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.btnPro;
      ProIconButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.flStateView;
      FrameLayout flStateView = ViewBindings.findChildViewById(rootView, id);
      if (flStateView == null) {
        break missingId;
      }

      id = R.id.includeVeil;
      // Typed as View because the included root is passed to LayoutVeilAiAvatarBinding.bind rather
      // than stored directly.
      View includeVeil = ViewBindings.findChildViewById(rootView, id);
      if (includeVeil == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before ivNetworkError and the later
      // ids are checked. The null check above only guarantees that the include's root exists.
      LayoutVeilAiAvatarBinding binding_includeVeil = LayoutVeilAiAvatarBinding.bind(includeVeil);

      id = R.id.ivNetworkError;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.llNetworkError;
      LinearLayout llNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.rvAvatar;
      BetterGesturesRecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      // tv_network_error and tv_retry use underscored ids while their fields are camelCase. The
      // lookup goes by the id, so renaming a field alone changes nothing here.
      id = R.id.tv_network_error;
      TextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      BLTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; getRoot
      // returns this same typed object.
      return new FragmentMainAiAvatarBinding((ConstraintLayout) rootView, btnPro, flStateView,
          binding_includeVeil, ivNetworkError, llNetworkError, rvAvatar, tvNetworkError, tvRetry,
          tvTitle);
    }
    // For example, a layout without tvTitle leaves id at R.id.tvTitle, so the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
