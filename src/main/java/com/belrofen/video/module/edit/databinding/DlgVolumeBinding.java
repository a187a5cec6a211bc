/*
 * Binds the views of the dlg_volume layout into one object. Either inflate builds the view tree
 * and passes its root to bind, or a caller hands an already inflated root straight to bind. bind
 * finds the five child views and keeps them, with the root, in final fields, so later code uses
 * direct references instead of searching by id. A layout that lacks any of the five ids fails
 * inside bind with a NullPointerException that names the first missing id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.common.widget.TextThumbSeekBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DlgVolumeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextThumbSeekBar seekBarVolume;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private DlgVolumeBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivClose, @NonNull TextThumbSeekBar seekBarVolume,
      @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.seekBarVolume = seekBarVolume;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    // Returns the same BLConstraintLayout that bind received, so the views in the fields all sit
    // inside the view returned here.
    return rootView;
  }

  @NonNull
  public static DlgVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dlg_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgVolumeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the code after the block knows which view was missing.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      TextThumbSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new DlgVolumeBinding((BLConstraintLayout) rootView, ivCheck, ivClose, seekBarVolume,
          tvEnd, tvStart);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/ivClose, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
