/*
 * Gives typed access to nine child views of the activity_ai_generating layout, whose root must be
 * a ConstraintLayout. Both inflate overloads create a fresh root view and pass it to bind, and
 * bind can also wrap a view inflated elsewhere. bind finds each id in a fixed order and throws a
 * NullPointerException naming the first missing one. It casts the root only after every lookup has
 * succeeded, so getRoot returns the typed ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.ProgressImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiGeneratingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverBg;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final RecyclerView rvAITools;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGenerating;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTryMore;

  private ActivityAiGeneratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressImageView ivCover,
      @NonNull AppCompatImageView ivCoverBg, @NonNull AppCompatImageView ivHome,
      @NonNull RecyclerView rvAITools, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvGenerating, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTryMore) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivHome = ivHome;
    this.rvAITools = rvAITools;
    this.tvDesc = tvDesc;
    this.tvGenerating = tvGenerating;
    this.tvTitle = tvTitle;
    this.tvTryMore = tvTryMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type without adding the view; any attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_ai_generating, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root, not the parent, is bound, so getRoot returns the inflated view whether or not
    // it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAiGeneratingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ProgressImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverBg;
      AppCompatImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.rvAITools;
      RecyclerView rvAITools = ViewBindings.findChildViewById(rootView, id);
      if (rvAITools == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGenerating;
      AppCompatTextView tvGenerating = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerating == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryMore;
      AppCompatTextView tvTryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTryMore == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type could raise a ClassCastException.
      return new ActivityAiGeneratingBinding((ConstraintLayout) rootView, ivBack, ivCover,
          ivCoverBg, ivHome, rvAITools, tvDesc, tvGenerating, tvTitle, tvTryMore);
    }
    // Example: if ivHome is missing, id equals R.id.ivHome and the exception message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
