/*
 * Wraps the item_home_human_custom_my_assets layout, a FrameLayout root with a single required
 * image view, in typed references. Both inflate overloads end in bind, which looks up that one
 * child and either builds the instance or throws a NullPointerException naming the missing id.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes only the avatar image as a child; the root is available through getRoot.
 */
public final class ItemHomeHumanCustomMyAssetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatarPic;

  private ItemHomeHumanCustomMyAssetsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAvatarPic) {
    this.rootView = rootView;
    this.ivAvatarPic = ivAvatarPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHumanCustomMyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHumanCustomMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the view is added below, and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_human_custom_my_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHumanCustomMyAssetsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // There is only one lookup, so any failure here always reports R.id.ivAvatarPic.
    missingId: {
      id = R.id.ivAvatarPic;
      AppCompatImageView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, after the child has been
      // found.
      return new ItemHomeHumanCustomMyAssetsBinding((FrameLayout) rootView, ivAvatarPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
