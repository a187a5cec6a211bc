/*
 * Wraps the item_home_common_sub_template layout, whose root is a FrameLayout, in typed references
 * for a content area, a label image, a template image, a title and a more view. Both inflate
 * overloads end in bind, which finds the five children by id and then calls the private
 * constructor. The first child that is absent ends binding with a NullPointerException carrying
 * its resource name.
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
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeCommonSubTemplateBinding implements ViewBinding {
  /**
   * The root is separate from clContent, which is located by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivTemplatePic;

  @NonNull
  public final AppCompatTextView tvTemplateTitle;

  @NonNull
  public final BLLinearLayout viewMore;

  /**
   * Private, so instances come only from bind with every child already found.
   */
  private ItemHomeCommonSubTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatImageView ivTemplatePic, @NonNull AppCompatTextView tvTemplateTitle,
      @NonNull BLLinearLayout viewMore) {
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
  public static ItemHomeCommonSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added manually when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_common_sub_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonSubTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // The search order is clContent, ivLabel, ivTemplatePic, tvTemplateTitle, viewMore; ivLabel is
    // searched before the image here, which changes which id is reported when several are missing.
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
      AppCompatImageView ivTemplatePic = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the root is not a FrameLayout, and only after all five
      // children are found.
      return new ItemHomeCommonSubTemplateBinding((FrameLayout) rootView, clContent, ivLabel,
          ivTemplatePic, tvTemplateTitle, viewMore);
    }
    // Example: with both ivLabel and tvTemplateTitle absent, the break comes at ivLabel, so
    // R.id.ivLabel is the id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
