/*
 * Binds the item_my_photo_avatar_sub layout, whose top view is a FrameLayout, to typed fields for
 * that root and three descendants. inflate builds the tree and hands the root to bind. bind checks
 * clContent, ivMyPic and viewMore in turn and either constructs the holder or throws, naming the
 * first missing id.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyPhotoAvatarSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout clMyPicContainer;

  @NonNull
  public final ImageView ivMyPic;

  @NonNull
  public final BLLinearLayout viewMore;

  private ItemMyPhotoAvatarSubBinding(@NonNull FrameLayout rootView,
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
  public static ItemMyPhotoAvatarSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPhotoAvatarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_my_photo_avatar_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPhotoAvatarSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clContent;
      // clContent is a descendant of the root and must be found; a null result jumps to the error
      // with id = R.id.clContent.
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // No lookup and no change to id here: findChildViewById does not match the root itself, so
      // the container is taken by casting rootView.
      FrameLayout clMyPicContainer = (FrameLayout) rootView;

      id = R.id.ivMyPic;
      ImageView ivMyPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyPic == null) {
        break missingId;
      }

      id = R.id.viewMore;
      BLLinearLayout viewMore = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new ItemMyPhotoAvatarSubBinding((FrameLayout) rootView, clContent, clMyPicContainer,
          ivMyPic, viewMore);
    }
    // Runs only after a break; id identifies which of the three searched views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
