/*
 * Holds typed references to the views of the fragment_avatar_video_list layout: a
 * Vp2NestedScrollable root with a SmartRefreshLayout, a RecyclerView and a UIStateView inside it.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds each child by
 * id and throws if any of them is absent. After construction the object keeps no state beyond
 * these final references.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvatarVideoListBinding implements ViewBinding {
  private final Vp2NestedScrollable rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  public final UIStateView uiStateView;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * reference.
   */
  private FragmentAvatarVideoListBinding(Vp2NestedScrollable rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rv,
      UIStateView uiStateView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.uiStateView = uiStateView;
  }

  @Override
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  public static FragmentAvatarVideoListBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static FragmentAvatarVideoListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. A given parent only
    // supplies layout params, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_avatar_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAvatarVideoListBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing; if rv is absent, id is R.id.rv when the throw runs.
    missingId: {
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

      id = R.id.uiStateView;
      UIStateView uiStateView = (UIStateView) ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a Vp2NestedScrollable; any other
      // root type throws ClassCastException.
      return new FragmentAvatarVideoListBinding((Vp2NestedScrollable) rootView, refreshLayout, rv,
          uiStateView);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
