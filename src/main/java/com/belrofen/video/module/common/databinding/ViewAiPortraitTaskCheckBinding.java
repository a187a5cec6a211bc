/*
 * Wraps the view_ai_portrait_task_check layout: a BLConstraintLayout root, also exposed as
 * clTaskCheck, that holds a ProgressBar and three text views. inflate builds the tree and passes
 * it to bind. bind casts the root, then finds progressBar, tvCheck, tvDesc and tvProgress in that
 * order, stopping at the first one missing.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAiPortraitTaskCheckBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clTaskCheck;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  private ViewAiPortraitTaskCheckBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clTaskCheck, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCheck, @NonNull TextView tvDesc, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clTaskCheck = clTaskCheck;
    this.progressBar = progressBar;
    this.tvCheck = tvCheck;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiPortraitTaskCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiPortraitTaskCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. The root is attached explicitly, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ai_portrait_task_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiPortraitTaskCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when all children are present. The root must be taken this way because
      // findChildViewById searches descendants only.
      BLConstraintLayout clTaskCheck = (BLConstraintLayout) rootView;

      // For example, if tvDesc is absent: progressBar and tvCheck are found, id becomes
      // R.id.tvDesc, the break skips the tvProgress lookup, and the message names tvDesc.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clTaskCheck, so both fields refer to the same
      // object.
      return new ViewAiPortraitTaskCheckBinding((BLConstraintLayout) rootView, clTaskCheck,
          progressBar, tvCheck, tvDesc, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
