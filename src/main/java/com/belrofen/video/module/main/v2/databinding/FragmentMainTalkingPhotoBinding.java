/*
 * Gives typed access to the views of the fragment_main_talking_photo layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and hands the root to bind. bind finds each
 * required child by id and stops at the first missing one with a NullPointerException naming it.
 * The included veil layout is not stored as a view: it is wrapped in its own
 * LayoutVeilTalkingPhotoBinding, so its inner views are reached through includeVeil.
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

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.common.widget.ProIconButton;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainTalkingPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProIconButton btnPro;

  @NonNull
  public final FrameLayout flStateView;

  /**
   * Holds a nested binding, not a view; the included layout's own children are reached through it.
   */
  @NonNull
  public final LayoutVeilTalkingPhotoBinding includeVeil;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final BetterGesturesRecyclerView rvTalkingPhoto;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final BLTextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup, including the nested one, has succeeded.
   */
  private FragmentMainTalkingPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProIconButton btnPro, @NonNull FrameLayout flStateView,
      @NonNull LayoutVeilTalkingPhotoBinding includeVeil, @NonNull ImageView ivHelp,
      @NonNull ImageView ivNetworkError, @NonNull LinearLayout llNetworkError,
      @NonNull BetterGesturesRecyclerView rvTalkingPhoto, @NonNull TextView tvNetworkError,
      @NonNull BLTextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.flStateView = flStateView;
    this.includeVeil = includeVeil;
    this.ivHelp = ivHelp;
    this.ivNetworkError = ivNetworkError;
    this.llNetworkError = llNetworkError;
    this.rvTalkingPhoto = rvTalkingPhoto;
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
  public static FragmentMainTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root by hand when asked, so parent must be
   * non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentMainTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_talking_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTalkingPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btnPro;
      ProIconButton btnPro = (ProIconButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.flStateView;
      FrameLayout flStateView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStateView == null) {
        break missingId;
      }

      id = R.id.includeVeil;
      // Kept as a plain View because it is only passed on to the nested binding.
      View includeVeil = ViewBindings.findChildViewById(rootView, id);
      if (includeVeil == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and can throw its own missing-view
      // error before the later lookups here run.
      LayoutVeilTalkingPhotoBinding binding_includeVeil = LayoutVeilTalkingPhotoBinding.bind(includeVeil);

      id = R.id.ivHelp;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivNetworkError;
      ImageView ivNetworkError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.llNetworkError;
      LinearLayout llNetworkError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.rvTalkingPhoto;
      BetterGesturesRecyclerView rvTalkingPhoto = (BetterGesturesRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTalkingPhoto == null) {
        break missingId;
      }

      // The resource ids for this view and the retry view are snake_case, while their fields are
      // camelCase. A renamed id in the layout must be changed here, not in the field name.
      id = R.id.tv_network_error;
      TextView tvNetworkError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      BLTextView tvRetry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a different root type
      // fails with ClassCastException.
      return new FragmentMainTalkingPhotoBinding((ConstraintLayout) rootView, btnPro, flStateView,
          binding_includeVeil, ivHelp, ivNetworkError, llNetworkError, rvTalkingPhoto,
          tvNetworkError, tvRetry, tvTitle);
    }
    // Turns the failed id into its resource name so the error points at the layout entry rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
