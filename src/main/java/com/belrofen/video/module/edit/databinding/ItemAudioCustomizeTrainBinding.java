/*
 * Exposes eight descendants of a BLConstraintLayout-rooted item as typed fields. They are a Group
 * with a progress image and description text, a ConstraintLayout container with a failure image
 * and text, a BLView thumbnail and a BLTextView button. Both inflate overloads end in bind, which
 * checks each ID in order and builds the holder only when all eight are found. The upload item
 * later in this document follows the same pattern with a RoundProgressBar in place of ivProgress.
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
import com.belrofen.video.module.edit.R;

public final class ItemAudioCustomizeTrainBinding implements ViewBinding {
  /**
   * The root is typed as BLConstraintLayout, so getRoot returns it without a cast. bind's final
   * cast therefore requires this exact class or a subclass.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Despite its name, this is a ConstraintLayout container and not a Group helper. Hiding it hides
   * its own children, while groupProgress only toggles the views it references.
   */
  @NonNull
  public final ConstraintLayout groupFailure;

  /**
   * A Group draws nothing itself. Its visibility is applied to the views it references, so those
   * views should not also have their visibility set one by one.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivFailure;

  @NonNull
  public final ImageView ivProgress;

  /**
   * This is a BLView, not an ImageView, so ImageView methods such as setting a drawable source are
   * not reachable through this field.
   */
  @NonNull
  public final BLView ivThumb;

  @NonNull
  public final BLTextView reasonBtn;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvProgressDes;

  private ItemAudioCustomizeTrainBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout groupFailure, @NonNull Group groupProgress,
      @NonNull ImageView ivFailure, @NonNull ImageView ivProgress, @NonNull BLView ivThumb,
      @NonNull BLTextView reasonBtn, @NonNull TextView tvFailure,
      @NonNull TextView tvProgressDes) {
    this.rootView = rootView;
    this.groupFailure = groupFailure;
    this.groupProgress = groupProgress;
    this.ivFailure = ivFailure;
    this.ivProgress = ivProgress;
    this.ivThumb = ivThumb;
    this.reasonBtn = reasonBtn;
    this.tvFailure = tvFailure;
    this.tvProgressDes = tvProgressDes;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioCustomizeTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are dropped, so the adapter or container
    // that shows the item must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioCustomizeTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. The root is attached next, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_customize_train, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioCustomizeTrainBinding bind(@NonNull View rootView) {
    // A child view that is not found breaks out to report its resource ID.
    int id;
    missingId: {
      // The failure and progress IDs use underscores (group_failure, group_progress) while the
      // fields are camel case. An error for either one shows the underscore form.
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

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // The view under ivThumb must be a BLView. Any other class fails here with
      // ClassCastException instead of the missing-view error.
      BLView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.reasonBtn;
      BLTextView reasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (reasonBtn == null) {
        break missingId;
      }

      id = R.id.tvFailure;
      TextView tvFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tvProgressDes;
      TextView tvProgressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDes == null) {
        break missingId;
      }

      // All eight lookups succeeded. A root of a different class still throws ClassCastException
      // at this cast.
      return new ItemAudioCustomizeTrainBinding((BLConstraintLayout) rootView, groupFailure,
          groupProgress, ivFailure, ivProgress, ivThumb, reasonBtn, tvFailure, tvProgressDes);
    }
    // This is reached only through a break, with id naming the lookup that returned null.
    // getResourceName converts it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
