/*
 * Gives typed access to the eleven views of the dialog_ai_filter_tips layout: an upload button, an
 * agreement row with its image and label, arrow, close and prompt icons, prompt and title labels,
 * a constraint Group and a tips label. Inflate creates the layout, and bind resolves every child
 * before the private constructor runs. The root is a BLConstraintLayout, which both bind's cast
 * and getRoot's return type require.
 */
package com.belrofen.video.module.main.v2.databinding;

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
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAiFilterTipsBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  /**
   * An ImageView, not a CheckBox, so it keeps no checked state of its own. The binding stores none
   * either, leaving any agreement state to the caller.
   */
  @NonNull
  public final ImageView cbAgreement;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final LinearLayout llCbAgreement;

  /**
   * A ConstraintLayout Group is a View in the hierarchy, so findChildViewById can locate it;
   * setting its visibility applies to every view it references.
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
  public final TextView tvTitle;

  /**
   * Stores its arguments. Four parameters share the ImageView type and three share TextView, so a
   * swapped argument in bind's call would compile.
   */
  private DialogAiFilterTipsBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnUpload, @NonNull ImageView cbAgreement, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivClose, @NonNull ImageView ivPrompt, @NonNull LinearLayout llCbAgreement,
      @NonNull Group readTeamsGroup, @NonNull TextView tvAgreement, @NonNull TextView tvPrompt,
      @NonNull BLTextView tvReadTeamsTps, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.cbAgreement = cbAgreement;
    this.ivArrowDown = ivArrowDown;
    this.ivClose = ivClose;
    this.ivPrompt = ivPrompt;
    this.llCbAgreement = llCbAgreement;
    this.readTeamsGroup = readTeamsGroup;
    this.tvAgreement = tvAgreement;
    this.tvPrompt = tvPrompt;
    this.tvReadTeamsTps = tvReadTeamsTps;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiFilterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiFilterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added to parent here,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ai_filter_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiFilterTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // IDs mix snake_case and camelCase, e.g. R.id.btn_upload next to R.id.cbAgreement, so each
    // constant must be spelled as in the layout. Lookups still stop at the first miss.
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

      id = R.id.ll_cb_agreement;
      LinearLayout llCbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llCbAgreement == null) {
        break missingId;
      }

      id = R.id.read_teams_group;
      // Resolved like any other child; if the layout lacked this Group, bind would fail here,
      // naming read_teams_group.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a BLConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogAiFilterTipsBinding((BLConstraintLayout) rootView, btnUpload, cbAgreement,
          ivArrowDown, ivClose, ivPrompt, llCbAgreement, readTeamsGroup, tvAgreement, tvPrompt,
          tvReadTeamsTps, tvTitle);
    }
    // id holds the last ID tried, so getResourceName yields the name of the first absent view for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
