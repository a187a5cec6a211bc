/*
 * Gives typed access to the twenty-four looked-up child views of the simple edit screen, from the
 * preview board, duration view and operator bar to the generate, progress, pro-mode and
 * failure-retry controls. inflate loads the layout and hands its root to bind. bind looks up each
 * id in field order, breaks out at the first null and throws a NullPointerException with that id's
 * resource name. The root is exposed twice: getRoot returns the private rootView_, and the public
 * rootView field receives the same object from bind.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.DurationView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.DisableClickableButton;
import com.belrofen.video.module.edit.weight.preview.PreviewBoardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which bind fills with this same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final BLTextView btnGenerateFailedRetry;

  /**
   * A nested ConstraintLayout found by its own id, separate from the root that is cast in bind.
   */
  @NonNull
  public final ConstraintLayout clGenerate;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoClose;

  @NonNull
  public final BLImageView ivSwitchSubtitle;

  @NonNull
  public final LinearLayout llGenerateFailed;

  @NonNull
  public final BLLinearLayout llProMode;

  @NonNull
  public final ConstraintLayout logoGroup;

  @NonNull
  public final PreviewBoardView previewer;

  @NonNull
  public final RoundProgressBar progressBar;

  /**
   * Not found by an id lookup. bind passes the cast root here, so this field and getRoot always
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final DurationView tvDuration;

  @NonNull
  public final DisableClickableButton tvGenerate;

  @NonNull
  public final AppCompatTextView tvGenerateFailed;

  @NonNull
  public final AppCompatTextView tvGenerating;

  @NonNull
  public final AppCompatTextView tvProMode;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final DisableClickableButton tvVideoPreview;

  @NonNull
  public final View vOperatorBar;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored unchanged in the
   * field of the same name.
   */
  private ActivitySimpleEditBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout bottomContainer, @NonNull BLTextView btnGenerateFailedRetry,
      @NonNull ConstraintLayout clGenerate, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout fullScreenContainer, @NonNull ImageView ivAIGenerateTip,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoClose, @NonNull BLImageView ivSwitchSubtitle,
      @NonNull LinearLayout llGenerateFailed, @NonNull BLLinearLayout llProMode,
      @NonNull ConstraintLayout logoGroup, @NonNull PreviewBoardView previewer,
      @NonNull RoundProgressBar progressBar, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvAIGenerateTip, @NonNull DurationView tvDuration,
      @NonNull DisableClickableButton tvGenerate, @NonNull AppCompatTextView tvGenerateFailed,
      @NonNull AppCompatTextView tvGenerating, @NonNull AppCompatTextView tvProMode,
      @NonNull AppCompatTextView tvProgress, @NonNull DisableClickableButton tvVideoPreview,
      @NonNull View vOperatorBar) {
    this.rootView_ = rootView_;
    this.bottomContainer = bottomContainer;
    this.btnGenerateFailedRetry = btnGenerateFailedRetry;
    this.clGenerate = clGenerate;
    this.contentContainer = contentContainer;
    this.fullScreenContainer = fullScreenContainer;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivLogoClose = ivLogoClose;
    this.ivSwitchSubtitle = ivSwitchSubtitle;
    this.llGenerateFailed = llGenerateFailed;
    this.llProMode = llProMode;
    this.logoGroup = logoGroup;
    this.previewer = previewer;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvDuration = tvDuration;
    this.tvGenerate = tvGenerate;
    this.tvGenerateFailed = tvGenerateFailed;
    this.tvGenerating = tvGenerating;
    this.tvProMode = tvProMode;
    this.tvProgress = tvProgress;
    this.tvVideoPreview = tvVideoPreview;
    this.vOperatorBar = vOperatorBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySimpleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so parent serves only for layout params.
    // With attachToParent true the root is added by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_simple_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view that carries all twenty-four ids below it. The checks run in field
   * order, from bottomContainer first to v_operator_bar last.
   */
  @NonNull
  public static ActivitySimpleEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so at a break it holds exactly the id that came back
    // null.
    missingId: {
      id = R.id.bottomContainer;
      // The generic result is cast to FrameLayout on assignment. A view of another class under
      // this id throws ClassCastException instead of the missing-id error.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnGenerateFailedRetry;
      BLTextView btnGenerateFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateFailedRetry == null) {
        break missingId;
      }

      id = R.id.clGenerate;
      ConstraintLayout clGenerate = ViewBindings.findChildViewById(rootView, id);
      if (clGenerate == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoClose;
      ImageView ivLogoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoClose == null) {
        break missingId;
      }

      id = R.id.ivSwitchSubtitle;
      BLImageView ivSwitchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchSubtitle == null) {
        break missingId;
      }

      id = R.id.llGenerateFailed;
      LinearLayout llGenerateFailed = ViewBindings.findChildViewById(rootView, id);
      if (llGenerateFailed == null) {
        break missingId;
      }

      id = R.id.llProMode;
      BLLinearLayout llProMode = ViewBindings.findChildViewById(rootView, id);
      if (llProMode == null) {
        break missingId;
      }

      id = R.id.logoGroup;
      ConstraintLayout logoGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoGroup == null) {
        break missingId;
      }

      id = R.id.previewer;
      PreviewBoardView previewer = ViewBindings.findChildViewById(rootView, id);
      if (previewer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens midway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, even if a later view such as tvDuration is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      DurationView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      DisableClickableButton tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvGenerateFailed;
      AppCompatTextView tvGenerateFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateFailed == null) {
        break missingId;
      }

      id = R.id.tvGenerating;
      AppCompatTextView tvGenerating = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerating == null) {
        break missingId;
      }

      id = R.id.tvProMode;
      AppCompatTextView tvProMode = ViewBindings.findChildViewById(rootView, id);
      if (tvProMode == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvVideoPreview;
      DisableClickableButton tvVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPreview == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is vOperatorBar; the lookup goes by the
      // layout id, not the field name.
      id = R.id.v_operator_bar;
      View vOperatorBar = ViewBindings.findChildViewById(rootView, id);
      if (vOperatorBar == null) {
        break missingId;
      }

      // rootView_ appears twice in the argument list, once for the private root and once for the
      // public rootView field.
      return new ActivitySimpleEditBinding(rootView_, bottomContainer, btnGenerateFailedRetry,
          clGenerate, contentContainer, fullScreenContainer, ivAIGenerateTip, ivClose, ivLogo,
          ivLogoClose, ivSwitchSubtitle, llGenerateFailed, llProMode, logoGroup, previewer,
          progressBar, rootView_, tvAIGenerateTip, tvDuration, tvGenerate, tvGenerateFailed,
          tvGenerating, tvProMode, tvProgress, tvVideoPreview, vOperatorBar);
    }
    // Reached only by a break, with id holding the first of the twenty-four that was not found.
    // For example, if previewer is absent the message names previewer, and progressBar and the
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
