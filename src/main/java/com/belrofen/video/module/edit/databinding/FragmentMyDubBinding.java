/*
 * Wraps the view tree of the fragment_my_dub layout and exposes its required children as typed,
 * non-null fields. Callers either use inflate, which builds the tree from the layout and hands it
 * to bind, or call bind on a tree they already hold. bind resolves every child once by id, so the
 * fields need no later lookups, and a tree lacking any id makes bind throw rather than return a
 * partly filled object. The root must be a ConstraintLayout, and it is held both as the private
 * root and as the public container field.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyDubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnConvert;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Vp2NestedScrollable containerVp;

  @NonNull
  public final Group groupDub;

  @NonNull
  public final ImageView ivDub;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final UIStateView uiStateView;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its null
   * check by then.
   */
  private FragmentMyDubBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnConvert,
      @NonNull ConstraintLayout container, @NonNull Vp2NestedScrollable containerVp,
      @NonNull Group groupDub, @NonNull ImageView ivDub,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull UIStateView uiStateView) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.container = container;
    this.containerVp = containerVp;
    this.groupDub = groupDub;
    this.ivDub = ivDub;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.uiStateView = uiStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent creates layout params for the inflated root, so its layout
    // size attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than parent, while
    // parent is still passed so the root gets matching layout params; attaching is done by hand
    // below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_dub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDubBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, so the throw below
    // names the first missing view; for example, if ivDub is absent, btn_convert, containerVp and
    // groupDub resolve and the message names ivDub.
    missingId: {
      id = R.id.btn_convert;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      BLTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      // Runs after only one lookup: a root that is not a ConstraintLayout throws
      // ClassCastException here once btn_convert is found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.containerVp;
      Vp2NestedScrollable containerVp = ViewBindings.findChildViewById(rootView, id);
      if (containerVp == null) {
        break missingId;
      }

      id = R.id.groupDub;
      Group groupDub = ViewBindings.findChildViewById(rootView, id);
      if (groupDub == null) {
        break missingId;
      }

      id = R.id.ivDub;
      ImageView ivDub = ViewBindings.findChildViewById(rootView, id);
      if (ivDub == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      return new FragmentMyDubBinding((ConstraintLayout) rootView, btnConvert, container,
          containerVp, groupDub, ivDub, refreshLayout, rv, uiStateView);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
