/*
 * Gives typed access to the fifteen required children of the activity_ai_portrait_detail layout.
 * inflate creates the tree and defers to bind, which checks the children one by one in a fixed
 * order. bind either builds an instance holding all of them or throws, naming the first id it
 * could not find. Instances only hold references fixed at construction; the views they point to
 * carry any changing state.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.ProIconButton;
import com.belrofen.video.module.common.widget.portrait.AIPortraitTaskProgressView;
import com.belrofen.video.module.edit.weight.UploadPhotoHistoryView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind constructs this class, so a caller holding an instance can rely on every field below
 * being non-null.
 */
public final class ActivityAiPortraitDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIPortraitTaskProgressView aiPortraitTaskProgressView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final BLLinearLayout btnGenerator;

  @NonNull
  public final ProIconButton btnPro;

  /**
   * A nested ConstraintLayout with its own id, distinct from rootView although both share the
   * type.
   */
  @NonNull
  public final ConstraintLayout clGenerator;

  @NonNull
  public final UploadPhotoHistoryView itemHistoryView;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final BLView ivBgMask;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvGeneratorNow;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final UIStateView uiStateView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views that bind has already checked for null; the argument order matches the field
   * order and the call in bind.
   */
  private ActivityAiPortraitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIPortraitTaskProgressView aiPortraitTaskProgressView,
      @NonNull AppCompatImageView btnBack, @NonNull BLLinearLayout btnGenerator,
      @NonNull ProIconButton btnPro, @NonNull ConstraintLayout clGenerator,
      @NonNull UploadPhotoHistoryView itemHistoryView, @NonNull ImageView ivAIGenerateTip,
      @NonNull AppCompatImageView ivBg, @NonNull BLView ivBgMask, @NonNull ImageView ivHelp,
      @NonNull TextView tvAIGenerateTip, @NonNull TextView tvGeneratorNow,
      @NonNull AppCompatTextView tvTitle, @NonNull UIStateView uiStateView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aiPortraitTaskProgressView = aiPortraitTaskProgressView;
    this.btnBack = btnBack;
    this.btnGenerator = btnGenerator;
    this.btnPro = btnPro;
    this.clGenerator = clGenerator;
    this.itemHistoryView = itemHistoryView;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivBg = ivBg;
    this.ivBgMask = ivBgMask;
    this.ivHelp = ivHelp;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvGeneratorNow = tvGeneratorNow;
    this.tvTitle = tvTitle;
    this.uiStateView = uiStateView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows View from ViewBinding to ConstraintLayout, so callers can use
    // layout-specific methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAiPortraitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPortraitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so root is the inflated layout itself and
    // bind receives the right view even when a parent is given.
    View root = inflater.inflate(R.layout.activity_ai_portrait_detail, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPortraitDetailBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id for the error below.
    int id;
    // With fifteen lookups in sequence, a layout missing only viewPager still runs all fourteen
    // earlier lookups before leaving the block with id set to R.id.viewPager.
    missingId: {
      id = R.id.aiPortraitTaskProgressView;
      // A child with this id but of another class ends in ClassCastException at this assignment,
      // not in the missing-view error.
      AIPortraitTaskProgressView aiPortraitTaskProgressView = ViewBindings.findChildViewById(rootView, id);
      if (aiPortraitTaskProgressView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_generator;
      BLLinearLayout btnGenerator = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerator == null) {
        break missingId;
      }

      id = R.id.btnPro;
      ProIconButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.cl_generator;
      ConstraintLayout clGenerator = ViewBindings.findChildViewById(rootView, id);
      if (clGenerator == null) {
        break missingId;
      }

      id = R.id.item_history_view;
      UploadPhotoHistoryView itemHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryView == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgMask;
      BLView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvGeneratorNow;
      TextView tvGeneratorNow = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the cast fails unless rootView itself
      // is a ConstraintLayout.
      return new ActivityAiPortraitDetailBinding((ConstraintLayout) rootView,
          aiPortraitTaskProgressView, btnBack, btnGenerator, btnPro, clGenerator, itemHistoryView,
          ivAIGenerateTip, ivBg, ivBgMask, ivHelp, tvAIGenerateTip, tvGeneratorNow, tvTitle,
          uiStateView, viewPager);
    }
    // The numeric id is resolved to its resource name so the exception text names the missing
    // entry, for example ending in id/btn_generator when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
