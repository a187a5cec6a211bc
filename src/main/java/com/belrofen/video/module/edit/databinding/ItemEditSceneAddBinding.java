/*
 * Binds item_edit_scene_add, whose whole content is one BLImageView root, so the binding exposes
 * nothing but getRoot(). The inflate overloads create the view detached, add it to parent when
 * attachToParent is true, and defer to bind.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLImageView;
import com.belrofen.video.module.edit.R;

public final class ItemEditSceneAddBinding implements ViewBinding {
  @NonNull
  private final BLImageView rootView;

  private ItemEditSceneAddBinding(@NonNull BLImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditSceneAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditSceneAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent whenever attachToParent is true, since the add happens in this
    // method.
    View root = inflater.inflate(R.layout.item_edit_scene_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditSceneAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed, and the cast is the only check on the view's type.
    return new ItemEditSceneAddBinding((BLImageView) rootView);
  }
}
