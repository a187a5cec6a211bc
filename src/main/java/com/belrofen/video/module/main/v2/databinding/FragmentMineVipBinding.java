/*
 * Binds the fragment_mine_vip layout to typed fields. inflate() builds the view tree and passes
 * its root to bind(). bind() looks up each of the 23 child views by id, in field order, and hands
 * them with the root to the private constructor. A binding exists only when every lookup succeeds,
 * so each field can be used without a null check; otherwise bind() throws, naming the first id it
 * could not find. getRoot() returns the top LinearLayout that holds everything else.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.video.module.main.v2.widget.ShimmerFrameLayout;
import com.belrofen.video.module.res.R;

/**
 * The fragment_mine_vip layout: the Me tab's user row and membership card (plan, export time, cloud
 * space and benefits). Ids come from the app's merged R, which also holds ivUsedStorageHelp.
 */
public final class FragmentMineVipBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind() casts the given root to LinearLayout, so a layout whose
   * top tag is another class makes bind() throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind(), so this is the id reported when it and others are all absent.
   */
  @NonNull
  public final AppCompatTextView btnPurchase;

  /**
   * Found under the id image_head; the field name is that id in camel case.
   */
  @NonNull
  public final AppCompatImageView imageHead;

  @NonNull
  public final AppCompatImageView ivDurationHelp;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivTipClose;

  @NonNull
  public final AppCompatImageView ivUsedStorageHelp;

  /**
   * Typed as the module's ShimmerFrameLayout, not AppCompatImageView like the other iv fields, so
   * only that class's methods apply.
   */
  @NonNull
  public final ShimmerFrameLayout ivVipCardBgIcon;

  @NonNull
  public final AppCompatImageView ivVipType;

  @NonNull
  public final ProgressBar pbDuration;

  @NonNull
  public final LinearLayout promptLayout;

  @NonNull
  public final AppCompatTextView tvBindMobile;

  @NonNull
  public final AppCompatTextView tvEnjoyProFeatures;

  @NonNull
  public final AppCompatTextView tvExportResolution;

  @NonNull
  public final AppCompatTextView tvMoreBenefitDetails;

  @NonNull
  public final AppCompatTextView tvPremium;

  @NonNull
  public final AppCompatTextView tvSingleExportDuration;

  @NonNull
  public final AppCompatTextView tvStorageSpace;

  @NonNull
  public final AppCompatTextView tvTipContent;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvUnlimitedDuration;

  @NonNull
  public final AppCompatTextView tvUsedDuration;

  @NonNull
  public final AppCompatTextView tvUserId;

  /**
   * Looked up last; once it is found, bind() builds the binding.
   */
  @NonNull
  public final AppCompatTextView tvVipType;

  /**
   * Private, so only bind() calls it, after all 23 lookups have returned a view; no field of a
   * binding is ever null.
   */
  private FragmentMineVipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnPurchase,
      @NonNull AppCompatImageView imageHead,
      @NonNull AppCompatImageView ivDurationHelp,
      @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatImageView ivTipClose,
      @NonNull AppCompatImageView ivUsedStorageHelp,
      @NonNull ShimmerFrameLayout ivVipCardBgIcon,
      @NonNull AppCompatImageView ivVipType,
      @NonNull ProgressBar pbDuration,
      @NonNull LinearLayout promptLayout,
      @NonNull AppCompatTextView tvBindMobile,
      @NonNull AppCompatTextView tvEnjoyProFeatures,
      @NonNull AppCompatTextView tvExportResolution,
      @NonNull AppCompatTextView tvMoreBenefitDetails,
      @NonNull AppCompatTextView tvPremium,
      @NonNull AppCompatTextView tvSingleExportDuration,
      @NonNull AppCompatTextView tvStorageSpace,
      @NonNull AppCompatTextView tvTipContent,
      @NonNull AppCompatTextView tvTotalDuration,
      @NonNull AppCompatTextView tvUnlimitedDuration,
      @NonNull AppCompatTextView tvUsedDuration,
      @NonNull AppCompatTextView tvUserId,
      @NonNull AppCompatTextView tvVipType) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.imageHead = imageHead;
    this.ivDurationHelp = ivDurationHelp;
    this.ivSettings = ivSettings;
    this.ivTipClose = ivTipClose;
    this.ivUsedStorageHelp = ivUsedStorageHelp;
    this.ivVipCardBgIcon = ivVipCardBgIcon;
    this.ivVipType = ivVipType;
    this.pbDuration = pbDuration;
    this.promptLayout = promptLayout;
    this.tvBindMobile = tvBindMobile;
    this.tvEnjoyProFeatures = tvEnjoyProFeatures;
    this.tvExportResolution = tvExportResolution;
    this.tvMoreBenefitDetails = tvMoreBenefitDetails;
    this.tvPremium = tvPremium;
    this.tvSingleExportDuration = tvSingleExportDuration;
    this.tvStorageSpace = tvStorageSpace;
    this.tvTipContent = tvTipContent;
    this.tvTotalDuration = tvTotalDuration;
    this.tvUnlimitedDuration = tvUnlimitedDuration;
    this.tvUsedDuration = tvUsedDuration;
    this.tvUserId = tvUserId;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from one; the
   * caller sets them when it adds the root to a container.
   */
  @NonNull
  public static FragmentMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only lends LayoutParams for the root's
    // layout_ attributes, and the addView below does the attaching. With attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() then resolves the children. If one is missing it throws after addView has run, so
    // with attachToParent true the new root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineVipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup breaks out of this block on its first null result, skips the rest and falls
    // through to the throw below. The return inside runs only when all 23 succeed. The first
    // missing id in this order is the one reported: if both tvPremium and tvUserId are absent, the
    // message names tvPremium.
    missingId: {
      id = R.id.btnPurchase;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id. The result is cast to the variable's
      // type, so a view of another class under this id throws ClassCastException.
      AppCompatTextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.image_head;
      AppCompatImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.ivDurationHelp;
      AppCompatImageView ivDurationHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivDurationHelp == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      AppCompatImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.ivUsedStorageHelp;
      AppCompatImageView ivUsedStorageHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivUsedStorageHelp == null) {
        break missingId;
      }

      id = R.id.ivVipCardBgIcon;
      ShimmerFrameLayout ivVipCardBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardBgIcon == null) {
        break missingId;
      }

      id = R.id.ivVipType;
      AppCompatImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.pbDuration;
      ProgressBar pbDuration = ViewBindings.findChildViewById(rootView, id);
      if (pbDuration == null) {
        break missingId;
      }

      id = R.id.promptLayout;
      LinearLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      id = R.id.tvBindMobile;
      AppCompatTextView tvBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.tvEnjoyProFeatures;
      AppCompatTextView tvEnjoyProFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyProFeatures == null) {
        break missingId;
      }

      id = R.id.tvExportResolution;
      AppCompatTextView tvExportResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvExportResolution == null) {
        break missingId;
      }

      id = R.id.tvMoreBenefitDetails;
      AppCompatTextView tvMoreBenefitDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBenefitDetails == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      AppCompatTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvSingleExportDuration;
      AppCompatTextView tvSingleExportDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleExportDuration == null) {
        break missingId;
      }

      id = R.id.tvStorageSpace;
      AppCompatTextView tvStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpace == null) {
        break missingId;
      }

      id = R.id.tvTipContent;
      AppCompatTextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvUnlimitedDuration;
      AppCompatTextView tvUnlimitedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedDuration == null) {
        break missingId;
      }

      id = R.id.tvUsedDuration;
      AppCompatTextView tvUsedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDuration == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      AppCompatTextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another class fails here even when every
      // child was found.
      return new FragmentMineVipBinding((LinearLayout) rootView, btnPurchase, imageHead, ivDurationHelp, ivSettings, ivTipClose, ivUsedStorageHelp, ivVipCardBgIcon, ivVipType, pbDuration, promptLayout, tvBindMobile, tvEnjoyProFeatures, tvExportResolution, tvMoreBenefitDetails, tvPremium, tvSingleExportDuration, tvStorageSpace, tvTipContent, tvTotalDuration, tvUnlimitedDuration, tvUsedDuration, tvUserId, tvVipType);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name. The local variable may share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvUserId makes the message end in ":id/tvUserId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
