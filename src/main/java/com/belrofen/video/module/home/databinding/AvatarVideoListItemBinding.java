/*
 * Collects typed references to the views of the avatar list item layout. inflate creates the tree
 * and calls bind. bind looks up four children by id in order and throws a NullPointerException
 * naming the first one missing. The root is used twice, as the private rootView behind getRoot and
 * as the public lyAvatarItem, so both fields point at one object.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarVideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView customAvatarLabel;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Same object as the root returned by getRoot, not a separate child; changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout lyAvatarItem;

  @NonNull
  public final TextView tvTitle;

  private AvatarVideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView customAvatarLabel, @NonNull ImageView ivLabel, @NonNull ImageView ivThumb,
      @NonNull ConstraintLayout lyAvatarItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customAvatarLabel = customAvatarLabel;
    this.ivLabel = ivLabel;
    this.ivThumb = ivThumb;
    this.lyAvatarItem = lyAvatarItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; a true attachToParent with a null parent throws
    // at addView below.
    View root = inflater.inflate(R.layout.avatar_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarVideoListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.custom_avatar_label;
      BLTextView customAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (customAvatarLabel == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated for it, so it can never be
      // reported missing. A root that is not a ConstraintLayout fails here with ClassCastException
      // before tvTitle is searched.
      ConstraintLayout lyAvatarItem = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AvatarVideoListItemBinding((ConstraintLayout) rootView, customAvatarLabel, ivLabel,
          ivThumb, lyAvatarItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
