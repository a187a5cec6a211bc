/*
 * Gives typed access to nineteen child views of the fragment_voice_settings layout. These include
 * three seek bars, each with a value text and a label text of the same name prefix, plus audition,
 * reset, exit and check controls inside a NestedScrollView. inflate inflates the layout and hands
 * the root to bind. bind is the only path to the private constructor, so every public field is
 * non-null once an instance exists. If any child is absent, bind throws NullPointerException
 * naming the first missing ID, in declaration order.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVoiceSettingsBinding implements ViewBinding {
  /**
   * The layout root, kept private and cast to RelativeLayout in bind; a different root class fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A BLLinearLayout, so it is a container, not a Button; any click handling has to be set on this
   * view itself.
   */
  @NonNull
  public final BLLinearLayout btnAudition;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final AppCompatImageView ivAuditionPlay;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivExitSettings;

  /**
   * Bound and cast as an AppCompatTextView, so text methods apply to it and ImageView methods do
   * not.
   */
  @NonNull
  public final AppCompatTextView ivReset;

  /**
   * The three seek bars follow the same pattern. sbPitchRate goes with tvPitchRate and
   * tvPitchRateLabel, and likewise for speech rate and volume. The bar, its value text and its
   * label are separate views that bind does not link to one another.
   */
  @NonNull
  public final AppCompatSeekBar sbPitchRate;

  @NonNull
  public final AppCompatSeekBar sbSpeechRate;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final AppCompatTextView tvAudition;

  @NonNull
  public final AppCompatTextView tvPitchRate;

  @NonNull
  public final AppCompatTextView tvPitchRateLabel;

  @NonNull
  public final AppCompatTextView tvSpeechRate;

  @NonNull
  public final AppCompatTextView tvSpeechRateLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVolume;

  @NonNull
  public final AppCompatTextView tvVolumeLabel;

  /**
   * The scroll container is itself a required child; bind fails if the layout lacks it, even
   * though nothing else here depends on it.
   */
  @NonNull
  public final NestedScrollView voiceSettingsLayout;

  /**
   * Twenty parameters, many of the same type; callers inside bind must pass them in exactly this
   * order.
   */
  private FragmentVoiceSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull BLLinearLayout btnAudition, @NonNull ImageView ivAIGenerateTip,
      @NonNull AppCompatImageView ivAuditionPlay, @NonNull ImageView ivCheck,
      @NonNull AppCompatImageView ivExitSettings, @NonNull AppCompatTextView ivReset,
      @NonNull AppCompatSeekBar sbPitchRate, @NonNull AppCompatSeekBar sbSpeechRate,
      @NonNull AppCompatSeekBar sbVolume, @NonNull TextView tvAIGenerateTip,
      @NonNull AppCompatTextView tvAudition, @NonNull AppCompatTextView tvPitchRate,
      @NonNull AppCompatTextView tvPitchRateLabel, @NonNull AppCompatTextView tvSpeechRate,
      @NonNull AppCompatTextView tvSpeechRateLabel, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvVolume, @NonNull AppCompatTextView tvVolumeLabel,
      @NonNull NestedScrollView voiceSettingsLayout) {
    this.rootView = rootView;
    this.btnAudition = btnAudition;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivAuditionPlay = ivAuditionPlay;
    this.ivCheck = ivCheck;
    this.ivExitSettings = ivExitSettings;
    this.ivReset = ivReset;
    this.sbPitchRate = sbPitchRate;
    this.sbSpeechRate = sbSpeechRate;
    this.sbVolume = sbVolume;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvAudition = tvAudition;
    this.tvPitchRate = tvPitchRate;
    this.tvPitchRateLabel = tvPitchRateLabel;
    this.tvSpeechRate = tvSpeechRate;
    this.tvSpeechRateLabel = tvSpeechRateLabel;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
    this.tvVolumeLabel = tvVolumeLabel;
    this.voiceSettingsLayout = voiceSettingsLayout;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, if given, only provides layout params. The
    // explicit addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSettingsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup survives the break.
    int id;
    // Each of the nineteen steps writes id, searches the root's descendants, and breaks on null.
    // The first absent view stops the walk. For example, if ivReset were missing, id would hold
    // R.id.ivReset and the seek bars after it would not be searched.
    missingId: {
      id = R.id.btnAudition;
      BLLinearLayout btnAudition = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAudition == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivAuditionPlay;
      AppCompatImageView ivAuditionPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuditionPlay == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivExitSettings;
      AppCompatImageView ivExitSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExitSettings == null) {
        break missingId;
      }

      // The cast means this ID must belong to an AppCompatTextView, or a subclass, in the layout;
      // any other class throws ClassCastException here rather than a missing-view error.
      id = R.id.ivReset;
      AppCompatTextView ivReset = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.sbPitchRate;
      AppCompatSeekBar sbPitchRate = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbPitchRate == null) {
        break missingId;
      }

      id = R.id.sbSpeechRate;
      AppCompatSeekBar sbSpeechRate = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSpeechRate == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvAudition;
      AppCompatTextView tvAudition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tvPitchRate;
      AppCompatTextView tvPitchRate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPitchRate == null) {
        break missingId;
      }

      id = R.id.tvPitchRateLabel;
      AppCompatTextView tvPitchRateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPitchRateLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeechRate;
      AppCompatTextView tvSpeechRate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechRate == null) {
        break missingId;
      }

      id = R.id.tvSpeechRateLabel;
      AppCompatTextView tvSpeechRateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechRateLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      AppCompatTextView tvVolume = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvVolumeLabel;
      AppCompatTextView tvVolumeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLabel == null) {
        break missingId;
      }

      // The last lookup. Passing it means all nineteen IDs resolved, and control reaches the
      // return below.
      id = R.id.voiceSettingsLayout;
      NestedScrollView voiceSettingsLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (voiceSettingsLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. For example, swapping tvPitchRate with
      // tvPitchRateLabel, both AppCompatTextView, would compile but bind each field to the other
      // view.
      return new FragmentVoiceSettingsBinding((RelativeLayout) rootView, btnAudition,
          ivAIGenerateTip, ivAuditionPlay, ivCheck, ivExitSettings, ivReset, sbPitchRate,
          sbSpeechRate, sbVolume, tvAIGenerateTip, tvAudition, tvPitchRate, tvPitchRateLabel,
          tvSpeechRate, tvSpeechRateLabel, tvTitle, tvVolume, tvVolumeLabel, voiceSettingsLayout);
    }
    // Reached only after a break. It converts the numeric ID still held in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // One exception type covers every missing view, so the message is the only way to tell which
    // ID failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
