/*
 * Gives typed access to nine child views of the item_customize_avatar_video layout, including a
 * ConstraintLayout Group and several background-styled views, looked up by resource id. inflate
 * puts the layout's content directly into the supplied parent and binds the parent, so getRoot
 * returns that parent. bind can also be called on any view that already contains the children.
 * Lookups run in a fixed order, and the first missing id ends binding with a NullPointerException
 * naming it, so no partially filled binding is ever returned.
 */
package com.belrofen.video.module.customize_avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.customize_avatar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomizeAvatarVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BLConstraintLayout btnAdd;

  @NonNull
  public final BLLinearLayout btnReplace;

  /**
   * A ConstraintLayout Group is itself a view and must be found like the others; a missing group
   * fails binding just as a missing visible view does.
   */
  @NonNull
  public final Group groupCustomizeVideo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCustomizeVideo;

  @NonNull
  public final ImageView ivCustomizeVideoMask;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final BLTextView tvTag;

  private ItemCustomizeAvatarVideoBinding(@NonNull View rootView,
      @NonNull BLConstraintLayout btnAdd, @NonNull BLLinearLayout btnReplace,
      @NonNull Group groupCustomizeVideo, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCustomizeVideo, @NonNull ImageView ivCustomizeVideoMask,
      @NonNull ImageView ivPlayer, @NonNull TextView tvAdd, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReplace = btnReplace;
    this.groupCustomizeVideo = groupCustomizeVideo;
    this.ivAdd = ivAdd;
    this.ivCustomizeVideo = ivCustomizeVideo;
    this.ivCustomizeVideoMask = ivCustomizeVideoMask;
    this.ivPlayer = ivPlayer;
    this.tvAdd = tvAdd;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeAvatarVideoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, this is the value reported.
    int id;
    missingId: {
      // Example: if btn_add is present but btn_replace is absent, the block breaks at the second
      // check with id equal to R.id.btn_replace, and the remaining seven lookups never run.
      id = R.id.btn_add;
      BLConstraintLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      BLLinearLayout btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.group_customize_video;
      Group groupCustomizeVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupCustomizeVideo == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_customize_video;
      ImageView ivCustomizeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizeVideo == null) {
        break missingId;
      }

      id = R.id.iv_customize_video_mask;
      ImageView ivCustomizeVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizeVideoMask == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ItemCustomizeAvatarVideoBinding(rootView, btnAdd, btnReplace,
          groupCustomizeVideo, ivAdd, ivCustomizeVideo, ivCustomizeVideoMask, ivPlayer, tvAdd,
          tvTag);
    }
    // Resolves the failing id to its resource name for the message; the thrown type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCustomizeAvatarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the layout is inflated into it and the parent becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_customize_avatar_video, parent);
    // Lookups start from the parent, so they search every view under it, not only the newly
    // inflated content.
    return bind(parent);
  }
}
