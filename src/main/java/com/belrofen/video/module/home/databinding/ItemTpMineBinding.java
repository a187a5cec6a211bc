/*
 * Wraps the item_tp_mine layout, whose root is a BLConstraintLayout, and exposes its cover image.
 * inflate builds the tree, and bind returns the holder when the cover is found or otherwise throws
 * naming the missing id.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTpMineBinding implements ViewBinding {
  private final BLConstraintLayout rootView;

  public final ImageView ivCover;

  private ItemTpMineBinding(BLConstraintLayout rootView, ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTpMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTpMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView attaches the root afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tp_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTpMineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a BLConstraintLayout, since
      // getRoot returns that type.
      return new ItemTpMineBinding((BLConstraintLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
