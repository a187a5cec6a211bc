/*
 * Holds the views of the dynamic subtitle list fragment layout: a RecyclerView with a header
 * wrapper, a loading view, an empty image, a failure panel, and title, prefix and retry texts, all
 * under a FrameLayout root. Creation always goes through bind, either directly on an existing view
 * or through the inflate overloads after they inflate this layout. bind requires every one of the
 * nine children; a single missing id aborts with a NullPointerException instead of producing a
 * partly filled holder.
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

public final class FragmentTextSubtitleDynamicListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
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

  private FragmentTextSubtitleDynamicListBinding(FrameLayout rootView,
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

  public static FragmentTextSubtitleDynamicListBinding inflate(LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false. No parent is involved, so this
    // overload can never fail at addView.
    return inflate(inflater, null, false);
  }

  public static FragmentTextSubtitleDynamicListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root. Passing
    // parent still lets the inflater create layout params fitting that parent.
    View root = inflater.inflate(R.layout.fragment_text_subtitle_dynamic_list, parent, false);
    // Attaching after inflation means the parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTextSubtitleDynamicListBinding bind(View rootView) {
    // On a missing view, id is left naming it for the error message.
    int id;
    // A labeled block serves as a single exit for all nine failure checks. Each break jumps to the
    // error path below, with id still holding the last id assigned.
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

      // The lookup's result type is inferred from the local variable. A view with this id that is
      // not a TextView would therefore fail with a ClassCastException rather than the missing-view
      // error.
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

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root class would be.
      return new FragmentTextSubtitleDynamicListBinding((FrameLayout) rootView, emptyView,
          failureView, header, ivNetworkError, lvLoading, rv1, title, tvPrefixed, tvRetry);
    }
    // Turns the numeric id into its resource name for the message. Example: with tvRetry absent,
    // id holds R.id.tvRetry and the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
