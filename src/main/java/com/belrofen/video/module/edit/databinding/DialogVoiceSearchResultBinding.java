/*
 * Gives typed access to the dialog_voice_search_result layout: a results list, an empty-state
 * container, result, search, cancel and title text, a check icon, a BLLinearLayout named
 * bottomLayout, and an apply icon and apply title. inflate creates the tree and binds it, and bind
 * can wrap a tree built elsewhere. bind finds all ten children before the object exists and throws
 * on the first one absent, so every field is non-null. The binding holds references only and sets
 * no text, adapter or listener.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.edit.R;

public final class DialogVoiceSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLLinearLayout, so the view under bottomLayout must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BLLinearLayout bottomLayout;

  @NonNull
  public final ImageView ivApplyIcon;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind calls it, after every lookup has succeeded. Seven child parameters share
   * ImageView or TextView types, so their order must match the call in bind exactly.
   */
  private DialogVoiceSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout bottomLayout, @NonNull ImageView ivApplyIcon,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llEmptyView, @NonNull RecyclerView rv,
      @NonNull TextView tvApplyTitle, @NonNull TextView tvCancel, @NonNull TextView tvResult,
      @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivApplyIcon = ivApplyIcon;
    this.ivCheck = ivCheck;
    this.llEmptyView = llEmptyView;
    this.rv = rv;
    this.tvApplyTitle = tvApplyTitle;
    this.tvCancel = tvCancel;
    this.tvResult = tvResult;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no layout params from a container, for a caller that places it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView below attaches only on request, before bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voice_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run in field order. With bottomLayout present but ivApplyIcon missing, id is
      // R.id.ivApplyIcon at the break, and the message names that ID rather than any later missing
      // view.
      id = R.id.bottomLayout;
      BLLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivApplyIcon;
      ImageView ivApplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyIcon == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvApplyTitle;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and another root class throws
      // ClassCastException instead of the missing-view error.
      return new DialogVoiceSearchResultBinding((ConstraintLayout) rootView, bottomLayout,
          ivApplyIcon, ivCheck, llEmptyView, rv, tvApplyTitle, tvCancel, tvResult, tvSearch,
          tvTitle);
    }
    // Reached only by a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
