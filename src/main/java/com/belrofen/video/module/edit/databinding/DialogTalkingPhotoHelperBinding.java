/*
 * Binds the dialog_talking_photo_helper layout, whose root is a BLConstraintLayout, to nine typed
 * fields: a button, four images, two linear layouts and two text views. A caller can inflate fresh
 * or bind a view it already has. Both paths meet in bind, which checks each id in turn and throws
 * rather than build a partial binding. getRoot returns that root so it can be set as content.
 */
package com.belrofen.video.module.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.edit.R;

public final class DialogTalkingPhotoHelperBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final ImageView ivSample1;

  @NonNull
  public final ImageView ivSample2;

  @NonNull
  public final ImageView ivSample3;

  @NonNull
  public final ImageView ivSample4;

  @NonNull
  public final LinearLayout llHelperTips;

  @NonNull
  public final LinearLayout llSample;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after each of the nine lookups returned non-null.
   */
  private DialogTalkingPhotoHelperBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnKnow, @NonNull ImageView ivSample1, @NonNull ImageView ivSample2,
      @NonNull ImageView ivSample3, @NonNull ImageView ivSample4,
      @NonNull LinearLayout llHelperTips, @NonNull LinearLayout llSample,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivSample1 = ivSample1;
    this.ivSample2 = ivSample2;
    this.ivSample3 = ivSample3;
    this.ivSample4 = ivSample4;
    this.llHelperTips = llHelperTips;
    this.llSample = llSample;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent and no attachment; the caller decides where the returned root goes.
   */
  @NonNull
  public static DialogTalkingPhotoHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkingPhotoHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the caller passed, so the returned View is the layout's own
    // root and not parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_talking_photo_helper, parent, false);
    // Attaching requires a non-null parent. The one-argument inflate passes false, so it never
    // reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkingPhotoHelperBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups search every descendant of rootView at any depth but not rootView itself, so an id
    // placed on the root would count as missing.
    missingId: {
      id = R.id.btn_know;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_sample_1;
      ImageView ivSample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample1 == null) {
        break missingId;
      }

      id = R.id.iv_sample_2;
      ImageView ivSample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample2 == null) {
        break missingId;
      }

      id = R.id.iv_sample_3;
      ImageView ivSample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample3 == null) {
        break missingId;
      }

      id = R.id.iv_sample_4;
      ImageView ivSample4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample4 == null) {
        break missingId;
      }

      id = R.id.ll_helper_tips;
      LinearLayout llHelperTips = ViewBindings.findChildViewById(rootView, id);
      if (llHelperTips == null) {
        break missingId;
      }

      id = R.id.ll_sample;
      LinearLayout llSample = ViewBindings.findChildViewById(rootView, id);
      if (llSample == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a BLConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new DialogTalkingPhotoHelperBinding((BLConstraintLayout) rootView, btnKnow, ivSample1,
          ivSample2, ivSample3, ivSample4, llHelperTips, llSample, tvSubTitle, tvTitle);
    }
    // Reached only via a break, with id holding the lookup that returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
