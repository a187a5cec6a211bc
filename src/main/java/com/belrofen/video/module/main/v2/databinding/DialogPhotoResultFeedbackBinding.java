/*
 * Binds the dialog_photo_result_feedback layout: a submit Button, a BLEditText for the text, a
 * TextView under etFeedbackLimit, a close image and a title. inflate builds the tree and hands it
 * to bind. bind finds each child by id in order and returns a binding only if all five are present
 * with the expected classes, otherwise it throws naming the first missing id.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPhotoResultFeedbackBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final BLEditText etFeedback;

  @NonNull
  public final TextView etFeedbackLimit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all five lookups returned views, so every field is non-null.
   */
  private DialogPhotoResultFeedbackBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull BLEditText etFeedback, @NonNull TextView etFeedbackLimit,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.etFeedbackLimit = etFeedbackLimit;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoResultFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoResultFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it right
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_photo_result_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoResultFeedbackBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // The submit button's id is btn_submit while the field is btnSubmit, so search the layout for
    // the id used here. The remaining ids match their field names.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      // The view under etFeedback must be a BLEditText, and the one under etFeedbackLimit only a
      // TextView; any other class throws ClassCastException.
      BLEditText etFeedback = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.etFeedbackLimit;
      TextView etFeedbackLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackLimit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every child exists. The root must be a BLConstraintLayout or this cast
      // throws.
      return new DialogPhotoResultFeedbackBinding((BLConstraintLayout) rootView, btnSubmit,
          etFeedback, etFeedbackLimit, ivClose, tvTitle);
    }
    // id holds the id that failed, such as R.id.tvTitle when only the title is absent, and
    // getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
