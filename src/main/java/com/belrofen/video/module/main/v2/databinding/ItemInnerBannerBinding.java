/*
 * Binds the item_inner_banner layout, two AppCompatImageViews and a BLView mask under a
 * ConstraintLayout root, to typed fields. The two inflate overloads create the tree and call bind.
 * bind looks up the banner image, the cover and the mask in that order, and throws naming the
 * first one that is absent. A holder returned by bind always has all three children.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInnerBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The banner and cover are both AppCompatImageView, so the layout must use that class or a
   * subclass for these ids.
   */
  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final BLView viewMask;

  /**
   * Private so the three children can only be supplied by bind after they are found.
   */
  private ItemInnerBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBanner, @NonNull AppCompatImageView ivCover,
      @NonNull BLView viewMask) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.ivCover = ivCover;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no layout params from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inner_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerBannerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // Only searched after imgBanner is found, so when both are missing only imgBanner is
      // reported.
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.viewMask;
      BLView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root class throws a ClassCastException here.
      return new ItemInnerBannerBinding((ConstraintLayout) rootView, imgBanner, ivCover, viewMask);
    }
    // Example: a layout without viewMask leaves id as R.id.viewMask, so the message names that
    // entry in package:id/viewMask form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
