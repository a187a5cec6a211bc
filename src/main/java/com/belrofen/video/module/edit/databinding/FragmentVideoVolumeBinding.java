/*
 * Holds the three views of the video-volume fragment layout, a CheckBox, an ImageView and a title
 * TextView, under a ConstraintLayout root. inflate produces the view tree and bind looks up each
 * child by id. bind returns the holder only when all three are found, and otherwise throws naming
 * the absent id.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentVideoVolumeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound as a CheckBox, so its checked state is available through this field.
   */
  public final CheckBox cbVolume;

  public final ImageView ivVolume;

  public final TextView tvTitle;

  private FragmentVideoVolumeBinding(ConstraintLayout rootView,
      CheckBox cbVolume, ImageView ivVolume, TextView tvTitle) {
    this.rootView = rootView;
    this.cbVolume = cbVolume;
    this.ivVolume = ivVolume;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVideoVolumeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVideoVolumeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent.
    // Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_video_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoVolumeBinding bind(View rootView) {
    // On a missing view, id is left naming it for the error message.
    int id;
    // id is reassigned before each lookup, so at a break it names the view just found missing.
    // Example: if ivVolume is absent, id equals R.id.ivVolume and tvTitle is never searched.
    missingId: {
      id = R.id.cbVolume;
      CheckBox cbVolume = ViewBindings.findChildViewById(rootView, id);
      if (cbVolume == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout's root to be a ConstraintLayout.
      return new FragmentVideoVolumeBinding((ConstraintLayout) rootView, cbVolume, ivVolume,
          tvTitle);
    }
    // Resolves the id to its full resource name so the exception message names the view, not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
