/*
 * Binds a music row layout with a ConstraintLayout root to typed references for five image views,
 * a loading indicator, a round progress bar, a title and a plain state view. inflate creates the
 * tree and calls bind. bind resolves all nine children in a fixed order and only then constructs
 * the holder, so no holder exists with a field missing. The IDs match those bound by
 * LayoutMusicUsingBinding, but here the images and title are typed as AppCompat views.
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

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEditMusicUsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivVolume;

  /**
   * LoadingView and RoundProgressBar come from the common widget package; the layout must use
   * those classes or subclasses under these IDs for the casts in bind to pass.
   */
  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvMusicTitle;

  /**
   * Typed as plain View, so bind applies no cast for it and any view class under this ID is
   * accepted.
   */
  @NonNull
  public final View vState;

  private LayoutEditMusicUsingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivPause, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivVolume, @NonNull LoadingView lvLoading,
      @NonNull RoundProgressBar progressBar, @NonNull AppCompatTextView tvMusicTitle,
      @NonNull View vState) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivVolume = ivVolume;
    this.lvLoading = lvLoading;
    this.progressBar = progressBar;
    this.tvMusicTitle = tvMusicTitle;
    this.vState = vState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditMusicUsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditMusicUsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root rather than the parent,
    // which bind requires; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_edit_music_using, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditMusicUsingBinding bind(@NonNull View rootView) {
    // With nine lookups, id holds whichever one is in progress. For example, if only ivPlay is
    // absent, ivDelete through ivPause succeed, the break happens with id equal to R.id.ivPlay,
    // and the message names ivPlay.
    int id;
    missingId:
    {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPause;
      AppCompatImageView ivPause =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      AppCompatImageView ivVolume =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar =
          (RoundProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMusicTitle;
      AppCompatTextView tvMusicTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.vState;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutEditMusicUsingBinding((ConstraintLayout) rootView, ivDelete, ivIcon, ivPause,
          ivPlay, ivVolume, lvLoading, progressBar, tvMusicTitle, vState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
