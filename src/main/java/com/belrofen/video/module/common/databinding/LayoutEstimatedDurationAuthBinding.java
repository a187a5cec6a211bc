/*
 * Wraps the layout_estimated_duration_auth layout. Its BLLinearLayout root is exposed both as the
 * root and as llEstimatedDurationAuth, along with four text views found under it. inflate creates
 * the tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. Construction
 * succeeds only when all four text views exist; otherwise a NullPointerException names the first
 * one missing.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEstimatedDurationAuthBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout llEstimatedDurationAuth;

  @NonNull
  public final AppCompatTextView tvEstimatedDuration;

  @NonNull
  public final AppCompatTextView tvMaxDurationPerVideo;

  @NonNull
  public final AppCompatTextView tvRemainingDuration;

  @NonNull
  public final AppCompatTextView tvTalkingPhotoLeftTimes;

  /**
   * Private. bind is the only caller and supplies all six references, two of which are the same
   * root view.
   */
  private LayoutEstimatedDurationAuthBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout llEstimatedDurationAuth,
      @NonNull AppCompatTextView tvEstimatedDuration,
      @NonNull AppCompatTextView tvMaxDurationPerVideo,
      @NonNull AppCompatTextView tvRemainingDuration,
      @NonNull AppCompatTextView tvTalkingPhotoLeftTimes) {
    this.rootView = rootView;
    this.llEstimatedDurationAuth = llEstimatedDurationAuth;
    this.tvEstimatedDuration = tvEstimatedDuration;
    this.tvMaxDurationPerVideo = tvMaxDurationPerVideo;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvTalkingPhotoLeftTimes = tvTalkingPhotoLeftTimes;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimatedDurationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimatedDurationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. The view is attached afterwards,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_estimated_duration_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimatedDurationAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // the root's descendants and would never match the root itself.
      BLLinearLayout llEstimatedDurationAuth = (BLLinearLayout) rootView;

      // Lookups run in the order below. For example, if tvMaxDurationPerVideo is absent, id still
      // holds its ID when the break happens, and tvRemainingDuration and tvTalkingPhotoLeftTimes
      // are never searched.
      id = R.id.tvEstimatedDuration;
      AppCompatTextView tvEstimatedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDuration == null) {
        break missingId;
      }

      id = R.id.tvMaxDurationPerVideo;
      AppCompatTextView tvMaxDurationPerVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDurationPerVideo == null) {
        break missingId;
      }

      id = R.id.tvRemainingDuration;
      AppCompatTextView tvRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDuration == null) {
        break missingId;
      }

      id = R.id.tvTalkingPhotoLeftTimes;
      AppCompatTextView tvTalkingPhotoLeftTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkingPhotoLeftTimes == null) {
        break missingId;
      }

      return new LayoutEstimatedDurationAuthBinding((BLLinearLayout) rootView,
          llEstimatedDurationAuth, tvEstimatedDuration, tvMaxDurationPerVideo, tvRemainingDuration,
          tvTalkingPhotoLeftTimes);
    }
    // Converts the saved numeric ID to its resource name for the message. In the case above, the
    // name would end in id/tvMaxDurationPerVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
