/*
 * Turns the item_benefits_carousel layout into a placeholder image and an ExoPlayer
 * StyledPlayerView under a FrameLayout root. inflate builds the tree and gives its root to bind,
 * which resolves ivPlaceholderView then playerView and either returns the binding or throws,
 * naming the missing id. The binding only holds the views; no player is created or attached here.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belrofen.video.module.pay.R;

public final class ItemBenefitsCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlaceholderView;

  @NonNull
  public final StyledPlayerView playerView;

  private ItemBenefitsCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPlaceholderView, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.ivPlaceholderView = ivPlaceholderView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root, which bind needs; attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_benefits_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsCarouselBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw, so a missing placeholder prevents the player view
    // from being looked up at all.
    missingId: {
      id = R.id.ivPlaceholderView;
      AppCompatImageView ivPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderView == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a FrameLayout.
      return new ItemBenefitsCarouselBinding((FrameLayout) rootView, ivPlaceholderView,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
