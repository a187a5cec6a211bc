/*
 * Holds the views of the voice list fragment layout, whose root is a NestedScrollableLayout: a
 * RecyclerView, a loading view, an empty panel with icon and text, and a failure panel with a
 * network-error image and a retry text. bind looks up nine children by id, but
 * nestedScrollableLayout is taken from the root itself rather than looked up. As in the other
 * paths, the first missing child stops bind with a NullPointerException naming its id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.NestedScrollableLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentVoiceListBinding implements ViewBinding {
  /**
   * Holds the same object as the public nestedScrollableLayout field, since bind passes the root
   * cast to that class for both.
   */
  private final NestedScrollableLayout rootView;

  public final ImageView emptyIcon;

  /**
   * Bound as a ConstraintLayout container. Its child emptyIcon and the text tvEmpty are bound
   * separately.
   */
  public final ConstraintLayout emptyView;

  public final ConstraintLayout failureView;

  public final ImageView ivNetworkError;

  public final LoadingView lvLoading;

  /**
   * Not found through a child lookup: bind casts the root to this field, so it and getRoot always
   * refer to the same view.
   */
  public final NestedScrollableLayout nestedScrollableLayout;

  public final RecyclerView rv1;

  public final TextView tvEmpty;

  public final TextView tvPrefixed;

  public final TextView tvRetry;

  private FragmentVoiceListBinding(NestedScrollableLayout rootView,
      ImageView emptyIcon, ConstraintLayout emptyView,
      ConstraintLayout failureView, ImageView ivNetworkError,
      LoadingView lvLoading, NestedScrollableLayout nestedScrollableLayout,
      RecyclerView rv1, TextView tvEmpty, TextView tvPrefixed,
      TextView tvRetry) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyView = emptyView;
    this.failureView = failureView;
    this.ivNetworkError = ivNetworkError;
    this.lvLoading = lvLoading;
    this.nestedScrollableLayout = nestedScrollableLayout;
    this.rv1 = rv1;
    this.tvEmpty = tvEmpty;
    this.tvPrefixed = tvPrefixed;
    this.tvRetry = tvRetry;
  }

  @Override
  public NestedScrollableLayout getRoot() {
    return rootView;
  }

  public static FragmentVoiceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVoiceListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the NestedScrollableLayout root
    // that bind casts; attaching, if asked for, follows below.
    View root = inflater.inflate(R.layout.fragment_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVoiceListBinding bind(View rootView) {
    // On a missing view, id is left naming it for the error message.
    int id;
    // Every child lookup sets id first, so a break lands on the error path with id naming the
    // absent view.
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

      // The root is cast here, after five lookups. If it is not a NestedScrollableLayout, a
      // ClassCastException is thrown at this point, and children missing further down such as rv1
      // are never reported.
      NestedScrollableLayout nestedScrollableLayout = (NestedScrollableLayout) rootView;

      // Lookups resume after the cast. Example: if rv1 and tvEmpty are both absent, the message
      // names rv1 because it is checked first.
      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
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

      // The same root is cast again for the constructor's rootView, which with the earlier cast
      // fills both rootView and nestedScrollableLayout.
      return new FragmentVoiceListBinding((NestedScrollableLayout) rootView, emptyIcon, emptyView,
          failureView, ivNetworkError, lvLoading, nestedScrollableLayout, rv1, tvEmpty, tvPrefixed,
          tvRetry);
    }
    // Gives the full resource name of the missing id, so the message states which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
