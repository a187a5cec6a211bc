/*
 * Holds the item_talking_photo_selector layout: a BLConstraintLayout root with a
 * ScaleAspectFillTopImageView and a BLTextView. bind looks up ivCover, then tvTitle, and reports
 * the first one not found by its resource name. Otherwise it passes both views and the cast root
 * to the private constructor, so neither field is ever null.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.ScaleAspectFillTopImageView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTalkingPhotoSelectorBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout, so getRoot returns that subclass and bind casts to it.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ScaleAspectFillTopImageView ivCover;

  @NonNull
  public final BLTextView tvTitle;

  private ItemTalkingPhotoSelectorBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ScaleAspectFillTopImageView ivCover, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkingPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_talking_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingPhotoSelectorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivCover;
      ScaleAspectFillTopImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Reached only once ivCover is found, so a layout missing both views reports ivCover, not
      // tvTitle.
      id = R.id.tvTitle;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BLConstraintLayout, even with both children
      // present.
      return new ItemTalkingPhotoSelectorBinding((BLConstraintLayout) rootView, ivCover, tvTitle);
    }
    // Reached only through a break; the message ends with the failing id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
