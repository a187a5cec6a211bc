/*
 * Binds an album item whose root FrameLayout doubles as the picture container. bind looks up
 * clContent and ivMyPic by ID and reuses the root itself for clMyPicContainer. That leaves only
 * two lookups that can fail, and either failure produces a NullPointerException naming the missing
 * ID.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.edit.R;

public final class ItemAlbumMyRecentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This refers to the same object as rootView, because bind assigns the root here. Changes made
   * through either field affect one view.
   */
  @NonNull
  public final FrameLayout clMyPicContainer;

  @NonNull
  public final ImageView ivMyPic;

  private ItemAlbumMyRecentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout clMyPicContainer,
      @NonNull ImageView ivMyPic) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clMyPicContainer = clMyPicContainer;
    this.ivMyPic = ivMyPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumMyRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumMyRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout params from the parent's
    // type. The root is added only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_my_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumMyRecentBinding bind(@NonNull View rootView) {
    // A child view that is not found breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so this step cannot break out, and id
      // keeps the clContent value until the next assignment. A root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout clMyPicContainer = (FrameLayout) rootView;

      id = R.id.ivMyPic;
      ImageView ivMyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPic == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the first two arguments are the same
      // reference.
      return new ItemAlbumMyRecentBinding((FrameLayout) rootView, clContent, clMyPicContainer,
          ivMyPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
