/*
 * Wraps the item_home_assets_my_voiceover layout in an object holding typed references to its
 * BLConstraintLayout root and eleven required children: two Groups, image views, a LoadingView, a
 * button-like text view and three text views. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so any instance has every field non-null. bind searches
 * for the children by id in declaration order and stops at the first one that is absent. It then
 * throws a NullPointerException naming that id's resource name; a root that is not a
 * BLConstraintLayout fails on the cast instead.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only; no listeners, data or other state are kept here, and every field is
 * final.
 */
public final class ItemHomeAssetsMyVoiceoverBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Groups are ConstraintLayout helpers; setting the visibility of groupFailure or groupProgress
   * changes every view that group references at once.
   */
  @NonNull
  public final Group groupFailure;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final AppCompatImageView ivFailure;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivProgress;

  /**
   * Unlike the image fields around it, this one is a BLImageView, so a layout change to a plain
   * image view would make the typed lookup in bind fail.
   */
  @NonNull
  public final BLImageView ivThumb;

  /**
   * A LoadingView widget from the common module; bind requires it just like the other children.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final BLTextView reasonBtn;

  @NonNull
  public final AppCompatTextView tvFailure;

  @NonNull
  public final AppCompatTextView tvProgressDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments unchecked and
   * relies on bind having found each one.
   */
  private ItemHomeAssetsMyVoiceoverBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Group groupFailure, @NonNull Group groupProgress,
      @NonNull AppCompatImageView ivFailure, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivProgress, @NonNull BLImageView ivThumb,
      @NonNull LoadingView loadingView, @NonNull BLTextView reasonBtn,
      @NonNull AppCompatTextView tvFailure, @NonNull AppCompatTextView tvProgressDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupFailure = groupFailure;
    this.groupProgress = groupProgress;
    this.ivFailure = ivFailure;
    this.ivPlay = ivPlay;
    this.ivProgress = ivProgress;
    this.ivThumb = ivThumb;
    this.loadingView = loadingView;
    this.reasonBtn = reasonBtn;
    this.tvFailure = tvFailure;
    this.tvProgressDes = tvProgressDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    // Returns the root with its concrete type instead of View.
    return rootView;
  }

  @NonNull
  public static ItemHomeAssetsMyVoiceoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAssetsMyVoiceoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout parameters, and the view
    // is added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_assets_my_voiceover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAssetsMyVoiceoverBinding bind(@NonNull View rootView) {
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

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BLImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Like the other children, the loading view is found by searching the root's descendants for
      // this id.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to BLConstraintLayout throws ClassCastException if the root has another type, and
      // this happens only after all eleven lookups succeed.
      return new ItemHomeAssetsMyVoiceoverBinding((BLConstraintLayout) rootView, groupFailure,
          groupProgress, ivFailure, ivPlay, ivProgress, ivThumb, loadingView, reasonBtn, tvFailure,
          tvProgressDes, tvTitle);
    }
    // Example: if the first ten children exist but tvTitle does not, id is R.id.tvTitle here and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
