/*
 * Binds the activity_ai_cards_plan layout to typed view fields so callers skip repeated ID
 * lookups. Both inflate overloads build the view tree from the layout resource and pass its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind finds thirteen child
 * views by ID in a fixed order and hands them to the private constructor, which is the only way to
 * create an instance. If the root is not a ConstraintLayout, or any listed ID is absent, bind
 * throws and no partial binding is returned.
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
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.view.FuelSkuLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("NullableProblems")
public final class ActivityAiCardsPlanBinding implements ViewBinding {
  /**
   * This is the view given to bind, already cast to ConstraintLayout there, and getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnRetry;

  /**
   * contentGroup and errorGroup are ConstraintLayout Group helpers, so a visibility change on
   * either one applies to each view the layout references under it.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivTopBgPic;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FuelSkuLayout skusLayout;

  @NonNull
  public final View topSpace;

  @NonNull
  public final AppCompatTextView tvAICardsTip;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so only bind can call it, and only after every lookup has
   * succeeded; that is why each field can be marked non-null.
   */
  private ActivityAiCardsPlanBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnRetry,
      @NonNull Group contentGroup, @NonNull Group errorGroup, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivError, @NonNull AppCompatImageView ivTopBgPic,
      @NonNull LoadingView lvLoading, @NonNull NestedScrollView scrollView,
      @NonNull FuelSkuLayout skusLayout, @NonNull View topSpace,
      @NonNull AppCompatTextView tvAICardsTip, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentGroup = contentGroup;
    this.errorGroup = errorGroup;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.ivTopBgPic = ivTopBgPic;
    this.lvLoading = lvLoading;
    this.scrollView = scrollView;
    this.skusLayout = skusLayout;
    this.topSpace = topSpace;
    this.tvAICardsTip = tvAICardsTip;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCardsPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCardsPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // left to the addView below, so the root passed to bind is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_ai_cards_plan, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCardsPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and id still holds the
    // ID that could not be found.
    missingId: {
      // id is set before each lookup so the throw can name the exact view. For example, if ivClose
      // is missing, the btnRetry, contentGroup and errorGroup checks pass, id is R.id.ivClose at
      // the break, and the IDs after it are never searched.
      id = R.id.btnRetry;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type, so a view with this ID but of another class throws ClassCastException instead of
      // being reported as missing.
      BLTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivTopBgPic;
      AppCompatImageView ivTopBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgPic == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skusLayout;
      FuelSkuLayout skusLayout = ViewBindings.findChildViewById(rootView, id);
      if (skusLayout == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvAICardsTip;
      AppCompatTextView tvAICardsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAICardsTip == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAiCardsPlanBinding((ConstraintLayout) rootView, btnRetry, contentGroup,
          errorGroup, ivClose, ivError, ivTopBgPic, lvLoading, scrollView, skusLayout, topSpace,
          tvAICardsTip, tvError, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; only
    // the first missing view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
