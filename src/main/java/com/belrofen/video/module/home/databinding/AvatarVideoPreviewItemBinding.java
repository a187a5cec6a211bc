/*
 * Wraps the avatar preview item layout, exposing fourteen child views, including the project's
 * PlayerBox and LoadingView widgets, as typed final fields. Callers either go through inflate,
 * which creates the tree and passes the root to bind, or call bind directly on an existing tree.
 * bind searches for each child in a fixed order, stops at the first absent id and throws a
 * NullPointerException that names it, so a binding exists only if every view was found. The root
 * is then cast to ConstraintLayout and all references go to the private constructor.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance holds references into a single inflated tree, so keeping a binding keeps that
 * whole tree reachable.
 */
public final class AvatarVideoPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCreateVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llAvatarTip;

  @NonNull
  public final BLLinearLayout llCreateVideo;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvPlayedProgress;

  @NonNull
  public final TextView tvTempleteDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalProgress;

  @NonNull
  public final FrameLayout videoMask;

  @NonNull
  public final View viewDivider;

  /**
   * Private and called only from bind after all fourteen lookups succeed, so no field is null when
   * an instance is created.
   */
  private AvatarVideoPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCreateVideo, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llAvatarTip, @NonNull BLLinearLayout llCreateVideo,
      @NonNull LinearLayout llProgress, @NonNull LoadingView lvLoading, @NonNull PlayerBox player,
      @NonNull SeekBar sbProgress, @NonNull TextView tvPlayedProgress,
      @NonNull TextView tvTempleteDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalProgress, @NonNull FrameLayout videoMask,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.containerCreateVideo = containerCreateVideo;
    this.ivPlay = ivPlay;
    this.llAvatarTip = llAvatarTip;
    this.llCreateVideo = llCreateVideo;
    this.llProgress = llProgress;
    this.lvLoading = lvLoading;
    this.player = player;
    this.sbProgress = sbProgress;
    this.tvPlayedProgress = tvPlayedProgress;
    this.tvTempleteDesc = tvTempleteDesc;
    this.tvTitle = tvTitle;
    this.tvTotalProgress = tvTotalProgress;
    this.videoMask = videoMask;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarVideoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root without container layout
    // params and must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarVideoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching is left to the next step
    // so it happens only on request; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.avatar_video_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarVideoPreviewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each search, so after a break it holds the first missing id and no later
    // view is checked. Example: if containerCreateVideo through lvLoading are present and player
    // is absent, id is R.id.player and the remaining seven lookups never run.
    missingId: {
      id = R.id.containerCreateVideo;
      LinearLayout containerCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateVideo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llAvatarTip;
      LinearLayout llAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarTip == null) {
        break missingId;
      }

      id = R.id.llCreateVideo;
      BLLinearLayout llCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCreateVideo == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.player;
      // findChildViewById is generic and returns the declared variable type, so a view with this
      // id but of another class fails here with ClassCastException rather than yielding null.
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvPlayedProgress;
      TextView tvPlayedProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedProgress == null) {
        break missingId;
      }

      id = R.id.tvTempleteDesc;
      TextView tvTempleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTempleteDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalProgress;
      TextView tvTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProgress == null) {
        break missingId;
      }

      id = R.id.videoMask;
      FrameLayout videoMask = ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AvatarVideoPreviewItemBinding((ConstraintLayout) rootView, containerCreateVideo,
          ivPlay, llAvatarTip, llCreateVideo, llProgress, lvLoading, player, sbProgress,
          tvPlayedProgress, tvTempleteDesc, tvTitle, tvTotalProgress, videoMask, viewDivider);
    }
    // getResourceName converts the id into a package:id/entry name for the message, ending in
    // id/player in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
