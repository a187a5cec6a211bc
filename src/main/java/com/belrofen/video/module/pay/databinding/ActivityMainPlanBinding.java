/*
 * Gives typed access to the activity_main_plan layout: a media banner, a benefit list, a pay
 * button, a SKU layout, an agreement layout, a loading view and several text and image views.
 * There are thirteen required children, each exposed as a final field. inflate builds the tree
 * from R.layout.activity_main_plan and hands the root to bind. bind resolves the children by ID in
 * a fixed order and calls the private constructor only once all of them are found. The view set is
 * fixed at construction and is not looked up again afterwards.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.common.widget.PayButton;
import com.belrofen.video.module.common.widget.banner.MediaBanner;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.BenefitListView;
import com.belrofen.video.module.pay.view.SkuLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainPlanBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and non-null, because an instance exists only after bind has found
   * all thirteen children.
   */
  @NonNull
  public final MediaBanner benefitsCarouselView;

  @NonNull
  public final BenefitListView benefitsView;

  @NonNull
  public final PayButton btnPay;

  /**
   * contentGroup is a ConstraintLayout Group, a helper that applies its visibility to the views it
   * references. bind requires it like any other child.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOnlineSupport;

  @NonNull
  public final PayAgreementLayout payAgreementLayout;

  @NonNull
  public final SkuLayout skusLayout;

  @NonNull
  public final AppCompatTextView tvAllPlans;

  @NonNull
  public final BLTextView tvBubble;

  @NonNull
  public final AppCompatTextView tvFunctionName;

  /**
   * The constructor is private, so instances come only from bind; it stores each view unchanged.
   */
  private ActivityMainPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaBanner benefitsCarouselView, @NonNull BenefitListView benefitsView,
      @NonNull PayButton btnPay, @NonNull Group contentGroup,
      @NonNull NestedScrollView contentLayout, @NonNull LoadingView gifLoading,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivOnlineSupport,
      @NonNull PayAgreementLayout payAgreementLayout, @NonNull SkuLayout skusLayout,
      @NonNull AppCompatTextView tvAllPlans, @NonNull BLTextView tvBubble,
      @NonNull AppCompatTextView tvFunctionName) {
    this.rootView = rootView;
    this.benefitsCarouselView = benefitsCarouselView;
    this.benefitsView = benefitsView;
    this.btnPay = btnPay;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.gifLoading = gifLoading;
    this.ivClose = ivClose;
    this.ivOnlineSupport = ivOnlineSupport;
    this.payAgreementLayout = payAgreementLayout;
    this.skusLayout = skusLayout;
    this.tvAllPlans = tvAllPlans;
    this.tvBubble = tvBubble;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false, so the parent only shapes the
    // root's layout parameters. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main_plan, parent, false);
    // Passing attachToParent as true with a null parent fails here, because addView is called on
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind never returns null. It throws NullPointerException for an absent child, and
   * ClassCastException if a found view or rootView has a different type than declared.
   */
  @NonNull
  public static ActivityMainPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return, to the throw. There id
    // still names the child that was not found.
    missingId: {
      id = R.id.benefitsCarouselView;
      // The lookup covers only rootView's descendants, so a child whose ID matches only the root
      // itself is not found.
      MediaBanner benefitsCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsCarouselView == null) {
        break missingId;
      }

      id = R.id.benefitsView;
      BenefitListView benefitsView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsView == null) {
        break missingId;
      }

      id = R.id.btnPay;
      PayButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.ivOnlineSupport;
      AppCompatImageView ivOnlineSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineSupport == null) {
        break missingId;
      }

      id = R.id.payAgreementLayout;
      PayAgreementLayout payAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementLayout == null) {
        break missingId;
      }

      id = R.id.skusLayout;
      SkuLayout skusLayout = ViewBindings.findChildViewById(rootView, id);
      if (skusLayout == null) {
        break missingId;
      }

      id = R.id.tvAllPlans;
      AppCompatTextView tvAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlans == null) {
        break missingId;
      }

      // Because the checks run in this fixed order, only the first absent child is reported. For
      // example, if both tvAllPlans and tvBubble are absent, the message names tvAllPlans, since
      // it is checked earlier and the block is left before tvBubble's lookup.
      id = R.id.tvBubble;
      BLTextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvFunctionName;
      AppCompatTextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed; the cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityMainPlanBinding((ConstraintLayout) rootView, benefitsCarouselView,
          benefitsView, btnPay, contentGroup, contentLayout, gifLoading, ivClose, ivOnlineSupport,
          payAgreementLayout, skusLayout, tvAllPlans, tvBubble, tvFunctionName);
    }
    // getResourceName returns a package:type/entry string. A missing tvFunctionName, for example,
    // yields a message ending in a name of the form package:id/tvFunctionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
