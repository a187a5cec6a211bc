/*
 * Binds the fragment_search_voice_result layout into one object. It holds the layout's two
 * containers, loading view, refresh layout, result list, dub button and overlay view, plus nested
 * bindings for an included empty-state layout and an included network-error layout. Inflation
 * always routes through bind, which looks the children up by id in declaration order and wraps
 * each included layout in its own binding class as it reaches it. It then either constructs the
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.databinding.LayoutNetworkErrorBinding;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchVoiceResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Holds the nested binding of the included empty-state layout rather than its root view, so its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutSearchEmptyBinding iclEmptyView;

  @NonNull
  public final LayoutNetworkErrorBinding iclNetwork;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final BLTextView tvDub;

  @NonNull
  public final BLView viewDubCovert;

  private FragmentSearchVoiceResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout contentContainer,
      @NonNull LayoutSearchEmptyBinding iclEmptyView,
      @NonNull LayoutNetworkErrorBinding iclNetwork, @NonNull LoadingView lvLoading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSearch,
      @NonNull BLTextView tvDub, @NonNull BLView viewDubCovert) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentContainer = contentContainer;
    this.iclEmptyView = iclEmptyView;
    this.iclNetwork = iclNetwork;
    this.lvLoading = lvLoading;
    this.refreshLayout = refreshLayout;
    this.rvSearch = rvSearch;
    this.tvDub = tvDub;
    this.viewDubCovert = viewDubCovert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVoiceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVoiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params while still
    // returning this layout's root, which bind needs; addView then attaches it on request, and
    // that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search_voice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVoiceResultBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iclEmptyView;
      // The included layout is first found as a plain View by its include id, and only then handed
      // to its own binding class.
      View iclEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iclEmptyView == null) {
        break missingId;
      }
      // Bound as soon as its root is found, so the remaining lookups run only after this nested
      // binding has been created.
      LayoutSearchEmptyBinding binditclEmptyView = LayoutSearchEmptyBinding.bind(iclEmptyView);

      id = R.id.iclNetwork;
      View iclNetwork = ViewBindings.findChildViewById(rootView, id);
      if (iclNetwork == null) {
        break missingId;
      }
      // Same two-step pattern as the empty view: look up the include root, then wrap it in the
      // common module's network-error binding.
      LayoutNetworkErrorBinding binditclNetwork = LayoutNetworkErrorBinding.bind(iclNetwork);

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

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvDub;
      BLTextView tvDub = ViewBindings.findChildViewById(rootView, id);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.viewDubCovert;
      BLView viewDubCovert = ViewBindings.findChildViewById(rootView, id);
      if (viewDubCovert == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, matching the @NonNull fields; the root is cast
      // to ConstraintLayout, so a root of a different type fails here with a ClassCastException.
      return new FragmentSearchVoiceResultBinding((ConstraintLayout) rootView, bottomContainer,
          contentContainer, binditclEmptyView, binditclNetwork, lvLoading, refreshLayout, rvSearch,
          tvDub, viewDubCovert);
    }
    // If tvDub is absent, the block breaks with id set to R.id.tvDub, and the message ends with
    // that id's full resource name; viewDubCovert is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
