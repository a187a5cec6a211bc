/*
 * Binds the fragment_human layout: a refreshLayout, a RecyclerView rv and a UIStateView, all
 * looked up as children of a ConstraintLayout root. The three lookups run in that order, and the
 * first null aborts with an exception naming its id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHumanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  public final UIStateView uiStateView;

  private FragmentHumanBinding(ConstraintLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rv,
      UIStateView uiStateView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.uiStateView = uiStateView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHumanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHumanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the addView call below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHumanBinding bind(View rootView) {
    int id;
    missingId: {
      // Unlike holders that cast the root first, here the root is untouched until construction, so
      // a missing child surfaces as NullPointerException even when the root type is also wrong.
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

      // Only after all three children are found is the root cast to ConstraintLayout, so a root of
      // another type fails here with ClassCastException.
      return new FragmentHumanBinding((ConstraintLayout) rootView, refreshLayout, rv, uiStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
