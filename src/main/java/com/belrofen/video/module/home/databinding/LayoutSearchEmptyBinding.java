/*
 * Wraps the layout_search_empty layout, whose LinearLayout root is the only view it exposes.
 * inflate builds the tree, and bind wraps the root without looking up any children.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSearchEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llEmptyRoot;

  private LayoutSearchEmptyBinding(LinearLayout rootView,
      LinearLayout llEmptyRoot) {
    this.rootView = rootView;
    this.llEmptyRoot = llEmptyRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchEmptyBinding bind(View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root. rootView
    // and llEmptyRoot end up as the same object.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llEmptyRoot = (LinearLayout) rootView;

    return new LayoutSearchEmptyBinding((LinearLayout) rootView, llEmptyRoot);
  }
}
