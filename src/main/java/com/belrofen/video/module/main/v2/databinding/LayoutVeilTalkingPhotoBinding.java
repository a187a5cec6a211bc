/*
 * Wraps layout_veil_talking_photo, whose root must be a FrameLayout. inflate() builds the tree,
 * and bind() wraps the root without looking up any child, so no missing id can make it fail.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrofen.video.module.main.v2.R;

/**
 * Typed handle to layout_veil_talking_photo (included by the main screen's tab fragments; it binds no child view).
 */
public final class LayoutVeilTalkingPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutVeilTalkingPhotoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; for a detached view pass a null parent and false.
   */
  @NonNull
  public static LayoutVeilTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams only; addView below attaches, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_veil_talking_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVeilTalkingPhotoBinding bind(@NonNull View rootView) {
    // A null root fails here instead of being stored and later returned by getRoot().
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutVeilTalkingPhotoBinding((FrameLayout) rootView);
  }
}
