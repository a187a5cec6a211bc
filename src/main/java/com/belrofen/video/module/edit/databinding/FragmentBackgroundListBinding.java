/*
 * Binds the fragment_background_list layout, whose root is a NestedScrollableLayout. The root
 * holds an empty state image, a failure container with a retry text, a loading view and a
 * RecyclerView. inflate builds the tree and passes its root to bind, and callers with an existing
 * root may call bind directly. bind looks up six children by id and stores them in final fields. A
 * missing child makes bind throw a NullPointerException naming its id.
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

public final class FragmentBackgroundListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableLayout rootView;

  /**
   * emptyView is an ImageView here, so the view under this id must be an ImageView for the cast on
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView emptyView;

  /**
   * failureView is a ConstraintLayout container; tvRetry is bound separately by its own id.
   */
  @NonNull
  public final ConstraintLayout failureView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final TextView tvPrefixed;

  @NonNull
  public final TextView tvRetry;

  private FragmentBackgroundListBinding(@NonNull NestedScrollableLayout rootView,
      @NonNull ImageView emptyView, @NonNull ConstraintLayout failureView,
      @NonNull LoadingView lvLoading, @NonNull RecyclerView rv1, @NonNull TextView tvPrefixed,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.failureView = failureView;
    this.lvLoading = lvLoading;
    this.rv1 = rv1;
    this.tvPrefixed = tvPrefixed;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public NestedScrollableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always receives the layout
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_background_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the order emptyView, failureView, lvLoading, rv1, tv_prefixed, tvRetry, and
    // the break leaves id at the first one not found.
    missingId: {
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.failureView;
      ConstraintLayout failureView = ViewBindings.findChildViewById(rootView, id);
      if (failureView == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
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

      // All six children were found; the cast throws ClassCastException if the layout root is not
      // a NestedScrollableLayout.
      return new FragmentBackgroundListBinding((NestedScrollableLayout) rootView, emptyView,
          failureView, lvLoading, rv1, tvPrefixed, tvRetry);
    }
    // Example: with only tvRetry absent, id is R.id.tvRetry when the block exits, and the message
    // carries its full name, such as package:id/tvRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
