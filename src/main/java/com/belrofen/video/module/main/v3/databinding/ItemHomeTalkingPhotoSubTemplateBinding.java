/*
 * Wraps the item_home_talking_photo_sub_template layout, rooted in a FrameLayout, in a holder with
 * five public final child views. inflate creates the tree and calls bind, and bind resolves each
 * child by ID before building the holder through the private constructor. Because construction
 * only happens after every lookup succeeds, a returned holder never carries a null field.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.widget.ScaleAspectFillTopImageView;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeTalkingPhotoSubTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final ScaleAspectFillTopImageView ivTemplatePic;

  @NonNull
  public final AppCompatTextView tvTemplateTitle;

  @NonNull
  public final BLLinearLayout viewMore;

  private ItemHomeTalkingPhotoSubTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivLabel,
      @NonNull ScaleAspectFillTopImageView ivTemplatePic,
      @NonNull AppCompatTextView tvTemplateTitle, @NonNull BLLinearLayout viewMore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivLabel = ivLabel;
    this.ivTemplatePic = ivTemplatePic;
    this.tvTemplateTitle = tvTemplateTitle;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTalkingPhotoSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTalkingPhotoSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields layout params for the root while
    // returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.item_home_talking_photo_sub_template, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTalkingPhotoSubTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break carries the failing one out. If clContent and
    // ivLabel are found but ivTemplatePic is not, the exception names ivTemplatePic and the
    // remaining lookups never run.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivTemplatePic;
      ScaleAspectFillTopImageView ivTemplatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplatePic == null) {
        break missingId;
      }

      id = R.id.tvTemplateTitle;
      AppCompatTextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      id = R.id.viewMore;
      BLLinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here even
      // with every child present.
      return new ItemHomeTalkingPhotoSubTemplateBinding((FrameLayout) rootView, clContent, ivLabel,
          ivTemplatePic, tvTemplateTitle, viewMore);
    }
    // Converts the ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
