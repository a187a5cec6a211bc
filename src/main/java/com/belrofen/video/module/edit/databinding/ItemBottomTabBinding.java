/*
 * Wraps the item_bottom_tab layout, whose root is a single BLImageView, and exposes that one view
 * both as the root and as back. Callers either inflate the layout through the two inflate
 * overloads, which end in bind, or call bind on a view they already hold.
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

public final class ItemBottomTabBinding implements ViewBinding {
  @NonNull
  private final BLImageView rootView;

  /**
   * Same object as rootView: an image view has no children, so bind assigns the root to both
   * fields.
   */
  @NonNull
  public final BLImageView back;

  private ItemBottomTabBinding(@NonNull BLImageView rootView, @NonNull BLImageView back) {
    this.rootView = rootView;
    this.back = back;
  }

  @Override
  @NonNull
  public BLImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params without adding the view.
    // The add happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    BLImageView back = (BLImageView) rootView;

    return new ItemBottomTabBinding((BLImageView) rootView, back);
  }
}
