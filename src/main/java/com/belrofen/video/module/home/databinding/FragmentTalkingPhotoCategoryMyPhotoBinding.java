/*
 * Wraps the fragment_talking_photo_category_my_photo layout, exposing its upload container, help
 * icon, avatar list, see-all label and title as typed fields. The inflate overloads create the
 * view tree and delegate to bind. bind finds the five children in turn, stops at the first absent
 * one and reports it by resource name.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentTalkingPhotoCategoryMyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout blUpload;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final BetterGesturesRecyclerView rvMyPhotoAvatar;

  @NonNull
  public final BLTextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private FragmentTalkingPhotoCategoryMyPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout blUpload, @NonNull ImageView ivHelp,
      @NonNull BetterGesturesRecyclerView rvMyPhotoAvatar, @NonNull BLTextView tvSeeAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blUpload = blUpload;
    this.ivHelp = ivHelp;
    this.rvMyPhotoAvatar = rvMyPhotoAvatar;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkingPhotoCategoryMyPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container, which leaves the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkingPhotoCategoryMyPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the call returns the layout root; attaching, when
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_talking_photo_category_my_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkingPhotoCategoryMyPhotoBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; the error path after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.blUpload;
      BLConstraintLayout blUpload = ViewBindings.findChildViewById(rootView, id);
      if (blUpload == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.rvMyPhotoAvatar;
      // The lookup result is assigned to a BetterGesturesRecyclerView local, so the view with this
      // id must be of that class, or the assignment throws a ClassCastException.
      BetterGesturesRecyclerView rvMyPhotoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPhotoAvatar == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      BLTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist; casting the root to ConstraintLayout requires
      // the layout's top element to be one.
      return new FragmentTalkingPhotoCategoryMyPhotoBinding((ConstraintLayout) rootView, blUpload,
          ivHelp, rvMyPhotoAvatar, tvSeeAll, tvTitle);
    }
    // A layout lacking tvSeeAll leaves id at R.id.tvSeeAll, and getResourceName turns it into the
    // package-qualified name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
