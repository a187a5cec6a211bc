/*
 * Holds typed references to the views of the fragment_my_talking_photo_list layout: a
 * Vp2NestedScrollable root and eleven children. The children are a LoadingView, a
 * SmartRefreshLayout, a RecyclerView, an empty-state image, text and button with their
 * LinearLayout, and a network-error image and text with their LinearLayout and a retry text view.
 * Both inflate overloads build the tree and hand its root to bind. bind looks up all eleven
 * children by id and constructs the object only when every one is found. Otherwise it throws,
 * naming the first missing id.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyTalkingPhotoListBinding implements ViewBinding {
  private final Vp2NestedScrollable rootView;

  public final BLTextView btnEmpty;

  public final ImageView ivEmpty;

  public final ImageView ivNetworkError;

  public final LinearLayout llEmpty;

  public final LinearLayout llNetworkError;

  public final LoadingView lvLoading;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvMyTalkingPhoto;

  public final TextView tvEmpty;

  public final TextView tvNetworkError;

  public final BLTextView tvRetry;

  /**
   * Private, with eleven children in the same order as the fields, so instances come only from
   * bind after every lookup has succeeded.
   */
  private FragmentMyTalkingPhotoListBinding(Vp2NestedScrollable rootView,
      BLTextView btnEmpty, ImageView ivEmpty,
      ImageView ivNetworkError, LinearLayout llEmpty,
      LinearLayout llNetworkError, LoadingView lvLoading,
      SmartRefreshLayout refreshLayout, RecyclerView rvMyTalkingPhoto,
      TextView tvEmpty, TextView tvNetworkError, BLTextView tvRetry) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.ivEmpty = ivEmpty;
    this.ivNetworkError = ivNetworkError;
    this.llEmpty = llEmpty;
    this.llNetworkError = llNetworkError;
    this.lvLoading = lvLoading;
    this.refreshLayout = refreshLayout;
    this.rvMyTalkingPhoto = rvMyTalkingPhoto;
    this.tvEmpty = tvEmpty;
    this.tvNetworkError = tvNetworkError;
    this.tvRetry = tvRetry;
  }

  @Override
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  public static FragmentMyTalkingPhotoListBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout_ attributes are not
    // resolved into layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentMyTalkingPhotoListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, when given, only
    // provides layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_my_talking_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyTalkingPhotoListBinding bind(View rootView) {
    int id;
    // The lookups run in id order: btn_empty, iv_empty, iv_network_error, ll_empty,
    // ll_network_error, lvLoading, refreshLayout, rv_my_talking_photo, tv_empty, tv_network_error,
    // tv_retry. Only the first absent id is reported, so after a layout edit, correcting one
    // missing view can reveal another further down the list.
    missingId: {
      // Snake_case ids become camelCase fields, so btn_empty is stored as btnEmpty and
      // iv_network_error as ivNetworkError.
      id = R.id.btn_empty;
      BLTextView btnEmpty = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      // Both LinearLayouts are required like every other child, even though only their child views
      // are named in the other fields.
      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_network_error;
      LinearLayout llNetworkError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      // lvLoading and refreshLayout use camelCase ids, unlike the snake_case ids around them, so
      // their R.id names match the field names exactly.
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

      id = R.id.rv_my_talking_photo;
      RecyclerView rvMyTalkingPhoto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      TextView tvNetworkError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      // tvRetry is a BLTextView rather than a plain TextView, so the cast fails if the layout
      // declares a different class under tv_retry.
      id = R.id.tv_retry;
      BLTextView tvRetry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root cast requires a Vp2NestedScrollable at the top of the layout; any other root type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentMyTalkingPhotoListBinding((Vp2NestedScrollable) rootView, btnEmpty,
          ivEmpty, ivNetworkError, llEmpty, llNetworkError, lvLoading, refreshLayout,
          rvMyTalkingPhoto, tvEmpty, tvNetworkError, tvRetry);
    }
    // Runs only after a break, with id holding the failed lookup's id; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
