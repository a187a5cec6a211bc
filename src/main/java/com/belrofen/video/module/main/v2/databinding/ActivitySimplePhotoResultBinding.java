/*
 * Gives typed access to the thirteen views of the activity_simple_photo_result layout: save and
 * talking-photo buttons, back and feedback icons, a background mask, two indicator images each
 * paired with a mask view, a title, an AI-generated tip icon and label, and a ViewPager2. The
 * inflate overloads produce the view tree and pass it to bind, which resolves every child before
 * calling the private constructor, so a returned binding never holds a null field. The root is a
 * ConstraintLayout, which both bind's cast and getRoot's return type rely on.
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

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimplePhotoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final BLTextView btnTalkingPhoto;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBgMask;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivIndicator1;

  @NonNull
  public final AppCompatImageView ivIndicator2;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final BLView viewIndicator1Mask;

  @NonNull
  public final BLView viewIndicator2Mask;

  /**
   * Holds only the reference; pages appear only after the caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores its arguments unchanged. The five consecutive AppCompatImageView parameters from ivBack
   * to ivIndicator2, and the two BLView masks, can be swapped without a compile error, so the
   * order must follow the call at the end of bind.
   */
  private ActivitySimplePhotoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSave, @NonNull BLTextView btnTalkingPhoto,
      @NonNull ImageView ivAIGenerateTip, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBgMask, @NonNull AppCompatImageView ivFeedback,
      @NonNull AppCompatImageView ivIndicator1, @NonNull AppCompatImageView ivIndicator2,
      @NonNull TextView tvAIGenerateTip, @NonNull AppCompatTextView tvTitle,
      @NonNull BLView viewIndicator1Mask, @NonNull BLView viewIndicator2Mask,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnTalkingPhoto = btnTalkingPhoto;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivBack = ivBack;
    this.ivBgMask = ivBgMask;
    this.ivFeedback = ivFeedback;
    this.ivIndicator1 = ivIndicator1;
    this.ivIndicator2 = ivIndicator2;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvTitle = tvTitle;
    this.viewIndicator1Mask = viewIndicator1Mask;
    this.viewIndicator2Mask = viewIndicator2Mask;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimplePhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root ConstraintLayout gets no LayoutParams from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimplePhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done separately below, so the method always
    // returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_simple_photo_result, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimplePhotoResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the field order. When two views are missing, only the first in this order is
    // named: with both ivBack and viewPager2 absent, the error names ivBack.
    missingId: {
      id = R.id.btnSave;
      BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTalkingPhoto;
      BLTextView btnTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgMask;
      AppCompatImageView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivIndicator1;
      AppCompatImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator1 == null) {
        break missingId;
      }

      id = R.id.ivIndicator2;
      AppCompatImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator2 == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicator1Mask;
      BLView viewIndicator1Mask = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator1Mask == null) {
        break missingId;
      }

      id = R.id.viewIndicator2Mask;
      BLView viewIndicator2Mask = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator2Mask == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Every child was found at this point. The cast throws ClassCastException if the passed root
      // is not a ConstraintLayout.
      return new ActivitySimplePhotoResultBinding((ConstraintLayout) rootView, btnSave,
          btnTalkingPhoto, ivAIGenerateTip, ivBack, ivBgMask, ivFeedback, ivIndicator1,
          ivIndicator2, tvAIGenerateTip, tvTitle, viewIndicator1Mask, viewIndicator2Mask,
          viewPager2);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
