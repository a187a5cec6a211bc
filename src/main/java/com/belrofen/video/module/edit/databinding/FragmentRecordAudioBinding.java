/*
 * Binds the view tree of the fragment_record_audio layout, whose root is a BLConstraintLayout, and
 * exposes fourteen required children as typed, non-null fields. inflate builds the tree from the
 * layout and hands it to bind, or callers pass an existing tree to bind. bind looks up each id
 * once, in field order, and either returns a fully populated binding or throws, naming the first
 * id it did not find. Fields are final, so a binding always refers to the views of the tree it was
 * built from.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.audio.AudioWaveView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.audio.RecordButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRecordAudioBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivRevoke;

  @NonNull
  public final AppCompatImageView ivSynthesis;

  @NonNull
  public final BLLinearLayout llSelectLanguage;

  @NonNull
  public final RecordButton recordButton;

  /**
   * Both this field and synthesisGroup are ConstraintLayout Groups, which are Views in the tree
   * and so are found by id like the other children.
   */
  @NonNull
  public final Group revokeGroup;

  @NonNull
  public final Group synthesisGroup;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvRecordTime;

  @NonNull
  public final AppCompatTextView tvRecordTips;

  @NonNull
  public final AppCompatTextView tvRevoke;

  @NonNull
  public final AppCompatTextView tvSynthesis;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed its null
   * check by then.
   */
  private FragmentRecordAudioBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivRevoke,
      @NonNull AppCompatImageView ivSynthesis, @NonNull BLLinearLayout llSelectLanguage,
      @NonNull RecordButton recordButton, @NonNull Group revokeGroup, @NonNull Group synthesisGroup,
      @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvRecordTime,
      @NonNull AppCompatTextView tvRecordTips, @NonNull AppCompatTextView tvRevoke,
      @NonNull AppCompatTextView tvSynthesis) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.ivRevoke = ivRevoke;
    this.ivSynthesis = ivSynthesis;
    this.llSelectLanguage = llSelectLanguage;
    this.recordButton = recordButton;
    this.revokeGroup = revokeGroup;
    this.synthesisGroup = synthesisGroup;
    this.tvLanguage = tvLanguage;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTips = tvRecordTips;
    this.tvRevoke = tvRevoke;
    this.tvSynthesis = tvSynthesis;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent creates layout params for the root, so its layout size
    // attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than parent; parent
    // still supplies matching layout params, and attaching is done below by hand. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id holding the id just tried, so the message names the first
    // missing view; for example, if recordButton is absent, the six ids before it resolve and
    // recordButton is reported even if later ones are missing too.
    missingId: {
      id = R.id.audioWaveView;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than breaking out.
      AudioWaveView audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRevoke;
      AppCompatImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.ivSynthesis;
      AppCompatImageView ivSynthesis = ViewBindings.findChildViewById(rootView, id);
      if (ivSynthesis == null) {
        break missingId;
      }

      id = R.id.llSelectLanguage;
      BLLinearLayout llSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLanguage == null) {
        break missingId;
      }

      id = R.id.recordButton;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.revokeGroup;
      Group revokeGroup = ViewBindings.findChildViewById(rootView, id);
      if (revokeGroup == null) {
        break missingId;
      }

      id = R.id.synthesisGroup;
      Group synthesisGroup = ViewBindings.findChildViewById(rootView, id);
      if (synthesisGroup == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      AppCompatTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvRecordTips;
      AppCompatTextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tvRevoke;
      AppCompatTextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tvSynthesis;
      AppCompatTextView tvSynthesis = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesis == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // BLConstraintLayout throws ClassCastException here, and only when every child is present.
      return new FragmentRecordAudioBinding((BLConstraintLayout) rootView, audioWaveView, ivClose,
          ivPlay, ivRevoke, ivSynthesis, llSelectLanguage, recordButton, revokeGroup, synthesisGroup,
          tvLanguage, tvRecordTime, tvRecordTips, tvRevoke, tvSynthesis);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
