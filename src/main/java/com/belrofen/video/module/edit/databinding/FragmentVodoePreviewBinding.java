/*
 * Holds the eleven views of the FragmentVodoePreview layout under a ConstraintLayout root: a
 * PlayerBox, a loading view, a play icon, a SeekBar with current and duration texts, a crop text,
 * a volume CheckBox, a divider view and a ConstraintLayout Group. inflate creates the tree, and
 * bind resolves the ten children by id in declaration order. bind fails fast with a
 * NullPointerException naming the first id with no matching view.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentVodoePreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references, so one
   * call can show or hide several controls.
   */
  public final Group groupControl;

  public final ImageView ivPlay;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  public final View line;

  public final LoadingView lvLoading;

  public final PlayerBox player;

  /**
   * A SeekBar, so position is read and set through its integer progress and max values.
   */
  public final SeekBar progress;

  public final TextView tvCrop;

  public final TextView tvCurrent;

  public final TextView tvDuration;

  /**
   * Despite the tv prefix this is bound as a CheckBox, and a view of another class with this id
   * fails at the lookup with a ClassCastException.
   */
  public final CheckBox tvVolume;

  private FragmentVodoePreviewBinding(ConstraintLayout rootView,
      Group groupControl, ImageView ivPlay, View line,
      LoadingView lvLoading, PlayerBox player, SeekBar progress,
      TextView tvCrop, TextView tvCurrent, TextView tvDuration,
      CheckBox tvVolume) {
    this.rootView = rootView;
    this.groupControl = groupControl;
    this.ivPlay = ivPlay;
    this.line = line;
    this.lvLoading = lvLoading;
    this.player = player;
    this.progress = progress;
    this.tvCrop = tvCrop;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvVolume = tvVolume;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVodoePreviewBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentVodoePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's root; attaching is done on the next lines when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vodoe_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVodoePreviewBinding bind(View rootView) {
    // On a missing view, id is left naming it for the error message.
    int id;
    // The ten lookups run in the order of the fields. A break at any of them skips the rest and
    // the constructor, leaving id on the missing view for the error below.
    missingId: {
      id = R.id.groupControl;
      Group groupControl = ViewBindings.findChildViewById(rootView, id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // The lookup's result type comes from the declared local, so a non-PlayerBox view with this
      // id fails with a ClassCastException rather than as missing.
      id = R.id.player;
      PlayerBox player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCrop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      CheckBox tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when all ten children exist; the root cast then checks that the layout's top
      // element is a ConstraintLayout.
      return new FragmentVodoePreviewBinding((ConstraintLayout) rootView, groupControl, ivPlay,
          line, lvLoading, player, progress, tvCrop, tvCurrent, tvDuration, tvVolume);
    }
    // getResourceName makes the message readable, giving package, type and entry name for the id
    // left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
