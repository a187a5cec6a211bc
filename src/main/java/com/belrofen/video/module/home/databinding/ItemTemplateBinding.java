/*
 * Exposes the cover image, label image and title text of the item_template layout as fields.
 * inflate builds the tree and feeds the root to bind. bind checks the three children in order and
 * builds the holder only if all are present. Unlike the home template holder, it has no bottom
 * mask view.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTemplateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCover;

  public final ImageView ivLabel;

  public final TextView tvTitle;

  private ItemTemplateBinding(ConstraintLayout rootView, ImageView ivCover,
      ImageView ivLabel, TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the parent only provides layout parameters. addView then
    // attaches the root when requested.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTemplateBinding bind(View rootView) {
    int id;
    // A break here jumps to the error path with id set to the child that was not found. The first
    // missing child in cover, label, title order is the one reported.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTemplateBinding((ConstraintLayout) rootView, ivCover, ivLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
