/*
 * Binds the personal-page layout, whose root is a ScrollView, to 27 typed final fields so a
 * fragment can reach its profile, membership card, duration and menu views directly. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required child
 * by id in a fixed order and either returns a fully populated instance or throws, naming the first
 * id it could not find. The root is stored twice, as the private rootView returned by getRoot and
 * as the public scrollView field, so both always refer to the same object.
 */
package com.belrofen.video.module.personal.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.common.widget.DurationProgressBar;
import com.belrofen.video.module.personal.R;
import com.belrofen.video.module.personal.widget.PersonalItemView;

public final class FragmentMainPersonalBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its ScrollView type, and bind fills it from the same
   * reference as scrollView.
   */
  private final ScrollView rootView;

  public final AppCompatTextView btnPurchase;

  public final AppCompatImageView imageHead;

  public final PersonalItemView itemCustomService;

  public final PersonalItemView itemDigitAssets;

  public final PersonalItemView itemFeedback;

  public final PersonalItemView itemGuidance;

  public final PersonalItemView itemOrder;

  public final PersonalItemView itemSetting;

  public final AppCompatImageView ivDurationHelp;

  public final AppCompatImageView ivVipCardBgIcon;

  public final AppCompatImageView ivVipIconType;

  public final LinearLayout llConfig;

  public final DurationProgressBar pbDuration;

  public final RecyclerView rvBenefits;

  /**
   * Not found by id but taken from the root itself, because findChildViewById searches only the
   * root's descendants and would never match the root.
   */
  public final ScrollView scrollView;

  public final AppCompatTextView tvBindMobile;

  public final AppCompatTextView tvExpiredTime;

  public final AppCompatTextView tvMemberTitle;

  public final AppCompatTextView tvPremium;

  public final AppCompatTextView tvTotalDuration;

  public final AppCompatTextView tvUnlimitedDuration;

  public final AppCompatTextView tvUsedDuration;

  public final AppCompatTextView tvUserId;

  public final AppCompatTextView tvVideoExportDuration;

  public final AppCompatTextView tvVipType;

  /**
   * Declared as plain View, so whatever view class the layout uses under this id satisfies it
   * without a cast.
   */
  public final View vUnlimitedDuration;

  public final ConstraintLayout vipCardLayout;

  /**
   * Called only from bind after every lookup has succeeded, so no field of a built instance is
   * null.
   */
  private FragmentMainPersonalBinding(ScrollView rootView, AppCompatTextView btnPurchase,
      AppCompatImageView imageHead, PersonalItemView itemCustomService,
      PersonalItemView itemDigitAssets, PersonalItemView itemFeedback,
      PersonalItemView itemGuidance, PersonalItemView itemOrder, PersonalItemView itemSetting,
      AppCompatImageView ivDurationHelp, AppCompatImageView ivVipCardBgIcon,
      AppCompatImageView ivVipIconType, LinearLayout llConfig, DurationProgressBar pbDuration,
      RecyclerView rvBenefits, ScrollView scrollView, AppCompatTextView tvBindMobile,
      AppCompatTextView tvExpiredTime, AppCompatTextView tvMemberTitle, AppCompatTextView tvPremium,
      AppCompatTextView tvTotalDuration, AppCompatTextView tvUnlimitedDuration,
      AppCompatTextView tvUsedDuration, AppCompatTextView tvUserId,
      AppCompatTextView tvVideoExportDuration, AppCompatTextView tvVipType,
      View vUnlimitedDuration, ConstraintLayout vipCardLayout) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.imageHead = imageHead;
    this.itemCustomService = itemCustomService;
    this.itemDigitAssets = itemDigitAssets;
    this.itemFeedback = itemFeedback;
    this.itemGuidance = itemGuidance;
    this.itemOrder = itemOrder;
    this.itemSetting = itemSetting;
    this.ivDurationHelp = ivDurationHelp;
    this.ivVipCardBgIcon = ivVipCardBgIcon;
    this.ivVipIconType = ivVipIconType;
    this.llConfig = llConfig;
    this.pbDuration = pbDuration;
    this.rvBenefits = rvBenefits;
    this.scrollView = scrollView;
    this.tvBindMobile = tvBindMobile;
    this.tvExpiredTime = tvExpiredTime;
    this.tvMemberTitle = tvMemberTitle;
    this.tvPremium = tvPremium;
    this.tvTotalDuration = tvTotalDuration;
    this.tvUnlimitedDuration = tvUnlimitedDuration;
    this.tvUsedDuration = tvUsedDuration;
    this.tvUserId = tvUserId;
    this.tvVideoExportDuration = tvVideoExportDuration;
    this.tvVipType = tvVipType;
    this.vUnlimitedDuration = vUnlimitedDuration;
    this.vipCardLayout = vipCardLayout;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentMainPersonalBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with false gives a detached tree that gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentMainPersonalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than the
    // parent, which bind requires; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainPersonalBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left at that view's id, so the
    // exception after the block reports the first missing view in lookup order; the later lookups
    // are skipped.
    missingId: {
      id = R.id.btnPurchase;
      // If a view exists under this id but is of another class, the cast throws ClassCastException
      // instead of the missing-view exception; the same holds for every cast lookup below.
      AppCompatTextView btnPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.image_head;
      AppCompatImageView imageHead = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.itemCustomService;
      // The six menu entries share the PersonalItemView type and are checked one after another, so
      // if several are absent only the first one in this order gets reported.
      PersonalItemView itemCustomService = (PersonalItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemCustomService == null) {
        break missingId;
      }

      id = R.id.itemDigitAssets;
      PersonalItemView itemDigitAssets = (PersonalItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemDigitAssets == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      PersonalItemView itemFeedback = (PersonalItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemGuidance;
      PersonalItemView itemGuidance = (PersonalItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemGuidance == null) {
        break missingId;
      }

      id = R.id.itemOrder;
      PersonalItemView itemOrder = (PersonalItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }

      id = R.id.itemSetting;
      PersonalItemView itemSetting = (PersonalItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.ivDurationHelp;
      AppCompatImageView ivDurationHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDurationHelp == null) {
        break missingId;
      }

      id = R.id.ivVipCardBgIcon;
      AppCompatImageView ivVipCardBgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardBgIcon == null) {
        break missingId;
      }

      id = R.id.ivVipIconType;
      AppCompatImageView ivVipIconType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipIconType == null) {
        break missingId;
      }

      id = R.id.llConfig;
      LinearLayout llConfig = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.pbDuration;
      DurationProgressBar pbDuration = (DurationProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbDuration == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      // Assigning scrollView here does not change id, so a later failure still reports the correct
      // missing view; a root that is not a ScrollView throws ClassCastException at this cast.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvBindMobile;
      AppCompatTextView tvBindMobile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      AppCompatTextView tvExpiredTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      AppCompatTextView tvMemberTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      AppCompatTextView tvPremium = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      AppCompatTextView tvTotalDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvUnlimitedDuration;
      AppCompatTextView tvUnlimitedDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedDuration == null) {
        break missingId;
      }

      id = R.id.tvUsedDuration;
      AppCompatTextView tvUsedDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDuration == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      AppCompatTextView tvUserId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvVideoExportDuration;
      AppCompatTextView tvVideoExportDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExportDuration == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      AppCompatTextView tvVipType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      id = R.id.vUnlimitedDuration;
      // No cast is needed because the field type is View, so this lookup can fail only by
      // returning null.
      View vUnlimitedDuration = ViewBindings.findChildViewById(rootView, id);
      if (vUnlimitedDuration == null) {
        break missingId;
      }

      id = R.id.vipCardLayout;
      ConstraintLayout vipCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipCardLayout == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through scrollView, as a field, which makes
      // getRoot() and scrollView the same object.
      return new FragmentMainPersonalBinding((ScrollView) rootView, btnPurchase, imageHead,
          itemCustomService, itemDigitAssets, itemFeedback, itemGuidance, itemOrder, itemSetting,
          ivDurationHelp, ivVipCardBgIcon, ivVipIconType, llConfig, pbDuration, rvBenefits,
          scrollView, tvBindMobile, tvExpiredTime, tvMemberTitle, tvPremium, tvTotalDuration,
          tvUnlimitedDuration, tvUsedDuration, tvUserId, tvVideoExportDuration, tvVipType,
          vUnlimitedDuration, vipCardLayout);
    }
    // Reached only through a break, so id holds a real layout id whose resource name identifies
    // the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
