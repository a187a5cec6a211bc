/*
 * Binds the views of the edit_empty_script_guide_tips layout. inflate builds the tree and hands
 * its root to bind, and bind can also be called directly on an existing root. bind finds four
 * children, keeps them in final fields and wraps the root, which must be a ConstraintLayout. If a
 * child id is absent, bind throws a NullPointerException that names it.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditEmptyScriptGuideTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowUp;

  /**
   * tipsContainer is a child container found by id; it is a separate view from the root, which is
   * a plain ConstraintLayout.
   */
  @NonNull
  public final BLConstraintLayout tipsContainer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUseTips;

  private EditEmptyScriptGuideTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowUp, @NonNull BLConstraintLayout tipsContainer,
      @NonNull TextView tvTips, @NonNull TextView tvUseTips) {
    this.rootView = rootView;
    this.ivArrowUp = ivArrowUp;
    this.tipsContainer = tipsContainer;
    this.tvTips = tvTips;
    this.tvUseTips = tvUseTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEmptyScriptGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEmptyScriptGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // the parent; attachToParent then adds it with addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.edit_empty_script_guide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEmptyScriptGuideTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Example: if iv_arrow_up and tips_container are found but tv_tips is not, the block is left
    // with id equal to R.id.tv_tips, and the message ends with id/tv_tips.
    missingId: {
      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.tips_container;
      BLConstraintLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_use_tips;
      TextView tvUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTips == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new EditEmptyScriptGuideTipsBinding((ConstraintLayout) rootView, ivArrowUp,
          tipsContainer, tvTips, tvUseTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
