/*
 * Gives typed access to the item_sub_func layout. inflate produces the view tree, and bind uses
 * the root as the item container before locating the icon, tag and title children. The tag is a
 * BLTextView imported from com.noober.background.view, so the cast requires the layout to declare
 * that type. A missing child ends in an exception carrying its resource name.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSubFuncBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clItem;

  public final ImageView ivIcon;

  public final BLTextView tvTag;

  public final TextView tvTitle;

  private ItemSubFuncBinding(ConstraintLayout rootView, ConstraintLayout clItem,
      ImageView ivIcon, BLTextView tvTag, TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSubFuncBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSubFuncBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added through
    // addView afterwards.
    View root = inflater.inflate(R.layout.item_sub_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSubFuncBinding bind(View rootView) {
    int id;
    // If the tag view is absent, for example, the break leaves id at R.id.tv_tag and the exception
    // names that resource. The icon already found is dropped.
    missingId: {
      // The root layout itself serves as the item container.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubFuncBinding((ConstraintLayout) rootView, clItem, ivIcon, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
