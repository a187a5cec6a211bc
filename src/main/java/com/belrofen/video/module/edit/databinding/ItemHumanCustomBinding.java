/*
 * Binds item_human_custom, a ConstraintLayout root with three required children: a BLImageView
 * background, an ImageView and a TextView title. Both inflate overloads inflate without attaching,
 * add the root to parent when asked, and finish in bind. bind looks the children up as iv_bg,
 * iv_custom and tvTitle, and throws naming the first one absent.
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

import com.noober.background.view.BLImageView;
import com.belrofen.video.module.edit.R;

public final class ItemHumanCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.iv_bg. The layout ids mix snake_case here with camelCase for tvTitle, so each
   * lookup must match the layout's exact spelling.
   */
  @NonNull
  public final BLImageView ivBg;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final TextView tvTitle;

  private ItemHumanCustomBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivBg,
      @NonNull ImageView ivCustom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCustom = ivCustom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHumanCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHumanCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_human_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHumanCustomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to report the resource name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      BLImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root must be a ConstraintLayout.
      return new ItemHumanCustomBinding((ConstraintLayout) rootView, ivBg, ivCustom, tvTitle);
    }
    // A layout that holds iv_bg but lacks iv_custom lands here with id equal to R.id.iv_custom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
