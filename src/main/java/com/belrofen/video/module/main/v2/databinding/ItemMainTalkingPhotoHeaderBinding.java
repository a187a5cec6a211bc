/*
 * Wraps the item_main_talking_photo_header layout, exposing its ConstraintLayout root and eight
 * required child views as typed public fields, among them a PlayerBox, a ShadowLayout and a Space.
 * inflate produces the tree and defers to bind. bind resolves the children in field order and
 * either builds the holder through the private constructor or throws NullPointerException naming
 * the first missing id. Because the constructor is reachable only from bind, any instance has
 * already passed all eight null checks.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lihang.ShadowLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainTalkingPhotoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgRedLight;

  @NonNull
  public final ImageView ivPlayerThumb;

  @NonNull
  public final ImageView ivUploadPic;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final Space spaceLine;

  @NonNull
  public final ShadowLayout tvTalkingPhotoBadge;

  @NonNull
  public final TextView tvUploadPic;

  @NonNull
  public final BLView viewUploadPic;

  private ItemMainTalkingPhotoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgRedLight, @NonNull ImageView ivPlayerThumb,
      @NonNull ImageView ivUploadPic, @NonNull PlayerBox player, @NonNull Space spaceLine,
      @NonNull ShadowLayout tvTalkingPhotoBadge, @NonNull TextView tvUploadPic,
      @NonNull BLView viewUploadPic) {
    this.rootView = rootView;
    this.ivBgRedLight = ivBgRedLight;
    this.ivPlayerThumb = ivPlayerThumb;
    this.ivUploadPic = ivUploadPic;
    this.player = player;
    this.spaceLine = spaceLine;
    this.tvTalkingPhotoBadge = tvTalkingPhotoBadge;
    this.tvUploadPic = tvUploadPic;
    this.viewUploadPic = viewUploadPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTalkingPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTalkingPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater compute layout params for the root; attachToRoot stays
    // false so root is the layout's top view and not the parent.
    View root = inflater.inflate(R.layout.item_main_talking_photo_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with a null parent and attachToParent true this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTalkingPhotoHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each cast is checked only at runtime: if the layout declares a different class for one of
      // these ids, the cast throws ClassCastException rather than taking the missing-view path
      // below.
      id = R.id.ivBgRedLight;
      ImageView ivBgRedLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgRedLight == null) {
        break missingId;
      }

      id = R.id.ivPlayerThumb;
      ImageView ivPlayerThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerThumb == null) {
        break missingId;
      }

      id = R.id.ivUploadPic;
      ImageView ivUploadPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPic == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerBox player = (PlayerBox) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.spaceLine;
      Space spaceLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      // tvTalkingPhotoBadge is cast to ShadowLayout, so code using this field gets a layout
      // container, not a TextView.
      id = R.id.tvTalkingPhotoBadge;
      ShadowLayout tvTalkingPhotoBadge =
          (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvTalkingPhotoBadge == null) {
        break missingId;
      }

      id = R.id.tvUploadPic;
      TextView tvUploadPic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPic == null) {
        break missingId;
      }

      id = R.id.viewUploadPic;
      BLView viewUploadPic = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewUploadPic == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById searches only its descendants.
      return new ItemMainTalkingPhotoHeaderBinding((ConstraintLayout) rootView, ivBgRedLight,
          ivPlayerThumb, ivUploadPic, player, spaceLine, tvTalkingPhotoBadge, tvUploadPic,
          viewUploadPic);
    }
    // For example, if spaceLine is absent, the four earlier lookups have succeeded, id equals
    // R.id.spaceLine, the message names that id, and the later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
