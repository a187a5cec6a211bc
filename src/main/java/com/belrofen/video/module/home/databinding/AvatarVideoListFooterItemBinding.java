/*
 * Gives typed access to the two child views of the list footer layout. inflate builds the view
 * tree and hands it to bind. bind finds each child by id and throws a NullPointerException naming
 * the first absent one. Otherwise it wraps the root, cast to ConstraintLayout.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarVideoListFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout lyDone;

  private AvatarVideoListFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout lyDone) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.lyDone = lyDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarVideoListFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarVideoListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar_video_list_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarVideoListFooterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // ivLoading is checked before lyDone, so if both are absent the error names iv_loading.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.lyDone;
      LinearLayout lyDone = ViewBindings.findChildViewById(rootView, id);
      if (lyDone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new AvatarVideoListFooterItemBinding((ConstraintLayout) rootView, ivLoading, lyDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
