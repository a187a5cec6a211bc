/*
 * Holds typed references to the seven required children of the dialog_delete_upload_photo layout,
 * whose root is a ConstraintLayout. inflate creates the view tree and hands it to bind, which can
 * also wrap a root inflated elsewhere. bind checks btnNo, btnYes, ivDiver, iv_image, llBtn,
 * shadowLayout and tv_tips, in that order. It returns a binding only when all are found, and
 * otherwise throws with the resource name of the first id that is absent.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
import com.belrofen.video.module.photo.dance.R;

public final class DialogDeleteUploadPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Every child field is final and is assigned only
   * after bind has found it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View ivDiver;

  /**
   * Bound from the id iv_image, so the field name and the layout id differ in form.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Bound from the id tv_tips. Renaming the id in the layout also means changing the R.id
   * reference in bind.
   */
  @NonNull
  public final TextView tvTips;

  private DialogDeleteUploadPhotoBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added only if attachToParent is true. With a
    // null parent, that case throws at addView.
    View root = inflater.inflate(R.layout.dialog_delete_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteUploadPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Checked first, so a layout missing both buttons reports btnNo.
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivDiver;
      // The lookup only has to find some View with this id. A wrong class cannot fail here, unlike
      // the typed lookups around it.
      View ivDiver = ViewBindings.findChildViewById(rootView, id);
      if (ivDiver == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // Last of the seven lookups. If only this view is missing, id still holds R.id.tv_tips when
      // the block is left.
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found, and throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogDeleteUploadPhotoBinding((ConstraintLayout) rootView, btnNo, btnYes, ivDiver,
          ivImage, llBtn, shadowLayout, tvTips);
    }
    // For example, a layout lacking llBtn but holding the views before it gives a message ending
    // in "id/llBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
