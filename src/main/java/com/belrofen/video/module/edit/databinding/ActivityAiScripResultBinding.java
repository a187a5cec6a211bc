/*
 * Gives typed access to eleven child views of the activity_ai_scrip_result layout, among them an
 * AIScriptFeedbackView, a RecyclerView and several text views, under a ConstraintLayout root. The
 * inflate overloads build a new root from the layout and hand it to bind, while bind alone can
 * wrap a view that is already inflated. Lookups follow a fixed order from aiScriptFeedbackView to
 * tvTitle. The first absent id aborts binding with a NullPointerException naming it, and only a
 * complete set reaches the private constructor.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.text.script.feedback.AIScriptFeedbackView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiScripResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIScriptFeedbackView aiScriptFeedbackView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnReplace;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BLLinearLayout contentContainer;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPreContent;

  @NonNull
  public final TextView tvRemainExportTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiScripResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIScriptFeedbackView aiScriptFeedbackView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnReplace, @NonNull FrameLayout container,
      @NonNull BLLinearLayout contentContainer, @NonNull RecyclerView rvStyle,
      @NonNull TextView tvContent, @NonNull TextView tvOrigin, @NonNull TextView tvPreContent,
      @NonNull TextView tvRemainExportTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aiScriptFeedbackView = aiScriptFeedbackView;
    this.btnBack = btnBack;
    this.btnReplace = btnReplace;
    this.container = container;
    this.contentContainer = contentContainer;
    this.rvStyle = rvStyle;
    this.tvContent = tvContent;
    this.tvOrigin = tvOrigin;
    this.tvPreContent = tvPreContent;
    this.tvRemainExportTips = tvRemainExportTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiScripResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiScripResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attachment, if asked for, is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ai_scrip_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiScripResultBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the error path knows which view was absent.
    int id;
    missingId: {
      // The AIScriptFeedbackView is required like any standard view; if the layout lacks it,
      // binding fails here before anything else is checked.
      id = R.id.aiScriptFeedbackView;
      AIScriptFeedbackView aiScriptFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (aiScriptFeedbackView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      BLTextView btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      BLLinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvPreContent;
      TextView tvPreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPreContent == null) {
        break missingId;
      }

      id = R.id.tvRemainExportTips;
      TextView tvRemainExportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainExportTips == null) {
        break missingId;
      }

      // Example: if every view but tvTitle is found, ten lookups succeed, this eleventh one breaks
      // out with id equal to R.id.tvTitle, and no binding is created.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, after every child has been found, so a wrong root type surfaces
      // as a ClassCastException only for otherwise complete layouts.
      return new ActivityAiScripResultBinding((ConstraintLayout) rootView, aiScriptFeedbackView,
          btnBack, btnReplace, container, contentContainer, rvStyle, tvContent, tvOrigin,
          tvPreContent, tvRemainExportTips, tvTitle);
    }
    // Converts the numeric id to its resource name, so the failure message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
