/*
 * Maps the item_main_func_overseas layout onto typed fields. inflate builds the tree and forwards
 * the root to bind. bind treats the root as the item container, then finds the icon, subtitle, tag
 * and title children and builds the holder from them. clItem and the root field reference one and
 * the same ConstraintLayout. If a child is missing, construction stops and the exception names the
 * first absent id.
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

public final class ItemMainFuncOverseasBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clItem;

  public final ImageView ivIcon;

  public final TextView tvSubTitle;

  public final AppCompatTextView tvTag;

  public final TextView tvTitle;

  private ItemMainFuncOverseasBinding(ConstraintLayout rootView,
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

  public static ItemMainFuncOverseasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMainFuncOverseasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. addView below attaches the root
    // when asked, and it would throw on a null parent in that case.
    View root = inflater.inflate(R.layout.item_main_func_overseas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMainFuncOverseasBinding bind(View rootView) {
    int id;
    // Every lookup writes id before searching, so leaving this block by break carries the failing
    // id to the error path below.
    missingId: {
      // The root layout itself serves as the item container.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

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
      // This cast fails with ClassCastException if the tag view in the layout is not an
      // AppCompatTextView.
      AppCompatTextView tvTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainFuncOverseasBinding((ConstraintLayout) rootView, clItem, ivIcon,
          tvSubTitle, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
