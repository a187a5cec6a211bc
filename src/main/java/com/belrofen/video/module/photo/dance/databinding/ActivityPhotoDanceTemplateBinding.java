/*
 * Holds typed references to the six required children of the activity_photo_dance_template layout,
 * whose root is a ConstraintLayout. Both inflate forms end in bind, which can also wrap a root the
 * caller already has. bind looks up btnBack, btnPro, refreshLayout, rv_photo_dance, tvTitle and
 * uiStateView, in that order. It returns a binding only when every one is present, and otherwise
 * throws with the first missing id's resource name.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.ProButton;
import com.belrofen.video.module.photo.dance.R;

public final class ActivityPhotoDanceTemplateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout so callers don't need a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ProButton btnPro;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from rv_photo_dance, which is separate from the rv_photo_dance_image id used in the edit
   * layout.
   */
  @NonNull
  public final RecyclerView rvPhotoDance;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final UIStateView uiStateView;

  private ActivityPhotoDanceTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ProButton btnPro,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPhotoDance,
      @NonNull AppCompatTextView tvTitle, @NonNull UIStateView uiStateView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPro = btnPro;
    this.refreshLayout = refreshLayout;
    this.rvPhotoDance = rvPhotoDance;
    this.tvTitle = tvTitle;
    this.uiStateView = uiStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDanceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDanceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without attaching it. addView below attaches it only when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_photo_dance_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDanceTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Each id is stored before its lookup. The first one that fails is the one reported, even if
      // later ones are also missing.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPro;
      ProButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case, so the R.id reference must follow
      // the layout's spelling.
      id = R.id.rv_photo_dance;
      RecyclerView rvPhotoDance = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoDance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      // The lookup result is cast to UIStateView on assignment. A view of a different class under
      // this id throws ClassCastException here instead of reaching the missing-view message.
      UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityPhotoDanceTemplateBinding((ConstraintLayout) rootView, btnBack, btnPro,
          refreshLayout, rvPhotoDance, tvTitle, uiStateView);
    }
    // For example, if btnBack, btnPro and refreshLayout are found but rv_photo_dance is not, the
    // message ends in "id/rv_photo_dance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
