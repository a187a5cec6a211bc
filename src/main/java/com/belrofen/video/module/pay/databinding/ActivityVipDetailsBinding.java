/*
 * Binds the activity_vip_details layout to typed, non-null fields, one for each of twenty-seven
 * views with an id, under a ConstraintLayout root. Callers either use one of the two inflate
 * overloads or pass an already inflated view to bind, and both paths end in bind. bind looks up
 * every id in a fixed order and builds the instance only when all are found. The first absent id
 * stops the search and raises a NullPointerException naming that id, so a half-filled binding is
 * never returned.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.AutoRadiusTextView;
import com.belrofen.video.module.common.widget.DurationProgressBar;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one final reference per required view. The constructor is private, so instances come only
 * from bind after every lookup has succeeded, and no field is ever null.
 */
public final class ActivityVipDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the passed
   * view to ConstraintLayout, so any other root type fails with ClassCastException before this is
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout benefitsLayout;

  @NonNull
  public final BLTextView btnBuyDuration;

  @NonNull
  public final BLTextView btnBuyStorage;

  @NonNull
  public final BLTextView btnJoinNow;

  /**
   * Typed as AutoRadiusTextView, unlike the BLTextView buttons around it. bind casts to exactly
   * this class, so the layout must declare a matching view under this id.
   */
  @NonNull
  public final AutoRadiusTextView btnPurchase;

  @NonNull
  public final BLTextView btnRetry;

  @NonNull
  public final LoadingView gifLoading;

  @NonNull
  public final AppCompatImageView imageHead;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDurationHelp;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivVipType;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout loadingErrorLayout;

  @NonNull
  public final DurationProgressBar pbDuration;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBindMobile;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvExpiredTime;

  @NonNull
  public final AppCompatTextView tvOthers;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvUnlimitedDuration;

  @NonNull
  public final AppCompatTextView tvUsedDuration;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvVideoExportDuration;

  /**
   * Reached only from bind, which passes the views in the same order as this parameter list.
   * Adding a view means updating the fields, this signature, the assignments and the call in bind
   * together.
   */
  private ActivityVipDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout benefitsLayout, @NonNull BLTextView btnBuyDuration,
      @NonNull BLTextView btnBuyStorage, @NonNull BLTextView btnJoinNow,
      @NonNull AutoRadiusTextView btnPurchase, @NonNull BLTextView btnRetry,
      @NonNull LoadingView gifLoading, @NonNull AppCompatImageView imageHead,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDurationHelp,
      @NonNull AppCompatImageView ivError, @NonNull AppCompatImageView ivVipType,
      @NonNull LinearLayout llBottomButton, @NonNull LinearLayout loadingErrorLayout,
      @NonNull DurationProgressBar pbDuration, @NonNull RecyclerView rvBenefits,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvBindMobile,
      @NonNull AppCompatTextView tvErrorText, @NonNull AppCompatTextView tvExpiredTime,
      @NonNull AppCompatTextView tvOthers, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalDuration, @NonNull AppCompatTextView tvUnlimitedDuration,
      @NonNull AppCompatTextView tvUsedDuration, @NonNull AppCompatTextView tvUserId,
      @NonNull AppCompatTextView tvVideoExportDuration) {
    this.rootView = rootView;
    this.benefitsLayout = benefitsLayout;
    this.btnBuyDuration = btnBuyDuration;
    this.btnBuyStorage = btnBuyStorage;
    this.btnJoinNow = btnJoinNow;
    this.btnPurchase = btnPurchase;
    this.btnRetry = btnRetry;
    this.gifLoading = gifLoading;
    this.imageHead = imageHead;
    this.ivBack = ivBack;
    this.ivDurationHelp = ivDurationHelp;
    this.ivError = ivError;
    this.ivVipType = ivVipType;
    this.llBottomButton = llBottomButton;
    this.loadingErrorLayout = loadingErrorLayout;
    this.pbDuration = pbDuration;
    this.rvBenefits = rvBenefits;
    this.scrollView = scrollView;
    this.tvBindMobile = tvBindMobile;
    this.tvErrorText = tvErrorText;
    this.tvExpiredTime = tvExpiredTime;
    this.tvOthers = tvOthers;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
    this.tvUnlimitedDuration = tvUnlimitedDuration;
    this.tvUsedDuration = tvUsedDuration;
    this.tvUserId = tvUserId;
    this.tvVideoExportDuration = tvVideoExportDuration;
  }

  /**
   * Returns the ConstraintLayout root, which is the view to hand to setContentView or attach
   * elsewhere; every child field lives beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null root, LayoutInflater drops the
   * layout_ attributes of the layout's top view, so the returned root has no layout params until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false.
   * Passing true requires a non-null parent, because the view is then added to it directly.
   */
  @NonNull
  public static ActivityVipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout root itself, not the parent, and bind can
    // then search the root's children.
    View root = inflater.inflate(R.layout.activity_vip_details, parent, false);
    // Attachment is done by hand after inflation; addView without an index appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks any required id fails at inflation
    // time rather than on first use of a field.
    return bind(root);
  }

  /**
   * Accepts a view whose layout was inflated elsewhere and resolves each required child by id.
   * Every lookup ends in a cast, so a view whose class differs from the field's type throws
   * ClassCastException instead of being skipped.
   */
  @NonNull
  public static ActivityVipDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the error message relies on that.
    int id;
    // Labeled block used as a jump target. Any break leaves the block and falls through to the
    // error lines below, while full success returns from inside it.
    missingId: {
      id = R.id.benefitsLayout;
      // findChildViewById searches the descendants of rootView and returns null, rather than
      // throwing, when no view carries the id. If rootView is not a ViewGroup, every lookup
      // returns null.
      BLLinearLayout benefitsLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      // Checks run in this fixed order, so when several ids are absent the exception names the
      // first. If benefitsLayout and ivBack were both missing, only benefitsLayout would be
      // reported.
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.btnBuyDuration;
      BLTextView btnBuyDuration = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyDuration == null) {
        break missingId;
      }

      id = R.id.btnBuyStorage;
      BLTextView btnBuyStorage = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyStorage == null) {
        break missingId;
      }

      id = R.id.btnJoinNow;
      BLTextView btnJoinNow = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      AutoRadiusTextView btnPurchase = (AutoRadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      BLTextView btnRetry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.gifLoading;
      LoadingView gifLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.image_head;
      AppCompatImageView imageHead = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDurationHelp;
      AppCompatImageView ivDurationHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDurationHelp == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivVipType;
      AppCompatImageView ivVipType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.loadingErrorLayout;
      LinearLayout loadingErrorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorLayout == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBindMobile;
      AppCompatTextView tvBindMobile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      AppCompatTextView tvErrorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      AppCompatTextView tvExpiredTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      AppCompatTextView tvOthers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Last of the twenty-seven lookups; getting past this check means every field has a view.
      id = R.id.tvVideoExportDuration;
      AppCompatTextView tvVideoExportDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExportDuration == null) {
        break missingId;
      }

      // Casting rootView here requires the layout's top view to be a ConstraintLayout. The
      // arguments must follow the constructor's parameter order exactly.
      return new ActivityVipDetailsBinding((ConstraintLayout) rootView, benefitsLayout,
          btnBuyDuration, btnBuyStorage, btnJoinNow, btnPurchase, btnRetry, gifLoading, imageHead,
          ivBack, ivDurationHelp, ivError, ivVipType, llBottomButton, loadingErrorLayout, pbDuration,
          rvBenefits, scrollView, tvBindMobile, tvErrorText, tvExpiredTime, tvOthers, tvTitle,
          tvTotalDuration, tvUnlimitedDuration, tvUsedDuration, tvUserId, tvVideoExportDuration);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name, such
    // as <package>:id/ivBack when the ivBack lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return type of bind and of both
    // inflate methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
