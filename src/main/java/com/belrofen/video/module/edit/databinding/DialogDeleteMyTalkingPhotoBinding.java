/*
 * Gives typed access to the views of the delete-my-talking-photo dialog layout: two buttons, a
 * divider, an image, the button row, a ShadowLayout and a tips text. Instances come only from
 * bind, reached directly or through either inflate method. bind refuses to build one while any of
 * those seven views is missing, so every public field is non-null once the object exists.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.widget.ShadowLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeleteMyTalkingPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast, and any
   * widget type is accepted.
   */
  @NonNull
  public final View ivDiver;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvTips;

  private DialogDeleteMyTalkingPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes, @NonNull View ivDiver,
      @NonNull ImageView ivImage, @NonNull LinearLayout llBtn,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivDiver = ivDiver;
    this.ivImage = ivImage;
    this.llBtn = llBtn;
    this.shadowLayout = shadowLayout;
    this.tvTips = tvTips;
  }

  /**
   * Returns the ConstraintLayout that bind cast rootView to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMyTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked. parent must be
   * non-null if attachToParent is true; when given, it also supplies the root's layout params.
   */
  @NonNull
  public static DialogDeleteMyTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_my_talking_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMyTalkingPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivDiver;
      // Unlike the other lookups, this one has no cast, matching the View-typed field.
      View ivDiver = ViewBindings.findChildViewById(rootView, id);
      if (ivDiver == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is named ivImage, so an error for this
      // view would show the resource name iv_image.
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException if the layout's top
      // element is another type.
      return new DialogDeleteMyTalkingPhotoBinding((ConstraintLayout) rootView, btnNo, btnYes,
          ivDiver, ivImage, llBtn, shadowLayout, tvTips);
    }
    // id still holds the first id, in lookup order, that was not found, and its resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
