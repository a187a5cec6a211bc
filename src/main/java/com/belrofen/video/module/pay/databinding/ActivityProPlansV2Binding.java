/*
 * Maps the activity_pro_plans_v2 layout onto fifteen typed, non-null view fields plus its root.
 * Data flows one way: inflate creates the tree, bind checks that every expected id exists below
 * the root, and the private constructor stores what bind found. When a lookup fails, bind stops at
 * that id and throws with the id's resource name, so no partly filled binding is ever returned.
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
import androidx.core.widget.NestedScrollView;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.AutoScrollRecyclerView;
import com.belrofen.video.module.pay.view.SkuLayout;

/**
 * Holds no state beyond the view references, all of them fixed at construction.
 */
public final class ActivityProPlansV2Binding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot only.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSubscribeNow;

  /**
   * Group whose visibility is applied to all the views it references, which lets callers toggle
   * that set as one unit.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * A NestedScrollView, so its content can scroll inside this screen independently of the fixed
   * views around it.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final AppCompatImageView ivAllPlanIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOnlineSupport;

  @NonNull
  public final AppCompatImageView ivTopBgPic;

  @NonNull
  public final BLView maskView;

  @NonNull
  public final PayAgreementLayout payAgreementLayout;

  @NonNull
  public final AutoScrollRecyclerView rvBenefits;

  @NonNull
  public final SkuLayout skusLayout;

  @NonNull
  public final AppCompatTextView tvMoreDetails;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind reaches this, after confirming that each argument is non-null.
   */
  private ActivityProPlansV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSubscribeNow, @NonNull Group contentGroup,
      @NonNull NestedScrollView contentLayout, @NonNull LoadingView gifLoading,
      @NonNull AppCompatImageView ivAllPlanIcon, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivOnlineSupport, @NonNull AppCompatImageView ivTopBgPic,
      @NonNull BLView maskView, @NonNull PayAgreementLayout payAgreementLayout,
      @NonNull AutoScrollRecyclerView rvBenefits, @NonNull SkuLayout skusLayout,
      @NonNull AppCompatTextView tvMoreDetails, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.gifLoading = gifLoading;
    this.ivAllPlanIcon = ivAllPlanIcon;
    this.ivBack = ivBack;
    this.ivOnlineSupport = ivOnlineSupport;
    this.ivTopBgPic = ivTopBgPic;
    this.maskView = maskView;
    this.payAgreementLayout = payAgreementLayout;
    this.rvBenefits = rvBenefits;
    this.skusLayout = skusLayout;
    this.tvMoreDetails = tvMoreDetails;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityProPlansV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProPlansV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent, when given, still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_pro_plans_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this dereference throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProPlansV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this block early reaches the throw after it, and id then names the view that could
    // not be found.
    missingId: {
      id = R.id.btnSubscribeNow;
      // Returns null if no view beneath rootView has this id; a view of a different class under
      // the same id throws ClassCastException at this assignment instead.
      BLTextView btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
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

      id = R.id.ivAllPlanIcon;
      AppCompatImageView ivAllPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAllPlanIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOnlineSupport;
      AppCompatImageView ivOnlineSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineSupport == null) {
        break missingId;
      }

      id = R.id.ivTopBgPic;
      AppCompatImageView ivTopBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgPic == null) {
        break missingId;
      }

      id = R.id.maskView;
      BLView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.payAgreementLayout;
      PayAgreementLayout payAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementLayout == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      AutoScrollRecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if skusLayout and tvTitle were both absent,
      // skusLayout would be named, because it is checked first.
      id = R.id.skusLayout;
      SkuLayout skusLayout = ViewBindings.findChildViewById(rootView, id);
      if (skusLayout == null) {
        break missingId;
      }

      id = R.id.tvMoreDetails;
      AppCompatTextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivityProPlansV2Binding((ConstraintLayout) rootView, btnSubscribeNow,
          contentGroup, contentLayout, gifLoading, ivAllPlanIcon, ivBack, ivOnlineSupport,
          ivTopBgPic, maskView, payAgreementLayout, rvBenefits, skusLayout, tvMoreDetails,
          tvSubtitle, tvTitle);
    }
    // Converts the failing id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so the missing-view failure surfaces immediately at bind time rather
    // than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
