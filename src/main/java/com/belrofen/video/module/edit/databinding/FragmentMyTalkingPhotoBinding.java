/*
 * Binds the view tree of the fragment_my_talking_photo layout, whose root is a
 * Vp2NestedScrollable, and exposes eleven required children as typed, non-null fields. inflate
 * builds the tree and passes it to bind, or callers pass an existing tree to bind directly. bind
 * looks each id up once and either returns a fully populated binding or throws, naming the first
 * id it could not find. The fields are fixed at construction, so a binding keeps pointing at the
 * views of the tree it was created from.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyTalkingPhotoBinding implements ViewBinding {
  @NonNull
  private final Vp2NestedScrollable rootView;

  @NonNull
  public final BLTextView btnEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyTalkingPhoto;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final BLTextView tvRetry;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed its null
   * check by then.
   */
  private FragmentMyTalkingPhotoBinding(@NonNull Vp2NestedScrollable rootView,
      @NonNull BLTextView btnEmpty, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivNetworkError, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llNetworkError, @NonNull LoadingView lvLoading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyTalkingPhoto,
      @NonNull TextView tvEmpty, @NonNull TextView tvNetworkError, @NonNull BLTextView tvRetry) {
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
  @NonNull
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent creates layout params for the root, so its layout size
    // attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than parent, while
    // parent still supplies layout params; attaching is done by hand below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_talking_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTalkingPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id holding the id just tried, so the message names the first
    // missing view; for example, if tv_empty is absent, the eight ids before it resolve and
    // tv_empty is reported even if tv_retry is also missing.
    missingId: {
      id = R.id.btn_empty;
      // The lookup result is cast to the declared type on assignment, so an id found on a view of
      // another class throws ClassCastException rather than breaking out.
      BLTextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_network_error;
      LinearLayout llNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_talking_photo;
      RecyclerView rvMyTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      TextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      BLTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException here, and only when every child is present.
      return new FragmentMyTalkingPhotoBinding((Vp2NestedScrollable) rootView, btnEmpty, ivEmpty,
          ivNetworkError, llEmpty, llNetworkError, lvLoading, refreshLayout, rvMyTalkingPhoto,
          tvEmpty, tvNetworkError, tvRetry);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
