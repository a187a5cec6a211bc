/*
 * Binds the activity_ai_dialogue_feedback layout to thirteen typed view fields plus a private
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and fills the private constructor. Nothing is rebound
 * after construction. The first child not found stops the lookups and raises an exception naming
 * that id.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLEditText;
import com.belrofen.video.module.ai.dialogue.R;

public final class ActivityAiDialogueFeedbackBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final BLEditText etProductSuggestion;

  @NonNull
  public final BLEditText etType;

  @NonNull
  public final FlexboxLayout fbLType;

  @NonNull
  public final ScrollView sv;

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
   * Reachable only from bind, which has already passed the null checks for every argument.
   */
  private ActivityAiDialogueFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clContainer, @NonNull BLEditText etProductSuggestion,
      @NonNull BLEditText etType, @NonNull FlexboxLayout fbLType, @NonNull ScrollView sv,
      @NonNull TextView tvProductSuggestion, @NonNull TextView tvSuggestionLimit,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeTitle, @NonNull TextView tvUserText,
      @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.clContainer = clContainer;
    this.etProductSuggestion = etProductSuggestion;
    this.etType = etType;
    this.fbLType = fbLType;
    this.sv = sv;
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

  /**
   * Leaves the root detached and without container-derived layout parameters.
   */
  @NonNull
  public static ActivityAiDialogueFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityAiDialogueFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create fitting layout parameters;
    // attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_ai_dialogue_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root that is already inflated, as long as its children carry these ids and the root
   * is a ConstraintLayout; otherwise it throws NullPointerException or ClassCastException.
   */
  @NonNull
  public static ActivityAiDialogueFeedbackBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run top to bottom. If both tvTitle and tvUserText were missing, only tvTitle would
      // be reported, because its check comes first.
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

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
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

      // Reached only after all thirteen lookups returned a view, so every argument passed here is
      // non-null.
      return new ActivityAiDialogueFeedbackBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          clContainer, etProductSuggestion, etType, fbLType, sv, tvProductSuggestion,
          tvSuggestionLimit, tvTitle, tvTypeTitle, tvUserText, tvUserTitle);
    }
    // Reached only through a break, when id holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
