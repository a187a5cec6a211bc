/*
 * Binds a music row layout with a ConstraintLayout root to typed references for its image
 * controls, loading view, progress bar, title text and state view. The inflate overloads inflate
 * the resource and delegate to bind. bind resolves nine children by ID in declaration order and
 * either builds the holder or throws, naming the first absent ID. The IDs are the same as in
 * LayoutEditMusicUsingBinding, but the images and title are typed as plain ImageView and TextView,
 * so AppCompat subclasses also satisfy the casts.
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

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMusicUsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView tvMusicTitle;

  /**
   * No cast is applied, so the only rule for this ID is that a view with it exists under the root.
   */
  @NonNull
  public final View vState;

  private LayoutMusicUsingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPause, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVolume, @NonNull LoadingView lvLoading,
      @NonNull RoundProgressBar progressBar, @NonNull TextView tvMusicTitle, @NonNull View vState) {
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
  public static LayoutMusicUsingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one; the caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicUsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_music_using, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicUsingBinding bind(@NonNull View rootView) {
    // Only the first failure is reported. For example, if the layout lacked both lvLoading and
    // vState, the lookups stop at lvLoading, the message names lvLoading, and vState is never
    // checked.
    int id;
    missingId:
    {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = (ImageView) ViewBindings.findChildViewById(rootView, id);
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
      TextView tvMusicTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.vState;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      return new LayoutMusicUsingBinding((ConstraintLayout) rootView, ivDelete, ivIcon, ivPause,
          ivPlay, ivVolume, lvLoading, progressBar, tvMusicTitle, vState);
    }
    // getResourceName converts the numeric ID held in id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
