/*
 * Gives typed access to the children of the activity_ai_photo layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up all nine required children once and
 * fails on the first absent one. Otherwise it wraps the found views in an instance whose final
 * fields never change. bind also accepts a tree inflated elsewhere, provided its root is a
 * ConstraintLayout holding every id.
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
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.ProIconButton;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way an instance is made, and every field refers
 * to a view inside the tree returned by getRoot.
 */
public final class ActivityAiPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout aiFuncSelector;

  @NonNull
  public final ViewPager2 aiFuncVp;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ProIconButton btnPro;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final BLTextView tvAiFilter;

  @NonNull
  public final BLTextView tvAiPainting;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityAiPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout aiFuncSelector, @NonNull ViewPager2 aiFuncVp,
      @NonNull AppCompatImageView btnBack, @NonNull ProIconButton btnPro,
      @NonNull ImageView ivAIGenerateTip, @NonNull TextView tvAIGenerateTip,
      @NonNull BLTextView tvAiFilter, @NonNull BLTextView tvAiPainting,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.aiFuncSelector = aiFuncSelector;
    this.aiFuncVp = aiFuncVp;
    this.btnBack = btnBack;
    this.btnPro = btnPro;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvAiFilter = tvAiFilter;
    this.tvAiPainting = tvAiPainting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must place getRoot in a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets LayoutInflater build layout params for the root; attachToRoot is false
    // so the inflater returns the layout root itself, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_ai_photo, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPhotoBinding bind(@NonNull View rootView) {
    // Any missing child jumps out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so only one id is reported: with
    // btnPro and tvTitle both absent, id holds R.id.btnPro when the block is left.
    missingId: {
      id = R.id.ai_func_selector;
      // The lookup is generic, so a child that has the id but another class fails with
      // ClassCastException here instead of the missing-view error.
      BLLinearLayout aiFuncSelector = ViewBindings.findChildViewById(rootView, id);
      if (aiFuncSelector == null) {
        break missingId;
      }

      id = R.id.ai_func_vp;
      ViewPager2 aiFuncVp = ViewBindings.findChildViewById(rootView, id);
      if (aiFuncVp == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPro;
      ProIconButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tv_ai_filter;
      BLTextView tvAiFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAiFilter == null) {
        break missingId;
      }

      id = R.id.tv_ai_painting;
      BLTextView tvAiPainting = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPainting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAiPhotoBinding((ConstraintLayout) rootView, aiFuncSelector, aiFuncVp,
          btnBack, btnPro, ivAIGenerateTip, tvAIGenerateTip, tvAiFilter, tvAiPainting, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name in the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
