/*
 * Gives typed access to the six views of the activity_text_to_avatar layout: back and pro buttons,
 * a FrameLayout container, the AI-generated tip icon and label, and the title. The inflate
 * overloads inflate the layout and delegate to bind, which resolves each child and only then calls
 * the private constructor, so every field of a returned binding is non-null.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.common.widget.ProIconButton;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTextToAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ProIconButton btnPro;

  /**
   * The binding references this FrameLayout but none of its children, so anything placed inside
   * must be tracked by the caller.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores its arguments; bind has already ensured none is null, and their order must match bind's
   * call.
   */
  private ActivityTextToAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ProIconButton btnPro,
      @NonNull FrameLayout container, @NonNull ImageView ivAIGenerateTip,
      @NonNull TextView tvAIGenerateTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPro = btnPro;
    this.container = container;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextToAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextToAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the root is what reaches bind. With
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_text_to_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextToAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPro;
      // The view under R.id.btnPro must be a ProIconButton; a view of another type fails with
      // ClassCastException at this assignment instead of taking the missing-view path.
      ProIconButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout for this cast to succeed.
      return new ActivityTextToAvatarBinding((ConstraintLayout) rootView, btnBack, btnPro,
          container, ivAIGenerateTip, tvAIGenerateTip, tvTitle);
    }
    // If, say, btnBack and btnPro are found but container is not, id is R.id.container here and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
