/*
 * Binds the AI-translate dialog layout: a close image, a RecyclerView, a title, and an image and
 * text pair for a generate tip, under a BLConstraintLayout root. The inflate methods delegate to
 * bind, which resolves the five children in field order. bind either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first missing id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEditAiTranslateBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * ivAIGenerateTip and tvAIGenerateTip are separate views with separate ids, and each must exist
   * for bind to succeed.
   */
  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvTitle;

  private DialogEditAiTranslateBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivAIGenerateTip, @NonNull ImageView ivClose, @NonNull RecyclerView rv,
      @NonNull TextView tvAIGenerateTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant return: callers get the BLConstraintLayout root without casting.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root takes no layout params from a parent and nothing is
   * attached.
   */
  @NonNull
  public static DialogEditAiTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAiTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_ai_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAiTranslateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both this id and rv reports ivAIGenerateTip.
      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to BLConstraintLayout happens only after all five children were found,
      // and it throws ClassCastException for any other root type.
      return new DialogEditAiTranslateBinding((BLConstraintLayout) rootView, ivAIGenerateTip,
          ivClose, rv, tvAIGenerateTip, tvTitle);
    }
    // Converts the failing int id into its resource name for the exception text; the id comes from
    // the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
