/*
 * Declares the typed fields and inflation entry points for activity_member_pay as an abstract
 * ViewDataBinding. The constructor receives the binding component, the root and the local field
 * count, plus every view the layout names, and stores the views in final fields. The click object
 * lives in mClick; getClick() reads it, and only the abstract setClick(), which a subclass
 * implements, writes it. Both inflate() overloads go through ViewDataBinding.inflateInternal with
 * the activity_member_pay layout.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.ui.MemberPayActivity;

/**
 * Binding of activity_member_pay (the member pay screen), as data binding generates it: the views
 * the layout names and the click variable; ActivityMemberPayBindingImpl binds them.
 */
public abstract class ActivityMemberPayBinding extends ViewDataBinding {
  /**
   * Each field is typed with the view class written in the layout, fully qualified because those
   * classes are not imported.
   */
  @NonNull
  public final com.noober.background.view.BLTextView btnNetworkRetry;

  @NonNull
  public final com.noober.background.view.BLTextView btnRetry;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNoNetwork;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSkus;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVipContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVipMember;

  @NonNull
  public final android.widget.FrameLayout flContent;

  /**
   * One of three LoadingView fields, with lvLoading and lvNetworkLoading. Each is its own view, so
   * showing one leaves the others as they are.
   */
  @NonNull
  public final com.belrofen.video.module.common.widget.LoadingView gifLoading;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references, so the
   * error views can be shown or hidden through this one field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupError;

  /**
   * Also a Group, as is networkGroup. A Group re-applies its visibility to the views it references
   * whenever the layout updates, so calling setVisibility on one of those views directly can be
   * undone.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupTab;

  @NonNull
  public final android.widget.ImageView imgClose;

  /**
   * imgRight1 to imgRight4 and tvRight1 to tvRight4 are separate fields with matching numbers;
   * nothing in this class ties an image to a text beyond the number.
   */
  @NonNull
  public final android.widget.ImageView imgRight1;

  @NonNull
  public final android.widget.ImageView imgRight2;

  @NonNull
  public final android.widget.ImageView imgRight3;

  @NonNull
  public final android.widget.ImageView imgRight4;

  @NonNull
  public final android.widget.ImageView ivBenefitDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivError;

  @NonNull
  public final android.widget.ImageView ivHasBeanVip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNetworkIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNoNetworkBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTopBg;

  @NonNull
  public final android.widget.LinearLayout llDetails;

  /**
   * Typed ConstraintLayout despite its ll prefix, unlike llDetails and llPay, which are
   * LinearLayouts.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llError;

  @NonNull
  public final android.widget.LinearLayout llPay;

  @NonNull
  public final com.belrofen.video.module.common.widget.LoadingView lvLoading;

  @NonNull
  public final com.belrofen.video.module.common.widget.LoadingView lvNetworkLoading;

  @NonNull
  public final androidx.constraintlayout.widget.Group networkGroup;

  /**
   * The only PlayerBox in the layout, stored like the other views; this class neither starts nor
   * releases it.
   */
  @NonNull
  public final com.belrofen.video.module.common.player.PlayerBox player;

  /**
   * A plain View rather than android.widget.Space, so it draws any background it is given.
   */
  @NonNull
  public final android.view.View space;

  /**
   * A BLView like viewClose, while btnRetry and btnNetworkRetry are BLTextViews, all from the
   * com.noober.background package.
   */
  @NonNull
  public final com.noober.background.view.BLView topBgView;

  @NonNull
  public final android.widget.TextView tvAgree;

  @NonNull
  public final android.widget.TextView tvAutoSubTip;

  @NonNull
  public final android.widget.TextView tvBenefitDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvError;

  @NonNull
  public final android.widget.TextView tvExpireDate;

  @NonNull
  public final android.widget.TextView tvExpireDateTip;

  @NonNull
  public final android.widget.TextView tvHasBeanVip;

  @NonNull
  public final android.widget.TextView tvHasPurchase;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNetworkDescription;

  @NonNull
  public final android.widget.TextView tvPay;

  @NonNull
  public final android.widget.TextView tvRefuelingBagTab;

  @NonNull
  public final android.widget.TextView tvRight1;

  @NonNull
  public final android.widget.TextView tvRight2;

  @NonNull
  public final android.widget.TextView tvRight3;

  @NonNull
  public final android.widget.TextView tvRight4;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvVipTab;

  @NonNull
  public final com.noober.background.view.BLView viewClose;

  @NonNull
  public final android.view.View viewHelper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewIndicatorRefueling;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewIndicatorVip;

  /**
   * Holds the click object. It is null until setClick() runs, and it is protected so the subclass
   * that implements setClick() can store the value there.
   */
  @Nullable
  protected MemberPayActivity.ProxyClick mClick;

