/*
 * Binds the fragment_avatar_list layout, whose root is a NestedScrollableLayout. It holds a
 * loading view, a RecyclerView, an empty state group and a failure group with a retry text.
 * inflate creates the tree and hands its root to bind. bind finds ten children by id and stores
 * them, with the root, in final fields. The root is exposed twice, through getRoot() and through
 * nestedScrollableLayout. If any child id is absent, bind throws a NullPointerException naming it.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.NestedScrollableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvatarListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * emptyView is a ConstraintLayout container, separate from emptyIcon and tvEmpty, which are
   * looked up by their own ids.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout failureView;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final LoadingView lvLoading;

  /**
   * This field is never searched for; bind fills it with the root view itself, so it is always the
   * same object as getRoot().
   */
  @NonNull
  public final NestedScrollableLayout nestedScrollableLayout;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final TextView tvCustomizeNow;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPrefixed;

  @NonNull
  public final TextView tvRetry;

  private FragmentAvatarListBinding(@NonNull NestedScrollableLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull ConstraintLayout emptyView,
      @NonNull ConstraintLayout failureView, @NonNull ImageView ivNetworkError,
      @NonNull LoadingView lvLoading, @NonNull NestedScrollableLayout nestedScrollableLayout,
      @NonNull RecyclerView rv1, @NonNull TextView tvCustomizeNow, @NonNull TextView tvEmpty,
      @NonNull TextView tvPrefixed, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyView = emptyView;
    this.failureView = failureView;
    this.ivNetworkError = ivNetworkError;
    this.lvLoading = lvLoading;
    this.nestedScrollableLayout = nestedScrollableLayout;
    this.rv1 = rv1;
    this.tvCustomizeNow = tvCustomizeNow;
    this.tvEmpty = tvEmpty;
    this.tvPrefixed = tvPrefixed;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public NestedScrollableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root without container layout
    // params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view; addView does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups go in order, and a break leaves id set to the view just tried, so a layout missing
    // several children reports only the first in this order.
    missingId: {
      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.failureView;
      ConstraintLayout failureView = ViewBindings.findChildViewById(rootView, id);
      if (failureView == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // Instead of a lookup, the root is cast here, so a root of another type throws
      // ClassCastException at this step, after the first five lookups have succeeded and before
      // rv1 is checked.
      NestedScrollableLayout nestedScrollableLayout = (NestedScrollableLayout) rootView;

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.tvCustomizeNow;
      TextView tvCustomizeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeNow == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_prefixed;
      TextView tvPrefixed = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixed == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root cast here cannot fail, because the same object was already cast successfully when
      // nestedScrollableLayout was assigned.
      return new FragmentAvatarListBinding((NestedScrollableLayout) rootView, emptyIcon, emptyView,
          failureView, ivNetworkError, lvLoading, nestedScrollableLayout, rv1, tvCustomizeNow,
          tvEmpty, tvPrefixed, tvRetry);
    }
    // Example: if every view up to tvCustomizeNow is found but tvEmpty is not, id equals
    // R.id.tvEmpty at the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
