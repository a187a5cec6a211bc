/*
 * Turns the item_home_audio_customize_train layout into typed view references. inflate builds the
 * view tree and passes its top view to bind, which finds ten child views by id and keeps them with
 * the root in final fields. Every path to an instance goes through bind, so either all ten
 * references are non-null or bind throws and returns nothing.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeAudioCustomizeTrainBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * A Group whose visibility is applied to each view the layout assigns to it. This field and
   * groupProgress let a whole set of views be shown or hidden with one call.
   */
  @NonNull
  public final Group groupFailure;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final AppCompatImageView ivFailure;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final BLImageView ivThumb;

  @NonNull
  public final BLTextView reasonBtn;

  @NonNull
  public final AppCompatTextView tvFailure;

  @NonNull
  public final TextView tvProgressDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup succeeded; the values are stored without further
   * checks.
   */
  private ItemHomeAudioCustomizeTrainBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Group groupFailure, @NonNull Group groupProgress, @NonNull AppCompatImageView ivFailure,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivProgress,
      @NonNull BLImageView ivThumb, @NonNull BLTextView reasonBtn,
      @NonNull AppCompatTextView tvFailure, @NonNull TextView tvProgressDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupFailure = groupFailure;
    this.groupProgress = groupProgress;
    this.ivFailure = ivFailure;
    this.ivPlay = ivPlay;
    this.ivProgress = ivProgress;
    this.ivThumb = ivThumb;
    this.reasonBtn = reasonBtn;
    this.tvFailure = tvFailure;
    this.tvProgressDes = tvProgressDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAudioCustomizeTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and receives no layout params from a
    // container; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAudioCustomizeTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when parent is given, so the returned view is the layout's top view
    // that bind casts. Parent, when non-null, still supplies that view's layout params.
    View root = inflater.inflate(R.layout.item_home_audio_customize_train, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAudioCustomizeTrainBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.group_failure;
      Group groupFailure = ViewBindings.findChildViewById(rootView, id);
      if (groupFailure == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ivFailure;
      AppCompatImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BLImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.reasonBtn;
      BLTextView reasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (reasonBtn == null) {
        break missingId;
      }

      id = R.id.tvFailure;
      AppCompatTextView tvFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tvProgressDes;
      TextView tvProgressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // BLConstraintLayout.
      return new ItemHomeAudioCustomizeTrainBinding((BLConstraintLayout) rootView, groupFailure,
          groupProgress, ivFailure, ivPlay, ivProgress, ivThumb, reasonBtn, tvFailure, tvProgressDes,
          tvTitle);
    }
    // id holds the first id not found. getResourceName turns it into package:id/name form for the
    // message; a missing reason button, for example, gives a message ending in id/reasonBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
