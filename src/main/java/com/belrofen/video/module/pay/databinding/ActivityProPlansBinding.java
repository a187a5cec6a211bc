/*
 * Gives typed access to the activity_pro_plans layout: a ConstraintLayout root and twelve
 * children, among them a SkuLayout, a ShadowLayout, a BLLinearLayout, a RecyclerView and a
 * constraint Group. The inflate overloads create the tree and delegate to bind, which resolves the
 * children in field order and calls the private constructor only after all twelve are found,
 * otherwise throwing with the first missing id. The binding holds nothing but final view
 * references, each set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.ShadowLayout;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.SkuLayout;

public final class ActivityProPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout benefitsLayout;

  @NonNull
  public final ShadowLayout benefitsShadowLayout;

  /**
   * contentGroup is a Group: it owns no children but toggles the visibility of the views whose ids
   * it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGiftpackIllustration;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final SkuLayout skusLayout;

  @NonNull
  public final AppCompatTextView tvAIExperience;

  @NonNull
  public final AppCompatTextView tvBenefitDetail;

  @NonNull
  public final AppCompatTextView tvGetStarted;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that every instance passes through bind's null checks; its parameter order matches
   * the lookup order in bind.
   */
  private ActivityProPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout benefitsLayout, @NonNull ShadowLayout benefitsShadowLayout,
      @NonNull Group contentGroup, @NonNull LoadingView gifLoading,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivGiftpackIllustration,
      @NonNull RecyclerView rvBenefits, @NonNull SkuLayout skusLayout,
      @NonNull AppCompatTextView tvAIExperience, @NonNull AppCompatTextView tvBenefitDetail,
      @NonNull AppCompatTextView tvGetStarted, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.benefitsLayout = benefitsLayout;
    this.benefitsShadowLayout = benefitsShadowLayout;
    this.contentGroup = contentGroup;
    this.gifLoading = gifLoading;
    this.ivBack = ivBack;
    this.ivGiftpackIllustration = ivGiftpackIllustration;
    this.rvBenefits = rvBenefits;
    this.skusLayout = skusLayout;
    this.tvAIExperience = tvAIExperience;
    this.tvBenefitDetail = tvBenefitDetail;
    this.tvGetStarted = tvGetStarted;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the parent, if any, only supplies LayoutParams for the
    // root; attaching, when asked, is the explicit addView below.
    View root = inflater.inflate(R.layout.activity_pro_plans, parent, false);
    // Callers pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProPlansBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookups run top to bottom and stop at the first absent child, so at most one id is reported
    // even if several are missing.
    missingId: {
      id = R.id.benefitsLayout;
      BLLinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.benefitsShadowLayout;
      ShadowLayout benefitsShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsShadowLayout == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.gifLoading;
      LoadingView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGiftpackIllustration;
      AppCompatImageView ivGiftpackIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftpackIllustration == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.skusLayout;
      // SkuLayout is this module's own view class; the assignment casts the found view to it and
      // throws ClassCastException if the id belongs to a different class.
      SkuLayout skusLayout = ViewBindings.findChildViewById(rootView, id);
      if (skusLayout == null) {
        break missingId;
      }

      id = R.id.tvAIExperience;
      AppCompatTextView tvAIExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvAIExperience == null) {
        break missingId;
      }

      id = R.id.tvBenefitDetail;
      AppCompatTextView tvBenefitDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDetail == null) {
        break missingId;
      }

      id = R.id.tvGetStarted;
      AppCompatTextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStarted == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties bind to a layout whose root is a ConstraintLayout; the
      // cast throws for any other root.
      return new ActivityProPlansBinding((ConstraintLayout) rootView, benefitsLayout,
          benefitsShadowLayout, contentGroup, gifLoading, ivBack, ivGiftpackIllustration,
          rvBenefits, skusLayout, tvAIExperience, tvBenefitDetail, tvGetStarted, tvTitle);
    }
    // Example: if benefitsShadowLayout is absent, benefitsLayout is found, id becomes
    // R.id.benefitsShadowLayout, the block breaks, and getResourceName turns it into
    // package:id/benefitsShadowLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
