/*
 * Gives typed access to the children of the item_ai_dialogue_item_success layout, so callers need
 * no id lookups of their own. Both inflate methods create the layout and hand its root to bind;
 * bind can also be used alone on a root that came from somewhere else. bind checks twenty children
 * in a fixed order and builds an instance only when every one of them is found. Otherwise it
 * throws and names the first id it could not find. Every reference is final, so an instance stays
 * tied to the views it was bound with.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.ai.dialogue.R;

/**
 * The constructor is private, so bind is the only place that creates an instance, and only after
 * all of its checks have passed.
 */
public final class ItemAiDialogueItemSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclSuccess;

  @NonNull
  public final BLView blDelete;

  @NonNull
  public final BLView btnPublish;

  @NonNull
  public final BLView btnSaveAlbum;

  @NonNull
  public final ConstraintLayout clEditContainer;

  /**
   * A constraint-layout Group. Changing its visibility changes the visibility of every view it
   * references, so a whole set of views can be shown or hidden together.
   */
  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final ImageView ivArrowLeft1;

  @NonNull
  public final ImageView ivArrowLeft2;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as a TextView despite its iv prefix, so text calls work on it and image calls do not.
   */
  @NonNull
  public final TextView ivEditDes;

  /**
   * Declared as an AppCompatImageView, so AppCompat-specific calls need no cast.
   */
  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final ImageView ivSaveAlbum;

  @NonNull
  public final Group normalGroup;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSaveAlbum;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final View vLine;

  /**
   * Only stores references. bind has already rejected every null, which is why each parameter can
   * be non-null.
   */
  private ItemAiDialogueItemSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclSuccess, @NonNull BLView blDelete, @NonNull BLView btnPublish,
      @NonNull BLView btnSaveAlbum, @NonNull ConstraintLayout clEditContainer,
      @NonNull Group deleteGroup, @NonNull ImageView ivArrowLeft1,
      @NonNull ImageView ivArrowLeft2, @NonNull ImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull TextView ivEditDes, @NonNull AppCompatImageView ivPublish,
      @NonNull ImageView ivSaveAlbum, @NonNull Group normalGroup, @NonNull TextView tvDelete,
      @NonNull TextView tvPublish, @NonNull TextView tvSaveAlbum, @NonNull TextView tvTaskTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.bclSuccess = bclSuccess;
    this.blDelete = blDelete;
    this.btnPublish = btnPublish;
    this.btnSaveAlbum = btnSaveAlbum;
    this.clEditContainer = clEditContainer;
    this.deleteGroup = deleteGroup;
    this.ivArrowLeft1 = ivArrowLeft1;
    this.ivArrowLeft2 = ivArrowLeft2;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivEditDes = ivEditDes;
    this.ivPublish = ivPublish;
    this.ivSaveAlbum = ivSaveAlbum;
    this.normalGroup = normalGroup;
    this.tvDelete = tvDelete;
    this.tvPublish = tvPublish;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvTaskTitle = tvTaskTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * parent and is left detached.
   */
  @NonNull
  public static ItemAiDialogueItemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDialogueItemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. When a parent is given, it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_ai_dialogue_item_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was added above stays in the parent.
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, if
   * bl_delete and tv_task_title are both absent, bl_delete is named because it is checked first.
   */
  @NonNull
  public static ItemAiDialogueItemSuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bcl_success;
      BLConstraintLayout bclSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bclSuccess == null) {
        break missingId;
      }

      id = R.id.bl_delete;
      BLView blDelete = ViewBindings.findChildViewById(rootView, id);
      if (blDelete == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      BLView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_save_album;
      BLView btnSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAlbum == null) {
        break missingId;
      }

      id = R.id.cl_edit_container;
      ConstraintLayout clEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEditContainer == null) {
        break missingId;
      }

      id = R.id.delete_group;
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left_1;
      ImageView ivArrowLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left_2;
      ImageView ivArrowLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit_des;
      TextView ivEditDes = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDes == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_save_album;
      ImageView ivSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveAlbum == null) {
        break missingId;
      }

      id = R.id.normal_group;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_save_album;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ItemAiDialogueItemSuccessBinding((ConstraintLayout) rootView, bclSuccess, blDelete,
          btnPublish, btnSaveAlbum, clEditContainer, deleteGroup, ivArrowLeft1, ivArrowLeft2,
          ivCover, ivDelete, ivEdit, ivEditDes, ivPublish, ivSaveAlbum, normalGroup, tvDelete,
          tvPublish, tvSaveAlbum, tvTaskTitle, vLine);
    }
    // getResourceName gives the full package:type/name form, so the message can be matched to the
    // layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
