/*
 * Binds the item_edit_pay_vip_resource layout, rooted at a BLConstraintLayout, to two ImageViews,
 * a BLView and two TextViews. The inflate methods build the tree and call bind, which collects the
 * five views by id. It constructs the binding only when all are present; otherwise it throws,
 * naming the first absent id in lookup order.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEditPayVipResourceBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final BLView ivPicBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after checking every argument, so none of the five fields is
   * ever null.
   */
  private ItemEditPayVipResourceBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull BLView ivPicBg, @NonNull ImageView ivVip,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPicBg = ivPicBg;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPayVipResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPayVipResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the item root itself. The one-argument
    // overload passes a null parent and false, so the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.item_edit_pay_vip_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPayVipResourceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Lookup order is ivPic, ivPicBg, ivVip, tvDesc, tvTitle. If ivPic exists but ivPicBg does
    // not, id is R.id.ivPicBg when the block is left, and the remaining three views are never
    // searched.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPicBg;
      BLView ivPicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a BLConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ItemEditPayVipResourceBinding((BLConstraintLayout) rootView, ivPic, ivPicBg, ivVip,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
