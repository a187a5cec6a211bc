/*
 * Holds typed references to the activity_exporting layout's views: a cover image and its
 * background, a mask, a scroll view with a RecyclerView, several text labels, a frame layout and a
 * back image. Callers get an instance through inflate or bind. bind searches each id in a fixed
 * order and throws naming the first one it cannot find, so every field is set once an instance
 * exists. The root ConstraintLayout is reachable only through getRoot.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.ProgressImageView;

public final class ActivityExportingBinding implements ViewBinding {
  /**
   * Set once in the constructor from the view passed to bind; with no public field for it, getRoot
   * is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout flHome;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverBg;

  @NonNull
  public final BLView maskView;

  /**
   * bind only finds this view and sets no adapter or layout manager, so callers must attach both
   * before it can show items.
   */
  @NonNull
  public final RecyclerView rvAITools;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGenerating;

  @NonNull
  public final AppCompatTextView tvMyCreation;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTryMore;

  private ActivityExportingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout flHome, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressImageView ivCover, @NonNull AppCompatImageView ivCoverBg,
      @NonNull BLView maskView, @NonNull RecyclerView rvAITools,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvGenerating, @NonNull AppCompatTextView tvMyCreation,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTryMore) {
    this.rootView = rootView;
    this.flHome = flHome;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.maskView = maskView;
    this.rvAITools = rvAITools;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvGenerating = tvGenerating;
    this.tvMyCreation = tvMyCreation;
    this.tvTitle = tvTitle;
    this.tvTryMore = tvTryMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twelve lookups in field order, each storing its id in id before searching, and builds the
   * binding only if every one returns a view. A view of an unexpected class fails with
   * ClassCastException at its assignment rather than with the missing-view message.
   */
  @NonNull
  public static ActivityExportingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById has no children to search and returns
      // null, so this first lookup fails and the message names flHome.
      id = R.id.flHome;
      BLFrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ProgressImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverBg;
      AppCompatImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.maskView;
      BLView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rvAITools;
      RecyclerView rvAITools = ViewBindings.findChildViewById(rootView, id);
      if (rvAITools == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGenerating;
      AppCompatTextView tvGenerating = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerating == null) {
        break missingId;
      }

      id = R.id.tvMyCreation;
      AppCompatTextView tvMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCreation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryMore;
      AppCompatTextView tvTryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTryMore == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups, so a root of another class that still
      // contains every id fails here with ClassCastException instead of the missing-view message.
      return new ActivityExportingBinding((ConstraintLayout) rootView, flHome, ivBack, ivCover,
          ivCoverBg, maskView, rvAITools, scrollView, tvDesc, tvGenerating, tvMyCreation, tvTitle,
          tvTryMore);
    }
    // Example: a layout lacking only tvTryMore gets through eleven lookups, leaves the block with
    // id equal to R.id.tvTryMore, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
