/*
 * Gives typed access to seven child views of the item_customize_audio_record layout, each found by
 * resource id. You can call bind on a view that already holds those children. You can also call
 * inflate, which inflates the layout straight into the given parent and then binds that parent, so
 * getRoot returns the parent itself. bind looks up the ids in a fixed order and stops at the first
 * missing one, throwing with that id's resource name.
 */
package com.belrofen.video.module.customize_avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.noober.background.view.BLImageView;
import com.belrofen.video.module.customize_avatar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomizeAudioRecordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BLImageView ivApplyBtn;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout llRecordTime;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTips;

  private ItemCustomizeAudioRecordBinding(@NonNull View rootView, @NonNull BLImageView ivApplyBtn,
      @NonNull ImageView ivMic, @NonNull AppCompatImageView ivPlay,
      @NonNull LinearLayout llRecordTime, @NonNull StyledPlayerView playerView,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTips) {
    this.rootView = rootView;
    this.ivApplyBtn = ivApplyBtn;
    this.ivMic = ivMic;
    this.ivPlay = ivPlay;
    this.llRecordTime = llRecordTime;
    this.playerView = playerView;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTips = tvRecordTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeAudioRecordBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id whose view was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; only a
    // complete set of views reaches the constructor call.
    missingId: {
      id = R.id.iv_apply_btn;
      BLImageView ivApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyBtn == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_record_time;
      LinearLayout llRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTime == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvRecordTips;
      TextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      return new ItemCustomizeAudioRecordBinding(rootView, ivApplyBtn, ivMic, ivPlay, llRecordTime,
          playerView, tvRecordTime, tvRecordTips);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCustomizeAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails with the message parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent,
    // which is why the parent, not a returned view, is what gets bound.
    inflater.inflate(R.layout.item_customize_audio_record, parent);
    return bind(parent);
  }
}
