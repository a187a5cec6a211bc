/*
 * Binds the tips item layout: a BLConstraintLayout root with two children, ivRobot and tvTips.
 * inflate creates the layout and passes its root to bind. bind looks up both children and throws
 * with the name of the first one that is absent. Otherwise it returns an instance holding the root
 * and both views.
 */
package com.belrofen.video.module.ai.dialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.ai.dialogue.R;

public final class ItemAiDialogueMessageTipsBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final TextView tvTips;

  private ItemAiDialogueMessageTipsBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivRobot, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivRobot = ivRobot;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialogueMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDialogueMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_dialogue_message_tips, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDialogueMessageTipsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // iv_robot is checked before tv_tips, so if both are missing the error names iv_robot.
      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new ItemAiDialogueMessageTipsBinding((BLConstraintLayout) rootView, ivRobot, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
