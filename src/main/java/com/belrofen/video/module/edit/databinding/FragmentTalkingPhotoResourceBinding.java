/*
 * Gives typed, non-null access to the fragment_talking_photo_resource layout, whose root is a
 * Vp2NestedScrollable holding a SmartRefreshLayout, a RecyclerView and a UIStateView. The inflate
 * overloads lead into bind, which looks the three up by id and returns the binding, fixed from
 * then on, or throws an exception that names the first one missing.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTalkingPhotoResourceBinding implements ViewBinding {
  /**
   * Its type requires the layout root to be a Vp2NestedScrollable. bind casts the root to that
   * class only after the three children are found.
   */
  @NonNull
  private final Vp2NestedScrollable rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTalkingPhoto;

  @NonNull
  public final UIStateView uiStateView;

  private FragmentTalkingPhotoResourceBinding(@NonNull Vp2NestedScrollable rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTalkingPhoto,
      @NonNull UIStateView uiStateView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvTalkingPhoto = rvTalkingPhoto;
    this.uiStateView = uiStateView;
  }

  @Override
  @NonNull
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkingPhotoResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkingPhotoResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root and not the parent. When
    // attachToParent is true, the view is attached through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_talking_photo_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkingPhotoResourceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // Lookups run in the order refreshLayout, rvTalkingPhoto, uiStateView, and each null breaks
    // straight to the throw. With both rvTalkingPhoto and uiStateView missing, only
    // rv_talking_photo is named.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      // Reached only when all three children were found. A root of another class fails here with
      // ClassCastException.
      return new FragmentTalkingPhotoResourceBinding((Vp2NestedScrollable) rootView, refreshLayout,
          rvTalkingPhoto, uiStateView);
    }
    // Turns the failing id into its package:id/entry name for the message, and bind throws instead
    // of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
