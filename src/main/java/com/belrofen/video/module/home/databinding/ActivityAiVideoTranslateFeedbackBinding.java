/*
 * Binds the 16 required child views of the layout activity_ai_video_translate_feedback to typed
 * final fields. The inflate overloads inflate that layout and pass its root to bind. bind finds
 * each child by id in a fixed order, throws on the first one that is absent, and otherwise hands
 * all the views and the root to the private constructor. Apart from these references the object
 * keeps no state, and getRoot returns the root that bind was given.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLEditText;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiVideoTranslateFeedbackBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the root of the layout must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Its id in the layout is btn_submit. clContainer, etProductSuggestion, tvProductSuggestion and
   * tvSuggestionLimit also map to snake_case ids, so search the layout by those ids, not by the
   * field names.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * A second ConstraintLayout that bind looks up by id under the root, separately from rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final BLEditText etNoSatisfied;

  @NonNull
  public final BLEditText etProductSuggestion;

  @NonNull
  public final BLEditText etType;

  @NonNull
  public final FlexboxLayout fbLType;

  @NonNull
  public final FlexboxLayout fblNoSatisfied;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvNoSatisfiedTitle;

  @NonNull
  public final TextView tvProductSuggestion;

  @NonNull
  public final TextView tvSuggestionLimit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvUserText;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * Called only by bind, after each of the 16 views has been checked for null. Parameters are
   * matched by position to the argument list in bind, so the two orders must change together.
   */
  private ActivityAiVideoTranslateFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSubmit, @NonNull ConstraintLayout clContainer,
      @NonNull BLEditText etNoSatisfied, @NonNull BLEditText etProductSuggestion,
      @NonNull BLEditText etType, @NonNull FlexboxLayout fbLType,
      @NonNull FlexboxLayout fblNoSatisfied, @NonNull ScrollView sv,
      @NonNull TextView tvNoSatisfiedTitle, @NonNull TextView tvProductSuggestion,
      @NonNull TextView tvSuggestionLimit, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeTitle, @NonNull TextView tvUserText,
      @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.clContainer = clContainer;
    this.etNoSatisfied = etNoSatisfied;
    this.etProductSuggestion = etProductSuggestion;
    this.etType = etType;
    this.fbLType = fbLType;
    this.fblNoSatisfied = fblNoSatisfied;
    this.sv = sv;
    this.tvNoSatisfiedTitle = tvNoSatisfiedTitle;
    this.tvProductSuggestion = tvProductSuggestion;
    this.tvSuggestionLimit = tvSuggestionLimit;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUserText = tvUserText;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVideoTranslateFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiVideoTranslateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_video_translate_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVideoTranslateFeedbackBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // Example: in a layout without tv_suggestion_limit, the first 11 lookups succeed, then the
    // block breaks with id equal to R.id.tv_suggestion_limit and skips the last 4.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etNoSatisfied;
      BLEditText etNoSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (etNoSatisfied == null) {
        break missingId;
      }

      id = R.id.et_product_suggestion;
      BLEditText etProductSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etProductSuggestion == null) {
        break missingId;
      }

      id = R.id.etType;
      BLEditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.fbLType;
      FlexboxLayout fbLType = ViewBindings.findChildViewById(rootView, id);
      if (fbLType == null) {
        break missingId;
      }

      id = R.id.fblNoSatisfied;
      FlexboxLayout fblNoSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (fblNoSatisfied == null) {
        break missingId;
      }

      id = R.id.sv;
      // Typed as ScrollView, so a view of another class at R.id.sv throws ClassCastException from
      // the generic cast rather than breaking out with a missing-id message.
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvNoSatisfiedTitle;
      TextView tvNoSatisfiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSatisfiedTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_suggestion;
      TextView tvProductSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_limit;
      TextView tvSuggestionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionLimit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvUserText;
      TextView tvUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserText == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the root is not a ConstraintLayout, even
      // after every child has been found.
      return new ActivityAiVideoTranslateFeedbackBinding((ConstraintLayout) rootView, btnBack,
          btnSubmit, clContainer, etNoSatisfied, etProductSuggestion, etType, fbLType, fblNoSatisfied,
          sv, tvNoSatisfiedTitle, tvProductSuggestion, tvSuggestionLimit, tvTitle, tvTypeTitle,
          tvUserText, tvUserTitle);
    }
    // The resource name, not the raw int, goes into the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
