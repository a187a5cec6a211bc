/*
 * Wraps the item_ai_dialogue_item_exporting layout in eight typed child fields under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind resolves the
 * children in a fixed order and either builds the binding or throws for the first id not found.
 * The lv_loading and tv_loading ids also appear in ItemAiDialogueItemProcessingBinding. The two do
 * not conflict, because each lookup searches only beneath the root it is given.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.ai.dialogue.R;
import com.belrofen.video.module.common.widget.LoadingView;

public final class ItemAiDialogueItemExportingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclSuccess;

  @NonNull
  public final ConstraintLayout clEditContainer;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Typed as plain View, so any view class carrying v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; only bind calls it, after confirming each child exists.
   */
  private ItemAiDialogueItemExportingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclSuccess, @NonNull ConstraintLayout clEditContainer,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivCover, @NonNull LoadingView lvLoading,
      @NonNull TextView tvLoading, @NonNull TextView tvTaskTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.bclSuccess = bclSuccess;
    this.clEditContainer = clEditContainer;
    this.ivArrowLeft = ivArrowLeft;
    this.ivCover = ivCover;
    this.lvLoading = lvLoading;
    this.tvLoading = tvLoading;
    this.tvTaskTitle = tvTaskTitle;
    this.vLine = vLine;
  }

  /**
   * Returns the same root object bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialogueItemExportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static ItemAiDialogueItemExportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // while leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.item_ai_dialogue_item_exporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first absent child, or ClassCastException if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ItemAiDialogueItemExportingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order. If iv_cover and v_line were both missing, the message would
      // name iv_cover, because the search stops there.
      id = R.id.bcl_success;
      BLConstraintLayout bclSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bclSuccess == null) {
        break missingId;
      }

      id = R.id.cl_edit_container;
      ConstraintLayout clEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEditContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach this point, so the constructor receives no nulls.
      return new ItemAiDialogueItemExportingBinding((ConstraintLayout) rootView, bclSuccess,
          clEditContainer, ivArrowLeft, ivCover, lvLoading, tvLoading, tvTaskTitle, vLine);
    }
    // id still holds the identifier of the failed lookup, because it is assigned just before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
