/*
 * Gives typed access to the views of the fragment_project_list layout, whose root is a
 * Vp2NestedScrollable from the common module. inflate builds the tree, and bind resolves thirteen
 * required children, among them a SmartRefreshLayout, a RecyclerView and a NestedScrollView
 * holding the empty and network-error views. bind passes these, with the cast root, to the private
 * constructor. It stops at the first absent view and throws, so every field of a returned binding
 * refers to a found view.
 */
package com.belrofen.video.module.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.project.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProjectListBinding implements ViewBinding {
  /**
   * The root is typed as Vp2NestedScrollable, so getRoot returns that class and bind's final cast
   * requires the layout root to be one.
   */
  @NonNull
  private final Vp2NestedScrollable rootView;

  @NonNull
  public final BLTextView btnEmpty;

  @NonNull
  public final FrameLayout flStateView;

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
  public final RecyclerView rv1;

  @NonNull
  public final NestedScrollView stateScrollView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final BLTextView tvRetry;

  /**
   * Private and reached only from bind, after each of the thirteen lookups returned a non-null
   * view.
   */
  private FragmentProjectListBinding(@NonNull Vp2NestedScrollable rootView,
      @NonNull BLTextView btnEmpty, @NonNull FrameLayout flStateView, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivNetworkError, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llNetworkError, @NonNull LoadingView lvLoading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv1,
      @NonNull NestedScrollView stateScrollView, @NonNull TextView tvEmpty,
      @NonNull TextView tvNetworkError, @NonNull BLTextView tvRetry) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.flStateView = flStateView;
    this.ivEmpty = ivEmpty;
    this.ivNetworkError = ivNetworkError;
    this.llEmpty = llEmpty;
    this.llNetworkError = llNetworkError;
    this.lvLoading = lvLoading;
    this.refreshLayout = refreshLayout;
    this.rv1 = rv1;
    this.stateScrollView = stateScrollView;
    this.tvEmpty = tvEmpty;
    this.tvNetworkError = tvNetworkError;
    this.tvRetry = tvRetry;
  }

  /**
   * Narrows the return type so callers get the Vp2NestedScrollable root without casting.
   */
  @Override
  @NonNull
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params and is attached nowhere until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; the inflater returns the layout root
    // itself, and attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_project_list, parent, false);
    // This branch dereferences parent, so passing attachToParent as true with a null parent is not
    // a valid call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. With btnEmpty and flStateView present but ivEmpty absent, the
    // block exits with id equal to R.id.ivEmpty and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.btnEmpty;
      BLTextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.flStateView;
      FrameLayout flStateView = ViewBindings.findChildViewById(rootView, id);
      if (flStateView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivNetworkError;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llNetworkError;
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
      // SmartRefreshLayout comes from an external refresh library, so the layout must declare that
      // class, or a subclass, under refreshLayout for this assignment's cast to pass.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.stateScrollView;
      NestedScrollView stateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stateScrollView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // These two ids are snake_case, tv_network_error and tv_retry, while the fields are
      // tvNetworkError and tvRetry; on failure the message shows the snake_case names.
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

      // The cast throws ClassCastException if the layout root is not a Vp2NestedScrollable, even
      // after all thirteen children were found.
      return new FragmentProjectListBinding((Vp2NestedScrollable) rootView, btnEmpty, flStateView,
          ivEmpty, ivNetworkError, llEmpty, llNetworkError, lvLoading, refreshLayout, rv1,
          stateScrollView, tvEmpty, tvNetworkError, tvRetry);
    }
    // Only reached through a break; getResourceName turns the numeric id into package:type/entry
    // form, which ends in id/tv_retry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
