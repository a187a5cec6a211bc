/*
 * Gives typed access to the cover image, title text and bottom mask view of the
 * item_home_talking_photo layout. inflate creates the tree from the layout and sends its root to
 * bind. bind resolves the three children in a fixed order and either builds the holder or throws
 * naming the first child it could not find.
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

public final class ItemHomeTalkingPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCover;

  public final TextView tvTitle;

  public final View viewBottomMask;

  private ItemHomeTalkingPhotoBinding(ConstraintLayout rootView,
      ImageView ivCover, TextView tvTitle, View viewBottomMask) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.viewBottomMask = viewBottomMask;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHomeTalkingPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeTalkingPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. When attachToParent is true the root is added
    // afterwards, so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_home_talking_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeTalkingPhotoBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the failing view. For example, if
    // tvTitle is absent, id equals R.id.tvTitle and ivCover is discarded even though it was found.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      return new ItemHomeTalkingPhotoBinding((ConstraintLayout) rootView, ivCover, tvTitle,
          viewBottomMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
