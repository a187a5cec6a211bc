/*
 * Binds the dialog_talking_photo_tips layout, rooted in a BLConstraintLayout, to seventeen typed
 * fields. Besides plain buttons, images, linear layouts and text views, these include a
 * ConstraintLayout Group and a BLTextView. Inflation always flows into bind, which resolves each
 * id in declared order beneath the root and throws on the first one missing, so a built binding
 * never has a null field. The layout ids mix naming styles, such as cbAgreement and tvAgreement
 * beside snake_case ones like iv_close. Each must match the layout exactly, or bind fails.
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
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

public final class DialogTalkingPhotoTipsBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView cbAgreement;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final ImageView ivSample1;

  @NonNull
  public final ImageView ivSample2;

  @NonNull
  public final ImageView ivSample3;

  @NonNull
  public final ImageView ivSample4;

  @NonNull
  public final LinearLayout llCbAgreement;

  @NonNull
  public final LinearLayout llSample;

  @NonNull
  public final Group readTeamsGroup;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Declared as BLTextView, so the layout must use that exact class (or a subclass) at
   * tv_read_teams_tps; a plain TextView there would make the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvReadTeamsTps;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, after all seventeen lookups succeeded.
   */
  private DialogTalkingPhotoTipsBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnUpload, @NonNull ImageView cbAgreement, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivClose, @NonNull ImageView ivPrompt, @NonNull ImageView ivSample1,
      @NonNull ImageView ivSample2, @NonNull ImageView ivSample3, @NonNull ImageView ivSample4,
      @NonNull LinearLayout llCbAgreement, @NonNull LinearLayout llSample,
      @NonNull Group readTeamsGroup, @NonNull TextView tvAgreement, @NonNull TextView tvPrompt,
      @NonNull BLTextView tvReadTeamsTps, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cbAgreement = cbAgreement;
    this.ivArrowDown = ivArrowDown;
    this.ivClose = ivClose;
    this.ivPrompt = ivPrompt;
    this.ivSample1 = ivSample1;
    this.ivSample2 = ivSample2;
    this.ivSample3 = ivSample3;
    this.ivSample4 = ivSample4;
    this.llCbAgreement = llCbAgreement;
    this.llSample = llSample;
    this.readTeamsGroup = readTeamsGroup;
    this.tvAgreement = tvAgreement;
    this.tvPrompt = tvPrompt;
    this.tvReadTeamsTps = tvReadTeamsTps;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, so the returned root is detached
   * and has no parent-derived layout params.
   */
  @NonNull
  public static DialogTalkingPhotoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkingPhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the dialog layout's own root as the result. With true the
    // parent would be returned, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.dialog_talking_photo_tips, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must supply
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkingPhotoTipsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup searches all descendants of rootView but not rootView itself. The first id in
    // this sequence that yields null is the one reported.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      ImageView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_prompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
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

      id = R.id.ll_cb_agreement;
      LinearLayout llCbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llCbAgreement == null) {
        break missingId;
      }

      id = R.id.ll_sample;
      LinearLayout llSample = ViewBindings.findChildViewById(rootView, id);
      if (llSample == null) {
        break missingId;
      }

      id = R.id.read_teams_group;
      // A Group is a ConstraintLayout helper that extends View, so it is found like any child.
      // Changing its visibility applies to every view it references.
      Group readTeamsGroup = ViewBindings.findChildViewById(rootView, id);
      if (readTeamsGroup == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_read_teams_tps;
      BLTextView tvReadTeamsTps = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTeamsTps == null) {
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

      // Casting the root to BLConstraintLayout throws ClassCastException if the inflated layout
      // has a different root class.
      return new DialogTalkingPhotoTipsBinding((BLConstraintLayout) rootView, btnUpload, cbAgreement,
          ivArrowDown, ivClose, ivPrompt, ivSample1, ivSample2, ivSample3, ivSample4, llCbAgreement,
          llSample, readTeamsGroup, tvAgreement, tvPrompt, tvReadTeamsTps, tvSubTitle, tvTitle);
    }
    // Only breaks reach this point, and id then holds the lookup that failed. getResourceName
    // converts it into a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
