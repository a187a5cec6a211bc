/*
 * Binds the dialog_feature_guide layout to five typed child views. inflate builds the tree and
 * hands it to bind, which finds each child by id, casts it, and either returns a binding through
 * the private constructor or throws naming the first missing id. The binding keeps no state beyond
 * these references.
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

import com.noober.background.view.BLImageView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFeatureGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTryNow;

  @NonNull
  public final BLImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private DialogFeatureGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTryNow, @NonNull BLImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTryNow = btnTryNow;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeatureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeatureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_feature_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeatureGuideBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // The ids here mix snake_case (btn_try_now, iv_icon, tv_tips, tv_title) with camelCase
    // (ivClose), so a field name does not always spell its XML id; search the layout for the id
    // used in each lookup.
    missingId: {
      id = R.id.btn_try_now;
      TextView btnTryNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTryNow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // The view under ivClose must be a BLImageView in this layout, or the cast throws
      // ClassCastException instead of the missing-view error.
      BLImageView ivClose = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all five views exist; the root itself must be a ConstraintLayout or this
      // cast throws.
      return new DialogFeatureGuideBinding((ConstraintLayout) rootView, btnTryNow, ivClose, ivIcon,
          tvTips, tvTitle);
    }
    // For a layout without tv_tips, id holds R.id.tv_tips here and the message ends with the
    // resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
