/*
 * Gives typed access to the dialog_common_task_progress layout: a ConstraintLayout root holding
 * this module's RoundProgressBar and three AppCompatTextViews. Inflation goes through bind, which
 * checks the four children by id in field order. It builds the binding only if none is absent;
 * otherwise it throws a NullPointerException named after the first absent id.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.RoundProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonTaskProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Cast from R.id.progressBar to the module's RoundProgressBar widget, so the layout must use
   * that class or a subclass of it for bind to succeed.
   */
  public final RoundProgressBar progressBar;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvProgress;

  public final AppCompatTextView tvViewLater;

  private DialogCommonTaskProgressBinding(ConstraintLayout rootView,
      RoundProgressBar progressBar, AppCompatTextView tvContent,
      AppCompatTextView tvProgress, AppCompatTextView tvViewLater) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvViewLater = tvViewLater;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCommonTaskProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommonTaskProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand when attachToParent is true, so bind always
    // receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.dialog_common_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommonTaskProgressBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.progressBar;
      // Checks run in the order progressBar, tvContent, tvProgress, tvViewLater; with tvProgress
      // and tvViewLater both absent, the message names tvProgress.
      RoundProgressBar progressBar = (RoundProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvViewLater;
      AppCompatTextView tvViewLater = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewLater == null) {
        break missingId;
      }

      // Every child was found; rootView must be a ConstraintLayout for this cast to succeed.
      return new DialogCommonTaskProgressBinding((ConstraintLayout) rootView, progressBar, tvContent,
          tvProgress, tvViewLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
