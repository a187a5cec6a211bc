/*
 * Wraps the load_skeletons layout: a FrameLayout root containing the imgSkeletons image view. A
 * binding is created by either inflate overload, or by bind on an existing tree.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadSkeletonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSkeletons;

  private LoadSkeletonsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSkeletons) {
    this.rootView = rootView;
    this.imgSkeletons = imgSkeletons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadSkeletonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadSkeletonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Adding the root to it happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.load_skeletons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadSkeletonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child. If it is missing, id still holds R.id.img_skeletons, and the
      // exception names it.
      id = R.id.img_skeletons;
      ImageView imgSkeletons = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeletons == null) {
        break missingId;
      }

      // The root cast comes only after the child has been found. A tree lacking img_skeletons
      // therefore reports the missing ID even if its root is not a FrameLayout.
      return new LoadSkeletonsBinding((FrameLayout) rootView, imgSkeletons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
