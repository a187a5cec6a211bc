/*
 * Wraps the views of the activity_dub_customize layout in one object, with a typed, final field
 * for each child view, so callers reach them without their own lookups. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up all nineteen required child ids
 * one after another and builds the binding only if every one is found; otherwise it throws, naming
 * the first id it could not find. The object keeps no other state, and getRoot returns the same
 * ConstraintLayout that bind was given.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.text.ScrollHandlerEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDubCustomizeBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private so that callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLConstraintLayout clContainer;

  @NonNull
  public final ScrollHandlerEditText etInput;

  @NonNull
  public final View guideView;

  @NonNull
  public final ImageView icListen;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final BLLinearLayout llCreateVideo;

  @NonNull
  public final ConstraintLayout llOperate;

  @NonNull
  public final TextView tvAIGenerateTip;

  /**
   * Typed as a LinearLayout, so the view found under this id must be one, because the assignment
   * in bind casts it to that type.
   */
  @NonNull
  public final LinearLayout tvChange;

  @NonNull
  public final TextView tvDub;

  @NonNull
  public final TextView tvExpected;

  @NonNull
  public final TextView tvExpectedDuration;

  @NonNull
  public final BLTextView tvListen;

  @NonNull
  public final TextView tvStartCreate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewListen;

  private ActivityDubCustomizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLConstraintLayout clContainer, @NonNull ScrollHandlerEditText etInput,
      @NonNull View guideView, @NonNull ImageView icListen, @NonNull ImageView ivAIGenerateTip,
      @NonNull ImageView ivThumb, @NonNull ImageView ivVip, @NonNull BLLinearLayout llCreateVideo,
      @NonNull ConstraintLayout llOperate, @NonNull TextView tvAIGenerateTip,
      @NonNull LinearLayout tvChange, @NonNull TextView tvDub, @NonNull TextView tvExpected,
      @NonNull TextView tvExpectedDuration, @NonNull BLTextView tvListen,
      @NonNull TextView tvStartCreate, @NonNull TextView tvTitle, @NonNull BLView viewListen) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clContainer = clContainer;
    this.etInput = etInput;
    this.guideView = guideView;
    this.icListen = icListen;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.llCreateVideo = llCreateVideo;
    this.llOperate = llOperate;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvChange = tvChange;
    this.tvDub = tvDub;
    this.tvExpected = tvExpected;
    this.tvExpectedDuration = tvExpectedDuration;
    this.tvListen = tvListen;
    this.tvStartCreate = tvStartCreate;
    this.tvTitle = tvTitle;
    this.viewListen = viewListen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDubCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_dub_customize, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also builds a binding from a view that was inflated elsewhere; rootView must be a
   * ConstraintLayout containing every required id, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDubCustomizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the one that failed; for
      // example, if btnBack and clContainer are found but etInput is not, the block is left with
      // id equal to R.id.etInput and no later view is looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clContainer;
      BLConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etInput;
      ScrollHandlerEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.guideView;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.icListen;
      ImageView icListen = ViewBindings.findChildViewById(rootView, id);
      if (icListen == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llCreateVideo;
      BLLinearLayout llCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCreateVideo == null) {
        break missingId;
      }

      id = R.id.llOperate;
      ConstraintLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvChange;
      LinearLayout tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDub;
      TextView tvDub = ViewBindings.findChildViewById(rootView, id);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tvExpected;
      TextView tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
        break missingId;
      }

      id = R.id.tvExpectedDuration;
      TextView tvExpectedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDuration == null) {
        break missingId;
      }

      id = R.id.tvListen;
      BLTextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tvStartCreate;
      TextView tvStartCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCreate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewListen;
      BLView viewListen = ViewBindings.findChildViewById(rootView, id);
      if (viewListen == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new ActivityDubCustomizeBinding((ConstraintLayout) rootView, btnBack, clContainer,
          etInput, guideView, icListen, ivAIGenerateTip, ivThumb, ivVip, llCreateVideo, llOperate,
          tvAIGenerateTip, tvChange, tvDub, tvExpected, tvExpectedDuration, tvListen,
          tvStartCreate, tvTitle, viewListen);
    }
    // getResourceName turns the numeric id into its full resource name, so in the example above
    // the message ends in id/etInput instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
