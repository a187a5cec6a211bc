/*
 * Wraps the activity_ai_translate_result layout. inflate builds the tree from that resource and
 * passes its root to bind. bind resolves eight required child views by ID, stopping at the first
 * one missing. The private constructor stores the views, with the root, in final fields that never
 * change afterwards.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

/**
 * Built only through bind, because the constructor is private; callers reach the outer layout
 * through getRoot and the children through the public fields.
 */
public final class ActivityAiTranslateResultBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnTranslate;

  @NonNull
  public final BLLinearLayout contentContainer;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslate;

  private ActivityAiTranslateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull BLTextView btnTranslate,
      @NonNull BLLinearLayout contentContainer, @NonNull ImageView ivAIGenerateTip,
      @NonNull TextView tvAIGenerateTip, @NonNull TextView tvOrigin, @NonNull TextView tvTitle,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTranslate = btnTranslate;
    this.contentContainer = contentContainer;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvOrigin = tvOrigin;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so LayoutInflater returns the layout root and not the parent;
    // passing the parent still yields matching layout parameters.
    View root = inflater.inflate(R.layout.activity_ai_translate_result, parent, false);
    // Manual attachment here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTranslateResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so breaking out of this labeled block leaves it holding
    // the first missing view's ID. Search order follows the field order: btnBack is checked first
    // and tvTranslate last.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      BLTextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      BLLinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.tvOrigin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // If the layout's outer element is not a ConstraintLayout, this cast throws
      // ClassCastException after all eight views were found.
      return new ActivityAiTranslateResultBinding((ConstraintLayout) rootView, btnBack, btnTranslate,
          contentContainer, ivAIGenerateTip, tvAIGenerateTip, tvOrigin, tvTitle, tvTranslate);
    }
    // Converts the ID left by the break into its resource name so the NullPointerException names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
