/*
 * Binds the item_main_func_internal layout to typed fields. inflate creates the view tree and
 * passes the root to bind, which reuses the root as the item container and then resolves the icon,
 * subtitle, tag and title children. The instance keeps both the root and clItem, which point to
 * the same ConstraintLayout, so either can be used for listeners or layout changes. Any missing
 * child stops construction with an exception naming it.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemMainFuncInternalBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clItem;

  public final ImageView ivIcon;

  public final TextView tvSubTitle;

  public final AppCompatTextView tvTag;

  public final TextView tvTitle;

  private ItemMainFuncInternalBinding(ConstraintLayout rootView,
      ConstraintLayout clItem, ImageView ivIcon, TextView tvSubTitle,
      AppCompatTextView tvTag, TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMainFuncInternalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMainFuncInternalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters. Whether to
    // attach is then decided by attachToParent.
    View root = inflater.inflate(R.layout.item_main_func_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMainFuncInternalBinding bind(View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the item container.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookups run icon, subtitle, tag, title. When several children are missing, the first in
      // this order is the one reported.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The tag must be an AppCompatTextView in the layout, or this cast throws
      // ClassCastException.
      AppCompatTextView tvTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainFuncInternalBinding((ConstraintLayout) rootView, clItem, ivIcon,
          tvSubTitle, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
