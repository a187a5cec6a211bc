/*
 * Binds the color_select_item layout, exposing its ColorBar child and its root. Both inflate
 * overloads end in bind, which fails with a NullPointerException naming the colorBar id if that
 * child is absent.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.ColorBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorBar colorBar;

  /**
   * Same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout lyColorItem;

  private ColorSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ColorBar colorBar,
      @NonNull ConstraintLayout lyColorItem) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.lyColorItem = lyColorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the inflated root even when not attaching. If attachToParent
   * is true, parent must be non-null.
   */
  @NonNull
  public static ColorSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.colorBar;
      ColorBar colorBar = (ColorBar) ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      // lyColorItem is taken from rootView rather than looked up, so it cannot be missing. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout lyColorItem = (ConstraintLayout) rootView;

      return new ColorSelectItemBinding((ConstraintLayout) rootView, colorBar, lyColorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
