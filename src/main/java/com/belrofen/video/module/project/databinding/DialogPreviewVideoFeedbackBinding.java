/*
 * Holds typed references to the views of the dialog_preview_video_feedback layout, whose root is a
 * BLConstraintLayout. inflate builds the tree and passes it to bind, which finds six required
 * views by id and hands them to the private constructor. bind throws at the first view that is
 * absent.
 */
package com.belrofen.video.module.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.belrofen.video.module.project.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPreviewVideoFeedbackBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final BLEditText etFeedback;

  @NonNull
  public final TextView etFeedbackLimit;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogPreviewVideoFeedbackBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull BLEditText etFeedback,
      @NonNull TextView etFeedbackLimit, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.etFeedbackLimit = etFeedbackLimit;
    this.flexboxLayout = flexboxLayout;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below does the attaching and needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_preview_video_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewVideoFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id here is btn_submit while the field is btnSubmit; a null result ends the block with
      // id set to R.id.btn_submit, and that name appears in the error.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      BLEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.etFeedbackLimit;
      TextView etFeedbackLimit = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackLimit == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; if the layout root is not a BLConstraintLayout
      // this cast throws ClassCastException instead of the missing-view error.
      return new DialogPreviewVideoFeedbackBinding((BLConstraintLayout) rootView, btnSubmit,
          etFeedback, etFeedbackLimit, flexboxLayout, ivClose, tvTitle);
    }
    // getResourceName gives the package:type/entry name, so a missing close icon yields a message
    // ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
