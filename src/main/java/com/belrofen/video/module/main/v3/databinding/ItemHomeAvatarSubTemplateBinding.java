/*
 * Wraps the item_home_avatar_sub_template layout, whose root is a FrameLayout, in typed references
 * for a content area, an avatar image, a label image, a title and a more view. Both inflate
 * overloads end in bind, which looks up five children in that order. bind throws a
 * NullPointerException naming the first missing id and otherwise calls the private constructor.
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

public final class ItemHomeAvatarSubTemplateBinding implements ViewBinding {
  /**
   * The root is kept apart from clContent, which is a child ConstraintLayout found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivAvatarPic;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatTextView tvTemplateTitle;

  @NonNull
  public final BLLinearLayout viewMore;

  /**
   * Reached only from bind, after all five children have been found.
   */
  private ItemHomeAvatarSubTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivAvatarPic,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatTextView tvTemplateTitle,
      @NonNull BLLinearLayout viewMore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatarPic = ivAvatarPic;
    this.ivLabel = ivLabel;
    this.tvTemplateTitle = tvTemplateTitle;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAvatarSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-built layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAvatarSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_avatar_sub_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAvatarSubTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // Lookups run in the order clContent, ivAvatarPic, ivLabel, tvTemplateTitle, viewMore, so only
    // the first absent one of these is reported.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAvatarPic;
      AppCompatImageView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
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

      // The FrameLayout cast throws ClassCastException for a root of another type, after the five
      // lookups have passed.
      return new ItemHomeAvatarSubTemplateBinding((FrameLayout) rootView, clContent, ivAvatarPic,
          ivLabel, tvTemplateTitle, viewMore);
    }
    // Example: if ivLabel is the first absent child, id is R.id.ivLabel here and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
