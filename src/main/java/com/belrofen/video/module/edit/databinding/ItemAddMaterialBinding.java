/*
 * Gives typed access to the single required image child of the item_add_material layout, whose
 * root must be a ConstraintLayout. inflate inflates the layout and delegates to bind, which looks
 * up the image by ID and throws naming the ID if it is absent.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddItem;

  /**
   * Private; only bind creates instances, after confirming ivAddItem exists.
   */
  private ItemAddMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddItem) {
    this.rootView = rootView;
    this.ivAddItem = ivAddItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMaterialBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed; the null check throws directly.
    int id = R.id.ivAddItem;
    ImageView ivAddItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivAddItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemAddMaterialBinding((ConstraintLayout) rootView, ivAddItem);
  }
}
