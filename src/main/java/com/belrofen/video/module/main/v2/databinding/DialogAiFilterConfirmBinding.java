/*
 * Gives typed access to the six views of the dialog_ai_filter_confirm layout: a confirm button, an
 * image container and image, a close icon, a style-name label and a tips label. Inflate produces
 * the layout, and bind resolves every child before the private constructor runs. Callers therefore
 * get either a fully populated binding or a NullPointerException naming the absent view.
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

/**
 * The layout's IDs are snake_case while the fields are camelCase. bind maps each ID, such as
 * R.id.btn_confirm, to its field, so an ID renamed in the layout no longer matches the constant
 * bind refers to.
 */
public final class DialogAiFilterConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final BLFrameLayout imageContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLTextView tvStyleName;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores its arguments. ivClose and ivImage are both ImageView, so swapping them in the call
   * from bind would still compile.
   */
  private DialogAiFilterConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull BLFrameLayout imageContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull BLTextView tvStyleName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imageContainer = imageContainer;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvStyleName = tvStyleName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiFilterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiFilterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_filter_confirm, parent, false);
    // parent must be non-null when this is true. Attaching happens before bind, so a failed lookup
    // leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiFilterConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image_container;
      BLFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      BLTextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires a ConstraintLayout root or throws
      // ClassCastException.
      return new DialogAiFilterConfirmBinding((ConstraintLayout) rootView, btnConfirm,
          imageContainer, ivClose, ivImage, tvStyleName, tvTips);
    }
    // id holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
