/*
 * Keeps direct references to the eleven named child views of the activity_smart_script_result
 * layout, whose root is a ConstraintLayout, so callers reach them as fields instead of looking
 * each one up. Either inflate overload builds the view tree and hands it to bind, which resolves
 * every id and constructs the instance. bind can also be called on its own for a tree inflated
 * elsewhere. An instance exists only if every lookup succeeded, and its fields never change
 * afterwards.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLScrollView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySmartScriptResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clTextResult;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final ImageView ivGoUserCollection;

  @NonNull
  public final BLLinearLayout llCreateVideo;

  @NonNull
  public final BLScrollView slContent;

  @NonNull
  public final BLTextView tvCopy;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvTranslate;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private ActivitySmartScriptResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clTextResult,
      @NonNull ImageView ivAnnouncement, @NonNull ImageView ivGoUserCollection,
      @NonNull BLLinearLayout llCreateVideo, @NonNull BLScrollView slContent,
      @NonNull BLTextView tvCopy, @NonNull TextView tvLanguageTitle,
      @NonNull AppCompatTextView tvResult, @NonNull TextView tvTitle,
      @NonNull BLTextView tvTranslate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTextResult = clTextResult;
    this.ivAnnouncement = ivAnnouncement;
    this.ivGoUserCollection = ivGoUserCollection;
    this.llCreateVideo = llCreateVideo;
    this.slContent = slContent;
    this.tvCopy = tvCopy;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartScriptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartScriptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match the parent's type; attach is
    // always false here, so the inflater returns the layout's own root rather than the parent, and
    // that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_smart_script_result, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException; the
      // single-argument overload avoids that by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartScriptResultBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clTextResult;
      ConstraintLayout clTextResult = ViewBindings.findChildViewById(rootView, id);
      if (clTextResult == null) {
        break missingId;
      }

      id = R.id.ivAnnouncement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.ivGoUserCollection;
      ImageView ivGoUserCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivGoUserCollection == null) {
        break missingId;
      }

      id = R.id.llCreateVideo;
      BLLinearLayout llCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCreateVideo == null) {
        break missingId;
      }

      id = R.id.slContent;
      BLScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      BLTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      BLTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivitySmartScriptResultBinding((ConstraintLayout) rootView, btnBack,
          clTextResult, ivAnnouncement, ivGoUserCollection, llCreateVideo, slContent, tvCopy,
          tvLanguageTitle, tvResult, tvTitle, tvTranslate);
    }
    // At the break, id still holds the id that failed, so the message names that view. If tvCopy
    // is absent, id is R.id.tvCopy and the message reads "Missing required view with ID: "
    // followed by a name of the form package:id/tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
