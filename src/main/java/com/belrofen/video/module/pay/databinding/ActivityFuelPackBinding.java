/*
 * Gives typed access to the views of the activity_fuel_pack layout through eight final fields, so
 * callers do not look each view up again. Both inflate overloads build the view tree from
 * R.layout.activity_fuel_pack and pass its root to bind. bind finds each child by ID and calls the
 * private constructor only after every lookup succeeds, so every instance holds all eight views.
 * The root must be a ConstraintLayout, because bind casts it before constructing.
 */
package com.belrofen.video.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.pay.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFuelPackBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, because bind builds an instance only after every
   * lookup has returned a view.
   */
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopBgPic;

  @NonNull
  public final BLTextView tvRefuelingAvatar;

  @NonNull
  public final BLTextView tvRefuelingSpace;

  @NonNull
  public final BLTextView tvRefuelingTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final BLView viewTabBg;

  /**
   * The constructor is private, so bind is the only way to obtain an instance.
   */
  private ActivityFuelPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivTopBgPic, @NonNull BLTextView tvRefuelingAvatar,
      @NonNull BLTextView tvRefuelingSpace, @NonNull BLTextView tvRefuelingTime,
      @NonNull AppCompatTextView tvTitle, @NonNull BLView viewTabBg) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.ivClose = ivClose;
    this.ivTopBgPic = ivTopBgPic;
    this.tvRefuelingAvatar = tvRefuelingAvatar;
    this.tvRefuelingSpace = tvRefuelingSpace;
    this.tvRefuelingTime = tvRefuelingTime;
    this.tvTitle = tvTitle;
    this.viewTabBg = viewTabBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelPackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is attached nowhere and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, even when attaching is requested. The parent
    // only supplies the root's layout parameters, and the single attach happens below.
    View root = inflater.inflate(R.layout.activity_fuel_pack, parent, false);
    // If attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelPackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. At that
    // point, id still holds the ID whose lookup came back null.
    missingId: {
      id = R.id.flLayout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null if rootView is not a ViewGroup.
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBgPic;
      AppCompatImageView ivTopBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgPic == null) {
        break missingId;
      }

      id = R.id.tvRefuelingAvatar;
      BLTextView tvRefuelingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuelingAvatar == null) {
        break missingId;
      }

      id = R.id.tvRefuelingSpace;
      BLTextView tvRefuelingSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuelingSpace == null) {
        break missingId;
      }

      id = R.id.tvRefuelingTime;
      BLTextView tvRefuelingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuelingTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTabBg;
      BLView viewTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBg == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityFuelPackBinding((ConstraintLayout) rootView, flLayout, ivClose, ivTopBgPic,
          tvRefuelingAvatar, tvRefuelingSpace, tvRefuelingTime, tvTitle, viewTabBg);
    }
    // getResourceName returns the full entry name. For example, if ivClose is the first absent
    // child, the message ends with a name of the form package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
