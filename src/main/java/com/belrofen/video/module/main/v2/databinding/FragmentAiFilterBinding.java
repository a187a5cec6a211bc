/*
 * Binds the fragment_ai_filter layout, whose root is a Vp2NestedScrollable holding a RecyclerView
 * and a UIStateView. inflate creates the tree and passes it to bind, which finds both children by
 * id and returns the binding, or throws naming the first missing id.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAiFilterBinding implements ViewBinding {
  @NonNull
  private final Vp2NestedScrollable rootView;

  @NonNull
  public final RecyclerView rvAiFilter;

  @NonNull
  public final UIStateView uiStateView;

  /**
   * Private and called only from bind, so both child fields are always set to views found in the
   * layout.
   */
  private FragmentAiFilterBinding(@NonNull Vp2NestedScrollable rootView,
      @NonNull RecyclerView rvAiFilter, @NonNull UIStateView uiStateView) {
    this.rootView = rootView;
    this.rvAiFilter = rvAiFilter;
    this.uiStateView = uiStateView;
  }

  @Override
  @NonNull
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_ai_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiFilterBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // rv_ai_filter is checked first, so a layout missing both children reports rv_ai_filter.
    missingId: {
      id = R.id.rv_ai_filter;
      RecyclerView rvAiFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAiFilter == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = (UIStateView) ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      // The root must be a Vp2NestedScrollable, and getRoot returns it with that type; any other
      // root class fails this cast.
      return new FragmentAiFilterBinding((Vp2NestedScrollable) rootView, rvAiFilter, uiStateView);
    }
    // getResourceName turns the failed id into package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
