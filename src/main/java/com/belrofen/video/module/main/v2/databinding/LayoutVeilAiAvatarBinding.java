/*
 * Wraps the layout_veil_ai_avatar layout, whose root must be a FrameLayout. inflate() builds the
 * view tree, and bind() wraps its root without looking up any child, so binding never fails on a
 * missing id.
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
 * Typed handle to layout_veil_ai_avatar (included by the main screen's tab fragments; it binds no child view).
 */
public final class LayoutVeilAiAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutVeilAiAvatarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVeilAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_veil_ai_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVeilAiAvatarBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and leave getRoot() returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutVeilAiAvatarBinding((FrameLayout) rootView);
  }
}
