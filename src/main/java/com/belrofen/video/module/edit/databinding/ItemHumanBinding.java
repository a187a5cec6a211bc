/*
 * Binds item_human, a ConstraintLayout root with an ImageView thumbnail and a TextView title, both
 * found by id. The root itself is also exposed as lyAvatarItem. inflate creates the tree detached,
 * optionally adds it to parent, and calls bind to resolve the two children.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.edit.R;

public final class ItemHumanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Not a child: bind assigns the root here, so lyAvatarItem and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout lyAvatarItem;

  @NonNull
  public final TextView tvTitle;

  private ItemHumanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThumb,
      @NonNull ConstraintLayout lyAvatarItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.lyAvatarItem = lyAvatarItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHumanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_human, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHumanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // This field gets no lookup or null check, only the root cast. id is left untouched and is
      // reset before the tvTitle lookup.
      ConstraintLayout lyAvatarItem = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHumanBinding((ConstraintLayout) rootView, ivThumb, lyAvatarItem, tvTitle);
    }
    // id is either R.id.ivThumb or R.id.tvTitle here, the only two ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
