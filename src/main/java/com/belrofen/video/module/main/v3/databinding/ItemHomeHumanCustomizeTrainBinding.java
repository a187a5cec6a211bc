/*
 * Turns the item_home_human_customize_train layout into typed view references. inflate builds the
 * view tree and passes its top view to bind, which finds nine child views by id and stores them
 * with the root in final fields. A binding is returned only when all nine are found; otherwise
 * bind throws and nothing is built. The instance carries no other state.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeHumanCustomizeTrainBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * A Group whose visibility is applied to each view the layout assigns to it; groupProgress works
   * the same way for its own set of views.
   */
  @NonNull
  public final Group groupFailure;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final AppCompatImageView ivFailure;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final BLTextView reasonBtn;

  @NonNull
  public final AppCompatTextView tvFailure;

  @NonNull
  public final AppCompatTextView tvProgressDes;

  @NonNull
  public final BLView vMask;

  /**
   * Called only from bind once every lookup has returned non-null; the arguments are stored
   * unchanged.
   */
  private ItemHomeHumanCustomizeTrainBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Group groupFailure, @NonNull Group groupProgress, @NonNull AppCompatImageView ivFailure,
      @NonNull AppCompatImageView ivProgress, @NonNull AppCompatImageView ivThumb,
      @NonNull BLTextView reasonBtn, @NonNull AppCompatTextView tvFailure,
      @NonNull AppCompatTextView tvProgressDes, @NonNull BLView vMask) {
    this.rootView = rootView;
    this.groupFailure = groupFailure;
    this.groupProgress = groupProgress;
    this.ivFailure = ivFailure;
    this.ivProgress = ivProgress;
    this.ivThumb = ivThumb;
    this.reasonBtn = reasonBtn;
    this.tvFailure = tvFailure;
    this.tvProgressDes = tvProgressDes;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHumanCustomizeTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached;
    // the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHumanCustomizeTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this layout's top view for bind to cast, rather
    // than the parent. A non-null parent still sets the view's layout params.
    View root = inflater.inflate(R.layout.item_home_human_customize_train, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHumanCustomizeTrainBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.group_failure;
      Group groupFailure = ViewBindings.findChildViewById(rootView, id);
      if (groupFailure == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ivFailure;
      AppCompatImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.reasonBtn;
      BLTextView reasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (reasonBtn == null) {
        break missingId;
      }

      id = R.id.tvFailure;
      AppCompatTextView tvFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tvProgressDes;
      AppCompatTextView tvProgressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDes == null) {
        break missingId;
      }

      id = R.id.v_mask;
      BLView vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a BLConstraintLayout.
      return new ItemHomeHumanCustomizeTrainBinding((BLConstraintLayout) rootView, groupFailure,
          groupProgress, ivFailure, ivProgress, ivThumb, reasonBtn, tvFailure, tvProgressDes, vMask);
    }
    // id still holds the first id that was not found. getResourceName expands it to
    // package:id/name, so a missing mask view produces a message ending in id/v_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
