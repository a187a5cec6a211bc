/*
 * Binds the fragment_ai_portrait_list layout, whose root must be a Vp2NestedScrollable, to typed
 * references for its RecyclerView and UIStateView. inflate builds the tree and passes it to bind,
 * which looks up both views and throws if either is absent.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.viewpager2.Vp2NestedScrollable;
import com.belrofen.video.module.main.v2.R;

public final class FragmentAiPortraitListBinding implements ViewBinding {
  @NonNull
  private final Vp2NestedScrollable rootView;

  @NonNull
  public final RecyclerView rvAiPortrait;

  @NonNull
  public final UIStateView uiStateView;

  /**
   * Private so that instances come only from bind, which has already checked both views.
   */
  private FragmentAiPortraitListBinding(@NonNull Vp2NestedScrollable rootView,
      @NonNull RecyclerView rvAiPortrait, @NonNull UIStateView uiStateView) {
    this.rootView = rootView;
    this.rvAiPortrait = rvAiPortrait;
    this.uiStateView = uiStateView;
  }

  @Override
  @NonNull
  public Vp2NestedScrollable getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPortraitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPortraitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so root stays the layout's top view rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_ai_portrait_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPortraitListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. rv_ai_portrait is checked before uiStateView, so if both are
    // missing the message names rv_ai_portrait.
    int id;
    missingId: {
      id = R.id.rv_ai_portrait;
      RecyclerView rvAiPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rvAiPortrait == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root has another type.
      return new FragmentAiPortraitListBinding((Vp2NestedScrollable) rootView, rvAiPortrait,
          uiStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
