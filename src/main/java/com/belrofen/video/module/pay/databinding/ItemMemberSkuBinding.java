/*
 * Binds item_member_sku, a RelativeLayout with nine child views: imgBg, imgVip, priceLayout and
 * several text views. inflate creates the tree and hands it to bind, which searches for each child
 * by id in a fixed order. bind builds the binding only when all nine exist; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.pay.R;

/**
 * All fields are final, so a binding stays tied to the views found when it was created.
 */
public final class ItemMemberSkuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ShapeableImageView imgVip;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView tvAveragePrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BLTextView tvRecommend;

  @NonNull
  public final AppCompatTextView tvSkuName;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemMemberSkuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ShapeableImageView imgVip, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatTextView tvAveragePrice, @NonNull TextView tvDesc,
      @NonNull BLTextView tvDiscount, @NonNull TextView tvPrice, @NonNull BLTextView tvRecommend,
      @NonNull AppCompatTextView tvSkuName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgVip = imgVip;
    this.priceLayout = priceLayout;
    this.tvAveragePrice = tvAveragePrice;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvRecommend = tvRecommend;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. Attachment, if asked, happens through addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_member_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSkuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, so later ids are never searched. For example, if
    // tvPrice is missing, tvRecommend and tvSkuName are not looked up.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ShapeableImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      // The generic return of findChildViewById is assigned as a LinearLayout, so a view of
      // another type under this id throws ClassCastException at this assignment.
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvAveragePrice;
      AppCompatTextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      BLTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      BLTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemMemberSkuBinding((RelativeLayout) rootView, imgBg, imgVip, priceLayout,
          tvAveragePrice, tvDesc, tvDiscount, tvPrice, tvRecommend, tvSkuName);
    }
    // getResourceName gives the full resource name for the message. The failure is reported as
    // NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
