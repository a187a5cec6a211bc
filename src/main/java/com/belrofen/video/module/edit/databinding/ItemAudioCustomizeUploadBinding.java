/*
 * Exposes nine descendants of a BLConstraintLayout-rooted upload item as typed fields. They are a
 * Group, a ConstraintLayout container with a failure image and text, a BLView thumbnail, a
 * RoundProgressBar, two progress TextViews and a BLTextView button. Compared with the training
 * item above, it replaces ivProgress with a RoundProgressBar, adds tvProgress, and names the
 * button reUploadBtn. Both inflate overloads end in bind, which resolves each ID in order and
 * either builds the holder or throws a NullPointerException naming the first missing resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

public final class ItemAudioCustomizeUploadBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as BLConstraintLayout. bind's final cast requires the
   * layout's root to be that class or a subclass.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * This is a ConstraintLayout container, not a Group helper, so its visibility applies to its own
   * children rather than to referenced views.
   */
  @NonNull
  public final ConstraintLayout groupFailure;

  /**
   * A ConstraintLayout Group. Setting its visibility changes every view it references together.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivFailure;

  @NonNull
  public final BLView ivThumb;

  /**
   * The progress indicator is the shared RoundProgressBar widget, so the layout's view with the
   * progress ID must be that class. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final BLTextView reUploadBtn;

  @NonNull
  public final TextView tvFailure;

  /**
   * This is a separate text view from tvProgressDes, so the two can be updated independently.
   */
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressDes;

  /**
   * Private: only bind creates instances, passing nine children that are all checked for null.
   * Several parameters share the TextView type, so their order must match the argument list at the
   * end of bind.
   */
  private ItemAudioCustomizeUploadBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout groupFailure, @NonNull Group groupProgress,
      @NonNull ImageView ivFailure, @NonNull BLView ivThumb, @NonNull RoundProgressBar progress,
      @NonNull BLTextView reUploadBtn, @NonNull TextView tvFailure, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressDes) {
    this.rootView = rootView;
    this.groupFailure = groupFailure;
    this.groupProgress = groupProgress;
    this.ivFailure = ivFailure;
    this.ivThumb = ivThumb;
    this.progress = progress;
    this.reUploadBtn = reUploadBtn;
    this.tvFailure = tvFailure;
    this.tvProgress = tvProgress;
    this.tvProgressDes = tvProgressDes;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioCustomizeUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so the container that shows
    // the item must assign layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioCustomizeUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching it is left to the
    // next lines.
    View root = inflater.inflate(R.layout.item_audio_customize_upload, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioCustomizeUploadBinding bind(@NonNull View rootView) {
    // A child view that is not found breaks out to report its resource ID.
    int id;
    missingId: {
      // The ID is stored before each lookup, so a break leaves id on the missing view. If progress
      // is absent, for example, the four lookups before it succeeded and the message names
      // progress.
      id = R.id.group_failure;
      ConstraintLayout groupFailure = ViewBindings.findChildViewById(rootView, id);
      if (groupFailure == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ivFailure;
      ImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BLView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById is generic, so a view of another class under this ID throws
      // ClassCastException here rather than taking the break.
      RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reUploadBtn;
      BLTextView reUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reUploadBtn == null) {
        break missingId;
      }

      id = R.id.tvFailure;
      TextView tvFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressDes;
      TextView tvProgressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDes == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeeded. The cast still fails with
      // ClassCastException if the root is not a BLConstraintLayout.
      return new ItemAudioCustomizeUploadBinding((BLConstraintLayout) rootView, groupFailure,
          groupProgress, ivFailure, ivThumb, progress, reUploadBtn, tvFailure, tvProgress,
          tvProgressDes);
    }
    // getResourceName turns the failing integer ID into package:type/entry form. The exception
    // thrown next is how bind reports an incomplete layout instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
