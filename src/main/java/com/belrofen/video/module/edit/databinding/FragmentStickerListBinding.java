/*
 * Gives typed, non-null access to the fragment_sticker_list layout, whose FrameLayout root must
 * hold seven children by id, among them a LoadingView, a RecyclerView and a ConstraintLayout. Both
 * inflate overloads lead into bind. bind looks the seven children up in a fixed order and builds
 * the binding, which never changes afterwards, only when all of them are present. Otherwise it
 * throws an exception that names the first id it could not find.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Every view field is final and
 * non-null once built.
 */
public final class FragmentStickerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ConstraintLayout failureView;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final TextView tvPrefixed;

  @NonNull
  public final TextView tvRetry;

  private FragmentStickerListBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyView,
      @NonNull ConstraintLayout failureView, @NonNull ImageView ivNetworkError,
      @NonNull LoadingView lvLoading, @NonNull RecyclerView rv1, @NonNull TextView tvPrefixed,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.failureView = failureView;
    this.ivNetworkError = ivNetworkError;
    this.lvLoading = lvLoading;
    this.rv1 = rv1;
    this.tvPrefixed = tvPrefixed;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself, not the
    // parent. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sticker_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // The first null lookup breaks to the throw, and later ids are never checked. If emptyView and
    // tvRetry were both missing, only emptyView would be reported.
    missingId: {
      id = R.id.emptyView;
      ImageView emptyView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.failureView;
      ConstraintLayout failureView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (failureView == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.tv_prefixed;
      TextView tvPrefixed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixed == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all seven children are found, so a root of another
      // class fails here with ClassCastException.
      return new FragmentStickerListBinding((FrameLayout) rootView, emptyView, failureView,
          ivNetworkError, lvLoading, rv1, tvPrefixed, tvRetry);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so that the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
