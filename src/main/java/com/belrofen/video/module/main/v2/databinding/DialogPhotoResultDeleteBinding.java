/*
 * Binds the dialog_photo_result_delete layout to seven typed child views, among them an image
 * inside a container, a style-name label, tips, and cancel and confirm texts. inflate builds the
 * tree and calls bind. bind looks up each id in a fixed order, casting every result to its field's
 * class, and either constructs the binding or throws naming the first id not found. The binding
 * keeps only these references and getRoot returns the ConstraintLayout root.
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

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPhotoResultDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout imageContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final BLTextView tvStyleName;

  @NonNull
  public final TextView tvTips;

  /**
   * Reachable only through bind, after all seven views were found, so no field holds null.
   */
  private DialogPhotoResultDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout imageContainer, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull BLTextView tvCancel, @NonNull TextView tvConfirm, @NonNull BLTextView tvStyleName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvStyleName = tvStyleName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoResultDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoResultDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here. When attachToParent is true, it is added to parent next,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_photo_result_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoResultDeleteBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // Seven lookups run in this order. If both tvCancel and tvTips are missing, the thrown message
    // names tvCancel, the earlier one.
    missingId: {
      id = R.id.imageContainer;
      BLFrameLayout imageContainer = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // tvCancel and tvStyleName must be BLTextView in the layout, while tvConfirm and tvTips only
      // need to be TextView; a mismatch throws ClassCastException.
      BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvStyleName;
      BLTextView tvStyleName = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root of any class other than ConstraintLayout
      // fails this cast.
      return new DialogPhotoResultDeleteBinding((ConstraintLayout) rootView, imageContainer, ivClose,
          ivImage, tvCancel, tvConfirm, tvStyleName, tvTips);
    }
    // For a layout lacking imageContainer, id is R.id.imageContainer here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
