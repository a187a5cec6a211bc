/*
 * Binds the fragment_talking_photo_list layout, whose root is a Vp2NestedScrollable, to fields for
 * a top image, a refresh layout, the talking-photo list and a UI state view. inflate creates the
 * tree and passes its root to bind. bind resolves the four children by id in order and throws with
 * the first missing id's name if any lookup returns null.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentTalkingPhotoListBinding implements ViewBinding {
  @NonNull
  private final Vp2NestedScrollable rootView;

  @NonNull
  public final BLImageView ivTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTalkingPhoto;

  @NonNull
  public final UIStateView uiStateView;

  private FragmentTalkingPhotoListBinding(@NonNull Vp2NestedScrollable rootView,
      @NonNull BLImageView ivTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTalkingPhoto, @NonNull UIStateView uiStateView) {
    this.rootView = rootView;
    this.ivTop = ivTop;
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
  public static FragmentTalkingPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkingPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation ensures bind gets the Vp2NestedScrollable root and not the
    // parent; the explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_talking_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkingPhotoListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the error path always reports the lookup that just failed.
    int id;
    missingId: {
      id = R.id.ivTop;
      BLImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout id is rv_talking_photo while the field is rvTalkingPhoto; renaming the id in
      // the layout means changing this reference as well.
      id = R.id.rv_talking_photo;
      RecyclerView rvTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      // The root must be a Vp2NestedScrollable; any other root type fails at this cast even after
      // all four children were found.
      return new FragmentTalkingPhotoListBinding((Vp2NestedScrollable) rootView, ivTop,
          refreshLayout, rvTalkingPhoto, uiStateView);
    }
    // A missing uiStateView leaves id as R.id.uiStateView, and the thrown message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
