/*
 * Wraps the layout_empty_view_search layout, whose LinearLayout root the binding exposes both as
 * the root and as llEmptyView.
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

public final class LayoutEmptyViewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  private LayoutEmptyViewSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyView) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. The root is added to it separately, and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_empty_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewSearchBinding bind(@NonNull View rootView) {
    // Rejects a null view up front, with the parameter name as the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llEmptyView is the root itself, not a child. The cast fails with ClassCastException for a
    // root that is not a LinearLayout.
    LinearLayout llEmptyView = (LinearLayout) rootView;

    return new LayoutEmptyViewSearchBinding((LinearLayout) rootView, llEmptyView);
  }
}
