/*
 * Gives typed access to the dialog_add_audio layout: a close icon, a title and three
 * BLLinearLayout children with ids llExtractAudio, llRecord and llUploadAudio. inflate builds the
 * tree and passes it to bind. bind checks that all five children exist before building the object,
 * so a returned binding never holds a null view.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddAudioBinding implements ViewBinding {
  /**
   * The root is a BLConstraintLayout and getRoot returns that type, so bind's cast throws
   * ClassCastException if the layout root is a plain ConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BLLinearLayout llExtractAudio;

  @NonNull
  public final BLLinearLayout llRecord;

  @NonNull
  public final BLLinearLayout llUploadAudio;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAddAudioBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull BLLinearLayout llExtractAudio,
      @NonNull BLLinearLayout llRecord, @NonNull BLLinearLayout llUploadAudio,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llExtractAudio = llExtractAudio;
    this.llRecord = llRecord;
    this.llUploadAudio = llUploadAudio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not applied to the returned
   * root.
   */
  @NonNull
  public static DialogAddAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attaching to the addView below and makes inflate return the layout's own
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_add_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAudioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    // Checks ivClose, llExtractAudio, llRecord, llUploadAudio and tvTitle in that order. If both
    // llRecord and tvTitle are absent, the error names only llRecord.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llExtractAudio;
      BLLinearLayout llExtractAudio = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExtractAudio == null) {
        break missingId;
      }

      id = R.id.llRecord;
      BLLinearLayout llRecord = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llUploadAudio;
      BLLinearLayout llUploadAudio = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUploadAudio == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddAudioBinding((BLConstraintLayout) rootView, ivClose, llExtractAudio,
          llRecord, llUploadAudio, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
