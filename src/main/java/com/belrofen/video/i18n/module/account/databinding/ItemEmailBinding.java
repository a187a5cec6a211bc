/*
 * Binds the item_email layout, whose root is itself a single TextView, so bind needs no child
 * lookups and cannot report a missing ID.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEmailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView: the layout's only view is exposed both through getRoot and under this
   * name.
   */
  @NonNull
  public final TextView tvEmail;

  private ItemEmailBinding(@NonNull TextView rootView, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailBinding bind(@NonNull View rootView) {
    // Explicit null check: without any child lookups, nothing else would reject a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root that is not a TextView throws ClassCastException.
    TextView tvEmail = (TextView) rootView;

    return new ItemEmailBinding((TextView) rootView, tvEmail);
  }
}
