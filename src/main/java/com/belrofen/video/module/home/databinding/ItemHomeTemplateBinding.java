/*
 * Holds direct references to the cover image, label image, title text and bottom mask of the
 * item_home_template layout. The two inflate overloads build the tree and route its root through
 * bind. bind checks the four children in order and constructs the holder only when all of them
 * exist.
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

public final class ItemHomeTemplateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCover;

  public final ImageView ivLabel;

  public final TextView tvTitle;

  public final View viewBottomMask;

  private ItemHomeTemplateBinding(ConstraintLayout rootView, ImageView ivCover,
      ImageView ivLabel, TextView tvTitle, View viewBottomMask) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.tvTitle = tvTitle;
    this.viewBottomMask = viewBottomMask;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and the optional attach happens through addView. Either
    // way the view is inflated with the parent's layout parameters.
    View root = inflater.inflate(R.layout.item_home_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeTemplateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      // Casting to ImageView throws ClassCastException if the view with this id in the layout is
      // of another type.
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

      id = R.id.viewBottomMask;
      View viewBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMask == null) {
        break missingId;
      }

      return new ItemHomeTemplateBinding((ConstraintLayout) rootView, ivCover, ivLabel, tvTitle,
          viewBottomMask);
    }
    // This is reached only via break. getResourceName turns the stored id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
