/*
 * Exposes the three child views of the item_ai_dialogue_item_failure layout through final fields.
 * inflate builds the tree from that layout and passes it to bind. bind looks up each child by id
 * and throws on the first one missing, so a returned binding always has all three set.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.ai.dialogue.R;

/**
 * The root is a ConstraintLayout, while the child container is a BLLinearLayout; getRoot and the
 * cast in bind both rely on that root type.
 */
public final class ItemAiDialogueItemFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout clFailureContainer;

  @NonNull
  public final AppCompatImageView ivFailure;

  @NonNull
  public final TextView tvFailure;

  private ItemAiDialogueItemFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout clFailureContainer, @NonNull AppCompatImageView ivFailure,
      @NonNull TextView tvFailure) {
    this.rootView = rootView;
    this.clFailureContainer = clFailureContainer;
    this.ivFailure = ivFailure;
    this.tvFailure = tvFailure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialogueItemFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemAiDialogueItemFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView controls attaching; parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_ai_dialogue_item_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDialogueItemFailureBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in the order cl_failure_container, iv_failure, tv_failure, and the first absent
    // one is the only one reported.
    missingId: {
      id = R.id.cl_failure_container;
      BLLinearLayout clFailureContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFailureContainer == null) {
        break missingId;
      }

      id = R.id.iv_failure;
      AppCompatImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.tv_failure;
      TextView tvFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvFailure == null) {
        break missingId;
      }

      return new ItemAiDialogueItemFailureBinding((ConstraintLayout) rootView, clFailureContainer,
          ivFailure, tvFailure);
    }
    // Reached only after a break; id is the identifier just searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
