/*
 * Binds the dialog_avatar_voice_play layout to typed fields, so callers reach its ten child views
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Once built, the binding
 * only holds references and does no work on the views.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAvatarVoicePlayBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout because bind casts the passed view to that class; getRoot returns
   * this same instance.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView createText;

  @NonNull
  public final BLFrameLayout flLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoicePic;

  @NonNull
  public final BLLinearLayout llCreateVideo;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvVoiceDesc;

  @NonNull
  public final TextView tvVoiceTitle;

  @NonNull
  public final View viewVoicePicBg;

  /**
   * Private, so bind is the only way to create a binding, and every field holds a view that bind
   * found, never null.
   */
  private DialogAvatarVoicePlayBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView createText, @NonNull BLFrameLayout flLoading, @NonNull ImageView ivClose,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVoicePic,
      @NonNull BLLinearLayout llCreateVideo, @NonNull LoadingView loadingView,
      @NonNull TextView tvVoiceDesc, @NonNull TextView tvVoiceTitle,
      @NonNull View viewVoicePicBg) {
    this.rootView = rootView;
    this.createText = createText;
    this.flLoading = flLoading;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.ivVoicePic = ivVoicePic;
    this.llCreateVideo = llCreateVideo;
    this.loadingView = loadingView;
    this.tvVoiceDesc = tvVoiceDesc;
    this.tvVoiceTitle = tvVoiceTitle;
    this.viewVoicePicBg = viewVoicePicBg;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the caller must attach the returned root itself, for example as a dialog's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while the adding is left to the next step. When attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_avatar_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarVoicePlayBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // Lookups run in this order, so when several views are missing the message names the first
    // one: a layout lacking both ivPlay and tvVoiceTitle reports ivPlay.
    missingId: {
      id = R.id.createText;
      TextView createText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.flLoading;
      BLFrameLayout flLoading = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVoicePic;
      ImageView ivVoicePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePic == null) {
        break missingId;
      }

      id = R.id.llCreateVideo;
      BLLinearLayout llCreateVideo = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreateVideo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvVoiceDesc;
      TextView tvVoiceDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDesc == null) {
        break missingId;
      }

      id = R.id.tvVoiceTitle;
      TextView tvVoiceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.viewVoicePicBg;
      // This is the only lookup without a cast, since the field is a plain View. Every other
      // lookup throws ClassCastException if the view under its id has another class.
      View viewVoicePicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVoicePicBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast fails with ClassCastException
      // if the layout's root is not a BLConstraintLayout.
      return new DialogAvatarVoicePlayBinding((BLConstraintLayout) rootView, createText, flLoading,
          ivClose, ivPlay, ivVoicePic, llCreateVideo, loadingView, tvVoiceDesc, tvVoiceTitle,
          viewVoicePicBg);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into text of the form
    // package:id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
