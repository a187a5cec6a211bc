/*
 * Binds the activity_pro_v2 layout to fifteen typed view fields and a ConstraintLayout root.
 * inflate creates the view tree and passes its root to bind. bind looks up each expected id in a
 * fixed order, then builds the binding through the private constructor. A missing id stops bind at
 * that point with a NullPointerException naming the id, so every binding that is returned has all
 * its fields set.
 */
package com.belrofen.video.module.pay.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.AutoScrollRecyclerView;

/**
 * Every view reference is final and set once in the constructor, so the binding reflects the tree
 * as it was when bind ran.
 */
public final class ActivityProV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PayAgreementLayout agreementLayout;

  @NonNull
  public final BLTextView btnSubscribeNow;

  @NonNull
  public final BLConstraintLayout clSkuBenefit;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopBgPic;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final AutoScrollRecyclerView rvBenefits;

  /**
   * Group: its visibility is applied to all the views it references, so one call shows or hides
   * them together.
   */
  @NonNull
  public final Group tipsGroup;

  @NonNull
  public final AppCompatTextView tvAllPlans;

  @NonNull
  public final BLTextView tvExtraTips;

  @NonNull
  public final AppCompatTextView tvSkuDesc;

  @NonNull
  public final AppCompatTextView tvSkuName;

  @NonNull
  public final AppCompatTextView tvSkuPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the sole caller and checks every argument for null first.
   */
  private ActivityProV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull PayAgreementLayout agreementLayout, @NonNull BLTextView btnSubscribeNow,
      @NonNull BLConstraintLayout clSkuBenefit, @NonNull LoadingView gifLoading,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTopBgPic,
      @NonNull AppCompatImageView ivTriangle, @NonNull AutoScrollRecyclerView rvBenefits,
      @NonNull Group tipsGroup, @NonNull AppCompatTextView tvAllPlans,
      @NonNull BLTextView tvExtraTips, @NonNull AppCompatTextView tvSkuDesc,
      @NonNull AppCompatTextView tvSkuName, @NonNull AppCompatTextView tvSkuPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.btnSubscribeNow = btnSubscribeNow;
    this.clSkuBenefit = clSkuBenefit;
    this.gifLoading = gifLoading;
    this.ivClose = ivClose;
    this.ivTopBgPic = ivTopBgPic;
    this.ivTriangle = ivTriangle;
    this.rvBenefits = rvBenefits;
    this.tipsGroup = tipsGroup;
    this.tvAllPlans = tvAllPlans;
    this.tvExtraTips = tvExtraTips;
    this.tvSkuDesc = tvSkuDesc;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, after the ConstraintLayout cast.
    return rootView;
  }

  @NonNull
  public static ActivityProV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned; parent can still
    // provide the root's layout params.
    View root = inflater.inflate(R.layout.activity_pro_v2, parent, false);
    if (attachToParent) {
      // Attaching here requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from this labelled block jumps to the throw below, with id holding the first id that
    // was not found.
    missingId: {
      id = R.id.agreementLayout;
      // Null means no view below rootView carries this id; a view with the id but of another class
      // throws ClassCastException here instead.
      PayAgreementLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.btnSubscribeNow;
      BLTextView btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.clSkuBenefit;
      BLConstraintLayout clSkuBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clSkuBenefit == null) {
        break missingId;
      }

      id = R.id.gifLoading;
      LoadingView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBgPic;
      AppCompatImageView ivTopBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgPic == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      AutoScrollRecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.tipsGroup;
      Group tipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipsGroup == null) {
        break missingId;
      }

      // Because checks run top to bottom, if tvAllPlans and tvTitle were both absent, the error
      // would name tvAllPlans.
      id = R.id.tvAllPlans;
      AppCompatTextView tvAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlans == null) {
        break missingId;
      }

      id = R.id.tvExtraTips;
      BLTextView tvExtraTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTips == null) {
        break missingId;
      }

      id = R.id.tvSkuDesc;
      AppCompatTextView tvSkuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDesc == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvSkuPrice;
      AppCompatTextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast expects the layout's top
      // element to be a ConstraintLayout.
      return new ActivityProV2Binding((ConstraintLayout) rootView, agreementLayout,
          btnSubscribeNow, clSkuBenefit, gifLoading, ivClose, ivTopBgPic, ivTriangle, rvBenefits,
          tipsGroup, tvAllPlans, tvExtraTips, tvSkuDesc, tvSkuName, tvSkuPrice, tvTitle);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the missing-view failure surfaces immediately at bind time instead of as a
    // later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
