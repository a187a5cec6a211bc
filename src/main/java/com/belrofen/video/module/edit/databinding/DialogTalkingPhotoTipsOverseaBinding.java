/*
 * Gives typed, final references to the root and seventeen child views of one layout, so callers
 * reach each view without their own id lookups. Both inflate overloads inflate that layout and
 * pass its root to bind, and bind also works on a view that was already inflated. bind checks
 * every required id in a fixed order and builds the object only when all are found; otherwise it
 * throws, naming the first id it could not find. Each reference is set once in the private
 * constructor and never changes after that.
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

public final class DialogTalkingPhotoTipsOverseaBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to BLConstraintLayout, and returned by getRoot.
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

  @NonNull
  public final Group readTeamsGroup;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Typed as BLTextView, so the view under this id in the layout must be that type; a plain
   * TextView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BLTextView tvReadTeamsTps;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it stores references and does no lookups.
   */
  private DialogTalkingPhotoTipsOverseaBinding(@NonNull BLConstraintLayout rootView,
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
   * Passes a null parent, so the root gets no layout params built from its own XML layout
   * attributes.
   */
  @NonNull
  public static DialogTalkingPhotoTipsOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only to build the root's layout params, because the inflater is always told
   * not to attach. If attachToParent is true, parent must be non-null or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static DialogTalkingPhotoTipsOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_talking_photo_tips_oversea, parent, false);
    // The root is attached here rather than by the inflater. With attach set,
    // LayoutInflater.inflate returns the parent, and bind would then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a BLConstraintLayout, or the final cast throws ClassCastException. A view
   * found under an id but of another type than its local variable fails with ClassCastException at
   * that assignment.
   */
  @NonNull
  public static DialogTalkingPhotoTipsOverseaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports. If both iv_close and
      // tv_title are absent, the block is left at iv_close and the message names only that id.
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

      // Reached only when every lookup returned non-null, so all arguments meet the constructor's
      // NonNull contract.
      return new DialogTalkingPhotoTipsOverseaBinding((BLConstraintLayout) rootView, btnUpload,
          cbAgreement, ivArrowDown, ivClose, ivPrompt, ivSample1, ivSample2, ivSample3, ivSample4,
          llCbAgreement, llSample, readTeamsGroup, tvAgreement, tvPrompt, tvReadTeamsTps,
          tvSubTitle, tvTitle);
    }
    // The id variable is assigned before each lookup, so it still holds the id that failed and
    // resolves to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
