/*
 * Gives typed access to seven child views of the activity_ai_script_feedback layout, including a
 * ScaleRatingBar, a BLEditText and two buttons, under a ConstraintLayout root. Inflating creates a
 * new root and binds it. bind looks up each id in a fixed order and throws a NullPointerException
 * naming the first missing one. The root is cast to ConstraintLayout only once all seven views are
 * found.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiScriptFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final BLEditText etQuestion;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSuggestionLimit;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiScriptFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull BLTextView btnSubmit, @NonNull BLEditText etQuestion,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView tvRating,
      @NonNull TextView tvSuggestionLimit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etQuestion = etQuestion;
    this.ratingBar = ratingBar;
    this.tvRating = tvRating;
    this.tvSuggestionLimit = tvSuggestionLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiScriptFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiScriptFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view; the optional addView
    // below is the only attachment.
    View root = inflater.inflate(R.layout.activity_ai_script_feedback, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiScriptFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id naming the missing view; the ids mix snake_case and
    // camelCase names, and each must match the layout exactly.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_question;
      BLEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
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

      // Reached only when all seven views were found; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityAiScriptFeedbackBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          etQuestion, ratingBar, tvRating, tvSuggestionLimit, tvTitle);
    }
    // Example: if et_question is absent, btnBack and btnSubmit are found first, then id is
    // R.id.et_question and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
