/*
 * Binds the activity_avatar_plan layout to thirteen typed view fields. inflate turns the layout
 * into a view tree and passes its root to bind; bind can also be called on a tree that was already
 * inflated. bind searches for each child by ID in field order, stops at the first one it cannot
 * find, and otherwise builds the binding through the private constructor. Because the constructor
 * can only be reached that way, every public field refers to a real view of its declared type, and
 * the root must be a ConstraintLayout.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.common.widget.PayButton;
import com.belrofen.video.module.common.widget.banner.MediaBanner;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.AutoScrollRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("NullableProblems")
public final class ActivityAvatarPlanBinding implements ViewBinding {
  /**
   * This is the root view given to bind; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PayAgreementLayout agreementLayout;

  @NonNull
  public final MediaBanner benefitsCarouselView;

  @NonNull
  public final PayButton btnPay;

  /**
   * clSkuBenefit is a container inside the root; findChildViewById searches the whole subtree, so
   * views nested in it can still be found from the root.
   */
  @NonNull
  public final BLConstraintLayout clSkuBenefit;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AutoScrollRecyclerView rvBenefits;

  @NonNull
  public final AppCompatTextView tvAllPlans;

  @NonNull
  public final BLTextView tvBubble;

  @NonNull
  public final AppCompatTextView tvSkuDesc;

  @NonNull
  public final AppCompatTextView tvSkuName;

  @NonNull
  public final AppCompatTextView tvSkuPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This constructor is reachable only from bind after every lookup has returned non-null, so the
   * non-null annotations on the fields hold.
   */
  private ActivityAvatarPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull PayAgreementLayout agreementLayout, @NonNull MediaBanner benefitsCarouselView,
      @NonNull PayButton btnPay, @NonNull BLConstraintLayout clSkuBenefit,
      @NonNull LoadingView gifLoading, @NonNull AppCompatImageView ivClose,
      @NonNull AutoScrollRecyclerView rvBenefits, @NonNull AppCompatTextView tvAllPlans,
      @NonNull BLTextView tvBubble, @NonNull AppCompatTextView tvSkuDesc,
      @NonNull AppCompatTextView tvSkuName, @NonNull AppCompatTextView tvSkuPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.benefitsCarouselView = benefitsCarouselView;
    this.btnPay = btnPay;
    this.clSkuBenefit = clSkuBenefit;
    this.gifLoading = gifLoading;
    this.ivClose = ivClose;
    this.rvBenefits = rvBenefits;
    this.tvAllPlans = tvAllPlans;
    this.tvBubble = tvBubble;
    this.tvSkuDesc = tvSkuDesc;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so no parent layout params are applied and the caller
    // decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root instead of the parent; the
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_avatar_plan, parent, false);
    // This addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // The labeled block gives a single exit for every failed lookup, which leads to the throw
    // after the block.
    missingId: {
      // Assigning id first means that after a break it still holds the ID that failed. For
      // example, if clSkuBenefit is missing, id is R.id.clSkuBenefit and the lookups from
      // gifLoading through tvTitle are skipped.
      id = R.id.agreementLayout;
      PayAgreementLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.benefitsCarouselView;
      MediaBanner benefitsCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsCarouselView == null) {
        break missingId;
      }

      id = R.id.btnPay;
      PayButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.rvBenefits;
      // The result is cast to AutoScrollRecyclerView on assignment, so a view with this ID but of
      // a different class throws ClassCastException rather than being reported as missing.
      AutoScrollRecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.tvAllPlans;
      AppCompatTextView tvAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlans == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      BLTextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed; reaching this line means all
      // thirteen children were found.
      return new ActivityAvatarPlanBinding((ConstraintLayout) rootView, agreementLayout,
          benefitsCarouselView, btnPay, clSkuBenefit, gifLoading, ivClose, rvBenefits, tvAllPlans,
          tvBubble, tvSkuDesc, tvSkuName, tvSkuPrice, tvTitle);
    }
    // The ID is turned into its package:type/entry name, so the message names the first missing
    // view; others missing after it are not listed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
