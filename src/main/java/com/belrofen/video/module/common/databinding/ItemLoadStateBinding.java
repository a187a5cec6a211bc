/*
 * Binds the item_load_state layout, rooted at a ConstraintLayout, to an ImageView ivLoading and a
 * LinearLayout lyDone. Both inflate methods lead to bind, which finds the two views and builds the
 * binding only when both exist.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLoadStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout lyDone;

  private ItemLoadStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout lyDone) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.lyDone = lyDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added with addView after inflating, so the ConstraintLayout root is returned rather than
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadStateBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // This id is iv_loading in snake case, while the next lookup uses lyDone with the field's
      // own spelling, so the two ids follow different styles.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.lyDone;
      LinearLayout lyDone = ViewBindings.findChildViewById(rootView, id);
      if (lyDone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemLoadStateBinding((ConstraintLayout) rootView, ivLoading, lyDone);
    }
    // If iv_loading is missing, lyDone is never searched, and only the full resource name of
    // iv_loading is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
