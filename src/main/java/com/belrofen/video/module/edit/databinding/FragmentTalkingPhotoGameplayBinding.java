/*
 * Gives typed, non-null access to the fragment_talking_photo_gameplay layout: ten required
 * children under a ConstraintLayout root, including a CardView, six AppCompatImageViews, a BLView
 * mask, an AppCompatTextView and an ExoPlayer StyledPlayerView. The inflate overloads lead into
 * bind, which locates each view by id in a fixed order and builds the binding, unchanged from then
 * on, only if all ten exist. Otherwise it throws an exception that names the first missing id. The
 * binding only finds and holds views; it sets no player, image or text, leaving those to the code
 * that uses it.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means bind is the only way to obtain an instance, and bind hands over a
 * fully filled set of views.
 */
public final class FragmentTalkingPhotoGameplayBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout root must be a ConstraintLayout, because bind casts to that
   * class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView flPlayer;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivLogoWatermark;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivRemoveWatermark;

  @NonNull
  public final AppCompatImageView ivTalkingPhotoGameplay;

  @NonNull
  public final BLView maskView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Stores the ten found views and the root without checks. bind guarantees that none of them is
   * null.
   */
  private FragmentTalkingPhotoGameplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView flPlayer, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatImageView ivLoading, @NonNull AppCompatImageView ivLogoWatermark,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivRemoveWatermark,
      @NonNull AppCompatImageView ivTalkingPhotoGameplay, @NonNull BLView maskView,
      @NonNull StyledPlayerView playerView, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.ivLabel = ivLabel;
    this.ivLoading = ivLoading;
    this.ivLogoWatermark = ivLogoWatermark;
    this.ivPlay = ivPlay;
    this.ivRemoveWatermark = ivRemoveWatermark;
    this.ivTalkingPhotoGameplay = ivTalkingPhotoGameplay;
    this.maskView = maskView;
    this.playerView = playerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not derived
   * from any container.
   */
  @NonNull
  public static FragmentTalkingPhotoGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkingPhotoGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that the returned view is this layout's root, which
    // bind needs. When attachToParent is true, the view is added separately below.
    View root = inflater.inflate(R.layout.fragment_talking_photo_gameplay, parent, false);
    // parent must be non-null in this branch, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each of the ten children under rootView, throwing on the first one that is absent. A
   * child found under its id but of a different class fails at its cast with ClassCastException.
   */
  @NonNull
  public static FragmentTalkingPhotoGameplayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // Each null result breaks out of this block to the throw, so later ids go unchecked. If
    // ivLoading and tvName were both missing, the message would name only ivLoading, because it is
    // looked up third and tvName last.
    missingId: {
      id = R.id.flPlayer;
      CardView flPlayer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      AppCompatImageView ivLoading = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivLogoWatermark;
      AppCompatImageView ivLogoWatermark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoWatermark == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRemoveWatermark;
      AppCompatImageView ivRemoveWatermark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveWatermark == null) {
        break missingId;
      }

      id = R.id.ivTalkingPhotoGameplay;
      AppCompatImageView ivTalkingPhotoGameplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTalkingPhotoGameplay == null) {
        break missingId;
      }

      id = R.id.maskView;
      BLView maskView = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // playerView is found and cast like the other views; no player is created or attached to it
      // here.
      id = R.id.playerView;
      StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens after all ten lookups, so a missing child is always reported before
      // a root of the wrong class.
      return new FragmentTalkingPhotoGameplayBinding((ConstraintLayout) rootView, flPlayer, ivLabel,
          ivLoading, ivLogoWatermark, ivPlay, ivRemoveWatermark, ivTalkingPhotoGameplay, maskView,
          playerView, tvName);
    }
    // Resolves the failing id to its package:id/entry name so the exception identifies the view by
    // its name, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
