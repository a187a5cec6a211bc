/*
 * Binds the item_custom_avatar_entry layout, exposing a cover image, a spacer view and the
 * ConstraintLayout root. getRoot and lyAvatarItem return the same object. bind looks up the two
 * child ids in order and throws naming the first one not found.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomAvatarEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout lyAvatarItem;

  /**
   * Typed as a plain View, so a view of any class carrying the space id satisfies the lookup.
   */
  @NonNull
  public final View space;

  private ItemCustomAvatarEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout lyAvatarItem, @NonNull View space) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lyAvatarItem = lyAvatarItem;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomAvatarEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomAvatarEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item's own root comes back; attachToParent set to true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_custom_avatar_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomAvatarEntryBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so a break reports that view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root layout itself is exposed as lyAvatarItem.
      ConstraintLayout lyAvatarItem = (ConstraintLayout) rootView;

      // Only iv_cover and space can break the block; the root assignment above has no missing-view
      // path, but it fails with a ClassCastException if the root is not a ConstraintLayout.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ItemCustomAvatarEntryBinding((ConstraintLayout) rootView, ivCover, lyAvatarItem,
          space);
    }
    // With no space view, the message names the space resource, after iv_cover has already been
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
