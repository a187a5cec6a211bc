/*
 * Wraps the activity_ai_script_v2 layout. inflate builds the view tree from that resource and
 * passes its root to bind. bind finds ten required child views by ID and hands them with the root
 * to the private constructor, which stores each in a final field. Fields are set once, so a
 * binding always points at the views of the tree it was built from.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end
 * there too.
 */
public final class ActivityAiScriptV2Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, so callers get the layout's outer ConstraintLayout, the
   * same object bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etInput;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLImageView ivSend;

  @NonNull
  public final ImageView ivTopMask;

  @NonNull
  public final RecyclerView rvAiScript;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvRemainScript;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewBottomMask;

  private ActivityAiScriptV2Binding(@NonNull ConstraintLayout rootView, @NonNull BLEditText etInput,
      @NonNull ImageView ivAIGenerateTip, @NonNull ImageView ivClose, @NonNull BLImageView ivSend,
      @NonNull ImageView ivTopMask, @NonNull RecyclerView rvAiScript,
      @NonNull TextView tvAIGenerateTip, @NonNull TextView tvRemainScript,
      @NonNull TextView tvTitle, @NonNull BLView viewBottomMask) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.ivTopMask = ivTopMask;
    this.rvAiScript = rvAiScript;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvRemainScript = tvRemainScript;
    this.tvTitle = tvTitle;
    this.viewBottomMask = viewBottomMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiScriptV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiScriptV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so LayoutInflater
    // returns the layout's own root rather than the parent; the parent is still passed so the root
    // gets layout parameters built for it.
    View root = inflater.inflate(R.layout.activity_ai_script_v2, parent, false);
    // Attaching by hand here means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiScriptV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource ID in id before searching, so a break leaves id naming the
    // first view not found. Lookups run in field order, so with etInput present and ivClose
    // missing, the message names ivClose even if later views are missing too.
    missingId: {
      id = R.id.etInput;
      BLEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSend;
      BLImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTopMask;
      ImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMask == null) {
        break missingId;
      }

      id = R.id.rvAiScript;
      RecyclerView rvAiScript = ViewBindings.findChildViewById(rootView, id);
      if (rvAiScript == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvRemainScript;
      TextView tvRemainScript = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainScript == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomMask;
      BLView viewBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMask == null) {
        break missingId;
      }

      // The cast assumes the layout's outer element is a ConstraintLayout; any other root type
      // fails here with ClassCastException, after all ten lookups have passed.
      return new ActivityAiScriptV2Binding((ConstraintLayout) rootView, etInput, ivAIGenerateTip,
          ivClose, ivSend, ivTopMask, rvAiScript, tvAIGenerateTip, tvRemainScript, tvTitle,
          viewBottomMask);
    }
    // Reached only through a break; it turns the numeric ID back into its resource name so the
    // exception names the missing view as written in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
