/*
 * Binds the view_personal_item layout, exposing an icon ImageView and a name TextView. Unlike the
 * other bindings, inflate always attaches the layout to the given parent and binds the parent
 * itself, so getRoot returns that parent rather than a new view. bind looks up ivIcon, then
 * tvName, and throws naming the first one missing.
 */
package com.belrofen.video.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrofen.video.module.personal.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewPersonalItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ViewPersonalItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails early with a named error, because inflation needs a parent to attach into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_personal_item, parent);
    // The inflate result is ignored; children are searched under parent, which now holds the
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static ViewPersonalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no root type is required here.
      return new ViewPersonalItemBinding(rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
