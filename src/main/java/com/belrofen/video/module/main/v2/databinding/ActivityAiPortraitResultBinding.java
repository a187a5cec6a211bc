/*
 * Gives typed access to the nineteen required children of the activity_ai_portrait_result layout.
 * The inflate overloads build the tree and pass it to bind, which walks the ids in a fixed order
 * and keeps each view it finds. bind either returns an instance with all of them in final fields
 * or throws for the first missing id. Several children are typed as plain View, so bind accepts
 * any view class for those ids, while the others must be instances of the stated class.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.portrait.AIPortraitTaskProgressView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor leaves bind as the sole factory, and the fields are assigned once there,
 * so a held instance keeps pointing at the tree it was bound to.
 */
public final class ActivityAiPortraitResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIPortraitTaskProgressView aiPortraitTaskProgressView;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ImageView here, so the layout must give this id to an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivBgMask;

  /**
   * Typed as plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View ivBottomMask;

  @NonNull
  public final ImageView ivCloseWatermark;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRegenerate;

  @NonNull
  public final ImageView ivUnLike;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCenterLine;

  @NonNull
  public final BLView viewDownload;

  @NonNull
  public final View viewLine;

  @NonNull
  public final BLView viewTalkingPhoto;

  @NonNull
  public final View vwBk;

  /**
   * Takes nineteen child views plus the root, all already non-null; the order must match both the
   * fields and the call at the end of bind.
   */
  private ActivityAiPortraitResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIPortraitTaskProgressView aiPortraitTaskProgressView,
      @NonNull ImageView ivAIGenerateTip, @NonNull ImageView ivBack, @NonNull ImageView ivBgMask,
      @NonNull View ivBottomMask, @NonNull ImageView ivCloseWatermark, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivLike, @NonNull ImageView ivPic, @NonNull ImageView ivRegenerate,
      @NonNull ImageView ivUnLike, @NonNull ImageView ivWatermark, @NonNull TextView tvAIGenerateTip,
      @NonNull TextView tvTitle, @NonNull View viewCenterLine, @NonNull BLView viewDownload,
      @NonNull View viewLine, @NonNull BLView viewTalkingPhoto, @NonNull View vwBk) {
    this.rootView = rootView;
    this.aiPortraitTaskProgressView = aiPortraitTaskProgressView;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivBack = ivBack;
    this.ivBgMask = ivBgMask;
    this.ivBottomMask = ivBottomMask;
    this.ivCloseWatermark = ivCloseWatermark;
    this.ivFeedback = ivFeedback;
    this.ivLike = ivLike;
    this.ivPic = ivPic;
    this.ivRegenerate = ivRegenerate;
    this.ivUnLike = ivUnLike;
    this.ivWatermark = ivWatermark;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvTitle = tvTitle;
    this.viewCenterLine = viewCenterLine;
    this.viewDownload = viewDownload;
    this.viewLine = viewLine;
    this.viewTalkingPhoto = viewTalkingPhoto;
    this.vwBk = vwBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root passed to bind, with the ConstraintLayout return type allowed by
    // Java's covariant overriding of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityAiPortraitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, leaving placement of getRoot to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPortraitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to compute the root's layout params; attachToRoot
    // false makes inflate return the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_ai_portrait_result, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPortraitResultBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id for the error below.
    int id;
    // Each lookup overwrites id before testing, so after a break id names exactly the child that
    // failed; for example if ivPic is absent, the eight lookups before it succeed and the message
    // names ivPic.
    missingId: {
      id = R.id.aiPortraitTaskProgressView;
      AIPortraitTaskProgressView aiPortraitTaskProgressView = ViewBindings.findChildViewById(rootView, id);
      if (aiPortraitTaskProgressView == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgMask;
      ImageView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
        break missingId;
      }

      id = R.id.ivBottomMask;
      // Because the local is a plain View, this lookup fails only when the id is absent, never on
      // the child's class.
      View ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.ivCloseWatermark;
      ImageView ivCloseWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWatermark == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivRegenerate;
      ImageView ivRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (ivRegenerate == null) {
        break missingId;
      }

      id = R.id.ivUnLike;
      ImageView ivUnLike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLike == null) {
        break missingId;
      }

      id = R.id.ivWatermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      id = R.id.viewDownload;
      BLView viewDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTalkingPhoto;
      BLView viewTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.vwBk;
      View vwBk = ViewBindings.findChildViewById(rootView, id);
      if (vwBk == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups succeeded; the cast requires rootView itself to be
      // a ConstraintLayout.
      return new ActivityAiPortraitResultBinding((ConstraintLayout) rootView,
          aiPortraitTaskProgressView, ivAIGenerateTip, ivBack, ivBgMask, ivBottomMask,
          ivCloseWatermark, ivFeedback, ivLike, ivPic, ivRegenerate, ivUnLike, ivWatermark,
          tvAIGenerateTip, tvTitle, viewCenterLine, viewDownload, viewLine, viewTalkingPhoto, vwBk);
    }
    // getResourceName gives the id's full resource name, in the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
