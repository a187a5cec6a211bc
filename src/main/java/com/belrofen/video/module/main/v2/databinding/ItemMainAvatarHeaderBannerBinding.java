/*
 * Binds a banner layout rooted at a FrameLayout with eight required children: image views, text
 * views and a BLView mask, each typed exactly as its field declares. Callers use either inflate
 * overload, or bind on a view that is already inflated; every path ends in bind, the only caller
 * of the private constructor. bind checks the children in field order and throws on the first one
 * missing, so every field of a returned binding is non-null. getRoot hands back the FrameLayout so
 * a host can add or reuse it.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v2.R;

public final class ItemMainAvatarHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddAvatar;

  @NonNull
  public final ImageView ivAvatarPic;

  @NonNull
  public final AppCompatImageView ivAvatarStatus;

  @NonNull
  public final AppCompatTextView tvAddAvatar;

  @NonNull
  public final AppCompatTextView tvAvatarStatus;

  @NonNull
  public final AppCompatTextView tvAvatarStatusDesc;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final BLView viewStatusMask;

  private ItemMainAvatarHeaderBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAddAvatar, @NonNull ImageView ivAvatarPic,
      @NonNull AppCompatImageView ivAvatarStatus, @NonNull AppCompatTextView tvAddAvatar,
      @NonNull AppCompatTextView tvAvatarStatus, @NonNull AppCompatTextView tvAvatarStatusDesc,
      @NonNull TextView tvBannerTitle, @NonNull BLView viewStatusMask) {
    this.rootView = rootView;
    this.ivAddAvatar = ivAddAvatar;
    this.ivAvatarPic = ivAvatarPic;
    this.ivAvatarStatus = ivAvatarStatus;
    this.tvAddAvatar = tvAddAvatar;
    this.tvAvatarStatus = tvAvatarStatus;
    this.tvAvatarStatusDesc = tvAvatarStatusDesc;
    this.tvBannerTitle = tvBannerTitle;
    this.viewStatusMask = viewStatusMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAvatarHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAvatarHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params for the root without
    // attaching it; attachment then happens only when asked, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_main_avatar_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAvatarHeaderBannerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The lookup order here sets which id is reported when several children are absent:
    // ivAddAvatar is checked first and viewStatusMask last.
    missingId: {
      id = R.id.ivAddAvatar;
      // findChildViewById returns null rather than throwing when no descendant carries the id, and
      // that null is what sends control to the break.
      AppCompatImageView ivAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarPic;
      ImageView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      id = R.id.ivAvatarStatus;
      AppCompatImageView ivAvatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStatus == null) {
        break missingId;
      }

      id = R.id.tvAddAvatar;
      AppCompatTextView tvAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatarStatus;
      AppCompatTextView tvAvatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarStatus == null) {
        break missingId;
      }

      id = R.id.tvAvatarStatusDesc;
      AppCompatTextView tvAvatarStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.viewStatusMask;
      BLView viewStatusMask = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusMask == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a FrameLayout throws
      // ClassCastException here, after all eight children were found.
      return new ItemMainAvatarHeaderBannerBinding((FrameLayout) rootView, ivAddAvatar, ivAvatarPic,
          ivAvatarStatus, tvAddAvatar, tvAvatarStatus, tvAvatarStatusDesc, tvBannerTitle,
          viewStatusMask);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // id/tvBannerTitle when that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
