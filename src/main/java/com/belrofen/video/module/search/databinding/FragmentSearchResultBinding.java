package com.belrofen.video.module.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.databinding.LayoutNetworkErrorBinding;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.search.R;
import com.belrofen.video.module.home.databinding.LayoutSearchEmptyBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_search_result. iclEmptyView and iclNetwork are included layouts,
 * exposed as their own bindings rather than as raw views.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutSearchEmptyBinding iclEmptyView;

  public final LayoutNetworkErrorBinding iclNetwork;

  public final LoadingView lvLoading;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvSearch;

  private FragmentSearchResultBinding(ConstraintLayout rootView,
      LayoutSearchEmptyBinding iclEmptyView, LayoutNetworkErrorBinding iclNetwork,
      LoadingView lvLoading, SmartRefreshLayout refreshLayout,
      RecyclerView rvSearch) {
    this.rootView = rootView;
    this.iclEmptyView = iclEmptyView;
    this.iclNetwork = iclNetwork;
    this.lvLoading = lvLoading;
    this.refreshLayout = refreshLayout;
    this.rvSearch = rvSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iclEmptyView;
      // Looked up as a plain View, because it is handed to LayoutSearchEmptyBinding.bind rather
      // than cast.
      View iclEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iclEmptyView == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates, so iclNetwork and the later ids are then
      // never checked.
      LayoutSearchEmptyBinding binding_iclEmptyView = LayoutSearchEmptyBinding.bind(iclEmptyView);

      id = R.id.iclNetwork;
      View iclNetwork = ViewBindings.findChildViewById(rootView, id);
      if (iclNetwork == null) {
        break missingId;
      }
      // The same holds for the network-error include: a failure here skips the remaining lookups
      // and the message below.
      LayoutNetworkErrorBinding binding_iclNetwork = LayoutNetworkErrorBinding.bind(iclNetwork);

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

      id = R.id.rvSearch;
      RecyclerView rvSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Unlike the list fragments, the root here is a ConstraintLayout, and any other root type
      // makes this cast throw.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView,
          binding_iclEmptyView, binding_iclNetwork, lvLoading, refreshLayout, rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
