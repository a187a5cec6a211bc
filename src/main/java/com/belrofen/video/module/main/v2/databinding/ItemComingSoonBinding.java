/*
 * Binds the item_coming_soon layout, a background image and two text views under a
 * ConstraintLayout root, into a holder with typed fields. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. Each child is found once, in declaration
 * order. A missing one stops binding with an exception.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemComingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final public fields are set once by the constructor, so the holder always refers to the views
   * found during bind.
   */
  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final TextView tvMoreDetail;

  @NonNull
  public final TextView tvName;

  private ItemComingSoonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemBg,
      @NonNull TextView tvMoreDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.tvMoreDetail = tvMoreDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means attachment happens only on request;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingSoonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The background image is looked up first, so a layout lacking every child reports
      // iv_item_bg.
      id = R.id.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.tv_more_detail;
      TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      // Example: with tv_more_detail present and tv_name absent, id ends as R.id.tv_name, and the
      // exception names that entry.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three children were found, and the root must be a ConstraintLayout
      // for the cast to pass.
      return new ItemComingSoonBinding((ConstraintLayout) rootView, ivItemBg, tvMoreDetail, tvName);
    }
    // The label block is left only by break, so this code runs only on a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
