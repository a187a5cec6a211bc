/*
 * Gives typed access to the views of the activity_cloud_storage layout, so callers never look them
 * up by id themselves. inflate builds the view tree from that layout and hands its root to bind.
 * bind resolves each required child id and throws if any is absent. Only then does the private
 * constructor store the results, so a returned binding has every field set. Callers reach the
 * whole tree through getRoot, for example to make it an activity's content.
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
import com.belrofen.video.module.common.widget.PayAgreementLayout;
import com.belrofen.video.module.common.widget.ShadowLayout;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.FuelSkuLayout;

/**
 * An instance can only come from bind, so each public field points at a view found inside
 * rootView's tree at bind time. The fields are final, and the binding never queries the layout
 * again afterwards.
 */
public final class ActivityCloudStorageBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PayAgreementLayout agreementLayout;

  @NonNull
  public final BLConstraintLayout benefitsLayout;

  @NonNull
  public final ShadowLayout benefitsShadowLayout;

  @NonNull
  public final BLTextView btnPay;

  @NonNull
  public final BLTextView btnRetry;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that set together.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final FuelSkuLayout skusLayout;

  @NonNull
  public final AppCompatTextView tvCloudTitle;

  @NonNull
  public final AppCompatTextView tvDownloadText;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvGBText;

  @NonNull
  public final AppCompatTextView tvOpenThree;

  @NonNull
  public final BLTextView tvQuickUpgrade;

  @NonNull
  public final AppCompatTextView tvSyncText;

  @NonNull
  public final AppCompatTextView tvTimeNumber;

  @NonNull
  public final AppCompatTextView tvTimeText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind is the only caller, and it calls this only after every lookup returned
   * non-null.
   */
  private ActivityCloudStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PayAgreementLayout agreementLayout, @NonNull BLConstraintLayout benefitsLayout,
      @NonNull ShadowLayout benefitsShadowLayout, @NonNull BLTextView btnPay,
      @NonNull BLTextView btnRetry, @NonNull Group errorGroup, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivErrorIcon, @NonNull AppCompatImageView ivHelp,
      @NonNull FuelSkuLayout skusLayout, @NonNull AppCompatTextView tvCloudTitle,
      @NonNull AppCompatTextView tvDownloadText, @NonNull AppCompatTextView tvErrorText,
      @NonNull AppCompatTextView tvGBText, @NonNull AppCompatTextView tvOpenThree,
      @NonNull BLTextView tvQuickUpgrade, @NonNull AppCompatTextView tvSyncText,
      @NonNull AppCompatTextView tvTimeNumber, @NonNull AppCompatTextView tvTimeText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.benefitsLayout = benefitsLayout;
    this.benefitsShadowLayout = benefitsShadowLayout;
    this.btnPay = btnPay;
    this.btnRetry = btnRetry;
    this.errorGroup = errorGroup;
    this.ivBack = ivBack;
    this.ivErrorIcon = ivErrorIcon;
    this.ivHelp = ivHelp;
    this.skusLayout = skusLayout;
    this.tvCloudTitle = tvCloudTitle;
    this.tvDownloadText = tvDownloadText;
    this.tvErrorText = tvErrorText;
    this.tvGBText = tvGBText;
    this.tvOpenThree = tvOpenThree;
    this.tvQuickUpgrade = tvQuickUpgrade;
    this.tvSyncText = tvSyncText;
    this.tvTimeNumber = tvTimeNumber;
    this.tvTimeText = tvTimeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view bind received, cast to ConstraintLayout; it is the layout's top
    // element, not a wrapper around it.
    return rootView;
  }

  @NonNull
  public static ActivityCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller places it, for instance via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root instead of the
    // parent; a non-null parent still lets the root's layout attributes become layout params.
    View root = inflater.inflate(R.layout.activity_cloud_storage, parent, false);
    if (attachToParent) {
      // Attaching happens by hand instead, so parent must be non-null whenever attachToParent is
      // true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudStorageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from this labelled block skips the return and lands on the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.agreementLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when nothing carries the id. Its generic result is cast to the local's type, so a
      // view with this id but another class fails with ClassCastException, not null.
      PayAgreementLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.benefitsLayout;
      BLConstraintLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.benefitsShadowLayout;
      ShadowLayout benefitsShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsShadowLayout == null) {
        break missingId;
      }

      // The checks run in this fixed order, so if btnPay and tvTitle were both absent, the
      // exception would name btnPay, the earlier of the two.
      id = R.id.btnPay;
      BLTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      BLTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.skusLayout;
      FuelSkuLayout skusLayout = ViewBindings.findChildViewById(rootView, id);
      if (skusLayout == null) {
        break missingId;
      }

      id = R.id.tvCloudTitle;
      AppCompatTextView tvCloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadText;
      AppCompatTextView tvDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadText == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      AppCompatTextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvGBText;
      AppCompatTextView tvGBText = ViewBindings.findChildViewById(rootView, id);
      if (tvGBText == null) {
        break missingId;
      }

      id = R.id.tvOpenThree;
      AppCompatTextView tvOpenThree = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenThree == null) {
        break missingId;
      }

      id = R.id.tvQuickUpgrade;
      BLTextView tvQuickUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickUpgrade == null) {
        break missingId;
      }

      id = R.id.tvSyncText;
      AppCompatTextView tvSyncText = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncText == null) {
        break missingId;
      }

      id = R.id.tvTimeNumber;
      AppCompatTextView tvTimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNumber == null) {
        break missingId;
      }

      id = R.id.tvTimeText;
      AppCompatTextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCloudStorageBinding((ConstraintLayout) rootView, agreementLayout,
          benefitsLayout, benefitsShadowLayout, btnPay, btnRetry, errorGroup, ivBack, ivErrorIcon,
          ivHelp, skusLayout, tvCloudTitle, tvDownloadText, tvErrorText, tvGBText, tvOpenThree,
          tvQuickUpgrade, tvSyncText, tvTimeNumber, tvTimeText, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need not catch it; a layout lacking any listed
    // view fails here, at binding time, instead of later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
