/*
 * Holds the nine views of the text-style list fragment layout under a FrameLayout root: a
 * RecyclerView with a header wrapper, a loading view, an empty image, and a failure panel with a
 * network-error image and a retry text. inflate inflates the layout, optionally attaches it, and
 * hands the root to bind. bind resolves every child by id in a fixed order, and the first lookup
 * that returns null ends the search with a NullPointerException naming that id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.RecyclerViewHeadWrapper;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentTextStyleListBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class; getRoot returns it unchanged.
   */
  private final FrameLayout rootView;

  public final ImageView emptyView;

  public final ConstraintLayout failureView;

  public final RecyclerViewHeadWrapper header;

  public final ImageView ivNetworkError;

  public final LoadingView lvLoading;

  public final RecyclerView rv1;

  public final TextView title;

  public final TextView tvPrefixed;

  public final TextView tvRetry;

  private FragmentTextStyleListBinding(FrameLayout rootView,
      ImageView emptyView, ConstraintLayout failureView,
      RecyclerViewHeadWrapper header, ImageView ivNetworkError,
      LoadingView lvLoading, RecyclerView rv1, TextView title,
      TextView tvPrefixed, TextView tvRetry) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.failureView = failureView;
    this.header = header;
    this.ivNetworkError = ivNetworkError;
    this.lvLoading = lvLoading;
    this.rv1 = rv1;
    this.title = title;
    this.tvPrefixed = tvPrefixed;
    this.tvRetry = tvRetry;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTextStyleListBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's own layout params from the layout file get
    // no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  public static FragmentTextStyleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent. That
    // root is what bind must receive, and it is added to the parent by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_text_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTextStyleListBinding bind(View rootView) {
    // On a missing view, id is left naming it for the error message.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // missing view, and the order of lookups decides which one is reported. Example: if
    // failureView and rv1 are both absent, the message names failureView, because it is checked
    // second and rv1 sixth.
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

      id = R.id.header;
      RecyclerViewHeadWrapper header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all nine lookups return non-null views.
      return new FragmentTextStyleListBinding((FrameLayout) rootView, emptyView, failureView,
          header, ivNetworkError, lvLoading, rv1, title, tvPrefixed, tvRetry);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the id
    // even when several modules define the same entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
