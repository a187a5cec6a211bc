/*
 * Binds the views of the join-group-chat layout to typed final fields so an activity can reach
 * them without doing its own lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up six child views by id and either returns a fully populated instance or
 * throws, naming the first id it could not find; getRoot returns the layout root as a
 * ConstraintLayout.
 */
package com.belrofen.video.module.personal.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.res.R;

public final class ActivityJoinGroupChatBinding implements ViewBinding {
  /**
   * Set only by bind from the view it was given and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView btnSave;

  public final AppCompatImageView ivBack;

  public final ImageView ivBg;

  public final AppCompatImageView ivQrcode;

  public final AppCompatTextView tvQrcodeScanTips;

  public final AppCompatTextView tvTitle;

  private ActivityJoinGroupChatBinding(ConstraintLayout rootView, AppCompatTextView btnSave,
      AppCompatImageView ivBack, ImageView ivBg, AppCompatImageView ivQrcode,
      AppCompatTextView tvQrcodeScanTips, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivQrcode = ivQrcode;
    this.tvQrcodeScanTips = tvQrcodeScanTips;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityJoinGroupChatBinding inflate(LayoutInflater inflater) {
    // A null parent with false yields a detached tree that gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityJoinGroupChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives the right view; with attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_join_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityJoinGroupChatBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id, so the
    // exception names the first missing view in lookup order and the remaining lookups do not run.
    missingId: {
      id = R.id.btnSave;
      AppCompatTextView btnSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      AppCompatImageView ivQrcode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tvQrcodeScanTips;
      AppCompatTextView tvQrcodeScanTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeScanTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityJoinGroupChatBinding((ConstraintLayout) rootView, btnSave, ivBack, ivBg,
          ivQrcode, tvQrcodeScanTips, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
