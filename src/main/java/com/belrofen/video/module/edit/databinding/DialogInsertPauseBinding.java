/*
 * Inflates the dialog_insert_pause layout and keeps references to its two image views, its
 * TextThumbSeekBar and its start and end text views. Both inflate overloads end in bind, which
 * looks up the five ids in a fixed order. It then returns a binding whose fields never change, or
 * throws a NullPointerException naming the first id that was not found.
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

import com.belrofen.video.module.common.widget.TextThumbSeekBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Construction goes only through bind, so every public field is non-null once an instance exists.
 */
public final class DialogInsertPauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as the custom TextThumbSeekBar type, so callers can use its own methods directly, and the
   * layout must declare that class under this id.
   */
  @NonNull
  public final TextThumbSeekBar seekBarVolume;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private DialogInsertPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivClose,
      @NonNull TextThumbSeekBar seekBarVolume, @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.seekBarVolume = seekBarVolume;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets it produce LayoutParams for the root,
    // and the inflated root itself is returned.
    View root = inflater.inflate(R.layout.dialog_insert_pause, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertPauseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first failure. If ivCheck is absent, the later ids such as seekBarVolume
    // are never searched.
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
      // A view of another class stored under this id raises ClassCastException at the assignment,
      // not the missing-view error below.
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

      // The root view is cast to ConstraintLayout, so a layout with a different root class fails
      // here.
      return new DialogInsertPauseBinding((ConstraintLayout) rootView, ivCheck, ivClose,
          seekBarVolume, tvEnd, tvStart);
    }
    // The id left by the break is turned into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
