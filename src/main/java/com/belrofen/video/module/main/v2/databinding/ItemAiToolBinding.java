/*
 * Binds the item_ai_tool layout, a ConstraintLayout root with image views, plain and BL-styled
 * text views, a BLView and a constraint Group, to final typed fields. inflate builds the tree and
 * passes it to bind, which resolves the seven children in declaration order and constructs the
 * binding only once every lookup has succeeded. Callers reach the children through the public
 * fields and place the whole item through getRoot.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v2.R;

public final class ItemAiToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds ids of other views rather than children; changing its
   * visibility changes the visibility of every view it references.
   */
  @NonNull
  public final Group groupScript;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSubscript;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView vBg;

  private ItemAiToolBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupScript,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSubscript, @NonNull TextView tvDesc,
      @NonNull BLTextView tvSubscript, @NonNull TextView tvTitle, @NonNull BLView vBg) {
    this.rootView = rootView;
    this.groupScript = groupScript;
    this.ivIcon = ivIcon;
    this.ivSubscript = ivSubscript;
    this.tvDesc = tvDesc;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiToolBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to build LayoutParams from;
    // the three-argument overload with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_tool, parent, false);
    // attachToParent true assumes parent is non-null; with false the root stays unattached and the
    // caller owns adding it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiToolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.group_script;
      Group groupScript = ViewBindings.findChildViewById(rootView, id);
      if (groupScript == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_subscript;
      ImageView ivSubscript = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscript == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      BLTextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      BLView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than at first use.
      return new ItemAiToolBinding((ConstraintLayout) rootView, groupScript, ivIcon, ivSubscript,
          tvDesc, tvSubscript, tvTitle, vBg);
    }
    // id still holds the last id tried, so if iv_icon is absent the message names iv_icon even
    // though group_script was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
