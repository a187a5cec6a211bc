/*
 * Holds typed references to the views of the fragment_home_list layout: a Vp2NestedScrollable root
 * with a LoadingView, a SmartRefreshLayout and a RecyclerView. Both inflate overloads build the
 * tree and hand the root to bind. bind resolves each child by id, in the order the fields are
 * declared, and throws as soon as one is absent. The instance holds only these final references.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeListBinding implements ViewBinding {
  private final Vp2NestedScrollable rootView;

  public final LoadingView lvLoading;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  /**
   * Private, so instances come only from bind, once all three lookups have returned non-null
   * views.
   */
  private FragmentHomeListBinding(Vp2NestedScrollable rootView,
      LoadingView lvLoading, SmartRefreshLayout refreshLayout,
      RecyclerView rv) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  public static FragmentHomeListBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; attaching
    // happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeListBinding bind(View rootView) {
    int id;
    // Lookups go lvLoading, refreshLayout, rv, and the first null breaks out with id still holding
    // that view's id; a layout lacking lvLoading reports lvLoading even if others are missing too.
    missingId: {
      id = R.id.lvLoading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a Vp2NestedScrollable; another root type throws ClassCastException rather
      // than the missing-view error.
      return new FragmentHomeListBinding((Vp2NestedScrollable) rootView, lvLoading, refreshLayout,
          rv);
    }
    // getResourceName turns the numeric id into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
