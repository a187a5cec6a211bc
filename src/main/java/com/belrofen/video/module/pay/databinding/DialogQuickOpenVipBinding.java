/*
 * Binds the dialog_quick_open_vip layout. inflate creates the ConstraintLayout tree, and bind
 * resolves eleven child views by id into public final fields. Lookups run in a fixed order inside
 * a labeled block, and the first lookup that returns null ends binding with a NullPointerException
 * naming that id. Callers therefore get either a binding with every field set or an exception.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.ShadowLayout;
import com.belrofen.video.module.pay.R;

/**
 * Keeps the root separately from the child fields, and getRoot returns it typed as
 * ConstraintLayout.
 */
public final class DialogQuickOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout benefitsShadowLayout;

  @NonNull
  public final BLView bgView;

  @NonNull
  public final BLTextView btnBuy;

  @NonNull
  public final AppCompatCheckBox ckbShowAgain;

  @NonNull
  public final AppCompatImageView ivBenefit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvAllPlans;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private DialogQuickOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout benefitsShadowLayout, @NonNull BLView bgView,
      @NonNull BLTextView btnBuy, @NonNull AppCompatCheckBox ckbShowAgain,
      @NonNull AppCompatImageView ivBenefit, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvAllPlans, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.benefitsShadowLayout = benefitsShadowLayout;
    this.bgView = bgView;
    this.btnBuy = btnBuy;
    this.ckbShowAgain = ckbShowAgain;
    this.ivBenefit = ivBenefit;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvAgree = tvAgree;
    this.tvAllPlans = tvAllPlans;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment, when requested, happens through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quick_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // The label is the exit for every failed lookup; reaching the code after the block means some
    // view was missing.
    missingId: {
      id = R.id.benefitsShadowLayout;
      ShadowLayout benefitsShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsShadowLayout == null) {
        break missingId;
      }

      id = R.id.bgView;
      BLView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      BLTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // The id resource is ckb_show_again while the field is ckbShowAgain. Renaming the id in the
      // layout without updating this line makes the lookup fail.
      id = R.id.ckb_show_again;
      AppCompatCheckBox ckbShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (ckbShowAgain == null) {
        break missingId;
      }

      id = R.id.ivBenefit;
      AppCompatImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvAllPlans;
      AppCompatTextView tvAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlans == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogQuickOpenVipBinding((ConstraintLayout) rootView, benefitsShadowLayout,
          bgView, btnBuy, ckbShowAgain, ivBenefit, ivClose, ivImage, tvAgree, tvAllPlans,
          tvSubtitle, tvTitle);
    }
    // id holds the value set just before the failing lookup. For example, it is R.id.tvAgree when
    // the first seven views exist but tvAgree does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
