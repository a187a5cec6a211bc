/*
 * Wraps the item_home_assets_my_photo layout, whose root is a FrameLayout, in typed references for
 * a content area, an image, a more view and a picture container. Both inflate overloads end in
 * bind, which checks three children by id and then calls the private constructor. The picture
 * container is not looked up; it is the root itself, seen through a second field.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeAssetsMyPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Refers to the same object as rootView, not to a separate child, because bind fills it from a
   * cast of the root.
   */
  @NonNull
  public final FrameLayout clMyPicContainer;

  @NonNull
  public final ImageView ivMyPic;

  @NonNull
  public final BLLinearLayout viewMore;

  private ItemHomeAssetsMyPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout clMyPicContainer,
      @NonNull ImageView ivMyPic, @NonNull BLLinearLayout viewMore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clMyPicContainer = clMyPicContainer;
    this.ivMyPic = ivMyPic;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAssetsMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAssetsMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws; otherwise the view
    // is returned unattached.
    View root = inflater.inflate(R.layout.item_home_assets_my_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAssetsMyPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no id is checked for it; a root that is not a
      // FrameLayout fails here with ClassCastException rather than the missing-view exception.
      FrameLayout clMyPicContainer = (FrameLayout) rootView;

      id = R.id.ivMyPic;
      ImageView ivMyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPic == null) {
        break missingId;
      }

      id = R.id.viewMore;
      BLLinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new ItemHomeAssetsMyPhotoBinding((FrameLayout) rootView, clContent, clMyPicContainer,
          ivMyPic, viewMore);
    }
    // Example: if clContent is absent, id is still R.id.clContent and goes into the message, and
    // ivMyPic and viewMore are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
