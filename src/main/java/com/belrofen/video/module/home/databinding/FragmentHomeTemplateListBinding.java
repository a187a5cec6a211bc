/*
 * Holds typed references to the views of the fragment_home_template_list layout: a
 * Vp2NestedScrollable root containing a SmartRefreshLayout, a RecyclerView and a UIStateView. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds every child by id
 * and constructs the object only if all three are present. Otherwise it throws, naming the first
 * id it could not find.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeTemplateListBinding implements ViewBinding {
  private final Vp2NestedScrollable rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  public final UIStateView uiStateView;

  /**
   * Private, so the only way to obtain an instance is through bind, after every reference has been
   * checked for null.
   */
  private FragmentHomeTemplateListBinding(Vp2NestedScrollable rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rv,
      UIStateView uiStateView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.uiStateView = uiStateView;
  }

  @Override
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  public static FragmentHomeTemplateListBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to build layout
    // params from and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeTemplateListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root; the optional parent only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_home_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeTemplateListBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was
    // missing; if uiStateView is absent, id equals R.id.uiStateView at the throw.
    missingId: {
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

      // Assumes the layout's top element is a Vp2NestedScrollable; any other root makes this cast
      // throw ClassCastException.
      return new FragmentHomeTemplateListBinding((Vp2NestedScrollable) rootView, refreshLayout, rv,
          uiStateView);
    }
    // Reached only via a break; getResourceName gives the package:type/name form of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
