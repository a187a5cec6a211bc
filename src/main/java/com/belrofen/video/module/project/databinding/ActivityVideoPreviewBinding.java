/*
 * Gives an activity typed references to the views of the activity_video_preview layout, already
 * found. Either inflate method builds the view tree from that layout and passes its root to bind.
 * bind looks up twenty-six required child views by id in a fixed order and hands them, with the
 * root, to the private constructor. bind can also be called directly on a tree inflated elsewhere,
 * provided its root is a ConstraintLayout. Any absent view makes bind throw at the first one
 * missed, so a returned binding never has an unset field.
 */
package com.belrofen.video.module.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.project.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; typed as ConstraintLayout because bind
   * casts the layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, and is non-null because bind
   * checks every lookup before constructing.
   */
  @NonNull
  public final BLImageView backBtn;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final BLImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final BLImageView ivUnLike;

  @NonNull
  public final ImageView ivWhatApp;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llAvatarTip;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvGenerateSuccess;

  @NonNull
  public final TextView tvPlayedProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalProgress;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final BLView viewMask;

  @NonNull
  public final View vwBk;

  @NonNull
  public final BLView vwRelease;

  @NonNull
  public final BLView vwSave;

  /**
   * Private and called only from bind, after all twenty-six lookups have succeeded; it stores the
   * references without touching the views.
   */
  private ActivityVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView backBtn, @NonNull ImageView ivAIGenerateTip,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram, @NonNull BLImageView ivLike,
      @NonNull ImageView ivMore, @NonNull ImageView ivPlay, @NonNull ImageView ivTiktok,
      @NonNull BLImageView ivUnLike, @NonNull ImageView ivWhatApp, @NonNull ImageView ivYoutube,
      @NonNull LinearLayout llAvatarTip, @NonNull LinearLayout llProgress,
      @NonNull LoadingView lvLoading, @NonNull PlayerBox player, @NonNull SeekBar seekBar,
      @NonNull TextView tvAIGenerateTip, @NonNull TextView tvGenerateSuccess,
      @NonNull TextView tvPlayedProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalProgress, @NonNull View viewDivider, @NonNull BLView viewMask,
      @NonNull View vwBk, @NonNull BLView vwRelease, @NonNull BLView vwSave) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivTiktok = ivTiktok;
    this.ivUnLike = ivUnLike;
    this.ivWhatApp = ivWhatApp;
    this.ivYoutube = ivYoutube;
    this.llAvatarTip = llAvatarTip;
    this.llProgress = llProgress;
    this.lvLoading = lvLoading;
    this.player = player;
    this.seekBar = seekBar;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvGenerateSuccess = tvGenerateSuccess;
    this.tvPlayedProgress = tvPlayedProgress;
    this.tvTitle = tvTitle;
    this.tvTotalProgress = tvTotalProgress;
    this.viewDivider = viewDivider;
    this.viewMask = viewMask;
    this.vwBk = vwBk;
    this.vwRelease = vwRelease;
    this.vwSave = vwSave;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout so callers can use the root's
   * own API without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container; the caller must place it.
   */
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build the root's layout params; attaching is
    // left to the addView below, so the inflater returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    // parent is dereferenced on this path, so a caller that passes true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in the order listed and stops at the first null, so only one missing view
   * is reported even if several are absent. For example, with backBtn present but ivAIGenerateTip
   * and ivPlay both absent, the error names ivAIGenerateTip and the lookups from ivFacebook onward
   * never run.
   */
  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById is generic, so the view's class is checked only by the cast at this
      // assignment; a view of another class under this id raises ClassCastException here instead
      // of the missing-view error.
      BLImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivLike;
      BLImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.ivUnLike;
      BLImageView ivUnLike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLike == null) {
        break missingId;
      }

      id = R.id.ivWhatApp;
      ImageView ivWhatApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatApp == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llAvatarTip;
      LinearLayout llAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarTip == null) {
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
      // PlayerBox and LoadingView are widgets of the common module, so for the same reason the
      // layout must declare those classes, or subclasses, under these ids.
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvGenerateSuccess;
      TextView tvGenerateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateSuccess == null) {
        break missingId;
      }

      id = R.id.tvPlayedProgress;
      TextView tvPlayedProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedProgress == null) {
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewMask;
      BLView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.vwBk;
      View vwBk = ViewBindings.findChildViewById(rootView, id);
      if (vwBk == null) {
        break missingId;
      }

      id = R.id.vwRelease;
      BLView vwRelease = ViewBindings.findChildViewById(rootView, id);
      if (vwRelease == null) {
        break missingId;
      }

      id = R.id.vwSave;
      BLView vwSave = ViewBindings.findChildViewById(rootView, id);
      if (vwSave == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast needs the layout root to be a
      // ConstraintLayout, and any other root class throws ClassCastException after the lookups
      // succeed.
      return new ActivityVideoPreviewBinding((ConstraintLayout) rootView, backBtn, ivAIGenerateTip,
          ivFacebook, ivInstagram, ivLike, ivMore, ivPlay, ivTiktok, ivUnLike, ivWhatApp, ivYoutube,
          llAvatarTip, llProgress, lvLoading, player, seekBar, tvAIGenerateTip, tvGenerateSuccess,
          tvPlayedProgress, tvTitle, tvTotalProgress, viewDivider, viewMask, vwBk, vwRelease,
          vwSave);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message thus ends in something like id/ivPlay when that view is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
