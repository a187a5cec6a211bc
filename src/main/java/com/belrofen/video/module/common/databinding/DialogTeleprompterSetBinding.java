/*
 * Binds the dialog_teleprompter_set layout on a BLConstraintLayout root. Besides a close icon and
 * title, it holds two parallel sets of fields, size and speed, each with a label TextView, a
 * LinearLayout, a TextThumbSeekBar and start and end TextViews. Every path that creates an
 * instance, inflate or bind, ends in bind's twelve ordered lookups. The private constructor runs
 * only when all twelve found a view.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.TextThumbSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTeleprompterSetBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivSize;

  @NonNull
  public final TextView ivSpeed;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView sizeEnd;

  /**
   * The field type is fixed by the lookup, so the layout must declare TextThumbSeekBar or a
   * subclass for size_seekbar, or bind throws ClassCastException.
   */
  @NonNull
  public final TextThumbSeekBar sizeSeekbar;

  @NonNull
  public final TextView sizeStart;

  @NonNull
  public final TextView speedEnd;

  @NonNull
  public final TextThumbSeekBar speedSeekbar;

  @NonNull
  public final TextView speedStart;

  /**
   * Twelve arguments, seven of them TextViews. bind passes them positionally, so swapping two
   * same-typed arguments compiles and binds the wrong views without any error.
   */
  private DialogTeleprompterSetBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView ivSize, @NonNull TextView ivSpeed,
      @NonNull TextView ivTitle, @NonNull LinearLayout llSize, @NonNull LinearLayout llSpeed,
      @NonNull TextView sizeEnd, @NonNull TextThumbSeekBar sizeSeekbar,
      @NonNull TextView sizeStart, @NonNull TextView speedEnd,
      @NonNull TextThumbSeekBar speedSeekbar, @NonNull TextView speedStart) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSize = ivSize;
    this.ivSpeed = ivSpeed;
    this.ivTitle = ivTitle;
    this.llSize = llSize;
    this.llSpeed = llSpeed;
    this.sizeEnd = sizeEnd;
    this.sizeSeekbar = sizeSeekbar;
    this.sizeStart = sizeStart;
    this.speedEnd = speedEnd;
    this.speedSeekbar = speedSeekbar;
    this.speedStart = speedStart;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeleprompterSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeleprompterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root even when a parent is given; the parent
    // only informs the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_teleprompter_set, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeleprompterSetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The close icon and label views come first, then the two LinearLayouts, then the size and
      // speed fields. The first null in this sequence decides the reported id.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_size;
      TextView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      TextView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.size_end;
      TextView sizeEnd = ViewBindings.findChildViewById(rootView, id);
      if (sizeEnd == null) {
        break missingId;
      }

      id = R.id.size_seekbar;
      TextThumbSeekBar sizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      id = R.id.size_start;
      TextView sizeStart = ViewBindings.findChildViewById(rootView, id);
      if (sizeStart == null) {
        break missingId;
      }

      id = R.id.speed_end;
      TextView speedEnd = ViewBindings.findChildViewById(rootView, id);
      if (speedEnd == null) {
        break missingId;
      }

      id = R.id.speed_seekbar;
      TextThumbSeekBar speedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbar == null) {
        break missingId;
      }

      id = R.id.speed_start;
      TextView speedStart = ViewBindings.findChildViewById(rootView, id);
      if (speedStart == null) {
        break missingId;
      }

      // All twelve lookups succeeded. Casting the root throws ClassCastException if the
      // dialog_teleprompter_set root is not a BLConstraintLayout.
      return new DialogTeleprompterSetBinding((BLConstraintLayout) rootView, ivClose, ivSize,
          ivSpeed, ivTitle, llSize, llSpeed, sizeEnd, sizeSeekbar, sizeStart, speedEnd,
          speedSeekbar, speedStart);
    }
    // id still holds the failed lookup. For example, it is R.id.speed_start if only the last view
    // is absent, giving a name ending in id/speed_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
