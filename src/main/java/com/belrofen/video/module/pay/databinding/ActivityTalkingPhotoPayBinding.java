/*
 * Maps the activity_talking_photo_pay layout to a binding: a ConstraintLayout root plus fifteen
 * typed children, including a nested ConstraintLayout, a CouponTimerView, a SkuLayout, a
 * RecyclerView and two constraint Groups. Both inflate overloads produce the tree and pass its
 * root to bind, which walks the fifteen ids in a fixed sequence and constructs the binding only
 * when none is missing. All references are final and set once in the private constructor, so a
 * binding never changes which views it points at.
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

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.CouponTimerView;
import com.belrofen.video.module.pay.view.SkuLayout;

public final class ActivityTalkingPhotoPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentGroup and timeViewGroup are Groups: each references other views by id and applies its
   * visibility to all of them, so hiding one hides several views at once.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * A second ConstraintLayout nested under the root, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CouponTimerView couponTimerView;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries the maskView id.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final SkuLayout skusLayout;

  @NonNull
  public final Group timeViewGroup;

  @NonNull
  public final AppCompatTextView tvCouponExpiredTime;

  @NonNull
  public final AppCompatTextView tvSkuDesc;

  @NonNull
  public final AppCompatTextView tvSkuName;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; its sixteen parameters, root first, follow the same order as the lookups in bind.
   */
  private ActivityTalkingPhotoPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ConstraintLayout contentLayout,
      @NonNull CouponTimerView couponTimerView, @NonNull LoadingView gifLoading,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTopBg,
      @NonNull View maskView, @NonNull RecyclerView rvBenefits, @NonNull SkuLayout skusLayout,
      @NonNull Group timeViewGroup, @NonNull AppCompatTextView tvCouponExpiredTime,
      @NonNull AppCompatTextView tvSkuDesc, @NonNull AppCompatTextView tvSkuName,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.couponTimerView = couponTimerView;
    this.gifLoading = gifLoading;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.maskView = maskView;
    this.rvBenefits = rvBenefits;
    this.skusLayout = skusLayout;
    this.timeViewGroup = timeViewGroup;
    this.tvCouponExpiredTime = tvCouponExpiredTime;
    this.tvSkuDesc = tvSkuDesc;
    this.tvSkuName = tvSkuName;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkingPhotoPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, with no LayoutParams derived from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkingPhotoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attaching in this method's hands; the parent only informs
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_talking_photo_pay, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the view is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkingPhotoPayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // The block ends in a return, so leaving it only happens via break, which makes the code after
    // it the failure path.
    missingId: {
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponTimerView;
      // CouponTimerView is a module view class; the generic lookup casts to it and throws
      // ClassCastException if the id is on a different view class.
      CouponTimerView couponTimerView = ViewBindings.findChildViewById(rootView, id);
      if (couponTimerView == null) {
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

      id = R.id.ivTopBg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.skusLayout;
      SkuLayout skusLayout = ViewBindings.findChildViewById(rootView, id);
      if (skusLayout == null) {
        break missingId;
      }

      id = R.id.timeViewGroup;
      Group timeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeViewGroup == null) {
        break missingId;
      }

      id = R.id.tvCouponExpiredTime;
      AppCompatTextView tvCouponExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpiredTime == null) {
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

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout assumes the inflated layout keeps that root type.
      return new ActivityTalkingPhotoPayBinding((ConstraintLayout) rootView, contentGroup,
          contentLayout, couponTimerView, gifLoading, ivBack, ivTopBg, maskView, rvBenefits,
          skusLayout, timeViewGroup, tvCouponExpiredTime, tvSkuDesc, tvSkuName, tvTips, tvTitle);
    }
    // With timeViewGroup absent, the first nine lookups succeed, id is left at R.id.timeViewGroup,
    // and the thrown message ends with its resource name, package:id/timeViewGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
