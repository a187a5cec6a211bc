/*
 * Binds the voice asset item, whose ConstraintLayout root doubles as a named field, to typed
 * references for a button view, an icon and a label. The inflate overloads build the tree and call
 * bind. bind looks up the three children in order, reuses the root for the fourth field, and
 * throws with the name of the first missing ID.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVoiceCustomMyAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView btnCustomizeAudio;

  /**
   * The same object getRoot returns, so both references act on one view; it needs no lookup and
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout flMyVoiceAsset;

  @NonNull
  public final ImageView ivCustomizeAudio;

  @NonNull
  public final TextView tvCustomizeAudio;

  private ItemVoiceCustomMyAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView btnCustomizeAudio, @NonNull ConstraintLayout flMyVoiceAsset,
      @NonNull ImageView ivCustomizeAudio, @NonNull TextView tvCustomizeAudio) {
    this.rootView = rootView;
    this.btnCustomizeAudio = btnCustomizeAudio;
    this.flMyVoiceAsset = flMyVoiceAsset;
    this.ivCustomizeAudio = ivCustomizeAudio;
    this.tvCustomizeAudio = tvCustomizeAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceCustomMyAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceCustomMyAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent, which bind needs;
    // attaching is then done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_custom_my_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceCustomMyAssetBinding bind(@NonNull View rootView) {
    int id;
    // The current lookup's ID is kept in id so the shared error path reports which view was
    // absent. The root cast for flMyVoiceAsset uses no ID and is not part of this reporting.
    missingId:
    {
      id = R.id.btn_customize_audio;
      BLView btnCustomizeAudio = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (btnCustomizeAudio == null) {
        break missingId;
      }

      // The root layout itself serves as flMyVoiceAsset.
      ConstraintLayout flMyVoiceAsset = (ConstraintLayout) rootView;

      id = R.id.iv_customize_audio;
      ImageView ivCustomizeAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizeAudio == null) {
        break missingId;
      }

      id = R.id.tv_customize_audio;
      TextView tvCustomizeAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeAudio == null) {
        break missingId;
      }

      return new ItemVoiceCustomMyAssetBinding((ConstraintLayout) rootView, btnCustomizeAudio,
          flMyVoiceAsset, ivCustomizeAudio, tvCustomizeAudio);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
