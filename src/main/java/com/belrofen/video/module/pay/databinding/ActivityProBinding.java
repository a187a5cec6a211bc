/*
 * Wraps the activity_pro view tree, rooted at a FrameLayout, in a binding whose sixteen public
 * final fields point at its children, from the PayAgreementLayout and PlayerBox to the label and
 * badge text views. Control runs one way: either inflate overload builds the tree, then bind looks
 * up each child under the root in a fixed order and hands them all to the private constructor.
 * Nothing is cached or held statically, so binding the same root twice yields two objects
 * referencing the same views.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.common.widget.HeaderVideoScrollView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.pay.R;

public final class ActivityProBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PayAgreementLayout agreementLayout;

  @NonNull
  public final BLTextView btnJoinNow;

  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final BLImageView ivBack;

  @NonNull
  public final AppCompatImageView ivProHeader;

  @NonNull
  public final PlayerBox player;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final HeaderVideoScrollView scrollView;

  /**
   * A ConstraintLayout Group holds ids of other views rather than children; changing its
   * visibility applies to each referenced view.
   */
  @NonNull
  public final Group skuBenefitGroup;

  /**
   * Declared as plain View, so any view class carrying the spacer id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView tvAllPlans;

  @NonNull
  public final AppCompatTextView tvBadge;

  @NonNull
  public final AppCompatTextView tvSku;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final BLTextView tvVipLabel;

  private ActivityProBinding(@NonNull FrameLayout rootView,
      @NonNull PayAgreementLayout agreementLayout, @NonNull BLTextView btnJoinNow,
      @NonNull BLConstraintLayout contentLayout, @NonNull LoadingView gifLoading,
      @NonNull BLImageView ivBack, @NonNull AppCompatImageView ivProHeader,
      @NonNull PlayerBox player, @NonNull RecyclerView rvBenefits,
      @NonNull HeaderVideoScrollView scrollView, @NonNull Group skuBenefitGroup,
      @NonNull View spacer, @NonNull AppCompatTextView tvAllPlans,
      @NonNull AppCompatTextView tvBadge, @NonNull AppCompatTextView tvSku,
      @NonNull AppCompatTextView tvTitle, @NonNull BLTextView tvVipLabel) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.btnJoinNow = btnJoinNow;
    this.contentLayout = contentLayout;
    this.gifLoading = gifLoading;
    this.ivBack = ivBack;
    this.ivProHeader = ivProHeader;
    this.player = player;
    this.rvBenefits = rvBenefits;
    this.scrollView = scrollView;
    this.skuBenefitGroup = skuBenefitGroup;
    this.spacer = spacer;
    this.tvAllPlans = tvAllPlans;
    this.tvBadge = tvBadge;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
    this.tvVipLabel = tvVipLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams built from its layout_ attributes;
    // those are only read when a parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches; a given parent only shapes
    // LayoutParams, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_pro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.agreementLayout;
      // findChildViewById is generic, so each assignment casts to the declared type; a view with
      // the right id but another class fails with ClassCastException here.
      PayAgreementLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.btnJoinNow;
      BLTextView btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      BLConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gifLoading;
      LoadingView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.ivBack;
      BLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProHeader;
      AppCompatImageView ivProHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivProHeader == null) {
        break missingId;
      }

      id = R.id.player;
      // PlayerBox is resolved like any other child; bind only finds it and configures nothing on
      // it.
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HeaderVideoScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skuBenefitGroup;
      Group skuBenefitGroup = ViewBindings.findChildViewById(rootView, id);
      if (skuBenefitGroup == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvAllPlans;
      AppCompatTextView tvAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlans == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      AppCompatTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvSku;
      AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipLabel;
      BLTextView tvVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; calling bind on another root type
      // throws ClassCastException.
      return new ActivityProBinding((FrameLayout) rootView, agreementLayout, btnJoinNow,
          contentLayout, gifLoading, ivBack, ivProHeader, player, rvBenefits, scrollView,
          skuBenefitGroup, spacer, tvAllPlans, tvBadge, tvSku, tvTitle, tvVipLabel);
    }
    // id still holds the lookup that failed: with tvBadge absent, the twelve earlier views are
    // found, the chain of checks breaks at tvBadge, and the message ends with its
    // package:id/tvBadge resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
