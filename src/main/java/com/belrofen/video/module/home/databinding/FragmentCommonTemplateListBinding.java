/*
 * Holds typed references to the views of the fragment_common_template_list layout: a
 * Vp2NestedScrollable root holding a BLImageView, a SmartRefreshLayout, a RecyclerView and a
 * UIStateView. Both inflate overloads build the tree from the layout resource and pass the root to
 * bind. bind resolves all four children by id in a fixed order and returns an instance only when
 * every one is found. Otherwise it throws, naming the first missing id.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommonTemplateListBinding implements ViewBinding {
  private final Vp2NestedScrollable rootView;

  public final BLImageView ivTop;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvTalkingPhoto;

  public final UIStateView uiStateView;

  /**
   * Private, so the only way to obtain an instance is through bind, after all four lookups have
   * succeeded.
   */
  private FragmentCommonTemplateListBinding(Vp2NestedScrollable rootView,
      BLImageView ivTop, SmartRefreshLayout refreshLayout,
      RecyclerView rvTalkingPhoto, UIStateView uiStateView) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.refreshLayout = refreshLayout;
    this.rvTalkingPhoto = rvTalkingPhoto;
    this.uiStateView = uiStateView;
  }

  @Override
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  public static FragmentCommonTemplateListBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  public static FragmentCommonTemplateListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for the root without adding it. addView below does the attaching only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_common_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommonTemplateListBinding bind(View rootView) {
    int id;
    // Lookups run in the order ivTop, refreshLayout, rv_talking_photo, uiStateView, and the first
    // null breaks out. If both ivTop and the RecyclerView are absent, only ivTop is reported.
    missingId: {
      id = R.id.ivTop;
      BLImageView ivTop = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The snake_case id rv_talking_photo maps to the camelCase field rvTalkingPhoto.
      id = R.id.rv_talking_photo;
      RecyclerView rvTalkingPhoto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = (UIStateView) ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a Vp2NestedScrollable; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCommonTemplateListBinding((Vp2NestedScrollable) rootView, ivTop,
          refreshLayout, rvTalkingPhoto, uiStateView);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
