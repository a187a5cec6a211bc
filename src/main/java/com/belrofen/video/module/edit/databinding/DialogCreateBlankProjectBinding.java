/*
 * Holds typed references to the views of the create-blank-project dialog layout, so callers reach
 * them without repeated id lookups. Every instance comes from bind, either directly on an existing
 * view or through one of the two inflate methods. bind resolves all seventeen child views and
 * passes them, with the root, to the private constructor. The references are final and set once,
 * so they never change after binding. If any required id is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCreateBlankProjectBinding implements ViewBinding {
  /**
   * The inflated layout's top view is kept private and handed out through getRoot, which fixes its
   * type as BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * These fields are public and final, and callers read them directly. bind rejects any missing
   * view, so none of them is null on a constructed binding.
   */
  @NonNull
  public final BLConstraintLayout clPhotoAvatar;

  @NonNull
  public final BLConstraintLayout clTextToAvatar;

  @NonNull
  public final BLConstraintLayout clVideoAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPhotoAvatar;

  @NonNull
  public final AppCompatImageView ivPhotoAvatarArrow;

  @NonNull
  public final AppCompatImageView ivTextToAvatar;

  @NonNull
  public final AppCompatImageView ivTextToAvatarArrow;

  @NonNull
  public final AppCompatImageView ivVideoAvatar;

  @NonNull
  public final AppCompatImageView ivVideoAvatarArrow;

  @NonNull
  public final AppCompatTextView tvPhotoAvatar;

  @NonNull
  public final AppCompatTextView tvPhotoAvatarDesc;

  @NonNull
  public final AppCompatTextView tvTextToAvatar;

  @NonNull
  public final AppCompatTextView tvTextToAvatarDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoAvatar;

  @NonNull
  public final AppCompatTextView tvVideoAvatarDesc;

  /**
   * Private, so bind is the only way to build a binding, and bind has already checked every
   * argument for null.
   */
  private DialogCreateBlankProjectBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clPhotoAvatar, @NonNull BLConstraintLayout clTextToAvatar,
      @NonNull BLConstraintLayout clVideoAvatar, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPhotoAvatar, @NonNull AppCompatImageView ivPhotoAvatarArrow,
      @NonNull AppCompatImageView ivTextToAvatar,
      @NonNull AppCompatImageView ivTextToAvatarArrow, @NonNull AppCompatImageView ivVideoAvatar,
      @NonNull AppCompatImageView ivVideoAvatarArrow, @NonNull AppCompatTextView tvPhotoAvatar,
      @NonNull AppCompatTextView tvPhotoAvatarDesc, @NonNull AppCompatTextView tvTextToAvatar,
      @NonNull AppCompatTextView tvTextToAvatarDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVideoAvatar,
      @NonNull AppCompatTextView tvVideoAvatarDesc) {
    this.rootView = rootView;
    this.clPhotoAvatar = clPhotoAvatar;
    this.clTextToAvatar = clTextToAvatar;
    this.clVideoAvatar = clVideoAvatar;
    this.ivClose = ivClose;
    this.ivPhotoAvatar = ivPhotoAvatar;
    this.ivPhotoAvatarArrow = ivPhotoAvatarArrow;
    this.ivTextToAvatar = ivTextToAvatar;
    this.ivTextToAvatarArrow = ivTextToAvatarArrow;
    this.ivVideoAvatar = ivVideoAvatar;
    this.ivVideoAvatarArrow = ivVideoAvatarArrow;
    this.tvPhotoAvatar = tvPhotoAvatar;
    this.tvPhotoAvatarDesc = tvPhotoAvatarDesc;
    this.tvTextToAvatar = tvTextToAvatar;
    this.tvTextToAvatarDesc = tvTextToAvatarDesc;
    this.tvTitle = tvTitle;
    this.tvVideoAvatar = tvVideoAvatar;
    this.tvVideoAvatarDesc = tvVideoAvatarDesc;
  }

  /**
   * Narrows the ViewBinding return type to BLConstraintLayout, so callers can use the root's own
   * API without a cast.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogCreateBlankProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and, when attachToParent is true, added
   * by hand with addView. Passing parent to inflate still lets the root's layout params be
   * generated for that parent. attachToParent true needs a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static DialogCreateBlankProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_blank_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Resolves each child id in a fixed order and fails on the first one that is absent.
   */
  @NonNull
  public static DialogCreateBlankProjectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each break jumps past the return to the error path, so reaching the return means all
    // seventeen lookups succeeded.
    missingId: {
      id = R.id.clPhotoAvatar;
      // The cast assumes the view carrying this id is a BLConstraintLayout; a view of another type
      // raises ClassCastException rather than the missing-view error.
      BLConstraintLayout clPhotoAvatar = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhotoAvatar == null) {
        break missingId;
      }

      id = R.id.clTextToAvatar;
      BLConstraintLayout clTextToAvatar = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTextToAvatar == null) {
        break missingId;
      }

      id = R.id.clVideoAvatar;
      BLConstraintLayout clVideoAvatar = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVideoAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPhotoAvatar;
      AppCompatImageView ivPhotoAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAvatar == null) {
        break missingId;
      }

      id = R.id.ivPhotoAvatarArrow;
      AppCompatImageView ivPhotoAvatarArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAvatarArrow == null) {
        break missingId;
      }

      id = R.id.ivTextToAvatar;
      AppCompatImageView ivTextToAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextToAvatar == null) {
        break missingId;
      }

      id = R.id.ivTextToAvatarArrow;
      AppCompatImageView ivTextToAvatarArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextToAvatarArrow == null) {
        break missingId;
      }

      id = R.id.ivVideoAvatar;
      AppCompatImageView ivVideoAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAvatar == null) {
        break missingId;
      }

      id = R.id.ivVideoAvatarArrow;
      AppCompatImageView ivVideoAvatarArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAvatarArrow == null) {
        break missingId;
      }

      id = R.id.tvPhotoAvatar;
      AppCompatTextView tvPhotoAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAvatar == null) {
        break missingId;
      }

      id = R.id.tvPhotoAvatarDesc;
      AppCompatTextView tvPhotoAvatarDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAvatarDesc == null) {
        break missingId;
      }

      id = R.id.tvTextToAvatar;
      AppCompatTextView tvTextToAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextToAvatar == null) {
        break missingId;
      }

      id = R.id.tvTextToAvatarDesc;
      AppCompatTextView tvTextToAvatarDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextToAvatarDesc == null) {
        break missingId;
      }

      // Lookups run in this sequence, so if both tvTitle and tvVideoAvatar were absent, the
      // message would name only tvTitle.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoAvatar;
      AppCompatTextView tvVideoAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAvatar == null) {
        break missingId;
      }

      id = R.id.tvVideoAvatarDesc;
      AppCompatTextView tvVideoAvatarDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAvatarDesc == null) {
        break missingId;
      }

      // rootView is cast to BLConstraintLayout, so binding a view whose top element is another
      // type throws ClassCastException even when every child id is found.
      return new DialogCreateBlankProjectBinding((BLConstraintLayout) rootView, clPhotoAvatar,
          clTextToAvatar, clVideoAvatar, ivClose, ivPhotoAvatar, ivPhotoAvatarArrow, ivTextToAvatar,
          ivTextToAvatarArrow, ivVideoAvatar, ivVideoAvatarArrow, tvPhotoAvatar, tvPhotoAvatarDesc,
          tvTextToAvatar, tvTextToAvatarDesc, tvTitle, tvVideoAvatar, tvVideoAvatarDesc);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), so
    // the message says which view is missing. The caller gets a NullPointerException, not a null
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
