/*
 * Gives typed, non-null access to the views of the fragment_simple_edit_content layout, each
 * looked up once when the binding is built. Both inflate overloads lead into bind, which resolves
 * twenty-three child views by id in a fixed order and passes them all to the private constructor.
 * A single missing id stops the whole binding with an exception that names that id. The result
 * cannot change after it is built: every field is final and set only in the constructor, and
 * getRoot returns the inflated ConstraintLayout root.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.text.ScrollHandlerEditText;
import com.belrofen.video.module.edit.ui.text.SrtHandlerRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The constructor
 * is private, so instances come only from bind, directly or through inflate.
 */
public final class FragmentSimpleEditContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type means the layout's root must be a
   * ConstraintLayout, because bind casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView blRecordDelete;

  @NonNull
  public final BLConstraintLayout blRecordLangSwitch;

  @NonNull
  public final ScrollHandlerEditText etSubtitleInput;

  @NonNull
  public final BLImageView ivAIScript;

  @NonNull
  public final BLImageView ivAITranslate;

  @NonNull
  public final ImageView ivAudioDelete;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final BLLinearLayout llAIScript;

  @NonNull
  public final BLLinearLayout llAITranslate;

  @NonNull
  public final BLLinearLayout llPause;

  @NonNull
  public final ConstraintLayout llRecord;

  @NonNull
  public final SrtHandlerRecyclerView rvSrt;

  @NonNull
  public final ConstraintLayout scriptStatusCl;

  @NonNull
  public final ConstraintLayout srtStatusCl;

  @NonNull
  public final TextView tvAIScript;

  @NonNull
  public final TextView tvAITranslate;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvLangName;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final BLTextView tvRecord;

  @NonNull
  public final HorizontalScrollView viewOperate;

  /**
   * Only stores references and does no checks of its own. It relies on bind having already
   * rejected every null lookup, which is what makes the NonNull annotations on the fields hold.
   */
  private FragmentSimpleEditContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView blRecordDelete, @NonNull BLConstraintLayout blRecordLangSwitch,
      @NonNull ScrollHandlerEditText etSubtitleInput, @NonNull BLImageView ivAIScript,
      @NonNull BLImageView ivAITranslate, @NonNull ImageView ivAudioDelete,
      @NonNull ImageView ivPause, @NonNull ImageView ivPlayAudio, @NonNull ImageView ivRecord,
      @NonNull BLLinearLayout llAIScript, @NonNull BLLinearLayout llAITranslate,
      @NonNull BLLinearLayout llPause, @NonNull ConstraintLayout llRecord,
      @NonNull SrtHandlerRecyclerView rvSrt, @NonNull ConstraintLayout scriptStatusCl,
      @NonNull ConstraintLayout srtStatusCl, @NonNull TextView tvAIScript,
      @NonNull TextView tvAITranslate, @NonNull TextView tvAudioName, @NonNull TextView tvLangName,
      @NonNull TextView tvPause, @NonNull BLTextView tvRecord,
      @NonNull HorizontalScrollView viewOperate) {
    this.rootView = rootView;
    this.blRecordDelete = blRecordDelete;
    this.blRecordLangSwitch = blRecordLangSwitch;
    this.etSubtitleInput = etSubtitleInput;
    this.ivAIScript = ivAIScript;
    this.ivAITranslate = ivAITranslate;
    this.ivAudioDelete = ivAudioDelete;
    this.ivPause = ivPause;
    this.ivPlayAudio = ivPlayAudio;
    this.ivRecord = ivRecord;
    this.llAIScript = llAIScript;
    this.llAITranslate = llAITranslate;
    this.llPause = llPause;
    this.llRecord = llRecord;
    this.rvSrt = rvSrt;
    this.scriptStatusCl = scriptStatusCl;
    this.srtStatusCl = srtStatusCl;
    this.tvAIScript = tvAIScript;
    this.tvAITranslate = tvAITranslate;
    this.tvAudioName = tvAudioName;
    this.tvLangName = tvLangName;
    this.tvPause = tvPause;
    this.tvRecord = tvRecord;
    this.viewOperate = viewOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from, and
   * the root comes back detached.
   */
  @NonNull
  public static FragmentSimpleEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent is used only to build
    // the root's layout params. Attaching is left to addView below. If inflate attached the view
    // itself it would return the parent rather than the inflated root, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_simple_edit_content, parent, false);
    // parent must not be null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated root, failing on the first required child it
   * cannot find. A view that is found under the right id but is of another class fails at its cast
   * with ClassCastException instead.
   */
  @NonNull
  public static FragmentSimpleEditContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and falls through to
    // the throw below. Reaching the return means all twenty-three views exist. Because the checks
    // run in this order, if both etSubtitleInput and rvSrt were missing, the message would name
    // etSubtitleInput, the one checked earlier.
    missingId: {
      id = R.id.bl_record_delete;
      BLView blRecordDelete = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (blRecordDelete == null) {
        break missingId;
      }

      id = R.id.bl_record_lang_switch;
      BLConstraintLayout blRecordLangSwitch = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (blRecordLangSwitch == null) {
        break missingId;
      }

      id = R.id.etSubtitleInput;
      ScrollHandlerEditText etSubtitleInput = (ScrollHandlerEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSubtitleInput == null) {
        break missingId;
      }

      id = R.id.ivAIScript;
      BLImageView ivAIScript = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAIScript == null) {
        break missingId;
      }

      id = R.id.ivAITranslate;
      BLImageView ivAITranslate = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAITranslate == null) {
        break missingId;
      }

      id = R.id.iv_audio_delete;
      ImageView ivAudioDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDelete == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      ImageView ivPlayAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.llAIScript;
      BLLinearLayout llAIScript = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAIScript == null) {
        break missingId;
      }

      id = R.id.llAITranslate;
      BLLinearLayout llAITranslate = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAITranslate == null) {
        break missingId;
      }

      id = R.id.llPause;
      BLLinearLayout llPause = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPause == null) {
        break missingId;
      }

      id = R.id.llRecord;
      ConstraintLayout llRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.rv_srt;
      SrtHandlerRecyclerView rvSrt = (SrtHandlerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSrt == null) {
        break missingId;
      }

      id = R.id.script_status_cl;
      ConstraintLayout scriptStatusCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scriptStatusCl == null) {
        break missingId;
      }

      id = R.id.srt_status_cl;
      ConstraintLayout srtStatusCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (srtStatusCl == null) {
        break missingId;
      }

      id = R.id.tvAIScript;
      TextView tvAIScript = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAIScript == null) {
        break missingId;
      }

      id = R.id.tvAITranslate;
      TextView tvAITranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAITranslate == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_lang_name;
      TextView tvLangName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      id = R.id.tvPause;
      TextView tvPause = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      BLTextView tvRecord = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.viewOperate;
      HorizontalScrollView viewOperate = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (viewOperate == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported before a root of the wrong class would be.
      return new FragmentSimpleEditContentBinding((ConstraintLayout) rootView, blRecordDelete,
          blRecordLangSwitch, etSubtitleInput, ivAIScript, ivAITranslate, ivAudioDelete, ivPause,
          ivPlayAudio, ivRecord, llAIScript, llAITranslate, llPause, llRecord, rvSrt,
          scriptStatusCl, srtStatusCl, tvAIScript, tvAITranslate, tvAudioName, tvLangName, tvPause,
          tvRecord, viewOperate);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. When
    // rvSrt is absent, for example, the message ends in id/rv_srt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
