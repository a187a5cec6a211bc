/*
 * Holds typed references to the item_ai_painting_style layout: a BLFrameLayout root that contains
 * a ConstraintLayout container, an image and a BLTextView. inflate creates the view tree and hands
 * it to bind, and bind also serves callers that inflated the layout themselves. The three children
 * are looked up in a fixed order, and the first one that is missing aborts the process with an
 * exception. The fields are final and are set only in the private constructor, so each holder
 * keeps pointing at the views it was bound to.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiPaintingStyleBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ConstraintLayout itemStyleContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLTextView ivName;

  private ItemAiPaintingStyleBinding(@NonNull BLFrameLayout rootView,
      @NonNull ConstraintLayout itemStyleContainer, @NonNull ImageView ivImage,
      @NonNull BLTextView ivName) {
    this.rootView = rootView;
    this.itemStyleContainer = itemStyleContainer;
    this.ivImage = ivImage;
    this.ivName = ivName;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPaintingStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPaintingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_painting_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPaintingStyleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The container is checked before the views inside it, so a layout missing both is reported
      // by item_style_container.
      id = R.id.item_style_container;
      ConstraintLayout itemStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemStyleContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_name;
      BLTextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, and it requires the root view to be
      // a BLFrameLayout or the cast throws.
      return new ItemAiPaintingStyleBinding((BLFrameLayout) rootView, itemStyleContainer, ivImage,
          ivName);
    }
    // id names the lookup that failed, because each step assigns id before searching;
    // getResourceName turns the integer into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
