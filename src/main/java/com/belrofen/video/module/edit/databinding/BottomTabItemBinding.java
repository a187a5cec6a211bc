/*
 * Binds the bottom_tab_item layout. inflate builds the view tree and hands it to bind, which
 * resolves the five child views by id and wraps them together with the ConstraintLayout root. A
 * caller that already has the inflated root can call bind directly.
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

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView tabIcon;

  @NonNull
  public final ImageView tabLabel;

  @NonNull
  public final BLTextView tabText;

  @NonNull
  public final TextView viewSpace;

  /**
   * Typed as plain View, so bind takes it without a cast and accepts a view of any class with that
   * id.
   */
  @NonNull
  public final View viewTabIconTopRight;

  private BottomTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView tabIcon,
      @NonNull ImageView tabLabel, @NonNull BLTextView tabText, @NonNull TextView viewSpace,
      @NonNull View viewTabIconTopRight) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
    this.tabText = tabText;
    this.viewSpace = viewSpace;
    this.viewTabIconTopRight = viewTabIconTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams from the root element's layout
   * attributes, so those attributes are not applied to the returned root.
   */
  @NonNull
  public static BottomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply LayoutParams without attaching. Attaching
    // happens on the next line only if requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in the order tab_icon, tabLabel, tab_text, viewSpace, viewTabIconTopRight.
   * The id names mix styles, so the R.id constants here must match the XML exactly, not the Java
   * field names.
   */
  @NonNull
  public static BottomTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tab_icon;
      BLImageView tabIcon = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabLabel;
      ImageView tabLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      id = R.id.tab_text;
      BLTextView tabText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      TextView viewSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.viewTabIconTopRight;
      View viewTabIconTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIconTopRight == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException if the layout's top
      // element is some other type.
      return new BottomTabItemBinding((ConstraintLayout) rootView, tabIcon, tabLabel, tabText,
          viewSpace, viewTabIconTopRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
