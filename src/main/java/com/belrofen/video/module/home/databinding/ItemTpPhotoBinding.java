/*
 * Gives typed access to the item_tp_photo layout: a ScaleAspectFillTopImageView cover from the
 * common widget package, an AppCompat label image and an AppCompat title. inflate builds the tree
 * and sends the root to bind. bind resolves the three children in order and returns the holder, or
 * throws naming the first missing one.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.widget.ScaleAspectFillTopImageView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTpPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ScaleAspectFillTopImageView ivCover;

  public final AppCompatImageView ivLabel;

  public final AppCompatTextView tvTitle;

  private ItemTpPhotoBinding(ConstraintLayout rootView,
      ScaleAspectFillTopImageView ivCover, AppCompatImageView ivLabel,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTpPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTpPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent set layout parameters. The explicit addView
    // performs any attaching.
    View root = inflater.inflate(R.layout.item_tp_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTpPhotoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      // Each view in the layout must be this exact class or a subclass, otherwise
      // ClassCastException is thrown before the null check.
      ScaleAspectFillTopImageView ivCover =
          (ScaleAspectFillTopImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTpPhotoBinding((ConstraintLayout) rootView, ivCover, ivLabel, tvTitle);
    }
    // This is reached only after a break, with id still on the unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
