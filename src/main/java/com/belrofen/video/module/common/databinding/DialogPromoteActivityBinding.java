/*
 * Binds the dialog_promote_activity layout's two ImageViews, an activity icon and a close icon, to
 * final fields on a ConstraintLayout root. bind does the lookups in a fixed order and builds the
 * instance only when both are present. Both inflate overloads pass through bind.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPromoteActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivityIcon;

  @NonNull
  public final ImageView ivClose;

  private DialogPromoteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivityIcon, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivActivityIcon = ivActivityIcon;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done below so that the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_promote_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoteActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports iv_activity_icon, not iv_close.
      id = R.id.iv_activity_icon;
      ImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a ConstraintLayout.
      return new DialogPromoteActivityBinding((ConstraintLayout) rootView, ivActivityIcon,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
