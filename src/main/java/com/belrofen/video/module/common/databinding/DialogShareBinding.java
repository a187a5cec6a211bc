/*
 * Binds the dialog_share layout's close icon and seven TextViews as final fields on a
 * ConstraintLayout root. bind looks them up in a fixed order, stops at the first absent one and
 * throws with its resource name, so a constructed binding never carries a null view. Both inflate
 * overloads delegate to bind.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBiLiBiLi;

  @NonNull
  public final TextView tvDouYin;

  @NonNull
  public final TextView tvKuaiShou;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXiaoHongShu;

  /**
   * Private, so bind is the only way in. Since seven arguments share the TextView type, swapping
   * two positions still compiles and silently binds the wrong view.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBiLiBiLi, @NonNull TextView tvDouYin, @NonNull TextView tvKuaiShou,
      @NonNull TextView tvMore, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView tvXiaoHongShu) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBiLiBiLi = tvBiLiBiLi;
    this.tvDouYin = tvDouYin;
    this.tvKuaiShou = tvKuaiShou;
    this.tvMore = tvMore;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvXiaoHongShu = tvXiaoHongShu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false to the inflater keeps its return value the layout root, which bind
    // needs. Attaching happens separately, and only when asked.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these eight lookups decides which id the exception names when several are
      // missing; for example, ivClose is reported ahead of tvTitle.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBiLiBiLi;
      TextView tvBiLiBiLi = ViewBindings.findChildViewById(rootView, id);
      if (tvBiLiBiLi == null) {
        break missingId;
      }

      id = R.id.tvDouYin;
      TextView tvDouYin = ViewBindings.findChildViewById(rootView, id);
      if (tvDouYin == null) {
        break missingId;
      }

      id = R.id.tvKuaiShou;
      TextView tvKuaiShou = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaiShou == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvXiaoHongShu;
      TextView tvXiaoHongShu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoHongShu == null) {
        break missingId;
      }

      // Built only after all eight lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogShareBinding((ConstraintLayout) rootView, ivClose, tvBiLiBiLi, tvDouYin,
          tvKuaiShou, tvMore, tvText, tvTitle, tvXiaoHongShu);
    }
    // The message uses getResourceName, so it reads as package:id/entry, for instance ending in
    // id/tvMore when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
