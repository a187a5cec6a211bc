/*
 * Holds the item_talking_photo_mp4_preview layout: a ConstraintLayout root and fifteen required
 * children, including a PlayerBox, a SeekBar, a LoadingView, four LinearLayouts, five text views,
 * a FrameLayout and a plain View. inflate creates the tree and passes it to bind, which checks
 * each child in the order the fields are declared. The first child not found stops the checks and
 * is reported by resource name; otherwise all fifteen references go to the private constructor.
 */
package com.belrofen.video.module.edit.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTalkingPhotoMp4PreviewBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCreateVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llAvatarTip;

  @NonNull
  public final LinearLayout llCreateVideo;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final AppCompatTextView tvCreateVideo;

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

  /**
   * Declared as plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private and called only from bind after all fifteen lookups succeed, so each field is set once
   * to a non-null view. Adding a child means adding a parameter, a field and a lookup together.
   */
  private ItemTalkingPhotoMp4PreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCreateVideo, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llAvatarTip, @NonNull LinearLayout llCreateVideo,
      @NonNull LinearLayout llProgress, @NonNull LoadingView lvLoading, @NonNull PlayerBox player,
      @NonNull SeekBar sbProgress, @NonNull AppCompatTextView tvCreateVideo,
      @NonNull TextView tvPlayedProgress, @NonNull TextView tvTempleteDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalProgress, @NonNull FrameLayout videoMask,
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
    this.tvCreateVideo = tvCreateVideo;
    this.tvPlayedProgress = tvPlayedProgress;
    this.tvTempleteDesc = tvTempleteDesc;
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
  public static ItemTalkingPhotoMp4PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingPhotoMp4PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attach is forced false and handled
    // separately below.
    View root = inflater.inflate(R.layout.item_talking_photo_mp4_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingPhotoMp4PreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it on the failing id. If llProgress is
      // absent, the four earlier lookups succeed, id is R.id.llProgress at the break, the message
      // names it, and the ten later children are never searched.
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
      LinearLayout llCreateVideo = ViewBindings.findChildViewById(rootView, id);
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
      // findChildViewById returns a generic type, so a view with id player that is not a PlayerBox
      // throws ClassCastException here instead of the missing-id error.
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvCreateVideo;
      AppCompatTextView tvCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVideo == null) {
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

      // This cast runs only after every child is found, and throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemTalkingPhotoMp4PreviewBinding((ConstraintLayout) rootView,
          containerCreateVideo, ivPlay, llAvatarTip, llCreateVideo, llProgress, lvLoading, player,
          sbProgress, tvCreateVideo, tvPlayedProgress, tvTempleteDesc, tvTitle, tvTotalProgress,
          videoMask, viewDivider);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