    /**
     * Protected, so only a subclass builds the binding. The first three arguments go to
     * ViewDataBinding, and the rest are stored one per view in final fields, in declaration order.
     */
    protected ActivityMemberPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.noober.background.view.BLTextView btnNetworkRetry,
      com.noober.background.view.BLTextView btnRetry,
      androidx.constraintlayout.widget.ConstraintLayout clNoNetwork,
      androidx.constraintlayout.widget.ConstraintLayout clRootLayout,
      androidx.constraintlayout.widget.ConstraintLayout clSkus,
      androidx.constraintlayout.widget.ConstraintLayout clVipContent,
      androidx.constraintlayout.widget.ConstraintLayout clVipMember,
      android.widget.FrameLayout flContent,
      com.belrofen.video.module.common.widget.LoadingView gifLoading,
      androidx.constraintlayout.widget.Group groupError,
      androidx.constraintlayout.widget.Group groupTab,
      android.widget.ImageView imgClose,
      android.widget.ImageView imgRight1,
      android.widget.ImageView imgRight2,
      android.widget.ImageView imgRight3,
      android.widget.ImageView imgRight4,
      android.widget.ImageView ivBenefitDetail,
      androidx.appcompat.widget.AppCompatImageView ivError,
      android.widget.ImageView ivHasBeanVip,
      androidx.appcompat.widget.AppCompatImageView ivNetworkIcon,
      androidx.appcompat.widget.AppCompatImageView ivNoNetworkBack,
      androidx.appcompat.widget.AppCompatImageView ivTopBg,
      android.widget.LinearLayout llDetails,
      androidx.constraintlayout.widget.ConstraintLayout llError,
      android.widget.LinearLayout llPay,
      com.belrofen.video.module.common.widget.LoadingView lvLoading,
      com.belrofen.video.module.common.widget.LoadingView lvNetworkLoading,
      androidx.constraintlayout.widget.Group networkGroup,
      com.belrofen.video.module.common.player.PlayerBox player,
      android.view.View space,
      com.noober.background.view.BLView topBgView,
      android.widget.TextView tvAgree,
      android.widget.TextView tvAutoSubTip,
      android.widget.TextView tvBenefitDetail,
      androidx.appcompat.widget.AppCompatTextView tvError,
      android.widget.TextView tvExpireDate,
      android.widget.TextView tvExpireDateTip,
      android.widget.TextView tvHasBeanVip,
      android.widget.TextView tvHasPurchase,
      androidx.appcompat.widget.AppCompatTextView tvNetworkDescription,
      android.widget.TextView tvPay,
      android.widget.TextView tvRefuelingBagTab,
      android.widget.TextView tvRight1,
      android.widget.TextView tvRight2,
      android.widget.TextView tvRight3,
      android.widget.TextView tvRight4,
      android.widget.TextView tvTitle,
      android.widget.TextView tvVipTab,
      com.noober.background.view.BLView viewClose,
      android.view.View viewHelper,
      androidx.appcompat.widget.AppCompatImageView viewIndicatorRefueling,
      androidx.appcompat.widget.AppCompatImageView viewIndicatorVip) {
    // _localFieldCount sizes the array of listeners ViewDataBinding keeps for the layout's
    // observable variables. super() must run first, before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNetworkRetry = btnNetworkRetry;
    this.btnRetry = btnRetry;
    this.clNoNetwork = clNoNetwork;
    this.clRootLayout = clRootLayout;
    this.clSkus = clSkus;
    this.clVipContent = clVipContent;
    this.clVipMember = clVipMember;
    this.flContent = flContent;
    this.gifLoading = gifLoading;
    this.groupError = groupError;
    this.groupTab = groupTab;
    this.imgClose = imgClose;
    this.imgRight1 = imgRight1;
    this.imgRight2 = imgRight2;
    this.imgRight3 = imgRight3;
    this.imgRight4 = imgRight4;
    this.ivBenefitDetail = ivBenefitDetail;
    this.ivError = ivError;
    this.ivHasBeanVip = ivHasBeanVip;
    this.ivNetworkIcon = ivNetworkIcon;
    this.ivNoNetworkBack = ivNoNetworkBack;
    this.ivTopBg = ivTopBg;
    this.llDetails = llDetails;
    this.llError = llError;
    this.llPay = llPay;
    this.lvLoading = lvLoading;
    this.lvNetworkLoading = lvNetworkLoading;
    this.networkGroup = networkGroup;
    this.player = player;
    this.space = space;
    this.topBgView = topBgView;
    this.tvAgree = tvAgree;
    this.tvAutoSubTip = tvAutoSubTip;
    this.tvBenefitDetail = tvBenefitDetail;
    this.tvError = tvError;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDateTip = tvExpireDateTip;
    this.tvHasBeanVip = tvHasBeanVip;
    this.tvHasPurchase = tvHasPurchase;
    this.tvNetworkDescription = tvNetworkDescription;
    this.tvPay = tvPay;
    this.tvRefuelingBagTab = tvRefuelingBagTab;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvRight4 = tvRight4;
    this.tvTitle = tvTitle;
    this.tvVipTab = tvVipTab;
    this.viewClose = viewClose;
    this.viewHelper = viewHelper;
    this.viewIndicatorRefueling = viewIndicatorRefueling;
    this.viewIndicatorVip = viewIndicatorVip;
  }

  /**
   * Implemented by the subclass; getClick() reads back whatever it leaves in mClick.
   */
  public abstract void setClick(@Nullable MemberPayActivity.ProxyClick click);

  /**
   * Returns mClick as stored, or null when no click has been set.
   */
  @Nullable
  public MemberPayActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app has set one; that
   * component supplies any instance binding adapters the layout needs.
   */
  @NonNull
  public static ActivityMemberPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload covers the usual case with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_member_pay through DataBindingUtil and returns its
    // binding. root and attachToRoot keep LayoutInflater's meaning: with attachToRoot true the
    // view is added to root, which must then be non-null. Unlike the ViewBinding classes, this
    // class has no bind(View) method.
    return ViewDataBinding.<ActivityMemberPayBinding>inflateInternal(inflater, R.layout.activity_member_pay, root,
        attachToRoot, component);
  }
}
