/*
 * Holds typed references to the views of the activity_ai_dialogue layout, so callers can use the
 * views without their own id lookups. Either inflate overload builds the tree from that layout and
 * passes its root to bind. bind resolves the sixteen child views by id and builds the instance
 * through the private constructor. bind can also be called directly on a root inflated elsewhere.
 * All references are final and set once. A missing child makes bind throw rather than return a
 * partly filled binding.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLImageView;
import com.belrofen.video.module.ai.dialogue.R;

public final class ActivityAiDialogueBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearHis;

  @NonNull
  public final ImageView btnFeedBack;

  @NonNull
  public final ConstraintLayout clInputContainer;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FlexboxLayout flTemplate;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final BLImageView ivGender;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final LinearLayout llNetworkError;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group normalGroup;

  @NonNull
  public final RecyclerView rvDialogue;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityAiDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClearHis, @NonNull ImageView btnFeedBack,
      @NonNull ConstraintLayout clInputContainer, @NonNull EditText etInput,
      @NonNull FlexboxLayout flTemplate, @NonNull ImageView ivAIGenerateTip,
      @NonNull BLImageView ivGender, @NonNull ImageView ivNetworkError, @NonNull ImageView ivSend,
      @NonNull FrameLayout llContainer, @NonNull LinearLayout llNetworkError,
      @NonNull Group normalGroup, @NonNull RecyclerView rvDialogue,
      @NonNull TextView tvAIGenerateTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearHis = btnClearHis;
    this.btnFeedBack = btnFeedBack;
    this.clInputContainer = clInputContainer;
    this.etInput = etInput;
    this.flTemplate = flTemplate;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivGender = ivGender;
    this.ivNetworkError = ivNetworkError;
    this.ivSend = ivSend;
    this.llContainer = llContainer;
    this.llNetworkError = llNetworkError;
    this.normalGroup = normalGroup;
    this.rvDialogue = rvDialogue;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not derived from any container and the root
   * stays detached.
   */
  @NonNull
  public static ActivityAiDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAiDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only to build layout
    // parameters for the root; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_ai_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child. If all children are found but
   * rootView is not a ConstraintLayout, the cast in the return throws ClassCastException instead.
   */
  @NonNull
  public static ActivityAiDialogueBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is declared outside the labeled block so it is still in scope after a break. Each check
    // assigns id before searching, so after a break id holds the id that was just tried.
    missingId: {
      // The order of the checks decides which view is reported. If btn_clear_his and et_input were
      // both absent, the sequence stops at btn_clear_his and the message names only that one.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_his;
      ImageView btnClearHis = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHis == null) {
        break missingId;
      }

      id = R.id.btn_feed_back;
      ImageView btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.cl_input_container;
      ConstraintLayout clInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInputContainer == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_template;
      FlexboxLayout flTemplate = ViewBindings.findChildViewById(rootView, id);
      if (flTemplate == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      BLImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_container;
      FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_network_error;
      LinearLayout llNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.normal_group;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.rv_dialogue;
      RecyclerView rvDialogue = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogue == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAiDialogueBinding((ConstraintLayout) rootView, btnBack, btnClearHis,
          btnFeedBack, clInputContainer, etInput, flTemplate, ivAIGenerateTip, ivGender,
          ivNetworkError, ivSend, llContainer, llNetworkError, normalGroup, rvDialogue,
          tvAIGenerateTip, tvTitle);
    }
    // getResourceName gives the id's package:type/name form, so the message shows the name used in
    // resources rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
