/*
 * Turns an inflated settings layout into one object with typed references to nine child views.
 * Both inflate overloads end in bind. bind looks each child up by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Otherwise it casts
 * the root to ConstraintLayout and hands everything to the private constructor. The fields are
 * final, so a binding always reflects the tree it was built from and must be rebuilt if that tree
 * is replaced.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoTranslateAdvanceSettingBinding implements ViewBinding {
  /**
   * The root itself, kept private and reached through getRoot; every public view below was found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox cbVideoMouthSame;

  @NonNull
  public final CheckBox cbVideoShowSubtitle;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoMouthSame;

  @NonNull
  public final TextView tvVideoShowSubtitle;

  @NonNull
  public final View viewMouthSame;

  private ActivityVideoTranslateAdvanceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull CheckBox cbVideoMouthSame,
      @NonNull CheckBox cbVideoShowSubtitle, @NonNull TextView tvComingSoon,
      @NonNull TextView tvReserve, @NonNull TextView tvTitle, @NonNull TextView tvVideoMouthSame,
      @NonNull TextView tvVideoShowSubtitle, @NonNull View viewMouthSame) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cbVideoMouthSame = cbVideoMouthSame;
    this.cbVideoShowSubtitle = cbVideoShowSubtitle;
    this.tvComingSoon = tvComingSoon;
    this.tvReserve = tvReserve;
    this.tvTitle = tvTitle;
    this.tvVideoMouthSame = tvVideoMouthSame;
    this.tvVideoShowSubtitle = tvVideoShowSubtitle;
    this.viewMouthSame = viewMouthSame;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must place it.
   */
  @NonNull
  public static ActivityVideoTranslateAdvanceSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTranslateAdvanceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater build layout params from it without
    // attaching; attaching is done by hand below, so it happens only on request.
    View root = inflater.inflate(R.layout.activity_video_translate_advance_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTranslateAdvanceSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id names the
    // first missing view and later views are never checked. Example: if btnBack is found but
    // cbVideoMouthSame is not, id ends as R.id.cbVideoMouthSame and the other seven lookups are
    // skipped.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cbVideoMouthSame;
      CheckBox cbVideoMouthSame = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoMouthSame == null) {
        break missingId;
      }

      id = R.id.cbVideoShowSubtitle;
      CheckBox cbVideoShowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoShowSubtitle == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvReserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoMouthSame;
      TextView tvVideoMouthSame = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMouthSame == null) {
        break missingId;
      }

      id = R.id.tvVideoShowSubtitle;
      TextView tvVideoShowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShowSubtitle == null) {
        break missingId;
      }

      id = R.id.viewMouthSame;
      View viewMouthSame = ViewBindings.findChildViewById(rootView, id);
      if (viewMouthSame == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityVideoTranslateAdvanceSettingBinding((ConstraintLayout) rootView, btnBack,
          cbVideoMouthSame, cbVideoShowSubtitle, tvComingSoon, tvReserve, tvTitle,
          tvVideoMouthSame, tvVideoShowSubtitle, viewMouthSame);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
