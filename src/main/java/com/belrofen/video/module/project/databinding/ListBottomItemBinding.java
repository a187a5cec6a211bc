/*
 * Gives typed access to the list_bottom_item layout: a ConstraintLayout root with a LinearLayout
 * (llEnd) and a LoadingView among its descendants. inflate builds the layout and calls bind, which
 * finds both children by id and throws NullPointerException naming the first one absent, so both
 * fields are always non-null.
 */
package com.belrofen.video.module.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.project.R;

public final class ListBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LoadingView loadingView;

  private ListBottomItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEnd,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.llEnd = llEnd;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The addView below does
    // the attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.list_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBottomItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // id is set before each lookup, so after a break it names the child not found; llEnd is
    // checked before loadingView.
    missingId: {
      id = R.id.llEnd;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ListBottomItemBinding((ConstraintLayout) rootView, llEnd, loadingView);
    }
    // Only reached through a break; the message carries the full resource name of the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
