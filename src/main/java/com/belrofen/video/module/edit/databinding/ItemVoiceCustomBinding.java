/*
 * Binds the custom voice item layout, a ConstraintLayout root with a title, a description and a
 * circle view, to typed fields. inflate builds the tree from the layout resource and delegates to
 * bind. bind resolves each child in order and either returns a fully populated holder or throws,
 * naming the first ID it could not find.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVoiceCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The lookup cast expects a BLView or a subclass under this ID; any other view class there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final BLView vCircle;

  private ItemVoiceCustomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull BLView vCircle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vCircle = vCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a parent
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceCustomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump past the constructor to one shared error
    // path. Lookups run tvDesc, tvTitle, v_circle, so if tvDesc and v_circle are both absent, the
    // message names tvDesc.
    missingId:
    {
      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_circle;
      BLView vCircle = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      return new ItemVoiceCustomBinding((ConstraintLayout) rootView, tvDesc, tvTitle, vCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
