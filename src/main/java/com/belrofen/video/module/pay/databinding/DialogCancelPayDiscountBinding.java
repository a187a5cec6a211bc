/*
 * Binds the dialog_cancel_pay_discount layout to twenty-one non-null fields under a
 * ConstraintLayout root, including two ConstraintLayout Group helpers. The inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and pass it to bind.
 * bind resolves every id in a fixed order and builds the instance only when all are found. The
 * first missing id ends the search and is reported through a NullPointerException, so callers
 * never see a binding with absent views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.PayButton;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes each required view as a final public field, set once in the private constructor. Nothing
 * here changes visibility or content; that is left to the code holding the binding.
 */
public final class DialogCancelPayDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView bgSkuCard;

  @NonNull
  public final PayButton btnPay;

  @NonNull
  public final BLTextView btnRetry;

  /**
   * A ConstraintLayout Group holds no content of its own. A visibility set on it applies to every
   * view it references, so contentGroup and errorGroup can switch whole sets of views at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final Group errorGroup;

  /**
   * A FrameLayout, unlike the other fields, so the cast in bind requires the layout to declare a
   * FrameLayout or subclass under flUserCancelOff.
   */
  @NonNull
  public final FrameLayout flUserCancelOff;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  @NonNull
  public final BLView topBgView;

  @NonNull
  public final AppCompatTextView tvAutoRenewTips;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvSkuDesc;

  @NonNull
  public final AppCompatTextView tvSkuName;

  @NonNull
  public final AppCompatTextView tvSkuPrice;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvSubtitleDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserCancelDiscountOff;

  /**
   * Parameter order here, the field list and the constructor call in bind must stay in step. All
   * twenty-one views are positional and several share a type, so swapping two of the same type
   * would compile yet bind the wrong views.
   */
  private DialogCancelPayDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView bgSkuCard, @NonNull PayButton btnPay, @NonNull BLTextView btnRetry,
      @NonNull Group contentGroup, @NonNull AppCompatImageView divider, @NonNull Group errorGroup,
      @NonNull FrameLayout flUserCancelOff, @NonNull LoadingView gifLoading,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivErrorIcon,
      @NonNull BLView topBgView, @NonNull AppCompatTextView tvAutoRenewTips,
      @NonNull AppCompatTextView tvErrorText, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvSkuDesc, @NonNull AppCompatTextView tvSkuName,
      @NonNull AppCompatTextView tvSkuPrice, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvSubtitleDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserCancelDiscountOff) {
    this.rootView = rootView;
    this.bgSkuCard = bgSkuCard;
    this.btnPay = btnPay;
    this.btnRetry = btnRetry;
    this.contentGroup = contentGroup;
    this.divider = divider;
    this.errorGroup = errorGroup;
    this.flUserCancelOff = flUserCancelOff;
    this.gifLoading = gifLoading;
    this.ivClose = ivClose;
    this.ivErrorIcon = ivErrorIcon;
    this.topBgView = topBgView;
    this.tvAutoRenewTips = tvAutoRenewTips;
    this.tvErrorText = tvErrorText;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSkuDesc = tvSkuDesc;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleDesc = tvSubtitleDesc;
    this.tvTitle = tvTitle;
    this.tvUserCancelDiscountOff = tvUserCancelDiscountOff;
  }

  /**
   * Returns the ConstraintLayout root, which a caller installs wherever the layout is shown; every
   * field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root has no layout params after inflation, because LayoutInflater applies
   * the layout_ attributes of the top view only when it is given a parent.
   */
  @NonNull
  public static DialogCancelPayDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelPayDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout root rather than the parent. When a
    // parent is given, it only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_cancel_pay_discount, parent, false);
    // attachToParent true needs a non-null parent; the root is then appended as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelPayDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break on any null jumps to the error lines after it. The return inside runs
    // only once all twenty-one ids are found.
    missingId: {
      id = R.id.bgSkuCard;
      // findChildViewById looks among rootView's descendants and yields null, not an exception,
      // for an absent id. A rootView that is not a ViewGroup yields null at once.
      BLView bgSkuCard = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (bgSkuCard == null) {
        break missingId;
      }

      id = R.id.btnPay;
      PayButton btnPay = (PayButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      BLTextView btnRetry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The Group is found by id like any other view, so it must be declared inside the layout's
      // hierarchy for this lookup to succeed.
      id = R.id.contentGroup;
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.flUserCancelOff;
      FrameLayout flUserCancelOff = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUserCancelOff == null) {
        break missingId;
      }

      id = R.id.gifLoading;
      LoadingView gifLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.topBgView;
      BLView topBgView = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvAutoRenewTips;
      AppCompatTextView tvAutoRenewTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewTips == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      AppCompatTextView tvErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      AppCompatTextView tvOriginalPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSkuDesc;
      AppCompatTextView tvSkuDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDesc == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      AppCompatTextView tvSkuName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvSkuPrice;
      AppCompatTextView tvSkuPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitleDesc;
      AppCompatTextView tvSubtitleDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. The order of these checks decides which id is reported when more than one is
      // absent.
      id = R.id.tvUserCancelDiscountOff;
      AppCompatTextView tvUserCancelDiscountOff = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserCancelDiscountOff == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException replaces the missing-id error.
      return new DialogCancelPayDiscountBinding((ConstraintLayout) rootView, bgSkuCard, btnPay,
          btnRetry, contentGroup, divider, errorGroup, flUserCancelOff, gifLoading, ivClose,
          ivErrorIcon, topBgView, tvAutoRenewTips, tvErrorText, tvOriginalPrice, tvSkuDesc,
          tvSkuName, tvSkuPrice, tvSubtitle, tvSubtitleDesc, tvTitle, tvUserCancelDiscountOff);
    }
    // id still holds the value that failed. For instance, if errorGroup were absent, five lookups
    // succeed first and the message ends with <package>:id/errorGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
