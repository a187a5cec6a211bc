/*
 * Wraps the preview item layout, a ConstraintLayout root with thirteen required child views, in
 * one object with direct view fields. These include a player box with a mask and loading view over
 * it, a play icon, a progress row with a seek bar and two progress texts, title and description
 * texts, a divider and a create row with its button. Callers inflate through either inflate method
 * or pass an already inflated root to bind. The constructor is private and only bind calls it, so
 * every instance holds all thirteen views, each found under its id.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
import com.belrofen.video.module.photo.dance.R;

public final class ItemPhotoDancePreviewBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a ConstraintLayout, which bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout btnCreate;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llCreatePhotoDance;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPlayedProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalProgress;

  @NonNull
  public final FrameLayout videoMask;

  @NonNull
  public final View viewDivider;

  private ItemPhotoDancePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout btnCreate, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llCreatePhotoDance, @NonNull LinearLayout llProgress,
      @NonNull LoadingView lvLoading, @NonNull PlayerBox player, @NonNull SeekBar sbProgress,
      @NonNull TextView tvDes, @NonNull TextView tvPlayedProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalProgress, @NonNull FrameLayout videoMask,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ivPlay = ivPlay;
    this.llCreatePhotoDance = llCreatePhotoDance;
    this.llProgress = llProgress;
    this.lvLoading = lvLoading;
    this.player = player;
    this.sbProgress = sbProgress;
    this.tvDes = tvDes;
    this.tvPlayedProgress = tvPlayedProgress;
    this.tvTitle = tvTitle;
    this.tvTotalProgress = tvTotalProgress;
    this.videoMask = videoMask;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDancePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, and the view
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDancePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the item root rather than the parent,
    // and bind receives the item. The parent only shapes LayoutParams. A true attachToParent with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_photo_dance_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDancePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first view that was
    // absent. If, for example, the first seven views are found but tvDes is not, id is R.id.tvDes,
    // and the message ends with its resource name in package:id/tvDes form. Views are checked in
    // field order, so only that first gap is reported.
    missingId: {
      id = R.id.btn_create;
      // Each cast throws ClassCastException if a view carrying this id has another type.
      BLLinearLayout btnCreate = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llCreatePhotoDance;
      LinearLayout llCreatePhotoDance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreatePhotoDance == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerBox player = (PlayerBox) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPlayedProgress;
      TextView tvPlayedProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalProgress;
      TextView tvTotalProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProgress == null) {
        break missingId;
      }

      id = R.id.videoMask;
      FrameLayout videoMask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // No cast here, so any view type with this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPhotoDancePreviewBinding((ConstraintLayout) rootView, btnCreate, ivPlay,
          llCreatePhotoDance, llProgress, lvLoading, player, sbProgress, tvDes, tvPlayedProgress,
          tvTitle, tvTotalProgress, videoMask, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
