/*
 * Binds the item_common_template_list layout: a ConstraintLayout root with a cover image, left and
 * right label images and a title. inflate produces the tree and calls bind, which finds the four
 * children by id in order. bind constructs the binding only when all four are present; otherwise
 * it throws with the name of the first missing id.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCommonTemplateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompat types are used for all four children, so the views in the layout must be these
   * classes or their subclasses for the lookups to assign.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLeftLabel;

  @NonNull
  public final AppCompatImageView ivRightLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCommonTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivLeftLabel,
      @NonNull AppCompatImageView ivRightLabel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLeftLabel = ivLeftLabel;
    this.ivRightLabel = ivRightLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this item's root; with attachToParent true, the
    // root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTemplateListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can name the failing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLeftLabel;
      AppCompatImageView ivLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLabel == null) {
        break missingId;
      }

      // Both label images are required; a layout showing only one label still has to declare the
      // other id.
      id = R.id.ivRightLabel;
      AppCompatImageView ivRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so that must be its class in the layout.
      return new ItemCommonTemplateListBinding((ConstraintLayout) rootView, ivCover, ivLeftLabel,
          ivRightLabel, tvTitle);
    }
    // If ivLeftLabel is absent, id is R.id.ivLeftLabel and the exception message carries its
    // resource name; ivRightLabel and tvTitle are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
