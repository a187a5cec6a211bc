/*
 * Turns the dialog_face_photo_upload_tips_oversea layout into typed view references. inflate
 * builds the view tree and hands its top view to bind, which looks up seventeen child views by id
 * and stores them with the root in final fields. Both inflate overloads end in bind, so a binding
 * exists only when every listed view was found; otherwise bind throws before any instance is made.
 * An instance keeps no state beyond these references, and callers reach the top view through
 * getRoot to place it on screen.
 */
package com.belrofen.video.module.common.databinding;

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
import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFacePhotoUploadTipsOverseaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is fixed by the cast in bind, which
   * produces it from the view that bind is given.
   */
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

  /**
   * A ConstraintLayout Group holds no content of its own. Setting its visibility sets the
   * visibility of every view whose id the layout lists in it, so those views are shown or hidden
   * together.
   */
  @NonNull
  public final Group readTeamsGroup;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final BLTextView tvReadTeamsTps;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each of the seventeen lookups has returned a
   * non-null view. The arguments are stored as given, with no further checks.
   */
  private DialogFacePhotoUploadTipsOverseaBinding(@NonNull BLConstraintLayout rootView,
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

  @NonNull
  public static DialogFacePhotoUploadTipsOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated view gets no layout params from a container and is
    // attached nowhere; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacePhotoUploadTipsOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the layout's own top view rather than
    // parent, since that top view is what bind must receive and cast. A non-null parent still
    // supplies the layout params for that view.
    View root = inflater.inflate(R.layout.dialog_face_photo_upload_tips_oversea, parent, false);
    // Attaching is done here instead, after inflation. With attachToParent true, parent must not
    // be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in a fixed order and leaves the labeled block at
   * the first one absent, so a call reports only one missing view. With both iv_close and tv_title
   * absent, iv_close is named because it is checked fourth and tv_title last. Each result is
   * assigned to a variable of the field's type, so a view of another class under a listed id
   * throws ClassCastException there instead.
   */
  @NonNull
  public static DialogFacePhotoUploadTipsOverseaBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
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

      // Reached only when all seventeen lookups succeeded. The cast still throws
      // ClassCastException if rootView is not a BLConstraintLayout.
      return new DialogFacePhotoUploadTipsOverseaBinding((BLConstraintLayout) rootView, btnUpload,
          cbAgreement, ivArrowDown, ivClose, ivPrompt, ivSample1, ivSample2, ivSample3, ivSample4,
          llCbAgreement, llSample, readTeamsGroup, tvAgreement, tvPrompt, tvReadTeamsTps, tvSubTitle,
          tvTitle);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName gives
    // its full name in package:type/entry form, so a missing upload button yields a message ending
    // in id/btn_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
