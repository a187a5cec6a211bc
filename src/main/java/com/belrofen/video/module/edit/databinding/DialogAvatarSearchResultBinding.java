/*
 * Binds the dialog_avatar_search_result layout, exposing ten child views, among them a
 * RecyclerView, a LoadingView and several TextViews and ImageViews. Instances are created through
 * inflate or bind. bind verifies each of the ten ids in turn and throws on the first that is
 * missing, so a partially bound instance never exists. Every field is final, so a binding cannot
 * be repointed at different views after construction.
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

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAvatarSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout bottomLayout;

  @NonNull
  public final ImageView ivApplyIcon;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes eleven views in the order the fields are declared, and bind passes them in that order.
   * Adding a view therefore means changing the field, this signature and the call at the end of
   * bind together.
   */
  private DialogAvatarSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout bottomLayout, @NonNull ImageView ivApplyIcon,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llEmptyView,
      @NonNull LoadingView lvLoading, @NonNull RecyclerView resultRv,
      @NonNull TextView tvApplyTitle, @NonNull TextView tvCancel, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivApplyIcon = ivApplyIcon;
    this.ivCheck = ivCheck;
    this.llEmptyView = llEmptyView;
    this.lvLoading = lvLoading;
    this.resultRv = resultRv;
    this.tvApplyTitle = tvApplyTitle;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is appended to parent through addView, so parent must be
   * non-null. Passing false to inflate keeps the returned view the layout root rather than parent.
   */
  @NonNull
  public static DialogAvatarSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_avatar_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    // The ten lookups follow the field order, and the earliest missing id in that order is the one
    // reported. findChildViewById searches the descendants of rootView but not rootView itself, so
    // a child nested inside bottomLayout or another container is still found.
    missingId: {
      id = R.id.bottomLayout;
      BLLinearLayout bottomLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivApplyIcon;
      ImageView ivApplyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApplyIcon == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // The id constant is result_rv while the field is resultRv; the lookup depends on the XML
      // id, not the field name.
      id = R.id.result_rv;
      RecyclerView resultRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.tvApplyTitle;
      TextView tvApplyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // children have been found.
      return new DialogAvatarSearchResultBinding((ConstraintLayout) rootView, bottomLayout, ivApplyIcon,
          ivCheck, llEmptyView, lvLoading, resultRv, tvApplyTitle, tvCancel, tvSearch, tvTitle);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
