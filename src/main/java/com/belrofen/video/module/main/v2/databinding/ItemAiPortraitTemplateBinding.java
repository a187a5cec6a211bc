/*
 * Gives typed access to the item_ai_portrait_template layout: a cover ImageView and a BLTextView
 * title under a BLConstraintLayout root. Callers either inflate through one of the two inflate
 * overloads or pass an already inflated view to bind. Either way, every child is resolved once. A
 * missing child raises a NullPointerException instead of returning a partly filled holder.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiPortraitTemplateBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final BLTextView tvTitle;

  /**
   * Only bind calls this, after both lookups succeed, so both public fields are always non-null.
   */
  private ItemAiPortraitTemplateBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull BLTextView tvTitle) {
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
  public static ItemAiPortraitTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPortraitTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: attaching is done by addView below, and only when asked
    // for. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_ai_portrait_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPortraitTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // These ids use camelCase entries, so the exception message would read with ivCover or
      // tvTitle rather than an underscored name.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAiPortraitTemplateBinding((BLConstraintLayout) rootView, ivCover, tvTitle);
    }
    // The label break jumps here with id holding the last value assigned, which is the first child
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
