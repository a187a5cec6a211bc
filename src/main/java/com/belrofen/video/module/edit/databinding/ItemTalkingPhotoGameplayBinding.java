/*
 * Inflates or wraps the item_talking_photo_gameplay layout and exposes its ConstraintLayout root
 * and six required child views as final fields. Both inflate overloads end in bind. bind looks up
 * every child by id in a fixed order, then either builds the holder or throws naming the first
 * absent id, so a returned instance never holds a null view.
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

public final class ItemTalkingPhotoGameplayBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it so callers can place the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView flPlayer;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivTalkingPhotoGameplay;

  @NonNull
  public final BLView maskView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so bind is the only caller, and every argument has already been checked non-null.
   */
  private ItemTalkingPhotoGameplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView flPlayer, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivTalkingPhotoGameplay, @NonNull BLView maskView,
      @NonNull StyledPlayerView playerView, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.ivPlay = ivPlay;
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

  @NonNull
  public static ItemTalkingPhotoGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached, so the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingPhotoGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attach is forced to
    // false here and done separately below.
    View root = inflater.inflate(R.layout.item_talking_photo_gameplay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingPhotoGameplayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still holds the id that was not
      // found: a layout lacking ivPlay stops here with id equal to R.id.ivPlay, and the message
      // ends with a name such as package:id/ivPlay.
      id = R.id.flPlayer;
      CardView flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTalkingPhotoGameplay;
      AppCompatImageView ivTalkingPhotoGameplay = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkingPhotoGameplay == null) {
        break missingId;
      }

      id = R.id.maskView;
      BLView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all six
      // children were found.
      return new ItemTalkingPhotoGameplayBinding((ConstraintLayout) rootView, flPlayer, ivPlay,
          ivTalkingPhotoGameplay, maskView, playerView, tvName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
