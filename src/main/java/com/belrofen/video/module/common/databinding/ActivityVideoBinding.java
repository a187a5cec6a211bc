/*
 * Ties the inflated activity_video layout to typed view fields for the full-screen player screen.
 * inflate turns the layout into views and hands the root to bind. bind looks up each required view
 * by id among the root's descendants, in field order, and builds the binding only when all of them
 * exist. The first id it can't find stops the lookups and ends in a NullPointerException naming
 * that resource. A layout change that drops or renames a required view therefore fails at bind
 * time, not later when the view is used.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.common.widget.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root of activity_video (the full-screen player) and its eleven required views: the
 * player, the title bar, the centre play button and loading view, and the bottom bar's controls.
 */
public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so the layout's top
   * view must stay one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivBottomPause;

  @NonNull
  public final ImageView ivBottomPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn,
      @NonNull ImageView ivBottomPause,
      @NonNull ImageView ivBottomPlay,
      @NonNull ImageView ivPlay,
      @NonNull LoadingView lv,
      @NonNull PlayerBox player,
      @NonNull SeekBar seekBar,
      @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration,
      @NonNull TextView tvTitle,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivBottomPause = ivBottomPause;
    this.ivBottomPlay = ivBottomPlay;
    this.ivPlay = ivPlay;
    this.lv = lv;
    this.player = player;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A given parent still supplies
    // LayoutParams for the root, yet the call returns the layout's own root rather than the
    // parent, which is the view bind needs; addView then attaches it.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ivBottomPause;
      ImageView ivBottomPause = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPause == null) {
        break missingId;
      }

      id = R.id.ivBottomPlay;
      ImageView ivBottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPlay == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lv;
      LoadingView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.player;
      // findChildViewById is generic, so a view of another class under the player id fails at this
      // assignment with a ClassCastException, not with the missing-view error.
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new ActivityVideoBinding((ConstraintLayout) rootView, backBtn, ivBottomPause, ivBottomPlay, ivPlay, lv, player, seekBar, tvCurrent, tvDuration, tvTitle, vBottom);
    }
    // getResourceName gives the package:type/entry form, so when only vBottom is absent the
    // message ends in id/vBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
