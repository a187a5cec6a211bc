/*
 * Wraps the item_home_assets_human layout in an object that holds typed references to its root and
 * eight required children. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so any instance has every field non-null. bind looks up each child by id in
 * a fixed order and casts the root to BLConstraintLayout. A missing child ends binding with a
 * NullPointerException that names the absent id, and a root of another type fails on the cast.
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
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only and keeps no other state; each field is set once in the constructor
 * and never reassigned.
 */
public final class ItemHomeAssetsHumanBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper: setting its visibility applies it to all the views it
   * references, so one call shows or hides that whole set.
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

  private ItemHomeAssetsHumanBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Group groupFailure, @NonNull Group groupProgress,
      @NonNull AppCompatImageView ivFailure, @NonNull AppCompatImageView ivProgress,
      @NonNull AppCompatImageView ivThumb, @NonNull BLTextView reasonBtn,
      @NonNull AppCompatTextView tvFailure, @NonNull AppCompatTextView tvProgressDes) {
    this.rootView = rootView;
    this.groupFailure = groupFailure;
    this.groupProgress = groupProgress;
    this.ivFailure = ivFailure;
    this.ivProgress = ivProgress;
    this.ivThumb = ivThumb;
    this.reasonBtn = reasonBtn;
    this.tvFailure = tvFailure;
    this.tvProgressDes = tvProgressDes;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    // Returns the root with its concrete type, which is narrower than the View that the
    // ViewBinding interface declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemHomeAssetsHumanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the caller
    // must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAssetsHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching and adds the view itself below, while a
    // non-null parent still supplies layout parameters; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_assets_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAssetsHumanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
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

      // The cast throws ClassCastException if the given root is not a BLConstraintLayout, even
      // though all eight children were found.
      return new ItemHomeAssetsHumanBinding((BLConstraintLayout) rootView, groupFailure,
          groupProgress, ivFailure, ivProgress, ivThumb, reasonBtn, tvFailure, tvProgressDes);
    }
    // Example: if group_failure is found but group_progress is not, the break leaves id as
    // R.id.group_progress, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
