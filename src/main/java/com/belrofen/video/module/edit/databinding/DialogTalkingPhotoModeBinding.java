/*
 * Gives typed access to the dialog_talking_photo_mode layout, whose thirteen bound children
 * include two mode panels (clProMode and clStandardMode), their sample images and labels, a
 * max-duration line, a close icon and a select button. inflate creates the tree and binds it, and
 * bind can wrap one inflated elsewhere. bind looks up every child in a fixed order before building
 * the object, so a binding never exists with a null field. Each lookup returns the field's
 * declared type, so a view of another class under the same ID fails with ClassCastException.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

public final class DialogTalkingPhotoModeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSelect;

  /**
   * clProMode is a plain ConstraintLayout while clStandardMode is a BLConstraintLayout, and the
   * lookups in bind must use these same types.
   */
  @NonNull
  public final ConstraintLayout clProMode;

  @NonNull
  public final BLConstraintLayout clStandardMode;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView ivProSample;

  @NonNull
  public final AppCompatImageView ivStandardSample;

  @NonNull
  public final BLTextView tvMaxDuration;

  @NonNull
  public final AppCompatTextView tvMaxDurationDesc;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final AppCompatTextView tvProDesc;

  @NonNull
  public final AppCompatTextView tvStandard;

  @NonNull
  public final AppCompatTextView tvStandardDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialogTalkingPhotoModeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnSelect, @NonNull ConstraintLayout clProMode,
      @NonNull BLConstraintLayout clStandardMode, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView ivProSample, @NonNull AppCompatImageView ivStandardSample,
      @NonNull BLTextView tvMaxDuration, @NonNull AppCompatTextView tvMaxDurationDesc,
      @NonNull AppCompatTextView tvPro, @NonNull AppCompatTextView tvProDesc,
      @NonNull AppCompatTextView tvStandard, @NonNull AppCompatTextView tvStandardDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.clProMode = clProMode;
    this.clStandardMode = clStandardMode;
    this.imgClose = imgClose;
    this.ivProSample = ivProSample;
    this.ivStandardSample = ivStandardSample;
    this.tvMaxDuration = tvMaxDuration;
    this.tvMaxDurationDesc = tvMaxDurationDesc;
    this.tvPro = tvPro;
    this.tvProDesc = tvProDesc;
    this.tvStandard = tvStandard;
    this.tvStandardDesc = tvStandardDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkingPhotoModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no layout params from a container, for callers that set it as
    // content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkingPhotoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the addView below controls attaching. When
    // attachToParent is true, parent must be non-null because it receives that addView.
    View root = inflater.inflate(R.layout.dialog_talking_photo_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkingPhotoModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The order of checks decides which ID is reported. If both btnSelect and tvTitle were
      // absent, the block is left at btnSelect, so id holds R.id.btnSelect and only that name
      // appears in the message.
      id = R.id.btnSelect;
      BLTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.clProMode;
      ConstraintLayout clProMode = ViewBindings.findChildViewById(rootView, id);
      if (clProMode == null) {
        break missingId;
      }

      id = R.id.clStandardMode;
      BLConstraintLayout clStandardMode = ViewBindings.findChildViewById(rootView, id);
      if (clStandardMode == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivProSample;
      AppCompatImageView ivProSample = ViewBindings.findChildViewById(rootView, id);
      if (ivProSample == null) {
        break missingId;
      }

      id = R.id.ivStandardSample;
      AppCompatImageView ivStandardSample = ViewBindings.findChildViewById(rootView, id);
      if (ivStandardSample == null) {
        break missingId;
      }

      id = R.id.tvMaxDuration;
      BLTextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDuration == null) {
        break missingId;
      }

      id = R.id.tvMaxDurationDesc;
      AppCompatTextView tvMaxDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDurationDesc == null) {
        break missingId;
      }

      id = R.id.tvPro;
      AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tvProDesc;
      AppCompatTextView tvProDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProDesc == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      AppCompatTextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvStandardDesc;
      AppCompatTextView tvStandardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Seven of them are AppCompatTextView,
      // so a swap would still compile but bind views to the wrong fields.
      return new DialogTalkingPhotoModeBinding((BLConstraintLayout) rootView, btnSelect,
          clProMode, clStandardMode, imgClose, ivProSample, ivStandardSample, tvMaxDuration,
          tvMaxDurationDesc, tvPro, tvProDesc, tvStandard, tvStandardDesc, tvTitle);
    }
    // Reached only through break missingId. id holds the last ID tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
