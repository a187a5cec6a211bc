/*
 * Binds the activity_photo_result layout, whose root is a ConstraintLayout, to typed references.
 * The children are a ConstraintLayout Group, a ViewPager2, two indicator images each with a BLView
 * mask, and action views that mostly come in icon-and-label pairs for download, share, prompt,
 * regenerate, change style and talking photo. A caller obtains an instance only through inflate or
 * bind. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, then delegate to bind. bind looks up every child id in a fixed order, stopping at the
 * first one absent and throwing an exception that names it. When every lookup succeeds, bind
 * passes all views to the private constructor, which stores them in final public fields. Each
 * field is therefore non-null and fixed for the life of the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v2.R;

public final class ActivityPhotoResultBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type, so callers can apply constraint
   * changes without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is looked up by id like any other view, so the layout must give it id
   * groupChangeStyle, or bind fails on the first lookup.
   */
  @NonNull
  public final Group groupChangeStyle;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgMask;

  /**
   * Declared as BLImageView while siblings such as ivBack are plain ImageView. The view under each
   * id must match its field's class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLImageView ivChangeStyle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final BLImageView ivDownload;

  @NonNull
  public final ImageView ivFeedback;

  /**
   * ivIndicator1 and ivIndicator2 are paired with viewIndicator1Mask and viewIndicator2Mask
   * further down. Each of the four is checked separately, so any one absent stops bind.
   */
  @NonNull
  public final ImageView ivIndicator1;

  @NonNull
  public final ImageView ivIndicator2;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final BLImageView ivPrompt;

  @NonNull
  public final BLImageView ivRegenerate;

  @NonNull
  public final BLImageView ivShare;

  @NonNull
  public final BLImageView ivTalkingPhoto;

  @NonNull
  public final ImageView ivUnLike;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvChangeStyle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTalkingPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class placed under id viewChangeStyle satisfies the
   * lookup; the same holds for the other view-prefixed fields typed View.
   */
  @NonNull
  public final View viewChangeStyle;

  @NonNull
  public final View viewDownload;

  /**
   * Both masks are typed BLView, so a plain View under either id would fail the cast in bind.
   */
  @NonNull
  public final BLView viewIndicator1Mask;

  @NonNull
  public final BLView viewIndicator2Mask;

  /**
   * Typed ViewPager2, so the view under id viewPager2 must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewPrompt;

  @NonNull
  public final View viewRegenerate;

  @NonNull
  public final View viewShare;

  @NonNull
  public final View viewTalkingPhoto;

  /**
   * Private, so only bind can call it, and only after every argument was found non-null. Argument
   * order must match field order, since several neighbours share a type and a swap would still
   * compile.
   */
  private ActivityPhotoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupChangeStyle, @NonNull ImageView ivAIGenerateTip,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgMask,
      @NonNull BLImageView ivChangeStyle, @NonNull ImageView ivDelete,
      @NonNull BLImageView ivDownload, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivIndicator1, @NonNull ImageView ivIndicator2, @NonNull ImageView ivLike,
      @NonNull BLImageView ivPrompt, @NonNull BLImageView ivRegenerate, @NonNull BLImageView ivShare,
      @NonNull BLImageView ivTalkingPhoto, @NonNull ImageView ivUnLike,
      @NonNull TextView tvAIGenerateTip, @NonNull TextView tvChangeStyle,
      @NonNull TextView tvDownload, @NonNull TextView tvPrompt, @NonNull TextView tvRegenerate,
      @NonNull TextView tvShare, @NonNull TextView tvStyle, @NonNull TextView tvTalkingPhoto,
      @NonNull TextView tvTitle, @NonNull View viewChangeStyle, @NonNull View viewDownload,
      @NonNull BLView viewIndicator1Mask, @NonNull BLView viewIndicator2Mask,
      @NonNull ViewPager2 viewPager2, @NonNull View viewPrompt, @NonNull View viewRegenerate,
      @NonNull View viewShare, @NonNull View viewTalkingPhoto) {
    this.rootView = rootView;
    this.groupChangeStyle = groupChangeStyle;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivBack = ivBack;
    this.ivBgMask = ivBgMask;
    this.ivChangeStyle = ivChangeStyle;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivFeedback = ivFeedback;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.ivLike = ivLike;
    this.ivPrompt = ivPrompt;
    this.ivRegenerate = ivRegenerate;
    this.ivShare = ivShare;
    this.ivTalkingPhoto = ivTalkingPhoto;
    this.ivUnLike = ivUnLike;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvChangeStyle = tvChangeStyle;
    this.tvDownload = tvDownload;
    this.tvPrompt = tvPrompt;
    this.tvRegenerate = tvRegenerate;
    this.tvShare = tvShare;
    this.tvStyle = tvStyle;
    this.tvTalkingPhoto = tvTalkingPhoto;
    this.tvTitle = tvTitle;
    this.viewChangeStyle = viewChangeStyle;
    this.viewDownload = viewDownload;
    this.viewIndicator1Mask = viewIndicator1Mask;
    this.viewIndicator2Mask = viewIndicator2Mask;
    this.viewPager2 = viewPager2;
    this.viewPrompt = viewPrompt;
    this.viewRegenerate = viewRegenerate;
    this.viewShare = viewShare;
    this.viewTalkingPhoto = viewTalkingPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params
    // until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params, and attaching happens in
    // the next step. attachToParent true with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoResultBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // findChildViewById searches the whole subtree below rootView. A view is found at any depth,
    // but an id placed outside this tree is not.
    missingId: {
      // First in the fixed lookup order. When several ids are absent, the one reached first is
      // reported. For example, with ivBack and viewShare both absent, the message names ivBack.
      id = R.id.groupChangeStyle;
      Group groupChangeStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeStyle == null) {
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

      // The generic lookup returns the assigned type. A view of the wrong class under this id
      // throws ClassCastException here instead of reaching the null check.
      id = R.id.ivChangeStyle;
      BLImageView ivChangeStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeStyle == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      BLImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivIndicator2;
      ImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPrompt;
      BLImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.ivRegenerate;
      BLImageView ivRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (ivRegenerate == null) {
        break missingId;
      }

      id = R.id.ivShare;
      BLImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTalkingPhoto;
      BLImageView ivTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.ivUnLike;
      ImageView ivUnLike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLike == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvChangeStyle;
      TextView tvChangeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStyle == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvRegenerate;
      TextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTalkingPhoto;
      TextView tvTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // From here the lookups are typed View or BLView. Only absence, not class, can stop the
      // View-typed ones.
      id = R.id.viewChangeStyle;
      View viewChangeStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeStyle == null) {
        break missingId;
      }

      id = R.id.viewDownload;
      View viewDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload == null) {
        break missingId;
      }

      id = R.id.viewIndicator1Mask;
      BLView viewIndicator1Mask = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator1Mask == null) {
        break missingId;
      }

      id = R.id.viewIndicator2Mask;
      BLView viewIndicator2Mask = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator2Mask == null) {
        break missingId;
      }

      // Located like the other children; a page adapter is not set at this point.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewPrompt;
      View viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.viewRegenerate;
      View viewRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (viewRegenerate == null) {
        break missingId;
      }

      id = R.id.viewShare;
      View viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Last lookup, so passing its null check means every child was found and the constructor is
      // reached.
      id = R.id.viewTalkingPhoto;
      View viewTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewTalkingPhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view given to bind is not a
      // ConstraintLayout, after all child lookups already succeeded.
      return new ActivityPhotoResultBinding((ConstraintLayout) rootView, groupChangeStyle,
          ivAIGenerateTip, ivBack, ivBgMask, ivChangeStyle, ivDelete, ivDownload, ivFeedback,
          ivIndicator1, ivIndicator2, ivLike, ivPrompt, ivRegenerate, ivShare, ivTalkingPhoto,
          ivUnLike, tvAIGenerateTip, tvChangeStyle, tvDownload, tvPrompt, tvRegenerate, tvShare,
          tvStyle, tvTalkingPhoto, tvTitle, viewChangeStyle, viewDownload, viewIndicator1Mask,
          viewIndicator2Mask, viewPager2, viewPrompt, viewRegenerate, viewShare, viewTalkingPhoto);
    }
    // Runs only after a break. id holds the failing lookup's id, which getResourceName turns into
    // a full name such as package:id/viewShare for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
