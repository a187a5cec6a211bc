/*
 * Holds typed references to the export success layout under a ConstraintLayout root. The views are
 * save and share BLTextViews, back, home and play image views, a LoadingView, a PlayerBox inside a
 * CardView holder, a SeekBarTrackView, an AppCompatSeekBar and a title. inflate creates the tree
 * from R.layout.activity_export_success and passes it to bind, which resolves the eleven children
 * one at a time in declaration order. A binding is returned only when all eleven are present;
 * otherwise the first missing id is reported by resource name in a NullPointerException.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.SeekBarTrackView;

public final class ActivityExportSuccessBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final BLTextView btnShare;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LoadingView lvLoading;

  /**
   * Found by id anywhere below the root, so it may sit inside playerHolder rather than directly
   * under the root.
   */
  @NonNull
  public final PlayerBox player;

  @NonNull
  public final CardView playerHolder;

  @NonNull
  public final SeekBarTrackView sbTrackView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityExportSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSave, @NonNull BLTextView btnShare, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivPlay,
      @NonNull LoadingView lvLoading, @NonNull PlayerBox player, @NonNull CardView playerHolder,
      @NonNull SeekBarTrackView sbTrackView, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivPlay = ivPlay;
    this.lvLoading = lvLoading;
    this.player = player;
    this.playerHolder = playerHolder;
    this.sbTrackView = sbTrackView;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself rather than
    // the parent; attaching is done separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_export_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order runs from btnSave to tvTitle; when several views are absent, only the earliest
    // in this order is named.
    missingId: {
      id = R.id.btnSave;
      BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      BLTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // Reaching this lookup means the six views above were all found.
      id = R.id.player;
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerHolder;
      CardView playerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerHolder == null) {
        break missingId;
      }

      id = R.id.sbTrackView;
      SeekBarTrackView sbTrackView = ViewBindings.findChildViewById(rootView, id);
      if (sbTrackView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is some other ViewGroup.
      return new ActivityExportSuccessBinding((ConstraintLayout) rootView, btnSave, btnShare, ivBack,
          ivHome, ivPlay, lvLoading, player, playerHolder, sbTrackView, seekBar, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message shows the missing id in
    // full, for example that of seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
