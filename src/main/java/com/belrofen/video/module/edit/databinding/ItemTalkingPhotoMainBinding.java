/*
 * Holds the item_talking_photo_main layout, a ConstraintLayout root with one required
 * ScaleAspectFillTopImageView. inflate builds the view tree and hands it to bind. bind returns the
 * holder, or throws if no view with id ivPic exists under the root.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.widget.ScaleAspectFillTopImageView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTalkingPhotoMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleAspectFillTopImageView ivPic;

  private ItemTalkingPhotoMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleAspectFillTopImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkingPhotoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingPhotoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. It is attached below only when
    // attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.item_talking_photo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingPhotoMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivPic;
      ScaleAspectFillTopImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // With a single child to check, reaching this line means ivPic was found; the cast still
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTalkingPhotoMainBinding((ConstraintLayout) rootView, ivPic);
    }
    // Only the ivPic lookup can break here, so the message always ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
