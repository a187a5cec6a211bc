/*
 * Wraps the layout_empty_resources layout, whose LinearLayout root the binding exposes both as the
 * root and as container.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private LayoutEmptyResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. The view is added separately, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_empty_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyResourcesBinding bind(@NonNull View rootView) {
    // Rejects a null view up front, with the parameter name as the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and the root are the same LinearLayout object. The cast throws ClassCastException
    // if the given view is of any other type.
    LinearLayout container = (LinearLayout) rootView;

    return new LayoutEmptyResourcesBinding((LinearLayout) rootView, container);
  }
}
