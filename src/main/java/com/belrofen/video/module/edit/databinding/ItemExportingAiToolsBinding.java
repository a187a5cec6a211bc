/*
 * Binds item_exporting_ai_tools, whose root is a BLConstraintLayout holding seven required
 * children: a BLView background, a constraint Group, three AppCompatImageViews, a BLTextView and
 * an AppCompatTextView. The inflate overloads inflate detached, optionally add the root to parent,
 * and call bind. bind resolves the children by id in field order and builds the binding only when
 * every lookup succeeds. The first missing id stops bind with a NullPointerException carrying its
 * resource name.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

public final class ItemExportingAiToolsBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLView bgView;

  /**
   * Group is a ConstraintHelper, itself a View, so it is found by id like the other children and
   * must be present under this id.
   */
  @NonNull
  public final Group bubbleGroup;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final BLTextView tvBubble;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemExportingAiToolsBinding(@NonNull BLConstraintLayout rootView, @NonNull BLView bgView,
      @NonNull Group bubbleGroup, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTriangle,
      @NonNull BLTextView tvBubble, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bubbleGroup = bubbleGroup;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivTriangle = ivTriangle;
    this.tvBubble = tvBubble;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportingAiToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportingAiToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_exporting_ai_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportingAiToolsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to report the resource name.
    int id;
    // The seven lookups run in a fixed order. With bgView and bubbleGroup present and both ivArrow
    // and tvName absent, the exception names ivArrow.
    missingId: {
      id = R.id.bgView;
      BLView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bubbleGroup;
      // As with every lookup here, the variable's type is enforced at assignment. A view of a
      // different class under this id throws ClassCastException instead of the missing-view error.
      Group bubbleGroup = ViewBindings.findChildViewById(rootView, id);
      if (bubbleGroup == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      BLTextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout for this cast to succeed.
      return new ItemExportingAiToolsBinding((BLConstraintLayout) rootView, bgView, bubbleGroup,
          ivArrow, ivIcon, ivTriangle, tvBubble, tvName);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
