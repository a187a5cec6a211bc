/*
 * Binds the views of the fragment_video_list layout, whose root is a Vp2NestedScrollable, into
 * named public fields. inflate builds the layout and passes it to bind, and bind can also be
 * called on a view tree built elsewhere. bind checks thirteen child ids in a fixed order and
 * throws on the first one it cannot find, so an instance exists only when every field refers to a
 * real view. Which of these views is visible at any time is left entirely to the caller, since
 * this class only looks them up and holds them.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.project.R;

public final class FragmentVideoListBinding implements ViewBinding {
  /**
   * The root is kept with its own type, so getRoot gives callers the Vp2NestedScrollable without a
   * cast.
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
   * Only bind calls this, and only after every lookup has returned a view; the arguments are
   * stored as given.
   */
  private FragmentVideoListBinding(@NonNull Vp2NestedScrollable rootView,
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

  @Override
  @NonNull
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach, which gives a detached root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent, when given, only supplies layout
    // params. Attaching happens in the addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    // Every step assigns id before searching, so a break leaves id holding the first child not
    // found, and later children are never checked.
    missingId: {
      id = R.id.btnEmpty;
      // findChildViewById looks only below rootView and returns null when rootView is not a
      // ViewGroup or no descendant has the id.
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

      // This layout id is snake_case while the field uses the camelCase name tvNetworkError, so
      // searching the layout for the field name will not find the id.
      id = R.id.tv_network_error;
      TextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      // The same id-to-field naming difference applies here: id tv_retry fills the field tvRetry.
      id = R.id.tv_retry;
      BLTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a Vp2NestedScrollable, even when all thirteen
      // children were found.
      return new FragmentVideoListBinding((Vp2NestedScrollable) rootView, btnEmpty, flStateView,
          ivEmpty, ivNetworkError, llEmpty, llNetworkError, lvLoading, refreshLayout, rv1,
          stateScrollView, tvEmpty, tvNetworkError, tvRetry);
    }
    // Reached only through a break; getResourceName gives the full resource name of id, in the
    // form package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
