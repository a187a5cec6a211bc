/*
 * Binds the fragment_music_network_list layout, whose root is a Vp2NestedScrollable, into typed
 * fields. The fields are a failure EmptyView, an empty-state ImageView, a LoadingView, a
 * SmartRefreshLayout and the RecyclerView rvMusicNetwork. bind looks up the five children in
 * declaration order and throws on the first one that is absent. The root is cast only when the
 * holder is built, so getRoot returns that scroll wrapper type.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.widget.EmptyView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMusicNetworkListBinding implements ViewBinding {
  /**
   * The root type is the project's Vp2NestedScrollable, so getRoot returns that type instead of a
   * generic ViewGroup.
   */
  private final Vp2NestedScrollable rootView;

  public final EmptyView evFailed;

  public final ImageView ivEmpty;

  public final LoadingView lvLoading;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvMusicNetwork;

  private FragmentMusicNetworkListBinding(Vp2NestedScrollable rootView,
      EmptyView evFailed, ImageView ivEmpty, LoadingView lvLoading,
      SmartRefreshLayout refreshLayout, RecyclerView rvMusicNetwork) {
    this.rootView = rootView;
    this.evFailed = evFailed;
    this.ivEmpty = ivEmpty;
    this.lvLoading = lvLoading;
    this.refreshLayout = refreshLayout;
    this.rvMusicNetwork = rvMusicNetwork;
  }

  @Override
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  public static FragmentMusicNetworkListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMusicNetworkListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params from parent, and attaching
    // stays optional; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_music_network_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMusicNetworkListBinding bind(View rootView) {
    int id;
    // id always holds the identifier being searched, so the exception after this block names the
    // first child found missing; e.g. a layout lacking lvLoading fails with R.id.lvLoading, and
    // refreshLayout and rvMusicNetwork are not searched.
    missingId: {
      id = R.id.evFailed;
      EmptyView evFailed = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (evFailed == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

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

      id = R.id.rvMusicNetwork;
      RecyclerView rvMusicNetwork = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMusicNetwork == null) {
        break missingId;
      }

      // Casting the root here, after all five lookups succeed, means a root that is not a
      // Vp2NestedScrollable fails with ClassCastException rather than the missing-view exception.
      return new FragmentMusicNetworkListBinding((Vp2NestedScrollable) rootView, evFailed, ivEmpty,
          lvLoading, refreshLayout, rvMusicNetwork);
    }
    // Reached only through a break, when the named view was not found among the root's
    // descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
