/*
 * Binds the view tree of fragment_simple_content to typed public fields so that callers reach each
 * child without doing their own lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up 32 required children by ID in a fixed order and stops at the first
 * one that is absent. If all are found, it passes the root and every child to the private
 * constructor. A binding therefore exists only with every field non-null, and a missing child ends
 * in a NullPointerException that names its resource ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.text.ScrollHandlerTextView;
import com.belrofen.video.module.edit.ui.text.SrtHandlerRecyclerView;

public final class FragmentSimpleContentBinding implements ViewBinding {
  /**
   * This field stays private and is reached only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups in bind all follow the same order, and each field
   * holds the child found under its own ID constant. Snake-case IDs such as bl_record_delete
   * become camel-case fields, while camel-case IDs keep their spelling.
   */
  @NonNull
  public final BLView blRecordDelete;

  @NonNull
  public final BLConstraintLayout blRecordLangSwitch;

  @NonNull
  public final BLLinearLayout btnAICaptions;

  @NonNull
  public final BLLinearLayout btnMusic;

  @NonNull
  public final BLLinearLayout btnReplace;

  @NonNull
  public final BLConstraintLayout btnVoiceover;

  @NonNull
  public final BLImageView ivAIScript;

  @NonNull
  public final BLImageView ivAITranslate;

  @NonNull
  public final ImageView ivAudioDelete;

  @NonNull
  public final BLImageView ivPause;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivVoiceover;

  @NonNull
  public final BLLinearLayout llAIScript;

  @NonNull
  public final BLLinearLayout llAITranslate;

  @NonNull
  public final BLLinearLayout llPause;

  @NonNull
  public final BLConstraintLayout llRecord;

  /**
   * Declared as the module's SrtHandlerRecyclerView, so the layout must use that class under
   * rv_srt, or bind throws a ClassCastException.
   */
  @NonNull
  public final SrtHandlerRecyclerView rvSrt;

  @NonNull
  public final ConstraintLayout scriptStatusCl;

  @NonNull
  public final BLView srtMaskView;

  @NonNull
  public final ConstraintLayout srtStatusCl;

  @NonNull
  public final BLTextView tvAIScript;

  @NonNull
  public final BLTextView tvAITranslate;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvLangName;

  @NonNull
  public final BLTextView tvPause;

  @NonNull
  public final TextView tvRecord;

  /**
   * Like rvSrt, this field requires the module's own view class, here ScrollHandlerTextView, under
   * the tvSubtitle ID.
   */
  @NonNull
  public final ScrollHandlerTextView tvSubtitle;

  @NonNull
  public final BLTextView tvVoiceName;

  /**
   * Typed only as View, so any view class under v_menu_bar satisfies bind.
   */
  @NonNull
  public final View vMenuBar;

  @NonNull
  public final HorizontalScrollView viewOperate;

  @NonNull
  public final AppCompatImageView voiceIcon;

  /**
   * Only bind calls this constructor, after checking that each argument is non-null. The
   * parameters are positional, and several share a type (for example five BLLinearLayout), so
   * swapping two of them would compile silently. Adding a view means keeping the field, parameter
   * and call-site order aligned.
   */
  private FragmentSimpleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView blRecordDelete, @NonNull BLConstraintLayout blRecordLangSwitch,
      @NonNull BLLinearLayout btnAICaptions, @NonNull BLLinearLayout btnMusic,
      @NonNull BLLinearLayout btnReplace, @NonNull BLConstraintLayout btnVoiceover,
      @NonNull BLImageView ivAIScript, @NonNull BLImageView ivAITranslate,
      @NonNull ImageView ivAudioDelete, @NonNull BLImageView ivPause, @NonNull ImageView ivPlayAudio,
      @NonNull ImageView ivRecord, @NonNull AppCompatImageView ivVoiceover,
      @NonNull BLLinearLayout llAIScript, @NonNull BLLinearLayout llAITranslate,
      @NonNull BLLinearLayout llPause, @NonNull BLConstraintLayout llRecord,
      @NonNull SrtHandlerRecyclerView rvSrt, @NonNull ConstraintLayout scriptStatusCl,
      @NonNull BLView srtMaskView, @NonNull ConstraintLayout srtStatusCl,
      @NonNull BLTextView tvAIScript, @NonNull BLTextView tvAITranslate,
      @NonNull TextView tvAudioName, @NonNull TextView tvLangName, @NonNull BLTextView tvPause,
      @NonNull TextView tvRecord, @NonNull ScrollHandlerTextView tvSubtitle,
      @NonNull BLTextView tvVoiceName, @NonNull View vMenuBar,
      @NonNull HorizontalScrollView viewOperate, @NonNull AppCompatImageView voiceIcon) {
    this.rootView = rootView;
    this.blRecordDelete = blRecordDelete;
    this.blRecordLangSwitch = blRecordLangSwitch;
    this.btnAICaptions = btnAICaptions;
    this.btnMusic = btnMusic;
    this.btnReplace = btnReplace;
    this.btnVoiceover = btnVoiceover;
    this.ivAIScript = ivAIScript;
    this.ivAITranslate = ivAITranslate;
    this.ivAudioDelete = ivAudioDelete;
    this.ivPause = ivPause;
    this.ivPlayAudio = ivPlayAudio;
    this.ivRecord = ivRecord;
    this.ivVoiceover = ivVoiceover;
    this.llAIScript = llAIScript;
    this.llAITranslate = llAITranslate;
    this.llPause = llPause;
    this.llRecord = llRecord;
    this.rvSrt = rvSrt;
    this.scriptStatusCl = scriptStatusCl;
    this.srtMaskView = srtMaskView;
    this.srtStatusCl = srtStatusCl;
    this.tvAIScript = tvAIScript;
    this.tvAITranslate = tvAITranslate;
    this.tvAudioName = tvAudioName;
    this.tvLangName = tvLangName;
    this.tvPause = tvPause;
    this.tvRecord = tvRecord;
    this.tvSubtitle = tvSubtitle;
    this.tvVoiceName = tvVoiceName;
    this.vMenuBar = vMenuBar;
    this.viewOperate = viewOperate;
    this.voiceIcon = voiceIcon;
  }

  /**
   * Returns the same object that bind received, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes get no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and the addView below does so instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simple_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block replaces nested ifs: any break skips the return and falls to the error
    // path while id still holds the ID that failed. The label may share its name with the String
    // below because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.bl_record_delete;
      // findChildViewById searches the children of rootView and returns null when none has the ID.
      // Its generic result is cast to the declared type on assignment, so a child of the wrong
      // class throws a ClassCastException here instead of breaking out.
      BLView blRecordDelete = ViewBindings.findChildViewById(rootView, id);
      if (blRecordDelete == null) {
        break missingId;
      }

      id = R.id.bl_record_lang_switch;
      BLConstraintLayout blRecordLangSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blRecordLangSwitch == null) {
        break missingId;
      }

      id = R.id.btnAICaptions;
      BLLinearLayout btnAICaptions = ViewBindings.findChildViewById(rootView, id);
      if (btnAICaptions == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      BLLinearLayout btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      BLLinearLayout btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btnVoiceover;
      BLConstraintLayout btnVoiceover = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceover == null) {
        break missingId;
      }

      id = R.id.ivAIScript;
      BLImageView ivAIScript = ViewBindings.findChildViewById(rootView, id);
      if (ivAIScript == null) {
        break missingId;
      }

      id = R.id.ivAITranslate;
      BLImageView ivAITranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivAITranslate == null) {
        break missingId;
      }

      id = R.id.iv_audio_delete;
      ImageView ivAudioDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDelete == null) {
        break missingId;
      }

      id = R.id.ivPause;
      BLImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivVoiceover;
      AppCompatImageView ivVoiceover = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceover == null) {
        break missingId;
      }

      id = R.id.llAIScript;
      BLLinearLayout llAIScript = ViewBindings.findChildViewById(rootView, id);
      if (llAIScript == null) {
        break missingId;
      }

      id = R.id.llAITranslate;
      BLLinearLayout llAITranslate = ViewBindings.findChildViewById(rootView, id);
      if (llAITranslate == null) {
        break missingId;
      }

      id = R.id.llPause;
      BLLinearLayout llPause = ViewBindings.findChildViewById(rootView, id);
      if (llPause == null) {
        break missingId;
      }

      id = R.id.llRecord;
      BLConstraintLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both rv_srt and tvRecord are absent, the
      // exception names rv_srt because it is checked first.
      id = R.id.rv_srt;
      SrtHandlerRecyclerView rvSrt = ViewBindings.findChildViewById(rootView, id);
      if (rvSrt == null) {
        break missingId;
      }

      id = R.id.script_status_cl;
      ConstraintLayout scriptStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (scriptStatusCl == null) {
        break missingId;
      }

      id = R.id.srt_mask_view;
      BLView srtMaskView = ViewBindings.findChildViewById(rootView, id);
      if (srtMaskView == null) {
        break missingId;
      }

      id = R.id.srt_status_cl;
      ConstraintLayout srtStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (srtStatusCl == null) {
        break missingId;
      }

      id = R.id.tvAIScript;
      BLTextView tvAIScript = ViewBindings.findChildViewById(rootView, id);
      if (tvAIScript == null) {
        break missingId;
      }

      id = R.id.tvAITranslate;
      BLTextView tvAITranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvAITranslate == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_lang_name;
      TextView tvLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      id = R.id.tvPause;
      BLTextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      ScrollHandlerTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceName;
      BLTextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.id.v_menu_bar;
      // Because the declared type is plain View, this lookup fails only when no child has the ID,
      // never because of the view's class.
      View vMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBar == null) {
        break missingId;
      }

      id = R.id.viewOperate;
      HorizontalScrollView viewOperate = ViewBindings.findChildViewById(rootView, id);
      if (viewOperate == null) {
        break missingId;
      }

      id = R.id.voiceIcon;
      AppCompatImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all 32 lookups pass, so a root that is not a
      // ConstraintLayout throws a ClassCastException instead of the missing-view error.
      return new FragmentSimpleContentBinding((ConstraintLayout) rootView, blRecordDelete,
          blRecordLangSwitch, btnAICaptions, btnMusic, btnReplace, btnVoiceover, ivAIScript,
          ivAITranslate, ivAudioDelete, ivPause, ivPlayAudio, ivRecord, ivVoiceover, llAIScript,
          llAITranslate, llPause, llRecord, rvSrt, scriptStatusCl, srtMaskView, srtStatusCl,
          tvAIScript, tvAITranslate, tvAudioName, tvLangName, tvPause, tvRecord, tvSubtitle,
          tvVoiceName, vMenuBar, viewOperate, voiceIcon);
    }
    // Reached only through a break. getResourceName turns the integer ID into package:type/entry
    // form, so a missing btnMusic gives a message ending in ":id/btnMusic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
