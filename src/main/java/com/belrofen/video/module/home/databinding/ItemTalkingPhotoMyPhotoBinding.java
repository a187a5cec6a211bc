/*
 * Binds the item_talking_photo_my_photo layout, whose root is a FrameLayout, to typed fields for
 * the content and upload areas, the picture, the upload text and the more view. inflate builds the
 * tree and passes the root to bind. bind resolves the children in order and returns the holder, or
 * throws with the name of the first one missing. clMyPicContainer is the root itself, so it and
 * getRoot() return the same object.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTalkingPhotoMyPhotoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout clContent;

  public final FrameLayout clMyPicContainer;

  public final ConstraintLayout clUpload;

  public final ImageView ivMyPic;

  public final TextView tvUploadPhoto;

  public final BLLinearLayout viewMore;

  private ItemTalkingPhotoMyPhotoBinding(FrameLayout rootView,
      ConstraintLayout clContent, FrameLayout clMyPicContainer,
      ConstraintLayout clUpload, ImageView ivMyPic,
      TextView tvUploadPhoto, BLLinearLayout viewMore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clMyPicContainer = clMyPicContainer;
    this.clUpload = clUpload;
    this.ivMyPic = ivMyPic;
    this.tvUploadPhoto = tvUploadPhoto;
    this.viewMore = viewMore;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemTalkingPhotoMyPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTalkingPhotoMyPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters at inflation. Attaching is left to addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_talking_photo_my_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTalkingPhotoMyPhotoBinding bind(View rootView) {
    int id;
    missingId: {
      // clContent is resolved before the root is reused as the picture container, so a missing
      // clContent throws before that cast runs.
      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root layout itself serves as the picture container.
      FrameLayout clMyPicContainer = (FrameLayout) rootView;

      id = R.id.clUpload;
      ConstraintLayout clUpload = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.ivMyPic;
      ImageView ivMyPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyPic == null) {
        break missingId;
      }

      id = R.id.tvUploadPhoto;
      TextView tvUploadPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      id = R.id.viewMore;
      // viewMore must be a BLLinearLayout from com.noober.background.view, or this cast throws
      // ClassCastException.
      BLLinearLayout viewMore = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new ItemTalkingPhotoMyPhotoBinding((FrameLayout) rootView, clContent, clMyPicContainer,
          clUpload, ivMyPic, tvUploadPhoto, viewMore);
    }
    // For example, with clUpload missing, id still equals R.id.clUpload here. The message names
    // that resource, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
