/*
 * Holds the item_talking_photo_preview layout, whose root is a SmartRefreshLayout containing two
 * FrameLayouts, two ImageViews, a LinearLayout and three text views. bind checks the children by
 * id, but takes the refresh layout from the root itself instead of searching for it, then builds
 * the holder. The first child not found stops the checks and is reported by its resource name.
 * rootView and refreshLayout therefore refer to the same object.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTalkingPhotoPreviewBinding implements ViewBinding {
  /**
   * Same instance as refreshLayout; getRoot returns it typed as SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flBottomLayout;

  @NonNull
  public final FrameLayout flCreateVideo;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicBlur;

  @NonNull
  public final LinearLayout llAvatarTip;

  /**
   * Two names for one object: anything done through this field also changes the view returned by
   * getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvCreateVideo;

  @NonNull
  public final TextView tvTempleteDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemTalkingPhotoPreviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flBottomLayout, @NonNull FrameLayout flCreateVideo,
      @NonNull ImageView ivPic, @NonNull ImageView ivPicBlur, @NonNull LinearLayout llAvatarTip,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvCreateVideo,
      @NonNull TextView tvTempleteDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBottomLayout = flBottomLayout;
    this.flCreateVideo = flCreateVideo;
    this.ivPic = ivPic;
    this.ivPicBlur = ivPicBlur;
    this.llAvatarTip = llAvatarTip;
    this.refreshLayout = refreshLayout;
    this.tvCreateVideo = tvCreateVideo;
    this.tvTempleteDesc = tvTempleteDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkingPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_talking_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingPhotoPreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it on the failing id. For example, a
      // layout without tvTitle passes the first seven checks and stops with id equal to
      // R.id.tvTitle, which the message then names.
      id = R.id.flBottomLayout;
      FrameLayout flBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBottomLayout == null) {
        break missingId;
      }

      id = R.id.flCreateVideo;
      FrameLayout flCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (flCreateVideo == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPicBlur;
      ImageView ivPicBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBlur == null) {
        break missingId;
      }

      // These first five lookups run before the root cast below, so with a wrong root type a
      // missing child here is still reported by id. Once all five are found, a root that is not a
      // SmartRefreshLayout throws ClassCastException before the text views are checked.
      id = R.id.llAvatarTip;
      LinearLayout llAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarTip == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tvCreateVideo;
      AppCompatTextView tvCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVideo == null) {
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

      // Casts the same root again; the result is the object already held in refreshLayout.
      return new ItemTalkingPhotoPreviewBinding((SmartRefreshLayout) rootView, flBottomLayout,
          flCreateVideo, ivPic, ivPicBlur, llAvatarTip, refreshLayout, tvCreateVideo, tvTempleteDesc,
          tvTitle);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry name of
    // the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
