/*
 * Binds the activity_all_plans layout to fifteen typed view fields. inflate builds the view tree
 * and passes its root to bind, and bind can also take a tree inflated elsewhere. bind resolves the
 * children one by one in field order and gives them to the private constructor only once all
 * fifteen are found, so no field is ever left null. A root that is not a ConstraintLayout, or a
 * layout missing any listed ID, makes bind throw instead of returning.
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

@SuppressWarnings("NullableProblems")
public final class ActivityAllPlansBinding implements ViewBinding {
  /**
   * This is the root view given to bind; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaBanner benefitsCarouselView;

  @NonNull
  public final BenefitListView benefitsView;

  @NonNull
  public final PayButton btnPay;

  /**
   * This is a ConstraintLayout Group, so toggling its visibility shows or hides all the views it
   * references at the same time.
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
  public final AppCompatImageView ivVipIcon;

  @NonNull
  public final PayAgreementLayout payAgreementLayout;

  @NonNull
  public final SkuLayout skusLayout;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final BLTextView tvBubble;

  @NonNull
  public final AppCompatTextView tvFunctionName;

  @NonNull
  public final AppCompatTextView tvMoreDetails;

  /**
   * Only bind calls this constructor, after every lookup is non-null; the arguments are stored as
   * given, with no further checks.
   */
  private ActivityAllPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaBanner benefitsCarouselView, @NonNull BenefitListView benefitsView,
      @NonNull PayButton btnPay, @NonNull Group contentGroup,
      @NonNull NestedScrollView contentLayout, @NonNull LoadingView gifLoading,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivOnlineSupport,
      @NonNull AppCompatImageView ivVipIcon, @NonNull PayAgreementLayout payAgreementLayout,
      @NonNull SkuLayout skusLayout, @NonNull AppCompatTextView tvAppName,
      @NonNull BLTextView tvBubble, @NonNull AppCompatTextView tvFunctionName,
      @NonNull AppCompatTextView tvMoreDetails) {
    this.rootView = rootView;
    this.benefitsCarouselView = benefitsCarouselView;
    this.benefitsView = benefitsView;
    this.btnPay = btnPay;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.gifLoading = gifLoading;
    this.ivClose = ivClose;
    this.ivOnlineSupport = ivOnlineSupport;
    this.ivVipIcon = ivVipIcon;
    this.payAgreementLayout = payAgreementLayout;
    this.skusLayout = skusLayout;
    this.tvAppName = tvAppName;
    this.tvBubble = tvBubble;
    this.tvFunctionName = tvFunctionName;
    this.tvMoreDetails = tvMoreDetails;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which is allowed by covariant
   * return types, so callers get the layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is wanted, so the inflater returns the layout's
    // root rather than the parent; the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_all_plans, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPlansBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Every lookup that fails breaks out of this labeled block, and control skips the constructor
    // call and falls through to the throw.
    missingId: {
      // id is updated before each search, so after a break it names the view that failed. For
      // example, with gifLoading absent, the first five lookups succeed, id is R.id.gifLoading,
      // and ivClose through tvMoreDetails are never looked up.
      id = R.id.benefitsCarouselView;
      // The generic result is cast to MediaBanner at this assignment, so a view of another class
      // with this ID fails with ClassCastException here.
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

      id = R.id.ivVipIcon;
      AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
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

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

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

      id = R.id.tvMoreDetails;
      AppCompatTextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException even after all fifteen children were found.
      return new ActivityAllPlansBinding((ConstraintLayout) rootView, benefitsCarouselView,
          benefitsView, btnPay, contentGroup, contentLayout, gifLoading, ivClose, ivOnlineSupport,
          ivVipIcon, payAgreementLayout, skusLayout, tvAppName, tvBubble, tvFunctionName,
          tvMoreDetails);
    }
    // The numeric ID is turned into its full resource name so the NullPointerException message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
