/*
 * Binds the dialog_ai_video_translate_tip layout to seven typed view fields under a
 * BLConstraintLayout root. Either inflate overload inflates the layout and ends in bind, and bind
 * can also be called on a tree inflated elsewhere. It looks the children up by id in declaration
 * order and throws a NullPointerException naming the first missing id. Otherwise it casts the root
 * and calls the private constructor, so no field is left null.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and assigned once, so a binding is tied to the single tree passed to bind.
 */
public final class DialogAiVideoTranslateTipBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc1Guide;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc2Guide;

  @NonNull
  public final TextView tvTitle;

  private DialogAiVideoTranslateTipBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnKnow, @NonNull ImageView ivPic, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc1Guide, @NonNull TextView tvDesc2, @NonNull TextView tvDesc2Guide,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivPic = ivPic;
    this.tvDesc1 = tvDesc1;
    this.tvDesc1Guide = tvDesc1Guide;
    this.tvDesc2 = tvDesc2;
    this.tvDesc2Guide = tvDesc2Guide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiVideoTranslateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiVideoTranslateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches by itself; the explicit addView below does it
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_video_translate_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiVideoTranslateTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step records its id before searching, so the exception names exactly the view that
    // stopped the chain. Example: if tvDesc1 and tvDesc1Guide exist but tvDesc2 does not, id stays
    // R.id.tvDesc2, and tvDesc2Guide and tvTitle are not searched.
    missingId: {
      id = R.id.btnKnow;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc1Guide;
      TextView tvDesc1Guide = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1Guide == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc2Guide;
      TextView tvDesc2Guide = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2Guide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAiVideoTranslateTipBinding((BLConstraintLayout) rootView, btnKnow, ivPic,
          tvDesc1, tvDesc1Guide, tvDesc2, tvDesc2Guide, tvTitle);
    }
    // getResourceName gives the package:id/entry form, so the message in the example above would
    // end in id/tvDesc2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
